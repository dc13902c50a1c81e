/*
 * Shows the amount owed for an order and reduces it by a chosen voucher and by the user's account
 * balance. It then either pays the order from the balance or tops up the shortfall through a
 * chosen channel. On create, three requests run in a chain: balance (getMoneyData), then vouchers
 * (getVoucherNum), then top-up channels (getRechargeChannel). Each step updates shared fields such
 * as actualPayMoney, remainMoney, payMoney and payType. The pay button calls isNeedChoosePayWay to
 * recompute those amounts, then pays directly or starts a top-up whose outcome comes back through
 * mHandlers, onEvent or onActivityResult. For role "002" a self-rescheduling Handler animates
 * three random name labels over a header image.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.alipay.Result;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BaseDataWihtdata;
import com.sylevo.cp365.caibodata.ChargeData;
import com.sylevo.cp365.caibodata.CouponsData;
import com.sylevo.cp365.caibodata.ListenPayResult;
import com.sylevo.cp365.caibodata.RechargeChannelData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.caibodata.WeChatChargeData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CommonDialog;
import com.sylevo.cp365.events.CloseChargeActivityEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.StatisticsUtils;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.functions.Action1;

public class TzOrderPaymentActivity extends BaseActivity {
    private static final String KEY_ORDERID = "ORDERID";
    private static final String KEY_PAYFEE = "payString";
    private static final String KEY_ROLETYPE = "roleType";
    private static final String KEY_TARGETUSERID = "targetUserId";
    private static final String KEY_SERVICECODE = "serviceCode";
    private static final String KEY_SUBSERVICECODE = "sub_serviceCode";
    private static final String KEY_FROM_WHERE = "fromwhere";//标识从哪个页面跳到本页
    private static final String KEY_ORDER_TYPE = "order_type";//订单类型
    private static final String KEY_VOUCHERID = "voucherid";
    private static final String KEY_VOUCHERMONEY = "vouchermoney";
    private static final String KEY_ISREWARD = "isreward";
    /**
     * Channel ids in the form RechargeChannelData returns them; getChargePay compares
     * Integer.parseInt(payType) with these, and only 1, 2 and 200 have a branch there.
     */
    private static final int PT_ALIPAY = 1;
    private static final int PT_WECHAT = 2;
    private static final int PT_UNIONPAY = 4;
    private static final int PT_LIANLIANPAY = 6;
    private static final int PT_YIWANGTONG = 200;
    /**
     * Request codes that let onActivityResult tell the coupon picker's result apart from the
     * YiWangTong page's result.
     */
    public static final int REQUEST_CODE_COUPONS = 101;
    public static final int REQUEST_CODE_YWTPAY = 102;
    @Bind(R.id.tz_orderpay_needpay_tv)
    TextView tzOrderpayNeedpayTv;
    @Bind(R.id.tz_orderpay_couponsnum_tv)
    TextView tzOrderpayCouponsnumTv;
    @Bind(R.id.tz_orderpay_remainmoney_tv)
    TextView tzOrderpayRemainmoneyTv;
    @Bind(R.id.tz_orderpay_remain_rl)
    RelativeLayout tzOrderpayRemainRl;
    @Bind(R.id.tz_orderpay_remain_view)
    View tzOrderpayRemainView;
    @Bind(R.id.tz_orderpay_actualmoney_tv)
    TextView tzOrderpayActualmoneyTv;
    @Bind(R.id.tz_orderpay_recyclerview_ll)
    LinearLayout tzOrderpayRecyclerviewLl;
    @Bind(R.id.tz_orderpay_recyclerview)
    RecyclerView tzOrderpayRecyclerview;
    @Bind(R.id.tz_orderpay_bottom_btn)
    Button tzOrderpayBottomBtn;
    @Bind(R.id.tz_orderpay_bottom_rl)
    RelativeLayout tzOrderpayBottomRl;
    @Bind(R.id.network_error_refresh)
    TextView networkErrorRefresh;
    /**
     * Never negative: every assignment clamps actualPayMoney minus remainMoney at 0.0, and 0.0
     * means the balance covers the order.
     */
    private double payMoney = 0.0;//实际应付金额
    /**
     * Order amount from the intent, kept as a decimal string; every voucher deduction starts from
     * it and Double.valueOf parses it, so it must be numeric.
     */
    private String needPayMoney = "";
    /**
     * Voucher count shown in the coupon text and passed to the picker; it stays "0" while the
     * server returns an empty count.
     */
    private String mVoucherNum = "0";
    /**
     * Together with mVoucherId this describes the chosen voucher; a deduction applies only when
     * both are non-empty, and mVoucherId is also sent with pay and charge requests.
     */
    private String mVoucherMoney = "";
    private String mVoucherId = "";
    /**
     * Available balance parsed in getMoneyData; it stays 0.0 until that request succeeds.
     */
    private double remainMoney = 0.0;
    /**
     * Amount after the voucher, formatted to two decimals: order 100 with a 30 voucher gives
     * "70.00", and a voucher larger than the order clamps it to "0.00".
     */
    private String actualPayMoney = "";
    /**
     * Id of the last top-up created by getChargePay.
     */
    private String rechargeOrderid = "";
    private MyChargeAdapter mAdapter;
    private String orderId = "";
    private String serviceCode = "";
    private String sub_serviceCode = "";
    private String mroleType = "";
    /**
     * When true the page pays a supplementary fee: vouchers are disabled, orderType is forced to
     * "5", and balance payment goes through doRewardPay instead of doOrderPay.
     */
    private boolean isReward = false;
    private String fromWhere = "";
    /**
     * Sent with charge requests. "6" also blanks the order id in that request, "3" makes back
     * leave without a dialog, and "6" or "7" change the dialog's message.
     */
    private String orderType = "1";
    /**
     * Every branch of initContentTips sets this to an empty string; it is forwarded to the coupon
     * list and to the picker.
     */
    private String mServiceType = "";
    private String targetUserId = "";
    private String mtipcontent = "";
    /**
     * Id of the checked top-up channel as a string; it stays empty until getRechargeChannel or a
     * row tap picks one, and getChargePay refuses to start while it is empty.
     */
    private String payType = "";
    /**
     * Non-empty only when the intent carries "healthplan"; it switches the back-dialog message.
     */
    private String healthplan = "";
    @Bind(R.id.orderpay_top_gif)
    ImageView titleImg;
    @Bind(R.id.orderpay_nurse_top_ll)
    LinearLayout titleTopLl;
    /**
     * Top-up channels backing MyChargeAdapter; getRechargeChannel replaces the contents wholesale,
     * and a row tap leaves only the tapped entry checked.
     */
    private List<RechargeChannelData.DataEntity> mList = new ArrayList<>();
    @Bind(R.id.orderpay_nurse_tip_tv)
    TextView topNurseTipTv;
    @Bind(R.id.orderpay_nurse_one_tv)
    TextView topOneTv;
    @Bind(R.id.orderpay_nurse_two_tv)
    TextView topTwoTv;
    @Bind(R.id.orderpay_nurse_three_tv)
    TextView topThreeTv;
    /**
     * Message 0 loads the header image and schedules label shows 1, 2 and 3 at 600, 800 and 1000
     * ms. Each show n schedules its hide n+3 after 2000 ms, and each hide reschedules its show
     * after another 2000 ms. Every label therefore cycles every 4 s until onDestroy clears the
     * queue.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            //初始化背景
            if (msg.what == 0) {
                // Loads through the application context; if the animated image fails, Glide falls
                // back to the static background drawable.
                Glide.with(TzOrderPaymentActivity.this.getApplicationContext())
                        .load(R.drawable.orderpay_nurse_num)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.drawable.orderpay_nurse_bg)
                        .into(new GlideDrawableImageViewTarget(titleImg));
                handler.sendEmptyMessageDelayed(1, 600);
                handler.sendEmptyMessageDelayed(2, 800);
                handler.sendEmptyMessageDelayed(3, 1000);

            } else if (msg.what == 1) {

                // Needs initBase to have run, because layoutParams and the animation sets used
                // here are created there.
                setRandomPlace(topOneTv, layoutParams, visibilitySet1);
                handler.sendEmptyMessageDelayed(4, 2000);
            } else if (msg.what == 2) {

                setRandomPlace(topTwoTv, layoutParamsTwo, visibilitySet2);
                handler.sendEmptyMessageDelayed(5, 2000);
            } else if (msg.what == 3) {

                setRandomPlace(topThreeTv, layoutParamsThree, visibilitySet3);
                handler.sendEmptyMessageDelayed(6, 2000);
            } else if (msg.what == 4) {
                showGoneAnimation(topOneTv, goneSet1);
                handler.sendEmptyMessageDelayed(1, 2000);
            } else if (msg.what == 5) {
                showGoneAnimation(topTwoTv, goneSet2);
                handler.sendEmptyMessageDelayed(2, 2000);
            } else if (msg.what == 6) {
                showGoneAnimation(topThreeTv, goneSet3);
                handler.sendEmptyMessageDelayed(3, 2000);
            }
        }
    };

    /**
     * Upper bounds for the random label margins, set in initBase to the header image's size minus
     * 90; both are 0 until then.
     */
    int baseWidth = 0;
    int baseHeight = 0;

    AnimationSet visibilitySet1;
    AnimationSet visibilitySet2;
    AnimationSet visibilitySet3;
    AnimationSet goneSet1;
    AnimationSet goneSet2;
    AnimationSet goneSet3;

    RelativeLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParamsTwo;
    RelativeLayout.LayoutParams layoutParamsThree;

    /**
     * Surnames from which getNurseName picks one at random for each label.
     */
    String[] nameList = {"曹", "张", "王", "李", "刘", "赵", "冯", "周", "何", "牛", "金", "钱", "吴", "关"};

    @OnClick(R.id.tz_orderpay_couponsnum_tv)
    void jumpToChooseCoupons() {
        if (!isReward) {
            Intent intent = MyCouponsActivity
                    .getMyCouponsInfoIntent(this, "1", mServiceType, mroleType, serviceCode, sub_serviceCode, orderId, mVoucherId, mVoucherNum, needPayMoney);
            startActivityForResult(intent, REQUEST_CODE_COUPONS);
        }

    }

    @OnClick(R.id.tz_orderpay_bottom_btn)
    void doPayOrder() {
        if (isReward) {
            if (!isNeedChoosePayWay()) {
                doRewardPay();
            } else {
                getChargePay(actualPayMoney);
            }
        } else {
            if (!isNeedChoosePayWay()) {
                doOrderPay();
            } else if (isNeedChoosePayWay()) {
                getChargePay(String.format("%.2f", payMoney));
            }
        }
    }


    /**
     * Packs the extras that initData reads. Order type, target user and health plan are not set
     * here, so pages opened with this intent keep orderType "1" unless isReward forces "5".
     * needPayMoney must parse as a number.
     */
    public static Intent getTzOrderPaymentIntent(Context context, String needPayMoney, String orderId, String mRoleType, String serviceCode, String subServiceCode, String fromWhere, boolean isReward) {
        Intent intent = new Intent(context, TzOrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDERID, orderId);
        bundle.putString(KEY_PAYFEE, needPayMoney);
        bundle.putString(KEY_ROLETYPE, mRoleType);
        bundle.putString(KEY_SERVICECODE, serviceCode);
        bundle.putString(KEY_SUBSERVICECODE, subServiceCode);
        bundle.putString(KEY_FROM_WHERE, fromWhere);
        bundle.putBoolean(KEY_ISREWARD, isReward);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before initData: the network chain started by initData ends in
        // mAdapter.notifyDataSetChanged, and payment later uses api, and initView creates both.
        setContentView(R.layout.activity_tzorderpayment);
        initView();

        initData();


        // Only role "002" fetches the nearby count, so only that role can start the header
        // animation.
        if (mroleType.equals("002")) {
            getNearNurseNur();
        }
        // Reports entry with "0"; onPause and onDestroy report the same pair with "1".
        StatisticsUtils.nurseRemain(this, "3", "0");
    }

    /**
     * Shows the header only when the server returns code "0000" with a positive all-digit count. A
     * count of "5", for example, is rendered in orange between two dark-grey text pieces. It then
     * prepares the animations and starts the loop with message 0; a failed request hides the
     * header.
     */
    public void getNearNurseNur() {

        bindObservable(mAppClient.getNurseCount(orderId), new Action1<BaseDataWihtdata>() {
            @Override
            public void call(BaseDataWihtdata baseData) {
                if (baseData.getCode().equals("0000")) {
                    if (TextUtils.isDigitsOnly(baseData.getData()) && Integer.parseInt(baseData.getData()) > 0) {
                        topNurseTipTv.setText(new HtmlFontUtil().toHtmlFormat(new HtmlFontUtil()
                                .getHtmlStr("#222222", getDensityBySP(16), "附近有")
                                + new HtmlFontUtil().getHtmlStr("#fc8224", getDensityBySP(16), baseData.getData()) +
                                new HtmlFontUtil()
                                        .getHtmlStr("#222222", getDensityBySP(16), "名专业护士可提供服务")));

                        titleTopLl.setVisibility(View.VISIBLE);
                        // Must precede message 0, because the show and hide messages it leads to
                        // use the params and sets created here.
                        initBase();

                        handler.sendEmptyMessage(0);
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                titleTopLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Captures the margin bounds, the animation sets and the three labels' layout params once.
     * Each label gets its own show set and its own hide set. A show set fades in and grows from
     * zero to full size, anchored at the bottom centre, over 1000 ms; a hide set reverses that.
     * fillAfter keeps each set's last frame.
     */
    private void initBase() {
        RelativeLayout.LayoutParams layoutBase = (RelativeLayout.LayoutParams) titleImg.getLayoutParams();
        // Subtracting 90 keeps a label's offset at least 90 away from the image's right and bottom
        // edges: a 600 by 300 image gives margins below 510 and 210.
        baseWidth = layoutBase.width - 90;
        baseHeight = layoutBase.height - 90;

        visibilitySet1 = new AnimationSet(true);
        visibilitySet2 = new AnimationSet(true);
        visibilitySet3 = new AnimationSet(true);

        Animation visibility1_1 = new AlphaAnimation(0.0f, 1.0f);
        Animation visibility1_2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        visibilitySet1.addAnimation(visibility1_1);
        visibilitySet1.addAnimation(visibility1_2);
        visibilitySet1.setDuration(1000);
        visibilitySet1.setFillAfter(true);

        Animation visibility2_1 = new AlphaAnimation(0.0f, 1.0f);
        Animation visibility2_2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        visibilitySet2.addAnimation(visibility2_1);
        visibilitySet2.addAnimation(visibility2_2);
        visibilitySet2.setDuration(1000);
        visibilitySet2.setFillAfter(true);

        Animation visibility3_1 = new AlphaAnimation(0.0f, 1.0f);
        Animation visibility3_2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        visibilitySet3.addAnimation(visibility3_1);
        visibilitySet3.addAnimation(visibility3_2);
        visibilitySet3.setDuration(1000);
        visibilitySet3.setFillAfter(true);

        //隐藏
        goneSet1 = new AnimationSet(true);
        goneSet2 = new AnimationSet(true);
        goneSet3 = new AnimationSet(true);

        Animation gone1_1 = new AlphaAnimation(1.0f, 0.0f);
        Animation gone1_2 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        goneSet1.addAnimation(gone1_1);
        goneSet1.addAnimation(gone1_2);
        goneSet1.setDuration(1000);
        goneSet1.setFillAfter(true);

        Animation gone2_1 = new AlphaAnimation(1.0f, 0.0f);
        Animation gone2_2 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        goneSet2.addAnimation(gone2_1);
        goneSet2.addAnimation(gone2_2);
        goneSet2.setDuration(1000);
        goneSet2.setFillAfter(true);

        Animation gone3_1 = new AlphaAnimation(1.0f, 0.0f);
        Animation gone3_2 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        goneSet3.addAnimation(gone3_1);
        goneSet3.addAnimation(gone3_2);
        goneSet3.setDuration(1000);
        goneSet3.setFillAfter(true);

        layoutParams = (RelativeLayout.LayoutParams) topOneTv.getLayoutParams();
        layoutParamsTwo = (RelativeLayout.LayoutParams) topTwoTv.getLayoutParams();
        layoutParamsThree = (RelativeLayout.LayoutParams) topThreeTv.getLayoutParams();
    }

    /**
     * Moves the label to a random left and top offset within baseWidth and baseHeight, names it
     * with a random surname plus "护士", and plays its show set.
     */
    public void setRandomPlace(TextView textView, RelativeLayout.LayoutParams layout, AnimationSet setSet) {
        layout.setMargins(getNum(baseWidth), getNum(baseHeight), 0, 0);
        textView.setLayoutParams(layout);
        textView.setText(getNurseName() + "护士");
        showVisibilityAnimation(textView, setSet);
    }

    public void showVisibilityAnimation(TextView textView, AnimationSet visibilitySet) {
        // Clearing first drops the label's running hide animation, so the show set starts from its
        // first frame.
        textView.clearAnimation();
        textView.setVisibility(View.VISIBLE);
        textView.startAnimation(visibilitySet);
    }

    public void showGoneAnimation(TextView textView, AnimationSet goneSet) {
        textView.setVisibility(View.GONE);
        textView.startAnimation(goneSet);
    }


    /**
     * Returns a value in [0, endNum) for a positive bound. For zero or negative bounds, such as
     * -91 from a MATCH_PARENT width of -1, it falls back to [0, 380), because nextInt rejects
     * bounds that are not positive.
     */
    public int getNum(int endNum) {
        Random random = null;
        if (endNum > 0) {
            random = new Random();
            endNum = random.nextInt(endNum);
        } else {
            random = new Random();
            endNum = random.nextInt((800 - 420));
        }

        return endNum;
    }

    /**
     * Uniform pick over nameList, using any index from 0 to length - 1.
     */
    public String getNurseName() {

        Random random = new Random();
        int length = nameList.length;

        int num = random.nextInt(length);

        return nameList[num];
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message stops the self-rescheduling header loop, which would
        // otherwise keep touching these views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        StatisticsUtils.nurseRemain(this, "3", "1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtils.nurseRemain(this, "3", "1");
    }

    private void initData() {


        Bundle bundle = getIntent().getExtras();
        // getExtras must return a bundle here, so every caller has to supply extras, as
        // getTzOrderPaymentIntent does.
        orderId = bundle.getString(KEY_ORDERID);
        // Falls back to "0" when the extra is absent; the three amount labels below parse this
        // value.
        needPayMoney = bundle.getString(KEY_PAYFEE, "0");
        if (getIntent().hasExtra(KEY_ISREWARD)) {
            isReward = bundle.getBoolean(KEY_ISREWARD, false);
        }
        targetUserId = bundle.getString(KEY_TARGETUSERID, "");
        tzOrderpayNeedpayTv.setText(String.format("￥%.2f", Double.valueOf(needPayMoney)));
        // Until a voucher is applied, the actual amount equals the order amount.
        actualPayMoney = needPayMoney;
        tzOrderpayActualmoneyTv.setText(String.format("￥%.2f", Double.valueOf(actualPayMoney)));
        tzOrderpayBottomBtn.setText("立即支付(" + String.format("￥%.2f", Double.valueOf(actualPayMoney)) + ")");


        if (getIntent().hasExtra(KEY_ROLETYPE)) {
            mroleType = getIntent().getStringExtra(KEY_ROLETYPE);
        }
        if (getIntent().hasExtra(KEY_FROM_WHERE)) {
            fromWhere = bundle.getString(KEY_FROM_WHERE, "");
        }
        // Without the extra, orderType stays "1".
        if (getIntent().hasExtra(KEY_ORDER_TYPE)) {
            orderType = bundle.getString(KEY_ORDER_TYPE, "");
        } else {
            orderType = "1";
        }
        serviceCode = bundle.getString(KEY_SERVICECODE, "");
        sub_serviceCode = bundle.getString(KEY_SUBSERVICECODE, "");

        if (getIntent().hasExtra("healthplan")) {
            healthplan = getIntent().getStringExtra("healthplan");
        }

        // initContentTips runs before getMoneyData, so mServiceType is set before the voucher
        // request in that chain sends it.
        initContentTips();
        getMoneyData();
        if (mroleType.equals("002")) {
            doMobClick("hssm_zhifu_" + mroleType + "_" + serviceCode);
        }

        //代金券不可用
        if (isReward) {
            tzOrderpayCouponsnumTv.setText("代金券不可用");
            tzOrderpayCouponsnumTv.setTextColor(getResources().getColor(R.color.text_153));
            // Overrides any order type from the intent, so reward top-ups always charge with type
            // "5".
            orderType = "5";
        }
    }

    /**
     * Picks the tip shown on the result page from the role type and service code; the first
     * matching branch wins, and pairs with no branch get an empty tip.
     */
    private void initContentTips() {
        if (mroleType.equals("002")) {
            mServiceType = "";
            mtipcontent = "等待护士抢约，抢约后，会有短信通知；【医护到家】正在为您办理保险，保单号将于60分钟内发送到您的手机";
        } else if (mroleType.equals("007")) {
            mServiceType = "";
            mtipcontent = "稍后将有驻外专家与您联系";
        } else if (mroleType.equals("001") && serviceCode.equals("003")) {
            mServiceType = "";

            mtipcontent = "【医护到家】正在等待医生抢单，抢约成功后将有短信通知";


        } else if (mroleType.equals("001") && serviceCode.equals("004")) {
            mServiceType = "";
            mtipcontent = "【医护到家】正在为您办理保险，保单号将于60分钟内发送到您的手机";

        } else if (mroleType.equals("011") && serviceCode.equals("001")) {
            mServiceType = "";
            mtipcontent = "【医护到家】正在为您办理保险，保单号将于60分钟内发送到您的手机";
        } else if (mroleType.equals("011") && serviceCode.equals("002")) {
            mServiceType = "";
            mtipcontent = "等待护士抢约，抢约后，会有短信通知；【医护到家】正在为您办理保险，保单号将于60分钟内发送到您的手机";
        } else {
            mServiceType = "";
            mtipcontent = "";

        }

    }

    private void initView() {
        setTitle("预约付款");
        // The toolbar back arrow goes through the same confirmation as the system back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mAdapter = new MyChargeAdapter();
        tzOrderpayRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        tzOrderpayRecyclerview.setAdapter(mAdapter);
    }


    /**
     * Loads the available balance, then refreshes the balance row and the channel list's
     * visibility. Non-reward pages go on to fetch vouchers, while reward pages decide here whether
     * a top-up is needed. Pay codes "0502" and "0805" also rerun this to refresh the balance.
     */
    public void getMoneyData() {
        showDialog("");
        bindObservable(mAppClient.getUserInfo(getUserId_2())
                , new Action1<UserData>() {
                    @Override
                    public void call(UserData userData) {
                        closeDialog();
                        if (userData != null && userData.getCode().equals("0000")) {
                            // The balance must be a numeric string, as Double.parseDouble rejects
                            // anything else.
                            remainMoney = Double.parseDouble(userData.getUser().getAbleUseFee());
                            showOrGoneRecyclerView();
                            tzOrderpayRemainmoneyTv.setText(String.format("￥%.2f", Double.valueOf(remainMoney)));
                        } else {
                            if (userData != null) {
                                showToast(userData.getMessage());
                            } else {
                                showToast("获取余额失败");
                            }
                        }
                        //获取代金券
                        if (!isReward) {
                            getVoucherNum();
                        } else {
                            // Balance that is positive and covers the fee, or a fee of zero, needs
                            // no channel. Fee 30 with balance 50 gives payMoney 0.0; fee 80 with
                            // balance 50 shows the list and loads channels.
                            if (remainMoney >= Double.valueOf(needPayMoney) && remainMoney > 0 || Double.valueOf(needPayMoney) <= 0) {
                                payMoney = Double.valueOf(actualPayMoney) - remainMoney;
                                if (payMoney < 0) {
                                    payMoney = 0.0;
                                }
                                tzOrderpayActualmoneyTv.setText("￥" + actualPayMoney);
                                tzOrderpayBottomBtn.setText("立即支付(" + String.format("￥%.2f", Double.valueOf(payMoney)) + ")");
                                tzOrderpayRecyclerviewLl.setVisibility(View.GONE);
                            } else {
                                getRechargeChannel();
                                tzOrderpayRecyclerviewLl.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        //获取代金券
                        if (!isReward) {
                            getVoucherNum();
                        }
                    }
                }
        );
    }

    /**
     * Fetches the vouchers for this order and applies the first one the server marks as default
     * (defSel "1"), then recomputes the amounts. It ends by loading channels after a success, a
     * non-"0000" code or an error.
     */
    public void getVoucherNum() {

        bindObservable(mAppClient.getMyCouponsList(getUserId_2(),
                "1", "1000", "", "0", mServiceType, mroleType, serviceCode, sub_serviceCode, orderId, needPayMoney)
                , new Action1<CouponsData>() {
                    @Override
                    public void call(CouponsData couponsData) {
                        if (couponsData.getCode().equals("0000")) {
                            // An empty count leaves mVoucherNum unchanged and skips voucher
                            // selection.
                            if (!StringUtil.checkNull(couponsData.getData().getCount())) {
                                mVoucherNum = couponsData.getData().getCount();
                                tzOrderpayCouponsnumTv.setText("您当前有" + mVoucherNum + "张代金券");
                                tzOrderpayCouponsnumTv.setTextColor(getResources().getColor(R.color.text_153));
                                if (couponsData.getData().getList().size() > 0) {
                                    // 使用第一张默认选中的代金券
                                    for (CouponsData.DataEntity.ListEntity data : couponsData.getData().getList()) {
                                        if (data.getDefSel().equals("1")) {
                                            mVoucherId = TextUtils.isEmpty(data.getVoucherId()) ? "" : data.getVoucherId();
                                            mVoucherMoney = TextUtils.isEmpty(data.getPrice()) ? "0" : data.getPrice();
                                            tzOrderpayCouponsnumTv.setText(String.format("￥%.2f", Double.valueOf(mVoucherMoney)) + "元");
                                            tzOrderpayCouponsnumTv.setTextColor(getResources().getColor(R.color.text_34));

                                            if (!StringUtil.checkNull(mVoucherMoney) && !StringUtil.checkNull(mVoucherId)) {
                                                // Order 100 with a voucher of 30 and a balance of 50
                                                // gives actualPayMoney "70.00" and payMoney 20.0; a
                                                // voucher of 120 clamps the actual amount to "0.00".
                                                double money = Double.valueOf(needPayMoney) - Double.valueOf(mVoucherMoney);
                                                if (money < 0) {
                                                    money = 0.0;
                                                }
                                                actualPayMoney = String.valueOf(String.format("%.2f", money));
                                            } else {
                                                actualPayMoney = String.valueOf(String.format("%.2f", Double.valueOf(needPayMoney)));
                                            }
                                            payMoney = Double.valueOf(actualPayMoney) - remainMoney;
                                            if (payMoney < 0) {
                                                payMoney = 0.0;
                                            }
                                            tzOrderpayActualmoneyTv.setText("￥" + actualPayMoney);
                                            tzOrderpayBottomBtn.setText("立即支付(" + String.format("￥%.2f", Double.valueOf(payMoney)) + ")");
                                            // Only the first default voucher is applied.
                                            break;
                                        }
                                    }
                                } else {
                                    //不选代金券
                                    mVoucherId = "";
                                    // With an empty list, the amounts fall back to the full order
                                    // price minus the balance.
                                    mVoucherMoney = "0";
                                    actualPayMoney = String.valueOf(String.format("%.2f", Double.valueOf(needPayMoney)));
                                    payMoney = Double.valueOf(actualPayMoney) - remainMoney;
                                    if (payMoney < 0) {
                                        payMoney = 0.0;
                                    }
                                    tzOrderpayActualmoneyTv.setText("￥" + actualPayMoney);
                                    tzOrderpayBottomBtn.setText("立即支付(" + String.format("￥%.2f", Double.valueOf(payMoney)) + ")");
                                }
                            } else {
                                tzOrderpayCouponsnumTv.setText("您当前有" + mVoucherNum + "张代金券");
                                tzOrderpayCouponsnumTv.setTextColor(getResources().getColor(R.color.text_153));
                            }
                            // Runs after the amounts change, so the list's visibility matches the
                            // new actualPayMoney.
                            showOrGoneRecyclerView();
                        }
                        // Runs for any response code, so channels load even when the voucher call
                        // reports a failure.
                        getRechargeChannel();
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        tzOrderpayCouponsnumTv.setText("您当前有" + "0" + "张代金券");
                        tzOrderpayCouponsnumTv.setTextColor(getResources().getColor(R.color.text_153));
                        getRechargeChannel();
                    }
                }
        );
    }

    /**
     * Replaces the channel list and pre-selects the first channel whose isPayed is "1". payType is
     * cleared first, so when no channel qualifies nothing is selected and getChargePay asks the
     * user to choose.
     */
    public void getRechargeChannel() {
        bindObservable(mAppClient.getRechargeChannel(getUserId_2(), "1")
                , new Action1<RechargeChannelData>() {
                    @Override
                    public void call(RechargeChannelData rechargeChannelData) {

                        if ("0000".equals(rechargeChannelData.getCode())) {
                            mList.clear();
                            mList.addAll(rechargeChannelData.getData());
                            payType = "";
                            if (mList.size() > 0) {
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getIsPayed().equals("1")) {
                                        if (TextUtils.isEmpty(payType)) {
                                            mList.get(i).setIsCheck(true);
                                            payType = mList.get(i).getId() + "";
                                        }
                                        break;
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();

                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // A failed channel load leaves the page; when fromWhere is "0" it first
                        // returns to MainActivity, clearing the activities above it.
                        if (!TextUtils.isEmpty(fromWhere) && fromWhere.equals("0")) {
                            Intent intent = new Intent(TzOrderPaymentActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            intent.putExtra("type", "order_payment");
                            startActivity(intent);
                        }
                        finish();
                    }
                }
        );
    }

    /**
     * Hides the channel list when the balance alone pays or nothing is owed; actual "70.00" with
     * balance 50 keeps it visible. The balance row and its divider show only while the balance is
     * positive, and they change only when their current visibility disagrees with that.
     */
    private void showOrGoneRecyclerView() {
        if (remainMoney >= Double.valueOf(actualPayMoney) && remainMoney > 0 || Double.valueOf(actualPayMoney) <= 0) {
            tzOrderpayRecyclerviewLl.setVisibility(View.GONE);
        } else {
            tzOrderpayRecyclerviewLl.setVisibility(View.VISIBLE);
        }


        if (tzOrderpayRemainRl.getVisibility() == View.VISIBLE && remainMoney <= 0) {
            tzOrderpayRemainRl.setVisibility(View.GONE);
            tzOrderpayRemainView.setVisibility(View.GONE);

        } else if (tzOrderpayRemainRl.getVisibility() == View.GONE && remainMoney > 0) {
            tzOrderpayRemainRl.setVisibility(View.VISIBLE);
            tzOrderpayRemainView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Not a pure check: it rewrites actualPayMoney and payMoney from needPayMoney and the selected
     * voucher, and shows or hides the channel list. It returns true only when payMoney is still
     * above zero after the balance.
     */
    private boolean isNeedChoosePayWay() {
        boolean isNeed = false;
        if (!TextUtils.isEmpty(mVoucherMoney) && !TextUtils.isEmpty(mVoucherId)) {
            double money = Double.valueOf(needPayMoney) - Double.valueOf(mVoucherMoney);
            if (money < 0) {
                money = 0.0;
            }
            actualPayMoney = String.valueOf(String.format("%.2f", money));
        } else {
            actualPayMoney = String.valueOf(String.format("%.2f", Double.valueOf(needPayMoney)));
        }

        payMoney = Double.valueOf(actualPayMoney) - remainMoney;
        if (payMoney < 0) {
            payMoney = 0.0;
        }
        // The exact comparison works because the clamp above stores exactly 0.0 whenever the
        // balance covers the amount.
        if (payMoney == 0.0) {
            //不需要选择支付方式
            isNeed = false;
            tzOrderpayRecyclerviewLl.setVisibility(View.GONE);
        } else {
            isNeed = true;
            tzOrderpayRecyclerviewLl.setVisibility(View.VISIBLE);
        }

        return isNeed;
    }

    /**
     * Pays the supplementary fee for targetUserId from the balance. "0000" opens the result page
     * and closes this one, "0805" shows the message and reloads the balance, and any other code
     * only shows the message.
     */
    private void doRewardPay() {
        bindObservable(mAppClient.giveReward(orderId, CaiboApp.getInstance().getCurrentAccount().userId,
                targetUserId, actualPayMoney + "", "2")
                , new Action1<BaseData>() {
                    @Override
                    public void call(BaseData baseData) {
                        closeDialog();
                        if (null != baseData) {
                            if (baseData.getCode().equals("0000")) {

                                Intent intent = OrderPaymentResultActivity
                                        .getOrderPaymentResultIntent(TzOrderPaymentActivity.this, mtipcontent,
                                                orderId, mroleType, serviceCode, false, false, false, isReward, false, "", sub_serviceCode);
                                startActivity(intent);
                                finish();

                            } else if (baseData.getCode().equals("0805")) {
                                showToast(baseData.getMessage());
                                getMoneyData();
                            } else {
                                showToast(baseData.getMessage());
                            }
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    /**
     * Pays the order from the balance with the chosen voucher. "0000" opens the result page and
     * closes this one, "0502" reloads the balance and shows a toast, and other codes show the
     * message in a dialog.
     */
    private void doOrderPay() {
        bindObservable(mAppClient.getPayOrder(orderId,
                CaiboApp.getInstance().getCurrentAccount().userId, actualPayMoney + "", TextUtils.isEmpty(mVoucherId) ? "" : mVoucherId, "", "", ""),
                new Action1<ListenPayResult>() {
                    @Override
                    public void call(ListenPayResult baseData) {
                        closeDialog();
                        if (null != baseData) {
                            if (baseData.getCode().equals("0000")) {

                                Intent intent = OrderPaymentResultActivity
                                        .getOrderPaymentResultIntent(TzOrderPaymentActivity.this, mtipcontent,
                                                orderId, mroleType, serviceCode, false, false, false, isReward, false, "", sub_serviceCode);
                                startActivity(intent);
                                finish();
                            } else if (baseData.getCode().equals("0502")) {
                                getMoneyData();
                                showToast(baseData.getMessage());
                            } else {
                                new CommonDialog(TzOrderPaymentActivity.this, true, "提示", baseData.getMessage())
                                        .setCancleOutside(false).show();
                            }
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }


    /**
     * Creates a top-up of the given amount through the channel in payType, attaching the order id
     * (blank for orderType "6") and the voucher id. It then hands the server's data to the
     * channel: Alipay on a worker thread, WeChat through api, or the YiWangTong page.
     */
    public void getChargePay(String money) {
        // The channel id is parsed below, so a top-up needs a chosen channel.
        if (TextUtils.isEmpty(payType)) {
            showToast("请选择支付方式");
            return;
        }
        showDialog("请稍后");

        bindObservable(mAppClient.getChargeData(getUserId_2(), money + "", payType, orderType.equals("6") ? "" : orderId, orderType, "", "", mVoucherId)
                , new Action1<ChargeData>() {
                    @Override
                    public void call(final ChargeData chargeData) {
                        closeDialog();
                        if (chargeData != null) {
                            if (chargeData.getCode().equals("0000")) {
                                rechargeOrderid = chargeData.getRechargeId();
                                // payType must hold a numeric id, since it is parsed for each
                                // comparison.
                                if (Integer.parseInt(payType) == PT_ALIPAY) {
                                    //支付宝支付
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(TzOrderPaymentActivity.this);
                                            String result = alipay.pay(chargeData.getData(), true);
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = result;
                                            mHandlers.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else if (Integer.parseInt(payType) == PT_WECHAT) {
                                    //微信支付
                                    if (api.isWXAppInstalled()) {
                                        sendWeChatPay(api, "YOUR_WECHAT_APP_ID", chargeData.getData());
                                    } else {
                                        // Without WeChat installed only a toast is shown.
                                        showToast("未安装微信！");
                                    }
                                } else if (Integer.parseInt(payType) == PT_YIWANGTONG) {
                                    //一网通支付
                                    Intent intent = new Intent(TzOrderPaymentActivity.this, YiWangTongPayActivity.class);
                                    intent.putExtra(KEY_SUBSERVICECODE, sub_serviceCode);
                                    intent.putExtra("mroleType", mroleType);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("serviceCode", serviceCode);
                                    intent.putExtra("mishushi", false);
                                    intent.putExtra("isReward", isReward);
                                    intent.putExtra("mtipcontent", mtipcontent);
                                    intent.putExtra("htmlStr", chargeData.getData());
                                    startActivityForResult(intent, REQUEST_CODE_YWTPAY);
                                }

                            } else {
                                showToast(chargeData.getMessage());
                            }


                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE_YWTPAY) {
            if (resultCode == RESULT_OK) {
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                showToast("支付失败");
            }
        } else if (requestCode == REQUEST_CODE_COUPONS) {
            if (resultCode == RESULT_OK) {
                // Applies the picked voucher with the same math as getVoucherNum; an empty id
                // keeps the full order price, and an empty amount becomes "0".
                mVoucherId = TextUtils.isEmpty(data.getStringExtra(KEY_VOUCHERID)) ? "" : data.getStringExtra(KEY_VOUCHERID);
                mVoucherMoney = TextUtils.isEmpty(data.getStringExtra(KEY_VOUCHERMONEY)) ? "0" : data.getStringExtra(KEY_VOUCHERMONEY);
                tzOrderpayCouponsnumTv.setText(String.format("￥%.2f", Double.valueOf(mVoucherMoney)) + "元");
                tzOrderpayCouponsnumTv.setTextColor(getResources().getColor(R.color.text_34));
                if (!StringUtil.checkNull(mVoucherMoney) && !StringUtil.checkNull(mVoucherId)) {
                    double money = Double.valueOf(needPayMoney) - Double.valueOf(mVoucherMoney);
                    if (money < 0) {
                        money = 0.0;
                    }
                    actualPayMoney = String.valueOf(String.format("%.2f", money));
                } else {
                    actualPayMoney = String.valueOf(String.format("%.2f", Double.valueOf(needPayMoney)));
                }
                payMoney = Double.valueOf(actualPayMoney) - remainMoney;
                if (payMoney < 0) {
                    payMoney = 0.0;
                }
                tzOrderpayActualmoneyTv.setText("￥" + actualPayMoney);
                tzOrderpayBottomBtn.setText("立即支付(" + String.format("￥%.2f", Double.valueOf(payMoney)) + ")");
                // Rechecks the list's visibility against the new actual amount.
                showOrGoneRecyclerView();
            }
        }
    }

    /**
     * Opens the result page with the tip and order details, then closes this activity so back does
     * not return to the paid order.
     */
    public void showPaySuccessDialog() {
        Intent intent = OrderPaymentResultActivity
                .getOrderPaymentResultIntent(this, mtipcontent, orderId, mroleType, serviceCode, false, false, false, isReward, false, "", sub_serviceCode);
        startActivity(intent);

        finish();

    }


    /**
     * Handles a top-up outcome event: the text "充值成功" with an order id goes to the result page,
     * and any other text is shown in a dialog.
     */
    public void onEvent(CloseChargeActivityEvent closeChargeActivityEvent) {
        String msgs = closeChargeActivityEvent.getMsgs();
        if (!TextUtils.isEmpty(orderId) && msgs.equals("充值成功")) {
            // 支付成功跳转到支付结果页面
            showPaySuccessDialog();
        } else {
            //提示支付结果

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("支付结果");
            builder.setMessage(msgs);
            builder.setInverseBackgroundForced(true);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
    }


    /**
     * Receives Alipay results from the worker thread in getChargePay. Status "9000" with an order
     * id opens the result page, and other listed statuses show a dialog with a matching message.
     * An unlisted status shows the dialog with an empty message, and a status that
     * StringUtil.checkNull flags shows nothing.
     */
    private Handler mHandlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result result = new Result((String) msg.obj);
            switch (msg.what) {
                case 1:
                    String resultStatus = result.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    String resultmsg = "";
                    if (!StringUtil.checkNull(resultStatus)) {
                        if (resultStatus.equals("9000") && !TextUtils.isEmpty(orderId)) {
                            showPaySuccessDialog();
                            break;
                        } else if (resultStatus.equals("9000")) {
                            resultmsg = "支付成功";
                        } else if (resultStatus.equals("8000")) {
                            resultmsg = "正在处理中";
                        } else if (resultStatus.equals("4000")) {
                            resultmsg = "订单支付失败";
                        } else if (resultStatus.equals("6001")) {
                            resultmsg = "用户中途取消";
                        } else if (resultStatus.equals("6002")) {
                            //支付失败
                            resultmsg = "网络连接出错";
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(TzOrderPaymentActivity.this);
                        builder.setTitle("支付结果");
                        builder.setMessage(resultmsg);
                        builder.setInverseBackgroundForced(true);
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        builder.create().show();
                    }
                    break;
            }
        }
    };


    /**
     * Row views bound by ButterKnife when the holder is created.
     */
    class MyChargeViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_tzorderlist_head_img)
        ImageView itemTzorderlistHeadImg;
        @Bind(R.id.item_tzorderlist_name_tv)
        TextView itemTzorderlistNameTv;
        @Bind(R.id.item_tzorderlist_status_img)
        ImageView itemTzorderlistStatusImg;
        @Bind(R.id.item_tzorderlist_bottom_view)
        View itemTzorderlistBottomView;

        public MyChargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lists mList as tappable rows, each with a checked or unchecked icon. A tap on an unchecked
     * row unchecks every other row, checks the tapped one and stores its id in payType for
     * getChargePay.
     */
    public class MyChargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(TzOrderPaymentActivity.this).inflate(R.layout.item_tzorderlist_layout, parent, false);
            return new MyChargeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyChargeViewHolder viewHolder = (MyChargeViewHolder) holder;

            GlideUtil.setNormalImage(TzOrderPaymentActivity.this.getApplicationContext(), mList.get(position).getPic(), viewHolder.itemTzorderlistHeadImg, R.drawable.ic_default_for_list, R.drawable.ic_default_for_list);
            viewHolder.itemTzorderlistNameTv.setText(mList.get(position).getName());
            if (mList.get(position).isCheck()) {
                viewHolder.itemTzorderlistStatusImg.setImageResource(R.drawable.zf_icon_selected);
            } else {
                viewHolder.itemTzorderlistStatusImg.setImageResource(R.drawable.zf_icon_normal);
            }
            // The last row hides its bottom divider.
            if (position == mList.size() - 1) {
                viewHolder.itemTzorderlistBottomView.setVisibility(View.GONE);
            } else {
                viewHolder.itemTzorderlistBottomView.setVisibility(View.VISIBLE);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already checked row changes nothing. position is the index at
                    // bind time, and notifyDataSetChanged rebinds every row, which refreshes these
                    // listeners.
                    if (!mList.get(position).isCheck()) {
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            if (i != position) {
                                mList.get(i).setIsCheck(false);
                            }
                        }

                        mList.get(position).setIsCheck(true);
                        payType = mList.get(position).getId() + "";
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }


    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirmation as the toolbar arrow.
        showBackDialog();
    }

    public void showBackDialog() {
        // Reward payments confirm before leaving; a callback with callCode -1 finishes the page.
        if (isReward) {
            AlarmDialog dialog = new AlarmDialog(this, 1, new IRespCallBack() {
                @Override
                public boolean callback(int callCode, Object... param) {
                    if (callCode == -1) {
                        //无业务  点击直接返回
                        finish();

                    }
                    return true;
                }
            }, "", "是否要取消支付补充费用？");
            dialog.tvSmallMessage.setVisibility(View.GONE);
            dialog.setStr_okbtn("我再想想");
            dialog.setStr_cancelbtn("去意已决");
            dialog.show();
        } else {
            //订单类型
            if (!orderType.equals("3")) {
                String subscribeCancel = AppClient.subscribeCancel_message;
                if (orderType.equals("6") || orderType.equals("7") || !TextUtils.isEmpty(healthplan)) {
                    subscribeCancel = "如果您放弃支付，就只能重新选购。确定返回吗？";
                }
                AlarmDialog dialog = new AlarmDialog(this, 1,
                        new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {
                                if (callCode == -1) {
                                    //无业务  点击直接返回
                                    if (!TextUtils.isEmpty(fromWhere) && fromWhere.equals("0")) {
                                        Intent intent = new Intent(TzOrderPaymentActivity.this, MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("type", "order_payment");
                                        startActivity(intent);
                                    }
                                    finish();

                                }
                                return true;
                            }
                        }, "", subscribeCancel);
                dialog.tvSmallMessage.setVisibility(View.GONE);
                dialog.setStr_okbtn("我再想想");
                dialog.setStr_cancelbtn("去意已决");
                dialog.show();
            } else {
                finish();
            }
        }

    }

    /**
     * Created in initView with the WeChat app id; getChargePay checks it for an installed app and
     * passes it to sendWeChatPay.
     */
    IWXAPI api;

    /**
     * data holds the JSON for the WeChat pay request; its fields are copied into the PayReq one by
     * one. appId must match the id that api was registered with in createWXAPI.
     */
    static void sendWeChatPay(IWXAPI api, String appId, String data) {
        WeChatChargeData wechatData = new Gson().fromJson(data, WeChatChargeData.class);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = wechatData.getPartnerid();
        req.prepayId = wechatData.getPrepayid();
        req.nonceStr = wechatData.getNoncestr();
        req.timeStamp = wechatData.getTimestamp();
        req.packageValue = wechatData.getPackageX();
        req.sign = wechatData.getSign();
        api.sendReq(req);
    }

}
