/*
 * Loads the profile once on opening and fills the form. Save sends the edited name, sex and body
 * measurements, and verify sends the name and ID number for a real-name check. Both actions read
 * the form at tap time, so either can run before the load returns.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.PersonInfoData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.caibodata.VerifyCodeConfirmData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

/**
 * 个人信息 screen: shows the profile (getPersonalInfoData), saves name, sex ("0" 男, "1" 女),
 * height, weight and waistline (updatePersonalInfoData), and verifies the real name with an ID
 * card number (verifyUserInfo).
 */
public class PersonalInfoActivity extends BaseActivity {
    private EditText etName;
    private EditText etHeight;
    private EditText etWeight;
    private EditText etWaistline;
    private EditText etIdCard;
    private RadioButton rbFemale;
    /**
     * Null until the profile loads with code "0000"; verify checks for null before reading age and
     * head picture from it.
     */
    private UserInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_info_activity);
        setTitle("个人信息");
        etName = (EditText) findViewById(R.id.personal_name_et);
        etHeight = (EditText) findViewById(R.id.personal_height_et);
        etWeight = (EditText) findViewById(R.id.personal_weight_et);
        etWaistline = (EditText) findViewById(R.id.personal_waistline_et);
        etIdCard = (EditText) findViewById(R.id.personal_idcard_et);
        rbFemale = (RadioButton) findViewById(R.id.personal_female_rb);
        findViewById(R.id.personal_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.personal_verify_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
        bindObservable(mAppClient.getPersonalInfoData(getUserId_2()), new Action1<PersonInfoData>() {
            @Override
            public void call(PersonInfoData data) {
                if (!"0000".equals(data.getCode()) || data.getData() == null) {
                    showToast(data.getMessage());
                    return;
                }
                info = data.getData();
                ((TextView) findViewById(R.id.personal_mobile_tv)).setText(StringUtil.nonNull(info.getUserMobile()));
                etName.setText(info.getUserRealName());
                ((RadioButton) findViewById("1".equals(info.getUserSex()) ? R.id.personal_female_rb : R.id.personal_male_rb)).setChecked(true);
                etHeight.setText(info.getHeight());
                etWeight.setText(info.getWeight());
                // Waistline is numeric and a value of 0 or below shows an empty field, so 78 shows
                // "78" and 0 shows nothing.
                etWaistline.setText(info.getWaistline() > 0 ? String.valueOf(info.getWaistline()) : "");
                etIdCard.setText(info.getUserIdCardNo());
            }
        }, new ErrorAction(this));
    }

    /**
     * Read fresh on each call, so save and verify always send the current text.
     */
    private String name() {
        return etName.getText().toString().trim();
    }

    private String sex() {
        return rbFemale.isChecked() ? "1" : "0";
    }

    private void save() {
        if (TextUtils.isEmpty(name())) {
            showToast("请输入姓名");
            return;
        }
        // The argument order here is weight then height, the reverse of the form's fields, and it
        // must match updatePersonalInfoData's parameters.
        bindObservable(mAppClient.updatePersonalInfoData(getUserId_2(), name(), sex(), etWeight.getText().toString().trim(),
                etHeight.getText().toString().trim(), etWaistline.getText().toString().trim()), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                showToast("0000".equals(data.getCode()) ? "保存成功" : data.getMessage());
            }
        }, new ErrorAction(this));
    }

    private void verify() {
        String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name()) || TextUtils.isEmpty(idCard)) {
            showToast("请输入姓名和身份证号");
            return;
        }
        // Age and head picture come from the loaded profile, not the form, and go as empty strings
        // if the profile has not loaded.
        String age = info == null ? "" : StringUtil.nonNull(info.getUserAge());
        String head = info == null ? "" : StringUtil.nonNull(info.getUserHeadPicUrl());
        // The trimmed name is passed twice, in both the name and the real-name positions.
        bindObservable(mAppClient.verifyUserInfo(getUserId_2(), name(), sex(), age, head, name(), idCard, ""), new Action1<VerifyCodeConfirmData>() {
            @Override
            public void call(VerifyCodeConfirmData data) {
                showToast("0000".equals(data.getCode()) ? "认证成功" : data.getMessage());
            }
        }, new ErrorAction(this));
    }
}
