/*
 * Shows a patient form, filled in from the intent extras, and on save sends either an update of
 * the given id or an insert for the current account. Only mode "edit" selects the update; any
 * other mode, null included, adds a patient. District and birth date have no field here: they are
 * read once from the intent and sent back as they came. A successful save returns RESULT_OK and
 * closes the form.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;

import rx.Observable;
import rx.functions.Action1;

import static com.sylevo.cp365.util.StringUtil.nonNull;

/** 就诊人信息: adds a patient (mode "add") or edits the one with the given id (mode "edit"). Sex "1" is 女, "0" 男. */
public class PatientInformationSetActivity extends BaseActivity {
    private EditText nameEt, idCardEt, ageEt, relationEt;
    private RadioButton femaleRb;
    /**
     * id is used only in edit mode. district and birthDate hold the values passed in, for the save
     * call.
     */
    private String mode, id, district, birthDate;

    /**
     * Every value travels as a string extra. Pass "edit" with the patient's id to update, or any
     * other mode to add.
     */
    public static Intent getPatientInfoIntent(Context context, String mode, String id, String realName, String idCardNo,
            String sex, String age, String relationship, String district, String birthDate) {
        Intent intent = new Intent(context, PatientInformationSetActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("id", id);
        intent.putExtra("realName", realName);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("sex", sex);
        intent.putExtra("age", age);
        intent.putExtra("relationship", relationship);
        intent.putExtra("district", district);
        intent.putExtra("birthDate", birthDate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_information_set);
        Intent intent = getIntent();
        mode = intent.getStringExtra("mode");
        id = intent.getStringExtra("id");
        district = nonNull(intent.getStringExtra("district"));
        birthDate = nonNull(intent.getStringExtra("birthDate"));
        setTitle("edit".equals(mode) ? "编辑就诊人" : "新增就诊人");
        nameEt = (EditText) findViewById(R.id.patient_name_et);
        idCardEt = (EditText) findViewById(R.id.patient_idcard_et);
        ageEt = (EditText) findViewById(R.id.patient_age_et);
        relationEt = (EditText) findViewById(R.id.patient_relation_et);
        femaleRb = (RadioButton) findViewById(R.id.patient_sex_female_rb);
        RadioButton maleRb = (RadioButton) findViewById(R.id.patient_sex_male_rb);
        RadioGroup sexRg = (RadioGroup) findViewById(R.id.patient_sex_rg);
        femaleRb.setText("女");
        maleRb.setText("男");
        nameEt.setText(intent.getStringExtra("realName"));
        idCardEt.setText(intent.getStringExtra("idCardNo"));
        ageEt.setText(intent.getStringExtra("age"));
        relationEt.setText(intent.getStringExtra("relationship"));
        // Only "1" selects 女; "0", any other value or a missing extra selects 男.
        sexRg.check("1".equals(intent.getStringExtra("sex")) ? R.id.patient_sex_female_rb : R.id.patient_sex_male_rb);
        findViewById(R.id.patient_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }


    private void save() {
        String name = nameEt.getText().toString().trim();
        String idCard = idCardEt.getText().toString().trim();
        String age = ageEt.getText().toString().trim();
        String relation = relationEt.getText().toString().trim();
        // Name and age are required, while ID card and relationship may go empty. Input is
        // trimmed, so text of only spaces counts as empty.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        } else if (TextUtils.isEmpty(age)) {
            showToast("请输入年龄");
            return;
        }
        // Any state other than the female button being checked is sent as "0".
        String sex = femaleRb.isChecked() ? "1" : "0";
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        Observable<BaseData> call = "edit".equals(mode)
                ? mAppClient.saveUpdatePatientInfo(id, userId, sex, age, relation, name, idCard, district, birthDate)
                : mAppClient.insertPatient(userId, sex, age, relation, name, idCard, district, birthDate);
        // The dialog closes when a response arrives, and request errors go to ErrorAction.
        showDialog("保存中...");
        bindObservable(call, new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                closeDialog();
                showToast(data.getMessage());
                // For any other code the message toast is the only feedback, and the form stays
                // open for correction.
                if (data.getCode().equals("0000")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, new ErrorAction(this));
    }
}
