package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Stand-in of CraftBukkit's v1_8_R3 player: the Player the server makes, with its server-side handle.
 */
public class CraftPlayer extends Player
{
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(Server server, String name, boolean op, boolean playedBefore)
	{
		super(server, name, op, playedBefore);
	}

	public EntityPlayer getHandle()
	{
		return handle;
	}
}
