package com.rennovel.ItemEgg;

/**
 * Plain holder of an index and three double values.
 */
public class Struct {

	public int index ;
	public double first;
	public double second;
	public double valueDown;
	public Struct(int x , double y , double z , double t){
		this.index=x;
		this.first=y;
		this.second=z;
		this.valueDown=t;
	} 
}
