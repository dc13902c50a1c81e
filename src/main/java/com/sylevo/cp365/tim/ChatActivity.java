package com.sylevo.cp365.tim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

/**
 * One-to-one chat with a nurse or doctor over Tencent IM. Extras: "identify" (the partner's IM
 * id), "type" (TIMConversationType) and "chatType". The partner's name and head picture are read
 * from the settings "mey_musername" and "mey_mheadurl" that the caller saved. Without an IM
 * log-in the screen says that messages cannot be sent.
 */
public class ChatActivity extends BaseActivity {

    public static void navToChat(Context context, String identify, TIMConversationType type) {
        navToChat(context, identify, type, "");
    }

    public static void navToChat(Context context, String identify, TIMConversationType type, String chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String name = CaiboSetting.getStringAttr(this, "mey_musername");
        setTitle(TextUtils.isEmpty(name) ? getIntent().getStringExtra("identify") : name);
        TextView tip = (TextView) findViewById(R.id.chat_tip_tv);
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            tip.setText("聊天服务未连接，暂时无法收发消息");
        } else {
            tip.setText("");
        }
    }
}
