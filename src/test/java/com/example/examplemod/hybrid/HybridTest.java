package com.example.examplemod.hybrid;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.gametest.framework.GameTestServer;
import net.minecraft.gametest.framework.TestFunction;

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
			if (failure != null) failures += test.testName() + ": " + failure + "\n";
		}
		assertEquals("", failures);
	}
}
