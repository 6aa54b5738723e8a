/*
 * Draws the nest and, through a separate call, its mouth image at fixed Source positions, with no
 * state. The mouth sits 2 pixels right of and 5 pixels above the nest's origin.
 */
package com.rennovel.ListItem;

import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;

public class Nest {
	
	public Nest() {
		init();
	}

	public void init() {
	}

	public void presentNest(Graphics g) {
		g.drawImage(SourceImage.nest, Source.START_NEST_X, Source.START_NEST_Y
				, g.TOP | g.LEFT);
	}

	public void presentMouthNest(Graphics g) {
		g.drawImage(SourceImage.mouthNest, Source.START_NEST_X + 2, Source.START_NEST_Y - 5
				, g.TOP | g.LEFT);
	}
}
