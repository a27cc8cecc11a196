/*
 * Shared game-test setup that resets an arena of blocks 0 to 10 in x and z to a stone floor with
 * air above and removes every non-player entity in it.
 */
package com.example.examplemod.hybrid;

import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

final class HybridGameTests {
	/** Stone floor at y=1, air up to y=6 over x and z 0..10, no entity but players. */
	static void clearArena(GameTestHelper helper) {
		for (int x = 0; x <= 10; ++x)
			for (int z = 0; z <= 10; ++z)
				for (int y = 1; y <= 6; ++y) helper.m_177107_(x, y, z, y == 1 ? Blocks.f_50069_ : Blocks.f_50016_);
		// The box spans 0 to 11 and 1 to 7 so it fully covers blocks 0..10 and 1..6. Its corners
		// are converted with the same offset used for block writes.
		AABB arena = new AABB(helper.m_177227_(new Vec3(0.0, 1.0, 0.0)), helper.m_177227_(new Vec3(11.0, 7.0, 11.0)));
		// Discards every entity inside except players, so nothing spawned earlier in this level
		// remains.
		helper.m_177100_().m_6443_(Entity.class, arena, entity -> !(entity instanceof Player)).forEach(Entity::m_146870_);
	}

	private HybridGameTests() {}
}
