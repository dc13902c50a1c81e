package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

public class WeChatChargeData {
    // WeChat prepay fields carried as JSON in a charge answer
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    // "package" is a Java keyword
    @SerializedName("package")
    private String packageX;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageX() {
        return packageX;
    }
}
