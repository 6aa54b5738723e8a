package com.rennovel.utils;

import javax.microedition.media.Player;

/**
 * 
 * this class is variable sound to program
 */
public class SourceSound {
	/**
	 * One shared background player; starting a new one without closing this one leaves the old one
	 * holding its resources.
	 */
	public static Player soundGame;// play sound background
}
