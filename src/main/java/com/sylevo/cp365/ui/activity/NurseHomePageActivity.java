/*
 * Loads one nurse's profile from the server and shows it on a detail screen. onCreate binds the
 * views, takes the current user id and the nurse id from the intent, and calls getNurseInfoData.
 * That method requests the profile through the shared client. On code "0000", initData writes each
 * field into its view; on any other code the server message is shown as a toast. Values that
 * StringUtil.checkNull flags appear as empty text, and each of the four certificate images is
 * shown only when its URL passes that check.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

public class NurseHomePageActivity extends BaseActivity {

    @Bind(R.id.header_image_iv)
    CircleImageView header_image_iv;

    @Bind(R.id.username_tv)
    TextView username_tv;

    @Bind(R.id.nurse_sex_iv)
    ImageView nurse_sex_iv;

    @Bind(R.id.nurse_zhicheng_tv)
    TextView nurse_zhicheng_tv;

    @Bind(R.id.nurse_location_tv)
    TextView nurse_location_tv;

    @Bind(R.id.nurse_zhiwu_tv)
    TextView nurse_zhiwu_tv;

    @Bind(R.id.nurse_age_tv)
    TextView nurse_age_tv;

    @Bind(R.id.nurse_can_services)
    TextView nurse_can_services;

    @Bind(R.id.nurse_introduce_tv)
    TextView nurse_introduce_tv;

    @Bind(R.id.nurse_certifications_ll)
    LinearLayout nurse_certifications_ll;

    @Bind(R.id.certificatePhoto1)
    ImageView certificatePhoto1;

    @Bind(R.id.certificatePhoto2)
    ImageView certificatePhoto2;

    @Bind(R.id.certificatePhoto3)
    ImageView certificatePhoto3;

    @Bind(R.id.certificatePhoto4)
    ImageView certificatePhoto4;

    private String nurseId = "";
    private String userId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_home_page);
        // Binding must follow setContentView, since the fields are looked up in that layout.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("护士详情");
        userId = getUserId_2();
        // The id is passed on as it is; if the extra is absent it is null in the request.
        nurseId = getIntent().getStringExtra("nurseId");
        getNurseInfoData();


    }

    private void getNurseInfoData() {
        // The request carries the nurse id, the current user id and the app's mac code; the
        // response is handled by one of the two actions below.
        bindObservable(mAppClient.getNurseInfo(nurseId, userId, CaiboApp.getInstance().getMacCode()), new Action1<DoctorHomePageData>() {
            @Override
            public void call(DoctorHomePageData doctorHomePageData) {
                closeDialog();
                // The literal comes first, so a null code goes to the toast branch instead of
                // throwing.
                if ("0000".equals(doctorHomePageData.getCode())) {
                    initData(doctorHomePageData.getData());
                } else {
                    showToast(doctorHomePageData.getMessage());
                }
            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's own handling runs before the dialog is closed, so a failed request
                // also closes the dialog.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * initData expects a non-null Nurse; the caller passes whatever getData returns on a "0000"
     * response.
     */
    private void initData(Nurse nurse) {
        // With no avatar URL, no image is loaded and the view keeps what the layout gives it.
        if (!StringUtil.checkNull(nurse.getUserHeadPicUrl())) {
            GlideUtil.setCircleOverrideImage(getApplication(), nurse.getUserHeadPicUrl(), header_image_iv, 55, 55, R.drawable.icon_intell_doctor_default, R.drawable.icon_intell_doctor_default);
        }
        username_tv.setText(StringUtil.checkNull(nurse.getUserRealName()) ? "" : nurse.getUserRealName());

        // Only sex "0" shows the male icon; any other value, including a missing one, shows the
        // female icon.
        if (!StringUtil.checkNull(nurse.getSex()) && nurse.getSex().equals("0")) {
            nurse_sex_iv.setImageResource(R.drawable.icon_man_nurse);
        } else {
            nurse_sex_iv.setImageResource(R.drawable.icon_woman_nurse);
        }

        nurse_zhicheng_tv.setText(StringUtil.checkNull(nurse.getProfessionName()) ? "" : nurse.getProfessionName());
        nurse_zhiwu_tv.setText(StringUtil.checkNull(nurse.getDutyName()) ? "" : nurse.getDutyName());
        // An age of "32" shows as "32岁"; a missing age shows as empty text, because the
        // conditional covers the whole concatenation.
        nurse_age_tv.setText(StringUtil.checkNull(nurse.getAge()) ? "" : nurse.getAge() + "岁");
        // The dash is always written, so a province "P" with no city shows "P-", and a record with
        // neither shows "-".
        nurse_location_tv.setText((StringUtil.checkNull(nurse.getProvince()) ? "" : nurse.getProvince())
                + "-" + (StringUtil.checkNull(nurse.getCity()) ? "" : nurse.getCity()));
        nurse_can_services.setText(
                StringUtil.checkNull(nurse.getServiceName()) ? "" : nurse.getServiceName());
        nurse_introduce_tv.setText(
                StringUtil.checkNull(nurse.getSkilledSymptom()) ? "" : nurse.getSkilledSymptom());

        // Each certificate slot follows the same rule: the image is made visible and loaded when
        // its URL is present, and set to GONE otherwise so that it takes no space in the layout.
        if (!StringUtil.checkNull(nurse.getCertificatePhoto1())) {
            certificatePhoto1.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplication(), nurse.getCertificatePhoto1(), certificatePhoto1, -1, -1);
        } else {
            certificatePhoto1.setVisibility(View.GONE);
        }
        if (!StringUtil.checkNull(nurse.getCertificatePhoto2())) {
            certificatePhoto2.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplication(), nurse.getCertificatePhoto2(), certificatePhoto2, -1, -1);
        } else {
            certificatePhoto2.setVisibility(View.GONE);
        }
        if (!StringUtil.checkNull(nurse.getCertificatePhoto3())) {
            certificatePhoto3.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplication(), nurse.getCertificatePhoto3(), certificatePhoto3, -1, -1);
        } else {
            certificatePhoto3.setVisibility(View.GONE);
        }
        if (!StringUtil.checkNull(nurse.getCertificatePhoto4())) {
            certificatePhoto4.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplication(), nurse.getCertificatePhoto4(), certificatePhoto4, -1, -1);
        } else {
            certificatePhoto4.setVisibility(View.GONE);
        }

    }
}
