/*
 * Runs Endless Easy headless and checks two timed or triggered events. Letting the clock run on
 * adds a colour, and a bomb fired into a full board breaks eggs and leaves the board higher.
 */
package com.rennovel.screen;

import static com.rennovel.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.rennovel.Algorithm.CheckColisonEgg;
import com.rennovel.GameLevel.EndLess;
import com.rennovel.ItemBom.ItemBomb;
import com.rennovel.ItemClock.ItemClock;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ListItem.Arrow;
import com.rennovel.game.MyMidlet;
import com.rennovel.utils.Source;

public class EndlessItemsTest {

	@Test
	public void theBirdAddsAColourWhenHerEggIsNotHit() throws Exception {
		MyMidlet midlet = start();
		play(2, 1);
		waitReady();
		synchronized (midlet.game) {
			// The change is made under the game's lock so no frame runs halfway through it.
			ItemClock.countFrameClock = 24;
		}
		// Easy starts with three colours, so four means one was added.
		assertTrue(waitUntil(() -> EndLess.type_number_egg == 4));
	}

	@Test
	public void aBombHitBreaksTheCellAndItsNeighboursAndLiftsTheBoard() throws Exception {
		MyMidlet midlet = start();
		play(2, 1);
		waitReady();
		synchronized (midlet.game) {
			// Rows 0 to 6 get 9 or 8 eggs, with colours cycling 1, 2, 3 along a row, so no two
			// neighbours in a row match.
			for (int i = 0; i < Source.ROW_MAX; i++)
				for (int j = 0; j < Source.COLUMN_MAX; j++)
					ItemEgg.tab[i][j] = i <= 6 && j < 9 - i % 2 ? 1 + (i + j) % 3 : 0;
			// a bomb waits in the current egg's place, as ItemBomb.update leaves it
			ItemEgg.currentEgg = 0;
			// waitReady and firing both need this flag to be clear.
			CheckColisonEgg.stateRunningNextEgg = false;
			ItemBomb.isVisible = true;
			Arrow.indexArrow = 15;
		}
		// The lock is released first because the game's key handlers and frames take the same
		// lock.
		press(FIRE);
		assertTrue("lifted", waitUntil(() -> !ItemBomb.isVisible && ItemEgg.rowExitEgg() <= 3));
		assertTrue("the hit row lost its middle", EndlessModeTest.eggsInRow(ItemEgg.rowExitEgg()) < 9);
	}
}
