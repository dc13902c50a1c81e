/*
 * Maps a list answer whose entries each hold an amount, a remark and a creation time, all kept as
 * raw strings with no parsing or formatting.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The balance records of the user's account (getMyUserAccountList). */
public class MyAccountData extends BaseData {
    /**
     * Left null when the answer has no data key; no empty list is put in its place.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String remark;
        private String create_time;

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
