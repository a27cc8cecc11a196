// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

public record FoodProperties(boolean m_38746_) {}
