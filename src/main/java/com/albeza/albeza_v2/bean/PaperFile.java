/*
 * Holds one document item: a name, raw bytes, a path, a remark, tip text, a photo string and an
 * in-memory Bitmap. It also holds a tip image resource id that only setItemId assigns. setItemId
 * maps a fixed set of item ids to mipmap resources, so callers read getTipImage after setting the
 * id.
 */
package com.albeza.albeza_v2.bean;

import android.graphics.Bitmap;

import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;

public class PaperFile implements Serializable {
	private String fileName;
	private byte[] file;
	private String filePath;
	private String remark;
	/**
	 * tipImage has no setter and stays 0 until setItemId matches one of its cases.
	 */
	private int tipImage;
	private String itemId;
	private String tipName;
	private String photo;
	private Bitmap bitmap;


	public PaperFile() {
	}

	public String getTipName() {
		return tipName;
	}

	public void setTipName(String tipName) {
		this.tipName = tipName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public PaperFile(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Returns the stored array itself, so writes into it change this object's bytes.
	 */
	public byte[] getFile() {
		return file;
	}

	public void setFile(byte[] file) {
		this.file = file;
	}



	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getItemId() {
		return itemId;
	}

	/**
	 * itemId must not be null, since a switch on a null String throws NullPointerException. Ids
	 * with no case leave tipImage unchanged: setItemId("9") followed by setItemId("15") keeps the
	 * image chosen for "9".
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
        // pick the hint image matching the item id
        switch (itemId) {
            case "8":
                this.tipImage = R.mipmap.scsfz;
                break;
            case "9":
                this.tipImage = R.mipmap.sfzzm;
                break;
            case "10":
                this.tipImage = R.mipmap.sfzfm;
                break;
            case "11":
                this.tipImage = R.mipmap.yhkzm;
                break;
            case "12":
                this.tipImage = R.mipmap.yyzzsmj;
                break;
            case "13":
                this.tipImage = R.mipmap.mtz2;
                break;
            case "14":
                this.tipImage = R.mipmap.dnz2;
                break;
            case "16":
                this.tipImage = R.mipmap.htyz;
                break;
        }
	}

	public int getTipImage() {
		return tipImage;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
