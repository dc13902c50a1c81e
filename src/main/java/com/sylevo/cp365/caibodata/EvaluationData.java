/*
 * Answer adding one voucher end date string to code and message.
 */
package com.sylevo.cp365.caibodata;

public class EvaluationData extends BaseData {
    private String voucher_end_date;

    public String getVoucher_end_date() {
        return voucher_end_date;
    }
}
