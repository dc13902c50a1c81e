package com.sylevo.cp365.caibodata;

public class HeartRateBuyTimesData extends BaseData {
    // the order placed for a package of reading times
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
