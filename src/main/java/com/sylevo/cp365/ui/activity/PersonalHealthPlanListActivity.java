/*
 * Shows the signed-in user's health plans in a pull-to-refresh list and switches to an empty-state
 * layout when the server returns none. onCreate reads the current account id, then initView sets
 * up the refresh handler and adapter before initData sends the first request, because the response
 * callback uses the adapter. Each successful load, whether from onCreate or a pull, replaces
 * dataList as a whole. The adapter reads dataList directly, so notifyDataSetChanged is enough to
 * redraw. Tapping a row opens the plan's content screen unless its status is "2", which instead
 * shows a done icon.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HealthPlanListData;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PersonalHealthPlanListActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.ll_no_plan)
    LinearLayout llNoPlan;
    private HealthPlanListAdapter healthPlanListAdapter;
    private Context mContext;
    /**
     * Stays empty when no account is signed in, and is then sent as-is in the request.
     */
    private String userid = "";
    /**
     * The list the adapter reads from; initData clears and refills it on each successful response.
     */
    private List<HealthPlanListData.DataData> dataList = new ArrayList<>();
    private final String h5_url = "http://m.healthplan.example/Services/HealthPlan/health_syxz.shtml";


    @OnClick(R.id.img_wenhao)
    public void goUseNotice() {
        Bundle bundle = new Bundle();
        bundle.putString("h5_url", h5_url);
        readyGo(WebviewCanGoBackActivity.class, bundle);
    }

    @OnClick(R.id.tv_go_buy)
    public void goBuy() {
        readyGo(HealthPlanListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_health_plan_list);
        mContext = this;
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userid = "";
        }
        initView();
        initData();
    }

    private void initView() {
        // The refresh handler is installed only when the inherited pull-to-refresh layout exists.
        // checkContentCanBePulledDown lets a pull start only when the list cannot scroll further
        // up.
        if (null != mPtrFrameLayout) {
            mPtrFrameLayout.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // A pull reruns the whole load, including the loading dialog.
                    initData();
                }
            });
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        includeRecyclerview.setLayoutManager(linearLayoutManager);
        healthPlanListAdapter = new HealthPlanListAdapter();
        includeRecyclerview.setAdapter(healthPlanListAdapter);
    }

    private void initData() {
        showDialog("加载中...");
        // Both the success and the error callbacks close the dialog and end the refresh indicator,
        // so neither stays on screen whatever the outcome.
        bindObservable(mAppClient.getMyOrderList(userid, "1", "20"), new Action1<HealthPlanListData>() {
            @Override
            public void call(HealthPlanListData healthPlanListData) {
                closeDialog();
                mPtrFrameLayout.refreshComplete();
                // Only code "0000" counts as success; any other code keeps the old list and shows
                // the server message as a toast.
                if (TextUtils.equals("0000", healthPlanListData.getCode())) {
                    dataList.clear();
                    dataList.addAll(healthPlanListData.getData());
                    // For example, 0 items shows llNoPlan and hides the refresh layout, while 3
                    // items does the reverse.
                    if (dataList.size() == 0) {
                        llNoPlan.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setVisibility(View.GONE);
                    } else {
                        llNoPlan.setVisibility(View.GONE);
                        mPtrFrameLayout.setVisibility(View.VISIBLE);
                    }
                    healthPlanListAdapter.notifyDataSetChanged();
                } else {
                    showToast(healthPlanListData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's own handling runs first, then the dialog and refresh state are
                // cleared.
                super.call(throwable);
                closeDialog();
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    class HealthPlanListAdapter extends RecyclerView.Adapter<HealthPlanListAdapter.HealthPlanViewHolder> {

        @Override
        public HealthPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_health_plan, parent, false);
            return new HealthPlanViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HealthPlanViewHolder holder, final int position) {
            // The end time is shown with a fixed suffix meaning "stops service" appended, so an
            // end time X displays as "X停止服务".
            holder.tvHealthPlanName.setText(dataList.get(position).getServiceName());
            holder.tvHealthPlanTime.setText(dataList.get(position).getServiceEndTime() + "停止服务");
            // Status "2" gets the done icon and a click that does nothing; any other status gets
            // the grey arrow and a click that opens the content screen with the row's orderid.
            if (TextUtils.equals("2", dataList.get(position).getOrderStatus())) {
                holder.imgRightPic.setImageResource(R.drawable.icon_health_plan_done);
            } else {
                holder.imgRightPic.setImageResource(R.drawable.arrow_right_gray);
            }
            // The listener is set again on every bind because holders are reused for different
            // rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.equals("2", dataList.get(position).getOrderStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderid", dataList.get(position).getOrderId());
                        readyGo(PersonalHealthPlanContentActivity.class, bundle);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class HealthPlanViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_health_plan_name)
            TextView tvHealthPlanName;
            @Bind(R.id.img_right_pic)
            ImageView imgRightPic;
            @Bind(R.id.tv_health_plan_time)
            TextView tvHealthPlanTime;

            HealthPlanViewHolder(View view) {
                super(view);
                // Fills the three view fields through the holder's ViewBinder using this row view.
                ButterKnife.bind(this, view);
            }
        }

    }
}
