// Stand-in for the Bukkit server API (see README).
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
  private final Player player;
  private boolean cancelled;

  /**
   * No block here; Bukkit's event also carries the broken block.
   */
  public BlockBreakEvent(Player player) { this.player = player; }

  public Player getPlayer() { return player; }

  public boolean isCancelled() { return cancelled; }

  public void setCancelled(boolean cancel) { cancelled = cancel; }
}
