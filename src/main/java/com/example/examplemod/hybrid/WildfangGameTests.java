/*
 * Registers ten generated game tests for the Wildfang in the crossbreed:hybrid_arena structure.
 * Each clears the arena first and runs its checks in scheduled callbacks. Pounce tests aim at a
 * pig four blocks along +Z, disturb the pounce at tick 8 and judge damage, travel and recovery at
 * tick 34. Other tests check that the cooldown survives save and load, that a tamed, ridden
 * Wildfang answers attack requests with one double scratch, and that a dead one keeps its death
 * pose before removal.
 */
package com.example.examplemod.hybrid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestGenerator;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.TestFunction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.gametest.GameTestHolder;

/** Game tests for the Wildfang pounce, mounted scratch and death hold. */
@GameTestHolder("crossbreed")
public final class WildfangGameTests {
	@GameTestGenerator
	public static Collection<TestFunction> generate() {
		List<TestFunction> tests = new ArrayList<>();
		add(tests, "pounce_contact", helper -> pounce(helper, "hit"));
		add(tests, "pounce_rear_target", helper -> pounce(helper, "behind"));
		add(tests, "pounce_miss", helper -> pounce(helper, "miss"));
		add(tests, "pounce_obstacle", helper -> pounce(helper, "wall"));
		add(tests, "pounce_interrupt", helper -> pounce(helper, "hurt"));
		add(tests, "pounce_cooldown_reload", WildfangGameTests::reload);
		add(tests, "mounted_scratch_whiff", helper -> mounted(helper, "whiff"));
		add(tests, "mounted_scratch_moving", helper -> mounted(helper, "moving"));
		add(tests, "mounted_scratch_steering", helper -> mounted(helper, "steering"));
		add(tests, "death_hold", WildfangGameTests::death);
		return tests;
	}

	private static void add(List<TestFunction> tests, String name, Consumer<GameTestHelper> body) {
		// Batch name wildfang_<name>, test name wildfanggametests.<name>, 90-tick limit;
		// clearArena always runs before the body.
		tests.add(new TestFunction("wildfang_" + name, "wildfanggametests." + name, "crossbreed:hybrid_arena", 90, 0L, true,
				helper -> { HybridGameTests.clearArena(helper); body.accept(helper); }));
	}

	private static HybridEntity spawn(GameTestHelper helper) {
		// Spawned at (5,2,3), four blocks on -Z from the pig at (5,2,7), so pounces aim along +Z.
		HybridEntity entity = helper.m_177168_(HybridRegistry.ENTITIES.get(HybridKind.WILDFANG).get(),
				5, 2, 3);
		entity.m_21557_(true);
		entity.m_6853_(true);
		return entity;
	}

	private static Pig target(GameTestHelper helper) {
		Pig pig = helper.m_177168_(EntityType.f_20510_, 5, 2, 7);
		pig.m_21557_(true);
		return pig;
	}

	private static void pounce(GameTestHelper helper, String mode) {
		HybridEntity entity = spawn(helper);
		Pig pig = target(helper);
		entity.m_6710_(pig);
		Vec3 origin = entity.m_20182_();
		helper.m_246336_(entity.wild().start(pig, null), "Pounce rejected on clear grounded route");
		// Must fail because the first start opened an action and set an 80-tick cooldown.
		helper.m_246336_(!entity.wild().start(pig, null), "Overlapping pounce accepted");

		// Tick 5 lies inside the six-tick crouch, so nothing may be damaged or moved yet.
		helper.m_177127_(5L, () -> {
			helper.m_246336_(pig.m_21223_() == pig.m_21233_(), "Crouch delivered damage");
			helper.m_246336_(entity.m_20182_().m_82554_(origin) < 0.05, "Moved before launch cue");
		});
		// By tick 8 the launch has happened, so the entity must be 0.2 up and 0.5 along +Z. Each
		// mode then disturbs the leap inside the contact window.
		helper.m_177127_(8L, () -> {
			helper.m_246336_(entity.m_20186_() > origin.f_82480_ + 0.20 && entity.m_20189_() > origin.f_82481_ + 0.50,
					"Pounce lacks physical launch");
			if (mode.equals("behind")) {
				// The pig is placed 0.55 blocks on -Z, behind the locked direction, where the
				// dot-product check rejects it.
				pig.m_20242_(true);
				pig.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_() - 0.55);
			}
			if (mode.equals("miss")) pig.m_6034_(pig.m_20185_() + 4.0, pig.m_20186_(), pig.m_20189_());
			// A wall at z=6 spanning x 4 to 6 and y 2 to 5 stands between entity and pig.
			if (mode.equals("wall")) {
				for (int x = 4; x <= 6; ++x) for (int y = 2; y <= 5; ++y)
					helper.m_177107_(x, y, 6, Blocks.f_50069_);
			}
			if (mode.equals("hurt")) entity.m_6469_(entity.m_269291_().m_269264_(), 1.0F);
		});
		// By tick 34 every pounce must have ended, at recovery or at the cap. A hit must cost
		// exactly 5 health, once, after more than 3 blocks of travel, with the entity landed at
		// its start height.
		helper.m_177127_(34L, () -> {
			if (mode.equals("hit")) {
				helper.m_246336_(pig.m_21223_() == pig.m_21233_() - 5.0F,
						"Expected one pounce hit; health=" + pig.m_21223_() + " position=" + entity.m_20182_());
				helper.m_246336_(entity.m_20189_() > origin.f_82481_ + 3.0, "Pounce did not move forward");
				helper.m_246336_(entity.m_20096_() && Math.abs(entity.m_20186_() - origin.f_82480_) < 0.05,
						"Physical pounce did not land");
			} else {
				helper.m_246336_(pig.m_21223_() == pig.m_21233_(), "Miss, obstacle or interrupted action caused a hit");
			}
			// Compares with the wall's absolute Z, so the entity must stop on the near side.
			if (mode.equals("wall"))
				helper.m_246336_(entity.m_20189_() < helper.m_177449_(new BlockPos(5, 2, 6)).m_123343_(),
						"Pounce crossed blocking wall");
			helper.m_246336_(entity.action() == 0, "Pounce failed to recover");
			helper.m_177412_();
		});
	}

	private static void reload(GameTestHelper helper) {
		HybridEntity entity = spawn(helper);
		Pig pig = target(helper);
		// The pounce is saved mid-action and the original entity is then discarded. The fresh copy
		// must show no action yet still refuse a start, because the 80-tick cooldown was saved.
		helper.m_246336_(entity.wild().start(pig, null), "Initial pounce failed");
		CompoundTag tag = new CompoundTag();
		entity.m_20223_(tag);
		entity.m_146870_();
		HybridEntity loaded = HybridRegistry.ENTITIES.get(HybridKind.WILDFANG).get()
				.m_20615_(helper.m_177100_());
		loaded.m_20258_(tag);
		helper.m_246336_(loaded.action() == 0 && !loaded.wild().start(pig, null),
				"Reload resumed attack or reset cooldown");
		helper.m_177412_();
	}

	private static void mounted(GameTestHelper helper, String mode) {
		HybridEntity entity;
		if (mode.equals("moving")) {
			// Controlled locally so rider input actually moves the entity in the test
			entity = new HybridEntity(HybridRegistry.ENTITIES.get(HybridKind.WILDFANG).get(),
					helper.m_177100_(), HybridKind.WILDFANG) {
				@Override public boolean m_6109_() { return true; }
			};
			entity.m_20219_(helper.m_177227_(new Vec3(5.5, 2.0, 3.5)));
			entity.m_21557_(true);
			entity.m_6853_(true);
			helper.m_177100_().m_7967_(entity);
		} else {
			entity = spawn(helper);
		}
		Player player = helper.m_246554_();
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42579_));
		// The first interaction must tame the Wildfang and use up the held stack. The next two,
		// with another item and then an empty hand, prepare the mount that later requests depend
		// on.
		entity.m_6071_(player, InteractionHand.MAIN_HAND);
		helper.m_246336_(entity.m_21830_(player) && player.m_21205_().m_41619_(), "Meat did not tame Wildfang");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42450_));
		entity.m_6071_(player, InteractionHand.MAIN_HAND);
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		entity.m_6071_(player, InteractionHand.MAIN_HAND);
		player.m_146922_(0.0F);
		Pig pig = target(helper);
		Vec3 origin = entity.m_20182_();

		// The pig is four blocks away, yet the first request must still start action 1 as
		// double_scratch. A repeat request must be refused without cancelling it.
		helper.m_246336_(entity.requestRiderAttack(player) && entity.action() == 1
				&& entity.animationAction().equals("double_scratch"), "Mounted C must always choose scratch, even at range");
		helper.m_246336_(!entity.requestRiderAttack(player) && entity.action() == 1,
				"C spam canceled scratch or bypassed cooldown");
		// Forward input 0.75 is held until the tick-12 check releases it.
		if (mode.equals("moving")) player.f_20902_ = 0.75F;
		// Yaw 90 points toward -X by the atan2(-x, z) convention, and the pig is moved 1.2 blocks
		// that way. After one travel step the entity must follow the turn rather than lock its
		// facing.
		if (mode.equals("steering")) helper.m_177127_(2L, () -> {
			player.m_146922_(90.0F);
			pig.m_6034_(entity.m_20185_() - 1.2, entity.m_20186_(), entity.m_20189_());
			Vec3 input = entity.m_274312_(player, Vec3.f_82478_);
			entity.m_274498_(player, input);
			helper.m_246336_(!entity.contactFacingLocked() && entity.m_146908_() == 90.0F,
					"Mounted scratch locked steering");
		});
		// Tick 9 is still before the scratch's contact frame.
		helper.m_177127_(9L, () -> helper.m_246336_(pig.m_21223_() == pig.m_21233_(),
				"Scratch damaged before contact frame"));
		// whiff expects no damage and under 0.1 blocks of movement. The other modes expect exactly
		// one 5-point hit, and moving also needs over one block of travel along +Z with input
		// still forward.
		helper.m_177127_(12L, () -> {
			if (mode.equals("whiff")) {
				helper.m_246336_(pig.m_21223_() == pig.m_21233_()
						&& entity.m_20182_().m_82554_(origin) < 0.1, "Distant scratch caused a pounce or ranged damage");
			} else {
				helper.m_246336_(pig.m_21223_() == pig.m_21233_() - 5.0F,
						"Scratch failed to hit once while moving/turning; mode=" + mode
								+ " position=" + entity.m_20182_() + " target=" + pig.m_20182_());
			}
			if (mode.equals("moving")) {
				helper.m_246336_(entity.m_20189_() > origin.f_82481_ + 1.0
						&& entity.m_274312_(player, Vec3.f_82478_).f_82481_ > 0.0,
						"Scratch stopped mounted movement");
				player.f_20902_ = 0.0F;
			}
		});
		// By tick 23 the scratch must be over and its cooldown must still refuse a new request.
		helper.m_177127_(23L, () -> {
			helper.m_246336_(entity.action() == 0 && !entity.requestRiderAttack(player),
					"Scratch recovery or cooldown failed");
			player.m_8127_();
			helper.m_177412_();
		});
	}

	private static void death(GameTestHelper helper) {
		HybridEntity entity = spawn(helper);
		// 1000 damage kills it outright. At tick 32 it must remain with the death animation, and
		// by tick 48 it must be removed.
		entity.m_6469_(entity.m_269291_().m_287172_(), 1000.0F);
		helper.m_177127_(32L, () -> helper.m_246336_(!entity.m_213877_()
				&& entity.animationAction().equals("death"), "Death final pose was removed too early"));
		helper.m_177127_(48L, () -> {
			helper.m_246336_(entity.m_213877_(), "Dead Wildfang did not despawn");
			helper.m_177412_();
		});
	}
}
