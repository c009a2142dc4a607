// Stand-in for Bukkit's YamlConfiguration: a missing or empty file gives an empty configuration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration{
	public static YamlConfiguration loadConfiguration(File f){
		YamlConfiguration c=new YamlConfiguration();
		if(f.exists())try(Reader r=Files.newBufferedReader(f.toPath())){
			Map<String,Object> m=new Yaml().load(r);
			if(m!=null)c.putAll(m);
		}catch(IOException e){throw new UncheckedIOException(e);}
		return c;
	}
}
