/*
 * Abstract MIDP canvas that each game screen extends. The constructor reads the size and frame
 * delay from the owning game and sorts the display into one of three layout types. Subclasses
 * implement the lifecycle hooks (init, update, present, pause, resume, dispose) and the key,
 * pointer and SMS callbacks. setState keeps the previous state in beforeState. setView tears down
 * the current view before installing the next one, and showView or dismissView need a view already
 * set.
 */
package com.rennovel.core;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class Screen extends Canvas {

	public static final int				TYPE_SCREEN240x320	= 0;
	public static final int				TYPE_SCREEN320x240	= 1;
	public static final int				TYPE_SCREEN360x360	= 2;

	public MyGame						game;
	public View							view;

	/**
	 * width and height are fixed when the screen is constructed, so a later change in canvas size
	 * is not picked up.
	 */
	public int							width, height, state, type, kindSwitchScreen, beforeState;
	public int							delay;
	public String						strBuffer			= "";

	public Screen(MyGame game) {
		this.game = game;
		this.width = this.game.getScreenWidth();
		this.height = this.game.getScreenHeight();
		this.delay = game.getDelay();
		// Branch order matters: the largest size is tested first, since a 360x360 screen also
		// passes the 240x320 test; anything else falls back to 240x320.
		if (width > 320 && height > 320)
			type = TYPE_SCREEN360x360;
		else if (width > 220 && height > 300)
			type = TYPE_SCREEN240x320;
		else if (width > 300 && height > 220)
			type = TYPE_SCREEN320x240;
		else type = TYPE_SCREEN240x320;
	}

	/**
	 * Overrides Canvas.getWidth to return the cached value rather than asking the device.
	 */
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Only one level of history is kept: after setState(3) then setState(5), beforeState is 3 and
	 * any earlier state is lost.
	 */
	public void setState(int state) {
		this.beforeState = this.state;
		this.state = state;

	}

	public abstract void init();

	public abstract void update();

	public abstract void present(Graphics g);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void upKeyPressed();

	public abstract void downKeyPressed();

	public abstract void rightKeyPressed();

	public abstract void leftKeyPressed();

	public abstract void fireKeyPressed();

	public abstract void softKeyLeftPressed();

	public abstract void softKeyRightPressed();

	public abstract void numberKeyPressed(int number);

	public abstract void upKeyRealeased();

	public abstract void downKeyRealeased();

	public abstract void rightKeyRealeased();

	public abstract void leftKeyRealeased();

	public abstract void upKeytRepeated();

	public abstract void downKeyRepeated();

	public abstract void rightKeyRepeated();

	public abstract void leftKeyRepeated();

	public abstract void pointerPressed(int x, int y);

	public abstract void pointerReleased(int x, int y);

	public abstract void pointerDragged(int x, int y);

	/**
	 * Bounds are strict on every side. With xI=10 and wI=20, only x from 11 to 28 passes, so the
	 * edges and the last pixel column fail.
	 */
	public boolean inBounds(int x, int y, int xI, int yI, int wI, int hI) {
		if (x > xI && x < (xI + wI - 1) && y > yI && y < (yI + hI - 1))
			return true;
		else return false;
	}

	public abstract void handleSms(boolean b);

	// kind switch screen
	public abstract void switchScreen();

	// Views
	public void setView(View view) {
		// The old view is paused before it is disposed, so its pause handling runs on a live view.
		if (this.view != null) {
			this.view.pause();
			this.view.dispose();
		}
		// The field is cleared before System.gc so the old view has no reference from here while
		// collection runs.
		this.view = null;
		System.gc();
		this.view = view;

	}

	public void showView() {
		// this.view must already be set through setView, or this call throws a
		// NullPointerException.
		this.view.show(true);
	}

	public void dismissView() {
		this.view.show(false);
	}

}
