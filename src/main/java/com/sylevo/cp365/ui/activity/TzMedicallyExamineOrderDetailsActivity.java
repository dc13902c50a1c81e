package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * 体检 order detail, shown by HealthCheckupOrderDetailActivity. Some callers put the order id
 * under "orderid"; it is passed on under the "orderId" key that screen reads.
 */
public class TzMedicallyExamineOrderDetailsActivity extends HealthCheckupOrderDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("orderId")) {
            getIntent().putExtra("orderId", getIntent().getStringExtra("orderid"));
        }
        super.onCreate(savedInstanceState);
    }
}
