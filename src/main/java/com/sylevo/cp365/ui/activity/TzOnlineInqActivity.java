/*
 * Lists online inquiry services for a home-page entry as image rows, and opens the service's web
 * page for a logged-in user or the login screen otherwise. onCreate calls initView, which sets up
 * the list and reads the "item" extra, and then initDatas, which requests the services using that
 * entry's code. A successful response replaces mOnlineInqList, which the inner adapter reads for
 * both its count and its rows.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.TzOnlineInqData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class TzOnlineInqActivity extends BaseActivity {

    @Bind(R.id.onlineinq_recyclerview)
    RecyclerView onlineInqRecyclerView;


    /**
     * This backing list is shared by the request callback and the adapter, and only a "0000"
     * response changes it.
     */
    ArrayList<TzOnlineInqData.DataBean> mOnlineInqList = new ArrayList<>();
    OnlineInqAdapter mAdapter;
    HomePageListData.PageItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlineinq_layout);
        initView();
        initDatas();
    }

    private void initDatas() {

        // The entry's code selects which inquiry services are requested.
        bindObservable(mAppClient.getOnlineInquiryServices(item.getCode()), new Action1<TzOnlineInqData>() {
            @Override
            public void call(TzOnlineInqData tzOnlineInqData) {
                // Other codes leave the list untouched; a null or empty data payload on success
                // empties the list.
                if (tzOnlineInqData.getCode().equals("0000")) {
                    mOnlineInqList.clear();
                    if (tzOnlineInqData.getData()!=null&&tzOnlineInqData.getData().size()>0){
                        mOnlineInqList.addAll(tzOnlineInqData.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorAction(this));
    }

    private void initView() {
        onlineInqRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OnlineInqAdapter();
        onlineInqRecyclerView.setAdapter(mAdapter);

        // item is read here rather than in initDatas because initView runs first and initDatas
        // dereferences item immediately.
        item = (HomePageListData.PageItem) getIntent().getSerializableExtra("item");

    }

    public class OnlineInqAdapter extends RecyclerView.Adapter<OnlineInqAdapter.OnlineInqViewHolder> {

        @Override
        public OnlineInqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OnlineInqViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onlineinq_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(OnlineInqViewHolder holder, int position) {
            GlideUtil.setNormalImage(getApplicationContext(), mOnlineInqList.get(position).getPic(), holder.onlineinqImg, R.drawable.onlineinq_default, R.drawable.onlineinq_default);
            // The position is copied into a final local so the listener can use it; the list entry
            // is looked up again at tap time.
            final int mIndex = position;
            holder.onlineinqImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // muserid starts empty, so both a null account and an account with an empty
                    // userId route to the login screen.
                    String muserid = "";

                    if (CaiboApp.getInstance().getCurrentAccount() != null){
                        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
                    }

                    if (TextUtils.isEmpty(muserid)) {
                        intent = new Intent(TzOnlineInqActivity.this, MGNewLoginActivity.class);
                    } else {
                        if (CaiboApp.getInstance().getCurrentAccount() != null && TextUtils.isEmpty(muserid)) {
                            muserid = CaiboApp.getInstance().getCurrentAccount().userId;
                        }
                        intent = new Intent(TzOnlineInqActivity.this, WebviewCanGoBackActivity.class);
                        // The user id is appended as a query parameter: jump URL "page" with id
                        // "42" gives "page?userId=42". The web screen is also asked to show its
                        // page title.
                        intent.putExtra("h5_url", mOnlineInqList.get(mIndex).getJumpUrl() + "?userId=" + muserid);
                        intent.putExtra("showH5Title", true);
                    }
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Matches the number of entries from the last successful response.
            return mOnlineInqList.size();
        }

        public class OnlineInqViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.onlineinq_img)
            ImageView onlineinqImg;

            public OnlineInqViewHolder(View itemView) {
                super(itemView);
                // Fills onlineinqImg from the inflated row view.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
