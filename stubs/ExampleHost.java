// The host's part: loads the mod, runs setup, starts a server, sets the gamerule to each argument.
import io.github.ixmenex.tensuraplundercompat.TensuraPlunderCompat;
import io.github.ixmenex.tensuraplundercompat.neoforge.TensuraPlunderCompatNeoForge;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

public class ExampleHost {
    public static void main(String[] args) {
        var modEventBus = BusBuilder.builder().build();
        new TensuraPlunderCompatNeoForge(modEventBus);
        modEventBus.post(new FMLCommonSetupEvent());

        MinecraftServer server = new MinecraftServer();
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        for (String arg : args) {
            server.getGameRules().getRule(TensuraPlunderCompat.PREDATOR_CAN_STEAL_UNIQUE_SKILLS).set(Boolean.parseBoolean(arg), server);
        }
    }
}
