// Stand-in for Minecraft's GameTestGenerator annotation.
package net.minecraft.gametest.framework;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface GameTestGenerator {}
