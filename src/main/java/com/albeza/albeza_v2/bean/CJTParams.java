/*
 * Holds three read-only URLs inside DataBean: an image to display, a URL to save from and a URL to
 * share. Each is null if its key was absent.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class CJTParams implements Serializable {

    public static class DataBean implements Serializable {

        private String imgUrl;
        private String saveUrl;
        private String shareUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSaveUrl() {
            return saveUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
