/*
 * Animates a clock sprite. update advances it one frame every Source.DELAY_CLOCK calls and counts
 * frames in the static countFrameClock. present draws the clock over its backdrop only while
 * EndLess.type_number_egg is below 7, or equals 7 once the mother bird has left the screen.
 */
package com.rennovel.ItemClock;

import com.rennovel.GameLevel.EndLess;
import com.rennovel.ItemBird.ItemMotherBird;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ItemClock {

    public Sprite spriteClock; // sprite dong ho
    private int[] arrayClock; // chuoi khung anh dong ho
    private int countClock;
    private int countChangeState;
    private int countTime;
    private int countPaintClock;
    public static int countFrameClock;
    public static boolean isClock;
    public static boolean statePaintClock;

    public ItemClock() {
        init();
    }

    public void init() {
        arrayClock = new int[25];
        for (int i = 0; i < 24; i++) {
            arrayClock[i] = i;
        }
        spriteClock = new Sprite(SourceImage.clock, Source.CLOCK_WIDTH, Source.CLOCK_HEIGHT);
        spriteClock.setPosition(3, 235);
        spriteClock.setFrameSequence(arrayClock);
        isClock = false;
        countClock = 0;
    }

    public void dispose() {
        spriteClock = null;
        arrayClock = null;
    }

    public void update() {
        countClock++;
        if (countClock >= Source.DELAY_CLOCK) {
            countClock = 0;
            spriteClock.nextFrame();
            countFrameClock++;
            // Keeps countFrameClock between 0 and 24.
            if (countFrameClock == 25) {
                countFrameClock = 0;
            }
        }
    }

    public void present(Graphics g) {
        if (EndLess.type_number_egg < 7) {
            g.drawImage(SourceImage.clockBig, 0, 230, Graphics.TOP | Graphics.LEFT);
            spriteClock.paint(g);
        } else if (EndLess.type_number_egg == 7 && ItemMotherBird.YMotherBird < -Source.MOTHER_BIRD_HEIGHT) {// khi chim me da ra khoi man hinh
            g.drawImage(SourceImage.clockBig, 0, 230, Graphics.TOP | Graphics.LEFT);
            spriteClock.paint(g);
        }
    }

}
