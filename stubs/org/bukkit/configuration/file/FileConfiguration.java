// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
	public FileConfiguration options() { return this; }
	public FileConfiguration copyDefaults(boolean copy) { return this; }
	public String getString(String path) { return getProperty(path); }
	public double getDouble(String path) { return Double.parseDouble(getProperty(path, "0")); }
	public void set(String path, Object value) {
		for (int dot = path.indexOf('.'); dot > 0; dot = path.indexOf('.', dot + 1)) remove(path.substring(0, dot));
		// A null value throws here, where Bukkit's set removes the path.
		put(path, value.toString());
	}
}
