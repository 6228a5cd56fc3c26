/*
 * Main plugin class: on enable it loads three YAML files (Setting, Messages, ScoreBoard), hooks
 * Vault's economy and chat services, builds its helper objects, registers listeners and one shared
 * command executor, and schedules a repeating scoreboard refresh. Each YAML file follows the same
 * cycle: a File under the data folder created lazily, a reload that reads the disk copy and
 * attaches the jar copy as defaults, a getter that loads on first use, a save that writes back,
 * and a saveDefault that copies the jar resource only when the disk file is absent. It also
 * applies stored nicknames when a player chats.
 */
package com.WeldeMex.HubEssentials;

import com.WeldeMex.Commands.Commands;
import com.WeldeMex.Listener.ChatFormatListener;
import com.WeldeMex.Listener.PlayerJoinListener;
import com.WeldeMex.Listener.PlayerQuitListener;
import com.WeldeMex.Listener.ScoreBoardListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class HubEssentials extends JavaPlugin implements Listener
{
	private static final Logger log = Logger.getLogger("Minecraft");
	public PluginDescriptionFile pdfFile = this.getDescription();

	public FileConfiguration SettingConfig = null;
	public File SettingFile;
	
	public FileConfiguration MessagesConfig = null;
	public File MessagesFile;

	public FileConfiguration ScoreBoardConfig = null;
	public File ScoreBoardFile;
	/**
	 * Static handle to the running instance, assigned in onEnable before any helper is built.
	 */
	public static HubEssentials HubEssentials;
	public Placeholder ph;
	PlayerJoinListener PlayerJoinListener;
	PlayerQuitListener PlayerQuitListener;
	ChatFormatListener ChatFormatListener;
	public PlaceHoldersFile PlaceHoldersFile;
	ScoreBoardListener ScoreBoardListener;
	Commands cmd;
	
	public static Economy econ = null;
	public static Chat chat = null;
	/**
	 * Evaluated when the object is constructed, before onEnable, so Messages.yml is first loaded
	 * here through the lazy getter; '&' colour codes in the Prefix entry become Minecraft colour
	 * codes, e.g. "&a[Hub]" turns green.
	 */
	public String prefix = ChatColor.translateAlternateColorCodes('&', getMessagesFile().getString("Prefix"));
  
	@Override
	public void onEnable()
	{
		// Registers an in-memory default so Enchantments reads as true when config.yml lacks the
		// key; saveDefaultConfig then copies the bundled config.yml only if none exists.
		this.getConfig().addDefault("Enchantments", true);
		this.saveDefaultConfig();
		HubEssentials = this;
		// Each reload runs before its saveDefault, so on a first start nothing is on disk yet and
		// every read falls back to the jar defaults the reload attached.
		this.reloadSettingFile();
		this.saveDefaultSettingFile();
		this.reloadMessagesFile();
		this.saveDefaultMessagesFile();
		this.reloadScoreBoardFile();
		this.saveDefaultScoreBoardFile();
		this.setupEconomy();
		this.setupChat();
	    // Registers this class itself so PlayerNick receives chat events.
	    Bukkit.getServer().getPluginManager().registerEvents(this, this);
	    ph = new Placeholder(this);
	    PlayerJoinListener = new PlayerJoinListener(this);
	    PlayerQuitListener = new PlayerQuitListener(this);
	    ChatFormatListener = new ChatFormatListener(this);
	    cmd = new Commands(this);
	    PlaceHoldersFile = new PlaceHoldersFile(this);
	    ScoreBoardListener = new ScoreBoardListener(this);
	    // The listeners registered here are new instances, not the ones held in the fields above;
	    // the commands all run through cmd, which also gets the chat events that staff chat needs.
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerQuitListener(this), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new ChatFormatListener(this), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new ScoreBoardListener(this), this);
	    Bukkit.getServer().getPluginManager().registerEvents(cmd, this);
	    // All command names share the one executor; each must be declared in plugin.yml, since
	    // getCommand returns null for an undeclared name.
	    getCommand("broadcast").setExecutor(cmd);
	    getCommand("clearchat").setExecutor(cmd);
	    getCommand("chatclear").setExecutor(cmd);
	    getCommand("gamemode").setExecutor(cmd);
	    getCommand("gm").setExecutor(cmd);
	    getCommand("hubessentials").setExecutor(cmd);
	    getCommand("hubessential").setExecutor(cmd);
	    getCommand("nick").setExecutor(cmd);
	    getCommand("pingc").setExecutor(cmd);
	    getCommand("realname").setExecutor(cmd);
	    getCommand("staffchat").setExecutor(cmd);
	    getCommand("placeholder").setExecutor(cmd);
	    getCommand("placeholders").setExecutor(cmd);
	    // Refresh every online player's scoreboard at the configured interval (in ticks)
	    Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
	      public void run()
	      {
	        // Runs on the main thread with no initial delay; the period is read from Distance
	        // once, when the task is scheduled, so Distance 20 refreshes about once a second and
	        // later edits to the key do not change this task. Updates go through the
	        // ScoreBoardListener field.
	        for (Player online : Bukkit.getOnlinePlayers()) {
	          ScoreBoardListener.updateScoreboard(online);
	        }
	      }
	    }
	    , 0L, this.getScoreBoardFile().getInt("Distance"));

	}

	@Override
	public void onDisable()
	{
		// Uses the shared "Minecraft" logger rather than the plugin logger, so the plugin name is
		// added by hand.
		log.info(String.format("[%s] Disabled Plugin Version %s", this.getDescription().getName(), this.getDescription().getVersion()));
	}

	/**
	 * Stores the Vault economy provider in static econ; returns false, leaving econ null, when the
	 * Vault plugin is absent or no Economy service is registered.
	 */
	boolean setupEconomy()
	{
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}
  
    /**
     * Unlike setupEconomy it does not check for the Vault plugin; a missing Chat registration
     * alone returns false and leaves chat null.
     */
    boolean setupChat()
    {
        RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
        if (rsp == null) {
            return false;
        }
        chat = rsp.getProvider();
        return chat != null;
    }
    
	/**
	 * Looks up config.yml under the player's exact name and, if an entry exists, uses it as the
	 * display name with RESET appended so its formatting ends with the name. Fires on the
	 * asynchronous chat thread.
	 */
	@EventHandler
	public void PlayerNick(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		if (this.getConfig().getString(p.getName()) != null)
			p.setDisplayName(this.getConfig().getString(p.getName()) + ChatColor.RESET);
	}

	/**
	 * Loads Setting.yml into SettingConfig, with the jar copy as fallback
	 * defaults for keys missing on disk.
	 */
	public void reloadSettingFile() {
		// The File is created lazily here and in saveDefaultSettingFile, so either may run first.
		if (this.SettingFile == null) {
			this.SettingFile = new File(this.getDataFolder(), "Setting.yml");
		}
		this.SettingConfig = YamlConfiguration.loadConfiguration(this.SettingFile);
		// getResource returns null when the jar has no Setting.yml, and then no defaults are
		// attached.
		InputStream defConfigStream = this.getResource("Setting.yml");
		if (defConfigStream != null) {
			@SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			this.SettingConfig.setDefaults(defConfig);
		}
	}

	/**
	 * Loads Setting.yml on first access, so callers get a config even if no reload has run.
	 */
	public FileConfiguration getSettingFile()
	{
		if (this.SettingConfig == null) {
			this.reloadSettingFile();
		}
		return this.SettingConfig;
	}

	public void saveSettingFile()
	{
		// Does nothing until a reload has set both fields; an IOException is logged as SEVERE, not
		// thrown.
		if ((this.SettingFile == null) || (this.SettingConfig == null)) {
			return;
		}
		try
		{
			this.getSettingFile().save(this.SettingFile);
		}
		catch (IOException ex) {
			this.getLogger().log(Level.SEVERE, "Could not save config " + this.SettingFile, ex);
		}
	}

	public void saveDefaultSettingFile() {
		if (this.SettingFile == null) {
			this.SettingFile = new File(this.getDataFolder(), "Setting.yml");
		}
		// The exists check keeps edits on disk; saveResource with false would also refuse to
		// overwrite.
		if (!this.SettingFile.exists()) {
			this.saveResource("Setting.yml", false);
		}
	}
	
	/**
	 * Same cycle as Setting.yml, for Messages.yml; the prefix initializer may already have loaded
	 * it through getMessagesFile, and onEnable reads it again.
	 */
	public void reloadMessagesFile() {
		if (this.MessagesFile == null) {
			this.MessagesFile = new File(this.getDataFolder(), "Messages.yml");
		}
		this.MessagesConfig = YamlConfiguration.loadConfiguration(this.MessagesFile);
		InputStream defConfigStream = this.getResource("Messages.yml");
		if (defConfigStream != null) {
			@SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			this.MessagesConfig.setDefaults(defConfig);
		}
	}

	public FileConfiguration getMessagesFile()
	{
		if (this.MessagesConfig == null) {
			this.reloadMessagesFile();
		}
		return this.MessagesConfig;
	}

	public void saveMessagesFile()
	{
		if ((this.MessagesFile == null) || (this.MessagesConfig == null)) {
			return;
		}
		try
		{
			this.getMessagesFile().save(this.MessagesFile);
		}
		catch (IOException ex) {
			this.getLogger().log(Level.SEVERE, "Could not save config " + this.MessagesFile, ex);
		}
	}

	public void saveDefaultMessagesFile() {
		if (this.MessagesFile == null) {
			this.MessagesFile = new File(this.getDataFolder(), "Messages.yml");
		}
		if (!this.MessagesFile.exists()) {
			this.saveResource("Messages.yml", false);
		}
	}
	
	/**
	 * Same cycle for ScoreBoard.yml, which supplies the Distance refresh period used in onEnable.
	 */
	public void reloadScoreBoardFile() {
		if (this.ScoreBoardFile == null) {
			this.ScoreBoardFile = new File(this.getDataFolder(), "ScoreBoard.yml");
		}
		this.ScoreBoardConfig = YamlConfiguration.loadConfiguration(this.ScoreBoardFile);
		InputStream defConfigStream = this.getResource("ScoreBoard.yml");
		if (defConfigStream != null) {
			@SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			this.ScoreBoardConfig.setDefaults(defConfig);
		}
	}

	public FileConfiguration getScoreBoardFile()
	{
		if (this.ScoreBoardConfig == null) {
			this.reloadScoreBoardFile();
		}
		return this.ScoreBoardConfig;
	}

	public void saveScoreBoardFile()
	{
		if ((this.ScoreBoardFile == null) || (this.ScoreBoardConfig == null)) {
			return;
		}
		try
		{
			this.getScoreBoardFile().save(this.ScoreBoardFile);
		}
		catch (IOException ex) {
			this.getLogger().log(Level.SEVERE, "Could not save config " + this.ScoreBoardFile, ex);
		}
	}

	public void saveDefaultScoreBoardFile() {
		if (this.ScoreBoardFile == null) {
			this.ScoreBoardFile = new File(this.getDataFolder(), "ScoreBoard.yml");
		}
		if (!this.ScoreBoardFile.exists()) {
			this.saveResource("ScoreBoard.yml", false);
		}
	}
  
}
