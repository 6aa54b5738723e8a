/*
 * Checks how CheckColisonEgg reads a hand-built board. checkColor tells whether a cell's egg has a
 * neighbour of its own colour, and getColor picks a colour from the lowest such cell.
 */
package com.rennovel.Algorithm;

import static org.junit.Assert.*;

import org.junit.Test;

import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.utils.Source;

public class CheckColisonEggTest {

	@Test
	public void helperColourComesFromACellWithASameColouredNeighbour() {
		// The board and egg counters are static and carry over from other tests, so they are reset
		// before the board is built.
		ItemEgg.tab = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		ItemEgg.remainder = 0;
		ItemEgg.currentEgg = 0;
		ItemEgg.next = 0;
		// six eggs of colour 2 near the top, a pair of colour 1 in row 6, a lone 3 in row 9
		for (int row = 0; row <= 1; row++)
			for (int column = 1; column <= 3; column++)
				ItemEgg.tab[row][column] = 2;
		ItemEgg.tab[6][2] = 1;
		ItemEgg.tab[6][3] = 1;
		ItemEgg.tab[9][5] = 3;

		CheckColisonEgg check = new CheckColisonEgg();
		// The arguments go column then row. tab[6][2] holds a 1 whose partner sits at tab[6][3].
		assertEquals("crowding is counted around the cell itself", 1, check.checkColor(2, 6));
		assertEquals("an egg alone has no match", 0, check.checkColor(5, 9));
		// The six 2s lie higher up. The lone 3 in row 9 is lower but has no partner, so the pair
		// of 1s in row 6 decides.
		assertEquals("the lowest egg with a partner gives the colour", 1, check.getColor());
	}
}
