/*
 * Drives the level-cleared screen: update slides the shared foot position up toward Source.FOOT_Y,
 * checkWin reports whether the grid is cleared, and present draws the foot and the ceiling row at
 * that position.
 */
package com.rennovel.GameLevel;

import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemFoot.ItemFoot;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;

public class GameWin {
    public GameWin() {
        init();
    }

    public void init() {
        youWin = false;
        stringWin = "Congratulations";
    }

    public void update() {
        if (ItemFoot.footY > Source.FOOT_Y){
            // With a 23 step and the clamp below, a foot 30 below the target moves to 7 below,
            // then overshoots by 16 and is clamped back to FOOT_Y.
            ItemFoot.footY -= 23;
        }
        if (ItemFoot.footY < Source.FOOT_Y)
            ItemFoot.footY = Source.FOOT_Y;
    }
    public boolean checkWin(){
        for (int y = 0; y < Source.ROW_MAX; y++) {
            for (int x = 0; x < Source.COLUMN_MAX; x++) {
                // Cells holding 9 or no positive value do not block a win.
                if (ItemEgg.tab[y][x] > 0 && ItemEgg.tab[y][x] != 9)
                    return false;
            }
        }
        return true;
    }
    public void present(Graphics graphics) {
        presentFoot(graphics);
        presentCeiling(graphics);
    }

    private void presentFoot(Graphics g) {
        g.drawImage(SourceImage.foot, ItemFoot.footX, ItemFoot.footY - Source.FOOT_HEIGHT + 5, Graphics.LEFT | Graphics.TOP);
    }

    private void presentCeiling(Graphics g) {
        int row = 6;
        // Level 25 draws five ceiling tiles instead of six.
        if (GameLevel.level == 25) row = 5;
        for (int i = 0; i < row; i++) {
            g.drawImage(SourceImage.ceiling, i * Source.CEILING_WIDTH, ItemFoot.footY, Graphics.LEFT | Graphics.TOP);
        }
    }

    public void presentStringWin(Graphics g) {
        g.drawImage(SourceImage.cleared, 120, 160, Graphics.VCENTER | Graphics.HCENTER);
    }

    public boolean youWin;
    private String stringWin;
}
