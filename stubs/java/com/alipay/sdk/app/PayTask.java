// Stand-in for the Alipay SDK, which is not served: no payment is made, and it answers that the user cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers in the SDK's result form: resultStatus 6001 is "user cancelled". */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
