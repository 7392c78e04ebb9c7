// Stand-in for the Bukkit server API (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Declares only a few of Bukkit's Player methods.
 */
public interface Player extends Entity, CommandSender {
  boolean teleport(Location location);

  World getWorld();

  Location getLocation();

  Player getPlayer();

  PlayerInventory getInventory();

  void sendTitle(String title, String subtitle);
}
