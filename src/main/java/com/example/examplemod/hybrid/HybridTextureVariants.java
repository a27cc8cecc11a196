/*
 * Resolves a texture location under the crossbreed namespace for each hybrid kind. WILDFANG,
 * CROWFANG, CLUCKCLAW and ROOSTERSTEED have four cosmetic variants each. choose rolls a variant
 * index from the kind's weight table. sanitize turns any out-of-range index, or any index for a
 * kind without variants, into 0. texture passes every index through sanitize before it reads an
 * array, and every array here has four entries, so any int gives a valid texture.
 */
package com.example.examplemod.hybrid;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * Weighted cosmetic texture variants for the hybrid kinds that have them.
 */
public final class HybridTextureVariants {
	public static final String NBT_KEY = "HybridTextureVariant";
	/**
	 * Weight tables line up by index with the matching texture arrays, so {1,1,1,1} gives each of
	 * the four variants a one-in-four chance.
	 */
	private static final int[] WILDFANG_WEIGHTS = {1, 1, 1, 1};
	private static final ResourceLocation[] WILDFANG = textures(
			"wildfang", "wildfang_sable", "wildfang_obsidian", "wildfang_piebald");
	private static final int[] CROWFANG_WEIGHTS = {1, 1, 1, 1};
	private static final ResourceLocation[] CROWFANG = textures(
			"crowfang", "crowfang_ashen", "crowfang_russet", "crowfang_midnight");
	private static final int[] CLUCKCLAW_WEIGHTS = {1, 1, 1, 1};
	private static final int[] ROOSTERSTEED_WEIGHTS = {1, 1, 1, 1};
	private static final ResourceLocation[] CLUCKCLAW = textures(
			"cluckclaw", "cluckclaw_black", "cluckclaw_silver_tabby", "cluckclaw_calico");
	private static final ResourceLocation[] ROOSTERSTEED = textures(
			"roostersteed", "roostersteed_white_gold", "roostersteed_copper_black",
			"roostersteed_speckled_brown");

	public static boolean supported(HybridKind kind) {
		return kind == HybridKind.WILDFANG || kind == HybridKind.CROWFANG
				|| kind == HybridKind.CLUCKCLAW || kind == HybridKind.ROOSTERSTEED;
	}

	public static int sanitize(HybridKind kind, int variant) {
		return supported(kind) && variant >= 0
				&& variant < (kind == HybridKind.WILDFANG ? WILDFANG.length : CROWFANG.length)
				? variant : 0;
	}

	/**
	 * Picks a variant by cumulative weight: sum the weights, roll against the total, then subtract
	 * weights in order until the roll goes negative. With total 4, a roll of 2 becomes 1, then 0,
	 * then -1, which returns id 2. Kinds without variants, and a non-positive total, return 0
	 * without rolling.
	 */
	static int choose(HybridKind kind, RandomSource random) {
		if (!supported(kind)) return 0;
		int[] weights = kind == HybridKind.WILDFANG ? WILDFANG_WEIGHTS
				: kind == HybridKind.CROWFANG ? CROWFANG_WEIGHTS
				: kind == HybridKind.CLUCKCLAW ? CLUCKCLAW_WEIGHTS : ROOSTERSTEED_WEIGHTS;
		int total = 0;
		for (int weight : weights) total += weight;
		if (total <= 0) return 0;
		int roll = random.m_188503_(total);
		for (int id = 0; id < weights.length; ++id) {
			roll -= weights[id];
			if (roll < 0) return id;
		}
		return 0;
	}

	public static ResourceLocation texture(HybridKind kind, int variant) {
		int id = sanitize(kind, variant);
		if (kind == HybridKind.WILDFANG) return WILDFANG[id];
		if (kind == HybridKind.CROWFANG) return CROWFANG[id];
		if (kind == HybridKind.CLUCKCLAW) return CLUCKCLAW[id];
		if (kind == HybridKind.ROOSTERSTEED) return ROOSTERSTEED[id];
		// Kinds without variants ignore the index and use the single texture named after their id.
		return location(kind.id);
	}

	private static ResourceLocation location(String id) {
		// Each name becomes textures/entity/<name>.png.
		return new ResourceLocation("crossbreed", "textures/entity/" + id + ".png");
	}

	private static ResourceLocation[] textures(String... names) {
		ResourceLocation[] resources = new ResourceLocation[names.length];
		for (int i = 0; i < names.length; ++i) resources[i] = location(names[i]);
		return resources;
	}

	private HybridTextureVariants() {}
}
