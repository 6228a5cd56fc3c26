package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

/**
 * Stand-in of the v1_8_R3 server-side player: its connection and the ping measured on it in
 * milliseconds (0 on a loopback connection until measured otherwise).
 */
public class EntityPlayer
{
	public int ping;
	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player)
	{
		this.playerConnection = new PlayerConnection(player);
	}
}
