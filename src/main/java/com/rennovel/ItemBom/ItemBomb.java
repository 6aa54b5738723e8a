/*
 * Runs a bomb that appears at random in endless mode. While the bomb is hidden, update rolls a
 * 1-in-40 chance each frame to show it above the launcher, which sets ItemEgg.currentEgg to 0 and
 * pauses CheckColisonEgg.stateRunningNextEgg. While shown and idle, the bomb tracks the arrow.
 * After fire it flies along the arrow angle, mirroring at the side walls, until it nears y 0,
 * where it hides and sets stateRunningNextEgg again. Most fields are static, so all instances
 * share one bomb and constructing one resets it. updateUpEgg separately moves egg and firework
 * grid rows four indices lower, using fBomb and fFire as scratch.
 */
package com.rennovel.ItemBom;

import com.rennovel.Algorithm.CheckColisonEgg;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemFireWork.ItemFireWork;
import com.rennovel.ListItem.Arrow;
import com.rennovel.screen.GameScreen;
import com.rennovel.screen.MenuScreen;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class ItemBomb {

    public static Sprite spriteBomb; // sprite bom
    private CheckColisonEgg checkColison;
    public static double bombX, bombY; // toa do x,y cua bom
    public int[] arrayBom; // chuoi khung anh bom
    /**
     * Four rows taller than the egg grid so updateUpEgg can read row i + 4 for every grid row i;
     * rows from ROW_MAX on must stay zero for that shift to leave the last rows empty.
     */
    public static int[][] fBomb; // ma tran anh trung lai trong luc bom nat
    public static int[][] fFire; // ma tran anh trung lai trong luc bom nat
    public Random random; // su dung cho thay doi bom
    public static int countBom;
    /**
     * Reset to -1 at the start of every update; it holds a roll from 0 to 39 only on frames where
     * one was drawn.
     */
    public static int indexRandom; // sinh ra qua bom trong endless
    public static int countTank, countBolt; // bien dem cho viec paint hoi nuoc cho item bom nat duoi nuoc.
    public int countPaintTank, countPaintBolt; // bien dem cho viec paint hoi nuoc cho item bom nat duoi nuoc.
    public static int countRandBomb; // bien dem so qua bom sinh ngau nhien
    public static int indexUpBomb;
    public static int countEggBomb; // bien dem cho qua nang qua
    public static int countTimeUp; // bien dem cho thoi gian qua trinh nang qua
    private int countTimeRanBomb; // bien dem cho luot bomb lan thu 0,1,2,3...
    /**
     * Counts hidden endless frames since the last spawn and gates when the next bomb may appear.
     */
    private int isRandBomb; // su dung trong trong qua bom sinh boi random bi lap
    public static boolean isVisible; // cho phep bom hien len
    public static boolean stateBomIsRunning; // bom dang bay
    /**
     * When true the horizontal step is mirrored; update flips it each time the bomb is found past
     * a side wall.
     */
    public static boolean stateCollisonWall; // check collison with wall horizontal
    public static boolean stateUpEgg; // cho phep bom len nuoi qua
    public double beta;

    public ItemBomb() {
        init();
    }

    public void init() {
        random = new Random();
        checkColison = new CheckColisonEgg();
        isVisible = false;
        stateBomIsRunning = false;
        arrayBom = new int[5];
        for (int i = 0; i < 4; i++) {
            arrayBom[i] = i;
        }
        bombX = Source.START_CURRENT_EGG_X;
        bombY = Source.START_CURRENT_EGG_Y - 15;
        spriteBomb = new Sprite(SourceImage.bom, Source.BOM_WIDTH, Source.BOM_HEIGHT);
        spriteBomb.setPosition((int) bombX, (int) bombY);
        spriteBomb.setFrameSequence(arrayBom);

        fBomb = new int[Source.ROW_MAX + 4][Source.COLUMN_MAX];
        fFire = new int[Source.ROW_MAX + 4][Source.COLUMN_MAX];
        for (int i = 0; i < Source.ROW_MAX + 4; i++) {
            for (int j = 0; j < Source.COLUMN_MAX; j++) {
                fBomb[i][j] = 0;
                fFire[i][j] = 0;
            }
        }
        initCount();
    }

    public void initCount() {
        countBolt = 0;
        countBom = 0;
        countEggBomb = 0;
        countPaintBolt = 0;
        countPaintTank = 0;
        countRandBomb = 0;
        countRandBomb = 0;
        countTank = 0;
        countTimeRanBomb = 0;
        countTimeUp = 0;
    }

    /**
     * update and updateUpEgg dereference these, so init must run again before the object is used
     * after this.
     */
    public void dispose() {
        spriteBomb = null;
        arrayBom = null;
        fBomb = null;
        fFire = null;
    }

    public void update(int keyState) {
        indexRandom = -1;
        if (!isVisible) {// neu bom o vi tri co dinh --> duoc quyen thay doi
            if (MenuScreen.stateEndLess) {// gioi han chi o endless
                // Example: after a spawn leaves isRandBomb at 0, the following hidden endless
                // frames raise it to 1, 2, 3 and so on, so the second spawn branch can only fire
                // from the 101st such frame.
                if (countRandBomb > 0) {
                    isRandBomb++;
                }
                // Only the value 1 triggers a spawn, a 1-in-40 chance on each frame that passes
                // the other tests.
                indexRandom = random.nextInt(40);
                // This branch raises countRandBomb, so every later hidden frame increments
                // isRandBomb before this test and it can fire only once; it also requires no egg
                // change under way and the next egg at its start spot.
                if (!ItemEgg.stateEggChange && indexRandom == 1 && ItemEgg.nextX == Source.START_NEXT_EGG_X && ItemEgg.stateUpdateBomb && isRandBomb == 0 && ItemEgg.rowExitEgg() >= 5) {
                    countRandBomb++;
                    countTimeRanBomb++;
                    // Pauses next-egg handling and resets both paint counters so the tank and bolt
                    // effects replay for this bomb.
                    ItemEgg.currentEgg = 0;
                    CheckColisonEgg.stateRunningNextEgg = false;
                    bombX = Source.START_CURRENT_EGG_X;
                    bombY = Source.START_CURRENT_EGG_Y - 20;
                    spriteBomb.setPosition((int) bombX, (int) bombY);
                    countPaintBolt = 0;
                    countPaintTank = 0;
                    isVisible = true; /// hien bom len
                } else if (indexRandom == 1 && ItemEgg.nextX == Source.START_NEXT_EGG_X && ItemEgg.stateUpdateBomb && isRandBomb > 100 && ItemEgg.rowExitEgg() >= 5) {
                    isRandBomb = 0;
                    countTimeRanBomb++;
                    ItemEgg.currentEgg = 0;
                    CheckColisonEgg.stateRunningNextEgg = false;
                    bombX = Source.START_CURRENT_EGG_X;
                    bombY = Source.START_CURRENT_EGG_Y - 20;
                    spriteBomb.setPosition((int) bombX, (int) bombY);
                    countPaintBolt = 0;
                    countPaintTank = 0;
                    isVisible = true; /// hien bom len
                }
            }
        }
        if (isVisible == true) {
            if (!stateBomIsRunning) {
                updateBombFixed();
            }
        }
        if (GameScreen.isRunningGame > 5) {
            if (isVisible == true) {
                // A fire press starts the flight; after that, stateBomIsRunning keeps it moving
                // every frame without the key.
                if ((keyState & GameCanvas.FIRE_PRESSED) != 0 || stateBomIsRunning == true) {
                    if (stateBomIsRunning == false) {
                        stateBomIsRunning = true;
                    }
                    // beta is recomputed each frame from the current arrow. With beta 90, cos is 0
                    // and x stays put; below 90, cos is positive and subtracting it moves the bomb
                    // left; above 90 it moves right, and the mirrored step swaps these.
                    beta = Source.ALPHA * (Arrow.indexArrow + 1);
                    if (stateCollisonWall == false) {
                        bombX = bombX - moveCos(Source.SPEED, beta);
                    } else {
                        bombX = bombX - moveCos(-Source.SPEED, beta);
                    }
                    if (bombX <= Source.WALL_X_MIN || bombX >= Source.WALL_X_MAX - Source.BOM_WIDTH) {
                        if (stateCollisonWall == false) {
                            stateCollisonWall = true;
                        } else {
                            stateCollisonWall = false;
                        }
                    }
                    // y falls by one step while a full step remains; for example, y 10 with a step
                    // of 12 ends the flight, pinning y to 0, hiding the bomb and letting the next
                    // egg run.
                    if (bombY >= moveSin(Source.SPEED, beta)) {
                        bombY = bombY - moveSin(Source.SPEED, beta);
                    } else {
                        bombY = 0;
                        stateBomIsRunning = false;
                        CheckColisonEgg.stateRunningNextEgg = true;
                        isVisible = false; /// an bom di
                    }
                    spriteBomb.setPosition((int) bombX, (int) bombY);
                }
            }
        }
        // Runs on every call, so the bomb animates and next-egg collision updates happen even
        // while it is hidden.
        spriteBomb.nextFrame();
        checkColison.updateNext();
    }

    /**
     * Picks a fixed x per arrow index, falling by 1 or 2 pixels per step from 135 at index 9 or
     * less to 118 at 21 or more; for example, index 15 gives 127.
     */
    public void updateBombFixed() {
        if (Arrow.indexArrow <= 9) {
            bombX = 135;
        } else if (Arrow.indexArrow == 10) {
            bombX = 134;
        } else if (Arrow.indexArrow == 11) {
            bombX = 132;
        } else if (Arrow.indexArrow == 12) {
            bombX = 131;
        } else if (Arrow.indexArrow == 13) {
            bombX = 129;
        } else if (Arrow.indexArrow == 14) {
            bombX = 128;
        } else if (Arrow.indexArrow == 15) {
            bombX = 127;
        } else if (Arrow.indexArrow == 16) {
            bombX = 125;
        } else if (Arrow.indexArrow == 17) {
            bombX = 124;
        } else if (Arrow.indexArrow == 18) {
            bombX = 122;
        } else if (Arrow.indexArrow == 19) {
            bombX = 121;
        } else if (Arrow.indexArrow == 20) {
            bombX = 119;
        } else if (Arrow.indexArrow >= 21) {
            bombX = 118;
        }
        bombY = Source.START_CURRENT_EGG_Y - 20;
        spriteBomb.setPosition((int) bombX, (int) bombY);
    }

    /**
     * One-shot on stateUpEgg. The first pass moves every positive cell of ItemEgg.tab and
     * ItemFireWork.fFireWork into scratch and clears it. The second pass writes scratch row i + 4
     * to row i, so a cell in row 6 ends in row 2, rows 0 to 3 are dropped and the last four rows
     * end empty. Zero or negative cells stay unless a moved value lands on them.
     */
    public void updateUpEgg() {
        if (stateUpEgg == true) {
            stateUpEgg = false;
            countTimeUp = 70;
            countEggBomb = 3;
            for (int i = 0; i < Source.ROW_MAX; i++) {
                for (int j = 0; j < Source.COLUMN_MAX; j++) {
                    if (ItemEgg.tab[i][j] > 0) {
                        fBomb[i][j] = ItemEgg.tab[i][j];
                        ItemEgg.tab[i][j] = 0;
                    }
                    if (ItemFireWork.fFireWork[i][j] > 0) {
                        fFire[i][j] = ItemFireWork.fFireWork[i][j];
                        ItemFireWork.fFireWork[i][j] = 0;
                    }
                }

            }
            for (int i = 0; i < Source.ROW_MAX; i++) {
                for (int j = 0; j < Source.COLUMN_MAX; j++) {
                    if (fBomb[i + 4][j] > 0) {
                        ItemEgg.tab[i][j] = fBomb[i + 4][j];
                        fBomb[i + 4][j] = 0;
                    }
                    if (fFire[i + 4][j] > 0) {
                        ItemFireWork.fFireWork[i][j] = fFire[i + 4][j];
                        fFire[i + 4][j] = 0;
                    }
                }

            }
            // Also clears rows 0 to 3, which the second pass never reads.
            for (int i = 0; i < Source.ROW_MAX + 4; i++) {// reset bom
                for (int j = 0; j < Source.COLUMN_MAX; j++) {
                    fBomb[i][j] = 0;
                    fFire[i][j] = 0;
                }
            }
        }
    }

    /**
     * alpha is in degrees and is converted to radians before the trigonometry.
     */
    public double moveCos(double speed, double alpha) {
        return speed * Math.cos(Math.toRadians(alpha));
    }// dich chuyen theo truc cos

    public double moveSin(double speed, double alpha) {
        return speed * Math.sin(Math.toRadians(alpha));
    }// dich chuyen theo truc sin

    public void presentBomb(Graphics g) {
        if (isVisible == true) {
            spriteBomb.paint(g);
        }
    }

    /**
     * The image is drawn only on every third visible call, while countPaintTank is at most 11,
     * giving 11 single-frame draws over roughly the first 33 visible calls after each spawn.
     */
    public void presentTank(Graphics g) {
        if (isVisible == true) {
            countTank++;
            if (countTank >= 3) {
                countTank = 0;
                countPaintTank++;
                if (countPaintTank <= 11) {
                    g.drawImage(SourceImage.tankSweat, 0, 0, Graphics.TOP | Graphics.LEFT);
                }
            }
        }
    }

    /**
     * Draws the bolt during the first 33 calls of each bomb; countPaintBolt is reset when a
     * random bomb appears.
     */
    public void presentBolt(Graphics g) {
        if ((isVisible == true || (stateBomIsRunning == true))) {
            countPaintBolt++;
            if (countPaintBolt <= 33) {
                g.drawImage(SourceImage.bolt, 127, 200, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Scans rows from ROW_MAX - 1 down to 2 and returns the first index holding a positive cell,
     * or -1; rows 0 and 1 are never tested.
     */
    public static int getState_fBom() {
        for (int i = Source.ROW_MAX - 1; i > 1; i--) {
            for (int j = 0; j < Source.COLUMN_MAX; j++) {
                if (fBomb[i][j] > 0) {
                    return i;
                }
            }
        }
        return -1;
    }

}
