package com.rennovel;

import java.util.concurrent.Callable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.rennovel.Algorithm.CheckColisonEgg;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.core.MyGame;
import com.rennovel.core.Screen;
import com.rennovel.game.MyMidlet;
import com.rennovel.screen.GameScreen;
import com.rennovel.screen.MenuScreen;

/**
 * Test helper: starts MyMidlet headless in this JVM as the host does (record store in memory) and
 * delivers keys to it as the phone does.
 */
public class Phone {

	/**
	 * Raw key codes handed to the display. -6 and -7 are the codes MyGame treats as soft keys.
	 */
	public static final int	UP			= -1;
	public static final int	DOWN		= -2;
	public static final int	LEFT		= -3;
	public static final int	RIGHT		= -4;
	public static final int	FIRE		= -5;
	public static final int	SOFT_LEFT	= -6;
	public static final int	SOFT_RIGHT	= -7;

	private static MyMidlet	midlet;

	/**
	 * The null check runs under the lock, so one midlet is started per JVM and every test shares
	 * it.
	 */
	public static synchronized MyMidlet start() throws Exception {
		if (midlet == null) {
			// 240 by 320 screen. With the system class loader, the tests read and write the same
			// static fields the midlet uses.
			Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "320",
					"com.rennovel.game.MyMidlet" });
			// The game field is set after the midlet becomes current, so both are awaited.
			waitUntil(() -> MIDletBridge.getCurrentMIDlet() instanceof MyMidlet
					&& ((MyMidlet) MIDletBridge.getCurrentMIDlet()).game != null);
			midlet = (MyMidlet) MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	/**
	 * The screen the game loop runs now.
	 */
	public static Screen screen() throws Exception {
		// screen is private in MyGame and is read by reflection.
		java.lang.reflect.Field field = MyGame.class.getDeclaredField("screen");
		field.setAccessible(true);
		return (Screen) field.get(midlet.game);
	}

	/**
	 * From any screen, walks the menu to the kind (1 Level, 2 Endless) and difficulty (1-3) and
	 * starts the game.
	 */
	public static GameScreen play(int kind, int difficulty) throws Exception {
		// Each step backs out or goes in only as needed, so the walk works from a game, the
		// difficulty list or the menu top.
		if (screen() instanceof GameScreen)
			press(SOFT_RIGHT);
		if (MenuScreen.chooseLevel >= 1)
			press(SOFT_RIGHT);
		if (MenuScreen.chooseKind == 0)
			press(FIRE);
		// At most two DOWNs for the kinds and three for the difficulties, so an unexpected menu
		// state cannot loop forever.
		for (int i = 0; i < 2 && MenuScreen.chooseKind != kind; i++)
			press(DOWN);
		press(FIRE);
		for (int i = 0; i < 3 && MenuScreen.chooseLevel != difficulty; i++)
			press(DOWN);
		press(FIRE);
		waitUntil(() -> screen() instanceof GameScreen);
		return (GameScreen) screen();
	}

	/**
	 * Waits until the current egg sits ready to fire: the game takes no fire in its first frames,
	 * nor in Level mode before the board slid in.
	 */
	public static void waitReady() throws Exception {
		waitUntil(() -> GameScreen.isRunningGame > 5 && ItemEgg.currentEgg != 0 && !CheckColisonEgg.stateIsRunning
				&& !CheckColisonEgg.stateRunningNextEgg && (ItemEgg.stateInitEgg || MenuScreen.stateEndLess));
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/**
	 * Presses and releases a key, then lets two frames run.
	 */
	public static void press(int keyCode) throws InterruptedException {
		DisplayAccess display = display();
		// The release follows at once, so nothing repeats. The screen sees a single press.
		display.keyPressed(keyCode);
		display.keyReleased(keyCode);
		frames(2);
	}

	/**
	 * Holds a key down while the given frames run.
	 */
	public static void hold(int keyCode, int frames) throws InterruptedException {
		display().keyPressed(keyCode);
		frames(frames);
		display().keyReleased(keyCode);
	}

	public static void frames(int count) throws InterruptedException {
		// Sleeps count × delay, for example 2 × 50 = 100 ms. Frames that run longer than the delay
		// mean fewer of them actually pass.
		Thread.sleep(count * midlet.game.getDelay());
	}

	/**
	 * Waits up to ten seconds for the condition; false if it never held.
	 */
	public static boolean waitUntil(Callable<Boolean> condition) throws Exception {
		// 200 tries × 50 ms gives ten seconds.
		for (int i = 0; i < 200; i++) {
			if (condition.call().booleanValue())
				return true;
			Thread.sleep(50);
		}
		return false;
	}
}
