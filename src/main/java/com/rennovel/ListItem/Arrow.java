/*
 * Holds the aiming index as a static field, which Bow, Hand and LineArrow read to place their own
 * graphics. update moves the index one step per call while left or right is held, keeps it between
 * 1 and 29, and shows the matching sprite frame. The key-release methods move it one more step
 * within 0 to 30. checkTab separately inspects one row of the static ItemEgg.tab grid.
 */
package com.rennovel.ListItem;

import com.rennovel.GameLevel.GameWin;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class Arrow {

    //mũi tên
    public static int indexArrow;
    public Sprite spriteArrow;
    //biến đếm mũi tên
    private int countArrow;
    private int isRunningLeft;
    private int isRunningRight;
    private GameWin gameWin;

    public Arrow() {
        init();
    }

    public void init() {
        gameWin = new GameWin();
        // Starts at 15, the middle of the range. At index 15, LineArrow draws from (139,260) to
        // (139,12), a vertical line.
        indexArrow = 15;
        countArrow = 0;
        isRunningLeft = 0;
        isRunningRight = 0;
        spriteArrow = new Sprite(SourceImage.arrow, 15, 15);
        spriteArrow.setFrame(indexArrow);
        spriteArrow.setPosition((int) Source.ARROW_X, (int) Source.ARROW_Y);
    }

    public void dispose() {
        spriteArrow = null;
    }

    public void update(int keyState) {
        // The counter is always at least 1 after this increment, so the block below runs on every
        // call, giving one index step per frame a key is held.
        countArrow++;
        if (countArrow >= 1) {
            countArrow = 0;
            if ((keyState & GameCanvas.LEFT_PRESSED) != 0 && indexArrow >= 2) {
                //nếu ấn trái và index mũi tên >= 2 thì
                indexArrow--;
            }

            if ((keyState & GameCanvas.RIGHT_PRESSED) != 0 && indexArrow <= 28) {
                //nếu ấn phải và index mũi tên <= 28 thì
                indexArrow++;
            }

            // The key checks alone keep the index in 1 to 29. This clamp also pulls back a 0 or 30
            // left by the release methods on the next update.
            if (indexArrow < 1) {
                indexArrow = 1;
            }
            if (indexArrow > 29) {
                indexArrow = 29;
            }

            if (indexArrow <= 11 && indexArrow > 18) {
                countArrow = 0;
            }

            if (gameWin.checkWin()) {
                countArrow = 0;
            }
        }
        spriteArrow.setFrame(indexArrow);
    }

    /**
     * Returns true as soon as any cell in row 6, at column 0 to 3 or at column 7 up to COLUMN_MAX,
     * holds a positive value other than 9 or 10. Columns 4 to 6 are never checked.
     */
    public boolean checkTab() {
        for (int i = 0; i < Source.COLUMN_MAX; i++) {
            if (i <= 3 || i >= 7) {
                if (ItemEgg.tab[6][i] > 0 && ItemEgg.tab[6][i] != 9 && ItemEgg.tab[6][i] != 10) {
                    return true;
                }
            }
        }
        return false;
    }

    public void presentArrow(Graphics g) {
        spriteArrow.paint(g);
    }

    /**
     * Right raises the index, as in update, but the cap here is 30 rather than 29.
     */
    public void rightKeyRealeased() {
        //xoay trong 1 vòng
        indexArrow += 1;
        if (indexArrow >= 30) {
            indexArrow = 30;
        }
    }

    public void leftKeyRealeased() {
        //xoay trong 1 vòng
        indexArrow -= 1;
        if (indexArrow <= 0) {
            indexArrow = 0;
        }
    }
}
