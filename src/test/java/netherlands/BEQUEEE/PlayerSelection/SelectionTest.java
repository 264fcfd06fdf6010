/*
 * Drives the PlayerSelection plug-in end to end through the Server class in this document. Each
 * test types console lines into that server and checks the printed lines. Before each test, three
 * players come online and only Alice is made op, so Bob can be selected but cannot use the
 * commands himself. Most tests have Alice select Bob with /slc add, run one action, and look for
 * the effect line that Bob's player object prints.
 */
package netherlands.BEQUEEE.PlayerSelection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/** Each job as an op types it into the stand-in server, which loads the plug-in from the built classes. */
class SelectionTest {
    /**
     * This is only the start of the usage line that Bob gets under the label slc, so the tests
     * check it with startsWith.
     */
    static final String USAGE = "Bob receives: /slc [add|remove";
    /**
     * A fresh folder for each test, so the plug-in's data folder plugins/PlayerSelection and its
     * config.yml start empty.
     */
    @TempDir
    File plugins;
    /**
     * Server.print writes every effect line here; type resets it so that only the output of the
     * lines it types is returned.
     */
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void start() throws Exception {
        // Players are placed at x = 10 * index, so Alice is at (0, 64, 0), Bob at (10, 64, 0) and
        // Carol at (20, 64, 0); the expected teleport and strike locations come from these.
        server = new Server(new PrintStream(printed, true, "UTF-8"), "Alice", "Bob", "Carol");
        // The plug-in is read from the compiled classes folder, its commands are registered and
        // onEnable runs, which writes config.yml into the temporary folder.
        server.getPluginManager().loadPlugin(new File("target/classes"), plugins);
        server.line("op Alice");
    }

    /** Types the lines and returns what they printed. */
    List<String> type(String... lines) throws Exception {
        printed.reset();
        for (String line : lines) {
            server.line(line);
        }
        // \R splits on any line break, whatever separator println uses.
        return Arrays.asList(printed.toString("UTF-8").split("\\R"));
    }

    /** Selects Bob, then types the line as Alice. */
    List<String> onBob(String command) throws Exception {
        // The add reply comes first, at index 0, ahead of the command's own output.
        return type("Alice: /slc add Bob", "Alice: " + command);
    }

    @Test
    void enableRegistersListenerAndCopiesConfigOnlyOnce() throws Exception {
        File config = new File(plugins, "PlayerSelection/config.yml");
        assertTrue(config.isFile());
        Files.write(config.toPath(), "edited".getBytes("UTF-8"));
        printed.reset();
        // This server has no players, and constructing it points Bukkit.getServer at it.
        new Server(new PrintStream(printed, true, "UTF-8")).getPluginManager().loadPlugin(new File("target/classes"), plugins);
        List<String> out = Arrays.asList(printed.toString("UTF-8").split("\\R"));
        assertTrue(out.contains("Listener registered: netherlands.BEQUEEE.PlayerSelection.main"));
        assertTrue(out.contains("[PlayerSelection] has been enabled."));
        assertEquals("edited", new String(Files.readAllBytes(config.toPath()), "UTF-8"));
    }

    @Test
    void disable() throws Exception {
        // stop disables the single loaded plug-in, and the only line it prints is that plug-in's
        // own.
        assertEquals(Arrays.asList("[PlayerSelection] has been disabled."), type("stop"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"selection", "slc"})
    void helpUnderNameAndAlias(String label) throws Exception {
        List<String> out = type("Alice: /" + label);
        assertEquals("Alice receives: \u00A76Selection Commands:", out.get(0));
        assertEquals("Alice receives: \u00A77/selection spawncat", out.get(22));
        // Command.execute puts the typed label into the usage, so the last line shows whichever
        // label was used.
        assertTrue(out.get(23).startsWith("Alice receives: /" + label + " [add|remove"));
        assertEquals(24, out.size());
    }

    @Test
    void notAnOpGetsOnlyTheUsage() throws Exception {
        List<String> out = type("Bob: /slc add Bob", "Bob: /slc heal");
        assertEquals(2, out.size());
        assertTrue(out.get(0).startsWith(USAGE) && out.get(1).startsWith(USAGE));
        assertFalse(type("Alice: /slc heal").contains("Bob health: 20.0"));
    }

    @Test
    void addSelectsUntilRemoveOrClear() throws Exception {
        assertEquals("Alice receives: \u00A7aPlayer Bob is now added to the Selection", onBob("/slc heal").get(0));
        assertTrue(type("Alice: /slc heal").contains("Bob health: 20.0"));
        assertTrue(type("Alice: /slc remove Bob").contains("Alice receives: \u00A77Player Bob is now removed to the Selection"));
        assertFalse(type("Alice: /slc heal").contains("Bob health: 20.0"));
        onBob("/slc clear");
        assertFalse(type("Alice: /slc heal").contains("Bob health: 20.0"));
    }

    @Test
    void banAndKickAndWhoLeftIsUnselected() throws Exception {
        // Dave is not online, and Bob is already gone when he is removed.
        List<String> out = type("Alice: /slc add Bob", "Alice: /slc add Carol", "Alice: /slc ban", "Alice: /slc add Dave",
            "Alice: /slc heal", "Alice: /slc remove Bob");
        // kickPlayer removes the player and fires the quit event before it prints, so the kick
        // line directly follows the ban line.
        assertEquals(out.indexOf("Bob banned: true") + 1, out.indexOf("Bob is kicked: You have been Banned from this server!"));
        assertTrue(out.contains("Carol is kicked: You have been Banned from this server!"));
        // No one left after the kicks, so heal reaches nobody and no step throws.
        assertFalse(out.toString().contains("health") || out.toString().contains("internal error"));
        assertTrue(type("Alice: /slc add Alice", "Alice: /slc kick").contains("Alice is kicked: You have been kicked from this server!"));
    }

    @ParameterizedTest
    @CsvSource(delimiter = '=', value = {
        "tphere=Bob teleported to world(0.0, 64.0, 0.0)", "heal=Bob health: 20.0", "kill=Bob health: 0.0",
        "fire=Bob fire ticks: 50000", "smite=Lightning strikes at world(10.0, 64.0, 0.0)",
        "creative=Bob game mode: CREATIVE", "survival=Bob game mode: SURVIVAL", "adventure=Bob game mode: ADVENTURE",
        "invclear=Bob inventory cleared", "scare=Bob potion effect: SLOW for 25 ticks, amplifier 8",
        "scare=Bob hears GHAST_SCREAM2 at world(10.0, 64.0, 0.0), volume 1.0, pitch 1.0",
        "scare=Bob entity effect: WOLF_SMOKE", "potion speed=Bob potion effect: SPEED for 1000 ticks, amplifier 2",
        "potion invisible=Bob potion effect: INVISIBILITY", "potion jump=Bob potion effect: JUMP",
        "potion blindness=Bob potion effect: BLINDNESS", "potion regen=Bob potion effect: REGENERATION",
        "potion nightvision=Bob potion effect: NIGHT_VISION",
        "message hi all=Bob receives: hi all", "message a b c d e f=Bob receives: a b c d e f",
        "run slc=Bob receives: /slc [add|remove"})
    void actionReachesTheSelectedPlayer(String action, String effect) throws Exception {
        // An action can print several lines, so one matching prefix is enough. tphere moves Bob to
        // Alice's spot (0, 64, 0), and smite strikes at Bob's (10, 64, 0). run slc makes Bob, who
        // is not op, type /slc, so he gets the usage.
        assertTrue(onBob("/slc " + action).stream().anyMatch(line -> line.startsWith(effect)));
    }

    @Test
    void giveHandsOnTheItemInHand() throws Exception {
        // Alice's first stack is her item in hand, and give hands Bob that same 5 x DIAMOND.
        server.line("give Alice DIAMOND 5");
        assertTrue(onBob("/slc give").contains("Bob gets 5 x DIAMOND"));
    }

    @ParameterizedTest
    @CsvSource({"spawndog, Wolf", "spawncat, Ocelot"})
    void spawnsATamedAnimalOwnedByThePlayer(String action, String animal) throws Exception {
        List<String> out = onBob("/slc " + action);
        assertEquals(Arrays.asList(animal + " spawned at world(10.0, 64.0, 0.0)", animal + " tamed: true",
            animal + " owner: Bob"), out.subList(3, 6));
    }

    @Test
    void potionListAndUnknownPotion() throws Exception {
        List<String> out = onBob("/slc potion list");
        assertEquals("Alice receives: \u00A77nightvision", out.get(8));
        assertFalse(type("Alice: /slc potion fly").toString().contains("Bob potion"));
    }

    @Test
    void tooManyWords() throws Exception {
        List<String> out = onBob("/slc message a b c d e f g");
        assertTrue(out.contains("Alice receives: Message is too long!"));
        assertFalse(out.toString().contains("Bob receives"));
        // run slc with six more words gets the red argument error.
        assertTrue(type("Alice: /slc run slc a b c d e f").contains("Alice receives: \u00A7cTOO MANY ARGUMENTS"));
    }
}
