/*
 * Runs a disease search that guides the user toward hospitals and doctors. Each text change in the
 * search field requests keyword suggestions into sugList, which SugAdapter shows. Tapping a
 * suggestion writes its name into the field, skips the suggestion fetch that this write would
 * trigger through isNeedGetHotData, and calls getSearchData with the disease name and id. A
 * response with code "0000" replaces the start panel with either a two-tab pager of hospital and
 * doctor fragments or a no-data panel. A separate click opens an online-inquiry web page for a
 * logged-in user, or the login screen otherwise.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DisseaseData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.IntelligentGuideHospitalData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.IntelligentGuideDoctorFragment;
import com.sylevo.cp365.ui.fragment.IntelligentGuideHospitalFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IntelligentGuideSearchActivity extends BaseActivity {
    @Bind(R.id.intelligentguide_search_et)
    AutoCompleteTextView intelligentguideSearchEt;
    @Bind(R.id.intelligentguide_delete_img)
    ImageView intelligentguideDeleteImg;
    @Bind(R.id.intelligentguide_cancle_tv)
    TextView intelligentguideCancleTv;
    @Bind(R.id.intelligentguide_search_line)
    View intelligentguideSearchLine;
    /**
     * Start panel: the only panel visible until a search response with code "0000" arrives.
     */
    @Bind(R.id.intelligentguide_start_ll)
    LinearLayout intelligentguideStartLl;
    @Bind(R.id.intelligentguide_data_tuijian_tv)
    TextView intelligentguideDataTv;
    @Bind(R.id.intelligentguide_data_ll)
    LinearLayout intelligentguideDataLl;
    @Bind(R.id.intelligentguide_nodata_ll)
    LinearLayout intelligentguideNodataLl;
    @Bind(R.id.intelligentguide_tabs)
    TabLayout intelligentguideTabs;
    @Bind(R.id.intelligentguide_viewpager)
    ViewPager intelligentguideViewpager;
    @Bind(R.id.sugrecyclerview)
    RecyclerView mSugRecyclerView;

    /**
     * Replaced by a new adapter on every search that returns hospitals.
     */
    MyPagerAdapter mAdapter;

    /**
     * Read once in initDatas and passed unchanged to both result fragments.
     */
    HomePageListData.PageItem item;//上一页传过来的数据
    /**
     * Sent as one of the query parameters in getSearchData.
     */
    String roleType;//身份数值
    String serviceCode;//服务编码

    /**
     * Both are rebuilt on each inquiry click, so they hold the values of the last click.
     */
    private String h5_url = "";
    private String userid = "";

    private static final String H5_URL = "http://open.healthapp.example/chunyuDiagnose.action";
    private static final String CESHI_H5_URL = "http://topen.healthapp.example/chunyuDiagnose.action";

    @OnClick({R.id.intelligentguide_cancle_tv})
    void cancleSearch() {
        finish();
    }

    @OnClick({R.id.intelligentguide_delete_img})
    void clearEditStr() {
        intelligentguideSearchEt.setText("");
    }

    @OnClick({R.id.intelligent_online_inquiries_rl})
    void jumpToInquiry() {
        if (isLogin()) {
            //当前服务器地址与正式服务器地址比较
            if ("http://app.healthapp.example".equals("http://app.healthapp.example")) {
                h5_url = H5_URL;
            } else {
                h5_url = CESHI_H5_URL;
            }
            // A true isLogin is not enough on its own. A null current account also sends the user
            // to login.
            if (CaiboApp.getInstance().getCurrentAccount() != null) {
                // The user id is read from the current account on each click.
                userid = CaiboApp.getInstance().getCurrentAccount().userId;
                Intent intent = new Intent(this, WebviewCanGoBackActivity.class);
                // The user id is appended as one query parameter. A user id of "42" gives h5_url
                // followed by "?userId=42".
                intent.putExtra("h5_url", h5_url + "?userId=" + userid);
                intent.putExtra("title", "在线问诊");
                startActivity(intent);
            } else {
                Intent intent2 = new Intent(this, MGNewLoginActivity.class);
                startActivity(intent2);
            }
        } else {
            Intent intent1 = new Intent(this, MGNewLoginActivity.class);
            startActivity(intent1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligentguidesearch);
        initDatas();
        // initView creates sugAdapter, which the suggestion callback in getHotListData calls. It
        // therefore has to run before the user can type.
        initView();
    }

    private void initDatas() {
        //获取上页的item数据
        item = (HomePageListData.PageItem) getIntent().getSerializableExtra("item");
        // The launching intent must carry a serializable "item" extra. Otherwise item is null and
        // this call throws.
        roleType = item.getRole_code();
        serviceCode = item.getService_code();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSugRecyclerView.setLayoutManager(linearLayoutManager);
        // Created once and shared with getHotListData, which refills sugList and then notifies
        // this adapter.
        sugAdapter = new SugAdapter();
        mSugRecyclerView.setAdapter(sugAdapter);

        // Initial state: the start panel is shown and the result and no-data panels are hidden.
        // getSearchData switches between them later.
        intelligentguideStartLl.setVisibility(View.VISIBLE);
        intelligentguideDataLl.setVisibility(View.GONE);
        intelligentguideNodataLl.setVisibility(View.GONE);

        intelligentguideSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The delete icon shows only while the field holds text, so clearing the field
                // also hides it.
                if (!TextUtils.isEmpty(charSequence)) {
                    intelligentguideDeleteImg.setVisibility(View.VISIBLE);
                } else {
                    intelligentguideDeleteImg.setVisibility(View.GONE);
                }
                // The flag skips one fetch. After a suggestion tap it is false, the programmatic
                // setText lands here, no request is made and the flag returns to true, so the next
                // keystroke fetches again.
                if (isNeedGetHotData) {
                    // Runs on every change, including a field emptied by the delete icon, which
                    // sends an empty keyword.
                    getHotListData(charSequence.toString());//根据关键字获取智能搜索结果
                } else {
                    isNeedGetHotData = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // This Handler is created on the main thread in onCreate, so its message runs there once,
        // about 300 ms later.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                showOrhideKeyBoard();//显示软键盘
            }
        }.sendEmptyMessageDelayed(0, 300);

    }

    private IntelligentGuideSearchActivity.SugAdapter sugAdapter = null;
    ArrayList<DisseaseData.RetListBean> sugList = new ArrayList<>();

    String h5_introduction = "";
    String serviceTitle = "";

    /**
     * True by default so typed text fetches suggestions. Only a suggestion tap sets it false, for
     * exactly one text change.
     */
    boolean isNeedGetHotData = true;

    public void getHotListData(String hotStr) {
        // A separate request is sent for each text change. Each response with code "0000" replaces
        // the whole suggestion list.
        bindObservable(mAppClient.searchDiseaseByKeyWord
                        (hotStr)
                ,
                new Action1<DisseaseData>() {
                    @Override
                    public void call(DisseaseData disseaseData) {
                        if (disseaseData.getCode().equals("0000")) {
                            // The list is cleared before the new results are added, so an empty
                            // result list leaves no stale suggestions. The suggestion view is
                            // still made visible.
                            sugList.clear();
                            if (disseaseData.getRetList().size() > 0) {
                                sugList.addAll(disseaseData.getRetList());
                            }
                            sugAdapter.notifyDataSetChanged();
                            mSugRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ErrorAction(this));

    }

    public void getSearchData(String searchStr, String dissId) {
        // Queries with the disease name and id plus the stored roleType. The remaining arguments
        // are fixed values.
        bindObservable(mAppClient.getGhGuideHospitals
                        (searchStr, dissId, "1", roleType, "", "0")
                ,
                new Action1<IntelligentGuideHospitalData>() {
                    @Override
                    public void call(IntelligentGuideHospitalData intelligentGuideHospitalData) {
                        if (intelligentGuideHospitalData.getCode().equals("0000")) {
                            // The start panel is hidden on any response with code "0000", even one
                            // that then shows the no-data panel.
                            intelligentguideStartLl.setVisibility(View.GONE);
                            // The recommended department text changes only when the response has
                            // one. Otherwise the text from an earlier search stays.
                            if (intelligentGuideHospitalData.getData().getRecommendDepart() != null) {
                                intelligentguideDataTv.setText(intelligentGuideHospitalData.getData().getRecommendDepart().getDepart().getDepartName());
                            }
                            if (intelligentGuideHospitalData.getData().getHospitalDepart().size() > 0) {
                                intelligentguideDataLl.setVisibility(View.VISIBLE);
                                intelligentguideNodataLl.setVisibility(View.GONE);

                                //获取h5_introduction
                                h5_introduction = "";
                                // Both values are reset per search, and the loop keeps the last
                                // item whose code is "001". With item codes "001", "002", "001",
                                // the third item's introduction and name are used.
                                serviceTitle = "";
                                if (intelligentGuideHospitalData.getData().getItemList().size() > 0) {
                                    for (IntelligentGuideHospitalData.DataBean.ItemListBean itemListBean : intelligentGuideHospitalData.getData().getItemList()) {
                                        if (itemListBean.getCode().equals("001")) {
                                            h5_introduction = itemListBean.getH5_introduction();
                                            serviceTitle = itemListBean.getName();
                                        }
                                    }
                                }

                                // Both tabs get the same hospital list, query and service values;
                                // they differ only in fragment type.
                                IntelligentGuideHospitalFragment fragment1 = IntelligentGuideHospitalFragment.newInstance(intelligentGuideHospitalData.getData().getHospitalDepart(), searchStr, dissId, item, h5_introduction, serviceTitle);
                                IntelligentGuideDoctorFragment fragment2 = IntelligentGuideDoctorFragment.newInstance(intelligentGuideHospitalData.getData().getHospitalDepart(), searchStr, dissId, item, h5_introduction, serviceTitle);
                                // A fresh adapter and fragment pair replaces the previous search's
                                // pager content.
                                mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                                mAdapter.addFragment(fragment1, "权威医院");
                                mAdapter.addFragment(fragment2, "权威医生");
                                intelligentguideViewpager.setAdapter(mAdapter);
                                // setupWithViewPager builds one tab per page, using the titles
                                // from getPageTitle.
                                intelligentguideTabs.setupWithViewPager(intelligentguideViewpager);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty hospital list shows the no-data panel in place of the
                                // tabs.
                                intelligentguideDataLl.setVisibility(View.GONE);
                                intelligentguideNodataLl.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, new ErrorAction(this));

    }

    //搜索联想词RecyclerView Adapter
    public class SugAdapter extends RecyclerView.Adapter<SugAdapter.SugViewHolder> {
        @Override
        public SugViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //动态创建视图
            // 创建条目
            View view = LayoutInflater.from(IntelligentGuideSearchActivity.this).inflate(R.layout.intelligentguide_search_dropdown_item, parent, false);

            SugViewHolder viewHolder = new SugViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SugViewHolder holder, final int position) {
            holder.sugTv.setText(sugList.get(position).getName());
            // The listener is replaced on every bind and reads sugList at the bound position when
            // tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isNeedGetHotData = false;//点击item时不再获取搜索热词
                    // setText calls onTextChanged immediately, so the flag must already be false
                    // here or this write would fetch suggestions again.
                    intelligentguideSearchEt.setText(sugList.get(position).getName());
                    getSearchData(sugList.get(position).getName(), sugList.get(position).getOid());
                    hideKeyboard();//隐藏软键盘
                    // The list stays hidden until the next typed keystroke makes a suggestion
                    // response show it again.
                    mSugRecyclerView.setVisibility(View.GONE);
                }
            });
        }



        @Override
        public int getItemCount() {
            // The row count follows sugList, so the list must be changed before
            // notifyDataSetChanged is called.
            return sugList.size();
        }


        /**
         * ButterKnife fills sugTv from the inflated row when the holder is created.
         */
        public class SugViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.intelligentguide_item_sugtv)
            TextView sugTv;

            public SugViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Keeps fragments and tab titles in two parallel lists, where index i of each describes page
     * i.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Adding to both lists together keeps the titles aligned with their pages.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from mFragments alone, which matches the title count only
            // because addFragment fills both lists.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }
}
