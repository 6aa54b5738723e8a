/*
 * Holds the game's layout sizes, start positions, bounds, speeds and counts as public static
 * fields on one class, read by name from anywhere. Only WIDTH, HEIGHT and TYPE_LIVE are final.
 * Every other field is mutable global state, so an assignment anywhere changes the value for every
 * reader at once. No method here derives one value from another: related numbers are separate
 * literals that must be kept in step by hand.
 */
package com.rennovel.utils;

/**
 * 
 * this class contains values through out to code
 */

public class Source {
	public static int MAXN = 15, MAXM = 3;
	/**
	 * These match BOARD_WIDTH and BOARD_HEIGHT (240 by 320), but they are separate fields, so
	 * changing the mutable board pair leaves these final values as they are.
	 */
	public static final int WIDTH = 240, HEIGHT = 320;

	public static final int TYPE_LIVE = 2;
	// background
	public static int BOARD_WIDTH = 240;
	public static int BOARD_HEIGHT = 320;
	public static int LONG_BOW_WIDTH = 71;
	public static int LONG_BOW_HEIGHT = 69;

	// Row and column of board
	public static int INIT_ROW = 22;
	public static int ADD_INIT_COLUMN = 28;
	public static int INIT_ABOVE = 0;
	public static int ROW_MAX = 14;
	public static int COLUMN_MAX = 10;

	// Egg
	public static int NUMBER_TYPE_EGG = 7;
	/**
	 * SIZE_EGG (23), EGG_WIDTH and EGG_HEIGHT (25) and RADIUS_EGG (6.5) are independent literals,
	 * so editing one does not update the others.
	 */
	public static int SIZE_EGG = 23;

	// Nest
	public static int NEST_WIDTH = 59;
	public static int NEST_HEIGHT = 25;

	// Wall
	public static int LEFT_WALL_WIDTH = 107;
	public static int LEFT_WALL_HEIGHT = 320;
	public static int RIGHT_WALL_WIDTH = 28;
	public static int RIGHT_WALL_HEIGHT = 320;
	public static int ABOVE_WALL_WIDTH = 240;
	public static int ABOVE_WALL_HEIGHT = 59;
	public static int BOW_WIDTH = 62;
	public static int BOW_HEIGHT = 44;

	// angle of arrow
	public static double BETA = 4.395804505;
	/**
	 * BETA and GAMMA hold the same literal but are distinct fields, so reassigning one leaves the
	 * other unchanged.
	 */
	public static double GAMMA = 4.395804505;

	// bound of egg
	public static double CURRENTX_EGG_FIXED_MIN = 117.31410933238186;
	/**
	 * The bounds are symmetric around START_CURRENT_EGG_X: 117.314 + 136.686 = 254, half of which
	 * is 127, leaving about 9.686 on each side.
	 */
	public static double CURRENTX_EGG_FIXED_MAX = 136.68589066761814;
	public static double START_CURRENT_EGG_X = 127;
	public static double START_CURRENT_EGG_Y = 275;
	public static double START_NEXT_EGG_X = 52;
	public static double START_NEXT_EGG_Y = 283;

	// hand
	public static int HAND_WIDTH = 22;
	public static int HAND_HEIGHT = 31;
	public static int START_LONG_BOW_X = 105;
	public static int START_LONG_BOW_Y = 250;
	public static int START_BOW_X = 108;
	public static int START_BOW_Y = 258;
	/**
	 * HAND_X_MIN and HAND_X_MAX are symmetric around 128: 111.050 + 144.950 = 256, half of which
	 * is 128, leaving about 16.95 on each side; moving one without the other shifts that centre.
	 */
	public static double HAND_X_MAX = 144.9495151077981;
	public static double HAND_X_MIN = 111.0504848922019;
	public static double ADD_HAND = 25;
	public static int DOWN_HAND = 8;
	// nest
	public static int START_NEST_X = 35;
	public static int START_NEST_Y = 295;
	public static int MOUTH_NEST_WIDTH = 59;
	public static int MOUTH_NEST_HEIGHT = 28;
	public static int EGG_WIDTH = 25;
	public static int EGG_HEIGHT = 25;
	public static double WIDTH_ARROW = 23;
	public static double HEIGHT_ARROW = 75;
	public static double XMIN_CENTER = 0.03716664147490434;
	public static double XMAX_CENTER = 321.9504444780335;
	public static double RADIUS_EGG = 6.5;
	public static double SPEED = 30;
	public static double LENGTH_OUT = 5;
	public static double ALPHA = 5.625;
	public static double ARROW_WITH = 15;
	public static double ARROW_HEIGHT = 15;
	public static double ARROW_X = 132;
	public static double ARROW_Y = 260;
	public static double LINE_ARROW_HEIGHT = 150;
	public static double RDISTANCE = 1;
	public static double LINE_ARROW_START_X = 139;
	public static double LINE_ARROW_START_Y = 260;
	public static double LINE_ARROW_ONE_X_SEVENT = 268;
	/**
	 * WALL_X_MIN (23) and WALL_X_MAX (226) enclose a span of 203, so changing either bound widens
	 * or narrows that range.
	 */
	public static double WALL_X_MAX = 226;
	public static double WALL_X_MIN = 23;
	public static int SPEED_DOWN_ONE = 20;
	// scramble
	public static int SCRAMBL_EGG_WIDTH = 17;
	public static int SCRAMBL_EGG_HEIGHT = 27;

	public static int BROKEN_WIDTH = 15;
	public static int BROKEN_HEIGHT = 15;
	public static double SPEED_BROKEN_4 = 5;
	public static int PIECE_WIDTH = 7;
	public static int PIECE_HEIGHT = 7;
	public static int STAR_WIDTH = 12;
	public static int STAR_HEIGHT = 11;
	// number of sheet star
	public static int NUMBER_STAR = 10;
	public static int CLOCK_WIDTH = 25;
	public static int CLOCK_HEIGHT = 25;
	// delay clock
	public static int DELAY_CLOCK = 15;
	public static int FIRE_WORK_WIDTH = 23;
	public static int FIRE_WORK_HEIGHT = 24;
	public static int FIRE_CRACKER_WIDTH = 60;
	public static int FIRE_CRACKER_HEIGHT = 60;
	public static int BOOM_SHEET_WIDTH = 60;
	public static int BOOM_SHEET_HEIGHT = 84;
	public static int LIMIT_HEIGHT_ON = 85;
	public static int LIMIT_HEIGHT_DOWN = 170;
	// time when egg auto appear
	public static int TIME_EGG_AUTOMATIC = 50;
	// mother bird
	public static int MOTHER_BIRD_WIDTH = 52;
	public static int MOTHER_BIRD_HEIGHT = 37;
	public static double SPEED_MOTHER_BIRD = 8;
	public static int BOM_WIDTH = 30;
	public static int BOM_HEIGHT = 44;
	public static int ITEM_MULTI_WIDTH = 25;
	public static int ITEM_MULTI_HEIGHT = 25;
	public static int FOOT_WIDTH = 194;
	public static int FOOT_HEIGHT = 320;
	public static int CEILING_WIDTH = 49;
	public static int CEILING_HEIGHT = 23;

	/**
	 * Added to LEFT_WALL_WIDTH (107), this start of -75 gives 32, so a change to either value
	 * moves that sum.
	 */
	public static int START_WALL_LEFT_X = -75;
	public static int START_WALL_LEFT_Y = 0;
	public static int START_WALL_RIGHT_X = 220;
	public static int START_WALL_RIGHT_Y = 0;

	public static int ROPE_X = 0;
	public static int ROPE_Y = 257;
	/**
	 * The expressions 0 - 3 here and 0 - 4 in FOOT_Y evaluate to -3 and -4; the subtraction form
	 * has no effect beyond the negative value.
	 */
	public static int COLUMN_X = 0 - 3;
	public static int COLUMN_Y = 107;
	public static int FOOT_X = 0;
	public static int FOOT_Y = 0 - 4;
	public static int FALL = 30;

}
