/*
 * Drives the menu with simulated key presses from the title through the kind and difficulty lists
 * and back out, checking the static fields MenuScreen.chooseKind and chooseLevel after each step,
 * so each assert depends on the exact key order before it.
 */
package com.rennovel.screen;

import static com.rennovel.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.rennovel.game.MyMidlet;

public class MenuScreenTest {

	@Test
	public void menuWalksFromTitleToDifficultyAndBackThenExits() throws Exception {
		MyMidlet midlet = start();
		assertNotNull("record store loaded before the menu", midlet.game.userInfo);
		assertSame(midlet.userInfoRMS, midlet.game.userInfo);
		assertEquals(0, MenuScreen.chooseKind);

		press(FIRE);
		assertEquals("kind menu, Level highlighted", 1, MenuScreen.chooseKind);
		press(DOWN);
		assertEquals(2, MenuScreen.chooseKind);
		press(DOWN);
		assertEquals("wraps to Level", 1, MenuScreen.chooseKind);
		press(UP);
		assertEquals(2, MenuScreen.chooseKind);
		// UP from 2 leaves Level (1) highlighted, so the next FIRE opens the difficulty list for
		// kind 1.
		press(UP);

		press(FIRE);
		assertEquals("difficulty menu", 1, MenuScreen.chooseLevel);
		press(DOWN);
		press(DOWN);
		assertEquals(3, MenuScreen.chooseLevel);
		press(DOWN);
		assertEquals(1, MenuScreen.chooseLevel);
		press(UP);
		assertEquals(3, MenuScreen.chooseLevel);
		assertEquals("the kind stays while a difficulty is chosen", 1, MenuScreen.chooseKind);

		press(SOFT_RIGHT);
		assertEquals("Back returns to the kind menu", 0, MenuScreen.chooseLevel);
		press(DOWN);
		assertEquals(2, MenuScreen.chooseKind);

		press(SOFT_LEFT);
		// Exit is judged by the emulator's current MIDlet no longer being this one, polled rather
		// than checked once.
		assertTrue("Exit ends the MIDlet", waitUntil(() -> MIDletBridge.getCurrentMIDlet() != midlet));
	}
}
