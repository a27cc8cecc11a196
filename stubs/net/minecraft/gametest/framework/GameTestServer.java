// Stand-in for Minecraft's game test server.
package net.minecraft.gametest.framework;

import java.lang.reflect.*;
import java.util.*;

import net.minecraftforge.event.entity.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.gametest.*;
import net.minecraftforge.registries.*;

/**
 * Runs tests in-process with no server, world or structures, unlike Minecraft's game test server,
 * which is a full dedicated server.
 */
public class GameTestServer {
	public static void main(String... classNames) throws ReflectiveOperationException {
		List<TestFunction> tests = start(classNames);
		int failed = 0;
		for (TestFunction test : tests) {
			String failure = run(test);
			System.out.println(failure == null ? "PASS " + test.testName() : "FAIL " + test.testName() + ": " + failure);
			if (failure != null) ++failed;
		}
		System.out.println(tests.size() - failed + " passed, " + failed + " failed");
		System.exit(failed > 0 ? 1 : 0);
	}

	@SuppressWarnings("unchecked")
	public static List<TestFunction> start(String... classNames) throws ReflectiveOperationException {
		List<TestFunction> tests = new ArrayList<>();
		for (String name : classNames) {
			Class<?> type = Class.forName(name);
			// Constructing the @Mod class is what puts its listeners on the mod bus before the
			// events below are posted.
			if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
			for (Method method : type.getMethods())
				if (type.isAnnotationPresent(GameTestHolder.class) && method.isAnnotationPresent(GameTestGenerator.class))
					tests.addAll((Collection<TestFunction>)method.invoke(null));
		}
		// Registration goes first because the attribute handler resolves registered types.
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
		FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeCreationEvent());
		return tests;
	}

	public static String run(TestFunction test) {
		GameTestHelper helper = new GameTestHelper();
		try {
			test.function().accept(helper);
			while (!helper.succeeded && helper.tick < test.maxTicks()) helper.tick();
			return helper.succeeded ? null : "not done in " + test.maxTicks() + " ticks";
		} catch (RuntimeException e) {
			return e.getMessage();
		}
	}
}
