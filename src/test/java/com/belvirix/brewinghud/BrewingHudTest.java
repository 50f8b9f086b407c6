package com.belvirix.brewinghud;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.junit.Test;
import standin.Game;

public class BrewingHudTest {
    private static final String[] SAMPLE = {"[fill] 99 57 221 96 b0101010", "[text] 121 61 §6§lBrewing Stand",
            "[text] 118 72 §7Ready in §e20.0s", "[text] 103 83 §7Fuel left: §b20 brews"};
    private static final String[] UNSYNCED = {"[fill] 75 57 245 96 b0101010", "[text] 121 61 §6§lBrewing Stand",
            "[text] 130 72 §7Bottles: 2", "[text] 79 83 §8§oOpen once to sync the timer"};
    private static final String ALERT = "[actionbar] §6BrewingHUD: §apotions ready!";
    private static final String SOUND = "[sound] minecraft:entity.player.levelup master 0.6 1.6 at 0 64 0";
    private static final String BACKDROP = "[fill] 3 3 87 17 90101010";
    private static final String TIMER = "place 2 64 0 brewing_stand 2; use 2 64 0; open 400 20; tick; close; ";

    /**
     * Each "; " becomes a line break before the script runs. The output is decoded as UTF-8 and
     * trimmed, which drops the final line break, then compared with the expected lines joined by
     * newlines.
     */
    private static void check(String script, String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Game.run(new BufferedReader(new StringReader(script.replace("; ", "\n"))), new PrintStream(bytes, true, "UTF-8"));
        assertEquals(String.join("\n", lines), bytes.toString("UTF-8").trim());
    }

    @Test
    public void loadsTheModAndDrawsTheSample() throws Exception {
        check("world t:1; " + TIMER + "look 2 64 0; render", SAMPLE);
    }

    @Test
    public void commandTogglesTheHud() throws Exception {
        check("world t:2; place 2 64 0 brewing_stand; look 2 64 0; /brewinghud; render; /brewinghud; /brewinghd",
                "[chat] BrewingHUD: §cOFF", "[chat] BrewingHUD: §aON", "[chat] Unknown command: brewinghd");
    }

    @Test
    public void remembersOnlyMainHandClicksOnStands() throws Exception {
        check("world t:3; place 3 64 0 brewing_stand; place 4 64 0 stone; "
                + TIMER.replace("use 2 64 0;", "use 2 64 0; use 3 64 0 off; use 4 64 0;") + "look 2 64 0; render", SAMPLE);
    }

    @Test
    public void readsTheTimerWhileOpenAndDropsItAtZero() throws Exception {
        // A read of 200 is drawn as 10.0s, in line with 400 drawn as 20.0s. After a read of 0, the
        // render prints nothing.
        check("world t:4; " + TIMER + "open 200 19; tick; render; open 0 19; tick; render", BACKDROP, "[text] 6 6 §6⧖ Brew: §e10.0s");
    }

    @Test
    public void alertsOnceAfterEachReadAndDropsTheTimerAfterAMinute() throws Exception {
        // After the second read of 20, tick 1220 still shows Ready with 3 fuel. One more tick
        // brings back the unsynced panel.
        check("world t:5; " + TIMER + "tick 400; open 20 3; tick; close; look 2 64 0; tick 1220; render; tick; render",
                ALERT, SOUND, ALERT, SOUND, "[fill] 102 57 218 96 b0101010", "[text] 121 61 §6§lBrewing Stand",
                "[text] 136 72 §a✔ Ready!", "[text] 106 83 §7Fuel left: §b3 brews", UNSYNCED[0], UNSYNCED[1], UNSYNCED[2], UNSYNCED[3]);
    }

    @Test
    public void aimedPanelNeedsAStandWithinReach() throws Exception {
        // Only the last look, at the stand with two bottles, draws a panel. The far stand and the
        // stone draw nothing.
        check("world t:6; place 2 64 0 brewing_stand 2; place 0 64 8 brewing_stand; place 1 64 0 stone; "
                + "look 0 64 8; render; look 1 64 0; render; look 2 64 0; render", UNSYNCED);
    }

    @Test
    public void countdownShowsTheSoonestPendingTimer() throws Exception {
        // TIMER's brew time of 1 fires the alert. Of the 600 and 400 timers, the countdown shows
        // the 400 one as 20.0s.
        check("world t:7; place 3 64 0 brewing_stand; place 4 64 0 brewing_stand; " + TIMER.replace("400", "1")
                + "use 3 64 0; open 600 1; tick; close; use 4 64 0; open 400 1; tick; close; render",
                ALERT, SOUND, BACKDROP, "[text] 6 6 §6⧖ Brew: §e20.0s");
    }

    @Test
    public void stateFollowsPauseF1WorldSwitchAndLeaving() throws Exception {
        check("world t:8; " + TIMER + "pause; tick 100; resume; f1; render; f1; render; world t:9; render; "
                + TIMER + "leave; tick; world t:9; render", BACKDROP, "[text] 6 6 §6⧖ Brew: §e20.0s");
    }
}
