// Stand-in for the zxing camera scanner module, which is not served and needs a camera: a plain
// screen where the order code is typed instead of seen; it then does what the module does in this
// app with an order code: scanFinishOrder, then TzScanOrderActivity with that order's extras.
package com.google.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sylevo.cp365.caibodata.ScanOrderData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.TzScanOrderActivity;

import java.util.ArrayList;

import rx.functions.Action1;

public class CaptureActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint("扫描内容");
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanned(input.getText().toString().trim());
            }
        });
        layout.addView(input);
        layout.addView(done);
        setContentView(layout);
    }

    private void scanned(final String orderId) {
        bindObservable(mAppClient.scanFinishOrder(orderId, getUserId_2()), new Action1<ScanOrderData>() {
            @Override
            public void call(ScanOrderData scanOrderData) {
                if (!"0000".equals(scanOrderData.getCode()) || scanOrderData.getData() == null) {
                    showToast(scanOrderData.getMessage());
                    return;
                }
                ScanOrderData.DataBean order = scanOrderData.getData();
                Intent intent = new Intent(CaptureActivity.this, TzScanOrderActivity.class);
                intent.putExtra(TzScanOrderActivity.KEY_SCANORDERDETAILS, order.getServieList() == null
                        ? new ArrayList<ScanOrderData.DataBean.ServieListBean>() : new ArrayList<>(order.getServieList()));
                intent.putExtra(TzScanOrderActivity.KEY_SCANORDERTITLE, order.getTitle());
                intent.putExtra(TzScanOrderActivity.KEY_SCANORDERDNAME, order.getServiceName());
                intent.putExtra(TzScanOrderActivity.KEY_SCANORDERTIMES, order.getTimes());
                intent.putExtra(TzScanOrderActivity.KEY_SCANORDERSTATUS, order.getStatus());
                intent.putExtra(TzScanOrderActivity.KEY_SCANORDERID, order.getOrderId() == null ? orderId : order.getOrderId());
                startActivity(intent);
                finish();
            }
        }, new ErrorAction(this));
    }
}
