/*
 * Loads one home-service order by id and renders its details, fees, service provider and the
 * action buttons that fit its status. onCreate reads the id from the intent and calls
 * getOrderInfo, which fetches the order and, when the response code is "0000", stores it in order
 * and redraws through showOrder. Cancelling, confirming service and an incoming MGOrderDetailEvent
 * all refetch through that same path, so the screen is always redrawn from fresh server data.
 * Click handlers that read the shared order field return early while it is still null, that is,
 * before the first successful load. Share mode swaps the normal toolbar for a share layout while
 * the share dialog is open.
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
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.MGShareToWhereDialog;
import com.sylevo.cp365.dialog.ShowServerDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.event.MGOrderDetailEvent;
import com.sylevo.cp365.ui.fragment.PersonalCenterFragment;

import rx.functions.Action1;

/**
 * 上门服务订单详情（通用）：订单信息、费用、服务人员和按订单状态的操作按钮。
 */
public class MGCommonOrderDetailActivity extends BaseActivity {

    LinearLayout orderDetailWaittingforLl;
    TextView doctorDetailsTvName;
    TextView waitTips;
    TextView reason;
    LinearLayout ll_pingzheng;
    ImageView img_pingzheng;
    TextView tvCreateTime;
    TextView tvOrderId;
    TextView doctor_phone;
    ImageView img_dail;
    ImageView img_nurse_home_page;
    LinearLayout ll_toubao;
    TextView tvBaoxianDesc;
    LinearLayout ll_remain_time;
    Button btn_left;
    Button btn_center;
    Button btn_right;
    Button btn_confirm;
    LinearLayout ll_left;
    LinearLayout ll_center;
    LinearLayout ll_right;
    LinearLayout ll_nurse_info;
    ImageView iv_alarm;
    TextView tv_appointname;
    TextView tv_doctor_name;
    LinearLayout nurse_haocaibao_ll;
    TextView nurse_haocaibao_tv;
    LinearLayout haocai_fee_ll;
    TextView haocai_fee_tv;
    TextView totalFeeTv;
    LinearLayout totalFeeLl;
    LinearLayout ll_ishas_tools;
    TextView tv_ishas_tool;
    TextView tv_ishas_medicine;
    LinearLayout ll_ishas_medicine;
    TextView tv_nurse_liucheng;
    ImageView imgReward;
    TextView orderDoorFee;
    TextView orderPaymentStatus;
    TextView orderDetailStatus;
    TextView tvUserName;
    TextView tvUserPhone;
    TextView tvUserAddress;
    TextView tvUserTime;
    TextView tvUserOrderforwho;
    LinearLayout order_DiseaseExplain_ll;
    LinearLayout ll_user_orderforwho;
    LinearLayout ll_coupons;
    LinearLayout ll_vip_discounts;
    LinearLayout ll_actually_amount;
    TextView tv_service_fee;
    TextView tv_coupons;
    TextView tv_discount;
    TextView tv_actually_amount;
    LinearLayout sixinLl;
    FrameLayout sixinFl;
    TextView sixinNumTv;
    LinearLayout ll_bottom;
    LinearLayout yejianFeeLl;
    TextView yejianNameTv;
    TextView yejianFeeTv;
    TextView order_fee_type;
    LinearLayout ll_voicecontent;
    ImageView iv_order_toubao;
    RelativeLayout rl_service_number;
    TextView tv_service_number;
    LinearLayout ll_medical_certificate;
    ImageView cretificate_pic_one;
    ImageView cretificate_pic_tow;
    ImageView cretificate_pic_three;
    ImageView cretificate_pic_four;
    TextView descTv;
    LinearLayout ll_disease;
    TextView tv_disease_tip;
    TextView tv_disease;
    ImageView iv_disease;
    LinearLayout llNursingHealth;
    View viewNursingHealth;
    RelativeLayout rl_order_detail;
    TextView tv_share;
    LinearLayout share_title_ll;
    Toolbar sharetoolbar;
    LinearLayout share_bottom_ll;
    LinearLayout share_qrcode_ll;
    TextView tv_remaint_time;

    /**
     * Starts empty, then onCreate overwrites it with the "orderid" extra, which is null if the
     * caller left that extra out. onEvent replaces it, so later cancel, confirm and pay calls act
     * on the newest order.
     */
    String orderId = "";
    /**
     * Null until the first successful load, and replaced on each later success; a failed or
     * non-"0000" response keeps the previous value.
     */
    MakeAppointmentDetailData.DataEntity order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgcommon_order_detail);
        // The extra key must match the one callers put; goToServiceRecord passes the id on under
        // this same key.
        orderId = getIntent().getStringExtra("orderid");
        // Starts in normal mode: toolbar and share text visible, share title, bottom bar and QR
        // code hidden.
        setShareMode(false);
        // The insurance description and disease text start collapsed; clickToBaoxianDesc and
        // clickToShowDisease toggle them.
        tvBaoxianDesc.setVisibility(View.GONE);
        tv_disease.setVisibility(View.GONE);
        getOrderInfo();
    }

    void getOrderInfo() {
        showDialog("加载中...");
        // The loading dialog from the previous line is closed in both callbacks: in the success
        // action before the code is checked, so it closes on both branches, and in the error
        // action after ErrorAction's own handling.
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "0"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData data) {
                closeDialog();
                // Any code other than "0000" only shows the server message and leaves the screen
                // as it was.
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

    /** Posted by the payment result screen: shows that order again. */
    public void onEvent(MGOrderDetailEvent event) {
        orderId = event.getOrderId();
        getOrderInfo();
    }

    private boolean isUnpaid() {
        // Requires order to be non-null. Status "0" with pay status "-1" is unpaid; status "0"
        // with any other pay status is not, and it falls to the "0"/"1" branch in showOrder.
        return "0".equals(order.getOrderStatus()) && "-1".equals(order.getPayStatus());
    }

    void showOrder() {
        // Requires order to be non-null; getOrderInfo only calls this after assigning it.
        tvOrderId.setText(order.getOrderId());
        tvCreateTime.setText(order.getCreateTime());
        tv_appointname.setText(order.getService());
        tvUserName.setText(order.getPatientName());
        tvUserOrderforwho.setText(order.getPatientName());
        tvUserAddress.setText(order.getAddress());
        tvUserTime.setText(order.getServiceTimeStart());
        descTv.setText(order.getDescription());
        tv_disease.setText(order.getDiseaseName());
        // The disease row is hidden when there is no disease name, even though the text is still
        // set.
        ll_disease.setVisibility(TextUtils.isEmpty(order.getDiseaseName()) ? View.GONE : View.VISIBLE);
        tv_service_fee.setText("￥" + order.getPrice());
        tv_coupons.setText("-￥" + order.getVoucherPrice());
        tv_actually_amount.setText("￥" + order.getaPrice());
        totalFeeTv.setText("￥" + order.getPrice());
        // A count of "3" shows as "3次"; an empty or null count shows nothing.
        tv_service_number.setText(TextUtils.isEmpty(order.getTimes()) ? "" : order.getTimes() + "次");
        // the booking form sends the tools and medicine choices as "1" (有) or "0" (没有)
        showRow(ll_ishas_tools, tv_ishas_tool, TextUtils.isEmpty(order.getIsHasTool()) ? "" : "1".equals(order.getIsHasTool()) ? "有" : "没有");
        showRow(ll_ishas_medicine, tv_ishas_medicine, TextUtils.isEmpty(order.getIsHasMedicina()) ? "" : "1".equals(order.getIsHasMedicina()) ? "有" : "没有");
        // A night fee of "20" shows "￥20" with its row visible; an empty or null fee hides the
        // row.
        showRow(yejianFeeLl, yejianFeeTv, TextUtils.isEmpty(order.getNightFee()) ? "" : "￥" + order.getNightFee());
        // The same view is passed as row and text, so the tip text itself disappears when it is
        // empty.
        showRow(waitTips, waitTips, order.getWaitTips());
        showRow(reason, reason, order.getCancelReason());
        // Only "-1" shows 待支付; any other value, including null, shows 已支付.
        orderPaymentStatus.setText("-1".equals(order.getPayStatus()) ? "待支付" : "已支付");
        // A provider counts as assigned when the server user id is non-empty; this picks either
        // the provider panel or the waiting panel.
        boolean hasServer = !TextUtils.isEmpty(order.getServerUserId());
        ll_nurse_info.setVisibility(hasServer ? View.VISIBLE : View.GONE);
        orderDetailWaittingforLl.setVisibility(hasServer ? View.GONE : View.VISIBLE);
        doctorDetailsTvName.setText(order.getServerUserName());
        tv_doctor_name.setText(order.getServerUserName());
        doctor_phone.setText(order.getServerUserMobile());
        // order statuses as the order list reads them: 1 waiting for the visit, 8 visit to be
        // confirmed, 2 served
        imgReward.setVisibility("2".equals(order.getOrderStatus()) && hasServer ? View.VISIBLE : View.GONE);
        // Every action button is hidden first, so a reload after a status change cannot leave a
        // stale button; the bottom bar is shown by default and hidden only in the final branch.
        ll_left.setVisibility(View.GONE);
        ll_center.setVisibility(View.GONE);
        ll_right.setVisibility(View.GONE);
        btn_confirm.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.VISIBLE);
        // This check must come before the "0"/"1" branch, because unpaid orders also have status
        // "0". In the other order, an unpaid order would get only the cancel button and no pay
        // button.
        if (isUnpaid()) {
            orderDetailStatus.setText("待支付");
            ll_left.setVisibility(View.VISIBLE);
            btn_left.setText("取消订单");
            ll_right.setVisibility(View.VISIBLE);
            btn_right.setText("立即支付");
        } else if ("4".equals(order.getOrderStatus()) || "8".equals(order.getOrderStatus())) {
            orderDetailStatus.setText("服务中");
            btn_confirm.setVisibility(View.VISIBLE);
            btn_confirm.setText("确认服务完成");
        } else if ("2".equals(order.getOrderStatus())) {
            orderDetailStatus.setText("已完成");
            ll_right.setVisibility(View.VISIBLE);
            btn_right.setText("评价");
        } else if ("0".equals(order.getOrderStatus()) || "1".equals(order.getOrderStatus())) {
            // Status "1" reads 待服务. Status "0" here is already paid and reads 已接单 with a provider,
            // or 等待接单 without one.
            orderDetailStatus.setText("1".equals(order.getOrderStatus()) ? "待服务" : hasServer ? "已接单" : "等待接单");
            ll_left.setVisibility(View.VISIBLE);
            btn_left.setText("取消订单");
        } else {
            // Any status not handled above, such as "3" or null, hides the whole bottom bar.
            ll_bottom.setVisibility(View.GONE);
        }
    }

    void clickLeftBtn() {
        // Uses only orderId, not order. On success it refetches, so the new status and buttons
        // appear; otherwise it shows the server message.
        bindObservable(mAppClient.getCancel(orderId, getUserId_2(), "0"), new Action1<Cancel>() {
            @Override
            public void call(Cancel cancel) {
                if (cancel.getCode().equals("0000")) {
                    showToast("该预约已取消");
                    getOrderInfo();
                } else {
                    showToast(cancel.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    void clickCenterBtn() {
        // Opens the same customer-service dialog as clickServicedail.
        clickServicedail();
    }

    void clickRightBtn() {
        if (order == null) {
            return;
        }
        // Mirrors the labels that showOrder puts on the right button: unpaid opens payment and
        // status "2" opens evaluation. Any other status does nothing.
        if (isUnpaid()) {
            startActivity(OrderPaymentActivity.getOrderPayment(this, orderId, order.getOnlyPrice(), order.getRoleType(),
                    order.getServiceCode(), order.getSubServiceCode(), ""));
        } else if ("2".equals(order.getOrderStatus())) {
            Intent intent = new Intent(this, EvaluationActivity.class);
            intent.putExtra("friendInfo", friendInfo());
            startActivity(intent);
        }
    }

    /**
     * The service provider of this order, as the evaluation and reward screens read it.
     */
    private Bundle friendInfo() {
        // Requires order to be non-null; every caller checks this first.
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
        return bundle;
    }

    void clickConfirmServiceBtn() {
        // Confirms with the current account's user id rather than getUserId_2(), which cancelling
        // uses.
        bindObservable(mAppClient.getDoor(orderId, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<Door>() {
            @Override
            public void call(Door door) {
                if (door.getCode().equals("0000")) {
                    getOrderInfo();
                }
                // The server message is shown whether or not the code is "0000"; only success
                // triggers a refetch.
                showToast(door.getMessage());
            }
        }, new ErrorAction(this));
    }

    /** Shows value in text, and row only when there is a value. */
    private void showRow(View row, TextView text, String value) {
        // The text is set even when the row is hidden, so a value from an earlier load does not
        // linger.
        text.setText(value);
        row.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    void clickHotLine() {
        if (order != null && !TextUtils.isEmpty(order.getServerUserMobile())) {
            // Passes the current user's mobile, the provider's mobile and the order id. Without a
            // provider mobile nothing happens.
            showDailDialog(CaiboApp.getInstance().getCurrentAccount().userMobile, order.getServerUserMobile(), orderId);
        }
    }

    void goNurseHomePage() {
        // Does nothing until a provider is assigned.
        if (order != null && !TextUtils.isEmpty(order.getServerUserId())) {
            Intent intent = new Intent(this, NurseHomePageActivity.class);
            intent.putExtra("nurseId", order.getServerUserId());
            startActivity(intent);
        }
    }

    void clickToBaoxianDesc() {
        tvBaoxianDesc.setVisibility(tvBaoxianDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void goHaoCaiDetails() {
        // showOrder never sets this fee row, so it keeps its layout visibility until this first
        // toggles it.
        haocai_fee_ll.setVisibility(haocai_fee_ll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void reward() {
        if (order == null) {
            return;
        }
        // Sends the same provider bundle as the evaluation screen.
        Intent intent = new Intent(this, RewardActivity.class);
        intent.putExtra("friendInfo", friendInfo());
        startActivity(intent);
    }

    void jumpToSiXin() {
        if (order != null && !TextUtils.isEmpty(order.getServerUserId())) {
            // Opens a chat with the provider's id, name and avatar; it is a no-op without a
            // provider.
            startTimChatSx(order.getServerUserId(), order.getServerUserName(), order.getServerUserHeadPicUrl());
        }
    }

    /** The service-number row: the order's visit records, each of which can be evaluated. */
    void goToServiceRecord() {
        if (order == null) {
            return;
        }
        Intent intent = new Intent(this, NurseServiceRecordActivity.class);
        intent.putExtra("times", order.getTimes());
        intent.putExtra("orderid", orderId);
        // The role type is passed under the key "roleCode", not "roleType".
        intent.putExtra("roleCode", order.getRoleType());
        intent.putExtra("friendInfo", friendInfo());
        startActivity(intent);
    }

    void clickToShowDisease() {
        tv_disease.setVisibility(tv_disease.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void goToNursingReport() {
        if (order == null) {
            return;
        }
        Intent intent = new Intent(this, NursingReportListActivity.class);
        intent.putExtra("orderId", orderId);
        // The patient archive id identifies the patient whose reports are listed.
        intent.putExtra("patientId", order.getPatientArchivesId());
        intent.putExtra("patientName", order.getPatientName());
        intent.putExtra("patientSex", order.getPatientSex());
        intent.putExtra("patientAge", order.getPatientAge());
        startActivity(intent);
    }

    void goToHealthRecords() {
        if (order == null) {
            return;
        }
        Intent intent = new Intent(this, HealthRecordActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("patientId", order.getPatientArchivesId());
        // The archive id goes under both "patientId" and "archivesId".
        intent.putExtra("archivesId", order.getPatientArchivesId());
        intent.putExtra("patientName", order.getPatientName());
        intent.putExtra("patientSex", order.getPatientSex());
        intent.putExtra("patientAge", order.getPatientAge());
        startActivity(intent);
    }

    void clickServicedail() {
        new ShowServerDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                // Code 100 opens the online service page in a web view; every code returns true.
                if (callCode == 100) {
                    Intent intent = new Intent(MGCommonOrderDetailActivity.this, WebviewCanGoBackActivity.class);
                    intent.putExtra("h5_url", PersonalCenterFragment.ONLINE_SERVER);
                    intent.putExtra("servetitle", "在线客服");
                    startActivity(intent);
                }
                return true;
            }
        }).show();
    }

    void setShareMode(boolean share) {
        // Share mode shows the share title, bottom bar and QR code and hides the toolbar and share
        // button; normal mode does the reverse.
        share_title_ll.setVisibility(share ? View.VISIBLE : View.GONE);
        share_bottom_ll.setVisibility(share ? View.VISIBLE : View.GONE);
        share_qrcode_ll.setVisibility(share ? View.VISIBLE : View.GONE);
        sharetoolbar.setVisibility(share ? View.GONE : View.VISIBLE);
        tv_share.setVisibility(share ? View.GONE : View.VISIBLE);
    }

    void clickShare() {
        // Share mode is entered before the dialog shows. The callback and the dismiss listener
        // both restore normal mode, so it comes back however the dialog closes, and a second
        // setShareMode(false) only sets the same visibilities again.
        setShareMode(true);
        MGShareToWhereDialog dialog = new MGShareToWhereDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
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
