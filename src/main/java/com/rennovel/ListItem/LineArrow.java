/*
 * Draws a yellow aiming line whose two ends come from a fixed lookup table keyed by
 * Arrow.indexArrow for indices 0 to 30. update copies the table entry into the start and end
 * fields and then shifts the end point by 12 pixels in x and y. presentLineArrow draws the segment
 * with the coordinates truncated to ints. init gives a vertical line from Source constants, which
 * lasts only until the first update.
 */
package com.rennovel.ListItem;

import com.rennovel.utils.Source;

import javax.microedition.lcdui.Graphics;

public class LineArrow {

    /**
     * Start of the line. The table keeps it near one spot: x between 135 and 139, y between 260
     * and 268.
     */
    public double lineArrowOneX;
    public double lineArrowOneY;

    /**
     * End of the line. update stores the table value and then adds 12 to both coordinates, so the
     * drawn point is always 12 to the right of and 12 below the table entry.
     */
    public double lineArrowTwoX;
    public double lineArrowTwoY;
    public double lineArrowOneRightX;
    public double lineArrowOneRightY;
    public double lineArrowOneLeftX;
    public double lineArrowOneLeftY;
    public double lineArrowOneMinX;
    public double lineArrowOneMinY;

    public double lineArrowOneX7;
    public double lineArrowOneY7;

    public double beta;
    public double gamma;

    public LineArrow() {
        init();
    }

    public void init() {
        // Replaced on the first update whenever the index is in 0 to 30.
        lineArrowOneX = Source.LINE_ARROW_START_X;
        lineArrowOneY = Source.LINE_ARROW_START_Y;

        lineArrowTwoX = lineArrowOneX;
        // Subtracting moves the end point up the screen, because y grows downward in the Graphics
        // coordinate system. This gives a vertical line of length LINE_ARROW_HEIGHT.
        lineArrowTwoY = lineArrowOneY - Source.LINE_ARROW_HEIGHT;

    }

    /**
     * Each index from 0 to 30 sets all four coordinates. An index with no case keeps the previous
     * values, and those then receive the 12-pixel shift again.
     */
    public void update(int keyState) {
        switch (Arrow.indexArrow) {
            // Index 0 is the leftmost, almost flat aim. The end becomes (8,273) after the shift,
            // against a start of (135,268).
            case 0:
                lineArrowOneX = 135;
                lineArrowOneY = 268;
                lineArrowTwoX = -4;
                lineArrowTwoY = 261;
                break;
            case 1:
                lineArrowOneX = 135;
                lineArrowOneY = 268;
                lineArrowTwoX = -2;
                lineArrowTwoY = 247;
                break;
            // Indices 0 to 4 walk the end point up the left edge: table x runs from -4 to 11 while
            // y rises from 261 to 209.
            case 2:
                lineArrowOneX = 135;
                lineArrowOneY = 268;
                lineArrowTwoX = 1;
                lineArrowTwoY = 234;
                break;
            case 3:
                lineArrowOneX = 135;
                lineArrowOneY = 268;
                lineArrowTwoX = 5;
                lineArrowTwoY = 221;
                break;
            case 4:
                lineArrowOneX = 135;
                lineArrowOneY = 268;
                lineArrowTwoX = 11;
                lineArrowTwoY = 209;
                break;
            // At index 5, table x drops back to -10 while y keeps rising. Through index 11 the end
            // stays near the left edge (x -10 to 11) as y climbs from 177 to 16.
            case 5:
                lineArrowOneX = 135;
                lineArrowOneY = 268;
                lineArrowTwoX = -10;
                lineArrowTwoY = 177;
                break;
            case 6:
                lineArrowOneX = 135;
                lineArrowOneY = 268;
                lineArrowTwoX = 0;
                lineArrowTwoY = 163;
                break;
            // The start x moves from 135 to 137 or 138 here and reaches 139 from index 15 on.
            // Start y dips to 260 at index 15, so the line's pivot shifts a few pixels as the aim
            // turns.
            case 7:
                lineArrowOneX = 137;
                lineArrowOneY = 268;
                lineArrowTwoX = 11;
                lineArrowTwoY = 151;
                break;
            case 8:
                lineArrowOneX = 137;
                lineArrowOneY = 267;
                lineArrowTwoX = 1;
                lineArrowTwoY = 112;
                break;
            case 9:
                lineArrowOneX = 138;
                lineArrowOneY = 266;
                lineArrowTwoX = -1;
                lineArrowTwoY = 71;
                break;
            case 10:
                lineArrowOneX = 137;
                lineArrowOneY = 265;
                lineArrowTwoX = 2;
                lineArrowTwoY = 28;
                break;
            case 11:
                lineArrowOneX = 138;
                lineArrowOneY = 264;
                lineArrowTwoX = 11;
                lineArrowTwoY = 16;
                break;
            // Indices 12 to 20 run the end point along the top edge: table y stays between -3 and
            // 16 while x goes from 39 to 267.
            case 12:
                lineArrowOneX = 137;
                lineArrowOneY = 268;
                lineArrowTwoX = 39;
                lineArrowTwoY = 7;
                break;
            case 13:
                lineArrowOneX = 137;
                lineArrowOneY = 262;
                lineArrowTwoX = 74;
                lineArrowTwoY = 0;
                break;
            case 14:
                lineArrowOneX = 137;
                lineArrowOneY = 261;
                lineArrowTwoX = 100;
                lineArrowTwoY = -3;
                break;
            // The centre aim: start (139,260) and end (139,12) after the shift, a vertical line.
            // Neighbours 14 and 16 end at x 112 and 164, close to mirror images about x 139.
            case 15:
                lineArrowOneX = 139;
                lineArrowOneY = 260;
                lineArrowTwoX = 127;
                lineArrowTwoY = 0;
                break;
            case 16:
                lineArrowOneX = 139;
                lineArrowOneY = 261;
                lineArrowTwoX = 152;
                lineArrowTwoY = -3;
                break;
            case 17:
                lineArrowOneX = 139;
                lineArrowOneY = 262;
                lineArrowTwoX = 178;
                lineArrowTwoY = 0;
                break;
            case 18:
                lineArrowOneX = 139;
                lineArrowOneY = 263;
                lineArrowTwoX = 203;
                lineArrowTwoY = 7;
                break;
            case 19:
                lineArrowOneX = 139;
                lineArrowOneY = 264;
                lineArrowTwoX = 228;
                lineArrowTwoY = 16;
                break;
            case 20:
                lineArrowOneX = 139;
                lineArrowOneY = 264;
                lineArrowTwoX = 267;
                lineArrowTwoY = -2;
                break;
            // Indices 21 to 30 run down the right side: table x ranges from 251 to 292 while y
            // grows from 71 to 257.
            case 21:
                lineArrowOneX = 139;
                lineArrowOneY = 266;
                lineArrowTwoX = 254;
                lineArrowTwoY = 71;
                break;
            case 22:
                lineArrowOneX = 139;
                lineArrowOneY = 267;
                lineArrowTwoX = 273;
                lineArrowTwoY = 85;
                break;
            case 23:
                lineArrowOneX = 139;
                lineArrowOneY = 268;
                lineArrowTwoX = 266;
                lineArrowTwoY = 126;
                break;
            case 24:
                lineArrowOneX = 139;
                lineArrowOneY = 268;
                lineArrowTwoX = 280;
                lineArrowTwoY = 141;
                break;
            case 25:
                lineArrowOneX = 139;
                lineArrowOneY = 268;
                lineArrowTwoX = 263;
                lineArrowTwoY = 177;
                break;
            case 26:
                lineArrowOneX = 139;
                lineArrowOneY = 268;
                lineArrowTwoX = 272;
                lineArrowTwoY = 192;
                break;
            case 27:
                lineArrowOneX = 139;
                lineArrowOneY = 268;
                lineArrowTwoX = 279;
                lineArrowTwoY = 208;
                break;
            case 28:
                lineArrowOneX = 139;
                lineArrowOneY = 268;
                lineArrowTwoX = 251;
                lineArrowTwoY = 234;
                break;
            case 29:
                lineArrowOneX = 139;
                lineArrowOneY = 268;
                lineArrowTwoX = 255;
                lineArrowTwoY = 247;
                break;
            // The rightmost, almost flat aim. The end becomes (304,269), just below the start
            // height of 268.
            case 30:
                lineArrowOneX = 139;
                lineArrowOneY = 268;
                lineArrowTwoX = 292;
                lineArrowTwoY = 257;
                break;
        }

        // Only the end point is shifted. The start coordinates are drawn exactly as the table
        // gives them.
        lineArrowTwoX += 12;
        lineArrowTwoY += 12;
    }

    public void presentLineArrow(Graphics graphics) {
        // Colour and stroke are set on every call because the Graphics object is shared with other
        // drawing code, which may have changed them.
        graphics.setColor(0xFFFF00);
        graphics.setStrokeStyle(Graphics.SOLID);
        graphics.drawLine((int) lineArrowOneX, (int) lineArrowOneY, (int) lineArrowTwoX, (int) lineArrowTwoY);
    }
}
