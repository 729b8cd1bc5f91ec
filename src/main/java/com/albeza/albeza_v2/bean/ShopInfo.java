/*
 * Holds a display name, an image resource id, a "new" flag and a count, set through one of the
 * constructors or through the setters.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ShopInfo implements Serializable {

	private String name;
	private int img;
	private boolean isShowNew;
	private int countNumber;

	public int getCountNumber() {
		return countNumber;
	}

	public void setCountNumber(int countNumber) {
		this.countNumber = countNumber;
	}

	/**
	 * Leaves name null, img and countNumber 0, and isShowNew false.
	 */
	public ShopInfo(){}


	public ShopInfo(String name, int img,boolean isShowNew) {
		this.name = name;
		this.img = img;
		this.isShowNew = isShowNew;
	}

	/**
	 * isShowNew stays false with this constructor, just as the boolean constructor leaves
	 * countNumber at 0.
	 */
	public ShopInfo(String name, int img,int countNumber) {
		this.name = name;
		this.img = img;
		this.countNumber = countNumber;
	}
	
	/**
	 * The literal false selects the boolean constructor, so countNumber stays 0.
	 */
	public ShopInfo(String name, int img) {
		this (name,img,false);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}

	public boolean isShowNew() {
		return isShowNew;
	}

	public void setShowNew(boolean isShowNew) {
		this.isShowNew = isShowNew;
	}
}
