package com.sylevo.cp365.caibodata;

public class MGMedicineFeeData extends BaseData {
    // what the cart's medicines cost together
    private String price;

    public String getPrice() {
        return price;
    }
}
