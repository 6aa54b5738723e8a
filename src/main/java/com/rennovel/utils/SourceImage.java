/*
 * Holds the game's shared images as mutable static fields, one global slot per graphic; each
 * starts as null by Java default until some code assigns it.
 */
package com.rennovel.utils;

import javax.microedition.lcdui.Image;

public class SourceImage {
	public static Image bolt, tableNotify, clock, clockBig, cleared, imageBackground, ropeBackground, motherBird, dButton, level, gameOver, bom, backgroundFirst, moreGames, play, itemMulti, backgroundSecond, chooseKind, leftGame, rightGame, scramblEggs, nest, leftWall, rightWall, wallAbove, bow, hand, mouthLongBow, longBow, color, eggs, arrow, arrow2, rope, tankSweat, boomSheet, stars, next, foot, column, piece, fireCrackers, brokenEggs, fireWork, flash, dynomite, wood, ceiling, eggSheet;
	public static Image mouthNest;

}
