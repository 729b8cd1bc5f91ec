/*
 * Mutable holder of two ints: getFirst returns what setFirst stored, and getSecond returns what
 * setSecond stored.
 */
package com.albeza.albeza_v2.model;

public class IntPair {

	private int second;
	private int first;
	public int getSecond() {
		return first;
	}
	public void setSecond(int first) {
		this.first = first;
	}
	public int getFirst() {
		return second;
	}
	public void setFirst(int second) {
		this.second = second;
	}
}
