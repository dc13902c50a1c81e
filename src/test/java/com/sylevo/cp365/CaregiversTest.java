package com.sylevo.cp365;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.ui.activity.MyAttentionListActivity;
import com.sylevo.cp365.ui.activity.MyNurseActivity;
import com.sylevo.cp365.ui.activity.NurseHomePageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Followed caregivers and my nurses: a row opens the profile or the chat. */
@RunWith(RobolectricTestRunner.class)
public class CaregiversTest {
    @After
    public void dropAnswers() throws Exception {
        Backend.get().useData(null);
    }

    @Test
    public void followedNursesOpenProfileChatAndMyNurses() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/me"));
        AppHost host = new AppHost();
        MeTabTest.openMeTab(host).findViewById(R.id.myattention_rl).performClick();
        Activity followed = host.run(1000);
        assertEquals(MyAttentionListActivity.class, followed.getClass());
        RecyclerView rows = (RecyclerView) followed.findViewById(R.id.include_recyclerview);

        rows.scrollToPosition(1);
        host.run(200);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity profile = host.run(1000);
        assertTrue(profile instanceof NurseHomePageActivity);
        assertEquals("n2", Backend.last("selectNurseVOInfo").params.get("nurseId"));
        assertTrue(AppHost.describe(profile), AppHost.describe(profile).contains("主管护师"));
        host.back(300);

        rows.scrollToPosition(0);
        host.run(200);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.doctor_details_chat_btn).performClick();
        Activity chat = host.run(1000);
        assertEquals(ChatActivity.class, chat.getClass());
        String shown = AppHost.describe(chat);
        assertTrue(shown, shown.contains("聊天服务未连接，暂时无法收发消息") && shown.contains("您好，明天上午上门"));
        assertEquals("n1", Backend.last("updateDoctorPatientChat").params.get("fromUser"));
        ((EditText) chat.findViewById(R.id.chat_input_et)).setText("好的，谢谢");
        chat.findViewById(R.id.chat_send_btn).performClick();
        host.run(500);
        BackendServer.Record sent = Backend.last("saveDoctorPatientChat");
        assertEquals("n1", sent.params.get("toUser"));
        assertEquals("好的，谢谢", sent.params.get("content"));
        host.back(300);

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.doctor_details_mynurse_ll).performClick();
        Activity mine = host.run(1000);
        assertEquals(MyNurseActivity.class, mine.getClass());
        assertEquals("1", Backend.last("getMyDoctorList").params.get("currentPage"));
        ((RecyclerView) mine.findViewById(R.id.include_recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ChatActivity.class, host.run(1000).getClass());
        assertEquals("n3", Backend.last("selectDoctorPatientChat").params.get("toUser"));
    }
}
