/*
 * Shows one registration-and-escort order and drives its actions. onCreate reads the order id from
 * the intent, turns share mode off and calls getOrderInfo. getOrderInfo fetches the detail, stores
 * it in order, and lets showOrder fill the views and choose the status text and bottom buttons.
 * Every action that reads order guards against null first, and a successful cancel or completion
 * reloads through getOrderInfo so the screen follows the server's new state.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Cancel;
import com.sylevo.cp365.caibodata.Door;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OfferPriceNumber;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.MGCancleGuaHaoDialog;
import com.sylevo.cp365.dialog.MGShareToWhereDialog;
import com.sylevo.cp365.dialog.ShowPeizhenServerDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.PersonalCenterFragment;

import rx.functions.Action1;

/**
 * 挂号陪诊订单详情
 */
public class MGRegistrationOrderActivity extends BaseActivity {

    Button btn_right;
    Button btn_confirm;
    LinearLayout ll_right;
    TextView tv_send_goods;
    TextView tv_send_goods_price;
    LinearLayout ll_send_goods;
    LinearLayout ll_actual_money;
    TextView tv_actual_money;
    LinearLayout ll_remain_time;
    TextView tv_remain_timetip_tv;
    LinearLayout ll_new_date;
    TextView tv_agree_change_date;
    TextView tv_confirm_new_date;
    LinearLayout ll_bottom_btn;
    TextView tv_pay_money_tip;
    LinearLayout ll_coupons;
    TextView tv_my_coumpons;
    TextView tv_disease_name;
    TextView tvOrderRadarTipTitle;
    TextView tvOrderRadarTipDetail;
    TextView tvOrderTip;
    LinearLayout orderDetailWaittingforLl;
    Button orderDetailComplainBtn;
    TextView orderDoorFee;
    TextView orderPaymentStatus;
    TextView orderDetailStatus;
    TextView tvUserSexAge;
    TextView tvMakeAppointmentContent;
    TextView tvUserPzhospital;
    TextView tvUserPzdepartment;
    TextView tvUserAddress;
    TextView tvUserDate;
    TextView tvUserPzidcard;
    TextView tvUserOrderforwho;
    Button btSelectProvider;
    ImageView img_rada_bottom;
    TextView tvCreateTime;
    TextView tvOrderId;
    TextView tv_guahao;
    TextView tv_feefw;
    TextView charge_success;
    RelativeLayout rl_doctor_info;
    TextView tv_zhuyuan;
    TextView tv_dianhua;
    ImageView img_dails;
    LinearLayout sixinLl;
    FrameLayout sixinFl;
    TextView sixinNumTv;
    LinearLayout llConfirmInfo;
    TextView tvConfirmInfo;
    TextView tv_confirm_tip;
    TextView tv_beizhu;
    LinearLayout ll_beizhu;
    TextView tv_service_price_tip;
    TextView tv_user_date_content;
    TextView tv_user_new_date;
    View view_user_date_old;
    LinearLayout guhaoPriceLl;
    TextView recherNameTv;
    TextView recherPlaceTv;
    LinearLayout ll_gh_liucheng;
    TextView tv_gh_liucheng;
    TextView tv_ischangedate;
    ImageView iv_other_service;
    LinearLayout confirmTip;
    Button orderDetailConfirmBtn;
    View vGuahaoWorkflow;
    TextView cloneTimeTv;
    TextView tv_share;
    LinearLayout share_title_ll;
    Toolbar sharetoolbar;
    LinearLayout share_bottom_ll;
    LinearLayout shsre_patient_ll;
    LinearLayout share_qrcode_ll;

    /**
     * Taken from the "orderid" extra. Every request and the provider screen use it, so a missing
     * extra leaves it null.
     */
    String orderId = "";
    /**
     * Null until the first successful load. It is replaced on each successful reload and kept as
     * it was when a reload returns a non-"0000" code or fails.
     */
    MakeAppointmentDetailData.DataEntity order;
    /**
     * Set only when showOrder makes the offer request. Otherwise it stays 0, and that 0 is what
     * the provider screen receives.
     */
    int offerTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgregistration_order);
        orderId = getIntent().getStringExtra("orderid");
        // Share mode is switched off before any data arrives, so the page opens in its normal
        // layout.
        setShareMode(false);
        getOrderInfo();
    }

    void getOrderInfo() {
        // The loading dialog is closed on both the success and the error path; without either
        // close it would stay up.
        showDialog("加载中...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "0"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData data) {
                closeDialog();
                // Only code "0000" replaces order and redraws. Any other code keeps the previous
                // order and views and just shows the server message.
                if (data.getCode().equals("0000")) {
                    order = data.getData();
                    showOrder();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * An order counts as unpaid only when its order status is "0" and its pay status is "-1".
     * Status "0" with any other pay status is not unpaid. This method dereferences order, so
     * callers need a loaded order.
     */
    private boolean isUnpaid() {
        return "0".equals(order.getOrderStatus()) && "-1".equals(order.getPayStatus());
    }

    void showOrder() {
        tvOrderId.setText(order.getOrderId());
        tvCreateTime.setText(order.getCreateTime());
        tvMakeAppointmentContent.setText(order.getService());
        tvUserPzhospital.setText(order.getPzGhHospital());
        tvUserPzdepartment.setText(order.getFirDepartName() + " " + order.getSubDepartName());
        tvUserOrderforwho.setText(order.getPatientName());
        // Sex "0" shows 男 and any other value shows 女. For sex "0" and age 30 the text is "男
        // 30岁", with two spaces.
        tvUserSexAge.setText(("0".equals(order.getPatientSex()) ? "男" : "女") + "  " + order.getPatientAge() + "岁");
        tvUserPzidcard.setText(order.getRegistrationIdCard());
        tvUserDate.setText(order.getServiceTimeStart());
        tv_user_date_content.setText(order.getServiceTimeStart());
        tvUserAddress.setText(order.getAddress());
        tv_disease_name.setText(order.getDiseaseName());
        ll_beizhu.setVisibility(TextUtils.isEmpty(order.getDescription()) ? View.GONE : View.VISIBLE);
        tv_beizhu.setText(order.getDescription());
        tv_guahao.setText("￥" + order.getPrice());
        tv_actual_money.setText("￥" + order.getaPrice());
        tv_my_coumpons.setText("-￥" + order.getVoucherPrice());
        orderPaymentStatus.setText("-1".equals(order.getPayStatus()) ? "待支付" : "已支付");
        // hasServer drives the layout. A non-empty server user id shows the doctor card and the
        // message entry, and hides the waiting panel and the select-provider button.
        boolean hasServer = !TextUtils.isEmpty(order.getServerUserId());
        rl_doctor_info.setVisibility(hasServer ? View.VISIBLE : View.GONE);
        sixinFl.setVisibility(hasServer ? View.VISIBLE : View.GONE);
        tv_zhuyuan.setText(order.getServerUserName());
        tv_dianhua.setText(order.getServerUserHospital());
        orderDetailWaittingforLl.setVisibility(!hasServer && !isUnpaid() ? View.VISIBLE : View.GONE);
        btSelectProvider.setVisibility(!hasServer && !isUnpaid() ? View.VISIBLE : View.GONE);
        // The offer request runs only when there is no server and the order is not unpaid, and it
        // repeats on every showOrder. Its answer only updates offerTime and redraws nothing.
        if (!hasServer && !isUnpaid()) {
            // the minutes left to choose an offer, for the offer screen's countdown
            bindObservable(mAppClient.getPriceNumberByOrderId(getUserId_2(), orderId), new Action1<OfferPriceNumber>() {
                @Override
                public void call(OfferPriceNumber number) {
                    offerTime = number.getTime();
                }
            }, new ErrorAction(this));
        }
        // Branch order matters. The unpaid test comes first, so an unpaid status "0" order gets
        // cancel and pay buttons, while a paid status "0" order falls to the last branch. Status
        // "4" offers completion, and status "1" hides the bottom bar.
        if (isUnpaid()) {
            orderDetailStatus.setText("待支付");
            ll_bottom_btn.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.VISIBLE);
            btn_right.setText("取消订单");
            btn_confirm.setText("立即支付");
        } else if ("4".equals(order.getOrderStatus())) {
            orderDetailStatus.setText("服务中");
            ll_bottom_btn.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.GONE);
            btn_confirm.setText("确认完成");
        } else if ("1".equals(order.getOrderStatus())) {
            orderDetailStatus.setText("已完成");
            ll_bottom_btn.setVisibility(View.GONE);
        } else {
            // For the remaining statuses the text is 已接单 with a server or 等待接单 without one. The
            // bottom bar with its cancel button stays only while no server is assigned, and the
            // confirm button is hidden.
            orderDetailStatus.setText(hasServer ? "已接单" : "等待接单");
            ll_bottom_btn.setVisibility(hasServer ? View.GONE : View.VISIBLE);
            ll_right.setVisibility(View.VISIBLE);
            btn_right.setText("取消订单");
            btn_confirm.setVisibility(View.GONE);
        }
    }

    void cancelOrder() {
        if (order == null) {
            return;
        }
        // The dialog shows the order's own cancel tips and message. The callback's first parameter
        // is cast to String and sent as the last argument of the cancel request.
        new MGCancleGuaHaoDialog(this, order.getCanceltips(), order.getCancelMessage(), new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                bindObservable(mAppClient.getRegistrationCancel(orderId, getUserId_2(), "0", (String) param[0]), new Action1<Cancel>() {
                    @Override
                    public void call(Cancel cancel) {
                        if (cancel.getCode().equals("0000")) {
                            showToast("该预约已取消");
                            // On success the order is reloaded, so the status and buttons come
                            // from the server's new answer.
                            getOrderInfo();
                        } else {
                            showToast(cancel.getMessage());
                        }
                    }
                }, new ErrorAction(MGRegistrationOrderActivity.this));
                return false;
            }
        }).show();
    }

    void confirmBtn() {
        if (order == null) {
            return;
        }
        // The same button pays when the order is unpaid and confirms completion when the status is
        // "4". In any other state it does nothing.
        if (isUnpaid()) {
            // A null or empty sub-service code is passed as "", and the last two arguments are
            // always "" and false.
            startActivity(TzOrderPaymentActivity.getTzOrderPaymentIntent(this, order.getOnlyPrice(), orderId, order.getRoleType(),
                    order.getServiceCode(), TextUtils.isEmpty(order.getSubServiceCode()) ? "" : order.getSubServiceCode(), "", false));
        } else if ("4".equals(order.getOrderStatus())) {
            bindObservable(mAppClient.getDoor(orderId, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<Door>() {
                @Override
                public void call(Door door) {
                    if (door.getCode().equals("0000")) {
                        // The order is reloaded only on success, but the server message is shown
                        // either way.
                        getOrderInfo();
                    }
                    showToast(door.getMessage());
                }
            }, new ErrorAction(this));
        }
    }

    void onSelectProvider() {
        Intent intent = new Intent(this, MGSelectOfferPriceProvider.class);
        intent.putExtra("orderId", orderId);
        // Without a loaded order the provider screen still opens, with role type "003", an empty
        // service code and offerTime 0.
        intent.putExtra("mroletype", order == null ? "003" : order.getRoleType());
        intent.putExtra("serviceCode", order == null ? "" : order.getServiceCode());
        intent.putExtra("time", offerTime);
        startActivity(intent);
    }

    void clickHotLine() {
        // Dialing needs a loaded order and a server mobile. The dialog receives the current
        // account's mobile, the server's mobile and the order id.
        if (order != null && !TextUtils.isEmpty(order.getServerUserMobile())) {
            showDailDialog(CaiboApp.getInstance().getCurrentAccount().userMobile, order.getServerUserMobile(), orderId);
        }
    }

    void jumpToSiXin() {
        // Opens the chat under the same condition that makes showOrder show the message entry.
        if (order != null && !TextUtils.isEmpty(order.getServerUserId())) {
            startTimChatSx(order.getServerUserId(), order.getServerUserName(), order.getServerUserHeadPicUrl());
        }
    }

    void clickServicedail() {
        new ShowPeizhenServerDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                // Only callCode 100 opens the online service page. Other codes do nothing here.
                if (callCode == 100) {
                    Intent intent = new Intent(MGRegistrationOrderActivity.this, WebviewCanGoBackActivity.class);
                    intent.putExtra("h5_url", PersonalCenterFragment.ONLINE_SERVER);
                    intent.putExtra("servetitle", "在线客服");
                    startActivity(intent);
                }
                return true;
            }
        }).show();
    }

    /**
     * 分享模式：隐藏标题栏和按钮，显示分享头部和二维码，不显示就诊人身份信息。
     */
    void setShareMode(boolean share) {
        // Called with false at start, with true by clickShare, and with false again when the share
        // dialog ends. It only sets visibility, so repeating a call with the same value has no
        // further effect.
        share_title_ll.setVisibility(share ? View.VISIBLE : View.GONE);
        share_bottom_ll.setVisibility(share ? View.VISIBLE : View.GONE);
        share_qrcode_ll.setVisibility(share ? View.VISIBLE : View.GONE);
        shsre_patient_ll.setVisibility(share ? View.GONE : View.VISIBLE);
        sharetoolbar.setVisibility(share ? View.GONE : View.VISIBLE);
        tv_share.setVisibility(share ? View.GONE : View.VISIBLE);
    }

    void clickShare() {
        // Share mode is switched on before the dialog is shown, so the page is already in its
        // share layout while the dialog is open.
        setShareMode(true);
        MGShareToWhereDialog dialog = new MGShareToWhereDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                // Both the callback and the dismiss listener restore normal mode, so the page
                // returns to it however the dialog ends.
                setShareMode(false);
                return false;
            }
        });
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                setShareMode(false);
            }
        });
        dialog.show();
    }
}
