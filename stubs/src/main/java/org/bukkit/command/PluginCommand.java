// Stand-in for the Bukkit server API (see README).
package org.bukkit.command;

public class PluginCommand extends Command {
  private final String usage;
  private CommandExecutor executor;

  public PluginCommand(String usage) { this.usage = usage; }

  /** What the server shows the sender when the executor returns false. */
  public String getUsage() { return usage; }

  public void setExecutor(CommandExecutor executor) { this.executor = executor; }

  public CommandExecutor getExecutor() { return executor; }
}
