/*
 * Runs on its own thread to give a player a head named after a nickname, then sends the outcome as
 * a language message. The config entry "replaceskullininventory" chooses the mode. When it is
 * false, a new player head is built and added through AddItemToInventory. When it is true, the
 * head held in the main hand is rewritten instead, and nothing changes if no head is held.
 */
package com.telrotix.witherrecast.methods.threads;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.utils.AddItemToInventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class AddInventoryHead extends Thread{
	Inventory i;
	String nickname;
	Player pl;
  public AddInventoryHead(Player pl, Inventory i, String nickname){
    this.i = i;
    this.nickname = nickname;
    this.pl = pl;
  }

  @Override
  public void run(){
    add();
  }

  private synchronized void add(){
    	String rtrn = "";
    if( ! (boolean) GetConfigEntry.getConfigEntry("replaceskullininventory") ){
      ItemStack skull = new ItemStack(Material.PLAYER_HEAD, 1);
      SkullMeta skm = (SkullMeta) skull.getItemMeta();
      skm.setOwner(nickname);
      skm.setDisplayName( TextColorFormat.format("&6" + nickname + "'s Head" ) );
      skull.setItemMeta(skm);
      boolean itemadded = AddItemToInventory.addItemToInventory(pl, skull, nickname);
  	    // A false result from AddItemToInventory is reported as a full inventory.
  	    if( itemadded ){
  	    	rtrn = GetLanguageMessage.getLanguageMessage("skulladded");
  	    }else{
  	    	rtrn = GetLanguageMessage.getLanguageMessage("inventoryfull");
  	    }
    }else{
    	
      ItemStack is = pl.getInventory().getItemInMainHand();
      // Only PLAYER_HEAD qualifies; any other held item leads to "skullininventoryneeded" with the
      // inventory untouched.
      if( is.getType() == Material.PLAYER_HEAD ){
    	SkullMeta skl = (SkullMeta) is.getItemMeta();
        skl.setOwner(nickname);
        skl.setDisplayName( TextColorFormat.format("&6" + nickname + "'s Head" ) );
        is.setItemMeta(skl);
        // Resends the inventory to the client so the changed owner and name show without waiting.
        pl.updateInventory();
	    rtrn = GetLanguageMessage.getLanguageMessage("skulladded");
      }else{
    	  rtrn = GetLanguageMessage.getLanguageMessage("skullininventoryneeded");
      }
    }
    // The message chosen by whichever branch ran goes through TextColorFormat, just as the display
    // name did.
    SendMessage.send(pl, TextColorFormat.format( rtrn) );
  }
}
