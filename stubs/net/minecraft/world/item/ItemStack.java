// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(new Item(null), 0);
	private final Item item;
	private int count;

	public ItemStack(Item item) { this(item, 1); }
	private ItemStack(Item item, int count) { this.item = item; this.count = count; }
	/**
	 * Checks only the count, while Minecraft also treats an air stack as empty.
	 */
	public boolean m_41619_() { return count <= 0; }
	public boolean m_150930_(Item other) { return !m_41619_() && item == other; }
	public Item m_41720_() { return item; }
	public void m_41774_(int amount) { count -= amount; }
}
