// Stand-in of the host (Minecraft 1.21.1): a registry key, compared by identity.
package net.minecraft.resources;

public final class ResourceKey<T> {
}
