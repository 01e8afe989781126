/*
 * Each test gets a fresh ServerLevel from newLevel, builds its layout through column, chest and
 * place, ticks, and reads chests back through the item-handler capability that count and inventory
 * query. loadMod runs once per class, so the registration and capability events fire a single time
 * for all tests. Cases that loop build a new level per pass, so no chest, chute or scheduled tick
 * carries over.
 */
package net.mcreator.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import java.util.Map;
import net.mcreator.test.block.entity.ChuteBlockEntity;
import net.mcreator.test.init.AutomataModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the mod as the host does, then places chutes between chests and ticks the level. */
class ChuteTest {
	static final BlockPos ABOVE = new BlockPos(0, 2, 0), CHUTE = new BlockPos(0, 1, 0), BELOW = new BlockPos(0, 0, 0);
	// Read by a filtered chute that faces WEST, as one placed by a player looking EAST does.
	static final BlockPos FILTER = new BlockPos(0, 1, 1), REDSTONE = new BlockPos(1, 1, 0);
	ServerLevel level;

	@BeforeAll
	static void loadMod() {
		IEventBus bus = BusBuilder.builder().build();
		new AutomataMod(bus);
		// RegisterEvent must come first: registerCapabilities calls CHUTE.get(), which needs the
		// registered type.
		bus.post(new RegisterEvent());
		bus.post(new RegisterCapabilitiesEvent());
	}

	@BeforeEach
	void newLevel() {
		level = new ServerLevel();
	}

	@Test
	void chuteMovesEachStackFromAboveToBelow() {
		column(AutomataModBlocks.CHUTE, ItemStack.EMPTY, false, ItemStack.EMPTY, new ItemStack(Items.COBBLESTONE, 20), new ItemStack(Items.DIAMOND, 3));
		// Two stacks, two ticks: ABOVE must end with neither item and BELOW with 20 cobblestone
		// and 3 diamonds.
		tick(2);
		assertEquals(List.of(0, 0, 20, 3), List.of(count(ABOVE, Items.COBBLESTONE), count(ABOVE, Items.DIAMOND), count(BELOW, Items.COBBLESTONE), count(BELOW, Items.DIAMOND)));
	}

	@Test
	void filteredChuteMovesOnlyTheFilterItemDown() {
		column(AutomataModBlocks.FILTERED_CHUTE, new ItemStack(Items.DIAMOND), false, new ItemStack(Items.COBBLESTONE, 20), new ItemStack(Items.DIAMOND, 3));
		// Diamond is the filter item, so only the 3 diamonds may leave; the 20 cobblestone must
		// stay in ABOVE.
		tick(3);
		assertEquals(List.of(20, 0, 0, 3), List.of(count(ABOVE, Items.COBBLESTONE), count(ABOVE, Items.DIAMOND), count(BELOW, Items.COBBLESTONE), count(BELOW, Items.DIAMOND)));
	}

	@Test
	void antiGravChuteMovesEachStackUpWhilePowered() {
		column(AutomataModBlocks.ANTI_GRAV_CHUTE, ItemStack.EMPTY, true, new ItemStack(Items.ENDER_PEARL, 16), new ItemStack(Items.DIAMOND, 3));
		// Powered by REDSTONE, items go up: both stacks leave BELOW and all 16 pearls and 3
		// diamonds must be in ABOVE.
		tick(2);
		assertEquals(List.of(16, 3, 0, 0), List.of(count(ABOVE, Items.ENDER_PEARL), count(ABOVE, Items.DIAMOND), count(BELOW, Items.ENDER_PEARL), count(BELOW, Items.DIAMOND)));
	}

	@Test
	void antiGravFilteredChuteMovesOnlyTheFilterItemUpWhilePowered() {
		column(AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE, new ItemStack(Items.ENDER_PEARL), true, new ItemStack(Items.COBBLESTONE, 20), new ItemStack(Items.ENDER_PEARL, 16));
		// Ender pearl as filter: the 16 pearls rise to ABOVE while the 20 cobblestone stay in
		// BELOW.
		tick(3);
		assertEquals(List.of(0, 16, 20, 0), List.of(count(ABOVE, Items.COBBLESTONE), count(ABOVE, Items.ENDER_PEARL), count(BELOW, Items.COBBLESTONE), count(BELOW, Items.ENDER_PEARL)));
	}

	@Test
	void chutesPlacedFromTheirItemsHaveOneSlotAndFilteredOnesFaceThePlayer() {
		List<DeferredBlock<Block>> chutes = List.of(AutomataModBlocks.CHUTE, AutomataModBlocks.FILTERED_CHUTE, AutomataModBlocks.ANTI_GRAV_CHUTE, AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE);
		for (int i = 0; i < chutes.size(); i++) {
			// Spaced 2 apart on x, so the filtered chutes, i 1 and 3, land at x 2 and 6, the spots
			// checked below.
			BlockPos pos = new BlockPos(2 * i, 0, 0);
			place(chutes.get(i), pos, Direction.EAST);
			assertInstanceOf(ChuteBlockEntity.class, level.getBlockEntity(pos));
			assertEquals(1, inventory(pos).getSlots());
		}
		assertEquals(Direction.WEST, level.getBlockState(new BlockPos(2, 0, 0)).getValue(BlockStateProperties.HORIZONTAL_FACING));
		assertEquals(Direction.WEST, level.getBlockState(new BlockPos(6, 0, 0)).getValue(BlockStateProperties.HORIZONTAL_FACING));
	}

	@Test
	void pushFillsOnlyTheRoomLeftInAMatchingSlotAndKeepsTheRest() {
		// item, stack limit, count already in the first slot below, count pulled from above
		for (List<Object> limits : List.of(List.of(Items.COBBLESTONE, 64, 50, 20), List.of(Items.ENDER_PEARL, 16, 10, 16))) {
			level = new ServerLevel();
			Item item = (Item) limits.get(0);
			int limit = (int) limits.get(1), present = (int) limits.get(2), pulled = (int) limits.get(3);
			column(AutomataModBlocks.CHUTE, ItemStack.EMPTY, false, new ItemStack(item, pulled));
			IItemHandler below = inventory(BELOW);
			// Slot 0 of BELOW starts with present items and each other slot full to limit, so slot
			// 0 has the only room.
			for (int slot = 0; slot < below.getSlots(); slot++)
				below.insertItem(slot, new ItemStack(item, slot == 0 ? present : limit), false);
			tick(1);
			assertEquals(limit, below.getStackInSlot(0).getCount(), "stack limit " + limit + ", below");
			// Cobblestone: limit 64, 50 present, 20 pulled leaves room for 14, so slot 0 reaches
			// 64 and the chute keeps 6; ender pearl: 16, 10, 16 leaves room for 6, so the chute
			// keeps 10.
			assertEquals(pulled - (limit - present), inventory(CHUTE).getStackInSlot(0).getCount(), "stack limit " + limit + ", kept");
		}
	}

	@Test
	void nothingMovesWithoutRedstoneOrFilterItem() {
		// chute, filter item, powered
		for (List<Object> setup : List.of(List.of(AutomataModBlocks.ANTI_GRAV_CHUTE, ItemStack.EMPTY, false), List.of(AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE, new ItemStack(Items.DIAMOND), false),
				List.of(AutomataModBlocks.FILTERED_CHUTE, ItemStack.EMPTY, false), List.of(AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE, ItemStack.EMPTY, true))) {
			// Cases: unpowered anti_grav, unpowered anti_grav filtered with a filter, filtered
			// with an empty filter chest, and powered anti_grav filtered with an empty filter
			// chest.
			level = new ServerLevel();
			@SuppressWarnings("unchecked")
			DeferredBlock<Block> chute = (DeferredBlock<Block>) setup.get(0);
			column(chute, (ItemStack) setup.get(1), (boolean) setup.get(2), new ItemStack(Items.DIAMOND, 3));
			tick(3);
			// All 3 diamonds must still be in the source chest, BELOW for anti_grav chutes and
			// ABOVE otherwise, after 3 ticks.
			BlockPos source = upward(chute) ? BELOW : ABOVE;
			assertEquals(3, count(source, Items.DIAMOND), (upward(chute) ? "upward" : "downward") + ", powered " + setup.get(2));
		}
	}

	@Test
	void filterIsReadFromTheSideThatTheFacingNames() {
		// Each facing names the chest one quarter turn counterclockwise of it, seen from above:
		// NORTH gives (-1,1,0), west of the chute, and WEST gives (0,1,1), south of it.
		Map<Direction, BlockPos> sides = Map.of(Direction.NORTH, new BlockPos(-1, 1, 0), Direction.SOUTH, new BlockPos(1, 1, 0), Direction.WEST, new BlockPos(0, 1, 1), Direction.EAST, new BlockPos(0, 1, -1));
		List<Direction> clockwise = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
		for (DeferredBlock<Block> chute : List.of(AutomataModBlocks.FILTERED_CHUTE, AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE)) {
			for (Direction facing : clockwise) {
				level = new ServerLevel();
				// The filter item on the named side, cobblestone on the others; an upward chute
				// has redstone in place of the decoy at its right.
				sides.forEach((side, pos) -> chest(pos, new ItemStack(side == facing ? Items.DIAMOND : Items.COBBLESTONE)));
				if (upward(chute))
					level.setBlock(sides.get(clockwise.get((clockwise.indexOf(facing) + 1) % 4)), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
				chest(upward(chute) ? BELOW : ABOVE, new ItemStack(Items.COBBLESTONE, 20), new ItemStack(Items.DIAMOND, 3));
				chest(upward(chute) ? ABOVE : BELOW);
				// The player looks opposite the wanted facing, which FilteredChuteBlock flips
				// back: facing NORTH means looking SOUTH.
				place(chute, CHUTE, facing.getOpposite());
				tick(3);
				BlockPos target = upward(chute) ? ABOVE : BELOW;
				assertEquals(List.of(3, 0), List.of(count(target, Items.DIAMOND), count(target, Items.COBBLESTONE)), (upward(chute) ? "upward" : "downward") + ", facing " + facing);
			}
		}
	}

	@Test
	void stackedFilteredChutesHandTheFilterItemOn() {
		for (boolean up : List.of(false, true)) {
			level = new ServerLevel();
			// Going up, the diamonds start at y 0 and must reach y 3; going down, the reverse,
			// with the chutes at y 1 and 2 between.
			BlockPos source = new BlockPos(0, up ? 0 : 3, 0), target = new BlockPos(0, up ? 3 : 0, 0);
			chest(source, ItemStack.EMPTY, ItemStack.EMPTY, new ItemStack(Items.DIAMOND, 5));
			chest(target);
			for (int y = 1; y <= 2; y++) {
				// Each chute gets its own diamond filter chest and, going up, its own redstone
				// block beside it.
				chest(new BlockPos(0, y, 1), new ItemStack(Items.DIAMOND));
				if (up)
					level.setBlock(new BlockPos(1, y, 0), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
				place(up ? AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE : AutomataModBlocks.FILTERED_CHUTE, new BlockPos(0, y, 0), Direction.EAST);
			}
			tick(4);
			assertEquals(5, count(target, Items.DIAMOND), up ? "upward" : "downward");
		}
	}

	/** The source chest holding the stacks, an empty target chest, the filter chest, redstone if powered, and the chute. */
	void column(DeferredBlock<Block> chute, ItemStack filter, boolean powered, ItemStack... source) {
		chest(upward(chute) ? BELOW : ABOVE, source);
		chest(upward(chute) ? ABOVE : BELOW);
		// The filter chest is placed even for an EMPTY filter, so that side always holds an
		// inventory.
		chest(FILTER, filter);
		if (powered)
			level.setBlock(REDSTONE, Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		place(chute, CHUTE, Direction.EAST);
	}

	/**
	 * Compares holders by identity, so only the two anti_grav constants count as upward.
	 */
	static boolean upward(DeferredBlock<Block> chute) {
		return chute == AutomataModBlocks.ANTI_GRAV_CHUTE || chute == AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE;
	}

	void chest(BlockPos pos, ItemStack... stacks) {
		level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 3);
		for (int slot = 0; slot < stacks.length; slot++)
			inventory(pos).insertItem(slot, stacks[slot], false);
	}

	/**
	 * Goes through the block's item so getStateForPlacement sees playerLooking, as a player's
	 * placement would.
	 */
	void place(DeferredBlock<Block> chute, BlockPos pos, Direction playerLooking) {
		((BlockItem) chute.get().asItem()).place(new BlockPlaceContext(level, pos, playerLooking));
	}

	IItemHandler inventory(BlockPos pos) {
		return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
	}

	int count(BlockPos pos, Item item) {
		// Sums every slot holding item across the whole inventory; an absent item gives 0.
		int count = 0;
		for (int slot = 0; slot < inventory(pos).getSlots(); slot++)
			if (inventory(pos).getStackInSlot(slot).getItem() == item)
				count += inventory(pos).getStackInSlot(slot).getCount();
		return count;
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}
}
