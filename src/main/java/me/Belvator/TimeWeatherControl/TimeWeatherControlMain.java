/*
 * Serves as the plugin's entry point. onEnable builds one executor object per time and weather
 * command and binds each to its command name. It then fills the config file with defaults,
 * registers a weather listener and, when the config asks for it, starts a version check in the
 * background. The configuration commands reloadtwc, tweather, tthunder and twc/timeweathercontrol
 * get no executor of their own, so they reach this class's onCommand, which serves console senders
 * without permission checks and players with them. tweather and tthunder read and flip the
 * WeatherD and ThunderD booleans and save the file at once, while the version check hands its
 * announcement back to the main thread through the scheduler.
 */
package me.Belvator.TimeWeatherControl;

import java.net.MalformedURLException;
import java.util.logging.Logger;

import me.Belvator.TimeWeatherControl.TimeCommands.AfternoonCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.DawnCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.DayCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.DuskCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.EarlymorningCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.EveningCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.MiddayCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.MidnightCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.MorningCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.NightCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.NoonCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.SunriseCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.SunsetCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.TimeChecker.CheckTimeCommand;
import me.Belvator.TimeWeatherControl.TimeCommands.TimePlayerSet.SetPlayerTime;
import me.Belvator.TimeWeatherControl.TimeCommands.TimeTickSet.SetTimeTicks;
import me.Belvator.TimeWeatherControl.VersionCheck.VersionChecker;
import me.Belvator.TimeWeatherControl.WeatherCommands.RainCommand;
import me.Belvator.TimeWeatherControl.WeatherCommands.StormCommand;
import me.Belvator.TimeWeatherControl.WeatherCommands.SunnyCommand;
import me.Belvator.TimeWeatherControl.WeatherCommands.ThunderCommand;
import me.Belvator.TimeWeatherControl.WeatherCommands.WeatherListener.WeatherListener;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class declares no event handler methods of its own; the listener registered in onEnable is a
 * separate WeatherListener object.
 */
public class TimeWeatherControlMain extends JavaPlugin implements Listener {
	/**
	 * Writes to the shared logger named "Minecraft", so every message in this class adds the
	 * "[TWC]" prefix itself.
	 */
	public Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Evaluated once as a field initializer, when the plugin object is constructed and before
	 * onEnable copies defaults; a later reloadConfig or /reloadtwc does not change whether the
	 * version check runs.
	 */
	public boolean vcOn = getConfig().getBoolean("CheckForLatestVersion");
	public VersionChecker vm = new VersionChecker();
	/**
	 * Written by the version-check thread; it stays null until that thread assigns it, and also if
	 * getLatestVersion throws before returning.
	 */
	public String latestversion;
	/**
	 * Static handle to the running instance, assigned first thing in onEnable; it is null before
	 * that and is not cleared in onDisable.
	 */
	public static TimeWeatherControlMain plugin;

	/**
	 * Each executor field below is assigned in onEnable from a constructor that receives this
	 * plugin; in this class the fields are read only by the setExecutor calls.
	 */
	private SunnyCommand sunnyCommand;
	private RainCommand rainCommand;
	private StormCommand stormCommand;
	private ThunderCommand thunderCommand;
	private MorningCommand morningCommand;
	private DayCommand dayCommand;
	private MiddayCommand middayCommand;
	private NoonCommand noonCommand;
	private AfternoonCommand afternoonCommand;
	private EveningCommand eveningCommand;
	private SunsetCommand sunsetCommand;
	private DuskCommand duskCommand;
	private NightCommand nightCommand;
	private MidnightCommand midnightCommand;
	private EarlymorningCommand earlymorningCommand;
	private DawnCommand dawnCommand;
	private SunriseCommand sunriseCommand;
	private CheckTimeCommand checktimeCommand;
	private SetTimeTicks settimeTicks;
	private SetPlayerTime setplayerTime;

	/**********************************************************/
	/** This Method handles the Disabling of the Plugin **/
	/**********************************************************/
	@Override
	public void onDisable() {
		logger.info("[TWC] TimeWeatherControl is now saving the Config...");
		getConfig();
		// saveConfig writes the in-memory configuration, including any WeatherD or ThunderD value
		// set by the commands below, back to config.yml on shutdown.
		saveConfig();
		logger.info("[TWC] The Config was successfully saved!");
		logger.info("[TWC] v" + getDescription().getVersion() + " has been Disabled!");
	}
	/*********************************************************/
	/** This Method handles the Enabling of the Plugin **/
	/*********************************************************/
	@Override
	public void onEnable() {
		// Set before anything else in startup so code that reads the static field during the rest
		// of onEnable already sees this instance.
		plugin = this;
		logger.info("[TWC] Retrieving Commands!");
		this.sunnyCommand = new SunnyCommand(this);
		this.rainCommand = new RainCommand(this);
		this.stormCommand = new StormCommand(this);
		this.thunderCommand = new ThunderCommand(this);
		this.morningCommand = new MorningCommand(this);
		this.dayCommand = new DayCommand(this);
		this.middayCommand = new MiddayCommand(this);
		this.noonCommand = new NoonCommand(this);
		this.afternoonCommand = new AfternoonCommand(this);
		this.eveningCommand = new EveningCommand(this);
		this.sunsetCommand = new SunsetCommand(this);
		this.duskCommand = new DuskCommand(this);
		this.nightCommand = new NightCommand(this);
		this.midnightCommand = new MidnightCommand(this);
		this.earlymorningCommand = new EarlymorningCommand(this);
		this.dawnCommand = new DawnCommand(this);
		this.sunriseCommand = new SunriseCommand(this);
		this.checktimeCommand = new CheckTimeCommand(this);
		this.settimeTicks = new SetTimeTicks(this);
		this.setplayerTime = new SetPlayerTime(this);


		// getCommand returns null for a name not declared in plugin.yml, and setExecutor on that
		// null would throw and stop the rest of onEnable, so each name here must stay declared
		// there.
		getCommand("sun").setExecutor(this.sunnyCommand);
		getCommand("rain").setExecutor(this.rainCommand);
		getCommand("storm").setExecutor(this.stormCommand);
		getCommand("thunder").setExecutor(this.thunderCommand);
		getCommand("morning").setExecutor(this.morningCommand);
		getCommand("day").setExecutor(this.dayCommand);
		getCommand("midday").setExecutor(this.middayCommand);
		getCommand("noon").setExecutor(this.noonCommand);
		getCommand("afternoon").setExecutor(this.afternoonCommand);
		getCommand("evening").setExecutor(this.eveningCommand);
		getCommand("sunset").setExecutor(this.sunsetCommand);
		getCommand("dusk").setExecutor(this.duskCommand);
		getCommand("night").setExecutor(this.nightCommand);
		getCommand("midnight").setExecutor(this.midnightCommand);
		getCommand("earlymorning").setExecutor(this.earlymorningCommand);
		getCommand("dawn").setExecutor(this.dawnCommand);
		getCommand("sunrise").setExecutor(this.sunriseCommand);
		// The names here differ from the class names: "time" goes to CheckTimeCommand, "tset" to
		// SetTimeTicks and "p" to SetPlayerTime.
		getCommand("time").setExecutor(this.checktimeCommand);
		getCommand("tset").setExecutor(this.settimeTicks);
		getCommand("p").setExecutor(this.setplayerTime);
		logger.info("[TWC] Retrieved Commmands!");
		// copyDefaults(true) merges the default values bundled with the plugin into the loaded
		// config, and saveConfig writes them out, so a file missing keys gains them on each start
		// while values already set are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
		logger.info("[TWC] Has successfully Updated the Config!");
		// The listener is registered with this plugin as its owner, so the server drops it when
		// the plugin is disabled.
		getServer().getPluginManager().registerEvents(new WeatherListener(), this);
		logger.info("[TWC] Listening for Weather and Thunder Chages");
		logger.info("[TWC] v" + getDescription().getVersion() + " Has been Enabled!");
		// The lookup runs on its own thread so onEnable returns without waiting on the network;
		// when vcOn is false nothing is fetched at all.
		if (this.vcOn) {
			VCThread check = new VCThread(this);
			check.start();
		} else {
			this.logger.info("[TimeWeatherControl] Version checker is disabled!");
		}
	}
	//
	//Version Check classes: the check runs on its own thread, the result is logged from the main thread.
	//
	private class VC implements Runnable {
		/**
		 * Holds the text given at construction; run only writes it to the logger with the [TWC]
		 * prefix.
		 */
		private String message;

		private VC(String message) {
			this.message = message;
		}

		public void run() {
			logger.info("[TWC] " + this.message);
		}
	}

	private class VCThread extends Thread {
		/**
		 * Kept to reach the plugin's scheduler and description from the worker; one thread is
		 * started per onEnable when vcOn is true, and it performs a single check.
		 */
		private TimeWeatherControlMain TWC;

		private VCThread(TimeWeatherControlMain plugin) {
			this.TWC = plugin;
		}

		public void run() {
			try {
				// getLatestVersion may throw MalformedURLException, handled below; the result is
				// stored in the outer field before it is compared.
				latestversion = vm.getLatestVersion();
				// A null result is logged directly from this worker thread, not through the
				// scheduler.
				if (latestversion == null) {
					logger.info("[TWC] Could not find a new Version than " + getDescription().getVersion() + ".");
				} else if (vm.compareVersion(latestversion, this.TWC.getDescription().getVersion())) {
					// Only when compareVersion returns true for the fetched and the installed
					// version is the notice queued, with delay 0L, so it runs on the main thread
					// at the next server tick; a false result logs nothing.
					this.TWC.getServer().getScheduler().scheduleSyncDelayedTask(this.TWC, new VC("New version of TimeWeatherControl available: " + latestversion + ". You have version " + getDescription().getVersion()), 0L);
				}
			} catch (MalformedURLException mue) {
				// Only MalformedURLException is caught, and this message is logged from the worker
				// thread.
				logger.info("[TWC] TWC could not find a newer Version!");
			}
			super.interrupt();
		}
	}
	/***********************************************/
	/** This Method handles the Commands Sent By The Console and The Players **/
	/***********************************************/

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Senders are split by type: console gets plain text and no permission checks, players get
		// colored text and permission checks, and any other sender type matches neither branch and
		// gets no reply.
		if ((sender instanceof ConsoleCommandSender)) {
			// Commands are matched by commandLabel, the alias actually typed, so a plugin.yml
			// alias that differs from these strings reaches onCommand but matches no branch.
			if (commandLabel.equalsIgnoreCase("reloadtwc")) {
				getConfig();
				// reloadConfig rereads config.yml from disk, discarding unsaved in-memory changes,
				// and saveConfig then writes the freshly read values straight back.
				reloadConfig();
				saveConfig();
				sender.sendMessage("[TWC] Reloaded the Config!");
			}
			if (commandLabel.equalsIgnoreCase("tweather")) {
				if (args.length < 0) {
					sender.sendMessage("Too few Arguments!");
					sender.sendMessage("Usage1: /tweather true");
					sender.sendMessage("Usage2: /tweather false");
				}
				// With two or more arguments only this message appears; the blocks for zero and
				// one argument don't match, so the setting is left untouched.
				if (args.length > 1) {
					sender.sendMessage("Too many Arguments!");
					sender.sendMessage("Usage1: /tweather true");
					sender.sendMessage("Usage2: /tweather false");
				}
				// No argument just reports WeatherD from the in-memory config; nothing is changed
				// or saved.
				if (args.length == 0) {
					// getBoolean yields false for a key that is absent and has no default, so a
					// missing WeatherD is reported as False.
					boolean weatherenabled = getConfig().getBoolean("WeatherD");
					if (weatherenabled) {
						sender.sendMessage("Weather is currently set to True.");
					} else if (!weatherenabled) {
						sender.sendMessage("Weather is currently set to False.");
					}
				}
				// true and false are matched ignoring case, and the value is written only when it
				// differs from the current one. Example: with WeatherD false, "/tweather TRUE"
				// sets it to true, saves config.yml and replies "Weather has been set to True!";
				// running it again only replies "already set".
				if (args.length == 1) {
					boolean weatherenabled = getConfig().getBoolean("WeatherD");
					if (args[0].equalsIgnoreCase("true")) {
						if (weatherenabled) {
							sender.sendMessage("Weather is already set to True!");
						} else if (!weatherenabled) {
							// saveConfig writes the whole config to disk right away, so the change
							// does not wait for onDisable.
							getConfig().set("WeatherD", true);
							saveConfig();
							sender.sendMessage("Weather has been set to True!");
						}
					} else if (args[0].equalsIgnoreCase("false")) {
						if (!weatherenabled) {
							sender.sendMessage("Weather is already set to False");
						} else if (weatherenabled) {
							getConfig().set("WeatherD", false);
							saveConfig();
							sender.sendMessage("Weather has been set to False!");
						}
					} else if ((args[0] != "ture") || (args[0] != "false")) {
						sender.sendMessage("Wrong Arguments!");
						sender.sendMessage("You can only use 'false' or 'true'");
						sender.sendMessage("Usage1: /tweather true");
						sender.sendMessage("Usage2: /tweather false");
					}
				}
			}
			// Same flow as tweather, applied to the ThunderD key.
			if (commandLabel.equalsIgnoreCase("tthunder")) {
				if (args.length < 0) {
					sender.sendMessage("Too few Arguments!");
					sender.sendMessage("Usage1: /tthunder true");
					sender.sendMessage("Usage2: /tthunder false");
				}
				if (args.length > 1) {
					sender.sendMessage("Too many Arguments!");
					sender.sendMessage("Usage1: /tthunder true");
					sender.sendMessage("Usage2: /tthunder false");
				}
				if (args.length == 0) {
					boolean thunderenabled = getConfig().getBoolean("ThunderD");
					if (thunderenabled) {
						sender.sendMessage("Thunder is currently set to True.");
					} else if (!thunderenabled) {
						sender.sendMessage("Thunder is currently set to False.");
					}
				}
				if (args.length == 1) {
					boolean thunderenabled = getConfig().getBoolean("ThunderD");
					if (args[0].equalsIgnoreCase("true")) {
						if (thunderenabled) {
							sender.sendMessage("Thunder is already set to True!");
						} else if (!thunderenabled) {
							getConfig().set("ThunderD", true);
							saveConfig();
							sender.sendMessage("Thunder has been set to True!");
						}
					} else if (args[0].equalsIgnoreCase("false")) {
						if (!thunderenabled) {
							sender.sendMessage("Thunder is already set to False");
						} else if (thunderenabled) {
							getConfig().set("ThunderD", false);
							saveConfig();
							sender.sendMessage("Thunder has been set to False!");
						}
					} else if ((args[0] != "ture") || (args[0] != "false")) {
						sender.sendMessage("Wrong Arguments!");
						sender.sendMessage("You can only use 'false' or 'true'");
						sender.sendMessage("Usage1: /tthunder true");
						sender.sendMessage("Usage2: /tthunder false");
					}
				}
			}
			// Both labels give the same output; with no arguments the version, authors list and
			// website come from the plugin description.
			if ((commandLabel.equalsIgnoreCase("timeweathercontrol")) || (commandLabel.equalsIgnoreCase("twc"))) {
				if (args.length <= 0) {
					sender.sendMessage("ModifyMessages");
					sender.sendMessage("Current Version: " + getDescription().getVersion());
					sender.sendMessage("Author: " + getDescription().getAuthors().toString());
					sender.sendMessage("Website: " + getDescription().getWebsite());
				}
				// Exactly one argument that is neither help nor help2 matches no block below and
				// gets no reply.
				if (args.length > 1) {
					sender.sendMessage("Too many Arguments!");
					sender.sendMessage("Usage One: /twc");
					sender.sendMessage("Usage Two: /twc help");
				}
				// help lists the time commands and help2 the weather commands; both pages are
				// fixed text.
				if ((args.length == 1) && (args[0].equalsIgnoreCase("help"))) {
					sender.sendMessage("TimeWeatherControl by " + getDescription().getAuthors() + " Help File");
					sender.sendMessage("TimeCommands:");
					sender.sendMessage("/morning [World] [-l] - Make the Time Morning, -l means Lock");
					sender.sendMessage("/day [World] [-l] - Make the Time Day, -l means Lock");
					sender.sendMessage("/midday [World] [-l]  - Make the Time Midday, -l means Lock");
					sender.sendMessage("/noon [World] [-l]  - Make the Time Noon, -l means Lock");
					sender.sendMessage("/afternoon [World] [-l]  - Make the Time Afternoon, -l means Lock");
					sender.sendMessage("/evening [World] [-l]  - Make the Time Evening, -l means Lock");
					sender.sendMessage("/sunset [World] [-l]  - Make the Time sunset, -l means Lock");
					sender.sendMessage("/dusk [World] [-l]  - Make the Time Dusk, -l means Lock");
					sender.sendMessage("/night [World] [-l]  - Make the Time Night, -l means Lock");
					sender.sendMessage("/midnight [World] [-l]  - Make the Time Midnight, -l means Lock");
					sender.sendMessage("/earlymorning [World] [-l]  - Make the Time Earlymorning, -l means Lock");
					sender.sendMessage("/dawn [World] [-l]  - Make the Time Dawn, -l means Lock");
					sender.sendMessage("/sunrise [World] [-l]  - Make the Time Sunrise, -l means Lock");
					sender.sendMessage("/time [World] [-l]  - Check the Current Time, -l means Lock");
					sender.sendMessage("/tset [World] [Ticks] - Set the time through Ticks");
					sender.sendMessage("/p [Morning|Day|Midday|Noon|AfterNoon etc] - Sets the player Time");
					sender.sendMessage("/current [World] [-l]  - Check the Current Time, -l means Lock");
					sender.sendMessage("Type /twc help2 for Help Page 2 of the Help!");
				} else if ((args.length == 1) && (args[0].equalsIgnoreCase("help2"))) {
					sender.sendMessage("TimeWeatherControl by " + getDescription().getAuthors() + " Help File");
					sender.sendMessage("WeatherCommands (Page 2/2):");
					sender.sendMessage("/sun [World] [Duration] - Make the Weather Sunny");
					sender.sendMessage("/rain [World] [Duration] - Make the Weather Rainy");
					sender.sendMessage("/storm [World] [Duration] - Make the Weather Stormy");
					sender.sendMessage("/thunder [World] [Duration] - Make the Weather Thundering");
				}
			}
		} else if ((sender instanceof Player)) {
			// A player needs TWC.reload, TWC.* or operator status; without one the whole condition
			// fails and the player gets no reply, unlike tweather and tthunder, which answer with
			// a denial. A successful reload is also logged with the player's name.
			if ((commandLabel.equalsIgnoreCase("reloadtwc")) && ((sender.hasPermission("TWC.reload")) || (sender.hasPermission("TWC.*")) || (sender.isOp()))) {
				getConfig();
				reloadConfig();
				saveConfig();
				sender.sendMessage(ChatColor.DARK_PURPLE + "[TWC] " + ChatColor.GRAY + "TWC has reloaded the Config!");
				logger.info("[TWC] Player " + sender.getName() + "has reloaded the Config!");
			}
			if (commandLabel.equalsIgnoreCase("tweather")) {
				// Viewing and changing the flag share this one check (TWC.tweather.change, TWC.*
				// or op), so a player without it can't even read the current value.
				if ((sender.hasPermission("TWC.tweather.change")) || (sender.hasPermission("TWC.*")) || (sender.isOp())) {
					if (args.length < 0) {
						sender.sendMessage(ChatColor.RED + "Too few Arguments!");
						sender.sendMessage(ChatColor.RED + "Usage1: /tweather true");
						sender.sendMessage(ChatColor.RED + "Usage2: /tweather false");
					}
					if (args.length > 1) {
						sender.sendMessage(ChatColor.RED + "Too many Arguments!");
						sender.sendMessage(ChatColor.RED + "Usage1: /tweather true");
						sender.sendMessage(ChatColor.RED + "Usage2: /tweather false");
					}
					if (args.length == 0) {
						boolean weatherenabled = getConfig().getBoolean("WeatherD");
						if (weatherenabled) {
							sender.sendMessage(ChatColor.GREEN + "Weather is currently set to " + ChatColor.GOLD + "True" + ChatColor.GREEN + ".");
						} else if (!weatherenabled) {
							sender.sendMessage(ChatColor.RED + "Weather is currently set to " + ChatColor.GOLD + "False" + ChatColor.RED + ".");
						}
					}
					// Same rules as the console branch; both branches read and write the same
					// WeatherD key, so a change from either side shows on the other.
					if (args.length == 1) {
						boolean weatherenabled = getConfig().getBoolean("WeatherD");
						if (args[0].equalsIgnoreCase("true")) {
							if (weatherenabled) {
								sender.sendMessage(ChatColor.RED + "Weather is already set to True!");
							} else if (!weatherenabled) {
								// Written and saved only when the stored value was false, as in
								// the console branch.
								getConfig().set("WeatherD", true);
								saveConfig();
								sender.sendMessage(ChatColor.GREEN + "Weather has been set to True!");
							}
						} else if (args[0].equalsIgnoreCase("false")) {
							if (!weatherenabled) {
								sender.sendMessage(ChatColor.RED + "Weather is already set to False");
							} else if (weatherenabled) {
								getConfig().set("WeatherD", false);
								saveConfig();
								sender.sendMessage(ChatColor.GREEN + "Weather has been set to False!");
							}
						} else if ((args[0] != "ture") || (args[0] != "false")) {
							sender.sendMessage(ChatColor.RED + "Wrong Arguments!");
							sender.sendMessage(ChatColor.RED + "You can only use 'false' or 'true'");
							sender.sendMessage(ChatColor.RED + "Usage1: /tweather true");
							sender.sendMessage(ChatColor.RED + "Usage2: /tweather false");
						}
					}
				} else
					sender.sendMessage(ChatColor.RED + "Sorry, you do not have Permission for this!");
			}
			// Mirrors the player tweather block, using TWC.tthunder.change and the ThunderD key.
			if (commandLabel.equalsIgnoreCase("tthunder")) {
				if ((sender.hasPermission("TWC.tthunder.change")) || (sender.hasPermission("TWC.*")) || (sender.isOp())) {
					if (args.length < 0) {
						sender.sendMessage(ChatColor.RED + "Too few Arguments!");
						sender.sendMessage(ChatColor.RED + "Usage1: /tthunder true");
						sender.sendMessage(ChatColor.RED + "Usage2: /tthunder false");
					}
					if (args.length > 1) {
						sender.sendMessage(ChatColor.RED + "Too many Arguments!");
						sender.sendMessage(ChatColor.RED + "Usage1: /tthunder true");
						sender.sendMessage(ChatColor.RED + "Usage2: /tthunder false");
					}
					if (args.length == 0) {
						boolean thunderenabled = getConfig().getBoolean("ThunderD");
						if (thunderenabled) {
							sender.sendMessage(ChatColor.GREEN + "Thunder is currently set to " + ChatColor.GOLD + "True" + ChatColor.GREEN + ".");
						} else if (!thunderenabled) {
							sender.sendMessage(ChatColor.RED + "Thunder is currently set to " + ChatColor.GOLD + "False" + ChatColor.RED + ".");
						}
					}
					if (args.length == 1) {
						boolean thunderenabled = getConfig().getBoolean("ThunderD");
						if (args[0].equalsIgnoreCase("true")) {
							if (thunderenabled) {
								sender.sendMessage(ChatColor.RED + "Thunder is already set to True!");
							} else if (!thunderenabled) {
								getConfig().set("ThunderD", true);
								saveConfig();
								sender.sendMessage(ChatColor.GREEN + "Thunder has been set to True!");
							}
						} else if (args[0].equalsIgnoreCase("false")) {
							if (!thunderenabled) {
								sender.sendMessage(ChatColor.RED + "Thunder is already set to False");
							} else if (thunderenabled) {
								getConfig().set("ThunderD", false);
								saveConfig();
								sender.sendMessage(ChatColor.GREEN + "Thunder has been set to False!");
							}
						} else if ((args[0] != "ture") || (args[0] != "false")) {
							sender.sendMessage(ChatColor.RED + "Wrong Arguments!");
							sender.sendMessage(ChatColor.RED + "You can only use 'false' or 'true'");
							sender.sendMessage(ChatColor.RED + "Usage1: /tthunder true");
							sender.sendMessage(ChatColor.RED + "Usage2: /tthunder false");
						}
					}
				} else
					sender.sendMessage(ChatColor.RED + "Sorry, you do not have Permission for this!");
			}
			// Requires TWC.help, TWC.* or op; without it the player gets no reply. The argument
			// handling matches the console branch, with colored output.
			if (((commandLabel.equalsIgnoreCase("timeweathercontrol")) || (commandLabel.equalsIgnoreCase("twc"))) && ((sender.hasPermission("TWC.help")) || (sender.hasPermission("TWC.*")) || (sender.isOp()))) {
				if (args.length <= 0) {
					sender.sendMessage(ChatColor.GRAY + "TimeWeatherControl");
					sender.sendMessage(ChatColor.GRAY + "Current Version: " + ChatColor.GREEN + getDescription().getVersion());
					sender.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.GREEN + getDescription().getAuthors());
					sender.sendMessage(ChatColor.GRAY + "Website: " + ChatColor.GREEN + getDescription().getWebsite());
				}
				if (args.length > 1) {
					sender.sendMessage(ChatColor.RED + "Too many Arguments!");
					sender.sendMessage(ChatColor.RED + "Usage One: /twc");
					sender.sendMessage(ChatColor.RED + "Usage Two: /twc help");
				}
				// Page one covers the time commands, tset and p; a player who types any other
				// single word gets no reply.
				if ((args.length == 1) && (args[0].equalsIgnoreCase("help"))) {
					sender.sendMessage(ChatColor.YELLOW + "TimeWeatherControl by " + ChatColor.GRAY + getDescription().getAuthors() + ChatColor.YELLOW + " Help File");
					sender.sendMessage(ChatColor.DARK_GRAY + "TimeCommands (Page 1/2):");
					sender.sendMessage(ChatColor.WHITE + "/morning " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Morning, -l means Lock");
					sender.sendMessage(ChatColor.WHITE + "/day " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Day");
					sender.sendMessage(ChatColor.WHITE + "/midday " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Midday");
					sender.sendMessage(ChatColor.WHITE + "/noon " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Noon");
					sender.sendMessage(ChatColor.WHITE + "/afternoon " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Afternoon");
					sender.sendMessage(ChatColor.WHITE + "/evening " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Evening");
					sender.sendMessage(ChatColor.WHITE + "/sunset " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time sunset");
					sender.sendMessage(ChatColor.WHITE + "/dusk " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Dusk");
					sender.sendMessage(ChatColor.WHITE + "/night " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Night");
					sender.sendMessage(ChatColor.WHITE + "/midnight " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Midnight");
					sender.sendMessage(ChatColor.WHITE + "/earlymorning " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Earlymorning");
					sender.sendMessage(ChatColor.WHITE + "/dawn " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Dawn");
					sender.sendMessage(ChatColor.WHITE + "/sunrise " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "-l" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Time Sunr");
					sender.sendMessage(ChatColor.WHITE + "/tset " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + " [" + ChatColor.WHITE + "Ticks" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Set the Time through Ticks");
					sender.sendMessage(ChatColor.WHITE + "/p " + ChatColor.GRAY + " [" + ChatColor.WHITE + "Morning|Day|Midday|Noon|AfterNoon etc" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Set the Time through Ticks");
					sender.sendMessage(ChatColor.WHITE + "/current " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Check the Current Time, -l means Lock");
					sender.sendMessage(ChatColor.GOLD + "Type " + ChatColor.WHITE + "/twc help2" + ChatColor.GOLD + " for Help Page 2 of the Help!");
				} else if ((args.length == 1) && (args[0].equalsIgnoreCase("help2"))) {
					// The second page lists only the four weather commands.
					sender.sendMessage(ChatColor.YELLOW + "TimeWeatherControl by " + ChatColor.GRAY + getDescription().getAuthors() + ChatColor.YELLOW + " Help File");
					sender.sendMessage(ChatColor.DARK_GRAY + "WeatherCommands (Page 2/2):");
					sender.sendMessage(ChatColor.WHITE + "/sun " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + ChatColor.GRAY + " [" + ChatColor.WHITE + "Duration" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Weather Sunny");
					sender.sendMessage(ChatColor.WHITE + "/rain " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + ChatColor.GRAY + " [" + ChatColor.WHITE + "Duration" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Weather Rainy");
					sender.sendMessage(ChatColor.WHITE + "/storm " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + ChatColor.GRAY + " [" + ChatColor.WHITE + "Duration" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Weather Stormy");
					sender.sendMessage(ChatColor.WHITE + "/thunder " + ChatColor.GRAY + "[" + ChatColor.WHITE + "World" + ChatColor.GRAY + "]" + ChatColor.GRAY + " [" + ChatColor.WHITE + "Duration" + ChatColor.GRAY + "]" + ChatColor.RED + " -" + ChatColor.YELLOW + " Make the Weather Thundering");
				}
			}
		}
		// Returning true in every case tells Bukkit the command was handled, so it never prints
		// the usage string from plugin.yml, even after an unknown argument or a denied permission.
		return true;
	}
}
