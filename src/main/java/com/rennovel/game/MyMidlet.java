/*
 * MIDlet entry point. On start it loads the saved user record from the store named "Dynomite",
 * gets the display, builds PipoFLash, and then makes the game current and starts it.
 */
package com.rennovel.game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MyMidlet extends MIDlet {

	Display						display;

	public MainGame				game;
	public PipoFLash pipoFLash;

	public UserInfoRMS userInfoRMS;

	public MyMidlet() {
		
	}

	public void startApp() {
		
		// An exception at any step skips the steps after it and is only printed, so the game may
		// never be shown.
		try{
		this.userInfoRMS = new UserInfoRMS("Dynomite");
		this.userInfoRMS.loadInfo();

		display = Display.getDisplay(this);
		pipoFLash = new PipoFLash(this);

			 displayMainGame();
	
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void displayMainGame() {
		System.out.println("load Image");
		// The game is built only once. Later calls reuse it, along with the userInfo reference it
		// took on the first call.
		if (game == null)
			game = new MainGame(this);
		display.setCurrent(game);
		game.start();
	}


	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

}
