/*
 * Edits one patient's health archive, identified by the archivesId and relation passed through
 * newInstance. Once the view exists, and when both ids are known, it loads the record and copies
 * each value into a string field and its label. Tapping a row opens a picker. Blood type, Rh,
 * smoking and drinking use a wheel picker fed with fixed lists. Education, profession and
 * properties use the same picker with options fetched first by initData. The three histories use a
 * multi-select screen that exchanges a PatientArchivesSelectData. onActivityResult routes each
 * result by request code back into the fields, and saveData sends them after a confirm dialog. The
 * string fields are the shared state: the load fills them, the pickers overwrite them and the save
 * sends them.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.PatientArchivesDetailData;
import com.sylevo.cp365.caibodata.PatientArchivesSelectData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.ui.activity.BirthdateWheelViewActivity;
import com.sylevo.cp365.ui.activity.MedicalHistoryActivity;

import java.util.ArrayList;
import java.util.Arrays;

import rx.functions.Action1;

public class HealthRecordFragment extends BaseFragment {

    /**
     * These codes let onActivityResult tie each result back to its field, so every value must
     * differ from the others. The three history codes go to the multi-select screen and the rest
     * to the wheel picker.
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
     * Holds the options for the server-backed pickers. The same list is reused: initData clears it
     * on every response, refills it only on a success code, and hands this same object to the
     * picker intent.
     */
    ArrayList<String> mStringList=new ArrayList<>();

    /**
     * These are the fixed option lists for the local pickers. Each click copies one into a fresh
     * ArrayList before building the intent.
     */
    public String[] bloodTypeList = {"A", "B", "O", "AB", "不详"};
    public String[] rhList = {"是", "否", "不详"};
    public String[] smokingList = {"无", "有"};
    public String[] drinkingList = {"无", "偶尔", "经常", "每天"};

    /**
     * Holds the code of the row tapped last. Codes 002 to 004 choose a server option list in
     * initData, and 005 to 007 are sent to the history screen as its type extra. Each handler
     * overwrites it.
     */
    private String type = "";

    private String archivesId = "";
    private String bloodType = "";
    private String rh = "";
    private String education = "";
    private String profession = "";
    private String properties = "";
    /**
     * The three history fields hold the JSON form of a PatientArchivesSelectData, not display
     * text. They are never shown in a label and are sent to the server as they are.
     */
    private String allergyHistory = "";//过敏史
    private String familyHistory = "";//家族史
    private String medicalHistory = "";//既往病史
    private String smoking = "";
    private String drinking = "";
    /**
     * Stays empty when no account is signed in, and then getDetailData skips the load.
     */
    private String muserId = "";
    private String relationShip = "";
    /**
     * Set only from the loaded record. saveData reads the EditText instead, so the text typed
     * there is what gets saved.
     */
    private String nation = "";

    /**
     * Keeps the last successfully loaded record after its values have been copied into the string
     * fields.
     */
    PatientArchivesDetailData.DataBean data;

    @OnClick(R.id.blood_type_ll)
    public void goToBloodType() {
        // The chosen option comes back in the firstColum extra and is handled under
        // REQUEST_CODE_BLOOD_TYPE.
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(), 1, "", new ArrayList<>(Arrays.asList(bloodTypeList)));
        startActivityForResult(intent, REQUEST_CODE_BLOOD_TYPE);
    }

    @OnClick(R.id.rh_ll)
    public void goToRH() {
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(), 1, "", new ArrayList<>(Arrays.asList(rhList)));
        startActivityForResult(intent, REQUEST_CODE_RH);
    }

    @OnClick(R.id.education_ll)
    public void goToEducation() {
        // Education, profession and properties do not open a picker directly. initData first
        // fetches the option list for this type and starts the picker only when the server answers
        // with 0000.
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
        // mData is cleared first so that a list left from another history screen is not passed
        // along. With no stored allergy history the listData extra is null and the screen starts
        // empty.
        mData=null;
        if (!TextUtils.isEmpty(allergyHistory)){
            mData = gson.fromJson(allergyHistory, new TypeToken<PatientArchivesSelectData>() {
            }.getType());
        }
        Intent intent = new Intent(getActivity(), MedicalHistoryActivity.class);
        intent.putExtra("listData", mData);
        intent.putExtra("title", "过敏史");
        intent.putExtra("type", type);
        startActivityForResult(intent, REQUEST_CODE_ALLERGY);
    }

    @OnClick(R.id.family_history_ll)
    public void goToFamilyHistory() {
        // Family history uses 007 and medical history 006, so the codes do not follow the order of
        // the rows.
        type = "007";
        mData=null;
        if (!TextUtils.isEmpty(familyHistory)){
            mData = gson.fromJson(familyHistory, new TypeToken<PatientArchivesSelectData>() {
            }.getType());
        }
        Intent intent = new Intent(getActivity(), MedicalHistoryActivity.class);
        intent.putExtra("listData", mData);
        intent.putExtra("title", "家族史、遗传史");
        intent.putExtra("type", type);
        startActivityForResult(intent, REQUEST_CODE_FAMILY_HISTORY);
    }

    @OnClick(R.id.medical_history_ll)
    public void goToMedicalHistory() {
        type = "006";
        mData=null;
        if (!TextUtils.isEmpty(medicalHistory)){
            mData = gson.fromJson(medicalHistory, new TypeToken<PatientArchivesSelectData>() {
            }.getType());
        }
        Intent intent = new Intent(getActivity(), MedicalHistoryActivity.class);
        intent.putExtra("listData", mData);
        intent.putExtra("title", "既往病史");
        intent.putExtra("type", type);
        startActivityForResult(intent, REQUEST_CODE_MEDICAL_HISTORY);
    }

    @OnClick(R.id.smoking_status_ll)
    public void goToSmokingStatus() {
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(), 1, "", new ArrayList<>(Arrays.asList(smokingList)));
        startActivityForResult(intent, REQUEST_CODE_SMOKING_STATUS);
    }

    @OnClick(R.id.drinking_ll)
    public void goToDrinking() {
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(), 1, "", new ArrayList<>(Arrays.asList(drinkingList)));
        startActivityForResult(intent, REQUEST_CODE_DRINKING);
    }

    /**
     * Shows a confirm dialog. OK sends all fields, using the nation typed in the EditText at that
     * moment, and closes the activity on success or on a network error; a save the server refuses
     * shows its message and keeps it open. Cancel closes the
     * activity only when its label is "否"; with any other label it just dismisses the dialog.
     */
    public void saveData(String title, String okString, final String cancleString) {
        saveDataDialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    saveDataDialog.dismiss();
                    // The third argument is always empty. The history arguments go medical before
                    // family, the reverse of the field order above, so any change must keep the
                    // order the client method expects.
                    bindObservable(mAppClient.savePatientInfoDetail(muserId, archivesId, "", etNation.getText().toString(),
                            bloodType, rh,education, profession, properties, allergyHistory, medicalHistory,familyHistory, smoking, drinking),
                            new Action1<BaseData>() {
                                @Override
                                public void call(BaseData baseData) {
                                    // Only code 0000 shows the toast, but the activity finishes on
                                    // every response that reaches this callback.
                                    if (baseData.getCode().equals("0000")) {
                                        showToast("保存成功");
                                    }
                                    getActivity().finish();
                                }
                            }, new ErrorAction(getActivity()) {
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                    if (!(throwable instanceof ServiceErrorThrowable))
                                        getActivity().finish();
                                }
                            });
                } else if (callCode == -1) {
                    // The comparison is exact, so a label such as 否 with a trailing space would
                    // only dismiss the dialog.
                    if (cancleString.equals("否")) {
                        saveDataDialog.dismiss();
                        getActivity().finish();
                    } else {
                        saveDataDialog.dismiss();
                    }
                }
                // Returns true for every call code; codes other than 0 and -1 do nothing.
                return true;
            }
        }, title, "");
        // The labels are set after the dialog is built and before it is shown. The cancel label
        // set here is the same string the callback compares against.
        saveDataDialog.setStr_cancelbtn(cancleString);
        saveDataDialog.setStr_okbtn(okString);
        saveDataDialog.show();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_* attributes on the layout's root get no
        // container to apply to.
        View view = inflater.inflate(R.layout.fragment_health_record, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user id must be read before getDetailData, which skips the load while muserId is
        // empty.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            muserId = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        // getArguments() is null unless the fragment was given arguments, for example through
        // newInstance; without them this line throws.
        archivesId = getArguments().getString("archivesId");
        relationShip = getArguments().getString("relationShip");
        // The relation label comes straight from the arguments and is never updated from the
        // loaded record.
        tvPatientRelation.setText(relationShip);
        getDetailData();
    }

    public static HealthRecordFragment newInstance(String archivesId, String relationShip) {
        // The values are kept in the arguments Bundle, so they survive when the framework
        // recreates the fragment through its empty constructor.
        HealthRecordFragment fragment = new HealthRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("archivesId", archivesId);
        bundle.putString("relationShip", relationShip);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getDetailData() {
        // TextUtils.isEmpty also treats null as empty, so a missing id skips the request without
        // any message.
        if (!TextUtils.isEmpty(archivesId) && !TextUtils.isEmpty(muserId)) {
            bindObservable(mAppClient.getPatientArchivesDetail(archivesId, muserId,"",""), new Action1<PatientArchivesDetailData>() {
                @Override
                public void call(PatientArchivesDetailData patientArchivesDetailData) {
                    // On any code other than 0000 the fields keep their previous values, which on
                    // the first load are the empty defaults.
                    if (patientArchivesDetailData.getCode().equals("0000")){
                        data = patientArchivesDetailData.getData();
                        nation = data.getNation();
                        bloodType = data.getBlood();
                        rh = data.getRh();
                        education = data.getEducation();
                        profession = data.getJob();
                        properties = data.getPeopleType();
                        // The histories are stored but not displayed. The history handlers parse
                        // them only when their screen is opened.
                        allergyHistory = data.getAllergyHistory();
                        familyHistory = data.getFamilyHistory();
                        medicalHistory = data.getOperaHistory();
                        drinking = data.getDrink();
                        smoking = data.getSmoke();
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
            }, new ErrorAction(getActivity()) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }

    }

    private void initData(final String type) {
        // The type parameter is captured by the callback, so the branch depends on the value
        // passed in, not on the field if another row is tapped before the response arrives.
        bindObservable(mAppClient.getPatientArchivesSelect(type), new Action1<PatientArchivesSelectData>() {
            @Override
            public void call(PatientArchivesSelectData patientArchivesSelectData) {
                mStringList.clear();
                // Each branch reads only the first element of getData(), so a success response
                // must carry at least one entry. A type outside 002 to 004 leaves the list cleared
                // and opens nothing.
                if (patientArchivesSelectData.getCode().equals("0000")){
                    if (type.equals("002")){
                        mStringList.addAll(patientArchivesSelectData.getData().get(0).getSelect());
                        Intent intent=BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(),1,"",mStringList);
                        startActivityForResult(intent,REQUEST_CODE_EDUCATION);
                    }else if (type.equals("003")){
                        mStringList.addAll(patientArchivesSelectData.getData().get(0).getSelect());
                        Intent intent=BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(),1,"",mStringList);
                        startActivityForResult(intent,REQUEST_CODE_PROFESSION);
                    }else if (type.equals("004")){
                        mStringList.addAll(patientArchivesSelectData.getData().get(0).getSelect());
                        Intent intent=BirthdateWheelViewActivity.getPickViewActivityOne(getActivity(),1,"",mStringList);
                        startActivityForResult(intent,REQUEST_CODE_PROPERTIES);
                    }
                }
            }
        }, new ErrorAction(getActivity()){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    PatientArchivesSelectData mData;
    /**
     * One Gson instance works in both directions: fromJson when a history screen is opened and
     * toJson when its result comes back.
     */
    Gson gson=new Gson();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of a picker, leaves every field and
        // label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BLOOD_TYPE:
                    // Single-choice pickers return the chosen text under firstColum, and it
                    // becomes both the saved value and the label; for example, choosing AB sets
                    // bloodType to AB.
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
                    // History results update only the stored JSON and no label. If the result
                    // carries no listData, gson.toJson(null) yields the text null. That text is
                    // not empty, so the next open parses it back to a null mData.
                    mData = (PatientArchivesSelectData) data.getSerializableExtra("listData");
                    allergyHistory = gson.toJson(data.getSerializableExtra("listData"));
                    break;
                case REQUEST_CODE_FAMILY_HISTORY:
                    mData = (PatientArchivesSelectData) data.getSerializableExtra("listData");
                    familyHistory = gson.toJson(data.getSerializableExtra("listData"));
                    break;
                case REQUEST_CODE_MEDICAL_HISTORY:
                    mData = (PatientArchivesSelectData) data.getSerializableExtra("listData");
                    medicalHistory=gson.toJson(data.getSerializableExtra("listData"));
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


    AlarmDialog backSaveDataDialog;
    /**
     * Kept in a field because the callback inside saveData dismisses it; each saveData call
     * replaces it with a new dialog.
     */
    AlarmDialog saveDataDialog;

}
