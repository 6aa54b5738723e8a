package com.rennovel.ItemEgg;

/**
 * Two ints: a row and a column, or an egg type and a sprite slot.
 */
public class Pair {

	public int first;
	public int second;

	/**
	 * Both fields start at 0 until set.
	 */
	public Pair() {
	}

	public Pair(int first, int second) {
		this.first = first;
		this.second = second;
	}
}
