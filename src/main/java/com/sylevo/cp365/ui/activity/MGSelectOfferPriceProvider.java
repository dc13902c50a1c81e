/*
 * Loads the price offers that providers have made for one order, shows them as a single-choice
 * list, and lets the user confirm one, wait for more, or cancel the booking. onCreate runs
 * initBundle first, because the title, the adapter and the countdown read mroletype and time from
 * the intent. It then runs initrecycler, so the adapter exists before getOfferPriceList's callback
 * refills the list and notifies it. A list click writes targetUserId and BasePrice, and doGotoPay
 * reads them to check the chosen offer with the server and then open payment. A countdown started
 * from the time extra shows the minutes left, and onDestroy cancels it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MGOfferPriceListAdapter;
import com.sylevo.cp365.caibodata.Cancel;
import com.sylevo.cp365.caibodata.CheckOfferPrice;
import com.sylevo.cp365.caibodata.OfferPriceList;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.callback.RecyclerItemClickCallBack;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import rx.functions.Action1;

/*
 * 选择服务提供商
 * */

public class MGSelectOfferPriceProvider extends BaseActivity {


    public final static String KEY_TYPE = "searchmatch_type";

    public final static String KEY_TITLE = "matchtitle";

    @Bind(R.id.matchdoctor_nearby_recyclerview)
    RecyclerView nearbyRecyclerView;

    @Bind(R.id.matchdoctor_collect_recyclerview)
    RecyclerView collectRecyclerView;

    @Bind(R.id.line_one)
    View lineview_one;

    @Bind(R.id.line_two)
    View lineview_two;

    @Bind(R.id.nearbydoctor_tv)
    TextView tv_nearbydoctor;

    @Bind(R.id.collectdoctor_tv)
    TextView tv_collectdoctor;

    MGOfferPriceListAdapter offerPriceListAdapter;

    ArrayList<OfferPriceList.RetListEntity> offerPiceListData = new ArrayList<OfferPriceList.RetListEntity>();

    @Bind(R.id.commit_order_btn)
    Button commit_order_btn;


    @Bind(R.id.tv_timeup)
    TextView tvTimeup;

    CountDownTimer timer;
    /**
     * Read once when the activity object is built; the cancel request in showTipDialog sends this
     * value, not a fresh lookup.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * Starts as "0" while targetUserId is empty, so doGotoPay rejects the confirm until a list
     * item sets both.
     */
    String BasePrice = "0";
    boolean isGetData = false;
    int k = 0;
    String mType = "0";
    boolean isShowNoDataNearby = false;
    boolean isShowNoDataCollect = false;
    String orderId = "";
    String price = "0";
    String roleId = "";
    String professionId = "";
    String serviceCode = "";
    String serviceACode = "";
    String department = "";
    String city = "";
    String appoint_userId = "";
    String times = "";
    String titles = "";
    String sCode = "";
    String title = "";
    String h5_url = "";
    String doctorName = "";
    String targetUserId = "";
    String mroletype = "003";
    /**
     * Filled from an int extra and treated as a count of minutes by startCountDown.
     */
    long time = 0;
    int from_where = 0;
    OrderInfoData myOrder = new OrderInfoData();
    int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offert_price_list);
        initBundle();
        initrecycler();
        showDialog("加载中...");
        getOfferPriceList();
    }

    /**
     * Fetches offers for orderId; on any error the ErrorAction handler runs and the loading dialog
     * from onCreate is closed.
     */
    private void getOfferPriceList() {
        bindObservable(mAppClient.getPriceListByOrderId(CaiboApp.getInstance().getCurrentAccount().userId, orderId), new Action1<OfferPriceList>() {
            @Override
            public void call(OfferPriceList offerPriceList) {
                closeDialog();
                // Only code "0000" counts as success; any other code hides the list and its header
                // and shows the server's message.
                if (offerPriceList.getCode().equals("0000")) {
                    // Clears and refills the same list object that was handed to the adapter,
                    // instead of assigning a new list, then notifies the adapter.
                    offerPiceListData.clear();
                    offerPiceListData.addAll(offerPriceList.getRetList());
                    offerPriceListAdapter.notifyDataSetChanged();
                    lineview_one.setVisibility(View.GONE);
                    tv_nearbydoctor.setVisibility(View.VISIBLE);
                    // mroletype "003" gets the getPeizhen() wording, "004" the care-worker
                    // wording, and any other value falls through to the last label.
                    if (mroletype.equals("003")) {
                        tv_nearbydoctor.setText(offerPriceList.getSize() + "位" + getPeizhen() + "可预约");
                    } else if (mroletype.equals("004")) {
                        tv_nearbydoctor.setText(offerPriceList.getSize() + "位护工可预约");
                    } else {
                        tv_nearbydoctor.setText(offerPriceList.getSize() + "位月嫂可预约");
                    }

                } else {
                    isShowNoDataNearby = true;
                    nearbyRecyclerView.setVisibility(View.GONE);
                    tv_nearbydoctor.setVisibility(View.GONE);
                    // The confirm button is also hidden when the other list was flagged empty or
                    // when StringUtil.checkNull reports on myOrder's target user id.
                    if (isShowNoDataCollect || !StringUtil.checkNull(myOrder.getTargetUserId())) {
                        commit_order_btn.setVisibility(View.GONE);
                    }
                    showToast(offerPriceList.getMessage());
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

    private void initBundle() {
        // A missing extra gives 0, which starts a countdown of zero minutes.
        time = getIntent().getIntExtra("time", 0);
        orderId = getIntent().getStringExtra("orderId");
        // When the extra is absent, mroletype keeps its default "003" and serviceCode stays "".
        if (getIntent().hasExtra("mroletype")) {
            mroletype = getIntent().getStringExtra("mroletype");
        }
        if (getIntent().hasExtra("serviceCode")) {
            serviceCode = getIntent().getStringExtra("serviceCode");
        }
        if (mroletype.equals("003")) {
            getSupportActionBar().setTitle("选择" + getPeizhen());
        } else if (mroletype.equals("004")) {
            getSupportActionBar().setTitle("选择护工");
        } else {
            getSupportActionBar().setTitle("选择月嫂");
        }
    }

    @OnClick(R.id.choose_doctor_btn)
    void doGotoPay() {
        // The list click sets these two fields together and clears both on deselect, so either one
        // being empty means nothing is selected.
        if (TextUtils.isEmpty(targetUserId) || TextUtils.isEmpty(BasePrice)) {
            if (mroletype.equals("003")) {
                showToast("请选择" + getPeizhen());
            } else if (mroletype.equals("004")) {
                showToast("请选择护工");
            } else {
                showToast("请选择月嫂");
            }

            return;
        }
        // Sends the order, the current user, the chosen provider and its price; only code "0000"
        // moves on to payment.
        bindObservable(mAppClient.checkOfferPrice(orderId, CaiboApp.getInstance().getCurrentAccount().userId, targetUserId, BasePrice), new Action1<CheckOfferPrice>() {
            @Override
            public void call(CheckOfferPrice checkOfferPrice) {
                closeDialog();
                if (checkOfferPrice.getCode().equals("0000")) {
                    // Finishing before starting the payment screen takes this activity off the
                    // back stack, so Back from payment does not return here.
                    finish();

                    // serviceACode is passed as "" when empty; the "" and false arguments are
                    // fixed.
                    Intent intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(MGSelectOfferPriceProvider.this, BasePrice, orderId, mroletype, serviceCode, TextUtils.isEmpty(serviceACode) ? "" : serviceACode, "", false);
                    startActivity(intent);


                } else {
                    showToast(checkOfferPrice.getMessage());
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

    @OnClick(R.id.wait_for_more_btn)
    void waitForMore() {
        finish();
    }


    private void startCountDown(int mins) {
        // Minutes become milliseconds in int arithmetic with one tick per second; for example, 30
        // minutes gives 1,800,000 ms.
        timer = new CountDownTimer(mins * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole minutes are rounded down and then one is added, so 125,000 ms shows 3 and
                // exactly 60,000 ms shows 2.
                long min = millisUntilFinished / 1000 / 60;
                int longMin = ((int) min) + 1;
                SpannableStringBuilder ssb = new SpannableStringBuilder("您的预约剩" + longMin + "分钟");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                // Highlight the remaining minutes and the unit that follows them
                ssb.setSpan(redSpan, 5, ("" + longMin).toString().length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTimeup.setText(ssb);
            }

            @Override
            public void onFinish() {
                tvTimeup.setVisibility(View.VISIBLE);
            }
        }.start();
        timer.start();
    }

    private void initrecycler() {

        // The long time field is narrowed to int for startCountDown.
        int t = (int) time;
        tvTimeup.setVisibility(View.VISIBLE);
        startCountDown(t);

        FullyLinearLayoutManager nearbyLinearlayoutManager = new FullyLinearLayoutManager(this);
        nearbyLinearlayoutManager.setSmoothScrollbarEnabled(true);

        FullyLinearLayoutManager collectLinearlayoutManager = new FullyLinearLayoutManager(this);
        collectLinearlayoutManager.setSmoothScrollbarEnabled(true);

        nearbyRecyclerView.setLayoutManager(nearbyLinearlayoutManager);
        collectRecyclerView.setLayoutManager(collectLinearlayoutManager);

        // The click callback keeps at most one item checked. If item 2 is checked and item 4 is
        // tapped, item 2 is unchecked and refreshed, then item 4 is checked and its user id and
        // price become the selection. Tapping item 4 again unchecks it and clears both fields to
        // "".
        offerPriceListAdapter = new MGOfferPriceListAdapter(mroletype, this, offerPiceListData, new RecyclerItemClickCallBack() {
                    @Override
                    public void OnItemViewClick(View view, Object positions) {
                        // The position arrives boxed as an Object and is unboxed to an int index.
                        int position = (int) positions;

                        for (int j = 0; j < offerPiceListData.size(); j++) {
                            if (offerPiceListData.get(j).isCheck) {
                                if (position != j) {
                                    offerPiceListData.get(j).isCheck = false;
                                    offerPriceListAdapter.notifyItemChanged(j);
                                }
                            }
                        }
                        // The flag is toggled after the loop, so tapping the already checked item
                        // turns it off rather than leaving it on.
                        offerPiceListData.get(position).isCheck = !offerPiceListData.get(position).isCheck;
                        if (offerPiceListData.get(position).isCheck) {
                            targetUserId = offerPiceListData.get(position).getUserId();
                            BasePrice = offerPiceListData.get(position).getPrice();
                        } else {
                            targetUserId = "";
                            BasePrice = "";
                        }

                        offerPriceListAdapter.notifyItemChanged(position);
                    }
                }
        );

        // Only the first recycler gets an adapter; the second has a layout manager but no adapter
        // here.
        nearbyRecyclerView.setAdapter(offerPriceListAdapter);

        lineview_one.setVisibility(View.GONE);
        lineview_two.setVisibility(View.GONE);
    }

    /**
     * Copies the current selection, along with doctorName, into myOrder.
     */
    private void setChooseDoctor() {
        myOrder.setDoctorName(doctorName);
        myOrder.setTargetUserId(targetUserId);
        myOrder.setPrice(BasePrice);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to tvTimeup after the activity is destroyed;
        // setting the field to null makes a repeated call a no-op.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("mm:ss");

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_cancel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the cancel item is handled here; every item still goes on to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_search_cancel:
                showTipDialog();
                break;

            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void showTipDialog() {
        String mes;
        mes = "确定取消预约？";
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(mes)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks the server to cancel orderId for userId with a fixed "0" argument;
                        // code "0000" closes the screen, and any other code shows the server's
                        // message.
                        bindObservable(mAppClient.getRegistrationCancel(orderId, userId, "0"), new Action1<Cancel>() {
                            @Override
                            public void call(Cancel cancel) {
                                if (cancel.getCode().equals("0000")) {
                                    finish();
                                    showToast("该预约已取消");
                                } else {
                                    showToast(cancel.getMessage());
                                }

                            }
                        }, new ErrorAction(MGSelectOfferPriceProvider.this));

                    }
                })
                .setNegativeButton(R.string.common_cancle, null).show();
    }

}
