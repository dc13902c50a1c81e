/*
 * Fetches one order from the server, fills the text fields and turns its order and pay status into
 * a status label plus at most two action buttons. The id comes from the intent and can later be
 * replaced by an event. Each reload goes through getOrderInfo to showOrder, which also stores the
 * order that every button action reads. Cancel and confirm reload the order after the server
 * answers, so the buttons follow the new status.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Cancel;
import com.sylevo.cp365.caibodata.Door;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.MGCancleGuaHaoDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.event.MGOrderDetailEvent;

import rx.Observable;
import rx.functions.Action1;

/**
 * 订单详情: loads the order named by "orderid" (some callers use "orderId") and shows its service,
 * number, time, price and status, with the actions the order list offers for that status: cancel
 * with a reason, pay, confirm the visit, evaluate, book again. Refreshes on MGOrderDetailEvent.
 */
public class OrderDetailActivity extends BaseActivity {
    TextView tvService;
    TextView tvOrderId;
    TextView tvTime;
    TextView tvPrice;
    TextView tvStatus;
    Button btnLeft;
    Button btnRight;
    String orderId;
    /**
     * Assigned only in showOrder, and buttons get listeners only there, so onAction never runs
     * before this is filled.
     */
    MakeAppointmentDetailData.DataEntity order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_activity);
        setTitle("订单详情");
        tvService = (TextView) findViewById(R.id.order_detail_service_tv);
        tvOrderId = (TextView) findViewById(R.id.order_detail_orderid_tv);
        tvTime = (TextView) findViewById(R.id.order_detail_time_tv);
        tvPrice = (TextView) findViewById(R.id.order_detail_price_tv);
        tvStatus = (TextView) findViewById(R.id.order_detail_status_tv);
        btnLeft = (Button) findViewById(R.id.order_detail_left_btn);
        btnRight = (Button) findViewById(R.id.order_detail_right_btn);
        // The lowercase "orderid" key wins when present; if neither key is present, orderId is
        // null.
        orderId = getIntent().hasExtra("orderid") ? getIntent().getStringExtra("orderid") : getIntent().getStringExtra("orderId");
        getOrderInfo();
    }

    /** Posted by the payment result screen: shows that order again. */
    public void onEvent(MGOrderDetailEvent event) {
        // Replacing orderId makes every later action, pay and cancel included, target the event's
        // order rather than the one from the intent.
        orderId = event.getOrderId();
        getOrderInfo();
    }

    /** The order's detail answer; the medicine delivery screen reads its own function. */
    Observable<MakeAppointmentDetailData> orderDetail() {
        // Package-private, so a subclass can supply a different request; getOrderInfo needs only
        // the response's code, message and data.
        return mAppClient.getMakeAppointmentDetailData(orderId, "0");
    }

    void getOrderInfo() {
        bindObservable(orderDetail(), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData data) {
                // Only code "0000" counts as success. Any other code shows the server message and
                // leaves the screen as it was, and request errors go to ErrorAction.
                if ("0000".equals(data.getCode())) {
                    showOrder(data.getData());
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    void showOrder(MakeAppointmentDetailData.DataEntity data) {
        order = data;
        tvService.setText(order.getService());
        tvOrderId.setText(order.getOrderId());
        tvTime.setText(order.getServiceTimeStart());
        tvPrice.setText(order.getaPrice() + "元");
        // A null or empty status becomes "", which matches no branch below and leaves a blank
        // status label.
        String status = TextUtils.isEmpty(order.getOrderStatus()) ? "" : order.getOrderStatus();
        boolean unpaid = "-1".equals(order.getPayStatus());
        // Both buttons are hidden before the branches, so a reload after a status change does not
        // leave an old action showing.
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        // The unpaid test comes first, so status "0" with pay status "-1" shows 待付款 and a pay
        // button, not 待抢约 and cancel. Status "4" gets a label only while unpaid; a paid "4" falls
        // to the last branch.
        if (unpaid && ("0".equals(status) || "4".equals(status))) {
            tvStatus.setText("待付款");
            action(btnRight, "立即支付");
        } else if ("0".equals(status) || "1".equals(status)) {
            tvStatus.setText("0".equals(status) ? "待抢约" : "待服务");
            action(btnLeft, "取消预约");
        } else if ("8".equals(status)) {
            tvStatus.setText("待确认");
            action(btnRight, "确认已就诊");
        } else if ("2".equals(status)) {
            tvStatus.setText("已服务");
            action(btnLeft, "重新预约");
            action(btnRight, "去评价");
        } else if ("3".equals(status) || "7".equals(status) || "-1".equals(status)) {
            // Here "-1" is the order status, not the pay status, and it is the only one labelled
            // 已过期; "3" and "7" both show 已取消.
            tvStatus.setText("-1".equals(status) ? "已过期" : "已取消");
            action(btnLeft, "重新预约");
        } else {
            tvStatus.setText("");
        }
    }

    /**
     * The button text doubles as the command key, because onAction switches on it. A label changed
     * here must also change in onAction's case. The listener is replaced on every call, so a
     * button reused for a new status runs the new action.
     */
    void action(Button button, final String text) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction(text);
            }
        });
    }

    void onAction(String text) {
        // Text that matches no case does nothing.
        switch (text) {
            case "立即支付":
                startActivity(TzOrderPaymentActivity.getTzOrderPaymentIntent(this, order.getOnlyPrice(), orderId, order.getRoleType(),
                        order.getServiceCode(), order.getSubServiceCode(), "", false));
                break;
            case "取消预约":
                new MGCancleGuaHaoDialog(this, order.getCanceltips(), order.getCancelMessage(), new IRespCallBack() {
                    @Override
                    public boolean callback(int callCode, Object... param) {
                        // The dialog's first callback parameter is taken as the cancel reason and
                        // must be a String for the cast. The order reloads after the server
                        // answers, success or not.
                        bindObservable(mAppClient.getRegistrationCancel(orderId, getUserId_2(), "0", (String) param[0]), new Action1<Cancel>() {
                            @Override
                            public void call(Cancel cancel) {
                                showToast("0000".equals(cancel.getCode()) ? "该预约已取消" : cancel.getMessage());
                                getOrderInfo();
                            }
                        }, new ErrorAction(OrderDetailActivity.this));
                        return false;
                    }
                }).show();
                break;
            case "确认已就诊":
                bindObservable(mAppClient.getDoor(orderId, getUserId_2()), new Action1<Door>() {
                    @Override
                    public void call(Door door) {
                        // On success the evaluation screen opens straight away, and the order
                        // reloads behind it so its status moves on from 待确认.
                        if ("0000".equals(door.getCode())) {
                            onAction("去评价");
                            getOrderInfo();
                        } else {
                            showToast(door.getMessage());
                        }
                    }
                }, new ErrorAction(this));
                break;
            case "去评价":
                Bundle bundle = new Bundle();
                bundle.putString("userId", order.getServerUserId());
                bundle.putString("orderId", orderId);
                bundle.putString("headUrl", order.getServerUserHeadPicUrl());
                bundle.putString("userName", order.getServerUserName());
                bundle.putString("hospitalName", order.getServerUserHospital());
                bundle.putString("title", order.getServerUserProfessionName());
                bundle.putString("departmentName", order.getServerUserDepartment());
                bundle.putString("type", "1");
                bundle.putString("roleType", order.getRoleType());
                bundle.putString("serverUserIntroduction", order.getServerUserIntroduction());
                bundle.putString("nurseid", order.getGhNurseId());
                // The values travel inside one bundle under "friendInfo" rather than as separate
                // extras, and "type" is fixed to "1".
                startActivity(new Intent(this, EvaluationActivity.class).putExtra("friendInfo", bundle));
                break;
            case "重新预约":
                MGMakeAppoimentActivityFactory.startActivity(this, order);
                break;
        }
    }
}
