/*
 * Gives server operators one command, /selection or /slc, that keeps a set of online players and
 * applies an action to all of them at once. The first argument picks the action through a long
 * chain of nested else-if tests. The add, remove and clear actions edit the set, and every other
 * action loops over its keys. The set is a map keyed by Player, and a quit listener registered in
 * onEnable drops players as they leave. onEnable also writes a default config.yml to the data
 * folder when none exists.
 */
package netherlands.BEQUEEE.PlayerSelection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import net.minecraft.server.v1_6_R1.Block;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Acts as both the plugin and its own event listener, so one instance holds the selection that the
 * command handler reads and the quit handler trims.
 */
public class main extends JavaPlugin implements Listener {

    /**
     * The selected players are the keys; add always stores null as the value, so only keySet is
     * ever read. Adding a player who is already selected overwrites the entry, so no player
     * appears twice.
     */
    public final HashMap<Player, ArrayList<Block>> Selection = new HashMap<Player, ArrayList<Block>>();
    public final HashMap<Player, ArrayList<Block>> Selection2 = new HashMap<Player, ArrayList<Block>>();
    public final HashMap<Player, ArrayList<Block>> Selection3 = new HashMap<Player, ArrayList<Block>>();
    public final HashMap<Player, ArrayList<Block>> Selection4 = new HashMap<Player, ArrayList<Block>>();
    private static final Logger log = Logger.getLogger("Minecraft");
    
    /**
     * Captured when the plugin object is built and used for every name-to-player lookup in
     * onCommand.
     */
    Server server = Bukkit.getServer();
    public void onEnable() {
        // Registering this instance is what lets onPlayerQuit receive events; without it, players
        // who leave would stay in Selection.
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info(" has been enabled.");
        File f = new File(this.getDataFolder(), "config.yml");
        // Copies the bundled config.yml only when the file is missing, so a server owner's edited
        // copy is kept across restarts.
        if (!f.exists()) {
        this.saveResource("config.yml", false);
}
    }

    public void onDisable() {
        getLogger().info(" has been disabled.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        // Both labels lead to the same handler, and only operators get through; anyone else gets
        // no reply.
        if ((commandLabel.equalsIgnoreCase("selection")|| commandLabel.equalsIgnoreCase("slc")) && sender.isOp()) {
            // With no arguments the handler only prints the help list and touches no player.
            if(args.length == 0){
                // List the available subcommands
                sender.sendMessage(ChatColor.GOLD+"Selection Commands:");
                sender.sendMessage(ChatColor.GRAY+"/selection add <Player>");
                sender.sendMessage(ChatColor.GRAY+"/selection remove <Player>");
                sender.sendMessage(ChatColor.GRAY+"/selection clear");
                sender.sendMessage(ChatColor.GRAY+"/selection kick");
                sender.sendMessage(ChatColor.GRAY+"/selection ban");
                sender.sendMessage(ChatColor.GRAY+"/selection tphere");
                sender.sendMessage(ChatColor.GRAY+"/selection heal");
                sender.sendMessage(ChatColor.GRAY+"/selection kill");
                sender.sendMessage(ChatColor.GRAY+"/selection run <Command>");
                sender.sendMessage(ChatColor.GRAY+"/selection give");
                sender.sendMessage(ChatColor.GRAY+"/selection fire");
                sender.sendMessage(ChatColor.GRAY+"/selection smite");
                sender.sendMessage(ChatColor.GRAY+"/selection potion list");
                sender.sendMessage(ChatColor.GRAY+"/selection potion <potion>");
                sender.sendMessage(ChatColor.GRAY+"/selection message <message>");
                sender.sendMessage(ChatColor.GRAY+"/selection creative");
                sender.sendMessage(ChatColor.GRAY+"/selection survival");
                sender.sendMessage(ChatColor.GRAY+"/selection adventure");
                sender.sendMessage(ChatColor.GRAY+"/selection invclear");
                sender.sendMessage(ChatColor.GRAY+"/selection scare");
                sender.sendMessage(ChatColor.GRAY+"/selection spawndog");
                sender.sendMessage(ChatColor.GRAY+"/selection spawncat");
            }else{
            // The length check guards args[1], so "/slc add" alone falls through to the later
            // tests and matches none of them. String.matches tests the whole argument against a
            // pattern, so "add" must be typed exactly.
            if(args[0].matches("add") && args.length > 1){
                // getPlayer gives null for a name with no online player, and such names are turned
                // away here. As a result, Selection never gets a null key.
                if(server.getPlayer(args[1]) == null){
                sender.sendMessage(ChatColor.RED+"Player "+args[1]+" is not online");
                }else{
                Selection.put(server.getPlayer(args[1]), null);
                // The reply prints the name of the player that was found, which can differ from
                // the text typed in args[1].
                sender.sendMessage(ChatColor.GREEN+"Player "+server.getPlayer(args[1]).getName()+" is now added to the Selection");
                }
            }else{
            if(args[0].matches("remove") && args.length > 1){
                // An offline name looks up to null, which matches no key because add never stores
                // one, so the map is left as it was.
                Selection.remove(server.getPlayer(args[1]));
                // Falls back to the typed name when no online player matches, so the reply never
                // dereferences null.
                sender.sendMessage(ChatColor.GRAY+"Player "+(server.getPlayer(args[1]) == null ? args[1] : server.getPlayer(args[1]).getName())+" is now removed to the Selection");
            }else{
            if(args[0].matches("clear")){
                Selection.clear();
                sender.sendMessage(ChatColor.GRAY+"All players removed from the Selection");
            }else{
            if(args[0].matches("kick")){
                sender.sendMessage("Selected Players have been kicked");
                    // Kicking a player fires a quit, and onPlayerQuit then removes that player
                    // from Selection. Looping over a copy of the keys keeps those removals from
                    // changing the set being iterated.
                    for(Player p : new ArrayList<Player>(Selection.keySet())){
                    p.kickPlayer("You have been kicked from this server!");
                    }
            }else{
            if(args[0].matches("invclear")){
                sender.sendMessage("Selected Players' inventory is cleared");
                    // The loops from here on iterate Selection directly, because none of their
                    // actions makes a player quit.
                    for(Player p : Selection.keySet()){
                    p.getInventory().clear();
                    }
            }else{
             if(args[0].matches("creative")){
                sender.sendMessage("Selected Players' gamemode were set to creative");
                    for(Player p : Selection.keySet()){
                    p.setGameMode(GameMode.CREATIVE);
                    }
            }else{
            if(args[0].matches("scare")){
                sender.sendMessage("Scared the Selected Players");
                    for(Player p : Selection.keySet()){
                    // Slowness lasts 25 ticks, which is 1.25 seconds at 20 ticks per second.
                    // Amplifier 8 is effect level 9.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,25,8));
                    p.playSound(p.getLocation(), Sound.GHAST_SCREAM2, 1, 1);
                    p.playEffect(EntityEffect.WOLF_SMOKE);
                    }
            }else{
            if(args[0].matches("spawndog")){
                sender.sendMessage("Spawned a tamed wolf for Selected Players");
                    for(Player p : Selection.keySet()){
                    // The spawned entity is cast to Wolf so it can be tamed and given an owner,
                    // which makes it follow that player.
                    Wolf wolf = ((Wolf)p.getWorld().spawnEntity(p.getLocation(), EntityType.WOLF));
                    wolf.setTamed(true);
                    wolf.setOwner(p);
                    }
            }else{
            if(args[0].matches("spawncat")){
                sender.sendMessage("Spawned a tamed cat for Selected Players");
                    for(Player p : Selection.keySet()){
                    Ocelot cat = ((Ocelot)p.getWorld().spawnEntity(p.getLocation(), EntityType.OCELOT));
                    cat.setTamed(true);
                    cat.setOwner(p);
                    }
            }else{
            if(args[0].matches("survival")){
                sender.sendMessage("Selected Players' gamemode were set to survival");
                    for(Player p : Selection.keySet()){
                    p.setGameMode(GameMode.SURVIVAL);
                    }
            }else{
            if(args[0].matches("adventure")){
                sender.sendMessage("Selected Players' gamemode were set to adventure");
                    for(Player p : Selection.keySet()){
                    p.setGameMode(GameMode.ADVENTURE);
                    }
            }else{
            if(args[0].matches("ban")){
                sender.sendMessage("Selected Players have been Banned");
                    // Same copy as in kick: setBanned followed by kickPlayer ends in a quit, and
                    // that quit removes the player from Selection.
                    for(Player p : new ArrayList<Player>(Selection.keySet())){
                    p.setBanned(true);
                    p.kickPlayer("You have been Banned from this server!");
                }
            }else{
            if(args[0].matches("tphere")){
                sender.sendMessage("Selected Players have been teleported");
                    for(Player p : Selection.keySet()){
                    // Moves every selected player to the sender's current location; the cast
                    // assumes the sender is a player.
                    p.teleport(((Player) sender).getLocation());
                }
            }else{
            if(args[0].matches("fire")){
                sender.sendMessage("Selected Players have been on fire");
                    for(Player p : Selection.keySet()){
                    // 50000 ticks of burning is 2500 seconds at 20 ticks per second.
                    p.setFireTicks(50000);
                }
            }else{
            if(args[0].matches("smite")){
                sender.sendMessage("Selected Players have been smited");
                    for(Player p : Selection.keySet()){
                    p.getWorld().strikeLightning(p.getLocation());
                }
            }else{
            if(args[0].matches("heal")){
                sender.sendMessage("Selected Players have been healed");
                    for(Player p : Selection.keySet()){
                    // 20 is twenty half-hearts, the full bar for the default maximum health.
                    p.setHealth(20);
                    }
            }else{
            if(args[0].matches("kill")){
                sender.sendMessage("Selected Players have been killed");
                    for(Player p : Selection.keySet()){
                    p.setHealth(0);
                    }
            }else{
            if(args[0].matches("give")){
                sender.sendMessage("Gifted your hand item to the Selected Players");
                    for(Player p : Selection.keySet()){
                    // Reads the sender's held stack on each pass and adds it to the player's
                    // inventory, without taking it from the sender.
                    ItemStack hand = ((Player) sender).getEquipment().getItemInHand();
                    p.getInventory().addItem(hand);
                    }
            }else{
            // The words after "message" are joined with single spaces, for at most six words. For
            // example, "/slc message hi all" gives args of length 3, and each player gets "hi
            // all".
            if(args[0].matches("message")){
                 // The length test sits inside the loop, so the sender gets one confirmation or
                 // error per selected player. With an empty Selection, nothing is sent at all. A
                 // bare "message" with no words matches no branch.
                 for(Player p : Selection.keySet()){
                     if(args.length == 2) {
                        p.sendMessage(args[1]);
                        sender.sendMessage("Message sent to Selected Players");
                    }else if(args.length == 3) {
                        p.sendMessage(args[1] + " " + args[2]);
                        sender.sendMessage("Message sent to Selected Players");
                    }else if(args.length == 4) {
                        p.sendMessage(args[1] + " " + args[2] + " " + args[3]);
                        sender.sendMessage("Message sent to Selected Players");
                    }else if(args.length == 5) {
                        p.sendMessage(args[1] + " " + args[2] + " " + args[3] + " " + args[4]);
                        sender.sendMessage("Message sent to Selected Players");
                    }else if(args.length == 6) {
                        p.sendMessage(args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5]);
                        sender.sendMessage("Message sent to Selected Players");
                    }else if(args.length == 7) {
                        p.sendMessage(args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6]);
                        sender.sendMessage("Message sent to Selected Players");
                    }else if(args.length > 7) {
                        sender.sendMessage("Message is too long!");
                    }
                 }
            }else{
             // Every named potion lasts 1000 ticks, which is 50 seconds, at amplifier 2, which is
             // level III. A name not listed here is ignored.
             if(args[0].matches("potion") && args.length > 1){
                 for(Player p : Selection.keySet()){
                    if(args[1].matches("speed")){
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,1000,2));
                    sender.sendMessage("Applied Potion to selected players");
                    }else if(args[1].matches("invisible")){
                    p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,1000,2));
                    sender.sendMessage("Applied Potion to selected players");
                    }else if(args[1].matches("jump")){
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,1000,2));
                    sender.sendMessage("Applied Potion to selected players");
                    }else if(args[1].matches("blindness")){
                    p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,1000,2));
                    sender.sendMessage("Applied Potion to selected players");
                    }else if(args[1].matches("regen")){
                    p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,1000,2));
                    sender.sendMessage("Applied Potion to selected players");
                    }else if(args[1].matches("nightvision")){
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,1000,2));
                    sender.sendMessage("Applied Potion to selected players");
                    }else if(args[1].matches("list")){
                    sender.sendMessage(ChatColor.GREEN+"Potion Effects:");
                    sender.sendMessage(ChatColor.GRAY+"speed");
                    sender.sendMessage(ChatColor.GRAY+"invisible");
                    sender.sendMessage(ChatColor.GRAY+"jump");
                    sender.sendMessage(ChatColor.GRAY+"blindness");
                    sender.sendMessage(ChatColor.GRAY+"regen");
                    sender.sendMessage(ChatColor.GRAY+"nightvision");
                    }
                }
            }else{
            // The words are joined like message and run by each player as their own command,
            // without a leading slash. For example, "/slc run spawn" makes each player run
            // "spawn". Up to six words are supported.
            if(args[0].matches("run")){
                 for(Player p : Selection.keySet()){
                     if(args.length == 2) {
                        p.performCommand(args[1]);
                        sender.sendMessage("Selected Players have runned your command");
                    }else if(args.length == 3) {
                        p.performCommand(args[1] + " " + args[2]);
                        sender.sendMessage("Selected Players have runned your command");
                    }else if(args.length == 4) {
                        p.performCommand(args[1] + " " + args[2] + " " + args[3]);
                        sender.sendMessage("Selected Players have runned your command");
                    }else if(args.length == 5) {
                        p.performCommand(args[1] + " " + args[2] + " " + args[3] + " " + args[4]);
                        sender.sendMessage("Selected Players have runned your command");
                    }else if(args.length == 6) {
                        p.performCommand(args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5]);
                        sender.sendMessage("Selected Players have runned your command");
                    }else if(args.length == 7) {
                        p.performCommand(args[1] + " " + args[2] + " " + args[3] + " " + args[4] + " " + args[5] + " " + args[6]);
                        sender.sendMessage("Selected Players have runned your command");
                    }else if(args.length > 7) {
                        sender.sendMessage(ChatColor.RED+"TOO MANY ARGUMENTS");
                    }
                 }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            
            
        }
        // Every branch reaches this line, so the handler returns false whichever action ran.
        return false;
    }

    // A player who quits, or is kicked or banned, leaves the Selection.
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Also reached after kick and ban, which is why those loops iterate a copy of the keys.
        Selection.remove(event.getPlayer());
    }

}
