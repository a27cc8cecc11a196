/*
 * Mod entry point: on construction it attaches the hybrid entity-type register to the mod event
 * bus and subscribes the shared attribute handler, so both the types and their attributes are in
 * place before the game needs them.
 */
package com.example.examplemod;

import com.example.examplemod.hybrid.HybridRegistry;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("crossbreed")
public final class ExampleMod {
	public ExampleMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		HybridRegistry.ENTITY_TYPES.register(bus);
		// Every registered hybrid type needs attributes; HybridRegistry.attributes supplies them
		// when the bus posts this event.
		bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, HybridRegistry::attributes);
	}
}
