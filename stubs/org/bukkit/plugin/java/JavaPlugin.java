// Stand-in for Bukkit's JavaPlugin: its data folder is <plugins>/<name from plugin.yml>.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	/** The plugins folder, chosen by the host. */
	public static File plugins=new File("plugins");
	final File dataFolder=new File(plugins,description().get("name"));
	public static Map<String,String> description(){return new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));}
	public File getDataFolder(){return dataFolder;}
	public Server getServer(){return Bukkit.server;}
	public Logger getLogger(){return Logger.getLogger(dataFolder.getName());}
	public void onEnable(){}
	/**
	 * Bukkit's version also creates missing folders and throws IllegalArgumentException when the
	 * resource is absent; this one does neither.
	 */
	public void saveResource(String name,boolean replace){
		File f=new File(dataFolder,name);
		if(replace||!f.exists())try(InputStream in=getClass().getResourceAsStream("/"+name)){
			Files.copy(in,f.toPath(),java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}catch(IOException e){throw new UncheckedIOException(e);}
	}
}
