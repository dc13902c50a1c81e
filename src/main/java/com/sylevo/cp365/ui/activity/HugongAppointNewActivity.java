/*
 * Collects an appointment for a caregiver role. The role and service codes come from the launching
 * intent, and a default person is fetched from the patient list. Address, person and start time
 * come back from picker screens through onActivityResult into fields, and the period in days is
 * changed by downZhouqi and upZhouqi. CommitOrder checks that address, start time and person are
 * set and sends everything through saveSubscribe. On code "0000" it opens the screen from
 * orderIntent, which HomeETWriteInfoActivity overrides to go straight to payment.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

import static com.sylevo.cp365.util.Util.firstStringExtra;

/**
 * 护工 / 月嫂预约：地址、开始时间、服务周期、被护理人和需求描述。
 */
public class HugongAppointNewActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell which picker answered.
     */
    static final int REQUEST_ADDRESS = 201;
    static final int REQUEST_PATIENT = 202;
    static final int REQUEST_TIME = 203;

    RelativeLayout zhouqiRl;
    TextView tvZhouqiJian;
    TextView zhouqiNumTv;
    TextView tvZhouqiJia;
    TextView zhouqiUnitTv;
    LinearLayout llNextBtn;
    TextView patient_title_tip;
    ScrollView sv_root;
    Button nextBtn;
    LinearLayout voiceWholeLl;
    EditText et_info;
    TextView time;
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
    TextView my_address_detail;
    TextView patient_tv_who;
    TextView patient_tv_gender;
    TextView patient_tv_age;

    /**
     * These start as empty strings, so the TextUtils.isEmpty checks and the request parameters see
     * "" until a value arrives.
     */
    String role_code = "";
    String service_code = "";
    String service_a_code = "";
    String service_name = "";
    String targetUserId = "";
    String professionCode = "";
    String healthPlanOrderId = "";
    /**
     * Set only from the address picker result; an empty address blocks CommitOrder.
     */
    String address = "";
    String latitude = "";
    String longitude = "";
    String cityCode = "";
    /**
     * Start and end come from the time picker; only timeStart is checked before submitting.
     */
    String timeStart = "";
    String timeEnd = "";
    /**
     * Filled by the default patient lookup or by the patient picker; while it is empty,
     * CommitOrder stops.
     */
    String patientArchivesId = "";
    /**
     * Service period in days, kept at 1 or more by downZhouqi and sent as a string in
     * saveSubscribe.
     */
    int zhouqi = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hugong_appoint_new);
        // initIntent runs before the title, the patient label and the patient lookup, because all
        // of them use service_name or role_code.
        initIntent();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(service_name);
        }
        patient_title_tip.setText(MGMakeAppoimentActivityFactory.YUE_SAO.equals(role_code) ? "产妇信息" : "被护理人信息");
        zhouqiUnitTv.setText("天");
        zhouqiNumTv.setText("" + zhouqi);
        // The period starts at 1, its floor, so the minus control starts disabled.
        tvZhouqiJian.setEnabled(false);
        ll_voicecontent.setVisibility(View.GONE);
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.voice_rbtn) {
                    showInputMen();
                } else if (checkedId == R.id.keyboard_rbtn) {
                    showKeyBoard();
                }
            }
        });
        // The patient list request needs the codes set by initIntent; its answer arrives later and
        // fills the patient fields.
        setDefaultPatient();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A nested intent, when present, gives the first values; top-level extras then override
        // any of them that are non-empty.
        Intent inner = intent.getParcelableExtra("intent");
        if (inner != null) {
            // Setting the app's class loader lets the nested intent's extras be read back from the
            // parcel.
            inner.setExtrasClassLoader(getClass().getClassLoader());
            role_code = firstStringExtra(inner, "role_code", "roleCode");
            service_code = firstStringExtra(inner, "service_code", "serviceCode");
            service_name = firstStringExtra(inner, "servetitle", "title");
        }
        if (!TextUtils.isEmpty(firstStringExtra(intent, "role_code", "roleCode"))) role_code = firstStringExtra(intent, "role_code", "roleCode");
        if (!TextUtils.isEmpty(firstStringExtra(intent, "service_code", "serviceCode"))) service_code = firstStringExtra(intent, "service_code", "serviceCode");
        if (!TextUtils.isEmpty(firstStringExtra(intent, "servetitle", "title"))) service_name = firstStringExtra(intent, "servetitle", "title");
        service_a_code = firstStringExtra(intent, "service_a_code");
        targetUserId = firstStringExtra(intent, "targetUserId");
        professionCode = firstStringExtra(intent, "professionCode");
        healthPlanOrderId = firstStringExtra(intent, "healthPlanOrderId");
        // The page item fills only codes that are still empty; e.g. if role_code is already "004"
        // from an extra, the item's role code is ignored and only the empty fields take its
        // values.
        if (intent.getSerializableExtra("pzserviceitem") instanceof HomePageListData.PageItem) {
            HomePageListData.PageItem item = (HomePageListData.PageItem) intent.getSerializableExtra("pzserviceitem");
            if (TextUtils.isEmpty(role_code)) role_code = item.getRole_code();
            if (TextUtils.isEmpty(service_code)) service_code = item.getService_code();
            if (TextUtils.isEmpty(service_name)) service_name = item.getName();
        }
        // An order being repeated overwrites all four codes without an empty check, so it wins
        // over every earlier source, service_a_code included.
        if (intent.getSerializableExtra("fromOrder") instanceof MakeAppointmentDetailData.DataEntity) {
            MakeAppointmentDetailData.DataEntity order = (MakeAppointmentDetailData.DataEntity) intent.getSerializableExtra("fromOrder");
            role_code = order.getRoleType();
            service_code = order.getServiceCode();
            service_a_code = order.getSubServiceCode();
            service_name = order.getService();
        }
    }

    private void setDefaultPatient() {
        bindObservable(mAppClient.getPatientList(getUserId_2(), role_code, service_code, service_a_code, ""), new Action1<PatientListData>() {
            @Override
            public void call(PatientListData patientListData) {
                // Only a "0000" reply is used; the first entry with ISDEFAULT "1" is shown and
                // kept, and if no entry is default the patient stays unset.
                if (patientListData.getCode().equals("0000")) {
                    for (int i = 0; i < patientListData.getData().size(); i++) {
                        if (patientListData.getData().get(i).getISDEFAULT().equals("1")) {
                            patientArchivesId = patientListData.getData().get(i).getID();
                            patient_tv_who.setText(patientListData.getData().get(i).getREAL_NAME());
                            // SEX "1" shows 女; any other value shows 男.
                            patient_tv_gender.setText(patientListData.getData().get(i).getSEX().equals("1") ? "女" : "男");
                            patient_tv_age.setText(patientListData.getData().get(i).getAGE() + "岁");
                            break;
                        }
                    }
                }
            }
        }, new ErrorAction(this));
    }

    void downZhouqi() {
        // Never drops below 1: at 2 a tap gives 1 and disables minus, and at 1 a tap only
        // refreshes the display.
        if (zhouqi > 1) {
            zhouqi--;
        }
        tvZhouqiJian.setEnabled(zhouqi > 1);
        zhouqiNumTv.setText("" + zhouqi);
    }

    void upZhouqi() {
        // No upper bound; any increase re-enables minus.
        zhouqi++;
        tvZhouqiJian.setEnabled(true);
        zhouqiNumTv.setText("" + zhouqi);
    }

    void jumpToAddress() {
        Intent intent = MyAddressListActivity.getIntent(this, MyAddressListActivity.TYPE_ADDRESS);
        // Both picker jumps send the same three code extras under these keys and differ only in
        // list type and request code.
        intent.putExtra("roolCode", role_code);
        intent.putExtra("serviceCode", service_code);
        intent.putExtra("serviceAcode", service_a_code);
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    void jumpToPersonInfo() {
        Intent intent = MyAddressListActivity.getIntent(this, MyAddressListActivity.TYPE_PATIENT);
        intent.putExtra("roolCode", role_code);
        intent.putExtra("serviceCode", service_code);
        intent.putExtra("serviceAcode", service_a_code);
        startActivityForResult(intent, REQUEST_PATIENT);
    }

    void clickTime() {
        // The picker's time, startTime and endTime extras are read under REQUEST_TIME.
        startActivityForResult(AppointmentTimeSelectActivity.getIntent(this, AppointmentTimeSelectActivity.TYPE3, "开始时间", "0"), REQUEST_TIME);
    }

    void showKeyBoard() {
        ll_voicecontent.setVisibility(View.GONE);
        et_info.requestFocus();
        showKeyBoard(et_info);
    }

    void showInputMen() {
        // The keyboard is hidden before the voice panel is shown so the two inputs don't both
        // appear; checking a button that is already checked fires no new change event.
        hideKeyBoadr(et_info);
        rbtn_voice.setChecked(true);
        ll_voicecontent.setVisibility(View.VISIBLE);
        tv_voicetip.setText("按住说话");
    }

    void hideView() {
        ll_voicecontent.setVisibility(View.GONE);
    }

    void CommitOrder() {
        // The checks run in this order and stop at the first gap, so only one toast shows; the
        // patient toast reuses the label chosen in onCreate.
        if (TextUtils.isEmpty(address)) {
            showToast("请选择服务地址");
            return;
        }
        if (TextUtils.isEmpty(timeStart)) {
            showToast("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(patientArchivesId)) {
            showToast("请选择" + patient_title_tip.getText());
            return;
        }
        showDialog("加载中...");
        // The parameters are positional: zhouqi goes in as a string, cityCode is sent in two
        // places and healthPlanOrderId comes last, so inserting an argument shifts every later
        // one.
        bindObservable(mAppClient.saveSubscribe(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName,
                targetUserId, role_code, service_code, service_a_code, "1", "", et_info.getText().toString(), timeStart, timeEnd,
                longitude, latitude, address, "", "", patientArchivesId, cityCode, professionCode, "", "", "", "", "", "", "", "",
                "" + zhouqi, "", "", "", "", "", "", "", "", "", "", cityCode, "", "", "", "", "",
                "", "", "", "", "", "", "", "", "0", "", "", "", "", "", "", "", "", healthPlanOrderId),
                new Action1<SaveSubcribeData>() {
                    @Override
                    public void call(SaveSubcribeData data) {
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            // The next screen is started before finish, so the form closes behind
                            // it, and the app-wide setShowDealingNum flag is raised.
                            startActivity(orderIntent(data));
                            CaiboApp.getInstance().setShowDealingNum(true);
                            finish();
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // The base error action runs first, then the loading dialog opened before
                        // the request is closed.
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /** The screen a saved order goes on to: its detail, where the providers' offers come in. */
    Intent orderIntent(SaveSubcribeData data) {
        // Opens HyOrderNewActivity with the new order id under "orderid"; subclasses override this
        // method to go elsewhere.
        Intent intent = new Intent(this, HyOrderNewActivity.class);
        intent.putExtra("orderid", data.getData().getOrderId());
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves all fields unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            // "isempty" defaults to true, so a result without that extra changes nothing; cityCode
            // falls back to an empty string when it is absent.
            if (!data.getBooleanExtra("isempty", true)) {
                address = data.getStringExtra("address");
                latitude = data.getStringExtra("LATITUDE");
                longitude = data.getStringExtra("LONGITUDE");
                cityCode = data.hasExtra("CITYCODE") ? data.getStringExtra("CITYCODE") : "";
                my_address_detail.setText(address);
            }
        } else if (requestCode == REQUEST_PATIENT) {
            if (!data.getBooleanExtra("isempty", true)) {
                patientArchivesId = data.getStringExtra("archives_number");
                patient_tv_who.setText(data.getStringExtra("patientName"));
                patient_tv_gender.setText(data.getStringExtra("patientSex"));
                patient_tv_age.setText(data.getStringExtra("patientAge") + "岁");
            }
        } else if (requestCode == REQUEST_TIME) {
            // The time result has no isempty check; a missing extra sets timeStart to null, which
            // isEmpty treats as empty.
            time.setText(data.getStringExtra("time"));
            timeStart = data.getStringExtra("startTime");
            timeEnd = data.getStringExtra("endTime");
        }
    }
}
