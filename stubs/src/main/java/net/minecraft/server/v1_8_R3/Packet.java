package net.minecraft.server.v1_8_R3;

/**
 * Stand-in of the v1_8_R3 Packet: something sent to a client; the stand-in's packets print as what
 * the client would show.
 */
public interface Packet
{
}
