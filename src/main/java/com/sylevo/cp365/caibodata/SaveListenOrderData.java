/*
 * Parses the answer to creating a listening order, exposing only the new order's id under data.
 */
package com.sylevo.cp365.caibodata;

public class SaveListenOrderData extends BaseData {
    // answer of saveListenOrder: the new order
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
