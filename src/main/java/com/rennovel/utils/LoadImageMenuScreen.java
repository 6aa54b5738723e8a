/*
 * Loads the six menu images into SourceImage when constructed, and clears them in
 * disposeMenuScreen. disposeGameScreen clears the game screen's image fields. MenuScreen calls the
 * constructor and disposeGameScreen when it is created, and disposeMenuScreen in its dispose.
 */
package com.rennovel.utils;

import javax.microedition.lcdui.Image;

public class LoadImageMenuScreen {
	public LoadImageMenuScreen() {
		// loadImageMenu reads /images/menu/<name>.png; on failure it prints an error line and
		// leaves the field null.
		SourceImage.backgroundFirst = loadImageMenu("backgroundFirst");
		SourceImage.backgroundSecond = loadImageMenu("backgroundSecond");
		SourceImage.chooseKind = loadImageMenu("chooseKind");
		SourceImage.level = loadImageMenu("level");
		SourceImage.moreGames = loadImageMenu("moreGames");
		SourceImage.play = loadImageMenu("play");
	}

	public void disposeMenuScreen() {
		SourceImage.backgroundFirst = null;
		SourceImage.backgroundSecond = null;
		SourceImage.chooseKind = null;
		SourceImage.level = null;
		SourceImage.moreGames = null;
		SourceImage.play = null;
	}

	public void disposeGameScreen() {
		// Clears the same fields as LoadImageGameScreen.dispose, so either can drop the game
		// images.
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

	/**
	 * The constructor does not call it; it reads /images/<name>.jpg and returns null on any
	 * failure.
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
