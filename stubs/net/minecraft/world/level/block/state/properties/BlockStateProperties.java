// Stand-in of the host (Minecraft 1.21.1): the properties that the mod and the procedures name.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing", List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST));
	public static final Property<Direction.Axis> AXIS = new Property<>("axis", List.of(Direction.Axis.values()));
	public static final Property<Direction.Axis> HORIZONTAL_AXIS = new Property<>("axis", List.of(Direction.Axis.X, Direction.Axis.Z));
}
