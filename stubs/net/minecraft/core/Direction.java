// Stand-in of the host (Minecraft 1.21.1): the six directions and their axes.
package net.minecraft.core;

public enum Direction {
	DOWN(Axis.Y, AxisDirection.NEGATIVE, 0, -1, 0), UP(Axis.Y, AxisDirection.POSITIVE, 0, 1, 0), NORTH(Axis.Z, AxisDirection.NEGATIVE, 0, 0, -1), SOUTH(Axis.Z, AxisDirection.POSITIVE, 0, 0, 1), WEST(
			Axis.X, AxisDirection.NEGATIVE, -1, 0, 0), EAST(Axis.X, AxisDirection.POSITIVE, 1, 0, 0);

	private final Axis axis;
	private final AxisDirection axisDirection;
	/**
	 * Here the steps are package-private fields, read by BlockPos.relative, while Minecraft
	 * exposes them through getStepX, getStepY and getStepZ.
	 */
	final int stepX, stepY, stepZ;

	Direction(Axis axis, AxisDirection axisDirection, int stepX, int stepY, int stepZ) {
		this.axis = axis;
		this.axisDirection = axisDirection;
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public Direction getOpposite() {
		return fromAxisAndDirection(axis, axisDirection == AxisDirection.POSITIVE ? AxisDirection.NEGATIVE : AxisDirection.POSITIVE);
	}

	public static Direction fromAxisAndDirection(Axis axis, AxisDirection axisDirection) {
		for (Direction direction : values())
			if (direction.axis == axis && direction.axisDirection == axisDirection)
				return direction;
		throw new IllegalArgumentException(axis + " " + axisDirection);
	}

	public enum Axis {
		X, Y, Z
	}

	public enum AxisDirection {
		POSITIVE, NEGATIVE
	}
}
