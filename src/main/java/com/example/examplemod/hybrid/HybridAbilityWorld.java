package com.example.examplemod.hybrid;

import net.minecraft.world.phys.Vec3;

final class HybridAbilityWorld {
	/** True when the entity's box, feet at {@code feet} and shrunk by {@code margin}, hits no block. */
	static boolean clear(HybridEntity entity, Vec3 feet, double margin) {
		return entity.m_9236_().m_45756_(entity,
				entity.m_20191_().m_82383_(feet.m_82546_(entity.m_20182_())).m_82406_(margin));
	}

	private HybridAbilityWorld() {}
}
