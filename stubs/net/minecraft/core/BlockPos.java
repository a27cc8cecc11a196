// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.world.phys.*;

/**
 * A record here, unlike Minecraft's BlockPos, which is a class extending Vec3i.
 */
public record BlockPos(int x, int y, int z) {
	public static BlockPos m_274446_(Vec3 v) {
		return new BlockPos((int)Math.floor(v.f_82479_), (int)Math.floor(v.f_82480_), (int)Math.floor(v.f_82481_));
	}

	public int m_123343_() { return z; }
}
