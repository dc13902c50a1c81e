/*
 * Shows the signed-in user's member card. The avatar comes from the "personal_imgurl" intent
 * extra. The member name, expiry and benefits are fetched from the server using the current
 * account's userId. onCreate calls initData before the request because the request reads userid.
 * If the server does not answer with code "0000", the text views keep their layout contents and no
 * message is shown.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.VipMemberData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

public class VipMemberRightsActivity extends BaseActivity {


    @Bind(R.id.myheader_civ)
    CircleImageView myheaderCiv;
    @Bind(R.id.tv_vip_name)
    TextView tvVipName;
    @Bind(R.id.tv_closing_date)
    TextView tvClosingDate;
    @Bind(R.id.tv_vip_member_rights)
    TextView tvVipMemberRights;
    /**
     * 用户头像地址
     */
    private String personal_imgurl;
    /**
     * Set by initData; an empty string when no account is signed in.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_member_rights);
        initData();

        // Sent with the userid that initData just set.
        getUserVipIdentityInfo();
    }


    /**
     * 获取传参数据
     */
    private void initData(){
        //接收用户头像地址
        personal_imgurl = getIntent().getStringExtra("personal_imgurl");
        Log.e("url",personal_imgurl);
        //设置头像
        GlideUtil.setHeadImage(this, personal_imgurl, myheaderCiv, R.drawable.icon_intell_doctor_default, -1);

        //获取登录时接收的userid
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            // Read once, when the screen is created.
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            // With no account, the request still goes out, with an empty id.
            userid = "";
        }

    }


    /**
     * 获取vip会员权益
     */
    private void getUserVipIdentityInfo(){

        bindObservable(mAppClient.userVipIdentityInfo(userid), new Action1<VipMemberData>() {
            @Override
            public void call(VipMemberData vipMemberData) {
                // TextUtils.equals returns false for a null code instead of throwing.
                if (TextUtils.equals("0000", vipMemberData.getCode())) {
                    tvVipName.setText(vipMemberData.getName());
                    // The expiry value is appended unchanged after the prefix text.
                    tvClosingDate.setText("有效期至" + vipMemberData.getExpire());
                    tvVipMemberRights.setText(vipMemberData.getBenefit());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Any failure goes to the shared ErrorAction; no view is changed.
                super.call(throwable);
            }
        });
    }
}
