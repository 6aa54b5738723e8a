/*
 * Animates the endless-mode mother bird that carries the next egg type. update launches a bird
 * when the shared clock counter hits 24, rolls a random start, angle and side, moves it diagonally
 * between two randomised wall bounds, and resets once it leaves vertically, raising
 * EndLess.type_number_egg. Position and state are static, so other code can read the bird and its
 * egg or set stateBirdStraight to send it straight up.
 */
package com.rennovel.ItemBird;

import com.rennovel.GameLevel.EndLess;
import com.rennovel.ItemClock.ItemClock;
import com.rennovel.screen.MenuScreen;
import com.rennovel.utils.Function;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ItemMotherBird {
    public ItemMotherBird() {
        init();
    }

    public void init() {
        // Eight entries but only 0 to 6 are filled, so the sequence ends on frame 0 again.
        arrayBird = new int[8];
        for (int i = 0; i < 7; i++) {
            arrayBird[i] = i;
        }
        spriteMotherBird = new Sprite(SourceImage.motherBird, Source.MOTHER_BIRD_WIDTH, Source.MOTHER_BIRD_HEIGHT);
        spriteMotherBird.setFrameSequence(arrayBird);
        spriteMotherBird.setPosition(120, 400);
        spriteEggBird = new Sprite(SourceImage.eggs, Source.EGG_WIDTH, Source.EGG_HEIGHT);
        spriteEggBird.setPosition(134, 437);
        random = new Random();
    }

    public void dispose() {
        spriteMotherBird = null;
        spriteEggBird = null;
    }

    public void update() {
        stateInsertEgg = true;
        // With no bird in flight, state 0 makes the next launch roll fresh values.
        if (!isMotherBirdRuning)
            stateMotherBird = 0;
        // A bird launches only in endless mode with fewer than seven egg types, on clock frame 24;
        // once running it keeps updating regardless of the clock.
        if (EndLess.type_number_egg < 7 && MenuScreen.stateEndLess == true && (ItemClock.countFrameClock == 24 || isMotherBirdRuning)) {
            if (!isMotherBirdRuning) {
                isMotherBirdRuning = true;
            }
            if (!stateBirdStraight) {
                if (stateMotherBird == 0) {// creat state motherBird

                    // XMIN lands up to 14 px right of the left wall, XMAX up to 14 px left of the
                    // right wall; start x is 10 to 219, angle 15 to 29, direction 0 left or 1
                    // right.
                    XMIN = Source.WALL_X_MIN + random.nextInt(15);
                    XMAX = Source.WALL_X_MAX - random.nextInt(15);
                    XMotherBird = 10 + random.nextInt(210);
                    YMotherBird = Source.BOARD_HEIGHT;
                    alpha = 15 + random.nextInt(15);
                    direction = random.nextInt(2);
                    stateMotherBird = 1;
                    // The carried egg is the next type, so its frame index equals the current
                    // count.
                    eggMotherBird = EndLess.type_number_egg + 1;
                    spriteEggBird.setFrame(eggMotherBird - 1);
                    // Each launch is one step faster: 13, 14, 15 and so on.
                    speedMotherBird = 13 + countBird;
                    countBird++;
                } else if (stateMotherBird == 1) {// MotherBird is flying, bounce off the walls
                    if (direction == 0) {
                        XMotherBird -= Function.moveCos(speedMotherBird, alpha);
                        // After a wall hit alpha holds 180 more, so alpha - 180 gives the vertical
                        // step the pre-hit angle: alpha 20 becomes 200, and the vertical step uses
                        // 20 again.
                        if (stateCollisonLeft == 0)
                            YMotherBird -= Function.moveSin(speedMotherBird, alpha);
                        else
                            YMotherBird -= Function.moveSin(speedMotherBird, alpha - 180);
                    } else if (direction == 1) {
                        XMotherBird += Function.moveCos(speedMotherBird, alpha);
                        if (stateCollisonRight == 0)
                            YMotherBird -= Function.moveSin(speedMotherBird, alpha);
                        else
                            YMotherBird -= Function.moveSin(speedMotherBird, alpha - 180);
                    }

                    // The right bound subtracts the bird width and one step so the bird turns
                    // before crossing XMAX; each flag fires only if the other wall was hit last.
                    if (XMotherBird >= XMAX - speedMotherBird - Source.MOTHER_BIRD_WIDTH && stateCollisonRight == 0) {
                        stateCollisonRight = 1;
                        stateCollisonLeft = 0;
                        alpha = 180 + alpha;
                    }
                    if (XMotherBird <= XMIN && stateCollisonLeft == 0) {
                        stateCollisonLeft = 1;
                        stateCollisonRight = 0;
                        alpha = 180 + alpha;
                    }
                }
            }
            // bird flies straight up
            if (stateBirdStraight) {
                // Rises 6 to 8 pixels per update.
                YMotherBird -= 6 + random.nextInt(3);
                spriteMotherBird.nextFrame();
            }
            // if MotherBird leaves the screen, reset state so a new bird is created
            if (YMotherBird < -Source.MOTHER_BIRD_HEIGHT
                    || YMotherBird >= 500)
            {
                stateCollisonLeft = 0;
                stateCollisonRight = 0;
                stateMotherBird = 0;
                isMotherBirdRuning = false;
                YMotherBird = 400;
                XMotherBird = 120;
                // Only a bird that left on its diagonal path raises the count, and only up to 7,
                // at which point the launch condition fails.
                if (!stateBirdStraight && EndLess.type_number_egg <= 6)
                    EndLess.type_number_egg++;
                //reset in stateBirdStraight
                stateBirdStraight = false;
            }
            spriteMotherBird.setPosition((int) XMotherBird, (int) YMotherBird);
            // Centres the egg under the bird, shifted 3 px left and 10 px above the bird's bottom
            // edge.
            XEggMotherBird = XMotherBird + Source.MOTHER_BIRD_WIDTH / 2 - Source.EGG_WIDTH / 2 - 3;
            YEggMotherBird = YMotherBird + Source.MOTHER_BIRD_HEIGHT - 10;
            if (!stateBirdStraight) {
                spriteEggBird.setPosition((int) XEggMotherBird, (int) YEggMotherBird);
            } else {
                // A bird sent straight up no longer carries its egg, so the egg sprite is parked
                // at (120, 400).
                spriteEggBird.setPosition(120, 400);
            }
        }
    }

    public void present(Graphics graphics) {
        // The egg is painted first so the bird overlaps it; the frame advances here only while a
        // bird is running, on top of the step update adds when flying straight.
        spriteEggBird.paint(graphics);
        spriteMotherBird.paint(graphics);
        if (isMotherBirdRuning) {
            spriteMotherBird.nextFrame();

        }
    }

    public Random random;
    public static Sprite spriteMotherBird;
    public static Sprite spriteEggBird;
    public int[] arrayBird;
    public static double XMotherBird, YMotherBird;
    public static double XEggMotherBird, YEggMotherBird;
    public static double alpha;
    public double speedMotherBird;
    public int stateMotherBird;
    public int stateDirection;
    public int direction;
    public int stateCollisonLeft;
    public int stateCollisonRight;
    public int stateEggBirdFall;
    public int countBird;
    public static boolean isMotherBirdRuning;
    public static boolean stateBirdStraight;
    public static boolean stateInsertEgg;
    public double XMAX, XMIN;
    public static int countChangeFrame;
    public static int eggMotherBird;
    public static int rowEggBird;
    public static int columnEggBird;
}
