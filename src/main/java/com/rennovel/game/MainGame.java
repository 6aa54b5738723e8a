/*
 * Concrete game that shares the midlet's loaded user record and opens on the menu screen. The
 * SCREEN_ constants give ids for each screen, with -1 as the current-screen id.
 */
package com.rennovel.game;

import com.rennovel.core.MyGame;
import com.rennovel.screen.MenuScreen;

public class MainGame extends MyGame{
	
	public static final int	SCREEN_CURRENT_SCREEN	=	-1;
	public static final int	SCREEN_MENU	=	1;
	public static final int	SCREEN_MAINGAME	=	2;
	public static final int	SCREEN_HIGHSCORE	=	3;
	public static final int	SCREEN_HELP	=	4;

	public MyMidlet myMidlet;

	public UserInfoRMS userInfo;

	public MainGame(MyMidlet midlet) {
		super();
		
		this.myMidlet = midlet;
		// Reads the midlet's field at construction, so the record has to be created and loaded
		// before this point, as startApp does.
		this.userInfo = myMidlet.userInfoRMS;

		setStartScreen(new MenuScreen(this));

	}

}
