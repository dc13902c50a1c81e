/*
 * Booking form for a registration appointment. The user picks a hospital, then a department, then
 * optionally a doctor and a disease, together with a visit time, a patient, a mailing address and
 * any added services. The choices cascade: a new hospital resets the department, and a new
 * department clears the doctor and disease and refetches the fee. Hospital, department and disease
 * lists come from the backend and are shown in AlertDialogs; doctor, time and patient come back
 * through onActivityResult. onSubmitAppoiment validates the form, then commit sends one
 * saveSubscribe call and opens the order screen on success.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DiseaseData;
import com.sylevo.cp365.caibodata.FrjyAddedServiceData;
import com.sylevo.cp365.caibodata.GHSjDepartmentsData;
import com.sylevo.cp365.caibodata.GhServiceFeeData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HospitalGHSjData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.RecieverAddressData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

import static com.sylevo.cp365.util.Util.firstStringExtra;

/**
 * 陪诊车 名医挂号预约：医院、科室、号别、医生、疾病、就诊时间、就诊人、收件信息和增值服务。
 */
public class AppointmentRegistrationActivity extends BaseActivity {

    /**
     * These request codes tell onActivityResult which sub-screen returned, so the three values
     * must stay distinct.
     */
    static final int REQUEST_TIME = 301;
    static final int REQUEST_PATIENT = 302;
    static final int REQUEST_DOCTOR = 303;

    TextView normalBtnType;
    TextView expertBtnType;
    TextView specialBtnType;
    LinearLayout selectAppointmentNumber;
    TextView serviceDateHead;
    TextView patientInformationTvTitle;
    TextView patientTvWho;
    TextView patientTvGender;
    TextView patientTvAge;
    EditText personalEtName;
    EditText personalEtIDNumber;
    ScrollView sv_root;
    TextView time;
    RelativeLayout hospitalSearchRl;
    TextView nameTvHead;
    TextView idcardTvHead;
    LinearLayout ll_patient_info_idcard;
    TextView tv_gh_fee;
    TextView tv_gh_fee_price;
    RelativeLayout rl_gh_fee;
    TextView tv_no_address;
    TextView tv_user_name;
    TextView tv_user_phone;
    TextView tv_user_address;
    RecyclerView mRecyclerView;
    LinearLayout ll_reciever_info;
    TextView HospitalTvSet;
    TextView departmentTvSet;
    CheckBox cb_registration;
    LinearLayout ll_address_info;
    EditText doctorEdName;
    TextView tv_doctor_name;
    RelativeLayout doctorRlName;
    TextView doctorNameHead;
    TextView tvDiseaseName;

    /**
     * Defaults used when no extra or order supplies the codes; initIntent may replace them.
     */
    String role_code = MGMakeAppoimentActivityFactory.PEI_ZHEN;
    String service_code = MGMakeAppoimentActivityFactory.PEI_ZHEN_MING_YI_GUA_HAO;
    String service_a_code = "";
    String service_name = "";
    String healthPlanOrderId = "";
    String cityCode = "";
    String hospitalId = "";
    String departId = "";
    String subDepartId = "";
    String doctorId = "";
    String diseaseId = "";
    /**
     * Registration type, "1", "2" or "3" as set by selectRegType; it is sent both to the fee query
     * and to saveSubscribe.
     */
    String regType = "1";
    /**
     * Price from the last successful fee query, or empty after a failed one; commit sends it as
     * is.
     */
    String ghFee = "";
    /**
     * timeStart and patientArchivesId stay empty until their sub-screens return, and
     * onSubmitAppoiment refuses to submit while either is empty.
     */
    String timeStart = "";
    String timeEnd = "";
    String patientArchivesId = "";
    RecieverAddressData.DataEntity reciever;
    /**
     * checkedServices holds positions into otherServices, so the positions only mean something for
     * the list currently loaded.
     */
    List<FrjyAddedServiceData.DataBean> otherServices = new ArrayList<>();
    Set<Integer> checkedServices = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_registration);
        // Runs before the title is set because it fills service_name.
        initIntent();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(service_name);
        }
        cityCode = CaiboSetting.getStringAttr(CaiboApp.getInstance(), "CITYCODE", "");
        View.OnClickListener typeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the tapped view to a type: the expert view gives "2", the special view
                // gives "3", and any other view gives "1".
                selectRegType(v == expertBtnType ? "2" : v == specialBtnType ? "3" : "1");
            }
        };
        normalBtnType.setOnClickListener(typeClick);
        expertBtnType.setOnClickListener(typeClick);
        specialBtnType.setOnClickListener(typeClick);
        // Starts on 普通号. The fee query inside returns at once unless an order extra already
        // supplied both the hospital and the department.
        selectRegType("1");
        // The fee row stays hidden until a fee query succeeds.
        rl_gh_fee.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new OtherServiceAdapter());
        // Both requests start here; their results fill the added-service list and the address
        // block when they arrive.
        getOtherServices();
        getReciever();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Values are applied in order of rising precedence: the defaults, then the nested "intent"
        // extra, then non-empty extras on the outer intent, then a fromOrder order. For example,
        // if the nested intent has serviceCode "A" and the outer intent has service_code "B", "B"
        // is kept unless an order replaces it.
        Intent inner = intent.getParcelableExtra("intent");
        if (inner != null) {
            // The class loader is set so the nested intent's extras are unparcelled with the app's
            // classes.
            inner.setExtrasClassLoader(getClass().getClassLoader());
            if (!TextUtils.isEmpty(firstStringExtra(inner, "roleCode"))) role_code = firstStringExtra(inner, "roleCode");
            if (!TextUtils.isEmpty(firstStringExtra(inner, "serviceCode"))) service_code = firstStringExtra(inner, "serviceCode");
            // The nested title is taken even when empty; below, only a non-empty outer title
            // replaces it.
            service_name = firstStringExtra(inner, "servetitle");
        }
        if (!TextUtils.isEmpty(firstStringExtra(intent, "role_code"))) role_code = firstStringExtra(intent, "role_code");
        if (!TextUtils.isEmpty(firstStringExtra(intent, "service_code"))) service_code = firstStringExtra(intent, "service_code");
        if (!TextUtils.isEmpty(firstStringExtra(intent, "servetitle"))) service_name = firstStringExtra(intent, "servetitle");
        // These two are read from the outer intent with no emptiness check.
        service_a_code = firstStringExtra(intent, "service_a_code");
        healthPlanOrderId = firstStringExtra(intent, "healthPlanOrderId");
        // The instanceof check also rejects a missing extra. The item's name is used only when no
        // title was found earlier.
        if (intent.getSerializableExtra("pzserviceitem") instanceof HomePageListData.PageItem) {
            HomePageListData.PageItem item = (HomePageListData.PageItem) intent.getSerializableExtra("pzserviceitem");
            if (TextUtils.isEmpty(service_name)) service_name = item.getName();
        }
        // An existing order fills in the codes, the name, the hospital and the department,
        // overriding every earlier source for those fields.
        if (intent.getSerializableExtra("fromOrder") instanceof MakeAppointmentDetailData.DataEntity) {
            MakeAppointmentDetailData.DataEntity order = (MakeAppointmentDetailData.DataEntity) intent.getSerializableExtra("fromOrder");
            role_code = order.getRoleType();
            service_code = order.getServiceCode();
            service_a_code = order.getSubServiceCode();
            service_name = order.getService();
            hospitalId = order.getPzGhHospitalId();
            HospitalTvSet.setText(order.getPzGhHospital());
            departId = order.getFirDepartId();
            subDepartId = order.getSubDepartId();
            departmentTvSet.setText(order.getSubDepartName());
            cityCode = order.getCitycode();
        }
    }

    /**
     * 号别：1 普通号，2 专家号，3 特需号。
     */
    void selectRegType(String type) {
        // Each of the three buttons reflects regType, so for "1" to "3" exactly one button is
        // selected. The fee is refetched because the type is one of the fee query's arguments.
        regType = type;
        normalBtnType.setSelected("1".equals(type));
        expertBtnType.setSelected("2".equals(type));
        specialBtnType.setSelected("3".equals(type));
        getGhFee();
    }

    void getGhFee() {
        // Without both a hospital and a department the query is skipped, and the fee row and ghFee
        // keep their previous state.
        if (TextUtils.isEmpty(hospitalId) || TextUtils.isEmpty(departId)) {
            return;
        }
        // The typed doctor name is sent along with doctorId, so a doctor entered only as free text
        // also reaches the fee query.
        bindObservable(mAppClient.getGhServiceFee(hospitalId, departId, subDepartId, doctorId, doctorEdName.getText().toString(), "1", regType),
                new Action1<GhServiceFeeData>() {
                    @Override
                    public void call(GhServiceFeeData data) {
                        if (data.getCode().equals("0000")) {
                            ghFee = data.getData().getPrice();
                            rl_gh_fee.setVisibility(View.VISIBLE);
                            tv_gh_fee_price.setText("￥" + ghFee);
                        } else {
                            // After a non-"0000" reply the fee is emptied, so commit then sends an
                            // empty fee, and the row is hidden.
                            ghFee = "";
                            rl_gh_fee.setVisibility(View.GONE);
                        }
                    }
                }, new ErrorAction(this));
    }

    void getOtherServices() {
        bindObservable(mAppClient.getFrjyAddedService(role_code, service_code, service_a_code), new Action1<FrjyAddedServiceData>() {
            @Override
            public void call(FrjyAddedServiceData data) {
                // A failed reply leaves both the list and the checked positions as they were.
                if (data.getCode().equals("0000") && data.getData() != null) {
                    otherServices.clear();
                    otherServices.addAll(data.getData());
                    // Checked positions belonged to the old list, so they are dropped along with
                    // it.
                    checkedServices.clear();
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * 默认收件人
     */
    void getReciever() {
        bindObservable(mAppClient.selectConsigneeAddressByUserId(getUserId_2()), new Action1<RecieverAddressData>() {
            @Override
            public void call(RecieverAddressData data) {
                if (data.getCode().equals("0000") && data.getData() != null) {
                    // Picks the last entry whose isDefault is "1", or the first entry if none is
                    // marked. For entries A("0"), B("1"), C("0"): A is taken because reciever is
                    // null, B replaces it, and C is skipped.
                    reciever = null;
                    for (RecieverAddressData.DataEntity entity : data.getData()) {
                        if ("1".equals(entity.getIsDefault()) || reciever == null) {
                            reciever = entity;
                        }
                    }
                    // Also runs for an empty list, in which case reciever stays null and the
                    // no-address text shows.
                    showReciever();
                }
            }
        }, new ErrorAction(this));
    }

    void showReciever() {
        // Exactly one of the no-address text and the address block is visible.
        tv_no_address.setVisibility(reciever == null ? View.VISIBLE : View.GONE);
        ll_reciever_info.setVisibility(reciever == null ? View.GONE : View.VISIBLE);
        if (reciever != null) {
            tv_user_name.setText(reciever.getConsigneeName());
            tv_user_phone.setText(reciever.getConsigneeMobile());
            tv_user_address.setText(reciever.getConsigneeAddress());
        }
    }

    void clickToChooseAddress() {
        // The addresses are fetched again on each tap instead of reusing the list from
        // getReciever.
        bindObservable(mAppClient.selectConsigneeAddressByUserId(getUserId_2()), new Action1<RecieverAddressData>() {
            @Override
            public void call(final RecieverAddressData data) {
                if (!data.getCode().equals("0000") || data.getData() == null || data.getData().isEmpty()) {
                    showToast("暂无收件地址");
                    return;
                }
                String[] items = new String[data.getData().size()];
                for (int i = 0; i < items.length; i++) {
                    // Each dialog item's index equals its list index, and the click handler relies
                    // on this to look up the chosen entry.
                    items[i] = data.getData().get(i).getConsigneeName() + "  " + data.getData().get(i).getConsigneeAddress();
                }
                new AlertDialog.Builder(AppointmentRegistrationActivity.this).setTitle("选择收件地址")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                reciever = data.getData().get(which);
                                showReciever();
                            }
                        }).show();
            }
        }, new ErrorAction(this));
    }

    void jumpToHospital() {
        // Only cityCode is given; the other two arguments are blank.
        bindObservable(mAppClient.getGhSjHospitalsData("", cityCode, ""), new Action1<HospitalGHSjData>() {
            @Override
            public void call(final HospitalGHSjData data) {
                if (!data.getCode().equals("0000") || data.getData() == null) {
                    showToast(data.getMessage());
                    return;
                }
                String[] items = new String[data.getData().size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = data.getData().get(i).getHospitalName();
                }
                new AlertDialog.Builder(AppointmentRegistrationActivity.this).setTitle("选择医院")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hospitalId = data.getData().get(which).getHospitalId();
                                HospitalTvSet.setText(data.getData().get(which).getHospitalName());
                                // The department ids and the fee row belonged to the previous
                                // hospital, so they are reset here.
                                departId = "";
                                subDepartId = "";
                                departmentTvSet.setText("");
                                rl_gh_fee.setVisibility(View.GONE);
                            }
                        }).show();
            }
        }, new ErrorAction(this));
    }

    void jumpChooseTechOff() {
        // The department list is requested by hospital id, so a hospital must be chosen first.
        if (TextUtils.isEmpty(hospitalId)) {
            showToast("请先选择医院");
            return;
        }
        bindObservable(mAppClient.getGhSjDepartmentsData(hospitalId), new Action1<GHSjDepartmentsData>() {
            @Override
            public void call(final GHSjDepartmentsData data) {
                if (!data.getCode().equals("0000") || data.getData() == null) {
                    showToast(data.getMessage());
                    return;
                }
                String[] items = new String[data.getData().size()];
                for (int i = 0; i < items.length; i++) {
                    // Each item shows both department names, but after a choice only the
                    // sub-department name is displayed.
                    items[i] = data.getData().get(i).getDepartName() + " " + data.getData().get(i).getSubDepartName();
                }
                new AlertDialog.Builder(AppointmentRegistrationActivity.this).setTitle("选择科室")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                departId = data.getData().get(which).getDepartId();
                                subDepartId = data.getData().get(which).getSubDepartId();
                                departmentTvSet.setText(data.getData().get(which).getSubDepartName());
                                // The doctor and disease depend on the old department and are
                                // cleared. The fee is then refetched with the new ids and no
                                // doctor.
                                doctorId = "";
                                tv_doctor_name.setText("");
                                doctorEdName.setText("");
                                diseaseId = "";
                                tvDiseaseName.setText("");
                                getGhFee();
                            }
                        }).show();
            }
        }, new ErrorAction(this));
    }

    void jumpChooseDoctor() {
        if (TextUtils.isEmpty(departId)) {
            showToast("请先选择科室");
            return;
        }
        Intent intent = new Intent(this, ChooseDoctorListActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("departId", departId);
        intent.putExtra("subDepartId", subDepartId);
        // The chosen doctor comes back in onActivityResult under REQUEST_DOCTOR.
        startActivityForResult(intent, REQUEST_DOCTOR);
    }

    void chooseDisease() {
        if (TextUtils.isEmpty(departId)) {
            showToast("请先选择科室");
            return;
        }
        // The disease list is requested by the hospital and both department ids.
        bindObservable(mAppClient.getGhDiseaseData(hospitalId, departId, subDepartId), new Action1<DiseaseData>() {
            @Override
            public void call(final DiseaseData data) {
                if (!data.getCode().equals("0000") || data.getData() == null) {
                    showToast(data.getMessage());
                    return;
                }
                String[] items = new String[data.getData().size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = data.getData().get(i).getDiseaseName();
                }
                new AlertDialog.Builder(AppointmentRegistrationActivity.this).setTitle("选择疾病")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                diseaseId = data.getData().get(which).getDiseaseId();
                                tvDiseaseName.setText(data.getData().get(which).getDiseaseName());
                            }
                        }).show();
            }
        }, new ErrorAction(this));
    }

    void clickServiceTime() {
        // Its result extras time, startTime and endTime are read in onActivityResult.
        startActivityForResult(AppointmentTimeSelectActivity.getIntent(this, AppointmentTimeSelectActivity.TYPE1, "就诊时间", "0"), REQUEST_TIME);
    }

    void jumpToPatient() {
        startActivityForResult(MyAddressListActivity.getIntent(this, MyAddressListActivity.TYPE_PATIENT), REQUEST_PATIENT);
    }

    /**
     * Checks run in order and only the first missing item is toasted. The doctor, disease and
     * added services are optional.
     */
    void onSubmitAppoiment() {
        if (TextUtils.isEmpty(hospitalId)) {
            showToast("请选择医院");
        } else if (TextUtils.isEmpty(departId)) {
            showToast("请选择科室");
        } else if (TextUtils.isEmpty(timeStart)) {
            showToast("请选择就诊时间");
        } else if (TextUtils.isEmpty(patientArchivesId)) {
            showToast("请选择就诊人");
        } else if (TextUtils.isEmpty(personalEtName.getText().toString())) {
            showToast("请输入就诊人姓名");
        } else if (reciever == null) {
            showToast("请选择收件地址");
        } else {
            commit();
        }
    }

    private void commit() {
        // Joins the chosen sub-service codes with commas and sums their prices as BigDecimal, with
        // an empty price counted as 0. Checked prices "30" and "12.5" give "42.5". The codes
        // follow the HashSet's iteration order.
        StringBuilder added = new StringBuilder();
        BigDecimal addedPrice = BigDecimal.ZERO;
        for (Integer i : checkedServices) {
            added.append(added.length() > 0 ? "," : "").append(otherServices.get(i).getSubServiceCode());
            addedPrice = addedPrice.add(new BigDecimal(TextUtils.isEmpty(otherServices.get(i).getPrice()) ? "0" : otherServices.get(i).getPrice()));
        }
        // Uses the picked doctor's name when a doctorId exists, and otherwise the name typed in
        // the edit field.
        String doctorName = TextUtils.isEmpty(doctorId) ? doctorEdName.getText().toString() : tv_doctor_name.getText().toString();
        // The loading dialog is closed in both the result handler and the error handler below.
        showDialog("加载中...");
        // Arguments are positional, so their order must match saveSubscribe's parameters exactly.
        // cityCode and timeStart each appear twice, and the registration checkbox is sent as "1"
        // or "0".
        bindObservable(mAppClient.saveSubscribe(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, "",
                role_code, service_code, service_a_code, "1", ghFee, "", timeStart, timeEnd, "", "", "", "", "", patientArchivesId, cityCode,
                regType, "", "", "", "", "", "", "", "", "", departId, subDepartId, "", "", hospitalId, doctorName, doctorId,
                personalEtName.getText().toString(), "", personalEtIDNumber.getText().toString(), cityCode, "", "", added.toString(),
                addedPrice.toPlainString(), "", reciever.getConsigneeAddress(), reciever.getConsigneeCity(), reciever.getConsigneeCitycode(),
                reciever.getConsigneeLatitude(), reciever.getConsigneeLongitude(), reciever.getConsigneeMobile(), reciever.getConsigneeProvince(),
                reciever.getConsigneeName(), cb_registration.isChecked() ? "1" : "0", "", diseaseId, "", "", "", "", "", timeStart, healthPlanOrderId),
                new Action1<SaveSubcribeData>() {
                    @Override
                    public void call(SaveSubcribeData data) {
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            Intent intent = new Intent(AppointmentRegistrationActivity.this, MGRegistrationOrderActivity.class);
                            intent.putExtra("orderid", data.getData().getOrderId());
                            startActivity(intent);
                            // finish removes this form, so back from the order screen does not
                            // return to it.
                            CaiboApp.getInstance().setShowDealingNum(true);
                            finish();
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // ErrorAction reports the error first; then the loading dialog is closed.
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TIME) {
            time.setText(data.getStringExtra("time"));
            timeStart = data.getStringExtra("startTime");
            timeEnd = data.getStringExtra("endTime");
        } else if (requestCode == REQUEST_PATIENT) {
            // isempty defaults to true, so a result without the flag counts as no patient chosen.
            if (!data.getBooleanExtra("isempty", true)) {
                patientArchivesId = data.getStringExtra("archives_number");
                patientTvWho.setText(data.getStringExtra("patientName"));
                patientTvGender.setText(data.getStringExtra("patientSex"));
                patientTvAge.setText(data.getStringExtra("patientAge") + "岁");
                // The name and ID number are copied into the editable fields, because commit reads
                // those fields rather than the archive.
                personalEtName.setText(data.getStringExtra("patientName"));
                personalEtIDNumber.setText(data.getStringExtra("patientIdCard"));
            }
        } else if (requestCode == REQUEST_DOCTOR) {
            // A null doctorId becomes empty, which commit treats as a doctor entered as typed
            // text.
            doctorId = data.getStringExtra("doctorId") == null ? "" : data.getStringExtra("doctorId");
            tv_doctor_name.setText(data.getStringExtra("doctorName"));
            doctorEdName.setText(data.getStringExtra("doctorName"));
            // The fee is refetched because doctorId and the doctor name are fee query arguments.
            getGhFee();
        }
    }

    /**
     * The adapter reads and writes the activity's otherServices and checkedServices directly.
     */
    class OtherServiceAdapter extends RecyclerView.Adapter<OtherServiceListViewHolder> {
        @Override
        public OtherServiceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OtherServiceListViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_other_service_list, parent, false));
        }

        @Override
        public void onBindViewHolder(OtherServiceListViewHolder holder, final int position) {
            FrjyAddedServiceData.DataBean item = otherServices.get(position);
            holder.tv_content.setText(item.getService());
            holder.tv_price.setText("￥" + item.getPrice());
            // The old listener is removed before setChecked. Otherwise rebinding a recycled row
            // would fire the previous row's listener and change that row's position in the set.
            holder.cb_check.setOnCheckedChangeListener(null);
            holder.cb_check.setChecked(checkedServices.contains(position));
            holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkedServices.add(position);
                    } else {
                        // The int position is autoboxed, so Set.remove(Object) removes that
                        // position.
                        checkedServices.remove(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return otherServices.size();
        }
    }

    static class OtherServiceListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        TextView tv_price;
        CheckBox cb_check;

        OtherServiceListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
