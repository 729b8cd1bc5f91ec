/*
 * Holds a mutable coordinate pair. The constructor takes latitude first and stores it as y, with
 * longitude stored as x.
 */
package com.albeza.albeza_v2.model;

public class DoublePoint {

	private double xCoord, yCoord;
	
	public double getXCoord() {
		return xCoord;
	}

	public void setXCoord(double xCoord) {
		this.xCoord = xCoord;
	}

	public double getYCoord() {
		return yCoord;
	}

	public void setYCoord(double yCoord) {
		this.yCoord = yCoord;
	}

	public DoublePoint(double latitude, double longitude) {
		  this.xCoord = longitude;
		  this.yCoord = latitude;
		}
}
