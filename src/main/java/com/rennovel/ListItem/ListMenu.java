/*
 * Tracks where the side walls, rope and background sit, and draws them with the foot, ceiling and
 * soft-key labels. update is the only writer of positions after setup. While all nine columns are
 * placed in level mode, it runs a ten-step shake cycle. Otherwise it narrows the play area on
 * certain levels and widens it again on the level that follows. The present methods then read the
 * shared wall coordinates. Those coordinates are public statics, and so is the shake step, so
 * every instance sees the same values.
 */
package com.rennovel.ListItem;

import com.rennovel.GameLevel.GameLevel;
import com.rennovel.GameLevel.GameWin;
import com.rennovel.GameOver.GameOver;
import com.rennovel.ItemColumn.ItemColumn;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemFoot.ItemFoot;
import com.rennovel.screen.GameScreen;
import com.rennovel.screen.MenuScreen;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ListMenu {

	private ItemFoot itemFoot;

	private GameOver gameOver;

	private GameWin gameWin;

	/**
	 * Wall coordinates are doubles so the shake can move them in half-pixel steps; presentWall
	 * truncates them to int when drawing.
	 */
	public static double wallLeftX;

	public static double wallLeftY;

	public static double wallRightX;

	public static double wallRightY;

	private double wallAboveX;

	private double wallAboveY;
	
	private int ropeX;
	
	private int ropeY;
	
	/**
	 * Background draw offset, nudged by about one pixel during the shake and zero at all other
	 * times.
	 */
	private int backgroundX;
	
	private int backgroundY;
	
	public String stringPause;

	public String stringBack;

	public String stringPlay;

	private Font fontNormal;

	/**
	 * Current shake step, 0 to 9. It is reset to 0 whenever the shake condition stops holding, so
	 * a new shake always starts at step 0.
	 */
	private static int stateWallAutomatic;

	private static int stateUpdateWallWin;

	public ListMenu() {
		init();
	}

	public void init() {
		initCoordinatesWall();
		initString();
		initObject();
	}

	/**
	 * Puts the walls, rope and background back at their start positions and restarts the shake at
	 * step 0.
	 */
	public void initCoordinatesWall() {
		stateWallAutomatic = 0;
		wallLeftX = Source.START_WALL_LEFT_X;
		wallLeftY = Source.START_WALL_LEFT_Y;

		wallRightX = Source.START_WALL_RIGHT_X;
		wallRightY = Source.START_WALL_RIGHT_Y;

		wallAboveX = 0;
		wallAboveY = -22;

		ropeX = Source.ROPE_X;
		ropeY = Source.ROPE_Y;
		backgroundX = 0;
		backgroundY = 0;
		
		stateUpdateWallWin = 0;
	}

	public void initString() {
		stringPause = "Pause";
		stringBack = "Back";
		stringPlay = "Play";
	}

	public void initObject() {
        itemFoot = new ItemFoot();
        gameWin = new GameWin();
        gameOver = new GameOver();
		fontNormal = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_MEDIUM);
	}

	/**
	 * Each call advances one step. In shake mode, it moves one step through the cycle. In the
	 * other mode, it clears the shake step, applies the level-based narrowing or widening, and
	 * then snaps the Y positions, rope and background back. That way no shake offset survives once
	 * the condition ends.
	 */
	public void update() {
        // all 9 columns placed: shake the walls, rope and background
        if(ItemColumn.countColumn == 9 && MenuScreen.stateLevel) {
        	// Steps 0 and 1 lift the walls by 0.5 and the background by 1, then lower them by the
        	// same amounts, so the pair nets to zero for walls and background.
        	if(stateWallAutomatic == 0) {
        		wallLeftY -= 0.5;
        		wallRightY -= 0.5;
        		ropeY -= 0.5;
        		backgroundY --;
        		stateWallAutomatic = 1;
        	} else if(stateWallAutomatic == 1) {
        		wallLeftY += 0.5;
        		wallRightY += 0.5;
        		ropeY += 0.5;
        		backgroundY ++;
        		stateWallAutomatic = 2;
        	} else if(stateWallAutomatic == 2) {
        		wallLeftX += 0.5;
        		wallLeftY -= 0.5;
        		wallRightX += 0.5;
        		wallRightY -= 0.5;
        		backgroundX ++;
        		backgroundY --;
        		ropeX = Source.ROPE_X + 1;
        		ropeY = Source.ROPE_Y - 1;
        		stateWallAutomatic = 3;
        	} else if(stateWallAutomatic == 3) {
        		wallLeftX -= 0.5;
        		wallLeftY += 0.5;
        		wallRightX -= 0.5;
        		wallRightY += 0.5;
        		ropeX = Source.ROPE_X - 1;
        		ropeY = Source.ROPE_Y + 1;
        		backgroundX --;
        		backgroundY ++;
        		stateWallAutomatic = 4;
        	} else if(stateWallAutomatic == 4) {
        		wallLeftX += 0.5;
        		wallRightX += 0.5;
        		ropeX += 0.5;
        		backgroundX ++;
        		stateWallAutomatic = 5;
        	} else if(stateWallAutomatic == 5) {
        	    setWallLevel();
        		
        		wallLeftY = Source.START_WALL_LEFT_Y;
        		wallRightY = Source.START_WALL_RIGHT_Y;
        		ropeX = Source.ROPE_X;
        		ropeY = Source.ROPE_Y;
        		backgroundX = 0;
        		backgroundY = 0;
        		stateWallAutomatic = 6;
        	} else if(stateWallAutomatic == 6) {
        		wallLeftX -= 0.5;
        		wallRightX -= 0.5;
        		ropeX = Source.ROPE_X - 1;
        		ropeY = Source.ROPE_Y;
        		backgroundX --;
        		stateWallAutomatic = 7;
        	} else if(stateWallAutomatic == 7) {
        		wallLeftX += 0.5;
        		wallLeftY += 0.5;
        		wallRightX += 0.5;
        		wallRightY += 0.5;
        		// backgroundX and backgroundY are ints, so += 0.5 is a narrowing compound
        		// assignment. For example, X at -1 becomes (int)-0.5 = 0, acting as +1, while Y at
        		// 0 becomes (int)0.5 = 0.
        		backgroundX += 0.5;
        		backgroundY += 0.5;
        		ropeX = Source.ROPE_X + 1;
        		ropeY = Source.ROPE_Y + 1;
        		stateWallAutomatic = 8;
        	} else if(stateWallAutomatic == 8) {
        		wallLeftX -= 0.5;
        		wallLeftY -= 0.5;
        		wallRightX -= 0.5;
        		wallRightY -= 0.5;
        		ropeX = Source.ROPE_X - 1;
        		ropeY = Source.ROPE_Y - 1;
        		backgroundX --;
        		backgroundY --;
        		stateWallAutomatic = 9;
        	} else if(stateWallAutomatic == 9) {
               setWallLevel();
        		
        		wallLeftY = Source.START_WALL_LEFT_Y;
        		wallRightY = Source.START_WALL_RIGHT_Y;
        		ropeX = Source.ROPE_X;
        		ropeY = Source.ROPE_Y;
        		backgroundX = 0;
        		backgroundY = 0;
        		stateWallAutomatic = 0;
        	}
        } else {
        	stateWallAutomatic = 0;
        	updateWallLevel();
        	// Widening back toward the start positions only runs while ItemEgg.countInitTab is
        	// below 8 * SIZE_EGG.
        	if(ItemEgg.countInitTab < 8 * Source.SIZE_EGG)
        	updateWalNextLevel();
        	if((checkLevelTranslate8() == 0
        		|| checkLevelTranslate6() == 0
        		|| checkLevelTranslate4() == 0)
        		&& !gameWin.checkWin()) {
        		if(wallRightX == Source.START_WALL_RIGHT_X) {
        			wallRightX = Source.START_WALL_RIGHT_X;
        		}
        	}
        	wallLeftY = Source.START_WALL_LEFT_Y;
    		wallRightY = Source.START_WALL_RIGHT_Y;
    		wallAboveX = 0;
    	    wallAboveY = -22;
    	    ropeX = Source.ROPE_X;
    		ropeY = Source.ROPE_Y;
    		backgroundX = 0;
    		backgroundY = 0;
        }
	}

	/**
	 * Each call moves the walls inward by one step and clamps them at that level's limit. Only one
	 * branch can match, since each tests different levels. Levels 5, 7, 13 and 21 move the right
	 * wall 1 per call, up to 20. Level 15 moves the left wall 1, up to 20, and the right wall 2,
	 * up to 40. Level 25 moves them 1 and 3, up to 20 and 60. Example on level 15: after 21 calls
	 * the left wall is 21 from start, so it is clamped back to 20, and the right wall at 42 is
	 * clamped to 40.
	 */
	public void updateWallLevel() {
		if(checkLevelTranslate8() == 1) {
		  wallRightX -= 1;
		  if(Math.abs(Source.START_WALL_RIGHT_X - wallRightX) > 20) {
			  wallRightX = Source.START_WALL_RIGHT_X - 20;
		  }
		}
		if(checkLevelTranslate6() == 1) {
			wallLeftX += 1;
			wallRightX -= 2;
			if(Math.abs(Source.START_WALL_LEFT_X - wallLeftX) > 20) {
				  wallLeftX = Source.START_WALL_LEFT_X + 20;
			}
			if(Math.abs(Source.START_WALL_RIGHT_X - wallRightX) > 40) {
				  wallRightX = Source.START_WALL_RIGHT_X - 40;
			}
		}
		if(checkLevelTranslate4() == 1) {
			wallLeftX += 1;
			wallRightX -= 3;
			if(Math.abs(Source.START_WALL_LEFT_X - wallLeftX) > 20) {
				  wallLeftX = Source.START_WALL_LEFT_X + 20;
			}
			if(Math.abs(Source.START_WALL_RIGHT_X - wallRightX) > 60) {
				  wallRightX = Source.START_WALL_RIGHT_X - 60;
			}
		}
	}

	/**
	 * This reverses updateWallLevel on the level after each narrowing level: 6, 8, 14, 22, 16 and
	 * 26. Movement stops once the tested wall is back at its start X. On levels 16 and 26 only the
	 * left wall is tested, and the rates match the inward ones, so both walls arrive together. For
	 * example, from level 25's 20 and 60, twenty calls of 1 and 3 bring both walls to start. Any
	 * movement sets stateWall, which snaps the Y positions, rope and background back.
	 */
	public void updateWalNextLevel() {
		boolean stateWall = false;
		if(checkLevelNextTranslate8() == 1) {
			if(wallRightX != Source.START_WALL_RIGHT_X) {
			  wallRightX += 1;
			  if(Math.abs(Source.START_WALL_RIGHT_X - wallRightX) > 20) {
				  wallRightX = Source.START_WALL_RIGHT_X;
			  }
			  	stateWall = true;
			}
		}
		if(checkLevelNextTranslate6() == 1) {
			if(wallLeftX != Source.START_WALL_LEFT_X) {
				wallLeftX -= 1;
				wallRightX += 2;
				if(Math.abs(Source.START_WALL_LEFT_X - wallLeftX) > 20) {
					  wallLeftX = Source.START_WALL_LEFT_X;
				}
				if(Math.abs(Source.START_WALL_RIGHT_X - wallRightX) > 40) {
					  wallRightX = Source.START_WALL_RIGHT_X;
				}
				stateWall = true;
			}	
		}
		if(checkLevelNextTranslate4() == 1) {
			if(wallLeftX != Source.START_WALL_LEFT_X) {
				wallLeftX -= 1;
				wallRightX += 3;
				if(Math.abs(Source.START_WALL_LEFT_X - wallLeftX) > 20) {
					  wallLeftX = Source.START_WALL_LEFT_X;
				}
				if(Math.abs(Source.START_WALL_RIGHT_X - wallRightX) > 60) {
					  wallRightX = Source.START_WALL_RIGHT_X;
				}
				stateWall = true;
			}
		}
		if(stateWall) {
			wallLeftY = Source.START_WALL_LEFT_Y;
			wallRightY = Source.START_WALL_RIGHT_Y;
			wallAboveX = 0;
		    wallAboveY = -22;
		    ropeX = Source.ROPE_X;
			ropeY = Source.ROPE_Y;
			backgroundX = 0;
			backgroundY = 0;
		}
	}

	/**
	 * Places the walls directly at the final X that updateWallLevel converges to for the current
	 * level. On every other level both offsets stay 0, which gives the start positions.
	 */
	public void setWallLevel() {
		  double tempWallLeftX = 0;
		  double tempWallRightX = 0;
		  if(checkLevelTranslate8() == 1) {
			  tempWallLeftX = 0;
			  tempWallRightX = 20;
		  }
		  if(checkLevelTranslate6() == 1) {
			  tempWallLeftX = 20;
			  tempWallRightX = 40;
		  }
		  if(checkLevelTranslate4() == 1) {
			  tempWallLeftX = 20;
			  tempWallRightX = 60;
		  }
		  wallLeftX = Source.START_WALL_LEFT_X + tempWallLeftX;
	      wallRightX = Source.START_WALL_RIGHT_X - tempWallRightX;
	}
	
	/**
	 * Returns 1 on the narrowing levels; checkLevelNextTranslate8 matches the level one higher,
	 * when the walls move back out.
	 */
	private int checkLevelTranslate8() {
		switch(GameLevel.level) {
		case 5:
		case 7:
		case 13:
		case 21: {
			return 1;
		}
		default: {
			return 0;
		}
		}
	}

	private int checkLevelNextTranslate8() {
		switch(GameLevel.level) {
		case 6:
		case 8:
		case 14:
		case 22: {
			return 1;
		}
		default: {
			return 0;
		}
		}
	}

	private int checkLevelTranslate6() {
		switch(GameLevel.level) {
		case 15: {
			return 1;
		}
		default: {
			return 0;
		}
		}
	}

	private int checkLevelNextTranslate6() {
		switch(GameLevel.level) {
		case 16: {
			return 1;
		}
		default: {
			return 0;
		}
		}
	}

	private int checkLevelTranslate4() {
		if(GameLevel.level == 25) {
			return 1;
		}
		return 0;
	}

	private int checkLevelNextTranslate4() {
		if(GameLevel.level == 26) {
			return 1;
		}
		return 0;
	}
	
	public void present(Graphics g) {

	}

	public void presentBackground(Graphics g) {
		g.drawImage(SourceImage.imageBackground, backgroundX, backgroundY, Graphics.TOP | Graphics.LEFT);
	}
	
	/**
	 * In level mode off level 25, or in endless mode, the whole rope is drawn. Otherwise the
	 * rope's width is cut by how far the right wall has moved in; for example, 60 pixels in
	 * removes 60 pixels from its right side.
	 */
	public void presentRope(Graphics g) {
		if((GameLevel.level != 25 && MenuScreen.stateLevel) || MenuScreen.stateEndLess) {
		  g.drawImage(SourceImage.ropeBackground, Source.ROPE_X, Source.ROPE_Y, g.TOP | g.LEFT);
		} else {
			g.drawRegion(SourceImage.ropeBackground, 
					0, 
					0, 
					(int)(SourceImage.ropeBackground.getWidth() - Math.abs(wallRightX - Source.START_WALL_RIGHT_X)),
					SourceImage.ropeBackground.getHeight(),
					Sprite.TRANS_NONE,  
					Source.ROPE_X,  
					Source.ROPE_Y, 
					g.TOP | g.LEFT);
		}
	}

	/**
	 * The foot and ceiling are drawn only while the game is neither over nor won. The walls are
	 * drawn after them, so they sit on top.
	 */
	public void presentWall(Graphics g) {

		if (!GameScreen.gameOver.stateGameOver && !gameWin.checkWin()) {
			itemFoot.presentFoot(g);
			itemFoot.presentCeilingGamePlay(g);
		}
		g.drawImage(SourceImage.leftGame, (int) wallLeftX, (int) wallLeftY,
				Graphics.TOP | Graphics.LEFT);
		g.drawImage(SourceImage.rightGame, (int) wallRightX, (int) wallRightY,
				Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * setColor(-1) keeps only the low 24 bits, which gives white. Back is right-aligned using its
	 * measured width and is hidden once this instance's gameOver reports game over.
	 */
	public void presentString(Graphics g) {
		g.setFont(fontNormal);
		g.setColor(-1);
		g.drawString(stringPause, 0, Source.BOARD_HEIGHT - 25, g.TOP
				| g.LEFT);
		g.drawString(stringPlay,  95, Source.BOARD_HEIGHT - 25, g.TOP
				| g.LEFT);
		if (!gameOver.stateGameOver) {
			g.drawString(stringBack, Source.BOARD_WIDTH
					- fontNormal.stringWidth(stringBack), Source.BOARD_HEIGHT
					- 25, g.TOP | g.LEFT);
		}
	}
}
