/*
 * Mutable box for one int, given at construction and replaceable through setValue.
 */
package com.albeza.albeza_v2.model;

public class IntValue {

	private int value;
	
	public IntValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
