/*
 * Tracks falling scrambled eggs on the board grid and draws them. fScrambl marks the cells that
 * hold a scrambled egg, and eggScrambl holds each cell's vertical drop offset. Both arrays are
 * static, so every instance shares them, and init replaces them. present moves every marked cell
 * down while any cell is marked. It then draws each marked cell at its staggered grid position and
 * clears the cell once it reaches the board bottom.
 */
package com.rennovel.ItemEgg;

import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;
import com.rennovel.utils.SourceState;

import javax.microedition.lcdui.Graphics;

public class ItemScramblEgg {

	public static int[][] fScrambl;
	public static int[][] eggScrambl;

	public ItemScramblEgg() {
		init();
	}

	public void init() {
		fScrambl = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		eggScrambl = new int[Source.ROW_MAX][Source.COLUMN_MAX];
	}

	public boolean getState() {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++)
				if (fScrambl[i][j] > 0)
					return SourceState.STATE_SCRAMBL_ON;
		}
		return SourceState.STATE_SCRAMBL_OFF;
	}

	public void dispose() {
		fScrambl = null;
		eggScrambl = null;
	}

	// / Present

	public void present(Graphics g) {
		double rowShift = 0;
		if (getState() == true) {
			for (int i = 0; i < Source.ROW_MAX; i++) {
				for (int j = 0; j < Source.COLUMN_MAX; j++) {
					if (fScrambl[i][j] > 0) {
						// Rows 6 and below fall 22 pixels per frame and higher rows fall 26, so a
						// row 2 egg has offset 52 after two frames.
						if (i >= 6)
							eggScrambl[i][j] += 22;
						else
							eggScrambl[i][j] += 26;
					}
				}
			}
		}
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				// Odd rows shift right by half an egg, giving the staggered grid, unless
				// ItemEgg.stateEggChange flips the shift onto even rows.
				if ((i % 2 == 0 && !ItemEgg.stateEggChange) || (i % 2 == 1 && ItemEgg.stateEggChange))
					rowShift = 0;
				else
					rowShift = Source.SIZE_EGG / 2;

				double XList = Source.INIT_ROW + (j * Source.SIZE_EGG)
						+ rowShift;
				double YList = (i * Source.SIZE_EGG) + Source.INIT_ABOVE;

				if (fScrambl[i][j] > 0) {

					g.drawImage(SourceImage.scramblEggs, (int) XList + 5,
							(int) (YList + eggScrambl[i][j] + 30),
							Graphics.TOP | Graphics.LEFT);

					// Once the drawn position plus 20 reaches BOARD_HEIGHT, both the mark and the
					// offset go back to 0. This ends that cell's fall, and getState reports off
					// once no cell is left.
					if (YList + eggScrambl[i][j] + 20 >= Source.BOARD_HEIGHT) {
						fScrambl[i][j] = 0;
						eggScrambl[i][j] = 0;
					}
				}
			}
		}
	}
	// end present
}
