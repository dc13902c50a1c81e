/*
 * Shows the signed-in user's orders for one status filter as a paged list grouped by day, and
 * turns taps on a row or its buttons into new screens or server calls. Pages of ten come from
 * getMyOrderList. The response handler clears or extends the shared orderlist, adds a title row
 * before each new day and passes the list back to the adapter. Pull-to-refresh, a successful
 * cancel and a confirmed visit all restart paging at page 1. Load-more moves mPageNum forward and
 * moves it back if the request fails. Row taps open a detail activity chosen by role and service
 * codes, while button taps first fetch the order detail and then act on the kind stored in
 * callBackType.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyOrderRecyclerViewAdapterTwentyTow;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.caibodata.Cancel;
import com.sylevo.cp365.caibodata.Door;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.OrderListCallBack;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.dialog.MGCancleGuaHaoDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.EvaluationActivity;
import com.sylevo.cp365.ui.activity.HealthCheckupOrderDetailActivity;
import com.sylevo.cp365.ui.activity.HomeEtOrderDetailsActivity;
import com.sylevo.cp365.ui.activity.HyOrderNewActivity;
import com.sylevo.cp365.ui.activity.MedicineDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseOrderDetailActivity;
import com.sylevo.cp365.ui.activity.NurseServiceScheduleActivity;
import com.sylevo.cp365.ui.activity.OrderDetailActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzMedicallyExamineOrderDetailsActivity;
import com.sylevo.cp365.ui.activity.TzOrderPaymentActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderInfoActivity;
import com.sylevo.cp365.ui.activity.TzRegistrationOrderInfoActivity;
import com.sylevo.cp365.ui.activity.TzRegistrationWriteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 另一方，我的订单
 */

public class MyOrderListFragment extends BaseFragment implements OrderListCallBack {
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_ORDERSTATUSTYPE = "orderstatus";
    public static final int TYPE_MYASK = 0;
    public static final int TYPE_MYORDER = 1;

    private int type;

    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.attention_no_message_ll)
    LinearLayout ll_no_order;


    /**
     * The one list object that the adapter and the response handler share. It mixes title rows
     * (isTitle true) with order rows, so adapter positions count the title rows too.
     */
    private List<AskListData.ListEntity> orderlist;
    private RecyclerView.Adapter mAdapter;

    /**
     * Drives the load-more footer. doLoadMore is called through mCallBack, and onLoadComplete or
     * onLoadMoreFailed is reported back after each request.
     */
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Stays the empty string when there is no current account, and that empty value is still sent
     * to every request that takes a user id.
     */
    private String userid = "";
    /**
     * A reply shorter than this is treated as the last page. For example, 7 entries on page 2 tell
     * the footer there is nothing more to load.
     */
    private static final int PAGESIZE = 10;
    /**
     * The page most recently requested, starting at 1. It is also read in addOrderInfoList to
     * decide whether an empty reply means the whole list is empty.
     */
    private int mPageNum = 1;

    /**
     * Tells the success handler whether to append to orderlist or replace it, and tells the
     * failure handler whether to move mPageNum back. It must be set before each request is sent.
     */
    boolean isLoadMore = false;

    /**
     * The status filter taken from the arguments and passed unchanged to every list request.
     */
    private String orderStatus = "";
    /**
     * Sets the stored "key_newanswerrefresh" flag to true about one second after onResume finds it
     * false. The flag is never read back anywhere else in this class.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CaiboSetting.setBooleanAttr(getActivity(), "key_newanswerrefresh", true);

        }
    };

    private RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {

        @Override
        public void doRefresh() {

        }

        // Increments the page before the call, so pages 2, 3, … are asked for in order. If the
        // request fails, the error handler lowers the number again.
        @Override
        public void doLoadMore() {
            isLoadMore = true;
            getOrderListData(++mPageNum);
        }
    };

    /**
     * Clicking the empty-state view finishes the host activity with RESULT_OK instead of opening
     * anything inside this fragment.
     */
    @OnClick(R.id.attention_no_message_ll)
    public void goToOrder() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (CaiboApp.getInstance().getCurrentAccount() != null)
            userid = CaiboApp.getInstance().getCurrentAccount().userId;

        // Requires that the fragment was built through newInstance, because otherwise
        // getArguments() returns null and this line throws.
        orderStatus = getArguments().getString(KEY_ORDERSTATUSTYPE);

        initRecyclerView();
    }

    /**
     * The way to create this fragment: the status string is kept in the arguments so that it
     * survives re-creation and is read back in onViewCreated.
     */
    public static MyOrderListFragment newInstance(String orderstatus) {
        MyOrderListFragment fragment = new MyOrderListFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDERSTATUSTYPE, orderstatus);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Only schedules the delayed flag write while the stored flag is false. Once the handler has
     * set it, later resumes do nothing here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!CaiboSetting.getBooleanAttr(getActivity(), "key_newanswerrefresh")) {

            handler.sendEmptyMessageDelayed(0, 1000);

        }
    }

    /**
     * Sets up the data list, the adapter, the paging helper and the pull-to-refresh handler, and
     * starts loading page 1.
     */
    private void initRecyclerView() {
        // The list must exist before the adapter takes its reference and before the first response
        // fills it.
        createOrderData();

        getOrderListData(1);

        // The fragment passes itself as the OrderListCallBack, so button taps inside rows come
        // back to orderListCallBack.
        mAdapter = new MyOrderRecyclerViewAdapterTwentyTow(getActivity(), orderlist, this);

        ((MyOrderRecyclerViewAdapterTwentyTow) mAdapter).setItemClickListener(new MyOrderRecyclerViewAdapterTwentyTow.ItemClickListener() {
            @Override
            public void onclick(int position) {

                // Routing goes by the tapped entry's role code and then its service code, and the
                // order of the branches matters. For example, role "001" with service "002" fails
                // the "001"+"004" test and the test for roles other than 001/006, so it ends in
                // the final else and opens OrderDetailActivity. A role such as "008" enters the
                // other-roles branch, is not "019", and opens nothing.
                if (orderlist.get(position).getRoleType().equalsIgnoreCase("003")) {
                    if (!orderlist.get(position).getServiceCode().equals("004")) {

                        if (orderlist.get(position).getServiceCode().equals("005")) {
                            Intent intent = new Intent(getActivity(), TzRegistrationOrderInfoActivity.class);
                            intent.putExtra("orderid", orderlist.get(position).getOrderId());
                            startActivity(intent);
                        }
                    }


                } else if (orderlist.get(position).getRoleType().equalsIgnoreCase("004") || orderlist.get(position).getRoleType().equalsIgnoreCase("005")) {
                    // Both role "004" and role "005" open the same detail screen with the
                    // "orderid" extra.
                    Intent intent = new Intent(getActivity(), HyOrderNewActivity.class);
                    intent.putExtra("orderid", orderlist.get(position).getOrderId());
                    startActivity(intent);
                } else if (orderlist.get(position).getRoleType().equalsIgnoreCase("007")) {

                    Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                    intent.putExtra("orderid", orderlist.get(position).getOrderId());
                    startActivity(intent);

                } else if (orderlist.get(position).getRoleType().equalsIgnoreCase("009")) {

                    Intent intent = new Intent(getActivity(), MedicineDeliverDetailActivity.class);
                    intent.putExtra("orderid", orderlist.get(position).getOrderId());
                    startActivity(intent);

                } else if (orderlist.get(position).getRoleType().equalsIgnoreCase("002")) {

                    // The target class is chosen after the extras are set. The isInstitutionFlag
                    // extra is sent whichever screen is picked.
                    Intent intent = new Intent();
                    intent.putExtra("orderid", orderlist.get(position).getOrderId());
                    intent.putExtra("isInstitutionFlag", orderlist.get(position).getIsInstitutionFlag());
                    // An entry whose isHaveProcess is exactly "1" opens the progress-schedule
                    // screen. Any other value, null included, opens the plain nurse order detail.
                    if (TextUtils.equals("1", orderlist.get(position).getIsHaveProcess())) {
                        intent.setClass(getActivity(), NurseServiceScheduleActivity.class);
                    } else {
                        intent.setClass(getActivity(), NurseOrderDetailActivity.class);
                    }
                    startActivity(intent);

                } else if (orderlist.get(position).getRoleType().equals("011")){//体检报告，就诊信息，体检报告解读
                    // These screens read the id under "orderId" (capital I), while most other
                    // branches use "orderid". The key has to match what each target activity
                    // expects.
                    if (orderlist.get(position).getServiceCode().equals("001")){//体检报告
                        Intent intent = new Intent(getActivity(), HealthCheckupOrderDetailActivity.class);
                        intent.putExtra("orderId", orderlist.get(position).getOrderId());
                        startActivity(intent);
                    }else if (orderlist.get(position).getServiceCode().equals("002")){//就诊信息
                        Intent intent = new Intent(getActivity(), TzMedicallyExamineOrderDetailsActivity.class);
                        intent.putExtra("orderId", orderlist.get(position).getOrderId());
                        startActivity(intent);
                    }
                } else if (orderlist.get(position).getRoleType().equals("001")&&orderlist.get(position).getServiceCode().equals("004")){//健康e通宝
                    Intent intent = new Intent(getActivity(), HomeEtOrderDetailsActivity.class);
                    intent.putExtra("orderId", orderlist.get(position).getOrderId());
                    startActivity(intent);
                } else if (!orderlist.get(position).getRoleType().equals("001") && !orderlist.get(position).getRoleType().equals("006")) {
                    // Among roles other than 001 and 006, only "019" opens a screen here. It
                    // reuses the schedule screen with a "roleType" extra when isHaveProcess is
                    // "1".
                    if (orderlist.get(position).getRoleType().equals("019")) {//陪护
                        Intent intent = new Intent();
                        if (TextUtils.equals("1", orderlist.get(position).getIsHaveProcess())) {
                            intent.setClass(getActivity(), NurseServiceScheduleActivity.class);
                            intent.putExtra("roleType", "019");
                        } else {
                            intent.setClass(getActivity(), TzPzServiceOrderInfoActivity.class);
                        }
                        intent.putExtra("orderid", orderlist.get(position).getOrderId());
                        startActivity(intent);
                    }
                } else {
                    // Reached for role "001" with any service except "004", and for role "006".
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("orderid", orderlist.get(position).getOrderId());
                    startActivity(intent);
                }
            }
        });

        includeRecyclerview.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        // Linked to mCallBack so that scrolling to the end calls doLoadMore. The true flag is
        // passed to RecyclerViewUtil as is.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, includeRecyclerview, mAdapter, true);

        // mPtrFrameLayout is inherited. A pull is only allowed when the content is scrolled to its
        // top, as checked by PtrDefaultHandler.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting both fields before the request makes the response replace the list and
                // the day grouping instead of appending to them.
                isLoadMore = false;
                mPageNum = 1;
                getOrderListData(1);

            }
        });
    }

    private void createOrderData() {
        orderlist = new ArrayList<>();
    }

    /**
     * Sends one page request filtered by userid and orderStatus. The success path closes the
     * loading indicator and the refresh header, and then either rebuilds the list or appends to it
     * depending on isLoadMore.
     */
    private void getOrderListData(int pagenum) {
        bindObservable(mAppClient.getMyOrderList(userid, pagenum, PAGESIZE, orderStatus), new Action1<AskListData>() {
            @Override
            public void call(AskListData ask) {
                closeLoading();

                mPtrFrameLayout.refreshComplete();

                // Hidden first; addOrderInfoList shows it again only when page 1 comes back empty.
                ll_no_order.setVisibility(View.GONE);

                // A refresh or a reload after an action drops both the old order rows and their
                // day title rows.
                if (!isLoadMore)
                    orderlist.clear();

                // The day tracker is reset only when the list is replaced, so a loaded page
                // continues the last day of the previous page without a second header.
                if (!isLoadMore)
                    equaltime = "";
                addOrderInfoList(ask);

                ((MyOrderRecyclerViewAdapterTwentyTow) mAdapter).setData(orderlist);

                // Reads the raw reply size, not the size of orderlist, because orderlist also
                // holds the title rows.
                mRecyclerViewUtil.onLoadComplete(ask.getList().size() < PAGESIZE);

            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // On failure the paging footer is notified, and the next load-more asks for the
                // same page again.
                closeLoading();
                mPtrFrameLayout.refreshComplete();
                if (isLoadMore) mPageNum--;
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a day label with the weekday. Dropping the time
     * of day is what makes two entries from the same day compare equal. If parsing fails, it
     * formats epoch time 0 instead.
     */
    private String getLongTime(String longtime) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long temp = 0l;
        try {
            Date date = formatter1.parse(longtime);

            temp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // E adds the short weekday name in the default locale, so the label depends on the device
        // language.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 E");

        return formatter.format(temp);
    }

    /**
     * Does the same as getLongTime, but the input already has the "yyyy年MM月dd日" form, without a
     * time.
     */
    private String getLongTimeFromLongTime(String longtime) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日");
        long temp = 0l;
        try {
            Date date = formatter1.parse(longtime);

            temp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 E");

        return formatter.format(temp);
    }

    /**
     * The day label of the most recent title row added to orderlist. Because it lives across
     * calls, appended pages continue the same day grouping.
     */
    String equaltime = "";
    String equaltime2 = "";

    /**
     * Appends a page to orderlist. When a page is empty or missing, it shows the empty-state view
     * only if this is page 1, so running out of pages during load-more keeps the list visible.
     */
    private void addOrderInfoList(AskListData mAskListData) {

        if (mAskListData == null || mAskListData.getList().size() == 0) {
            if (mPageNum == 1)
                ll_no_order.setVisibility(View.VISIBLE);
            else ll_no_order.setVisibility(View.GONE);
            return;
        }

        ll_no_order.setVisibility(View.GONE);

        for (AskListData.ListEntity info : mAskListData.getList()) {

            // The operateDate of an order row stays raw, but a title row's operateDate holds this
            // formatted label.
            String updateDate = getLongTime(info.getOperateDate());

            // Entries are grouped by day: a header row with the day's date goes before the first
            // entry of each day, and every entry stays an order row.
            if (TextUtils.isEmpty(equaltime) || !updateDate.equals(equaltime)) {
                equaltime = updateDate;
                AskListData.ListEntity header = new AskListData.ListEntity();
                header.setTitle(true);
                header.setOperateDate(updateDate);
                this.orderlist.add(header);
            }
            // Marks the row explicitly as an order row, so a title flag already set on the entry
            // cannot survive into the list.
            info.setTitle(false);

            this.orderlist.add(info);
        }
    }

    /**
     * The button kind chosen in orderListCallBack. It is read only when the detail response
     * arrives, so it holds whatever value was set most recently at that moment.
     */
    public int callBackType = 1;

    /**
     * Matches the button label text exactly. Labels not listed are ignored, and the numbers 1, 3,
     * 4, 5 and 7 are the cases the detail handler switches on.
     */
    @Override
    public void orderListCallBack(String text, String orderId, int position) {
        switch (text) {
            case "再次预约":
                callBackType = 1;
                callBackGetOrderDetail(orderId, position);
                break;
            case "取消预约":
                callBackType = 3;
                callBackGetOrderDetail(orderId, position);
                break;
            case "去支付":
                callBackType = 4;
                callBackGetOrderDetail(orderId, position);
                break;
            case "去评价":
                callBackType = 5;
                callBackGetOrderDetail(orderId, position);
                break;
            case "确认已就诊":
                callBackType = 7;
                callBackGetOrderDetail(orderId, position);
                break;
        }

    }

    /**
     * Fetches the full appointment detail with a blocking progress dialog, then acts on
     * callBackType. Nothing happens when the reply code is not "0000".
     */
    public void callBackGetOrderDetail(String orderId, int position) {
        showDialog("请稍等...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "0"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                closeDialog();
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    switch (callBackType) {
                        case 1:
                            // Builds the service item and the department and hospital extras from
                            // the fetched detail, so the booking form opens already filled in for
                            // another appointment.
                            HomePageListData.PageItem mData = new HomePageListData.PageItem();
                            mData.setRole_code(makeAppointmentDetailData.getData().getRoleType());
                            mData.setService_code(makeAppointmentDetailData.getData().getServiceCode());
                            mData.setName(makeAppointmentDetailData.getData().getService());
                            mData.setDescrip("TODO");
                            Intent intentMakeAppointment = new Intent();
                            intentMakeAppointment.putExtra("selecttechoff", makeAppointmentDetailData.getData().getSubDepartName());
                            intentMakeAppointment.putExtra("department1", makeAppointmentDetailData.getData().getFirDepartId());
                            intentMakeAppointment.putExtra("department2", makeAppointmentDetailData.getData().getSubDepartId());
                            intentMakeAppointment.putExtra("departmentName", makeAppointmentDetailData.getData().getFirDepartName());
                            intentMakeAppointment.putExtra("item", mData);
                            intentMakeAppointment.putExtra("cityCode", makeAppointmentDetailData.getData().getCitycode());
                            intentMakeAppointment.putExtra("hospitalId", makeAppointmentDetailData.getData().getPzGhHospitalId());
                            intentMakeAppointment.putExtra("hospitalName", makeAppointmentDetailData.getData().getPzGhHospital());
                            intentMakeAppointment.putExtra("hospitalPic", "TODO");
                            intentMakeAppointment.setClass(getActivity(), TzRegistrationWriteInfoActivity.class);
                            startActivity(intentMakeAppointment);
                            break;
                        case 3:
                            // Shows the cancel dialog with the tips and message from the detail.
                            // Its callback sends the cancel request.
                            MGCancleGuaHaoDialog cancledialog = new MGCancleGuaHaoDialog(getActivity(), makeAppointmentDetailData.getData().getCanceltips(), makeAppointmentDetailData.getData().getCancelMessage(), new IRespCallBack() {
                                @Override
                                public boolean callback(int callCode, Object... param) {
                                    // Casts the first parameter the dialog passes back to a String
                                    // and sends it as the last argument of the cancel call. A
                                    // successful cancel reloads page 1 so that the order's new
                                    // state shows.
                                    bindObservable(mAppClient.getRegistrationCancel(orderId, userid, "0", (String) param[0]), new Action1<Cancel>() {
                                        @Override
                                        public void call(Cancel cacel) {

                                            if (cacel.getCode().equals("0000")) {
                                                showToast("该预约已取消");
                                                isLoadMore = false;
                                                mPageNum = 1;
                                                getOrderListData(1);

                                            } else
                                                showToast(cacel.getMessage());


                                        }
                                    }, new ErrorAction(getActivity()));
                                    // The dialog receives false as the callback's return value.
                                    return false;
                                }
                            });
                            cancledialog.show();
                            break;
                        case 4:
                            // Passes the detail's price and service code together with the fixed
                            // role argument "003" and empty strings to build the payment screen.
                            Intent intentPay = TzOrderPaymentActivity.getTzOrderPaymentIntent(getActivity(), makeAppointmentDetailData.getData().getOnlyPrice(), orderId, "003", makeAppointmentDetailData.getData().getServiceCode(), "", "", false);
                            startActivity(intentPay);
                            break;
                        case 5:
                            // The same evaluation bundle is also built in case 7. Keys such as
                            // "friendInfo", "nurseid" and "type" = "1" have to stay in line
                            // between the two.
                            Intent intentEvaluation = new Intent(getActivity(), EvaluationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", makeAppointmentDetailData.getData().getServerUserId());
                            bundle.putString("orderId", orderId);
                            bundle.putString("headUrl", makeAppointmentDetailData.getData().getServerUserHeadPicUrl());
                            bundle.putString("userName", makeAppointmentDetailData.getData().getServerUserName());
                            bundle.putString("hospitalName", makeAppointmentDetailData.getData().getServerUserHospital());
                            bundle.putString("title", makeAppointmentDetailData.getData().getServerUserProfessionName());
                            bundle.putString("departmentName", makeAppointmentDetailData.getData().getServerUserDepartment());
                            bundle.putString("type", "1");
                            bundle.putString("roleType", makeAppointmentDetailData.getData().getRoleType());
                            bundle.putString("serverUserIntroduction", makeAppointmentDetailData.getData().getServerUserIntroduction());
                            bundle.putString("nurseid", makeAppointmentDetailData.getData().getGhNurseId());
                            intentEvaluation.putExtra("friendInfo", bundle);
                            startActivity(intentEvaluation);
                            break;
                        case 7:
                            // Asks for confirmation first. Only the positive button sends the
                            // getDoor request, and the negative button just closes the dialog.
                            new AlertDialog.Builder(getActivity()).setTitle("").setMessage("确认医护已完成就诊服务？").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    bindObservable(mAppClient.getDoor(orderId, userid), new Action1<Door>() {
                                        @Override
                                        public void call(Door door) {

                                            if (door.getCode().equals("0000")) {
                                                Intent intentEvaluation = new Intent(getActivity(), EvaluationActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("userId", makeAppointmentDetailData.getData().getServerUserId());
                                                bundle.putString("orderId", orderId);
                                                bundle.putString("headUrl", makeAppointmentDetailData.getData().getServerUserHeadPicUrl());
                                                bundle.putString("userName", makeAppointmentDetailData.getData().getServerUserName());
                                                bundle.putString("hospitalName", makeAppointmentDetailData.getData().getServerUserHospital());
                                                bundle.putString("title", makeAppointmentDetailData.getData().getServerUserProfessionName());
                                                bundle.putString("departmentName", makeAppointmentDetailData.getData().getServerUserDepartment());
                                                bundle.putString("type", "1");
                                                bundle.putString("roleType", makeAppointmentDetailData.getData().getRoleType());
                                                bundle.putString("serverUserIntroduction", makeAppointmentDetailData.getData().getServerUserIntroduction());
                                                bundle.putString("nurseid", makeAppointmentDetailData.getData().getGhNurseId());
                                                intentEvaluation.putExtra("friendInfo", bundle);
                                                startActivity(intentEvaluation);

                                                // After a successful confirmation, the evaluation
                                                // screen opens and the list restarts at page 1, so
                                                // the confirmed order shows its new state.
                                                isLoadMore = false;
                                                mPageNum = 1;
                                                getOrderListData(1);

                                            } else
                                                showToast(door.getMessage());

                                        }
                                    }, new ErrorAction(getActivity()));

                                }
                            }).setNegativeButton(R.string.common_cancle, null).show();

                            break;
                    }
                }
            }
        }, new ErrorAction(getActivity()) {
            // Closes the progress dialog before passing the error on to ErrorAction's own
            // handling.
            @Override
            public void call(Throwable throwable) {
                closeDialog();
                super.call(throwable);
            }
        });
    }


}
