/*
 * Lists the user's membership cards. initData attaches an adapter, shows a loading dialog and
 * requests card info for the current user. The success callback refills mList, which the adapter
 * reads directly, and it reveals an empty-state layout when no cards come back. Each row shows a
 * card's name, expiry, image and, except for type "s", a balance line. Tapping a row opens that
 * card's detail screen, and two header actions open the vip center list or a web page.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.VipCardListData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 我的会员卡
 */
public class MyClubCardActivity extends BaseActivity {
    /**
     * Sent as the "h5_url" extra by goToShuoming.
     */
    private final static String jumpUrl = "http://m.clinic.example/message/huiyuan/huiyuanxz.shtml";
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.no_vip_card_ll)
    LinearLayout noVipCardLl;
    MyClubCardAdapter mAdapter;
    /**
     * The network callback and the adapter share this list, and the adapter keeps no copy of it,
     * so every change must be followed by a notify call.
     */
    private ArrayList<VipCardListData.CardinfoBean> mList = new ArrayList<>();

    @OnClick(R.id.go_to_vip_center_tv)
    public void goToVipCenter() {
        Intent intent = new Intent(this, MyVipCenterListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.shuoming_ll)
    public void goToShuoming(){
        Intent intent = new Intent(this, ServiceProductionActivity.class);
        intent.putExtra("h5_url", jumpUrl);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_club_card);

        // This must run after setContentView, because initData uses the bound list and empty-state
        // views at once.
        initData();
    }

    private void initData() {
        // The adapter is attached before the request, so the list shows zero rows until data
        // arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyClubCardAdapter();
        mRecyclerView.setAdapter(mAdapter);

        showDialog("加载中，请稍后...");
        bindObservable(mAppClient.getUserVipCardInfo(getUserId_2()),
                new Action1<VipCardListData>() {
                    @Override
                    public void call(VipCardListData userVipCardInfo) {
                        closeDialog();
                        // Clearing the list first means each response replaces earlier cards
                        // instead of adding to them, and hiding the empty view resets it for the
                        // new result.
                        mList.clear();
                        noVipCardLl.setVisibility(View.GONE);
                        // Only a code of "0000" fills the list or shows the empty-state layout;
                        // for any other code the empty-state layout stays hidden.
                        if (userVipCardInfo.getCode().equals("0000")) {
                            // For example, 3 returned cards make mList size 3, so getItemCount
                            // reports 3 rows; 0 cards leave mList empty and make the empty-state
                            // layout visible.
                            if (userVipCardInfo.getCardinfo().size() > 0) {
                                mList.addAll(userVipCardInfo.getCardinfo());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                noVipCardLl.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // All error handling, such as user feedback, is left to ErrorAction.
                        super.call(throwable);

                    }
                }
        );
    }
    /**
     * The constructor's ButterKnife.bind call fills the six row fields from itemView, and every
     * holder the adapter creates goes through it.
     */
    class MyClubCardViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.club_card_pic_iv)
        ImageView ivClubCardPic;
        @Bind(R.id.club_card_name_tv)
        TextView tvClubCardName;
        @Bind(R.id.club_card_end_date_tv)
        TextView tvClubCardEndDate;
        @Bind(R.id.balance_tv)
        TextView tvBalance;
        @Bind(R.id.discount_money_tv)
        TextView tvDiscountMoney;
        @Bind(R.id.item_bg_rl)
        RelativeLayout rlItemBg;

        public MyClubCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyClubCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself; the
            // parent is still passed so the row's layout params are kept.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_club_card, parent, false);
            return new MyClubCardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This cast always holds, because onCreateViewHolder only ever creates
            // MyClubCardViewHolder.
            MyClubCardViewHolder viewHolder = (MyClubCardViewHolder)holder;
            // item is final so that the click listener below can capture the card for this
            // position.
            final VipCardListData.CardinfoBean item = mList.get(position);
            viewHolder.tvClubCardName.setText(item.getVip_card_name());
            viewHolder.tvClubCardEndDate.setText("有效期至"+item.getExpire_format());
            GlideUtil.setNormalImage(MyClubCardActivity.this, item.getVip_card_image(), viewHolder.ivClubCardPic, -1, -1);
            // Visibility is set in both branches because holders are reused: a balance line hidden
            // for a type "s" card would otherwise stay hidden for the next card shown in that
            // holder.
            if (mList.get(position).getType().equals("s")){
                viewHolder.tvBalance.setVisibility(View.GONE);
            } else {
                // showDiffSizeString gets the colour "#222222" and size 14, applied to the "未使用"
                // part of the text.
                viewHolder.tvBalance.setText(StringUtil.showDiffSizeString("免费转诊：未使用", "未使用", "#222222", 14));
                viewHolder.tvBalance.setVisibility(View.VISIBLE);
            }
            // Each bind replaces the listener from the holder's previous card, so a tap always
            // opens the card currently shown.
            viewHolder.rlItemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = MyVipCardDetailActivity.getMyVipCardDetailActivity(MyClubCardActivity.this, item, false);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
