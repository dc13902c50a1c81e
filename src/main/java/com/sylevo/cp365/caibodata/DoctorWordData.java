/*
 * Answer listing message rows, each a content string with its creation time.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The doctor's messages on a health record (getHomeCareMessage). */
public class DoctorWordData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Times stay strings, so ordering or formatting them is left to callers.
     */
    public static class DataBean {
        private String content;
        private String createTime;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
