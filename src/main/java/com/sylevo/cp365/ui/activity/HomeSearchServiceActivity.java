/*
 * Lets a user type a keyword, searches several backends for it, and shows the matches in one
 * RecyclerView split into seven titled sections: hospitals, doctors, nurses and four service
 * lists. A search starts from the keyboard's search action or from a tap on a saved keyword.
 * mMergeThread merges four requests, fills the shared result lists as each response arrives, and
 * refreshes the adapter once four recognised responses have been counted. PzSearchAdapter derives
 * every position, view type and list index from the sizes of those same lists, so they change only
 * on the main thread, followed by notifyDataSetChanged. Past keywords are persisted per userId
 * through CaiboSetting and redrawn as tappable rows by updateHistoryData and by the text watcher.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.SearchData;
import com.sylevo.cp365.caibodata.SearchGhHospitaData;
import com.sylevo.cp365.caibodata.SearchGhdoctorData;
import com.sylevo.cp365.caibodata.SearchServiceData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds the state shared between requests and the adapter: keyWord is the current query, the seven
 * result lists back the rows, and historyList mirrors the stored history. mAppClient, showDialog,
 * closeDialog, bindObservable, isKeyBoradOpen and hideKeyboard are inherited from BaseActivity or
 * its ancestors.
 */
public class HomeSearchServiceActivity extends BaseActivity {
    @Bind(R.id.search_order_rcyclerview)
    RecyclerView RvSearchOrder;
    @Bind(R.id.search_order_et)
    AppCompatEditText EtSearchOrder;
    @Bind(R.id.search_order_etdelete_img)
    ImageView IvSearchOrderDelete;
    /**
     * History block, shown when saved keywords exist and no results are displayed, and hidden once
     * a search completes.
     */
    @Bind(R.id.ll_history)
    public LinearLayout ll_history;
    @Bind(R.id.tv_delete_all_his)
    TextView tv_delete_all_his;
    /**
     * Holds one inflated row per history keyword; it is cleared with removeAllViews before each
     * rebuild so rows are never duplicated.
     */
    @Bind(R.id.ll_history_content)
    LinearLayout ll_history_content;
    /**
     * Empty when no account is signed in. It is appended to the history storage key, so each
     * account gets its own history, and it is sent with every search request.
     */
    String userId = "";
    public PzSearchAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    @Bind(R.id.search_result_iv)
    ImageView search_result_iv;
    /**
     * Prompt area made of search_result_iv and searchResultTips, reused for both the initial
     * prompt (icon_pz_doctor) and the empty-result message (icon_pz_empty).
     */
    @Bind(R.id.search_result_rl)
    LinearLayout search_result_rl;
    @Bind(R.id.search_result_tips)
    TextView searchResultTips;
    @Bind(R.id.fl_support)
    FrameLayout fl_support;
    /**
     * Fixed page item built in onCreate and passed as the "item" extra to the screens opened from
     * the hospital title, the doctor title, hospital rows and doctor rows.
     */
    HomePageListData.PageItem item;
    /**
     * The query the next search sends. It is set by the text watcher, the editor action and
     * history taps, and it is reset to empty when the field is emptied.
     */
    private String keyWord = "";
    /**
     * In-memory copy of the saved keywords, oldest first; every change made in this class is
     * written back through CaiboSetting.setObject under the per-account key.
     */
    public ArrayList<String> historyList = new ArrayList<>();
    /**
     * typeCode_* and typeRoleCode_* are copied from the first entry of each service sub-list in
     * the latest SearchServiceData response; the section titles pass the role codes on to the
     * full-list screens.
     */
    private String typeCode_NurseService = "";
    private String typeCode_MuyinService = "";
    private String typeCode_TijianService = "";
    private String typeCode_DoctorService = "";
    private String typeRoleCode_NurseService = "";
    private String typeRoleCode_MuyinService = "";
    private String typeRoleCode_TijianService = "";
    private String typeRoleCode_DoctorService = "";
    /**
     * typeServiceCode_* take the first entry's FirSvCode only when both its FirSvCode and its
     * ScdSvCode are non-empty; otherwise they are set to an empty string.
     */
    private String typeServiceCode_NurseService = "";
    private String typeServiceCode_MuyinService = "";
    private String typeServiceCode_TijianService = "";
    private String typeServiceCode_DoctorService = "";

    /**
     * One handler serves three views, chosen by id: the cancel text closes the screen, the delete
     * icon resets the query and the results, and the delete-all text wipes the saved history.
     */
    @OnClick({R.id.search_order_top_title_cancletv, R.id.search_order_etdelete_img, R.id.tv_delete_all_his})
    void removeKeyword(View v) {
        switch (v.getId()) {
            case R.id.search_order_top_title_cancletv:
                finish();
                break;
            case R.id.search_order_etdelete_img:
                // setText("") fires the text watcher with empty text, which already rebuilds the
                // history rows or the prompt and hides the delete icon; the steps that follow
                // clear the hospital and doctor lists and then reload the history from storage.
                EtSearchOrder.setText("");
                keyWord = "";
                hospitalList.clear();
                doctorList.clear();
                mAdapter.notifyDataSetChanged();
                updateHistoryData();
                break;
            case R.id.tv_delete_all_his:
                // Skipped when the history is already empty, so no write happens. Otherwise the
                // emptied list is persisted under the per-account key, and updateHistoryData then
                // reads back an empty collection and shows the initial prompt.
                if (historyList.size() > 0) {
                    historyList.clear();
                    CaiboSetting.setObject(HomeSearchServiceActivity.this, historyList, "homesearchservice" + userId);
                    updateHistoryData();
                }
                break;
        }
    }

    /**
     * The text watcher is attached before initRecyclerview creates mAdapter. This works because
     * the watcher runs only on a text change, and nothing changes the field's text before the
     * adapter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_home_service);
        // Falls back to an empty id when no account is current, so the history is then stored
        // under the bare key prefix.
        userId = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId;
        // This page item is not filled from any response. Its fixed role code, service code, texts
        // and images travel unchanged to the registration and listing screens opened from the
        // results.
        item = new HomePageListData.PageItem();
        item.setRole_code("003");
        item.setService_code("005");
        item.setCode("code");
        item.setDescrip("提供专家号、特需号挂号和陪诊服务");
        item.setPic("http://m.healthsite.example/images/tijianN.png");
        item.setImage("http://m.healthsite.example/images/mianfeiw1.jpg");
        item.setName("转诊陪诊");
        item.setRole_name("就医助理");
        // Only onTextChanged does any work; it keeps keyWord, the delete icon and the history
        // panel in step with the field's text.
        EtSearchOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field shows either the initial prompt (when there is no history) or
                // the history rows. The history branch also clears only the hospital and doctor
                // lists and notifies the adapter. No search runs on this path.
                if (TextUtils.isEmpty(s)) {
                    keyWord = "";
                    if (historyList == null || historyList.size() == 0) {
                        ll_history.setVisibility(View.GONE);
                        search_result_rl.setVisibility(View.VISIBLE);
                        search_result_iv.setBackgroundResource(R.drawable.icon_pz_doctor);
                        searchResultTips.setText("您可以搜索护士、服务等\n任何您想了解的内容");
                    } else {
                        ll_history.setVisibility(View.VISIBLE);
                        search_result_rl.setVisibility(View.GONE);
                        // The rows are rebuilt from the in-memory historyList, not from storage.
                        // Tapping a row copies its keyword into the field, which re-enters this
                        // watcher with non-empty text, and then starts mMergeThread.
                        ll_history_content.removeAllViews();
                        doctorList.clear();
                        hospitalList.clear();
                        mAdapter.notifyDataSetChanged();
                        for (final String historyItem : historyList) {
                            View view = View.inflate(HomeSearchServiceActivity.this, R.layout.item_search_history_tv, null);
                            TextView textView = (TextView) view.findViewById(R.id.search_his_tv);
                            textView.setText(historyItem);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EtSearchOrder.setText(historyItem);
                                    keyWord = historyItem;
                                    mMergeThread();
                                }
                            });
                            ll_history_content.addView(view);
                        }
                    }
                    IvSearchOrderDelete.setVisibility(View.INVISIBLE);
                } else {
                    // A single leading space is dropped from the query: " tea" becomes "tea", but
                    // "  tea" keeps one space and becomes " tea". Typing alone never searches; it
                    // only updates keyWord and shows the delete icon.
                    if (s.toString().startsWith(" ")) {
                        keyWord = s.toString().substring(1, s.toString().length());
                    } else {
                        keyWord = s.toString();
                    }
                    IvSearchOrderDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        EtSearchOrder.setHint("搜索护士、服务等");
        initRecyclerview();
        EtSearchOrder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // The search runs on the keyboard's search action, or when an Enter key is
                // pressed down. Any other action returns false and no search runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    // keyWord is re-read from the whole field here, so the watcher's leading-space
                    // trim does not apply on this path. An empty field still returns true without
                    // searching, which consumes the action.
                    keyWord = EtSearchOrder.getText() == null ? "" : EtSearchOrder.getText().toString();
                    if (!(TextUtils.isEmpty(keyWord))) {
                        mMergeThread();
                        // The keyboard is hidden only when a search actually starts.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.hideSoftInputFromWindow(EtSearchOrder.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        // Shows the saved history, or the initial prompt, as soon as the screen opens.
        updateHistoryData();
        // Runs once, 500 ms after onCreate, on the Timer's own thread rather than the main thread.
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);


    }

    /**
     * Unsubscribing the merged search stops its onNext and onError from touching the lists and
     * views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (mMergeSubscription != null) {
            mMergeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Page size sent as a string to the hospital and doctor searches; the merged service and
     * medical searches pass their own size of 3 literally.
     */
    private static final int PAGECOUNT = 3;
    /**
     * Assigned only the value 0 anywhere in this class, so the mPageNum == 0 checks in
     * initSupportData always hold.
     */
    private int mPageNum = 0;
    /**
     * Result lists shared with PzSearchAdapter; their sizes, in this declaration order, set the
     * sections and offsets the adapter computes. Each response replaces its list rather than
     * appending to it.
     */
    private List<SearchGhdoctorData.DataBean> doctorList = new ArrayList<>();
    private List<SearchGhHospitaData.DataBean> hospitalList = new ArrayList<>();
    private List<SearchData.RetListEntity> nurseList = new ArrayList<>();
    private List<SearchServiceData.DataBean.NurseListBean> serviceList = new ArrayList<>();
    private List<SearchServiceData.DataBean.DoctorListBean> serviceList_doctor = new ArrayList<>();
    private List<SearchServiceData.DataBean.ExaminationListBean> serviceList_tijian = new ArrayList<>();
    private List<SearchServiceData.DataBean.ProlactinListBean> serviceList_muyin = new ArrayList<>();

    /**
     * Runs only the hospital and doctor searches, as two separate subscriptions through
     * bindObservable. Does nothing when keyWord is empty.
     */
    private void initSupportData() {
        if (!(TextUtils.isEmpty(keyWord))) {
            showDialog("加载中...");
            mPageNum = 0;
            bindObservable(mAppClient.searchGhHospitaByKeyWord(userId, keyWord, mPageNum + "", PAGECOUNT + ""), new Action1<SearchGhHospitaData>() {
                @Override
                public void call(SearchGhHospitaData searchGhHospitaData) {
                    // Only a "0000" code counts as success. On success the history panel is
                    // hidden, the keyword is recorded under the same five-entry rule as in
                    // mMergeThread, and the hospital list is replaced. The adapter is not notified
                    // here; the doctor callback does that.
                    if (searchGhHospitaData.getCode().equals("0000")) {
                        ll_history.setVisibility(View.GONE);
                        hospitalList.clear();
                        // With history [a,b,c,d,e] and keyword f, a is dropped and f appended,
                        // giving [b,c,d,e,f]. A keyword already present leaves the list unchanged
                        // and causes no write.
                        boolean isAdded = false;
                        for (String myData : historyList) {
                            if (keyWord.equals(myData)) {
                                isAdded = true;
                                break;
                            }
                        }
                        if (!isAdded) {
                            if (historyList.size() == 5) {
                                historyList.remove(0);
                            }
                            historyList.add(keyWord);
                            CaiboSetting.setObject(HomeSearchServiceActivity.this, historyList, "homesearchservice" + userId);
                        }
                        hospitalList.addAll(searchGhHospitaData.getData());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
            // The doctor callback ends the loading dialog and decides whether the empty message
            // shows. Its empty test reads hospitalList as it stands when this response is handled,
            // so the message appears only when neither list has entries at that moment.
            bindObservable(mAppClient.searchGhdoctorByKeyWord(userId, keyWord, mPageNum + "", PAGECOUNT + ""), new Action1<SearchGhdoctorData>() {
                @Override
                public void call(SearchGhdoctorData baseData) {
                    closeDialog();
                    search_result_rl.setVisibility(View.GONE);
                    doctorList.clear();
                    if (isKeyBoradOpen())
                        hideKeyboard();
                    if (baseData.getCode().equals("0000")) {
                        if (baseData.getData() != null && baseData.getData().size() > 0) {
                            search_result_rl.setVisibility(View.GONE);
                            final List<SearchGhdoctorData.DataBean> data = baseData.getData();
                            doctorList.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Because mPageNum is 0 here, the message appears exactly when
                            // hospitalList is also empty; otherwise the prompt area is hidden so
                            // the hospital rows show.
                            if (hospitalList.size() == 0 && mPageNum == 0) {
                                search_result_rl.setVisibility(View.VISIBLE);
                                search_result_iv.setBackgroundResource(R.drawable.icon_pz_empty);
                                searchResultTips.setText("非常抱歉，没有搜到相关内容\n替换个关键词试试");
                            } else {
                                search_result_rl.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A doctor response whose code is not "0000" is treated like an empty one:
                        // doctorList stays cleared and the same empty-message rule applies.
                        if (hospitalList.size() == 0 && mPageNum == 0) {
                            search_result_rl.setVisibility(View.VISIBLE);
                            search_result_iv.setBackgroundResource(R.drawable.icon_pz_empty);
                            searchResultTips.setText("非常抱歉，没有搜到相关内容\n替换个关键词试试");
                        } else {
                            search_result_rl.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }, new ErrorAction(this) {
                // On a doctor request error, the base ErrorAction handles the throwable first. The
                // keyboard and dialog are then dismissed and the same empty-message rule is
                // applied.
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    if (isKeyBoradOpen())
                        hideKeyboard();
                    closeDialog();
                    if (hospitalList.size() == 0 && mPageNum == 0) {
                        search_result_rl.setVisibility(View.VISIBLE);
                        search_result_iv.setBackgroundResource(R.drawable.icon_pz_empty);
                        searchResultTips.setText("非常抱歉，没有搜到相关内容\n替换个关键词试试");
                    } else {
                        search_result_rl.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Vertical list driven by a single adapter. setHasFixedSize(true) tells RecyclerView that
     * changes to the adapter's contents do not change the RecyclerView's own size.
     */
    public void initRecyclerview() {
        RvSearchOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RvSearchOrder.setHasFixedSize(true);
        mAdapter = new PzSearchAdapter(this);
        RvSearchOrder.setAdapter(mAdapter);
    }

    //更新历史记录
    private void updateHistoryData() {
        // Storage, not historyList, is the source here. A null or empty stored value empties
        // historyList and shows the initial prompt; otherwise historyList is replaced with the
        // stored entries and one clickable row is inflated per entry. getObject is called again
        // for each check and for the copy.
        if (CaiboSetting.getObject(this, historyList, "homesearchservice" + userId) == null || ((Collection) CaiboSetting.getObject(this, historyList, "homesearchservice" + userId)).size() == 0) {
            historyList.clear();
            ll_history.setVisibility(View.GONE);
            search_result_rl.setVisibility(View.VISIBLE);
            search_result_iv.setBackgroundResource(R.drawable.icon_pz_doctor);
            searchResultTips.setText("您可以搜索护士、服务等\n任何您想了解的内容");
        } else {
            historyList.clear();
            // The stored value must be a collection of strings, the form setObject writes in this
            // class, because each entry is used as a String when its row is built.
            historyList.addAll((Collection<? extends String>) CaiboSetting.getObject(this, historyList, "homesearchservice" + userId));
            ll_history.setVisibility(View.VISIBLE);
            search_result_rl.setVisibility(View.GONE);
            ll_history_content.removeAllViews();
            for (final String historyItem : historyList) {
                View view = View.inflate(HomeSearchServiceActivity.this, R.layout.item_search_history_tv, null);
                TextView textView = (TextView) view.findViewById(R.id.search_his_tv);
                textView.setText(historyItem);
                // Here the click listener sits on the text view inside the row, whereas the
                // watcher's rebuild puts it on the whole row. Either way, a tap sets the field and
                // keyWord, then runs the merged search.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EtSearchOrder.setText(historyItem);
                        keyWord = historyItem;
                        mMergeThread();
                    }
                });
                ll_history_content.addView(view);
            }
        }
    }

    /**
     * Count of recognised responses received for the current merged search. Reaching 4 triggers
     * the final display; onError, a completed display or a new search resets it to 0.
     */
    int threadIndex = 0;
    /**
     * Handle to the running merged search, so that a new search or onDestroy can unsubscribe from
     * it.
     */
    private Subscription mMergeSubscription;

    /**
     * Runs the service, medical, hospital and doctor searches in parallel with the current
     * keyWord. The results are applied once all four responses have arrived. mPageNum is reset to 0, and both
     * requests ask for page mPageNum + 1, so always the first page.
     */
    public void mMergeThread() {
        // Unsubscribing first means that responses from an earlier search can no longer reach
        // onNext and count towards this search's four.
        showDialog("加载中...");
        if (mMergeSubscription != null) {
            mMergeSubscription.unsubscribe();
        }
        threadIndex = 0;
        mPageNum = 0;
        // The service search sends the page as mPageNum + 1 and the size as "3", with the
        // remaining string arguments passed as given. The medical search adds the fixed code "002"
        // and a location string joined as longitude_latitude; for example, longitude 116.4 and
        // latitude 39.9 give "116.4_39.9".
        Observable mServiceThread = mAppClient.searchServiceKeyWord(userId, keyWord, (mPageNum + 1) + "", "3", "0", "", "", "");
        Observable mDoctorThread = mAppClient.getSearchMedicalByKeyWord(userId, keyWord, "002", "",
                CaiboApp.getInstance().longitude + "_" + CaiboApp.getInstance().latitude,
                3, mPageNum + 1);
        // merge subscribes to all four sources at once and emits each response as it arrives, in
        // no fixed order. subscribeOn(io) subscribes off the main thread, and
        // observeOn(mainThread) delivers every callback on the main thread, where the lists and
        // views are touched.
        mMergeSubscription = Observable.merge(mServiceThread, mDoctorThread,
                mAppClient.searchGhHospitaByKeyWord(userId, keyWord, mPageNum + "", PAGECOUNT + ""),
                mAppClient.searchGhdoctorByKeyWord(userId, keyWord, mPageNum + "", PAGECOUNT + "")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<Object>() {
                            // Nothing is done on completion; the final display is driven by the
                            // response count in onNext.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // a failed request must not leave a partial count for the next search
                                threadIndex = 0;
                                // In RxJava an error from any merged source ends the whole merged
                                // stream. The remaining responses are then dropped, and the
                                // adapter is not refreshed for this search.
                                closeDialog();
                                if (isKeyBoradOpen())
                                    hideKeyboard();
                            }

                            @Override
                            public void onNext(Object object) {
                                // Each response is told apart by its runtime type, and each branch
                                // replaces only its own list. An object of any other type changes
                                // nothing and is not counted.
                                if (object instanceof SearchGhHospitaData) {
                                    // threadIndex counts responses across all four recognised
                                    // types. All four must arrive before the result display below.
                                    threadIndex++;
                                    hospitalList.clear();
                                    // Only non-empty data is copied. An empty page leaves the list
                                    // cleared, which later hides this section's title row.
                                    if (((SearchGhHospitaData) object).getData().size() > 0)
                                        hospitalList.addAll(((SearchGhHospitaData) object).getData());
                                } else if (object instanceof SearchGhdoctorData) {
                                    threadIndex++;
                                    doctorList.clear();
                                    if (((SearchGhdoctorData) object).getData().size() > 0)
                                        doctorList.addAll(((SearchGhdoctorData) object).getData());
                                } else if (object instanceof SearchData) {
                                    threadIndex++;
                                    nurseList.clear();
                                    // SearchData carries its entries in getRetList rather than in
                                    // getData.
                                    if (((SearchData) object).getRetList().size() > 0)
                                        nurseList.addAll(((SearchData) object).getRetList());
                                } else if (object instanceof SearchServiceData) {
                                    threadIndex++;
                                    // All four service lists are cleared together because a single
                                    // SearchServiceData response carries every one of their
                                    // sub-lists.
                                    serviceList.clear();
                                    serviceList_muyin.clear();
                                    serviceList_tijian.clear();
                                    serviceList_doctor.clear();
                                    SearchServiceData mData = (SearchServiceData) object;
                                    // For each non-empty sub-list, the first entry supplies the
                                    // codes its section title passes on. Example: a first entry
                                    // with FirSvCode "A" and ScdSvCode "B" sets
                                    // typeServiceCode_NurseService to "A"; if ScdSvCode were
                                    // empty, it would be set to "". For an empty sub-list, the
                                    // earlier codes are left as they were.
                                    if (mData.getData().getNurseList().size() > 0) {
                                        serviceList.addAll(mData.getData().getNurseList());
                                        typeCode_NurseService = serviceList.get(0).getTypeCode();
                                        typeRoleCode_NurseService = serviceList.get(0).getRoleCode();
                                        if (TextUtils.isEmpty(serviceList.get(0).getFirSvCode()) || TextUtils.isEmpty(serviceList.get(0).getScdSvCode())) {
                                            typeServiceCode_NurseService = "";
                                        } else {
                                            typeServiceCode_NurseService = serviceList.get(0).getFirSvCode();
                                        }
                                    }
                                    // Same first-entry rule, applied to the serviceList_muyin
                                    // codes.
                                    if (mData.getData().getProlactinList().size() > 0) {
                                        serviceList_muyin.addAll(mData.getData().getProlactinList());
                                        typeCode_MuyinService = serviceList_muyin.get(0).getTypeCode();
                                        typeRoleCode_MuyinService = serviceList_muyin.get(0).getRoleCode();
                                        if (TextUtils.isEmpty(serviceList_muyin.get(0).getFirSvCode()) || TextUtils.isEmpty(serviceList_muyin.get(0).getScdSvCode())) {
                                            typeServiceCode_MuyinService = "";
                                        } else {
                                            typeServiceCode_MuyinService = serviceList_muyin.get(0).getFirSvCode();
                                        }
                                    }
                                    // Same first-entry rule, applied to the serviceList_tijian
                                    // codes.
                                    if (mData.getData().getExaminationList().size() > 0) {
                                        serviceList_tijian.addAll(mData.getData().getExaminationList());
                                        typeCode_TijianService = serviceList_tijian.get(0).getTypeCode();
                                        typeRoleCode_TijianService = serviceList_tijian.get(0).getRoleCode();
                                        if (TextUtils.isEmpty(serviceList_tijian.get(0).getFirSvCode()) || TextUtils.isEmpty(serviceList_tijian.get(0).getScdSvCode())) {
                                            typeServiceCode_TijianService = "";
                                        } else {
                                            typeServiceCode_TijianService = serviceList_tijian.get(0).getFirSvCode();
                                        }
                                    }
                                    // Same first-entry rule, applied to the serviceList_doctor
                                    // codes.
                                    if (mData.getData().getDoctorList().size() > 0) {
                                        serviceList_doctor.addAll(mData.getData().getDoctorList());
                                        typeCode_DoctorService = serviceList_doctor.get(0).getTypeCode();
                                        typeRoleCode_DoctorService = serviceList_doctor.get(0).getRoleCode();
                                        if (TextUtils.isEmpty(serviceList_doctor.get(0).getFirSvCode()) || TextUtils.isEmpty(serviceList_doctor.get(0).getScdSvCode())) {
                                            typeServiceCode_DoctorService = "";
                                        } else {
                                            typeServiceCode_DoctorService = serviceList_doctor.get(0).getFirSvCode();
                                        }
                                    }
                                }
                                // all four requests have answered
                                if (threadIndex >= 4) {
                                    // Runs on the fourth counted response, whatever order the
                                    // responses came in. Only here is the adapter notified, so all
                                    // sections change on screen together.
                                    closeDialog();
                                    ll_history.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                    if (isKeyBoradOpen())
                                        hideKeyboard();
                                    // A keyword is recorded once, after all four responses, whether or
                                    // not anything was found. A keyword already in the history is
                                    // neither added again nor moved.
                                    boolean isAdded = false;
                                    for (String myData : historyList) {
                                        if (keyWord.equals(myData)) {
                                            isAdded = true;
                                            break;
                                        }
                                    }
                                    if (!isAdded) {
                                        // With four entries the new keyword is simply appended,
                                        // making five. With five, the oldest at index 0 is dropped
                                        // first, so [a,b,c,d,e] plus f becomes [b,c,d,e,f].
                                        if (historyList.size() == 5) {
                                            historyList.remove(0);
                                        }
                                        historyList.add(keyWord);
                                        CaiboSetting.setObject(HomeSearchServiceActivity.this, historyList, "homesearchservice" + userId);
                                    }
                                    // The empty message appears only when all seven lists are
                                    // empty; a single entry in any list hides the prompt area so
                                    // the sections show.
                                    if (hospitalList.size() == 0 && doctorList.size() == 0 && nurseList.size() == 0 && serviceList.size() == 0 && serviceList_muyin.size() == 0 && serviceList_tijian.size() == 0 && serviceList_doctor.size() == 0) {
                                        search_result_rl.setVisibility(View.VISIBLE);
                                        search_result_iv.setBackgroundResource(R.drawable.icon_pz_empty);
                                        searchResultTips.setText("非常抱歉，没有搜到相关内容\n替换个关键词试试");
                                    } else {
                                        search_result_rl.setVisibility(View.GONE);
                                    }
                                    // Resetting here lets the next mMergeThread call count its own
                                    // four responses from zero.
                                    threadIndex = 0;
                                }
                            }
                        }
                );
    }

    /**
     * Flattens the seven lists into one sequence of rows. Each section is a title row followed by
     * its entries, in this order: hospitalList, doctorList, nurseList, serviceList,
     * serviceList_muyin, serviceList_tijian, serviceList_doctor. A title always takes a row, so a
     * section with n entries takes n + 1 positions, and every position maps back to a list index
     * by subtracting the earlier sections' sizes and title rows.
     */
    public class PzSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Distinct view-type ids, one per row kind; RecyclerView relies only on their being
         * distinct.
         */
        public static final int TYPE_TITLE = 0xff01;
        public static final int TYPE_DOCTOR = 0xff02;
        public static final int TYPE_HOSPITAL = 0xff03;
        public static final int TYPE_NURSE = 0xff04;
        public static final int TYPE_SERVICELIST = 0xff05;
        public static final int TYPE_SERVICELISTDOCTOR = 0xff06;
        public static final int TYPE_SERVICELISTTIJIAN = 0xff07;
        public static final int TYPE_SERVICELISTMUYIN = 0xff08;
        /**
         * Context for the Glide image loads in the bind methods; initRecyclerview passes the
         * activity.
         */
        private Context mContext;

        public PzSearchAdapter(Context context) {
            mContext = context;
        }

        /**
         * Inflates the row layout for a view type. TYPE_SERVICELISTDOCTOR reuses the serviceList
         * row layout with its own holder class, serviceList_muyin and serviceList_tijian share the
         * rect service-project layout, and an unknown type falls back to a hospital row.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case TYPE_TITLE:
                    View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeservice_search_title, parent, false);
                    viewHolder = new PzTitleViewHolder(titleView);
                    break;
                case TYPE_DOCTOR:
                    View doctorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pz_search_doctor, parent, false);
                    viewHolder = new PzDoctorViewHolder(doctorView);
                    break;
                case TYPE_HOSPITAL:
                    View hospitalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pz_search_hospital, parent, false);
                    viewHolder = new PzHospitalViewHolder(hospitalView);
                    break;
                case TYPE_NURSE:
                    View nurseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.doctordetails_item, parent, false);
                    viewHolder = new NurseViewHolder(nurseView);
                    break;
                case TYPE_SERVICELIST:
                    View serviceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.homesearch_nurseservice_item, parent, false);
                    viewHolder = new ServiceListViewHolder(serviceView);
                    break;
                case TYPE_SERVICELISTDOCTOR:
                    View serviceViewDoctor = LayoutInflater.from(parent.getContext()).inflate(R.layout.homesearch_nurseservice_item, parent, false);
                    viewHolder = new DoctorViewHolder(serviceViewDoctor);
                    break;
                case TYPE_SERVICELISTTIJIAN:
                    View serviceViewTijian = LayoutInflater.from(parent.getContext()).inflate(R.layout.includ_recycleview_item_rect_serviceproject, parent, false);
                    viewHolder = new ServiceListTijianViewHolder(serviceViewTijian);
                    break;
                case TYPE_SERVICELISTMUYIN:
                    View serviceViewMuyin = LayoutInflater.from(parent.getContext()).inflate(R.layout.includ_recycleview_item_rect_serviceproject, parent, false);
                    viewHolder = new ServiceListMuYinViewHolder(serviceViewMuyin);
                    break;
                default:
                    View defaultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pz_search_hospital, parent, false);
                    viewHolder = new PzHospitalViewHolder(defaultView);
                    break;
            }
            return viewHolder;
        }

        /**
         * Title rows are told apart by position, using the same section boundaries as
         * getItemViewType. Entry rows are dispatched by holder class to the bind method for their
         * list. A title position that matches none of the seven checks keeps whatever its recycled
         * holder last showed.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof PzTitleViewHolder) {
                PzTitleViewHolder mHolder = (PzTitleViewHolder) holder;
                // Title rows are never removed from the adapter. An empty section's title is
                // instead hidden and shrunk to 0 by 0 layout params, and restored to MATCH_PARENT
                // by WRAP_CONTENT when the section has entries, because a recycled title holder
                // may carry either state.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mHolder.itemView.getLayoutParams();
                if (position == 0) {
                    mHolder.titleName.setText("医院");
                    // The hospital title opens the full hospital list for keyWord, with type
                    // "allHospital" and the fixed page item.
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeSearchServiceActivity.this, TzPzAllDoctorActivity.class);
                            intent.putExtra("item", item);
                            intent.putExtra("type", "allHospital");
                            intent.putExtra("title", "全部医院");
                            intent.putExtra("keyWords", keyWord);
                            startActivity(intent);
                        }
                    });
                    if (hospitalList.size() == 0) {
                        mHolder.itemView.setVisibility(View.GONE);
                        params.height = 0;
                        params.width = 0;
                    } else {
                        mHolder.itemView.setVisibility(View.VISIBLE);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    mHolder.itemView.setLayoutParams(params);

                } else if (position == hospitalList.size() + 1) {
                    // The doctor title sits right after the H hospital rows, at position H + 1;
                    // with two hospitals that is position 3. Its click sends type "allDoctor".
                    mHolder.titleName.setText("医生");
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeSearchServiceActivity.this, TzPzAllDoctorActivity.class);
                            intent.putExtra("item", item);
                            intent.putExtra("type", "allDoctor");
                            intent.putExtra("title", "全部医生");
                            intent.putExtra("keyWords", keyWord);
                            startActivity(intent);
                        }
                    });
                    if (doctorList.size() == 0) {
                        mHolder.itemView.setVisibility(View.GONE);
                        params.height = 0;
                        params.width = 0;
                    } else {
                        mHolder.itemView.setVisibility(View.VISIBLE);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    mHolder.itemView.setLayoutParams(params);
                } else if (position == (2 + hospitalList.size() + doctorList.size())) {
                    // The nurse title is at H + D + 2; for example, two hospitals and one doctor
                    // put it at position 5. It opens the full nurse list and sends no page item.
                    mHolder.titleName.setText("护士");
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeSearchServiceActivity.this, HomeSearchAllNurseActivity.class);
                            intent.putExtra("title", "全部护士");
                            intent.putExtra("keyWords", keyWord);
                            startActivity(intent);
                        }
                    });
                    if (nurseList.size() == 0) {
                        mHolder.itemView.setVisibility(View.GONE);
                        params.height = 0;
                        params.width = 0;
                    } else {
                        mHolder.itemView.setVisibility(View.VISIBLE);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    mHolder.itemView.setLayoutParams(params);
                } else if (position == (3 + hospitalList.size() + doctorList.size() + nurseList.size())) {
                    // The serviceList title is at H + D + N + 3. Its click passes the service and
                    // role codes captured from the first serviceList entry, and typeCode is always
                    // sent as an empty string.
                    mHolder.titleName.setText("护士上门");
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeSearchServiceActivity.this, HomeSearchAllServiceNurseActivity.class);
                            intent.putExtra("serviceCode", typeServiceCode_NurseService);
                            intent.putExtra("roleCode", typeRoleCode_NurseService);
                            intent.putExtra("typeCode", "");
                            intent.putExtra("title", "护士上门");
                            intent.putExtra("keyWords", keyWord);
                            startActivity(intent);
                        }
                    });
                    if (serviceList.size() == 0) {
                        mHolder.itemView.setVisibility(View.GONE);
                        params.height = 0;
                        params.width = 0;
                    } else {
                        mHolder.itemView.setVisibility(View.VISIBLE);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    mHolder.itemView.setLayoutParams(params);
                } else if (position == (4 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size())) {
                    // The serviceList_muyin title is at H + D + N + S + 4 and opens
                    // HomeSearchAllServiceMuyinActivity with that sub-list's codes.
                    mHolder.titleName.setText("产后母婴");
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeSearchServiceActivity.this, HomeSearchAllServiceMuyinActivity.class);
                            intent.putExtra("serviceCode", typeServiceCode_MuyinService);
                            intent.putExtra("roleCode", typeRoleCode_MuyinService);
                            intent.putExtra("typeCode", "");
                            intent.putExtra("title", "产后母婴");
                            intent.putExtra("keyWords", keyWord);
                            startActivity(intent);
                        }
                    });
                    if (serviceList_muyin.size() == 0) {
                        mHolder.itemView.setVisibility(View.GONE);
                        params.height = 0;
                        params.width = 0;
                    } else {
                        mHolder.itemView.setVisibility(View.VISIBLE);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    mHolder.itemView.setLayoutParams(params);
                } else if (position == (5 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size() + serviceList_muyin.size())) {
                    // The serviceList_tijian title is at offset 5 past the earlier entries. It
                    // opens the same activity class as the serviceList_muyin title, but with the
                    // tijian codes.
                    mHolder.titleName.setText("上门检验");
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeSearchServiceActivity.this, HomeSearchAllServiceMuyinActivity.class);
                            intent.putExtra("serviceCode", typeServiceCode_TijianService);
                            intent.putExtra("roleCode", typeRoleCode_TijianService);
                            intent.putExtra("typeCode", "");
                            intent.putExtra("title", "上门检验");
                            intent.putExtra("keyWords", keyWord);
                            startActivity(intent);
                        }
                    });
                    if (serviceList_tijian.size() == 0) {
                        mHolder.itemView.setVisibility(View.GONE);
                        params.height = 0;
                        params.width = 0;
                    } else {
                        mHolder.itemView.setVisibility(View.VISIBLE);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    mHolder.itemView.setLayoutParams(params);
                } else if (position == (6 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size() + serviceList_muyin.size() + serviceList_tijian.size())) {
                    // The last title, for serviceList_doctor, is at offset 6. It opens
                    // HomeSearchAllServiceNurseActivity with the codes from the first
                    // serviceList_doctor entry.
                    mHolder.titleName.setText("推拿按摩");
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeSearchServiceActivity.this, HomeSearchAllServiceNurseActivity.class);
                            intent.putExtra("serviceCode", typeServiceCode_DoctorService);
                            intent.putExtra("roleCode", typeRoleCode_DoctorService);
                            intent.putExtra("typeCode", "");
                            intent.putExtra("title", "推拿按摩");
                            intent.putExtra("keyWords", keyWord);
                            startActivity(intent);
                        }
                    });
                    if (serviceList_doctor.size() == 0) {
                        mHolder.itemView.setVisibility(View.GONE);
                        params.height = 0;
                        params.width = 0;
                    } else {
                        mHolder.itemView.setVisibility(View.VISIBLE);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    mHolder.itemView.setLayoutParams(params);
                }
            } else if (holder instanceof PzHospitalViewHolder) {
                bindHospitalItem((PzHospitalViewHolder) holder, position);
            } else if (holder instanceof PzDoctorViewHolder) {
                bindDoctorItem((PzDoctorViewHolder) holder, position);
            } else if (holder instanceof NurseViewHolder) {
                bindNurseItem((NurseViewHolder) holder, position);
            } else if (holder instanceof ServiceListViewHolder) {
                bindServiceListItem((ServiceListViewHolder) holder, position);
            } else if (holder instanceof ServiceListMuYinViewHolder) {
                bindServiceListMuyinItem((ServiceListMuYinViewHolder) holder, position);
            } else if (holder instanceof ServiceListTijianViewHolder) {
                bindServiceListTijianItem((ServiceListTijianViewHolder) holder, position);
            } else if (holder instanceof DoctorViewHolder) {
                // The cast selects the DoctorViewHolder overload of bindDoctorItem, not the
                // PzDoctorViewHolder one.
                bindDoctorItem((DoctorViewHolder) holder, position);
            }
        }

        /**
         * Each section contributes its size plus one title row, and an empty section still
         * contributes its title, so the total is always the sum of the seven sizes plus 7.
         * Example: 2 hospitals, 1 doctor and nothing else give 3 + 7 = 10 rows.
         */
        @Override
        public int getItemCount() {
            int hospitalSize = 0;
            int nurseSize = 0;
            int doctorSize = 0;
            int serviceSize = 0;
            int muyinSize = 0;
            int tijianSize = 0;
            int doctorServiceSize = 0;
            if (hospitalList.size() > 0) {
                hospitalSize = hospitalList.size() + 1;
            } else {
                hospitalSize = 1;
            }
            if (doctorList.size() > 0) {
                doctorSize = doctorList.size() + 1;
            } else {
                doctorSize = 1;
            }
            if (nurseList.size() > 0) {
                nurseSize = nurseList.size() + 1;
            } else {
                nurseSize = 1;
            }
            if (serviceList.size() > 0) {
                serviceSize = serviceList.size() + 1;
            } else {
                serviceSize = 1;
            }
            if (serviceList_muyin.size() > 0) {
                muyinSize = serviceList_muyin.size() + 1;
            } else {
                muyinSize = 1;
            }
            if (serviceList_tijian.size() > 0) {
                tijianSize = serviceList_tijian.size() + 1;
            } else {
                tijianSize = 1;
            }
            if (serviceList_doctor.size() > 0) {
                doctorServiceSize = serviceList_doctor.size() + 1;
            } else {
                doctorServiceSize = 1;
            }
            return hospitalSize + doctorSize + nurseSize + serviceSize + muyinSize + tijianSize + doctorServiceSize;
        }


        /**
         * Walks the sections in adapter order. For a section whose title sits at offset k, the
         * entries fill k + 1 through k + size. Example with 2 hospitals and 1 doctor: 0 is a
         * title, 1 and 2 are TYPE_HOSPITAL, 3 is a title, 4 is TYPE_DOCTOR, and 5 through 9 are
         * the five remaining titles.
         */
        @Override
        public int getItemViewType(int position) {
            // A position beyond every section keeps this TYPE_TITLE default.
            int viewType = TYPE_TITLE;
            if (position == 0) {
                viewType = TYPE_TITLE;
            } else if (position <= hospitalList.size()) {
                viewType = TYPE_HOSPITAL;
            } else if (position == (hospitalList.size() + 1)) {
                viewType = TYPE_TITLE;
            } else if (position > (1 + hospitalList.size()) && position <= (hospitalList.size() + 1 + doctorList.size())) {
                viewType = TYPE_DOCTOR;
            } else if (position == (2 + hospitalList.size() + doctorList.size())) {
                viewType = TYPE_TITLE;
            } else if (position > (2 + hospitalList.size() + doctorList.size()) && position <= (2 + hospitalList.size() + doctorList.size() + nurseList.size())) {
                viewType = TYPE_NURSE;
            } else if (position == (3 + hospitalList.size() + doctorList.size() + nurseList.size())) {
                viewType = TYPE_TITLE;
            } else if (position > (3 + hospitalList.size() + doctorList.size() + nurseList.size()) && position <= (3 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size())) {
                viewType = TYPE_SERVICELIST;
            } else if (position == (4 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size())) {
                viewType = TYPE_TITLE;
            } else if (position > (4 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size()) && position <= (4 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size() + serviceList_muyin.size())) {
                viewType = TYPE_SERVICELISTMUYIN;
            } else if (position == (5 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size() + serviceList_muyin.size())) {
                viewType = TYPE_TITLE;
            } else if (position > (5 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size() + serviceList_muyin.size()) && position <= (5 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size() + serviceList_muyin.size()+serviceList_tijian.size())) {
                viewType = TYPE_SERVICELISTTIJIAN;
            } else if (position == (6 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size() + serviceList_muyin.size()+serviceList_tijian.size())) {
                viewType = TYPE_TITLE;
            } else if (position > (6 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size() + serviceList_muyin.size() + serviceList_tijian.size()) && position <= (6 + hospitalList.size() + doctorList.size() + nurseList.size() + serviceList.size() + serviceList_muyin.size() + serviceList_tijian.size() + serviceList_doctor.size())) {
                viewType = TYPE_SERVICELISTDOCTOR;
            }
            return viewType;
        }


        /**
         * Doctor entries start after the first title, the H hospital rows and the doctor title, so
         * the index is position - H - 2; with 2 hospitals, position 4 maps to doctorList[0]. A
         * click opens the registration form prefilled with the doctor's hospital, departments and
         * city, plus the fixed page item.
         */
        private void bindDoctorItem(PzDoctorViewHolder holder, int position) {
            // The size check covers only the empty case. The index stays in range because
            // getItemViewType yields TYPE_DOCTOR only for positions inside the doctor section.
            if (doctorList.size() > 0) {
                final SearchGhdoctorData.DataBean itemData = doctorList.get(position - hospitalList.size() - 2);
                GlideUtil.setCircleOverrideImage(getApplication(), itemData.getHeadPic(), holder.item_pz_doctor_img,
                        55, 55, R.drawable.icon_intell_doctor_default,
                        R.drawable.icon_intell_doctor_default);
                holder.item_pz_doctor_name_tv.setText(itemData.getDoctor());
                holder.item_pz_doctor_department_tv.setText(itemData.getTitle() + "  " + itemData.getPosition());
                holder.item_pz_doctor_hospital_tv.setText(itemData.getHospitalName() + " | " + itemData.getSubDepartName());
                holder.item_pz_doctor_desc_tv.setText(itemData.getIntro());
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        jumpToMakeOrderActivity(itemData.getSubDepartName(), itemData.getDepartId(), itemData.getSubDepartId(), itemData.getDepartName(), itemData.getHospitalId(),
                                itemData.getHospitalName(), itemData.getHospitalPic(), itemData.getCityCode(), item, itemData.getDoctorId(), itemData.getDoctor());
                    }
                });
            }
        }

        /**
         * Packs the chosen doctor's place in the hospital hierarchy into extras for
         * TzRegistrationWriteInfoActivity: department1 and department2 carry the department and
         * sub-department ids, and selecttechoff the sub-department name. Every parameter is a
         * String, so arguments passed in the wrong order still compile.
         */
        public void jumpToMakeOrderActivity(String subDepartmentName, String departmentId,
                                            String subDepartmentId, String departmentName, String hospitalId, String hospitalName, String hospitalPic,
                                            String cityCode, HomePageListData.PageItem item
                , String doctorId, String doctorName) {
            Intent intent = new Intent();
            intent.putExtra("selecttechoff", subDepartmentName);
            intent.putExtra("department1", departmentId);
            intent.putExtra("department2", subDepartmentId);
            intent.putExtra("departmentName", departmentName);
            intent.putExtra("item", item);
            intent.putExtra("cityCode", cityCode);
            intent.putExtra("hospitalId", hospitalId);
            intent.putExtra("hospitalName", hospitalName);
            intent.putExtra("hospitalPic", hospitalPic);
            intent.putExtra("doctorId", doctorId);
            intent.putExtra("doctorName", doctorName);
            intent.setClass(HomeSearchServiceActivity.this, TzRegistrationWriteInfoActivity.class);
            startActivity(intent);

        }

        /**
         * Hospital entries begin right after the first title, so position p maps to hospitalList[p
         * - 1]. A click opens department selection for that hospital with an empty doctor id and
         * name.
         */
        private void bindHospitalItem(PzHospitalViewHolder holder, int position) {
            if (hospitalList.size() > 0) {
                final SearchGhHospitaData.DataBean itemData = hospitalList.get(position - 1);
                GlideUtil.setNormalImage(mContext, itemData.getHospitalPic(), holder.item_pzhome_hospital_img, -1, -1);
                holder.item_pzhome_hospital_name_tv.setText(itemData.getName());
                holder.item_pzhome_hospital_department_tv.setText(itemData.getCity() + " | " + itemData.getGrade());
                holder.hospital_doctornum_tv.setText(itemData.getHospitalNum() + "位医生");
                // The introduction line is set to empty text when there is no introduction, so a
                // recycled row never keeps an earlier hospital's text.
                if (TextUtils.isEmpty(itemData.getIntroduction()))
                    holder.item_pzhome_hospital_desc_tv.setText("");
                else
                    holder.item_pzhome_hospital_desc_tv.setText("简介：" + itemData.getIntroduction());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HomeSearchServiceActivity.this, ChooseTechOffTwoGHActivity.class);
                        intent.putExtra("hospitalId", itemData.getHospitalId() + "");
                        intent.putExtra("hospitalName", itemData.getName());
                        intent.putExtra("hospitalPic", itemData.getHospitalPic());
                        intent.putExtra("doctorId", "");
                        intent.putExtra("doctorName", "");
                        intent.putExtra("cityCode", itemData.getCityCode());
                        intent.putExtra("item", item);
                        startActivity(intent);
                    }
                });
            }
        }

        /**
         * Nurse entries follow the hospital title, the hospital rows, the doctor title, the doctor
         * rows and the nurse title, so the index is position - H - D - 3. With 2 hospitals and 1
         * doctor, position 6 is nurseList[0].
         */
        private void bindNurseItem(NurseViewHolder holder, final int position) {
            if (nurseList.size() > 0) {
                final SearchData.RetListEntity mData = nurseList.get(position - hospitalList.size() - doctorList.size() - 3);
                holder.doctordetailsTvName.setText(mData.getNurserName());
                GlideUtil.setNormalImage(mContext, mData.getUserhead_img(), holder.doctordetailsImgHead, -1, -1);
                // The experience label is empty when no experience is given, and the hospital part
                // is left out of the affiliation text when the hospital is empty.
                holder.doctordetailsTvType.setText(TextUtils.isEmpty(mData.getExperience()) ? "" : mData.getExperience() + "年经验");
                holder.doctordetailsTvDesc.setText("擅长: " + mData.getSkilledSymptom());
                holder.doctordetailsTvGreed.setText(TextUtils.isEmpty(mData.getHospital()) ? mData.getDepartment() : (mData.getHospital() + " | " + mData.getDepartment()));
                holder.doctordetailsTvHeadzan.setText(mData.getAngelValue() + "");
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // getAngelValue must hold an integer string, since Integer.parseInt throws
                        // NumberFormatException otherwise; the distance is passed in its string
                        // form.
                        Intent intent = BaseHomePageNewActivity.getIntent(HomeSearchServiceActivity.this, mData.getUserId() + "", mData.getRoleId(), 1, "" + mData.getDistance(), "", Integer.parseInt(mData.getAngelValue()));
                        startActivity(intent);
                    }
                });
            }
        }

        /**
         * The index is position - H - D - N - 4, counting the four earlier title rows. The short
         * description is shown when present, otherwise the full one. A click copies the entry into
         * a HotServiceData.DataEntity and hands it to
         * MGMakeAppoimentActivityFactory.startActivity.
         */
        public void bindServiceListItem(ServiceListViewHolder serviceviewHolder, int position) {
            if (serviceList.size() > 0) {
                final SearchServiceData.DataBean.NurseListBean mData = serviceList.get(position - hospitalList.size() - doctorList.size() - nurseList.size() - 4);
                serviceviewHolder.serviceProjectTvName.setText(mData.getName());
                GlideUtil.setNormalImage(mContext, mData.getPic(), serviceviewHolder.serviceProjectIv,
                        R.drawable.nurse_door_regist_list, R.drawable.nurse_door_regist_list);
                serviceviewHolder.serviceProjectTvDescription.setText(TextUtils.isEmpty(mData.getShortDiscrip()) ? mData.getDescrip() : mData.getShortDiscrip());
                serviceviewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HotServiceData.DataEntity pageItem = new HotServiceData.DataEntity();
                        pageItem.setServiceName(mData.getName());
                        pageItem.setH5_introduction(mData.getH5_introduction());
                        pageItem.setRoleCode(mData.getRoleCode());
                        pageItem.setDescrip(mData.getDescrip());
                        pageItem.setFirSvCode(mData.getFirSvCode());
                        pageItem.setScdSvCode(mData.getScdSvCode());
                        pageItem.setScope(mData.getScope());
                        pageItem.setSinglePrice(mData.getSinglePrice());
                        // The scope value fills both the scope and the original price of the page
                        // item, as in the other three service binders.
                        pageItem.setOriginalPrice(mData.getScope());
                        pageItem.setServiceTime(mData.getServiceTime());
                        pageItem.setHotServicePic(mData.getPic());
                        MGMakeAppoimentActivityFactory.startActivity(HomeSearchServiceActivity.this, pageItem);
                    }
                });

            }
        }

        /**
         * The index is position - H - D - N - S - 5. The service-time label is hidden when empty,
         * and the price is prefixed with the ￥ sign. Every optional field is set in both branches
         * because holders are recycled.
         */
        public void bindServiceListMuyinItem(ServiceListMuYinViewHolder muyinviewHolder, int position) {
            if (serviceList_muyin.size() > 0) {
                final SearchServiceData.DataBean.ProlactinListBean mData = serviceList_muyin.get(position - hospitalList.size() - doctorList.size() - nurseList.size() - serviceList.size() - 5);
                muyinviewHolder.serviceProjectTvName.setText(mData.getName());
                GlideUtil.setNormalImage(mContext, mData.getPic(), muyinviewHolder.serviceProjectIv,
                        R.drawable.ic_default_for_list, R.drawable.ic_default_for_list);
                if (TextUtils.isEmpty(mData.getServiceTime())) {
                    muyinviewHolder.serviceProjectTvTimes.setVisibility(View.GONE);
                } else {
                    muyinviewHolder.serviceProjectTvTimes.setText(mData.getServiceTime());
                    muyinviewHolder.serviceProjectTvTimes.setVisibility(View.VISIBLE);
                }
                muyinviewHolder.serviceProjectTvDescription.setText(mData.getDescrip());
                muyinviewHolder.serviceProjectTvPrice.setText("￥" + mData.getSinglePrice());
                muyinviewHolder.serviceProjectTvPrice.setVisibility(View.VISIBLE);

                // The old price is taken from scope and shown struck through; when scope is empty
                // the old-price view is hidden.
                if (!TextUtils.isEmpty(mData.getScope())) {
                    muyinviewHolder.serviceProjectTvPriceOld.setText("￥" + mData.getScope());
                    // setFlags replaces the paint's flags with strike-through plus anti-aliasing.
                    // The flags stay set on the recycled view, and when scope is empty the view is
                    // hidden rather than reset.
                    muyinviewHolder.serviceProjectTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    muyinviewHolder.serviceProjectTvPriceOld.setVisibility(View.VISIBLE);
                } else {
                    muyinviewHolder.serviceProjectTvPriceOld.setVisibility(View.GONE);
                }
                muyinviewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HotServiceData.DataEntity pageItem = new HotServiceData.DataEntity();
                        pageItem.setServiceName(mData.getName());
                        pageItem.setH5_introduction(mData.getH5_introduction());
                        pageItem.setRoleCode(mData.getRoleCode());
                        pageItem.setDescrip(mData.getDescrip());
                        pageItem.setFirSvCode(mData.getFirSvCode());
                        pageItem.setScdSvCode(mData.getScdSvCode());
                        pageItem.setScope(mData.getScope());
                        pageItem.setSinglePrice(mData.getSinglePrice() + "");
                        pageItem.setOriginalPrice(mData.getScope());
                        pageItem.setServiceTime(mData.getServiceTime());
                        pageItem.setHotServicePic(mData.getPic());
                        MGMakeAppoimentActivityFactory.startActivity(HomeSearchServiceActivity.this, pageItem);
                    }
                });
            }
        }

        /**
         * The index is position - H - D - N - S - M - 6. Unlike serviceList_muyin rows, the
         * service-time label is always hidden here, while the price and the struck-through old
         * price follow the same rules.
         */
        public void bindServiceListTijianItem(ServiceListTijianViewHolder tijianviewHolder, int position) {
            if (serviceList_tijian.size() > 0) {
                final SearchServiceData.DataBean.ExaminationListBean mData = serviceList_tijian.get(position - hospitalList.size() - doctorList.size() - nurseList.size() - serviceList.size() - serviceList_muyin.size() - 6);
                tijianviewHolder.serviceProjectTvName.setText(mData.getName());
                GlideUtil.setNormalImage(mContext, mData.getPic(), tijianviewHolder.serviceProjectIv,
                        R.drawable.ic_default_for_list, R.drawable.ic_default_for_list);

                tijianviewHolder.serviceProjectTvTimes.setVisibility(View.GONE);
                tijianviewHolder.serviceProjectTvDescription.setText(mData.getDescrip());
                tijianviewHolder.serviceProjectTvPrice.setText("￥" + mData.getSinglePrice());
                tijianviewHolder.serviceProjectTvPrice.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(mData.getScope())) {
                    tijianviewHolder.serviceProjectTvPriceOld.setText("￥" + mData.getScope());
                    tijianviewHolder.serviceProjectTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tijianviewHolder.serviceProjectTvPriceOld.setVisibility(View.VISIBLE);
                } else {
                    tijianviewHolder.serviceProjectTvPriceOld.setVisibility(View.GONE);
                }
                tijianviewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HotServiceData.DataEntity pageItem = new HotServiceData.DataEntity();
                        pageItem.setServiceName(mData.getName());
                        pageItem.setH5_introduction(mData.getH5_introduction());
                        pageItem.setRoleCode(mData.getRoleCode());
                        pageItem.setDescrip(mData.getDescrip());
                        pageItem.setFirSvCode(mData.getFirSvCode());
                        pageItem.setScdSvCode(mData.getScdSvCode());
                        pageItem.setScope(mData.getScope());
                        pageItem.setSinglePrice(mData.getSinglePrice());
                        pageItem.setOriginalPrice(mData.getScope());
                        pageItem.setServiceTime(mData.getServiceTime());
                        pageItem.setHotServicePic(mData.getPic());
                        MGMakeAppoimentActivityFactory.startActivity(HomeSearchServiceActivity.this, pageItem);
                    }
                });

            }
        }

        /**
         * The index is position minus the six earlier sections' sizes minus 7 for the seven title
         * rows before the entries. Example: with one serviceList_doctor entry and every other list
         * empty, the titles fill positions 0 to 6 and the entry at 7 gives index 0. The page item
         * built on click gets no single price.
         */
        public void bindDoctorItem(DoctorViewHolder doctorviewHolder, int position) {
            if (serviceList_doctor.size() > 0) {
                final SearchServiceData.DataBean.DoctorListBean mData = serviceList_doctor.get(position -
                        hospitalList.size() - doctorList.size() - nurseList.size() - serviceList.size() - serviceList_muyin.size() - serviceList_tijian.size() - 7);
                doctorviewHolder.serviceProjectTvName.setText(mData.getName());
                GlideUtil.setNormalImage(mContext, mData.getPic(), doctorviewHolder.serviceProjectIv,
                        R.drawable.nurse_door_regist_list, R.drawable.nurse_door_regist_list);
                doctorviewHolder.serviceProjectTvDescription.setText(mData.getDescrip());
                doctorviewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HotServiceData.DataEntity pageItem = new HotServiceData.DataEntity();
                        pageItem.setServiceName(mData.getName());
                        pageItem.setH5_introduction(mData.getH5_introduction());
                        pageItem.setRoleCode(mData.getRoleCode());
                        pageItem.setDescrip(mData.getDescrip());
                        pageItem.setFirSvCode(mData.getFirSvCode());
                        pageItem.setScdSvCode(mData.getScdSvCode());
                        pageItem.setScope(mData.getScope());
                        pageItem.setOriginalPrice(mData.getScope());
                        pageItem.setServiceTime(mData.getServiceTime());
                        pageItem.setHotServicePic(mData.getPic());
                        MGMakeAppoimentActivityFactory.startActivity(HomeSearchServiceActivity.this, pageItem);
                    }
                });
            }
        }

        /**
         * Hospital row views. ButterKnife binds the annotated fields against the inflated row in
         * the constructor, so each id must exist in pz_search_hospital, which the default view
         * type also uses.
         */
        public class PzHospitalViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_pzhome_hospital_img)
            ImageView item_pzhome_hospital_img;
            @Bind(R.id.item_pzhome_hospital_name_tv)
            TextView item_pzhome_hospital_name_tv;
            @Bind(R.id.item_pzhome_hospital_department_tv)
            TextView item_pzhome_hospital_department_tv;
            @Bind(R.id.item_pzhome_hospital_doctornum_tv)
            TextView hospital_doctornum_tv;
            @Bind(R.id.item_pzhome_hospital_desc_tv)
            TextView item_pzhome_hospital_desc_tv;

            public PzHospitalViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Doctor row views from pz_search_doctor; the head image is a CircleImageView, filled
         * through GlideUtil.setCircleOverrideImage.
         */
        public class PzDoctorViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_pz_doctor_img)
            CircleImageView item_pz_doctor_img;
            @Bind(R.id.item_pz_doctor_name_tv)
            TextView item_pz_doctor_name_tv;
            @Bind(R.id.item_pz_doctor_department_tv)
            TextView item_pz_doctor_department_tv;
            @Bind(R.id.item_pz_doctor_hospital_tv)
            TextView item_pz_doctor_hospital_tv;
            @Bind(R.id.item_pz_doctor_desc_tv)
            TextView item_pz_doctor_desc_tv;

            public PzDoctorViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Views of the doctordetails_item layout used for nurse rows. bindNurseItem sets only the
         * name, head, type, description, affiliation and headzan views; the other bound views keep
         * their layout state.
         */
        public class NurseViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.doctordetails_img_head)
            CircleImageView doctordetailsImgHead;
            @Bind(R.id.doctordetails_tv_name)
            TextView doctordetailsTvName;
            @Bind(R.id.doctordetails_tv_type)
            TextView doctordetailsTvType;
            @Bind(R.id.doctordetails_tv_headzan)
            TextView doctordetailsTvHeadzan;
            @Bind(R.id.doctordetails_tv_greed)
            TextView doctordetailsTvGreed;
            @Bind(R.id.doctordetails_tv_desc)
            TextView doctordetailsTvDesc;
            @Bind(R.id.doctordetails_img_attention)
            ImageView doctordetailsImgAttention;
            @Bind(R.id.doctordetails_img_appoint)
            ImageView doctordetailsImgAppoint;
            @Bind(R.id.doctordetails_ll_middle_top)
            LinearLayout doctordetailsLlMiddleTop;
            @Bind(R.id.doctordetails_ll_middle_bottom)
            LinearLayout doctordetailsLlMiddleBottom;
            @Bind(R.id.doctordetails_ll_left)
            RelativeLayout doctordetailsLlLeft;
            @Bind(R.id.doctordetails_tv_distance)
            TextView doctordetailsTvDistance;
            @Bind(R.id.doctordetails_view_line)
            View doctordetailsViewLine;

            public NurseViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Row views for serviceList entries. bindServiceListItem fills only the image, name and
         * description, so the price, time and arrow views keep what the layout defines.
         */
        public class ServiceListViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.service_project_iv)
            ImageView serviceProjectIv;
            @Bind(R.id.service_project_tv_name)
            TextView serviceProjectTvName;
            @Bind(R.id.service_project_tv_description)
            TextView serviceProjectTvDescription;
            @Bind(R.id.service_project_tv_price_old)
            TextView serviceProjectTvPriceOld;
            @Bind(R.id.service_project_tv_price)
            TextView serviceProjectTvPrice;
            @Bind(R.id.service_project_tv_times)
            TextView serviceProjectTvTimes;
            @Bind(R.id.service_project_item_rl)
            RelativeLayout serviceProjectItemRl;
            @Bind(R.id.right_img)
            ImageView rightImg;

            public ServiceListViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Row views for serviceList_muyin entries from the shared rect service-project layout,
         * which also binds service_project_item_ll.
         */
        public class ServiceListMuYinViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.service_project_iv)
            ImageView serviceProjectIv;
            @Bind(R.id.service_project_tv_name)
            TextView serviceProjectTvName;
            @Bind(R.id.service_project_tv_description)
            TextView serviceProjectTvDescription;
            @Bind(R.id.service_project_tv_price_old)
            TextView serviceProjectTvPriceOld;
            @Bind(R.id.service_project_tv_price)
            TextView serviceProjectTvPrice;
            @Bind(R.id.service_project_tv_times)
            TextView serviceProjectTvTimes;
            @Bind(R.id.service_project_item_rl)
            RelativeLayout serviceProjectItemRl;
            @Bind(R.id.right_img)
            ImageView rightImg;
            @Bind(R.id.service_project_item_ll)
            LinearLayout serviceProjectItemLl;

            public ServiceListMuYinViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Same bindings as ServiceListMuYinViewHolder, kept as a separate class so
         * onBindViewHolder can route tijian rows to their own binder by holder type.
         */
        public class ServiceListTijianViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.service_project_iv)
            ImageView serviceProjectIv;
            @Bind(R.id.service_project_tv_name)
            TextView serviceProjectTvName;
            @Bind(R.id.service_project_tv_description)
            TextView serviceProjectTvDescription;
            @Bind(R.id.service_project_tv_price_old)
            TextView serviceProjectTvPriceOld;
            @Bind(R.id.service_project_tv_price)
            TextView serviceProjectTvPrice;
            @Bind(R.id.service_project_tv_times)
            TextView serviceProjectTvTimes;
            @Bind(R.id.service_project_item_rl)
            RelativeLayout serviceProjectItemRl;
            @Bind(R.id.right_img)
            ImageView rightImg;
            @Bind(R.id.service_project_item_ll)
            LinearLayout serviceProjectItemLl;

            public ServiceListTijianViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Row views for serviceList_doctor entries, bound against the serviceList row layout; only
         * the image, name and description are filled.
         */
        public class DoctorViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.service_project_iv)
            ImageView serviceProjectIv;
            @Bind(R.id.service_project_tv_name)
            TextView serviceProjectTvName;
            @Bind(R.id.service_project_tv_description)
            TextView serviceProjectTvDescription;
            @Bind(R.id.service_project_tv_price_old)
            TextView serviceProjectTvPriceOld;
            @Bind(R.id.service_project_tv_price)
            TextView serviceProjectTvPrice;
            @Bind(R.id.service_project_tv_times)
            TextView serviceProjectTvTimes;
            @Bind(R.id.service_project_item_rl)
            RelativeLayout serviceProjectItemRl;
            @Bind(R.id.right_img)
            ImageView rightImg;

            public DoctorViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Section title row. onBindViewHolder sets its text, click target, visibility and size for
         * each position.
         */
        public class PzTitleViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.pzserchtitle_ll)
            LinearLayout pzSearchTitleLl;
            @Bind(R.id.pz_search_title_name)
            TextView titleName;

            public PzTitleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
