/*
 * Mutable pair of ints in which each getter returns the value its same-named setter last stored.
 */
package com.albeza.albeza_v2.model;

public class IntTuple {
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
