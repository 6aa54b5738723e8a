/*
 * Positions a hand sprite from the aiming index in Arrow.indexArrow and animates it dropping when
 * fire is pressed. The sprite and its x/y are static, so every instance shares one hand and a new
 * instance replaces the sprite. update(keyState) first nudges handX by a tangent-based step while
 * left or right is held. It then overwrites handX and handY from a fixed table, because every
 * index falls into one of the three assignments. updateFireHand runs the drop: it moves the sprite
 * down by DOWN_HAND per call until it reaches BOARD_HEIGHT, then the next call returns it to the
 * table position.
 */
package com.rennovel.ListItem;

import com.rennovel.screen.GameScreen;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class Hand {

    public static Sprite spriteHand;
    public static double handX;
    public static double handY;
    public double currentHandX;
    public double currentHandY;
    public static int countHandBottom;
    public static int countHand;
    /**
     * booleanHandBottom is true while a drop is in progress. It keeps the drop running after the
     * fire key is released.
     */
    public boolean booleanHandCurent;
    public boolean booleanHandBottom;

    public Hand() {
        init();
    }

    public void init() {
        initCorrdinatesHand();
        initSprite();
    }

    public void initCorrdinatesHand() {
        // The start position is derived from the current egg's coordinates. The first update
        // replaces it with a table value.
        handX = Source.START_CURRENT_EGG_X + 1;
        handY = Source.START_CURRENT_EGG_Y + Source.SIZE_EGG / 2;
    }

    public void initSprite() {
        spriteHand = new Sprite(SourceImage.hand, Source.HAND_WIDTH, Source.HAND_HEIGHT);
        spriteHand.setFrame(0);
        spriteHand.setPosition((int) handX, (int) handY);
    }

    public void dispose() {
        spriteHand = null;
    }

    public void update() {
    }

    public void update(int keyState) {
        countHand++;
        // Forced to 1 right after the increment, so the block below runs on every call.
        countHand = 1;
        if (countHand >= 1) {
            countHand = 0;
            //nếu mũi tên index được hiển thị từ 10 đến 21
            if (Arrow.indexArrow >= 10 && Arrow.indexArrow <= 21) {
                //nếu ấn phải
                if ((keyState & GameCanvas.RIGHT_PRESSED) != 0) {
                    //bàn tay sẽ di chuyển cho đến khi chạm mép màn hình
                    handX -= (Source.BOW_HEIGHT - Source.EGG_HEIGHT / 2) * Math.tan(Math.toRadians(Source.BETA));
                    //bàn tay luôn nằm trong khung
                    if (handX < Source.HAND_X_MIN) {
                        handX = Source.HAND_X_MIN;
                    }
                    countHand = -1;
                }
                //nếu ấn trái
                if ((keyState & GameCanvas.LEFT_PRESSED) != 0) {
                    //bàn tay sẽ di chuyển đến mép được set
                    handX += (Source.BOW_HEIGHT - Source.EGG_HEIGHT / 2) * Math.tan(Math.toRadians(Source.BETA));
                    //nếu đến mép bên phải thì
                    if (handX > Source.HAND_X_MAX) {
                        handX = Source.HAND_X_MAX;
                    }
                    countHand = -1;
                }
            }
            if (Arrow.indexArrow <= 11 && Arrow.indexArrow >= 18) {
                countHand = 0;
            }
        }
        //tay luôn luôn ở vị trí cũ
        if (Arrow.indexArrow <= 9) {
            // Every index up to 9 gives the same rest position, (140,286).
            handX = 140;
            handY = 286;
        }
        //tay và mũi tên đều di chuyển và thể hiện khi ấn phím <- or ->
        switch (Arrow.indexArrow) {
            // From index 10 to 20, x falls by 2 or 3 per step, from 137 down to 113, and y stays
            // at 286. For example, index 15 puts the hand at (125,286).
            case 10:
                handX = 137;
                handY = 286;
                break;
            case 11:
                handX = 135;
                handY = 286;
                break;
            case 12:
                handX = 132;
                handY = 286;
                break;
            case 13:
                handX = 130;
                handY = 286;
                break;
            case 14:
                handX = 127;
                handY = 286;
                break;
            case 15:
                handX = 125;
                handY = 286;
                break;
            case 16:
                handX = 123;
                handY = 286;
                break;
            case 17:
                handX = 120;
                handY = 286;
                break;
            case 18:
                handX = 118;
                handY = 286;
                break;
            case 19:
                handX = 115;
                handY = 286;
                break;
            case 20:
                handX = 113;
                handY = 286;
                break;
            default:
                break;
        }
        // Every index of 21 or more gives (111,286), the left end of the table.
        if (Arrow.indexArrow >= 21) {
            handX = 111;
            handY = 286;
        }

        // Because of the table above, the position drawn always comes from the index and never
        // from the tangent step.
        spriteHand.setPosition((int) handX, (int) handY);
    }

    public void updateFireHand(int keyState) {
        //trước khi di chuyển tay xuống hand luôn ở vị trí này
        if (!booleanHandBottom) {
            // While no drop is running, the drop's start height follows the rest height, so each
            // new drop begins from where the hand currently sits.
            currentHandY = handY;
        }
        if (!booleanHandBottom) {
            spriteHand.setPosition((int) handX, (int) handY);
        }

        // A fire press starts a drop. The flag keeps the drop going on later calls even without
        // the key.
        if ((keyState & GameCanvas.FIRE_PRESSED) != 0 || booleanHandBottom) {
            // Nothing moves until GameScreen.isRunningGame exceeds 5, even if a drop was already
            // flagged.
            if (GameScreen.isRunningGame > 5) {
                //vị trí tay sẽ liên tục y tăng dần
                currentHandY += Source.DOWN_HAND;
                spriteHand.setPosition((int) handX, (int) currentHandY);
                booleanHandBottom = true;
                // Reaching BOARD_HEIGHT clears the flag. The next call resets currentHandY to
                // handY and snaps the sprite back to the rest position.
                if (currentHandY >= Source.BOARD_HEIGHT) {
                    booleanHandBottom = false;
                }
            }
        }
    }

    public void presentHand(Graphics graphics) {
        spriteHand.paint(graphics);
    }
}
