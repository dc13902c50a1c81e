/*
 * Shows one medical institution's profile: picture, address, telephone and introduction. onCreate
 * reads the institution name and id from the launching intent, puts the name in the action bar,
 * then requests the institution's info and fills the views from the response. The response also
 * replaces listDateBean, which the address and telephone rows read when tapped, so those taps act
 * on fetched data only after it has arrived.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MedicalInstitutionInfoData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

public class InstitutionHomePageActivity extends BaseActivity {

    @Bind(R.id.community_hospital_pic)
    ImageView communityHospPic;
    @Bind(R.id.ll_community_hospital_address)
    LinearLayout llCommunityAddress;
    @Bind(R.id.tv_community_hospital_address)
    TextView tvCommunityAddress;
    @Bind(R.id.ll_community_hospital_telephone)
    LinearLayout llCommunityTelephone;
    @Bind(R.id.tv_community_hospital_telephone)
    TextView tvCommunityTelephone;
    @Bind(R.id.tv_community_hospital_introduce)
    TextView getTvCommunityIntroduce;

    /**
     * Starts as an empty DataInfo so goToMap and dialPhone can call its getters before the request
     * returns. Their checkNull tests then decide whether anything happens.
     */
    MedicalInstitutionInfoData.DataInfo listDateBean = new MedicalInstitutionInfoData.DataInfo();


    String institutionId = "";
    String institutionName = "";

    @OnClick({R.id.ll_community_hospital_address})
    void goToMap(){
        if(!StringUtil.checkNull(listDateBean.getLatitude()) && !StringUtil.checkNull(listDateBean.getLongitude())){
            String p_latitude_longitude = listDateBean.getLatitude() + "_" + listDateBean.getLongitude();
            Intent i = new Intent(this, NewMapViewActivity.class);
            i.putExtra("p_latitude_longitude",p_latitude_longitude);
            i.putExtra("address",listDateBean.getInstitutionName());
            startActivity(i);
        }
    }
    @OnClick({R.id.ll_community_hospital_telephone})
    void dialPhone(){
        if(!StringUtil.checkNull(listDateBean.getPhoneNum())){
            Util.showDailDialog(this,"是否拨打社区医院电话？",new String[]{listDateBean.getPhoneNum(), "取消"});
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institution_home_page);

        // Without this extra the name is null, and the action bar title is set to null.
        institutionName = getIntent().getStringExtra("institutionName");
        getSupportActionBar().setTitle(institutionName);

        // Passed to the request as is; a missing extra is not checked here.
        institutionId = getIntent().getStringExtra("institutionId");

        bindObservable(mAppClient.getMedicalInstitutionInfo(institutionId),
                new Action1<MedicalInstitutionInfoData>() {
                    @Override
                    public void call(MedicalInstitutionInfoData medicalInstitutionInfoData) {
                        // Only a response whose code equals "0000" changes anything. Any other
                        // code leaves the views and listDateBean as they were.
                        if (medicalInstitutionInfoData.getCode().equals("0000")) {
                            listDateBean = medicalInstitutionInfoData.getData();
                            // Each view is written only when its value passes checkNull, so an
                            // empty field leaves that view with whatever the layout already shows.
                            if(!StringUtil.checkNull(listDateBean.getPic())){
                                GlideUtil.setNormalImage(getApplicationContext(),listDateBean.getPic(),communityHospPic,-1,-1);
                            }
                            if(!StringUtil.checkNull(listDateBean.getAddress())){
                                tvCommunityAddress.setText(listDateBean.getAddress());
                            }
                            if(!StringUtil.checkNull(listDateBean.getPhoneNum())){
                                tvCommunityTelephone.setText(listDateBean.getPhoneNum());
                            }
                            if(!StringUtil.checkNull(listDateBean.getIntroduction())){
                                getTvCommunityIntroduce.setText(listDateBean.getIntroduction());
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

}
