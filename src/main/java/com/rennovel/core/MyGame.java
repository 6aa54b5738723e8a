package com.rennovel.core;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Full-screen game canvas that runs the current Screen: each frame update(), present(g), flush,
 * then sleep getDelay() ms. Frames, key and pointer events and screen switches all hold this
 * object's lock, so a switch never lands while a screen is updating or drawing.
 */
public abstract class MyGame extends GameCanvas implements Runnable {

	public static final int	SOFT_KEY_LEFT	= -6;
	public static final int	SOFT_KEY_RIGHT	= -7;
	public static final int	DELAY			= 50;

	private Screen			screen;
	private Graphics		graphics;
	private Thread			thread;
	private boolean			running;

	public MyGame() {
		// false leaves key events on, so keyPressed, keyReleased and keyRepeated reach the screen;
		// true would hold back the game keys.
		super(false);
		setFullScreenMode(true);
		// One buffer Graphics is kept for the canvas's life; flushGraphics copies it to the
		// display.
		graphics = getGraphics();
	}

	/**
	 * Does not start the loop. start() must follow, because run() calls the screen without a null
	 * check.
	 */
	public void setStartScreen(Screen screen) {
		this.screen = screen;
	}

	/**
	 * The old screen is disposed before the new one becomes current, and the loop runs the new
	 * one even if the old was paused.
	 */
	public synchronized void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.dispose();
		this.screen = screen;
		start();
	}

	/**
	 * Starts the loop, or lets a paused one go on; never a second loop.
	 */
	public synchronized void start() {
		running = true;
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	/**
	 * Stops the loop after this frame; the buffer is flushed first, so what the screen drew last
	 * stays on the display while paused.
	 */
	public synchronized void pause() {
		running = false;
		flushGraphics();
	}

	public void run() {
		while (true) {
			synchronized (this) {
				if (!running) {
					// Cleared under the lock, so a start() after this point launches a fresh loop.
					// A start() before it just keeps this loop going.
					thread = null;
					return;
				}
				screen.update();
				screen.present(graphics);
			}
			// Runs outside the lock, so key events and screen switches can run during the flush
			// and the sleep.
			flushGraphics();
			try {
				// The frame time is this sleep plus the update and draw time. For example, 50 ms
				// of sleep and 10 ms of work give 60 ms frames.
				Thread.sleep(getDelay());
			} catch (InterruptedException e) {
			}
		}
	}

	public int getScreenWidth() {
		return getWidth();
	}

	public int getScreenHeight() {
		return getHeight();
	}

	public int getDelay() {
		return DELAY;
	}

	protected synchronized void keyPressed(int keyCode) {
		// Soft keys and digits are tested by raw code before game actions. A digit that is also
		// mapped to a game action therefore only reaches numberKeyPressed.
		if (keyCode == SOFT_KEY_LEFT)
			screen.softKeyLeftPressed();
		else if (keyCode == SOFT_KEY_RIGHT)
			screen.softKeyRightPressed();
		else if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
			screen.numberKeyPressed(keyCode);
		else {
			switch (getGameAction(keyCode)) {
			case UP:
				screen.upKeyPressed();
				break;
			case DOWN:
				screen.downKeyPressed();
				break;
			case LEFT:
				screen.leftKeyPressed();
				break;
			case RIGHT:
				screen.rightKeyPressed();
				break;
			case FIRE:
				screen.fireKeyPressed();
				break;
			}
		}
	}

	protected synchronized void keyReleased(int keyCode) {
		// Only the four directions report a release. FIRE, soft keys and digits do not.
		switch (getGameAction(keyCode)) {
		case UP:
			screen.upKeyRealeased();
			break;
		case DOWN:
			screen.downKeyRealeased();
			break;
		case LEFT:
			screen.leftKeyRealeased();
			break;
		case RIGHT:
			screen.rightKeyRealeased();
			break;
		}
	}

	protected synchronized void keyRepeated(int keyCode) {
		// Only the four directions report a repeat.
		switch (getGameAction(keyCode)) {
		case UP:
			screen.upKeytRepeated();
			break;
		case DOWN:
			screen.downKeyRepeated();
			break;
		case LEFT:
			screen.leftKeyRepeated();
			break;
		case RIGHT:
			screen.rightKeyRepeated();
			break;
		}
	}

	protected synchronized void pointerPressed(int x, int y) {
		screen.pointerPressed(x, y);
	}

	protected synchronized void pointerReleased(int x, int y) {
		screen.pointerReleased(x, y);
	}

	protected synchronized void pointerDragged(int x, int y) {
		screen.pointerDragged(x, y);
	}

}
