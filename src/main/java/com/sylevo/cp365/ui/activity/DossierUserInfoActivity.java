/*
 * Shows a patient's dossier detail screen, where a radio group switches one frame between a
 * user-info fragment, a health-record fragment and a monitoring fragment. Each fragment is created
 * the first time its tab is picked and is then kept by hiding it rather than replacing it. The
 * patient id comes from the intent extra "ID" in onCreate, and mDatas holds the record set through
 * setmDatas. When mDatas carries an archives id, the save button and back navigation send it to
 * the server through saveHomeCarePatientInfo. If the health-record fragment exists, they hand
 * saving to that fragment.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.DossierJianCeFragment;
import com.sylevo.cp365.ui.fragment.DossierUserInfoFragment;
import com.sylevo.cp365.ui.fragment.HealthRecordFragment;
import com.sylevo.cp365.util.LogUtils;

import rx.functions.Action1;

/**
 * 健康档案详情
 */
public class DossierUserInfoActivity extends BaseActivity {
    private static final String TAG = "DossierUserInfoActivity";
    @Bind(R.id.radiogroup_dossieruserinfo)
    RadioGroup mGroup;
    @Bind(R.id.radio_healuserinfo)
    RadioButton userInfoRadbtn;
    @Bind(R.id.radio_healjiance)
    RadioButton jianCeRadBtn;
    @Bind(R.id.dossier_content_fr)
    FrameLayout mContentFr;
    @Bind(R.id.bottom_btn_ll)
    LinearLayout bottomBtnLl;
    /**
     * Replaced in initDatas by getStringExtra, which yields null when the extra is absent; that
     * value goes straight to DossierJianCeFragment.newInstance.
     */
    public String homeCarePatientId = "";
    DossierUserInfoFragment mUserInfoFragment;
    DossierJianCeFragment mDossierJianCeFragment;
    HealthRecordFragment mHealthRecordFragment;
    /**
     * The fragment now visible in the frame; addFragmentToStack hides it before showing the next
     * one, and compares against it to skip needless transactions.
     */
    Fragment lastshowFragment;
    /**
     * Starts as an empty bean so the getters in saveData and onBackPressed can run before any
     * record is set; with an empty archives id, no save request is sent.
     */
    DossierUserInfoData.DataBean mDatas = new DossierUserInfoData.DataBean();
    AlarmDialog saveDataDialog;
    AlarmDialog backSaveDataDialog;

    @OnClick(R.id.save_btn)
    public void saveData() {
        // Once the health-record fragment has been created, this branch wins whichever tab is
        // showing, and saving is handed to that fragment with a message and two button texts.
        if (lastshowFragment != null && mHealthRecordFragment != null) {
            mHealthRecordFragment.saveData("确定保存档案？", "确定保存", "继续修改");
        }
        else if (lastshowFragment != null && lastshowFragment == mUserInfoFragment && !TextUtils.isEmpty(mDatas.getPatient_archives_id())) {
            // The last argument is an empty string. Finishing in both the success and the error
            // callback closes the screen whether or not the server accepted the data.
            bindObservable(mAppClient.saveHomeCarePatientInfo(mDatas.getId(), mDatas.getReal_name(), mDatas.getSex(), mDatas.getBirthday(), mDatas.getHeight(), mDatas.getWeight(), mDatas.getBmi(), mDatas.getWhr(), mDatas.getWhr_resut(), mDatas.getPatient_archives_id(), ""),
                    new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            finish();
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            finish();
                        }
                    });
        }
    }

    /**
     * Keeps the passed object itself rather than copying its fields, so later changes to that
     * object are what the save calls send.
     */
    public void setmDatas(DossierUserInfoData.DataBean mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dossieruserinfo_layout);
        // homeCarePatientId is read before initView, so it is set by the time the monitoring tab
        // builds its fragment.
        initDatas();
        initView();
        // The toolbar's navigation arrow goes through onBackPressed, so it gets the same
        // save-before-leaving handling as the back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void initDatas() {
        homeCarePatientId = getIntent().getStringExtra("ID");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called: a loaded record is saved first and the screen closes
        // in the callbacks; without one it closes at once.
        if (!TextUtils.isEmpty(mDatas.getPatient_archives_id())) {
            bindObservable(mAppClient.saveHomeCarePatientInfo(mDatas.getId(), mDatas.getReal_name(), mDatas.getSex(), mDatas.getBirthday(), mDatas.getHeight(), mDatas.getWeight(), mDatas.getBmi(), mDatas.getWhr(), mDatas.getWhr_resut(), mDatas.getPatient_archives_id(), ""),
                    new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            // After the save, an existing health-record fragment is asked to save
                            // its own data with a question and two button texts instead of
                            // finishing. The error path does the same, so a failed save still
                            // reaches that step.
                            if (mHealthRecordFragment != null) {
                                mHealthRecordFragment.saveData("是否保存数据？", "是", "否");
                            }
                            else {
                                finish();
                            }
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            if (mHealthRecordFragment != null) {
                                mHealthRecordFragment.saveData("是否保存数据？", "是", "否");
                            }
                            else {
                                finish();
                            }
                        }
                    });
        } else {
            finish();
        }
    }

    private void initView() {
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                hideKeyboard();
                switch (checkedId) {
                    case R.id.radio_healuserinfo:
                        if (mUserInfoFragment == null)
                            mUserInfoFragment = new DossierUserInfoFragment();
                        bottomBtnLl.setVisibility(View.VISIBLE);
                        addFragmentToStack(mUserInfoFragment);
                        break;
                    case R.id.radio_health_detail_info:
                        if (mHealthRecordFragment == null)
                            mHealthRecordFragment = HealthRecordFragment.newInstance(mDatas.getId(), mDatas.getRelationShip());
                        bottomBtnLl.setVisibility(View.VISIBLE);
                        addFragmentToStack(mHealthRecordFragment);
                        break;
                    case R.id.radio_healjiance:
                        if (mDossierJianCeFragment == null)
                            mDossierJianCeFragment = DossierJianCeFragment.newInstance(homeCarePatientId);
                        // The bottom save bar is shown for the user-info and health-record tabs
                        // and hidden for the monitoring tab.
                        bottomBtnLl.setVisibility(View.GONE);
                        addFragmentToStack(mDossierJianCeFragment);
                        break;
                    default:
                        break;
                }
            }
        });
        // Checking this button fires the listener above, so the user-info fragment is added and
        // shown as soon as the screen opens.
        userInfoRadbtn.setChecked(true);
    }

    private void addFragmentToStack(Fragment fragment) {
        // Picking the tab already shown does nothing; on the first call lastshowFragment is null,
        // so nothing is hidden and the fragment is only added.
        if (lastshowFragment == null || lastshowFragment != fragment) {
            FragmentTransaction currentTransaction = getSupportFragmentManager().beginTransaction();

            if (lastshowFragment != null) {
                currentTransaction.hide(lastshowFragment);
            }

            // A fragment is added to the frame only once; later picks only show it, so its views
            // and entered data survive while it is hidden.
            if (!fragment.isAdded()) {
                LogUtils.LOGD(TAG, "add fragment " + fragment);
                currentTransaction
                        .add(R.id.dossier_content_fr, fragment);
            }
            else {
                LogUtils.LOGD(TAG, "show fragment " + fragment);
                currentTransaction.show(fragment);
            }

            lastshowFragment = fragment;

            // commit schedules the transaction rather than running it at once, so the fragment may
            // not be attached yet when this method returns.
            currentTransaction.commit();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
