/*
 * Math helpers for movement: squaring, Euclidean distance, and the sine and cosine parts of a
 * radius at an angle in degrees, plus a helper that sets a sprite's frame and position before
 * painting it.
 */
package com.rennovel.utils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Function {
	public static double sqr(double i) {
		return i * i;
	}

	public static double getDistance(double x1, double y1, double x2, double y2) {
		// Example: (0, 0) and (3, 4) give sqrt(9 + 16) = 5.
		return Math.sqrt(sqr(x1 - x2) + sqr(y1 - y2));
	}
	public static double moveBroken(double move, double vol){
		return   Math.sqrt(move / vol);
	}
	
	public static void setNumberList(int n){
		n++;
		if(n >= Source.MAXN){
			n = 0;
		}
	}
	
	public static void presentListSprite(Graphics g,Sprite s[],int max,int count,double x,double y){
		s[max].setFrame(count);
		s[max].setPosition((int)x, (int)y);
		s[max].paint(g);
		setNumberList(max);
	}
	public static double moveSin(double r, double angle){
		return r * Math.sin(Math.toRadians(angle));
	}
	public static double moveCos(double r, double angle){
		return r * Math.cos(Math.toRadians(angle));
	}

}
