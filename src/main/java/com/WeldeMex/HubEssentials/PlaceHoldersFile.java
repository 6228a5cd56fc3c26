/*
 * Holds Placeholders.yml for the plugin, using the same lazy File, reload-with-jar-defaults,
 * getter, save and saveDefault cycle as the main class's YAML files, with the data folder, jar
 * resource and logger taken from the plugin passed in.
 */
package com.WeldeMex.HubEssentials;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlaceHoldersFile
{
  private final HubEssentials main;
  
  public PlaceHoldersFile(HubEssentials main)
  {
    this.main = main;
  }
  

  public FileConfiguration PlaceholdersConfig = null;
  public File PlaceholdersFile;
  
  /**
   * Reads the disk copy and attaches the bundled Placeholders.yml as defaults when the jar has
   * one, so keys missing on disk still resolve.
   */
  public void reloadPlaceholdersFile() {
    if (this.PlaceholdersFile == null) {
      this.PlaceholdersFile = new File(this.main.getDataFolder(), "Placeholders.yml");
    }
    this.PlaceholdersConfig = YamlConfiguration.loadConfiguration(this.PlaceholdersFile);
    InputStream defConfigStream = this.main.getResource("Placeholders.yml");
    if (defConfigStream != null) {
      @SuppressWarnings("deprecation")
	YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
      this.PlaceholdersConfig.setDefaults(defConfig);
    }
  }
  
  /**
   * Loads on first call, since the constructor reads nothing.
   */
  public FileConfiguration getPlaceholdersFile()
  {
    if (this.PlaceholdersConfig == null) {
      reloadPlaceholdersFile();
    }
    return this.PlaceholdersConfig;
  }
  
  /**
   * Silent no-op until a reload has run; write errors go to the plugin's logger at SEVERE instead
   * of propagating.
   */
  public void savePlaceholdersFile()
  {
    if ((this.PlaceholdersFile == null) || (this.PlaceholdersConfig == null)) {
      return;
    }
    try
    {
      getPlaceholdersFile().save(this.PlaceholdersFile);
    } catch (IOException ex) {
      this.main.getLogger().log(Level.SEVERE, "Could not save config " + this.PlaceholdersFile, ex);
    }
  }
  
  /**
   * Copies the bundled file only if none exists, leaving edits on disk untouched.
   */
  public void saveDefaultPlaceholdersFile() {
    if (this.PlaceholdersFile == null) {
      this.PlaceholdersFile = new File(this.main.getDataFolder(), "Placeholders.yml");
    }
    if (!this.PlaceholdersFile.exists()) {
      this.main.saveResource("Placeholders.yml", false);
    }
  }
}
