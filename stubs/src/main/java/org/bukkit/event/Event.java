package org.bukkit.event;

/**
 * Stand-in of Bukkit's Event.
 */
public abstract class Event
{
}
