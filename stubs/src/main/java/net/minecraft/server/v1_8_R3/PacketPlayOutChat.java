package net.minecraft.server.v1_8_R3;

/**
 * Stand-in of the v1_8_R3 chat packet; type 2 puts the text in the action bar.
 */
public class PacketPlayOutChat implements Packet
{
	private final IChatBaseComponent a;
	private final byte b;

	public PacketPlayOutChat(IChatBaseComponent text, byte type)
	{
		this.a = text;
		this.b = type;
	}

	@Override
	public String toString()
	{
		return (b == 2 ? "action bar: " : "chat: ") + a.getText();
	}
}
