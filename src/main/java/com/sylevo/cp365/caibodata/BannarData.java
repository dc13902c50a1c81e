/*
 * Backend answer that carries a list of banner rows and an update time, beside the inherited code
 * and message. Each BannarContent row holds picture, jump, share and role data as strings, plus a
 * nested list of HomePageListData.PageItem rows. The outer class has only getters, so its two
 * fields stay null until something fills the private fields.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class BannarData extends BaseData {
    /**
     * Stays null, not empty, when nothing sets it, so callers must check for null before
     * iterating.
     */
    private List<BannarContent> data;
    private String updateTime;

    public List<BannarContent> getData() {
        return data;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Serializable, so a single row can be written through Java serialization on its own; the
     * outer BannarData is not Serializable, so only rows can be passed that way.
     */
    public static class BannarContent implements Serializable {
        private String BANNER_ID;
        private String PIC_URL;
        private String STATE;
        private String JUMP_TYPE;
        private String ACTIVITY_TITLE;
        private String SHARE_ICON;
        private String SHARE_URL;
        private String SHARE_TITLE;
        private String REMARK;
        private String USER_ID;
        private String ROLECODE;
        private String ROLENAME;
        /**
         * DISTANCE is a string like every other row field, so any numeric use needs parsing by the
         * caller.
         */
        private String DISTANCE;
        private String SERVICE_CODE;
        private String ANDROID_URL;
        private String H5_URL;
        private String GOTO_SECOND_TYPE;
        /**
         * Java serialization of a row also writes this list, so it only succeeds when the list is
         * null or every PageItem in it is serializable.
         */
        private List<HomePageListData.PageItem> homeSerList;

        public String getBANNER_ID() {
            return BANNER_ID;
        }

        /**
         * Setters exist only for the fields from BANNER_ID through REMARK; the fields from USER_ID
         * onward can only be read.
         */
        public void setBANNER_ID(String BANNER_ID) {
            this.BANNER_ID = BANNER_ID;
        }

        public String getPIC_URL() {
            return PIC_URL;
        }

        public void setPIC_URL(String PIC_URL) {
            this.PIC_URL = PIC_URL;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getJUMP_TYPE() {
            return JUMP_TYPE;
        }

        public void setJUMP_TYPE(String JUMP_TYPE) {
            this.JUMP_TYPE = JUMP_TYPE;
        }

        public String getACTIVITY_TITLE() {
            return ACTIVITY_TITLE;
        }

        public void setACTIVITY_TITLE(String ACTIVITY_TITLE) {
            this.ACTIVITY_TITLE = ACTIVITY_TITLE;
        }

        public String getSHARE_ICON() {
            return SHARE_ICON;
        }

        public void setSHARE_ICON(String SHARE_ICON) {
            this.SHARE_ICON = SHARE_ICON;
        }

        public String getSHARE_URL() {
            return SHARE_URL;
        }

        public void setSHARE_URL(String SHARE_URL) {
            this.SHARE_URL = SHARE_URL;
        }

        public String getSHARE_TITLE() {
            return SHARE_TITLE;
        }

        public void setSHARE_TITLE(String SHARE_TITLE) {
            this.SHARE_TITLE = SHARE_TITLE;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getROLECODE() {
            return ROLECODE;
        }

        public String getROLENAME() {
            return ROLENAME;
        }

        public String getDISTANCE() {
            return DISTANCE;
        }

        public String getSERVICE_CODE() {
            return SERVICE_CODE;
        }

        public String getANDROID_URL() {
            return ANDROID_URL;
        }

        public String getH5_URL() {
            return H5_URL;
        }

        public String getGOTO_SECOND_TYPE() {
            return GOTO_SECOND_TYPE;
        }

        public List<HomePageListData.PageItem> getHomeSerList() {
            return homeSerList;
        }
    }
}
