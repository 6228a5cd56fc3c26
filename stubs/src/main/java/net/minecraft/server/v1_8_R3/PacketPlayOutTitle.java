package net.minecraft.server.v1_8_R3;

/**
 * Stand-in of the v1_8_R3 title packet: the title or subtitle text, or the fade-in, stay and
 * fade-out times in ticks.
 */
public class PacketPlayOutTitle implements Packet
{
	public enum EnumTitleAction
	{
		TITLE, SUBTITLE, TIMES
	}

	private final EnumTitleAction a;
	private final IChatBaseComponent b;
	private final int c, d, e;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text)
	{
		this(action, text, -1, -1, -1);
	}

	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut)
	{
		this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
	}

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut)
	{
		this.a = action;
		this.b = text;
		this.c = fadeIn;
		this.d = stay;
		this.e = fadeOut;
	}

	@Override
	public String toString()
	{
		return a == EnumTitleAction.TIMES ? "title times: " + c + " " + d + " " + e : a.name().toLowerCase() + ": " + b.getText();
	}
}
