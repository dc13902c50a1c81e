/*
 * Reads the employer name saved under "employeeName" and requests the user's employee card info.
 * On success it shows the employer and the remaining uses; otherwise it shows the server message.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.GroupCardData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

/**
 * 团体特权卡 screen: the employer named at log-in ("employeeName") and the free uses left on the
 * employee card (getuserEmployeeVipCardInfo), as the payment result shows them.
 */
public class GroupprivilegesCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groupprivileges_card_activity);
        setTitle("团体特权卡");
        final TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        final String employer = CaiboSetting.getStringAttr(this, "employeeName");
        bindObservable(mAppClient.getuserEmployeeVipCardInfo(getUserId_2()), new Action1<GroupCardData>() {
            @Override
            public void call(GroupCardData data) {
                // Both a "0000" code and non-null card info are needed; if either is missing, the
                // message shows instead.
                if ("0000".equals(data.getCode()) && data.getCardInfo() != null) {
                    // A null employer becomes "". For example, employer E and haveTimes 3 show "E"
                    // and then "集团会员特权  剩余3次" on the next line.
                    tvInfo.setText((employer == null ? "" : employer) + "\n集团会员特权  剩余" + data.getCardInfo().getHaveTimes() + "次");
                } else {
                    tvInfo.setText(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }
}
