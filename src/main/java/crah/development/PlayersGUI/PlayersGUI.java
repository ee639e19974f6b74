/*
 * Plugin entry point. onEnable stores itself and a single InventoryManager in static fields that
 * the command executor and click listener reach through getInstance and getInventoryManager. It
 * then registers that executor and listener, writes the default config if absent, and disables the
 * plugin when PlaceholderAPI is not installed. Both getters return null until onEnable has run.
 */
package crah.development.PlayersGUI;

import crah.development.PlayersGUI.Commands.ListPlayersCMD;
import crah.development.PlayersGUI.Listeners.InventoryChecks;
import crah.development.PlayersGUI.Managers.InventoryManager;
import crah.development.PlayersGUI.Utils.cc;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayersGUI extends JavaPlugin {

    /**
     * Set in onEnable and read statically by the command and listener.
     */
    private static PlayersGUI instance;
    private static InventoryManager inventoryManager;

    @Override
    public void onLoad() {
        // onLoad runs before onEnable, so only console output happens here; the static fields are
        // not yet set.
        sendMessageOnLoad();
    }

    public void onEnable() {
        // Assigned first because the later steps and every handler reach config and the manager
        // through this field.
        instance = this;
        inventoryManager = new InventoryManager();
        sendMessageOnEnable();
        registerCmds();
        registerListeners();
        loadConfig();
        // The dependency is checked by plugin name after registration; when it is missing,
        // disablePlugin stops this plugin, which also triggers onDisable and its banner.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            Bukkit.getConsoleSender().sendMessage(cc.c("&6&lPLACEHOLDER API &a&lDETECTED."));
        } else {
            getLogger().warning("Could not find PlaceholderAPI! This plugin is required.");
            Bukkit.getPluginManager().disablePlugin(this);
        }
    }

    public void onDisable() {
        sendMessageOnDisable();
    }

    public void registerCmds() {
        // getCommand returns null for a command not declared in plugin.yml, so the name here must
        // match that declaration.
        this.getCommand("listplayers").setExecutor(new ListPlayersCMD());
    }

    public void registerListeners() {
        getServer().getPluginManager().registerEvents(new InventoryChecks(), this);
    }

    public void loadConfig() {
        // saveDefaultConfig writes the bundled config.yml only when no file exists, so edits
        // already made on disk are kept; getConfig then loads it.
        saveDefaultConfig();
        getConfig();
    }

    public void sendMessageOnLoad() {
        Bukkit.getConsoleSender().sendMessage(cc.c("&7&m--------------------------------"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&b&lPlayersGUI &7- &ev1.0.0"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&7"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&9&l» &fStatus: &a&lLOADING..."));
        Bukkit.getConsoleSender().sendMessage(cc.c("&9&l» &fAuthor: &6exampledev"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&7&m--------------------------------"));
    }

    public void sendMessageOnEnable() {
        Bukkit.getConsoleSender().sendMessage(cc.c("&7&m--------------------------------"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&b&lPlayersGUI &7- &ev1.0.0"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&7"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&9&l» &fStatus: &a&lENABLED"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&9&l» &fAuthor: &6exampledev"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&7&m--------------------------------"));
    }

    public void sendMessageOnDisable() {
        Bukkit.getConsoleSender().sendMessage(cc.c("&7&m--------------------------------"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&b&lPlayersGUI &7- &ev1.0.0"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&7"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&9&l» &fStatus: &c&lDISABLED"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&9&l» &fAuthor: &6exampledev"));
        Bukkit.getConsoleSender().sendMessage(cc.c("&7&m--------------------------------"));
    }

    /**
     * Returns null before onEnable has run.
     */
    public static PlayersGUI getInstance() {
        return instance;
    }
    public static InventoryManager getInventoryManager() {
        return inventoryManager;
    }
}
