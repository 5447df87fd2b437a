/*
 * Keeps one server-wide spawn point for a Bukkit plugin. /setspawn stores the player's position
 * both in the plugin config and in the loc field. /spawn, respawning and joining then send players
 * to that point. On enable the listener is registered, loc is rebuilt from the saved "loc.world",
 * x, y and z keys, and the config defaults are copied and saved. Each use of the spawn first
 * checks that "loc.world" is set, and if it is missing the player is shown a hint instead.
 */
package ga.andres2555.plugins;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Spawn kept in memory; it stays null until loadLoc finds a saved world or /setspawn runs.
	 */
	private Location loc;
	 
    /**
     * Put before the success and permission replies; the "§" pairs are Minecraft colour and style
     * codes.
     */
    String prefix = "§5§lSpawn§f§lForce§c§lUltra» ";
	
	@Override
    public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§b=-=-=-=-=-=-=");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§fState: §aEnabling");
		Bukkit.getConsoleSender().sendMessage("§fAuthor: §aExampleDev");
		Bukkit.getConsoleSender().sendMessage("§fVersion: §a0.2");
		Bukkit.getConsoleSender().sendMessage("§fSupport: §acontact@support.example");
		Bukkit.getConsoleSender().sendMessage("§fPlugin: §5§lSpawn§f§lForce§c§lUltra");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§b=-=-=-=-=-=-=");
		// Registers onRespawn and onJoin so the server calls them for this plugin.
		getServer().getPluginManager().registerEvents(this, this);
		// Rebuilds loc from the saved keys so teleports keep working after a restart.
		loadLoc();
		loadConfig();
    }
	
	@Override
    public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§b=-=-=-=-=-=-=");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§fState: §4Disabling");
		Bukkit.getConsoleSender().sendMessage("§fAuthor: §aExampleDev");
		Bukkit.getConsoleSender().sendMessage("§fVersion: §a0.2");
		Bukkit.getConsoleSender().sendMessage("§fSupport: §acontact@support.example");
		Bukkit.getConsoleSender().sendMessage("§fPlugin: §5§lSpawn§f§lForce§c§lUltra");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§b=-=-=-=-=-=-=");
    }
	  
	  @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		  // p is null for non-player senders, and it is only used inside the instanceof Player
		  // branches.
		  Player p = sender instanceof Player ? (Player) sender : null;
		  if(cmd.getName().equalsIgnoreCase("setspawn")) {
			  if (sender instanceof Player){
					if(p.hasPermission("spawnforceultra.setspawn")) {
						if(args.length==0) {
							this.loc = p.getLocation();
							// saveLoc writes the world name and coordinates and saves the file, so
							// the lines below echo values read back from the config.
							this.saveLoc(loc);
							p.sendMessage(prefix + "§aSpawn establecido con exito!");
							p.sendMessage("§fx: " + getConfig().getDouble("loc.x"));
							p.sendMessage("§fy: " + getConfig().getDouble("loc.y"));
							p.sendMessage("§fz: " + getConfig().getDouble("loc.z"));
							p.sendMessage("§fMundo:" + getConfig().getString("loc.world"));
							return true;
						}else{
							// Any arguments at all land here instead of setting the spawn.
							p.sendMessage("§cNo has establecido ningun spawn! §fIntenta con: /setspawn");
							return true;
						}
					}else{
						p.sendMessage(prefix + "§cNo tienes permisos");
						return true;
					}
			  }else{
					sender.sendMessage("Debes ser un jugador para poder ejercer ese comando");
			  return true;
			  }	  
		  }else{
			  // Command names other than setspawn and spawn reach the last branch and return true.
			  if(cmd.getName().equalsIgnoreCase("spawn")) {
				  if (sender instanceof Player){
						if(p.hasPermission("spawnforceultra.spawn")) {
							if(args.length==0) {
								// Checks the world key rather than loc, because loadLoc and
								// /setspawn set both together.
								if(getConfig().getString("loc.world")!= null) {
									p.teleport(loc);
									return true;
								}else{
									p.sendMessage("§cNo has establecido ningun spawn! §fIntenta con: /setspawn");
									return true;
								}
							}else{
								p.sendMessage("§cUsa /spawn");
								return true;
							}
						}else{
							p.sendMessage(prefix + "§cNo tienes permisos");
							return true;
						}
				  }else{
						sender.sendMessage("Debes ser un jugador para poder ejercer ese comando");
				  return true;
				  }	  
			  }else{
			  return true;
			  }
		  }
	  }
	  
	  public void loadLoc(){
		  if(getConfig().getString("loc.world") !=null) {
			  // Only x, y and z are rebuilt, so yaw and pitch start at zero; if the named world is
			  // not loaded, getWorld returns null.
			  loc = new Location(getServer().getWorld(getConfig().getString("loc.world")), getConfig().getDouble("loc.x"), getConfig().getDouble("loc.y"), getConfig().getDouble("loc.z"));
		  }
	  }
	  
	  public void loadConfig() {
	        // Merges the default config values into the loaded config and writes the result to
	        // disk.
	        getConfig().options().copyDefaults(true);
	        saveConfig();
	    }
	  
	  public void saveLoc(Location loc) {
		  // Stores the whole Location under "loc"; the next lines set the world, x, y and z
		  // sub-keys that the rest of the code reads.
		  getConfig().set("loc", loc);
		  getConfig().set("loc.world", loc.getWorld().getName());
		  getConfig().set("loc.x", loc.getX());
		  getConfig().set("loc.y", loc.getY());
		  getConfig().set("loc.z", loc.getZ());
		  saveConfig();
		} 
	  
	  @EventHandler
	  public void onRespawn(PlayerRespawnEvent e) {
		  Player p = e.getPlayer();
		  if(getConfig().getString("loc.world") != null) {
			  // Replaces the respawn point on every respawn while a spawn is saved.
			  e.setRespawnLocation(loc);
		  }else{
			  p.sendMessage("§cNo has establecido ningun spawn! §fIntenta con: /setspawn");
		  }
	  }
	  
	  @EventHandler
	  public void onJoin(PlayerJoinEvent e) {
		  Player p = e.getPlayer();
		  if(getConfig().getString("loc.world") != null) {
			  // Every join, including a first one, is moved to the spawn once it exists.
			  p.teleport(loc);
		  }else{
			  p.sendMessage("§cNo has establecido ningun spawn! §fIntenta con: /setspawn");
		  }
	  }
}
