package com.rennovel.utils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Dialog text in the current font: lines break at "\n" and wrap at spaces to the width, and
 * lineSpace pixels go between lines.
 */
public class PiPoDesigner {

	// width of the dialog box the centred texts stand in
	public static final int	DIALOG_WIDTH	= 205;

	public static void drawCenterString(Graphics g, String text, int lineSpace, int color, int centerX, int y) {
		drawLines(g, splitLines(g.getFont(), text, DIALOG_WIDTH), lineSpace, color, centerX, y,
				Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * Draws from (x, y) down; the caller clips to width by height and scrolls y.
	 */
	public static void drawString(Graphics g, String text, int lineSpace, int color, int x, int y, int width, int height) {
		drawLines(g, splitLines(g.getFont(), text, width), lineSpace, color, x, y, Graphics.TOP | Graphics.LEFT);
	}

	private static void drawLines(Graphics g, Vector lines, int lineSpace, int color, int x, int y, int anchor) {
		// Bits above 0xFFFFFF are masked off because setColor takes 0xRRGGBB.
		g.setColor(color & 0xFFFFFF);
		for (int i = 0; i < lines.size(); i++)
			g.drawString((String) lines.elementAt(i), x, y + i * (g.getFont().getHeight() + lineSpace), anchor);
	}

	public static Vector splitLines(Font font, String text, int width) {
		Vector lines = new Vector();
		int start = 0;
		// Uses <= so the segment after the last \n is read too. Empty segments add no lines, so
		// blank lines are dropped.
		while (start <= text.length()) {
			int end = text.indexOf('\n', start);
			if (end < 0)
				end = text.length();
			wrapLine(font, text.substring(start, end).trim(), width, lines);
			start = end + 1;
		}
		return lines;
	}

	private static void wrapLine(Font font, String line, int width, Vector lines) {
		while (font.stringWidth(line) > width) {
			// Shortens the prefix one char at a time while it is wider than width, but never below
			// one char.
			int cut = line.length() - 1;
			while (cut > 1 && font.substringWidth(line, 0, cut) > width)
				cut--;
			// Breaks at the last space inside the fitting prefix. With none, or only one at index
			// 0, the word is cut mid-way.
			int space = line.lastIndexOf(' ', cut);
			if (space > 0)
				cut = space;
			lines.addElement(line.substring(0, cut).trim());
			// trim drops the space the break was made at.
			line = line.substring(cut).trim();
		}
		if (line.length() > 0)
			lines.addElement(line);
	}
}
