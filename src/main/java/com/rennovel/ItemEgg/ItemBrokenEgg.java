/*
 * Animates eggs breaking into four fragments on the grid. A nonzero fBroken[i][j] marks a cell as
 * breaking and picks its sprite frame, which is the value minus one. In each present pass, update
 * places or moves the fragments, updateBroken12 drops fragments 1 and 2 and detects the end, and
 * presentBroken draws all four through a round-robin pool of Sprites. All fields are static, so
 * every instance and the static helpers share them, and update needs initArray to have created
 * random and the structs first.
 */
package com.rennovel.ItemEgg;

import com.rennovel.ItemStruct.StructBrokenEgg;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;
import com.rennovel.utils.SourceState;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ItemBrokenEgg {

	public static int[][] fBroken;
	public static StructBrokenEgg structBrokenEgg[][];
	public static Random random;
	public static Sprite[] spriteListBroken;
	/**
	 * Index of the next pool sprite to use; setList wraps it to 0 at 2 * Source.MAXM, so sprites
	 * are reused once the pool has been gone through.
	 */
	public static int nListBroken;

	public ItemBrokenEgg() {
		initSprite();
		initArray();
	}

	public void initSprite() {
		spriteListBroken = new Sprite[2 * Source.MAXM];
		for (int i = 0; i < 2 * Source.MAXM; i++) {
			spriteListBroken[i] = new Sprite(SourceImage.brokenEggs,
					Source.BROKEN_WIDTH, Source.BROKEN_HEIGHT);
		}
	}

	public void initArray() {
		// fBroken[i][j] = 1, 2, 3, 4, 5, 6, 7 (Broken);
		fBroken = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		structBrokenEgg = new StructBrokenEgg[Source.ROW_MAX][Source.COLUMN_MAX];
		random = new Random();
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				fBroken[i][j] = 0;
				structBrokenEgg[i][j] = new StructBrokenEgg();
			}
		}
	}

	/**
	 * Zeroing time sends every cell back to the placing branch of update, so a cell marked broken
	 * after a level change starts from fresh positions and a new rand.
	 */
	public void initLevel() {
		nListBroken = 0;
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				fBroken[i][j] = 0;
				structBrokenEgg[i][j].time = 0;
				structBrokenEgg[i][j].state = 0;
				structBrokenEgg[i][j].rand = 0;
				structBrokenEgg[i][j].X1 = 0;
				structBrokenEgg[i][j].Y1 = 0;
				structBrokenEgg[i][j].X2 = 0;
				structBrokenEgg[i][j].Y2 = 0;
				structBrokenEgg[i][j].X3 = 0;
				structBrokenEgg[i][j].Y3 = 0;
				structBrokenEgg[i][j].X4 = 0;
				structBrokenEgg[i][j].Y4 = 0;
			}
		}
	}

	public void dispose() {
		fBroken = null;
		structBrokenEgg = null;
		random = null;
		spriteListBroken = null;
	}

	public boolean getState() {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				if (fBroken[i][j] > 0)
					return SourceState.STATE_EGG_BROKEN;
			}
		}
		return false;
	}

	// structBrokenEgg[i][j] cac goc cua trung vo
	public static void update(int i, int j) {
		double rowShift = 0, listX = 0, listY = 0;
		// As in ItemButton, odd rows shift half a cell unless ItemEgg.stateEggChange flips the
		// shift onto even rows.
		if ((i % 2 == 0 && !ItemEgg.stateEggChange) || (i % 2 == 1 && ItemEgg.stateEggChange))
			rowShift = 0;
		else
			rowShift = Source.SIZE_EGG / 2;

		listX = Source.INIT_ROW + j * Source.SIZE_EGG + rowShift;
		listY = i * Source.SIZE_EGG + Source.INIT_ABOVE;

		// The first call for a cell, when time is 0, only places the fragments and draws rand from
		// 2 to 7; motion starts on the next call.
		if (structBrokenEgg[i][j].time == 0) {

			// Vi tri ban dau cua 4 manh trung vo
			structBrokenEgg[i][j].X1 = listX + 40 - 28;
			structBrokenEgg[i][j].Y1 = listY;

			structBrokenEgg[i][j].X2 = listX + 40 - 28;
			structBrokenEgg[i][j].Y2 = listY;

			structBrokenEgg[i][j].Y3 = listY + 40 - 28;
			structBrokenEgg[i][j].X3 = listX + 40 - 28;

			structBrokenEgg[i][j].X4 = listX + 40 - 28;
			structBrokenEgg[i][j].Y4 = listY + 40 - 28;

			structBrokenEgg[i][j].time = 1;
			structBrokenEgg[i][j].rand = 2 + random.nextInt(6);

		} else {
			// Manh 1, 2 bay len truoc, manh 3, 4 roi xuong
			if (structBrokenEgg[i][j].Y1 >= listY - Source.FALL
					&& structBrokenEgg[i][j].state == 0) {
				structBrokenEgg[i][j].Y1 -= Source.FALL;
				structBrokenEgg[i][j].Y2 -= Source.FALL;
				// Horizontal drift per call is sqrt(FALL / rand), so a larger rand spreads that
				// egg's fragments more slowly.
				structBrokenEgg[i][j].X1 -= Math.sqrt(Source.FALL / structBrokenEgg[i][j].rand);
				structBrokenEgg[i][j].X2 += Math.sqrt(Source.FALL / structBrokenEgg[i][j].rand);
				// Fragments 1 and 2 start at listY, and the first moving call sets Y1 to exactly
				// listY - FALL, which switches state to 1. updateBroken12 then lowers them back in
				// the same pass, and they fall from then on.
				if (structBrokenEgg[i][j].Y1 == listY - Source.FALL)
					structBrokenEgg[i][j].state = 1;
			}
			structBrokenEgg[i][j].Y3 += Source.FALL;
			structBrokenEgg[i][j].X3 += Math.sqrt(Source.FALL / structBrokenEgg[i][j].rand);
			structBrokenEgg[i][j].Y4 += Source.FALL;
			structBrokenEgg[i][j].X4 -= Math.sqrt(Source.FALL / structBrokenEgg[i][j].rand);
		}
	}

	// structBrokenEgg[i][j] cac goc cua trung vo.
	public void updateBroken12(int i, int j) {
		if (structBrokenEgg[i][j].state == 1) {
			structBrokenEgg[i][j].Y1 += Source.FALL;
			structBrokenEgg[i][j].Y2 += Source.FALL;
			structBrokenEgg[i][j].X1 -= Math.sqrt(Source.FALL / structBrokenEgg[i][j].rand);
			structBrokenEgg[i][j].X2 += Math.sqrt(Source.FALL / structBrokenEgg[i][j].rand);
		}

		// This end test runs on every pass whatever the state. It needs all four fragments at or
		// below BOARD_HEIGHT, and then it clears the cell and resets time for its next break.
		if ( checkBroken(structBrokenEgg[i][j].Y1, structBrokenEgg[i][j].Y2, 
				structBrokenEgg[i][j].Y3, structBrokenEgg[i][j].Y4)) {
			fBroken[i][j] = 0;
			structBrokenEgg[i][j].state = 0;
			structBrokenEgg[i][j].time = 0;
		}
	}

	public boolean checkBroken(double Y1, double Y2, double Y3, double Y4) {
		if (Y1 >= Source.BOARD_HEIGHT && 
			Y2 >= Source.BOARD_HEIGHT &&
			Y3 >= Source.BOARD_HEIGHT && 
			Y4 >= Source.BOARD_HEIGHT)
			return true;
		return false;
	}

	// Chuyen qua cai anh khac cua moi hat Sprite
	public static void setList() {
		nListBroken++;
		if (nListBroken >= 2 * Source.MAXM)
			nListBroken = 0;
	}

	public static void presentList(Graphics g, int e, int trans, int i, int j,
			double X, double Y) {
		// Each fragment draw takes the current pool sprite, sets frame e - 1 and the given
		// rotation, paints it, and then advances nListBroken.
		spriteListBroken[nListBroken].setFrame(e - 1);
		// Setting TRANS_NONE first resets any earlier rotation before the new one.
		spriteListBroken[nListBroken].setTransform(Sprite.TRANS_NONE);
		/*
		 * trans la chieu quay cua manh trung vo
		 */
		spriteListBroken[nListBroken].setTransform(trans);
		spriteListBroken[nListBroken].setPosition((int) X, (int) Y);
		spriteListBroken[nListBroken].paint(g);
		setList();
	}
	
	public static void presentBroken(Graphics g, int e, int i, int j) {
		// Ve 4 manh, moi manh quay mot chieu khac nhau
		presentList(g, e, Sprite.TRANS_ROT180, i, j, structBrokenEgg[i][j].X1, structBrokenEgg[i][j].Y1);
		presentList(g, e, Sprite.TRANS_ROT270, i, j, structBrokenEgg[i][j].X2, structBrokenEgg[i][j].Y2);
		presentList(g, e, Sprite.TRANS_MIRROR, i, j, structBrokenEgg[i][j].X3, structBrokenEgg[i][j].Y3);
		presentList(g, e, Sprite.TRANS_NONE, i, j, structBrokenEgg[i][j].X4, structBrokenEgg[i][j].Y4);
	}

	public void present(Graphics g) {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				// The checks below draw with frame fBroken - 1 for values 1 to 7. Any other
				// positive value is still updated but not drawn, and a cell that updateBroken12
				// cleared in this pass is not drawn.
				if (fBroken[i][j] > 0) {
					update(i, j);
					updateBroken12(i, j);
					if (fBroken[i][j] == 1) 
						presentBroken(g, 1, i, j);
					
					if (fBroken[i][j] == 2) 
						presentBroken(g, 2, i, j);
					
					if (fBroken[i][j] == 3) 
						presentBroken(g, 3, i, j);
					
					if (fBroken[i][j] == 4) 
						presentBroken(g, 4, i, j);
					
					if (fBroken[i][j] == 5) 
						presentBroken(g, 5, i, j);
					
					if (fBroken[i][j] == 6) 
						presentBroken(g, 6, i, j);
					
					if (fBroken[i][j] == 7) 
						presentBroken(g, 7, i, j);
				}
			}
		}
	}
}
