/*
 * Shows the bonus total the caller passed in and loads the per-invitee list. Each entry becomes a
 * button that requests a payout for that invitee. Nothing reloads after a payout request; its
 * result shows only as a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MyBounsData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 我的奖金: the total (myBonus) and the bonus earned from each invited user (getMyBonusList); 提现
 * on a row asks the backend to pay that bonus out (callForGetMoney).
 */
public class PersonalBonusesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_bonuses_activity);
        setTitle("我的奖金");
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        // The total is not fetched here. A missing "myBonus" extra becomes "" through getExtra and
        // shows as 我的奖金：元.
        tvInfo.setText("我的奖金：" + getExtra("myBonus") + "元");
        bindObservable(mAppClient.getMyBonusList(getUserId_2(), "0", "1", "20"), new Action1<MyBounsData>() {
            @Override
            public void call(MyBounsData data) {
                // A failure code or null data shows the server message and adds no rows.
                if (!"0000".equals(data.getCode()) || data.getData() == null) {
                    showToast(data.getMessage());
                    return;
                }
                LinearLayout rows = (LinearLayout) findViewById(R.id.bonus_list_ll);
                // item is final, so each listener keeps its own row's invitee id: tapping the
                // second row requests the second invitee's bonus.
                for (final MyBounsData.DataBean item : data.getData()) {
                    Button row = new Button(PersonalBonusesActivity.this);
                    row.setText(item.getInviteeName() + "  " + item.getBonus() + "元  提现");
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callForMoney(item.getInviteeUserId());
                        }
                    });
                    rows.addView(row);
                }
            }
        }, new ErrorAction(this));
    }

    private void callForMoney(String inviteeUserId) {
        bindObservable(mAppClient.callForGetMoney(getUserId_2(), inviteeUserId), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                // Success shows a fixed message, and any other code shows the server's text.
                showToast("0000".equals(data.getCode()) ? "提现申请已提交" : data.getMessage());
            }
        }, new ErrorAction(this));
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
