/*
 * Runs the shot egg of a hex-grid egg-shooting game one frame at a time. It moves the egg at the
 * arrow's angle and bounces it off the side walls. When the egg touches an occupied cell or the
 * top, it snaps into a cell of ItemEgg.tab. Groups of three or more of one colour are then removed
 * and scored, and any eggs no longer linked to row 0 are dropped. The class also slides the next
 * and new-next eggs into the launcher and draws new colours from those still on the board. Most
 * state sits in static fields of ItemEgg, ItemMulti, ItemFireWork, ItemFoot and ItemBomb, plus the
 * visited/mark grids and aColor list here, so init must run before update.
 */
package com.rennovel.Algorithm;

import com.rennovel.GameLevel.EndLess;
import com.rennovel.GameLevel.GameLevel;
import com.rennovel.GameLevel.GameWin;
import com.rennovel.ItemBom.ItemBomb;
import com.rennovel.ItemColumn.ItemColumn;
import com.rennovel.ItemDButton.ItemButton;
import com.rennovel.ItemEgg.ItemBrokenEgg;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemEgg.ItemEggFall;
import com.rennovel.ItemEgg.ItemPiece;
import com.rennovel.ItemEgg.ItemScramblEgg;
import com.rennovel.ItemEgg.Pair;
import com.rennovel.ItemFireWork.ItemFireCracker;
import com.rennovel.ItemFireWork.ItemFireWork;
import com.rennovel.ItemFoot.ItemFoot;
import com.rennovel.ItemMulti.ItemMulti;
import com.rennovel.ItemScore.ItemScore;
import com.rennovel.ItemStruct.StructPair;
import com.rennovel.ItemTimer.ItemTimer;
import com.rennovel.ListItem.Arrow;
import com.rennovel.screen.GameScreen;
import com.rennovel.screen.MenuScreen;
import com.rennovel.utils.Function;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceState;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.game.GameCanvas;

/**
 * One instance holds the scratch grids, vectors and flight values, while colour lists, counters
 * and many flags are static and shared with any other code that reads them.
 */
public class CheckColisonEgg{
	/**
	 * Shared generator, created by initObject and set to null by dispose, so every draw needs init
	 * to have run.
	 */
	public static Random random ;
	private ItemFoot itemFoot;
	private GameWin gameWin;
	private GameLevel gameLevel;
	private ItemTimer itemTimer;
	
	/**
	 * Scratch grid for flood fills, indexed [row][column]; each fill leaves it cleared again
	 * before the next one starts.
	 */
	public boolean visited[][];
	/**
	 * Cells of a group already found to reach row 0 during one updateListEgg pass, so later seeds
	 * in that group are skipped; cleared at the end of that pass.
	 */
	public boolean mark[][];
	/**
	 * Holds the distinct egg colours now in play; only the first nColor entries count, and
	 * updateArrayColor rebuilds it from the board.
	 */
	private static int aColor[];//mang mau trong vung
	
	/**
	 * Size of the last group counted by countEggMark, where the seed cell counts as 1.
	 */
	public static int numberEggMark;
	/**
	 * Number of valid entries at the front of aColor.
	 */
	public static int nColor;
	
	/**
	 * Shot angle in degrees, set each moving frame to ALPHA times (arrow index + 1).
	 */
	public double beta ;
	public double gamma ;
	/**
	 * Pixels moved per frame, chosen again every frame by updateCurrent.
	 */
	public double speed ;
	public static int nEggRow;
	/**
	 * Value 18 in uRow and uColumn means no top placement was recorded; updateWallUp stores the
	 * placed cell and updateCheckColison resets both to 18 every frame.
	 */
	private int uRow;
	private int uColumn;
	public static int colorEgg;
	
	/**
	 * Adds 3 per frame while the foot descends; at 24 the descent ends, so it lasts 8 frames.
	 */
	public static int countFootDown;
	//bien bat dau chuyen dong
	public static boolean stateIsRunning ;
	//bien check co va cham voi tuong?
	public static boolean stateCollisonUpWall ;
	/**
	 * When true the horizontal step is reversed, so the egg travels away from the wall it last
	 * touched.
	 */
	public static boolean stateCollsionWall;
	//biến check Dang xu ly qua ke trong game play
	public static boolean stateRunningNextEgg ;
	//biến check Dang xu ly qua ke moi trong game play
	public static boolean stateRunningNewNextEgg ;
	//state va cham tuong trai, phai
	public static boolean stateColisonWallLeft ;
	public static boolean stateColisonWallRight ;	
	
	//bien check paint
	public static boolean statePaint;
	
	public static boolean stateFootDown ;
	
	/**
	 * Grid cells (row, column) the flying egg passed through, with no repeats; cleared after each
	 * placement.
	 */
	private Vector vectorPairEgg;
	/**
	 * History of colours picked by updateRandom2, used to detect three equal picks in a row.
	 */
	private Vector vSaveNext;
	/**
	 * Pixel positions of the flying egg, one per collision check; the last two define the flight
	 * line used by getDistance.
	 */
	private Vector vectorSaveXY;
	/**
	 * Recent level-mode colours picked for newNext, kept to at most the last three.
	 */
	private Vector vectorSaveEgg;
	
	/**
	 * Egg position from the frame before the last one; comparing it with currentX gives the
	 * horizontal direction of travel.
	 */
	private double XCurrent;
	private double YCurrent;
	
	private int rowBoard;
	private int columnBoard;
	/**
	 * Best distance found so far by getCurrent.
	 */
	private double valueMin;
	private double valueMax;
	
	/**
	 * Clears the first ten colour slots; resetArrayColor clears all 100 later.
	 */
	public CheckColisonEgg(){
		aColor = new int[100];
		for(int i = 0; i < 10; i++)
			aColor[i] = 0;
	}
	/**
	 * Objects must exist before initArray fills the grids, so this order matters.
	 */
	public void init(){
		initObject();
		initArray();
		initItem();
	}
	public void initObject(){
		gameWin = new GameWin();
		itemTimer = new ItemTimer();
		visited = new boolean[Source.ROW_MAX][Source.COLUMN_MAX];
		mark = new boolean[Source.ROW_MAX][Source.COLUMN_MAX];
		random = new Random();
		vectorPairEgg = new Vector();
		vSaveNext = new Vector();
		vectorSaveXY = new Vector();
		vectorSaveEgg = new Vector();
	}
	/**
	 * Sets every cell of both scratch grids to false so the first flood fill starts empty.
	 */
	public void initArray(){
		for(int i = 0; i < Source.ROW_MAX; i++){
			for(int j = 0; j < Source.COLUMN_MAX; j++){
				visited[i][j] = false;
				mark[i][j] = false;
			}
		}
	}
	/**
	 * Resets flight flags and counters; 18 in uRow and uColumn means no top placement was
	 * recorded.
	 */
	public void initItem(){
		stateIsRunning = false;
		stateCollsionWall = false;
		stateColisonWallLeft = false;
		stateRunningNextEgg = false;
		stateRunningNewNextEgg = false;
		stateFootDown = false;
		countFootDown = 0;
		uRow = 18;
		uColumn = 18;
		nColor = 0;
		colorEgg = 0;
	}
	/**
	 * Resets only the flags; the grids and vectors from init are kept.
	 */
	public void initLevel(){
		initItem();
	}
	/**
	 * After this, update and the colour helpers would use null references until init runs again.
	 */
	public void dispose(){
		visited = null;
		mark = null;
		vectorPairEgg = null;
		aColor = null;
		random = null;
	}
	/**
	 * Takes column then row, and returns 0 for any cell off the board, so edge cells see empty
	 * space beyond the walls; for example getTab(-1, 3) is 0.
	 */
	public int getTab(int x, int y){
		if(x < 0 || y < 0 || x >= Source.COLUMN_MAX || y >= Source.ROW_MAX)
			return 0;
		return ItemEgg.tab[y][x];
	}
	/**
	 * Each frame works in this order: the bomb check, or else movement, next-egg slide, collision
	 * check, next-colour draw and the foot descent step. While the bomb is visible, nothing else
	 * runs.
	 */
	public void update(int keyState){
		if(ItemBomb.isVisible)
			checkCollisonBomb();
		
		if(!ItemBomb.isVisible){
			if(MenuScreen.stateLevel && !ItemEgg.stateInitEgg)
				ItemEgg.updateInitTab();
			// Takes the second-to-last saved position so XCurrent is one frame behind the position
			// just recorded.
			if(vectorSaveXY.size() >= 2){
				StructPair structPair = (StructPair)vectorSaveXY.elementAt(vectorSaveXY.size() - 2);
				XCurrent = structPair.first;
				YCurrent = structPair.second;
			}
			updateCurrent(keyState);
			updateNext();
			// getPair returns null unless the egg is running, so this check runs only during
			// flight.
			if(getPair(ItemEgg.currentX, ItemEgg.currentY) != null && stateIsRunning){
				checkColisonEgg();
			}
			
			updateCheckColison();
			
			// An empty current egg asks updateNext to slide the next egg in.
			if (ItemEgg.currentEgg == 0)
				stateRunningNextEgg = true;
			
			// The foot moves 3 px on each of 8 frames, 24 px in total; on the eighth frame
			// ItemFoot.update runs and the counter resets.
			if (stateFootDown) {
				countFootDown += 3;
				if (countFootDown >= 24) {
					ItemFoot.footY += 3;
					ItemFoot.update();
					stateFootDown = false;
					countFootDown = 0;
				} else
					ItemFoot.footY += 3;
			}
		}
	}
	/**
	 * Finds eggs cut off from the top. From each occupied, unmarked cell it grows a fill across
	 * occupied neighbours of any colour. If the fill never reaches row 0, every cell in it is
	 * moved to the falling layer and emptied; otherwise the cells are marked so other seeds in the
	 * same group are skipped.
	 */
	public void updateListEgg(){
		for(int i = 0; i < Source.ROW_MAX; i++)
			for(int j = 0; j < Source.COLUMN_MAX; j++){
				if(getTab(j, i) == 0 || mark[i][j])
					continue;
				visited[i][j] = true;
				boolean booleanUpdateListEgg = false;
				// Whole-board scans repeat until one pass adds nothing, and each pass grows the
				// fill by at least one neighbour ring.
				do{
					booleanUpdateListEgg = false;
					for (int u = 0; u < Source.ROW_MAX; u++) 
						for (int v = 0; v < Source.COLUMN_MAX; v++) {
							if (visited[u][v]) {
								if (checkRemoveListEgg(v, u)) 
									booleanUpdateListEgg = true;
							}
						}
				}while(booleanUpdateListEgg);
				
				// The group counts as anchored if any filled cell lies in row 0.
				boolean booleanCheckLimitEgg = false;
				for(int u = 0; u < Source.COLUMN_MAX; u++){
					if(visited[0][u])
						booleanCheckLimitEgg = true;
				}
				
				if(!booleanCheckLimitEgg){
					for (int u = 0; u < Source.ROW_MAX; u++) {// rơi trứng lơ lửng
						for (int v = 0; v < Source.COLUMN_MAX; v++) {
							if (visited[u][v]) {
								// A falling cell holding value 8 also sets ItemButton.fButton for
								// that cell.
								if (ItemEgg.tab[u][v] == 8)
									ItemButton.fButton[u][v] = 1;
								if (ItemEgg.tab[u][v] > 0) {
									ItemEggFall.fFall[u][v] = ItemEgg.tab[u][v];
									// A falling egg that carries a firework has the firework
									// cleared and is copied to the firecracker layer with its
									// colour.
									if (ItemFireWork.fFireWork[u][v] > 0) {
										ItemFireWork.fFireWork[u][v] = 0;
										ItemFireCracker.fFireCracker[u][v] = ItemEgg.tab[u][v];
									}
								}
								ItemEgg.tab[u][v] = 0;
								visited[u][v] = false;
							}
						}
					}
				}else{
					// Anchored cells are marked so the outer scan does not refill the same group
					// from each of its cells.
					for(int u = 0; u < Source.ROW_MAX; u++){
						for(int v = 0; v < Source.COLUMN_MAX; v++){
							if(visited[u][v])
								mark[u][v] = true;
						}
					}
				}
				
				// visited must be cleared before the next seed, since each group's test for reaching
				// row 0 uses only its own fill.
				for(int u = 0; u < Source.ROW_MAX; u++)
					for(int v = 0; v < Source.COLUMN_MAX; v++)
						visited[u][v] = false;
			}
		
		// mark is cleared so the next call starts with no group marked.
		for (int i = 0; i < Source.ROW_MAX; i++)
			for (int j = 0; j < Source.COLUMN_MAX; j++)
				mark[i][j] = false;
	}
	
	/**
	 * Recursive same-colour flood fill on the hex grid. Every newly reached neighbour adds 1 to
	 * numberEggMark, which the caller starts at 1 for the seed cell. visited guards against counting
	 * a cell twice. Neighbours are left, right, up, down, plus two diagonals on the side given by
	 * row parity against ItemEgg.remainder.
	 */
	public void countEggMark(int mx, int my) {
		// While the bomb is running, color stays 0 whatever the cell holds, which sends a visible
		// bomb into the branch below.
		int color = 0;
		if (!ItemBomb.stateBomIsRunning)
			color = getTab(mx, my);
		
		// Bomb branch: the bomb's cell is already empty, so this counts its occupied neighbours of
		// any colour, one ring only, with no recursion.
		if (ItemBomb.isVisible) {
			if (color == 0) {
				if ((getTab(mx - 1, my) > color) && (!visited[my][mx - 1])) {
					numberEggMark++;
					visited[my][mx] = true;
					visited[my][mx - 1] = true;
				}
				if ((getTab(mx + 1, my) > color) && (!visited[my][mx + 1])) {
					numberEggMark++;
					visited[my][mx] = true;
					visited[my][mx + 1] = true;
				}				
				if ((getTab(mx, my - 1) > color) && (!visited[my - 1][mx])) {
					numberEggMark++;
					visited[my][mx] = true;
					visited[my - 1][mx] = true;
				}
				if ((getTab(mx, my + 1) > color) && (!visited[my + 1][mx])) {
					numberEggMark++;
					visited[my][mx] = true;
					visited[my + 1][mx] = true;
				}
				
				// Each hex cell has six neighbours: the four orthogonal ones plus two diagonals on
				// one side. A row whose parity equals remainder uses the left diagonals, other
				// rows the right ones.
				if (my % 2 == ItemEgg.remainder) {
					if ((getTab(mx - 1, my - 1) > color) && (!visited[my - 1][mx - 1])) {
						numberEggMark++;
						visited[my][mx] = true;
						visited[my - 1][mx - 1] = true;
					}
					if ((getTab(mx - 1, my + 1) > color) && (!visited[my + 1][mx - 1])) {
						numberEggMark++;
						visited[my][mx] = true;
						visited[my + 1][mx - 1] = true;
					}
				}
				if (my % 2 != ItemEgg.remainder) {
				if ((getTab(mx + 1, my - 1) > color) && (!visited[my - 1][mx + 1])) {
					numberEggMark++;
					visited[my][mx] = true;
					visited[my - 1][mx + 1] = true;
				}
				if ((getTab(mx + 1, my + 1) > color) && (!visited[my + 1][mx + 1])) {
					numberEggMark++;
					visited[my][mx] = true;
					visited[my + 1][mx + 1] = true;
				}
				}
			}
		} else {
			// Normal branch: recurses into each same-coloured neighbour, so the recursion can go
			// as deep as the group is large. Off-board cells read 0 and never equal a non-zero
			// colour, so visited is never indexed out of range.
			if (color != 0) {
				if ((color == getTab(mx - 1, my)) && (!visited[my][mx - 1])) {
					numberEggMark++;
					visited[my][mx] = true;
					visited[my][mx - 1] = true;
					countEggMark(mx - 1, my);
				}
				if ((color == getTab(mx + 1, my)) && (!visited[my][mx + 1])) {
					numberEggMark++;
					visited[my][mx] = true;
					visited[my][mx + 1] = true;
					countEggMark(mx + 1, my);
				}				
				if ((color == getTab(mx, my - 1)) && (!visited[my - 1][mx])) {
					numberEggMark++;
					visited[my][mx] = true;
					visited[my - 1][mx] = true;
					countEggMark(mx, my - 1);
				}
				if ((color == getTab(mx, my + 1)) && (!visited[my + 1][mx])) {
					numberEggMark++;
					visited[my][mx] = true;
					visited[my + 1][mx] = true;
					countEggMark(mx, my + 1);
				}
				
				if (my % 2 == ItemEgg.remainder) {
					if (color == getTab(mx - 1, my - 1) && 
											(!visited[my - 1][mx - 1])) {
						numberEggMark++;
						visited[my][mx] = true;
						visited[my - 1][mx - 1] = true;
						countEggMark(mx - 1, my - 1);
					}
					if (color == getTab(mx - 1, my + 1) && 
											(!visited[my + 1][mx - 1])) {
						numberEggMark++;
						visited[my][mx] = true;
						visited[my + 1][mx - 1] = true;
						countEggMark(mx - 1, my + 1);
					}
				}
				if (my % 2 != ItemEgg.remainder) {
					if (color == getTab(mx + 1, my - 1) && 
											(!visited[my - 1][mx + 1])) {
						numberEggMark++;
						visited[my][mx] = true;
						visited[my - 1][mx + 1] = true;
						countEggMark(mx + 1, my - 1);
					}
					if (color == getTab(mx + 1, my + 1) && 
											(!visited[my + 1][mx + 1])) {
						numberEggMark++;
						visited[my][mx] = true;
						visited[my + 1][mx + 1] = true;
						countEggMark(mx + 1, my + 1);
					}
				}
			}
		}
	}
	/**
	 * Adds every non-empty neighbour of (mx,my) to visited and reports whether anything new was
	 * added. The hex diagonals follow the same parity rule as countEggMark.
	 */
	public boolean checkRemoveListEgg(int mx, int my){ 
		int COLOR = 0;
		boolean booleanRemoveListEgg = false;
			// An off-board neighbour reads 0, so the test fails before visited is indexed.
			if((COLOR != getTab(mx - 1, my)) && (!visited[my][mx - 1])){
				visited[my][mx - 1] = true;
				booleanRemoveListEgg = true;
			}
			if((COLOR != getTab(mx + 1, my)) && (!visited[my][mx + 1])){
				visited[my][mx + 1] = true;
				booleanRemoveListEgg = true;				
			}				
			if((COLOR != getTab(mx, my - 1)) && (!visited[my - 1][mx])){
				visited[my - 1][mx] = true;
				booleanRemoveListEgg = true;
			}
			if((COLOR != getTab(mx, my + 1)) && (!visited[my + 1][mx])){
				visited[my + 1][mx] = true;
				booleanRemoveListEgg = true;
			}
			
			if(my % 2 == ItemEgg.remainder){
				if((COLOR != getTab(mx - 1, my - 1)) && (!visited[my - 1][mx - 1])){
					visited[my - 1][mx - 1] = true;
					booleanRemoveListEgg = true;
				}
				if((COLOR != getTab(mx - 1, my + 1)) && (!visited[my + 1][mx - 1])){
					visited[my + 1][mx - 1] = true;
					booleanRemoveListEgg = true;
				}
			}
			if(my % 2 != ItemEgg.remainder){
				if((COLOR != getTab(mx + 1, my - 1)) && (!visited[my - 1][mx + 1])){
					visited[my - 1][mx + 1] = true;
					booleanRemoveListEgg = true;
				}
				if((COLOR != getTab(mx + 1, my + 1)) && (!visited[my + 1][mx + 1])){
					visited[my + 1][mx + 1] = true;
					booleanRemoveListEgg = true;
				}
			}
			
		// True means the fill grew, which makes updateListEgg scan again.
		return booleanRemoveListEgg;
	}
	/**
	 * True when at least one of the six hex neighbours of (mx, my) is occupied; an egg alone at
	 * the board edge returns false, since off-board cells read 0.
	 */
	public boolean checkExitEgg(int mx, int my){
		int COLOR = 0;
		boolean booleanExitEgg = false;
			if(getTab(mx - 1, my) != COLOR){
				booleanExitEgg = true;
			}
			if(getTab(mx + 1, my) != COLOR){				
				booleanExitEgg = true;
			}				
			if(getTab(mx, my - 1) != COLOR){
				booleanExitEgg = true;
			}
			if(getTab(mx, my + 1) != COLOR){
				booleanExitEgg = true;
			}			
			if(my % 2 == ItemEgg.remainder){
				if(getTab(mx - 1, my - 1) != COLOR){
					booleanExitEgg = true;
				}
				if(getTab(mx - 1, my + 1) != COLOR){
					booleanExitEgg = true;
				}
			}
			
			if(my % 2 != ItemEgg.remainder){
				if(getTab(mx + 1, my - 1) != COLOR){
					booleanExitEgg = true;
				}
				if(getTab(mx + 1, my + 1) != COLOR){
					booleanExitEgg = true;
				}
			}
		return booleanExitEgg;
	}
	/**
	 * Resolves the group at column h, row n. It counts the group, then breaks it when the bomb is
	 * visible and the group has at least 2 cells, handles a pending firework when the group has
	 * exactly 2, and removes and scores it at 3 or more. Floating eggs are dropped afterwards in
	 * every case.
	 */
	public void checkColisonListEgg(int h, int n){
		numberEggMark = 1;
		colorEgg = 0;
		countEggMark(h, n);
		
		// For a bomb, every counted cell is copied to the scramble, piece and broken layers, set
		// as a firecracker and emptied.
		if(numberEggMark >= 2 && ItemBomb.isVisible){
			for(int i = 0; i < Source.ROW_MAX; i++)
				for(int j = 0; j < Source.COLUMN_MAX; j++){
					if(visited[i][j]){
						visited[i][j] = false;
						ItemScramblEgg.fScrambl[i][j] = ItemEgg.tab[i][j];
						ItemPiece.fPiece[i][j] = ItemEgg.tab[i][j];
						ItemBrokenEgg.fBroken[i][j] = ItemEgg.tab[i][j];
						ItemFireCracker.fFireCracker[i][j] = 1;
						ItemEgg.tab[i][j] = 0;
						ItemFireWork.fFireWork[i][j] = 0;
					}
				}
		}
		// With exactly 2 cells, a stored firework position (rowFire, columnFire) is set in
		// fFireWork and markFireWork once a visited cell with no firework lies elsewhere, and the
		// stored position then resets to -1.
		if(numberEggMark == 2){
			for(int i = 0; i < Source.ROW_MAX; i++)
				for(int j = 0; j < Source.COLUMN_MAX; j++){
					if(visited[i][j]){
						if(ItemFireWork.rowFire != -1 && ItemFireWork.columnFire != -1){
							int row = ItemFireWork.rowFire;
							int column = ItemFireWork.columnFire;
							if((row != i || column != j) && ItemFireWork.fFireWork[i][j] == 0){
								ItemFireWork.fFireWork[ItemFireWork.rowFire][ItemFireWork.columnFire] = 1;
								ItemFireWork.markFireWork[ItemFireWork.rowFire][ItemFireWork.columnFire] = 1;
								ItemFireWork.rowFire = -1;
								ItemFireWork.columnFire = -1;
							}
						}
					}
				}
		}
		// Three or more cells are removed.
		if(numberEggMark >= 3){
			for(int i = 0; i < Source.ROW_MAX; i++)
				for(int j = 0; j < Source.COLUMN_MAX; j++){
					if(visited[i][j]){
						// Cells holding 9 or 10 are skipped and stay on the board; their visited
						// flags are cleared by the loop that follows.
						if(ItemEgg.tab[i][j] == 9 || ItemEgg.tab[i][j] == 10)
							continue;
						//goi ham tu dong no
						if(ItemEgg.checkEggAutomatic(i, j))
							ItemMulti.stateItemMulti = true;
						
						// The removed egg's colour goes to the scramble, piece and broken layers,
						// and a firework on it becomes a firecracker.
						if(ItemEgg.tab[i][j] > 0){
							ItemScramblEgg.fScrambl[i][j] = ItemEgg.tab[i][j];
							ItemPiece.fPiece[i][j] = ItemEgg.tab[i][j];
							ItemBrokenEgg.fBroken[i][j] = ItemEgg.tab[i][j];
							if(ItemFireWork.fFireWork[i][j] > 0){
								ItemFireCracker.fFireCracker[i][j] = ItemEgg.tab[i][j];
								ItemFireWork.fFireWork[i][j] = 0;
							}
						}
						// tang diem
						// A cell with no item (0, or the -1 a shot egg carries) scores 10 per egg.
						if(ItemMulti.fItemMulti[i][j] <= 0)
							ItemScore.score += 10 * numberEggMark;
						
						// Each cell scores a multiple of the group size, so a plain group of 4
						// gives 4 × 40 = 160. A cell with item 2 in that group adds 30 × 4 = 120
						// instead of 40.
						if(ItemMulti.fItemMulti[i][j] > 0){
							switch(ItemMulti.fItemMulti[i][j]){
							case 1:
								ItemScore.score += 20 * numberEggMark;
								break;
							case 2:
								ItemScore.score += 30 * numberEggMark;
								break;
							case 3:
								ItemScore.score += 40 * numberEggMark;
								break;
							case 4:
								ItemScore.score += 50 * numberEggMark;
								break;
							case 5:
								ItemScore.score += 10+ 10 * numberEggMark;
								break;
							case 6:
								ItemScore.score += 20 + 10 * numberEggMark;
								break;
							case 7:
								ItemScore.score += 30 + 10 * numberEggMark;
								break;
							}
							// The item is used up once it has been scored.
							ItemMulti.fItemMulti[i][j] = 0;
						}
						ItemEgg.tab[i][j] = 0;
						visited[i][j] = false;
					}
				}
		}
		// Clears the scratch marks before the floating check, which reuses visited.
		for(int i = 0; i < Source.ROW_MAX; i++)
			for(int j = 0; j < Source.COLUMN_MAX; j++)
				visited[i][j] = false;
		
		// Drops any eggs left hanging now that this group is gone.
		updateListEgg();
	}
	/**
	 * Tests the flying egg against nearby eggs. A hit needs an occupied neighbour, an occupied
	 * cell next to the egg's own cell, and that neighbour close to the flight line. On a hit the
	 * egg is written into tab, groups are resolved, and the launcher is reset for the next shot.
	 */
	public void checkColisonEgg(){
		// -10 marks no hit; a hit sets both to 0 before any shift to a free cell.
		int tempRow = -10, tempColumn = -10;//toa do cong them
		if(MenuScreen.stateLevel)
			ItemEgg.eggDownY = 0;
		int row = getPair(ItemEgg.currentX, ItemEgg.currentY).first;
		int column = getPair(ItemEgg.currentX, ItemEgg.currentY).second;
		// The cell is recorded only on the first frame the egg enters it.
		if(checkVector(getPair(ItemEgg.currentX, ItemEgg.currentY), vectorPairEgg))
			vectorPairEgg.addElement(new Pair(row, column));
		if(stateIsRunning)
			vectorSaveXY.addElement(new StructPair(ItemEgg.currentX, ItemEgg.currentY));
		
		// Neighbours are tried from the row below to the row above, and right to left within each
		// row.
		for(int n = 1; n >= -1; n--)
			for(int m = 1; m >= -1; m--){
				if(checkRowColumn(row + n, column + m)){
					if(getTab(column + m, row + n) != 0 && checkExitEgg(column, row)){
						// Upper rows (7 and above) accept a neighbour within 11.5 px of the flight
						// line, lower rows within 9.0 px; arrow index 15 also hits when the egg's
						// own cell is within 13 px. With fewer than two saved positions
						// getDistance gives 1000, so the first checked frame never hits.
						if((getDistance(row + n, column + m) < 11.5 && row <= 7) || (getDistance(row + n, column + m) < 9.0 && row >= 8) || (Arrow.indexArrow == 15 && getDistance(row, column) < 13.0)){
							tempRow = 0;tempColumn = 0;
							// When the egg's own cell is already occupied, the egg is moved to a
							// free neighbour: first the nearest free cell next to the flight line,
							// otherwise an empty cell in the row below chosen by row parity and by
							// the horizontal direction (XCurrent against currentX).
							if(getTab(column, row) > 0){
								int newRow = -1;
								int newColumn = -1;
								if(getRadius(row, column) != null){
									newRow = getRadius(row, column).first;
									newColumn = getRadius(row, column).second;
								}
								if(newRow != -1 && newColumn != -1){
									if(getTab(newColumn, newRow) == 0){
										tempRow = newRow - row;
										tempColumn = newColumn - column;
									}
								}else{
									tempRow = 1;
									tempColumn = 0;
									if( ((row % 2 == 0 && ItemEgg.stateEggChange) || (row % 2 == 1 && !ItemEgg.stateEggChange)) && getTab(column + 1, row + 1) == 0){
										tempColumn = 1;
									}else{
										tempRow = 0;
										tempColumn = 0;
										if(getTab(column, row + 1) == 0)
											tempRow = 1;
										else{
											if(XCurrent < ItemEgg.currentX){
												if(column > 0 && getTab(column - 1, row + 1) == 0){
													tempRow = 1;
													tempColumn = -1;
												}
											}else if(getTab(column + 1, row + 1) == 0){
												tempRow = 1;
												tempColumn = 1;
											}
										}
									}
								}
							}
	// Prints the values behind each hit decision to standard output.
	System.out.println("speed: "+ speed);
	System.out.println("state: " + ItemEgg.stateEggChange);
	System.out.println("tempRow: "+ tempRow + ", tempColumn: "+ tempColumn);
	System.out.println("row + n: "+ (row + n) + ", column + m: "+(column + m)+ ", tab: "+ getTab(column + m, row + n));
	System.out.println("row: "+ row + ", column: "+ column +", tab: "+ getTab(column, row)	);
	System.out.println("======================================================================");
							
							if(!ItemFireWork.stateCheckFire){
								// No placement happens while the egg still sits at the launcher X,
								// except with arrow index 15.
								if( (Arrow.indexArrow != 15 && (ItemEgg.currentX != Source.START_CURRENT_EGG_X)) || (Arrow.indexArrow == 15)){
									ItemEgg.tab[row + tempRow][column + tempColumn] = ItemEgg.currentEgg;
									// The egg's item travels with it into fItemMulti at the same
									// cell.
									ItemMulti.fItemMulti[row + tempRow][column + tempColumn] = ItemMulti.currentItemMulti;
									if(!ItemFireWork.stateCheckFire){
										ItemFireWork.rowFire = row + tempRow;
										ItemFireWork.columnFire = column + tempColumn;
										ItemColumn.stateCheckColison = true;
									}
									// Resolves any group at a top placement recorded this frame,
									// when there is one.
									if(uColumn != 18 && uRow != 18)
										checkColisonListEgg(uColumn, uRow);
									if(MenuScreen.stateEndLess || (MenuScreen.stateLevel && !ItemFireWork.stateCheckFire && ItemColumn.stateCheckColison) )
										checkColisonListEgg(column + tempColumn, row + tempRow);
									
									// In level mode each shot without a top placement counts
									// toward countColumn; at 10 or more, if the level is not won
									// and no descent is running, the foot starts to descend.
									if(MenuScreen.stateLevel){
										if(uRow == 18 && uColumn == 18)
											ItemColumn.countColumn++;
										if(ItemColumn.countColumn >= 10 && !gameWin.checkWin() && !stateFootDown){
											ItemFoot.countAppearDown++;
											stateFootDown = true;
										}
									}
									
									// The egg is placed, so flight state is cleared, updateNext is
									// asked for the next egg, and the egg returns to the launcher.
									stateIsRunning = false;
									stateRunningNextEgg = true;
									ItemEgg.stateUpdateBomb = true;
									stateCollsionWall = false;
									stateColisonWallLeft = false;
									ItemEgg.currentEgg = 0;
									ItemMulti.currentItemMulti = 0;
									updateEggFixed();
									vectorPairEgg.removeAllElements();
									vectorSaveXY.removeAllElements();
									// This exits only the inner loop; the test below then leaves
									// the outer loop as well, since currentEgg is now 0.
									break;
								}
							}
						}
					}
				}
				if(ItemEgg.currentEgg == 0)
					return;
			}
		
	}
	/**
	 * Runs every frame to clear the top placement and, once the next egg has left its start spot,
	 * to draw a new-next colour exactly once per slide.
	 */
	public void updateCheckColison(){
		uRow = 18;
		uColumn = 18;
		if(ItemEgg.stateUpdateBomb && MenuScreen.stateEndLess)//ban bom
			ItemEgg.currentEgg = 0;
			
		// stateRunningNewNextEgg makes this draw happen once, until updateNext finishes the slide
		// and clears it.
		if((ItemEgg.nextX != Source.START_NEXT_EGG_X || ItemEgg.nextY != Source.START_NEXT_EGG_Y) && !stateRunningNewNextEgg){	
			if(MenuScreen.stateEndLess)
				ItemEgg.newNext = 1 + random.nextInt(EndLess.type_number_egg);
			else if(MenuScreen.stateLevel){
				if(ItemEgg.newNext == 0)
					updateRandom();
			}
			ItemEgg.currentEgg = 0;
			ItemMulti.currentItemMulti = 0;
			stateRunningNewNextEgg = true;
		}
		// At the launcher the egg always starts moving in its normal direction.
		if(ItemEgg.currentX == Source.START_CURRENT_EGG_X && ItemEgg.currentY == Source.START_CURRENT_EGG_Y)
			stateCollsionWall = false;
	}
		
	
	/**
	 * Tests a window of 3 rows by 4 columns around the bomb. The bomb's column takes the half-egg
	 * shift of its own row. The bomb explodes when the squared distance to an occupied cell centre,
	 * where the board draws it, is below 4/5 of the egg size squared. The bomb's own cell is
	 * emptied, then its neighbours are resolved.
	 */
	public void checkCollisonBomb(){
		double temp = 0;
		for(int n = 1; n >= -1; n--){
			for(int m = -2; m < 2; m++){
				temp = 0;
				// Grid row under the bomb, measured from the top of the board after the board's
				// downward shift.
				int row = (int)((ItemBomb.bombY - Source.INIT_ABOVE - ItemEgg.eggDownY) / Source.SIZE_EGG);
				// Which row parity carries the half-egg shift depends on whether the board is in
				// its down state.
				if(ItemEgg.stateEggChange != SourceState.STATE_EGG_DOWN){
					if(row % 2 == 1)
						temp = -Source.SIZE_EGG / 2;
				}else{
					if(row % 2 == 0)
						temp = -Source.SIZE_EGG / 2;
				}
				int column = (int)((ItemBomb.bombX + temp - Source.INIT_ROW) / Source.SIZE_EGG);
				// getTab already returns 0 off the board, so the bounds tests after it never
				// change the result.
				if(getTab(column + m, row + n) != 0 && (column + m >= 0) && (row + n >= 0) && (column + m < Source.COLUMN_MAX) && (row + n < Source.ROW_MAX)){
					// The cell centre is taken from getPairXY and moved down by INIT_ABOVE and
					// eggDownY, where the board draws the cell.
					if((ItemBomb.bombX - (getPairXY(row + n, column + m).first + 
											Source.SIZE_EGG / 2)) *
						(ItemBomb.bombX - (getPairXY(row + n, column + m).first + 
											Source.SIZE_EGG / 2)) 
						+ (ItemBomb.bombY - (getPairXY(row + n, column + m).second + Source.INIT_ABOVE + ItemEgg.eggDownY +
											Source.SIZE_EGG / 2)) *
						(ItemBomb.bombY - (getPairXY(row + n, column + m).second + Source.INIT_ABOVE + ItemEgg.eggDownY +
											Source.SIZE_EGG / 2))
						< Source.SIZE_EGG * Source.SIZE_EGG * 4 / 5 && checkExitEgg(column, row)){
						// The bomb's own cell estimate (row, column) is emptied, not the neighbour
						// that was hit; the bomb branch of countEggMark then counts around it.
						if(row >= 0 && row < Source.ROW_MAX && column >= 0 && column < Source.COLUMN_MAX){	
							ItemEgg.tab[row][column] = 0;
							checkColisonListEgg(column, row);
							ItemBomb.stateBomIsRunning = false;
							stateRunningNextEgg = true;
							ItemBomb.isVisible = false;
							ItemBomb.stateCollisonWall = false;
							ItemBomb.stateUpEgg = true;
							// Moves the bomb sprite far above the screen while it is hidden.
							ItemBomb.spriteBomb.setPosition(120, -500);
							updateEggFixed();
						}
					}
				}
			}
		}
	}
	/**
	 * New-next starts 13 px below next and rises 2 px per frame in updateNext until it reaches
	 * START_NEXT_EGG_Y.
	 */
	public static void resetCorrdinates(){
		ItemEgg.nextX = Source.START_NEXT_EGG_X; 
		ItemEgg.nextY = Source.START_NEXT_EGG_Y;
		ItemEgg.newNextX = Source.START_NEXT_EGG_X;
		ItemEgg.newNextY = Source.START_NEXT_EGG_Y + 13;
	}
	/**
	 * Moves the flying egg one frame. Firing starts flight once isRunningGame passes 5; after that
	 * flight goes on each frame until a placement clears stateIsRunning. X moves by the cosine and
	 * Y by the sine of beta, so beta 90 gives a straight upward shot.
	 */
	public void updateCurrent(int keyState){
		double tempLeftX = 0;
		double tempRightX = 0;
		// Some levels use wider wall margins, so the egg turns back before reaching WALL_X_MIN or
		// WALL_X_MAX.
		switch(GameLevel.level){
		case 5:
		case 7:
		case 13:
		case 21:
			tempLeftX = 0;
			tempRightX = 23;
			break;
		case 15:
			tempLeftX = 23;
			tempRightX = 36;
			break;
		case 25:
			tempLeftX = 23;
			tempRightX = 56;
			break;
		default:
			tempLeftX = 0;
			tempRightX = 5;
			break;
		}
		ItemFireWork.stateCheckFire = false;
		if(MenuScreen.stateLevel)
			ItemBomb.isVisible = false;
		if(!ItemBomb.isVisible && !gameWin.checkWin() && (
				(GameScreen.isRunningGame > 5 && 
				 (keyState & GameCanvas.FIRE_PRESSED) != 0 && !stateIsRunning) || stateIsRunning)){
			stateIsRunning = true;
			beta = Source.ALPHA * (Arrow.indexArrow + 1);
			double temp = 0;
			// Grid row and column under the egg, with the half-egg shift on rows that parity marks
			// as shifted, as in getPair.
			int row = (int)ItemEgg.currentY / Source.SIZE_EGG;
			if((row % 2 == 0 && ItemEgg.stateEggChange) || 
				(row % 2 == 1 && !ItemEgg.stateEggChange))
				temp = Source.SIZE_EGG / 2;
			int column = (int)(ItemEgg.currentX - temp - Source.INIT_ROW) / Source.SIZE_EGG ;
			// Later speed rules override earlier ones: 15 near the foot line, below Y 260 or close
			// to an egg, then 11.5 after a wall contact.
			speed = Source.SPEED;
			if(ItemEgg.currentY <= ItemFoot.footY + moveSin(speed, beta))
				speed = 15;
			if(ItemEgg.currentY >= 260 || checkCurrent(row, column))
				speed = 15;
			if(stateColisonWallLeft || stateColisonWallRight)
				speed = 11.5;
			// stateCollsionWall flips the horizontal direction; a wall contact sets it so that the
			// egg moves away from that wall, also on later frames inside a wide margin.
			if(!stateCollsionWall)
				ItemEgg.currentX -= moveCos(speed, beta);
			else
				ItemEgg.currentX -= moveCos(-speed, beta);
			
			// Snapping to row 0 places the egg at once, using the same fallback to the row below
			// as other placements.
			if(MenuScreen.stateEndLess){
				// In endless mode, a step that would go above Y 0 snaps the egg to row 0. It is
				// then placed there, or in an empty cell one row lower if that cell is taken.
				if(ItemEgg.currentY >= moveSin(speed, beta))
					ItemEgg.currentY -= moveSin(speed, beta);
				else{
					ItemEgg.currentY = 0;
					temp = 0;
					if(!ItemEgg.stateEggChange)
						temp = 0;
					else
						temp = Source.SIZE_EGG / 2;
					column = (int)((ItemEgg.currentX - temp - Source.INIT_ROW) / Source.SIZE_EGG ) ;
					row = 0;
					int tempRow = 0, tempColumn = 0;

					if(getTab(column, row) > 0)
						{
						if(getTab(column, row + 1) == 0){
							tempRow = 1;
							tempColumn = 0;
						}else if(getTab(column, row + 1) > 0){
							if(Arrow.indexArrow != 15){
								// The egg goes down-left when it is moving right and that cell is
								// free, otherwise down-right when that cell is free.
								if(XCurrent < ItemEgg.currentX && column > 0 && getTab(column - 1, row + 1) == 0){
									tempRow = 1;
									tempColumn = -1;
								}else if(getTab(column + 1, row + 1) == 0){
									tempRow = 1;
									tempColumn = 1;
								}
							}else{
								// With arrow index 15 the egg tries straight below first, then
								// down-right.
								if(ItemEgg.tab[row + 1][column] == 0){
									tempRow = 1;
									tempColumn = 0; 
								}
								else if(ItemEgg.tab[row + 1][column] > 0 && getTab(column + 1, row + 1) == 0){
									tempRow = 1;
									tempColumn = 1;
								}
							}
						}
					}
					ItemEgg.tab[row + tempRow][column + tempColumn] = ItemEgg.currentEgg;
					ItemMulti.fItemMulti[row + tempRow][column + tempColumn] = ItemMulti.currentItemMulti;
					ItemFireWork.stateCheckFire = true;
					ItemFireWork.rowFire = row + tempRow;
					ItemFireWork.columnFire = column + tempColumn;
					checkColisonListEgg(column + tempColumn, row + tempRow);
					stateCollisonUpWall = true;
					stateIsRunning = false;
					stateRunningNextEgg = true;
					ItemFireWork.stateCheckFire = true;
					
				}
			}else if(MenuScreen.stateLevel){
				// The egg keeps rising while the next step stays 4 px or more below a foot line
				// above -4, or stays at or below a foot line of -4 or -5. Any other case,
				// including a foot line below -5, places the egg through updateWallUp.
				if( (ItemFoot.footY > -4 && ItemEgg.currentY >= ItemFoot.footY + 4 + moveSin(speed, beta)) || 
					( (ItemFoot.footY == -4 || ItemFoot.footY == -5) && ItemEgg.currentY >= ItemFoot.footY + moveSin(speed, beta)))
					ItemEgg.currentY -= moveSin(speed, beta);
				else
					updateWallUp();
			}
			
			// A left-wall contact reverses the direction only when the cosine step is positive,
			// which is what moves the egg left. Later frames inside the margin keep the flag
			// consistent instead of toggling it.
			if(ItemEgg.currentX <= Source.WALL_X_MIN + tempLeftX){
				stateColisonWallLeft = true;
				stateColisonWallRight = false;
				stateCollsionWall = moveCos(speed, beta) > 0;
			}
			
			// A right-wall contact reverses the direction when the cosine step is negative, since
			// that step moves the egg right.
			if(ItemEgg.currentX >= Source.WALL_X_MAX - Source.EGG_WIDTH - tempRightX){
				stateColisonWallLeft = false;
				stateColisonWallRight = true;
				stateCollsionWall = moveCos(speed, beta) < 0;
			}
			
			if(ItemEgg.currentX >= Source.WALL_X_MIN)
				stateColisonWallLeft = false;
			if(ItemEgg.currentX <= Source.WALL_X_MAX )
				stateColisonWallRight = false;
			// Keeps X between the two walls and Y at or below the foot line.
			if(ItemEgg.currentX <= Source.WALL_X_MIN)
				ItemEgg.currentX = Source.WALL_X_MIN;
			if(ItemEgg.currentX >= Source.WALL_X_MAX)
				ItemEgg.currentX = Source.WALL_X_MAX;
			if(ItemEgg.currentY <= ItemFoot.footY)
				ItemEgg.currentY = ItemFoot.footY;
		}
	}
	
	/**
	 * Places the egg that reached the foot line. If its own cell is taken, it uses getRadius,
	 * otherwise a cell in the row below. It records the placement for fireworks and for the
	 * next-frame group check, and starts the foot descent once 10 eggs have been counted.
	 */
	public void updateWallUp(){
		int tempRow = 0, tempColumn = 0;
		int row = getPair(ItemEgg.currentX, ItemEgg.currentY).first;
		int column = getPair(ItemEgg.currentX, ItemEgg.currentY).second;
		// An empty cell leaves the offset at 0, so the egg stays where it stopped.
		if(getTab(column, row) > 0){
			int newRow = -1;
			int newColumn = -1;
			if(getRadius(row, column) != null){
				newRow = getRadius(row, column).first;
				newColumn = getRadius(row, column).second;
			}
			// When getRadius finds nothing, newRow and newColumn stay -1 and the egg goes to an
			// empty cell in the row below.
			if(newRow != -1 && newColumn != -1 && getTab(newColumn, newRow) == 0){
				tempRow = newRow - row;
				tempColumn = newColumn - column;
			}else{
				tempRow = 1;
				tempColumn = 0;
				// On shifted rows the down-right cell is tried first; in every other case the egg
				// goes straight down.
				if( ((row % 2 == 0 && ItemEgg.stateEggChange) || 
					 (row % 2 == 1 && !ItemEgg.stateEggChange)) && getTab(column + 1, row + 1) == 0){
					tempColumn = 1;
				}else if(getTab(column, row + 1) == 0){
					tempColumn = 0;
				}
			}
		}
		ItemEgg.tab[row + tempRow][column + tempColumn] = ItemEgg.currentEgg;
		ItemMulti.fItemMulti[row + tempRow][column + tempColumn] = ItemMulti.currentItemMulti;
		
		ItemFireWork.rowFire = row + tempRow;
		ItemFireWork.columnFire = column + tempColumn;
		
		uRow = row + tempRow;
		uColumn = column + tempColumn;
		
		ItemFireWork.stateCheckFire = true;
		
		// Counts the placed egg only when it has a colour.
		if(ItemEgg.tab[row + tempRow][column + tempColumn] > 0)
			ItemColumn.countColumn++;
		
		ItemColumn.stateCheckColison = true;
		// stateCheckColison was just set, so this depends only on countColumn: groups are resolved
		// only before the tenth counted egg.
		if(ItemColumn.countColumn < 10 && ItemColumn.stateCheckColison)
			checkColisonListEgg(column + tempColumn, row + tempRow);
	
		if(ItemColumn.countColumn >= 10 && !gameWin.checkWin() && !stateFootDown){
			stateFootDown = true;
			ItemFoot.countAppearDown++;
		}
		
		stateCollisonUpWall = true;
		stateIsRunning = false;
		stateColisonWallLeft = false;
		stateRunningNextEgg = true;
		
	}
	/**
	 * Launcher X depends on arrow index: 135 up to index 9, then 1 or 2 px less per step, down to
	 * 118 from index 21. Y always returns to START_CURRENT_EGG_Y.
	 */
	public static void updateEggFixed(){
		if(Arrow.indexArrow <= 9)
			ItemEgg.currentX = 135;
		else if(Arrow.indexArrow == 10)
			ItemEgg.currentX = 134;
		else if(Arrow.indexArrow == 11)
			ItemEgg.currentX = 132;
		else if(Arrow.indexArrow == 12)
			ItemEgg.currentX = 131;
		else if(Arrow.indexArrow == 13)
			ItemEgg.currentX =  129;
		else if(Arrow.indexArrow == 14)
			ItemEgg.currentX = 128;
		else if(Arrow.indexArrow == 15)
			ItemEgg.currentX =  127;
		else if(Arrow.indexArrow == 16)
			ItemEgg.currentX =  125;
		else if(Arrow.indexArrow == 17)
			ItemEgg.currentX =  124;
		else if(Arrow.indexArrow == 18)
			ItemEgg.currentX =  122;
		else if(Arrow.indexArrow == 19)
			ItemEgg.currentX =  121;
		else if(Arrow.indexArrow == 20)
			ItemEgg.currentX =  119;
		else if(Arrow.indexArrow >= 21)
			ItemEgg.currentX = 118;
		
		ItemEgg.currentY = Source.START_CURRENT_EGG_Y;
	}
	/**
	 * While stateRunningNextEgg is set, the next egg slides 30 px right per frame and new-next
	 * rises 2 px. When next reaches the launcher X, colours and items shift one step: current
	 * takes next, and next takes newNext. A new newNext is then drawn.
	 */
	public void updateNext(){
		if(MenuScreen.stateLevel)
			ItemBomb.isVisible = false;
		if(MenuScreen.stateLevel && gameWin.checkWin())
			stateRunningNextEgg = false;
		
		// Level mode hides the bomb above, so this slide runs in level mode whenever it has been
		// requested.
		if(stateRunningNextEgg && !ItemBomb.isVisible){
			if(MenuScreen.stateLevel)
				updateArrayColor();
			
			ItemEgg.currentEgg = 0;
			ItemMulti.currentItemMulti = 0;
			//scale qua Next cu
			if(nColor > 0 && !checkArrayColor(ItemEgg.newNext)){
				if(getColor() > 0)
					ItemEgg.newNext = getColor();
			}
			
			ItemEgg.nextX += 30;
			if(ItemEgg.newNextY > Source.START_NEXT_EGG_Y)
				ItemEgg.newNextY = ItemEgg.newNextY - 2;
			if(ItemEgg.newNextY < Source.START_NEXT_EGG_Y)
				ItemEgg.newNextY = Source.START_NEXT_EGG_Y;
			if(ItemEgg.nextY >= 0)
				ItemEgg.nextY = ItemEgg.nextY - 30  * Function.sqr(0.5);
			else 
				ItemEgg.nextY = ItemEgg.nextY + 30 * Function.sqr(0.5);
			// End of the slide: state is reset and the next shot becomes possible.
			if(ItemEgg.nextX >= Source.START_CURRENT_EGG_X){
				//ket thuc scale qua Next cu
				ItemEgg.stateUpdateBomb = false;
				stateIsRunning = false;
				stateRunningNextEgg = false;
				stateRunningNewNextEgg = false;
				ItemEgg.currentEgg = ItemEgg.next;
				ItemEgg.next = ItemEgg.newNext;
				  
				ItemMulti.currentItemMulti = ItemMulti.nextItemMulti;
				ItemMulti.nextItemMulti = ItemMulti.newItemMulti;
				// -1 is the item value given to a newly queued egg.
				ItemMulti.newItemMulti = -1;
				resetCorrdinates();
				updateEggFixed();
				stateCollsionWall = false;
				stateCollisonUpWall = false;
				ItemEgg.newNext = 0;
				updateRandom();
				// When the draw left newNext at 0, one more plain draw follows.
				if(MenuScreen.stateLevel && ItemEgg.newNext == 0)
					updateRandom1();
			}
			if(MenuScreen.stateLevel)
				resetArrayColor();
		}
	}
	/**
	 * Three level-mode draws of the same colour in a row clear the history and force a new random
	 * draw; otherwise the oldest draw is dropped, so the history holds the last three.
	 */
	public void updateRandom(){
		// updateRandom1 picks first; updateRandom2 may then override it.
		updateRandom1();
		updateRandom2();
		if(MenuScreen.stateLevel && ItemEgg.newNext > 0){
				vectorSaveEgg.addElement(new Integer(ItemEgg.newNext));
				if(vectorSaveEgg.size()>= 3){
					// Integer values are read back through toString and parseInt.
					int u1 = Integer.parseInt(vectorSaveEgg.elementAt(0).toString());
					int u2 = Integer.parseInt(vectorSaveEgg.elementAt(1).toString());
					int u3 = Integer.parseInt(vectorSaveEgg.elementAt(2).toString());
					if(u1 == u2 && u2 == u3){
						vectorSaveEgg.removeAllElements();
						ItemEgg.newNext = 0;
						updateRandom1();
					}else
						vectorSaveEgg.removeElementAt(0);
				}	
		}
	}
	/**
	 * Level mode picks uniformly among colours still in play. With none left, once the level is
	 * won, it picks from vectorGameLevel. Endless mode picks 1 to type_number_egg, for example 1
	 * to 5 when that is 5.
	 */
	public void updateRandom1(){
			if(MenuScreen.stateLevel){
				// Drawn on every level-mode call, so vectorGameLevel must not be empty, because
				// nextInt(0) throws.
				int t = random.nextInt(GameScreen.vectorGameLevel.size());
				updateArrayColor();
				for(int i = 0; i < nColor; i++){
					// Prints each candidate colour to standard output.
					System.out.println("i: " + i + " , a[i]: " + aColor[i]);
				}
				if(nColor > 0)
					ItemEgg.newNext = aColor[random.nextInt(nColor)];
				else if(gameWin.checkWin()){
					ItemEgg.newNext = Integer.parseInt(GameScreen.vectorGameLevel.elementAt(t).toString());
				}
				resetArrayColor();
			}
			else{
				ItemEgg.newNext = 1 + random.nextInt(EndLess.type_number_egg);
			}
		}
	/**
	 * Level mode only. With 1 to 3 coloured eggs left it picks one of their colours. Otherwise,
	 * when checkRow9 finds eggs low on the board, it picks getColor's colour, unless that colour
	 * came up three times in a row, in which case it redraws with updateRandom1.
	 */
	public void updateRandom2(){
			if(MenuScreen.stateLevel){
				if(totalTab() >= 1 && totalTab() <= 3){
					updateArrayColor();
					
					if(nColor > 0)
						ItemEgg.newNext = aColor[random.nextInt(nColor)];
					resetArrayColor();
				}else if(checkRow9()){
						resetArrayColor();
						updateArrayColor();
						colorEgg = 0;
						colorEgg = getColor();
						// checkIndexColor rebuilds aColor and leaves it filled on success, so
						// aColor holds the colours on the board afterwards.
						if(checkIndexColor(colorEgg)){
							vSaveNext.addElement(new Integer(colorEgg));
							if(vSaveNext.size() >= 3){
								int u1 = Integer.parseInt(vSaveNext.elementAt(0).toString());
								int u2 = Integer.parseInt(vSaveNext.elementAt(1).toString());
								int u3 = Integer.parseInt(vSaveNext.elementAt(2).toString());
								if( u1 == u2 && u2 == u3){
										colorEgg = 0;
										resetArrayColor();
										updateRandom1();
										vSaveNext.removeAllElements();
								}
								// The history is cleared at three entries either way, so it only
								// catches three equal picks since the last clear.
								vSaveNext.removeAllElements();
							}
						}
						if(checkIndexColor(colorEgg))
							ItemEgg.newNext = colorEgg;
				}
			}
		}
	/**
	 * Returns the nearest empty cell to the egg that touches an occupied cell and lies within 10
	 * egg sizes. The search covers columns column to column+2 and rows chosen by the last column
	 * change. Returns null when no cell qualifies.
	 */
	public Pair getCurrent(int row, int column){
		valueMin = 10000000;
		int u = -1, v = -1;
		int indexColumnBegin = 0, indexColumnEnd = 2;
		int indexRowBegin = -2, indexRowEnd = 1;
		Pair pair1 = null, pair2 = null;
		if(vectorPairEgg.size() >= 2){
			pair1 = (Pair)vectorPairEgg.lastElement();
			pair2 = (Pair)vectorPairEgg.elementAt(vectorPairEgg.size() - 2);
		}
		// Needs at least two recorded cells; with fewer, pair2 stays null and this line throws
		// NullPointerException.
		int limit = pair2.second - pair1.second;
		// The sign of the column change between the last two visited cells picks which side of the
		// current cell to search: a decreasing column searches row offsets -3..-1, no change
		// searches -2..2, and an increasing column searches 0..3.
		if(limit > 0){
			indexRowBegin = -3; indexRowEnd = -1;
		}
		if(limit == 0){
			indexRowBegin = -2; indexRowEnd = 2;
		}
		if(limit < 0){
			indexRowBegin = 0; indexRowEnd = 3;
		}
		for(int i = indexRowBegin; i <= indexRowEnd; i++)
			for(int j = indexColumnBegin; j <= indexColumnEnd; j++){
				if(row + i >= 0 && column + j >= 0){
					double temp = 0;
				// Cell position uses the same parity shift as getPairXY.
				if(((row + i) % 2 == 0 && ItemEgg.stateEggChange) || ((row + i) % 2 == 1 && !ItemEgg.stateEggChange)){
					temp = Source.SIZE_EGG / 2;
				}
				double XList = Source.SIZE_EGG * (column + j) + Source.INIT_ROW + temp;
				double YList = Source.SIZE_EGG * (row + i);
				
				if((row + i >= 0)&&(column + j >= 0)&&
						(row + i <= Source.ROW_MAX)&&(column + j <= Source.COLUMN_MAX)){
					double value  = Math.sqrt(sqr(ItemEgg.currentX - XList) + sqr(ItemEgg.currentY - YList));
					if(valueMin > value && value <= 10 * Source.SIZE_EGG
							&& getTab(column + j, row + i) == 0 && checkExitEgg(column + j, row + i)){
						valueMin = Math.sqrt(sqr(ItemEgg.currentX - XList) + sqr(ItemEgg.currentY - YList));
						u = row + i;
						v = column + j;
					}
				}
			}
		}
		if(u == -1 || v == -1)
			return null;
		return new Pair(u, v);
	}
	/**
	 * True when any occupied cell in rows row-2 to row+2 and columns column-2 to column+1 has its
	 * centre within 11.5 px of the flight line; updateCurrent then slows the egg to 15.
	 */
	public boolean checkCurrent(int row, int column){
		for(int i = 2; i >= -2; i--)
			for(int j = -2; j < 2; j++){
				if(checkRowColumn(row + i, column + j)){
					if(getTab(column + j, row + i) != 0 && 
							getDistance(row + i, column + j) < 11.5)
						return true;
				}
			}
		return false;
	}
	/**
	 * Converts the egg's pixel position to (row, column) only while the egg is running, otherwise
	 * null. The row is Y divided by the egg size in integers, and shifted rows subtract half an
	 * egg before the column is divided.
	 */
	public Pair getPair(double currentX, double currentY){
		double temp = 0;
		if(stateIsRunning){
			int row = (int)currentY / Source.SIZE_EGG; 
			if((row % 2 == 0 && ItemEgg.stateEggChange) || (row % 2 == 1 && !ItemEgg.stateEggChange))
				temp = Source.SIZE_EGG / 2;
			int column = (int)(currentX -  Source.INIT_ROW - temp) / Source.SIZE_EGG;
			return new Pair(row, column);
		}
		return null;
	}
	/**
	 * Angles are in degrees; the result is the horizontal step that callers subtract from X.
	 */
	public double moveCos(double speed, double alpha){
		return speed * Math.cos(Math.toRadians(alpha));
	}
	/**
	 * Callers subtract this from Y, so a positive sine moves the egg up the screen.
	 */
	public double moveSin(double speed, double alpha){
		return speed * Math.sin(Math.toRadians(alpha));
	}
	/**
	 * Rebuilds aColor from scratch with each distinct coloured egg value, excluding 9 and 10. With
	 * at least 2 such eggs on the board, the current and next colours are added too if missing.
	 */
	public static void updateArrayColor(){
		resetArrayColor();
		for(int i = 0; i < Source.ROW_MAX; i++)
			for(int j = 0; j < Source.COLUMN_MAX; j++){
				if(ItemEgg.tab[i][j] > 0 && ItemEgg.tab[i][j] != 9 && ItemEgg.tab[i][j] != 10){
					 if(checkArrayColor(ItemEgg.tab[i][j]) || nColor == 0)
						 aColor[nColor++] = ItemEgg.tab[i][j];
				}
			}
		if(totalTab() >= 2){
			if(ItemEgg.currentEgg > 0 && checkArrayColor(ItemEgg.currentEgg))
				aColor[nColor++] = ItemEgg.currentEgg;
			if(ItemEgg.next > 0 && checkArrayColor(ItemEgg.next))
				aColor[nColor++] = ItemEgg.next;
		}
	}
	/**
	 * Returns true when t is NOT yet in the list.
	 */
	public static boolean checkArrayColor(int t){
		for(int i = 0; i < nColor; i++)
			if(aColor[i] == t)
				return false;
		return true;
	}
	public static void resetArrayColor(){
		nColor = 0;
		for(int i = 0; i < 100; i++)
			aColor[i] = 0;
	}
	/**
	 * Counts coloured eggs, leaving out empty cells and values 9 and 10.
	 */
	public static int totalTab(){
		int sum = 0;
		for(int i = 0; i < Source.ROW_MAX; i++)
			for(int j = 0; j < Source.COLUMN_MAX; j++){
				if(ItemEgg.tab[i][j] > 0 && ItemEgg.tab[i][j] != 9 && ItemEgg.tab[i][j] != 10)
					sum++;
			}
		return sum;
	}
	/**
	 * False whenever row 10 holds any egg. Otherwise true when any egg other than 9 lies at or
	 * below the row under footY + 23, with that row moved 2 lower when 15 or more coloured eggs
	 * remain.
	 */
	public boolean checkRow9(){
		int indexRow = (ItemFoot.footY + 23) / Source.SIZE_EGG;
		if(totalTab() >= 15)
			indexRow = indexRow + 2;
		
		for (int i = 0; i < Source.COLUMN_MAX; i++)
			if(getTab(i, 10) > 0)
				return false;
		for (int i = indexRow; i < Source.ROW_MAX; i++)
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				if(getTab(j, i) > 0){
					if(getTab(j, i) != 9)
						return true;
				}
			}
		return false;
	}
	/**
	 * Takes (column mx, row my). It checks columns mx-1 to mx+1 and rows my-2 to my+2, and returns
	 * the cell's colour only when fewer than 6 eggs there differ from it and a hex neighbour
	 * shares that colour; 0 and 9 are never returned.
	 */
	public int checkColor(int mx, int my){
		int COLOR = getTab(mx, my);
		int sum = 0;
		for(int i = -1; i <= 1; i++)
			for(int j = -2; j <= 2; j ++ ){
				// Counts different-coloured eggs around (mx, my); six or more give 0.
				if(getTab(mx + i, my + j) > 0 && getTab(mx + i, my + j) != COLOR){
					sum ++;
				}
			}
		if(sum >= 6)
			return 0;
		
		if(COLOR != 0 && COLOR != 9)
			if (getTab(mx - 1, my) == COLOR || getTab(mx + 1, my) == COLOR ||
				getTab(mx, my - 1) == COLOR || getTab(mx, my + 1) == COLOR)
					return COLOR;
				else if(my % 2 != ItemEgg.remainder){
					if(getTab(mx + 1, my - 1) == COLOR || getTab(mx + 1, my + 1) == COLOR)
						return COLOR;
				}
				else if(my % 2 == ItemEgg.remainder){
					if(getTab(mx - 1, my - 1) == COLOR || getTab(mx - 1, my + 1) == COLOR)
						return COLOR;
				}
		return 0;
	}
	/**
	 * Scans from the bottom row up to row 1, left to right, and returns the first colour from
	 * checkColor that is still in play.
	 */
	public int getColor(){
		resetArrayColor();
		updateArrayColor();
		int COLOR = 0;
		for(int i = Source.ROW_MAX - 1; i > 0; i --){
			for(int j = 0; j < Source.COLUMN_MAX; j++){
				if(getTab(j, i) != 0){
					// checkColor takes (column, row), as getTab does.
					COLOR = checkColor(j, i);
					if(checkIndexColor(COLOR))
						return COLOR;
				}
			}
		}
		resetArrayColor();
		return COLOR;
	}
	/**
	 * True for a colour other than 9 or 10 that is in play. On true, aColor is left filled; on
	 * false it is reset, so callers see different list contents afterwards.
	 */
	public static boolean checkIndexColor(int colorEggIndex){
		updateArrayColor();
		if(colorEggIndex > 0 && colorEggIndex != 9 && colorEggIndex != 10 && !checkArrayColor(colorEggIndex))
			return true;
		resetArrayColor();
		return false;
	}
	/**
	 * Returns true when no entry in v matches pair's row and column.
	 */
	public boolean checkVector(Pair pair, Vector v){
		for(int i = 0; i < v.size(); i++){
			Pair pairEgg = (Pair)v.elementAt(i);
			if(pairEgg.first == pair.first && pairEgg.second == pair.second)
				return false;
		}
		return true;
	}
	public double sqr(double x){
		return x * x;
	}
	/**
	 * Top-left pixel of a cell, with shifted rows moved right by half an egg; null for cells off
	 * the board, so callers must pass cells that checkRowColumn accepts.
	 */
	public StructPair getPairXY(int row, int column){
		if(checkRowColumn(row, column)){
			double temp = 0;
			if((row % 2 == 0 && ItemEgg.stateEggChange) || (row % 2 == 1 && !ItemEgg.stateEggChange))
				temp = Source.SIZE_EGG / 2;
			return new StructPair(Source.SIZE_EGG * column + Source.INIT_ROW + temp, 
					Source.SIZE_EGG * row);
		}
		return null;
	}
	
	public boolean checkRowColumn(int row, int column){
		// Only cells on the board pass, so a cell that passes can index tab directly.
		if(row >= 0 && column >= 0 && row < Source.ROW_MAX && column < Source.COLUMN_MAX)
			return true;
		return false;
	}
	
	/**
	 * Returns the first empty cell in the 3×3 block around (row, column) that touches an occupied
	 * cell and lies within 11.5 px of the flight line. The block is scanned from the row below
	 * upward, left to right; null when no cell qualifies.
	 */
	public Pair getRadius(int row, int column){
		for(int i = 1; i >= -1; i--)
			for(int j = -1; j <= 1; j++){
				if(checkRowColumn(row + i, column + j)){
					if(getTab(column + j, row + i) == 0 && checkExitEgg(column + j, row + i) 
														&& getDistance(row + i, column + j) < 11.5)
						return new Pair(row + i, column + j); 
				}
			}
		return null;
	}
	/**
	 * Perpendicular distance from the cell's centre to the line through the last two egg
	 * positions, using the normal (-dy, dx). For example, with positions (100,210) then (100,200),
	 * a centre at X 120 gives |10·120 − 10·111.5| / 10 = 8.5. With identical positions the result
	 * is NaN, so every threshold test fails.
	 */
	public double getDistance(int row, int column){
		StructPair structPair1 = null, structPair2 = null;
		
		double XCenter = getPairXY(row, column).first + 11.5;
		double YCenter = getPairXY(row, column).second + 11.5;
		if(vectorSaveXY.size() >= 2){
			structPair1 = (StructPair)vectorSaveXY.lastElement();
			structPair2 = (StructPair)vectorSaveXY.elementAt(vectorSaveXY.size() - 2);
			
			StructPair u = 
				new StructPair(-(structPair1.second - structPair2.second), 
							structPair1.first - structPair2.first);
			double delta = Math.abs(u.first * XCenter + u.second * YCenter - u.first * (structPair1.first + 11.5) -
						u.second * (structPair1.second + 11.5)) / Math.sqrt(sqr(u.first) + sqr(u.second));
			return delta;
		}
		// With fewer than two positions, 1000 exceeds every threshold, so nothing counts as near.
		return 1000;
	}
}
