/*
 * Drives a ten-cell meter column. update only lowers countColumn: once it hits 10, it drains one
 * cell per call back to 0 and then sets isStateIncrease. In level mode, updateAutomatic shakes the
 * column while it shows 9 cells and otherwise slides it with the left wall on levels 15, 25, 16
 * and 26. present draws the column, up to nine cells, and a blinking flash from 7 cells up.
 */
package com.rennovel.ItemColumn;

import com.rennovel.GameLevel.GameLevel;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemFoot.ItemFoot;
import com.rennovel.ListItem.ListMenu;
import com.rennovel.screen.MenuScreen;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;

public class ItemColumn {

    public ItemFoot itemFoot;
    public static int countColumn; // so o mau cua cot, tu 7 tro len chay hieu ung flash
    public static int countFlash;
    public static int countTime;
    public static int countMinus; // bien dem tru lui cot
    /**
     * Set to 1 once a full column starts draining and cleared only by initItem.
     */
    public static int isRunningColumn; // danh dau cot da day
    public static boolean stateColumn; // neu danh dau thuc hien tru dan
    public static boolean stateCheckColison; // cho check duoc va cham
    public static boolean isStateIncrease; // cho phep tang ngay lap tuc
    /**
     * Current step, 0 to 9, of the shake cycle.
     */
    private int stateAutomaticColumn;
    private int columnX;
    private int columnY;
    private int countDecrease;

    public ItemColumn() {
        init();
    }

    private void init() {
        initObject();
        initItem();
        countColumn = 0;
    }

    public void initObject() {
        itemFoot = new ItemFoot();
    }

    public void initItem() {
        countDecrease = 0;
        isRunningColumn = 0;
        stateColumn = false;
        isStateIncrease = false;
        stateCheckColison = false;
        countMinus = 0;
        columnX = Source.COLUMN_X;
        columnY = Source.COLUMN_Y;
    }

    public void initLevel() {
        initObject();
        initItem();
    }

    public void update() {
        if (countColumn == 10 || stateColumn == true) {
            stateColumn = true;
            // countMinus is always 1 after this increment, so one cell drains per call. Trace from
            // 10: the first call leaves 9 and sets isRunningColumn, nine more calls reach 0, and
            // that call raises isStateIncrease and ends the drain.
            countMinus++;
            if (countMinus >= 1) {
                countMinus = 0;
                countColumn--;
                stateCheckColison = false;
            }
            if (countColumn == 0) {
                if (isRunningColumn == 1) {
                    isStateIncrease = true;
                }
                countMinus = 0;
                stateColumn = false;
            }
            // The first cell is already gone this frame, so a full column shows here as 9.
            if (countColumn >= 9) {
                isRunningColumn = 1;
            }
        }
        // isStateIncrease survives only while the column is empty.
        if (countColumn != 0) {
            isStateIncrease = false;
        }
        updateAutomatic();
    }

    /**
     * ItemFoot is updated on every call; the column itself moves only in level mode.
     */
    public void updateAutomatic() {
        itemFoot.updateAutomatic();
        if (MenuScreen.stateLevel && countColumn == 9) {
            // rung cot khi gan day
            double temp = 0.5;
            // The position fields are int, so each compound step of 0.5 is truncated toward zero:
            // 100 -= 0.5 gives 99, while 100 += 0.5 stays 100. The offsets need not cancel, so
            // cases 5 and 9 snap back through setColumn.
            switch (stateAutomaticColumn) {
                case 0:
                    columnY -= temp;
                    stateAutomaticColumn = 1;
                    break;
                case 1:
                    columnY += temp;
                    stateAutomaticColumn = 2;
                    break;
                case 2:
                    columnX += temp;
                    columnY -= temp;
                    stateAutomaticColumn = 3;
                    break;
                case 3:
                    columnX -= temp;
                    columnY += temp;
                    stateAutomaticColumn = 4;
                    break;
                case 4:
                    columnX += temp;
                    stateAutomaticColumn = 5;
                    break;
                case 5:
                    setColumn();
                    stateAutomaticColumn = 6;
                    break;
                case 6:
                    columnX -= temp;
                    stateAutomaticColumn = 7;
                    break;
                case 7:
                    columnX += temp;
                    columnY += temp;
                    stateAutomaticColumn = 8;
                    break;
                case 8:
                    columnX -= temp;
                    columnY -= temp;
                    stateAutomaticColumn = 9;
                    break;
                case 9:
                    setColumn();
                    stateAutomaticColumn = 0;
                    break;
                default:
                    break;
            }
        } else if (MenuScreen.stateLevel && countColumn != 9) {
            updateWallLevel();
            // Sliding on levels 16 and 26 happens only while ItemEgg.countInitTab is below 8 *
            // SIZE_EGG.
            if (ItemEgg.countInitTab < 8 * Source.SIZE_EGG) {
                updateNextWallLevel();
            }
            // On other levels, a column already at COLUMN_X also gets its y restored, undoing a
            // shake that ended off rest.
            if (checkLevelNextTranslate6() == 0 && columnX == Source.COLUMN_X) {
                columnX = Source.COLUMN_X;
                columnY = Source.COLUMN_Y;
            }
            stateAutomaticColumn = 0;
        }
    }

    /**
     * On levels 15 and 25, once the left wall is at least 3 pixels from its start, x grows by one
     * per call and is clamped, so after seven calls it rests 7 pixels right of COLUMN_X.
     */
    public void updateWallLevel() {
        if (checkLevelTranslate6() == 1) {
            if (Math.abs(ListMenu.wallLeftX - Source.START_WALL_LEFT_X) >= 3) {
                columnX++;
                if (Math.abs(columnX - Source.COLUMN_X) > 7) {
                    columnX = 7 + Source.COLUMN_X;
                }
            }
        }
    }

    public void updateNextWallLevel() {
        if (checkLevelNextTranslate6() == 1) {
            if (Math.abs(ListMenu.wallLeftX - Source.START_WALL_LEFT_X) >= 3) {
                columnX--;
                // Math.abs is never negative, so this test is always true and columnX becomes
                // COLUMN_X (-3) after every step.
                if (Math.abs(columnX) >= Source.COLUMN_X) {
                    columnX = Source.COLUMN_X;
                }
            }

        }
    }

    /**
     * Rest x is 7 pixels further right on levels 15 and 25, matching the clamp in updateWallLevel.
     */
    public void setColumn() {
        int temp = 0;
        if (checkLevelTranslate6() == 1) {
            temp = 7;
        }
        columnX = temp + Source.COLUMN_X;
        columnY = Source.COLUMN_Y;
    }

    private int checkLevelTranslate8() {
        if (GameLevel.level == 5 || GameLevel.level == 7 || GameLevel.level == 13 || GameLevel.level == 21) {
            return 1;
        }
        return 0;
    }

    private int checkLevelNextTranslate8() {
        if (GameLevel.level == 6 || GameLevel.level == 8 || GameLevel.level == 14 || GameLevel.level == 22) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns 1 only on levels 15 and 25; the Next variant below does the same for 16 and 26.
     */
    private int checkLevelTranslate6() {
        switch (GameLevel.level) {
            case 15:
            case 25:
                return 1;
            default:
                break;
        }
        return 0;
    }

    private int checkLevelNextTranslate6() {
        switch (GameLevel.level) {
            case 16:
            case 26:
                return 1;
            default:
                break;
        }
        return 0;
    }

    /**
     * Only levels 15 and 25 draw at the moving columnX; other levels use the fixed Source.COLUMN_X
     * with cells at x 5, and the level 5 offset applies only in the first branch.
     */
    public void present(Graphics g) {
        int temp = 0;
        if (GameLevel.level == 5) {
            temp = -5;
        }
        if (checkLevelTranslate6() == 1) {
            g.drawImage(SourceImage.column, columnX + temp, Source.COLUMN_Y, Graphics.TOP | Graphics.LEFT);
            // ve mau cot
            if (countColumn < 10) {
                // Cells stack upward 8 pixels apart from y 185, capped at nine: a count of 3 draws
                // at 185, 177 and 169.
                for (int i = 0; i < countColumn; i++) {
                    g.drawImage(SourceImage.color, 8 + columnX + temp, 185 - 8 * i, Graphics.TOP | Graphics.LEFT);
                }
            } else {
                for (int i = 0; i < 9; i++) {
                    g.drawImage(SourceImage.color, 8 + columnX + temp, 185 - 8 * i, Graphics.TOP | Graphics.LEFT);
                }
            }
            // hieu ung
            if (countColumn >= 7) {
                countFlash++;
                if (countFlash >= 4) {
                    countTime++;
                    g.drawImage(SourceImage.flash, -2 + columnX + temp, 188, Graphics.TOP | Graphics.LEFT);
                    if (countTime == 8) {
                        countTime = 0;
                        countFlash = 0;
                    }
                }
            }
        } else {// vi tri co dinh -3
            g.drawImage(SourceImage.column, Source.COLUMN_X, Source.COLUMN_Y, Graphics.TOP | Graphics.LEFT);
            // ve mau cot
            if (countColumn < 10) {
                for (int i = 0; i < countColumn; i++) {
                    g.drawImage(SourceImage.color, 5, 185 - 8 * i, Graphics.TOP | Graphics.LEFT);
                }
            } else {
                for (int i = 0; i < 9; i++) {
                    g.drawImage(SourceImage.color, 5, 185 - 8 * i, Graphics.TOP | Graphics.LEFT);
                }
            }
            // hieu ung
            if (countColumn >= 7) {
                countFlash++;
                if (countFlash >= 4) {
                    countTime++;
                    g.drawImage(SourceImage.flash, -5, 188, Graphics.TOP | Graphics.LEFT);
                    if (countTime == 8) {
                        countTime = 0;
                        countFlash = 0;
                    }
                }
            }
        }
    }
}
