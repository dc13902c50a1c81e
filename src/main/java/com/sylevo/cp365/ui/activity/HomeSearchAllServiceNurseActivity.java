/*
 * Shows a paged list of service search results and opens the appointment screen for a tapped row.
 * The search parameters come from the launching intent in initData, which must run before initView
 * because initView ends with the first refresh that sends them. Pull-to-refresh and the list's
 * load-more callback share one page counter, one generation counter and the backing list that the
 * adapter reads directly. Refresh reloads page 1 and replaces the list, while load-more appends
 * the next page. Each tap copies the row's fields into a HotServiceData.DataEntity for
 * MGMakeAppoimentActivityFactory.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.SearchServiceData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeSearchAllServiceNurseActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;

    /**
     * These are search filters read from intent extras; getStringExtra yields null when an extra
     * is absent, and that null replaces these empty defaults.
     */
    private String typeCode = "";
    private String roleCode = "";
    private String serviceCode = "";
    private String keyWords = "";

    private String titleStr = "";
    private static final int mPageSize = 10;
    /**
     * Number of the last page merged into the list; it starts at 1, and every refresh resets it to
     * 1.
     */
    private int mPageNum = 1;
    /**
     * Bumped by every refresh, so a load-more reply started before it can be recognised and dropped.
     */
    private int mRequestGen = 0;
    /**
     * Backing list that the adapter reads by position; refresh replaces its contents and load-more
     * appends to it.
     */
    private List<SearchServiceData.DataBean.DefaultListBean> nurseListBeen = new ArrayList<>();

    ResultAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homesearch_allnurseservice_layout);
        initData();
        initView();
    }

    private void initView() {
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ResultAdapter();
        includeRecyclerview.setAdapter(mAdapter);

        // doRefresh does nothing because refreshing is driven by the pull-to-refresh handler set
        // below; only load-more goes through this helper.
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
                // Allows a pull only when the library's default check says the content can be
                // pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresData();
            }
        });
        // Loads the first page as soon as the list is ready, without waiting for a pull.
        refresData();
    }

    private void initData() {
        titleStr = getIntent().getStringExtra("title");
        keyWords = getIntent().getStringExtra("keyWords");
        roleCode = getIntent().getStringExtra("roleCode");
        serviceCode = getIntent().getStringExtra("serviceCode");
        typeCode = getIntent().getStringExtra("typeCode");

        getSupportActionBar().setTitle(titleStr);
    }

    private void refresData() {
        mPageNum = 1;
        mRequestGen++;
        bindObservable(mAppClient.searchServiceKeyWord(getUserId_2(), keyWords, mPageNum + "", mPageSize + "", "1",
                roleCode, serviceCode, typeCode), new Action1<SearchServiceData>() {
            @Override
            public void call(SearchServiceData searchServiceData) {
                if (searchServiceData.getCode().equals("0000")) {
                    // The refresh indicator is stopped for any success code before the size check,
                    // so an empty first page still ends the pull.
                    mPtrFrameLayout.refreshComplete();
                    // When the first page comes back empty, the previous rows stay on screen and
                    // the load-more state is left unchanged.
                    if (searchServiceData.getData().getDefaultList().size() > 0) {
                        nurseListBeen.clear();
                        nurseListBeen.addAll(searchServiceData.getData().getDefaultList());
                        mAdapter.notifyDataSetChanged();
                        // A short page marks the end: 7 rows gives 7 < 10, so load-more is
                        // finished, while a full 10 rows leaves it open.
                        mRecyclerViewUtil.onLoadComplete(searchServiceData.getData().getDefaultList().size() < mPageSize);
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // A failed request also stops the indicator so the pull does not stay pending; the
                // list keeps its rows.
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    private void loadmoreData() {
        // Captures the generation at the time of the request so the reply can be matched to the
        // list it was meant for.
        final int requestGen = mRequestGen;
        // Asks for the page after the last merged one. mPageNum is left alone until the reply, so
        // a failed reply means the same page is requested next time.
        bindObservable(mAppClient.searchServiceKeyWord(getUserId_2(), keyWords, (mPageNum + 1) + "", mPageSize + "", "1",
                roleCode, serviceCode, typeCode), new Action1<SearchServiceData>() {
            @Override
            public void call(SearchServiceData searchServiceData) {
                // Suppose a load-more is sent under generation 1 and its reply arrives after a
                // pull has moved the counter to 2. That reply is discarded, so page 2 of the old
                // results is not appended to the new page 1.
                if (requestGen != mRequestGen) {
                    return;
                }
                if (searchServiceData.getCode().equals("0000")) {
                    if (searchServiceData.getData().getDefaultList().size() > 0) {
                        // The counter moves only here, on a non-empty success, so mPageNum
                        // advances only when a page is actually appended.
                        mPageNum = mPageNum + 1;
                        nurseListBeen.addAll(searchServiceData.getData().getDefaultList());
                        mAdapter.notifyDataSetChanged();
                        mRecyclerViewUtil.onLoadComplete(searchServiceData.getData().getDefaultList().size() < mPageSize);
                    } else {
                        // An empty page means there is nothing further to load.
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }


    public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false lets the parent's layout parameters apply while
            // leaving the RecyclerView to attach the row itself.
            return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homesearch_nurseservice_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ResultViewHolder holder, int position) {
            // The row's data is final because the click listener below captures it. The listener
            // is set again on every bind, so a recycled holder opens the item it currently shows.
            final SearchServiceData.DataBean.DefaultListBean mData = nurseListBeen.get(position);

            holder.serviceProjectTvName.setText(mData.getName());

            // Loads the row's picture into its image view, passing the same drawable for both of
            // the last two arguments.
            GlideUtil.setNormalImage(HomeSearchAllServiceNurseActivity.this, mData.getPic(),holder.serviceProjectIv,
                    R.drawable.nurse_door_regist_list,R.drawable.nurse_door_regist_list);

            // The short description is shown when present; a null or empty one falls back to the
            // full description.
            holder.serviceProjectTvDescription.setText(TextUtils.isEmpty(mData.getShortDiscrip()) ?
                    mData.getDescrip() : mData.getShortDiscrip());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the search row's fields into the data type that the appointment
                    // screen factory takes.
                    HotServiceData.DataEntity pageItem = new HotServiceData.DataEntity();
                    pageItem.setServiceName(mData.getName());
                    pageItem.setH5_introduction(mData.getH5_introduction());
                    pageItem.setRoleCode(mData.getRoleCode());
                    pageItem.setDescrip(mData.getDescrip());
                    pageItem.setFirSvCode(mData.getFirSvCode());
                    pageItem.setScdSvCode(mData.getScdSvCode());
                    pageItem.setScope(mData.getScope());
                    pageItem.setSinglePrice(mData.getSinglePrice());
                    pageItem.setOriginalPrice(mData.getScope());
                    pageItem.setServiceTime(mData.getServiceTime());
                    pageItem.setHotServicePic(mData.getPic());
                    MGMakeAppoimentActivityFactory.startActivity(HomeSearchAllServiceNurseActivity.this, pageItem);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the backing list, which is why both loaders call
            // notifyDataSetChanged after changing it.
            return nurseListBeen.size();
        }

        public class ResultViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.service_project_iv)
            ImageView serviceProjectIv;
            @Bind(R.id.service_project_tv_name)
            TextView serviceProjectTvName;
            @Bind(R.id.service_project_tv_description)
            TextView serviceProjectTvDescription;
            @Bind(R.id.service_project_tv_times)
            TextView serviceProjectTvTimes;
            @Bind(R.id.service_project_tv_price)
            TextView serviceProjectTvPrice;
            @Bind(R.id.service_project_tv_price_old)
            TextView serviceProjectTvPriceOld;
            @Bind(R.id.right_img)
            ImageView rightImg;
            @Bind(R.id.service_project_item_rl)
            RelativeLayout serviceProjectItemRl;

            public ResultViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields through the row binder so they are ready before
                // onBindViewHolder uses them.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
