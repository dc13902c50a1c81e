/*
 * Shows a paged list of health news with pull-to-refresh and load-more, plus a row that opens the
 * online inquiry page for a logged-in user. refreshData reloads page 1 and doloadMoreData appends
 * the next page. Both share pageNo, the list and refreshSeq; refreshSeq lets a load-more reply
 * that arrives after a newer refresh be dropped. Tapping a news row opens it in a web view for a
 * result, and an OK result triggers a fresh reload.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;
import com.sylevo.cp365.ui.activity.WebviewCanNotGoBackActivity;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HealthFragment extends BaseFragment {
    /**
     * Base address of the inquiry page; the current user id is appended as a query parameter.
     */
    private static final String H5_URL="http://open.health.example/chunyuDiagnose.action";
    private String h5_url="";
    private String userid="";
    @Bind(R.id.main_title_tv)
    TextView mainTitleTv;
    @Bind(R.id.top_ll)
    LinearLayout topLl;
    @Bind(R.id.home_health_inquiry_ll)
    LinearLayout homeHealthInquiryLl;
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    HealthAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    private List<YiDianNewsData.DataBean> yiDianNewsList = new ArrayList<>();
    /**
     * Last page merged into the list; reset to 1 on refresh and raised only after a non-empty
     * load-more page.
     */
    int pageNo = 1;
    /**
     * Also the end-of-data threshold: a page shorter than this tells RecyclerViewUtil nothing more
     * can load.
     */
    final int pageSize = 20;
    /**
     * Incremented by each refresh so pending load-more replies can tell they are stale.
     */
    private int refreshSeq = 0;
    @OnClick(R.id.home_health_inquiry_ll)
    void jumpToInquiry(){
        // Opening the inquiry page needs both isLogin and a non-null current account; failing
        // either opens the login screen.
        if (isLogin()){
            h5_url =H5_URL;
            if (CaiboApp.getInstance().getCurrentAccount() != null) {
                // userid is read from the current account on each tap.
                userid=CaiboApp.getInstance().getCurrentAccount().userId;
                Intent intent = new Intent(getActivity(), WebviewCanGoBackActivity.class);
                // A userid of "42", for example, gives the base address followed by "?userId=42".
                intent.putExtra("h5_url",h5_url+"?userId="+userid);
                intent.putExtra("title","在线问诊");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(),MGNewLoginActivity.class);
                startActivity(intent);
            }
        }else {
            Intent intent = new Intent(getActivity(),MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_health, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Without an account, userid keeps its empty default.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid=CaiboApp.getInstance().getCurrentAccount().userId;
        }
        mAdapter = new HealthAdapter();
        includeRecyclerview.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        includeRecyclerview.setAdapter(mAdapter);
        // doRefresh is empty because pull-to-refresh goes through mPtrFrameLayout below;
        // RecyclerViewUtil only drives load-more.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                doloadMoreData();
            }
        }, includeRecyclerview, mAdapter, true);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
        refreshData();
    }

    public void refreshData() {
        pageNo = 1;
        // Bumping the sequence invalidates any load-more still in flight, whose reply would
        // otherwise append an old next page to the new first page.
        refreshSeq++;
        bindObservable(mAppClient.getyidianNewsPage(""+pageNo,"" + pageSize), new Action1<YiDianNewsData>() {
            @Override
            public void call(YiDianNewsData yiDianNewsData) {
                if (yiDianNewsData.getCode().equals("0000")) {
                    mPtrFrameLayout.refreshComplete();
                    // An empty first page keeps the list already shown.
                    if (yiDianNewsData.getData().size()>0){
                        yiDianNewsList.clear();
                        yiDianNewsList.addAll(yiDianNewsData.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                    // With pageSize 20, a page of 20 items passes false (more may follow) and a
                    // page of 7 passes true (end reached).
                    mRecyclerViewUtil.onLoadComplete(yiDianNewsData.getData().size() < pageSize);
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // On failure, both the pull header and the load-more footer are reset.
                mPtrFrameLayout.refreshComplete();
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }

    public void doloadMoreData() {
        // Captured now and compared on reply, to detect a refresh that started in between.
        final int seq = refreshSeq;
        // Requests the page after pageNo without changing pageNo yet. pageNo only advances when
        // that page arrives non-empty, so a failed or empty load is retried with the same number;
        // with pageNo 1 this asks for "2".
        bindObservable(mAppClient.getyidianNewsPage(""+(pageNo+1),"" + pageSize), new Action1<YiDianNewsData>() {
            @Override
            public void call(YiDianNewsData yiDianNewsData) {
                // A refresh has replaced the list since this request, so the reply is ignored
                // rather than mixing pages.
                if (seq != refreshSeq) {
                    return;
                }
                if (yiDianNewsData.getCode().equals("0000")){
                    mPtrFrameLayout.refreshComplete();
                    if (yiDianNewsData.getData().size()>0){
                        yiDianNewsList.addAll(yiDianNewsData.getData());
                        pageNo++;
                        mAdapter.notifyDataSetChanged();

                    }
                    mRecyclerViewUtil.onLoadComplete(yiDianNewsData.getData().size() < pageSize);

                }

            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                mPtrFrameLayout.refreshComplete();
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public class HealthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // There is a single view type: every row uses the news layout, and the cast in
            // onBindViewHolder depends on that.
            HealthContentViewHolder contentViewHolder = new HealthContentViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.health_content_layout, parent, false));

            return contentViewHolder;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindContentView((HealthContentViewHolder) holder, position);
        }

        private void bindContentView(HealthContentViewHolder holder, final int position) {
            final YiDianNewsData.DataBean mData = yiDianNewsList.get(position);
            // titleTv serves as a heading above the first row only. It is hidden on other rows
            // because a recycled holder keeps its earlier visibility.
            if (position==0){
                holder.titleTv.setVisibility(View.VISIBLE);
            }else {
                holder.titleTv.setVisibility(View.GONE);
            }
            holder.healthContentTitleTv.setText(mData.getYidian_title());
            holder.healthContentTimeTv.setText(mData.getYidian_date()+" "+mData.getYidian_clicks()+"阅读");
            GlideUtil.setNormalImage(getActivity(), mData.getYidian_images(), holder.healthContentImg, R.drawable.icon_health_default,R.drawable.icon_health_default);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), WebviewCanNotGoBackActivity.class);
                    // yidian_url is passed through Uri.encode so its own ? and & characters do not
                    // split the outer query; docid is added as is.
                    intent.putExtra("h5_url", mData.getYidian_requestUrl() + "?yidian_docid=" + mData.getYidian_docid() + "&yidian_url=" + Uri.encode(mData.getYidian_url()));
                    intent.putExtra("title", "健康头条");
                    intent.putExtra("healthData",mData);
                    // Request code 9999 is matched in onActivityResult.
                    startActivityForResult(intent,9999);
                }
            });
        }

        @Override
        public int getItemCount() {
            return yiDianNewsList.size();
        }

        public class HealthContentViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.health_title_tv)
            TextView titleTv;
            @Bind(R.id.health_content_title_tv)
            TextView healthContentTitleTv;
            @Bind(R.id.health_content_time_tv)
            TextView healthContentTimeTv;
            @Bind(R.id.health_content_img)
            ImageView healthContentImg;
            public HealthContentViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the news page reloads the list from page 1.
        if (requestCode==9999&&resultCode ==Activity.RESULT_OK){
            refreshData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
