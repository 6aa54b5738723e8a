/*
 * Reports whether any cell of a grid passed in by the caller holds a positive value; update and
 * present have empty bodies.
 */
package com.rennovel.ItemEgg;

import com.rennovel.utils.Source;
import com.rennovel.utils.SourceState;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class ItemStar {
	public Random random = new Random();

	// / function getState

	public boolean getState(int f[][]) {
		// The array passed in must be at least ROW_MAX by COLUMN_MAX, or the indexing throws.
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				if (f[i][j] > 0)
					return SourceState.STATE_STAR_ON;
			}
		}
		return SourceState.STATE_STAR_OFF;
	}

	// ///// End function getState

	public void update() {

	}

	// / End update

	public void present(Graphics g, double X1, double Y1, double X2, double Y2) {

	}
	// / end present
}
