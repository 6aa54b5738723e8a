/*
 * Declares an empty public class with no fields or methods.
 */
package com.rennovel.game;

public class GameDesign {

}
