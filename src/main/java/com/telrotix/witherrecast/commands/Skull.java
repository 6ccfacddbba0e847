/*
 * Gives the sender a player head for the name they pass, once they hold the skull permission and
 * give exactly one argument, by handing the work to AddInventoryHead.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.methods.threads.AddInventoryHead;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Skull extends PlayerCommand {

	@Override
	protected String playerPerformed(String[] args, Player p) {
		String rtrn="";
		if(p.hasPermission("witherrecast.skull")){
			if(args.length==1){
				giveSkull(p, args[0]);
			}else{
				rtrn=GetLanguageMessage.getLanguageMessage("skullusage");
			}
		}else{
			rtrn=GetLanguageMessage.getLanguageMessage("noperm");
		}
		return rtrn;
	}

	/**
	 * AddInventoryHead gets the player, their inventory and the nickname, then start is called;
	 * the command's own reply stays empty on success, so any feedback comes from AddInventoryHead.
	 */
	private void giveSkull(Player p, String nickname) {
		Inventory i=p.getInventory();
        AddInventoryHead aih=new AddInventoryHead(p, i, nickname);
        aih.start();
	}

}
