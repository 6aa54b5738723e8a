/*
 * Starts a game at kind 1, difficulty 1 and checks that the left soft key and keys 1 and 0 pause
 * and resume, that the right soft key returns to the menu and that 3 quits. A pause is detected
 * both by GameScreen.isRunningGame staying unchanged and by the pixels of the label area, so the
 * game loop must keep drawing.
 */
package com.rennovel.screen;

import static com.rennovel.Phone.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;

import com.rennovel.game.MyMidlet;

public class PlayKeysTest {

	private static void assertPaused(boolean paused) throws Exception {
		frames(2);
		int frame = GameScreen.isRunningGame;
		frames(4);
		// Running means isRunningGame changes across four frames; an unchanged value is read as
		// paused.
		assertEquals(paused ? "paused" : "running", paused, GameScreen.isRunningGame == frame);
	}

	/**
	 * What the display shows at its bottom left, where the Pause / Resum label is drawn.
	 */
	private static String shownLabel() {
		int[] shown = new int[60 * 20];
		// Copies a 60 by 20 block starting at x 0, y 295 with scan width 60; its text form lets
		// two captures be compared with assertEquals.
		DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage().getRGB(shown, 0, 60, 0, 295, 60, 20);
		return Arrays.toString(shown);
	}

	@Test
	public void softKeyAndNumberKeysPauseResumeBackAndQuit() throws Exception {
		MyMidlet midlet = start();
		GameScreen game = play(1, 1);
		waitReady();
		String pauseShown = shownLabel();
		press(SOFT_LEFT);
		assertEquals("Resum", game.listMenu.stringPause);
		assertPaused(true);
		assertNotEquals("the paused display shows Resum", pauseShown, shownLabel());
		press(SOFT_LEFT);
		assertEquals("Pause", game.listMenu.stringPause);
		assertPaused(false);
		assertEquals(pauseShown, shownLabel());

		press(Canvas.KEY_NUM1);
		assertPaused(true);
		assertNotEquals("the same after 1", pauseShown, shownLabel());
		press(Canvas.KEY_NUM0);
		assertPaused(false);

		press(Canvas.KEY_NUM1);
		press(SOFT_RIGHT);
		assertTrue("Back leaves to the menu, paused or not", screen() instanceof MenuScreen);

		play(1, 1);
		assertPaused(false);
		press(Canvas.KEY_NUM3);
		assertTrue("3 quits", waitUntil(() -> MIDletBridge.getCurrentMIDlet() != midlet));
	}
}
