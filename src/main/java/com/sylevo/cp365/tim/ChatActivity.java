/*
 * The screen keeps the conversation as plain strings in an ArrayAdapter. After each successful
 * send it reloads the history from the backend instead of appending the new line locally. The
 * partner's IM id, read from the intent in onCreate, is the key for every backend call, so it must
 * be set before loadHistory and the read-status call run. A backend reply counts as success only
 * when its code is "0000"; any other reply has its message toasted.
 */
package com.sylevo.cp365.tim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DoctorPatientChatHistoryData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import rx.functions.Action1;

/**
 * One-to-one chat with a nurse or doctor over Tencent IM. Extras: "identify" (the partner's IM
 * id), "type" (TIMConversationType) and "chatType". The partner's name and head picture are read
 * from the settings "mey_musername" and "mey_mheadurl" that the caller saved. Without an IM
 * log-in the screen says so. The history comes from the backend (selectDoctorPatientChat), a sent
 * message is saved there (saveDoctorPatientChat) and the partner's messages are marked read
 * (updateDoctorPatientChat).
 */
public class ChatActivity extends BaseActivity {

    public static void navToChat(Context context, String identify, TIMConversationType type) {
        // Callers without a chat type get an empty chatType extra.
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
        // With no saved name the raw IM id becomes the title; loadHistory later uses this title as
        // the label for the partner's lines.
        setTitle(TextUtils.isEmpty(name) ? getIntent().getStringExtra("identify") : name);
        TextView tip = (TextView) findViewById(R.id.chat_tip_tv);
        // The IM log-in is checked once, at creation.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            tip.setText("聊天服务未连接，暂时无法收发消息");
        } else {
            tip.setText("");
        }
        // Set before loadHistory and updateReadStatus, which both pass it to the backend.
        identify = getIntent().getStringExtra("identify");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.chat_list_lv)).setAdapter(adapter);
        findViewById(R.id.chat_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        loadHistory();
        // The success result is ignored; only a failure reaches ErrorAction.
        bindObservable(mAppClient.updateReadStatus(identify, getUserId_2()), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
            }
        }, new ErrorAction(this));
    }

    private String identify;
    private ArrayAdapter<String> adapter;

    private void loadHistory() {
        bindObservable(mAppClient.getChatRecordHistory(getUserId_2(), identify, "20", "1"), new Action1<DoctorPatientChatHistoryData>() {
            @Override
            public void call(DoctorPatientChatHistoryData data) {
                // The list is cleared only after a "0000" reply, so a failed reload keeps the
                // lines already shown.
                if (!"0000".equals(data.getCode())) {
                    showToast(data.getMessage());
                    return;
                }
                adapter.clear();
                if (data.getData() != null) {
                    for (DoctorPatientChatHistoryData.DataBean message : data.getData()) {
                        // A line whose sender equals the current user is labelled 我; every other
                        // line gets the screen title as its label.
                        String from = getUserId_2().equals(message.getFromUser()) ? "我" : getTitle().toString();
                        adapter.add(from + "：" + message.getContent());
                    }
                }
            }
        }, new ErrorAction(this));
    }

    private void send() {
        final EditText input = (EditText) findViewById(R.id.chat_input_et);
        // Because of trim, input made only of whitespace counts as empty and is not sent.
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入消息内容");
            return;
        }
        bindObservable(mAppClient.uploadChatMsg("0", getUserId_2(), identify, content, "1"), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                // The input is cleared only on success, so after a failure the typed text stays
                // and can be sent again; the full history is then refetched.
                if ("0000".equals(data.getCode())) {
                    input.setText("");
                    loadHistory();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }
}
