/*
 * Keeps the endless-mode egg-type count as shared static state, seeded from the menu's chosen
 * level whenever endless mode is on; update and present do nothing.
 */
package com.rennovel.GameLevel;

import com.rennovel.screen.MenuScreen;

import javax.microedition.lcdui.Graphics;

public class EndLess {
    public EndLess() {
        init();
    }

    public void init() {
        if (MenuScreen.stateEndLess) {
            // Levels 1 to 3 map to 3 to 5 egg types; any other level keeps the previous value.
            if (MenuScreen.chooseLevel == 1)
                type_number_egg = 3;
            else if (MenuScreen.chooseLevel == 2)
                type_number_egg = 4;
            else if (MenuScreen.chooseLevel == 3)
                type_number_egg = 5;
        }
    }

    public void update() {}

    public void present(Graphics graphics) {}

    public static int type_number_egg;
    public static boolean stateRunningEndless;
}
