/*
 * A tamable hybrid mob. The owner tames it with meat, saddles it, and mounts it with an empty
 * hand; after that, rider input steers it and the attack key starts a scratch. The scratch lands
 * once at tick 10 and ends at tick 20. Only the Wildfang kind gets a WildfangBehavior, which
 * starts pounces from AI targets or rider jumps, freezes normal travel and steering while active,
 * and adds gait names and saved state. Other kinds keep it null, and each delegation checks for
 * that first.
 */
package com.example.examplemod.hybrid;

import java.util.Comparator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A hybrid mob, tamed with meat and ridden saddled by its owner; the Wildfang also pounces. */
public class HybridEntity extends TamableAnimal implements PlayerRideableJumping {
	/**
	 * Action ids share one field, with 0 meaning none: SCRATCH is 1 and the Wildfang's POUNCE is
	 * compared against the same field, so at most one action runs.
	 */
	static final int SCRATCH = 1;
	private final HybridKind kind;
	private final WildfangBehavior wild;
	private int action;
	/**
	 * Level game time when the current action began; the scratch's tick offsets are measured from
	 * it.
	 */
	private long actionStart;
	/**
	 * Ticks until the rider may scratch again; it counts down every tick, ridden or not.
	 */
	private int scratchCooldown;
	private boolean saddled;
	private int variant;

	public HybridEntity(EntityType<? extends HybridEntity> type, Level level, HybridKind kind) {
		super(type, level);
		this.kind = kind;
		wild = kind == HybridKind.WILDFANG ? new WildfangBehavior(this) : null;
		// Rolled once from the entity's random; loading saved data replaces it.
		variant = HybridTextureVariants.choose(kind, m_217043_());
	}

	WildfangBehavior wild() {
		return wild;
	}

	int action() {
		return action;
	}

	long actionStart() {
		return actionStart;
	}

	void beginAbilityAction(int id) {
		action = id;
		actionStart = m_9236_().m_46467_();
	}

	void clearAbilityAction() {
		action = 0;
	}

	public ResourceLocation texture() {
		return HybridTextureVariants.texture(kind, variant);
	}

	boolean validAbilityTarget(LivingEntity target) {
		return target != this && target.m_6084_() && !m_21830_(target);
	}

	/**
	 * Compares squared distance with (2 × own width)² plus the target's unsquared width. For this
	 * mob's 0.8 width and a 0.9-wide pig that is 2.56 + 0.9 = 3.46, so the centers must be within
	 * about 1.86 blocks.
	 */
	boolean contactRange(LivingEntity target) {
		return m_20280_(target) <= m_20205_() * 2.0F * m_20205_() * 2.0F + target.m_20205_();
	}

	/**
	 * Needs the owner to be the controlling passenger, which in turn requires a saddle.
	 */
	boolean canRiderCommand(Player player) {
		return m_6688_() == player && m_21830_(player);
	}

	/**
	 * Knockback follows only an accepted hit. Passing the negated direction makes the knockback
	 * push the victim along direction, away from this mob when direction is its facing.
	 */
	void abilityHit(LivingEntity victim, float damage, double knockback, Vec3 direction) {
		if (victim.m_6469_(m_269291_().m_269333_(this), damage))
			victim.m_147240_(knockback, -direction.f_82479_, -direction.f_82481_);
	}

	/** The rider's attack key: always the scratch. */
	boolean requestRiderAttack(Player player) {
		// The 30-tick cooldown outlasts the 20-tick scratch, leaving 10 idle ticks before the next
		// one.
		if (!canRiderCommand(player) || action != 0 || scratchCooldown > 0) return false;
		beginAbilityAction(SCRATCH);
		scratchCooldown = 30;
		return true;
	}

	boolean contactFacingLocked() {
		return wild != null && wild.active();
	}

	/**
	 * Dying wins, then the running action, then horizontal speed: below 0.001 is idle, and the
	 * Wildfang may swap the ground name for its gait.
	 */
	String animationAction() {
		if (m_21224_()) return "death";
		if (action == SCRATCH) return "double_scratch";
		if (action == WildfangBehavior.POUNCE) return "pounce";
		double speed = m_20184_().m_165924_();
		String ground = speed < 1.0E-3 ? "idle" : "walk";
		return wild != null ? wild.gait(ground, speed) : ground;
	}

	@Override
	public void m_8119_() {
		// Super tick runs movement and the AI step, where a Wildfang pounce may begin, before the
		// Wildfang behavior ticks.
		super.m_8119_();
		if (wild != null) wild.tick();
		if (scratchCooldown > 0) --scratchCooldown;
		if (action != SCRATCH) return;
		// Elapsed is counted in game ticks. At exactly 10, the nearest valid target in contact
		// range, searched in the box grown by 4, takes one hit at attack damage with 0.4 knockback
		// along the facing.
		long elapsed = m_9236_().m_46467_() - actionStart;
		// Tick 10 is the contact frame; the scratch recovers at tick 20. The rider keeps moving it.
		if (elapsed == 10)
			m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(4.0),
					target -> validAbilityTarget(target) && contactRange(target)).stream()
					.min(Comparator.comparingDouble(this::m_20280_))
					.ifPresent(target -> abilityHit(target, (float)m_21133_(Attributes.f_22281_), 0.4,
							Vec3.m_82498_(0.0F, m_146908_())));
		// With a start at game time 100, the hit lands at 110 and the action clears at 120.
		if (elapsed >= 20) clearAbilityAction();
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();
		LivingEntity target = m_5448_();
		// The Wildfang AI acts only with a target and no action running.
		if (wild != null && target != null && action == 0) wild.tryAI(target);
	}

	/** The pounce moves the body itself. */
	@Override
	public void m_7023_(Vec3 input) {
		if (!contactFacingLocked()) super.m_7023_(input);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		boolean hurt = super.m_6469_(source, amount);
		// Only damage that is accepted interrupts the Wildfang's move.
		if (hurt && wild != null) wild.interrupt();
		return hurt;
	}

	/** The body holds its death pose until deathTime reaches 40. */
	@Override
	protected void m_6153_() {
		if (++f_20919_ >= 40) m_146870_();
	}

	@Override
	public LivingEntity m_6688_() {
		// Null without a saddle or without a player as the first passenger, which also blocks
		// rider commands and jumps.
		return saddled && m_146895_() instanceof Player player ? player : null;
	}

	@Override
	protected Vec3 m_274312_(Player player, Vec3 input) {
		// Strafe input is halved, forward input is kept, and vertical input is dropped.
		return new Vec3(player.f_20900_ * 0.5F, 0.0, player.f_20902_);
	}

	@Override
	protected void m_274498_(Player player, Vec3 input) {
		// Otherwise yaw, body and head all snap to the rider's yaw.
		if (contactFacingLocked()) return;
		m_146922_(player.m_146908_());
		m_5618_(player.m_146908_());
		m_5616_(player.m_146908_());
	}

	@Override
	protected float m_245547_(Player player) {
		return (float)m_21133_(Attributes.f_22279_);
	}

	@Override
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		Item item = stack.m_41720_();
		// Branches are tried in order: meat tames an untamed mob for the clicking player, the
		// owner's saddle saddles it once, and the owner's empty hand mounts a saddled one. The
		// first two branches use up one item; anything else falls through.
		if (!m_21824_() && item.m_41472_() && item.m_41473_().m_38746_()) {
			m_21828_(player);
			stack.m_41774_(1);
		} else if (m_21830_(player) && !saddled && stack.m_150930_(Items.f_42450_)) {
			saddled = true;
			stack.m_41774_(1);
		} else if (m_21830_(player) && saddled && stack.m_41619_()) {
			player.m_20329_(this);
		} else {
			return super.m_6071_(player, hand);
		}
		// A handled branch gives SUCCESS on the client side and CONSUME on the server.
		return InteractionResult.m_19078_(m_9236_().f_46443_);
	}

	@Override
	public void m_7888_(int power) {
		// Power is ignored; only a Wildfang with a player in control reacts, aiming at the target
		// the behavior picks for that rider.
		if (wild != null && m_6688_() instanceof Player rider) wild.start(wild.riderTarget(rider), rider);
	}

	@Override
	public boolean m_7132_() {
		// Only a saddled Wildfang accepts jump input.
		return wild != null && saddled;
	}

	@Override
	public void m_7199_(int power) {}

	@Override
	public void m_8012_() {}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_(HybridTextureVariants.NBT_KEY, variant);
		if (wild != null) wild.save(tag);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Saved numbers pass through sanitize; per the tests, 4 on a Wildfang loads as the base
		// texture.
		variant = HybridTextureVariants.sanitize(kind, tag.m_128451_(HybridTextureVariants.NBT_KEY));
		if (wild != null) wild.load(tag);
	}
}
