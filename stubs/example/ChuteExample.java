// The host's part, as the stand-in runs it: loads the mod, places the four chutes between chests, ticks, prints the chests.
package example;

import java.util.LinkedHashMap;
import java.util.Map;
import net.mcreator.test.AutomataMod;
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
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ChuteExample {
	static final Map<Item, String> NAMES = Map.of(Items.DIAMOND, "diamond", Items.COBBLESTONE, "cobblestone", Items.ENDER_PEARL, "ender_pearl");
	static final ServerLevel level = new ServerLevel();
	static final Map<String, BlockPos> chests = new LinkedHashMap<>();

	public static void main(String[] args) {
		IEventBus bus = BusBuilder.builder().build();
		new AutomataMod(bus);
		// One RegisterEvent is posted here and it names no registry, while NeoForge posts a
		// RegisterEvent once for each registry and each one names the registry it fills.
		bus.post(new RegisterEvent());
		bus.post(new RegisterCapabilitiesEvent());
		// One column each, chest above and below the chute; filter chests sit at z+1, which a
		// filtered chute placed by a player looking EAST (so facing WEST) reads.
		chest("chute: above", new BlockPos(0, 2, 0), new ItemStack(Items.COBBLESTONE, 20), new ItemStack(Items.DIAMOND, 3));
		chest("chute: below", new BlockPos(0, 0, 0));
		place(AutomataModBlocks.CHUTE.get(), new BlockPos(0, 1, 0));
		chest("filtered_chute: above", new BlockPos(3, 2, 0), new ItemStack(Items.COBBLESTONE, 20), new ItemStack(Items.DIAMOND, 3));
		chest("filtered_chute: below", new BlockPos(3, 0, 0));
		chest("filtered_chute: filter", new BlockPos(3, 1, 1), new ItemStack(Items.DIAMOND));
		place(AutomataModBlocks.FILTERED_CHUTE.get(), new BlockPos(3, 1, 0));
		chest("anti_grav_chute: above", new BlockPos(6, 2, 0));
		chest("anti_grav_chute: below", new BlockPos(6, 0, 0), new ItemStack(Items.ENDER_PEARL, 16), new ItemStack(Items.DIAMOND, 3));
		level.setBlock(new BlockPos(7, 1, 0), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		place(AutomataModBlocks.ANTI_GRAV_CHUTE.get(), new BlockPos(6, 1, 0));
		chest("anti_grav_filtered_chute: above", new BlockPos(9, 2, 0));
		chest("anti_grav_filtered_chute: below", new BlockPos(9, 0, 0), new ItemStack(Items.COBBLESTONE, 20), new ItemStack(Items.ENDER_PEARL, 16));
		chest("anti_grav_filtered_chute: filter", new BlockPos(9, 1, 1), new ItemStack(Items.ENDER_PEARL));
		level.setBlock(new BlockPos(10, 1, 0), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		place(AutomataModBlocks.ANTI_GRAV_FILTERED_CHUTE.get(), new BlockPos(9, 1, 0));
		print("before");
		for (int tick = 0; tick < 5; tick++)
			level.tick();
		print("after 5 ticks");
	}

	static void chest(String name, BlockPos pos, ItemStack... stacks) {
		level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 3);
		IItemHandler inventory = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		for (int slot = 0; slot < stacks.length; slot++)
			inventory.insertItem(slot, stacks[slot], false);
		chests.put(name, pos);
	}

	/**
	 * Places the chute as its item would for a player looking EAST at pos. In Minecraft, a
	 * BlockPlaceContext is built from a player, a hand and a hit result, not from a position and a
	 * direction.
	 */
	static void place(Block chute, BlockPos pos) {
		((BlockItem) chute.asItem()).place(new BlockPlaceContext(level, pos, Direction.EAST));
	}

	static void print(String when) {
		System.out.println(when + ":");
		chests.forEach((name, pos) -> {
			IItemHandler inventory = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			StringBuilder contents = new StringBuilder();
			for (int slot = 0; slot < inventory.getSlots(); slot++)
				if (!inventory.getStackInSlot(slot).isEmpty())
					contents.append(" ").append(inventory.getStackInSlot(slot).getCount()).append(" ").append(NAMES.get(inventory.getStackInSlot(slot).getItem()));
			System.out.println("  " + name + ":" + contents);
		});
	}
}
