/*
 * Tops up the account for an order. The amount field is prefilled from needpaymoney, and the pay
 * channels come from the server as radio buttons. charge validates the input and requests a charge
 * whose data goes to the chosen channel. Channel 1 runs PayTask on a worker thread, channel 2 goes
 * through the WeChat API, and channel 200 opens YiWangTongPayActivity for a result. Channels 1 and
 * 200 end in done, which posts a CloseChargeActivityEvent with the outcome text and closes the
 * screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sylevo.cp365.R;
import com.sylevo.cp365.alipay.Result;
import com.sylevo.cp365.caibodata.ChargeData;
import com.sylevo.cp365.caibodata.RechargeChannelData;
import com.sylevo.cp365.events.CloseChargeActivityEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

/**
 * 充值 for the order in orderId: the amount (needpaymoney when the payment screen knows the
 * shortfall), a pay channel, then recharge and the channel's pay SDK (一网通: the bank's page). The
 * outcome goes to the payment screens as a CloseChargeActivityEvent ("充值成功" when paid).
 */
public class ChargeActivity extends BaseActivity {
    private EditText etFee;
    private RadioGroup rgChannels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_activity);
        setTitle("充值");
        ((TextView) findViewById(R.id.tv_info)).setText("订单号 " + getExtra("orderId"));
        etFee = (EditText) findViewById(R.id.et_charge_fee);
        // When needpaymoney is absent the field starts empty and the user must type an amount.
        etFee.setText(getExtra("needpaymoney"));
        rgChannels = (RadioGroup) findViewById(R.id.rg_charge_channel);
        findViewById(R.id.btn_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                charge();
            }
        });
        bindObservable(mAppClient.getRechargeChannel(getUserId_2(), "1"), new Action1<RechargeChannelData>() {
            @Override
            public void call(RechargeChannelData data) {
                if ("0000".equals(data.getCode())) {
                    for (RechargeChannelData.DataEntity channel : data.getData()) {
                        RadioButton button = new RadioButton(ChargeActivity.this);
                        // The server channel id becomes the radio button id, so
                        // getCheckedRadioButtonId later returns the channel id itself, such as 1,
                        // 2 or 200. A value of -1 means nothing is checked.
                        button.setId(Integer.parseInt(channel.getId()));
                        button.setText(channel.getName());
                        rgChannels.addView(button);
                        // Only the first channel with isPayed "1" is preselected. Later ones find
                        // a checked id other than -1 and leave it.
                        if ("1".equals(channel.getIsPayed()) && rgChannels.getCheckedRadioButtonId() == -1) {
                            rgChannels.check(button.getId());
                        }
                    }
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /** The amount typed, or 0 when it is no number, such as a lone ".". */
    static double parseFee(String fee) {
        try {
            return Double.parseDouble(fee);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    void charge() {
        // Trimming makes an amount of only spaces count as empty. The trimmed text, not the parsed
        // number, is what gets sent.
        String fee = etFee.getText().toString().trim();
        final int channel = rgChannels.getCheckedRadioButtonId();
        if (TextUtils.isEmpty(fee) || parseFee(fee) <= 0) {
            showToast("请输入充值金额");
            return;
        }
        if (channel == -1) {
            showToast("请选择支付方式");
            return;
        }
        // A missing orderType defaults to "1". For type "6" the order id is sent as an empty
        // string.
        String orderType = TextUtils.isEmpty(getExtra("orderType")) ? "1" : getExtra("orderType");
        showDialog("请稍后");
        bindObservable(mAppClient.getChargeData(getUserId_2(), fee, String.valueOf(channel), orderType.equals("6") ? "" : getExtra("orderId"),
                orderType, "", "", getExtra("voucherId")), new Action1<ChargeData>() {
            @Override
            public void call(final ChargeData chargeData) {
                closeDialog();
                if (!"0000".equals(chargeData.getCode())) {
                    showToast(chargeData.getMessage());
                } else if (channel == 1) {
                    // PayTask.pay blocks until the SDK returns, so it runs off the main thread.
                    // Its status is then posted to the main looper before done posts the event and
                    // finishes.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String status = new Result(new PayTask(ChargeActivity.this).pay(chargeData.getData(), true)).getResultStatus();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Status 9000 maps to 充值成功 and 6001 to 用户中途取消. Any other
                                    // status reports 充值失败.
                                    done("9000".equals(status) ? "充值成功" : "6001".equals(status) ? "用户中途取消" : "充值失败");
                                }
                            });
                        }
                    }).start();
                } else if (channel == 2) {
                    IWXAPI api = WXAPIFactory.createWXAPI(ChargeActivity.this, "YOUR_WECHAT_APP_ID");
                    if (api.isWXAppInstalled()) {
                        // This path only hands off to the external app. No event is posted and the
                        // screen stays open here.
                        TzOrderPaymentActivity.sendWeChatPay(api, "YOUR_WECHAT_APP_ID", chargeData.getData());
                    } else {
                        showToast("未安装微信！");
                    }
                } else if (channel == 200) {
                    Intent intent = new Intent(ChargeActivity.this, YiWangTongPayActivity.class);
                    intent.putExtra("orderId", getExtra("orderId"));
                    intent.putExtra("htmlStr", chargeData.getData());
                    // The request code is shared with TzOrderPaymentActivity, and onActivityResult
                    // matches it to report the outcome.
                    startActivityForResult(intent, TzOrderPaymentActivity.REQUEST_CODE_YWTPAY);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // The error path also closes the loading dialog, after the shared ErrorAction
                // handling.
                closeDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TzOrderPaymentActivity.REQUEST_CODE_YWTPAY) {
            // Only RESULT_OK counts as paid; a cancel or any other result code reports 充值失败.
            done(resultCode == RESULT_OK ? "充值成功" : "充值失败");
        }
    }

    private void done(String message) {
        // Subscribers receive the message text, and then this screen finishes.
        EventBus.getDefault().post(new CloseChargeActivityEvent(message));
        finish();
    }
}
