/*
 * Animates a cell shattering into eight pieces of one image. A nonzero fPiece[i][j] starts the
 * effect. In each present pass, update places or moves the eight positions held in
 * structPiece[i][j], and presentPiece draws them, until every piece is 10 pixels past the board
 * bottom and the cell is cleared. Pieces 5 to 8 fall from the first moving pass, while pieces 1 to
 * 4 first rise and then fall, with state recording which phase they are in. fPiece is static and
 * shared by every instance; the other fields belong to one instance.
 */
package com.rennovel.ItemEgg;

import com.rennovel.ItemStruct.StructPiece;
import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class ItemPiece {

	public static int[][] fPiece;
	public StructPiece[][] structPiece;
	public Random random;

	public ItemPiece() {
		init();
	}

	public void init() {
		fPiece = new int[Source.ROW_MAX][Source.COLUMN_MAX];
		structPiece = new StructPiece[Source.ROW_MAX][Source.COLUMN_MAX];
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				fPiece[i][j] = 0;
				structPiece[i][j] = new StructPiece();
			}
		}
		random = new Random();
	}

	/**
	 * Resetting time to 0 makes the next update place the cell's pieces again and draw a new rand.
	 */
	public void initLevel() {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				fPiece[i][j] = 0;
				structPiece[i][j].time = 0;
				structPiece[i][j].rand = 0;
				structPiece[i][j].state = 0;
				structPiece[i][j].X1 = 0;
				structPiece[i][j].Y1 = 0;
				structPiece[i][j].X2 = 0;
				structPiece[i][j].Y2 = 0;
				structPiece[i][j].X3 = 0;
				structPiece[i][j].Y3 = 0;
				structPiece[i][j].X4 = 0;
				structPiece[i][j].Y4 = 0;
				structPiece[i][j].X5 = 0;
				structPiece[i][j].Y5 = 0;
				structPiece[i][j].X6 = 0;
				structPiece[i][j].Y6 = 0;
				structPiece[i][j].X7 = 0;
				structPiece[i][j].Y7 = 0;
				structPiece[i][j].X8 = 0;
				structPiece[i][j].Y8 = 0;
			}
		}
	}

	public boolean getState() {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				if (fPiece[i][j] > 0)
					return true;
			}
		}
		return false;
	}

	public void dispose() {
		fPiece = null;
		structPiece = null;
	}

	public void update(Graphics g, int i, int j) {
		double rowShift = 0;

		if (fPiece[i][j] > 0) {

			// Odd rows shift half a cell unless ItemEgg.stateEggChange flips the shift onto even
			// rows.
			if ((i % 2 == 0 && !ItemEgg.stateEggChange) || (i % 2 == 1 && ItemEgg.stateEggChange))
				rowShift = 0;
			else
				rowShift = Source.SIZE_EGG / 2;

			double X = Source.INIT_ROW + j * Source.SIZE_EGG + rowShift;
			double Y = i * Source.SIZE_EGG + Source.INIT_ABOVE;

			// On the first pass for a cell, the pieces are laid out around the cell's top-left
			// corner (X, Y) and rand is drawn from 2 to 7; nothing moves until the next pass.
			if (structPiece[i][j].time == 0) {
				structPiece[i][j].X1 = X - 7;
				structPiece[i][j].Y1 = Y;

				structPiece[i][j].X2 = X + 12;
				structPiece[i][j].Y2 = Y + 12;

				structPiece[i][j].X3 = X + 32;
				structPiece[i][j].Y3 = Y;

				structPiece[i][j].X4 = X + 12;
				structPiece[i][j].Y4 = Y + 12;

				structPiece[i][j].X5 = X + 32;
				structPiece[i][j].Y5 = Y + 12;

				structPiece[i][j].X6 = X + 12;
				structPiece[i][j].Y6 = Y + 25;

				structPiece[i][j].X7 = X - 7;
				structPiece[i][j].Y7 = Y + 12;

				structPiece[i][j].X8 = X + 12;
				structPiece[i][j].Y8 = Y + 25;

				structPiece[i][j].rand = 2 + random.nextInt(6);
				structPiece[i][j].time = 1;
			} else {

				// Day no roi ra ngoai sang phai va sang trai
				structPiece[i][j].Y5 += Source.FALL;
				// Every piece drifts sideways by sqrt(FALL / rand) per pass, so a smaller rand
				// scatters that cell's pieces wider.
				structPiece[i][j].X5 += Math.sqrt(Source.FALL / structPiece[i][j].rand);
				structPiece[i][j].Y6 += Source.FALL;
				structPiece[i][j].X6 += Math.sqrt(Source.FALL / structPiece[i][j].rand);
				structPiece[i][j].Y7 += Source.FALL;
				structPiece[i][j].X7 -= Math.sqrt(Source.FALL / structPiece[i][j].rand);
				structPiece[i][j].Y8 += Source.FALL;
				structPiece[i][j].X8 -= Math.sqrt(Source.FALL / structPiece[i][j].rand);
				
				// Pieces 1 to 4 rise only while state is 0 and Y1 is no more than one FALL above
				// the row top. After the step, state becomes 1 if Y1 is still no more than 30
				// above the row top.
				if (structPiece[i][j].Y1 >= i * Source.SIZE_EGG + Source.INIT_ABOVE
						- Source.FALL
						&& structPiece[i][j].state == 0) {
					structPiece[i][j].X1 -= Math.sqrt(Source.FALL	/ structPiece[i][j].rand);
					structPiece[i][j].Y1 -= Source.FALL;
					structPiece[i][j].X2 -= Math.sqrt(Source.FALL / structPiece[i][j].rand);
					structPiece[i][j].Y2 -= Source.FALL;
					structPiece[i][j].X3 += Math.sqrt(Source.FALL / structPiece[i][j].rand);
					structPiece[i][j].Y3 -= Source.FALL;
					structPiece[i][j].X4 += Math.sqrt(Source.FALL / structPiece[i][j].rand);
					structPiece[i][j].Y4 -= Source.FALL;

					if (structPiece[i][j].Y1 >= i * Source.SIZE_EGG + Source.INIT_ABOVE - 30)
						structPiece[i][j].state = 1;
				}

				// Once state is 1, pieces 1 to 4 fall, with 1 and 2 drifting left and 3 and 4
				// drifting right. In the pass that sets state 1 they also drop one FALL here,
				// which undoes that pass's rise.
				if (structPiece[i][j].state == 1) {

					// Manh 1..4 roi xuong lai
					structPiece[i][j].Y1 += Source.FALL;
					structPiece[i][j].X1 -= Math.sqrt(Source.FALL / structPiece[i][j].rand);
					
					structPiece[i][j].Y2 += Source.FALL;
					structPiece[i][j].X2 -= Math.sqrt(Source.FALL / structPiece[i][j].rand);
					
					structPiece[i][j].Y3 += Source.FALL;
					structPiece[i][j].X3 += Math.sqrt(Source.FALL / structPiece[i][j].rand);
					
					structPiece[i][j].Y4 += Source.FALL;
					structPiece[i][j].X4 += Math.sqrt(Source.FALL / structPiece[i][j].rand);

					// The cell ends only here, inside the state 1 branch, once all eight pieces
					// are at or below BOARD_HEIGHT + 10. Clearing time and fPiece readies the cell
					// for a new break.
					if (checkArray(structPiece[i][j].Y1,
								structPiece[i][j].Y2,
								structPiece[i][j].Y3,
								structPiece[i][j].Y4) 
							&& 
						checkArray(structPiece[i][j].Y5
								, structPiece[i][j].Y6, 
								structPiece[i][j].Y7,
								structPiece[i][j].Y8)) {
						structPiece[i][j].state = 0;
						structPiece[i][j].time = 0;
						fPiece[i][j] = 0;
					}
				}
			}
		}
	}

	// Kiem tra cac manh da roi khoi bang chua
	public boolean checkArray(double Y1, double Y2, double Y3, double Y4) {
		if (Y1 >= Source.BOARD_HEIGHT + 10 &&
			Y2 >= Source.BOARD_HEIGHT + 10 && 
			Y3 >= Source.BOARD_HEIGHT + 10 && 
			Y4 >= Source.BOARD_HEIGHT + 10)
			return true;
		return false;
	}

	// Ve 8 manh banh
	public void presentPiece(Graphics g, int i, int j) {
		if (fPiece[i][j] > 0) {
			// All eight pieces share SourceImage.piece and are drawn with their top-left corners
			// at the positions cut down to whole pixels.
			g.drawImage(SourceImage.piece, (int) structPiece[i][j].X1,
					(int) structPiece[i][j].Y1, g.TOP | g.LEFT);
			g.drawImage(SourceImage.piece, (int) structPiece[i][j].X2,
					(int) structPiece[i][j].Y2, g.TOP | g.LEFT);
			g.drawImage(SourceImage.piece, (int) structPiece[i][j].X3,
					(int) structPiece[i][j].Y3, g.TOP | g.LEFT);
			g.drawImage(SourceImage.piece, (int) structPiece[i][j].X4,
					(int) structPiece[i][j].Y4, g.TOP | g.LEFT);
			g.drawImage(SourceImage.piece, (int) structPiece[i][j].X5,
					(int) structPiece[i][j].Y5, g.TOP | g.LEFT);
			g.drawImage(SourceImage.piece, (int) structPiece[i][j].X6,
					(int) structPiece[i][j].Y6, g.TOP | g.LEFT);
			g.drawImage(SourceImage.piece, (int) structPiece[i][j].X7,
					(int) structPiece[i][j].Y7, g.TOP | g.LEFT);
			g.drawImage(SourceImage.piece, (int) structPiece[i][j].X8,
					(int) structPiece[i][j].Y8, g.TOP | g.LEFT);
		}
	}

	public void present(Graphics g) {
		for (int i = 0; i < Source.ROW_MAX; i++) {
			for (int j = 0; j < Source.COLUMN_MAX; j++) {
				if (fPiece[i][j] > 0) {
					// update runs before presentPiece, so a cell that update cleared in this pass
					// draws nothing.
					update(g, i, j);
					//Day la qua trinh ve banh
					presentPiece(g, i, j);
				}
			}
		}
	}
}
