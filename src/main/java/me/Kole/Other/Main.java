/*
 * Bukkit plugin that logs a line when enabled and disabled and runs five player commands.
 * Gammabright gives night vision and drunk gives nausea, to the sender or to a named online
 * player. Dispel clears both effects from the sender, savedata saves player data, and ninja
 * applies a bundle of buffs. One method dispatches every command by matching its name
 * case-insensitively through a chain of independent if blocks.
 */
package me.Kole.Other;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin
{
    public void onEnable()	{
    	getLogger().info("AndiMole Has Been Enabled!");
    }
    
    public void onDisable() {
    	getLogger().info("AndiMole Has Been Disabled!");
    }
    
    /**
     * Only a player sender enters the dispatch; a console sender skips every branch. Inside, zero
     * arguments targets the sender, one argument targets a named player and any other count gets
     * an error message.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args) {
    	if(sender instanceof Player)
    	{
    		Player player = (Player) sender;
    		if(cmd.getName().equalsIgnoreCase("gammabright"))
    		{
    			if(args.length == 0)
    			{
    				// Duration is in ticks: at 20 ticks per second, 9999999 ticks is about 138
    				// hours. Amplifier 1 means level II, since amplifiers count from zero.
    				player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 9999999, 1));
    				player.sendMessage(ChatColor.RED + player.getName() + ChatColor.GOLD +
    						" Has Been Given Light!");
    			} else if (args.length == 1)
    			{
    				boolean playerFound = false;
    				
    				// Scans every online player for an exact, case-insensitive name match. The
    				// first match gets the effect and the break ends the scan, so playerFound is
    				// true only when someone was affected.
    				for(Player playerToGamma : Bukkit.getServer().getOnlinePlayers())
    				{
    					if(playerToGamma.getName().equalsIgnoreCase(args[0]))
    					{
    						player.sendMessage(ChatColor.GREEN + "GammaBright Has Been Given Succesfully to "
    					    + playerToGamma.getName());
    					    playerToGamma.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 9999999, 1));
    					    playerToGamma.sendMessage(ChatColor.GRAY + player.getName() + ChatColor.GOLD + 
    								"  Has Given You Light!");
    					    playerToGamma.sendMessage(ChatColor.GOLD + "To Be Released You Must Do" + ChatColor.RED +
    					    	" /dispel");
    					    playerFound = true;
    					    break;
    					}
    				}
    				// The error is reached only after the loop has checked every online player
    				// without a match.
    				if(!playerFound)
    				{
    				player.sendMessage(ChatColor.RED + "Player You Entered Is Not Found!");
    				}
    			} else
    				{
    					player.sendMessage(ChatColor.RED + "Invalid Arguments!");
    				}
    		}
    		// Uses a separate if rather than an else branch; the command names differ, so at most
    		// one block runs per call.
    		if(cmd.getName().equalsIgnoreCase("drunk"))
    		{
    			if(args.length == 0)
    			{
    				player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 9999999, 1));
    				player.sendMessage(ChatColor.RED + player.getName() + ChatColor.GOLD +
    						" Is Now Drunk!");
    			} else if (args.length == 1)
    			{
    				boolean playerFound = false;
    				
    				// Same lookup as gammabright: an exact case-insensitive name match with a
    				// break on the first hit.
    				for(Player playerToDrunk : Bukkit.getServer().getOnlinePlayers())
    				{
    					if(playerToDrunk.getName().equalsIgnoreCase(args[0]))
    					{
    						player.sendMessage(ChatColor.GREEN + playerToDrunk.getName() + " has been drugged succesfully");
    					    playerToDrunk.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 9999999, 1));
    					    playerToDrunk.sendMessage(ChatColor.GRAY + player.getName() + ChatColor.GOLD + 
    								"  Has Drugged You!");
    					    playerToDrunk.sendMessage(ChatColor.GOLD + "To Be Released You Must Do" + ChatColor.RED +
    					    	" /dispel");
    					    playerFound = true;
    					    break;
    					}
    				}
    				if(!playerFound)
    				{
    				player.sendMessage(ChatColor.RED + "Player You Entered Is Not Found!");
    				}
    			} else
    				{
    					player.sendMessage(ChatColor.RED + "Invalid Arguments!");
    				}
    		}
    		// Ignores arguments and acts only on the sender, so a player affected by someone else
    		// must run it themselves. Removing an effect the player lacks has no visible result.
    		if(cmd.getName().equalsIgnoreCase("dispel"))
    		{
    			player.removePotionEffect(PotionEffectType.CONFUSION);
    			player.removePotionEffect(PotionEffectType.NIGHT_VISION);
    			player.sendMessage(ChatColor.GOLD + "You Are Normal Again");
    		}
    		if(cmd.getName().equalsIgnoreCase("savedata"))
    		{
    			// Saves the data of the players currently online, then confirms to the sender.
    			Bukkit.savePlayers();
    			player.sendMessage(ChatColor.GREEN + "The Save was succesfull");
    		}
    		if(cmd.getName().equalsIgnoreCase("ninja"))
            {

                if(args.length == 0)
                {
                    // 9999 ticks is about 500 seconds, roughly 8 minutes 20 seconds, far shorter
                    // than the other commands. Jump amplifier 10 is level 11 and speed amplifier 5
                    // is level 6.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9999, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 9999, 10));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9999, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 9999, 10));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 9999, 5));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 9999, 2));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 9999, 3));
                    player.sendMessage(ChatColor.GREEN + "You Have Been Given Ninja Like Powers!");
                }else
                if (args.length == 1)
                {
                    // getPlayer returns null when no online player matches the name
                    Player playerToNinja = Bukkit.getServer().getPlayer(args[0]);
                    
                    // Unlike the scans above, getPlayer looks the player up directly and can match
                    // by name prefix, so "Ste" may select a player named "Steve".
                    if(playerToNinja != null)
                    {
                    playerToNinja.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9999, 1));
                    playerToNinja.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 9999, 10));
                    playerToNinja.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 9999, 5));
                    playerToNinja.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 9999, 2));
                    playerToNinja.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 9999, 3));
                    // The empty string keeps the concatenation a String, so the two colour codes
                    // join with the text and do not combine some other way.
                    playerToNinja.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You Have Been Bestowed Ninja Powers!");
                    player.sendMessage(ChatColor.GREEN + "You Have Given " + ChatColor.RED + playerToNinja.getName() + " Ninja Powers!");
                    } else
                    {
                        player.sendMessage(ChatColor.RED + "That Player Is Not Online!");
                    }
                }else
                {
                    player.sendMessage(ChatColor.RED + "Invalid Arguments");
                }

            }
    	}
		// Every path ends here, so the method returns false for every command and every sender.
		return false;
    	
    }
}
