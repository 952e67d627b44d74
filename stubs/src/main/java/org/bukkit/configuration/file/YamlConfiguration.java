// Bukkit stand-in: YAML files through SnakeYAML, one flat map of paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	/**
	 * Keys stay flat dotted strings sorted by TreeMap, unlike Bukkit's nested sections, so saved
	 * files hold lines such as Spawn.y: 100.0.
	 */
	private Map<String, Object> values = new TreeMap<>();
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration c = new YamlConfiguration();
		if(file.exists()) try(Reader r = new FileReader(file)){ c.values.putAll(new Yaml().<Map<String, Object>>load(r)); } catch(IOException e){ System.out.println("cannot load " + file + ": " + e); }
		return c;
	}
	public void set(String path, Object value){ values.put(path, value); }
	public String getString(String path){ Object o = values.get(path); return o == null ? null : o.toString(); }
	public double getDouble(String path){ Object o = values.get(path); return o instanceof Number ? ((Number)o).doubleValue() : 0; }
	public int getInt(String path){ Object o = values.get(path); return o instanceof Number ? ((Number)o).intValue() : 0; }
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try(Writer w = new FileWriter(file)){ new Yaml().dump(values, w); }
	}
}
