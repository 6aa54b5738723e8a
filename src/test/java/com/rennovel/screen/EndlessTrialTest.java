/*
 * Plays Endless until the trial count passes 2, then checks the menu's activation dialog. It
 * covers the terms scroll, cancel, and sending with no payment, which keeps Endless locked, and
 * shows that a successful SMS reply unlocks and saves it.
 */
package com.rennovel.screen;

import static com.rennovel.Phone.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.game.MyMidlet;
import com.rennovel.game.UserInfoRMS;

public class EndlessTrialTest {

	/**
	 * Reads the count from the game's own "Dynomite" store, under the game's lock so the read does
	 * not overlap a game write.
	 */
	private static int saved(MyMidlet midlet) {
		synchronized (midlet.game) {
			UserInfoRMS record = new UserInfoRMS("Dynomite");
			record.loadInfo();
			return record.liveEndless;
		}
	}

	@Test
	public void gameOversAndBacksCountTrialsThenEndlessAsksForActivationAndStaysLockedUnpaid() throws Exception {
		MyMidlet midlet = start();
		// Each pass adds two trials. Starting from 0 the loop runs twice and ends at 4; the start
		// can be higher because the midlet is shared with other tests.
		while (midlet.game.userInfo.liveEndless <= 2) {
			int trials = midlet.game.userInfo.liveEndless;
			play(2, 1);
			waitReady();
			synchronized (midlet.game) {
				// A column of eggs down to row 11 forces a game over.
				for (int i = 0; i <= 11; i++)
					ItemEgg.tab[i][4] = 1;
			}
			assertTrue("a game over counts a trial", waitUntil(() -> midlet.game.userInfo.liveEndless == trials + 1));
			assertTrue(GameScreen.gameOver.stateGameOver);
			assertEquals("saved", trials + 1, saved(midlet));
			// Back from the game-over screen counts as a second trial.
			press(SOFT_RIGHT);
			assertEquals("Back counts one too", trials + 2, saved(midlet));
		}

		// With the trials used up, Fire on Endless stays on the menu and asks for activation.
		press(FIRE);
		assertEquals(0, MenuScreen.chooseLevel);
		MenuScreen menu = (MenuScreen) screen();
		Field dialog = MenuScreen.class.getDeclaredField("isShowDialogActiveEndless");
		dialog.setAccessible(true);
		assertTrue("activation asked", dialog.getBoolean(menu));

		// In the dialog, Up moves to the option that Fire then takes. Here that opens the terms,
		// later it cancels, and on the second opening it sends.
		press(UP);
		Field policy = MenuScreen.class.getDeclaredField("isShowDialogPolicy");
		policy.setAccessible(true);
		press(FIRE);
		assertTrue("terms", policy.getBoolean(menu));
		int top = menu.yDia;
		press(DOWN);
		// Each Down scrolls the terms text up by 10 pixels.
		assertEquals("scrolls", top - 10, menu.yDia);
		press(FIRE);
		assertFalse(policy.getBoolean(menu));
		press(UP);
		press(FIRE);
		assertFalse("cancelled", dialog.getBoolean(menu));

		press(FIRE);
		press(UP);
		press(FIRE);
		assertFalse("sent", dialog.getBoolean(menu));
		frames(10);
		// Ten frames after sending, nothing is activated without a paid reply.
		assertEquals("unpaid", 0, midlet.game.userInfo.isGameActive);
		press(FIRE);
		assertTrue("still locked", dialog.getBoolean(menu));
		assertEquals(0, MenuScreen.chooseLevel);
		press(DOWN);
		press(FIRE);

		synchronized (midlet.game) {
			// This stands for a successful SMS reply. It is given under the lock the game's own
			// events hold.
			menu.handleSms(true);
		}
		UserInfoRMS record = new UserInfoRMS("Dynomite");
		record.loadInfo();
		assertEquals("saved as active", 1, record.isGameActive);
		press(FIRE);
		assertEquals("Endless opens", 1, MenuScreen.chooseLevel);
	}
}
