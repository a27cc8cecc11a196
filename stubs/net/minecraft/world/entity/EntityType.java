// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
	public static final EntityType<Pig> f_20510_ = new EntityType<>(Pig::new, 0.9F, 0.9F);
	private final EntityFactory<T> factory;
	float width, height;
	/**
	 * A stub-only field read by LivingEntity; while it is null, every attribute gives its default.
	 */
	public AttributeSupplier attributes;

	public EntityType(EntityFactory<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }

	/**
	 * Always builds an entity; Minecraft's create may return null.
	 */
	public T m_20615_(Level level) { return factory.create(this, level); }

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityType<T> type;

		private Builder(EntityType<T> type) { this.type = type; }
		/**
		 * The category is ignored here.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(new EntityType<>(factory, 0.6F, 1.8F)); }
		public Builder<T> m_20699_(float width, float height) { type.width = width; type.height = height; return this; }
		/**
		 * The id is ignored and the same type is returned.
		 */
		public EntityType<T> m_20712_(String id) { return type; }
	}
}
