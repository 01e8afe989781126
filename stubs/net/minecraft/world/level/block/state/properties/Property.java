// Stand-in of the host (Minecraft 1.21.1): a named block state property; its first value is the default.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> possibleValues;

	public Property(String name, List<T> possibleValues) {
		this.name = name;
		this.possibleValues = possibleValues;
	}

	public String getName() {
		return name;
	}

	public List<T> getPossibleValues() {
		return possibleValues;
	}
}
