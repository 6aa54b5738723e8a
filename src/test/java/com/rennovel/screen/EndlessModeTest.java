/*
 * For each Endless difficulty, checks the starting colour count, mode name and three-row board
 * with its waiting row. Also checks that the board and clock stay still until the first fire.
 */
package com.rennovel.screen;

import static com.rennovel.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.rennovel.GameLevel.EndLess;
import com.rennovel.ItemClock.ItemClock;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.utils.Source;

public class EndlessModeTest {

	/**
	 * Only cells above 0 count as eggs.
	 */
	static int eggsInRow(int row) {
		int eggs = 0;
		for (int j = 0; j < Source.COLUMN_MAX; j++)
			if (ItemEgg.tab[row][j] > 0)
				eggs++;
		return eggs;
	}

	@Test
	public void eachDifficultyStartsWithItsColoursAndTheBoardDescendsAfterTheFirstFire() throws Exception {
		start();
		String[] names = { "Endless Easy", "Endless Normal", "Endless Hard" };
		for (int difficulty = 1; difficulty <= 3; difficulty++) {
			GameScreen game = play(2, difficulty);
			waitReady();
			// Easy, Normal and Hard start with 3, 4 and 5 colours.
			int colours = 2 + difficulty;
			assertEquals(colours, EndLess.type_number_egg);
			assertEquals(names[difficulty - 1], game.itemScore.stringEndless);
			assertEquals(9, eggsInRow(0));
			// The odd row is half an egg right and holds one egg fewer.
			assertEquals(8, eggsInRow(1));
			assertEquals(9, eggsInRow(2));
			assertEquals(0, eggsInRow(3));
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				assertTrue(ItemEgg.tab[0][j] <= colours);
				// The waiting row in tabDown is filled in columns 0 to 7 only.
				assertEquals("waiting row", j < 8, ItemEgg.tabDown[0][j] > 0);
			}
			frames(4);
			// No frame moves the board down before the player fires.
			assertEquals("still until the first fire", 0, ItemEgg.eggDownY);
			assertFalse(ItemClock.isClock);

			// The first fire starts both the descent and the clock.
			press(FIRE);
			assertTrue(waitUntil(() -> ItemEgg.eggDownY > 0));
			assertTrue("the clock runs", ItemClock.isClock);
		}
	}
}
