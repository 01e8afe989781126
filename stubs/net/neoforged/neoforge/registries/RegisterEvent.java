// Stand-in of the host (NeoForge 21.1): posted by the host when registry entries are created.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
