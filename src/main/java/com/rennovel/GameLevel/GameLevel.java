/*
 * Loads a level's layout from MatrixLevel into the shared ItemEgg.tab grid and records each
 * distinct egg value, in first-seen order, in a Vector shared with GameScreen. update rebuilds
 * both the grid and the list from scratch on each call, and checkVector keeps the list free of
 * duplicates.
 */
package com.rennovel.GameLevel;

import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.map.MatrixLevel;
import com.rennovel.screen.GameScreen;
import com.rennovel.utils.Source;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameLevel {
    public GameLevel() {
        init();
    }

    public void init() {
        matrixLevel = new MatrixLevel();
        vectorGameLevel = new Vector();
        random = new Random();
        youWin = false;
    }

    public void initLevel() {
    }

    public void update() {
        GameScreen.vectorGameLevel.removeAllElements();
        vectorGameLevel.removeAllElements();
        stateLevel = false;
        int row = 7;
        // Seven rows are loaded by default, six from level 10 on, and five on level 5.
        if (level >= 10) row = 6;
        if (level == 5) row = 5;
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < 9; j++) {
                // Matrix row i + 1 feeds grid row i, and each value is shifted up by one, so a
                // stored 2 becomes 3 and a stored -1 becomes 0.
                ItemEgg.tab[i][j] = MatrixLevel.listMatrixLevel[level][i + 1][j] + 1;
                // Only positive cells other than 8, 9 and 10 count as egg values for the list.
                if (ItemEgg.tab[i][j] > 0 && ItemEgg.tab[i][j] != 8 && ItemEgg.tab[i][j] != 9 && ItemEgg.tab[i][j] != 10) {
                    if (GameScreen.vectorGameLevel.size() == 0) {
                        GameScreen.vectorGameLevel.addElement(new Integer(ItemEgg.tab[i][j]));
                    } else if (GameScreen.vectorGameLevel.size() > 0) {
                        if (checkVector(ItemEgg.tab[i][j])) {
                            GameScreen.vectorGameLevel.addElement(new Integer(ItemEgg.tab[i][j]));
                        }
                    }
                    // From here both fields refer to the same Vector, so checkVector sees the
                    // values added above.
                    vectorGameLevel = GameScreen.vectorGameLevel;
                }
            }
        }
    }

    public void dispose() {
        vectorGameLevel = null;
    }

    public boolean checkVector(int value) {
        for (int i = 0; i < vectorGameLevel.size(); i++) {
            // Elements are parsed back from their string form; with the list [2, 4] and value 4
            // this returns false.
            if (value == Integer.parseInt(vectorGameLevel.elementAt(i).toString()))
                return false;
        }
        return true;
    }

    public void present(Graphics graphics) {
    }

    public void checkWin() {
        for (int y = 0; y < Source.ROW_MAX; y++) {
            for (int x = 0; x < Source.COLUMN_MAX; x++) {
                // youWin is only set here, never cleared; init is what clears it.
                if (ItemEgg.tab[y][x] == 0)
                    youWin = true;
            }
        }
    }

    public static int level;
    public boolean stateLevel;
    public static boolean youWin;
    private Random random;
    public MatrixLevel matrixLevel;
    public Vector vectorGameLevel;
    private int[][][] listMaTrixLevel;
}
