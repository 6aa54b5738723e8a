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
		ItemEgg.tab = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		ItemEgg.tab[0][9] = 1;
		ItemEgg.tab[1][9] = 1;
		ItemEgg.tab[5][4] = 2;

		itemEgg.checkTab();
		assertEquals("supported egg in column 9 stays", 1, ItemEgg.tab[1][9]);
		assertEquals("floating egg is removed", 0, ItemEgg.tab[5][4]);
	}
}
