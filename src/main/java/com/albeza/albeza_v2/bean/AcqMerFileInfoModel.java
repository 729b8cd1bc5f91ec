/*
 * Holds one file slot of a merchant entry, built either from a label with a placeholder (resource
 * id or Drawable) or from a server file-list item that carries only type and url. The copy
 * constructors take type and url from an existing model and swap in a new label and placeholder,
 * so an uploaded file keeps its server data under another cell. All state is set in constructors,
 * and there are no setters, so a changed url means a new instance.
 */
package com.albeza.albeza_v2.bean;

import android.graphics.drawable.Drawable;
import java.io.Serializable;

/**
 * One photo cell of an acquiring-merchant entry: the file type code, the uploaded url and the
 * label and placeholder shown for it.
 */
public class AcqMerFileInfoModel implements Serializable {

    private String fileName;
    private String file_type;
    private String file_url;
    private int drawableId;
    /**
     * Placeholder image; not serializable, so it is lost when the model goes through a Bundle.
     */
    private transient Drawable drawable;

    public AcqMerFileInfoModel() {
    }

    /**
     * file_url and drawable stay null with this form.
     */
    public AcqMerFileInfoModel(String fileName, String file_type, int drawableId) {
        this.fileName = fileName;
        this.file_type = file_type;
        this.drawableId = drawableId;
    }

    /**
     * drawableId stays 0 with this form, so a caller has to look at getDrawable instead.
     */
    public AcqMerFileInfoModel(String fileName, String file_type, Drawable drawable) {
        this.fileName = fileName;
        this.file_type = file_type;
        this.drawable = drawable;
    }

    /**
     * Keeps the type and url of an uploaded file and gives it a new label and placeholder.
     */
    public AcqMerFileInfoModel(AcqMerFileInfoModel file, String fileName, int drawableId) {
        this(fileName, file.file_type, drawableId);
        this.file_url = file.file_url;
    }

    public AcqMerFileInfoModel(AcqMerFileInfoModel file, String fileName, Drawable drawable) {
        this(fileName, file.file_type, drawable);
        this.file_url = file.file_url;
    }

    /**
     * Only type and url come across, so fileName stays null and drawableId 0.
     */
    public AcqMerFileInfoModel(AcqMerDetailInfo.DataBean.AcqMerFileInfoListBean file) {
        this.file_type = file.getFile_type();
        this.file_url = file.getFile_url();
    }

    public String getFileName() {
        return fileName;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
