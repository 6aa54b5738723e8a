package com.rennovel.screen;

import static com.rennovel.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.rennovel.game.MyMidlet;

public class PlayKeysTest {

	private static void assertPaused(boolean paused) throws Exception {
		frames(2);
		int frame = GameScreen.isRunningGame;
		frames(4);
		assertEquals(paused ? "paused" : "running", paused, GameScreen.isRunningGame == frame);
	}

	@Test
	public void softKeyAndNumberKeysPauseResumeBackAndQuit() throws Exception {
		MyMidlet midlet = start();
		GameScreen game = play(1, 1);
		waitReady();
		press(SOFT_LEFT);
		assertEquals("Resum", game.listMenu.stringPause);
		assertPaused(true);
		press(SOFT_LEFT);
		assertEquals("Pause", game.listMenu.stringPause);
		assertPaused(false);

		press(Canvas.KEY_NUM1);
		assertPaused(true);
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
