/*
 * Drives Level mode headless. It checks each difficulty's first round and board, aiming, clearing
 * three of a colour with dropped eggs and scoring, a wall bounce, the ceiling coming down after
 * ten shots, moving to the next round up to 28, and the game-over dialog.
 */
package com.rennovel.screen;

import static com.rennovel.Phone.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import com.rennovel.Algorithm.CheckColisonEgg;
import com.rennovel.GameLevel.GameLevel;
import com.rennovel.ItemEgg.ItemEgg;
import com.rennovel.ItemFoot.ItemFoot;
import com.rennovel.ItemScore.ItemScore;
import com.rennovel.ListItem.Arrow;
import com.rennovel.ListItem.Bow;
import com.rennovel.ListItem.Hand;
import com.rennovel.game.MyMidlet;
import com.rennovel.map.MatrixLevel;
import com.rennovel.utils.Source;

public class LevelModeTest {

	/**
	 * Board row i must equal matrix row i+1 plus 1, so a matrix -1 becomes an empty 0 and a 0
	 * becomes colour 1. Rows past the level's count must be empty, and only columns 0 to 8 are
	 * compared.
	 */
	private static void assertBoardOfLevel(int level) {
		int rows = level >= 10 ? 6 : level == 5 ? 5 : 7;
		for (int i = 0; i < Source.ROW_MAX; i++)
			for (int j = 0; j < 9; j++)
				assertEquals("level " + level + " cell " + i + "," + j,
						i < rows ? MatrixLevel.listMatrixLevel[level][i + 1][j] + 1 : 0, ItemEgg.tab[i][j]);
	}

	/**
	 * Leaves two eggs of colour 1 at the top next to each other (and a 2 far left unless the
	 * board is to be cleared) with a 1 ready to go straight up.
	 */
	private static void setUpPair(MyMidlet midlet, boolean keepAnother) {
		synchronized (midlet.game) {
			for (int i = 0; i < Source.ROW_MAX; i++)
				for (int j = 0; j < Source.COLUMN_MAX; j++)
					ItemEgg.tab[i][j] = 0;
			ItemEgg.tab[0][3] = 1;
			ItemEgg.tab[0][4] = 1;
			if (keepAnother)
				ItemEgg.tab[0][0] = 2;
			ItemEgg.currentEgg = 1;
			Arrow.indexArrow = 15;
			// Called after the board, egg and aim are set by hand, while the lock is still held.
			CheckColisonEgg.updateEggFixed();
		}
	}

	@Test
	public void eachDifficultyStartsItsRoundAndBackLeaves() throws Exception {
		start();
		// Easy, Normal and Hard open at levels 1, 10 and 19.
		int[] firstRound = { 1, 10, 19 };
		for (int difficulty = 1; difficulty <= 3; difficulty++) {
			GameScreen game = play(1, difficulty);
			waitReady();
			assertEquals(firstRound[difficulty - 1], GameLevel.level);
			assertBoardOfLevel(GameLevel.level);
			assertEquals(0, ItemScore.score);
			assertEquals("each difficulty counts its rounds from 1", "Round 1", game.itemScore.stringLevel);

			// Right soft key leaves the game for the menu.
			press(SOFT_RIGHT);
			assertTrue(screen() instanceof MenuScreen);
		}
	}

	@Test
	public void aimTurnsAndAShotCompletingThreeClearsScoresAndDropsWhatHung() throws Exception {
		MyMidlet midlet = start();
		play(1, 1);
		waitReady();
		hold(LEFT, 3);
		int left = Arrow.indexArrow;
		assertTrue(left < 15);
		// The bow index mirrors the arrow around 15. For example, an arrow at 12 gives a bow at 3.
		assertEquals("the bow follows", 15 - left, Bow.indexBow);
		assertTrue("the hand follows", Hand.handX > 125);
		hold(RIGHT, 3);
		assertTrue(Arrow.indexArrow > left);

		setUpPair(midlet, true);
		synchronized (midlet.game) {
			// hangs from the pair only
			ItemEgg.tab[1][3] = 3;
		}
		int score = ItemScore.score;
		int next = ItemEgg.next;
		press(FIRE);
		assertTrue(waitUntil(() -> ItemEgg.tab[0][3] == 0 && ItemEgg.tab[0][4] == 0));
		// Three eggs at 10 x 3 each make 90.
		assertEquals("10 x 3 for each of the three", score + 90, ItemScore.score);
		assertEquals("what hung from them falls", 0, ItemEgg.tab[1][3]);
		// The 2 touches row 0 and is not linked to the pair, so it stays.
		assertEquals(2, ItemEgg.tab[0][0]);
		waitReady();
		assertEquals("the next egg moves up", next, ItemEgg.currentEgg);
	}

	@Test
	public void aShotBouncesOffTheSideWallAndSticksToTheBoard() throws Exception {
		MyMidlet midlet = start();
		play(1, 1);
		waitReady();
		synchronized (midlet.game) {
			for (int i = 0; i < Source.ROW_MAX; i++)
				for (int j = 0; j < Source.COLUMN_MAX; j++)
					ItemEgg.tab[i][j] = i == 0 ? 2 : 0;
			ItemEgg.currentEgg = 1;
			// Index 5 aims far enough left of 15 for the egg to reach the side wall.
			Arrow.indexArrow = 5;
			CheckColisonEgg.updateEggFixed();
		}
		press(FIRE);
		assertTrue("bounced", waitUntil(() -> CheckColisonEgg.stateCollsionWall));
		waitReady();
		int stuck = 0;
		for (int j = 0; j < Source.COLUMN_MAX; j++)
			if (ItemEgg.tab[1][j] == 1)
				stuck++;
		// Row 0 was full of 2s, so the shot egg must stop in row 1, exactly once.
		assertEquals("stuck under the top row", 1, stuck);
	}

	@Test
	public void everyTenthEggBringsTheCeilingDownARow() throws Exception {
		MyMidlet midlet = start();
		play(1, 1);
		waitReady();
		setUpPair(midlet, true);
		// Each shot lands beside the pair and clears nothing. Before every one of the ten shots,
		// the foot is still less than half an egg below its start.
		for (int shot = 1; shot <= 10; shot++) {
			waitReady();
			assertTrue("shot " + shot, ItemFoot.footY < Source.FOOT_Y + Source.SIZE_EGG / 2);
			press(FIRE);
		}
		assertTrue(waitUntil(() -> ItemFoot.footY == Source.FOOT_Y + Source.SIZE_EGG));
		// After the tenth shot row 0 holds 9 in every column, and the old row 0 moves down one.
		for (int j = 0; j < Source.COLUMN_MAX; j++)
			assertEquals(9, ItemEgg.tab[0][j]);
		assertEquals("the board moved down with it", 2, ItemEgg.tab[1][0]);
	}

	@Test
	public void aClearedBoardGoesOnToTheNextRoundAlsoAfterTheLast() throws Exception {
		MyMidlet midlet = start();
		play(1, 1);
		waitReady();
		setUpPair(midlet, false);
		press(FIRE);
		// The board holds only the pair, so clearing it ends round 1.
		assertTrue(waitUntil(() -> GameLevel.level == 2));
		waitReady();
		assertBoardOfLevel(2);
		assertEquals("the score is carried over", 90, ItemScore.score);

		synchronized (midlet.game) {
			// Level 27 leads into level 28. The board of 28 must load and the frame count must
			// keep rising.
			GameLevel.level = 27;
		}
		setUpPair(midlet, false);
		press(FIRE);
		assertTrue(waitUntil(() -> GameLevel.level == 28));
		waitReady();
		assertBoardOfLevel(28);
		int frame = GameScreen.isRunningGame;
		frames(4);
		assertTrue("the loop goes on", GameScreen.isRunningGame > frame);
	}

	@Test
	public void gameOverDialogCancelsToTheMenuAndOkAnswersUnpaid() throws Exception {
		MyMidlet midlet = start();
		// Choice 2 cancels and choice 1 is OK. Either way the game returns to the menu with
		// nothing paid.
		for (int choice = 2; choice >= 1; choice--) {
			GameScreen game = play(1, 1);
			waitReady();
			synchronized (midlet.game) {
				// Colours alternate down column 4 so nothing matches, and the column down to row
				// 11 ends the game.
				for (int i = 0; i <= 11; i++)
					ItemEgg.tab[i][4] = 1 + i % 2;
			}
			assertTrue("the foot falls and the dialog shows", waitUntil(() -> ItemFoot.footY == 310));
			assertTrue(GameScreen.gameOver.stateGameOver);
			if (choice == 2) {
				press(DOWN);
				press(DOWN);
				// Two Downs from choice 1 reach choice 3, which opens the terms.
				assertEquals(3, game.isChooseLevel);
				press(FIRE);
				assertTrue("terms", GameScreen.isShowDiaglog);
				Field text = GameScreen.class.getDeclaredField("yDia");
				text.setAccessible(true);
				int top = text.getInt(game);
				press(DOWN);
				assertEquals("scrolls", top - 10, text.getInt(game));
				press(UP);
				assertEquals(top, text.getInt(game));
				press(FIRE);
				assertFalse(GameScreen.isShowDiaglog);
				// Up from 3 goes back to choice 2 before Fire.
				press(UP);
			}
			assertEquals(choice, game.isChooseLevel);
			press(FIRE);
			assertTrue(waitUntil(() -> screen() instanceof MenuScreen));
			assertEquals("unpaid: nothing is activated", 0, midlet.game.userInfo.isGameActive);
		}
	}
}
