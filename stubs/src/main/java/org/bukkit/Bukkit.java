// Stand-in for the Bukkit server API (see README).
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Static access to the running server, which the stand-in server sets when it starts. */
public final class Bukkit {
  static StandInServer server;

  private Bukkit() {}

  public static Server getServer() { return server; }

  public static ConsoleCommandSender getConsoleSender() { return server; }

  public static PluginManager getPluginManager() { return server; }

  public static BukkitScheduler getScheduler() { return server; }

  public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

  public static boolean getOnlineMode() { return false; }

  public static String getVersion() { return "stand-in"; }

  public static String getName() { return "StandInServer"; }
}
