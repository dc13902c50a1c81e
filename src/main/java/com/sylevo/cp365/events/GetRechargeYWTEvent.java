package com.sylevo.cp365.events;

/** Result of a YWT recharge: true when it succeeded. */
public class GetRechargeYWTEvent {
    private final boolean rechargeOrderYwt;

    public GetRechargeYWTEvent(boolean rechargeOrderYwt) {
        this.rechargeOrderYwt = rechargeOrderYwt;
    }

    public boolean getRechargeOrderYwt() {
        return rechargeOrderYwt;
    }
}
