// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public class Level {
	/**
	 * Always server side in this stub.
	 */
	public final boolean f_46443_ = false;
	private final Map<BlockPos, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private long time;

	public long m_46467_() { return time; }
	/**
	 * Every position counts as loaded, unlike Minecraft.
	 */
	public boolean m_46805_(BlockPos pos) { return true; }
	public boolean m_7967_(Entity entity) { return entities.add(entity); }
	/**
	 * Ignores the entity argument and other entities, so only placed blocks count as collisions.
	 */
	public boolean m_45756_(Entity entity, AABB box) { return cubes(box).isEmpty(); }

	public void setBlock(BlockPos pos, Block block) { if (block == Blocks.f_50016_) blocks.remove(pos); else blocks.put(pos, block); }

	public List<AABB> cubes(AABB box) {
		List<AABB> cubes = new ArrayList<>();
		for (int x = (int)Math.floor(box.f_82288_); x < box.f_82291_; ++x)
			for (int y = (int)Math.floor(box.f_82289_); y < box.f_82292_; ++y)
				for (int z = (int)Math.floor(box.f_82290_); z < box.f_82293_; ++z)
					if (blocks.containsKey(new BlockPos(x, y, z))) cubes.add(new AABB(x, y, z, x + 1, y + 1, z + 1));
		return cubes;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(e -> e.m_20191_().m_82381_(box) && filter.test(e)).toList();
	}

	public void tick() {
		++time;
		for (Entity entity : List.copyOf(entities)) if (!entity.m_213877_()) entity.m_8119_();
		entities.removeIf(Entity::m_213877_);
	}
}
