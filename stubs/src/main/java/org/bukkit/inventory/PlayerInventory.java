// Stand-in for the Bukkit server API (see README).
package org.bukkit.inventory;

public interface PlayerInventory {
  void clear();

  void setItemInHand(ItemStack item);
}
