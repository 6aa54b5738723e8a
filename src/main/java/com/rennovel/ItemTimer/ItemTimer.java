/*
 * Measures the wall-clock gap between successive update calls so that movement can be scaled by
 * frame time. It also counts updates inside roughly one-second windows in frame. Call update once
 * per frame before using getSpeed.
 */
package com.rennovel.ItemTimer;

public class ItemTimer {

    private double time;
    private double oldTime;
    private double newTime;
    private double timeVar;

    public int frame;

    public ItemTimer() {
        time = System.currentTimeMillis();
        oldTime = time;
        newTime = time;
    }

    public void update() {
        newTime = System.currentTimeMillis();
        // Once more than 1000 ms have passed since the window began, frame restarts at 0 and a new
        // window opens. Otherwise each update adds one.
        if (System.currentTimeMillis() - time > 1000) {
            frame = 0;
            time = System.currentTimeMillis();
        } else {
            frame++;
        }

        // Milliseconds since the previous update. getSpeed divides by 9, so an 18 ms frame doubles
        // the value, and before the first update timeVar is 0 and getSpeed returns 0.
        timeVar = newTime - oldTime;
        oldTime = newTime;
    }

    public double getSpeed(double value) {
        // scale by the milliseconds elapsed since the previous update
        return value * timeVar / 9.0;
    }
}
