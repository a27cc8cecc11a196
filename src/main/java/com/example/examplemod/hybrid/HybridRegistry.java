/*
 * Registers one entity type per hybrid kind and gives them all one attribute set. The static block
 * fills ENTITIES in kind order, each type built with a 0.8 by 0.9 box and a factory that passes
 * its own kind to HybridEntity. ENTITY_TYPES must be added to the mod bus before registration, and
 * attributes must run after it, since it resolves every type.
 */
package com.example.examplemod.hybrid;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** One entity type per hybrid kind, and the attributes they share. */
public final class HybridRegistry {
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "crossbreed");
	public static final Map<HybridKind, RegistryObject<EntityType<HybridEntity>>> ENTITIES = new EnumMap<>(HybridKind.class);

	static {
		for (HybridKind kind : HybridKind.values())
			ENTITIES.put(kind, ENTITY_TYPES.register(kind.id, () -> EntityType.Builder.<HybridEntity>m_20704_(
					(type, level) -> new HybridEntity(type, level, kind), MobCategory.CREATURE).m_20699_(0.8F, 0.9F).m_20712_(kind.id)));
	}

	public static void attributes(EntityAttributeCreationEvent event) {
		// One supplier built once and shared by all kinds: health 20, speed 0.3, attack damage 5.
		AttributeSupplier attributes = Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0)
				.m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22281_, 5.0).m_22265_();
		for (RegistryObject<EntityType<HybridEntity>> type : ENTITIES.values()) event.put(type.get(), attributes);
	}

	private HybridRegistry() {}
}
