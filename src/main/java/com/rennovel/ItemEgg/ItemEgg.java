/*
 * Keeps the egg board as static grids of egg codes (tab for the board, tabDown for the waiting row
 * above it, fTab as shift scratch) and runs it frame by frame. The constructor's init() builds the
 * helpers, sprites and arrays, then fills the board for endless or level mode depending on
 * MenuScreen flags. Each frame update(keyState) slides the endless board down, inserting a new top
 * row every 23 pixels, and picks a random egg to shake. presentListEgg then draws every cell,
 * calling updateCorrdinates/initXY first, which write the shared static XList/YList and firework
 * coordinates that the drawing calls read straight away. Egg sprites come from a fixed pool reused
 * in turn through nListEgg.
 */
package com.rennovel.ItemEgg;

import com.rennovel.Algorithm.CheckColisonEgg;
import com.rennovel.GameLevel.EndLess;
import com.rennovel.GameLevel.GameLevel;
import com.rennovel.ItemBird.ItemMotherBird;
import com.rennovel.ItemBom.ItemBomb;
import com.rennovel.ItemClock.ItemClock;
import com.rennovel.ItemColumn.ItemColumn;
import com.rennovel.ItemDButton.ItemButton;
import com.rennovel.ItemFireWork.ItemFireCracker;
import com.rennovel.ItemFireWork.ItemFireWork;
import com.rennovel.ItemFoot.ItemFoot;
import com.rennovel.ItemMulti.ItemMulti;
import com.rennovel.screen.GameScreen;
import com.rennovel.screen.MenuScreen;
import com.rennovel.utils.Function;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;
import com.rennovel.utils.SourceState;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class ItemEgg {
	
	private ItemFireWork itemFireWork;
	private ItemFireCracker itemFireCracker;
	private ItemButton itemButton;
	private ItemMulti itemMulti;
	
	private GameLevel gameLevel;
	public CheckColisonEgg checkColisonEgg;

	public Random random;
	
	/**
	 * Board egg codes by [row][column]: 0 is empty, 1 to 7 are drawn as egg frames 0 to 6, 8 is
	 * drawn by ItemButton, and cells holding 9 get no firework.
	 */
	public static int[][] tab;
	/**
	 * Only row 0 is used here: the row drawn one egg height above the board, which becomes tab row
	 * 0 on each shift.
	 */
	public static int[][] tabDown;
	/**
	 * Scratch copy used while updateEggDown moves every row down by one.
	 */
	public static int[][] fTab;
	public static int[][] gTab; 

	/**
	 * Sized 2, but every loop here touches only index 0; -1 means no egg is currently shaking.
	 */
	public static int[] rowAutomatic;
	public static int[] columnAutomatic;
	public int[][] fFireAutomatic;
	/**
	 * Per-cell step (0 to 9) of the level-mode wobble cycle in updateCorrdinates.
	 */
	public int[][] stateAutomaticLevelEgg;
	
	/**
	 * Pool of Source.MAXN sprites; nListEgg is the slot the next egg paint uses, advanced by
	 * setList.
	 */
	public static Sprite[] spriteListEgg;
	public static int nListEgg;

	public static int currentEgg;
	public static int next;
	public static int newNext;
	
	public static double currentX;
	public static double currentY;
	
	public static double nextX;
	public static double nextY;
	
	public static double newNextX;
	public static double newNextY;
	
	/**
	 * Row parity flag, flipped on every shift; it decides which rows are indented by half an egg
	 * and whether the waiting row has 9 or 8 eggs.
	 */
	public static boolean stateEggChange = false;
	public static boolean stateFireWork_funF = false;
	public static boolean stateFireWork_funG = false;

	public static boolean stateEggDown = false;
	public static boolean stateUpdateBomb = false;
	
	/**
	 * Endless-mode pixel offset of the whole board, counted from 0 up to 23 and then reset when
	 * the rows shift.
	 */
	public static int eggDownY;
	/**
	 * Frames to wait between one-pixel steps of eggDownY.
	 */
	public static int speedCount;
	
	public int countEggDown;
	public int countEggAutomatic;
	public int timeRunAutomatic;
	public int stateAutomaticEgg;
	public int stateAutomaticMulti;
	
	public double XAutomatic;
	public double YAutomatic;
	
	/**
	 * Toggled between 0 and 1 in step with stateEggChange on each shift.
	 */
	public static int remainder;
	/**
	 * Half-egg indent worked out by updateCorrdinates and read by initXY.
	 */
	public static double tempInitRow;
	
	/**
	 * XList/YList and the firework and mirror coordinates are outputs of initXY, valid only for
	 * the cell last passed to updateCorrdinates.
	 */
	public static double XList;
	public static double YList;
	public static double XListFireWork;
	public static double YListFireWork;
	public static double XTransMirror;
	public static double YTransMirror;

	public Vector vectorBird;
	public Vector vectorBomb;
	
	/**
	 * Current egg code and the sprite slot it is painted with; second picks the sprite tested
	 * against the bird.
	 */
	public static Pair pairEgg;
	public  static Struct pairBomb;
	
	public int rowCurrent;
	public int columnCurrent;
	
	public int rowEggBird;
	public int columnEggBird;
	
	public static  int level;
	
	/**
	 * Level-mode slide-in offset, from 0 up to 8*SIZE_EGG, in steps of 16.
	 */
	public static int countInitTab = 0;
	public static int timeInitTab = 0;
	public static boolean stateInitEgg = false;;
	
	public static int eggOnRow;
	public ItemEgg(){
		init();
	}
	/**
	 * initArray must run before initItem, which writes into the arrays it allocates, and both
	 * before initBoard fills them.
	 */
	public void init(){
		initObject();
		initSprite();
		initArray();
		initItem();
		initBoard();
	}
	public void initObject(){
		itemFireWork = new ItemFireWork();
		itemFireCracker = new ItemFireCracker();	
		itemMulti = new ItemMulti();
		itemButton = new ItemButton();
		pairEgg = new Pair();
		gameLevel = new GameLevel();
		checkColisonEgg = new CheckColisonEgg();
		vectorBird = new Vector();	
		vectorBomb = new Vector();			
	}	
	public void initSprite(){
		spriteListEgg = new Sprite[Source.MAXN];
		for(int i=0; i<Source.MAXN; i++){
			spriteListEgg[i] = new Sprite(SourceImage.eggs, Source.EGG_WIDTH, Source.EGG_HEIGHT);
		}
	}
	public void initArray(){
		random = new Random();
		tab = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		tabDown = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		fTab = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		gTab = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		stateAutomaticLevelEgg = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		
		rowAutomatic = new int[2];
		columnAutomatic = new int[2];
		
		currentX = Source.START_CURRENT_EGG_X;
		currentY = Source.START_CURRENT_EGG_Y;

		nextX = Source.START_NEXT_EGG_X;
		nextY = Source.START_NEXT_EGG_Y;
		
		newNextX = Source.START_NEXT_EGG_X;
		// The new-next egg sits 13 px below the next-egg slot.
		newNextY = Source.START_NEXT_EGG_Y + 13.0;
	}
	public void initItem(){
		stateAutomaticEgg = 0;
		stateAutomaticMulti = 0;
		for(int i=0; i<2; i++){
			rowAutomatic[i] = -1;
			columnAutomatic[i] = -1;
		}
		// gTab is not cleared here.
		for(int i=0; i<Source.ROW_MAX; i++){
			for(int j=0; j<Source.COLUMN_MAX; j++){
				stateAutomaticLevelEgg[i][j] = 0;
				tab[i][j] = 0;
				tabDown[i][j] = 0;
				fTab[i][j] = 0;
			}
		}
		XList = 0;
		YList = 0;
		
		stateEggDown = false;
		stateUpdateBomb = false;
		remainder = 0;
		eggDownY = 0; 
		countInitTab = 0;
		stateInitEgg = false;
		stateEggChange = false;
	}
	public void initBoard(){
		initBoardEndless();
		initBoardLevel();
	}
	/**
	 * Fills 8 waiting eggs in tabDown row 0 and rows 0 to 2 of tab with 9, 8 and 9 eggs, each a
	 * random code from 1 to EndLess.type_number_egg.
	 */
	public void initBoardEndless(){
		if(MenuScreen.stateEndLess){
			// Local variable that hides the static eggOnRow field.
			int eggOnRow = 0;
			for(int i=0;i<1;i++)
				for(int j=0;j<8;j++){
					if(MenuScreen.stateEndLess)
						tabDown[i][j] = 1+ random.nextInt(EndLess.type_number_egg);
				}
			for(int i=0;i<3;i++){
				if ((i%2)==0){
					eggOnRow = 9;
				}else{
					eggOnRow = 8;
				}				
				for(int j=0;j<eggOnRow;j++){
					if(MenuScreen.stateEndLess)
						tab[i][j] = 1+ random.nextInt(EndLess.type_number_egg);
				}
			}
			currentEgg = 1+ random.nextInt(EndLess.type_number_egg);
			next = 1+ random.nextInt(EndLess.type_number_egg);			
		}	
	}	
	/**
	 * Random.nextInt needs a positive bound, so GameScreen.vectorGameLevel must be non-empty; the
	 * chosen element's text is parsed as the next egg code.
	 */
	public void initBoardLevel(){
		if(MenuScreen.stateLevel){
			gameLevel.update();
			int index = random.nextInt(GameScreen.vectorGameLevel.size());
			next = Integer.parseInt(GameScreen.vectorGameLevel.elementAt(index).toString());	
		}
	}
	public void initBoardWin(){
		if(MenuScreen.stateLevel){
			gameLevel.update();
		}
	}
	/**
	 * Resets state for a new level and takes the next egg colour from checkColisonEgg.getColor().
	 */
	public void initLevel(){
		initItem();
		initBoardWin();		
		next = checkColisonEgg.getColor();
		itemFireWork.initLevel();
	}
	/**
	 * After this, every method that reads these static arrays fails until init runs again.
	 */
	public void dispose(){
		spriteListEgg = null;
		tab = null;
		tabDown = null;
		fTab = null;
		gTab = null;
		rowAutomatic = null;
		columnAutomatic = null;
		fFireAutomatic = null;
		stateAutomaticLevelEgg = null;
	}
	/**
	 * The board moves before the shake selection and the multi items update, so they see the
	 * shifted rows.
	 */
	public void update(int keyState){		
		updateEggDown(keyState);
		updateEggAutomatic();
		itemMulti.update();
		if(MenuScreen.stateLevel){
			ItemFoot.updateFootChange();	
		}
	}	
    /**
     * Grows countInitTab by 16 per call and clamps it; with SIZE_EGG at 20 the target is 160,
     * reached on the tenth call, which also sets stateInitEgg.
     */
    public static void updateInitTab(){
		if(MenuScreen.stateLevel){
			if((countInitTab<8*Source.SIZE_EGG)&&(!stateInitEgg)){				
				countInitTab = countInitTab+16;
				if(countInitTab>=8*Source.SIZE_EGG){
					countInitTab = 8*Source.SIZE_EGG;
					stateInitEgg = true;
				}
			}	
		}
	}	
	/**
	 * A FIRE press starts the descent; once stateEggDown is set it continues every frame with no
	 * key held, gated by GameScreen.isRunningGame above 5.
	 */
	public void updateEggDown(int keyState){
		if(MenuScreen.stateEndLess){			
			if(((keyState & GameCanvas.FIRE_PRESSED) != 0)||stateEggDown){
				if(GameScreen.isRunningGame>5){
					ItemClock.isClock = true;
					if(MenuScreen.stateEndLess){
						if(!stateEggDown){
							stateEggDown = true;				
						}			
						countEggDown++;
						// The lower the deepest filled row, the slower the descent: rowExitEgg 4
						// or less (including -1 for an empty board) waits 2 frames per pixel, 6
						// waits 8, 11 or more waits 50. While ItemBomb.countTimeUp is positive the
						// wait is 0 and the counter is decremented instead.
						if(ItemBomb.countTimeUp==0){
							if (rowExitEgg()<=4){
								speedCount = 2;
							}else if (rowExitEgg()==5){
								speedCount = 4;
							}else if (rowExitEgg()==6){
								speedCount = 8;
							}else if ((rowExitEgg()>=7)&&(rowExitEgg()<=8)){
								speedCount = 15;
							}else if ((rowExitEgg()>=9)&&(rowExitEgg()<=10)){
								speedCount = 20;
							}else{
								speedCount = 50;
							}
						}else{
							speedCount = 0;
							ItemBomb.countTimeUp--;
						}						
					}
					if((countEggDown>=speedCount)&&(MenuScreen.stateEndLess)){						
						countEggDown = 0;
						if(ItemBomb.countTimeUp>0){
							eggDownY = (int) (eggDownY + 1.5);
						}else{
							eggDownY++;						
						}
						
						// At 23 px the board shifts down one row.
						if((eggDownY==23)||(eggDownY==23.5)){
							// Both branches flip stateEggChange and remainder, so each shift swaps
							// the row parity.
							if(!stateEggChange){
								stateEggChange = true;
								if(remainder==1){
									remainder = 0;
								}else if(remainder==0){
									remainder = 1;
								}								
							}else{
								stateEggChange = false;
								if(remainder==0){
									remainder = 1;
								}else if(remainder==1){
									remainder = 0;
								}
							}
							eggOnRow = 0;							
							if(stateEggChange==SourceState.STATE_EGG_DOWN){
								eggOnRow = 9;
							}else{
								eggOnRow = 8;
							}
							// Lays the current bomb row over row 0 before the shift, so those
							// cells are carried into row 1.
							if(ItemBomb.getState_fBom()>= 0){					
								for(int i=0; i<Source.COLUMN_MAX; i++){
									if(ItemBomb.fBomb[ItemBomb.countEggBomb][i]>0){
										tab[0][i] = ItemBomb.fBomb[ItemBomb.countEggBomb][i];
									}
								}
							}
							// Copies every row to fTab, clears tab, then writes row i from fTab
							// row i-1; the last row's contents have no row to go to and leave the
							// board.
							for(int i=0; i<Source.ROW_MAX; i++){
								for(int j=0; j<Source.COLUMN_MAX; j++){
									fTab[i][j] = tab[i][j];
									tab[i][j] = 0;
								}
							}
							for(int i=1; i<Source.ROW_MAX; i++){					
								for(int j=0; j<Source.COLUMN_MAX; j++){
									tab[i][j] = fTab[i-1][j];
									fTab[i-1][j] = 0;
								}
							}
							if(ItemBomb.getState_fBom()>= 0){
								for(int i=0; i<Source.COLUMN_MAX; i++){
									if(ItemBomb.fBomb[ItemBomb.countEggBomb][i]>0){
										tab[0][i] = ItemBomb.fBomb[ItemBomb.countEggBomb][i];
										ItemBomb.fBomb[ItemBomb.countEggBomb][i] = 0;
										ItemBomb.countEggBomb--;
										if(	ItemBomb.countEggBomb<0){
											ItemBomb.countEggBomb=0;
										}
									}
								}
							}	
							// The waiting row becomes row 0, and a new waiting row of eggOnRow
							// random eggs is generated.
							for(int i=0;i<Source.COLUMN_MAX;i++){
								tab[0][i] = tabDown[0][i];
								tabDown[0][i] = 0;
							}
							for(int i=0;i<eggOnRow;i++){
								if(MenuScreen.stateEndLess)
									tabDown[0][i] = 1+ random.nextInt(EndLess.type_number_egg);
							}
							
							// The shaking egg moved down with its row, so its stored row follows
							// it.
							if (rowAutomatic[0] != -1){
								rowAutomatic[0] ++;
							}

							// After the shift: multi items move, isolated eggs are removed, the
							// offset restarts at 0 and the firework g-state is cleared.
							itemMulti.updateItemMultiTab();
							checkTab();
							eggDownY = 0;
							itemFireWork.updateChangeStateFireWork();
							ItemFireWork.state_gFireWork = false;
							stateFireWork_funG = false;
						}
					}
				}	
			}
		}
		itemFireWork.update();
	}
	/**
	 * Every TIME_EGG_AUTOMATIC frames it gathers the occupied cells of rows 1 and below and, with
	 * a 1 in 4 chance, picks one to shake. The pick is skipped if the cell has a saved firework
	 * mirror index or holds code 8. The vector is emptied only when rand is 1, so cells gathered
	 * on earlier rounds stay in it.
	 */
	public void updateEggAutomatic(){
		countEggAutomatic++;
		if(countEggAutomatic>=Source.TIME_EGG_AUTOMATIC){
			countEggAutomatic = 0;
			int rand = random.nextInt(4);
			for(int i=Source.ROW_MAX-1; i>=1; i--){
				for(int j=0; j<Source.COLUMN_MAX; j++){
					if(tab[i][j]>0){
						vectorBird.addElement(new Pair(i, j));
					}
				}
			}	
			if((!vectorBird.isEmpty())&&(rand==1)){
				for (int i=0; i<1; i++) {		
					int t = random.nextInt(vectorBird.size());
					Pair pair= ((Pair)(vectorBird.elementAt(t)));
					if(ItemFireWork.fSaveTransMirror[pair.first][pair.second]==-1){
						if(tab[pair.first][pair.second]!=8){
							rowAutomatic[i] = pair.first;
							columnAutomatic[i] = pair.second;	
						}
					}
				}
				vectorBird.removeAllElements();
			}
		}
		// A selected egg shakes for 100 frames and is then released.
		if(rowAutomatic[0]!=-1){
			timeRunAutomatic ++;
			if(timeRunAutomatic>=100){
				timeRunAutomatic = 0;
				rowAutomatic[0] = -1;
				columnAutomatic[0] = -1;			
			}
		}
	}
	/**
	 * Indents a row by half an egg when an even row meets stateEggChange true or an odd row meets
	 * it false, then sets the base position. In level mode with countColumn at 9, it adds a 0.5 px
	 * nudge for the cell's current step and moves to the next step. The base is recomputed on
	 * every call, so nudges do not accumulate.
	 */
	public void updateCorrdinates(int i, int j){
		tempInitRow = 0;
		if(((i%2)==0)&&(stateEggChange)||((i%2)==1)&&(!stateEggChange)){
			tempInitRow = Source.SIZE_EGG/2;
		}
		initXY(i, j, 0);
		if((MenuScreen.stateLevel)&&(ItemColumn.countColumn==9)){
			switch (stateAutomaticLevelEgg[i][j]) {
			case 0:
				YList-=0.5;
				YListFireWork-=0.5;
				YTransMirror-=0.5;
				stateAutomaticLevelEgg[i][j] = 1;
				break;
			case 1:
				YList+=0.5;
				YListFireWork+=0.5;
				YTransMirror+=0.5;
				stateAutomaticLevelEgg[i][j] = 2;
				break;
			case 2:
				XList+=0.5;
				YList-=0.5;
				XListFireWork+=0.5;
				YListFireWork-=0.5;
				XTransMirror+=0.5;
				YTransMirror-=0.5;
				stateAutomaticLevelEgg[i][j] = 3;
				break;
			case 3:
				XList-=0.5;
				YList+=0.5;
				XListFireWork-=0.5;
				YListFireWork+=0.5;
				XTransMirror-=0.5;
				YTransMirror+=0.5;
				stateAutomaticLevelEgg[i][j] = 4;
				break;
			case 4:
				XList +=0.5;
				XListFireWork +=0.5;
				XTransMirror += 0.5;
				stateAutomaticLevelEgg[i][j] = 5;
				break;
			case 5:
				// Steps 5 and 9 snap back to the plain base position.
				initXY(i, j, 6);
				stateAutomaticLevelEgg[i][j] = 6;
				break;
			case 6:
				YList-=0.5;
				YListFireWork-=0.5;
				YTransMirror-=0.5;
				stateAutomaticLevelEgg[i][j] = 7;
				break;
			case 7:
				XList +=0.5;
				YList +=0.5;
				XListFireWork +=0.5;
				YListFireWork +=0.5;
				XTransMirror += 0.5;
				YTransMirror += 0.5;
				stateAutomaticLevelEgg[i][j] = 8;
				break;
			case 8:
				XList -=0.5;
				YList -=0.5;				
				XListFireWork -=0.5;
				YListFireWork -=0.5;
				XTransMirror -=0.5;
				YTransMirror -=0.5;
				stateAutomaticLevelEgg[i][j] = 9;
				break;
			case 9:
				initXY(i, j, 0);
				stateAutomaticLevelEgg[i][j] = 0;
				break;
			default:
				break;
			}
		}else if((MenuScreen.stateLevel)&&(ItemColumn.countColumn!=9)){
			initXY(i, j, 0);
		}
	}
	/**
	 * X is INIT_ROW + j*SIZE_EGG + indent. Endless Y adds eggDownY. During the level slide-in, Y
	 * starts 8 rows higher and descends by countInitTab plus countFootDown. The step is written
	 * only when countColumn is not 9, so the wobble cycle is not reset here.
	 */
	public void initXY(int i, int j, int state){
		XList = Source.INIT_ROW+j*Source.SIZE_EGG+tempInitRow;
		if(MenuScreen.stateEndLess){			
			YList = Source.INIT_ABOVE + i*Source.SIZE_EGG +eggDownY;
		}else{
			if(countInitTab<=8*Source.SIZE_EGG){
				YList = Source.INIT_ABOVE + (i-8)*Source.SIZE_EGG +countInitTab+CheckColisonEgg.countFootDown;
			}
			else{
				if(CheckColisonEgg.countFootDown>0){
					YList = Source.INIT_ABOVE + i*Source.SIZE_EGG +CheckColisonEgg.countFootDown-12;
				}else{
					YList = Source.INIT_ABOVE + i*Source.SIZE_EGG;
				}
			}	
		}
		XListFireWork = XList+Source.SIZE_EGG/2-Function.moveCos( Source.FIRE_WORK_HEIGHT, 60);
		YListFireWork = YList+Source.SIZE_EGG/4-Function.moveSin(Source.FIRE_WORK_HEIGHT, 60);
		XTransMirror =  XList+Source.SIZE_EGG/2;
		YTransMirror =  YListFireWork;
		if(ItemColumn.countColumn!=9){
			stateAutomaticLevelEgg[i][j] = state;	
		}
	}	
	/**
	 * Turns the bird egg's and the current egg's pixel positions into grid cells by subtracting
	 * the board origin and dividing by SIZE_EGG, truncating. If both land in one column, the
	 * current egg moves one column right. Positions outside the grid give indexes the arrays
	 * reject. Both eggs are then written into the broken, piece and scramble grids, and the shot
	 * ends.
	 */
	public void updateStateBird(){		
		columnEggBird = (int)((ItemMotherBird.XEggMotherBird - Source.INIT_ROW)/Source.SIZE_EGG);
		rowEggBird = (int)(ItemMotherBird.YEggMotherBird - Source.INIT_ABOVE-eggDownY)/Source.SIZE_EGG;
		columnCurrent = (int)(currentX - Source.INIT_ROW)/Source.SIZE_EGG;
		rowCurrent = (int)(currentY - Source.INIT_ABOVE-eggDownY)/Source.SIZE_EGG;		
		if(columnCurrent==columnEggBird){
			columnCurrent++;
		}
		ItemBrokenEgg.fBroken[rowEggBird][columnEggBird] = ItemMotherBird.eggMotherBird;
		ItemBrokenEgg.fBroken[rowCurrent][columnCurrent] = currentEgg;
		
		ItemPiece.fPiece[rowEggBird][columnEggBird] = ItemMotherBird.eggMotherBird;
		ItemPiece.fPiece[rowCurrent][columnCurrent] = currentEgg;

		ItemScramblEgg.fScrambl[rowEggBird][columnEggBird] = ItemMotherBird.eggMotherBird;
		ItemScramblEgg.fScrambl[rowCurrent][columnCurrent] = currentEgg;		
		
		CheckColisonEgg.stateIsRunning = false;
		CheckColisonEgg.stateRunningNextEgg = true;
		ItemMotherBird.stateBirdStraight = true;
	}
	/**
	 * Tests only while a shot is running, using the bounding boxes (pixel-level false) of the
	 * bird's egg and the current egg's sprite slot.
	 */
	public void checkColisonEggBird(){		
		if(CheckColisonEgg.stateIsRunning){
			if(ItemMotherBird.spriteEggBird.collidesWith(spriteListEgg[pairEgg.second], false)){			
				updateStateBird();
			}			
		}		
	}
	/**
	 * Returns false for sprites at y 0 or above, at y 260 or below, or sitting exactly at the
	 * next-egg or start positions of the current egg.
	 */
	public boolean isEggCollison(Sprite sprite) {
		if((((sprite.getY()<=0))||(sprite.getY()>=260))
				||((sprite.getX()==nextX)&&(sprite.getY() == nextY))
				||((sprite.getX()==Source.START_CURRENT_EGG_X)&&(sprite.getY() == Source.START_CURRENT_EGG_Y))){
			return false;
		}		
		return true;
	}
	/**
	 * Draws in four passes: row-0 g fireworks and the waiting row; board fireworks, eggs and multi
	 * items; falling buttons; firecrackers. In level mode with countColumn at 9, each of the four
	 * updateCorrdinates calls per cell advances that cell's wobble by one step.
	 */
	public void presentListEgg(Graphics g){
		// Row 0: g fireworks and the eggs waiting above the board
		for (int i=0; i<Source.ROW_MAX; i++) {
            for (int j=0; j<Source.COLUMN_MAX; j++) {        
    			updateCorrdinates(i, j); 	
            	if((i==0)){          		
                	if(MenuScreen.stateEndLess){
                		if ((ItemFireWork.gFireWork[0][j]>0)){ 
                    		if((tab[0][j]>0)||(tabDown[0][j]>0)){   
                        		if(!stateFireWork_funG){
                					if(itemFireWork.checkInArray(itemFireWork.nListFireWork)){
                						ItemFireWork.gSaveTransMirror[0][j] = itemFireWork.nListFireWork; 	
                					}                    				
                				}                
                				if(ItemFireWork.gSaveTransMirror[0][j]>=0){
                    				while (!itemFireWork.checkInArray(itemFireWork.nListFireWork)) {
                     					itemFireWork.update_nListFireWork();
                    				}
                    				if(!stateEggChange){
                    					itemFireWork.present(g,  XListFireWork + Source.SIZE_EGG/2+Function.moveCos( Source.FIRE_WORK_HEIGHT, 60)
                        						,YList - Source.SIZE_EGG-Function.moveSin( Source.FIRE_WORK_HEIGHT, 60));                 					
									}else{
										itemFireWork.present(g,  XListFireWork + Function.moveCos( Source.FIRE_WORK_HEIGHT, 60)
                        						,YList - Source.SIZE_EGG-Function.moveSin( Source.FIRE_WORK_HEIGHT, 60));                  		       			
                    				}                								
                				}else if(ItemFireWork.gSaveTransMirror[0][j]==-1){
                    				while (itemFireWork.checkInArray(itemFireWork.nListFireWork)) {
                     					itemFireWork.update_nListFireWork();
                    				}
                    				if(!stateEggChange){
                    					itemFireWork.present(g,  XListFireWork + Source.SIZE_EGG/2 ,YList - Source.SIZE_EGG-Function.moveSin( Source.FIRE_WORK_HEIGHT, 60));                 					
									}else{
										itemFireWork.present(g,  XListFireWork ,YList - Source.SIZE_EGG-Function.moveSin( Source.FIRE_WORK_HEIGHT, 60));                  					
                    				}  
                				}            			  			
                    		}                		
                		}
                	}	
            		// The waiting row is drawn one egg height up, shifted half an egg right or
            		// left depending on parity.
            		if(stateEggChange!=SourceState.STATE_EGG_DOWN){
    					presentItemEgg(g, tabDown[0][j], XList+Source.SIZE_EGG/2, YList-Source.SIZE_EGG);
    				}else{
    					presentItemEgg(g, tabDown[0][j], XList-Source.SIZE_EGG/2, YList-Source.SIZE_EGG);
    				}
            	}
            }
		}
		for (int i=0; i<Source.ROW_MAX; i++) {
            for (int j=0; j<Source.COLUMN_MAX; j++) {   
            	updateCorrdinates(i, j);  	                          
        		// The firework list index moves once per cell before that cell's firework is
        		// handled.
        		itemFireWork.update_nListFireWork();
                if(ItemFireWork.fFireWork[i][j]>0){
                    if((tab[i][j]>0)&&(tab[i][j]!=9 )){  
        				if(!stateFireWork_funF){
        					if(itemFireWork.checkInArray(itemFireWork.nListFireWork)){
        						ItemFireWork.fSaveTransMirror[i][j] = itemFireWork.nListFireWork; 	
        					}                    				
        				}                
        				if(ItemFireWork.fSaveTransMirror[i][j]>=0){
            				while (!itemFireWork.checkInArray(itemFireWork.nListFireWork)) {
             					itemFireWork.update_nListFireWork();
            				}	
							// A marked firework slides back by 2 units of eggMarkFireWork per
							// frame, and the mark is cleared once its drawn x lies 1 px from
							// XList.
							if(ItemFireWork.markFireWork[i][j]>0){
								itemFireWork.present(g, XTransMirror-Function.moveCos(ItemFireWork.eggMarkFireWork[i][j], 30),
										YTransMirror+Function.moveSin(ItemFireWork.eggMarkFireWork[i][j], 60));
								if(ItemFireWork.eggMarkFireWork[i][j]>=2){
									ItemFireWork.eggMarkFireWork[i][j] -= 2;
								}
								if(Math.abs(XList-(int)(XTransMirror-Function.moveCos(ItemFireWork.eggMarkFireWork[i][j], 30)))==1.0){
									ItemFireWork.markFireWork[i][j]=0;
								}
							}else{
								if(!checkEggAutomatic(i, j)){
									itemFireWork.present(g,  XTransMirror ,YTransMirror);	    					
								}else{
									presentFireAutomatic(g, 2,  XTransMirror ,YTransMirror);   
								}
	                				
							}              			  			            		     			
        				}else if(ItemFireWork.fSaveTransMirror[i][j]==-1){
            				while (itemFireWork.checkInArray(itemFireWork.nListFireWork)) {
             					itemFireWork.update_nListFireWork();
            				}	
							if(ItemFireWork.markFireWork[i][j]>0){
								itemFireWork.present(g, XListFireWork+Function.moveCos(ItemFireWork.eggMarkFireWork[i][j], 30),
										YListFireWork+Function.moveSin(ItemFireWork.eggMarkFireWork[i][j], 60));
								if(ItemFireWork.eggMarkFireWork[i][j]>=2){
									ItemFireWork.eggMarkFireWork[i][j] -= 2;
								}
								// In this branch the mark clears when the distance is 10 px.
								if(Math.abs(XList-(int)(XListFireWork+Function.moveCos(ItemFireWork.eggMarkFireWork[i][j], 30)))==10.0){
									ItemFireWork.markFireWork[i][j]=0;
								}
							}else{
								if(!checkEggAutomatic(i, j)){
									itemFireWork.present(g,  XListFireWork ,YListFireWork);	    					
								}else{
									presentFireAutomatic(g, 2,  XListFireWork ,YListFireWork);   
								}
	                				
							}           			  			
        				}            			
                    }
                }
                // Unselected eggs are drawn in place; the selected egg cycles through nine offsets
                // of 2 px, advancing the shared stateAutomaticEgg once per draw.
                if(tab[i][j]>0){
                    	if(!checkEggAutomatic(i, j)){
							presentItemEgg(g, tab[i][j], XList , YList);	    					
						}else if((checkEggAutomatic(i, j))&&(tab[i][j]!=8)){
							int t=2;
							if(stateAutomaticEgg==0){
								presentItemEgg(g, tab[i][j], XList , YList);	    					
								stateAutomaticEgg = 1;
								
							}else if(stateAutomaticEgg==1){
								presentItemEgg(g, tab[i][j], XList +t, YList);	    					
								stateAutomaticEgg = 2;
								
							}else if(stateAutomaticEgg==2){
								presentItemEgg(g, tab[i][j], XList - t, YList);	    					
								stateAutomaticEgg = 3;
								
							}else if(stateAutomaticEgg==3){
								presentItemEgg(g, tab[i][j], XList +t, YList-t);	    					
								stateAutomaticEgg = 4;
								
							}else if(stateAutomaticEgg==4){
								presentItemEgg(g, tab[i][j], XList - t, YList-t);
								stateAutomaticEgg = 5;
								
							}else if(stateAutomaticEgg==5){
								presentItemEgg(g, tab[i][j], XList + t, YList+t);	    					
								stateAutomaticEgg = 6;
								
							}else if(stateAutomaticEgg==6){
								presentItemEgg(g, tab[i][j], XList - t, YList+t);	    					
								stateAutomaticEgg = 7;
								
							}else if(stateAutomaticEgg==7){
								presentItemEgg(g, tab[i][j], XList , YList-t);	    					
								stateAutomaticEgg = 8;
								
							}else if(stateAutomaticEgg==8){
								presentItemEgg(g, tab[i][j], XList , YList+t);	    					
								stateAutomaticEgg = 0;
							}
						}	
                    }
            	// Recomputed because the earlier call may have stepped the level wobble.
            	updateCorrdinates(i, j);
                if(tab[i][j]>0){
	            	if(!checkEggAutomatic(i,j)){
	            		itemMulti.presentItemMultiTab(g, i, j, XList, YList);
	            	}else{
						if(stateAutomaticMulti==0){
							itemMulti.presentItemMultiTab(g, i, j, XList, YList);
							stateAutomaticMulti=1;
						}else if(stateAutomaticMulti==1){
							itemMulti.presentItemMultiTab(g, i, j, XList + 2.0, YList);
							stateAutomaticMulti=2;
						}else if(stateAutomaticMulti==2){
							itemMulti.presentItemMultiTab(g, i, j, XList - 2.0, YList);
							stateAutomaticMulti=3;
						}else if(stateAutomaticMulti==3){
							itemMulti.presentItemMultiTab(g, i, j, XList + 2.0, YList - 2.0);
							stateAutomaticMulti=4;
						}else if(stateAutomaticMulti==4){
							itemMulti.presentItemMultiTab(g, i, j, XList - 2.0, YList - 2.0);
							stateAutomaticMulti=5;							
						}else if(stateAutomaticMulti==5){
							itemMulti.presentItemMultiTab(g, i, j, XList + 2.0, YList + 2.0);
							stateAutomaticMulti=6;							
						}else if(stateAutomaticMulti==6){
							itemMulti.presentItemMultiTab(g, i, j, XList - 2.0 , YList + 2.0);
							stateAutomaticMulti=7;							
						}else if(stateAutomaticMulti==7){
							itemMulti.presentItemMultiTab(g, i, j, XList, YList-2.0);
							stateAutomaticMulti=8;
						}else if(stateAutomaticMulti==8){
							itemMulti.presentItemMultiTab(g, i, j, XList, YList+2.0);
							stateAutomaticMulti=0;
						}	            	
	            	}
            	}
            }
		}
		for (int i=0; i<Source.ROW_MAX; i++) {
            for (int j=0; j<Source.COLUMN_MAX; j++) {    				
				if(ItemButton.fButton[i][j]==1){
					itemButton.presentFall(g, i, j);
				}							
            }
		}
		for (int i=0; i<Source.ROW_MAX; i++) {
            for (int j=0; j<Source.COLUMN_MAX; j++) { 
            	updateCorrdinates(i, j); 
                itemFireCracker.present(g, i, j, XListFireWork,YList - Source.SIZE_EGG-Function.moveSin( Source.FIRE_WORK_HEIGHT, 60));
            }
		}
        // Once ItemFireWork reports its saved indexes, the flags latch, so mirror indexes are only
        // assigned on earlier frames.
        if(itemFireWork.getStatefSave()){
        	stateFireWork_funF = true;
        }
        if(itemFireWork.getStategSave()){
        	stateFireWork_funG = true;
        }
	}
	/**
	 * Wraps the sprite slot back to 0 after Source.MAXN.
	 */
	public void setList(){				
		nListEgg++;	
		if(nListEgg >=Source.MAXN)
			nListEgg = 0;		
	}		
	/**
	 * Codes 1 to 7 use the pool sprite with frame index-1 and then advance the slot; code 8 is
	 * drawn by ItemButton; any other code draws nothing.
	 */
	public void presentSprite(Graphics g, int index, double XList, double YList){
		if ((index>=1)&&(index<=7)){
			spriteListEgg[nListEgg].setFrame(index-1);		
			spriteListEgg[nListEgg].setPosition((int)XList, (int)YList);
			spriteListEgg[nListEgg].paint(g);
			setList();
		}
		if(index==8){
			itemButton.present(g, XList, YList);
		}
	}
	public void presentItemEgg(Graphics g, int indexEgg,double XList, double YList){
		presentSprite(g, indexEgg, XList, YList);
	}
	/**
	 * Uses the same nine offsets as the shaking egg but reads stateAutomaticEgg without advancing
	 * it.
	 */
	public void presentFireAutomatic(Graphics g, int t, double XList, double YList){
		if(stateAutomaticEgg==0){
			itemFireWork.present(g, XList ,YList );
			
		}else if(stateAutomaticEgg==1){
			itemFireWork.present(g, XList +t,YList );
			
		}else if(stateAutomaticEgg==2){
			itemFireWork.present(g, XList - t, YList );
			
		}else if(stateAutomaticEgg==3){
			itemFireWork.present(g, XList +t ,YList-t );
			
		}else if(stateAutomaticEgg==4){
			itemFireWork.present(g, XList - t, YList-t );
			
		}else if(stateAutomaticEgg==5){
			itemFireWork.present(g, XList + t, YList+t );
			
		}else if(stateAutomaticEgg==6){
			itemFireWork.present(g, XList - t, YList+t );
			
		}else if(stateAutomaticEgg==7){
			itemFireWork.present(g, XList , YList-t );
			
		}else if(stateAutomaticEgg==8){
			itemFireWork.present(g, XList , YList+t );   
		}
	}
	/**
	 * Paints the given sprite at the position without setting its frame or advancing any slot.
	 */
	public void presenttEggIndex(Graphics g,Sprite[] spriteItemEgg,int nListEgg, double itemEggX, double itemEggY){
		spriteItemEgg[nListEgg].setPosition((int)itemEggX, (int)itemEggY);
		spriteItemEgg[nListEgg].paint(g);
	}
	/**
	 * getStateCurrent never returns null, so pairEgg always records nListEgg before the paint
	 * below advances it, which is the slot the current egg is drawn into.
	 */
	public void presentCurrentEgg(Graphics g){
		if(getStateCurrent()!=null){
			pairEgg = getStateCurrent();
		}
		presentItemEgg(g, currentEgg, currentX, currentY);	
		itemMulti.presentCurrentItemMulti(g);
		checkColisonEggBird();
	}
	public Pair getStateCurrent(){
		return new Pair(currentEgg, nListEgg);
	}
	public void presentNextEgg(Graphics g){
		presentItemEgg(g, next, nextX, nextY);	
		itemMulti.presentNextItemMulti(g);
	}
	/**
	 * The new-next egg is drawn only while the next egg has moved away from its start x.
	 */
	public void presentNewNextEgg(Graphics g){
		if(nextX!=Source.START_NEXT_EGG_X){
			presentItemEgg(g, newNext, newNextX, newNextY);
		}		
		itemMulti.presentNewItemMulti(g);
	}
	/**
	 * Scans from the bottom row up to row 1 and returns the first row holding an egg; with eggs in
	 * rows 2 and 6 it returns 6, and -1 if those rows are empty.
	 */
	public static int rowExitEgg(){
		for(int i=Source.ROW_MAX-1; i>0; i--){
			for(int j=0; j<Source.COLUMN_MAX; j++){		
				if(tab[i][j]>0){							
					return i;
				}			
			}
		}
		return -1;
	}

	/**
	 * Rows 0 and ROW_MAX-1 and the edge columns are never tested; cells are cleared in place, so
	 * later cells see earlier removals.
	 */
	public void checkTab(){
		for(int i=1; i<Source.ROW_MAX - 1; i++){
			// The test reads i+1 and j+1, so the loops stop one short of the last row and column;
			// an egg with all eight neighbours empty is removed as floating.
			for(int j=1; j<Source.COLUMN_MAX - 1; j++){	
				if(tab[i][j]>0){
					if((tab[i-1][j-1]==0)
							&&(tab[i-1][j+1]==0)
							&&(tab[i-1][j]==0)
							&&(tab[i][j-1]==0)
							&&(tab[i][j+1]==0)
							&&(tab[i+1][j-1]==0)
							&&(tab[i+1][j]==0)
							&&(tab[i+1][j+1]==0)){
						tab[i][j] = 0;
					}
				}		
			}
		}	
	}	
	/**
	 * Only the first selection slot is compared.
	 */
	public static boolean checkEggAutomatic(int u, int v){
		for (int i=0; i<1; i++) {
			if(u==rowAutomatic[i]){
				if(v==columnAutomatic[i]){
					return true;
				} 
			}
		}
		return false;
	}
	public void checkColsion(){}
}
