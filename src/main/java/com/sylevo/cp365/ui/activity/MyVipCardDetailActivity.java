/*
 * Shows a membership card's details and starts buying or upgrading it. The screen is opened
 * through one of three intent factories; onCreate binds views, then initIntent reads the extras
 * and fills the views from a card list item, from an upgrade or status bean, or from both. With no
 * list item, the payment flag and hasVipType choose between the card panel and the no-card panel.
 * The buy button and the no-card panel button call orderVipCard, which requests an order from
 * mAppClient and, on code "0000", opens the payment screen with the order numbers and fee gathered
 * in initIntent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BuyVipCardOrderData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.caibodata.VipCardListData;
import com.sylevo.cp365.caibodata.VipCenterListSubmitData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

public class MyVipCardDetailActivity extends BaseActivity {
    @Bind(R.id.tv_service_times)
    TextView tvServiceTimes;
    @Bind(R.id.tv_nurse_service)
    TextView tvNurseService;
    @Bind(R.id.tv_service_date)
    TextView tvServiceDate;
    @Bind(R.id.club_card_money_tv)
    TextView clubCardMoneyTv;
    @Bind(R.id.club_card_tip_tv)
    TextView clubCardTipTv;
    @Bind(R.id.club_card_name_tv)
    TextView clubCardNameTv;
    @Bind(R.id.item_bg_ll)
    LinearLayout itemBgLl;
    @Bind(R.id.vip_desc_tv)
    TextView vipDescTv;
    @Bind(R.id.buy_btn)
    Button buyBtn;
    @Bind(R.id.has_vip_card_scrollview)
    ScrollView hasVipCardScrollView;
    @Bind(R.id.no_vip_card_type_iv)
    ImageView noVipCardTypeIv;
    @Bind(R.id.no_vip_card_type_tv)
    TextView noVipCardTypeTv;
    @Bind(R.id.no_vip_card_type_btn_tv)
    TextView noVipCardTypeBtnTv;
    @Bind(R.id.no_vip_card_ll)
    LinearLayout noVipCardLl;
    @Bind(R.id.payment_tip_tv)
    TextView paymentTipTv;
    /**
     * Empty when no account is logged in; sent as the buyer in orderVipCard.
     */
    private String userid = "";

    /**
     * Extra keys shared by the intent factories and initIntent; a value written under one key must
     * be read back under the same name.
     */
    private static final String KEY_LIST = "list";
    private static final String KEY_VIPID = "vipId";
    private static final String KEY_VIPNO = "vipNo";
    private static final String KEY_ISCANBUY = "isCanBuy";
    private static final String KEY_ISFROMPAYMENT = "isFromPayment";
    private static final String KEY_HASVIPTYPE = "hasVipType";
    private static final String KEY_VIPCENTERLISTSUBMITDATA = "vipCenterListSubmitData";
    private static final String KEY_ROLETYPE = "roleType";
    private static final String KEY_ORDERID = "orderId";
    private static final String KEY_SERVICECODE = "serviceCode";
    private static final String KEY_SUBSERVICECODE = "subServiceCode";
    private static final String KEY_PROFESSIONID = "professionId";
    private static final String KEY_ZPZVIPDATABEAN = "zpzvipdatabean";

    /**
     * Page shown by ServiceProductionActivity when the explanation row is tapped.
     */
    private static final String jumpUrl = "http://m.vipclinic.example/message/huiyuan/huiyuanxz.shtml";

    /**
     * Card from the list entry point; stays null when the screen is opened through the vipId and
     * vipNo factory, which puts no list extra.
     */
    VipCardListData.CardinfoBean item;

    /**
     * Card ordered in orderVipCard; it comes from the list item's card id or the bean's upgrade
     * card id, and the list item wins when both extras are present.
     */
    private String vipId = "";
    private String vipNo = "";
    private boolean isCanBuy = false;
    /**
     * Read only when no list item is given; it picks the status panels and makes buyVipCard send
     * an upgrade order instead of a new one.
     */
    private boolean isFromPayment = false;
    /**
     * Status code from the bean: "2" shows the card with an upgrade price, while "3", "4" and "5"
     * show the no-card panel with different icons and texts.
     */
    private String hasVipType = "";
    /**
     * Order number of the existing card being upgraded; also copied into vipCenterListSubmitData.
     */
    private String preVipOrderId = "";
    /**
     * Card order number returned by a successful orderVipCard call.
     */
    private String vipOrderId = "";
    private String orderId = "";
    /**
     * Amount passed to payment: the card price for a list item, the upgrade amount for a bean.
     */
    private String payFee = "";

    private String roleType = "";
    private String serviceCode = "";
    private String subServiceCode = "";
    private String professonId = "";

    private String fromWhere = "";

    /**
     * Chosen after the order succeeds, from the role type; see the callback in orderVipCard.
     */
    private String orderType = "";

    /**
     * Replaced by the intent's copy when one is present, otherwise left as a fresh empty instance.
     */
    VipCenterListSubmitData vipCenterListSubmitData;

    /**
     * Upgrade or status data from the booking flow; set only when the intent has the bean extra.
     */
    SaveSubcribeData.DataBean.ZpzVipBean zpzVipBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip_card_detail);
        ButterKnife.bind(this);
        // initIntent writes into views, so it must run after ButterKnife.bind has filled the view
        // fields.
        initIntent();
        // Only sets userid, which orderVipCard reads later when a button is tapped.
        initData();
    }

    /**
     * Opens the screen for a card picked from a list; isCanBuy decides whether the buy button
     * shows.
     */
    public static Intent getMyVipCardDetailActivity(Context context, VipCardListData.CardinfoBean item,boolean isCanBuy) {
        Intent intent = new Intent(context, MyVipCardDetailActivity.class);
        intent.putExtra(KEY_LIST, item);
        intent.putExtra(KEY_ISCANBUY, isCanBuy);
        return intent;
    }

    /**
     * Same as the three-argument form but also passes the submit data, whose role type, service
     * code and order id are later sent on to payment.
     */
    public static Intent getMyVipCardDetailActivity(Context context, VipCardListData.CardinfoBean item,boolean isCanBuy, VipCenterListSubmitData vipCenterListSubmitData) {
        Intent intent = new Intent(context, MyVipCardDetailActivity.class);
        intent.putExtra(KEY_LIST, item);
        intent.putExtra(KEY_ISCANBUY, isCanBuy);
        intent.putExtra(KEY_VIPCENTERLISTSUBMITDATA, vipCenterListSubmitData);
        return intent;
    }

    /**
     * Entry point for the booking flow: no list item is passed, so initIntent uses isFromPayment
     * and hasVipType to choose which panel to show.
     */
    public static Intent getMyVipCardDetailActivity(Context context, String vipId, String vipNo, boolean isCanBuy, boolean isFromPayment,
                                                    String hasVipType, VipCenterListSubmitData vipCenterListSubmitData, SaveSubcribeData.DataBean.ZpzVipBean zpzVipBean) {
        Intent intent = new Intent(context, MyVipCardDetailActivity.class);
        intent.putExtra(KEY_VIPID, vipId);
        intent.putExtra(KEY_VIPNO, vipNo);
        intent.putExtra(KEY_ISCANBUY, isCanBuy);
        intent.putExtra(KEY_ISFROMPAYMENT, isFromPayment);
        intent.putExtra(KEY_HASVIPTYPE, hasVipType);
        intent.putExtra(KEY_VIPCENTERLISTSUBMITDATA, vipCenterListSubmitData);
        intent.putExtra(KEY_ZPZVIPDATABEAN, zpzVipBean);
        return intent;
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Starting with an empty instance keeps the getter calls below from failing when the
        // intent has no submit data.
        vipCenterListSubmitData = new VipCenterListSubmitData();
        if (intent.hasExtra(KEY_VIPCENTERLISTSUBMITDATA)){
            vipCenterListSubmitData = (VipCenterListSubmitData) intent.getSerializableExtra(KEY_VIPCENTERLISTSUBMITDATA);
        }
        // The order the card is bought for, which the payment screen pays with the card.
        roleType = vipCenterListSubmitData.getRoleType();
        serviceCode = vipCenterListSubmitData.getServiceCode();
        orderId = vipCenterListSubmitData.getOrderId();
        // Falls back to false, the field's initial value, when the extra is absent.
        isCanBuy = intent.getBooleanExtra(KEY_ISCANBUY, isCanBuy);
        // Runs before the list branch, so when both extras are present the list item's price, name
        // and card id overwrite the values set here.
        if (intent.hasExtra(KEY_ZPZVIPDATABEAN)) {
            zpzVipBean = (SaveSubcribeData.DataBean.ZpzVipBean) intent.getSerializableExtra(KEY_ZPZVIPDATABEAN);
            hasVipType = zpzVipBean.getType();
            GlideUtil.setLinearLayoutImage(MyVipCardDetailActivity.this, zpzVipBean.getVip_card_image_750(), itemBgLl, itemBgLl.getWidth()
                                                                    , itemBgLl.getHeight(), -1, -1);
            payFee = zpzVipBean.getUpgrade_money();
            preVipOrderId = zpzVipBean.getOrder_no();
            // Stored on the submit data so buyVipCard can read it back as the previous order
            // number for an upgrade.
            vipCenterListSubmitData.setPreVipOrderId(preVipOrderId);
            // Prices are shown with the yuan suffix; for example a prize of 199 displays as 199元.
            clubCardMoneyTv.setText(zpzVipBean.getVip_card_prize() + "元");
            clubCardNameTv.setText(zpzVipBean.getVip_card_name());
            vipId = zpzVipBean.getUpgrade_vip_card_id();
            paymentTipTv.setText(zpzVipBean.getNotice());
            paymentTipTv.setVisibility(View.VISIBLE);
            vipDescTv.setText(zpzVipBean.getVip_card_description());
        }

        if (intent.hasExtra(KEY_LIST)){
            item = (VipCardListData.CardinfoBean) intent.getSerializableExtra(KEY_LIST);
            GlideUtil.setLinearLayoutImage(MyVipCardDetailActivity.this, item.getVip_card_image_750(), itemBgLl, itemBgLl.getWidth()
                    , itemBgLl.getHeight(), -1, -1);
            payFee = item.getVip_card_prize();
            clubCardMoneyTv.setText(item.getVip_card_prize() + "元");
            clubCardNameTv.setText(item.getVip_card_name());
            vipNo = item.getCard_no();
            vipId = item.getVip_card_id();
            clubCardTipTv.setVisibility(View.GONE);
            // Cards of type "s" never get a buy button; for example isCanBuy true with type "s"
            // hides the button and retitles the action bar.
            if (isCanBuy && !item.getType().equals("s"))
                buyBtn.setVisibility(View.VISIBLE);
            else {
                buyBtn.setVisibility(View.GONE);
                getSupportActionBar().setTitle("会员卡");
            }

            tvServiceTimes.setText(item.getVip_card_tip1());
            tvNurseService.setText(item.getVip_card_tip2());
            tvServiceDate.setText(item.getVip_card_tip3());
            vipDescTv.setText(item.getVip_card_description());
        }else {
            // The payment flag is read only on this path; with a list item it keeps its false
            // default, so buyVipCard places a new order.
            isFromPayment = intent.getBooleanExtra(KEY_ISFROMPAYMENT,false);
            if (isFromPayment){
                getSupportActionBar().setTitle("会员预约");
                // Type "2" keeps the card panel and labels the buy button with the upgrade fee;
                // types "3" to "5" swap to the no-card panel, and any other value leaves both
                // panels as the layout defines them.
                if (hasVipType.equals("2")){
                    noVipCardLl.setVisibility(View.GONE);
                    hasVipCardScrollView.setVisibility(View.VISIBLE);
                    buyBtn.setText("办理升级（"+payFee+"元）");
                }else if (hasVipType.equals("3")){
                    hasVipCardScrollView.setVisibility(View.GONE);
                    noVipCardLl.setVisibility(View.VISIBLE);
                    noVipCardTypeIv.setImageResource(R.drawable.icon_no_vip_card);
                    // A non-empty notice from the server replaces the built-in message.
                    noVipCardTypeTv.setText(TextUtils.isEmpty(zpzVipBean.getNotice())? "您的免费转诊次数已用尽，\n请重新购买会员卡方可进行转诊。":zpzVipBean.getNotice());
                    noVipCardTypeBtnTv.setText("购买会员卡");
                }else if (hasVipType.equals("4")){
                    hasVipCardScrollView.setVisibility(View.GONE);
                    noVipCardLl.setVisibility(View.VISIBLE);
                    noVipCardTypeIv.setImageResource(R.drawable.icon_not_vip);
                    noVipCardTypeTv.setText(TextUtils.isEmpty(zpzVipBean.getNotice())? "您当前还不是会员，免费转诊服务\n只有会员可以使用，请先办理会员服务。":zpzVipBean.getNotice());
                    noVipCardTypeBtnTv.setText("办理会员");
                }else if (hasVipType.equals("5")){
                    hasVipCardScrollView.setVisibility(View.GONE);
                    noVipCardLl.setVisibility(View.VISIBLE);
                    noVipCardTypeIv.setImageResource(R.drawable.icon_vip_outdate);
                    noVipCardTypeTv.setText(TextUtils.isEmpty(zpzVipBean.getNotice())? "您的会员已过期，免费转诊服务\n只有会员可以使用，请先办理会员服务。":zpzVipBean.getNotice());
                    noVipCardTypeBtnTv.setText("办理会员");
                }
            }
        }



    }

    /**
     * Falls back to an empty user id when no account is logged in, and the order request is still
     * sent with it.
     */
    private void initData() {
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        } else
            userid = "";
    }

    @OnClick(R.id.shuoming_ll)
    public void goToShuoming(){
        Intent intent = new Intent(this, ServiceProductionActivity.class);
        intent.putExtra("h5_url", jumpUrl);
        startActivity(intent);
    }

    /**
     * From the booking flow only type "2" orders, as an upgrade ("1") of the previous order
     * number; other types do nothing here. Otherwise a new card is ordered ("0") with no previous
     * order number.
     */
    @OnClick(R.id.buy_btn)
    public void buyVipCard(){
        if (isFromPayment){
            if (hasVipType.equals("2")){
                orderVipCard("1",vipCenterListSubmitData.getPreVipOrderId());
            }
        }else {
            orderVipCard("0","");
        }

    }

    /**
     * Does nothing unless the screen came from the booking flow. Types "3", "4" and "5" open the
     * card list with the same submit data so a card can be chosen; type "2" orders an upgrade
     * against vipNo.
     */
    @OnClick(R.id.no_vip_card_type_btn_tv)
    public void gotoOtherActivity(){
        if (isFromPayment){
            if (hasVipType.equals("2")){
                orderVipCard("1",vipNo);
            }else if (hasVipType.equals("3")||hasVipType.equals("4")||hasVipType.equals("5")){
                Intent intent = MyVipCenterListActivity.getMyVipCenterListActivity(this, vipCenterListSubmitData);
                startActivity(intent);
            }
        }
    }

    /**
     * isUpGrade is "1" for an upgrade and "0" for a new card, with preOrderNo naming the order
     * being upgraded. bindObservable subscribes to the request; the first action receives the
     * parsed reply and the second handles failures.
     */
    private void orderVipCard(final String isUpGrade, final String preOrderNo) {
        bindObservable(mAppClient.orderVipCard(userid, isUpGrade, vipId, preOrderNo),
                new Action1<BuyVipCardOrderData>() {
                    @Override
                    public void call(BuyVipCardOrderData data) {
                        // Only code "0000" counts as success; any other reply shows the server's
                        // message and stays on this screen.
                        if (TextUtils.equals("0000", data.getCode())) {
                            vipOrderId = data.getOrderNo();
                            // role type "003" orders use type 7, all others type 6
                            if (!TextUtils.isEmpty(vipCenterListSubmitData.getRoleType())
                                    && vipCenterListSubmitData.getRoleType().equals("003")){
                                orderType = "7";
                            }else {
                                orderType = "6";
                            }
                            // Payment receives the original order id and fee read in initIntent
                            // together with the new card order number and the previous order
                            // number.
                            startActivity(OrderPaymentActivity.getVipOrderPayment(MyVipCardDetailActivity.this, orderId, payFee,
                                    roleType, serviceCode, subServiceCode, isUpGrade, fromWhere, orderType, vipOrderId, preOrderNo));
                        } else {
                            showToast(data.getMessage());

                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // Leaves failure handling entirely to ErrorAction, which was built with
                        // this activity.
                        super.call(throwable);

                    }
                });
    }
}
