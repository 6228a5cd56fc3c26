package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

/**
 * Stand-in of the v1_8_R3 player connection: each packet sent is printed as "[name] packet".
 */
public class PlayerConnection
{
	private final Player player;

	public PlayerConnection(Player player)
	{
		this.player = player;
	}

	public void sendPacket(Packet packet)
	{
		player.getServer().print("[" + player.getName() + "] " + packet);
	}
}
