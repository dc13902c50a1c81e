/*
 * Shows the amount due on an order, lets the user apply a voucher or a VIP discount, lets them
 * choose between the account balance and an external payment channel, and then pays. onCreate
 * reads the intent extras into fields, computes the starting amount in mactualString and calls
 * getMoneyData. getMoneyData loads the balance and may chain into getVipIdentityAndDiscount, which
 * calls getVoucherNUm and getRechargeChannel; each of these rewrites mactualString, the pay button
 * label and the default channel. doPay compares the balance with mactualString and either pays
 * from the balance in doPayOrder or creates a recharge order in getChargePay for Alipay, WeChat,
 * UnionPay, LianLian or a web-page activity. Results come back through a Handler,
 * onActivityResult, EventBus events and the LianLian callback, and most success paths poll
 * getRechargeRecord before opening OrderPaymentResultActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.alipay.Result;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BuyVipCardData;
import com.sylevo.cp365.caibodata.ChargeData;
import com.sylevo.cp365.caibodata.CouponsData;
import com.sylevo.cp365.caibodata.GetChargeOrderData;
import com.sylevo.cp365.caibodata.ListenPayResult;
import com.sylevo.cp365.caibodata.RechargeChannelData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.caibodata.VipIdentityAndDiscountData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CommonDialog;
import com.sylevo.cp365.dialog.SelectPayMethodDialog;
import com.sylevo.cp365.events.CloseChargeActivityEvent;
import com.sylevo.cp365.events.GetRechargeRecordEvent;
import com.sylevo.cp365.events.GetRechargeYWTEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LianLianPayUtil;
import com.sylevo.cp365.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements the LianLian callback so that onLianLianPayEnd receives the outcome of a
 * LianLianPayUtil payment started in getChargePay.
 */
public class OrderPaymentActivity extends BaseActivity implements LianLianPayUtil.ILianLianPayCallback {

    /**
     * Extra keys written by the static intent builders below and read back in onCreate;
     * KEY_VOUCHERID and KEY_VOUCHERMONEY are also read from the MyCouponsActivity result, and the
     * service-code keys are reused as extras for YiWangTongPayActivity.
     */
    private static final String KEY_ORDERID = "ORDERID";

    private static final String KEY_PAYFEE = "payString";

    private static final String KEY_PKGPRICE = "pkgPrice";

    private static final String KEY_PAY_TYPE = "pay_type";

    private static final String KEY_ORDER_TYPE = "order_type";

    private static final String KEY_VOUCHERID = "voucherid";

    private static final String KEY_ROLETYPE = "roleType";

    private static final String KEY_SERVICECODE = "serviceCode";

    private static final String KEY_SUBSERVICECODE = "sub_serviceCode";

    private static final String KEY_VOUCHERMONEY = "vouchermoney";

    private static final String KEY_FROM_WHERE = "fromwhere";

    private static final String KEY_ISREWARD = "isreward";

    private static final String KEY_ISUPGRADE = "isUpGrade";

    private static final String KEY_PREVIPORDERID = "preVipOrderId";

    private static final String KEY_VIPORDERID = "vipOrderId";

    private static final String KEY_TARGETUSERID = "targetUserId";

    /**
     * Channel ids that getChargePay compares with Integer.parseInt(payType); the label switches in
     * getRechargeChannel and jumpToSelectChargeMoney match the same values as the strings "1",
     * "2", "4", "6" and "200".
     */
    private static final int PT_ALIPAY = 1;

    private static final int PT_WECHAT = 2;

    private static final int PT_UNIONPAY = 4;

    private static final int PT_YIWANGTONG = 200;

    private static final int PT_LIANLIANPAY = 6;

    /**
     * Created in onCreate; getChargePay checks it for an installed WeChat app before handing it
     * the WeChat payment data.
     */
    private IWXAPI api;

    /**
     * The what value the Alipay worker thread puts on its Message; mHandlers only acts on messages
     * with this value.
     */
    private static final int ALIPAY_RQF = 1;

    /**
     * Request code for MyCouponsActivity; onActivityResult reads the chosen voucher back under
     * this code.
     */
    public static final int REQEST_CODE_COUPONS = 0;

    /**
     * Pay type from KEY_PAY_TYPE, default "0". The value "1" (set by getListenOrderPayment) sends
     * doPayOrder to getPayOrder with the full fee. onCreate sets "3" for orderType "6" and "" for
     * orderType "7" or a health plan, and getVoucherNUm resets it to "" whenever a voucher count
     * arrives.
     */
    private String type = "";

    /**
     * Part of the fee that getVipIdentityAndDiscount leaves undiscounted; when it is empty, the
     * whole fee is multiplied by the discount.
     */
    private String pkgPrice = "";

    /**
     * Comes from the "healthplan" extra; when it is non-empty, vouchers and VIP tips are hidden
     * and the back dialog uses the re-purchase warning.
     */
    private String healthplan = "";

    /**
     * When this is "0", confirming the back dialog relaunches MainActivity with CLEAR_TOP before
     * finishing.
     */
    private String fromWhere = "";

    /**
     * Defaults to "1" when the extra is absent. "6" routes balance payment to buyVipCard and sends
     * an empty order id to getChargeData. "3" skips the back confirmation and the success screen
     * after polling, and "6" or "7" hide vouchers and VIP tips.
     */
    private String orderType = "1";

    /**
     * When true, doPayOrder calls giveReward, the voucher row is hidden, the VIP lookup is skipped
     * and the back dialog asks about the extra payment.
     */
    private boolean isReward = false;
    private String targetUserId = "";

    /**
     * Read once when the activity object is constructed; several requests use this copy, while
     * others read the current account again at call time.
     */
    String muserid = CaiboApp.getInstance().getCurrentAccount().userId;

    private String message = "";

    /**
     * Id of the applied voucher, or empty when none is applied. It is set from the extras, the
     * coupon screen result or the default voucher, cleared when a type "1" VIP discount applies,
     * and sent with balance payments, recharges and ChargeActivity.
     */
    private String mVoucherId = "";

    /**
     * Voucher count from getVoucherNUm, passed to MyCouponsActivity.
     */
    private String mVoucherNum = "";

    /**
     * Face value of the applied voucher as a string; the amount due is mpayFee minus this value.
     */
    private String mgetVoucherMOney = "";

    /**
     * onCreate sets this to "" in every roleType branch, so coupon queries always receive an empty
     * service type.
     */
    private String mServiceType = "";

    String orderId = "";

    /**
     * Role code from KEY_ROLETYPE, left "" when absent. It selects the tip text in onCreate,
     * whether the VIP lookup runs and which detail screen showChargeStatusDialog opens.
     */
    String mroleType = "";

    /**
     * Usable account balance parsed in getMoneyData; 0.0 until that request succeeds.
     */
    double balance = 0.0;

    /**
     * Two-decimal string of the amount to pay. Every path rebuilds it from mpayFee rather than
     * from its previous value, so a voucher and a VIP discount never stack; for example, fee "100"
     * with voucher "20" gives "80.00". It is compared with balance to pick the pay or recharge
     * label.
     */
    String mactualString = "";//代金券选中计算的钱

    /**
     * Original fee from KEY_PAYFEE, default "0"; it is parsed with Double.valueOf in many places,
     * so it must be numeric.
     */
    String mpayFee = "";

    /**
     * Message passed to the result screen, chosen in onCreate from the role and service codes.
     */
    String mtipcontent = "";

    String serviceCode = "";

    String sub_serviceCode = "";

    /**
     * "1" selects the alternative nurse tip text in onCreate; it defaults to "0".
     */
    String isJiGou = "0";

    @Bind(R.id.orderpayment_tv_cb)
    TextView tv_paymoney_tip;

    /**
     * The emptiness of this text is what doPay uses as the mode switch: non-empty means pay from
     * the balance, empty means an external channel. getMoneyData and the balance choice fill it,
     * while getRechargeChannel and the channel choice clear it.
     */
    @Bind(R.id.orderpayment_tv_balance)
    TextView tv_balance;

    @Bind(R.id.orderpayment_tv_money)
    TextView tv_paymoney;

    @Bind(R.id.tv_vourcher_link)
    TextView tvVourcherLink;

    @Bind(R.id.orderpayment_couponsnum_tv)
    TextView mCouponsNum;

    @Bind(R.id.orderpayment_getcoupons_tv)
    TextView mCouponsMoney;

    @Bind(R.id.paynow)
    Button btn_paynow;

    @Bind(R.id.orderpayment_actual_money)
    TextView mactual_money;

    @Bind(R.id.orderpayment_canmoney_img)
    ImageView iv_paymoney_tip;

    @Bind(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Its checked state decides whether the VIP discount is in effect; while it is checked under a
     * type "1" discount, the voucher screen cannot be opened.
     */
    @Bind(R.id.has_vip_card_tip_tv)
    CheckBox hasVipCardTipTv;

    /**
     * Kept in a field so the anonymous callback can dismiss the same dialog.
     */
    AlarmDialog vipDialog;

    private String isUpGrade = "";

    private String preVipOrderId = "";//预订单vip订单id

    private String vipOrderId = "";//购买vip后返回的vip订单id

    /**
     * VIP type returned by getVipIdentityAndDiscount; "1" marks a service with a discount and
     * drives the voucher and VIP exclusion in jumptoMyCoupons.
     */
    private String vipDiscountType = "";

    /**
     * Discount multiplier as a string; for example, "0.8" is applied as ×0.8 and shown as 8.0 in
     * the checkbox text.
     */
    private String vipDiscount = "";

    /**
     * Number of status polls done by getRechargeRecord; it is reset to 0 on a finished recharge or
     * whenever a payment method is picked.
     */
    int queryCount = 0;

    /**
     * A voucher and the VIP discount are exclusive: with a type "1" discount checked, an alarm
     * dialog asks the user to uncheck it first; otherwise MyCouponsActivity opens with the current
     * filters, the selected voucher id and the count.
     */
    @OnClick(R.id.orderpayment_coupons_ll)
    void jumptoMyCoupons() {
        if (vipDiscountType.equals("1") && hasVipCardTipTv.isChecked()) {
            vipDialog = new AlarmDialog(this, 2, new IRespCallBack() {
                @Override
                public boolean callback(int callCode, Object... param) {
                    // Only callCode 0 dismisses the dialog here; the callback returns true for
                    // every code.
                    if (callCode == 0) {
                        vipDialog.dismiss();
                    }
                    return true;
                }
            }, "", "您当前已使用会员折扣，如需使用代金券，请取消勾选会员折扣。");
            vipDialog.setStr_okbtn("我知道了");
            vipDialog.show();
        } else {
            // Passes mpayFee rather than the discounted amount so the list judges vouchers against
            // the full fee; the selection returns through onActivityResult under
            // REQEST_CODE_COUPONS.
            Intent intent = MyCouponsActivity.getMyCouponsInfoIntent(this, "1", mServiceType, mroleType, serviceCode, sub_serviceCode, orderId, mVoucherId, mVoucherNum, mpayFee);
            startActivityForResult(intent, REQEST_CODE_COUPONS);
        }
    }

    /**
     * A CheckBox toggles before its click listener runs, so isChecked is already the new state.
     * Checking it refetches the VIP discount, which recomputes the price. Unchecking restores the
     * full fee and reloads vouchers with vipType "", which clears vipOrderId and reapplies the
     * default voucher.
     */
    @OnClick(R.id.has_vip_card_tip_tv)
    public void isSelectCoupons() {
        if (hasVipCardTipTv.isChecked()) {
            getVipIdentityAndDiscount();
        } else {
            mactualString = String.valueOf(String.format("%.2f", Double.valueOf(mpayFee)));
            mactual_money.setText("￥" + mactualString);
            getVoucherNUm("");
        }
    }

    /**
     * Three cases: balance mode with too little balance opens ChargeActivity for the difference,
     * balance mode with enough balance pays directly, and an empty tv_balance (external channel
     * chosen) always goes to getChargePay. For example, balance 50 with mactualString "80.00"
     * gives needpay "30.00".
     */
    @OnClick(R.id.paynow)
    void doPay(View view) {
        if (balance < Double.valueOf(mactualString) && !TextUtils.isEmpty(tv_balance.getText().toString())) {
            // Formats the shortfall to two decimals, so 80.00 - 50.0 becomes "30.00" rather than
            // "30.0".
            DecimalFormat df = new DecimalFormat("0.00");
            String needpay = df.format(Double.valueOf(mactualString) - balance);
            showChargeDialogWithNeedPayMoney(needpay);
        } else if (!TextUtils.isEmpty(tv_balance.getText().toString())) {
            doPayOrder();
        } else {
            getChargePay();
        }
    }

    /**
     * Pays from the account balance through one of four endpoints chosen by isReward, type and
     * orderType. The progress dialog opened first is closed in each success callback.
     */
    private void doPayOrder() {
        showDialog("请稍后");
        // A reward payment sends mpayFee, since vouchers are hidden in reward mode, with a fixed
        // last argument "2". Code "0000" opens the result screen and finishes, "0805" opens
        // ChargeActivity, and any other code shows the server message.
        if (isReward) {
            bindObservable(mAppClient.giveReward(orderId,
                    CaiboApp.getInstance().getCurrentAccount().userId, targetUserId, mpayFee, "2"), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    if (baseData != null) {
                        if (baseData.getCode().equals("0000")) {
                            Intent intent = OrderPaymentResultActivity.getOrderPaymentResultIntent(OrderPaymentActivity.this, mtipcontent, orderId, mroleType, serviceCode, mishushi, false, false, isReward, false, "", sub_serviceCode);
                            startActivity(intent);
                            finish();
                        } else if (baseData.getCode().equals("0805")) {
                            showChargeDialog();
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
            });
        } else {
            // Payment for type "1" sends the full mpayFee and checks both data.orderStatus and
            // data.payStatus equal "2" before continuing.
            if (type.equals("1")) {
                bindObservable(mAppClient.getPayOrder(orderId, muserid, mpayFee, mVoucherId, type, vipOrderId, preVipOrderId), new Action1<ListenPayResult>() {
                    @Override
                    public void call(ListenPayResult listenPayResult) {
                        closeDialog();
                        if (listenPayResult.data.orderStatus.equals("2") && listenPayResult.data.payStatus.equals("2")) {
                            Intent intent = OrderPaymentResultActivity.getOrderPaymentResultIntent(OrderPaymentActivity.this, mtipcontent, orderId, mroleType, serviceCode, mishushi, false, true, isReward, false, "", sub_serviceCode);
                            // Started for result with code 12345 and not finished here, so that
                            // onActivityResult can hand orderId back to the caller through
                            // setResult(1234).
                            startActivityForResult(intent, 12345);
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
            } else {
                // orderType "6" buys the VIP card with the VIP order ids instead of paying an
                // order; on "0000" the result screen opens with CLEAR_TOP and its VIP flag set to
                // true.
                if (orderType.equals("6")) {
                    bindObservable(mAppClient.buyVipCard(vipOrderId, preVipOrderId, muserid, mpayFee), new Action1<BuyVipCardData>() {
                        @Override
                        public void call(BuyVipCardData baseData) {
                            closeDialog();
                            if (baseData.getCode().equals("0000")) {
                                Intent intent = OrderPaymentResultActivity.getOrderPaymentResultIntent(OrderPaymentActivity.this, mtipcontent, orderId, mroleType, serviceCode, mishushi, false, false, isReward, true, "", sub_serviceCode);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
                } else {
                    // The general path pays the discounted mactualString together with the voucher
                    // id, with null turned into "". Code "0000" opens the result screen and
                    // finishes, "0502" opens ChargeActivity, and any other code shows a
                    // CommonDialog that cannot be dismissed by touching outside it.
                    bindObservable(mAppClient.getPayOrder(orderId, CaiboApp.getInstance().getCurrentAccount().userId, mactualString, TextUtils.isEmpty(mVoucherId) ? "" : mVoucherId, type, vipOrderId, preVipOrderId), new Action1<ListenPayResult>() {
                        @Override
                        public void call(ListenPayResult baseData) {
                            closeDialog();
                            if (baseData != null) {
                                if (baseData.getCode().equals("0000")) {
                                    Intent intent = OrderPaymentResultActivity.getOrderPaymentResultIntent(OrderPaymentActivity.this, mtipcontent, orderId, mroleType, serviceCode, mishushi, false, false, isReward, false, "", sub_serviceCode);
                                    startActivity(intent);
                                    finish();
                                } else if (baseData.getCode().equals("0502")) {
                                    showChargeDialog();
                                } else {
                                    new CommonDialog(OrderPaymentActivity.this, true, "提示", baseData.getMessage()).setCancleOutside(false).show();
                                }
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
            }
        }
    }

    /**
     * Opens ChargeActivity with only the order and voucher ids, without an amount.
     */
    private void showChargeDialog() {
        Intent intent = new Intent(this, ChargeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("voucherId", mVoucherId);
        startActivity(intent);
    }

    /**
     * Opens ChargeActivity with the shortfall computed in doPay as well as the order type, so the
     * recharge covers just the difference.
     */
    private void showChargeDialogWithNeedPayMoney(String needpay) {
        Intent intent = new Intent(this, ChargeActivity.class);
        intent.putExtra("needpaymoney", needpay);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("voucherId", mVoucherId);
        startActivity(intent);
    }

    /**
     * Builds the intent for a plain order: no vouchers, pay type or order type, so onCreate falls
     * back to type "0" and orderType "1".
     */
    public static Intent getOrderPayment(Context context, String order_id, String payfee, String roleType, String serviceCode, String subServiceCode, String fromWhere) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDERID, order_id);
        bundle.putString(KEY_PAYFEE, payfee);
        bundle.putString(KEY_ROLETYPE, roleType);
        bundle.putString(KEY_SERVICECODE, serviceCode);
        bundle.putString(KEY_SUBSERVICECODE, subServiceCode);
        bundle.putString(KEY_FROM_WHERE, fromWhere);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same as the plain builder plus pkgPrice, which getVipIdentityAndDiscount keeps out of the
     * discounted part.
     */
    public static Intent getNurseOrderPayment(Context context, String order_id, String payfee, String roleType, String serviceCode, String subServiceCode, String fromWhere, String pkgPrice) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDERID, order_id);
        bundle.putString(KEY_PAYFEE, payfee);
        bundle.putString(KEY_ROLETYPE, roleType);
        bundle.putString(KEY_SERVICECODE, serviceCode);
        bundle.putString(KEY_SUBSERVICECODE, subServiceCode);
        bundle.putString(KEY_FROM_WHERE, fromWhere);
        bundle.putString(KEY_PKGPRICE, pkgPrice);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builder for VIP card flows; the order type (for example "6") and the two VIP order ids
     * decide between buyVipCard and getChargeData.
     */
    public static Intent getVipOrderPayment(Context context, String order_id, String payfee, String roleType, String serviceCode, String subServiceCode, String isUpGrade, String fromWhere, String order_type, String vipOrderId, String preVipOrderId) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDERID, order_id);
        bundle.putString(KEY_PAYFEE, payfee);
        bundle.putString(KEY_ROLETYPE, roleType);
        bundle.putString(KEY_SERVICECODE, serviceCode);
        bundle.putString(KEY_SUBSERVICECODE, subServiceCode);
        bundle.putString(KEY_ISUPGRADE, isUpGrade);
        bundle.putString(KEY_PREVIPORDERID, preVipOrderId);
        bundle.putString(KEY_FROM_WHERE, fromWhere);
        bundle.putString(KEY_ORDER_TYPE, order_type);
        bundle.putString(KEY_VIPORDERID, vipOrderId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Plain order builder that also sets "isJiGou", which switches the nurse tip text in onCreate.
     */
    public static Intent getOrderPayment(Context context, String order_id, String payfee, String roleType, String serviceCode, String sub_serviceCode, String fromWhere, String isJiGou, String mm) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDERID, order_id);
        bundle.putString(KEY_PAYFEE, payfee);
        bundle.putString(KEY_ROLETYPE, roleType);
        bundle.putString(KEY_SERVICECODE, serviceCode);
        bundle.putString(KEY_SUBSERVICECODE, sub_serviceCode);
        bundle.putString(KEY_FROM_WHERE, fromWhere);
        bundle.putString("isJiGou", isJiGou);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Listen-order builder: sets pay type "1" and no role type, so mroleType stays "" and
     * getMoneyData skips the VIP lookup.
     */
    public static Intent getListenOrderPayment(Context context, String order_id, String payfee, String orderType) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDERID, order_id);
        bundle.putString(KEY_PAYFEE, payfee);
        bundle.putString(KEY_PAY_TYPE, "1");
        bundle.putString(KEY_ORDER_TYPE, orderType);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builder carrying a voucher picked beforehand; onCreate applies it directly only for role
     * "003" with a service code other than "005".
     */
    public static Intent getOrderPayment(Context context, String order_id, String payfee, String vouchermoney, String voucherid, String roleType, String serviceCode, String sub_serviceCode) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDERID, order_id);
        bundle.putString(KEY_PAYFEE, payfee);
        bundle.putString(KEY_VOUCHERMONEY, vouchermoney);
        bundle.putString(KEY_VOUCHERID, voucherid);
        bundle.putString(KEY_ROLETYPE, roleType);
        bundle.putString(KEY_SERVICECODE, serviceCode);
        bundle.putString(KEY_SUBSERVICECODE, sub_serviceCode);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Full builder, including the reward flag and the receiving user id used by giveReward.
     */
    public static Intent getOrderPayment(Context context, String order_id, String payfee, String vouchermoney, String voucherid, String roleType, String serviceCode, String sub_serviceCode, String fromWhere, boolean isReward, String order_type, String to_user_id) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDERID, order_id);
        bundle.putString(KEY_PAYFEE, payfee);
        bundle.putString(KEY_VOUCHERMONEY, vouchermoney);
        bundle.putString(KEY_VOUCHERID, voucherid);
        bundle.putString(KEY_ROLETYPE, roleType);
        bundle.putString(KEY_SERVICECODE, serviceCode);
        bundle.putString(KEY_SUBSERVICECODE, sub_serviceCode);
        bundle.putString(KEY_FROM_WHERE, fromWhere);
        bundle.putBoolean(KEY_ISREWARD, isReward);
        bundle.putString(KEY_ORDER_TYPE, order_type);
        bundle.putString(KEY_TARGETUSERID, to_user_id);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Reward payments and orderType values other than "3" ask for confirmation, and a callback
     * with code -1 finishes; other codes keep the screen. orderType "3" finishes at once. The
     * default text comes from AppClient.subscribeCancel_message and is replaced for orderType "6"
     * or "7" or for a health plan.
     */
    public void showBackDialog() {
        if (isReward) {
            AlarmDialog dialog = new AlarmDialog(this, 1, new IRespCallBack() {
                @Override
                public boolean callback(int callCode, Object... param) {
                    if (callCode == -1) {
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
            if (!orderType.equals("3")) {
                String content = AppClient.subscribeCancel_message;
                if (orderType.equals("6") || orderType.equals("7") || !TextUtils.isEmpty(healthplan)) {
                    content = "如果您放弃支付，就只能重新选购。确定返回吗？";
                }

                AlarmDialog dialog = new AlarmDialog(this, 1, new IRespCallBack() {
                    @Override
                    public boolean callback(int callCode, Object... param) {
                        if (callCode == -1) {
                            // When the screen was entered with fromWhere "0", MainActivity is
                            // brought to the top with type "order_payment" before this activity
                            // closes.
                            if (!TextUtils.isEmpty(fromWhere) && fromWhere.equals("0")) {
                                Intent intent = new Intent(OrderPaymentActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("type", "order_payment");
                                startActivity(intent);
                            }
                            finish();
                        }
                        return true;
                    }
                }, "", content);
                dialog.tvSmallMessage.setVisibility(View.GONE);
                dialog.setStr_okbtn("我再想想");
                dialog.setStr_cancelbtn("去意已决");
                dialog.show();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * EventBus main-thread handler; getRechargeRecord posts this event on each delayed retry, so
     * every poll goes through here.
     */
    public void onEventMainThread(GetRechargeRecordEvent event) {
        String rechargeOrderId = event.getRechargeOrderId();
        getRechargeRecord(rechargeOrderId);
    }

    /**
     * Sent when a YiWangTong recharge completes; true opens the result screen with a fixed "paid"
     * tip and finishes, and false is ignored.
     */
    public void onEventMainThread(GetRechargeYWTEvent event) {
        boolean isYwtRecharge = event.getRechargeOrderYwt();
        if (isYwtRecharge) {
            Intent intent = OrderPaymentResultActivity.getOrderPaymentResultIntent(OrderPaymentActivity.this, "您已成功支付", orderId, mroleType, serviceCode, mishushi, false, false, isReward, false, "", sub_serviceCode);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Polls the recharge status linked to this order; an empty id does nothing. Status "0"
     * schedules another poll through an event, "1" opens the success screen, and other statuses
     * close the dialog and show the message. queryCount is incremented inside the delayed
     * runnable, so starting from 0 the server is asked five times (counts 0 to 4) before the
     * "processing" dialog appears.
     */
    public void getRechargeRecord(String rechargeOrderId) {
        if (!TextUtils.isEmpty(rechargeOrderId)) {
            // The progress text includes the current attempt number, so each retry shows how many
            // polls have run.
            showDialog("查询订单状态。。。" + queryCount);
            bindObservable(mAppClient.getRechargeRecord(rechargeOrderId, orderId), new Action1<GetChargeOrderData>() {
                @Override
                public void call(GetChargeOrderData getChargeOrderData) {
                    if (getChargeOrderData.getCode().equals("0000")) {
                        if (getChargeOrderData.getData().getTransferStatus().equals("0")) {
                            if (queryCount < 4) {
                                // Retries after 3 * 1000 ms by posting GetRechargeRecordEvent
                                // instead of calling itself, so each retry goes back through
                                // onEventMainThread.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new GetRechargeRecordEvent(rechargeOrderId));
                                        queryCount++;
                                    }
                                }, 3 * 1000);
                            } else {
                                closeDialog();
                                // After the retries run out, a "processing" dialog offers only a
                                // return to MainActivity, which also finishes this screen.
                                AlertDialog.Builder builder = new AlertDialog.Builder(OrderPaymentActivity.this);
                                builder.setTitle("支付结果");
                                builder.setMessage("处理中");
                                builder.setInverseBackgroundForced(true);
                                builder.setNegativeButton("返回首页", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(OrderPaymentActivity.this, MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("type", "order_payment");
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                builder.create().show();
                            }
                        } else if (getChargeOrderData.getData().getTransferStatus().equals("1")) {
                            closeDialog();
                            // For orderType "3" the poll only closes the progress dialog and shows
                            // no result screen; queryCount is reset so any later poll starts from
                            // 0.
                            if (TextUtils.isEmpty(orderType) || !orderType.equals("3"))
                                showPaySuccessDialog();
                            queryCount = 0;
                        } else {
                            closeDialog();
                            showToast(getChargeOrderData.getMessage());
                        }
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }
    }

    /**
     * Builds a result dialog whose first button returns to MainActivity. The details button opens
     * a detail screen chosen by mroleType and serviceCode, and then this activity always finishes.
     */
    public void showChargeStatusDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果");
        builder.setMessage("支付成功");
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("返回首页", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("type", "order_payment");
                startActivity(intent);
                finish();
            }
        });
        builder.setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(
                    DialogInterface dialogInterface,
                    int i) {
                dialogInterface.dismiss();
                // The checks run in order, so "001" with service "004" skips the
                // OrderDetailActivity branch and reaches the HomeEtOrderDetailsActivity branch at
                // the end. The target screens differ in extra key case ("orderid" or "orderId"). A
                // role with no match only finishes.
                if (mroleType.equals("003")) {//名医转诊
                    Intent intent = new Intent(getApplicationContext(), MGRegistrationOrderActivity.class);
                    intent.putExtra("orderid", orderId);
                    startActivity(intent);
                } else if (mroleType.equals("001") && !serviceCode.equals("004")) {
                    Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
                    intent.putExtra("orderid", orderId);
                    startActivity(intent);
                } else if (mroleType.equals("002")) {
                    Intent intent = new Intent(getApplicationContext(), NurseOrderDetailActivity.class);
                    intent.putExtra("orderid", orderId);
                    startActivity(intent);
                } else if (mroleType.equals("004") || mroleType.equals("005")) {
                    Intent intent = new Intent(getApplicationContext(), HyOrderNewActivity.class);
                    intent.putExtra("orderid", orderId);
                    startActivity(intent);
                } else if (mroleType.equals("006")) {
                    Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
                    intent.putExtra("orderid", orderId);
                    startActivity(intent);
                } else if (mroleType.equals("011")) {
                    if (serviceCode.equals("001")) {
                        Intent intent = new Intent(OrderPaymentActivity.this, HealthCheckupOrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else if (serviceCode.equals("002")) {
                        Intent intent = new Intent(OrderPaymentActivity.this, TzMedicallyExamineOrderDetailsActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }
                } else if (mroleType.equals("001") && serviceCode.equals("004")) {//家医
                    Intent intent = new Intent(OrderPaymentActivity.this, HomeEtOrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Loads the voucher list for this order. On "0000" with a count, it shows the count and resets
     * type to "". Unless vipType is "1", it clears vipOrderId and applies the first voucher marked
     * defSel "1", or the full fee when the list is empty. vipType "1" keeps the VIP price and
     * vipOrderId. getRechargeChannel runs after any "0000" reply, and a failed request shows zero
     * vouchers.
     */
    public void getVoucherNUm(final String vipType) {
        bindObservable(mAppClient.getMyCouponsList(muserid, "1", "1000", "", "0", mServiceType, mroleType, serviceCode, sub_serviceCode, orderId, mpayFee), new Action1<CouponsData>() {
            @Override
            public void call(CouponsData couponsData) {
                if (couponsData.getCode().equals("0000")) {
                    if (!StringUtil.checkNull(couponsData.getData().getCount())) {
                        type = "";
                        mVoucherNum = couponsData.getData().getCount();
                        mCouponsMoney.setText("您当前有" + mVoucherNum + "张代金券");
                        mCouponsMoney.setTextColor(getResources().getColor(R.color.text_153));
                        //如果选择了vip的话不用管了
                        if (!vipType.equals("1")) {
                            vipOrderId = "";

                            // If the list is non-empty but no entry has defSel "1", the voucher id
                            // and mactualString keep their previous values.
                            if (couponsData.getData().getList().size() > 0) {
                                for (CouponsData.DataEntity.ListEntity data : couponsData.getData().getList()) {
                                    if (data.getDefSel().equals("1")) {
                                        mVoucherId = TextUtils.isEmpty(data.getVoucherId()) ? "" : data.getVoucherId();
                                        mgetVoucherMOney = TextUtils.isEmpty(data.getPrice()) ? "0" : data.getPrice();
                                        mCouponsMoney.setText(mgetVoucherMOney + "元");
                                        mCouponsMoney.setTextColor(getResources().getColor(R.color.list_item_tv_notice_color));

                                        // Subtracts only when both the price and the id are
                                        // present; for example, fee "150" with price "30" gives
                                        // "120.00". Otherwise the full fee applies.
                                        if (!StringUtil.checkNull(mgetVoucherMOney) && !StringUtil.checkNull(mVoucherId)) {
                                            double actualmoney = Double.valueOf(mpayFee) - Double.valueOf(mgetVoucherMOney);
                                            mactualString = String.valueOf(String.format("%.2f", actualmoney));
                                        } else {
                                            mactualString = String.valueOf(String.format("%.2f", Double.valueOf(mpayFee)));
                                        }
                                        mactual_money.setText("￥" + mactualString);

                                        if (balance >= Double.valueOf(mactualString)) {
                                            btn_paynow.setText("立即支付");
                                            tv_tips.setVisibility(View.GONE);
                                        } else {
                                            btn_paynow.setText("去充值");
                                            tv_tips.setVisibility(View.GONE);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                vipOrderId = "";
                                mactualString = String.valueOf(String.format("%.2f", Double.valueOf(mpayFee)));
                                mactual_money.setText("￥" + mactualString);
                                if (balance >= Double.valueOf(mactualString)) {
                                    btn_paynow.setText("立即支付");
                                    tv_tips.setVisibility(View.GONE);
                                } else {
                                    btn_paynow.setText("去充值");
                                    tv_tips.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    getRechargeChannel();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                mCouponsMoney.setText("您当前有0张代金券");
                mCouponsMoney.setTextColor(getResources().getColor(R.color.text_153));
            }
        });
    }

    /**
     * Loads the user's usable balance and parses it as a double, sets the pay or recharge label,
     * and fills tv_balance, which puts doPay into balance mode. It then starts the VIP lookup
     * unless this is a reward, role "003" with service "005", orderType "6" or "7", or an empty
     * role. In those cases no channels load until the user taps the payment row.
     */
    public void getMoneyData() {
        showDialog("请稍后");
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        bindObservable(mAppClient.getUserInfo(userId), new Action1<UserData>() {
            @Override
            public void call(UserData userData) {
                closeDialog();
                if (userData != null && userData.getCode().equals("0000")) {
                    // getAbleUseFee must be numeric, or Double.parseDouble throws inside the
                    // callback.
                    balance = Double.parseDouble((userData.getUser().getAbleUseFee()));
                    if (balance >= Double.valueOf(mactualString)) {
                        btn_paynow.setText("立即支付");
                        tv_tips.setVisibility(View.GONE);
                    } else {
                        btn_paynow.setText("去充值");
                        tv_tips.setVisibility(View.VISIBLE);
                    }
                    tv_balance.setText(String.format("￥%.2f", balance));

                    if (!isReward && !(!TextUtils.isEmpty(mroleType) && mroleType.equals("003") && serviceCode.equals("005")) && !(!TextUtils.isEmpty(orderType) && orderType.equals("6")) && !orderType.equals("7") && !TextUtils.isEmpty(mroleType)) {
                        getVipIdentityAndDiscount();
                    }
                } else {
                    if (userData != null) {
                        showToast(userData.getMessage());
                    } else {
                        showToast("获取余额失败");
                    }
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
     * Reads the extras before any calculation; mpayFee must be set before the first Double.valueOf
     * call. Then it decides which voucher and VIP views are visible, applies a voucher passed in
     * for role "003", chooses the tip text and starts getMoneyData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderpayment);
        setTitle("预约付款");
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");

        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString(KEY_ORDERID);
        // The default "0" keeps the Double.valueOf formatting below from receiving null when no
        // fee is passed.
        mpayFee = bundle.getString(KEY_PAYFEE, "0");

        type = bundle.getString(KEY_PAY_TYPE, "0");
        serviceCode = bundle.getString(KEY_SERVICECODE, "");
        sub_serviceCode = bundle.getString(KEY_SUBSERVICECODE, "");

        tv_paymoney.setText("￥" + String.format("%.2f", Double.valueOf(mpayFee)));
        mactualString = String.valueOf(String.format("%.2f", Double.valueOf(mpayFee)));
        pkgPrice = bundle.getString(KEY_PKGPRICE, "");
        mactual_money.setText("￥" + mactualString);

        isReward = bundle.getBoolean(KEY_ISREWARD, false);
        targetUserId = bundle.getString(KEY_TARGETUSERID, "");
        isUpGrade = bundle.getString(KEY_ISUPGRADE, "");
        preVipOrderId = bundle.getString(KEY_PREVIPORDERID, "");
        vipOrderId = bundle.getString(KEY_VIPORDERID, "");

        // Read only when present; otherwise the field stays "", so the equals checks below work
        // without null checks.
        if (getIntent().hasExtra(KEY_ROLETYPE)) {
            mroleType = getIntent().getStringExtra(KEY_ROLETYPE);
        }

        if (getIntent().hasExtra(KEY_FROM_WHERE)) {
            fromWhere = bundle.getString(KEY_FROM_WHERE, "");
        }

        // A key that is present but holds null becomes "" through the default, and a missing key
        // means "1".
        if (getIntent().hasExtra(KEY_ORDER_TYPE)) {
            orderType = bundle.getString(KEY_ORDER_TYPE, "");
        } else {
            orderType = "1";
        }

        if (getIntent().hasExtra("healthplan")) {
            healthplan = getIntent().getStringExtra("healthplan");
        }

        if (getIntent().hasExtra("isJiGou")) {
            isJiGou = bundle.getString("isJiGou");
        } else {
            isJiGou = "0";
        }

        //購買vip不使用優惠卷
        if (isReward) {
            mCoupons_rl.setVisibility(View.GONE);
            viewCoupons.setVisibility(View.GONE);
        } else if ((!TextUtils.isEmpty(orderType) && orderType.equals("6")) || orderType.equals("7") || !TextUtils.isEmpty(healthplan)) {
            noVipCardTipTv.setVisibility(View.GONE);
            hasVipCardTipTv.setVisibility(View.GONE);
            mCoupons_rl.setVisibility(View.GONE);
            viewCoupons.setVisibility(View.GONE);
            if (orderType.equals("6")) {
                type = "3";
            } else {
                type = "";
            }
        } else {
            mCoupons_rl.setVisibility(View.VISIBLE);
            viewCoupons.setVisibility(View.VISIBLE);
        }

        // Role "003" with service "005" only sets a tip. Other services apply a voucher passed in
        // the extras; for example, fee "100" with voucher "30" gives "70.00".
        if (mroleType.equals("003")) {
            if (serviceCode.equals("005")) {
                mtipcontent = "已为您预约转诊服务，稍后会与您取得联系，请保持电话通畅。";
            } else {
                mgetVoucherMOney = getIntent().getExtras().getString(KEY_VOUCHERMONEY, "");
                mCouponsMoney.setText(TextUtils.isEmpty(mgetVoucherMOney) ? "" : mgetVoucherMOney + "元");
                mCouponsMoney.setTextColor(getResources().getColor(R.color.list_item_tv_notice_color));

                if (!StringUtil.checkNull(mgetVoucherMOney)) {
                    double actualmoney = Double.valueOf(mpayFee) - Double.valueOf(mgetVoucherMOney);
                    mactualString = String.valueOf(String.format("%.2f", actualmoney));
                } else {
                    mactualString = String.valueOf(String.format("%.2f", Double.valueOf(mpayFee)));
                }
                mactual_money.setText("￥" + mactualString);

                mVoucherId = getIntent().getStringExtra(KEY_VOUCHERID);
            }
        }

        // Sets the result tip and mishushi for each role and service; mishushi is true only for
        // role "002" and is forwarded to the result screens and to YiWangTongPayActivity.
        if (mroleType.equals("002")) {
            mServiceType = "";
            mishushi = true;
            if (isJiGou.equals("1")) {
                mtipcontent = "正在等待机构接单，稍后将有短信通知；【医护到家】正为为您办理保险，保单号将于60分钟内发送到您的手机";
            } else {
                mtipcontent = "等待护士抢约，抢约后，会有短信通知；【医护到家】正在为您办理保险，保单号将于60分钟内发送到您的手机";
            }
        } else if (mroleType.equals("007")) {
            mServiceType = "";
            mishushi = false;
            mtipcontent = "稍后将有驻外专家与您联系";
        } else if (mroleType.equals("001") && serviceCode.equals("003")) {
            mServiceType = "";
            mishushi = false;
            mtipcontent = "【医护到家】正在等待医生抢单，抢约成功后将有短信通知";
        } else if (mroleType.equals("001") && serviceCode.equals("004")) {
            mServiceType = "";
            mishushi = false;
            mtipcontent = "【医护到家】正在为您办理保险，保单号将于60分钟内发送到您的手机";
        } else if (mroleType.equals("011") && serviceCode.equals("001")) {
            mServiceType = "";
            mishushi = false;
            mtipcontent = "【医护到家】正在为您办理保险，保单号将于60分钟内发送到您的手机";
        } else if (mroleType.equals("011") && serviceCode.equals("002")) {
            mServiceType = "";
            mishushi = false;
            mtipcontent = "等待护士抢约，抢约后，会有短信通知；【医护到家】正在为您办理保险，保单号将于60分钟内发送到您的手机";
        } else {
            mServiceType = "";
            mishushi = false;
            mtipcontent = "";
        }

        // Underlines the voucher link text and enables antialiasing on its paint.
        tvVourcherLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvVourcherLink.getPaint().setAntiAlias(true);
        // Starts the request chain that loads the balance, the VIP discount, vouchers and
        // channels.
        getMoneyData();

        // For role "002" only, calls doMobClick with a key built from the role and service code,
        // for example "hssm_zhifu_002_001".
        if (mroleType.equals("002")) {
            doMobClick("hssm_zhifu_" + mroleType + "_" + serviceCode);
        }
    }

    /**
     * The voucher row and its divider are always shown or hidden together in onCreate.
     */
    @Bind(R.id.coupons_view)
    View viewCoupons;

    @Bind(R.id.orderpayment_coupons_ll)
    RelativeLayout mCoupons_rl;

    @Bind(R.id.no_vip_card_tip_tv)
    TextView noVipCardTipTv;

    /**
     * Stores the VIP type, the discount and the VIP order id from the server. Type "1" clears the
     * voucher, loads vouchers without overriding the price, computes the discounted amount and
     * loads channels. Types "2" and "3" hide both tips and reload vouchers, which clears
     * vipOrderId and reapplies the default voucher. Any other type does nothing further.
     */
    private void getVipIdentityAndDiscount() {
        bindObservable(mAppClient.getVipIdentityAndDiscount(muserid, mroleType, serviceCode, sub_serviceCode), new Action1<VipIdentityAndDiscountData>() {
            @Override
            public void call(VipIdentityAndDiscountData vipIdentityAndDiscountData) {
                if (vipIdentityAndDiscountData.getCode().equals("0000")) {
                    vipDiscountType = vipIdentityAndDiscountData.getType();
                    vipDiscount = vipIdentityAndDiscountData.getDiscount();
                    vipOrderId = vipIdentityAndDiscountData.getOrder_no();
                    if (vipIdentityAndDiscountData.getType().equals("1")) {//某服务存在折扣
                        getVoucherNUm("1");
                        hasVipCardTipTv.setVisibility(View.VISIBLE);
                        noVipCardTipTv.setVisibility(View.GONE);
                        mVoucherId = "";

                        if (!TextUtils.isEmpty(vipDiscount)) {
                            // The discount is shown times 10 as a double, so "0.85" appears as
                            // 8.5.
                            hasVipCardTipTv.setText("您当前为" + vipIdentityAndDiscountData.getVip_card_name() + "会员，本次服务可享" + Double.parseDouble(vipDiscount) * 10 + "折优惠");
                        } else {
                            hasVipCardTipTv.setVisibility(View.GONE);
                        }

                        if (!StringUtil.checkNull(vipDiscount)) {
                            //可使用优惠的金额=（订单总额-包价格）*折扣+包价格
                            if (!TextUtils.isEmpty(pkgPrice)) {
                                // For example, fee 200, package 50 and discount 0.8 give (200 -
                                // 50) × 0.8 + 50 = "170.00"; without a package price, the next
                                // branch gives 200 × 0.8 = "160.00".
                                double actualmoney = (Double.valueOf(mpayFee) - Double.valueOf(pkgPrice)) * Double.valueOf(vipDiscount) + Double.valueOf(pkgPrice);
                                mactualString = String.valueOf(String.format("%.2f", actualmoney));
                            } else {
                                double actualmoney = Double.valueOf(mpayFee) * Double.valueOf(vipDiscount);
                                mactualString = String.valueOf(String.format("%.2f", actualmoney));
                            }
                        } else {
                            mactualString = String.valueOf(String.format("%.2f", Double.valueOf(mpayFee)));
                        }
                        mactual_money.setText("￥" + mactualString);

                        if (balance >= Double.valueOf(mactualString)) {
                            btn_paynow.setText("立即支付");
                            tv_tips.setVisibility(View.GONE);
                        } else {
                            btn_paynow.setText("去充值");
                            tv_tips.setVisibility(View.VISIBLE);
                        }
                        getRechargeChannel();
                    } else if (vipIdentityAndDiscountData.getType().equals("2")) {
                        hasVipCardTipTv.setVisibility(View.GONE);
                        noVipCardTipTv.setVisibility(View.GONE);
                        getVoucherNUm("2");
                    } else if (vipIdentityAndDiscountData.getType().equals("3")) {
                        hasVipCardTipTv.setVisibility(View.GONE);
                        noVipCardTipTv.setVisibility(View.GONE);
                        getVoucherNUm("3");
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Payment channels from the last getRechargeChannel reply; jumpToSelectChargeMoney passes the
     * list to the method picker.
     */
    private List<RechargeChannelData.DataEntity> mList = new ArrayList<>();

    private String payId = "";

    private String payFlag = "1";

    /**
     * Replaces mList with the server's channels. If no channel is chosen yet, it picks the first
     * entry with isPayed "1" as payType, and the loop stops at that first entry in any case. When
     * the balance cannot cover mactualString, it switches the screen to that external channel and
     * clears tv_balance, so doPay goes to getChargePay.
     */
    public void getRechargeChannel() {
        bindObservable(mAppClient.getRechargeChannel(muserid, payFlag), new Action1<RechargeChannelData>() {
            @Override
            public void call(RechargeChannelData rechargeChannelData) {
                if ("0000".equals(rechargeChannelData.getCode())) {
                    mList.clear();
                    mList.addAll(rechargeChannelData.getData());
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
                    if (balance < Double.valueOf(mactualString)) {
                        if (payType.equals("1")) {
                            tv_paymoney_tip.setText("支付宝支付");
                            iv_paymoney_tip.setImageResource(R.drawable.icon_alipay);
                        } else if (payType.equals("2")) {
                            tv_paymoney_tip.setText("微信支付");
                            iv_paymoney_tip.setImageResource(R.drawable.icon_wechat);
                        } else if (payType.equals("4")) {
                            tv_paymoney_tip.setText("银联卡支付");
                            iv_paymoney_tip.setImageResource(R.drawable.icon_yinlian);
                        } else if (payType.equals("6")) {
                            tv_paymoney_tip.setText("银行卡支付");
                            iv_paymoney_tip.setImageResource(R.drawable.icon_bank);
                        } else if (payType.equals("200")) {
                            tv_paymoney_tip.setText("一网通支付");
                            iv_paymoney_tip.setImageResource(R.drawable.icon_yiwangtong);
                        }
                        btn_paynow.setText("立即支付");
                        tv_tips.setVisibility(View.GONE);
                        tv_balance.setText("");
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Kept in a field so the picker callback can dismiss the dialog it belongs to.
     */
    SelectPayMethodDialog selectPayMethodDialog;

    /**
     * With no channels loaded yet, it fetches them instead of opening the picker, so the user must
     * tap again. Callback code 0 selects an external channel, whose id string arrives in param[0],
     * and clears tv_balance. Code 1 selects the balance and fills tv_balance, which puts doPay
     * back into balance mode.
     */
    @OnClick(R.id.orderpayment_payview)
    public void jumpToSelectChargeMoney() {
        if (mList == null || mList.size() <= 0) {
            getRechargeChannel();
        } else {
            selectPayMethodDialog = new SelectPayMethodDialog(this, String.format("￥%.2f", balance), mList, new IRespCallBack() {
                @Override
                public boolean callback(int callCode, Object... param) {
                    if (callCode == 0) {//充值选择
                        queryCount = 0;
                        payType = (String) param[0];
                        if (payType.equals("1")) {
                            tv_paymoney_tip.setText("支付宝支付");
                            iv_paymoney_tip.setImageResource(R.drawable.icon_alipay);
                        } else if (payType.equals("2")) {
                            tv_paymoney_tip.setText("微信支付");
                            iv_paymoney_tip.setImageResource(R.drawable.icon_wechat);
                        } else if (payType.equals("4")) {
                            tv_paymoney_tip.setText("银联卡支付");
                            iv_paymoney_tip.setImageResource(R.drawable.icon_yinlian);
                        } else if (payType.equals("6")) {
                            tv_paymoney_tip.setText("银行卡支付");
                            iv_paymoney_tip.setImageResource(R.drawable.icon_bank);
                        } else if (payType.equals("200")) {
                            tv_paymoney_tip.setText("一网通支付");
                            iv_paymoney_tip.setImageResource(R.drawable.icon_yiwangtong);
                        }
                        tv_balance.setText("");
                        tv_tips.setVisibility(View.GONE);
                        btn_paynow.setText("立即支付");
                        selectPayMethodDialog.dismiss();
                    } else if (callCode == 1) {//余额
                        queryCount = 0;
                        tv_paymoney_tip.setText("可用余额");
                        iv_paymoney_tip.setImageResource(R.drawable.orderpay_yue_img);
                        if (balance < Double.valueOf(mactualString)) {
                            btn_paynow.setText("去充值");
                            tv_tips.setVisibility(View.GONE);
                        } else {
                            tv_tips.setVisibility(View.GONE);
                            btn_paynow.setText("立即支付");
                        }
                        tv_balance.setText(String.format("￥%.2f", balance));
                        selectPayMethodDialog.dismiss();
                    }
                    return true;
                }
            });
            selectPayMethodDialog.show();
            //设置窗口宽度为屏幕宽度
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();  //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams lp = selectPayMethodDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            // Applied after show() so the dialog window uses the full screen width.
            lp.width = display.getWidth();    //宽度设置为屏幕
            selectPayMethodDialog.getWindow().setAttributes(lp);     //设置生效
        }
    }

    /**
     * Creates a recharge order for mactualString on the chosen channel, with an empty order id for
     * orderType "6". On "0000" it stores the recharge id for later polling and hands the server
     * data to the matching SDK or activity. payType must hold a numeric id at this point for
     * Integer.parseInt.
     */
    public void getChargePay() {
        showDialog("请稍后");
        final Account account = CaiboApp.getInstance().getCurrentAccount();

        bindObservable(mAppClient.getChargeData(account.userId, mactualString, payType, orderType.equals("6") ? "" : orderId, orderType, vipOrderId, preVipOrderId, mVoucherId), new Action1<ChargeData>() {
            @Override
            public void call(final ChargeData chargeData) {
                closeDialog();
                if (chargeData != null) {
                    if (chargeData.getCode().equals("0000")) {
                        rechargeOrderid = chargeData.getRechargeId();
                        if (Integer.parseInt(payType) == PT_ALIPAY) {
                            // PayTask.pay blocks until Alipay returns, so it runs on its own
                            // thread and posts the raw result string to mHandlers with what
                            // ALIPAY_RQF.
                            Thread payThread = new Thread() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrderPaymentActivity.this);
                                    String result = alipay.pay(chargeData.getData(), true);
                                    Message msg = new Message();
                                    msg.what = ALIPAY_RQF;
                                    msg.obj = result;
                                    mHandlers.sendMessage(msg);
                                }
                            };
                            payThread.start();
                        } else if (Integer.parseInt(payType) == PT_WECHAT) {
                            if (!api.isWXAppInstalled()) {
                                showToast("未安装微信！");
                                return;
                            }
                            TzOrderPaymentActivity.sendWeChatPay(api, "WECHAT_APP_ID_PLACEHOLDER", chargeData.getData());
                        } else if (Integer.parseInt(payType) == PT_UNIONPAY) {
                            // The UnionPay result comes back through onActivityResult as the
                            // "pay_result" extra, which is checked when payType is "4".
                            UPPayAssistEx.startPayByJAR(OrderPaymentActivity.this, PayActivity.class,
                                    null, null, chargeData.getData(), "00");
                        } else if (Integer.parseInt(payType) == PT_LIANLIANPAY) {
                            // The LianLian result arrives in onLianLianPayEnd through the callback
                            // interface this activity implements.
                            LianLianPayUtil lianLianPayUtil = new LianLianPayUtil(OrderPaymentActivity.this);
                            lianLianPayUtil.pay(chargeData.getData());
                        } else if (Integer.parseInt(payType) == PT_YIWANGTONG) {
                            // The YiWangTong page is opened with the server's HTML under request
                            // code PT_YIWANGTONG; completion is reported by onActivityResult or by
                            // GetRechargeYWTEvent.
                            Intent intent = new Intent(OrderPaymentActivity.this, YiWangTongPayActivity.class);
                            intent.putExtra(KEY_SUBSERVICECODE, sub_serviceCode);
                            intent.putExtra("mroleType", mroleType);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra(KEY_SERVICECODE, serviceCode);
                            intent.putExtra("mishushi", mishushi);
                            intent.putExtra("isReward", isReward);
                            intent.putExtra("mtipcontent", mtipcontent);
                            intent.putExtra("htmlStr", chargeData.getData());
                            startActivityForResult(intent, PT_YIWANGTONG);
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
        });
    }

    /**
     * Handles the voucher picker, the listen-order result screen (12345) and the YiWangTong page
     * (200). It then runs a separate UnionPay check for any request code whenever the result is OK
     * and payType is "4".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQEST_CODE_COUPONS) {
            //代金券返回
            if (resultCode == RESULT_OK) {
                // A missing voucher id becomes "" and a missing amount becomes "0", so the price
                // falls back to the full fee; for example, fee "60" with amount "10" gives
                // "50.00".
                mVoucherId = TextUtils.isEmpty(data.getStringExtra(KEY_VOUCHERID)) ? "" : data.getStringExtra(KEY_VOUCHERID);
                mgetVoucherMOney = TextUtils.isEmpty(data.getStringExtra(KEY_VOUCHERMONEY)) ? "0" : data.getStringExtra(KEY_VOUCHERMONEY);
                mCouponsMoney.setText(mgetVoucherMOney + "元");
                mCouponsMoney.setTextColor(getResources().getColor(R.color.list_item_tv_notice_color));

                if (!StringUtil.checkNull(mgetVoucherMOney) && !StringUtil.checkNull(mVoucherId)) {
                    double actualmoney = Double.valueOf(mpayFee) - Double.valueOf(mgetVoucherMOney);
                    mactualString = String.valueOf(String.format("%.2f", actualmoney));
                } else {
                    mactualString = String.valueOf(String.format("%.2f", Double.valueOf(mpayFee)));
                }
                mactual_money.setText("￥" + mactualString);

                if (balance >= Double.valueOf(mactualString)) {
                    btn_paynow.setText("立即支付");
                    tv_tips.setVisibility(View.GONE);
                } else {
                    btn_paynow.setText("去充值");
                    tv_tips.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 12345) {
            //订单支付完成返回
            if (resultCode == RESULT_OK) {
                // Passes the paid orderId back with result code 1234 and closes this screen as
                // well.
                Intent i = new Intent();
                i.putExtra("orderId", orderId);
                setResult(1234, i);
                finish();
            }
        } else if (requestCode == PT_YIWANGTONG) {
            if (resultCode == RESULT_OK) {
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                showToast("支付失败");
            }
        }

        if (resultCode == RESULT_OK && payType.equals("4")) {
            String msg = "";
            /**
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
             */
            String str = data.getExtras().getString("pay_result");
            if (!TextUtils.isEmpty(str)) {
                if (str.equalsIgnoreCase("success")) {
                    msg = "支付成功";
                } else if (str.equalsIgnoreCase("fail")) {
                    msg = "支付失败";
                } else if (str.equalsIgnoreCase("cancel")) {
                    msg = "用户取消支付";
                }

                // A UnionPay success on a real order is confirmed by polling the recharge instead
                // of trusting the client result; any other outcome only shows the mapped message.
                if (!TextUtils.isEmpty(orderId) && msg.equals("支付成功")) {
                    getRechargeRecord(rechargeOrderid);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("支付结果");
                    builder.setMessage(msg);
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
        }
    }

    /**
     * Routes the hardware back key through the same confirmation as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    /**
     * Builds an OK result holding the current voucher id and amount with IsPaySuccess set to
     * false.
     */
    private void setresult() {

        Intent intent = new Intent();
        intent.putExtra(KEY_VOUCHERID, mVoucherId);
        intent.putExtra(KEY_VOUCHERMONEY, mgetVoucherMOney);
        intent.putExtra("IsPaySuccess", false);
        setResult(RESULT_OK, intent);

    }

    /**
     * Recharge id returned by getChargeData; every channel's success path polls getRechargeRecord
     * with it.
     */
    String rechargeOrderid = "";

    /**
     * Channel id string; empty until getRechargeChannel picks a default or the user picks one, and
     * getRechargeChannel never overwrites a choice already made.
     */
    private String payType = "";

    /**
     * A Handler created without a Looper argument binds to the looper of the thread that builds
     * the activity, so Alipay results from the worker thread are handled there. Status "9000" with
     * an order polls the recharge and returns without a dialog. The other known codes map to
     * messages, an unknown code shows an empty message, and an empty status shows nothing.
     */
    private Handler mHandlers = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Parses the raw Alipay result string before the switch, so every message must carry a
            // String in obj.
            Result result = new Result((String) msg.obj);
            String resultStatus = "";
            switch (msg.what) {
                case ALIPAY_RQF:
                    resultStatus = result.getResultStatus();
                    String msgs = "";
                    if (!StringUtil.checkNull(resultStatus)) {
                        if (resultStatus.equals("9000") && !TextUtils.isEmpty(orderId)) {
                            getRechargeRecord(rechargeOrderid);
                            return;
                        } else if (resultStatus.equals("9000")) {
                            msgs = "支付成功";
                        } else if (resultStatus.equals("8000")) {
                            msgs = "正在处理中";
                        } else if (resultStatus.equals("4000")) {
                            msgs = "订单支付失败";
                        } else if (resultStatus.equals("6001")) {
                            msgs = "用户中途取消";
                        } else if (resultStatus.equals("6002")) {
                            msgs = "网络连接出错";
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(OrderPaymentActivity.this);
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
                    break;

            }
        }
    };

    /**
     * True only for role "002", as set in onCreate; it is forwarded unchanged to the result
     * screens and to YiWangTongPayActivity.
     */
    private boolean mishushi = false;

    private String vourcherLinkUrl = null;

    /**
     * Opens ServiceProductionActivity with vourcherLinkUrl as the "h5_url" extra.
     */
    @OnClick(R.id.tv_vourcher_link)
    void onVourcherLinkClick() {
        Intent i = new Intent(this, ServiceProductionActivity.class);
        i.putExtra("h5_url", vourcherLinkUrl);
        startActivity(i);
    }

    /**
     * EventBus handler sent when ChargeActivity closes; the message "充值成功" on a real order starts
     * polling the recharge, and any other message is shown in a dialog.
     */
    public void onEvent(CloseChargeActivityEvent event) {
        String msgs = event.getMsgs();
        if (!TextUtils.isEmpty(orderId) && msgs.equals("充值成功")) {
            //查询充值状态
            getRechargeRecord(rechargeOrderid);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(OrderPaymentActivity.this);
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
     * Opens OrderPaymentResultActivity with the current tip and order data rather than a dialog,
     * then finishes this screen.
     */
    public void showPaySuccessDialog() {
        Intent intent = OrderPaymentResultActivity.getOrderPaymentResultIntent(this, mtipcontent, orderId, mroleType, serviceCode, mishushi, false, false, isReward, false, "", sub_serviceCode);
        startActivity(intent);
        finish();
    }

    /**
     * Code 1 on a real order polls the recharge status; any other code shows the LianLian error
     * text in a dialog.
     */
    @Override
    public void onLianLianPayEnd(int code, String errMsg) {
        if (!TextUtils.isEmpty(orderId) && code == 1) {
            getRechargeRecord(rechargeOrderid);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(OrderPaymentActivity.this);
            builder.setTitle("支付结果");
            builder.setMessage(errMsg);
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
}
