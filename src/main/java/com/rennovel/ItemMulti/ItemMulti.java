/*
 * Holds a grid of multi-item codes that ItemFoot.update also shifts, along with the current, next
 * and new items, and draws them. update picks a new code from 1 to 7 when stateItemMulti is set.
 * updateItemMultiTab shifts the grid down one row through the gItemMulti scratch grid. Each draw
 * takes the next sprite from a fixed pool, with frame code - 1, and skips any code below 1.
 */
package com.rennovel.ItemMulti;

import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ItemMulti {
    public Random random;
    /**
     * Multi-item code per cell, with 0 meaning empty; gItemMulti is scratch space for
     * updateItemMultiTab and is empty between calls.
     */
    public static int[][] fItemMulti;
    public static int[][] gItemMulti;
    public Sprite[] spriteListMulti;
    int nListMulti;
    
    /**
     * -1 means no item; presentListItemMulti draws nothing for it.
     */
    public static int currentItemMulti;
    public static int nextItemMulti;
    public static int newItemMulti;
    public static boolean stateItemMulti;
    
    //khoi tao
    public ItemMulti() {
        init();
    }
    public void init() {        
        initSprite();
        initArray();        
        initItem();
    }
    public void initSprite() {
         random = new Random();

         // MAXM sprites cut into 23x23 frames, reused in turn so that several items can be painted
         // in one frame.
         spriteListMulti = new Sprite[Source.MAXM];
         for(int i = 0; i < Source.MAXM; i ++) {
             spriteListMulti[i] = new Sprite(SourceImage.itemMulti, 23, 23);
         }
    } 
    public void initArray() {
        fItemMulti = new int[Source.ROW_MAX][Source.COLUMN_MAX];
        gItemMulti = new int[Source.ROW_MAX][Source.COLUMN_MAX];
    }
    public void initItem() {
        for(int i = 0; i < Source.ROW_MAX; i ++) {
            for(int j = 0; j < Source.COLUMN_MAX; j ++) {
                fItemMulti[i][j] = 0;
                gItemMulti[i][j] = 0;
            }
        }
        
        currentItemMulti = -1;
        nextItemMulti = -1;
        newItemMulti = -1;
    }    
    public void initLevel() {
        initItem();
    } 
    public void dispose() {
        fItemMulti = null;
        gItemMulti = null;
        spriteListMulti = null;
    }
    
    //update
    public void update() {
        if(stateItemMulti == true) {
            // Gives 1 to 7, that is frames 0 to 6, so the image must have at least seven 23x23
            // frames or setFrame throws.
            newItemMulti = 1 + random.nextInt(7);
            stateItemMulti = false;
        }
    }
    public void updateItemMultiTab() {
        for(int i = 0; i < Source.ROW_MAX; i ++) {
            for(int j = 0; j < Source.COLUMN_MAX; j ++) {
                if(fItemMulti[i][j] > 0) {
                    gItemMulti[i][j] = fItemMulti[i][j];
                    fItemMulti[i][j] = 0;
                }
            }
        }            
        // Row 0 is copied back after the shift, so its items stay in place and also appear in row
        // 1. For example, a 5 at row 0 ends up at rows 0 and 1. The last row's items are lost.
        for(int i = 1; i < Source.ROW_MAX; i ++) {
            for(int j = 0; j < Source.COLUMN_MAX; j ++) {                    
                if(gItemMulti[i-1][j] > 0) {
                    fItemMulti[i][j] = gItemMulti[i-1][j];
                }
            }
        }            
        for(int i = 0; i < Source.COLUMN_MAX; i ++) {
            fItemMulti[0][i] = gItemMulti[0][i];
        }            
        for(int i = 0; i < Source.ROW_MAX; i ++) {
            for(int j = 0; j < Source.COLUMN_MAX; j ++) {
                gItemMulti[i][j] = 0;
            }
        }
    }

    //present
    public void presentItemMultiTab(Graphics g, int i, int j, double XList, double YList) {
        presentListItemMulti(g, fItemMulti[i][j], XList, YList);
    }
    public void presentCurrentItemMulti(Graphics g) {
         presentListItemMulti(g, currentItemMulti, ItemEgg.currentX, ItemEgg.currentY);
    }
    public void presentNextItemMulti(Graphics g) {
         presentListItemMulti(g, nextItemMulti, ItemEgg.nextX, ItemEgg.nextY);
    }
    public void presentNewItemMulti(Graphics g) {
         presentListItemMulti(g, newItemMulti, ItemEgg.newNextX, ItemEgg.newNextY);
    }
    public void present(Graphics g) {
        
    }
    
    // cycles through the sprite pool
    public void setList() {
         nListMulti ++;
         if(nListMulti >= Source.MAXM) {
             nListMulti = 0;
         }
    }
    public void presentItemMulti(Graphics g, int index, double XList, double YList) {
         if(index >= 1) {
             // Codes start at 1 while frames start at 0.
             spriteListMulti[nListMulti].setFrame(index - 1);
             spriteListMulti[nListMulti].setPosition((int)(XList), (int)(YList));
             spriteListMulti[nListMulti].paint(g);
             setList();
         }
    }
    public void presentListItemMulti(Graphics g, int indexMulti, double XList, double YList) { 
         if(indexMulti >= 1) {             
             // Items are drawn 2 pixels to the right of the given position.
             presentItemMulti(g, indexMulti, XList + 2, YList);
         }
    }
}
