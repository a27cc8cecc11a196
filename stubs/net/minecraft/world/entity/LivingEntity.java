// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class LivingEntity extends Entity {
	public int f_20919_;
	public float f_20900_, f_20902_;
	private ItemStack mainHand = ItemStack.f_41583_;
	private float health, speed;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		// Max health is read now; while type.attributes is null that is the attribute's default.
		health = m_21233_();
	}

	/**
	 * Values come from the type's supplier with no per-entity modifiers, unlike Minecraft's
	 * attribute map.
	 */
	public double m_21133_(Attribute attribute) { return type.attributes == null ? attribute.defaultValue() : type.attributes.value(attribute); }
	public final float m_21233_() { return (float)m_21133_(Attributes.f_22276_); }
	public float m_21223_() { return health; }
	public boolean m_21224_() { return health <= 0.0F; }
	@Override public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }
	public boolean m_6162_() { return false; }
	public RandomSource m_217043_() { return f_19796_; }
	/**
	 * The hand argument is ignored here and in m_21008_: one main-hand stack serves all.
	 */
	public ItemStack m_21120_(InteractionHand hand) { return mainHand; }
	public ItemStack m_21205_() { return mainHand; }
	public void m_21008_(InteractionHand hand, ItemStack stack) { mainHand = stack; }

	/**
	 * Damage just subtracts, with no invulnerability ticks, armor or events; only a removed or
	 * dead entity refuses it.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_213877_() || m_21224_()) return false;
		health -= amount;
		return true;
	}

	/**
	 * Halves horizontal motion and subtracts the normalized (x, z) times strength. Strength 0.4
	 * with (0, -1) from rest gives (0, 0, 0.4). Unlike Minecraft, there is no upward lift and
	 * knockback resistance is ignored.
	 */
	public void m_147240_(double strength, double x, double z) {
		m_20256_(m_20184_().m_82542_(0.5, 1.0, 0.5).m_82546_(new Vec3(x, 0.0, z).m_82541_().m_82490_(strength)));
	}

	@Override public void m_8119_() {
		if (m_21224_()) m_6153_();
		else m_8107_();
	}

	/**
	 * Discards after 20 death ticks; HybridEntity overrides this to hold 40.
	 */
	protected void m_6153_() { if (++f_20919_ >= 20) m_146870_(); }
	public boolean m_21515_() { return !m_9236_().f_46443_; }
	protected void m_6140_() {}

	public void m_8107_() {
		if (m_6688_() instanceof Player player) {
			Vec3 input = m_274312_(player, new Vec3(f_20900_, 0.0, f_20902_));
			m_274498_(player, input);
			if (m_6109_()) {
				speed = m_245547_(player);
				m_7023_(input);
			}
		} else if (m_21515_()) {
			m_6140_();
			speed = (float)m_21133_(Attributes.f_22279_);
			m_7023_(new Vec3(f_20900_, 0.0, f_20902_));
		}
	}

	/**
	 * Input is rotated by yaw and scaled by speed, and it shifts only this move, not stored
	 * motion. Yaw 90 with input (0, 0, 1) at speed 0.3 moves x by -0.3.
	 */
	public void m_7023_(Vec3 input) {
		double sin = Math.sin(Math.toRadians(m_146908_())), cos = Math.cos(Math.toRadians(m_146908_()));
		m_6478_(MoverType.SELF, m_20184_().m_82520_((input.f_82479_ * cos - input.f_82481_ * sin) * speed,
				noGravity ? 0.0 : -0.08, (input.f_82481_ * cos + input.f_82479_ * sin) * speed));
		// Ground friction is 0.6 × 0.91, and vertical motion keeps 0.98 each tick.
		double friction = m_20096_() ? 0.546 : 0.91;
		m_20334_(m_20184_().f_82479_ * friction, m_20184_().f_82480_ * 0.98, m_20184_().f_82481_ * friction);
	}

	protected Vec3 m_274312_(Player player, Vec3 input) { return input; }
	protected void m_274498_(Player player, Vec3 input) {}
	protected float m_245547_(Player player) { return speed; }
}
