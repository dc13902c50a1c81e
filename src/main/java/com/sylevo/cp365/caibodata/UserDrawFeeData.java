package com.sylevo.cp365.caibodata;

/** The amount the user may withdraw (getUserDrawFee). */
public class UserDrawFeeData extends BaseData {
    private String drawFee;

    public String getDrawFee() {
        return drawFee;
    }
}
