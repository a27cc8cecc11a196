// Stand-in for Minecraft's TestFunction.
package net.minecraft.gametest.framework;

import java.util.function.*;

/**
 * Unlike in Minecraft, setupTicks and required are never read here.
 */
public record TestFunction(String batchName, String testName, String structureName, int maxTicks, long setupTicks,
		boolean required, Consumer<GameTestHelper> function) {}
