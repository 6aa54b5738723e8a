/*
 * Checks that holding left or holding right for four frames moves the arrow index by the same
 * amount. It ends at 11 for left and 19 for right, four either side of 15, the index the other
 * tests use to aim straight up.
 */
package com.rennovel.ListItem;

import static org.junit.Assert.*;

import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;

import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.Phone;
import com.rennovel.utils.LoadImageGameScreen;
import com.rennovel.utils.Source;

public class ArrowTest {

	@Test
	public void leftAndRightTurnAtTheSameSpeed() throws Exception {
		Phone.start();
		new LoadImageGameScreen();
		ItemEgg.tab = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		// the arrow asks the board whether the round is won
		ItemEgg.tab[0][0] = 1;
		// A new Arrow for each direction makes both runs start from the same index.
		Arrow arrow = new Arrow();
		for (int frame = 0; frame < 4; frame++)
			arrow.update(GameCanvas.LEFT_PRESSED);
		assertEquals(11, Arrow.indexArrow);

		arrow = new Arrow();
		for (int frame = 0; frame < 4; frame++)
			arrow.update(GameCanvas.RIGHT_PRESSED);
		assertEquals(19, Arrow.indexArrow);
	}
}
