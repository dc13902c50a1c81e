/*
 * Shows one health checkup order fetched by the order id passed in the intent, and lets the user
 * either confirm receipt or go on to pay. onCreate loads the layout and calls getOrderInfo, which
 * requests the order detail and fills the card, examinee and payment views from it. The text that
 * getOrderInfo puts on the bottom button is the state that confirmGet reads to choose between a
 * receipt request and the payment screen. The card password is kept in a field, and the password
 * text view's tag records whether it is currently masked.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Door;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

/**
 * 体检订单详情
 */
public class HealthCheckupOrderDetailActivity extends BaseActivity {

    @Bind(R.id.checkup_order_headimg)
    ImageView headImg;
    @Bind(R.id.checkup_order_typetv)
    TextView typeTv;
    @Bind(R.id.checkup_order_cardidtv)
    TextView caridIdTv;
    @Bind(R.id.checkup_order_cardpsdtv)
    TextView cardPsdTv;
    @Bind(R.id.checkup_order_cardpsdimg)
    ImageView psdImg;
    @Bind(R.id.checkup_order_cardstatustv)
    TextView cardStatusTv;
    @Bind(R.id.health_checkup_order_bottom_rl)
    RelativeLayout bottomRl;
    @Bind(R.id.health_checkup_bottom_confirmbtn)
    Button confirmBtn;
    @Bind(R.id.health_checkup_bottom_confirmtimetv)
    TextView confirmTimeTv;

    @Bind(R.id.checkup_order_nametv)
    TextView nameTv;
    @Bind(R.id.checkup_order_identitytv)
    TextView identityTv;
    @Bind(R.id.checkup_order_phonetv)
    TextView phoneTv;

    @Bind(R.id.checkup_order_orderidtv)
    TextView orderIdTv;
    @Bind(R.id.checkup_order_ordertimetv)
    TextView orderTimeTv;
    @Bind(R.id.checkup_order_needpaytv)
    TextView needPayTv;
    @Bind(R.id.checkup_order_daijinquantv)
    TextView daiJinQuanTv;
    @Bind(R.id.checkup_order_realpaytv)
    TextView realPayTv;

    /**
     * Starts empty and is replaced in initData; the other string fields keep their defaults until
     * a detail response with code "0000" fills them for the payment intent.
     */
    String orderId = "";
    String cardPsdStr = "";
    String price = "";
    String roleType = "011";
    String serviceCode = "";
    String sub_serviceCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_checkup_orderdetail_layout);
        // Sets the tag before any response arrives, so showCardImg never finds it null and the
        // first tap reveals the password.
        cardPsdTv.setTag("hide");
        initData();
    }

    private void initData() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // request unchanged.
        orderId = getIntent().getStringExtra("orderId");
        getOrderInfo();
    }

    private void getOrderInfo() {
        // Failed requests go to ErrorAction; a reply with any code other than "0000" leaves every
        // view and field as it was.
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "0"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    GlideUtil.setNormalImage(HealthCheckupOrderDetailActivity.this, makeAppointmentDetailData.getData().getServicePic(), headImg, R.drawable.default_healthcheckup_head, -1);
                    typeTv.setText(makeAppointmentDetailData.getData().getService());
                    if (TextUtils.isEmpty(makeAppointmentDetailData.getData().getCardNo())) {
                        caridIdTv.setText("");
                    } else {
                        caridIdTv.setText("卡号:  " + makeAppointmentDetailData.getData().getCardNo());
                    }
                    // With no password the toggle icon is hidden, so showCardImg cannot be reached
                    // and cardPsdStr keeps its previous value.
                    if (TextUtils.isEmpty(makeAppointmentDetailData.getData().getCardPwd())) {
                        cardPsdTv.setText("");
                        psdImg.setVisibility(View.GONE);
                    } else {
                        cardPsdStr = makeAppointmentDetailData.getData().getCardPwd();
                        cardPsdTv.setText("密码:  ******");
                        // Resets the tag so that a reload after confirming receipt shows the
                        // password masked again, matching the hide icon set below.
                        cardPsdTv.setTag("hide");
                        psdImg.setBackgroundResource(R.drawable.writeinfo_psd_hide_icon);
                        psdImg.setVisibility(View.VISIBLE);
                    }
                    // Default label, overwritten by the pay branch. The label must be set even
                    // when the bar is hidden, because confirmGet compares it.
                    confirmBtn.setText("确认收货");
                    // Status "1" shows the status text and hides the bar. Status "0" with pay
                    // status "-1" shows the bar labelled "立即支付". Status "4" shows the bar labelled
                    // "确认收货". Any other status hides both. For example, status "0" with pay status
                    // "1" falls through to the last branch.
                    if (makeAppointmentDetailData.getData().getOrderStatus().equals("1")) {
                        cardStatusTv.setVisibility(View.VISIBLE);
                        bottomRl.setVisibility(View.GONE);
                    } else if (makeAppointmentDetailData.getData().getOrderStatus().equals("0") && makeAppointmentDetailData.getData().getPayStatus().equals("-1")) {
                        bottomRl.setVisibility(View.VISIBLE);
                        cardStatusTv.setVisibility(View.GONE);
                        confirmBtn.setText("立即支付");
                    } else if (makeAppointmentDetailData.getData().getOrderStatus().equals("4")) {
                        bottomRl.setVisibility(View.VISIBLE);
                        cardStatusTv.setVisibility(View.GONE);
                        confirmBtn.setText("确认收货");
                    } else {
                        cardStatusTv.setVisibility(View.GONE);
                        bottomRl.setVisibility(View.GONE);
                    }
                    // When the date is empty, the previous text of confirmTimeTv is left in place.
                    if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getAutoCompleteDate())) {
                        confirmTimeTv.setText(makeAppointmentDetailData.getData().getAutoCompleteDate() + "自动确认");
                    }
                    nameTv.setText(makeAppointmentDetailData.getData().getExamerName());
                    identityTv.setText(makeAppointmentDetailData.getData().getExamerIdCard());
                    phoneTv.setText(makeAppointmentDetailData.getData().getExamerMobile());

                    orderIdTv.setText(makeAppointmentDetailData.getData().getOrderId());
                    orderTimeTv.setText(makeAppointmentDetailData.getData().getExamecreateTime());
                    needPayTv.setText(makeAppointmentDetailData.getData().getPrice());
                    daiJinQuanTv.setText(makeAppointmentDetailData.getData().getVoucherPrice() + "元");
                    realPayTv.setText(makeAppointmentDetailData.getData().getaPrice() + "元");
                    // These four values are kept for the payment intent built in confirmGet, so
                    // paying before a successful load uses the empty defaults and roleType "011".
                    price = makeAppointmentDetailData.getData().getaPrice();
                    roleType = makeAppointmentDetailData.getData().getRoleType();
                    serviceCode = makeAppointmentDetailData.getData().getServiceCode();
                    sub_serviceCode = makeAppointmentDetailData.getData().getSubServiceCode();
                }
            }
        }, new ErrorAction(this));
    }

    @OnClick(R.id.health_checkup_bottom_confirmbtn)
    void confirmGet() {
        // The label set in getOrderInfo decides the action. When the user is not logged in, or the
        // label matches neither string, the tap does nothing.
        if (isLogin() && confirmBtn.getText().toString().equals("确认收货")) {
            bindObservable(mAppClient.getDoor(orderId, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<Door>() {
                @Override
                public void call(Door door) {
                    // A "0000" reply reloads the order, so the bar and labels follow the new
                    // status. The server message is shown for every reply code.
                    if (door.getCode().equals("0000")) {
                        getOrderInfo();
                    }
                    showToast(door.getMessage());
                }
            }, new ErrorAction(HealthCheckupOrderDetailActivity.this));
        } else if (isLogin() && confirmBtn.getText().toString().equals("立即支付")) {
            Intent intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(this, price, orderId, roleType, serviceCode, sub_serviceCode, "1", false);
            startActivity(intent);
        }

    }

    @OnClick(R.id.checkup_order_cardpsdimg)
    void showCardImg(View view) {
        // Toggles on the tag. For example, the tag "hide" becomes "show" and the text becomes "密码:
        // " followed by cardPsdStr; another tap restores the masked text.
        if (cardPsdTv.getTag().toString().equals("show")) {
            cardPsdTv.setTag("hide");
            cardPsdTv.setText("密码:  ******");
            view.setBackgroundResource(R.drawable.writeinfo_psd_hide_icon);
        } else {
            cardPsdTv.setTag("show");
            cardPsdTv.setText("密码:  " + cardPsdStr);
            view.setBackgroundResource(R.drawable.writeinfo_psd_show_icon);
        }
    }
}
