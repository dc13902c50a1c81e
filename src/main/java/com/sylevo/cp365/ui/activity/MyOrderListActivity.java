/*
 * Hosts MyOrderListFragment in fl_order_list, passing it a status string built from the optional
 * int extra.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.MyOrderListFragment;

/**
 * 我的订单: hosts MyOrderListFragment; "nowIndex" (when given) is the order status it lists.
 */
public class MyOrderListActivity extends BaseActivity {

    public static Intent getOrderListIntent(Context context, int type) {
        Intent intent = new Intent(context, MyOrderListActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_list_activity);
        setTitle("我的订单");
        // hasExtra decides the case: nowIndex 2 gives "2", an explicit 0 gives "0", and a missing
        // extra gives "".
        String status = getIntent().hasExtra("nowIndex") ? String.valueOf(getIntent().getIntExtra("nowIndex", 0)) : "";
        addFragment(R.id.fl_order_list, MyOrderListFragment.newInstance(status));
    }
}
