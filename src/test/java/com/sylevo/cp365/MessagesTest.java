/*
 * Opens the message center from the Me tab and works its list in turn. It opens one message, marks
 * all read and deletes one. The same list and center are kept across the steps, so each step sees
 * the state the one before left. The count of recorded calls taken before marking all read lets
 * the test look only at the calls that marking caused.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.MessageCenterActivity;
import com.sylevo.cp365.ui.activity.MessageDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message center: list, open one, mark all read, delete one. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @After
    public void dropAnswers() throws Exception {
        Backend.get().useData(null);
    }

    @Test
    public void messagesListOpenMarkAllReadAndDelete() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/me"));
        AppHost host = new AppHost();
        MeTabTest.openMeTab(host).findViewById(R.id.personal_message_rl).performClick();
        Activity center = host.run(1000);
        assertEquals(MessageCenterActivity.class, center.getClass());
        // The first load of the list asks with start "1".
        assertEquals("1", Backend.last("selectMessageNoticeP2p").params.get("start"));
        RecyclerView list = (RecyclerView) center.findViewById(R.id.messagecenter_list_recyclerview);
        String shown = AppHost.describe(center);
        assertTrue(shown, shown.contains("您有一条新消息") && shown.contains("会员日活动"));
        // Counted before anything changes, so the last check can expect exactly one row fewer
        // after the delete.
        int rows = list.getAdapter().getItemCount();

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_content).performClick();
        Activity detail = host.run(1000);
        assertEquals(MessageDetailActivity.class, detail.getClass());
        // Opening message m1 marks it through updateMessageNoticeP2p, with the message id under
        // the parameter userId. The content is then loaded by its notice id n7.
        assertEquals("m1", Backend.last("updateMessageNoticeP2p").params.get("userId"));
        assertEquals("n7", Backend.last("selectMessageNoticeContent").params.get("msgId"));
        assertTrue(AppHost.describe(detail), AppHost.describe(detail).contains("护士将于明天上午上门"));
        host.back(500);

        // The calls recorded so far; the sublist below holds only the calls from marking all read
        // onward.
        int loads = backend.records().size();
        center.findViewById(R.id.right_tv).performClick();
        // The dialog's cancel-id button is the one that goes on to mark all read, as the type "1"
        // call that follows shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_cancel).performClick();
        host.run(1000);
        assertEquals("1", Backend.last("updateMessageNoticeP2p").params.get("type"));
        // Marking all read reloads the list, so a list call appears after it.
        assertTrue(backend.records().subList(loads, backend.records().size()).toString().contains("selectMessageNoticeP2p"));
        Application app = RuntimeEnvironment.getApplication();
        List<android.content.Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The badge broadcast sent afterwards carries 0.
        assertEquals(0, broadcasts.get(broadcasts.size() - 1).getIntExtra("badge_count", -1));

        // Deleting the second row sends its id m2, and the adapter shrinks by one without the test
        // reloading the screen.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        host.run(500);
        assertEquals("m2", Backend.last("delMessageByUserId").params.get("msgId"));
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }
}
