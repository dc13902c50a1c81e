/*
 * Collects a home-nursing booking: address, time, price package, patient, tool and medicine
 * answers, diseases, insurance and up to four pictures, then submits it. Subclasses set the
 * visibility flags in their constructors and override initToolsAndMedicine; onCreate then reads
 * the service from the intent and loads service text and the default patient. Each picker screen
 * returns through onActivityResult under its request code, which stores the choice and marks the
 * matching iv_rights entry. Changing address or time clears the chosen package and re-queries
 * prices. jumpToSearchMatchDoctor validates the fields and copies them into orderInfoData, then
 * either opens institution selection or saves the order and moves on to payment.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CalculatePriceData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.NurseDiseaseData;
import com.sylevo.cp365.caibodata.NurseSerPriceData;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.caibodata.ServiceConsumPkgData;
import com.sylevo.cp365.caibodata.ServiceConsumPkgDetailData;
import com.sylevo.cp365.caibodata.ServiceTextData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.CommonDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

import static com.sylevo.cp365.util.Util.firstStringExtra;

/**
 * 护理类服务预约下单（地址、时间、套餐、就诊人、工具药品、疾病、就医证明），输液、催乳等页面的基类。
 */
public class MGBaseSubscribeActivity extends BaseActivity implements View.OnLayoutChangeListener {

    /**
     * Distinct request codes let onActivityResult tell which picker answered; REQUEST_PIC pairs
     * with picSlot to know where the picked image goes.
     */
    static final int REQUEST_ADDRESS = 101;
    static final int REQUEST_PATIENT = 102;
    static final int REQUEST_TIME = 103;
    static final int REQUEST_PACKAGE = 104;
    static final int REQUEST_DISEASE = 105;
    static final int REQUEST_CERTIFICATE = 106;
    static final int REQUEST_PIC = 107;

    EditText et_info;
    TextView serviceTvTime;
    TextView serviceTvNumber;
    TextView patientInformationTvTitle;
    TextView uploadInspectionHead;
    TextView tv_appointment_number;
    Button nextBtn;
    LinearLayout inquiryLlTop;
    ScrollView sv_root;
    TextView tv_nurse_tip;
    LinearLayout ll_infusion_has_gongju;
    RadioGroup rg_has_gongju;
    RadioGroup rg_has_yaopin;
    RadioButton rb_check_gongju_no;
    RadioButton rb_check_gongju_yes;
    RadioButton rb_check_yaopin_no;
    RadioButton rb_check_yaopin_yes;
    LinearLayout ll_ishas_tools;
    LinearLayout ll_ishas_medicine;
    TextView tv_ishas_tools;
    LinearLayout llNurseInfo;
    CircleImageView img_item_head;
    TextView tv_item_love;
    TextView tv_item_name;
    TextView tv_item_type;
    TextView tv_item_greed;
    TextView tv_item_desc;
    View view_item_line;
    RelativeLayout nurse_haocaibao_rl;
    TextView nurse_haocaibao_tv;
    RelativeLayout rl_text;
    LinearLayout ll_voice;
    TextView tv_voicetip;
    LinearLayout ll_voicecontent;
    RadioGroup mGroup;
    RadioButton rbtn_keyboard;
    RadioButton rbtn_voice;
    RelativeLayout rl_voice;
    ImageButton imgbtn_voice;
    ImageView state_img;
    ImageView recognizeImg;
    TextView patient_tv_who;
    TextView time;
    TextView my_address_detail;
    RelativeLayout rl_patient_info;
    RelativeLayout rl_toubao;
    ImageView medical_certificate_iv;
    TextView tv_medical_certificate;
    LinearLayout my_medical_certificate_ll;
    ImageView mgbaseSubSccfImgDel;
    ImageView mgbaseSubScypImgDel;
    LinearLayout ll_medical_certificate;
    ImageView img_default;
    ImageView img_one;
    ImageView img_two;
    ImageView img_three;
    ImageView img_four;
    FrameLayout fr_one;
    FrameLayout fr_two;
    FrameLayout fr_three;
    FrameLayout fr_four;
    RelativeLayout rl_show_one;
    RelativeLayout rl_show_tow;
    RelativeLayout rl_show_three;
    RelativeLayout rl_show_four;
    ImageView insert_pic_one;
    ImageView insert_pic_tow;
    ImageView insert_pic_three;
    ImageView insert_pic_four;
    LinearLayout llNextBtn;
    TextView tvBaoxianDesc;
    ImageView iv_location;
    View view_line_address;
    View view_line_time;
    View view_line_package;
    View view_line_patientinfo;
    View view_line_tools;
    View view_line_disease;
    ImageView iv_voice_tip;
    ImageView iv_et_info;
    ImageView iv_tools;
    ImageView iv_medicine;
    TextView tv_ishas_medicine;
    RelativeLayout rl_disease;
    TextView tv_disease;
    /**
     * Entries 0 and 1 preview the 处方 and 药品 pictures, which are slots 0 and 1 of picUrls and
     * picPaths.
     */
    ImageView[] mgbaseIv;
    /**
     * Check markers indexed by setRightSelected: 0 address, 1 time, 2 package, 3 patient, 4
     * disease.
     */
    List<ImageView> iv_rights;

    // Set by subclasses in their constructors, read in onCreate.
    protected boolean isShowPatientInfo = true;
    /**
     * 0 opens the nurse time picker; any other value opens AppointmentTimeSelectActivity with this
     * value as its type.
     */
    protected int timeType = 0;
    protected boolean isShowToubao = false;
    protected boolean isShowDisease = false;

    protected String role_code = "";
    protected String service_code = "";
    protected String service_a_code = "";
    protected String service_name = "";
    protected String healthPlanOrderId = "";
    protected String timeStart = "";
    protected String timeEnd = "";
    protected String addressId = "";
    protected String address = "";
    protected String latitude = "";
    protected String longitude = "";
    protected String cityCode = "";
    protected String patientArchivesId = "";
    /**
     * Price packages for the current address and time; emptied whenever either changes, and
     * SelectNursePackageActivity's returned position indexes into it.
     */
    protected ArrayList<NurseSerPriceData.NurseSerPriceBean> NurseSerPriceBean = new ArrayList<>();
    /**
     * Visit count of the chosen package; empty means no package, which blocks submission unless
     * healthPlanOrderId is set.
     */
    protected String selectNumber = "";
    /**
     * Package price from calculatePrice, before the extra price in orderInfoData is added.
     */
    protected String selectAmount = "";
    protected String packageType = "";
    /**
     * Code of the chosen package; when set, it replaces service_a_code as the order's sub-service.
     */
    protected String shuyeCode = "";
    /**
     * Set when the chosen package's getIsHasInsitution() is 1; submission then goes to institution
     * selection instead of saving directly.
     */
    protected boolean isSelectInstitution = false;
    protected String isHasGongjuName = "";
    protected OrderInfoData orderInfoData = new OrderInfoData();
    protected String returnCode = "0";
    /**
     * A third of the screen height, set in onCreate; onLayoutChange treats a larger change of the
     * root's bottom as the keyboard opening or closing.
     */
    protected int keyHeight = 0;
    protected Handler mHandler = new Handler();
    protected String serviceTitle = "";
    protected String serviceContent = "";
    protected String insuranceTips = "";
    protected String noMedContent = "";

    /**
     * Consumable package id; empty means none, which hides its row, blocks its detail dialog and
     * sends an empty package count.
     */
    String pkgId = "";
    String insuranceType = "";
    String diseaseId = "";
    /**
     * Cached disease options; once fetched, they are reused, and the list returned by the picker
     * replaces them, so earlier check marks carry over.
     */
    ArrayList<NurseDiseaseData.DataEntity> diseaseList;
    // 处方、药品、病历、居住环境 — the four certificate pictures (server urls and local paths).
    String[] picUrls = new String[4];
    /**
     * Local file paths parallel to picUrls, used only for previews; a slot counts as filled by its
     * url, not its path.
     */
    String[] picPaths = new String[4];
    /**
     * Slot waiting for the gallery result, since the returned intent carries only the image uri.
     */
    int picSlot = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgbase_subscribe);
        // The service fields must be read before the title below uses service_name.
        initIntent();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(service_name);
        }
        // e.g. a 1920 px tall screen gives 640 px.
        keyHeight = getResources().getDisplayMetrics().heightPixels / 3;
        sv_root.addOnLayoutChangeListener(this);
        // The flags were set by the subclass constructor, so these visibilities are final before
        // any data arrives.
        rl_patient_info.setVisibility(isShowPatientInfo ? View.VISIBLE : View.GONE);
        view_line_patientinfo.setVisibility(isShowPatientInfo ? View.VISIBLE : View.GONE);
        rl_toubao.setVisibility(isShowToubao ? View.VISIBLE : View.GONE);
        rl_disease.setVisibility(isShowDisease ? View.VISIBLE : View.GONE);
        view_line_disease.setVisibility(isShowDisease ? View.VISIBLE : View.GONE);
        // These sections start hidden; initToolsAndMedicine, the package result and the picture
        // results reveal them later.
        ll_infusion_has_gongju.setVisibility(View.GONE);
        nurse_haocaibao_rl.setVisibility(View.GONE);
        llNurseInfo.setVisibility(View.GONE);
        ll_voicecontent.setVisibility(View.GONE);
        ll_medical_certificate.setVisibility(View.GONE);
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.voice_rbtn) {
                    showInputMen();
                } else if (checkedId == R.id.keyboard_rbtn) {
                    showInputMenTXT();
                }
            }
        });
        rg_has_yaopin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing "no medicine" only warns when the server supplied noMedContent.
                if (checkedId == R.id.check_yaopin_no && !TextUtils.isEmpty(noMedContent)) {
                    showToast(noMedContent);
                }
            }
        });
        // initToolsAndMedicine runs after the defaults above, so a subclass override that shows
        // the tools block is not hidden again.
        initToolsAndMedicine();
        setServiceContent();
        // With no pictures yet, this hides all four slots and the certificate row and leaves
        // img_default visible.
        refreshPics();
        initDatas();
    }

    /**
     * Reads the service from the extras, from an Intent nested under "intent", from the
     * "pzserviceitem" page item or from the "fromOrder" order being booked again.
     */
    private void initIntent() {
        // The order of lookup gives priority: the outer intent's extras first, then the nested
        // "intent" extra, then "pzserviceitem" for fields still empty, while "fromOrder"
        // overwrites all four fields it sets.
        Intent intent = getIntent();
        Intent inner = intent.getParcelableExtra("intent");
        List<Intent> sources = new ArrayList<>();
        sources.add(intent);
        if (inner != null) {
            // The nested intent's extras are unparcelled with the app's class loader so its
            // app-defined values can be read.
            inner.setExtrasClassLoader(getClass().getClassLoader());
            sources.add(inner);
        }
        for (Intent i : sources) {
            // Each field keeps the first non-empty value found; a null result counts as empty, so
            // the next source is tried.
            if (TextUtils.isEmpty(role_code)) role_code = firstStringExtra(i, "role_code", "roleCode");
            if (TextUtils.isEmpty(service_code)) service_code = firstStringExtra(i, "service_code", "serviceCode");
            if (TextUtils.isEmpty(service_a_code)) service_a_code = firstStringExtra(i, "service_a_code");
            if (TextUtils.isEmpty(service_name)) service_name = firstStringExtra(i, "servetitle", "title");
            if (TextUtils.isEmpty(healthPlanOrderId)) healthPlanOrderId = firstStringExtra(i, "healthPlanOrderId");
        }
        if (intent.getSerializableExtra("pzserviceitem") instanceof HomePageListData.PageItem) {
            HomePageListData.PageItem item = (HomePageListData.PageItem) intent.getSerializableExtra("pzserviceitem");
            if (TextUtils.isEmpty(role_code)) role_code = item.getRole_code();
            if (TextUtils.isEmpty(service_code)) service_code = item.getService_code();
            if (TextUtils.isEmpty(service_name)) service_name = item.getName();
        }
        if (intent.getSerializableExtra("fromOrder") instanceof MakeAppointmentDetailData.DataEntity) {
            MakeAppointmentDetailData.DataEntity order = (MakeAppointmentDetailData.DataEntity) intent.getSerializableExtra("fromOrder");
            role_code = order.getRoleType();
            service_code = order.getServiceCode();
            service_a_code = order.getSubServiceCode();
            service_name = order.getService();
        }
    }

    /**
     * 工具、药品选项，子类按服务显示。
     */
    protected void initToolsAndMedicine() {
        ll_infusion_has_gongju.setVisibility(View.GONE);
    }

    /**
     * Loads the service's texts; only a "0000" response stores them, and the insurance tips are
     * placed in tvBaoxianDesc, which stays hidden until insurance is toggled on.
     */
    protected void setServiceContent() {
        bindObservable(mAppClient.getNurseServiceText(role_code, service_code), new Action1<ServiceTextData>() {
            @Override
            public void call(ServiceTextData serviceText) {
                if (serviceText.getCode().equals("0000")) {
                    serviceTitle = serviceText.getData().getServicePic();
                    serviceContent = serviceText.getData().getContent();
                    insuranceTips = serviceText.getData().getInsuranceTips();
                    noMedContent = serviceText.getData().getNoMedContent();
                    tvBaoxianDesc.setText(insuranceTips);
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * 默认就诊人
     */
    protected void initDatas() {
        // Screens without a patient section never fetch patients, and validation does not ask for
        // one.
        if (!isShowPatientInfo) {
            return;
        }
        bindObservable(mAppClient.getPatientList(getUserId_2(), role_code, service_code, service_a_code, ""), new Action1<PatientListData>() {
            @Override
            public void call(PatientListData patientListData) {
                if (patientListData.getCode().equals("0000")) {
                    // The first patient with ISDEFAULT "1" is selected; SEX "1" shows 女, anything
                    // else 男. With no default, patientArchivesId stays empty and the user must
                    // choose one.
                    for (int i = 0; i < patientListData.getData().size(); i++) {
                        if (patientListData.getData().get(i).getISDEFAULT().equals("1")) {
                            patientArchivesId = patientListData.getData().get(i).getID();
                            String gender = patientListData.getData().get(i).getSEX().equals("1") ? "女" : "男";
                            patient_tv_who.setText(patientListData.getData().get(i).getRELATIONSHIP() + "   "
                                    + patientListData.getData().get(i).getREAL_NAME() + "  " + gender + "  "
                                    + patientListData.getData().get(i).getAGE() + "岁");
                            break;
                        }
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Sum of two prices; null or empty counts as 0.
     */
    public String countAdd(String a, String b) {
        // e.g. "98.00" and "10.5" give 108.50, stripped to "108.5"; "100" and "" give 1E+2 after
        // stripping, which toPlainString writes as "100". Non-numeric text makes BigDecimal throw
        // NumberFormatException.
        BigDecimal x = new BigDecimal(TextUtils.isEmpty(a) ? "0" : a);
        BigDecimal y = new BigDecimal(TextUtils.isEmpty(b) ? "0" : b);
        return x.add(y).stripTrailingZeros().toPlainString();
    }

    /**
     * 服务套餐价格：地址和时间都选好后查询。
     */
    void getNursePrice() {
        // Both address and time are needed; the picker results call this after each change, and it
        // quietly does nothing until both are set.
        if (TextUtils.isEmpty(addressId) || TextUtils.isEmpty(timeStart)) {
            return;
        }
        bindObservable(mAppClient.selectNurseSerPrice(role_code, service_code, cityCode, service_a_code, addressId, timeStart, timeEnd, "", healthPlanOrderId),
                new Action1<NurseSerPriceData>() {
                    @Override
                    public void call(NurseSerPriceData data) {
                        if (data.getCode().equals("0000")) {
                            NurseSerPriceBean.clear();
                            NurseSerPriceBean.addAll(data.getData());
                            // The extra price is kept on orderInfoData; the button label and the
                            // payment total add it to selectAmount.
                            orderInfoData.setExtraPrice(data.getExtraPrice());
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this));
    }

    /**
     * 耗材包：按服务和次数查询。
     */
    protected void initConsumPkg() {
        // Queried with the chosen visit count, after each package choice.
        bindObservable(mAppClient.getServiceConsumPkg(role_code, service_code, service_a_code, selectNumber), new Action1<ServiceConsumPkgData>() {
            @Override
            public void call(ServiceConsumPkgData data) {
                // Any failure or missing data clears pkgId, so no stale package from a previous
                // choice is submitted.
                if (data.getCode().equals("0000") && data.getData() != null) {
                    pkgId = data.getData().getId();
                    nurse_haocaibao_rl.setVisibility(View.VISIBLE);
                    nurse_haocaibao_tv.setText(data.getData().getName() + "  ￥" + data.getData().getPrice());
                } else {
                    pkgId = "";
                    nurse_haocaibao_rl.setVisibility(View.GONE);
                }
            }
        }, new ErrorAction(this));
    }

    public void goHaoCaiDetails() {
        // Without a consumable package, the tap does nothing.
        if (TextUtils.isEmpty(pkgId)) {
            return;
        }
        bindObservable(mAppClient.getServiceConsumPkgDetail(pkgId), new Action1<ServiceConsumPkgDetailData>() {
            @Override
            public void call(ServiceConsumPkgDetailData data) {
                if (data.getCode().equals("0000")) {
                    new CommonDialog(MGBaseSubscribeActivity.this, true, data.getData().getName(), data.getData().getContent()).show();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * The same list screen serves addresses and patients, chosen by the TYPE constant; the result
     * returns under REQUEST_ADDRESS.
     */
    public void jumpToAddress() {
        Intent intent = MyAddressListActivity.getIntent(this, MyAddressListActivity.TYPE_ADDRESS);
        intent.putExtra("roolCode", role_code);
        intent.putExtra("serviceCode", service_code);
        intent.putExtra("serviceAcode", service_a_code);
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    public void jumpToPersonInfo() {
        Intent intent = MyAddressListActivity.getIntent(this, MyAddressListActivity.TYPE_PATIENT);
        intent.putExtra("roolCode", role_code);
        intent.putExtra("serviceCode", service_code);
        intent.putExtra("serviceAcode", service_a_code);
        startActivityForResult(intent, REQUEST_PATIENT);
    }

    public void clickTime() {
        Intent intent;
        if (timeType == 0) {
            intent = AppointmentNurseTimeSelectActivity.getIntent(this, "服务时间", "", "", "", "");
        } else {
            intent = AppointmentTimeSelectActivity.getIntent(this, timeType, "服务时间", "0");
        }
        startActivityForResult(intent, REQUEST_TIME);
    }

    public void selectServiceTvNumber() {
        // Checks run in order: address, time, then loaded prices.
        if (TextUtils.isEmpty(addressId)) {
            showToast("请先选择服务地址");
            return;
        }
        if (TextUtils.isEmpty(timeStart)) {
            showToast("请先选择时间");
            return;
        }
        // With no prices loaded yet, this only starts the query and returns; the user taps again
        // once it has arrived.
        if (NurseSerPriceBean.isEmpty()) {
            getNursePrice();
            return;
        }
        startActivityForResult(SelectNursePackageActivity.getNursePackageactivity(this, NurseSerPriceBean, NurseSerPriceBean.size(), role_code), REQUEST_PACKAGE);
    }

    public void clickToSelectDisease() {
        // A cached list is reopened as is, so the previous selection shows checked.
        if (diseaseList != null) {
            startActivityForResult(SelectNurseDiseaseActivity.getNurseDiseasectivity(this, diseaseList, service_code), REQUEST_DISEASE);
            return;
        }
        bindObservable(mAppClient.getDiseaseByService(role_code, service_code, service_a_code), new Action1<NurseDiseaseData>() {
            @Override
            public void call(NurseDiseaseData data) {
                if (data.getCode().equals("0000")) {
                    diseaseList = new ArrayList<>(data.getData());
                    startActivityForResult(SelectNurseDiseaseActivity.getNurseDiseasectivity(MGBaseSubscribeActivity.this, diseaseList, service_code), REQUEST_DISEASE);
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * 投保：点击切换是否购买保险。
     */
    public void clickToBaoxianDesc() {
        // Toggles the row's selected state; insuranceType is "1" when selected and empty
        // otherwise, and the tips show only while selected.
        rl_toubao.setSelected(!rl_toubao.isSelected());
        insuranceType = rl_toubao.isSelected() ? "1" : "";
        tvBaoxianDesc.setVisibility(rl_toubao.isSelected() ? View.VISIBLE : View.GONE);
    }

    // ---- 描述输入：文字 / 语音面板
    public void showKeyBoard() {
        ll_voicecontent.setVisibility(View.GONE);
        et_info.requestFocus();
        showKeyBoard(et_info);
    }

    public void showInputMenTXT() {
        rbtn_keyboard.setChecked(true);
        showKeyBoard();
    }

    public void showInputMen() {
        // The soft keyboard is hidden before the voice panel appears so the two do not overlap.
        hideKeyBoadr(et_info);
        rbtn_voice.setChecked(true);
        ll_voicecontent.setVisibility(View.VISIBLE);
        tv_voicetip.setText("按住说话");
    }

    public void hideView() {
        ll_voicecontent.setVisibility(View.GONE);
    }

    // ---- 就医证明、处方、药品图片
    public void uploadMedicalCertificate() {
        startActivityForResult(new Intent(this, SelectMedicalCertificatePicActivity.class), REQUEST_CERTIFICATE);
    }

    /**
     * The slot is stored before leaving the screen because the gallery answer carries only the
     * image uri.
     */
    private void pickPic(int slot) {
        picSlot = slot;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PIC);
    }

    public void choosePic() {
        // Picks the first slot without an uploaded url; when all four are filled, it only shows
        // the limit message.
        for (int i = 0; i < picUrls.length; i++) {
            if (TextUtils.isEmpty(picUrls[i])) {
                pickPic(i);
                return;
            }
        }
        showToast("最多上传4张图片");
    }

    public void insertPicOne() {
        pickPic(0);
    }

    public void insertPicTow() {
        pickPic(1);
    }

    public void insertPicThree() {
        pickPic(2);
    }

    public void insertPicFour() {
        pickPic(3);
    }

    public void jumpToSccfView() {
        pickPic(0);
    }

    public void jumpToScypView() {
        pickPic(1);
    }

    /**
     * Clearing url and path together frees the slot for choosePic and hides it on refresh.
     */
    private void deletePic(int slot) {
        picUrls[slot] = null;
        picPaths[slot] = null;
        refreshPics();
    }

    public void deletePicOne() {
        deletePic(0);
    }

    public void deletePicTwo() {
        deletePic(1);
    }

    public void deletePicThree() {
        deletePic(2);
    }

    public void deletePicFour() {
        deletePic(3);
    }

    public void deleteSccfImg() {
        deletePic(0);
    }

    public void deleteScypImg() {
        deletePic(1);
    }

    private void showPic(String path, ImageView iv) {
        if (TextUtils.isEmpty(path)) {
            iv.setImageDrawable(null);
        } else {
            Glide.with(this).load("file://" + path).into(iv);
        }
    }

    /**
     * Shows the four picture slots, the 处方/药品 images and their delete buttons.
     */
    void refreshPics() {
        // Parallel arrays: index i of each belongs to picture slot i.
        ImageView[] imgs = {img_one, img_two, img_three, img_four};
        FrameLayout[] frames = {fr_one, fr_two, fr_three, fr_four};
        RelativeLayout[] shows = {rl_show_one, rl_show_tow, rl_show_three, rl_show_four};
        int count = 0;
        for (int i = 0; i < 4; i++) {
            // A slot counts as filled by its uploaded url; e.g. urls in slots 0 and 2 show those
            // two frames, keep img_default visible and set the label to 已上传2张.
            boolean has = !TextUtils.isEmpty(picUrls[i]);
            frames[i].setVisibility(has ? View.VISIBLE : View.GONE);
            shows[i].setVisibility(has ? View.VISIBLE : View.GONE);
            showPic(picPaths[i], imgs[i]);
            if (has) count++;
        }
        img_default.setVisibility(count < 4 ? View.VISIBLE : View.GONE);
        ll_medical_certificate.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tv_medical_certificate.setText(count > 0 ? "已上传" + count + "张" : "");
        // Slots 0 and 1 are mirrored in the separate 处方 and 药品 previews, with delete buttons shown
        // only when those slots hold a url.
        showPic(picPaths[0], mgbaseIv[0]);
        showPic(picPaths[1], mgbaseIv[1]);
        mgbaseSubSccfImgDel.setVisibility(TextUtils.isEmpty(picUrls[0]) ? View.GONE : View.VISIBLE);
        mgbaseSubScypImgDel.setVisibility(TextUtils.isEmpty(picUrls[1]) ? View.GONE : View.VISIBLE);
    }

    /**
     * Slot is captured by the caller, so a later pick cannot redirect this upload; url and path
     * are stored only on success, and the dialog closes on both outcomes.
     */
    private void uploadPic(final String path, final int slot) {
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicNew(path, UpLoadServiceEnmu.UPLOADJIUYIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADJIUYIZHENGMING.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        closeDialog();
                        if (TextUtils.equals("0000", uploadPicData.getCode())) {
                            picUrls[slot] = uploadPicData.getUrl();
                            picPaths[slot] = path;
                            refreshPics();
                        } else {
                            showToast("" + uploadPicData.getMessage());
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

    /**
     * 下一步：检查必填项，提交预约。带机构的套餐先去选择机构。
     */
    public void jumpToSearchMatchDoctor() {
        // Checks stop at the first missing field and show its message; nothing is copied into
        // orderInfoData until all pass.
        if (TextUtils.isEmpty(addressId)) {
            showToast("请选择服务地址");
            return;
        }
        if (TextUtils.isEmpty(timeStart)) {
            showToast("请选择服务时间");
            return;
        }
        // A health-plan order may be submitted without a package.
        if (TextUtils.isEmpty(selectNumber) && TextUtils.isEmpty(healthPlanOrderId)) {
            showToast("请选择服务套餐");
            return;
        }
        if (isShowPatientInfo && TextUtils.isEmpty(patientArchivesId)) {
            showToast("请选择就诊人");
            return;
        }
        // The tool question is required only while its block is visible; -1 means no radio button
        // is checked.
        if (ll_infusion_has_gongju.getVisibility() == View.VISIBLE && rg_has_gongju.getCheckedRadioButtonId() == -1) {
            showToast("请选择是否有" + isHasGongjuName + "工具");
            return;
        }
        if (isShowDisease && TextUtils.isEmpty(diseaseId)) {
            // The message uses the disease view's hint when set, else 疾病.
            showToast("请选择" + (tv_disease.getHint() == null ? "疾病" : tv_disease.getHint()));
            return;
        }
        orderInfoData.setRoleType(role_code);
        orderInfoData.setService(service_code);
        // A package's own code, when present, replaces service_a_code as the sub-service.
        orderInfoData.setSubService(TextUtils.isEmpty(shuyeCode) ? service_a_code : shuyeCode);
        orderInfoData.setOrderType("1");
        orderInfoData.setPrice(selectAmount);
        orderInfoData.setDescription(et_info.getText().toString());
        orderInfoData.setServiceTimeStart(timeStart);
        orderInfoData.setServiceTimeEnd(timeEnd);
        orderInfoData.setLongitude(longitude);
        orderInfoData.setLatitude(latitude);
        orderInfoData.setAddress(address);
        orderInfoData.setCityCode(cityCode);
        orderInfoData.setPatientArchivesId(patientArchivesId);
        orderInfoData.setTimes(selectNumber);
        orderInfoData.setIsHasTool(rb_check_gongju_yes.isChecked() ? "1" : "0");
        orderInfoData.setIsHasMedicina(rb_check_yaopin_yes.isChecked() ? "1" : "0");
        orderInfoData.setInsuranceType(insuranceType);
        orderInfoData.setDiseaseId(diseaseId);
        // Slot order is fixed: 0 prescription, 1 medicine, 2 case record, 3 living conditions; an
        // empty slot sends null.
        orderInfoData.setPrescriptionPic(picUrls[0]);
        orderInfoData.setMedicinePic(picUrls[1]);
        orderInfoData.setCasePic(picUrls[2]);
        orderInfoData.setLiveCondPic(picUrls[3]);
        orderInfoData.setPkgId(pkgId);
        // The consumable package count is "1" whenever a package id exists.
        orderInfoData.setPkgNum(TextUtils.isEmpty(pkgId) ? "" : "1");
        // Packages with an institution skip saving here and pass the assembled order, address and
        // health-plan id to the institution search screen.
        if (isSelectInstitution) {
            Intent intent = new Intent(this, SearchMatchCertificateActivity.class);
            intent.putExtra(SearchMatchCertificateActivity.KEY_TYPE, "1");
            intent.putExtra(SearchMatchCertificateActivity.KEY_TITLE, "选择服务机构");
            intent.putExtra("orderinfo", orderInfoData);
            intent.putExtra("addressId", addressId);
            intent.putExtra("healthPlanOrderId", healthPlanOrderId);
            startActivity(intent);
            return;
        }
        saveOrder();
    }

    private void saveOrder() {
        // The callback reads this reference, so later edits to orderInfoData are visible to it
        // too.
        final OrderInfoData o = orderInfoData;
        showDialog("加载中...");
        // Positional arguments; unused positions are sent as empty strings, and the user id and
        // name come from the current account.
        bindObservable(mAppClient.saveNurseSubscribe(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName,
                "", o.getRoleType(), o.getService(), o.getSubService(), o.getOrderType(), o.getPrice(), o.getDescription(),
                o.getServiceTimeStart(), o.getServiceTimeEnd(), o.getLongitude(), o.getLatitude(), o.getAddress(), "", "",
                o.getPatientArchivesId(), o.getCityCode(), "", "", "", "", "", "", "", "", "", o.getTimes(), "", "", "", "", "", "", "",
                "", "", "", "", o.getIsHasTool(), o.getIsHasMedicina(), "", "", "", "", "", "", "", "", "", "", "", "",
                o.getInsuranceType(), o.getDiseaseId(), o.getPrescriptionPic(), o.getMedicinePic(), o.getCasePic(), o.getLiveCondPic(),
                "", o.getPkgId(), o.getPkgNum(), healthPlanOrderId, "", o.getExtraPrice()),
                new Action1<SaveSubcribeData>() {
                    @Override
                    public void call(SaveSubcribeData data) {
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            // e.g. selectAmount "200" with extra price "15.5" gives a total of
                            // "215.5".
                            String total = countAdd(selectAmount, o.getExtraPrice());
                            // Ordinary orders go to payment with the total; health-plan orders
                            // skip payment and open the result screen directly.
                            if (TextUtils.isEmpty(healthPlanOrderId)) {
                                startActivity(OrderPaymentActivity.getNurseOrderPayment(MGBaseSubscribeActivity.this, data.getData().getOrderId(),
                                        total, role_code, service_code, service_a_code, "0", selectAmount));
                            } else {
                                Intent intent = OrderPaymentResultActivity.getOrderPaymentResultIntent(MGBaseSubscribeActivity.this, "", data.getData().getOrderId(),
                                        role_code, service_code, false, false, false, false, false, "", service_a_code);
                                intent.putExtra("healthPlanOrderId", healthPlanOrderId);
                                startActivity(intent);
                            }
                            // After either screen is started, the in-progress flag is set and this
                            // booking screen closes.
                            CaiboApp.getInstance().setShowDealingNum(true);
                            finish();
                        } else {
                            showToast(data.getMessage());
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

    /**
     * The bottom button hides while the keyboard takes the lower part of the screen.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped so the first layout is not mistaken for the keyboard. With
        // keyHeight 640, a bottom falling from 1800 to 1000 hides the button, and rising back
        // shows it.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            llNextBtn.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            llNextBtn.setVisibility(View.VISIBLE);
        }
    }

    private void setRightSelected(int index, boolean selected) {
        // Does nothing when the markers are absent or the index is beyond the list.
        if (iv_rights != null && index < iv_rights.size()) {
            iv_rights.get(index).setSelected(selected);
        }
    }

    /**
     * Resets everything derived from the chosen package, so a new address or time never keeps a
     * package priced for the old one.
     */
    private void clearPackage() {
        selectNumber = "";
        selectAmount = "";
        packageType = "";
        shuyeCode = "";
        isSelectInstitution = false;
        pkgId = "";
        nurse_haocaibao_rl.setVisibility(View.GONE);
        tv_appointment_number.setText("");
        nextBtn.setText("立即预约");
        setRightSelected(2, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picker is ignored unless it returned RESULT_OK with data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            // A missing "isempty" extra counts as empty, so only an explicit false applies the
            // address.
            if (!data.getBooleanExtra("isempty", true)) {
                addressId = data.getStringExtra("id");
                address = data.getStringExtra("address");
                latitude = data.getStringExtra("LATITUDE");
                longitude = data.getStringExtra("LONGITUDE");
                // A result without "CITYCODE" clears the previous city code rather than keeping
                // it.
                cityCode = data.hasExtra("CITYCODE") ? data.getStringExtra("CITYCODE") : "";
                my_address_detail.setText(address);
                setRightSelected(0, true);
                // Prices depend on address and time, so the old list and package are dropped and
                // prices are fetched again.
                NurseSerPriceBean.clear();
                clearPackage();
                getNursePrice();
            }
        } else if (requestCode == REQUEST_PATIENT) {
            if (!data.getBooleanExtra("isempty", true)) {
                patientArchivesId = data.getStringExtra("archives_number");
                patient_tv_who.setText(data.getStringExtra("patientRelation") + "   " + data.getStringExtra("patientName") + "  "
                        + data.getStringExtra("patientSex") + "  " + data.getStringExtra("patientAge") + "岁");
                setRightSelected(3, true);
            }
        } else if (requestCode == REQUEST_TIME) {
            // Unlike address and patient, the time result has no "isempty" check.
            time.setText(data.getStringExtra("time"));
            timeStart = data.getStringExtra("startTime");
            timeEnd = data.getStringExtra("endTime");
            setRightSelected(1, true);
            NurseSerPriceBean.clear();
            clearPackage();
            getNursePrice();
        } else if (requestCode == REQUEST_PACKAGE) {
            int position = data.getIntExtra("position", 0);
            // A position outside the current price list is ignored; the list may have been
            // refreshed while the picker was open.
            if (position < 0 || position >= NurseSerPriceBean.size()) {
                return;
            }
            NurseSerPriceData.NurseSerPriceBean bean = NurseSerPriceBean.get(position);
            selectNumber = bean.getTimes();
            packageType = bean.getPkgType();
            shuyeCode = bean.getCode();
            isSelectInstitution = bean.getIsHasInsitution() == 1;
            tv_appointment_number.setText(data.getStringExtra("packageValue"));
            setRightSelected(2, true);
            // The package price comes from the server, so the button label updates only when this
            // request returns; the consumable query below runs without waiting for it.
            bindObservable(mAppClient.calculatePrice(bean.getValue(), bean.getTimes()), new Action1<CalculatePriceData>() {
                @Override
                public void call(CalculatePriceData priceData) {
                    if (priceData.getCode().equals("0000")) {
                        selectAmount = priceData.getData().getPrice();
                        nextBtn.setText("立即预约 ( ¥" + countAdd(selectAmount, orderInfoData.getExtraPrice()) + " )");
                    }
                }
            }, new ErrorAction(this));
            initConsumPkg();
        } else if (requestCode == REQUEST_DISEASE) {
            diseaseList = (ArrayList<NurseDiseaseData.DataEntity>) data.getSerializableExtra("NurseDiseaseData");
            StringBuilder names = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            // Checked entries are joined in list order, e.g. A (id 3) and B (id 7) give "A,B" and
            // "3,7"; with none checked, diseaseId is empty and the marker clears.
            for (NurseDiseaseData.DataEntity entity : diseaseList) {
                if (entity.isChecked) {
                    names.append(names.length() > 0 ? "," : "").append(entity.getDiseaseName());
                    ids.append(ids.length() > 0 ? "," : "").append(entity.getDiseaseId());
                }
            }
            tv_disease.setText(names.toString());
            diseaseId = ids.toString();
            setRightSelected(4, diseaseId.length() > 0);
        } else if (requestCode == REQUEST_CERTIFICATE) {
            // Keys are slot indexes and each value holds the url first and the local path second;
            // slots not in the map keep their previous pictures.
            Map<Integer, List<String>> urlMap = new Gson().fromJson(data.getStringExtra("urlMap"),
                    new TypeToken<Map<Integer, List<String>>>() {
                    }.getType());
            if (urlMap != null) {
                for (Map.Entry<Integer, List<String>> e : urlMap.entrySet()) {
                    picUrls[e.getKey()] = e.getValue().get(0);
                    picPaths[e.getKey()] = e.getValue().get(1);
                }
            }
            refreshPics();
        } else if (requestCode == REQUEST_PIC) {
            Uri uri = data.getData();
            String path = "";
            // The gallery uri is resolved to a file path through its DATA column; a missing uri,
            // row or column leaves the path empty.
            Cursor cursor = uri == null ? null : getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0) {
                    path = cursor.getString(column);
                }
            }
            // The cursor is closed whether or not a path was read.
            if (cursor != null) {
                cursor.close();
            }
            // Only a resolved path is uploaded, into the slot stored by pickPic.
            if (!TextUtils.isEmpty(path)) {
                uploadPic(path, picSlot);
            }
        }
    }
}
