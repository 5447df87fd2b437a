// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private Location location;
	private final boolean op;

	public Player(String name, Location location, boolean op) { super(name); this.location = location; this.op = op; }
	/**
	 * Ignores which permission is asked for; only the op flag counts.
	 */
	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location; }
	public boolean teleport(Location location) { this.location = location; return true; }
}
