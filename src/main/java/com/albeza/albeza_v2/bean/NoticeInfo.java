/*
 * Read-only holder whose DataBean is one notice: numeric id, title, HTML body, link, display mode,
 * profit flag and creation time.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Holder for notices; the list travels between screens as a serializable extra.
 */
public class NoticeInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * The id is an int, unlike the text fields, so a missing id reads 0.
         */
        private int nt_id;
        private String title;
        /**
         * HTML body of the notice.
         */
        private String content;
        private String link;
        /**
         * "1" pops up once per user, "2" once per day; other values never pop up.
         */
        private String show_status;
        /**
         * A profit notice opens the income screen instead of the notice page.
         */
        private boolean is_profit;
        /**
         * Creation time is kept as text and never parsed here.
         */
        private String create_time;

        public int getNt_id() {
            return nt_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }

        public String getShow_status() {
            return show_status;
        }

        /**
         * The getter is named isIs_profit because the boolean field itself begins with is_.
         */
        public boolean isIs_profit() {
            return is_profit;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
