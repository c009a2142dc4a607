// Stand-in for the Bukkit server: online players, listeners, services and the loading of the plugin.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server{
	public final List<Player> players=new ArrayList<>();
	final List<Listener> listeners=new ArrayList<>();
	final Map<Class<?>,Object> services=new HashMap<>();
	public Server getPluginManager(){return this;}
	public Server getServicesManager(){return this;}
	public void registerEvents(Listener l,Object plugin){listeners.add(l);}
	public void callEvent(Object e)throws Exception{
		for(Listener l:listeners)for(Method m:l.getClass().getMethods())
			if(m.isAnnotationPresent(EventHandler.class)&&m.getParameterTypes()[0].isInstance(e))m.invoke(l,e);
	}
	public <T> void register(Class<T> type,T provider){services.put(type,provider);}
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> type){return new RegisteredServiceProvider<>(type.cast(services.get(type)));}
	/** Loads and enables the class that plugin.yml names as main. */
	public void loadPlugin()throws Exception{
		((JavaPlugin)Class.forName(JavaPlugin.description().get("main")).getConstructor().newInstance()).onEnable();
	}
}
