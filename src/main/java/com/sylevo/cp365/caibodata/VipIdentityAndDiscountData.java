package com.sylevo.cp365.caibodata;

public class VipIdentityAndDiscountData extends BaseData {
    // the user's membership discount for a service; type "1" discount, "2"/"3" other states
    private String type;
    private String discount;
    private String order_no;
    private String vip_card_name;

    public String getType() {
        return type;
    }

    public String getDiscount() {
        return discount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getVip_card_name() {
        return vip_card_name;
    }
}
