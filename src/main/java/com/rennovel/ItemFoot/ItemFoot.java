/*
 * Shifts the board down one row and moves the foot position that the ceiling is drawn from. update
 * copies every egg, firework and multi-item cell into scratch grids, writes them back one row
 * lower, and records in minRow the highest row that now holds an egg. updateFootChange then writes
 * 9 into every ItemEgg.tab cell above minRow, so it must run after update. updateAutomatic moves
 * footX/footY one step per call while ItemColumn.countColumn is 9 and puts the foot back at its
 * rest position otherwise. presentFoot and presentCeilingGamePlay draw from footX, footY and
 * footTempX.
 */
package com.rennovel.ItemFoot;

import com.rennovel.Algorithm.CheckColisonEgg;
import com.rennovel.GameLevel.GameLevel;
import com.rennovel.GameLevel.GameWin;
import com.rennovel.ItemColumn.ItemColumn;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemFireWork.ItemFireWork;
import com.rennovel.ItemMulti.ItemMulti;
import com.rennovel.ListItem.ListMenu;
import com.rennovel.screen.MenuScreen;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;
import com.rennovel.utils.SourceState;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ItemFoot {
     private GameWin gameWin;

     public static int footX; //toa do x chan bong
     public static int footY; //toa do y chan bong
     public static int rowFoot;
     public static int minRow;
     /**
      * Rest position the foot returns to after each shake step; footTempX also anchors the ceiling
      * tiles horizontally.
      */
     public static int footTempX;
     public static int footTempY;
     /**
      * 0 until the first updateAutomatic call outside columns 9 and 10, which only sets it to 1 so
      * that one call passes before the foot snaps back; only initItem resets it, so this happens
      * once per level.
      */
     public static int isUpdateFoot;
     
     /**
      * Scratch grids for update, the same size as the egg grid; they are emptied at the end of
      * each update, so they carry nothing between calls (0 means empty, and -1 in fSave).
      */
     public static int[][] fFoot;
     public static int[][] fFire;
     public static int[][] fMulti;
     public static int[][] fSave;
          
     /**
      * Rest Y for each descent count: aFoot[i] = FOOT_Y + 23 * i, indexed by countAppearDown,
      * which must stay below MAXN.
      */
     public int[] aFoot;
     private int changeFoot;
     
     /**
      * Current step, 0 to 9, of the shake cycle in updateAutomatic.
      */
     private int stateAutomaticFoot;  
     public static int countAppearDown;
     /**
      * Lets column 8 capture the rest position only once; cleared when the foot snaps back.
      */
     private boolean stateUpdateFoot;
     private boolean stateIncrease;
     
     //khoi tao
     public ItemFoot() {
          init();
     }     
     private void init() {
          // Used only by updateAutomatic, to stop the shake once the level is won.
          gameWin = new GameWin();
          
          // These grids are static, so each new ItemFoot replaces the grids that the static update
          // and updateFootChange work on.
          fFoot = new int[Source.ROW_MAX][Source.COLUMN_MAX];
          fFire = new int[Source.ROW_MAX][Source.COLUMN_MAX];
          fMulti = new int[Source.ROW_MAX][Source.COLUMN_MAX];
          fSave = new int[Source.ROW_MAX][Source.COLUMN_MAX];
          aFoot = new int[Source.MAXN];
          
          initItem();
     }
     public void initItem() {
          // On level 15 the foot starts at x 10 instead of FOOT_X, and the rest x below matches it
          // so the shake returns to the same place.
          if(GameLevel.level != 15) {
               footX = Source.FOOT_X;
          } else {
               footX = 10;
          }
          
          footY = Source.FOOT_Y; //toa do chan bong
          if(GameLevel.level != 15) {
               footTempX = Source.FOOT_X;
          } else {
               footTempX = 10;
          }
          footTempY = Source.FOOT_Y;
          countAppearDown = 0;
          rowFoot = 0; 
          
          // For example, aFoot[2] is FOOT_Y + 46, the rest height after two descents.
          for(int i = 0; i < Source.MAXN; i ++) {
               aFoot[i] = Source.FOOT_Y + 23 * i;
          }
          
          for(int i = 0; i < Source.ROW_MAX; i ++) {
               for(int j = 0; j < Source.COLUMN_MAX; j ++) {
                    fFoot[i][j] = 0;
                    fFire[i][j] = 0;
                    fMulti[i][j] = 0;
                    // fSave uses -1 for empty because 0 is a value it can hold; update copies only
                    // values of 0 or more.
                    fSave[i][j] = -1;
               }
          }
          changeFoot = 0;
          
          // 30 means no occupied row was found
          minRow = 30;
          stateIncrease = false;
          
          isUpdateFoot = 0;
     }
     public void initLevel() {
          initItem();
     }
     /**
      * Nulls the shared static grids, so update and updateFootChange must not run again until a
      * new ItemFoot is built.
      */
     public void dispose() {
          fFoot = null;
          fFire = null;
          fMulti = null;
          fSave = null;
     }     
     
     //update
     public static void update() {   
          // Reset on every call so minRow reflects only this shift.
          minRow = 30;
          
          //swap egg change
          if(ItemEgg.stateEggChange == false) {
               ItemEgg.stateEggChange = true;
               
               if(ItemEgg.remainder == 1) {
                    ItemEgg.remainder = 0;
               } else if(ItemEgg.remainder == 0) {
                    ItemEgg.remainder = 1;
               }
          } else {
               ItemEgg.stateEggChange = false;  
               
               if(ItemEgg.remainder == 0) {
                    ItemEgg.remainder = 1;
               } else if(ItemEgg.remainder == 1) {
                    ItemEgg.remainder = 0;
               }
               
          }
          
          ItemEgg.eggOnRow = 0;
          // Tested after the flip above: 9 when the new state equals STATE_EGG_DOWN, otherwise 8.
          if(ItemEgg.stateEggChange != SourceState.STATE_EGG_DOWN) {
               ItemEgg.eggOnRow = 8;
          } else {
               ItemEgg.eggOnRow = 9;
          }
          
          // move everything into the temporary grids
          for(int i = 0; i < Source.ROW_MAX; i ++) {
               for(int j = 0; j < Source.COLUMN_MAX; j ++) {
                    // Cells holding 9 are not moved, so they stay where they are unless an egg is
                    // shifted onto them. A firework's saved value is carried only when the cell
                    // also holds an egg and that value is 0 or more.
                    if(ItemEgg.tab[i][j] > 0 && ItemEgg.tab[i][j] != 9) {
                         fFoot[i][j] = ItemEgg.tab[i][j];
                         ItemEgg.tab[i][j] = 0;
                         
                         if(ItemFireWork.fFireWork[i][j] > 0 && ItemFireWork.fSaveTransMirror[i][j] >= 0) {
                              fSave[i][j] = ItemFireWork.fSaveTransMirror[i][j];
                              ItemFireWork.fSaveTransMirror[i][j] = -1;
                         }
                    }
                    
                    // Fireworks and multi items are moved whether or not the cell holds an egg.
                    if(ItemFireWork.fFireWork[i][j] > 0) {
                         fFire[i][j] = ItemFireWork.fFireWork[i][j];
                         ItemFireWork.fFireWork[i][j] = 0;
                    }
                    
                    if(ItemMulti.fItemMulti[i][j] > 0) {
                         fMulti[i][j] = ItemMulti.fItemMulti[i][j];
                         ItemMulti.fItemMulti[i][j] = 0;
                    }
               }
          }
          
          // write them back shifted down by one row
          for(int i = 1; i < Source.ROW_MAX; i ++) {
               for(int j = 0; j < Source.COLUMN_MAX; j ++) {                    
                    if(fFoot[i-1][j] > 0) {
                         ItemEgg.tab[i][j] = fFoot[i-1][j];
                         
                         minRow = Math.min(minRow, i);
                    }
                    
                    if(fFire[i-1][j] > 0) {
                         ItemFireWork.fFireWork[i][j] = fFire[i-1][j];
                         // Set to -1 first, so the cell keeps no saved value unless the source
                         // cell had one.
                         ItemFireWork.fSaveTransMirror[i][j] = -1;
                         if(fSave[i-1][j] >= 0) {
                              ItemFireWork.fSaveTransMirror[i][j] = fSave[i-1][j];
                         }
                    }
                    
                    if(fMulti[i-1][j] > 0) {
                         ItemMulti.fItemMulti[i][j] = fMulti[i-1][j];
                    }
               }                
          } 

          // Clears the scratch grids, with fSave back to -1, so the next call starts empty.
          for(int i = 0; i < Source.ROW_MAX; i ++) {
               for(int j = 0; j < Source.COLUMN_MAX; j ++) {
                    fFoot[i][j] = 0;
                    fFire[i][j] = 0;
                    fMulti[i][j] = 0;
                    fSave[i][j] = -1;
               }
          }
     }     
     public static void updateFootChange() {
          // 30 means update placed no egg, so nothing is filled. With minRow 2, rows 0 and 1
          // become 9, with their fireworks and multi items cleared.
          if(minRow != 30) {
               for(int i = 0; i < minRow; i ++) {
                    for(int j = 0; j < Source.COLUMN_MAX; j ++) {
                         ItemFireWork.fFireWork[i][j] = 0;
                         ItemMulti.fItemMulti[i][j] = 0;
                         ItemEgg.tab[i][j] = 9;
                    }
               }
          }               
     }
     public void updateAutomatic() {          
          // At column 8 the current position is saved once as the rest point; at column 10 the
          // rest Y moves to aFoot[countAppearDown], the height for the current descent count.
          if(ItemColumn.countColumn == 8 && stateUpdateFoot == false) {
               stateUpdateFoot = true;
               footTempX = footX;
               footTempY = footY;
          }
          if(ItemColumn.countColumn == 10) {
               footTempX = footX;
               footTempY = aFoot[countAppearDown];
          }
          
          // The foot moves only while it is not falling and the level is not won.
          if(CheckColisonEgg.stateFootDown == false && gameWin.checkWin() == false) {
               // shake the foot step by step
               if(MenuScreen.stateLevel == true && ItemColumn.countColumn == 9) {
                    // Each call takes one step. From rest (x, y) the steps give (x, y-1), (x, y),
                    // (x+1, y-1), (x, y), (x+1, y), rest, (x, y-1), (x+1, y), (x, y-1), rest, so
                    // the foot never strays more than one pixel.
                    switch (stateAutomaticFoot) {
                         case 0: {
                              footY--;
                              stateAutomaticFoot = 1;
                              break;
                         }
                         case 1: {
                              footY++;
                              stateAutomaticFoot = 2;
                              break;
                         }
                         case 2: {
                              footX++;
                              footY--;
                              stateAutomaticFoot = 3;
                              break;
                         }
                         case 3: {
                              footX--;
                              footY++;
                              stateAutomaticFoot = 4;
                              break;
                         }
                         case 4: {
                              footX++;
                              stateAutomaticFoot = 5;
                              break;
                         }
                         case 5: {
                              footX = footTempX;
                              footY = aFoot[countAppearDown];
                              stateAutomaticFoot = 6;
                              break;
                         }
                         case 6: {
                              footY--;
                              stateAutomaticFoot = 7;
                              break;
                         }
                         case 7: {
                              footX++;
                              footY++;
                              stateAutomaticFoot = 8;
                              break;
                         }
                         case 8: {
                              footX--;
                              footY--;
                              stateAutomaticFoot = 9;
                              break;
                         }
                         case 9: {
                              footX = footTempX;
                              footY = aFoot[countAppearDown];
                              stateAutomaticFoot = 0;
                              break;
                         }
                    }                    
               } else if(MenuScreen.stateLevel == true && ItemColumn.countColumn != 9 && ItemColumn.countColumn != 10) {
                    // After leaving column 9, the first call only sets the flag; later calls snap
                    // the foot to rest and restart the shake at step 0.
                    if(isUpdateFoot == 0) {
                         isUpdateFoot = 1;
                    } else {
                         footX = footTempX;
                         footY = aFoot[countAppearDown];
                         stateUpdateFoot = false;
                         stateAutomaticFoot = 0;
                    }
               }                         
          }          
     } 
     
     //present
     public void presentFoot(Graphics g) {
          // The image's top edge sits FOOT_HEIGHT - 5 pixels above footY.
          g.drawImage(SourceImage.foot, footX, footY - Source.FOOT_HEIGHT + 5, Graphics.TOP | Graphics.LEFT);
     }
     public void presentCeilingGamePlay(Graphics g) {
          // Tiles are CEILING_WIDTH apart starting at footTempX - 29; x comes from footTempX, so
          // horizontal shake leaves them still, while y comes from footY, so vertical shake moves
          // them.
          int column = 6;
          
          if(GameLevel.level == 25) {
               column = 5;
          }
          
          for(int i = 0; i < column; i ++) {
               if(GameLevel.level != 25) {
                    g.drawImage(SourceImage.ceiling, i*Source.CEILING_WIDTH - 29 + footTempX, footY, Graphics.TOP | Graphics.LEFT);
               } else {
                    if(i <= 3) {
                         g.drawImage(SourceImage.ceiling, i*Source.CEILING_WIDTH - 29 + footTempX, footY, Graphics.TOP | Graphics.LEFT);
                    } else {  
                         // last piece is cut by the distance the right wall has moved
                         double u = Math.abs(ListMenu.wallRightX-Source.START_WALL_RIGHT_X);
                         // The cap keeps at least 10 pixels of the tile. For a 40-pixel tile, a
                         // wall moved 12 pixels leaves 28 pixels drawn, and one moved 50 pixels
                         // caps u at 30, leaving 10.
                         if(u > SourceImage.ceiling.getWidth() - 10) {
                              u = SourceImage.ceiling.getWidth() - 10;
                         }
                         
                         g.drawRegion(SourceImage.ceiling, 0, 0, (int)(SourceImage.ceiling.getWidth() - u), SourceImage.ceiling.getHeight(), 
                                 Sprite.TRANS_NONE, 
                                 i*Source.CEILING_WIDTH - 29 + footTempX, 
                                 footY, 
                                 Graphics.TOP | Graphics.LEFT);
                    }
               }               
          }
     }
     public void presentCeilingGameOver(Graphics g) {
          
     }
}
