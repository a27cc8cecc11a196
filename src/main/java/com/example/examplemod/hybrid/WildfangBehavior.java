/*
 * Runs one Wildfang pounce at a time on its HybridEntity as a small state machine. start checks
 * the entity's state, samples an arc for clearance, locks a horizontal direction and opens action
 * POUNCE. tick then advances the pounce by level ticks elapsed since actionStart: a six-tick
 * crouch, one launch impulse, movement applied by hand with at most one contact hit, then
 * recovery. interrupt ends the pounce from any phase. The cooldown field, which save persists,
 * gates both AI and rider attempts.
 */
package com.example.examplemod.hybrid;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Wildfang pounce: a short crouch, a physical leap along a locked direction with at most one
 * contact hit, then landing recovery, all under action id {@link #POUNCE}.
 */
final class WildfangBehavior {
	static final int POUNCE = 32;
	private final HybridEntity entity;
	private LivingEntity victim;
	private Player rider;
	/**
	 * Locked horizontal unit direction, set at start; yaw is derived from it every tick.
	 */
	private Vec3 direction = Vec3.f_82478_;
	private boolean launched;
	/**
	 * Once true, no further contact damage is dealt; interrupt and load set it too.
	 */
	private boolean hit;
	private boolean landed;
	/**
	 * True only for non-rider pounces begun while entity.m_5448_() returned the victim; if that
	 * value changes mid-pounce, the pounce aborts.
	 */
	private boolean tracked;
	/**
	 * Ticks left before another pounce: 80 after a start, 20 after a failed AI roll or a blocked
	 * arc.
	 */
	private int cooldown;
	/**
	 * Gait state carried between calls: 0 walk, 1 trot, 2 run.
	 */
	private int gait;

	WildfangBehavior(HybridEntity entity) {
		this.entity = entity;
	}

	boolean active() {
		return entity.action() == POUNCE;
	}

	/**
	 * Picks walk, trot or run from the speed. Hysteresis is expressed as velocity thresholds so
	 * trot/run does not oscillate around a single boundary.
	 */
	String gait(String ground, double speed) {
		if (ground.equals("idle")) {
			gait = 0;
			return ground;
		}
		// Run starts above 0.34 and ends only below 0.29. At speed 0.31 a running entity stays
		// running and a trotting one stays trotting.
		if (gait == 2 ? speed < 0.29 : speed > 0.34) gait = gait == 2 ? 1 : 2;
		// Trot needs more than 0.16 to start but holds down to 0.12. Leaving run at speed 0.10
		// drops to trot and then straight to walk in the same call.
		if (gait != 2) gait = (gait == 1 ? speed > 0.12 : speed > 0.16) ? 1 : 0;
		return gait == 2 ? "run" : gait == 1 ? "trot" : "walk";
	}

	/**
	 * Nearest valid target within six blocks that lies in front of the rider's facing.
	 */
	LivingEntity riderTarget(Player player) {
		Vec3 forward = Vec3.m_82498_(0.0F, player.m_146908_());
		// Compares horizontal offsets only: squared distance at most 36, and a dot product above
		// 0.55 with the rider's yaw vector, about 57 degrees either side. A candidate almost
		// exactly on top passes regardless of direction. The smallest m_20280_ wins, or null if
		// none qualify.
		return entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(6.0),
				candidate -> {
					Vec3 delta = candidate.m_20182_().m_82546_(entity.m_20182_()).m_82542_(1.0, 0.0, 1.0);
					return entity.validAbilityTarget(candidate) && delta.m_82556_() <= 36.0
							&& (delta.m_82556_() < 0.01 || delta.m_82541_().m_82526_(forward) > 0.55);
				}).stream().min(Comparator.comparingDouble(entity::m_20280_)).orElse(null);
	}

	/** AI pounce attempt from outside contact range; a failed one-in-four roll waits 20 ticks. */
	boolean tryAI(LivingEntity target) {
		if (cooldown > 0 || entity.contactRange(target) || entity.m_20280_(target) > 36.0) return false;
		// Cooldown is set before the roll so a failed roll throttles retries. A winning roll
		// clears it so start's cooldown check passes.
		cooldown = 20;
		if (entity.m_217043_().m_188503_(4) != 0) return false;
		cooldown = 0;
		return start(target, null);
	}

	boolean start(LivingEntity target, Player player) {
		// Any failed precondition returns false before any state changes.
		if (entity.m_9236_().f_46443_ || cooldown > 0 || entity.action() != 0
				|| !entity.m_6084_() || entity.m_6162_() || !entity.m_20096_() || entity.m_21827_()
				|| entity.m_20072_() || entity.m_20077_() || entity.m_20159_() || entity.m_21523_()
				|| (player != null && !entity.canRiderCommand(player))
				|| (target != null && !entity.validAbilityTarget(target))) return false;
		// Rider pounces follow the rider's yaw and AI pounces aim horizontally at the target. With
		// neither, aim is zero and the length check rejects it.
		Vec3 aim = player != null ? Vec3.m_82498_(0.0F, player.m_146908_())
				: target == null ? Vec3.f_82478_ : target.m_20182_().m_82546_(entity.m_20182_())
				.m_82542_(1.0, 0.0, 1.0).m_82541_();
		if (aim.m_165925_() < 0.01) return false;
		// Eight points 0.3 blocks apart along the aim, lifted on a half-sine arc that peaks at 0.8
		// blocks at point 4, 1.2 blocks out. One blocked point costs a 20-tick cooldown.
		for (int i = 1; i <= 8; ++i) {
			Vec3 point = entity.m_20182_().m_82549_(aim.m_82490_(i * 0.30))
					.m_82520_(0.0, 0.80 * Math.sin(i / 8.0 * Math.PI), 0.0);
			if (!HybridAbilityWorld.clear(entity, point, 0.02)) {
				cooldown = 20;
				return false;
			}
		}
		direction = aim;
		victim = target;
		rider = player;
		tracked = player == null && entity.m_5448_() == target;
		launched = landed = hit = false;
		cooldown = 80;
		entity.m_21573_().m_26573_();
		// atan2(-x, z) in degrees: +Z gives 0 and +X gives -90.
		float yaw = (float)(Math.atan2(-direction.f_82479_, direction.f_82481_) * (180.0 / Math.PI));
		entity.m_146922_(yaw);
		entity.m_5618_(yaw);
		entity.m_5616_(yaw);
		entity.m_20334_(0.0, entity.m_20184_().f_82480_, 0.0);
		entity.beginAbilityAction(POUNCE);
		return true;
	}

	void interrupt() {
		victim = null;
		rider = null;
		hit = true;
		if (active()) {
			entity.m_20334_(0.0, entity.m_20184_().f_82480_, 0.0);
			entity.clearAbilityAction();
		}
	}

	void save(CompoundTag tag) {
		tag.m_128405_("WildfangPounceCooldown", cooldown);
	}

	void load(CompoundTag tag) {
		// A pounce never resumes after loading; only the cooldown survives, clamped at zero.
		victim = null;
		rider = null;
		launched = false;
		hit = true;
		cooldown = Math.max(0, tag.m_128451_("WildfangPounceCooldown"));
	}

	void tick() {
		// Cooldown counts down whether or not a pounce is running.
		if (cooldown > 0) --cooldown;
		if (!active()) return;
		if (!entity.m_6084_() || entity.m_6162_() || entity.m_21827_() || entity.m_20072_()
				|| entity.m_20077_() || (rider != null && !entity.canRiderCommand(rider))
				|| (tracked && entity.m_5448_() != victim)) {
			interrupt();
			return;
		}
		entity.m_21573_().m_26573_();
		float yaw = (float)(Math.atan2(-direction.f_82479_, direction.f_82481_) * (180.0 / Math.PI));
		entity.m_146922_(yaw);
		entity.m_5618_(yaw);
		entity.m_5616_(yaw);
		entity.m_146926_(0.0F);
		long elapsed = entity.m_9236_().m_46467_() - entity.actionStart();
		// Launch is decided once, at elapsed 6: 0.56 along the direction plus 0.38 upward, if
		// grounded with clearance 0.5 blocks up. Otherwise the pounce counts as landed and spent,
		// and only waits out recovery.
		if (!launched && elapsed >= 6) {
			launched = true;
			if (entity.m_20096_()
					&& HybridAbilityWorld.clear(entity, entity.m_20182_().m_82520_(0.0, 0.50, 0.0), 0.01)) {
				entity.m_20256_(direction.m_82490_(0.56).m_82520_(0.0, 0.38, 0.0));
				entity.m_6853_(false);
			} else {
				landed = true;
				hit = true;
			}
		}
		if (launched && !landed) {
			Vec3 before = entity.m_20182_();
			Vec3 motion = entity.m_20184_();
			Vec3 after = before.m_82549_(motion);
			// If the level check on the block at the predicted position fails, the pounce aborts
			// before moving.
			if (!entity.m_9236_().m_46805_(BlockPos.m_274446_(after))) {
				interrupt();
				return;
			}
			// Gravity 0.08 and drag 0.98 are applied by hand: an upward speed of 0.38 becomes
			// (0.38 - 0.08) * 0.98 = 0.294. When f_19862_ is set after the move, horizontal speed
			// is zeroed and the victim dropped.
			entity.m_6478_(MoverType.SELF, motion);
			entity.f_19812_ = true;
			boolean blocked = entity.f_19862_;
			entity.m_20334_(blocked ? 0.0 : motion.f_82479_ * 0.98, (motion.f_82480_ - 0.08) * 0.98,
					blocked ? 0.0 : motion.f_82481_ * 0.98);
			// Hits only between elapsed 7 and 19, and only a victim not behind the pre-move
			// position along the direction. The box is stretched back to the pre-move position and
			// inflated 0.35/0.20/0.35 so a fast step cannot skip the victim.
			if (!hit && victim != null && entity.validAbilityTarget(victim)
					&& elapsed >= 7 && elapsed <= 19
					&& victim.m_20182_().m_82546_(before).m_82526_(direction) >= 0.0
					&& entity.m_20191_().m_82369_(before.m_82546_(entity.m_20182_()))
					.m_82377_(0.35, 0.20, 0.35).m_82381_(victim.m_20191_())) {
				hit = true;
				entity.abilityHit(victim, (float)entity.m_21133_(Attributes.f_22281_), 0.45, direction);
			}
			if (blocked) {
				hit = true;
				victim = null;
			}
			if (entity.m_20096_()) {
				landed = true;
				entity.m_20334_(0.0, entity.m_20184_().f_82480_, 0.0);
			}
		} else {
			entity.m_20334_(0.0, entity.m_20184_().f_82480_, 0.0);
		}
		// Normal end at elapsed 26 once landed, or if launch never happened; 40 caps a leap still
		// in the air.
		if (elapsed >= 26 && (landed || !launched)) interrupt();
		else if (elapsed >= 40) interrupt();
	}
}
