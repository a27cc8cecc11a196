// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
	private final PathNavigation navigation = new PathNavigation();
	private LivingEntity target;
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
	/**
	 * Starts empty, unlike Minecraft, whose builder already holds the living defaults plus follow
	 * range and attack knockback.
	 */
	public static AttributeSupplier.Builder m_21552_() { return AttributeSupplier.m_22244_(); }
	public void m_21557_(boolean noAi) { this.noAi = noAi; }
	@Override public boolean m_21515_() { return super.m_21515_() && !noAi; }
	/**
	 * Runs only the custom hook; unlike Minecraft, no goals, sensing or navigation tick.
	 */
	@Override protected final void m_6140_() { m_8024_(); }
	protected void m_8024_() {}
	public LivingEntity m_5448_() { return target; }
	public void m_6710_(LivingEntity target) { this.target = target; }
	public PathNavigation m_21573_() { return navigation; }
	public boolean m_21523_() { return false; }
	protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
