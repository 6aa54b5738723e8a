/*
 * Plays a 16-frame explosion on the grid cells marked in the static fFireCracker array, drawing
 * with a rotating pool of five sprites cut from the boom sheet. present is called once per cell
 * with its screen position. The first call for a cell paints the sprite's current frame, and later
 * calls set the frame from stateFireCracker, which counts up on each call. When the count reaches
 * 16, the cell's state is cleared and the matching ItemFireWork cell is reset. Each present call
 * ends by advancing the sprite pool index.
 */
package com.rennovel.ItemFireWork;

import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ItemFireCracker {
	public Sprite[] spriteListCracker;
	public int[] arrayListCracker = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
			13, 14, 15 };
	public int nListCracker, countFire , numberCurrent;
	public static int fFireCracker[][];
	public static int stateFireCracker[][];
	public static int markFireCracker[][];

	public ItemFireCracker() {
		init();
	}

	public void init() 
	{
		 // The five sprites match the wrap limit in update; changing one without the other would
		 // index past the array.
		 spriteListCracker = new Sprite[5];
		
		for (int i = 0; i < 5; i++) 
		{
			spriteListCracker[i] = new Sprite(SourceImage.boomSheet,
					Source.BOOM_SHEET_WIDTH, Source.BOOM_SHEET_HEIGHT);
			spriteListCracker[i].setFrameSequence(arrayListCracker);
		}
		fFireCracker = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		stateFireCracker = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		markFireCracker = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		
		for (int i = 0; i < Source.ROW_MAX; i++)
			for (int j = 0; j < Source.COLUMN_MAX; j++)
			{
				fFireCracker[i][j] = 0;
				stateFireCracker[i][j] = 0;
				markFireCracker[i][j] = 0;
			}
	}

	// / Start InitLevel

	public void initLevel()
	{
		nListCracker = 0;
		for (int i = 0; i < Source.ROW_MAX; i++)
			for (int j = 0; j < Source.COLUMN_MAX; j++) 
			{
				fFireCracker[i][j] = 0;
				stateFireCracker[i][j] = 0;
				markFireCracker[i][j] = 0;
			}
	}

	// ///end function initLevel

	public void dispose() 
	{
		spriteListCracker = null;
		arrayListCracker = null;
		fFireCracker = null;
		stateFireCracker = null;
		markFireCracker = null;
	}

	// / End dispose

	// / start update
	public void update() 
	{
		// Cycles through 0 to 4, so consecutive present calls draw with different sprites.
		nListCracker++;
		if (nListCracker >= 5)
			nListCracker = 0;
	}

	// ///End update

	// /// start present
	public void present(Graphics g, int i, int j, double XList, double YList) 
	{
			
			if (fFireCracker[i][j] > 0) 
			{

				if (markFireCracker[i][j] == 0)
				 {
					spriteListCracker[nListCracker].setPosition((int) XList,(int) YList);
					spriteListCracker[nListCracker].paint(g);
					
				 } 
				else if (markFireCracker[i][j] == 1) 
				 {
					 
					spriteListCracker[nListCracker].setFrame(stateFireCracker[i][j]);
					spriteListCracker[nListCracker].setPosition((int) XList,(int) YList);
					spriteListCracker[nListCracker].paint(g);					
				 }
				
				// Counts the calls made for this cell. Frames 0 to 15 match the 16-entry frame
				// sequence, and reaching 16 ends the explosion.
				stateFireCracker[i][j]++;
				markFireCracker[i][j] = 1;
				if(stateFireCracker[i][j] == 16)
				{
					fFireCracker[i][j] = 0;
					stateFireCracker[i][j] = 0;
					// Writes back the value 20 that ItemFireWork's init and initLevel also use,
					// and clears that cell's markFireWork.
					ItemFireWork.eggMarkFireWork[i][j] = 20;
					ItemFireWork.markFireWork[i][j] = 0;
					markFireCracker[i][j] = 0;
				}
			}
		// Runs even when the cell is not exploding, so the pool index moves once on every call.
		update();
	}

	// /// End Present
}
