// Bukkit server stand-in: loads the plugins named on its command line, then takes the README's actions.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
  private final PrintStream out;
  private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
  private final Map<String, Human> players = new LinkedHashMap<>();
  private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

  public StandInServer(PrintStream out, String... paths) throws Exception {
    this.out = out;
    Bukkit.setServer(this);
    URL[] urls = new URL[paths.length];
    for (int i = 0; i < paths.length; i++) {
      urls[i] = new File(paths[i]).toURI().toURL();
    }
    ClassLoader classes = new URLClassLoader(urls, getClass().getClassLoader());
    for (int i = 0; i < paths.length; i++) {
      URLClassLoader jar = new URLClassLoader(new URL[] {urls[i]}, null);
      Map<String, Object> description = new Yaml().load(jar.findResource("plugin.yml").openStream());
      JavaPlugin plugin = (JavaPlugin) classes.loadClass((String) description.get("main")).newInstance();
      plugin.init(description, new File(new File(paths[i]).getAbsoluteFile().getParentFile(), (String) description.get("name")), jar);
      plugins.put(plugin.getName(), plugin);
    }
    plugins.values().forEach(JavaPlugin::onLoad);
    // Loads and enables plugins in path order; the plugin.yml depend and softdepend entries, which
    // Bukkit uses for ordering, are ignored.
    plugins.values().forEach(plugin -> plugin.setEnabled(true));
  }

  public static void main(String[] args) throws Exception {
    StandInServer server = new StandInServer(System.out, args);
    Scanner in = new Scanner(System.in);
    for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
      server.line(line);
    }
    server.plugins.values().forEach(plugin -> plugin.setEnabled(false));
  }

  public void line(String line) throws Exception {
    String[] words = line.split(" ");
    Human player = players.get(words[0]);
    if (words[0].equals("join")) {
      players.put(words[1], new Human(words[1], Arrays.asList(words).subList(2, words.length)));
      out.println(words[1] + " joined the game");
    } else if (player != null && words[1].equals("click")) {
      player.click(Integer.parseInt(words[2]));
    } else if (player != null && words[1].startsWith("/")) {
      player.performCommand(line.substring(line.indexOf('/') + 1));
    } else {
      dispatch(this, line);
    }
  }

  private void dispatch(CommandSender sender, String line) {
    String[] words = line.split(" ");
    for (JavaPlugin plugin : plugins.values()) {
      // Labels must match exactly, with no aliases; Bukkit lowercases the label first.
      if (plugin.isEnabled() && plugin.getCommand(words[0]) != null) {
        plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return;
      }
    }
    sender.sendMessage("Unknown command. Type \"/help\" for help.");
  }

  public void sendMessage(String message) { out.println(message); }
  public boolean isOp() { return true; }
  public boolean hasPermission(String name) { return true; }
  public String getName() { return "CONSOLE"; }
  public ConsoleCommandSender getConsoleSender() { return this; }
  public PluginManager getPluginManager() { return this; }
  public Collection<? extends Player> getOnlinePlayers() { return players.values(); }
  /**
   * The owner is dropped; Bukkit keeps it as the inventory's holder.
   */
  public Inventory createInventory(InventoryHolder owner, int size, String title) { return new Chest(title, size, InventoryType.CHEST); }
  public Plugin getPlugin(String name) { return plugins.get(name); }
  public void disablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(false); }
  public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

  private static class Chest extends InventoryView implements Inventory {
    private final String title;
    private final List<ItemStack> items;
    private final InventoryType type;

    Chest(String title, int size, InventoryType type) {
      this.title = title;
      this.items = Arrays.asList(new ItemStack[size]);
      this.type = type;
    }

    public String getTitle() { return title; }
    public int getSize() { return items.size(); }
    public ItemStack getItem(int index) { return items.get(index); }
    public void setItem(int index, ItemStack item) { items.set(index, item); }
    public Inventory getTopInventory() { return this; }
    public InventoryType getType() { return type; }

    /**
     * Puts each item in the first empty slot, with no stacking onto like items as Bukkit does.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
      HashMap<Integer, ItemStack> left = new HashMap<>();
      for (int i = 0; i < added.length; i++) {
        if (items.contains(null)) {
          items.set(items.indexOf(null), added[i]);
        } else {
          left.put(i, added[i]);
        }
      }
      return left;
    }
  }

  private class Human implements Player {
    private final String name;
    private final List<String> permissions;
    private final Chest own = new Chest("Crafting", 5, InventoryType.CRAFTING);
    private Chest view = own;

    Human(String name, List<String> permissions) {
      this.name = name;
      this.permissions = permissions;
    }

    public void sendMessage(String message) { out.println("[" + name + "] " + message); }
    public boolean isOp() { return permissions.contains("op"); }
    /**
     * Only listed nodes count, so an op lacks unlisted ones; in Bukkit an unregistered node
     * defaults to true for ops.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }
    public String getName() { return name; }

    public boolean performCommand(String command) {
      // Echoes every call, including calls from a plugin; Bukkit logs this only for commands a
      // player types.
      out.println(name + " issued server command: /" + command);
      dispatch(this, command);
      return true;
    }

    public InventoryView openInventory(Inventory inventory) {
      view = (Chest) inventory;
      out.println(name + " opened \"" + inventory.getTitle() + "\"");
      for (int i = 0; i < inventory.getSize(); i++) {
        ItemStack item = inventory.getItem(i);
        if (item != null) {
          SkullMeta meta = (SkullMeta) item.getItemMeta();
          String owner = meta.getOwner() != null ? " owner=" + meta.getOwner() : "";
          out.println("  " + i + " " + item.getType() + ":" + item.getDurability() + " \"" + meta.getDisplayName() + "\" " + meta.getLore() + owner);
        }
      }
      return view;
    }

    /**
     * Fires no InventoryCloseEvent, unlike Bukkit.
     */
    public void closeInventory() {
      view = own;
      out.println(name + " closed the inventory");
    }

    void click(int slot) throws Exception {
      InventoryClickEvent event = new InventoryClickEvent(view, this, slot);
      for (Map.Entry<Listener, Plugin> listener : listeners.entrySet()) {
        for (Method handler : listener.getKey().getClass().getMethods()) {
          // Runs each matching handler in registration order, ignoring priority and
          // ignoreCancelled.
          if (listener.getValue().isEnabled() && handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0].isInstance(event)) {
            handler.invoke(listener.getKey(), event);
          }
        }
      }
      if (!event.isCancelled() && event.getCurrentItem() != null) {
        event.getInventory().setItem(slot, null);
      }
      out.println(name + " clicked slot " + slot + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
    }
  }
}
