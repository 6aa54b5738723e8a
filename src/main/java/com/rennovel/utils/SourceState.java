package com.rennovel.utils;

public class SourceState {
	// state of draw scrambl on or off
	public static boolean STATE_SCRAMBL_ON = true;
	public static boolean STATE_SCRAMBL_OFF = false;
	public static boolean STATE_STAR_ON = true;
	public static boolean STATE_STAR_OFF = false;
	// state of egg after remove from ball deck
	// if state=true, egg will fall continous
	public static boolean STATE_EGG_FALL = true;
	public static boolean STATE_EGG_BROKEN = true;
	public static boolean STATE_EGG_DOWN = true;
}
