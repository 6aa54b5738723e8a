/*
 * Loads the game screen's images from the jar into SourceImage's shared static fields, and clears
 * them again. Constructing an instance does the loading, so each new instance reads every file
 * again. dispose nulls those fields, plus several that this constructor never assigns. The loaders
 * return null instead of throwing, so a missing file leaves its field null.
 */
package com.rennovel.utils;

import javax.microedition.lcdui.Image;

public class LoadImageGameScreen {
	public LoadImageGameScreen() {
		// Names are file names without folder or extension; loadImage adds "/images/" and ".png",
		// so "bom" reads /images/bom.png.
		SourceImage.bom = loadImage("bom");
		SourceImage.bow = loadImage("bow");
		SourceImage.brokenEggs = loadImage("brokenEggs");
		SourceImage.color = loadImage("color");
		SourceImage.column = loadImage("column");
		SourceImage.eggs = loadImage("eggs");
		SourceImage.fireWork = loadImage("fireWork");
		SourceImage.flash = loadImage("flash");
		SourceImage.hand = loadImage("hand");
		SourceImage.itemMulti = loadImage("itemMulti");
		SourceImage.longBow = loadImage("longBow");
		SourceImage.nest = loadImage("nest");
		SourceImage.piece = loadImage("piece");
		SourceImage.scramblEggs = loadImage("scramblEggs");

		SourceImage.mouthLongBow = loadImage("mouthLongBow");
		SourceImage.mouthNest = loadImage("mouthNest");

		SourceImage.arrow = loadImage("arrow1");

		// The background is the only JPEG here, read through loadImageJPG.
		SourceImage.imageBackground = loadImageJPG("background");

		SourceImage.ropeBackground = loadImage("ropeBackground");
		SourceImage.clock = loadImage("clock");
		SourceImage.motherBird = loadImage("motherBird");

		SourceImage.stars = loadImage("stars");
		SourceImage.boomSheet = loadImage("boomSheet");

		SourceImage.clockBig = loadImage("clockBig");
		SourceImage.tankSweat = loadImage("TankSweat");
		SourceImage.bolt = loadImage("bolt");
		SourceImage.foot = loadImage("foot");
		SourceImage.gameOver = loadImage("GameOver");
		SourceImage.leftGame = loadImage("leftGame");
		SourceImage.rightGame = loadImage("rightGame");
		SourceImage.ceiling = loadImage("ceiling");
		SourceImage.cleared = loadImage("cleared");
		SourceImage.dButton = loadImage("dButton");
	}

	public void dispose() {
		// Nulling the static references lets the images be garbage collected once nothing else
		// holds them.
		SourceImage.arrow2 = null;
		SourceImage.bom = null;
		SourceImage.bow = null;
		SourceImage.brokenEggs = null;
		SourceImage.color = null;
		SourceImage.column = null;
		SourceImage.eggs = null;
		SourceImage.fireCrackers = null;
		SourceImage.fireWork = null;
		SourceImage.flash = null;
		SourceImage.hand = null;
		SourceImage.itemMulti = null;
		SourceImage.leftWall = null;
		SourceImage.longBow = null;
		SourceImage.nest = null;
		SourceImage.next = null;
		SourceImage.piece = null;
		SourceImage.rightWall = null;
		SourceImage.rope = null;
		SourceImage.scramblEggs = null;
		SourceImage.tableNotify = null;
		SourceImage.wallAbove = null;
		SourceImage.wood = null;

		SourceImage.mouthLongBow = null;
		SourceImage.mouthNest = null;

		SourceImage.arrow = null;
		SourceImage.imageBackground = null;

		SourceImage.ropeBackground = null;
		SourceImage.clock = null;

		SourceImage.motherBird = null;

		SourceImage.stars = null;
		SourceImage.boomSheet = null;
		SourceImage.clockBig = null;
		SourceImage.tankSweat = null;
		SourceImage.bolt = null;
		SourceImage.foot = null;
		SourceImage.gameOver = null;
		SourceImage.dynomite = null;
		
		SourceImage.leftGame = null;
		SourceImage.rightGame = null;
		SourceImage.ceiling = null;
		SourceImage.cleared = null;
		SourceImage.dButton = null;
	}

	public Image loadImage(String path) {
		Image image = null;
		// Any exception, including a missing resource, is caught and printed, and null is
		// returned. Graphics.drawImage throws NullPointerException if such a null image is drawn
		// later.
		try {
			image = Image.createImage("/images/" + path + ".png");
		} catch (Exception e) {
			System.out.println("Load Image " + path + " Error");
		}
		return image;
	}

	/**
	 * Works like loadImage but for .jpg files under /images/.
	 */
	public Image loadImageJPG(String path) {
		Image image = null;
		try {
			image = Image.createImage("/images/" + path + ".jpg");
		} catch (Exception e) {
			System.out.println("Load Image " + path + " Error");
		}
		return image;
	}

	public Image loadImageMenu(String path) {
		Image image = null;
		try {
			image = Image.createImage("/images/menu/" + path + ".png");
		} catch (Exception e) {
			System.out.println("Load Image " + path + " Menu Error");
		}
		return image;
	}

}
