/*
 * Each test drives the plug-in's player, item, chat and server commands through console lines and
 * checks three things: the reply a player got, through say or last; the changed player or item
 * state; or the console text, through console. steve() starts a fresh server with Steve online as
 * an op, and join adds further players. Expected texts come from lang, so they follow the language
 * file rather than fixed English. A start(...) inside a test restarts the server, so players must
 * be joined again and earlier player objects no longer count. Commands whose reply comes from the
 * plug-in's own threads are polled with await.
 */
package com.telrotix.witherrecast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/** The commands that act on players, items, the chat and the server. */
class CommandsTest extends PluginTest {

    @Test // C1 /witherrecast: the about text; without the version under hidewrversion; a command block's to the console
    void c1About() throws Exception {
        steve();
        assertTrue(say("Steve /witherrecast").contains("WitherRecast 1.0.0"));
        // A command block at 1 2 3 answers to the console, so the about text is looked for in the
        // console output.
        assertTrue(console("block 1 2 3 /witherrecast").contains("WitherRecast 1.0.0"));
        // Rewrites config.yml and restarts, which drops Steve, so he joins again before the check.
        start("hidewrversion: true");
        join("Steve", false);
        assertFalse(say("Steve /witherrecast").contains("1.0.0"));
    }

    @Test // C4 /gamemode 0-3|NAME [player]
    void c4Gamemode() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        // The reply is gmchanged, one space, then the mode's name, so the number 1 is checked as
        // creative.
        assertEquals(lang("gmchanged") + " " + lang("creative"), say("Steve /gamemode 1"));
        assertEquals(GameMode.CREATIVE, steve.getGameMode());
        assertEquals(lang("othergm", "Alex"), say("Steve /gamemode spectator Alex"));
        assertEquals(GameMode.SPECTATOR, alex.getGameMode());
    }

    @Test // C5 /food, /feed [player]
    void c5Food() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        // Starting both players at 3 makes the later checks show that the command raised the food
        // level rather than left it unchanged.
        steve.setFoodLevel(3);
        alex.setFoodLevel(3);
        assertEquals(lang("feed"), say("Steve /food"));
        assertTrue(steve.getFoodLevel() >= 20);
        assertEquals(lang("otherfeed", "Alex"), say("Steve /feed Alex"));
        assertTrue(alex.getFoodLevel() >= 20);
    }

    @Test // C6 /heal [player]
    void c6Heal() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        steve.setHealth(4);
        alex.setHealth(4);
        assertEquals(lang("heal"), say("Steve /heal"));
        assertEquals(lang("otherheal", "Alex"), say("Steve /heal Alex"));
        // Both players start at 4, and health cannot exceed the default maximum of 20. A sum of
        // 40.0 therefore holds only when both were healed.
        assertEquals(40.0, steve.getHealth() + alex.getHealth());
    }

    @Test // C7 /suicide
    void c7Suicide() throws Exception {
        StandInPlayer steve = steve();
        assertEquals(lang("suicided"), say("Steve /suicide"));
        // deathinfo comes from the death handling after the suicided reply, so it is searched in
        // everything Steve received rather than in the last message.
        assertTrue(steve.received().contains(lang("deathinfo")));
    }

    @Test // C8 /hat [player]
    void c8Hat() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        steve.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_HELMET));
        steve.getInventory().setHelmet(new ItemStack(Material.DIRT));
        // The held diamond helmet and the worn dirt swap places.
        assertEquals(lang("hat"), say("Steve /hat"));
        assertEquals(Material.DIAMOND_HELMET, steve.getInventory().getHelmet().getType());
        assertEquals(Material.DIRT, steve.getInventory().getItemInMainHand().getType());
        assertEquals(lang("otherhat", "Alex"), say("Steve /hat Alex"));
        // Alex never got a helmet; the bread he holds from the first-join kit is what moves to his
        // head.
        assertEquals(Material.BREAD, alex.getInventory().getHelmet().getType());
    }

    @Test // C10 /fly [player]
    void c10Fly() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        assertEquals(lang("flyenabled"), say("Steve /fly"));
        assertTrue(steve.getAllowFlight());
        // A second /fly without arguments turns flying off again.
        assertEquals(lang("flydisabled"), say("Steve /fly"));
        assertEquals(lang("otherfly", "Alex"), say("Steve /fly Alex"));
        assertTrue(alex.getAllowFlight());
    }

    @Test // C21 /clearchat [player]
    void c21ClearChat() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        assertEquals(lang("genchatcleared"), say("Steve /clearchat"));
        assertEquals(lang("chatc"), last("Alex"));
        int before = steve.received().size();
        // Clearing only Alex adds exactly one line for Steve, the reply, which shows Steve's own
        // chat is left alone.
        assertEquals(lang("playercleared", "Alex"), say("Steve /clearchat Alex"));
        assertEquals(before + 1, steve.received().size());
        assertEquals(lang("chatc"), last("Alex"));
        // Counts the one-space lines Alex received across both clears together.
        assertEquals(200, alex.received().stream().filter(" "::equals).count());
    }

    @Test // C22 /skull NAME: a head added beside other items; inventoryfull; replaceskullininventory
    void c22Skull() throws Exception {
        StandInPlayer steve = steve();
        // The skull reply comes from the plug-in's own thread, so the line is only run and the
        // reply is awaited.
        run("Steve /skull Notch");
        await(() -> lang("skulladded").equals(last("Steve")));
        // Slots 0 and 1 hold the kit's bread and sword, so the first free slot, 2, gets the head.
        assertEquals("Notch", ((SkullMeta) steve.getInventory().getStorageContents()[2].getItemMeta()).getOwner());

        // Fills slots 3 to 35, 33 swords, leaving none of the 36 storage slots free for the next
        // head.
        for (int i = 3; i < 36; i++) {
            steve.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
        }
        run("Steve /skull Herobrine");
        await(() -> lang("inventoryfull").equals(last("Steve")));

        // With this option the command replaces a head held in the main hand instead of adding
        // one.
        start("replaceskullininventory: true");
        steve = join("Steve", true);
        run("Steve /skull Notch");
        // Nothing is held yet, so the command refuses.
        await(() -> lang("skullininventoryneeded").equals(last("Steve")));
        steve.getInventory().setItemInMainHand(new ItemStack(Material.PLAYER_HEAD));
        run("Steve /skull Notch");
        StandInPlayer held = steve;
        await(() -> lang("skulladded").equals(last("Steve")));
        assertEquals("Notch", ((SkullMeta) held.getInventory().getItemInMainHand().getItemMeta()).getOwner());
    }

    @Test // C23 /stop WORDS
    void c23Stop() throws Exception {
        steve();
        // The words after /stop follow "The server is stopping: " in the kick reason each online
        // player gets.
        String out = console("/stop back soon");
        assertTrue(out.contains("Steve is kicked: The server is stopping: back soon"), out);
        assertTrue(server.isStopped());
        assertNull(player("Steve"));
    }

    @Test // C26 /repair
    void c26Repair() throws Exception {
        StandInPlayer steve = steve();
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        Damageable meta = (Damageable) sword.getItemMeta();
        // Damage 300 on a diamond sword; /repair must bring it to 0.
        meta.setDamage(300);
        sword.setItemMeta(meta);
        steve.getInventory().setItemInMainHand(sword);
        assertEquals(lang("repaired"), say("Steve /repair"));
        assertEquals(0, ((Damageable) steve.getInventory().getItemInMainHand().getItemMeta()).getDamage());
    }

    @Test // C27 /inventory PLAYER
    void c27Inventory() throws Exception {
        steve();
        join("Alex", false);
        String out = console("Steve /inventory Alex");
        // The test server prints the opened inventory; Alex's begins with his first-join kit.
        assertTrue(out.contains("Steve opens Alex's inventory: [BREAD x1, IRON_SWORD x1"), out);
        assertEquals(lang("invopen", "Alex"), last("Steve"));
    }

    @Test // C28 /enderchest, /ec [player]
    void c28EnderChest() throws Exception {
        steve();
        join("Alex", false);
        assertTrue(console("Steve /ec").contains("Steve opens the own ender chest"));
        // Naming another player opens that player's ender chest as a plain inventory, and the
        // sender then gets enderopen.
        assertTrue(console("Steve /enderchest Alex").contains("Steve opens an inventory"));
        assertEquals(lang("enderopen", "Alex"), last("Steve"));
        run("op Alex witherrecast.enderchest");
        // Given witherrecast.enderchest through this line, Alex is still refused another player's
        // ender chest.
        assertEquals(lang("noperm"), say("Alex /ec Steve"));
    }

    @Test // C29 /rename WORDS
    void c29Rename() throws Exception {
        StandInPlayer steve = steve();
        assertEquals(lang("renamed"), say("Steve /rename &cMy Bread"));
        // The & colour code becomes the section-sign code in the item's display name.
        assertEquals("\u00A7cMy Bread", steve.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
    }

    @Test // C30 /flyspeed [SPEED] | PLAYER [SPEED]
    void c30FlySpeed() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        assertEquals(lang("setflyspeed"), say("Steve /flyspeed 0.5"));
        assertEquals(0.5f, steve.getFlySpeed());
        // Without a speed the fly speed goes back to 0.1.
        assertEquals(lang("defaultflyspeed"), say("Steve /flyspeed"));
        assertEquals(0.1f, steve.getFlySpeed());
        assertEquals(lang("otherflyspeed", "Alex"), say("Steve /flyspeed Alex 0.3"));
        assertEquals(0.3f, alex.getFlySpeed());
    }

    @Test // C31 /walkspeed [SPEED] | PLAYER [SPEED]
    void c31WalkSpeed() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        assertEquals(lang("setwalkspeed"), say("Steve /walkspeed 0.6"));
        assertEquals(0.6f, steve.getWalkSpeed());
        assertEquals(lang("defaultwalkspeed"), say("Steve /walkspeed"));
        // Naming a player without a speed resets that player's walk speed to 0.2.
        assertEquals(lang("otherdefaultwalkspeed", "Alex"), say("Steve /walkspeed Alex"));
        assertEquals(0.2f, alex.getWalkSpeed());
    }

    @Test // C32 /announce WORDS
    void c32Announce() throws Exception {
        steve();
        join("Alex", false);
        String out = console("Steve /announce hello all");
        // The trailing space shows each word is followed by one space.
        assertEquals("[Server] hello all ", last("Alex"));
        // The announcement also plays the level-up sound to each player, which the console logs.
        assertTrue(out.contains("Alex hears ENTITY_PLAYER_LEVELUP"));
        assertEquals(lang("announcesent"), last("Steve"));
    }

    @Test // C33 /liteannounce WORDS
    void c33LiteAnnounce() throws Exception {
        steve();
        join("Alex", false);
        assertEquals(lang("announcesent"), say("Steve /liteannounce &ahi all"));
        // Unlike /announce there is no prefix; what Alex reads begins with a space and keeps no
        // colour code.
        assertEquals(" hi all", last("Alex"));
    }

    @Test // C34 /flogin NAME, /fakelogin
    void c34Flogin() throws Exception {
        steve();
        join("Alex", false);
        assertEquals(lang("fakeloginmes"), say("Steve /fakelogin Bob"));
        // Others get the normal join message for a name no player has.
        assertEquals(lang("joinmessage", "Bob"), last("Alex"));
    }

    @Test // C35 /flogout NAME, /fakelogout
    void c35Flogout() throws Exception {
        steve();
        join("Alex", false);
        assertEquals(lang("fakelogoutmes"), say("Steve /flogout Bob"));
        assertEquals(lang("leavemessage", "Bob"), last("Alex"));
    }

    @Test // C36 /vanish [player]
    void c36Vanish() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        assertEquals(lang("vanish", "Steve"), say("Steve /vanish"));
        // Vanishing hides Steve from Alex and sends Alex a leave message, as if Steve had quit.
        assertFalse(alex.canSee(steve));
        assertEquals(lang("leavemessage", "Steve"), last("Alex"));
        assertEquals(lang("novanish", "Steve"), say("Steve /vanish"));
        assertTrue(alex.canSee(steve));
        // Unvanishing shows Steve again with a join message.
        assertEquals(lang("joinmessage", "Steve"), last("Alex"));
        assertEquals(lang("vanish", "Alex"), say("Steve /vanish Alex"));
        assertFalse(steve.canSee(alex));
    }

    @Test // C37 /sudo PLAYER /COMMAND | PLAYER TEXT | c COMMAND
    void c37Sudo() throws Exception {
        steve();
        join("Alex", false);
        // A leading slash makes Alex run the command himself; Alex is not an op, so he gets
        // noperm.
        run("Steve /sudo Alex /gc");
        assertEquals(lang("noperm"), last("Alex"));
        assertEquals(lang("sentas").replace("%arg0%", "Alex"), last("Steve"));
        run("Steve /sudo Alex hello there");
        // Without a slash the text is sent as Alex's chat line.
        assertEquals("<Alex> hello there ", last("Alex"));
        // The target "c" runs the command as the console, so /gc's output appears in the console.
        assertTrue(console("Steve /sudo c gc").contains("Used memory"));
        assertEquals(lang("sentas").replace("%arg0%", "CONSOLE"), last("Steve"));
    }

    @Test // C38 /gc
    void c38Gc() throws Exception {
        steve();
        String[] lines = say("Steve /gc").split("\n");
        // At least one of the /gc lines must be "Used memory: " followed by digits and MB.
        assertTrue(Arrays.stream(lines).anyMatch(l -> l.matches("Used memory: \\d+MB")), String.join("|", lines));
    }
}
