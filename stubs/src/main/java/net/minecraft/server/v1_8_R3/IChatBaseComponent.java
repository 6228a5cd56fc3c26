package net.minecraft.server.v1_8_R3;

/**
 * Stand-in of the v1_8_R3 chat component.
 */
public interface IChatBaseComponent
{
	String getText();
}
