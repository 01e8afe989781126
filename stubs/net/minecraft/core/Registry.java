// Stand-in of the host (Minecraft 1.21.1): only names a registry's type in its key.
package net.minecraft.core;

public interface Registry<T> {
}
