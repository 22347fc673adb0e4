/*
 * Each test writes a config file, runs the example host with optional gamerule values and compares
 * the file text afterwards. AFTER_SETUP is the expected text, with every flag on except
 * predatorCanDevourUnique.
 */
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import com.plunder.tensuraplunder.config.TensuraPlunderConfig;
import org.junit.Test;

public class TensuraPlunderCompatTest {
    private static final Path FILE = Path.of("config", "tensura_plunder.json");
    private static final String AFTER_SETUP = """
            {"greatSageCanCopyUnique":true,"usurperCanCopyUnique":true,"usurperCanRobUnique":true,"gluttonyCanDevourUnique":true,"gourmetCanDevourUnique":true,"predatorCanDevourUnique":false,"greatSageCanCopyResistance":true,"usurperCanCopyResistance":true,"usurperCanRobResistance":true}""";

    private static String start(String config, String... args) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, config);
        // The host runs in this same JVM, so the static config left by an earlier test is cleared
        // first.
        TensuraPlunderConfig.INSTANCE = null;
        ExampleHost.main(args);
        return Files.readString(FILE);
    }

    @Test
    public void setupTurnsPlunderOnAndServerStartCopiesGamerule() throws Exception {
        assertEquals(AFTER_SETUP, start("{\"predatorCanDevourUnique\":true}"));
    }

    @Test
    public void gameruleChangeReachesConfig() throws Exception {
        // Setting the gamerule to true after start flips the only false field, so every flag reads
        // true.
        assertEquals(AFTER_SETUP.replace("false", "true"), start("{}", "true"));
    }

    @Test
    public void setupSavesOnlyWhenSomethingChanged() throws Exception {
        assertEquals(AFTER_SETUP, start("{}"));
        // Gson writes no leading space, so a surviving space shows the file was not rewritten when
        // nothing differed.
        assertEquals(" " + AFTER_SETUP, start(" " + AFTER_SETUP));
    }
}
