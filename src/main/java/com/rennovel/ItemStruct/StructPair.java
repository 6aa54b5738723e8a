/*
 * Mutable pair of doubles, both set by the constructor.
 */
package com.rennovel.ItemStruct;

public class StructPair {

    public double first;
    public double second;

    public StructPair(double first, double second){
        this.first = first;
        this.second = second;
    }
}
