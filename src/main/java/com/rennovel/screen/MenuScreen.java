/*
 * Runs the start menu: a title page, then a choice between level mode and endless mode, then a
 * choice of one of three levels, and finally the switch to a GameScreen. Key handlers only change
 * chooseKind, chooseLevel and the dialog fields. present picks the page to draw from those values.
 * update turns a pending kindSwitchScreen of 2 into the switch. For endless mode an activation
 * dialog may come first; its OK option sends an SMS through MessagesSender, and the result comes
 * back through handleSms.
 */
package com.rennovel.screen;

import com.rennovel.core.Screen;
import com.rennovel.game.MainGame;
import com.rennovel.utils.LoadImageGameScreen;
import com.rennovel.utils.LoadImageMenuScreen;
import com.rennovel.utils.MessagesSender;
import com.rennovel.utils.PiPoDesigner;
import com.rennovel.utils.SourceImage;
import com.rennovel.utils.StringValues;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MenuScreen extends Screen {
	private MainGame mainGame;
	/**
	 * 0 means the title page is showing; 1 or 2 is the highlighted kind, which update maps to
	 * stateLevel or stateEndLess. It is static, so it keeps its value across instances, and init
	 * does not reset it.
	 */
	public static int chooseKind;
	/**
	 * 0 while the level page is closed; 1 to 3 is the highlighted level row.
	 */
	public static int chooseLevel;
	private String stringBack;
	private String stringExit;
	private String stringPlay;
	public static boolean stateEndLess;
	public static boolean stateLevel;
	public static boolean stateMenu;
	/**
	 * Set by up or down on the level page so those keys stop cycling chooseKind;
	 * softKeyRightPressed clears it on going back.
	 */
	public boolean stateChoosenKind;
	/**
	 * Becomes 1 once switchScreen has started a game; fireKeyPressed then skips the title step and
	 * the endless activation check.
	 */
	public int isRunning;
	
	private LoadImageMenuScreen loadImageMenuScreen;
	private LoadImageGameScreen loadImageGameScreen;
	
	public MenuScreen(MainGame main) {
		super(main);
		loadImageMenuScreen = new LoadImageMenuScreen();
		loadImageMenuScreen.disposeGameScreen();
		this.mainGame = main;
		init();
	}

	public void init() {
		stateMenu = true;
		stateLevel = false;
		stateEndLess = false;
		stringBack = "Back";
		stringExit = "Exit";
		stringPlay = "Play";
		chooseLevel = 0;
	}

	@Override
	public void update() {
		// While the dialog is open the kind flags stay unchanged and no switch happens, even with
		// kindSwitchScreen at 2.
		if (!isShowDialogActiveEndless) {
			if (chooseKind >= 1) {
				if (chooseKind == 1) {
					stateLevel = true;
					stateEndLess = false;
				}
				if (chooseKind == 2) {
					stateLevel = false;
					stateEndLess = true;
				}
			}
			switchScreen();
		}

	}

	@Override
	public void switchScreen() {
		switch (kindSwitchScreen) {
		case 1:
			break;
		case 2:
			loadImageGameScreen = new LoadImageGameScreen();
			game.setScreen(new GameScreen((MainGame) game));
			isRunning = 1;
			break;
		}
	}

	@Override
	public void present(Graphics g) {
		// Nothing is drawn once a switch is pending. The dialog is drawn last so it overlays the
		// page.
		if (kindSwitchScreen != 2) {
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
					Font.SIZE_MEDIUM));
			if (chooseKind == 0) {
				presentFirstMenu(g);
			}
			if (chooseKind >= 1 && chooseLevel == 0) {
				presentSecondMenu(g);
			}
			if (chooseLevel >= 1) {
				presentThirdMenu(g);
			}
			if (isShowDialogActiveEndless) {
				presentEndless(g);
			}
		}
	}

	public void presentFirstMenu(Graphics g) {
		g.drawImage(SourceImage.backgroundFirst, 0, 0, Graphics.TOP
				| Graphics.LEFT);
		presentString(g);
	}

	public void presentSecondMenu(Graphics g) {
		g.drawImage(SourceImage.backgroundSecond, 0, 0, Graphics.LEFT
				| Graphics.TOP);
		g.drawImage(SourceImage.chooseKind, 34, 135, Graphics.LEFT
				| Graphics.TOP);
		g.setColor(0xffff00);
		// The box steps 34 pixels per kind: kind 1 gives y 135, kind 2 gives y 169.
		g.drawRect(34, 135 + (chooseKind - 1) * 34, 168, 34);
		presentString(g);
	}

	public void presentThirdMenu(Graphics g) {
		g.drawImage(SourceImage.backgroundSecond, 0, 0, Graphics.TOP
				| Graphics.LEFT);
		g.drawImage(SourceImage.level, 150, 160, Graphics.HCENTER | Graphics.VCENTER);
		g.setColor(0xffff00);
		// Rows are 32 pixels apart from y 112, so level 3 puts the box at 112 + 2 * 32 = 176.
		g.drawRect(70, 112 + (chooseLevel - 1) * 32, 118, 32);
		presentString(g);
	}

	public void presentString(Graphics g) {
		g.setColor(0xffffff);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_MEDIUM));
		g.drawString(stringExit, 3, 295, Graphics.TOP | Graphics.LEFT);
		// Back and the play label appear only past the title page; the label reads OK while the
		// dialog is open.
		if (chooseKind != 0) {
			if (isShowDialogActiveEndless)
				stringPlay =  "OK";
			else
			stringPlay = "PLAY";
			g.drawString(stringBack, 200, 295, Graphics.TOP
					| Graphics.LEFT);
			g.drawString(stringPlay, 120, 295, Graphics.TOP | Graphics.LEFT);
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stateMenu = false;
		stringBack = null;
		stringExit = null;
		this.mainGame = null;
		loadImageMenuScreen.disposeMenuScreen();
	}

	@Override
	protected void paint(Graphics g) {

	}

	@Override
	public void pointerDragged(int x, int y) {

	}

	@Override
	public void pointerPressed(int x, int y) {

	}

	@Override
	public void pointerReleased(int x, int y) {

	}

	@Override
	public void upKeytRepeated() {

	}

	@Override
	public void downKeyRepeated() {

	}

	@Override
	public void rightKeyRepeated() {

	}

	@Override
	public void leftKeyRepeated() {

	}

	@Override
	public void upKeyRealeased() {

	}

	@Override
	public void downKeyRealeased() {

	}

	@Override
	public void rightKeyRealeased() {

	}

	@Override
	public void leftKeyRealeased() {

	}

	@Override
	public void upKeyPressed() {
		// In the dialog, up moves the highlight back one option, wrapping from 1 to 3. On the
		// terms page it scrolls the text down by 10, stopping at the box top (height - 90) / 2,
		// e.g. 115 for a height of 320.
		if (isShowDialogActiveEndless) {
			if (!isShowDialogPolicy) {
				isActiveEndless--;
				if (isActiveEndless <= 0)
					isActiveEndless = 3;
			} else {
				if (yDia + 10 <= (height - 90) / 2)
					yDia += 10;
			}
		} else {
			// Outside the level page chooseKind wraps downward, so from the title page 0 becomes
			// -1 and then 2, opening the kind page on endless.
			if (chooseLevel >= 1) {
				chooseLevel--;
				if (chooseLevel < 1)
					chooseLevel = 3;
				stateChoosenKind = true;
			}
			if (!stateChoosenKind) {
				chooseKind--;
				if (chooseKind < 1) {
					chooseKind = 2;
				}
			}
		}
	}

	@Override
	public void downKeyPressed() {
		if (isShowDialogActiveEndless) {
			if (!isShowDialogPolicy) {
				isActiveEndless++;
				if (isActiveEndless >= 4)
					isActiveEndless = 1;
			} else {
				// Scrolls the terms up by 10 while the text is no more than 170 above the box top;
				// with a top of 115 the last step goes from -55 to -65.
				if (yDia >= (height - 90) / 2 - 170)
					yDia -= 10;
			}
		} else {
			if (chooseLevel >= 1) {
				chooseLevel++;
				if (chooseLevel > 3)
					chooseLevel = 1;
				stateChoosenKind = true;

			}
			if (!stateChoosenKind) {
				chooseKind++;
				if (chooseKind > 2) {
					chooseKind = 1;
				}
			}
		}

	}

	@Override
	public void rightKeyPressed() {
	}

	@Override
	public void leftKeyPressed() {
	}

	@Override
	public void fireKeyPressed() {
		if (isShowDialogActiveEndless) {
			if (!isShowDialogPolicy) {
				// Option 1 closes the dialog and sends the SMS; option 2 only closes it; option 3
				// opens the terms scrolled to the top. Fire on the terms page returns to the
				// options.
				if (isActiveEndless == 1) {
					isShowDialogActiveEndless = false;
					messageSender.sendSms("8738", "GMN9 JAVA REG", MessagesSender.TYPE_SMS_ENDLESS);
				} else if (isActiveEndless == 2) {
					isShowDialogActiveEndless = false;
				} else if (isActiveEndless == 3) {
					yDia = (height - 90) / 2;
					isShowDialogPolicy = true;
				}
			} else {
				isShowDialogPolicy = false;
			}
		} else {
			if (isRunning == 0) {
				if (chooseKind == 0) {
					chooseKind = 1;
				} else if (chooseKind >= 1 && chooseLevel == 0) {
					// Endless mode opens the dialog instead of the level page when userInfo shows
					// no activation and liveEndless is above 2.
					if (chooseKind == 2
							&& mainGame.userInfo.isGameActive == 0
							&& mainGame.userInfo.liveEndless > 2)
						isShowDialogActiveEndless = true;
					else
						chooseLevel = 1;
				}
				else if (chooseLevel >= 1 && chooseKind >= 1) {
					kindSwitchScreen = 2;
				}
			} else {
				// After a game has run, fire on the title page (chooseKind 0) does nothing.
				if (chooseKind >= 1 && chooseLevel == 0) {
					chooseLevel = 1;
				}
				else if (chooseLevel >= 1 && chooseKind >= 1) {
					kindSwitchScreen = 2;
				}
			}
		}
	}

	@Override
	public void numberKeyPressed(int keyCode) {

	}

	@Override
	public void softKeyLeftPressed() {
		if (isShowDialogActiveEndless) {
		} else {
			mainGame.myMidlet.notifyDestroyed();
		}
	}

	@Override
	public void softKeyRightPressed() {
		if (isShowDialogActiveEndless) {
		} else {
			if (chooseLevel >= 1) {
				chooseLevel = 0;
				stateChoosenKind = false;
			}
		}
	}
	
////////////////////////////ACTIVE ENDLESS
	private boolean isShowDialogActiveEndless = false;
	/**
	 * isShowDialogPolicy switches between the options and the terms text; isActiveEndless is the
	 * highlighted option, 1 to 3; yDia is the text's top y.
	 */
	private boolean isShowDialogPolicy = false;
	private int isActiveEndless = 1;
	public int yDia = 0;
	public void presentEndless(Graphics g) {
		
		// paint bg
		g.setColor(225, 255, 153);
		g.fillRoundRect(22, 110, 205, 100, 20, 20);
		g.setColor(0, 51, 152);
		g.fillRoundRect(23, 111, 205, 98,20, 20);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_MEDIUM));
		if (isShowDialogPolicy) {
			// The clip keeps the scrolled text inside a centered 190 by 90 box. It is reset
			// afterwards so later drawing is not cut.
			g.setClip((width - 190) / 2,(height - 90) / 2, 190, 90);
			PiPoDesigner.drawString(
					g,
					StringValues.register,
					0, 0xFFFCBE44, (width - 190) / 2, yDia, 190,
					90);
			g.setClip(0,0,width,height);
		} else {
			PiPoDesigner.drawCenterString(g,
					"KÍCH HOẠT ĐỂ CHƠI PHẦN ENDLESS ? ", 5,
					0xFFFCBE44, width / 2, height / 2 - 40);
	
			PiPoDesigner.drawCenterString(g, "OK"
					, 0, 0xFFFCBE44,
					width / 2, height / 2 - 15);
			PiPoDesigner.drawCenterString(g, "CANCEL"
					, 0, 0xFFFCBE44, width / 2,
					height / 2);
			PiPoDesigner.drawCenterString(g, "ĐIỀU KHOẢN", 0,
					0xFFFCBE44, width / 2, height / 2 + 15);
	
			// The highlighted option is redrawn in red over its label.
			if (isActiveEndless == 1) {
				PiPoDesigner.drawCenterString(g, "OK", 0,
						0xFFFF0000, width / 2, height / 2 - 15);
			} else if (isActiveEndless == 2) {
				PiPoDesigner.drawCenterString(g, "CANCEL", 0,
						0xFFFF0000, width / 2, height / 2);
			}else if(isActiveEndless == 3) {
				PiPoDesigner.drawCenterString(g, "ĐIỀU KHOẢN",
						0, 0xFFFF0000, width / 2, height / 2 + 15);
			}
		}
	}
	
	public void handleSms(boolean isSended)
	{
		// Called on the sender's thread under the game's lock; a failed send changes nothing here.
		if(isSended)
			mainGame.userInfo.saveGameActive(1);
	}
	
	/**
	 * A field initializer, so it runs after super(main); the MessagesSender constructor casts this
	 * screen's game to MainGame.
	 */
	public MessagesSender messageSender = new MessagesSender(this, null);
}
