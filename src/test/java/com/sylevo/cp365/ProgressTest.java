/*
 * Follows one order from its progress screen to the order detail and then to the visit records.
 * One visit already evaluated is opened, one is evaluated and saved, and one is skipped. Each step
 * is advanced by host.run, and the saveEvalution call is checked for the values entered.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.ui.activity.EvaluationNurseActivity;
import com.sylevo.cp365.ui.activity.NurseOrderDetailActivity;
import com.sylevo.cp365.ui.activity.NurseServiceRecordActivity;
import com.sylevo.cp365.ui.activity.NurseServiceScheduleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;



import static com.sylevo.cp365.OrdersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order's progress, its visit records, and a visit's evaluation. */
public class ProgressTest extends OrdersSession {
    @Test
    public void progressLeadsToTheVisitRecordsWhereVisitsAreEvaluatedOrShown() throws Exception {
        Activity list = openOrders(host, R.id.myorder_rl);
        row(list, "康复护理").performClick();
        Activity progress = host.run(1500);
        assertEquals(NurseServiceScheduleActivity.class, progress.getClass());
        String shown = AppHost.describe(progress);
        assertTrue(shown, shown.contains("待服务") && shown.contains("护士已接单") && shown.contains("2026-12-16 09:00一11:00"));
        // a quarter of the way: the blue part takes a quarter of the bar
        assertEquals(0.25f, ((LinearLayout.LayoutParams) progress.findViewById(R.id.view_blue).getLayoutParams()).weight, 0.001f);

        progress.findViewById(R.id.tv_go_detail).performClick();
        Activity detail = host.run(1500);
        assertEquals(NurseOrderDetailActivity.class, detail.getClass());
        detail.findViewById(R.id.service_number_rl).performClick();
        Activity records = host.run(1500);
        assertEquals(NurseServiceRecordActivity.class, records.getClass());

        // Passing the list id limits the search to the records' recyclerview, so 已评价 and 去评价 are
        // matched only among the visit rows.
        row(records, R.id.accompanying_recyclerview, "已评价").performClick();
        Activity past = host.run(1500);
        assertEquals(EvaluationNurseActivity.class, past.getClass());
        assertEquals("上次很好", ((EditText) past.findViewById(R.id.evaluation_et_input)).getText().toString());
        // An evaluated visit shows its earlier text and hides the submit button.
        assertEquals(View.GONE, past.findViewById(R.id.evaluation_btn).getVisibility());
        host.back(500);

        row(records, R.id.accompanying_recyclerview, "去评价").performClick();
        Activity visit = host.run(1500);
        ((RatingBar) visit.findViewById(R.id.evaluation_rb_first)).setRating(3);
        ((EditText) visit.findViewById(R.id.evaluation_et_input)).setText("准时");
        visit.findViewById(R.id.evaluation_btn).performClick();
        host.run(1000);
        String saved = last(functions(backend, "saveEvalution"));
        assertTrue(saved, saved.contains("serviceId=S2") && saved.contains("firstEva=3") && saved.contains("isNoName=0")
                && saved.contains("content=准时") && saved.contains("orderId=A105"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // After saving, the evaluation screen closes itself: the toast confirms the save and the
        // records screen is current again.
        assertEquals(NurseServiceRecordActivity.class, host.current().getClass());

        // a visit's evaluation can be skipped
        row(records, R.id.accompanying_recyclerview, "去评价").performClick();
        Activity skipped = host.run(1500);
        assertEquals(EvaluationNurseActivity.class, skipped.getClass());
        // The skip is the action-bar menu item, clicked through the activity's shadow, and it
        // returns to the records.
        org.robolectric.Shadows.shadowOf(skipped).clickMenuItem(R.id.actionbar_ignore);
        assertEquals(NurseServiceRecordActivity.class, host.run(500).getClass());
    }
}
