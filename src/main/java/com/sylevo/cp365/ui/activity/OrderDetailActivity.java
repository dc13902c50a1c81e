package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 订单详情: loads the order named by "orderid" (some callers use "orderId") and shows its service,
 * number, time and price.
 */
public class OrderDetailActivity extends BaseActivity {
    TextView tvService;
    TextView tvOrderId;
    TextView tvTime;
    TextView tvPrice;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_activity);
        setTitle("订单详情");
        tvService = (TextView) findViewById(R.id.order_detail_service_tv);
        tvOrderId = (TextView) findViewById(R.id.order_detail_orderid_tv);
        tvTime = (TextView) findViewById(R.id.order_detail_time_tv);
        tvPrice = (TextView) findViewById(R.id.order_detail_price_tv);
        orderId = getIntent().hasExtra("orderid") ? getIntent().getStringExtra("orderid") : getIntent().getStringExtra("orderId");
        getOrderInfo();
    }

    void getOrderInfo() {
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "0"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData data) {
                if ("0000".equals(data.getCode())) {
                    tvService.setText(data.getData().getService());
                    tvOrderId.setText(data.getData().getOrderId());
                    tvTime.setText(data.getData().getExamecreateTime());
                    tvPrice.setText(data.getData().getaPrice() + "元");
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }
}
