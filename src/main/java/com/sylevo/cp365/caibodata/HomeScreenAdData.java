/*
 * Holds a list of screen ads, each with an id, picture URL, jump type and H5 URL, all strings read
 * through getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class HomeScreenAdData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Field names are upper case with underscores, and the getters keep that spelling, as in
     * getCP_ID.
     */
    public static class DataBean {
        private String CP_ID;
        private String PIC_URL;
        private String JUMP_TYPE;
        private String H5_URL;

        public String getCP_ID() {
            return CP_ID;
        }

        public String getPIC_URL() {
            return PIC_URL;
        }

        public String getJUMP_TYPE() {
            return JUMP_TYPE;
        }

        public String getH5_URL() {
            return H5_URL;
        }
    }
}
