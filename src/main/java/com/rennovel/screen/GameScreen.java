/*
 * Runs one play session of the egg game: each frame update() advances the arrow, bow, hand, eggs
 * and egg collision checker from the key state, and present() draws them back to front. Static
 * flags on MenuScreen pick level mode or endless mode, and that choice decides which items are
 * updated and drawn. Once the game-over flag is set, update() breaks up the board and drawing
 * switches to a dialog; up/down move its highlight and fire acts on it, returning to the menu,
 * sending a continue message or showing scrolling text. Level wins are paced by frame counters and
 * move on through updateGameWin().
 */
package com.rennovel.screen;

import com.rennovel.Algorithm.CheckColisonEgg;
import com.rennovel.GameLevel.EndLess;
import com.rennovel.GameLevel.GameLevel;
import com.rennovel.GameLevel.GameWin;
import com.rennovel.GameOver.GameOver;
import com.rennovel.ItemBird.ItemMotherBird;
import com.rennovel.ItemBom.ItemBomb;
import com.rennovel.ItemClock.ItemClock;
import com.rennovel.ItemColumn.ItemColumn;
import com.rennovel.ItemEgg.ItemBrokenEgg;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemEgg.ItemPiece;
import com.rennovel.ItemEgg.ItemScramblEgg;
import com.rennovel.ItemFireWork.ItemFireCracker;
import com.rennovel.ItemFireWork.ItemFireWork;
import com.rennovel.ItemFoot.ItemFoot;
import com.rennovel.ItemMulti.ItemMulti;
import com.rennovel.ItemScore.ItemScore;
import com.rennovel.ListItem.Arrow;
import com.rennovel.ListItem.Bow;
import com.rennovel.ListItem.Hand;
import com.rennovel.ListItem.LineArrow;
import com.rennovel.ListItem.ListEgg;
import com.rennovel.ListItem.ListMenu;
import com.rennovel.ListItem.LongBow;
import com.rennovel.ListItem.Nest;
import com.rennovel.core.Screen;
import com.rennovel.game.MainGame;
import com.rennovel.utils.MessagesSender;
import com.rennovel.utils.PiPoDesigner;
import com.rennovel.utils.Source;
import com.rennovel.utils.StringValues;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/*
 * Game chinh
 */

public class GameScreen extends Screen {

	public MainGame game;
	
	public ListMenu listMenu;

	public ListEgg listEgg;

	public Bow bow;

	public Hand hand;

	public LongBow longBow;

	public LineArrow lineArrow;

	public Nest nest;

	public Arrow arrow;

	public CheckColisonEgg checkColisonEgg;

	public ItemClock clock;

	public ItemFireCracker itemFireCracker;

	public ItemMotherBird itemMotherBird;

	public ItemBomb itemBom;

	public EndLess endLess;

	/**
	 * Static, so other classes can reach the current game-over state; dispose() sets it to null.
	 */
	public static GameOver gameOver;

	public ItemScore itemScore;

	public ItemColumn itemColumn;

	private ItemFoot itemFoot;

	private GameWin gameWin;

	private GameLevel gameLevel;

	private ItemEgg itemEgg;

	private Random random;

	public static Vector vectorGameLevel;

	public Graphics g;

	/**
	 * Pause and resume alternate on the parity of this count in softKeyLeftPressed.
	 */
	private int numberPause;

	private int keyCode;

	private int keyState;

	/**
	 * Frames spent in the game-over state; the board only starts breaking once it reaches 8.
	 */
	private int countGameOver;

	private int countWin;

	private int countFootWin;

	private int countColumnFoot;
	
	/**
	 * Frames played since initObject; presentEndLess only draws during the first 15.
	 */
	public static int  isRunningGame;
	
	public static boolean isUpdate;
	
	public static boolean isRunningEndless;
	
	public static boolean stategameOver;
	
	/**
	 * Latch so that only one updateGameWin call happens per win: set to 1 after the call and
	 * cleared on any frame with no win showing.
	 */
	private int updateWin;
	
	/**
	 * Counts level advances; reaching 10 resets it together with the win counters.
	 */
	private int updateLevel;
	
	private String stringOK,stringCancel;
	
	public MessagesSender messagesSender;
	
	
	public boolean activeLevel = false;
		
	public boolean buyLive = false;
	
	public boolean activeEndless = false;
	
	public int isDialog = 0;
	
	/**
	 * Selected dialog option: 1 is OK, 2 is CANCEL, 3 is the third option that opens the scrolling
	 * text; up/down wrap it within 1..3.
	 */
	public int isChooseLevel = 1;
	
	public int countSms;
	
	/**
	 * When 1, the next updateGameWin moves to the next level; when 0, it rebuilds the same level
	 * and sets this back to 1.
	 */
	public static int stateDialog = 1;
	
	public int liveEndless = 0;
	
	/**
	 * Latch so that an endless game over is counted and saved only once; update() clears it on
	 * every frame that is not a game over.
	 */
	public boolean stateOverEndless = false;
	
	/**
	 * True while the scrolling text replaces the dialog options; fire hides it again.
	 */
	public static boolean isShowDiaglog = false; 
	
	/**
	 * Top y of the scrolling text inside its clip box; changed in steps of 10 by the up and down
	 * keys.
	 */
	private int yDia = 0;
	
	public GameScreen(MainGame game) {
		super(game);
		this.game = game ;
		// The sender is built before init() and gets this screen as its handler.
		messagesSender = new MessagesSender(this,null);
		init();
	}

	public void init() {
		initObject();
	}

	public void initObject() {
		vectorGameLevel = new Vector();
		endLess = new EndLess();
		gameLevel = new GameLevel();
		
			if(MenuScreen.stateLevel){
				// The chosen difficulty sets the starting level: 1 gives 1, 2 gives 10, 3 gives
				// 19; any other value keeps GameLevel's own starting level.
				switch (MenuScreen.chooseLevel) {
				case 1:
					gameLevel.level =   1;
					break;
				case 2:
					gameLevel.level =   10;
					break;
				case 3:
					gameLevel.level =   19;
					break;
				default:
					break;
				}
			}
			
		listMenu = new ListMenu();
		itemEgg = new ItemEgg();
		bow = new Bow();
		hand = new Hand();
		longBow = new LongBow();
		nest = new Nest();
		listEgg = new ListEgg();
		arrow = new Arrow();
		lineArrow = new LineArrow();
		clock = new ItemClock();
		itemFireCracker = new ItemFireCracker();
		itemMotherBird = new ItemMotherBird();
		itemBom = new ItemBomb();
		gameOver = new GameOver();
		itemScore = new ItemScore();
		itemColumn = new ItemColumn();
		gameWin = new GameWin();
		if(MenuScreen.stateLevel){
		gameLevel.update();
	    }
		checkColisonEgg = new CheckColisonEgg();
		checkColisonEgg.init();
		itemFoot = new ItemFoot();
		random = new Random();
		isRunningGame = 0;
		countGameOver = 0;
		countWin = 0;
		countFootWin = 0;
		updateLevel = 0;
		countColumnFoot = 0;
		countSms = 0;
		// A new game moves up a round on its first win, whatever the last game over left here.
		stateDialog = 1;
		isRunningEndless = false;
		activeLevel = false;
		stringOK = "OK";
		stringCancel = "Cancel";
		
	}

	public void update() {
		
	   if(!MenuScreen.stateMenu){
		if (!gameOver.stateGameOver) {
			stateOverEndless = false;
			// The key state is read once per frame and the same value goes to every item below.
			keyState = game.getKeyStates();
			isRunningGame ++;
			arrow.update(keyState);
			// The bow only follows input while the arrow index is between 9 and 21 inclusive.
			if (arrow.indexArrow >= 9 && arrow.indexArrow <= 21) {
				bow.update(keyState);
			}
			if (!checkColisonEgg.stateIsRunning) {
				checkColisonEgg.updateEggFixed();
			}
			hand.update(keyState);
			lineArrow.update(keyState);
			hand.updateFireHand(keyState);
			// Clock, mother bird and bomb only run in endless mode; the column only runs outside
			// it.
			if(MenuScreen.stateEndLess){
			if (ItemClock.isClock) {
				clock.update();
			}
			
			itemMotherBird.update();
			itemBom.update(keyState);
			itemBom.updateUpEgg();
			}
			
			checkColisonEgg.update(keyState);
			listEgg.update(keyState);
			gameOver.checkGameOver();
			itemScore.update();
			if(!MenuScreen.stateEndLess){
			itemColumn.update();
			}
			updateBoard();
			listMenu.update();
			// Clears the latch on every frame with no win showing, so the next win can call
			// updateGameWin once.
			if (!gameWin.checkWin()) {
				updateWin = 0 ;
			}
			if(MenuScreen.stateLevel){
			// While a level win is showing, countFootWin gates the win animation (it starts at 5
			// frames, again for each win), countColumnFoot takes one column off every 3 frames
			// without going below zero, and countWin tries to advance the level every 35 frames.
			if (gameWin.checkWin()) {
				countFootWin ++;
				countColumnFoot ++;
				if (countColumnFoot >= 3) {
					countColumnFoot = 0;
					if (ItemColumn.countColumn > 0) {
						ItemColumn.countColumn -- ;
					}
				}
				if (countFootWin >= 5) {
					gameWin.update();
				}
				countWin ++;
				if (countWin >= 35) {
					countWin = 0;
					// The level only advances once the foot is back at Source.FOOT_Y. Example: a
					// win shown for 70 frames checks at frames 35 and 70, but after the first call
					// updateWin stays 1 until the win ends.
					if (itemFoot.footY == Source.FOOT_Y && updateWin == 0) {
						updateGameWin();
						updateLevel ++;
						updateWin = 1 ;
						countFootWin = 0;
						if (updateLevel >= 10) {
							updateLevel = 0;
							updateWin = 0 ;
							countWin = 0;
							countFootWin = 0;
						}
					}
				}
			}
			}
		} else {
			// The endless life count is raised and saved on the first game-over frame only.
			if (!stateOverEndless && MenuScreen.stateEndLess) {
				stateOverEndless = true ;
				game.userInfo.liveEndless ++;
				game.userInfo.saveGameEndless(game.userInfo.liveEndless);
			}
			countGameOver ++;
			if (countGameOver >= 8) {
				// The board is broken frame after frame until the foot reaches 310, the position
				// at which the dialog appears.
				if (itemFoot.footY < 310) {
					updateGameOver();
					gameOver.update();
				}
			}
			
			// Once the foot reaches 310 in level mode, the scrambled-egg and piece flags are wiped
			// on every frame.
			if (MenuScreen.stateLevel && itemFoot != null && itemFoot.footY == 310) {
				for (int i = 0; i < Source.ROW_MAX; i++) {
					for (int j = 0; j < Source.COLUMN_MAX; j++) {
						ItemScramblEgg.fScrambl[i][j] = 0;
						ItemPiece.fPiece[i][j] = 0;
					}
				}
			}
		}
	 }
	}
	
	/**
	 * Moves to the next level, or rebuilds the current one after a continue, by resetting the egg
	 * list, collision checker, column and foot for the level in gameLevel.
	 */
	public void updateGameWin() {
		if(stateDialog !=0){
		gameLevel.level ++ ;
		}
		listEgg.updateLevel();
		checkColisonEgg.initLevel();
		itemColumn.initLevel();
		itemFoot.initLevel();
		if(stateDialog == 0){
		stateDialog = 1;
		}
		}

	/**
	 * Clears the firework and multi flags of every empty cell, so these marks never stay on a cell
	 * that no longer holds an egg.
	 */
	public void updateBoard() {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				if (ItemEgg.tab[i][j] == 0) {
					ItemFireWork.fFireWork[i][j] = 0;
					ItemMulti.fItemMulti[i][j] = 0;
				}
			}
		}
	}

	/**
	 * Empties the board in one pass and leaves about half the filled cells as broken eggs.
	 * Example: a cell holding 3 with t == 0 gets fBroken 3 and the piece and scrambled flags set
	 * to 1; with t == 1 it is only cleared. Because tab ends at zero everywhere, later calls on
	 * the following frames only reset the arrays.
	 */
	public void updateGameOver() {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				ItemEgg.fTab[i][j] = 0;
				ItemEgg.tabDown[i][j] = 0;
				ItemFireWork.gFireWork[i][j] = 0;
				ItemFireWork.fSaveTransMirror[i][j] = 0;
				int t = random.nextInt(2);
				if (t == 0 && ItemEgg.tab[i][j] > 0) {
					ItemPiece.fPiece[i][j] = 1;
					ItemBrokenEgg.fBroken[i][j] = ItemEgg.tab[i][j];
					ItemScramblEgg.fScrambl[i][j] = 1;
					ItemFireWork.fFireWork[i][j] = 0 ;
					ItemEgg.tab[i][j] = 0;
				}
				ItemEgg.tab[i][j] = 0;
			}
		}
	}
	
	/**
	 * Shows the notice box only during the first 15 frames of an endless game.
	 */
	public void presentEndLess(Graphics g) {
		if (isRunningGame <= 15) {
			if(MenuScreen.stateEndLess){
			if (checkGameEndlessActive()) {
				// A light rounded box with a darker one drawn 1 pixel lower and to the right,
				// which leaves a thin light edge on the left, top and bottom.
				g.setColor(225, 255, 153);
				g.fillRoundRect(22	, 110, 205, 100, 20, 20);
				g.setColor(0, 51, 152);
				g.fillRoundRect(23	, 111, 205, 98, 20, 20);
				
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));

				PiPoDesigner.drawCenterString(g, "B\u1ea0N \u0110\u01af\u1ee2C CH\u01a0I TH\u1eec 3 L\u1ea6N ", 0, 0xfffcbe44,
						width / 2, height / 2 - 40);

			}
			}
		}

	}
	
	
	public void drawGameOver(Graphics g) {
		// The dialog shows once the foot has reached 310, or for a game over in endless mode when
		// checkGameEndlessActive allows it.
		if (itemFoot.footY == 310 || (gameOver.stateGameOver && MenuScreen.stateEndLess && checkGameEndlessActive())) {
			g.setColor(225, 255, 153);
			g.fillRoundRect(22	, 110, 205, 100, 20, 20);
			g.setColor(0, 51, 152);
			g.fillRoundRect(23	, 111, 205, 98, 20, 20);
			
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
				if(!isShowDiaglog){
				if (MenuScreen.stateLevel) {
					PiPoDesigner.drawCenterString(g, "B\u1ea0N C\u00d3 MU\u1ed0N TI\u1ebeP T\u1ee4C KH\u00d4NG ? ", 0, 0xfffcbe44,
							width / 2, height / 2 - 40);
					PiPoDesigner.drawCenterString(g, stringOK, 0, 0xfffcbe44,
							width / 2, height / 2 - 15);
					PiPoDesigner.drawCenterString(g, "CANCEL", 0, 0xfffcbe44,
							width / 2, height / 2 );
					PiPoDesigner.drawCenterString(g, "\u0110I\u1ec0U KHO\u1ea2N", 0, 0xfffcbe44,
							width / 2, height / 2 +15);
				}else {
					if(checkGameEndlessActive()){
					PiPoDesigner.drawCenterString(g, "K\u00cdCH HO\u1ea0T \u0110\u1ec2 CH\u01a0I PH\u1ea6N ENDLESS ? ", 5, 0xfffcbe44,
							width / 2, height / 2 - 40);
					PiPoDesigner.drawCenterString(g, stringOK, 0, 0xfffcbe44,
							width / 2, height / 2 - 15);
					PiPoDesigner.drawCenterString(g, "CANCEL", 0, 0xfffcbe44,
							width / 2, height / 2 );
					}
				}
			
				// This unbraced if governs the whole chain below, which redraws the selected
				// option in red over the one already drawn at the same spot.
				if(MenuScreen.stateLevel || checkGameEndlessActive())
				if(isChooseLevel == 1){
					PiPoDesigner.drawCenterString(g, stringOK, 0, 0xffff0000,
							width / 2, height / 2 - 15);
				}else if(isChooseLevel == 2){
					PiPoDesigner.drawCenterString(g, "CANCEL", 0, 0xffff0000,
							width / 2, height / 2 );
				}else if(isChooseLevel == 3){
					PiPoDesigner.drawCenterString(g, "\u0110I\u1ec0U KHO\u1ea2N", 0, 0xffff0000,
							width / 2, height / 2 +15);
				}
				}else {
				// The text is clipped to a 190x90 box centred on the screen and drawn at yDia, so
				// the scroll keys move it inside the box; the clip is then reset to the full
				// screen.
				g.setClip((width-190)/2, (height-90)/2, 190, 90);
				PiPoDesigner.drawString(g,
						StringValues.rebirth, 0, 0xfffcbe44, (width-190)/2, yDia,190,90);
				g.setClip(0, 0, width, height);
				}
		}
	}
	
	public boolean checkGameEndlessActive(){
		return false;
	}

	public void switchScreen() {
	
	}

	/**
	 * Keeps the Graphics so the pause keys can redraw one frame later. During play the win scene,
	 * when shown, is drawn over the play scene in the same frame.
	 */
	public void present(Graphics g) {
		if (!MenuScreen.stateMenu) {
			this.g = g;
			if (!gameOver.stateGameOver) {
				presentGamePlay(g);
				presentGameWin(g);
			} else {
				presentGameOver(g);
			}
		}
	}

	public void presentGamePlay(Graphics g) {

		listMenu.presentBackground(g);
		arrow.presentArrow(g);
		lineArrow.presentLineArrow(g);
		listEgg.initListEgg(g);
		listMenu.presentRope(g);
		longBow.presentLongBow(g);
		nest.presentMouthNest(g);
		
		listEgg.initCurrentEgg(g);
		listEgg.initNewNextEgg(g);

		if(MenuScreen.stateEndLess){
		itemBom.presentBomb(g);
		}
		bow.present(g);
		if(MenuScreen.stateEndLess){
		itemBom.presentTank(g);
		}
		listEgg.initNextEgg(g);

		nest.presentNest(g);

		listMenu.presentWall(g);
		listMenu.presentString(g);
		if(MenuScreen.stateEndLess){
		itemBom.presentBolt(g);
		}
		hand.presentHand(g);
		itemMotherBird.present(g);
		if(MenuScreen.stateEndLess){
		clock.present(g);
		}
		itemScore.present(g);
		if(!MenuScreen.stateEndLess){
		itemColumn.present(g);
		}
		
		// Drawn last so the notice sits on top of the play scene.
		presentEndLess(g);

	}

	public void presentGameWin(Graphics g) {
		if(MenuScreen.stateLevel){
		// Redraws the whole scene in its own order, with the win graphics between the nest and the
		// wall and the arrow and hand above them.
		if (gameWin.checkWin()) {

			listMenu.presentBackground(g);
			lineArrow.presentLineArrow(g);
			listEgg.initListEgg(g);
			listMenu.presentRope(g);
			longBow.presentLongBow(g);
			nest.presentMouthNest(g);
			listEgg.initCurrentEgg(g);
			listEgg.initNewNextEgg(g);
			bow.present(g);
			listEgg.initNextEgg(g);

			nest.presentNest(g);
			gameWin.present(g);
			listMenu.presentWall(g);
			listMenu.presentString(g);
			arrow.presentArrow(g);
			hand.presentHand(g);
			gameWin.presentStringWin(g);
			itemScore.present(g);
			itemColumn.present(g);
		}
		}
	}
	
	public void presentGameOver(Graphics g) {
		// Counts frames drawn in the game-over state.
		countSms ++;
		
		
			listMenu.presentBackground(g);
			longBow.presentLongBow(g);
			nest.presentMouthNest(g);
			listEgg.initListEgg(g);
			hand.presentHand(g);
			gameOver.presentFoot(g);
			listMenu.presentRope(g);
			listMenu.presentWall(g);
			if(!MenuScreen.stateEndLess){
			itemColumn.present(g);
			}
			gameOver.presentString(g);
			itemScore.present(g);
			// The dialog comes last so it covers the game-over scene.
			drawGameOver(g);
			
		}
	
	public void pause() {
		
	}

	public void resume() {
		
	}

	public void dispose() {
		gameLevel.dispose();
		bow.dispose();
		hand.dispose();
		listEgg.dispose();
		arrow.dispose();
		clock.dispose();
		itemFireCracker.dispose();
		itemMotherBird.dispose();
		itemBom.dispose();
		
		
		// After this, update() and present() must not run on this screen: fields such as gameOver
		// and itemFoot are used without null checks. gameOver and vectorGameLevel are static, so
		// this also clears them for every instance.
		vectorGameLevel = null;
		endLess = null;
		gameLevel = null;
		listMenu = null;
		bow = null;
		hand = null;
		longBow = null;
		nest = null;
		listEgg = null;
		arrow = null;
		lineArrow = null;
		clock = null;
		itemFireCracker = null;
		itemMotherBird = null;
		itemBom = null;
		gameOver = null;
		itemScore = null;
		itemColumn = null;
		gameWin = null;
		gameLevel = null;
		checkColisonEgg = null;
		itemFoot = null;
		listEgg = null;
		random = null;

	}

	/**
	 * On success with activeLevel set, clears the game-over and win flags and rebuilds the level
	 * through updateGameWin before setting stateDialog to 0; on failure it goes back to the menu.
	 */
	public void handleSms(boolean success) {
		
		if(success){
			if(activeLevel){
				gameOver.stateGameOver = false ;
				gameWin.youWin = false ;
				updateGameWin();
				ItemEgg.currentEgg = 0;
	    		ItemFoot.footY = -4;
	    		ItemEgg.next	 = 0	;
	    		stateDialog = 0;
	    		activeEndless = true;
	    		game.userInfo.saveGameActive(1);
			}
		}else {
			game.setScreen(new MenuScreen(game));
		}
		
	
	}

	public void upKeyPressed() {
		// Only active while the dialog is on screen. With the text showing, up moves it down by 10
		// while its top stays at or above the box top; otherwise the highlight moves up and wraps
		// from 1 to 3.
		if ((MenuScreen.stateLevel  && itemFoot.footY == 310) || 
			(gameOver.stateGameOver && MenuScreen.stateEndLess)	) {
			if(isShowDiaglog){
				// Example: a height of 320 puts the box top at 115, so yDia can rise to at most
				// 115.
				if(yDia + 10 <= (height - 90)/2){
				 yDia += 10;
				}
			}else {
			isChooseLevel --;
			
			if (isChooseLevel <= 0) {
				isChooseLevel = 3;
			}
			}
		}
		
	}

	public void downKeyPressed() {
			if ((MenuScreen.stateLevel  && itemFoot.footY == 310) || 
			    (gameOver.stateGameOver  && MenuScreen.stateEndLess)) {
				if(isShowDiaglog){
					// Down moves the text up by 10 while yDia is at least 170 above the box top.
					// Example: a height of 320 gives a limit of -55, so yDia stops at -65.
					if(yDia >= (height - 90)/2 - 170){
						yDia -= 10;
					}
				}else {
				isChooseLevel ++;
				if (isChooseLevel >= 4) {
					isChooseLevel = 1;
				}
				}
			}
	}

	public void rightKeyPressed() {

	}

	public void leftKeyPressed() {
	}

	public void fireKeyPressed() {
		if(gameOver.stateGameOver){
		// Fire only acts on a game over, and only in level mode or when checkGameEndlessActive
		// allows it in endless mode.
		if(MenuScreen.stateLevel || (MenuScreen.stateEndLess && checkGameEndlessActive())){	
		if(!isShowDiaglog){
		if(isChooseLevel == 2 ){
			// Cancel leaves stateDialog at 0, so a later updateGameWin in this screen would not
			// advance the level.
			stateDialog = 0;
			game.setScreen(new MenuScreen(game));
		}else if(isChooseLevel == 1){
			// OK sends the continue message, then resets game-over, win, current egg, next egg and
			// foot, and sets stateDialog to 0 so that the next updateGameWin rebuilds this level
			// without raising it.
			messagesSender.sendSms("8538", "GMN9 JAVA REBIRTH", 0);
			gameOver.initLevel();
			countGameOver = 0;
			gameWin.youWin = false ;
			
    		ItemEgg.currentEgg = 0;
    		ItemFoot.footY = -4;
    		ItemEgg.next	 = 0	;
    		stateDialog = 0;
    		}else if(isChooseLevel == 3){
    			// Starts the text at the top of its clip box.
    			yDia = (height - 90)/2;
    			isShowDiaglog = true;
    		}
    		}else {
				isShowDiaglog = false;
			}
		}
	   }
	}

	// bat su kien cho key

	public void softKeyLeftPressed() {
		if (!gameOver.stateGameOver) {
			// Even counts pause: the label changes and one frame is redrawn with the Graphics kept
			// by present() before the game stops. Odd counts resume.
			if (numberPause % 2 == 0 ) {
				listMenu.stringPause = "Resum";
				present(g);
				game.pause();
				
			} else {
				listMenu.stringPause = "Pause";
				game.start();
			}
			numberPause++;
		}else if (gameOver.stateGameOver && gameOver.footY == 0) {
			game.myMidlet.notifyDestroyed();
		}
	}
	public void softKeyRightPressed() {
		if (MenuScreen.stateEndLess) {
			// Saves one more endless life than the current count without changing the count
			// itself, then returns to the menu.
			game.userInfo.saveGameEndless(game.userInfo.liveEndless + 1);
		}
		game.setScreen(new MenuScreen(game));
	}

	public void numberKeyPressed(int keyCode) {
		// Key codes are mapped to game actions first; GAME_A pauses, no action (0) resumes and
		// GAME_B quits the midlet.
		this.keyCode = game.getGameAction(keyCode);
		if (this.keyCode == GAME_A ) {
			listMenu.stringPause = "Resum";
			present(g);
			game.pause();

		} else if (this.keyCode == 0) {
			listMenu.stringPause = "Pause";
			game.start();
		} else if (this.keyCode == GAME_B) {
			game.myMidlet.notifyDestroyed();
		}
	}

	public void upKeyRealeased() {
	}

	public void downKeyRealeased() {
	}

	public void rightKeyRealeased() {
	}

	public void leftKeyRealeased() {
	}

	public void upKeytRepeated() {
	}

	public void downKeyRepeated() {
	}

	public void rightKeyRepeated() {
	}

	public void leftKeyRepeated() {
	}

	public void pointerPressed(int x, int y) {
		
		
	}

	public void pointerReleased(int x, int y) {
		
	}

	public void pointerDragged(int x, int y) {
		
	}

	protected void paint(Graphics g) {
		
		
	}

	
}
