// Stand-in for Minecraft's DamageSources factory.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
	public DamageSource m_269264_() { return new DamageSource(); }
	public DamageSource m_287172_() { return new DamageSource(); }
	/**
	 * Each factory returns a bare source with no type or attacker, unlike Minecraft's mobAttack,
	 * which records the attacking mob.
	 */
	public DamageSource m_269333_(LivingEntity attacker) { return new DamageSource(); }
}
