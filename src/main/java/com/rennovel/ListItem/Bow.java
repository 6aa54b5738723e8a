package com.rennovel.ListItem;

import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Bow sprite; its frame and contact point follow the arrow index.
 */
public class Bow {

    public Sprite spriteBow;

    public double bowX;
    public double bowY;

    public int[] arraySpriteBow = {0, 1, 2, 3, 4, 5, 6};
    public static boolean stateCurrentFixed;

    public static int indexBow;

    public static double centerBowX;
    public static double centerBowY;

    public static double contactBowX;
    public static double contactBowY;

    public Bow() {
        init();
    }

    public void init() {
        initCorrdinatesBow();
        initSprite();
    }

    public void initCorrdinatesBow() {
        bowX = Source.START_BOW_X;
        bowY = Source.START_BOW_Y;
        // Horizontal center of the bow; the vertical center is its top edge.
        centerBowX = bowX + Source.BOW_WIDTH / 2;
        centerBowY = bowY;
        indexBow = 0;
    }

    public void initSprite() {
        spriteBow = new Sprite(SourceImage.bow, Source.BOW_WIDTH, Source.BOW_HEIGHT);
        spriteBow.setPosition((int) bowX, (int) bowY);
        spriteBow.setFrame(indexBow);
    }

    public void dispose() {
        spriteBow = null;
        arraySpriteBow = null;
    }

    public void update(int keyState) {

        //ấn trái hoặc phải thì set giá trị = true
        if ((keyState & GameCanvas.RIGHT_PRESSED) != 0) {
            stateCurrentFixed = true;
        }

        if ((keyState & GameCanvas.LEFT_PRESSED) != 0) {
            stateCurrentFixed = true;
        }
        /*đồng thời hiển thị cả cung và mũi tên
         * nếu arrowIndex (vs 2 kí tự 0 ở đầu lên hiển thị) từ 09 đến 21 */
        if (Arrow.indexArrow >= 9 && Arrow.indexArrow <= 21) {
            /*chỉ số hiển thị cho cung nhỏ hơn so chỉ số truyền vào*/
            indexBow = 15 - Arrow.indexArrow;
        }

        if (indexBow >= 0) {
            spriteBow.setTransform(Sprite.TRANS_NONE);
            spriteBow.setFrame(indexBow);

        } else if (indexBow < 0) {
            //chỉ số âm: dùng khung đối xứng qua gương
            spriteBow.setFrame(Math.abs(indexBow));
            spriteBow.setTransform(Sprite.TRANS_MIRROR);
        }
        spriteBow.setPosition((int) bowX, (int) bowY);

        // Contact point lies BOW_HEIGHT from the center, at an angle of indexBow steps of GAMMA
        // degrees; it is zero for indexBow 0.
        contactBowX = centerBowX + Source.BOW_HEIGHT * Math.sin(Math.toRadians(indexBow * Source.GAMMA));
        contactBowY = centerBowY + Source.BOW_HEIGHT * Math.cos(Math.toRadians(indexBow * Source.GAMMA));

    }

    public void present(Graphics graphics) {
        spriteBow.paint(graphics);
    }
}
