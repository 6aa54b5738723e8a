/*
 * Runs the game-over sequence. checkGameOver sets stateGameOver once eggs reach the bottom two
 * grid rows; presentFoot then animates a foot, using this class's own footY driven by update in
 * endless mode or the shared ItemFoot.footY otherwise, and draws the game-over image.
 * presentString draws the three soft-key labels.
 */
package com.rennovel.GameOver;

import com.rennovel.GameLevel.GameLevel;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemFoot.ItemFoot;
import com.rennovel.screen.MenuScreen;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class GameOver {
    public GameOver() {
        init();
    }

    public void init() {
        stateGameOver = false;
        stateEggFall = false;
        footX = 29;
        // Negative, so the foot starts above the top edge and update brings it down.
        footY = -360;
        countGameOver = 0;
        stringBack = "Back";
        stringExit = "Exit";
        stringOK = "OK";
    }

    public void initLevel() {
        init();
    }

    public void update() {
        // From -360 it goes to -260, -160, -60, then 40, which is clamped to 0 on the fourth call.
        footY += 100;
        if (footY >= 0){
            footY = 0;
        }
    }

    public void checkGameOver() {
        boolean check = false;
        // Row index 10 must hold a positive non-9 cell first; only then can a positive non-9 cell
        // in row index 11 end the game.
        for (int i = 0; i < Source.COLUMN_MAX; i++) {
            // Row 11
            if (ItemEgg.tab[10][i] > 0 && ItemEgg.tab[10][i] != 9) {
                check = true;
                break;
            }
        }
        for (int i = 0; i < Source.COLUMN_MAX; i++) {
            // Row 12
            if (ItemEgg.tab[11][i] > 0 && check) {
                if (ItemEgg.tab[11][i] != 9){
                 stateGameOver = true;
                 break;
                }
            }
        }
    }

    public void presentString(Graphics g) {
        g.setColor(0xffffff);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        // All labels sit at y 302: Exit on the left, OK in the middle, Back on the right.
        g.drawString(stringExit, 3, 302, Graphics.TOP | Graphics.LEFT);
        g.drawString(stringBack, 205, 302, Graphics.TOP | Graphics.LEFT);
        g.drawString(stringOK, 116, 302, Graphics.TOP | Graphics.LEFT);
    }

    public void presentFoot(Graphics g) {
        if (MenuScreen.stateEndLess) {
            g.drawImage(SourceImage.foot, 0, footY, Graphics.LEFT | Graphics.TOP);
            // The game-over image appears only once the foot has landed at 0.
            if (footY == 0)
                g.drawImage(SourceImage.gameOver, 120, 160, Graphics.VCENTER | Graphics.HCENTER);

        } else {
            // Counts frames drawn; from the eighth call on, the shared foot drops 50 per frame,
            // capped at 310.
            countGameOver++;
            if (countGameOver >= 8)
                ItemFoot.footY += 50;
            if (ItemFoot.footY > 310)
                ItemFoot.footY = 310;
            if (ItemFoot.footY <= 310) {
                int x = 0;
                int row = 6;
                if (GameLevel.level == 15)
                    x = 0;
                if (GameLevel.level == 25)
                    row = 5;
                g.drawImage(SourceImage.foot, x, ItemFoot.footY - Source.FOOT_HEIGHT, Graphics.LEFT | Graphics.TOP);
                for (int i = 0; i < row; i++) {
                    if (GameLevel.level != 25)
                        g.drawImage(SourceImage.ceiling, i * Source.CEILING_WIDTH, ItemFoot.footY, Graphics.LEFT | Graphics.TOP);
                    else {
                        // On level 25 only five tiles are drawn, and the fifth, index 4, is cut 20
                        // pixels narrower.
                        if (i <= 3)
                            g.drawImage(SourceImage.ceiling, i * Source.CEILING_WIDTH, ItemFoot.footY, Graphics.LEFT | Graphics.TOP);
                        else
                            g.drawRegion(SourceImage.ceiling, 0, 0, SourceImage.ceiling.getWidth() - 20, SourceImage.ceiling.getHeight(), Sprite.TRANS_NONE, i * Source.CEILING_WIDTH, ItemFoot.footY, Graphics.LEFT | Graphics.TOP);
                    }
                }
            }
            g.drawImage(SourceImage.gameOver, 120, 160, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    public boolean stateGameOver;
    public static boolean stateEggFall;
    public int footX;
    public int footY;
    private String stringBack;
    private String stringExit;
    private String stringOK;
    private int countGameOver;
}
