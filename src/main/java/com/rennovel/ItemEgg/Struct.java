/*
 * Plain holder that ties an int index to three double values, all set once by the constructor.
 */
package com.rennovel.ItemEgg;

public class Struct {

	public int index ;
	public double first;
	public double second;
	public double valueDown;
	public Struct(int index , double first , double second , double valueDown){
		this.index=index;
		this.first=first;
		this.second=second;
		this.valueDown=valueDown;
	} 
}
