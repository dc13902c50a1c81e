/*
 * Shows the user's check records in a RecyclerView. It reloads them from the server on every
 * resume into a list that the inner adapter reads directly. A tap on a row opens that record's
 * detail screen with its recordId. The header buttons go back, open the camera screen, open the
 * mall page, or open a full-screen popup menu with two web pages and an order list. Share data
 * from the launching intent's page item is kept for the first web page.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.network.AppClient;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.NdfCheckRecordData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class TzUrineDfListActivity extends BaseActivity {


    /**
     * The activity and RecordAdapter share this list: initData replaces its contents and the
     * adapter reads row count and rows from it.
     */
    ArrayList<NdfCheckRecordData.DataBean> mListData = new ArrayList<>();
    @Bind(R.id.urinedf_back_img)
    ImageView urinedfBackImg;
    @Bind(R.id.urinedf_servicename_tv)
    TextView urinedfServicenameTv;
    @Bind(R.id.urinedf_choose_img)
    ImageView urinedfChooseImg;
    @Bind(R.id.urinedf_recyclerview)
    RecyclerView urinedfRecyclerview;
    @Bind(R.id.urinedf_takepic_img)
    ImageView urinedfTakepicImg;
    @Bind(R.id.urinedf_no_message_ll)
    LinearLayout noMessageLl;
    @Bind(R.id.top_view)
    View topView;
    RecordAdapter mAdapter;
    HomePageListData.PageItem pageItem;
    private TextView jiaochenTv;
    private TextView bisekaTv;
    private TextView goumaishizhiTv;

    private View mPopupHeadViewy;
    private PopupWindow mHeadPopupclly;

    private RelativeLayout topRl;

    private BannarData.BannarContent bannarContent;
    /**
     * Chosen only by the test-host branch of the buy buttons.
     */
    String h5_urlheadTest=AppClient.endpoint("http://192.168.21.160:8082/page/mall/goodDetails.jsp?id=150");
    /**
     * This URL already holds a query, so callers add further parameters with "&".
     */
    String h5_urlhead="http://h5.health.example/page/mall/goodDetails.jsp?id=150";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound RecyclerView, so it has to run after the content view is set.
        setContentView(R.layout.acitivity_urinedf_list_layout);
        initView();
    }

    private void initView() {
        mAdapter = new RecordAdapter();
        urinedfRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        urinedfRecyclerview.setAdapter(mAdapter);

        // The launching intent must carry a PageItem under "item", because the next lines read its
        // share fields without a null check.
        pageItem = (HomePageListData.PageItem) getIntent().getSerializableExtra("item");

        // Holds the share icon, URL, title and remark, which the first popup entry passes on as
        // "bannerData".
        bannarContent = new BannarData.BannarContent();
        bannarContent.setSHARE_ICON(pageItem.getSharePic());
        bannarContent.setSHARE_URL(pageItem.getShareH5Url());
        bannarContent.setSHARE_TITLE(pageItem.getTitleH5());
        bannarContent.setREMARK(pageItem.getContentH5());

    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the list is refetched when the user comes back from the detail,
        // camera or mall screens.
        initData();
        super.onResume();
    }

    private void initData() {
        // The dialog is closed in both the success and the error callback.
        showDialog("");
        bindObservable(mAppClient.getNdfCheckRecordData(getUserId_2()), new Action1<NdfCheckRecordData>() {
            @Override
            public void call(NdfCheckRecordData ndfCheckRecordData) {
                closeDialog();
                // "0000" marks success. Any other code shows the server's message and leaves the
                // current rows as they are.
                if (ndfCheckRecordData.getCode().equals("0000")) {
                    // Clearing first stops repeated resumes from stacking duplicate rows.
                    mListData.clear();
                    // A null or empty data list shows the empty-state layout and hides the list.
                    if (ndfCheckRecordData.getData() != null && ndfCheckRecordData.getData().size() > 0) {
                        mListData.addAll(ndfCheckRecordData.getData());
                        noMessageLl.setVisibility(View.GONE);
                        urinedfRecyclerview.setVisibility(View.VISIBLE);
                    } else {
                        noMessageLl.setVisibility(View.VISIBLE);
                        urinedfRecyclerview.setVisibility(View.GONE);
                    }

                    // Notifies in both branches, so an empty result also removes rows shown
                    // earlier.
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(ndfCheckRecordData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Closes the dialog before the shared ErrorAction handling runs.
                closeDialog();
                super.call(throwable);
            }
        });

    }


    /**
     * One handler for the four header views; the binder attaches it to each, and it branches on
     * the view id.
     */
    @OnClick({R.id.urinedf_back_img, R.id.urinedf_choose_img, R.id.urinedf_takepic_img,R.id.urinedf_togo_buypaper})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.urinedf_back_img:
                finish();
                break;
            case R.id.urinedf_choose_img:
                popupHeadWindowcll();
                break;
            case R.id.urinedf_togo_buypaper:
                Intent intent = new Intent(TzUrineDfListActivity.this, MallWebActivity.class);
                // uses the test mall page when the request host is the test host
                if ("http://app.health.example".contains("http://tapp.health.example")) {
                    intent.putExtra("h5_url",h5_urlheadTest+"&source="+CaiboApp.getInstance().getSid());
                } else {
                    // Example: with sid S the extra is h5_urlhead followed by "&source=S", giving
                    // the id=150 goods page with source=S.
                    intent.putExtra("h5_url",h5_urlhead+"&source="+ CaiboApp.getInstance().getSid());
                }
                intent.putExtra("closeSelf", false);
                startActivity(intent);
                break;
            case R.id.urinedf_takepic_img:
                // Opens the camera screen; the list refreshes through onResume when the user
                // returns.
                readyGo(NdfCameraActivity.class);
                break;
        }
    }



    /**
     * Declared as an inner (non-static) class so it can read the activity's mListData directly.
     * getItemCount is always the list's current size.
     */
    public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ndflist_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            // Position indexes straight into mListData, so the list must not change without a
            // notify.
            final NdfCheckRecordData.DataBean mData = mListData.get(position);
            holder.ndflistNameTv.setText(mData.getTitle());
            // A null, empty or "0" status gets the ndf_icon_zhengchang drawable. Any other value,
            // for example "1", gets ndf_icon_yichang.
            if (TextUtils.isEmpty(mData.getStatus()) || mData.getStatus().equals("0")) {
                holder.ndflistStatusImg.setImageResource(R.drawable.ndf_icon_zhengchang);
            } else {
                holder.ndflistStatusImg.setImageResource(R.drawable.ndf_icon_yichang);
            }

            holder.ndflistTimeTv.setText(mData.getCreateDate());

            // The listener is replaced on every bind, so a recycled holder opens the record of the
            // row it now shows, through the captured mData.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("recordId", mData.getRecordId());
                    readyGo(NdfRecordDetailsActivity.class, bundle);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mListData.size();
        }

        public class RecordViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.ndflist_status_img)
            ImageView ndflistStatusImg;
            @Bind(R.id.ndflist_name_tv)
            TextView ndflistNameTv;
            @Bind(R.id.ndflist_time_tv)
            TextView ndflistTimeTv;

            /**
             * Binding here fills the three row fields through the holder's binder before
             * onBindViewHolder uses them.
             */
            public RecordViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }

    /**
     * A new view and a new PopupWindow are built on every tap. The fields keep only the latest
     * ones, which the item listeners dismiss.
     */
    private void popupHeadWindowcll() {
        mPopupHeadViewy = View.inflate(this, R.layout.ndf_record_more_title, null);
        jiaochenTv = (TextView) mPopupHeadViewy.findViewById(R.id.jiaocheng_tv);
        bisekaTv = (TextView) mPopupHeadViewy.findViewById(R.id.biseka_tv);
        goumaishizhiTv = (TextView) mPopupHeadViewy.findViewById(R.id.goumaishizhi_tv);

        // Fills the parent and is focusable (the last argument), so it covers the screen below
        // topView and receives back presses.
        mHeadPopupclly = new PopupWindow(mPopupHeadViewy, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mHeadPopupclly.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mHeadPopupclly.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background lets outside touches and back presses dismiss the window.
        mHeadPopupclly.setBackgroundDrawable(new BitmapDrawable());
        mHeadPopupclly.setOutsideTouchable(true);
        // Anchored under topView with no offset, so the menu opens right under the header.
        mHeadPopupclly.showAsDropDown(topView, 0, 0);

        // The top_rl area acts as a backdrop, and tapping it closes the menu.
        mPopupHeadViewy.findViewById(R.id.top_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHeadPopupclly.dismiss();
            }
        });


        // Each menu entry dismisses the popup first and then opens its target.
        jiaochenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHeadPopupclly.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("h5_url", "http://m.health.example/hzb/message/ndf.shtml");
                bundle.putBoolean("isnnedShowTitle", true);
                // Only this entry sends the share data built in initView.
                bundle.putSerializable("bannerData",bannarContent);
                readyGo(ServiceProductionActivity.class, bundle);
            }
        });

        // Same page screen and title flag as the first entry, but no share data.
        bisekaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHeadPopupclly.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("h5_url", "http://m.health.example/hzb/message/ndfseka.shtml");
                bundle.putBoolean("isnnedShowTitle", true);
                readyGo(ServiceProductionActivity.class, bundle);
            }
        });


        goumaishizhiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHeadPopupclly.dismiss();
                Intent intent = new Intent(TzUrineDfListActivity.this, MallWebActivity.class);
                if ("http://app.health.example".contains("http://tapp.health.example")) {
                    intent.putExtra("h5_url",h5_urlheadTest+"&source="+ CaiboApp.getInstance().getSid());
                } else {
                    // Keeps the scheme and host before "/page/" in h5_urlhead, then adds the
                    // order-list path with source as its first query parameter.
                    intent.putExtra("h5_url",h5_urlhead.substring(0, h5_urlhead.indexOf("/page/"))+"/page/mall/orderList.jsp?source="+ CaiboApp.getInstance().getSid());
                }
                intent.putExtra("closeSelf", false);
                startActivity(intent);
            }
        });
    }


}
