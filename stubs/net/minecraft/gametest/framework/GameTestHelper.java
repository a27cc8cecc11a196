// Stand-in for Minecraft's GameTestHelper.
package net.minecraft.gametest.framework;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public class GameTestHelper {
	private final ServerLevel level = new ServerLevel();
	private final Map<Long, Runnable> scheduled = new HashMap<>();
	long tick;
	boolean succeeded;

	public ServerLevel m_177100_() { return level; }
	/**
	 * Uses a fixed offset (16, 64, -16) instead of a test structure's origin; m_177227_ uses the
	 * same one, so blocks and entities agree.
	 */
	public BlockPos m_177449_(BlockPos pos) { return new BlockPos(pos.x() + 16, pos.y() + 64, pos.z() - 16); }
	public Vec3 m_177227_(Vec3 pos) { return pos.m_82520_(16.0, 64.0, -16.0); }
	public void m_177107_(int x, int y, int z, Block block) { level.setBlock(m_177449_(new BlockPos(x, y, z)), block); }
	/**
	 * Callbacks for the same tick are chained in scheduling order.
	 */
	public void m_177127_(long tick, Runnable runnable) { scheduled.merge(tick, runnable, (a, b) -> () -> { a.run(); b.run(); }); }
	public Player m_246554_() { return new Player(level); }
	public void m_177412_() { succeeded = true; }

	/**
	 * Throws IllegalStateException, where Minecraft throws its game-test assertion exception.
	 */
	public void m_246336_(boolean condition, String message) { if (!condition) throw new IllegalStateException(message); }

	public <E extends Entity> E m_177168_(EntityType<E> type, int x, int y, int z) {
		E entity = type.m_20615_(level);
		entity.m_20219_(m_177227_(new Vec3(x + 0.5, y, z + 0.5)));
		level.m_7967_(entity);
		return entity;
	}

	/**
	 * Ticks the level, then runs the callbacks for the new tick number.
	 */
	void tick() {
		level.tick();
		scheduled.getOrDefault(++tick, () -> {}).run();
	}
}
