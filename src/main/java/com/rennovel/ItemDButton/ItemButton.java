/*
 * Animates falling button images over the egg grid. Outside code sets fButton[i][j] to 1 for a
 * cell. Each presentFall call for that cell then advances the cell's drop offset in gButton, draws
 * the image below the cell, and clears both arrays once the image passes the board bottom. fButton
 * is static, so every instance shares the flags, while each instance keeps its own offsets.
 */
package com.rennovel.ItemDButton;

import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;

public class ItemButton {

	// khi no la moi xuat hien
	public static int[][] fButton;

	private double gButton[][];

	public ItemButton() {
		fButton = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		gButton = new double[Source.ROW_MAX][Source.COLUMN_MAX];
		init();
	}

	public void init() {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				fButton[i][j] = 0;
				gButton[i][j] = 0;
			}
		}
	}

	public void dispose() {
		fButton = null;
		gButton = null;
	}

	/**
	 * Rows 6 and above drop 11 pixels per call and rows below 6 drop 13; for example, a row-2
	 * button sits 39 pixels below its cell after three calls.
	 */
	public void update(int i, int j) {
		if (fButton[i][j] == 1) {
			if (i >= 6)
				gButton[i][j] += 11.0;
			else
				gButton[i][j] += 13.0;
		}
	}

	public void present(Graphics g, double x, double y) {
		g.drawImage(SourceImage.dButton, (int) x, (int) y, g.TOP | g.LEFT);
	}

	public void presentFall(Graphics g, int i, int j) {
		if (fButton[i][j] == 1) {

			double rowShift = 0;
			if ((i % 2 == 1 && ItemEgg.stateEggChange == false) ||
				(i % 2 == 0 && ItemEgg.stateEggChange == true))
				rowShift = Source.SIZE_EGG / 2;

			double X = Source.INIT_ROW + j * Source.SIZE_EGG + rowShift;
			double Y = i * Source.SIZE_EGG + Source.INIT_ABOVE;

			update(i, j);

			g.drawImage(SourceImage.dButton, (int) X, (int) (Y + gButton[i][j]), g.TOP | g.LEFT);

			if (Y + gButton[i][j] > Source.BOARD_HEIGHT + Source.SIZE_EGG) {
				gButton[i][j] = 0;
				fButton[i][j] = 0;
			}
		}
	}
}
