/*
 * Answer whose nested data object carries one transferStatus string; data stays null until filled.
 */
package com.sylevo.cp365.caibodata;

public class GetChargeOrderData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String transferStatus;

        public String getTransferStatus() {
            return transferStatus;
        }
    }
}
