// Stand-in for the Bukkit API (not Bukkit's code): a loaded plug-in.
package org.bukkit.plugin;

/**
 * Declares nothing, unlike Bukkit's Plugin interface.
 */
public interface Plugin {
}
