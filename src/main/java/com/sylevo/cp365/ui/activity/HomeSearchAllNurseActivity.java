/*
 * Shows a paged list of search results for a keyword taken from the launching intent, with
 * pull-to-refresh and load-more. onCreate reads the intent, then builds the list and starts the
 * first refresh. refresData fetches page 1 and replaces mList, while loadmoreData, triggered
 * through RecyclerViewUtil, fetches the page after mPageNum and appends it to mList. Both send the
 * same search call with the keyword, a fixed type argument and the app's stored longitude and
 * latitude. ResultAdapter draws each entry of the shared mList and opens a home page activity for
 * the tapped entry.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SearchData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeSearchAllNurseActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    private String typeCode = "";
    private String roleCode = "";
    private String serviceCode = "";
    private String keyWords = "";
    private String titleStr = "";
    /**
     * Last page whose rows are in mList: it is 1 after a refresh and is raised only when a
     * load-more reply brings rows.
     */
    private int mPageNum = 1;
    /**
     * Bumped by every refresh, so a load-more reply started before it can be recognised and dropped.
     */
    private int mRequestGen = 0;
    /**
     * Rows asked for per page; a reply with fewer rows than this counts as a short page.
     */
    private static final int mPageSize = 10;
    /**
     * Shared by both loaders and the adapter, which reads it for the item count and for each row.
     * It is changed only inside the reply callbacks, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<SearchData.RetListEntity> mList = new ArrayList<>();
    RecyclerViewUtil mRecyclerViewUtil;
    ResultAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs before initView because initView ends with the first refresData, which
        // sends keyWords in the request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homesearch_allnurseservice_layout);
        initData();
        initView();
    }

    private void initView() {
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ResultAdapter();
        includeRecyclerview.setAdapter(mAdapter);
        // doRefresh is left empty because refreshing is driven by the pull-to-refresh handler
        // below; only the load-more callback does work here.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadmoreData();
            }
        }, includeRecyclerview, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets a pull start only when the list cannot scroll further up, so pulling
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresData();
            }
        });
        // Loads page 1 straight away, without waiting for a pull.
        refresData();
    }

    private void initData() {
        // getStringExtra gives null when an extra is absent, and that null then goes into the
        // title and the search request.
        titleStr = getIntent().getStringExtra("title");
        keyWords = getIntent().getStringExtra("keyWords");
        getSupportActionBar().setTitle(titleStr);
    }

    private void refresData() {
        // The page is reset to 1 and the generation is bumped before the request is sent. A
        // load-more still in flight then sees a different number, and its reply is dropped.
        mPageNum = 1;
        mRequestGen++;
        bindObservable(mAppClient.getSearchMedicalByKeyWord(getUserId_2(), keyWords, "002", "", CaiboApp.getInstance().longitude + "_" + CaiboApp.getInstance().latitude, mPageSize, mPageNum), new Action1<SearchData>() {
            @Override
            public void call(SearchData searchData) {
                // Only replies whose code is "0000" are acted on.
                if (searchData.getCode().equals("0000")) {
                    mPtrFrameLayout.refreshComplete();
                    if (searchData.getRetList().size() > 0) {
                        mList.clear();
                        mList.addAll(searchData.getRetList());
                        mAdapter.notifyDataSetChanged();
                        // The flag is true for a short page, for example 7 rows against mPageSize
                        // 10, and false for a full page of 10.
                        mRecyclerViewUtil.onLoadComplete(searchData.getRetList().size() < mPageSize);
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    private void loadmoreData() {
        // Captures the generation when the request starts. Example: at mPageNum 2 this asks for
        // page 3 under generation 4. If a pull refresh runs before the reply, mRequestGen becomes
        // 5 and mPageNum becomes 1, so the late page 3 is dropped instead of being appended after
        // the new page 1.
        final int requestGen = mRequestGen;
        // This asks for the next page without changing mPageNum yet. mPageNum only moves once
        // results arrive, so a failed page is requested again under the same number.
        bindObservable(mAppClient.getSearchMedicalByKeyWord(getUserId_2(), keyWords, "002", "", CaiboApp.getInstance().longitude + "_" + CaiboApp.getInstance().latitude, mPageSize, mPageNum + 1), new Action1<SearchData>() {
            @Override
            public void call(SearchData searchData) {
                if (requestGen != mRequestGen) {
                    return;
                }
                if (searchData.getCode().equals("0000")) {
                    mPtrFrameLayout.refreshComplete();
                    if (searchData.getRetList().size() > 0) {
                        // Moves to the page just received, for example from 2 to 3, only once its
                        // rows are in hand.
                        mPageNum++;
                        mList.addAll(searchData.getRetList());
                        mAdapter.notifyDataSetChanged();
                        mRecyclerViewUtil.onLoadComplete(searchData.getRetList().size() < mPageSize);
                    } else {
                        // An empty page passes true, the same flag a short page gives.
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                // Reports the failure to the load-more helper.
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }

    /**
     * Reads mList directly, so its count and rows follow the activity's list, and
     * notifyDataSetChanged is needed after each change.
     */
    public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.doctordetails_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ResultViewHolder holder, int position) {
            // mData is final so that the click listener below uses the entry bound at this
            // position. Rebinding the holder sets a new listener.
            final SearchData.RetListEntity mData = mList.get(position);
            holder.doctordetailsTvName.setText(mData.getNurserName());
            GlideUtil.setNormalImage(HomeSearchAllNurseActivity.this, mData.getUserhead_img(), holder.doctordetailsImgHead, -1, -1);
            // TextUtils.isEmpty treats null the same as empty, so a missing experience value shows
            // as blank text instead of only the suffix.
            holder.doctordetailsTvType.setText(TextUtils.isEmpty(mData.getExperience()) ? "" : (mData.getExperience() + "年经验"));
            holder.doctordetailsTvDesc.setText("擅长: " + mData.getSkilledSymptom());
            // With a hospital, the text is the hospital, then " | ", then the department; without
            // a hospital it is the department alone.
            holder.doctordetailsTvGreed.setText(TextUtils.isEmpty(mData.getHospital()) ? mData.getDepartment() : mData.getHospital() + " | " + mData.getDepartment());
            // Appending "" turns the value into text for setText.
            holder.doctordetailsTvHeadzan.setText(mData.getAngelValue() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAngelValue must hold an integer in text form here, because
                    // Integer.parseInt throws NumberFormatException on anything else, including
                    // null or empty text.
                    Intent intent = BaseHomePageNewActivity.getIntent(HomeSearchAllNurseActivity.this, mData.getUserId() + "", mData.getRoleId(), 1, mData.getDistance() + "", "", Integer.parseInt(mData.getAngelValue()));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ResultViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.doctordetails_view_line)
            View doctordetailsViewLine;
            @Bind(R.id.doctordetails_img_head)
            CircleImageView doctordetailsImgHead;
            @Bind(R.id.doctordetails_tv_headzan)
            TextView doctordetailsTvHeadzan;
            @Bind(R.id.doctordetails_ll_left)
            RelativeLayout doctordetailsLlLeft;
            @Bind(R.id.doctordetails_tv_name)
            TextView doctordetailsTvName;
            @Bind(R.id.doctordetails_tv_type)
            TextView doctordetailsTvType;
            @Bind(R.id.doctordetails_img_attention)
            ImageView doctordetailsImgAttention;
            @Bind(R.id.doctordetails_img_appoint)
            ImageView doctordetailsImgAppoint;
            @Bind(R.id.doctordetails_tv_distance)
            TextView doctordetailsTvDistance;
            @Bind(R.id.doctordetails_ll_middle_top)
            LinearLayout doctordetailsLlMiddleTop;
            @Bind(R.id.doctordetails_tv_greed)
            TextView doctordetailsTvGreed;
            @Bind(R.id.doctordetails_tv_desc)
            TextView doctordetailsTvDesc;
            @Bind(R.id.doctordetails_ll_middle_bottom)
            LinearLayout doctordetailsLlMiddleBottom;

            public ResultViewHolder(View itemView) {
                super(itemView);
                // Fills the @Bind fields above from itemView through the holder's view binder, so
                // they are set before onBindViewHolder fills in their content.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
