/*
 * JUnit tests for the hybrid mobs. Once per class, the stub game test server constructs the mod,
 * posts the registration and attribute events, and collects the Wildfang game tests, which one
 * test runs and joins into a single report. The other tests spawn entities in a freshly cleared
 * arena, advance its level tick by tick, and check pounces, rider control, saved texture variants
 * and gait names. Every test relies on start having run, since the entity types resolve only after
 * registration.
 */
package com.example.examplemod.hybrid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestServer;
import net.minecraft.gametest.framework.TestFunction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class HybridTest {
	private static List<TestFunction> gameTests;

	@BeforeClass
	public static void start() throws ReflectiveOperationException {
		gameTests = GameTestServer.start("com.example.examplemod.ExampleMod", WildfangGameTests.class.getName());
	}

	@Test
	public void wildfangGameTestsPass() {
		String failures = "";
		for (TestFunction test : gameTests) {
			String failure = GameTestServer.run(test);
			// Failures are joined into one string, so a single assertion names every failing test.
			if (failure != null) failures += test.testName() + ": " + failure + "\n";
		}
		assertEquals("", failures);
	}

	@Test
	public void aiPouncesAtItsTargetAndHitsOnce() {
		GameTestHelper helper = arena();
		HybridEntity entity = helper.m_177168_(wildfang(), 5, 2, 3);
		Pig pig = pig(helper, 7);
		// The pig has AI off, so it stays 4 blocks ahead in z.
		entity.m_6710_(pig);
		// Ticks until the AI starts an action, capped at 800.
		for (int tick = 0; tick < 800 && entity.action() == 0; ++tick) ticks(helper, 1);
		assertEquals(WildfangBehavior.POUNCE, entity.action());
		ticks(helper, 200);
		// Health 15 from a full 20 means exactly one hit of the registered attack damage 5.
		assertEquals(15.0F, pig.m_21223_(), 0.0F);
	}

	@Test
	public void riderJumpPouncesAlongTheFacingAtATargetAheadOnlyWhenSaddledAndOwned() {
		GameTestHelper helper = arena();
		Pig ahead = pig(helper, 7);
		// Power 100 is ignored; the pig 4 blocks ahead along the starting yaw of 0, toward +z,
		// must be hit once.
		ridden(helper).m_7888_(100);
		ticks(helper, 40);
		assertEquals(15.0F, ahead.m_21223_(), 0.0F);

		helper = arena();
		Pig behind = pig(helper, 0);
		HybridEntity entity = ridden(helper);
		double x = entity.m_20185_(), z = entity.m_20189_();
		entity.m_7888_(100);
		ticks(helper, 40);
		assertEquals(x, entity.m_20185_(), 1.0E-6);
		assertTrue(entity.m_20189_() > z + 3.0);
		// With nothing ahead, the pounce still carries the mob more than 3 blocks along +z with x
		// unchanged, and the pig behind stays at 20.
		assertEquals(20.0F, behind.m_21223_(), 0.0F);

		helper = arena();
		HybridEntity unsaddled = helper.m_177168_(wildfang(), 5, 2, 3);
		Player rider = helper.m_246554_();
		unsaddled.m_21828_(rider);
		rider.m_20329_(unsaddled);
		unsaddled.m_7888_(100);
		HybridEntity others = ridden(helper);
		// The owner gets off and a fresh, non-owning player mounts, so this saddled mob must
		// refuse the jump too.
		others.m_146895_().m_8127_();
		helper.m_246554_().m_20329_(others);
		others.m_7888_(100);
		// Actions are never negative, so the sum is 0 only if neither pounced.
		assertEquals(0, unsaddled.action() + others.action());
	}

	@Test
	public void textureVariantIsSavedOutOfRangeLoadsAsBaseAndRollsMapToIds() {
		CompoundTag tag = new CompoundTag();
		tag.m_128405_(HybridTextureVariants.NBT_KEY, 3);
		HybridEntity entity = wildfang().m_20615_(arena().m_177100_());
		entity.m_20258_(tag);
		CompoundTag saved = new CompoundTag();
		entity.m_20223_(saved);
		// Variant 3 must round-trip through load and save and pick the piebald Wildfang texture;
		// substring(16) skips the path's fixed leading characters.
		assertEquals(3, saved.m_128451_(HybridTextureVariants.NBT_KEY));
		assertEquals("wildfang_piebald.png", entity.texture().path().substring(16));
		tag.m_128405_(HybridTextureVariants.NBT_KEY, 4);
		entity.m_20258_(tag);
		// 4 is out of range for the Wildfang and falls back to the base texture.
		assertEquals("wildfang.png", entity.texture().path().substring(16));
		int[] ids = new int[4];
		for (int roll = 0; roll < 4; ++roll) {
			int fixed = roll;
			// The lambda is the random source: it returns the fixed roll only when asked for bound
			// 4 and -1 otherwise, so the result shows the Crowfang draws from 4 variants and keeps
			// each roll as its id.
			ids[roll] = HybridTextureVariants.choose(HybridKind.CROWFANG, bound -> bound == 4 ? fixed : -1);
		}
		assertArrayEquals(new int[] {0, 1, 2, 3}, ids);
	}

	@Test
	public void gaitHoldsTrotOrRunAt031AndStopsFromRunToWalk() {
		WildfangBehavior wild = wildfang().m_20615_(arena().m_177100_()).wild();
		// The same behavior is reused, so each call sees the gait left by the one before: 0.31
		// keeps trot after trot and run after run, and 0.05 drops from run to walk.
		assertEquals("trot", wild.gait("walk", 0.2));
		assertEquals("trot", wild.gait("walk", 0.31));
		assertEquals("run", wild.gait("walk", 0.4));
		assertEquals("run", wild.gait("walk", 0.31));
		assertEquals("walk", wild.gait("walk", 0.05));
	}

	private static EntityType<HybridEntity> wildfang() {
		return HybridRegistry.ENTITIES.get(HybridKind.WILDFANG).get();
	}

	private static GameTestHelper arena() {
		GameTestHelper helper = new GameTestHelper();
		HybridGameTests.clearArena(helper);
		return helper;
	}

	private static Pig pig(GameTestHelper helper, int z) {
		Pig pig = helper.m_177168_(EntityType.f_20510_, 5, 2, z);
		pig.m_21557_(true);
		return pig;
	}

	private static HybridEntity ridden(GameTestHelper helper) {
		HybridEntity entity = helper.m_177168_(wildfang(), 5, 2, 3);
		entity.m_21557_(true);
		entity.m_6853_(true);
		Player player = helper.m_246554_();
		// Three interactions in turn, meant to tame, saddle, then mount with an empty hand; the
		// mob is set on the ground with AI off.
		for (ItemStack stack : new ItemStack[] {new ItemStack(Items.f_42579_), new ItemStack(Items.f_42450_), ItemStack.f_41583_}) {
			player.m_21008_(InteractionHand.MAIN_HAND, stack);
			entity.m_6071_(player, InteractionHand.MAIN_HAND);
		}
		return entity;
	}

	private static void ticks(GameTestHelper helper, int count) {
		// Only the level ticks; the helper's own tick count and scheduled callbacks stay put.
		for (int i = 0; i < count; ++i) helper.m_177100_().tick();
	}
}
