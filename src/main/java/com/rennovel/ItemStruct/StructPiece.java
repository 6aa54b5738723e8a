/*
 * Plain mutable record holding a time counter, a random value, a state code and eight x/y
 * coordinate pairs. Every field starts at zero and has no behaviour attached, so callers fill and
 * read them directly.
 */
package com.rennovel.ItemStruct;

public class StructPiece {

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

    public double X5 = 0;
    public double Y5 = 0;

    public double X6 = 0;
    public double Y6 = 0;

    public double X7 = 0;
    public double Y7 = 0;

    public double X8 = 0;
    public double Y8 = 0;

    public StructPiece() {
    }
}
