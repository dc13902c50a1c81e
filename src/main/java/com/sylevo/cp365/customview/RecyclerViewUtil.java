package com.sylevo.cp365.customview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.adapter.HeaderViewRecyclerAdapter;

/**
 * Load-more for a list: puts the adapter on the RecyclerView with a status line below its rows,
 * and asks the callback for the next page when the user scrolls to the last row. The caller ends
 * each request with onLoadComplete (telling whether that was the last page) or onLoadMoreFailed.
 */
public class RecyclerViewUtil {

    public interface RecyclerCallBack {
        void doRefresh();

        void doLoadMore();
    }

    private final RecyclerCallBack mCallBack;
    private final HeaderViewRecyclerAdapter mAdapter;
    private final boolean mLoadMoreEnabled;
    private final boolean mShowFooter;
    private final TextView mFooter;
    private boolean mLoading;
    private boolean mNoMore;
    private boolean mFailed;

    public RecyclerViewUtil(RecyclerCallBack callBack, RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean loadMoreEnabled) {
        this(callBack, recyclerView, adapter, loadMoreEnabled, true);
    }

    /** showFooter: whether the status line ("正在加载..." and so on) is shown under the rows. */
    public RecyclerViewUtil(RecyclerCallBack callBack, RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean loadMoreEnabled, boolean showFooter) {
        mCallBack = callBack;
        mLoadMoreEnabled = loadMoreEnabled;
        mShowFooter = showFooter;
        mAdapter = new HeaderViewRecyclerAdapter(adapter);
        mFooter = new TextView(recyclerView.getContext());
        int pad = (int) (12 * recyclerView.getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, pad, 0, pad);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mFailed || mLoading) {
                    return;
                }
                if (mAdapter.getWrappedItemCount() == 0) {
                    mFailed = false;
                    updateFooter();
                    mCallBack.doRefresh();
                } else {
                    startLoadMore();
                }
            }
        });
        mAdapter.addFooterView(mFooter);
        updateFooter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy <= 0 || !mLoadMoreEnabled || mLoading || mNoMore || mFailed) {
                    return;
                }
                if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                // the footer is the last row: reaching the last data row asks for more
                if (mAdapter.getWrappedItemCount() > 0 && last >= mAdapter.getItemCount() - 2) {
                    startLoadMore();
                }
            }
        });
    }

    private void startLoadMore() {
        mLoading = true;
        mFailed = false;
        updateFooter();
        mCallBack.doLoadMore();
    }

    /** A page arrived; noMore tells that it was the last one. */
    public void onLoadComplete(boolean noMore) {
        mLoading = false;
        mFailed = false;
        mNoMore = noMore;
        updateFooter();
    }

    /** The page request failed: the same page can be asked for again. */
    public void onLoadMoreFailed() {
        mLoading = false;
        mFailed = true;
        updateFooter();
    }

    private void updateFooter() {
        String text = null;
        if (mLoading) {
            text = "正在加载...";
        } else if (mFailed) {
            text = "加载失败，点击重试";
        } else if (mNoMore && mAdapter.getWrappedItemCount() > 0) {
            text = "没有更多了";
        }
        mFooter.setText(text);
        mFooter.setVisibility(mShowFooter && mLoadMoreEnabled && text != null ? View.VISIBLE : View.GONE);
    }
}
