/*
 * Groups the egg items, creates them together, and passes level resets, drawing and key input on
 * to them. ItemEgg gets the most calls: it draws the list, current, next and new next eggs and
 * takes the key state. The object works from construction until dispose, which nulls the items.
 */
package com.rennovel.ListItem;

import com.rennovel.ItemEgg.ItemBrokenEgg;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemEgg.ItemEggFall;
import com.rennovel.ItemEgg.ItemPiece;
import com.rennovel.ItemEgg.ItemScramblEgg;
import com.rennovel.ItemEgg.ItemStar;
import com.rennovel.ItemFireWork.ItemFireWork;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class ListEgg {

	private Random random;

	private Bow bow;

	private ItemScramblEgg itemScramblEgg;

	private ItemEgg itemEgg;

	private ItemStar itemStar;

	private ItemEggFall itemEggFall;

	private ItemPiece itemPiece;

	private ItemBrokenEgg itemBrokenEgg;
	
	private ItemFireWork itemFireWork;

	public ListEgg() {
		init();
	}

	public void init() {
		initObject();
	}

	/**
	 * Creates the items that the other methods call. The constructor reaches this through init, so
	 * these five are non-null until dispose.
	 */
	public void initObject() {
		random = new Random();
		itemEgg = new ItemEgg();
		itemScramblEgg = new ItemScramblEgg();
		itemEggFall = new ItemEggFall();
		itemPiece = new ItemPiece();
		itemBrokenEgg = new ItemBrokenEgg();
	}

	/**
	 * Disposes each item and then drops the reference. After this, updateLevel, the present
	 * methods and update throw NullPointerException.
	 */
	public void dispose() {
		itemEgg.dispose();
		itemScramblEgg.dispose();
		itemEggFall.dispose();
		itemPiece.dispose();
		itemBrokenEgg.dispose();

		itemEgg = null;
		itemScramblEgg = null;
		itemEggFall = null;
		itemPiece = null;
		itemBrokenEgg = null;
	}

	public void updateLevel() {

		itemEgg.initLevel();
		itemEggFall.initLevel();
		itemPiece.initLevel();
		itemBrokenEgg.initLevel();
	}

	/**
	 * Draw order sets the layering: falling eggs go first and the scrambled egg last, so later
	 * items are painted over earlier ones.
	 */
	public void initListEgg(Graphics g) {

		itemEggFall.present(g);
		itemEgg.presentListEgg(g);
		itemBrokenEgg.present(g);
		itemPiece.present(g);
		itemScramblEgg.present(g);
	}

	public void initCurrentEgg(Graphics g) {
		itemEgg.presentCurrentEgg(g);
	}

	public void initNextEgg(Graphics g) {
		itemEgg.presentNextEgg(g);
	}

	public void initNewNextEgg(Graphics g) {
		itemEgg.presentNewNextEgg(g);
	}

	public void update(int keyState) {
		itemEgg.update(keyState);
	}

}
