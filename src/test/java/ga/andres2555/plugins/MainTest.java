/*
 * Checks that setspawn sent by a non-operator, by the console or with an extra word leaves joins,
 * the spawn command and respawns unchanged. An operator's bare setspawn changes all three, and the
 * change is still in effect after a fresh Server and Main load the same temporary folder.
 */
package ga.andres2555.plugins;

import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	World world = new World("world");
	Location home = new Location(world, 1, 2, 3), spawn = new Location(world, 7, 8, 9);

	@Test
	public void onlyAnOperatorsSetspawnLeadsPlayersToTheSpawn() throws Exception {
		Server server = new Server(world, new Main(), folder.getRoot());
		Player steve = new Player("Steve", spawn, true);
		server.dispatchCommand(new Player("Alex", spawn, false), "setspawn");
		server.dispatchCommand(steve, "setspawn here");
		server.dispatchCommand(Bukkit.getConsoleSender(), "setspawn");
		assertEquals(where(home) + where(home) + " null", lead(server, steve));
		steve.teleport(spawn);
		server.dispatchCommand(steve, "setspawn");
		assertEquals(where(spawn) + where(spawn) + where(spawn), lead(new Server(world, new Main(), folder.getRoot()), steve));
	}

	/**
	 * Teleports home before both the join and the spawn command, so that each step shows only its
	 * own effect.
	 */
	private String lead(Server server, Player player) throws Exception {
		player.teleport(home);
		server.callEvent(new PlayerJoinEvent(player));
		String joined = where(player.getLocation());
		player.teleport(home);
		server.dispatchCommand(player, "spawn");
		PlayerRespawnEvent respawn = new PlayerRespawnEvent(player);
		server.callEvent(respawn);
		return joined + where(player.getLocation()) + where(respawn.getRespawnLocation());
	}

	private String where(Location at) { return at == null ? " null" : " " + at.getWorld().getName() + at.getX() + at.getY() + at.getZ(); }
}
