// Stand-in for Bukkit's FileConfiguration: top-level keys, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends HashMap<String,Object>{
	public String getString(String key){return Objects.toString(get(key),null);}
	public int getInt(String key){return get(key) instanceof Number n?n.intValue():0;}
	/**
	 * Keys are flat here, so a dotted key such as a Location string stays whole, whereas Bukkit
	 * splits keys at dots into nested sections.
	 */
	public void set(String key,Object value){if(value==null)remove(key);else put(key,value);}
	public void save(File f)throws IOException{Files.writeString(f.toPath(),new Yaml().dumpAsMap(this));}
}
