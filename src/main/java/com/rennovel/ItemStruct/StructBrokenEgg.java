/*
 * Plain mutable record holding a timer, a random value, a state code and four x/y points, all zero
 * until a caller sets them.
 */
package com.rennovel.ItemStruct;

public class StructBrokenEgg {

    public int time = 0;
    public int rand = 0;
    public int state = 0;

    public double X1 = 0;
    public double Y1 = 0;

    public double X2 = 0;
    public double Y2 = 0;

    public double X3 = 0;
    public double Y3 = 0;

    public double X4 = 0;
    public double Y4 = 0;

    public StructBrokenEgg() {
    }
}
