/*
 * Wraps a list of health news items, each DataBean holding seven strings: id, title, date, clicks,
 * images and two addresses. CCPaoMaDengView shows each title. On a tap it builds a page address
 * from yidian_requestUrl, yidian_docid and the encoded yidian_url, then passes the whole bean
 * along, which works because DataBean is Serializable.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class YiDianNewsData extends BaseData {
    // health news items; one travels to the web page screen as Serializable
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String yidian_docid;
        private String yidian_title;
        private String yidian_date;
        private String yidian_clicks;
        private String yidian_images;
        private String yidian_url;
        private String yidian_requestUrl;

        public String getYidian_docid() {
            return yidian_docid;
        }

        public String getYidian_title() {
            return yidian_title;
        }

        public String getYidian_date() {
            return yidian_date;
        }

        public String getYidian_clicks() {
            return yidian_clicks;
        }

        public String getYidian_images() {
            return yidian_images;
        }

        public String getYidian_url() {
            return yidian_url;
        }

        public String getYidian_requestUrl() {
            return yidian_requestUrl;
        }
    }
}
