package com.sylevo.cp365.util;

/**
 * Starts a LianLian payment for the server's charge data. The LianLian SDK is not part of this
 * build, so the payment cannot be started and the caller is told so at once.
 */
public class LianLianPayUtil {
    /** Result of a payment: code 1 is paid, anything else carries a message to show. */
    public interface ILianLianPayCallback {
        void onLianLianPayEnd(int code, String errMsg);
    }

    private final ILianLianPayCallback callback;

    public LianLianPayUtil(ILianLianPayCallback callback) {
        this.callback = callback;
    }

    public void pay(String chargeData) {
        callback.onLianLianPayEnd(0, "连连支付暂不可用，请选择其他支付方式");
    }
}
