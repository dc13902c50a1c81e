package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.cp365.caibodata.SaveSubcribeData;

/**
 * 居家养老预约: its callers open it with the same extras as HugongAppointNewActivity, choosing
 * between the two by role, so it is that form (address, start time, days, person cared for,
 * description) saved with its own role and service codes; the saved order is paid at once, for
 * the price the order comes back with.
 */
public class HomeETWriteInfoActivity extends HugongAppointNewActivity {

    @Override
    Intent orderIntent(SaveSubcribeData data) {
        return TzOrderPaymentActivity.getTzOrderPaymentIntent(this, data.getData().getPrice(), data.getData().getOrderId(),
                role_code, service_code, service_a_code, "0", false);
    }
}
