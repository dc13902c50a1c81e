/*
 * Holds one listening item with its title, content, price, play size, playable URL and pay status,
 * all strings.
 */
package com.sylevo.cp365.caibodata;

public class MGListenItemDetail extends BaseData {
    // answer of getListenInfoDetail: one listening item; payStatus "2" once the user has paid for it
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String listenId;
        private String title;
        private String content;
        private String price;
        private String playSize;
        /**
         * url is a plain string; nothing here checks that it is present or well formed.
         */
        private String url;
        /**
         * This is a String, so test it with equals; == compares object identity and can be false
         * for equal text.
         */
        private String payStatus;

        public String getListenId() {
            return listenId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public String getPlaySize() {
            return playSize;
        }

        public String getUrl() {
            return url;
        }

        public String getPayStatus() {
            return payStatus;
        }
    }
}
