/*
 * Loads the order through getSelectOrderForShopData and casts each emitted item to
 * MakeAppointmentDetailData, failing at emission if an item has another type.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;

import rx.Observable;

/**
 * 送药上门 order detail: the shop's order answer.
 */
public class MedicineDeliverDetailActivity extends OrderDetailActivity {
    @Override
    Observable<MakeAppointmentDetailData> orderDetail() {
        return mAppClient.getSelectOrderForShopData(orderId).cast(MakeAppointmentDetailData.class);
    }
}
