/*
 * Shows and edits one patient's health record. onCreate reads the patient's identity from the
 * launching intent into the header, then fetches the stored record and copies each value into both
 * a String field and its view. Tapping a row opens a picker or a history editor with
 * startActivityForResult, and onActivityResult writes the returned value back into the matching
 * String field. Those fields are what saveHealthData sends to the server. Saving is reached from
 * the save button or from back navigation, each behind a confirmation dialog; any server response,
 * or a non-service error, closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.PatientArchivesDetailData;
import com.sylevo.cp365.caibodata.PatientArchivesSelectData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;

import java.util.ArrayList;
import java.util.Arrays;

import rx.functions.Action1;

/**
 * @des 健康档案
 */

public class HealthRecordActivity extends BaseActivity {


    /**
     * Request codes only need to be distinct from each other, since onActivityResult uses them to
     * tell which row's screen returned.
     */
    private static final int REQUEST_CODE_BLOOD_TYPE = 1234;
    private static final int REQUEST_CODE_RH = 1235;
    private static final int REQUEST_CODE_EDUCATION = 1236;
    private static final int REQUEST_CODE_PROFESSION = 1237;
    private static final int REQUEST_CODE_PROPERTIES = 1238;
    private static final int REQUEST_CODE_ALLERGY = 1239;
    private static final int REQUEST_CODE_FAMILY_HISTORY = 1240;
    private static final int REQUEST_CODE_MEDICAL_HISTORY = 1241;
    private static final int REQUEST_CODE_SMOKING_STATUS = 1242;
    private static final int REQUEST_CODE_DRINKING = 1244;
    @Bind(R.id.name_tv)
    TextView tvName;
    @Bind(R.id.sex_tv)
    TextView tvSex;
    @Bind(R.id.age_tv)
    TextView tvAge;
    @Bind(R.id.patient_relation_tv)
    TextView tvPatientRelation;
    @Bind(R.id.nation_et)
    EditText etNation;
    @Bind(R.id.blood_type_tv)
    TextView tvBloodType;
    @Bind(R.id.rh_tv)
    TextView tvRh;
    @Bind(R.id.education_tv)
    TextView tvEducation;
    @Bind(R.id.profession_tv)
    TextView tvProfession;
    @Bind(R.id.properties_tv)
    TextView tvProperties;
    @Bind(R.id.smoking_status_tv)
    TextView tvSmokingStatus;
    @Bind(R.id.drinking_tv)
    TextView tvDrinking;
    /**
     * Shared option list for the education, profession and properties pickers. initData clears and
     * refills it on each response, so it holds only the latest fetched options.
     */
    ArrayList<String> mStringList = new ArrayList<>();
    AlarmDialog saveDataDialog;
    AlarmDialog backSaveDataDialog;
    /**
     * Holds the parsed history record for the history editor being opened, and the record that
     * editor returns. It is reset to null before each history launch.
     */
    PatientArchivesSelectData mData;
    PatientArchivesDetailData.DataBean data;
    /**
     * Fixed option lists for the pickers that do not fetch options from the server. The picker
     * returns the chosen text itself, which is stored and sent as is.
     */
    public String[] bloodTypeList = {"A", "B", "O", "AB", "不详"};
    public String[] rhList = {"是", "否", "不详"};
    public String[] smokingList = {"无", "有"};
    public String[] drinkingList = {"无", "偶尔", "经常", "每天"};
    /**
     * Category code of the last tapped row that uses one: 002 education, 003 profession, 004
     * properties, 005 allergy, 006 medical history, 007 family history.
     */
    private String type = "";
    //    基本信息
    private String archivesId = "";  //	档案ID
    private String relationShip = "";    //	关系
    private String patientName = "";   //	就诊人姓名
    private String patientSex = "";      //	就诊人性别，0 为男
    private String patientAge = ""; //	就诊人年龄
    private String patientId = "";
    private String orderId = "";  //	订单号

    //    档案信息
    private String bloodType = "";   //	血型
    private String rh = "";   //	RH血型
    private String education = "";    //	学历
    private String profession = "";   //	职业
    private String properties = "";
    /**
     * The three history fields hold JSON text of a PatientArchivesSelectData, not display text.
     * They are parsed before the editor opens and serialized again when it returns.
     */
    private String allergyHistory = "";    //	过敏史
    private String familyHistory = "";    //	家族史
    private String medicalHistory = "";    //	既往病史
    private String nation = "";     //	民族
    private String smoking = "";     //	吸烟情况
    private String drinking = "";     //	饮酒情况

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record);
        // initIntent writes into the bound views, so it comes after setContentView. getDetailData
        // needs the archivesId, orderId and patientId that initIntent sets, so it must run second.
        initIntent();
        getDetailData();
        // The toolbar's back arrow goes through onBackPressed, so it shows the same save prompt as
        // the system back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void initIntent() {
        Intent intent = getIntent();
        archivesId = intent.getStringExtra("archivesId");
        relationShip = intent.getStringExtra("relationShip");
        patientName = intent.getStringExtra("patientName");
        patientAge = intent.getStringExtra("patientAge");
        patientSex = intent.getStringExtra("patientSex");
        patientId = intent.getStringExtra("patientId");
        orderId = intent.getStringExtra("orderId");
        tvPatientRelation.setText(relationShip);
        tvName.setText("姓名：" + patientName);
        // patientSex must be present in the intent, or equals throws. The value 0 shows 男 and any
        // other value shows 女. patientAge is concatenated as is, so a missing extra prints null.
        tvSex.setText("性别：" + (patientSex.equals("0") ? "男" : "女"));
        tvAge.setText("年龄：" + patientAge + "岁");
    }

    private void getDetailData() {
        bindObservable(mAppClient.getPatientArchivesDetail(archivesId, getUserId_2(), orderId, patientId),
                new Action1<PatientArchivesDetailData>() {
                    @Override
                    public void call(PatientArchivesDetailData patientArchivesDetailData) {

                        // Only the 0000 code fills the fields. Any other code leaves them at their
                        // previous values (empty strings on first load), and this callback shows
                        // nothing to the user.
                        if (patientArchivesDetailData.getCode().equals("0000")) {
                            data = patientArchivesDetailData.getData();
                            nation = data.getNation();
                            bloodType = data.getBlood();
                            rh = data.getRh();
                            education = data.getEducation();
                            profession = data.getJob();
                            properties = data.getPeopleType();
                            allergyHistory = data.getAllergyHistory();
                            familyHistory = data.getFamilyHistory();
                            // The medical history field is filled from the operaHistory property
                            // of the response.
                            medicalHistory = data.getOperaHistory();
                            drinking = data.getDrink();
                            smoking = data.getSmoke();
                            // The three history values are kept only as JSON strings and have no
                            // text view to fill.
                            etNation.setText(nation);
                            tvBloodType.setText(bloodType);
                            tvRh.setText(rh);
                            tvEducation.setText(education);
                            tvProfession.setText(profession);
                            tvProperties.setText(properties);
                            tvSmokingStatus.setText(smoking);
                            tvDrinking.setText(drinking);
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    Gson gson = new Gson();

    /**
     * Fetches the option list for one category and opens the single-column picker with it; the
     * request code chosen here decides which field onActivityResult fills. Only the first data
     * entry's select list is used. A type other than 002, 003 or 004, or a non-0000 code, opens
     * nothing.
     */
    private void initData(final String type) {
        bindObservable(mAppClient.getPatientArchivesSelect(type),
                new Action1<PatientArchivesSelectData>() {
                    @Override
                    public void call(PatientArchivesSelectData patientArchivesSelectData) {
                        // Cleared before the code check, so a failed fetch also empties the list.
                        mStringList.clear();
                        if (patientArchivesSelectData.getCode().equals("0000")) {
                            if (type.equals("002")) {
                                mStringList.addAll(patientArchivesSelectData.getData().get(0).getSelect());
                                Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(HealthRecordActivity.this, 1, "", mStringList);
                                startActivityForResult(intent, REQUEST_CODE_EDUCATION);

                            } else if (type.equals("003")) {
                                mStringList.addAll(patientArchivesSelectData.getData().get(0).getSelect());
                                Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(HealthRecordActivity.this, 1, "", mStringList);
                                startActivityForResult(intent, REQUEST_CODE_PROFESSION);
                            } else if (type.equals("004")) {
                                mStringList.addAll(patientArchivesSelectData.getData().get(0).getSelect());
                                Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(HealthRecordActivity.this, 1, "", mStringList);
                                startActivityForResult(intent, REQUEST_CODE_PROPERTIES);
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

    @OnClick(R.id.blood_type_ll)
    public void goToBloodType() {
        // Wraps the fixed array in a fresh ArrayList for the picker on every tap. The chosen text
        // comes back in the firstColum extra.
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(HealthRecordActivity.this, 1, "", new ArrayList<>(Arrays.asList(bloodTypeList)));
        startActivityForResult(intent, REQUEST_CODE_BLOOD_TYPE);
    }

    @OnClick(R.id.rh_ll)
    public void goToRH() {
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(HealthRecordActivity.this, 1, "", new ArrayList<>(Arrays.asList(rhList)));
        startActivityForResult(intent, REQUEST_CODE_RH);
    }

    @OnClick(R.id.education_ll)
    public void goToEducation() {
        // Unlike the fixed pickers, these rows wait for a network fetch, so the picker appears
        // only after initData's response arrives.
        type = "002";
        initData(type);
    }

    @OnClick(R.id.profession_ll)
    public void goToProfession() {
        type = "003";
        initData(type);
    }

    @OnClick(R.id.properties_ll)
    public void goToProperties() {
        type = "004";
        initData(type);
    }

    @OnClick(R.id.allergy_ll)
    public void goToAllergy() {
        type = "005";
        // Cleared first so that, with no allergy history, the editor receives a null listData
        // rather than a record parsed for another history row.
        mData = null;
        if (!TextUtils.isEmpty(allergyHistory)) {
            mData = gson.fromJson(allergyHistory, new TypeToken<PatientArchivesSelectData>() {
            }.getType());
        }
        // The editor gets the parsed record, a title and the category code. onActivityResult reads
        // the edited record back from the same listData extra.
        Intent intent = new Intent(HealthRecordActivity.this, MedicalHistoryActivity.class);
        intent.putExtra("listData", mData);
        intent.putExtra("title", "过敏史");
        intent.putExtra("type", type);
        startActivityForResult(intent, REQUEST_CODE_ALLERGY);

    }

    @OnClick(R.id.family_history_ll)
    public void goToFamilyHistory() {
        // Family history uses code 007 and medical history uses 006, so the codes do not follow
        // the order of the rows.
        type = "007";
        mData = null;
        if (!TextUtils.isEmpty(familyHistory)) {
            mData = gson.fromJson(familyHistory, new TypeToken<PatientArchivesSelectData>() {
            }.getType());
        }
        Intent intent = new Intent(HealthRecordActivity.this, MedicalHistoryActivity.class);
        intent.putExtra("listData", mData);
        intent.putExtra("title", "家族史、遗传史");
        intent.putExtra("type", type);
        startActivityForResult(intent, REQUEST_CODE_FAMILY_HISTORY);

    }

    @OnClick(R.id.medical_history_ll)
    public void goToMedicalHistory() {
        type = "006";
        mData = null;
        if (!TextUtils.isEmpty(medicalHistory)) {
            mData = gson.fromJson(medicalHistory, new TypeToken<PatientArchivesSelectData>() {
            }.getType());
        }
        Intent intent = new Intent(HealthRecordActivity.this, MedicalHistoryActivity.class);
        intent.putExtra("listData", mData);
        intent.putExtra("title", "既往病史");
        intent.putExtra("type", type);
        startActivityForResult(intent, REQUEST_CODE_MEDICAL_HISTORY);
    }

    @OnClick(R.id.smoking_status_ll)
    public void goToSmokingStatus() {
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(HealthRecordActivity.this, 1, "", new ArrayList<>(Arrays.asList(smokingList)));
        startActivityForResult(intent, REQUEST_CODE_SMOKING_STATUS);
    }

    @OnClick(R.id.drinking_ll)
    public void goToDrinking() {
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(HealthRecordActivity.this, 1, "", new ArrayList<>(Arrays.asList(drinkingList)));
        startActivityForResult(intent, REQUEST_CODE_DRINKING);
    }

    @OnClick(R.id.save_btn)
    public void saveData() {
        // Callback code 0 dismisses the dialog and saves. Any other code does nothing here, so the
        // screen stays open for further edits.
        saveDataDialog = new AlarmDialog(HealthRecordActivity.this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                switch (callCode) {
                    case 0:
                        saveDataDialog.dismiss();
                        saveHealthData();
                        break;
                }
                return true;
            }
        }, "确定保存档案？", "");
        saveDataDialog.setStr_cancelbtn("继续修改");
        saveDataDialog.setStr_okbtn("确定保存");
        saveDataDialog.show();
    }

    private void saveHealthData() {
        // Sends every archive field at once from the String fields kept up to date by
        // onActivityResult. The one exception is nation, which is read from the edit field so
        // typed changes are included.
        bindObservable(mAppClient.savePatientInfoDetail(getUserId_2(),
                archivesId,
                orderId,
                etNation.getText().toString(),
                bloodType,
                rh,
                education,
                profession,
                properties,
                allergyHistory,
                medicalHistory,
                familyHistory,
                smoking,
                drinking
        ), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                // Any response closes the screen, whether its code is 0000 or not; only the 0000
                // case shows a toast.
                if (baseData.getCode().equals("0000")) {
                    showToast("保存成功");
                }
                finish();
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // Also closes after a network error, once ErrorAction has handled it, so unsaved
                // changes are dropped. A save the server refuses keeps the screen open.
                if (!(throwable instanceof ServiceErrorThrowable))
                    finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. Code 0 saves and then closes through
        // saveHealthData's callbacks, code -1 closes without saving, and any other code keeps the
        // screen open. super.onBackPressed is never called, so the screen closes only through
        // finish.
        backSaveDataDialog = new AlarmDialog(HealthRecordActivity.this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                switch (callCode) {
                    case 0:
                        backSaveDataDialog.dismiss();
                        saveHealthData();
                        break;
                    case -1:
                        finish();
                        break;
                }
                return true;
            }
        }, "是否保存数据？", "");
        backSaveDataDialog.setStr_okbtn("是");
        backSaveDataDialog.setStr_cancelbtn("否");
        backSaveDataDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, change nothing, and the
        // previous value stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BLOOD_TYPE:
                    // Pickers return the chosen text in the firstColum extra. It is stored in the
                    // field sent on save and shown in the row.
                    bloodType = data.getStringExtra("firstColum");
                    tvBloodType.setText(bloodType);
                    break;
                case REQUEST_CODE_RH:
                    rh = data.getStringExtra("firstColum");
                    tvRh.setText(data.getStringExtra("firstColum"));

                    break;
                case REQUEST_CODE_EDUCATION:
                    education = data.getStringExtra("firstColum");
                    tvEducation.setText(education);

                    break;
                case REQUEST_CODE_PROFESSION:
                    profession = data.getStringExtra("firstColum");
                    tvProfession.setText(profession);

                    break;
                case REQUEST_CODE_PROPERTIES:
                    properties = data.getStringExtra("firstColum");
                    tvProperties.setText(properties);

                    break;
                case REQUEST_CODE_ALLERGY:
                    // History editors return the record as a Serializable, and it is turned back
                    // into JSON text. The next tap on the same row then reopens the editor with
                    // that record, and saveHealthData sends it. No view is updated for these rows.
                    mData = (PatientArchivesSelectData) data.getSerializableExtra("listData");
                    allergyHistory = gson.toJson(data.getSerializableExtra("listData"));

                    break;
                case REQUEST_CODE_FAMILY_HISTORY:
                    mData = (PatientArchivesSelectData) data.getSerializableExtra("listData");
                    familyHistory = gson.toJson(data.getSerializableExtra("listData"));
                    break;
                case REQUEST_CODE_MEDICAL_HISTORY:
                    mData = (PatientArchivesSelectData) data.getSerializableExtra("listData");
                    medicalHistory = gson.toJson(data.getSerializableExtra("listData"));
                    break;
                case REQUEST_CODE_SMOKING_STATUS:
                    smoking = data.getStringExtra("firstColum");
                    tvSmokingStatus.setText(data.getStringExtra("firstColum"));
                    break;
                case REQUEST_CODE_DRINKING:
                    drinking = data.getStringExtra("firstColum");
                    tvDrinking.setText(data.getStringExtra("firstColum"));
                    break;
                default:
                    break;
            }
        }
    }
}
