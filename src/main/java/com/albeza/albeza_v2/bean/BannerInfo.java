/*
 * Gives one banner: the image URL to display and the link it leads to, both read-only strings
 * inside DataBean.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    public static class DataBean implements Serializable {
        private String img_url;
        private String link;

        public String getImg_url() {
            return img_url;
        }

        public String getLink() {
            return link;
        }
    }
}
