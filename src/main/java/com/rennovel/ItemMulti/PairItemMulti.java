/*
 * Declares PairItemMulti, which holds no fields or methods.
 */
package com.rennovel.ItemMulti;

public class PairItemMulti {
}
