package net.minecraft.server.v1_8_R3;

/**
 * Stand-in of the v1_8_R3 tab list header and footer packet. As in 1.8, only the header is taken by
 * the constructor; the footer is its private field b.
 */
public class PacketPlayOutPlayerListHeaderFooter implements Packet
{
	private final IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header)
	{
		this.a = header;
	}

	@Override
	public String toString()
	{
		return "tab header: " + a.getText() + (b == null ? "" : " | tab footer: " + b.getText());
	}
}
