/*
 * Chooses which eggs on the board carry a firework and keeps those choices aligned with the grid
 * as rows move down. update picks cells from ItemEgg.tab at random into fFireWork, and cells of
 * ItemEgg.tabDown row 0 into gFireWork. Each pick runs once, until initLevel clears the state_
 * flags. updateChangeStateFireWork moves every fFireWork mark down one row and brings the
 * gFireWork row into row 0, carrying the mirror flags along in the same way. present draws with a
 * rotating pool of MAXN sprites; init or updateFireWorkLevel mirror some of them at random and
 * list them for checkInArray.
 */
package com.rennovel.ItemFireWork;

import com.rennovel.GameLevel.GameLevel;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.screen.MenuScreen;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ItemFireWork {
	public static int[][] fFireWork;
	public static int[][] gFireWork;
	public static int fDownWork[][];
	/**
	 * Mirror flags per cell, where -1 means none; the x-prefixed arrays are buffers used while
	 * flags shift down a row.
	 */
	public static int[][] fSaveTransMirror, gSaveTransMirror;
	public static int[][] fxSaveTransMirror, gxSaveTransMirror;
	public Sprite[] spriteListFireWork;
	public int arrayFireWork[] = { 0, 1, 2, 3, 4 };
	public int[] arrayTransMirror;
	public int nListFireWork, countFireWork, nTransMirror, fireWorkDownY;
	public static int rowFire, columnFire;
	public static int[][] markFireWork;
	/**
	 * Reset to 20 per cell here, and ItemFireCracker writes 20 back when an explosion ends.
	 */
	public static int[][] eggMarkFireWork;
	public Random random;
	/**
	 * These flags are set once update has chosen its cells, so later calls do not pick again.
	 * initLevel always clears state_fFireWork but clears state_gFireWork only in endless mode.
	 */
	public static boolean state_fFireWork = false;
	public static boolean state_gFireWork = false;
	public static boolean stateCheckFire = false;

	public ItemFireWork() {
		init();
	}

	public void init() 
	{
		random = new Random();
		spriteListFireWork = new Sprite[Source.MAXN];
		nListFireWork = 0;
		arrayTransMirror = new int[Source.MAXN];
		// Sprites are built only when GameLevel.level is at most 27; otherwise the array keeps
		// null entries.
		if(GameLevel.level<=27)
		{
			nTransMirror = 0;
			for (int i = 0; i < Source.MAXN; i++)
				arrayTransMirror[i] = 0;
			for (int i = 0; i < Source.MAXN; i++) 
			{
				spriteListFireWork[i] = new Sprite(SourceImage.fireWork,
						Source.FIRE_WORK_WIDTH, Source.FIRE_WORK_HEIGHT);
				spriteListFireWork[i].setFrameSequence(arrayFireWork);
				int t;
				if (MenuScreen.stateEndLess)
				{
					t = random.nextInt(2);
				} 
				else 
				{
					 t = random.nextInt(2);
				}
				// A draw of 0 (about half the time) mirrors the sprite and records its index, so
				// nTransMirror ends as the count of mirrored sprites.
				if (t == 0) 
				{
					spriteListFireWork[i].setTransform(Sprite.TRANS_MIRROR);
					arrayTransMirror[nTransMirror++] = i;
				}
			}
		}
		// The grids are MAXN square, but the loops that use them run over ROW_MAX by COLUMN_MAX,
		// so MAXN must be at least both.
		fFireWork = new int[Source.MAXN][Source.MAXN];
		fDownWork = new int[Source.MAXN][Source.MAXN];
		fSaveTransMirror = new int[Source.MAXN][Source.MAXN];
		fxSaveTransMirror = new int[Source.MAXN][Source.MAXN];
		gFireWork = new int[Source.MAXN][Source.MAXN];
		gxSaveTransMirror = new int[Source.MAXN][Source.MAXN];
		gSaveTransMirror = new int[Source.MAXN][Source.MAXN];
		markFireWork = new int[Source.MAXN][Source.MAXN];
		eggMarkFireWork = new int[Source.MAXN][Source.MAXN];

		for (int i = 0; i < Source.MAXN; i++)
			for (int j = 0; j < Source.MAXN; j++) 
			{
				fFireWork[i][j] = 0;
				// -1 means no mirror flag; the checks below test for >= 0.
				fSaveTransMirror[i][j] = -1;
				fDownWork[i][j] = 0;
				gFireWork[i][j] = 0;
				gSaveTransMirror[i][j] = -1;
				fxSaveTransMirror[i][j] = -1;
				gxSaveTransMirror[i][j] = -1;
				markFireWork[i][j] = 0;
				eggMarkFireWork[i][j] = 20;
			}
		// -1 means no fire cell is chosen.
		rowFire = -1;
		columnFire = -1;
		stateCheckFire = false;
	}

	// / Start InitLevel

	public void initLevel() {

		for (int i = 0; i < Source.MAXN; i++)
			for (int j = 0; j < Source.MAXN; j++) {
				fFireWork[i][j] = 0;
				fSaveTransMirror[i][j] = -1;
				fDownWork[i][j] = 0;
				gFireWork[i][j] = 0;
				gSaveTransMirror[i][j] = -1;
				fxSaveTransMirror[i][j] = -1;
				gxSaveTransMirror[i][j] = -1;
				markFireWork[i][j] = 0;
				eggMarkFireWork[i][j] = 20;
			}
		nListFireWork = 0;
		rowFire = -1;
		columnFire = -1;

		state_fFireWork = false;
		if (MenuScreen.stateEndLess)
			state_gFireWork = false;
		stateCheckFire = false;
	}

	// ///end function InitLevel

	public boolean getStatefSave() {
		for (int i = 0; i < Source.MAXN; i++)
			for (int j = 0; j < Source.MAXN; j++)
				if (fSaveTransMirror[i][j] >= 0)
					return true;
		return false;
	}

	public boolean getStategSave() {
		for (int i = 0; i < Source.MAXN; i++)
			for (int j = 0; j < Source.MAXN; j++)
				if (gSaveTransMirror[i][j] >= 0)
					return true;
		return false;
	}

	// /// end function getStatefSave

	public void dispose() {
		spriteListFireWork = null;
		fFireWork = null;
		fSaveTransMirror = null;
		fDownWork = null;
		gFireWork = null;
		gSaveTransMirror = null;
		fxSaveTransMirror = null;

		gxSaveTransMirror = null;
		markFireWork = null;
		eggMarkFireWork = null;
		arrayTransMirror = null;
	}

	// /// End dispose

	// ////update fireWork
	public void update() {
		if (state_fFireWork == false) {
			
			int index = 0;
			// In level mode, row 0 is skipped.
			if (MenuScreen.stateLevel)
				index = 1;
			int t = 0;
			// Cells that are not positive, or that hold 8 or 9, are never picked.
			for (int i = index; i < Source.ROW_MAX; i++)
				for (int j = 0; j < Source.COLUMN_MAX; j++)
					if (ItemEgg.tab[i][j] > 0
							&& ItemEgg.tab[i][j] != 9
							&& ItemEgg.tab[i][j] != 8) {

						// In level mode each cell has a 1 in 2 or a 1 in 3 chance, chosen at
						// random, which gives 5/12 overall instead of 1/2.
						if (MenuScreen.stateLevel) {
							int v = random.nextInt(2);
							if (v == 0)
								t = random.nextInt(2);
							else

								t = random.nextInt(3);
						} else
							t = random.nextInt(2);

						// A picked cell copies its egg value into fFireWork, and half of the
						// picked cells get mirror flag 1.
						if (t == 0) {
							fFireWork[i][j] = ItemEgg.tab[i][j];

							int u = random.nextInt(2);

							if (u == 0)
								fSaveTransMirror[i][j] = 1;

						}

					}
			state_fFireWork = true;
		}

		if (state_gFireWork == false) {

			for (int i = 0; i < Source.COLUMN_MAX; i++)
				if (ItemEgg.tabDown[0][i] > 0) {

					// Each filled tabDown cell becomes a firework with a 1 in 5 chance.
					int t = random.nextInt(5);

					if (t == 0) {
						gFireWork[0][i] = ItemEgg.tabDown[0][i];

					}
				}
			state_gFireWork = true;
		}

	}

	// /// End update fireWork

	// ////update fireWork level
	public void updateFireWorkLevel() {

		nTransMirror = 0;
		for (int i = 0; i < Source.MAXN; i++)
			arrayTransMirror[i] = 0;
		for (int i = 0; i < Source.MAXN; i++) {
			int t;
			if (MenuScreen.stateEndLess)
				t = random.nextInt(2);
			else
				t = random.nextInt(2);

			if (t == 0) {
				spriteListFireWork[i].setTransform(Sprite.TRANS_MIRROR);
				arrayTransMirror[nTransMirror++] = i;
			} else
				spriteListFireWork[i].setTransform(Sprite.TRANS_NONE);
		}

	}

	// /// End updateFireWorkLevel

	public void updateChangeStateFireWork() 
	{
		// Uses fDownWork as a buffer. All marks move into it first, and each is then written one
		// row lower, so a mark at row 2 column 4 ends at row 3 column 4.
		for (int i = 0; i < Source.ROW_MAX; i++)
			for (int j = 0; j < Source.COLUMN_MAX; j++) 
			{
				if (fFireWork[i][j] > 0) 
				{
					fDownWork[i][j] = fFireWork[i][j];
					fFireWork[i][j] = 0;
				}
			}

		for (int i = 1; i < Source.ROW_MAX; i++)
			for (int j = 0; j < Source.COLUMN_MAX; j++) 
			{
				if (fDownWork[i - 1][j] > 0) 
				{
					fFireWork[i][j] = fDownWork[i - 1][j];
					fDownWork[i - 1][j] = 0;
				}
			}
		
		// Anything left in the last row of fDownWork has no row below it and is dropped here.
		for (int i = 0; i < Source.ROW_MAX; i++)
			for (int j = 0; j < Source.COLUMN_MAX; j++)
				fDownWork[i][j] = 0;

		// The waiting row enters the board at row 0 after the shift, so it is not moved again in
		// this call.
		for (int i = 0; i < Source.COLUMN_MAX; i++)
			if (gFireWork[0][i] > 0) 
			{
				fFireWork[0][i] = gFireWork[0][i];
				gFireWork[0][i] = 0;
			}

		// Mirror flags follow the same two-pass shift, using fxSaveTransMirror as the buffer. A
		// gSaveTransMirror flag enters row 0, and a copy is parked in gxSaveTransMirror.
		for (int i = 0; i < Source.ROW_MAX; i++)
			for (int j = 0; j < Source.COLUMN_MAX; j++) 
			{
				if (fSaveTransMirror[i][j] >= 0) 
				{
					fxSaveTransMirror[i][j] = fSaveTransMirror[i][j];
					fSaveTransMirror[i][j] = -1;
				}
				if (i == 0) 
				{
					if (gSaveTransMirror[i][j] >= 0) 
					{
						fSaveTransMirror[i][j] = gSaveTransMirror[i][j];
						gxSaveTransMirror[i][j] = gSaveTransMirror[i][j];
						gSaveTransMirror[i][j] = -1;
					}
				}
			}

		for (int i = 1; i < Source.ROW_MAX; i++)
			for (int j = 0; j < Source.COLUMN_MAX; j++) 
			{
				if (fxSaveTransMirror[i - 1][j] >= 0) 
				{
					fSaveTransMirror[i][j] = fxSaveTransMirror[i - 1][j];
					fxSaveTransMirror[i - 1][j] = -1;
				}

				// The parked copy then moves into row 1 of gSaveTransMirror.
				if (i == 1) 
				{
					if (gxSaveTransMirror[i - 1][j] >= 0) 
					{
						gSaveTransMirror[i][j] = gxSaveTransMirror[i - 1][j];
						gxSaveTransMirror[i - 1][j] = -1;
					}
				}
			}

	}

	// /// end function updateChangeStateFireWork

	// //// Update nListFireWork

	public void update_nListFireWork() 
	{
		// Wraps at MAXN like present, so the index always names a sprite in the pool.
		nListFireWork++;

		if (nListFireWork >= Source.MAXN)
			nListFireWork = 0;

	}

	// /// End update nListFireWork

	// //// start present
	public void present(Graphics g, double XList, double YList) {
		// Each call uses the next sprite in the pool and steps its animation, so drawing several
		// cells spreads the frames across the sprites.
		spriteListFireWork[nListFireWork].setPosition((int) XList,
				(int) YList);
		spriteListFireWork[nListFireWork].paint(g);
		spriteListFireWork[nListFireWork].nextFrame();
		nListFireWork++;
		if (nListFireWork >= Source.MAXN)
			nListFireWork = 0;

	}

	// /// End Present

	// / start checkInArray
	public boolean checkInArray(int index) {
		// Only the first nTransMirror entries are valid; the rest hold 0 after a reset, which is
		// why the search stops there.
		for (int i = 0; i < nTransMirror; i++) {
			if (arrayTransMirror[i] == index)
				return true;
		}
		return false;
	}
	// /// end checkInArray
}
