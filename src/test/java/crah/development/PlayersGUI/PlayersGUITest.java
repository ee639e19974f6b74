package crah.development.PlayersGUI;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.junit.jupiter.api.*;
import standin.StandInServer;

class PlayersGUITest {
    private static final Path CONFIG = Paths.get("target/PlayersGUI/config.yml");
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        start("target/classes", "stubs/placeholderapi/target/placeholderapi-stand-in.jar");
    }

    private void start(String... plugins) throws Exception {
        Files.deleteIfExists(CONFIG);
        server = new StandInServer(new PrintStream(console, true, "UTF-8"), plugins);
        run("join Alice", "join Bob op");
    }

    private String run(String... lines) throws Exception {
        console.reset();
        for (String line : lines) {
            server.line(line);
        }
        return console.toString("UTF-8");
    }

    @Test
    void enablesOnlyWithPlaceholderApi() throws Exception {
        assertTrue(Files.exists(CONFIG) && run("Bob /listplayers").contains("Bob opened"));
        start("target/classes");
        assertTrue(run("Bob /listplayers").contains("Unknown command"));
    }

    @Test
    void opGetsHeadPerPlayer() throws Exception {
        String gui = run("Bob /listplayers");
        assertTrue(gui.contains("\"§8Online Players\"\n  0 SKULL_ITEM:3 \"§eAlice\" [§7Player: §fAlice, §7Name: §fAlice] owner=Alice\n  1 SKULL_ITEM:3 \"§eBob\""));
        for (int slot = 45; slot < 54; slot++) {
            assertTrue(gui.contains("  " + slot + " STAINED_GLASS_PANE:7"));
        }
    }

    @Test
    void onlyOpsAndNodeHoldersInGame() throws Exception {
        assertTrue(run("join Carl playersgui.use", "Carl /listplayers").contains("Carl opened"));
        assertTrue(run("Alice /listplayers").contains("[Alice] §cYou do not have permission"));
        assertTrue(run("listplayers").contains("§cThis command need execute in-game."));
    }

    @Test
    void reloadReadsEditedConfig() throws Exception {
        Files.write(CONFIG, "gui-title: Edited".getBytes());
        assertTrue(run("Bob /listplayers reload", "Bob /listplayers").contains("[Bob] §aConfig reloaded!\nBob issued server command: /listplayers\nBob opened \"Edited\""));
        Files.delete(CONFIG);
    }

    @Test
    void clicksOnHeadsRunTheCommandAndAreCancelledOnlyInGui() throws Exception {
        run("Bob /listplayers");
        assertTrue(run("Bob click 50").contains("cancelled"));
        String head = run("Bob click 0");
        assertTrue(head.contains("Bob closed the inventory\nBob issued server command: /tp Alice\n"));
        assertTrue(head.contains("[Bob] §aCommand executed.\nBob clicked slot 0: cancelled"));
        // Alice has no GUI open, so her click lands on her own view and is allowed.
        assertTrue(run("Alice click 0").contains("allowed"));
    }

    @Test
    void pageButtonsShowWhenPlayersFillMoreThanOnePage() throws Exception {
        // P2 to P44 plus Alice and Bob make 45 players, one full page, so no page button shows
        // yet.
        for (int i = 2; i < 45; i++) {
            server.line("join P" + i);
        }
        assertFalse(run("Bob /listplayers").contains("PAPER"));
        String first = run("join P45", "Bob /listplayers");
        assertTrue(first.contains("  45 MAP:0 \"§aPrevious page\"") && first.contains("  53 PAPER:0 \"§aNext page\""));
        // Page two starts with the 46th player, P45.
        assertTrue(run("Bob click 53").contains("  0 SKULL_ITEM:3 \"§eP45\""));
        String alice = "  0 SKULL_ITEM:3 \"§eAlice\"";
        assertTrue(run("Bob /listplayers").contains(alice));
        run("Bob click 53");
        // Cy starts on page one while Bob is on page two.
        assertTrue(run("join Cy op", "Cy /listplayers").contains(alice));
        assertTrue(run("Bob click 45").contains(alice));
    }
}
