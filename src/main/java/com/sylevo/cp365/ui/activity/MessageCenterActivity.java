/*
 * Shows the signed-in user's messages with paging, pull-to-refresh and swipe-to-delete, and routes
 * a tapped message to the screen its payload names. Link reloads page one into mlist and doMore
 * appends later pages. The adapter shares that same list object, so every change to mlist is
 * followed by a notify call. Row and delete taps come back from the adapter through the
 * IonSlidingViewClickListener methods. A tap marks the item read locally, parses its OTHER_MSG
 * JSON, opens a target chosen by jumpId or else by orderType, then reports the read status to the
 * server.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.network.AppClient;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.BaoxianDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.H5Contract;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * The activity implements IonSlidingViewClickListener because the adapter casts its Context to
 * that interface, so row taps and delete taps arrive here.
 */
public class MessageCenterActivity extends BaseActivity implements IonSlidingViewClickListener {
    /**
     * Page size sent with every list request and the threshold for the last page: a reply shorter
     * than 10 items ends loading more. Concatenation turns it into the string "10".
     */
    public static final byte PAGECOUNT = 10;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.messagecenter_list_recyclerview)
    RecyclerView mrecyclerView;
    @Bind(R.id.ll_none_message)
    LinearLayout noneMessage;

    /**
     * The single list instance shared with MessageCenterAdapter. The adapter keeps this reference,
     * so the list is cleared and appended in place and never reassigned.
     */
    ArrayList<MessageData.DataEntity> mlist = new ArrayList<>();
    /**
     * Read once when the activity object is constructed. List loading, deletes and UpdateMessage
     * use it; updateAllMessages reads the account again instead.
     */
    String muserid = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * Count of pages loaded so far. Link sets it to 1, and each successful doMore adds one.
     */
    int mPageNum = 0;
    MessageCenterAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Unread count passed in the launching Intent. It stays "0" when the extra is absent, and "0"
     * leaves the mark-all-read button disabled.
     */
    private String unReadMessageNum = "0";


    /**
     * Given to RecyclerViewUtil so that its refresh triggers a full reload and its load-more
     * triggers the next page.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
            Link();
        }

        @Override
        public void doLoadMore() {
            doMore();
        }
    };
    ArrayList<String> dellist = new ArrayList<>();

    /**
     * Tapping the empty-list placeholder retries the full reload.
     */
    @OnClick(R.id.ll_none_message)
    void refresh(){
        Link();
    }
    @OnClick(R.id.right_tv)
    void removeUnreadM() {
        // Shows a confirmation dialog. Only callback code -1 starts the bulk update; any other
        // code sends no request. The callback returns true in every case.
        AlarmDialog alarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == -1) {
                    updateAllMessages();
                }

                return true;
            }
        }, "温馨提示", "是否要把所有未读消息设为已读？", "取消", "确定");
        alarmDialog.show();
    }

    /**
     * Asks the server to mark every message of the current account as read. On code "0000" it
     * disables the button and reloads the list so the read states refresh. It also clears the
     * launcher icon badge, except on devices whose manufacturer string matches the one tested. Any
     * other code shows the server message as a toast.
     */
    private void updateAllMessages() {


        // A null or empty user id is sent as an empty string instead of being passed through.
        bindObservable(mAppClient.updateAllMessage(StringUtil.checkNull(CaiboApp.getInstance().getCurrentAccount().userId)
                        ? "" : CaiboApp.getInstance().getCurrentAccount().userId), new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {
                        if (feedBackData.code.equals("0000")) {
                            right_tv.setEnabled(false);
                            Link();
                            if (!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                                ShortcutBadger.removeCount(MessageCenterActivity.this.getApplicationContext());
                            }
                        } else {
                            showToast(feedBackData.message);
                        }
                    }
                }, new ErrorAction(MessageCenterActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }
        );


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // Binding must come before right_tv, mrecyclerView or noneMessage are used below, because
        // they are null until then.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("消息中心");

        if (getIntent().hasExtra("unReadMessageNum")) {
            unReadMessageNum = getIntent().getStringExtra("unReadMessageNum");
        }


        // Only an exact "0" disables the button; any other text enables it, including an empty
        // string.
        if (unReadMessageNum.equals("0")) {
            right_tv.setEnabled(false);
        } else {
            right_tv.setEnabled(true);
        }

        // The adapter is built over mlist itself and takes this activity as its click listener.
        // RecyclerViewUtil then receives the adapter along with the refresh and load-more
        // callbacks.
        mAdapter = new MessageCenterAdapter(MessageCenterActivity.this, mlist);
        mrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mrecyclerView, mAdapter, true);
        // A pull-down is allowed only when PtrDefaultHandler finds that the content cannot scroll
        // further up. Starting a pull reloads from page one.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Link();
            }
        });

        // Initial load; the list stays empty until its reply arrives.
        Link();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row so that read flags set in onItemClick are drawn when the user comes
        // back from the opened screen.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reports one message as read. Only a reply code other than "0000" is shown, as a toast. On a
     * network error the ErrorAction runs and any open progress dialog is closed.
     */
    private void updateStatus(String msgId) {
        bindObservable(mAppClient.getUpdateMessage(msgId), new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {
                        if (!feedBackData.code.equals("0000")) {
                            showToast(feedBackData.message);
                        }
                    }
                }, new

                ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }

        );
    }

    /**
     * Loads order details and opens the detail screen that matches the reply's roleType and, for
     * some roles, its serviceCode. Only orderType "1" makes a request; any other type just closes
     * the progress dialog opened here. Example: roleType "001" with serviceCode "004" opens
     * HomeEtOrderDetailsActivity, and "001" with any other code opens OrderDetailActivity. A
     * roleType outside the listed ones, or "011" with a serviceCode other than "001" or "002",
     * opens nothing.
     */
    private void getDetailInfo(final String orderid, String orderType) {
        showDialog("请稍等...");
        if (orderType.equals("1")) {
            bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "0"), new Action1<MakeAppointmentDetailData>() {
                        @Override
                        public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                            // The dialog is closed before the code is checked, so it never stays
                            // open after a reply.
                            closeDialog();
                            if (makeAppointmentDetailData.getCode().equals("0000")) {
                                String roleType = makeAppointmentDetailData.getData().getRoleType();
                                String serviceCode = makeAppointmentDetailData.getData().getServiceCode();
                                if (roleType.equals("003")) {
                                    if (makeAppointmentDetailData.getData().getServiceCode().equals("004")) {
                                        Intent intent = new Intent(MessageCenterActivity.this, MGRegistrationOrderGreenActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(MessageCenterActivity.this, TzRegistrationOrderInfoActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        startActivity(intent);
                                    }

                                } else if (roleType.equals("001")) {
                                    if (serviceCode.equals("004")) {
                                        Intent intent = new Intent(MessageCenterActivity.this, HomeEtOrderDetailsActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(MessageCenterActivity.this, OrderDetailActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        startActivity(intent);
                                    }

                                } else if (roleType.equals("002")) {
                                    Intent intent = new Intent(MessageCenterActivity.this, NurseOrderDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    startActivity(intent);
                                } else if (roleType.equals("004") || roleType.equals("005")) {
                                    Intent intent = new Intent(MessageCenterActivity.this, HyOrderNewActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    startActivity(intent);
                                } else if (roleType.equals("006")) {
                                    Intent intent = new Intent(MessageCenterActivity.this, OrderDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    startActivity(intent);
                                } else if ((roleType.equals("008") || roleType.equals("009"))) {
                                    Intent intent = new Intent(MessageCenterActivity.this, MedicineDeliverDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    startActivity(intent);
                                } else if (roleType.equals("011")) {
                                    if (serviceCode.equals("001")) {
                                        Intent intent = new Intent(MessageCenterActivity.this, HealthCheckupOrderDetailActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        startActivity(intent);
                                    } else if (serviceCode.equals("002")) {
                                        Intent intent = new Intent(MessageCenterActivity.this, TzMedicallyExamineOrderDetailsActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        startActivity(intent);
                                    }

                                }
                            } else {
                                showToast(makeAppointmentDetailData.getMessage());
                            }


                        }
                    }

                    , new

                            ErrorAction(this) {
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                    // closeDialog runs after the base error handling so that the
                                    // progress dialog shown at the start does not stay up.
                                    closeDialog();
                                }
                            }

            );
        } else {
            closeDialog();
        }
    }

    /**
     * Reloads from the first page. It sets mPageNum to 1, requests page 1 with PAGECOUNT items
     * and, on a non-empty reply, replaces the contents of mlist in place. An empty reply only
     * shows the noneMessage placeholder. A code other than "0000" shows the server message.
     */
    public void Link() {
        showDialog("正在联网，请稍后...");
        mPageNum = 1;
        bindObservable(mAppClient.getMessageNoticeList(muserid, "" + mPageNum, "" + PAGECOUNT), new Action1<MessageData>() {
                    @Override
                    public void call(MessageData info) {
                        closeDialog();
                        if (info.getCode().equals("0000")) {
                            if (info.getData().size() == 0) {
                                noneMessage.setVisibility(View.VISIBLE);
                            } else {
                                noneMessage.setVisibility(View.GONE);
                                mlist.clear();
                                mlist.addAll(info.getData());
                                // Tells the loader whether this was the last page. For example, 7
                                // items is less than 10, so no further page is requested; exactly
                                // 10 items leaves load-more active.
                                mRecyclerViewUtil.onLoadComplete(info.getData().size() < PAGECOUNT);
                                mAdapter.notifyDataSetChanged();
                            }

                        } else {
                            showToast(info.getMessage());
                        }

                        // Ends the pull-to-refresh animation on every reply, whatever its code;
                        // the error path below does the same.
                        mPtrFrameLayout.refreshComplete();
                    }
                }, new

                        ErrorAction(this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                closeDialog();
                                mPtrFrameLayout.refreshComplete();
                            }
                        }

        );
    }

    /**
     * Sends getUpdateMessage with muserid as its argument behind a progress dialog, and also sets
     * mPageNum to 1. A "0000" reply triggers nothing further, and the list is not reloaded.
     */
    public void UpdateMessage() {
        showDialog("正在联网，请稍后...");
        mPageNum = 1;
        bindObservable(mAppClient.getUpdateMessage(muserid), new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData info) {
                        closeDialog();
                        if (info.code.equals("0000")) {

                        }
                    }
                }, new

                        ErrorAction(this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                closeDialog();
                            }
                        }

        );
    }

    /**
     * Loads the next page and appends it to mlist. The first argument is mPageNum * PAGECOUNT + 1:
     * after Link (mPageNum 1) it sends "11" with "10", and after one successful append (mPageNum
     * 2) it sends "21". mPageNum advances only on a "0000" reply, so a later call after a failure
     * repeats the same value.
     */
    public void doMore() {
        bindObservable(mAppClient.getMessageNoticeList(muserid, "" + (mPageNum * PAGECOUNT + 1), PAGECOUNT + ""), new Action1<MessageData>() {
                    @Override
                    public void call(MessageData info) {
                        closeDialog();
                        if (info.getCode().equals("0000")) {
                            mPageNum++;
                            mlist.addAll(info.getData());
                            mRecyclerViewUtil.onLoadComplete(info.getData().size() < PAGECOUNT);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            showToast(info.getMessage());
                        }
                    }
                }, new

                        ErrorAction(this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                closeDialog();
                                // Reports the failed load-more to RecyclerViewUtil.
                                mRecyclerViewUtil.onLoadMoreFailed();
                            }
                        }

        );

    }

    /**
     * Called by the adapter's delete button with the row's current layout position. The removal
     * and the server request happen in removeData.
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        mAdapter.removeData(position);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item is marked read locally before any request, so its red dot disappears even if
        // the later status update fails.
        mlist.get(position).setSTATUS("1");
        mAdapter.notifyDataSetChanged();

        // OTHER_MSG carries the routing payload as JSON. optString returns "" for a missing key,
        // and a parse failure leaves all four values at "", so the later length and equals checks
        // never get null from here.
        String data = mlist.get(position).getOTHER_MSG();
        String msgId = mlist.get(position).getMsg_id();
        String jumpId = mlist.get(position).getJumpId();
        String orderType = "";
        String orderId = "";
        String msgType = mlist.get(position).getMSG_TYPE();
        String url = "";
        String picUrl = "";
        try {
            JSONObject obj = new JSONObject(data);
            orderType = obj.optString("orderType");
            orderId = obj.optString("orderId");
            url = obj.optString("url");
            picUrl = obj.optString("picUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When StringUtil.checkNull does not flag jumpId, jumpId picks the target. Otherwise
        // orderType decides, with its own numbering: for example, orderType "2" and jumpId "3"
        // both open MessageDetailActivity.
        if (!StringUtil.checkNull(jumpId)) {
            if (jumpId.equals("1")) {
                if (orderId.length() > 0) {
                    // Both jumpId "1" and jumpId "12" lead here, but getDetailInfo only makes a
                    // request when orderType is "1".
                    getDetailInfo(orderId, orderType);
                }
            } else if (jumpId.equals("0")) {

            } else if (jumpId.equals("2")) {
                Intent intent = MyOnlineAskListActivity.getAskListIntent(MessageCenterActivity.this);
                startActivity(intent);
                // finish closes this screen after the ask list is opened; execution still
                // continues to updateStatus below.
                finish();
            } else if (jumpId.equals("3")) {
                Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
                // The detail screen receives the payload's orderId under the msgId key.
                intent.putExtra("msgId", orderId);
                startActivity(intent);
            } else if (jumpId.equals("4")) {
                if (!StringUtil.checkNull(url)) {
                    Intent intent = new Intent(this, ServiceProductionActivity.class);
                    intent.putExtra("h5_url", url);
                    intent.putExtra("isnnedShowTitle", true);
                    startActivity(intent);
                }
            } else if (jumpId.equals("6")) {

            } else if (jumpId.equals("7")) {
                if (!StringUtil.checkNull(url)) {
                    Intent intent = new Intent(this, WebviewCanGoBackActivity.class);
                    intent.putExtra("h5_url", url);
                    intent.putExtra("title", "在线问诊");
                    startActivity(intent);
                }
            } else if (jumpId.equals("8")) {
                Intent intent = new Intent(MessageCenterActivity.this, MyAccountActivity.class);
                startActivity(intent);
            } else if (jumpId.equals("11")) {
                Intent intent = new Intent(MessageCenterActivity.this, QrCodeActivity.class);

                intent.putExtra("personal_imgurl", CaiboApp.getInstance().getCurrentAccount().userHeadPicUrl);
                intent.putExtra("personal_name", CaiboApp.getInstance().getCurrentAccount().nickName);

                startActivity(intent);
            } else if (jumpId.equals("12")) {
                if (orderId.length() > 0) {
                    getDetailInfo(orderId, orderType);
                }
            } else if (jumpId.equals("13") || jumpId.equals("14") || jumpId.equals("15") || jumpId.equals("16")) {

            } else if (jumpId.equals("17")) {
                // patient021 messages that have an order id fetch the appointment details, and
                // MGMakeAppoimentActivityFactory picks the screen from the returned data.
                // patient015 messages open the online consultation page, whose address is
                // H5Contract's base address plus the user's mobile number.
                if (msgType.equals("patient021") && orderId.length() > 0) {
                    showDialog("请稍等...");
                    bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "0"), new Action1<MakeAppointmentDetailData>() {
                                @Override
                                public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                                    closeDialog();
                                    if (makeAppointmentDetailData.getCode().equals("0000")) {
                                        MGMakeAppoimentActivityFactory.startActivity(MessageCenterActivity.this, makeAppointmentDetailData.getData());

                                    } else {
                                        showToast(makeAppointmentDetailData.getMessage());
                                    }


                                }
                            }

                            , new

                                    ErrorAction(this) {
                                        @Override
                                        public void call(Throwable throwable) {
                                            super.call(throwable);
                                            closeDialog();
                                        }
                                    }

                    );
                } else if (msgType.equals("patient015")) {
                    Intent intent = new Intent(this, WebviewCanGoBackActivity.class);
                    intent.putExtra("h5_url", H5Contract.getOlineWenZhenUrl() + CaiboApp.getInstance().getCurrentAccount().userMobile);
                    intent.putExtra("title", "在线问诊");
                    startActivity(intent);
                }
            } else if (jumpId.equals("5") || jumpId.equals("9") || jumpId.equals("10")) {

            } else if (jumpId.equals("18")) {
                Intent intent = new Intent(MessageCenterActivity.this, PersonalHealthPlanListActivity.class);
                startActivity(intent);
            } else if (jumpId.equals("19")) {
                // Only for a logged-in user: the mall order page address is built from orderId,
                // the app session id and the screen height, then opened in MallWebActivity.
                if (this.isLogin()) {
                    String h5_url = "";
                    if ("http://app.vendor.example".equals("http://app.vendor.example")) {
                        h5_url = "http://h5.vendor.example/page/mall/orderDetails.jsp?orderId=" + orderId
                                +
                                "&source=" + CaiboApp.getInstance().getSid()
                                + "&screenheight=" + getScreenHeight();

                    } else {
                        h5_url = AppClient.endpoint("http://192.168.21.160:8082/page/mall/orderDetails.jsp?orderId=" + orderId
                                + "&source=" + CaiboApp.getInstance().getSid()
                                + "&screenheight=" + getScreenHeight());
                    }

                    Intent intent = new Intent(this, MallWebActivity.class);
                    intent.putExtra("h5_url", h5_url);
                    startActivity(intent);
                }
            } else if (jumpId.equals("20")) {
                String webUrl = "";
                String mPicUrl = "";
                if (!TextUtils.isEmpty(url)) {
                    webUrl = url;
                }
                if (!TextUtils.isEmpty(picUrl)) {
                    mPicUrl = picUrl;
                }

                // The dialog needs both the page address and the picture address; if either is
                // empty, nothing is shown.
                if (!TextUtils.isEmpty(webUrl) && !TextUtils.isEmpty(mPicUrl)) {
                    new BaoxianDialog(currActivity, picUrl, webUrl).show();
                }
            }
        } else {
            // Fallback numbering when jumpId is absent. "0" opens the ask list and finishes this
            // screen, "1" opens order details, "2" opens message details, and "3" and "7" open web
            // pages when url is present. Any other value opens nothing.
            if (orderType.equals("0")) {
                Intent intent = MyOnlineAskListActivity.getAskListIntent(MessageCenterActivity.this);
                startActivity(intent);
                finish();
            } else if (orderType.equals("1")) {
                if (orderId.length() > 0) {
                    getDetailInfo(orderId, orderType);
                }
            } else if (orderType.equals("2")) {
                Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
                intent.putExtra("msgId", orderId);
                startActivity(intent);
            } else if (orderType.equals("3")) {
                if (!StringUtil.checkNull(url)) {
                    Intent intent = new Intent(this, ServiceProductionActivity.class);
                    intent.putExtra("h5_url", url);
                    startActivity(intent);
                }
            } else if (orderType.equals("7")) {
                if (!StringUtil.checkNull(url)) {
                    Intent intent = new Intent(this, WebviewCanGoBackActivity.class);
                    intent.putExtra("h5_url", url);
                    intent.putExtra("title", "在线问诊");
                    startActivity(intent);
                }
            }
        }

        // Runs for every tap, whichever branch was taken and even after finish, so the server is
        // told the message was read.
        updateStatus(msgId);

    }

    /**
     * Binds mlist rows into swipeable SlidingButtonView items and keeps at most one open delete
     * menu in mMenu. Row taps and delete taps are forwarded to the IonSlidingViewClickListener,
     * which is the Context given to the constructor.
     */
    public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
            SlidingButtonView.IonSlidingButtonListener {

        ArrayList<MessageData.DataEntity> mlist = new ArrayList<>();
        private SlidingButtonView mMenu = null;
        Context mContext;

        public LayoutInflater mInflater;
        private IonSlidingViewClickListener mIDeleteBtnClickListener;

        public MessageCenterAdapter(Context context, ArrayList<MessageData.DataEntity> list) {
            // Keeps the caller's list reference in place of the empty list from the field
            // initializer, so changes the activity makes to its mlist are visible here.
            mlist = list;
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            // The context must implement IonSlidingViewClickListener; otherwise this cast throws
            // ClassCastException.
            mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_center, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            final MessageData.DataEntity info = mlist.get(position);
            // 设置内容布局的宽为屏幕宽度
            viewHolder.layout_content.getLayoutParams().width = CaiboApp.getScreenWidth(mContext);

            // A date text with exactly three dash-separated parts is cut to its last two, so
            // "A-B-C" shows "B-C". Anything else, including an empty value, is shown unchanged.
            if (!TextUtils.isEmpty(info.getCREATE_DATE_STR()) && info.getCREATE_DATE_STR().split("-").length == 3) {
                viewHolder.mitemContent.setText(info.getCREATE_DATE_STR().split("-")[1] + "-" + info.getCREATE_DATE_STR().split("-")[2]);
            } else {
                viewHolder.mitemContent.setText(info.getCREATE_DATE_STR());
            }

            // Holders are recycled, so the optional image, the delete button and the body text are
            // hidden first and shown again only when this item needs them. Without this, an
            // earlier item's visibility would carry over.
            viewHolder.itemNewContentImg.setVisibility(View.GONE);
            viewHolder.btn_delete.setVisibility(View.GONE);
            viewHolder.itemNewContentTv.setVisibility(View.GONE);

            // ORDERBY "1" marks a system message: it gets the system icon, CONTENT as its title,
            // optional SYSTEMCONTENT text and SYSTEMPICURL image, and no delete button. Every
            // other item is an ordinary message with a fixed title, CONTENT as its body, and a
            // visible delete button.
            if (!StringUtil.checkNull(info.getORDERBY()) && info.getORDERBY().equals("1")) {
                viewHolder.img_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_xitong));
                viewHolder.mitemType.setText(info.getCONTENT());

                if (!TextUtils.isEmpty(info.getSYSTEMCONTENT())) {
                    viewHolder.itemNewContentTv.setText(info.getSYSTEMCONTENT());
                    viewHolder.itemNewContentTv.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(info.getSYSTEMPICURL())) {
                    GlideUtil.setNormalImage(MessageCenterActivity.this, info.getSYSTEMPICURL(), viewHolder.itemNewContentImg, -1, -1);
                    viewHolder.itemNewContentImg.setVisibility(View.VISIBLE);
                }

            } else {
                viewHolder.btn_delete.setVisibility(View.VISIBLE);
                viewHolder.img_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_putong));
                viewHolder.mitemType.setText("普通消息");
                viewHolder.itemNewContentTv.setText(info.getCONTENT());
                viewHolder.itemNewContentTv.setVisibility(View.VISIBLE);
            }


            // STATUS "1" means read. The red dot is hidden and ordinary messages are greyed out,
            // while system messages keep the unread colours. Any other status shows the dot.
            if (info.getSTATUS().equals("1")) {
                viewHolder.redDot.setVisibility(View.GONE);


                if (!TextUtils.isEmpty(info.getORDERBY()) && info.getORDERBY().equals("1")) {
                    viewHolder.mitemType.setTextColor(getResources().getColor(R.color.text_34));
                    viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.text_153));
                    viewHolder.itemNewContentTv.setTextColor(getResources().getColor(R.color.text_34));
                } else {
                    viewHolder.mitemType.setTextColor(getResources().getColor(R.color.grey_clicked));
                    viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.grey_clicked));
                    viewHolder.itemNewContentTv.setTextColor(getResources().getColor(R.color.grey_clicked));
                }


            } else {
                viewHolder.redDot.setVisibility(View.VISIBLE);
                viewHolder.mitemType.setTextColor(getResources().getColor(R.color.text_34));
                viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.text_153));
                viewHolder.itemNewContentTv.setTextColor(getResources().getColor(R.color.text_34));

            }

            // While a swipe menu is open, a tap only closes it. The position is read at click time
            // with getLayoutPosition, so it stays correct after earlier rows have been removed.
            viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        int n = viewHolder.getLayoutPosition();
                        mIDeleteBtnClickListener.onItemClick(v, n);
                    }
                }
            });

            // The delete tap goes to the activity, which calls removeData with this position.
            viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int n = viewHolder.getLayoutPosition();
                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
                    String msg_id = info.getMsg_id();
                }
            });

        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        /**
         * 菜单是否打开
         *
         * @param view
         */
        @Override
        public void onMenuIsOpen(View view) {
            // Remembers the row whose menu has just opened; menuIsOpen reports true while this is
            // set.
            mMenu = (SlidingButtonView) view;
        }

        /**
         * When a touch starts on a different row while a menu is open, the open menu is closed
         * first.
         */
        @Override
        public void onDownOrMove(SlidingButtonView slidingButtonView) {
            if (menuIsOpen()) {
                if (mMenu != slidingButtonView) {
                    closeMenu();
                }
            }
        }

        /**
         * 删除数据
         *
         * @param position
         */
        public void removeData(int position) {
            // The delete request is sent but not awaited. The row is removed from the shared list
            // and animated out straight away, so a failed request only shows a toast, and the row
            // stays gone until the next reload.
            delMessageItem(mlist.get(position).getMsg_id());
            mlist.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * 关闭菜单
         */
        public void closeMenu() {
            // mMenu must be non-null here; the callers in this class check menuIsOpen first.
            mMenu.closeMenu();
            mMenu = null;
        }

        public Boolean menuIsOpen() {
            if (mMenu != null) {
                return true;
            }
            return false;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            private MyClickListener vhClickListener;
            @Bind(R.id.message_item_type)
            TextView mitemType;
            @Bind(R.id.message_item_time)
            TextView mitemTime;
            @Bind(R.id.message_item_content)
            TextView mitemContent;
            @Bind(R.id.reddot)
            ImageView redDot;
            @Bind(R.id.tv_delete)
            TextView btn_delete;
            @Bind(R.id.layout_content)
            RelativeLayout layout_content;

            @Bind(R.id.id_message_img)
            ImageView img_type;

            @Bind(R.id.message_item_content_tv)
            TextView itemNewContentTv;
            @Bind(R.id.message_item_content_img)
            ImageView itemNewContentImg;


            public MyViewHolder(View itemView) {
                super(itemView);
                // bind fills the @Bind fields. The cast requires the row layout's root to be a
                // SlidingButtonView, and that view's open and touch events then come back to this
                // adapter.
                ButterKnife.bind(this, itemView);
                ((SlidingButtonView) itemView).setSlidingButtonListener(MessageCenterAdapter.this);
            }

        }
    }

    @Override
    public void onDeleteDevice(String Bda) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the delete for one message id. Success is silent; only a code other than "0000" is
     * shown, as a toast.
     */
    public void delMessageItem(String messageid) {
        bindObservable(mAppClient.getDelMessageItem(muserid, messageid), new Action1<BaseData>() {
                    @Override
                    public void call(BaseData info) {
                        if (!info.getCode().equals("0000")) {
                            showToast(info.getMessage());
                        }
                    }

                }, new

                ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }

        );
    }

    /**
     * Reloads the list from the first page when an UpdateMessageEvent is delivered to this method.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        Link();
    }
}
