/*
 * Reads the feedback text when submit is tapped, rejects empty input, and sends it with the
 * current account, the app version, the device model and the OS release. Only code "0000" closes
 * the screen; otherwise the text stays for another try.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

/**
 * 意见反馈 screen: the text typed is sent with the user, the app version and the phone
 * (getFeedBack); the screen closes once the server takes it.
 */
public class PersonalFeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_feed_back_activity);
        setTitle("意见反馈");
        findViewById(R.id.feedback_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read and trimmed at tap time, so input of only spaces is rejected as
                // empty.
                submit(((EditText) findViewById(R.id.feedback_content_et)).getText().toString().trim());
            }
        });
    }

    private void submit(String content) {
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        Account account = CaiboApp.getInstance().getCurrentAccount();
        String version = "";
        // getPackageInfo can throw when the package is not found; version then stays "" and the
        // feedback is still sent.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Build.MODEL and Build.VERSION.RELEASE identify the phone model and Android release the
        // feedback came from.
        bindObservable(mAppClient.getFeedBack(account.userId, content, StringUtil.nonNull(account.userName), StringUtil.nonNull(account.userMobile), "0",
                StringUtil.nonNull(version), Build.MODEL,
                Build.VERSION.RELEASE), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData data) {
                if ("0000".equals(data.getCode())) {
                    showToast("提交成功");
                    finish();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }
}
