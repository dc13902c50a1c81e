/*
 * Loads the message named by the "msgId" extra for the current user and writes its title, date and
 * content into one text view. The screen title comes from the "title" extra when present.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SelectMessageData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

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
        // With no current account the request is still sent, with an empty user id.
        String userId = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId;
        bindObservable(mAppClient.getSelectMessageInfo(getIntent().getStringExtra("msgId"), userId), new Action1<SelectMessageData>() {
            @Override
            public void call(SelectMessageData data) {
                // A non-"0000" code or missing data only shows the server message and leaves the
                // text view unchanged.
                if (!"0000".equals(data.getCode()) || data.getData() == null) {
                    showToast(data.getMessage());
                    return;
                }
                SelectMessageData.DataEntity message = data.getData();
                // The text is laid out as title, date, a blank line, then content, with each part
                // passed through StringUtil.nonNull.
                tvContent.setText(StringUtil.nonNull(message.getTITLE()) + "\n" + StringUtil.nonNull(message.getCREATE_DATE_STR())
                        + "\n\n" + StringUtil.nonNull(message.getCONTENT()));
            }
        }, new ErrorAction(this));
    }
}
