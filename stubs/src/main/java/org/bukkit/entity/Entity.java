// Stand-in for the Bukkit server API (see README).
package org.bukkit.entity;

public interface Entity {}
