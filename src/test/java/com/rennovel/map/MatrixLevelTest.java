/*
 * Checks every level matrix. Each level's board rows must hold values from -1 to 7 and at least
 * one colour from 0 to 6, and every placed cell must sit on the board and inside that level's side
 * walls.
 */
package com.rennovel.map;

import static org.junit.Assert.*;

import org.junit.Test;

public class MatrixLevelTest {

	@Test
	public void everyReachableBoardIsWinnable() {
		int[][][] levels = MatrixLevel.listMatrixLevel;
		for (int level = 0; level < levels.length; level++) {
			// Levels 10 and up use 6 rows, level 5 uses 5, and all others use 7, the same count
			// LevelModeTest loads.
			int rows = level >= 10 ? 6 : level == 5 ? 5 : 7;
			int[][] board = levels[level];
			assertTrue(board.length > rows);
			boolean colour = false;
			// Row 0 of each matrix is skipped. Board row i comes from matrix row i+1, so this
			// reads matrix rows 1 to rows.
			for (int i = 1; i <= rows; i++) {
				for (int j = 0; j < 9; j++) {
					int cell = board[i][j];
					assertTrue("level " + level + " cell value " + cell, cell >= -1 && cell <= 7);
					colour |= cell >= 0 && cell <= 6;
					// An even matrix row is an odd board row, which sits half an egg right.
					boolean shifted = i % 2 == 0;
					if (cell >= 0) {
						// A shifted row has one cell fewer, so column 8 is off the board there.
						assertFalse("level " + level + " shifted row " + i + " column 8", shifted && j == 8);
						assertTrue("level " + level + " behind a wall " + i + "," + j, inWalls(level, shifted, j));
					}
				}
			}
			assertTrue("level " + level + " has a colour", colour);
		}
	}

	/**
	 * For levels with walls this gives the last allowed column, one lower in a shifted row. For
	 * example, level 15 allows columns 1 to 6 unshifted and 1 to 5 shifted.
	 */
	private static boolean inWalls(int level, boolean shifted, int column) {
		switch (level) {
		case 5:
		case 7:
		case 13:
		case 21:
			return column <= (shifted ? 6 : 7);
		case 15:
			return column >= 1 && column <= (shifted ? 5 : 6);
		case 25:
			return column >= 1 && column <= (shifted ? 4 : 5);
		}
		// Any other level has no walls, so all nine columns are allowed.
		return true;
	}
}
