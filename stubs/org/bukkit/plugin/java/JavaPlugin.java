// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private File file;

	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public void init(Server server, File dataFolder) throws IOException {
		this.server = server;
		file = new File(dataFolder, "config.yml");
		if (file.exists()) try (Reader reader = new FileReader(file)) { config.load(reader); }
	}

	public Server getServer() { return server; }
	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		file.getParentFile().mkdirs();
		// Writes flat "path: value" lines, which Properties reads back, rather than the nested
		// YAML that Bukkit writes.
		try (PrintWriter writer = new PrintWriter(file)) { config.forEach((path, value) -> writer.println(path + ": " + value)); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
