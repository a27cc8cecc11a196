// Stand-in for Minecraft's item registry constants.
package net.minecraft.world.item;

import net.minecraft.world.food.*;

public class Items {
	public static final Item f_42579_ = new Item(new FoodProperties(true)), f_42450_ = new Item(null);
}
