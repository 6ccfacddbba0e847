/*
 * Adds the items listed in the config entry kitlist to a player's inventory. Each entry names a
 * material, optionally followed by "-" and a display name using & colour codes.
 */
package com.telrotix.witherrecast.api.inventory;

import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveFirstLoginKit {
	
	private GiveFirstLoginKit() {}

	/**
	 * <p>Give kit to player</p>
	 * @param p The player to give
	 */
	@SuppressWarnings("unchecked")
	public static void give(Player p) {
		Inventory inv = p.getInventory();
		List<String> ls = (List<String>)GetConfigEntry.getConfigEntry("kitlist");
		
		for(int i = 0; i < ls.size(); i++) {
			// For example, "DIAMOND_SWORD-&bBlade" splits into two parts and gets a coloured name.
			// An entry with no "-" or with several dashes gets no name.
			String[] itemdata = ls.get(i).split("-");
			ItemStack item = new ItemStack(Material.matchMaterial(itemdata[0]));
			if(itemdata.length == 2) {
				ItemMeta itmeta = item.getItemMeta();
				itmeta.setDisplayName(TextColorFormat.format(itemdata[1]));
				item.setItemMeta(itmeta);
			}
			inv.addItem(item);
		}
		
	}
	
}
