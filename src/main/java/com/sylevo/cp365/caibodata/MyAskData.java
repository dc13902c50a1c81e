/*
 * Maps a list answer of consultation entries, each an id, its text and a creation time, all as
 * strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MyAskData extends BaseData {
    /**
     * Null until filled from the answer; nothing here supplies an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    // one online consultation
    public static class DataBean {
        private String id;
        private String content;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
