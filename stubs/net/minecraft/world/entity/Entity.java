// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	protected final RandomSource f_19796_ = new Random()::nextInt;
	public boolean f_19812_, f_19862_;
	final EntityType<?> type;
	private final Level level;
	private Vec3 position = Vec3.f_82478_, motion = Vec3.f_82478_;
	private float yRot;
	private boolean onGround, removed;
	boolean noGravity;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();

	protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
	public void m_8119_() {}
	public Level m_9236_() { return level; }
	public Vec3 m_20182_() { return position; }
	public final double m_20185_() { return position.f_82479_; }
	public final double m_20186_() { return position.f_82480_; }
	public final double m_20189_() { return position.f_82481_; }
	public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void m_20219_(Vec3 pos) { position = pos; }
	public final float m_20205_() { return type.width; }
	public double m_20280_(Entity other) { return other.position.m_82546_(position).m_82556_(); }

	/**
	 * Rebuilt from position and the type's size on each call, unlike Minecraft, which keeps a
	 * stored box updated on moves.
	 */
	public final AABB m_20191_() {
		double w = type.width / 2.0;
		return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.height, m_20189_() + w);
	}

	public Vec3 m_20184_() { return motion; }
	public void m_20256_(Vec3 motion) { this.motion = motion; }
	public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
	public float m_146908_() { return yRot; }
	public void m_146922_(float yRot) { this.yRot = yRot; }
	public void m_146926_(float xRot) {}
	public void m_5618_(float yBodyRot) {}
	public void m_5616_(float yHeadRot) {}
	public boolean m_20096_() { return onGround; }
	public void m_6853_(boolean onGround) { this.onGround = onGround; }
	public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
	/**
	 * Water and lava checks always answer false in this stub.
	 */
	public boolean m_20072_() { return false; }
	public boolean m_20077_() { return false; }
	public boolean m_6084_() { return !removed; }
	public final boolean m_213877_() { return removed; }
	/**
	 * Only sets the flag read by isAlive and isRemoved; Minecraft's discard also takes the entity
	 * out of the level.
	 */
	public final void m_146870_() { removed = true; }
	/**
	 * A new factory per call rather than the level's shared one.
	 */
	public DamageSources m_269291_() { return new DamageSources(); }
	/**
	 * Always false here, so LivingEntity's ridden branch runs tickRidden but never travels.
	 */
	public boolean m_6109_() { return false; }
	public LivingEntity m_6688_() { return null; }
	public boolean m_20159_() { return vehicle != null; }
	public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }

	/**
	 * Always succeeds, with no checks and without leaving a previous vehicle; Minecraft's
	 * startRiding can refuse.
	 */
	public boolean m_20329_(Entity vehicle) { return (this.vehicle = vehicle).passengers.add(this); }
	public void m_8127_() { if (vehicle != null) vehicle.passengers.remove(this); vehicle = null; }

	/**
	 * Axes are clipped in the fixed order Y, X, Z. Minecraft moves the larger horizontal axis
	 * first and can step up, which this stub never does.
	 */
	public void m_6478_(MoverType type, Vec3 move) {
		AABB box = m_20191_();
		double dy = clip(box, 1, move.f_82480_);
		double dx = clip(box.m_82386_(0.0, dy, 0.0), 0, move.f_82479_);
		double dz = clip(box.m_82386_(dx, dy, 0.0), 2, move.f_82481_);
		f_19862_ = dx != move.f_82479_ || dz != move.f_82481_;
		// Grounded only when a downward move was shortened.
		onGround = dy != move.f_82480_ && move.f_82480_ < 0.0;
		position = position.m_82520_(dx, dy, dz);
	}

	/**
	 * Each cube in the swept box limits the move to its gap, ignoring gaps of the wrong sign.
	 * Moving down 0.08 with a floor top 0.02 below, the gap is -0.02 and max(-0.08, -0.02) gives
	 * -0.02.
	 */
	private double clip(AABB box, int axis, double d) {
		if (d == 0.0) return d;
		Vec3 sweep = new Vec3(axis == 0 ? d : 0.0, axis == 1 ? d : 0.0, axis == 2 ? d : 0.0);
		for (AABB cube : level.cubes(box.m_82369_(sweep))) {
			double gap = d > 0.0 ? cube.min(axis) - box.max(axis) : cube.max(axis) - box.min(axis);
			if (gap * d >= 0.0) d = d > 0.0 ? Math.min(d, gap) : Math.max(d, gap);
		}
		return d;
	}

	/**
	 * Saving and loading run only the additional-data hooks; unlike Minecraft, no position, id or
	 * UUID is written.
	 */
	public boolean m_20223_(CompoundTag tag) { m_7380_(tag); return true; }
	public void m_20258_(CompoundTag tag) { m_7378_(tag); }
	protected void m_7380_(CompoundTag tag) {}
	protected void m_7378_(CompoundTag tag) {}
}
