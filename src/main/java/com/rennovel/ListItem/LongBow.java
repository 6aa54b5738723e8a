/*
 * Draws the long bow and then its mouth image, which is layered over it. Both share
 * START_LONG_BOW_X, but the mouth takes its Y from START_BOW_Y. It holds no state.
 */
package com.rennovel.ListItem;

import com.rennovel.utils.Source;
import com.rennovel.utils.SourceImage;

import javax.microedition.lcdui.Graphics;

public class LongBow {

	public LongBow() {
		init();
	}

	public void init() {
	}

	public void presentLongBow(Graphics g) {
		g.drawImage(SourceImage.longBow, Source.START_LONG_BOW_X,
				Source.START_LONG_BOW_Y, g.TOP | g.LEFT);
		g.drawImage(SourceImage.mouthLongBow, Source.START_LONG_BOW_X,
				Source.START_BOW_Y, g.TOP | g.LEFT);
	}
}
