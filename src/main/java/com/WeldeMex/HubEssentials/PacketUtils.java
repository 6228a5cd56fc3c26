package com.WeldeMex.HubEssentials;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends titles, the action bar and the tab list header and footer as v1_8_R3 packets.
 */
public class PacketUtils
{
	/**
	 * The times go first, so the title and subtitle after them are shown for those ticks.
	 */
	public static void sendTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut)
	{
		// The order matters: timing packets sent after the title would not apply to it, so the
		// client would use its current times.
		sendPacket(p, new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		sendPacket(p, new PacketPlayOutTitle(EnumTitleAction.TITLE, new ChatComponentText(title)));
		sendPacket(p, new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, new ChatComponentText(subtitle)));
	}

	/**
	 * A chat packet of type 2 shows its text in the action bar.
	 */
	public static void sendActionBar(Player p, String message)
	{
		sendPacket(p, new PacketPlayOutChat(new ChatComponentText(message), (byte) 2));
	}

	/**
	 * The 1.8 packet takes only the header in its constructor; the footer goes into its field b.
	 */
	public static void sendTabHF(Player p, String header, String footer)
	{
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(new ChatComponentText(header));
		try
		{
			Field field = packet.getClass().getDeclaredField("b");
			// The field is private, so it must be made accessible before it can be set.
			field.setAccessible(true);
			field.set(packet, new ChatComponentText(footer));
		}
		catch (ReflectiveOperationException ex) {
			// If the footer cannot be set, nothing is sent and the exception reaches the caller.
			throw new IllegalStateException(ex);
		}
		sendPacket(p, packet);
	}

	/**
	 * The Player must be a CraftPlayer, or the cast fails.
	 */
	private static void sendPacket(Player p, Packet packet)
	{
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
}
