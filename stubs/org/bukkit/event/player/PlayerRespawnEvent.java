// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent {
	private final Player player;
	private Location respawnLocation;

	/**
	 * The respawn location starts null, unlike in Bukkit's event.
	 */
	public PlayerRespawnEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
	public Location getRespawnLocation() { return respawnLocation; }
	public void setRespawnLocation(Location respawnLocation) { this.respawnLocation = respawnLocation; }
}
