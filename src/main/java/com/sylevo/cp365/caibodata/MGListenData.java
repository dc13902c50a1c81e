/*
 * Holds a list of listening items, each with an id, title, price and play size as strings. The
 * getter returns the list itself, so edits to it change this object.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MGListenData extends BaseData {
    // answer of getAllListenInfo: one page of a category's listening items
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String listenId;
        private String title;
        /**
         * price and playSize are text, so parse them before any comparison or sum.
         */
        private String price;
        private String playSize;

        public String getListenId() {
            return listenId;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getPlaySize() {
            return playSize;
        }
    }
}
