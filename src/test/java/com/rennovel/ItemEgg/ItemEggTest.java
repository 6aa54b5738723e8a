/*
 * Checks that checkTab drops eggs cut off from the top and keeps supported ones up to column 9.
 * Also checks that broken-egg pieces start from the drawn egg position, with and without the
 * half-egg row shift.
 */
package com.rennovel.ItemEgg;

import static org.junit.Assert.*;

import org.junit.Test;

import com.rennovel.Phone;
import com.rennovel.utils.LoadImageGameScreen;
import com.rennovel.utils.Source;

public class ItemEggTest {

	@Test
	public void checkTabDropsFloatingEggsAndKeepsTheLastColumn() throws Exception {
		Phone.start();
		new LoadImageGameScreen();
		ItemEgg itemEgg = new ItemEgg();
		// A fresh board replaces whatever earlier tests left in the static array.
		ItemEgg.tab = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		ItemEgg.tab[0][9] = 1;
		ItemEgg.tab[1][9] = 1;
		// Nothing links this egg to row 0, so it counts as floating.
		ItemEgg.tab[5][4] = 2;

		itemEgg.checkTab();
		assertEquals("supported egg in column 9 stays", 1, ItemEgg.tab[1][9]);
		assertEquals("floating egg is removed", 0, ItemEgg.tab[5][4]);
	}

	@Test
	public void aBrokenEggBreaksWhereItsEggWasDrawnAlsoAfterTheRowsShifted() throws Exception {
		Phone.start();
		new LoadImageGameScreen();
		ItemEgg itemEgg = new ItemEgg();
		new ItemBrokenEgg();
		// Pass 0 runs with rows unshifted and pass 1 with stateEggChange set, so both row layouts
		// are checked.
		for (int shift = 0; shift <= 1; shift++) {
			ItemEgg.stateEggChange = shift == 1;
			for (int row = 2; row <= 3; row++) {
				// A time of 0 makes update place the pieces from their start.
				ItemBrokenEgg.structBrokenEgg[row][4].time = 0;
				ItemBrokenEgg.update(row, 4);
				// Called after update, this leaves XList at the drawn x of cell (row, 4), which
				// the assertion compares against.
				itemEgg.updateCorrdinates(row, 4);
				// the pieces start 12 right of the egg's corner
				assertEquals("row " + row + " shift " + shift, ItemEgg.XList + 12,
						ItemBrokenEgg.structBrokenEgg[row][4].X1, 0);
			}
		}
	}
}
