/*
 * Lists the user's care providers page by page and opens a chat with one when its row is tapped.
 * Pages of PAGESIZE entries come from mAppClient.getMyDoctorList into the shared dataList, which
 * the adapter reads directly. Pull-to-refresh goes back to page 1 and replaces the list; reaching
 * the end through RecyclerViewUtil asks for the next page and appends it. isLoadMore and mPageNum
 * are set before each request; the response handler uses them to decide between replacing and
 * appending, and a failed next-page request uses them to roll the page counter back. Beside the
 * list code are helpers that, by role, fetch a provider's profile, cache it through CaiboSetting
 * and start a chat.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.MyDoctorListData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/*
* 我的看护 我的护士
* */
public class MyNurseActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;

    @Bind(R.id.my_nurse_no_message_ll)
    LinearLayout ll_my_nurse_no_message;

    MyNurseRecycleViewAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;

    private String userid;
    /**
     * Backing list read by the adapter: cleared and refilled for page 1, extended for later pages.
     */
    List<MyDoctorListData.ListEntity> dataList = new ArrayList<>();

    /**
     * A page shorter than this tells RecyclerViewUtil that no more pages follow.
     */
    private static final int PAGESIZE = 10;
    /**
     * Number of the page last requested, starting at 1. It is raised before a next-page request
     * and lowered again if that request fails.
     */
    private int mPageNum = 1;
    /**
     * True while the latest request is for a following page, so its result is appended rather than
     * replacing the list.
     */
    boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynurse);
        // The id is read once here. Without an account it is the empty string, and that value goes
        // to every request.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userid = ""; // 用户ID
        }

        initRecycleView();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        includeRecyclerview.setLayoutManager(linearLayoutManager);
        mAdapter = new MyNurseRecycleViewAdapter();
        // isLoadMore starts false, so this first response replaces dataList.
        getMyDoctorList(1); // 加载第一页
        // mCallBack is handed over here; its doLoadMore is the path by which further pages are
        // requested.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, includeRecyclerview, mAdapter, true);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The library check allows a refresh only when the content is at its top and can
                // be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both values are reset so that the page 1 response clears dataList and later
                // pages count on from 1.
                isLoadMore = false;
                mPageNum = 1;
                getMyDoctorList(1);
            }
        });
    }

    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        // Left empty because pull-to-refresh goes through the PtrHandler above.
        @Override
        public void doRefresh() {

        }

        @Override
        public void doLoadMore() {
            isLoadMore = true;
            // Pre-increment: after page 1 this requests page 2, and mPageNum is already 2 while
            // the request is in flight.
            getMyDoctorList(++mPageNum); // 加载下一页
        }
    };

    /**
     * Requests one page for the current user. The result either replaces or extends dataList,
     * depending on isLoadMore, and the paging state is updated on both success and error.
     */
    private void getMyDoctorList(int pagenum) {
        Observable<MyDoctorListData> observable = mAppClient.getMyDoctorList(userid, pagenum, PAGESIZE);
        bindObservable(observable, new Action1<MyDoctorListData>() {
            @Override
            public void call(MyDoctorListData data) {
                // Called on every response, so the pull header closes whether the request came
                // from a refresh or a load-more.
                mPtrFrameLayout.refreshComplete();
                // "0000" is the success code; any other code shows the server message.
                if (data.getCode().equals("0000")) { // 成功
                    ll_my_nurse_no_message.setVisibility(View.GONE); // 隐藏无内容
                    if (data.getList() != null) {
                        if (data.getList().size() > 0) {
                            ll_my_nurse_no_message.setVisibility(View.GONE); // 隐藏无内容
                            // On a refresh the old rows are dropped before the new page is added;
                            // on a load-more they are kept.
                            if (!isLoadMore)
                                dataList.clear();
                            dataList.addAll(data.getList());
                            mAdapter.notifyDataSetChanged();
                        } else if (!isLoadMore) {
                            dataList.clear();
                            mAdapter.notifyDataSetChanged();
                            ll_my_nurse_no_message.setVisibility(View.VISIBLE); // 显示无内容
                        }
                        // For example, 10 items pass false, so more may follow; 7 or 0 items pass
                        // true, so loading stops.
                        mRecyclerViewUtil.onLoadComplete(data.getList().size() < PAGESIZE);
                    } else {
                        // A null list shows the empty view without telling RecyclerViewUtil that
                        // the load finished.
                        ll_my_nurse_no_message.setVisibility(View.VISIBLE); // 显示无内容
                    }
                } else {
                    // On a failure code the toast and empty view appear, but dataList and the
                    // adapter are not changed.
                    showToast(data.getMessage());
                    ll_my_nurse_no_message.setVisibility(View.VISIBLE); // 显示无内容
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                // Rollback: if a request for page 3 fails, mPageNum returns to 2 and the next
                // scroll asks for page 3 again.
                if (isLoadMore)
                    mPageNum--;
                // This runs for failed refreshes as well as failed next-page requests.
                mRecyclerViewUtil.onLoadMoreFailed();

            }
        });
    }

    private void getNurseInfo(@NonNull String roleType, @NonNull String nurseId) {
        // Role codes 001 and 004 to 006 fetch a doctor profile, 002 a nurse profile and 003 a
        // carer profile; any other code does nothing.
        if ("001".equals(roleType)) {
            //医生
            getDoctorInfoData(nurseId);
        } else if ("002".equals(roleType)) {
            //护士
            getNurseInfoData(nurseId);
        } else if ("003".equals(roleType)) {
            //护工
            getPatientWithInfoData(nurseId);
        } else if ("004".equals(roleType) || "005".equals(roleType) || "006".equals(roleType)) {
            //电话医生、图文医生、视频医生
            getDoctorInfoData(nurseId);
        }
    }

    /**
     * 获取护士数据
     */
    private void getNurseInfoData(@NonNull final String m_userid) {
        // Sends the provider's id, the current user's id and the device's mac code.
        Observable<DoctorHomePageData> observable = mAppClient.getNurseInfo(m_userid, userid, CaiboApp.getInstance().getMacCode());
        bindObservable(observable, new Action1<DoctorHomePageData>() {
            @Override
            public void call(DoctorHomePageData data) {
                closeDialog();
                // The returned profile is stamped with the provider id, given an empty message
                // status and order type, and cached before the chat starts.
                Nurse nurse = data.getData();
                nurse.setUserId(m_userid);
                nurse.setMsgStatus("");
                nurse.setOrderType("");
                CaiboSetting.setObject(MyNurseActivity.this, nurse);
                // The nurse path takes its head image from getUserHeadPicUrl; the carer and doctor
                // paths use getHeadPicUrl.
                startTimChat(m_userid, data.getData().getUserRealName(),
                        data.getData().getUserHeadPicUrl());
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // The dialog is closed on both the success and the error path.
                closeDialog();
            }
        });
    }

    /**
     * 获取护工数据
     */
    private void getPatientWithInfoData(@NonNull final String m_userid) {
        Observable<DoctorHomePageData> observable = mAppClient.getPatientWithInfo(m_userid, userid, CaiboApp.getInstance().getMacCode());
        bindObservable(observable, new Action1<DoctorHomePageData>() {
            @Override
            public void call(DoctorHomePageData data) {
                closeDialog();
                Nurse nurse = data.getData();
                nurse.setUserId(m_userid);
                nurse.setMsgStatus("");
                nurse.setOrderType("");
                CaiboSetting.setObject(MyNurseActivity.this, nurse);
                startTimChat(m_userid, data.getData().getUserRealName(), data.getData().getHeadPicUrl());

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
     * 获取医生数据
     */
    private void getDoctorInfoData(@NonNull final String m_userid) {
        // Argument order differs from the nurse and carer calls: the current user's id comes
        // first, then the provider's id.
        Observable<DoctorHomePageData> observable = mAppClient.getDoctorInfo(userid, m_userid);
        bindObservable(observable, new Action1<DoctorHomePageData>() {
            @Override
            public void call(DoctorHomePageData data) {
                closeDialog();
                Nurse nurse = data.getData();
                nurse.setUserId(m_userid);
                nurse.setMsgStatus("");
                nurse.setOrderType("");
                CaiboSetting.setObject(MyNurseActivity.this, nurse);
                startTimChat(m_userid, data.getData().getUserRealName(), data.getData().getHeadPicUrl());

            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    private void getWorkerInfoData(@NonNull String m_userid) {
    }


    /*
    * 我的护士 recycleview 适配器
    * */
    class MyNurseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without being attached to the parent, as RecyclerView requires;
            // it attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doctordetails_item, parent, false);
            return new MyNurseRecycleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyNurseRecycleViewHolder viewHolder = (MyNurseRecycleViewHolder) holder;
            // Each row reads straight from the activity's dataList, so the list must stay in step
            // with the notify calls.
            final MyDoctorListData.ListEntity data = dataList.get(position);
            viewHolder.tv_item_distance.setVisibility(View.GONE);
            // The divider is hidden on the first row so that no line appears above the top entry.
            if (position == 0) {
                viewHolder.view_item_line.setVisibility(View.GONE);
            } else {
                viewHolder.view_item_line.setVisibility(View.VISIBLE);
            }
            viewHolder.tv_item_name.setText(data.getUserRealName());
            // For example, "5" shows "5年经验"; an empty or null value shows nothing.
            viewHolder.tv_item_type.setText(TextUtils.isEmpty(data.getExperienced()) ? "" : data.getExperienced() + "年经验");
            // Roles 004 to 006 show the native place in the description; other roles show their
            // specialty.
            if (data.getRoleType().equals("004") || data.getRoleType().equals("005") || data.getRoleType().equals("006")) {
                String place = data.getNativeplace(); // 籍贯
                viewHolder.tv_item_desc.setText(place);
            } else {
                viewHolder.tv_item_desc.setText("擅长: " + data.getGoodat());
            }
            viewHolder.tv_item_love.setText(data.getAngelValue() + "");
            GlideUtil.setHeadImage(viewHolder.itemView.getContext(), data.getHeadpic(), viewHolder.img_item_head, R.drawable.icon_intell_doctor_default, -1);
            // This undoes the earlier GONE for every role except 003, which keeps the distance
            // hidden.
            if (data.getRoleType().equals("003")) { // 护工没有距离
                viewHolder.tv_item_distance.setVisibility(View.GONE);
            } else {
                viewHolder.tv_item_distance.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.getGzFlag()) && data.getGzFlag().equals("1")) // 关注
            {
                viewHolder.attentionImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.attentionImg.setVisibility(View.GONE);
            }
            viewHolder.tv_item_love.setText(data.getAngelValue() + ""); // 天使值
            // Loads the head image into the same view as a 55 by 55 circle, with the default
            // doctor icon as placeholder and error image.
            GlideUtil.setCircleOverrideImage(getApplication(), data.getHeadpic(), viewHolder.img_item_head, 55, 55, R.drawable.icon_intell_doctor_default, R.drawable.icon_intell_doctor_default);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row builds a minimal Nurse from the list entry (id, name and head
                    // image), caches it and opens the chat, with no profile request.
                    final Nurse nurse = new Nurse();
                    nurse.setUserId(data.getUserId());
                    nurse.setUserRealName(data.getUserRealName());
                    nurse.setHeadPicUrl(data.getHeadpic());
                    nurse.setMsgStatus("");
                    nurse.setOrderType("");
                    CaiboSetting.setObject(MyNurseActivity.this, nurse);
                    startTimChat(data.getUserId(), data.getUserRealName(),data.getHeadpic());
                }
            });

            if (!TextUtils.isEmpty(data.getGzFlag()) && data.getGzFlag().equals("1")) // 关注
            {
                viewHolder.attentionImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.attentionImg.setVisibility(View.GONE);
            }
            // The appointment icon appears only when yyFlag is exactly "1"; empty or other values
            // hide it.
            if (!TextUtils.isEmpty(data.getYyFlag()) && data.getYyFlag().equals("1")) {
                // 预约标记 1-已预约
                viewHolder.appointImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.appointImg.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class MyNurseRecycleViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.doctordetails_img_head)
            CircleImageView img_item_head; // 头像
            @Bind(R.id.doctordetails_tv_headzan)
            TextView tv_item_love; // 天使值
            @Bind(R.id.doctordetails_tv_name)
            TextView tv_item_name; // 姓名
            @Bind(R.id.doctordetails_tv_type)
            TextView tv_item_type; // 经验
            @Bind(R.id.doctordetails_tv_distance)
            TextView tv_item_distance; // 距离
            @Bind(R.id.doctordetails_tv_greed)
            TextView tv_item_greed;
            @Bind(R.id.doctordetails_tv_desc)
            TextView tv_item_desc; // 擅长
            @Bind(R.id.doctordetails_view_line)
            View view_item_line; // 线条
            @Bind(R.id.doctordetails_img_attention)
            ImageView attentionImg;
            @Bind(R.id.doctordetails_img_appoint)
            ImageView appointImg;

            /**
             * ButterKnife fills the annotated fields from the row view through the generated
             * holder binder.
             */
            public MyNurseRecycleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
