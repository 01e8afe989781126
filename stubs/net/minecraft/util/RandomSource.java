// Stand-in of the host (Minecraft 1.21.1): handed to block ticks; the mod reads nothing from it.
package net.minecraft.util;

public interface RandomSource {
}
