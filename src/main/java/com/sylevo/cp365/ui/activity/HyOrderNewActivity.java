/*
 * Builds on the shared order detail screen for 护工 and 月嫂 orders. After the base class shows an
 * order, showOrder asks for the offer count only for status "0", a pay status other than "-1" and
 * no server user, and then relabels the right button. onAction matches that label to open the
 * offer list with the stored time, cancels and reloads on 取消预约, and hands any other label to the
 * base class.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.cp365.caibodata.Cancel;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OfferPriceNumber;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 护工/月嫂 order detail: as OrderDetailActivity; a paid order that no provider has taken yet shows
 * how many offered a price (queryOfferPriceNum) and opens the offers (MGSelectOfferPriceProvider)
 * with the minutes left to choose; cancelling goes through cancel.
 */
public class HyOrderNewActivity extends OrderDetailActivity {
    /**
     * Set from the offer count response and passed as the "time" extra; it stays 0 if the count
     * never arrives.
     */
    int time = 0;

    private String role() {
        // Only role type "004" reads 护工; any other value, null included, reads 月嫂.
        return "004".equals(order.getRoleType()) ? "护工" : "月嫂";
    }

    @Override
    void showOrder(MakeAppointmentDetailData.DataEntity data) {
        super.showOrder(data);
        if ("0".equals(order.getOrderStatus()) && !"-1".equals(order.getPayStatus()) && TextUtils.isEmpty(order.getServerUserId())) {
            bindObservable(mAppClient.getPriceNumberByOrderId(getUserId_2(), orderId), new Action1<OfferPriceNumber>() {
                @Override
                public void call(OfferPriceNumber number) {
                    if ("0000".equals(number.getCode())) {
                        time = number.getTime();
                        tvStatus.setText("待抢约，" + number.getSize() + "位" + role() + "已报价");
                        action(btnRight, "选择" + role());
                    }
                }
            }, new ErrorAction(this));
        }
    }

    @Override
    void onAction(String text) {
        // The label compared here is built by role() exactly as in showOrder, so the two must stay
        // in step.
        if (text.equals("选择" + role())) {
            Intent intent = new Intent(this, MGSelectOfferPriceProvider.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("mroletype", order.getRoleType());
            intent.putExtra("serviceCode", order.getServiceCode());
            intent.putExtra("time", time);
            startActivity(intent);
        } else if ("取消预约".equals(text)) {
            bindObservable(mAppClient.getCancel(orderId, getUserId_2(), "0"), new Action1<Cancel>() {
                @Override
                public void call(Cancel cancel) {
                    showToast("0000".equals(cancel.getCode()) ? "该预约已取消" : cancel.getMessage());
                    // The order is reloaded whatever the cancel result, so the screen shows the
                    // server's current state.
                    getOrderInfo();
                }
            }, new ErrorAction(this));
        } else {
            super.onAction(text);
        }
    }
}
