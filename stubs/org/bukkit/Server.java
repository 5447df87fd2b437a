// Minecraft server stand-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import ga.andres2555.plugins.Main;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();
	private final World world;
	private final JavaPlugin plugin;

	public Server(World world, JavaPlugin plugin, File dataFolder) throws Exception {
		this.world = world;
		this.plugin = plugin;
		plugin.init(this, dataFolder);
		plugin.onEnable();
	}

	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

	/**
	 * Calls each matching handler with no priority order, and handler exceptions escape, where
	 * Bukkit logs them.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}

	/**
	 * Sends every line to the one plugin whatever the command, where Bukkit routes only registered
	 * commands.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		World world = new World("world");
		Main plugin = new Main();
		Server server = new Server(world, plugin, new File("plugins/SpawnForceUltra"));
		Player steve = new Player("Steve", new Location(world, 10, 64, -20), true);
		server.callEvent(new PlayerJoinEvent(steve));
		server.dispatchCommand(steve, "setspawn");
		steve.teleport(new Location(world, 300, 70, 45));
		server.dispatchCommand(steve, "spawn");
		PlayerRespawnEvent respawn = new PlayerRespawnEvent(steve);
		server.callEvent(respawn);
		Location at = steve.getLocation(), respawnAt = respawn.getRespawnLocation();
		System.out.println("Steve stands at " + at.getX() + " " + at.getY() + " " + at.getZ() + ", respawns at " + respawnAt.getX() + " " + respawnAt.getY() + " " + respawnAt.getZ());
		plugin.onDisable();
	}
}
