/*
 * Builds a payment-choice dialog with a fixed balance row and one generated text row per recharge
 * channel, appended to pay_method_ll in list order. Each row reports its choice through the
 * callback, and only the close icon dismisses the dialog. Channel rows are labelled through a
 * fixed id-to-name table.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.RechargeChannelData;
import com.sylevo.cp365.callback.IRespCallBack;

import java.util.List;

/**
 * Picks how to pay: the balance row reports 1, a payment channel reports 0 with the channel id
 * (as a String) in param[0]. The caller closes the dialog.
 */
public class SelectPayMethodDialog extends BaseDialog {

    public SelectPayMethodDialog(Context context, String balance, List<RechargeChannelData.DataEntity> channels, final IRespCallBack callBack) {
        super(context);
        setRootView(R.layout.dialog_select_pay_method);
        setContentView(getRootView());
        LinearLayout container = (LinearLayout) findViewById(R.id.pay_method_ll);
        ((TextView) findViewById(R.id.orderpayment_tv)).setText(balance);
        findViewById(R.id.orderpayment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.callback(1);
            }
        });
        // An empty list leaves only the balance row, and a null list throws here. The id is
        // captured per iteration as a final String, so each row's listener reports its own
        // channel.
        for (RechargeChannelData.DataEntity channel : channels) {
            final String id = String.valueOf(channel.getId());
            addRow(container, channelName(id)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.callback(0, id);
                }
            });
        }
        findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private static String channelName(String id) {
        // A switch on a String compares with equals. An id outside 1, 2, 4, 6 and 200, such as 3,
        // gets the generic label, but its row still reports id "3".
        switch (id) {
            case "1":
                return "支付宝支付";
            case "2":
                return "微信支付";
            case "4":
                return "银联卡支付";
            case "6":
                return "银行卡支付";
            case "200":
                return "一网通支付";
            default:
                return "其他支付";
        }
    }

    private TextView addRow(LinearLayout container, String text) {
        TextView row = new TextView(getContext());
        // Converts 15 dp to pixels. With density 2.0 pad is 30, and the int cast truncates, so
        // density 1.5 gives 22 rather than 22.5.
        int pad = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setText(text);
        container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
