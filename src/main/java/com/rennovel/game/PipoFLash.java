package com.rennovel.game;

/**
 * Built by the midlet when it starts; the game draws straight to MainGame, so it holds nothing.
 */
public class PipoFLash {

	/**
	 * The midlet argument is not kept.
	 */
	public PipoFLash(MyMidlet midlet) {
	}
}
