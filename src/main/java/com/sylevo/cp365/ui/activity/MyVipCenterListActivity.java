/*
 * Shows the current user's VIP club cards in a list. onCreate sets up the RecyclerView with
 * MyClubCardAdapter, reads the VipCenterListSubmitData passed in the launch intent, and then
 * requests the card list. The response fills mList, which the adapter reads for every row. The
 * same submit data decides whether a row's vipUseFalseIv marker is toggled. It is also handed on
 * to MyVipCardDetailActivity when a card is tapped. A header link opens an explanation page in
 * ServiceProductionActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.VipCardListData;
import com.sylevo.cp365.caibodata.VipCenterListSubmitData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyVipCenterListActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Holds the rows the adapter reads. It is changed in place, so the adapter always reads this
     * same list. It stays empty until a response with code "0000" arrives.
     */
    private List<VipCardListData.CardinfoBean> mList = new ArrayList<>();
    MyClubCardAdapter mAdapter;
    /**
     * Runs on taps of shuoming_ll, wired through the view binder. It passes the fixed jumpUrl to
     * ServiceProductionActivity under the "h5_url" extra.
     */
    @OnClick(R.id.shuoming_ll)
    public void goToShuoming(){
        Intent intent = new Intent(MyVipCenterListActivity.this, ServiceProductionActivity.class);
        intent.putExtra("h5_url", jumpUrl);
        startActivity(intent);
    }
    /**
     * Activity context used by the adapter for Glide loads and for building the detail intent. It
     * is set in onCreate before any row can be bound.
     */
    private Context contex;
    VipCenterListSubmitData vipCenterListSubmitData;
    private String userid = "";
    private String vipCardId = "";
    private String roleType = "";
    private String professionCode = "";
    private String preVipOrderId = "";
    private String vipOrderId = "";
    private String orderId = "";
    private String serviceCode = "";
    private String hospitalId = "";
    private String depentmentId = "";
    private String subDepentmentId = "";
    private static final String jumpUrl = "http://m.vendor.example/message/huiyuan/huiyuanxz.shtml";
    private static final String KEY_ROLETYPE = "roleType";
    private static final String KEY_PROFESSIONCODE = "professionCode";
    private static final String KEY_VIPCARDID = "vipCardId";
    private static final String KEY_VIPCENTERLISTSUBMITDATA="vipCenterListSubmitData";
    private static final String KEY_ORDERID = "orderId";
    private static final String KEY_SERVICECODE = "serviceCode";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip_center_list);
        contex = this;
        // Order matters: initView needs mRecyclerView bound from the layout set just above.
        // initData must also fill userid and vipCenterListSubmitData before getAllVipCardList
        // reads them.
        initView();
        initData();
        getAllVipCardList();
    }


    /**
     * Builds the launch intent. Callers should use it so that initData finds the submit data under
     * KEY_VIPCENTERLISTSUBMITDATA.
     */
    public static Intent getMyVipCenterListActivity(Context context, VipCenterListSubmitData vipCenterListSubmitData) {
        Intent intent = new Intent(context, MyVipCenterListActivity.class);
       intent.putExtra(KEY_VIPCENTERLISTSUBMITDATA, vipCenterListSubmitData);
        return intent;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyClubCardAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }
    private void initData(){
        // Without a logged-in account, userid stays empty and the request is still sent with an
        // empty user id.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userid = "";
        }
        Intent intent = getIntent();
         // A fresh instance is the fallback, so an intent without the extra still yields an empty
         // submit data instead of null.
         vipCenterListSubmitData = new VipCenterListSubmitData();
        if (intent.hasExtra(KEY_VIPCENTERLISTSUBMITDATA)) {
           vipCenterListSubmitData = (VipCenterListSubmitData) intent.getSerializableExtra(KEY_VIPCENTERLISTSUBMITDATA);
        }

    }

    private void getAllVipCardList() {
        // Shows a progress dialog with a loading message. The success callback closes it before it
        // touches the list.
        showDialog("加载中，请稍后...");
        bindObservable(mAppClient.allVipCardList(userid,vipCenterListSubmitData.getVipCardId(), vipCenterListSubmitData.getRoleType(), vipCenterListSubmitData.getProfessionCode(), vipCenterListSubmitData.getHospitalId(), vipCenterListSubmitData.getDepentmentId(), vipCenterListSubmitData.getSubDepentmentId()), new Action1<VipCardListData>() {

            @Override
            public void call(VipCardListData data) {
                closeDialog();
                // The list is cleared on every successful response, and cards are added only when
                // the code equals "0000". Any other code leaves mList empty.
                mList.clear();
                if (TextUtils.equals("0000", data.getCode())) {
                    mList.addAll(data.getCardinfo());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Handling is left entirely to ErrorAction, which was constructed with this
                // activity.
                super.call(throwable);
            }
        });
    }
    class MyClubCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_bg_ll)
        LinearLayout itemBgLl;
        @Bind(R.id.club_card_money_tv)
        TextView clubCardMoneyTv;
        @Bind(R.id.club_card_tip_tv)
        TextView clubCardTipTv;
        @Bind(R.id.club_card_name_tv)
        TextView clubCardNameTv;
        @Bind(R.id.vip_use_false_iv)
        ImageView vipUseFalseIv;
        @Bind(R.id.vip_zuan_iv)
        ImageView vipZuanIv;
        @Bind(R.id.vip_framelayout)
        FrameLayout frameLayout;
        @Bind(R.id.tv_service_times)
        TextView tvServiceTimes;
        @Bind(R.id.tv_nurse_service)
        TextView tvNurseService;
        @Bind(R.id.tv_service_date)
        TextView tvServiceDate;



        public MyClubCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyClubCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_vip_center_list, parent, false);
            return new MyClubCardViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyClubCardViewHolder viewHolder = (MyClubCardViewHolder) holder;
            // The price gets a yuan suffix; for example, a prize of 198 is shown as "198元".
            viewHolder.clubCardMoneyTv.setText(mList.get(position).getVip_card_prize() + "元");
            // The marker is toggled only when a roleType was passed in. A card with can_guahao "1"
            // hides vipUseFalseIv, and any other value, such as "0", shows it. With no roleType,
            // the view keeps whatever visibility it already has.
            if (!TextUtils.isEmpty(vipCenterListSubmitData.getRoleType())) {
                if(mList.get(position).getCan_guahao().equals("1")){
                    viewHolder.vipUseFalseIv.setVisibility(View.GONE);
                }else {
                    viewHolder.vipUseFalseIv.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.tvServiceTimes.setText(mList.get(position).getVip_card_tip1());
            viewHolder.tvNurseService.setText(mList.get(position).getVip_card_tip2());
            viewHolder.tvServiceDate.setText(mList.get(position).getVip_card_tip3());
            viewHolder.clubCardNameTv.setText(mList.get(position).getVip_card_name());
            // Loads the card's getVip_card_image_750 image as the row's LinearLayout background.
            // It passes that layout's width and height as they are at bind time.
            GlideUtil.setLinearLayoutImage(contex,mList.get(position).getVip_card_image_750(),viewHolder.itemBgLl,viewHolder.itemBgLl.getWidth(),viewHolder.itemBgLl.getHeight(),-1,-1, new BitmapTransformation[0]);
            // The listener captures the position at bind time. A tap opens MyVipCardDetailActivity
            // for that card with true and the shared submit data, but only while vipZuanIv is
            // enabled.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      if(viewHolder.vipZuanIv.isEnabled()){
                          Intent intent = MyVipCardDetailActivity.getMyVipCardDetailActivity(contex,mList.get(position),true,vipCenterListSubmitData);
                          startActivity(intent);
                      }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count tracks mList directly, so it is zero until a successful response adds
            // cards.
            return mList.size();
        }
    }

}
