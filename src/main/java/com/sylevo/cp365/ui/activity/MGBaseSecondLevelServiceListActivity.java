/*
 * Lists, by name, the services under the home-page item passed as the "item" extra. A subclass
 * sets its content view, which must contain rv_service_list, then calls initRecycleView. That
 * method attaches an adapter over mDatas and starts the request that fills it. Each tapped row
 * hands its service to the subclass through onServiseListItemClick.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Base of the second-level service lists: loads the services of the home item ("item") and lists
 * them by name in R.id.rv_service_list of the subclass's layout. A tap goes to
 * onServiseListItemClick.
 */
public abstract class MGBaseSecondLevelServiceListActivity extends BaseActivity {

    /**
     * Backing list shared by the adapter and the loader; subclasses may read it, and it is
     * replaced on each successful load.
     */
    protected ArrayList<ServiceItemData.ServiceItem> mDatas = new ArrayList<>();
    /**
     * Stays null until initRecycleView runs; the loader notifies it, so the request is only
     * started after it exists.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    /**
     * Receives the service behind the tapped row.
     */
    protected abstract void onServiseListItemClick(ServiceItemData.ServiceItem item);

    /** Call after setContentView. */
    protected void initRecycleView() {
        // The subclass layout must define rv_service_list; the cast and the calls below assume it
        // is present.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_service_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // simple_list_item_1's root is a TextView, which is why onBindViewHolder casts
                // itemView straight to TextView.
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The item is read at bind time, so the listener below is tied to the row's
                // current service even when the holder is recycled.
                final ServiceItemData.ServiceItem item = mDatas.get(position);
                ((TextView) holder.itemView).setText(item.getName());
                // The listener is replaced on every bind so a recycled row never reports the
                // service it showed earlier.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onServiseListItemClick(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mDatas.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Loading starts only after the adapter is attached, so the callback's
        // notifyDataSetChanged reaches a live adapter.
        loadServiceList();
    }

    private void loadServiceList() {
        HomePageListData.PageItem pageItem = (HomePageListData.PageItem) getIntent().getSerializableExtra("item");
        // Without an "item" extra, no request is made and the list stays empty.
        if (pageItem == null) {
            return;
        }
        bindObservable(mAppClient.getItemData(pageItem.getRole_code(), pageItem.getService_code()), new Action1<ServiceItemData>() {
            @Override
            public void call(ServiceItemData serviceItemData) {
                // A non-"0000" response is ignored silently and the previous list stays; on
                // success, the list is cleared first so a reload replaces rather than appends.
                if ("0000".equals(serviceItemData.getCode())) {
                    mDatas.clear();
                    mDatas.addAll(serviceItemData.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorAction(this));
    }
}
