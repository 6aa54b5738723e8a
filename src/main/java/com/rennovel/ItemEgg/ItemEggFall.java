/*
 * Animates eggs falling off the grid. A nonzero fFall[i][j] holds the egg's image number, and each
 * present pass sends every such cell through update. update adds to the cell's pixel offset in
 * eggFall and draws the egg through a round-robin pool of MAXN sprites. It clears the cell once
 * the sprite reaches BOARD_HEIGHT. Both arrays are static, so every instance shares them.
 */
package com.rennovel.ItemEgg;

import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ItemEggFall {

	public static int[][] fFall;
	public static int[][] eggFall;
	// Array to draw egs
	public Sprite[] spriteListFall;
	public int nListFall;

	public ItemEggFall() {
		initSprite();
		initArray();
	}

	public void initSprite() {
		spriteListFall = new Sprite[Source.MAXN];
		for (int i = 0; i < Source.MAXN; i++) {
			spriteListFall[i] = new Sprite(SourceImage.eggs, Source.EGG_WIDTH, Source.EGG_HEIGHT);
		}
		nListFall = 0;
	}

	public void initArray() {
		fFall = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		eggFall = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				fFall[i][j] = 0;
				eggFall[i][j] = 0;
			}
		}
	}

	public void initLevel() {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				fFall[i][j] = 0;
				eggFall[i][j] = 0;
			}
		}
	}

	private boolean getState() {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				if (fFall[i][j] > 0)
					return true;
			}
		}
		return false;
	}

	public void dispose() {
		spriteListFall = null;
		fFall = null;
		eggFall = null;
	}

	public void setList() {
		nListFall++;
		if (nListFall >= Source.MAXN)
			nListFall = 0;
	}

	public void update(Graphics g, int e, int i, int j) {
		double rowShift = 0, listX = 0, listY = 0;
		// Rows 6 and above drop 22 pixels per pass and rows below 6 drop 26; for example, a row-3
		// egg is 52 lower after two passes, plus the fixed 20 added when positioning.
		if (fFall[i][j] > 0) {
			if (i >= 6)
				eggFall[i][j] += 22;
			else
				eggFall[i][j] += 26;
		}

		// Odd rows shift half a cell unless ItemEgg.stateEggChange flips the shift onto even rows.
		if ((i % 2 == 0 && !ItemEgg.stateEggChange) || (i % 2 == 1 && ItemEgg.stateEggChange))
			rowShift = 0;
		else
			rowShift = Source.SIZE_EGG / 2;

		listX = Source.INIT_ROW + j * Source.SIZE_EGG + rowShift;
		listY = i * Source.SIZE_EGG + Source.INIT_ABOVE;

		if (fFall[i][j] > 0) {
			// Lua chon anh
			spriteListFall[nListFall].setFrame(e - 1);

			// Lay vi tri moi de ve
			spriteListFall[nListFall].setPosition((int) listX,
					(int) (listY + eggFall[i][j] + 20));

			// Ve banh
			spriteListFall[nListFall].paint(g);

			// Roi khoi bang thi xoa
			if (spriteListFall[nListFall].getY() >= Source.BOARD_HEIGHT) {
				// Clearing both arrays lets the cell start a new fall from offset 0 when it is
				// marked again.
				fFall[i][j] = 0;
				eggFall[i][j] = 0;
			}
			// Chuyen sang hinh khac
			setList();
		}

	}

	// e = fFall[i][j]
	public void present(Graphics g) {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				if (fFall[i][j] > 0)
					update(g, fFall[i][j], i, j);
			}
		}
	}

}
