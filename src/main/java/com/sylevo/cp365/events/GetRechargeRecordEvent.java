package com.sylevo.cp365.events;

/** Asks the payment screen to poll the recharge order again. */
public class GetRechargeRecordEvent {
    private final String rechargeOrderId;

    public GetRechargeRecordEvent(String rechargeOrderId) {
        this.rechargeOrderId = rechargeOrderId;
    }

    public String getRechargeOrderId() {
        return rechargeOrderId;
    }
}
