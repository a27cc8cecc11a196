// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class TamableAnimal extends Mob {
	private LivingEntity owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
	/**
	 * Only records the owner; Minecraft's tame also sets the tame flag, stores the owner's UUID
	 * and fires the taming trigger.
	 */
	public void m_21828_(Player player) { owner = player; }
	public boolean m_21824_() { return owner != null; }
	public boolean m_21830_(LivingEntity entity) { return entity != null && entity == owner; }
	/**
	 * Always false here; Minecraft returns the stored sit order.
	 */
	public boolean m_21827_() { return false; }
}
