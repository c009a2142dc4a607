// Stand-in for Bukkit's EventHandler mark on listener methods.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)@Target(ElementType.METHOD)
public @interface EventHandler{}
