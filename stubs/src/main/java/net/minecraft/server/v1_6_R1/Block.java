// Stand-in for the Minecraft server's Block, written for this project.
package net.minecraft.server.v1_6_R1;

public class Block {
}
