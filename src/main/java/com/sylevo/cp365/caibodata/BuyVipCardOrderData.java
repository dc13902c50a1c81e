/*
 * Answer that adds an order number string to code and message.
 */
package com.sylevo.cp365.caibodata;

public class BuyVipCardOrderData extends BaseData {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
