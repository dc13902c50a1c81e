package com.sylevo.cp365.caibodata;

public class OfferPriceNumber extends BaseData {
    // answer of queryOfferPriceNum: how many providers offered a price, and the minutes left to choose
    private String size;
    private int time;

    public String getSize() {
        return size;
    }

    public int getTime() {
        return time;
    }
}
