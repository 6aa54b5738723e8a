package com.rennovel.utils;

/**
 * Endless limits for each difficulty, kept as mutable statics.
 */
public class SourceLevel {

	// easy mode
	public static int ENDLESS_EASY = 28;

	// nomal mode
	public static int ENDLESS_NOMAL = 29;

	// hard mode
	public static int ENDLESS_HARD = 30;
}
