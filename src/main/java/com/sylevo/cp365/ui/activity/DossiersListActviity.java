/*
 * Shows the current user's health records in a RecyclerView and fetches them again on every
 * onResume, so an added or deleted record appears when the screen returns to the front. mList is
 * the shared state: load replaces its contents, the adapter reads it by position, and each row's
 * click and delete listeners capture their own item. Deleting asks for confirmation in
 * AlarmDialog, calls deleteArchivesInfo, then reloads the list whatever the outcome. The add
 * button opens MyAddressListActivity with TYPE_PATIENT and a true flag.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DossierListData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 健康档案 list of the current user (getHomeCarePatientList): a row opens its record in
 * DossierUserInfoActivity ("ID"), 删除 deletes it (deleteArchivesInfo), and the add button picks
 * one of the user's patients as a new home-care record (MyAddressListActivity's home-care entry).
 */
public class DossiersListActviity extends BaseActivity {
    /**
     * Only load replaces the contents, and it always follows with notifyDataSetChanged, so the
     * adapter's count matches this list.
     */
    private final List<DossierListData.DataEntity> mList = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dossiers_list_actviity);
        setTitle("健康档案");
        tvInfo = (TextView) findViewById(R.id.tv_info);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.include_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An anonymous adapter with one row type. The ViewHolder subclass is empty because views
        // are found by id on each bind.
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dossier_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // SEX "1" shows 女, and any other value, null included, shows 男. For example, name
                // A, SEX "0", AGE 30 and RELATIONSHIP B give "A  男  30岁  B".
                final DossierListData.DataEntity item = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.name_tv)).setText(item.getREAL_NAME() + "  " + ("1".equals(item.getSEX()) ? "女" : "男")
                        + "  " + item.getAGE() + "岁  " + item.getRELATIONSHIP());
                // Listeners are set on every bind, replacing the previous ones, so a recycled row
                // always acts on the item it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DossiersListActviity.this, DossierUserInfoActivity.class);
                        intent.putExtra("ID", item.getID());
                        startActivity(intent);
                    }
                });
                holder.itemView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlarmDialog(DossiersListActviity.this, 1, new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {
                                // Only callCode 0 sends the delete request; other codes do nothing
                                // here.
                                if (callCode == 0) {
                                    delete(item.getID());
                                }
                                return true;
                            }
                        }, "删除档案", "确认删除该健康档案吗？").show();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.insertaddress_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is awaited; a new record appears through the reload in onResume.
                startActivity(MyAddressListActivity.getIntent(DossiersListActviity.this, MyAddressListActivity.TYPE_PATIENT, true));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well as on each return.
        load();
    }

    private void load() {
        bindObservable(mAppClient.getHomeCarePatientList(getUserId_2(), "1", "50"), new Action1<DossierListData>() {
            @Override
            public void call(DossierListData data) {
                // On a code other than "0000" the old list stays on screen and only the message
                // shows.
                if (!"0000".equals(data.getCode())) {
                    showToast(data.getMessage());
                    return;
                }
                mList.clear();
                if (data.getData() != null) {
                    mList.addAll(data.getData());
                }
                // The text is empty when there are records, so the placeholder disappears after a
                // non-empty load.
                tvInfo.setText(mList.isEmpty() ? "暂无健康档案" : "");
                mAdapter.notifyDataSetChanged();
            }
        }, new ErrorAction(this));
    }

    private void delete(String id) {
        bindObservable(mAppClient.deleteArchivesInfo(id), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                // The reload runs on failure as well, so the list is fetched again after any
                // delete response.
                showToast("0000".equals(data.getCode()) ? "删除成功" : data.getMessage());
                load();
            }
        }, new ErrorAction(this));
    }
}
