package com.rennovel.Algorithm;

import static com.rennovel.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.rennovel.GameLevel.GameLevel;
import com.rennovel.ItemBom.ItemBomb;
import com.rennovel.ItemEgg.ItemBrokenEgg;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemFireWork.ItemFireWork;
import com.rennovel.ListItem.Arrow;
import com.rennovel.game.MyMidlet;
import com.rennovel.utils.Source;

/**
 * Where a shot egg or a bomb lands, through the checker's own steps on a board set up while the
 * game of that kind waits, holding its lock.
 */
public class LandingTest {

	/**
	 * Empties the board, unshifted (odd rows half an egg right), and gives a new checker with egg 1
	 * in flight; the caller holds the game's lock.
	 */
	private static CheckColisonEgg emptyBoard() {
		for (int i = 0; i < Source.ROW_MAX; i++)
			for (int j = 0; j < Source.COLUMN_MAX; j++)
				ItemEgg.tab[i][j] = 0;
		ItemEgg.stateEggChange = false;
		ItemEgg.remainder = 0;
		ItemEgg.eggDownY = 0;
		ItemEgg.currentEgg = 1;
		ItemFireWork.stateCheckFire = false;
		ItemBomb.isVisible = false;
		CheckColisonEgg.stateColisonWallRight = false;
		CheckColisonEgg check = new CheckColisonEgg();
		check.init();
		CheckColisonEgg.stateIsRunning = true;
		return check;
	}

	@Test
	public void anEggWhoseOwnCellIsTakenGoesToAnEmptyCellBelowIt() throws Exception {
		// One midlet serves every test in the JVM. play() walks the menu from whatever screen is
		// current.
		MyMidlet midlet = start();
		play(1, 1);
		waitReady();
		// Holding the game's lock stops frames, so the loop cannot move the egg or change the
		// board while the checker is driven by hand.
		synchronized (midlet.game) {
			// at the top wall, in row 0 over an egg, with no free cell by the flight line
			CheckColisonEgg check = emptyBoard();
			ItemEgg.tab[0][4] = 2;
			ItemEgg.currentX = 127;
			ItemEgg.currentY = 5;
			check.updateWallUp();
			assertEquals("not to the top-left corner", 0, ItemEgg.tab[0][0]);
			assertEquals(2, ItemEgg.tab[0][4]);
			assertEquals(1, ItemEgg.tab[1][4]);

			// against the board, in row 2 shifted by the ceiling, both cells by the line taken
			check = emptyBoard();
			// With stateEggChange and remainder 1 the rows lie shifted, as after the ceiling came
			// down.
			ItemEgg.stateEggChange = true;
			ItemEgg.remainder = 1;
			ItemEgg.tab[0][5] = 2;
			ItemEgg.tab[1][5] = 3;
			ItemEgg.tab[2][4] = 2;
			ItemEgg.tab[3][5] = 3;
			Arrow.indexArrow = 15;
			ItemEgg.currentX = 127;
			ItemEgg.currentY = 60;
			// Called at y 60 and then at y 55, as two frames of the upward flight would be.
			check.checkColisonEgg();
			ItemEgg.currentY = 55;
			check.checkColisonEgg();
			assertEquals("the diagonal below is kept", 3, ItemEgg.tab[3][5]);
			assertEquals("its own cell is kept", 2, ItemEgg.tab[2][4]);
			assertEquals(1, ItemEgg.tab[3][4]);
		}
	}

	@Test
	public void atTheTopInEndlessAnEggTakesNoCellOffTheBoardOrTaken() throws Exception {
		MyMidlet midlet = start();
		play(2, 1);
		waitReady();
		synchronized (midlet.game) {
			// moving right in column 0, over an egg with another below it
			CheckColisonEgg check = emptyBoard();
			ItemEgg.tab[0][0] = 2;
			ItemEgg.tab[1][0] = 3;
			Arrow.indexArrow = 14;
			ItemEgg.currentX = 25;
			ItemEgg.currentY = 5;
			check.updateCurrent(0);
			assertEquals(2, ItemEgg.tab[0][0]);
			assertEquals(3, ItemEgg.tab[1][0]);
			assertEquals(1, ItemEgg.tab[1][1]);
		}
	}

	@Test
	public void aBombInAShiftedRowBreaksTheNeighboursOfTheCellItIsIn() throws Exception {
		MyMidlet midlet = start();
		play(2, 1);
		waitReady();
		synchronized (midlet.game) {
			CheckColisonEgg check = emptyBoard();
			// Fills rows 0-4: 9 eggs in even rows and 8 in odd rows, with colours cycling 1, 2, 3.
			for (int i = 0; i <= 4; i++)
				for (int j = 0; j < 9 - i % 2; j++)
					ItemEgg.tab[i][j] = 1 + (i + j) % 3;
			// fBroken is static as well. It is cleared so only this bomb's marks count.
			for (int i = 0; i < Source.ROW_MAX; i++)
				for (int j = 0; j < Source.COLUMN_MAX; j++)
					ItemBrokenEgg.fBroken[i][j] = 0;
			// in row 5, cell 3 (its half-egg shift taken into account), just under row 4
			ItemBomb.isVisible = true;
			ItemBomb.stateBomIsRunning = true;
			ItemBomb.bombX = 120;
			ItemBomb.bombY = 118;
			check.checkCollisonBomb();
			assertFalse("exploded", ItemBomb.isVisible);
			assertTrue(ItemBrokenEgg.fBroken[4][3] > 0);
			assertTrue(ItemBrokenEgg.fBroken[4][4] > 0);
			assertEquals("not a neighbour", 0, ItemBrokenEgg.fBroken[4][5]);
		}
	}

	@Test
	public void aBounceInAWideWallMarginKeepsTheEggMovingAwayFromTheWall() throws Exception {
		MyMidlet midlet = start();
		play(1, 1);
		waitReady();
		synchronized (midlet.game) {
			CheckColisonEgg check = emptyBoard();
			ItemEgg.tab[0][8] = 2;
			// Level 15 has walls on both sides (MatrixLevelTest keeps its eggs to columns 1 and
			// up), which gives the wide margin this bounce starts in.
			GameLevel.level = 15;
			Arrow.indexArrow = 5;
			ItemEgg.currentX = 40;
			ItemEgg.currentY = 200;
			check.updateCurrent(0);
			assertEquals("bounced", Source.WALL_X_MIN, ItemEgg.currentX, 0);
			// Every later frame must move right. A bounce firing again inside the margin would
			// turn the egg back towards the wall.
			for (int frame = 0; frame < 4; frame++) {
				double x = ItemEgg.currentX;
				check.updateCurrent(0);
				assertTrue("frame " + frame, ItemEgg.currentX > x);
			}
		}
	}
}
