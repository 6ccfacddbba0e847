/*
 * Prints a colour-coded block of Java heap figures in megabytes, read from the JVM `Runtime`. A
 * player needs the gc permission to see it. The non-player path returns the block with no check.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import org.bukkit.entity.Player;

public class GC extends ConsolePlayerCommand {

  public GC() {
    super(true);
  }

  @Override
  protected String playerPerformed(Player p, String[] args) {
    // Starts as the no-permission message and is replaced only when the permission check passes,
    // so a player without it never sees the figures.
    String rtrn = GetLanguageMessage.getLanguageMessage("noperm");
    if (p.hasPermission("witherrecast.gc")) {
      rtrn = generalCommandLogic(args);
    }
    return rtrn;
  }

  @Override
  protected String remotePerformed(String[] args) {
    return generalCommandLogic(args);
  }

  @Override
  protected String generalCommandLogic(String[] args) {
    Runtime runtime = Runtime.getRuntime();
    // Used is total minus free, and total free is free plus max minus total, with each term
    // truncated to whole MB before combining. For example, total 512, free 200 and max 1024 gives
    // used 312 and total free 712.
    return String.format(
        "&6.::---------------------------------------------------::."
            + "\n&bUsed memory: &c%d&bMB"
            + "\n&bFree memory: &c%d&bMB"
            + "\n&bAllocated memory: &c%d&bMB"
            + "\n&bMax memory: &c%d&bMB"
            + "\n&bTotal free memory: &c%d&bMB"
            + "\n&6.::---------------------------------------------------::.",
        (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024,
        runtime.freeMemory() / 1024 / 1024,
        runtime.totalMemory() / 1024 / 1024,
        runtime.maxMemory() / 1024 / 1024,
        (runtime.freeMemory() / 1024 / 1024) + (runtime.maxMemory() / 1024 / 1024)
            - (runtime.totalMemory() / 1024 / 1024));
  }
}
