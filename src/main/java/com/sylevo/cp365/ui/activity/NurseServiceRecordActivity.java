/*
 * Shows the service visits for one order. onCreate reads the order id, role code, visit count and
 * a friend-info bundle from the launching intent and sets up a vertical list. Each onResume
 * reloads the records from the server when an order id is present. A successful reply fills two
 * parallel lists, one of visit entries and one of numbered labels, which the inner adapter reads
 * at the same position; an empty reply shows the no-record panel instead. For role code "002",
 * tapping a row that carries an evaluation flag opens the evaluation screen with that visit's
 * details.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NurseServiceRecordActivity extends BaseActivity {

    /**
     * Bundle from the "friendInfo" extra; each row tap writes visit details into this same object
     * before passing it on, so keys from an earlier tap stay in it until they are overwritten.
     */
    private Bundle mO2OFriendInfo;
    String times = "";
    int timesCount = 0;
    String orderid = "";
    String roleCode = "";
    /**
     * Row labels, kept the same length as timeList so that adapter position i reads entry i from
     * both lists.
     */
    ArrayList<String> mList = new ArrayList<>();
    List<NurseServiceRecordData.ListEntity> timeList = new ArrayList<>();
    @Bind(R.id.accompanying_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.service_no_record_tv)
    TextView serviceNoRecordTv;
    @Bind(R.id.service_no_record_ll)
    LinearLayout serviceNoRecordLl;
    MyServiceRecordAdapter mAdapter;
    /**
     * Holds the entry count of the last non-empty reply; an empty reply leaves it unchanged.
     */
    int serviceRecordCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_service_nurse);
        // A missing or empty "times" extra becomes "0" before the parse below, so with no extra
        // timesCount ends up as 0.
        times = TextUtils.isEmpty(getIntent().getStringExtra("times"))?"0":getIntent().getStringExtra("times");
        orderid = getIntent().getStringExtra("orderid");
        roleCode = getIntent().getStringExtra("roleCode");
        mO2OFriendInfo = getIntent().getBundleExtra("friendInfo");
        timesCount = Integer.parseInt(times);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate fetches the records again each time the screen
        // comes back to the front, for example on return from the evaluation screen it starts.
        if(!TextUtils.isEmpty(orderid)){
            initData();
        }
        super.onResume();
    }

    public void initData() {
        // The dialog is closed in both the success and the error callbacks, so either outcome
        // dismisses it.
        showDialog("请稍后。。。");
        bindObservable(mAppClient.getServiceRecord(orderid),
                new Action1<NurseServiceRecordData>() {
                    @Override
                    public void call(NurseServiceRecordData result) {
                        closeDialog();
                        // Only the code "0000" counts as success; any other code leaves the lists
                        // as they were and shows the reply's message as a toast.
                        if ("0000".equals(result.getCode())) {
                            // Both lists are cleared before refilling, so repeated loads from
                            // onResume replace the rows instead of appending to them.
                            timeList.clear();
                            mList.clear();
                            if(result.getList().size()>0) {
                                timeList.addAll(result.getList());
                                serviceRecordCount = result.getList().size();
                                // Labels count from 1: three entries give "第1次服务", "第2次服务" and
                                // "第3次服务" for positions 0 to 2.
                                for (int i = 1; i <= timeList.size(); i++) {
                                    mList.add("第" + i + "次服务");
                                }
                                // A new adapter is attached on each non-empty load; it holds no
                                // data of its own and reads the activity's lists directly.
                                mAdapter = new MyServiceRecordAdapter();
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                                serviceNoRecordLl.setVisibility(View.GONE);
                            }else{
                                // Both lists are now empty, so notifying an existing adapter makes
                                // it drop the old rows, because getItemCount returns 0.
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The hint text is replaced only for role codes other than "002";
                                // for "002" the layout's own text stays.
                                if(!roleCode.equals("002")) {
                                    serviceNoRecordTv.setText("暂时还没有上面服务记录，可私信联系服务人员哦");
                                }
                                serviceNoRecordLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showToast(result.getMessage());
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
     * Adapter over the activity's mList and timeList without copying them, so the two lists must
     * change together and be followed by a notify call.
     */
    class MyServiceRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params without adding the row; the RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nurse_service_record, parent, false);
            DotorListViewHolder holder = new DotorListViewHolder(view);
            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            DotorListViewHolder viewHolder = (DotorListViewHolder)holder;
            viewHolder.tvRecordCount.setText(mList.get(position));
            viewHolder.tvRecordTime.setText(timeList.get(position).getOPERATETIME());
            // An entry with no head picture hides the image but keeps its space;
            // GlideUtil.setNormalImage is still called in that case, with the default head
            // drawable passed for both drawable arguments.
            viewHolder.nurseServiceRecordImg.setVisibility(TextUtils.isEmpty(timeList.get(position).getNURSEHEADPIC())?View.INVISIBLE:View.VISIBLE);
            GlideUtil.setNormalImage(NurseServiceRecordActivity.this
                    , timeList.get(position).getNURSEHEADPIC(), viewHolder.nurseServiceRecordImg
                    , R.drawable.icon_head_default, R.drawable.icon_head_default);
            // A missing name collapses the view with GONE and also sets empty text, so a recycled
            // row shows no earlier name.
            viewHolder.nurseServiceRecordNameTv.setVisibility(TextUtils.isEmpty(timeList.get(position).getNURSENAME())?View.GONE:View.VISIBLE);
            viewHolder.nurseServiceRecordNameTv.setText(TextUtils.isEmpty(timeList.get(position).getNURSENAME())?"":timeList.get(position).getNURSENAME());
            // Stays empty unless the state label is shown; the click handler treats an empty value
            // as a reason to ignore the tap.
            String isEvalutionStr="";
            // The state label shows only for role code "002" with a non-empty flag: a flag of "0"
            // gives "去评价" in orangeff5000 and the value "0", and any other flag gives "已评价" in
            // text_153 and the value "1".
            if(!TextUtils.isEmpty(timeList.get(position).getISEVALUTION()) && roleCode.equals("002")){
                viewHolder.nurseServiceRecordEvaluytionStateTv.setVisibility(View.VISIBLE);
                if(timeList.get(position).getISEVALUTION().equals("0")){
                    viewHolder.nurseServiceRecordEvaluytionStateTv.setText("去评价");
                    viewHolder.nurseServiceRecordEvaluytionStateTv.setTextColor(getResources().getColor(R.color.orangeff5000));
                    isEvalutionStr="0";
                }else{
                    viewHolder.nurseServiceRecordEvaluytionStateTv.setText("已评价");
                    viewHolder.nurseServiceRecordEvaluytionStateTv.setTextColor(getResources().getColor(R.color.text_153));
                    isEvalutionStr="1";
                }
            }else{
                viewHolder.nurseServiceRecordEvaluytionStateTv.setVisibility(View.INVISIBLE);
            }
            // The anonymous listener needs a final copy; each bind installs a fresh listener, so a
            // recycled row uses this row's values and position.
            final String finalIsEvalutionStr = isEvalutionStr;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!finalIsEvalutionStr.equals("") && roleCode.equals("002")) {
                        Intent intent = new Intent(NurseServiceRecordActivity.this, EvaluationNurseActivity.class);
                        // These keys go into the shared activity bundle, not into a copy, before
                        // it is attached to the intent.
                        mO2OFriendInfo.putString("isEvalutionStr", finalIsEvalutionStr);
                        mO2OFriendInfo.putString("serviceId", timeList.get(position).getID() + "");
                        mO2OFriendInfo.putString("nurseId", timeList.get(position).getTARGETUSERID());
                        // serviceTimes is the one-based visit number, so position 2 sends "3",
                        // matching the row's label.
                        mO2OFriendInfo.putString("serviceTimes", (position + 1) + "");
                        intent.putExtra("friendInfo", mO2OFriendInfo);
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows mList, which is filled in step with timeList, so
            // timeList.get(position) stays in range.
            return mList.size();
        }
    }

    /**
     * Holder for one row; ButterKnife.bind in the constructor fills the annotated fields from the
     * inflated row, so they are set before onBindViewHolder uses them.
     */
    class DotorListViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.nurse_service_record_img)
        CircleImageView nurseServiceRecordImg;
        @Bind(R.id.nurse_service_record_name_tv)
        TextView nurseServiceRecordNameTv;
        @Bind(R.id.nurse_service_record_count_tv)
        TextView tvRecordCount;
        @Bind(R.id.nurse_service_record_time_tv)
        TextView tvRecordTime;
        @Bind(R.id.nurse_service_record_evaluytion_state_tv)
        TextView nurseServiceRecordEvaluytionStateTv;
        @Bind(R.id.item_service_record_view)
        View itemServiceRecordView;

        public DotorListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
