package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SelectMessageData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 消息详情: loads the message named by "msgId" (selectMessageNoticeContent) and shows its text.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail_activity);
        setTitle(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "消息详情");
        final TextView tvContent = (TextView) findViewById(R.id.tv_info);
        String userId = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId;
        bindObservable(mAppClient.getSelectMessageInfo(getIntent().getStringExtra("msgId"), userId), new Action1<SelectMessageData>() {
            @Override
            public void call(SelectMessageData data) {
                tvContent.setText(data.getMessage());
            }
        }, new ErrorAction(this));
    }
}
