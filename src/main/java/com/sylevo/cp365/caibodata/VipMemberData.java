/*
 * Holds the user's membership level as four top-level strings, name, logo, expiry and benefit,
 * each read through a getter only.
 */
package com.sylevo.cp365.caibodata;

public class VipMemberData extends BaseData {
    // the user's membership level
    private String name;
    private String logo;
    private String expire;
    private String benefit;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getExpire() {
        return expire;
    }

    public String getBenefit() {
        return benefit;
    }
}
