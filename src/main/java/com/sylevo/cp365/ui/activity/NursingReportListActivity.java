/*
 * Shows a patient's nursing reports for one order as a paged list, fetched with
 * selectPatientNurseReportList in pages of PAGE_SIZE. onCreate reads the patient and order extras,
 * wires the adapter and RecyclerViewUtil, and installs a pull-to-refresh handler; initData then
 * loads page 1. initData and doLoadMoreData share mList and pageNo: a refresh replaces the list
 * from page 1, while load-more appends the next page. The bottom button opens
 * NursingReportActivity for a result and reloads from page 1 when it returns RESULT_OK; tapping a
 * row opens the same activity for one reportId.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PatientNurseReportListData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class NursingReportListActivity extends BaseActivity{

    /**
     * Matched in onActivityResult so that only a finished report-creation screen triggers a
     * reload.
     */
    private static final int REQUEST_CODE_NURSING_REPORT = 1234;
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.no_message_ll)
    LinearLayout noMessageLl;

    NursingReportAdapter mAdapter;
    /**
     * Sent to the server as the page size, and used as the end-of-data test: a load-more page with
     * fewer rows than this tells RecyclerViewUtil there is nothing more.
     */
    private static final int PAGE_SIZE = 15;

    RecyclerViewUtil mRecyclerViewUtil;

    private String archivesId = "";

    private String signName = "";

    private String reportCont = "";

    private String docId = "";

    private String patientName = "";
    private String patientSex = "";
    private String patientAge = "";

    private String needReport = "";

    /**
     * Number of the last page loaded successfully. initData resets it to 1, and doLoadMoreData
     * raises it only after a successful page, so a failed load-more asks for the same page again.
     */
    int pageNo = 1;

    /**
     * doRefresh is empty because pull-to-refresh goes through the PtrHandler set in onCreate,
     * which calls initData.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {

        }

        @Override
        public void doLoadMore() {
            doLoadMoreData();
        }
    };

    /**
     * Backing list for NursingReportAdapter: initData clears and refills it, and doLoadMoreData
     * appends to it.
     */
    ArrayList<PatientNurseReportListData.DataBean.ReportListBean> mList = new ArrayList<>();

    private String patientId = "";
    private String orderId = "";

    @Bind(R.id.bottom_btn_ll)
    LinearLayout llBottomBtn;
    @OnClick(R.id.bottom_btn_ll)
    public void addData(){
        // Passes the patient, order and signing details on to NursingReportActivity; the result is
        // handled in onActivityResult.
        Intent intent = new Intent(this, NursingReportActivity.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("archivesId", archivesId);
        intent.putExtra("docId", docId);
        intent.putExtra("signName", signName);
        intent.putExtra("patientName", patientName);
        intent.putExtra("patientSex", patientSex);
        intent.putExtra("patientAge", patientAge);
        intent.putExtra("orderId", orderId);
        startActivityForResult(intent, REQUEST_CODE_NURSING_REPORT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursing_report_list);

        // getStringExtra returns null for an absent extra, so these fields can replace their
        // empty-string defaults with null.
        patientId = getIntent().getStringExtra("patientId");
        orderId = getIntent().getStringExtra("orderId");

        patientName = getIntent().getStringExtra("patientName");
        patientSex = getIntent().getStringExtra("patientSex");
        patientAge = getIntent().getStringExtra("patientAge");

        mAdapter = new NursingReportAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // RecyclerViewUtil receives mCallBack, and its doLoadMore is the route into
        // doLoadMoreData.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mRecyclerView, mAdapter, true);
        mRecyclerView.setAdapter(mAdapter);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the pull start only when the library's default check says the content can
                // be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });

        initData();
    }


    private void initData(){
        // Refresh always restarts from page 1, whatever load-more reached.
        pageNo = 1;
        bindObservable(mAppClient.selectPatientNurseReportList(patientId, orderId, pageNo, PAGE_SIZE),
                new Action1<PatientNurseReportListData>() {
                    @Override
                    public void call(PatientNurseReportListData obj) {
                        // Closes the refresh header on success as well as on error, including on
                        // the first load, which was not started by a pull.
                        mPtrFrameLayout.refreshComplete();
                        // The list is cleared before the code is checked, so a reply with a code
                        // other than "0000" leaves the list empty and does not change the
                        // empty-view visibility.
                        mList.clear();
                        if (obj.getCode().equals("0000")){
                            noMessageLl.setVisibility(View.GONE);
                            needReport = obj.getData().getNeedReport();
                            // A successful reply with no reports shows the empty-message layout in
                            // place of the list.
                            if (obj.getData().getReportList().size() > 0){

                                mList.addAll(obj.getData().getReportList());
                            } else {
                                noMessageLl.setVisibility(View.VISIBLE);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                },new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                    }
                });



    }

    private void doLoadMoreData(){

        // Asks for the page after the last one loaded, e.g. with pageNo 2 it requests page 3 and
        // pageNo becomes 3 on success.
        bindObservable(mAppClient.selectPatientNurseReportList(patientId, orderId, pageNo + 1, PAGE_SIZE),
                new Action1<PatientNurseReportListData>() {
                    @Override
                    public void call(PatientNurseReportListData obj) {
                        if (obj.getCode().equals("0000")){
                            pageNo++;
                            mList.addAll(obj.getData().getReportList());
                            // Passes true when the page came back short, e.g. 7 rows against 15,
                            // which marks the end of the data.
                            mRecyclerViewUtil.onLoadComplete(obj.getData().getReportList().size() < PAGE_SIZE);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                },new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // Tells RecyclerViewUtil the load failed; pageNo is unchanged, so the next
                        // attempt asks for the same page.
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the list as it is.
        if (requestCode == REQUEST_CODE_NURSING_REPORT && resultCode == RESULT_OK){
            initData();
        }
    }

    /**
     * Renders mList rows with item_nursing_report, showing service content, signer and creation
     * date.
     */
    class NursingReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nursing_report, parent, false);
            return new MyClubCardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyClubCardViewHolder viewHolder = (MyClubCardViewHolder) holder;
            viewHolder.tvContent.setText(mList.get(position).getServiceCont());

            viewHolder.tvName.setText(mList.get(position).getSignName());

            viewHolder.tvDate.setText(mList.get(position).getCreatDate());

            // Opens the stored report by its reportId with the patient header extras; it uses
            // startActivity, so returning from it does not reload the list.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        Intent intent = new Intent(NursingReportListActivity.this, NursingReportActivity.class);
                        intent.putExtra("patientName", patientName);
                        intent.putExtra("patientSex", patientSex);
                        intent.putExtra("patientAge", patientAge);
                        intent.putExtra("reportId", mList.get(position).getReportId());
                        startActivity(intent);


                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }


    /**
     * Holds the three text views of one report row, bound by ButterKnife from the item view.
     */
    class MyClubCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name_tv)
        TextView tvName;

        @Bind(R.id.content_tv)
        TextView tvContent;

        @Bind(R.id.date_tv)
        TextView tvDate;


        public MyClubCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
