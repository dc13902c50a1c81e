/*
 * Shows the user's discount menu, with links to the club card, the coupons and, for group
 * employees only, the group welfare page. Views are bound in onCreate. On every onResume the
 * current account id is read again and visibility is worked out afresh from stored settings, so
 * changes made on other screens appear on return. The "new" badge on group welfare is keyed by
 * user id and is shown by default. Opening group welfare stores false under that key, which hides
 * the badge on the next resume.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.CaiboSetting;

public class MyDiscountActivity extends BaseActivity {

    @Bind(R.id.group_welfare_new_iv)
    ImageView groupWelfareNewIv;
    @Bind(R.id.group_welfare_outlightbgview)
    LinearLayout groupWelfareOutlightbgview;
    @Bind(R.id.group_welfare_title_tv)
    TextView groupWelfareTv;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_discount);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so the badge key follows whichever account is current; with no
        // account the key is the bare prefix.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userid = "";
        }
        queryEmployee();
    }

    /**
     * 查看是否是集团员工,集团员工显示集团福利,否则隐藏集团福利
     */
    private void queryEmployee() {
        String employeeflag = CaiboSetting.getStringAttr(this, "employeeFlag");//保存的是否集团员工的flag
        // TextUtils.equals also accepts null, so a missing flag compares unequal to "1" and the
        // welfare entry is hidden.
        if (TextUtils.equals("1", employeeflag)) {
            groupWelfareTv.setVisibility(View.VISIBLE);
            groupWelfareOutlightbgview.setVisibility(View.VISIBLE);
            // The key is the prefix joined to userid; for userid "42" it is
            // "siShowGroupWelfareNewFlag42". A key never written yields the default true.
            if (CaiboSetting.getBooleanAttr(this, "siShowGroupWelfareNewFlag" + userid, true)) {
                groupWelfareNewIv.setVisibility(View.VISIBLE);
            } else {
                groupWelfareNewIv.setVisibility(View.GONE);
            }
        } else {
            groupWelfareTv.setVisibility(View.GONE);
            groupWelfareOutlightbgview.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.my_vip_tv)
    public void goToMyVip() {
        Intent intent = new Intent(this, MyClubCardActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.my_coupons_tv)
    public void goToMyCoupons() {
        Intent intent = MyCouponsActivity.getMyCouponsInfoIntent(this, "0", "", "", "", "", "","","");
        startActivity(intent);
    }

    @OnClick(R.id.group_welfare_tv)
    public void goToGroupWelfare() {
        Intent intent = new Intent(this, GroupprivilegesCardActivity.class);
        startActivity(intent);
        // The flag is written after the next screen starts; the badge disappears once onResume
        // runs again on return.
        CaiboSetting.setBooleanAttr(this, "siShowGroupWelfareNewFlag" + userid, false);
    }
}
