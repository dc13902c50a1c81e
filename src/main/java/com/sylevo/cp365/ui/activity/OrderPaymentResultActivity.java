/*
 * Shows the screen after an order is paid: a header with an animated title, a message chosen from
 * the order's role type and service code, and a two-column grid of related insurance items fetched
 * from the server. Callers build the launch intent with getOrderPaymentResultIntent. onCreate
 * builds the header, wires it into the list, and then reads the extras, which pick the message and
 * start the insurance and employee-card requests. The header's detail button routes by the same
 * role type and service code to a detail screen, while back navigation goes to MainActivity. The
 * fields read from the bundle are shared by the message choice, the requests and the routing.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.YhhgVoucherData;
import com.sylevo.cp365.adapter.HeaderViewRecyclerAdapter;
import com.sylevo.cp365.caibodata.GroupCardData;
import com.sylevo.cp365.caibodata.InsuranceData;
import com.sylevo.cp365.customview.FullyGridLayoutManager;
import com.sylevo.cp365.customview.GifView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.event.MGOrderDetailEvent;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 用于显示支付结果
 */
public class OrderPaymentResultActivity extends BaseActivity {
    /**
     * Holds the activity itself so the inner listeners can build intents with it.
     */
    private Context mContext = this;

    /**
     * Bundle keys written by getOrderPaymentResultIntent and read by initBundle; changing a key on
     * one side only breaks the hand-off.
     */
    public static final String KEY_CONTENT = "content";
    //主要为了区分是什么订单的下单
    public static final String KEY_ORDERID = "orderId";
    public static final String KEY_ROLETYPE = "roleType";
    /**
     * Filled by the view binder; the other views below live in the separately inflated header and
     * are looked up in initHeaderView.
     */
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Header views stay null until initHeaderView runs, so nothing may touch them before that
     * call.
     */
    GifView titleImg;
    TextView titleTv;
    TextView tvGroupFreedom;
    private View headerView;
    TextView tv_payment_result_content;
    LinearLayout recyclerviewLl;

    /**
     * Set only when the launch intent carries a "healthPlanOrderId" extra, which
     * getOrderPaymentResultIntent does not add.
     */
    public String healthPlanOrderId = "";

    PushContentAdapter mAdapter;
    /**
     * Backing list read directly by PushContentAdapter and refilled by getInsuranceData.
     */
    private ArrayList<InsuranceData.DataBean> mList = new ArrayList<>();

    public static final String KEY_ISHUSHI = "isHushi";
    public static final String KEY_ISHUGONG = "isHugong";

    public static final String KEY_ISLISTEN = "isListen";
    public static final String KEY_SERVICECODE = "serviceCode";

    public static final String KEY_SUBSERVICECODE = "subserviceCode";

    private boolean isHushi = false;
    private boolean isHugong = false;
    private boolean isListen = false;
    private String content = "";
    private String orderId = "";
    private String mroleType = "";//订单类型标志
    private String serviceCode = "";//服务编号
    private String sub_serviceCode = "";//子服务编码，存在就传


    private boolean isReward = false;
    private boolean isVipBuyCard = false;


    public static final String KEY_ISREWARD = "isReward";//打赏结果跳转
    public static final String KEY_ISVIPBUTCARD = "isVipBuyCard";//会员卡购买
    public static final String KEY_ISGROUPCARD = "isGroupCard";//集团委托购买结果提示

    /**
     * Kept as a string; only the value "1" triggers the employee card query in initBundle.
     */
    private String isEmployeePayFlag;

    /**
     * Packs every argument into one Bundle under the KEY_ constants. isEmployeePayFlag goes in as
     * a string under KEY_ISGROUPCARD, so initBundle must read it back as a string with that key.
     */
    public static Intent getOrderPaymentResultIntent(Context context,
                                                     String content, String orderId, String roleType, String serviceCode,
                                                     boolean isHushi, boolean isHugong, boolean isListen, boolean isReward, boolean isVipBuyCard,String isEmployeePayFlag ,String subServiceCode ) {
        Intent intent = new Intent(context, OrderPaymentResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_ORDERID, orderId);
        bundle.putString(KEY_ROLETYPE, roleType);
        bundle.putString(KEY_SERVICECODE, serviceCode);
        bundle.putString(KEY_SUBSERVICECODE, subServiceCode);


        bundle.putBoolean(KEY_ISHUSHI, isHushi);
        bundle.putBoolean(KEY_ISHUGONG, isHugong);
        bundle.putBoolean(KEY_ISLISTEN, isListen);

        bundle.putBoolean(KEY_ISREWARD, isReward);
        bundle.putBoolean(KEY_ISVIPBUTCARD, isVipBuyCard);
        bundle.putString(KEY_ISGROUPCARD , isEmployeePayFlag);//集团委托
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payresult_new);

        // Order matters: the header must exist before initView adds it to the adapter, and
        // initBundle writes into header views and uses mAdapter through getInsuranceData, so it
        // runs after both.
        initHeaderView();
        initView();
        // Read here but only used in the isHugong branch below.
        String cityCode = CaiboSetting.getStringAttr(CaiboApp.getInstance().getApplicationContext(), "orderCityCode", "");
        initBundle();

        // Runs after initBundle because isHugong and the message text come from it. When isHugong
        // is set, the message from initBundle is replaced by a fixed line for city code "131" and
        // hidden for any other city.
        if(isHugong){
            if(cityCode.equals("131")){
                tv_payment_result_content.setText("稍后将有工作人员与您联系");
                tv_payment_result_content.setVisibility(View.VISIBLE);
            }else{
                tv_payment_result_content.setVisibility(View.GONE);
            }
        }else{
            tv_payment_result_content.setVisibility(View.VISIBLE);
        }

        // The toolbar's navigation icon takes the same path as the back key, to MainActivity.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Must follow initBundle, since the request sends orderId.
        getYhhgVoucherData();
    }

    /**
     * 请求优惠券数据，结果与错误均不处理
     */
    private void getYhhgVoucherData(){
        // Sends orderId, the current user id and a fixed "2"; both callbacks are empty, so neither
        // a result nor an error changes the screen.
        bindObservable(mAppClient.getYhhgVoucherData(orderId,getUserId_2(),"2"),
                new Action1<YhhgVoucherData>() {
                    @Override
                    public void call(YhhgVoucherData yhhgVoucherData) {

                    }
                },new ErrorAction(OrderPaymentResultActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * 初始化头布局
     */
    private void initHeaderView()  {
        // Inflated without a parent because initView hands it to HeaderViewRecyclerAdapter instead
        // of attaching it here.
        headerView = LayoutInflater.from(this).inflate(
                R.layout.activity_order_payment_result, null);
        tvGroupFreedom = (TextView) headerView.findViewById(R.id.tv_group_freedom);
        tv_payment_result_content = (TextView) headerView
                .findViewById(R.id.payment_result_content_tv);
        recyclerviewLl = (LinearLayout) headerView.findViewById(R.id.recyclerview_ll);
        titleTv = (TextView) headerView.findViewById(R.id.title_tv);
        titleImg = (GifView) headerView.findViewById(R.id.title_img);
        // Plays the success GIF, then the posted task pauses it 1500 ms later on the main thread.
        titleImg.setMovieResource(R.raw.icon_zfcg);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                titleImg.setPaused(true);
            }
        }, 1500);
        headerView.findViewById(R.id.jump_to_detail_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToDetail();
            }
        });
        // Whether this view is visible is decided by queryEmployee.
        headerView.findViewById(R.id.tv_group_freedom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goGroupCard();
            }
        });

    }

    /**
     * 初始化列表
     */
    private void initView() {
        // Two items per row; onBindViewHolder uses the position's parity to match this column
        // count.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this,2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new PushContentAdapter();
        // Wrapping PushContentAdapter lets the header and the items scroll as one list.
        HeaderViewRecyclerAdapter headerViewRecyclerAdapter = new HeaderViewRecyclerAdapter(mAdapter);
        headerViewRecyclerAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(headerViewRecyclerAdapter);
    }

    /**
     * 获取bundle
     */
    public void initBundle() {
        // String extras that were not put come back null, and the role type and service code are
        // compared with equals below, so callers must supply both.
        Bundle bundle = getIntent().getExtras();
        content = bundle.getString(KEY_CONTENT);

        isHugong = bundle.getBoolean(KEY_ISHUGONG , false);
        mroleType = bundle.getString(KEY_ROLETYPE);
        serviceCode = bundle.getString(KEY_SERVICECODE);
        sub_serviceCode = bundle.getString(KEY_SUBSERVICECODE);
        isHushi = bundle.getBoolean(KEY_ISHUSHI);
        orderId = bundle.getString(KEY_ORDERID);
        isListen = bundle.getBoolean(KEY_ISLISTEN);
        isReward = bundle.getBoolean(KEY_ISREWARD);
        isVipBuyCard = bundle.getBoolean(KEY_ISVIPBUTCARD);
        isEmployeePayFlag = bundle.getString(KEY_ISGROUPCARD);//集团委托

        // Branch order decides the message: isReward beats every other case and clears it, and
        // then the first matching role type and service code pair sets the text. Example: roleType
        // "011" with serviceCode "002" stops at the third branch, and "001" with "004" stops at
        // the insurance line before the plain "001" case. Any other "001" code except "003" gets
        // the last line. An unmatched role type keeps the content from the bundle.
        if (isReward) {
            content = "";
        } else if (mroleType.equals("003") && serviceCode.equals("005")) {
            getSupportActionBar().setTitle("会员预约");
            titleTv.setText("支付成功");
            content = "已为您预约转诊服务，稍后会与您取得联系，请保持电话通畅。";

            // Only this branch can show the employee card count.
            if (TextUtils.equals("1", isEmployeePayFlag)) {
                queryEmployee();
            }
        } else if (mroleType.equals("002") || (mroleType.equals("011") && serviceCode.equals("002"))) {
            content = "【医护到家】快马加鞭为您安排最专业护士，请您稍等片刻。护士上门服务前，平台会免费为您投保哦！";
        } else if (mroleType.equals("019")) {
            content = "【医护到家】快马加鞭为您安排最专业护士，请您稍等片刻。";
        } else if (mroleType.equals("006")) {
            content = "【医护到家】快马加鞭为您安排最专业护士，请您稍等片刻。";
        } else if (mroleType.equals("007")) {
            content = "稍后将有驻外专家与您联系。";
        } else if ((mroleType.equals("011") && serviceCode.equals("001")) || (mroleType.equals("001") && serviceCode.equals("004"))) {
            content = "【医护到家】正在为您办理保险，保单号将于60分钟内发送到您的手机。";
        } else if (mroleType.equals("001") && serviceCode.equals("003")) {
            content = "【医护到家】快马加鞭为您安排最专业按摩师，请您稍等片刻。";
        }else if(TextUtils.equals("018", mroleType)){
            getSupportActionBar().setTitle("购买成功");
            titleTv.setText("支付成功");
            content = "您已成功购买健康计划，点击详情查看具体内容。";
        } else if (mroleType.equals("001")) {
            content = "【医护到家】正在等待医生抢单，抢约成功后将有短信通知。";
        }
        // A health plan order id in the intent overrides every branch above: the message is
        // cleared and the title text is set.
        if(getIntent().hasExtra("healthPlanOrderId")){
            healthPlanOrderId = getIntent().getStringExtra("healthPlanOrderId");
            content = "";
            titleTv.setText("支付成功");
        }
        tv_payment_result_content.setText(content);

        // The label is built from the role and service codes; for example, serviceCode "001" gives
        // "hssm_yizhifu_002_001".
        if (mroleType.equals("002")) {
            doMobClick("hssm_yizhifu_" + mroleType + "_" + serviceCode);
        }
        // Called last so the request uses the role type, service code and sub-service code just
        // read.
        getInsuranceData();
    }

    /**
     * Falls back to an empty user id when no account is logged in, and still sends the request.
     */
    private void queryEmployee() {
        String userid = "";
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        bindObservable(mAppClient.getuserEmployeeVipCardInfo(userid), new Action1<GroupCardData>() {
            @Override
            public void call(GroupCardData RegistrationData) {
                closeDialog();
                // On "0000", shows the remaining count from the card info in red between dark
                // text; any other code hides the view.
                if (TextUtils.equals("0000", RegistrationData.getCode())) {
                    tvGroupFreedom.setVisibility(View.VISIBLE);
                    tvGroupFreedom.setText(Html.fromHtml("<font color='#222222'>" + "集团会员特权  剩余" + "</font>" +
                            "<font color='#ff3838'>" + RegistrationData.getCardInfo().getHaveTimes() + "</font><font color='#222222'>次" + "</font>"));
                } else {
                    tvGroupFreedom.setVisibility(View.GONE);
                }
            }
        }, new ErrorAction(this));
    }

    public void getInsuranceData() {
        // Items appear only on code "0000" with a non-empty list: the list is refilled, the
        // adapter refreshed, the container shown and the list background set. Other codes leave
        // the current items as they are.
        bindObservable(mAppClient.getInsuranceData(mroleType, serviceCode, sub_serviceCode), new Action1<InsuranceData>() {
            @Override
            public void call(InsuranceData InsuranceData) {
                if (InsuranceData.getCode().equals("0000")) {
                    mList.clear();
                    if (InsuranceData.getData().size() > 0) {
                        mList.addAll(InsuranceData.getData());
                        mAdapter.notifyDataSetChanged();
                        recyclerviewLl.setVisibility(View.VISIBLE);
                        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.payresult_eaeaea));
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Chooses the detail screen from the fields initBundle read, and the first match wins.
     * isListen overrides the role type, and isVipBuyCard is only checked when the role type
     * matched none of the earlier cases. Some branches finish this screen after starting the next
     * one, and others leave it on the back stack.
     */
    public void jumpToDetail() {
        if (isListen) {
            setResult(RESULT_OK);
            finish();
        } else if (mroleType.equals("003")) {//会员预约订单,转诊的和陪诊的不一样
            if (serviceCode.equals("005")) {
                //转诊
                Intent intent = new Intent(mContext, TzRegistrationOrderInfoActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("formappoint", "1");
                startActivity(intent);
                finish();
            } else {
                //陪诊
                Intent intent = new Intent(mContext, MGRegistrationOrderActivity.class);
                intent.putExtra("orderid", orderId);
                // Sets result code 1111 with the intent, then starts it without finishing this
                // screen.
                setResult(1111 ,intent );
                startActivity(intent);
            }
        } else if (mroleType.equals("001") && !serviceCode.equals("004")) {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);

            // Asks the package manager whether the detail activity resolves; if it does, an
            // MGOrderDetailEvent carrying orderId is posted before the screen starts.
            List<ResolveInfo> resolveInfos =
                    getPackageManager().queryIntentActivities(intent, 0);

            if (resolveInfos.size() != 0) {
                EventBus.getDefault().post(new MGOrderDetailEvent(orderId));
            }
            intent.putExtra("orderid", orderId);
            intent.putExtra("fromorderpayment", "1");
            startActivity(intent);
        } else if (mroleType.equals("002")) {
            Intent intent = new Intent(mContext, NurseOrderDetailActivity.class);

            List<ResolveInfo> resolveInfos =
                    getPackageManager().queryIntentActivities(intent, 0);

            if (resolveInfos.size() != 0) {
                EventBus.getDefault().post(new MGOrderDetailEvent(orderId));
            }
            intent.putExtra("orderid", orderId);
            intent.putExtra("fromorderpayment", "1");
            startActivity(intent);
        }  else if (mroleType.equals("004") || mroleType.equals("005")) {
            Intent intent = new Intent(mContext, HyOrderNewActivity.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
        }  else if (mroleType.equals("006")) {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("orderid", orderId);
            intent.putExtra("fromorderpayment", "1");
            startActivity(intent);
        } else if (mroleType.equals("011")) {
            if (serviceCode.equals("001")) {
                Intent intent = new Intent(mContext, HealthCheckupOrderDetailActivity.class);
                // This target and the one for "001" with "004" read the id under "orderId" rather
                // than "orderid".
                intent.putExtra("orderId", orderId);
                intent.putExtra("fromorderpayment", "1");
                startActivity(intent);
            } else if (serviceCode.equals("002")) {
                Intent intent = new Intent(mContext, TzMedicallyExamineOrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("fromorderpayment", "1");
                startActivity(intent);
            }
        } else if(mroleType.equals("001") && serviceCode.equals("004")){
            Intent intent = new Intent(mContext, HomeEtOrderDetailsActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("fromorderpayment", "1");
            startActivity(intent);
        }else if (mroleType.equals("007")) {//海外医疗订单
            //跳转到 海外医疗订单详情页
            Intent intent = new Intent(mContext, OverseasMedicalOrderDetailActivity.class);
            intent.putExtra("orderid", orderId);
            intent.putExtra("fromorderpayment", "1");
            startActivity(intent);
        }else if(TextUtils.equals("018" , mroleType)){
            Intent intent = new Intent(this ,PersonalHealthPlanContentActivity.class);
            intent.putExtra("orderid" , orderId);
            intent.putExtra("fromorderpayment" , "1");
            startActivity(intent);
            finish();
        }else if(isVipBuyCard){//购买vip卡结果页
            Intent intent = new Intent(this, MyClubCardActivity.class);
            // CLEAR_TOP clears any activities above an existing card screen in the task instead of
            // stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else if(mroleType.equals("019")){//医护到家单
            Intent intent = new Intent(this, TzPzServiceOrderInfoActivity.class);
            intent.putExtra("orderid", orderId);
            intent.putExtra("fromorderpayment", "1");
            startActivity(intent);
            finish();
        }
    }

    public void goGroupCard() {
        readyGo(GroupprivilegesCardActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Leaves for MainActivity with CLEAR_TOP and a "type" extra of "order_payment", then
        // finishes, so back never returns to the payment flow.
        Intent intent = new Intent(mContext, MainActivity.class);//返回首页
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", "order_payment");
        startActivity(intent);
        finish();
    }

    /**
     * Shows the outer mList in the grid; since it reads that list directly, any change there needs
     * notifyDataSetChanged.
     */
    public class PushContentAdapter extends RecyclerView.Adapter<PushContentAdapter.PushViewHolder> {

        @Override
        public PushViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PushViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pushcontent_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(PushViewHolder holder, int position) {
            //按奇偶位置交替显示中间的分隔view
            if (position % 2 == 0) {
                holder.midViewLeft.setVisibility(View.GONE);
                holder.midViewRight.setVisibility(View.VISIBLE);
            } else {
                holder.midViewLeft.setVisibility(View.VISIBLE);
                holder.midViewRight.setVisibility(View.GONE);
            }

            // Held as final so the click listener opens this item's own URL.
            final InsuranceData.DataBean mData = mList.get(position);
            GlideUtil.setNormalImage(getApplicationContext(), mData.getPicUrl(), holder.pushcontentImg, R.drawable.payresult_icon_default, R.drawable.payresult_icon_default);
            holder.pushcontentNameTv.setText(mData.getName());
            holder.pushcontentPriceTv.setText(mData.getPrice());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Opens the item's page in ServiceProductionActivity with its title shown.
                    bundle.putString("h5_url", mData.getUrl());
                    bundle.putBoolean("isnnedShowTitle", true);
                    readyGo(ServiceProductionActivity.class, bundle);
                }
            });

            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Its views are bound in the constructor through the matching view binder.
         */
        public class PushViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.pushcontent_img)
            ImageView pushcontentImg;
            @Bind(R.id.pushcontent_name_tv)
            TextView pushcontentNameTv;
            @Bind(R.id.pushcontent_price_tv)
            TextView pushcontentPriceTv;
            @Bind(R.id.midviewleft)
            View midViewLeft;
            @Bind(R.id.midviewright)
            View midViewRight;

            public PushViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
