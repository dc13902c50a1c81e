/*
 * Collects the details of one booking: the hospital and department come from the intent, while up
 * to three profession options and a list of service dates come from a request made in onCreate.
 * Dates are split into pages of seven, each a TzPzTimeFragment in a ViewPager. A tap in a page
 * returns through callBackData, which keeps a single selected half-day slot across all pages and
 * stores it in submitDateStr. Profession and doctor changes can reload the dates through
 * notifyServiceDate, replacing every page. Submission needs a slot and a patient archive id, then
 * leads to payment or to the membership card screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyPagerAdapter;
import com.sylevo.cp365.caibodata.GhServiceData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ListenPayResult;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.caibodata.VipCenterListSubmitData;
import com.sylevo.cp365.callback.TzPzTimeCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.TzPzTimeFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 转诊挂号填写就诊信息
 */
public class TzRegistrationWriteInfoActivity extends BaseActivity implements TzPzTimeCallBack {
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.tzregistration_hospital_img)
    CircleImageView tzregistrationHospitalImg;//医院图片
    @Bind(R.id.tzregistration_hospital_name_tv)
    TextView tzregistrationHospitalNameTv;
    @Bind(R.id.tzregistration_department_name_tv)
    TextView tzregistrationDepartmentNameTv;
    @Bind(R.id.tzregistration_profession_normal_rbtn)
    RadioButton tzregistrationProfessionNormalRbtn;
    @Bind(R.id.tzregistration_profession_expert_rbtn)
    RadioButton tzregistrationProfessionExpertRbtn;
    @Bind(R.id.tzregistration_profession_specialdoctor_rbtn)
    RadioButton tzregistrationProfessionSpecialdoctorRbtn;
    @Bind(R.id.tzregistration_profession_group)
    RadioGroup tzregistrationProfessionGroup;
    @Bind(R.id.tzregistration_profession_ll)
    LinearLayout tzregistrationProfessionLl;
    @Bind(R.id.tzregistration_time_viewpager)
    ViewPager tzregistrationTimeViewpager;
    @Bind(R.id.tzregistration_time_dot_one_img)
    ImageView tzregistrationTimeDotOneImg;
    @Bind(R.id.tzregistration_time_dot_two_img)
    ImageView tzregistrationTimeDotTwoImg;
    @Bind(R.id.tzregistration_time_dot_three_img)
    ImageView tzregistrationTimeDotThreeImg;
    @Bind(R.id.tzregistration_time_dot_ll)
    LinearLayout tzregistrationTimeDotLl;
    @Bind(R.id.tzregistration_cb)
    CheckBox tzregistrationCb;
    @Bind(R.id.doctor_tv_head)
    TextView doctorTvHead;
    @Bind(R.id.doctor_name_tv)
    TextView doctorNameTv;
    @Bind(R.id.doctor_name_img)
    ImageView doctorNameImg;
    @Bind(R.id.doctor_rl_name)
    RelativeLayout doctorRlName;
    @Bind(R.id.disease_name_tv)
    TextView diseaseNameTv;
    @Bind(R.id.disease_name_iv)
    ImageView diseaseNameIv;
    @Bind(R.id.disease_rl_name)
    RelativeLayout diseaseRlName;
    @Bind(R.id.patient_tv_who)
    TextView patientTvWho;
    @Bind(R.id.patient_info_rl)
    RelativeLayout patientInfoRl;
    @Bind(R.id.text_et)
    EditText textEt;

    @Bind(R.id.et_info_iv)
    ImageView etInfoIv;
    @Bind(R.id.text_rl)
    RelativeLayout textRl;
    @Bind(R.id.sv_root)
    ScrollView svRoot;
    @Bind(R.id.next_btn)
    Button nextBtn;
    @Bind(R.id.bottom_ll)
    LinearLayout bottomLl;
    @Bind(R.id.tzregistration_hospital_tip_tv)
    TextView getTzregistrationHospitalTipTv;//医院说明tips信息
    /**
     * Request codes for the picker screens, matched in onActivityResult to route each result; the
     * payment result screen uses the literal 11111 instead of a constant.
     */
    private static final int REQUEST_CODE_DOCTOR = 111;
    private static final int REQEST_CODE_PATIENT = 222;
    private static final int REQUEST_CODE_CHOOSE_DISEASE = 333;
    private static final int REQUEST_CODE_NODEFAULT_PATIENT = 444;

    /**
     * Page opened by the project-introduction menu item, passed as the h5_url extra.
     */
    public static final String jumpUrl="http://m.medservice.example/hzb/project-zhuanzhen.shtml";
    /**
     * Profession options from the service data. Indexes 0, 1 and 2 back the normal, expert and
     * special-doctor radio buttons, and entries past the third get no button.
     */
    ArrayList<GhServiceData.DataBean.GetProfessionListBean.ProListBean> professionListBeen = new ArrayList<>();
    /**
     * Full date list from the last response. The three lists below hold its indexes 0-6, 7-13 and
     * 14 onward; these are the lists handed to the fragments in setData, and reSetTimeAdapter
     * changes flags on their items before asking each fragment to refresh.
     */
    ArrayList<GhServiceData.DataBean.ServiceDateBean> timeData = new ArrayList<>();
    ArrayList<GhServiceData.DataBean.ServiceDateBean> timeDataOne = new ArrayList<>();
    ArrayList<GhServiceData.DataBean.ServiceDateBean> timeDataTwo = new ArrayList<>();
    ArrayList<GhServiceData.DataBean.ServiceDateBean> timeDataThree = new ArrayList<>();
    /**
     * Pages of the ViewPager in page order; reSetTimeAdapter casts every entry to
     * TzPzTimeFragment.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * True once the patient list has at least one entry; it decides whether the patient row opens
     * the patient list or the add-patient form.
     */
    private boolean ishasDefaultPatient=false;
    MyPagerAdapter mPagerAdapter;
    String roleCode, serviceCode, subServiceCode;//服务实体数据--角色Id、服务Code 、子服务Code
    String  professionId = "";//号源专业id
    String professionName = "";//号源专业名称
    String  departId = "";//科室id
    String  subDepartId = "";//子科室id
    String scope = "";
    /**
     * Chosen slot as the date, an underscore, then am or pm. Empty means no slot, which blocks
     * submission.
     */
    String submitDateStr = "";//提交的时间字段
    String hospitalName = "";
    String hospitalId = "";
    String hospitalPic = "";
    String departmentName = "";//服务项目选择的科室名称
    String subDepartName = "";//服务项目选择的子科室名称
    String doctorId = "";//指定医生id
    String doctorName="";
    String diseaseName = "";//疾病名称
    String diseaseId = "";//疾病Id
    String remarkStr = "";//患者备注
    /**
     * Archive id of the chosen patient. It stays null until the patient list loads, and submission
     * refuses it while it is null or empty.
     */
    String  patientArchivesId;
    /**
     * Sent with the booking; doCommitData sets it from the checkbox just before submitting.
     */
    String isAgreedChangeTime = "0";//是否同意改期,1表示同意，0表示不同意
    String payFee = "";
    /**
     * False while the special-doctor option is current or before any option is picked. The first
     * switch to the normal or expert option drops a doctor that came with the intent. A later
     * switch back to special doctor clears the doctor again and resets this flag.
     */
    boolean hasChangeType = false;//是否已切换到非指定医生的号源专业
    /**
     * Service item from the intent. It is dereferenced without a null check in initData and in the
     * menu handler, so the starting intent must carry it.
     */
    HomePageListData.PageItem  item;
    String cityCode;
    String patientName;
    String age;
    String gender;
    String patientRelation;
    String patientIdCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tzregistration_writeinfo_layout);
        // The remark field is wired before the two requests start. initData fetches the profession
        // and date data while setDefaulPatient fetches the patient list, and each response fills
        // its own part of the form.
        initView();
        initData();
        setDefaulPatient();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_menu_project_introduction, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mItem) {
        if(mItem.getItemId() == R.id.project_introduction) {
            // Opens the introduction page with the service item's name, description and codes, and
            // asks that screen not to show its next-step button.
            Intent intent = new Intent(TzRegistrationWriteInfoActivity.this, ServiceProductionHasNextStepActivity.class);
            intent.putExtra("h5_url", jumpUrl);
            intent.putExtra("servetitle", item.getName());
            intent.putExtra("shareDesc", item.getDescrip());
            intent.putExtra("roleCode", item.getRole_code());
            intent.putExtra("serviceCode", item.getService_code());
            intent.putExtra("isneedshownextbtn", false);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(mItem);
    }

    private void initView(){
        // Keeps remarkStr equal to the current text on every change, so doCommitData sends the
        // latest remark without reading the field.
        textEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remarkStr=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化Tzregistration数据
     */
    private void initData() {
          // Reads the booking context from the intent; missing string extras come back as null.
          // The doctor id read here later decides whether the special-doctor option is
          // preselected.
          item = (HomePageListData.PageItem) getIntent().getSerializableExtra("item");
        cityCode = getIntent().getStringExtra("cityCode");
        hospitalId = getIntent().getStringExtra("hospitalId");
        hospitalName = getIntent().getStringExtra("hospitalName");
        hospitalPic = getIntent().getStringExtra("hospitalPic");
        departmentName = getIntent().getStringExtra("departmentName");
        // The extra keys differ from the field names: department1 and department2 carry the
        // department and sub-department ids, and selecttechoff carries the sub-department name.
        departId = getIntent().getStringExtra("department1");
        subDepartId = getIntent().getStringExtra("department2");
        subDepartName = getIntent().getStringExtra("selecttechoff");
        doctorId = getIntent().getStringExtra("doctorId");
        doctorName = getIntent().getStringExtra("doctorName");
        tzregistrationHospitalNameTv.setText(hospitalName);
        // The department line shows the sub-department name, not departmentName.
        tzregistrationDepartmentNameTv.setText(subDepartName);
        GlideUtil.setNormalImage(this, hospitalPic, tzregistrationHospitalImg, R.drawable.icon_intell_hospital_default, -1);
        roleCode = item.getRole_code();
        serviceCode = item.getService_code();
        // Left empty here, and this empty code goes with every service-data request and with the
        // booking.
        subServiceCode = "";
        // A signed-out user is sent as an empty user id instead of failing here.
        String userId = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId;
        bindObservable(mAppClient.getGhServiceData(roleCode, serviceCode, subServiceCode, userId, cityCode), new Action1<GhServiceData>() {
            @Override
            public void call(GhServiceData ghServiceData) {
                // Only a response whose code is "0000" is processed; any other code leaves the
                // options and dates unset.
                if(ghServiceData.getCode().equals("0000")) {
                    //医院说明tips信息
                    getTzregistrationHospitalTipTv.setText(ghServiceData.getData().getServiceRemark());
                    // Nothing below runs when the profession list is empty, including the date
                    // pages and the default radio selection.
                    if(ghServiceData.getData().getGetProfessionList().getSize() > 0) {
                        professionListBeen.clear();
                        professionListBeen.addAll(ghServiceData.getData().getGetProfessionList().getProList());
                        int typeSize = professionListBeen.size();
                        // Each of up to three buttons gets a label and becomes visible only when
                        // the list reaches its index; with two entries the special-doctor button
                        // is left untouched.
                        if (typeSize >= 1) {
                            tzregistrationProfessionNormalRbtn.setText(professionListBeen.get(0).getProfessionName());
                            tzregistrationProfessionNormalRbtn.setVisibility(View.VISIBLE);
                        }
                        if (typeSize >= 2) {
                            tzregistrationProfessionExpertRbtn.setText(professionListBeen.get(1).getProfessionName());
                            tzregistrationProfessionExpertRbtn.setVisibility(View.VISIBLE);
                        }
                        if (typeSize >= 3) {
                            tzregistrationProfessionSpecialdoctorRbtn.setText(professionListBeen.get(2).getProfessionName());
                            tzregistrationProfessionSpecialdoctorRbtn.setVisibility(View.VISIBLE);
                        }
                        // The listener is installed before the default button is checked further
                        // down, so that check already fills professionId and professionName
                        // through this code.
                        tzregistrationProfessionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkId) {
                                switch (checkId) {
                                    // The normal and expert cases act alike. On the first move
                                    // away from special doctor, a doctor already set is dropped
                                    // along with the chosen slot, and the dates reload without a
                                    // doctor. Later switches between these two keep the date list,
                                    // and the doctor row is hidden either way.
                                    case R.id.tzregistration_profession_normal_rbtn:
                                        professionName = professionListBeen.get(0).getProfessionName();
                                        professionId = professionListBeen.get(0).getProfessionId();
                                        if(!hasChangeType) {
                                            if (!TextUtils.isEmpty(doctorId)) {
                                                submitDateStr = "";
                                                doctorId = "";
                                                doctorName = "";

                                                notifyServiceDate();
                                            }
                                        }
                                        doctorNameTv.setText(doctorName);
                                        doctorRlName.setVisibility(View.GONE);
                                        hasChangeType= true;
                                        break;
                                    case R.id.tzregistration_profession_expert_rbtn:
                                        professionName = professionListBeen.get(1).getProfessionName();
                                        professionId = professionListBeen.get(1).getProfessionId();
                                        if(!hasChangeType) {
                                            if(!TextUtils.isEmpty(doctorId)) {
                                                submitDateStr = "";
                                                doctorId = "";
                                                doctorName = "";
                                                notifyServiceDate();
                                            }
                                        }
                                        doctorNameTv.setText(doctorName);
                                        doctorRlName.setVisibility(View.GONE);
                                        hasChangeType= true;
                                        break;
                                    // Special doctor drops the chosen slot when a doctor is set.
                                    // Coming back from normal or expert also drops the doctor, so
                                    // the dates reload only after a new pick arrives in
                                    // onActivityResult. When this option is checked first with a
                                    // doctor from the intent, the flag is still false, the doctor
                                    // is kept and that doctor's dates load at once.
                                    case R.id.tzregistration_profession_specialdoctor_rbtn:
                                        professionName = professionListBeen.get(2).getProfessionName();
                                        professionId = professionListBeen.get(2).getProfessionId();
                                        if(!TextUtils.isEmpty(doctorId)) {
                                            submitDateStr = "";
                                        }
                                        if(hasChangeType) {
                                            doctorId = "";
                                            doctorName = "";
                                            hasChangeType= false;
                                        }
                                        doctorNameTv.setText(doctorName);
                                        doctorRlName.setVisibility(View.VISIBLE);
                                        if(!TextUtils.isEmpty(doctorId)) {
                                            notifyServiceDate();
                                        }
                                        break;
                                }
                            }
                        });
                        // Builds the date pages from this first response; notifyServiceDate
                        // rebuilds them later.
                        if (ghServiceData.getData().getServiceDate().size() > 0) {
                            fragmentList.clear();
                            timeData.clear();
                            timeData.addAll(ghServiceData.getData().getServiceDate());
                            int size = timeData.size();
                            // Splits the list by index into pages of seven. With 16 dates, indexes
                            // 0-6 go to page one, 7-13 to page two and 14-15 to page three, giving
                            // pages of 7, 7 and 2.
                            for (int i=0;i<size;i++){
                                if(i >= 0 && i <= 6){
                                    timeDataOne.add(timeData.get(i));
                                } else if(i >= 7 && i <= 13){
                                    timeDataTwo.add(timeData.get(i));
                                } else {
                                    timeDataThree.add(timeData.get(i));
                                }
                            }
                            // A page is created only for a non-empty slice. The index passed with
                            // it comes back as typeIndex in callBackData, so the activity knows
                            // which slice the tapped item belongs to.
                            if(timeDataOne.size()>0){
                                TzPzTimeFragment tzPzTimeFragment = new TzPzTimeFragment();
                                tzPzTimeFragment.setData(timeDataOne,TzRegistrationWriteInfoActivity.this,0);
                                fragmentList.add(tzPzTimeFragment);
                            }
                            if(timeDataTwo.size()>0){
                                TzPzTimeFragment tzPzTimeFragment = new TzPzTimeFragment();
                                tzPzTimeFragment.setData(timeDataTwo,TzRegistrationWriteInfoActivity.this,1);
                                fragmentList.add(tzPzTimeFragment);
                            }
                            if(timeDataThree.size()>0){
                                TzPzTimeFragment tzPzTimeFragment = new TzPzTimeFragment();
                                tzPzTimeFragment.setData(timeDataThree,TzRegistrationWriteInfoActivity.this,2);
                                fragmentList.add(tzPzTimeFragment);
                            }

                            mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
                            tzregistrationTimeViewpager.setAdapter(mPagerAdapter);
                            tzregistrationTimeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Lights the dot for the newly shown page. The modulo keeps
                                    // the position inside the adapter's range, so with three pages
                                    // position 2 stays 2.
                                    if (mPagerAdapter.getCount() != 0) {
                                        int currentIntem = position % mPagerAdapter.getCount();
                                        if (mPagerAdapter != null && timeData.size()>0) {
                                            coverflowpointSelected(currentIntem);
                                        }
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            // Starts on the first page with its dot lit.
                            if(timeDataOne.size()>0){
                                coverflowpointSelected(0);
                                tzregistrationTimeViewpager.setCurrentItem(0);
                            }

                        }
                        // Preselects special doctor only when a doctor id came in and all three
                        // options exist. Otherwise the first option is checked, which through the
                        // listener clears any doctor from the intent.
                        if(TextUtils.isEmpty(doctorId) || professionListBeen.size() < 3) {
                            tzregistrationProfessionNormalRbtn.setChecked(true);
                        } else {
                            tzregistrationProfessionSpecialdoctorRbtn.setChecked(true);
                        }
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });

    }

    /**
     * 切换专家时--请求接口通知列表进行切换(按号源专业--查询指定医生号源)
     */
    public void notifyServiceDate() {
        // The loading dialog is closed in both the success and error handlers of whichever request
        // below runs.
        showDialog("加载中...");
        if(!TextUtils.isEmpty(doctorId)) {
            // Requests the doctor-specific dates, filtered by professionId and doctorId, with
            // getUserId_2 supplying the user id.
            bindObservable(mAppClient.getGhServiceDate(roleCode, serviceCode, professionId, doctorId, getUserId_2(), cityCode), new Action1<GhServiceData>() {
                @Override
                public void call(GhServiceData ghServiceData) {
                    closeDialog();
                    // A slot from the replaced list no longer applies, so it is dropped before the
                    // new pages are built.
                    submitDateStr = "";
                    // The lists are emptied before the code check, so a response other than "0000"
                    // leaves the pager with no pages.
                    fragmentList.clear();
                    timeData.clear();
                    timeDataOne.clear();
                    timeDataTwo.clear();
                    timeDataThree.clear();
                    if (ghServiceData.getCode().equals("0000")) {
                        if (ghServiceData.getData().getServiceDate().size() > 0) {
                            timeData.addAll(ghServiceData.getData().getServiceDate());
                            int size = timeData.size();
                            for (int i = 0; i < size; i++) {
                                if (i >= 0 && i <= 6) {
                                    timeDataOne.add(timeData.get(i));
                                } else if (i >= 7 && i <= 13) {
                                    timeDataTwo.add(timeData.get(i));
                                } else {
                                    timeDataThree.add(timeData.get(i));
                                }
                            }
                            if (timeDataOne.size() > 0) {
                                TzPzTimeFragment tzPzTimeFragment = new TzPzTimeFragment();
                                tzPzTimeFragment.setData(timeDataOne, TzRegistrationWriteInfoActivity.this, 0);
                                fragmentList.add(tzPzTimeFragment);
                            }
                            if (timeDataTwo.size() > 0) {
                                TzPzTimeFragment tzPzTimeFragment = new TzPzTimeFragment();
                                tzPzTimeFragment.setData(timeDataTwo, TzRegistrationWriteInfoActivity.this, 1);
                                fragmentList.add(tzPzTimeFragment);
                            }
                            if (timeDataThree.size() > 0) {
                                TzPzTimeFragment tzPzTimeFragment = new TzPzTimeFragment();
                                tzPzTimeFragment.setData(timeDataThree, TzRegistrationWriteInfoActivity.this, 2);
                                fragmentList.add(tzPzTimeFragment);
                            }
                        }
                    }
                    // A fresh adapter replaces the old one even when fragmentList is empty, so the
                    // previous pages never stay visible.
                    mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
                    tzregistrationTimeViewpager.setAdapter(mPagerAdapter);

                    if (timeDataOne.size() > 0) {
                        coverflowpointSelected(0);
                        tzregistrationTimeViewpager.setCurrentItem(0);
                    }

                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                }
            });
        } else {
            // Without a doctor the general service data is fetched again; this branch does not
            // reset submitDateStr itself.
            bindObservable(mAppClient.getGhServiceData(roleCode, serviceCode, subServiceCode, getUserId_2(), cityCode), new Action1<GhServiceData>() {
                @Override
                public void call(GhServiceData ghServiceData) {
                    closeDialog();
                    fragmentList.clear();
                    timeData.clear();
                    timeDataOne.clear();
                    timeDataTwo.clear();
                    timeDataThree.clear();
                    if(ghServiceData.getCode().equals("0000")) {
                        if (ghServiceData.getData().getServiceDate().size() > 0) {
                            timeData.addAll(ghServiceData.getData().getServiceDate());
                            int size = timeData.size();
                            for (int i = 0; i < size; i++) {
                                if (i >= 0 && i <= 6) {
                                    timeDataOne.add(timeData.get(i));
                                } else if (i >= 7 && i <= 13) {
                                    timeDataTwo.add(timeData.get(i));
                                } else {
                                    timeDataThree.add(timeData.get(i));
                                }
                            }
                            if (timeDataOne.size() > 0) {
                                TzPzTimeFragment tzPzTimeFragment = new TzPzTimeFragment();
                                tzPzTimeFragment.setData(timeDataOne, TzRegistrationWriteInfoActivity.this, 0);
                                fragmentList.add(tzPzTimeFragment);
                            }
                            if (timeDataTwo.size() > 0) {
                                TzPzTimeFragment tzPzTimeFragment = new TzPzTimeFragment();
                                tzPzTimeFragment.setData(timeDataTwo, TzRegistrationWriteInfoActivity.this, 1);
                                fragmentList.add(tzPzTimeFragment);
                            }
                            if (timeDataThree.size() > 0) {
                                TzPzTimeFragment tzPzTimeFragment = new TzPzTimeFragment();
                                tzPzTimeFragment.setData(timeDataThree, TzRegistrationWriteInfoActivity.this, 2);
                                fragmentList.add(tzPzTimeFragment);
                            }
                        }
                    }
                    // As in the doctor branch, the adapter is replaced whether or not any page was
                    // built.
                    mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
                    tzregistrationTimeViewpager.setAdapter(mPagerAdapter);

                    if (timeDataOne.size() > 0) {
                        coverflowpointSelected(0);
                        tzregistrationTimeViewpager.setCurrentItem(0);
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                }
            });
        }
    }

    /**
     * 当前位置设置dot被选中
     * @param position 位置
     */
    public void coverflowpointSelected(int position) {
        // All three dots go grey first so only one stays green. position is a child index of the
        // dot container and must fall within its children.
        coverflowpointNormal();
        ImageView secectPoint = (ImageView) tzregistrationTimeDotLl.getChildAt(position);
        secectPoint.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_pz_green_dot));
    }

    /**
     * 重置底部dot
     */
    public void coverflowpointNormal() {
        tzregistrationTimeDotOneImg.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_pz_grey_dot));
        tzregistrationTimeDotTwoImg.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_pz_grey_dot));
        tzregistrationTimeDotThreeImg.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_pz_grey_dot));
    }

    @OnClick({R.id.next_btn, R.id.doctor_rl_name, R.id.disease_rl_name, R.id.patient_info_rl})
    public void onClick(View view) {
        // One handler serves the four views wired in the binder, branching on the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.next_btn://提交
                doCommitData();
                break;
            case R.id.patient_info_rl://就诊患者
                jumpToChossePatient();
                break;
            case R.id.doctor_rl_name:
                jumpToChooseDoctor();
                break;
                case R.id.disease_rl_name:
                jumpToChooseDisease();
                break;
        }
    }

    /**
     * 跳转到选择指定医生界面
     */
    private void jumpToChooseDoctor() {
        // Passes the hospital, department and sub-department ids to scope the doctor list; the
        // pick comes back under REQUEST_CODE_DOCTOR.
        Intent intent = new Intent(TzRegistrationWriteInfoActivity.this, ChooseDoctorListActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("departId", departId);
        intent.putExtra("subDepartId", subDepartId);
        startActivityForResult(intent, REQUEST_CODE_DOCTOR);
    }

    /**
     * 跳转到选择疾病列表界面
     */
    private void jumpToChooseDisease() {
        Intent intent = ChooseDiseaseListActivity.getChooseDiseaseIntent(
                TzRegistrationWriteInfoActivity.this, hospitalId, departId, departmentName, subDepartId, subDepartName);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_DISEASE);
    }

    /**
     * 跳转就诊患者界面
     */
    private void jumpToChossePatient() {
        // With at least one saved patient the list screen opens. Otherwise the add-patient form
        // opens, and its RESULT_OK reloads the patient list through setDefaulPatient.
        if(ishasDefaultPatient) {
            Intent intent = MyAddressListActivity.getIntent(TzRegistrationWriteInfoActivity.this, 999);
            startActivityForResult(intent, REQEST_CODE_PATIENT);
        }else {
            // Passes the mode "add" with every other field empty.
            Intent intent = PatientInformationSetActivity.getPatientInfoIntent(
                    TzRegistrationWriteInfoActivity.this,"add","","","",
                    "","","","","");
            startActivityForResult(intent, REQUEST_CODE_NODEFAULT_PATIENT);
        }
    }
    /**
     * 提交数据到服务器
     */
    private void doCommitData() {
        // The checkbox is read at submit time, so its state when the button is pressed is what
        // gets sent.
        isAgreedChangeTime = tzregistrationCb.isChecked() ? "1" : "0";
        // Checks run in order, so a missing slot is reported before a missing patient, and nothing
        // is sent until both exist.
        if (TextUtils.isEmpty(submitDateStr)) {
            showToast("请选择预约时间");
        } else if (TextUtils.isEmpty(patientArchivesId)) {
            showToast("请选择就诊患者");
        } else {
            // The booking request takes its values by position, so each argument's place in this
            // list matters. The location comes from the stored LONGTITUDE and LATITUDE settings,
            // and cityCode appears in two positions.
            bindObservable(mAppClient.saveSubscribe(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, "",
                    roleCode, serviceCode, subServiceCode, "1", "", remarkStr, "", "", CaiboSetting.getStringAttr(CaiboApp.getInstance(), "LONGTITUDE"), CaiboSetting.getStringAttr(CaiboApp.getInstance(), "LATITUDE"),
                    "", "", "", patientArchivesId, cityCode, professionId, "", "", "", "", "", "", "", "", "", departId, subDepartId, "0", "", hospitalId, doctorName, doctorId,
                    patientName, "", patientIdCard, cityCode, "", "", "", "", "0", "", "", "", "", "", "", "", "", isAgreedChangeTime, "", diseaseId, "", "", "", "", "", submitDateStr, ""
            ), new Action1<SaveSubcribeData>() {
                @Override
                public void call(SaveSubcribeData saveSubcribeData) {
                    if(saveSubcribeData.getCode().equals("0000")) {
                        // An empty type does nothing further. Type "1" places a payment order, and
                        // any other value opens the membership card detail screen with this
                        // order's ids.
                        if (!TextUtils.isEmpty(saveSubcribeData.getData().getZpzVip().getType())) {
                            if(saveSubcribeData.getData().getZpzVip().getType().equals("1")){
                                // payType "3" and the returned order number go to the payment
                                // order request.
                                doPayTzPzOrder(saveSubcribeData.getData().getOrderId(),getUserId_2(),"","","3",saveSubcribeData.getData().getZpzVip().getOrder_no());
                            } else {
                                // Carries this booking's codes and ids to the card screen together
                                // with the returned membership data.
                                VipCenterListSubmitData vipCenterListSubmitData = new VipCenterListSubmitData();
                                vipCenterListSubmitData.setRoleType(roleCode);
                                vipCenterListSubmitData.setServiceCode(serviceCode);
                                vipCenterListSubmitData.setProfessionCode(professionId);
                                vipCenterListSubmitData.setOrderId(saveSubcribeData.getData().getOrderId());
                                vipCenterListSubmitData.setHospitalId(hospitalId);
                                vipCenterListSubmitData.setDepentmentId(departId);
                                vipCenterListSubmitData.setSubDepentmentId(subDepartId);
                                Intent intent = MyVipCardDetailActivity.getMyVipCardDetailActivity(
                                        TzRegistrationWriteInfoActivity.this,"","",true,true,"4",
                                        vipCenterListSubmitData,saveSubcribeData.getData().getZpzVip());
                                startActivity(intent);
                            }
                        }
                    }else {
                        // A response code other than "0000" shows the server's message.
                        showToast(saveSubcribeData.getMessage());
                    }

                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }
    }

    //转诊挂号type类型是1时候请求预下单
    private void doPayTzPzOrder(final String ordId, final String userId, final  String payChannel, final String payRemark, final String payType, final String order_no) {
        // Requests the payment order, and only a "0000" response moves on. It opens the result
        // screen under request code 11111, and onActivityResult finishes this activity when that
        // screen returns RESULT_OK.
        bindObservable(mAppClient.getPayOrder(ordId, userId, payChannel, payRemark, payType, order_no,""), new Action1<ListenPayResult>() {
            @Override
            public void call(ListenPayResult listenPayResult) {
                if(listenPayResult.getCode().equals("0000")) {
                    // The employee-pay flag from the response is passed through; the other boolean
                    // flags are fixed at false.
                    Intent intent = OrderPaymentResultActivity.getOrderPaymentResultIntent(
                            TzRegistrationWriteInfoActivity.this,"已为您预约转诊陪诊服务，稍后会与您取得联系，请保持电话畅通。"
                                    ,ordId,roleCode,serviceCode,false,false,false,false,
                            false,listenPayResult.data.isEmployeePayFlag,subServiceCode
                    );
                    startActivityForResult(intent,11111);
                }
            }
        },new ErrorAction(this));
    }


    /**
     * 设置默认就诊人
     */
    public void setDefaulPatient() {
        // Fetches the user's patients. A "0000" response either fills the patient fields from the
        // default entry or clears them when the list is empty.
        bindObservable(mAppClient.getPatientList(getUserId_2(), "", "", "", ""), new Action1<PatientListData>() {
            @Override
            public void call(PatientListData patientListData) {
                if (patientListData.getCode().equals("0000")) {
                    if (patientListData.getData().size() > 0) {
                        // Set as soon as any patient exists, even when none is marked default; in
                        // that case the fields keep their previous values and the row keeps its
                        // hint.
                        ishasDefaultPatient = true;
                        for (int i = 0; i < patientListData.getData().size(); i++) {
                            // Only the first entry whose ISDEFAULT is "1" is used; the loop stops
                            // there.
                            if(patientListData.getData().get(i).getISDEFAULT().equals("1")) {
                                patientName=patientListData.getData().get(i).getREAL_NAME();
                                patientIdCard=patientListData.getData().get(i).getIDCARD_NO();

                                patientArchivesId=patientListData.getData().get(i).getID();
                                patientRelation=patientListData.getData().get(i).getRELATIONSHIP();
                                // SEX "1" shows as 女 and any other value as 男, and the age gets
                                // the 岁 suffix.
                                gender= patientListData.getData().get(i).getSEX().equals("1") ? "女" : "男";
                                age=patientListData.getData().get(i).getAGE()+"岁";
                                patientTvWho.setHint("");
                                // The label joins relation, name, gender and age with spaces, the
                                // same format used after a pick from the patient list.
                                patientTvWho.setText(patientRelation+"   "+patientName+"  "+gender+"  "+age);

                                break;
                            }

                        }
                    }else {
                        // An empty list clears every patient field and restores the hint, so
                        // submission stays blocked until a patient is added.
                        patientTvWho.setText("");
                        patientTvWho.setHint("就诊患者");

                        patientArchivesId="";
                        patientIdCard="";
                        patientName="";
                        patientRelation="";
                        gender="";
                        age="";
                        ishasDefaultPatient=false;
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * 从adapter里面传出时间
     * @param submitDate 预约日期
     * @param amOrPm 时间段（上午或下午）
     * @param position 当前item的位置
     * @param typeIndex 当前的fragment的位置
     */
    @Override
    public void callBackData(String submitDate, String amOrPm, int position, int typeIndex) {
        // The selection flags are updated before the string is built. For a date value D and "pm",
        // the stored slot becomes D_pm.
        reSetTimeAdapter(amOrPm, position, typeIndex);
        submitDateStr =  submitDate + "_" + amOrPm;
    }

    //动态修改adapteritem条目选中状态
    private void reSetTimeAdapter(String amOrPm, int position, int typeIndex) {
        //重置
        int sizeOne = timeDataOne.size();
        // Sizes of the three slices. The loops below clear every am and pm flag on all pages, so
        // only one slot stays selected even when the previous choice sits on another page.
        int sizeTwo = timeDataTwo.size();
        int sizeThree = timeDataThree.size();
        //重置数据源的state
        for(int i=0;i<sizeOne;i++) {
            if(timeDataOne.get(i).isAmBoolean() || timeDataOne.get(i).isPmBoolean()) {
                timeDataOne.get(i).setAmBoolean(false);
                timeDataOne.get(i).setPmBoolean(false);
            }
        }
        for(int i=0;i<sizeTwo;i++) {
            if(timeDataTwo.get(i).isAmBoolean() || timeDataTwo.get(i).isPmBoolean()) {
                timeDataTwo.get(i).setAmBoolean(false);
                timeDataTwo.get(i).setPmBoolean(false);
            }
        }
        for(int i=0;i<sizeThree;i++) {
            if(timeDataThree.get(i).isAmBoolean() || timeDataThree.get(i).isPmBoolean()) {
                timeDataThree.get(i).setAmBoolean(false);
                timeDataThree.get(i).setPmBoolean(false);
            }
        }
        //设置选中的时间段
        if(typeIndex == 0) {
            // typeIndex picks the slice and position picks the item in it. Any value other than
            // "am" sets the afternoon flag, and any typeIndex other than 0 or 1 targets the third
            // slice. Tapping pm on item 3 of page index 1 sets only the pm flag of timeDataTwo
            // item 3.
            if(amOrPm.equals("am")){
                timeDataOne.get(position).setAmBoolean(true);
            } else {
                timeDataOne.get(position).setPmBoolean(true);
            }
        } else if(typeIndex == 1) {
            if(amOrPm.equals("am")){
                timeDataTwo.get(position).setAmBoolean(true);
            } else {
                timeDataTwo.get(position).setPmBoolean(true);
            }
        } else {
            if(amOrPm.equals("am")){
                timeDataThree.get(position).setAmBoolean(true);
            } else {
                timeDataThree.get(position).setPmBoolean(true);
            }
        }
        // Every page is refreshed, not just the tapped one, so a cleared mark on another page
        // disappears too.
        int sizeAdapter = fragmentList.size();
        for(int j=0;j<sizeAdapter;j++) {
            ((TzPzTimeFragment)fragmentList.get(j)).notifyAdapter();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For every request except the patient list, results other than RESULT_OK are ignored.
        if(requestCode == REQUEST_CODE_DOCTOR) {
            if (resultCode == RESULT_OK) {
                doctorNameTv.setText(data.getStringExtra("doctorName"));
                // A missing doctor id becomes empty, so notifyServiceDate takes the general
                // branch; otherwise it loads the chosen doctor's dates.
                doctorId = data.getStringExtra("doctorId") == null ? "" : data.getStringExtra("doctorId");
                doctorName = data.getStringExtra("doctorName");
                notifyServiceDate();
            }
        } else if(requestCode == REQUEST_CODE_CHOOSE_DISEASE) {
            if(resultCode == RESULT_OK) {
                diseaseNameTv.setText(data.getStringExtra("diseaseName") == null ? "" : data.getStringExtra("diseaseName"));
                diseaseName = data.getStringExtra("diseaseName") == null ? "" : data.getStringExtra("diseaseName");
                diseaseId= data.getStringExtra("diseaseId");
            }
        }else if(requestCode == REQEST_CODE_PATIENT) {
            // isempty defaults to true, so a result without that extra counts as empty. Any other
            // outcome, including a cancelled result, clears the patient and marks that no patient
            // exists, so the next tap opens the add form.
            if (resultCode == RESULT_OK && !data.getBooleanExtra("isempty",true)) {
                gender = data.getStringExtra("patientSex");
                age = data.getStringExtra("patientAge")+"岁";
                patientName = data.getStringExtra("patientName");
                patientRelation = data.getStringExtra("patientRelation");
                patientName=data.getStringExtra("patientName");
                patientIdCard=data.getStringExtra("patientIdCard");
                patientTvWho.setText(patientRelation+"   "+patientName+"  "+gender+"  "+age);
                patientTvWho.setHint("");
                patientArchivesId=data.getStringExtra("archives_number");
                Log.e("patientRelation","==============================================="+"patientRelation="+patientRelation);

            }else {
                age="";
                gender = "";
                patientName = "";
                patientIdCard="";
                patientRelation = "";
                patientArchivesId="";
                patientTvWho.setText("");
                patientTvWho.setHint("就诊患者");
                ishasDefaultPatient=false;
            }
        }else if (requestCode == REQUEST_CODE_NODEFAULT_PATIENT) {
            // A new patient was added, so the list is fetched again to fill in the default
            // patient.
            if (resultCode == RESULT_OK) {
                setDefaulPatient();
            }
        } else if (requestCode == 11111) {
            // The payment result screen returning RESULT_OK ends this booking flow by closing the
            // activity.
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

}
