/*
 * Draws the top-of-screen text for a game in progress. In endless mode that is the score and a
 * difficulty label. Otherwise it is the score, a round number, and a large centred level title
 * that stays up for 60 frames. init zeroes the static score and builds the labels from
 * MenuScreen.stateEndLess and MenuScreen.chooseLevel. present is meant to be called once per frame
 * and picks one of the two layouts. In round mode the round label and title are rebuilt from
 * GameLevel.level on every frame, and countPresentString times the title against the GameWin
 * check.
 */
package com.rennovel.ItemScore;

import com.rennovel.GameLevel.GameLevel;
import com.rennovel.GameLevel.GameWin;
import com.rennovel.screen.MenuScreen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ItemScore {

    /**
     * Static, so every instance shares one score. This class only zeroes it in init and reads it
     * when drawing, so other code must raise it.
     */
    public static int score;
    public String stringScore;
    public String stringEndless;
    public String stringLevel;
    public String stringCenter;

    private GameWin gameWin;
    /**
     * Counts presentLevel calls since the last reset. The centre title is drawn only while it is
     * at most 60.
     */
    private int countPresentString;

    public ItemScore() {
        init();
    }

    public void init() {
        gameWin = new GameWin();
        score = 0;
        countPresentString = 0;
        // A chooseLevel value other than 1, 2 or 3 leaves stringEndless as "Endless ". That
        // matches none of the strings presentEndless tests, so no difficulty label is drawn.
        if (MenuScreen.stateEndLess) {
            stringEndless = "Endless ";
            switch (MenuScreen.chooseLevel) {
                case 1:
                    stringEndless += "Easy";
                    break;
                case 2:
                    stringEndless += "Normal";
                    break;
                case 3:
                    stringEndless += "Hard";
                    break;
            }
        } else {
            // Only a starting value: presentLevel rebuilds stringLevel with the difficulty offset
            // on every frame.
            stringLevel = "Round " + GameLevel.level;
        }

    }

    public void update() {
    }

    public void present(Graphics g) {
        if (MenuScreen.stateEndLess) {
            presentEndless(g);
        } else {
            presentLevel(g);
        }
    }

    private void presentEndless(Graphics g) {
        g.setColor(0xffff00);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        // The label's x position depends on which text it holds: Easy and Hard start at 130, and
        // the longer Normal label starts at 125.
        if (stringEndless.equals("Endless Easy") || stringEndless.equals("Endless Hard")) {
            g.drawString(stringEndless, 130, 0, Graphics.LEFT | Graphics.TOP);
        } else {
            if (stringEndless.equals("Endless Normal")) {
                g.drawString(stringEndless, 125, 0, Graphics.LEFT | Graphics.TOP);
            }
        }

        // Rebuilt on every frame, so a change to the static score appears on the next draw.
        stringScore = "Score: " + score;
        g.drawString(stringScore, 0, 0, Graphics.LEFT | Graphics.TOP);
    }

    private void presentLevel(Graphics g) {
        g.setColor(0xffff00); // yellow
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        stringScore = "Score: " + score;
        // Round numbers count from each difficulty's start: with chooseLevel 2, level 12 shows as
        // "Round 3" (12 - 9); with difficulty 3 the offset is 18.
        int roundOffset = 0;
        if (MenuScreen.chooseLevel == 2) {
            roundOffset = 9;
        }
        if (MenuScreen.chooseLevel == 3) {
            roundOffset = 18;
        }
        // Any chooseLevel other than 2 or 3 keeps offset 0, so the raw level number is shown.
        stringLevel = "Round " + (GameLevel.level - roundOffset);

        g.drawString(stringScore, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.drawString(stringLevel, 155, 0, Graphics.LEFT | Graphics.TOP);

        // Levels without a case (15, 19, 22 to 24, above 27) keep this single space, so nothing
        // visible is drawn in the centre. The switch uses the absolute level, not the offset round
        // number.
        stringCenter = " ";
        switch (GameLevel.level) {
            case 1:
                stringCenter = "Easy As Pie";
                break;
            case 2:
                stringCenter = "Zig Zag";
                break;
            case 3:
                stringCenter = "Let Gets Serious";
                break;
            case 4:
                stringCenter = "Golden Eggs";
                break;
            case 5:
                stringCenter = "Stalactites";
                break;
            case 6:
                stringCenter = "Tilted Towers";
                break;
            case 7:
                stringCenter = "Butterfly";
                break;
            case 8:
                stringCenter = "Under The Rainbow";
                break;
            case 9:
                stringCenter = "Stonewall";
                break;
            case 10:
                stringCenter = "Pretty easy!";
                break;
            case 11:
                stringCenter = "Zig Zag";
                break;
            case 12:
                stringCenter = "Get to the point";
                break;
            case 13:
                stringCenter = "Lattice";
                break;
            case 14:
                stringCenter = "Trapeze";
                break;
            case 16:
                stringCenter = "Starry Night";
                break;
            case 17:
                stringCenter = "Temptation";
                break;
            case 18:
                stringCenter = "Big Money";
                break;
            case 20:
                stringCenter = "Spiderweb";
                break;
            case 21:
                stringCenter = "Blockade!";
                break;
            case 25:
                stringCenter = "Honeycomb";
                break;
            case 26:
                stringCenter = "Think Fast";
                break;
            case 27:
                stringCenter = "Castle Dynomite";
                break;
        }

        g.setColor(0xffff00);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        // With no win detected, the title shows on calls 1 through 60 and then stays hidden until
        // the counter is reset.
        countPresentString++;
        if (countPresentString <= 60 && !gameWin.checkWin()) {
            g.drawString(stringCenter, 120, 160, Graphics.HCENTER | Graphics.BASELINE);
        }
        // While checkWin is true the counter is held at 0 and the title is suppressed. Once it
        // turns false the title gets a fresh 60-frame run.
        if (gameWin.checkWin()) {
            countPresentString = 0;
        }
    }
}
