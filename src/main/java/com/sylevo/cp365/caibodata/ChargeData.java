package com.sylevo.cp365.caibodata;

public class ChargeData extends BaseData {
    private String rechargeId;
    // the pay channel's order string (Alipay order info, WeChat pay JSON, UnionPay tn, bank page html)
    private String data;

    public String getRechargeId() {
        return rechargeId;
    }

    public String getData() {
        return data;
    }
}
