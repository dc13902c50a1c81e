/*
 * Answer with one nested voucher object carrying a price and an end time, both strings.
 */
package com.sylevo.cp365.caibodata;

public class GetShareVoucherData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String price;
        private String endTime;

        public String getPrice() {
            return price;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
