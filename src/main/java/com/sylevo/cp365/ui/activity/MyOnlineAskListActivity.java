/*
 * Shows the user's online consultations as a list that loads page by page as the user scrolls to
 * its end. getAskList fetches one page of PAGE_SIZE items: page 1 replaces the list, and later
 * pages append to it. The scroll listener asks for the next page only while hasMore is set and no
 * request is running. Tapping a row opens MessageDetailActivity for that item.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyAskData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 我的在线问诊列表
 */
public class MyOnlineAskListActivity extends BaseActivity {

    private static final int PAGE_SIZE = 20;
    /**
     * Read by the adapter and by the scroll check; only getAskList's success path changes it.
     */
    private final List<MyAskData.DataBean> asks = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private int currentPage = 1;
    /**
     * Cleared once a page returns fewer than PAGE_SIZE items, which stops further loads.
     */
    private boolean hasMore = true;
    /**
     * Guards against overlapping requests, since scrolling fires many onScrolled calls; it is
     * reset on both the success and the error path.
     */
    private boolean loading = false;

    public static Intent getAskListIntent(Context context) {
        return new Intent(context, MyOnlineAskListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_online_ask_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("在线问诊");
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.include_recyclerview);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(new AskAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With an empty list, asks.size() - 1 is -1, so any scroll passes the position
                // check. With 20 items, seeing position 19 requests page currentPage + 1.
                if (hasMore && !loading && manager.findLastVisibleItemPosition() >= asks.size() - 1) {
                    getAskList(currentPage + 1);
                }
            }
        });
        getAskList(1);
    }

    private void getAskList(final int page) {
        loading = true;
        bindObservable(mAppClient.getOnLineList(getUserId_2(), page, PAGE_SIZE), new Action1<MyAskData>() {
            @Override
            public void call(MyAskData data) {
                loading = false;
                if (data.getCode().equals("0000")) {
                    if (page == 1) {
                        asks.clear();
                    }
                    List<MyAskData.DataBean> list = data.getData() == null ? new ArrayList<MyAskData.DataBean>() : data.getData();
                    asks.addAll(list);
                    // currentPage moves only on success, so after an error the same page is
                    // requested again on the next scroll that reaches the end.
                    currentPage = page;
                    // For example, a page of 20 items keeps hasMore true, while a page of 7 sets
                    // it false.
                    hasMore = list.size() >= PAGE_SIZE;
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                    if (asks.isEmpty()) {
                        showToast("暂无在线问诊");
                    }
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                loading = false;
            }
        });
    }

    class AskAdapter extends RecyclerView.Adapter<AskAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the platform two-line item layout, so text1 and text2 hold the content and the
            // creation time.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final MyAskData.DataBean item = asks.get(position);
            holder.title.setText(item.getContent());
            holder.time.setText(item.getCreateTime());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyOnlineAskListActivity.this, MessageDetailActivity.class);
                    intent.putExtra("title", "在线问诊");
                    intent.putExtra("msgId", item.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return asks.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView title;
            TextView time;

            Holder(View view) {
                super(view);
                title = (TextView) view.findViewById(android.R.id.text1);
                time = (TextView) view.findViewById(android.R.id.text2);
            }
        }
    }
}
