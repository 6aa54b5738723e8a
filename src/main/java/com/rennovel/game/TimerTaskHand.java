/*
 * Timer task that, on each run, increments Hand's shared counter, moves Hand's sprite to its
 * current x at the board's bottom edge, and logs the count.
 */
package com.rennovel.game;

import com.rennovel.ListItem.Hand;
import com.rennovel.utils.Source;

import java.util.TimerTask;

public class TimerTaskHand extends TimerTask{

	@Override
	public void run() {
		Hand.countHandBottom++;
		
		Hand.spriteHand.setPosition((int)Hand.handX, Source.BOARD_HEIGHT);
		System.out.println("timerTask ");
		System.out.println("countHand: "+ Hand.countHandBottom);
	}

}
