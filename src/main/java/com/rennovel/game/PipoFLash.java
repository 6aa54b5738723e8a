package com.rennovel.game;

/**
 * Built by the midlet when it starts; the game draws straight to MainGame, so it holds only its
 * midlet.
 */
public class PipoFLash {

	public MyMidlet myMidlet;

	public PipoFLash(MyMidlet midlet) {
		this.myMidlet = midlet;
	}
}
