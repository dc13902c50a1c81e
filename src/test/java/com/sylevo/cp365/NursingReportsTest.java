/*
 * Uses the "me-report" answers, in which the first message of the message center opens a nurse
 * order. From that order the test walks three branches in turn: the nursing-report list and one
 * report, the nurse's profile, and the patient's health record. It goes back to the order after
 * each branch, and the second back after the report step first leaves the report opened by the
 * bottom button. Each step checks the screen class and the parameters of the call that loaded it.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.HealthRecordActivity;
import com.sylevo.cp365.ui.activity.NurseHomePageActivity;
import com.sylevo.cp365.ui.activity.NurseOrderDetailActivity;
import com.sylevo.cp365.ui.activity.NursingReportActivity;
import com.sylevo.cp365.ui.activity.NursingReportListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From a service message to its order: the nursing reports, the nurse's profile, the patient's health record. */
@RunWith(RobolectricTestRunner.class)
public class NursingReportsTest {
    @After
    public void dropAnswers() throws Exception {
        Backend.get().useData(null);
    }

    @Test
    public void orderShowsReportsNurseAndHealthRecord() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/me-report"));
        AppHost host = new AppHost();
        MeTabTest.openMeTab(host).findViewById(R.id.personal_message_rl).performClick();
        RecyclerView messages = (RecyclerView) host.run(1000).findViewById(R.id.messagecenter_list_recyclerview);
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_content).performClick();
        // Opening the order is given longer than the other screens to load.
        Activity order = host.run(1500);
        assertEquals(NurseOrderDetailActivity.class, order.getClass());

        order.findViewById(R.id.nursing_report_ll).performClick();
        Activity reports = host.run(1000);
        assertEquals(NursingReportListActivity.class, reports.getClass());
        BackendServer.Record listed = Backend.last("selectPatientNurseReportList");
        // The report list is asked for by the order's patient, p1.
        assertEquals("p1", listed.params.get("patientId"));
        ((RecyclerView) reports.findViewById(R.id.include_recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity report = host.run(1000);
        assertEquals(NursingReportActivity.class, report.getClass());
        // The first report row loads report r1.
        assertEquals("r1", Backend.last("getPatientNurseReport").params.get("reportId"));
        assertTrue(AppHost.describe(report), AppHost.describe(report).contains("体温"));
        host.back(300);
        // The bottom button opens a report too, and no dialog is left showing over it.
        reports.findViewById(R.id.bottom_btn_ll).performClick();
        assertEquals(NursingReportActivity.class, host.run(500).getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Two backs: from that report to the list, then from the list to the order.
        host.back(300);
        host.back(300);

        order.findViewById(R.id.img_nurse_home_page).performClick();
        Activity nurse = host.run(1000);
        assertEquals(NurseHomePageActivity.class, nurse.getClass());
        // The nurse's profile is loaded by nurse id N1.
        assertEquals("N1", Backend.last("selectNurseVOInfo").params.get("nurseId"));
        assertTrue(AppHost.describe(nurse), AppHost.describe(nurse).contains("护士长"));
        host.back(300);

        order.findViewById(R.id.health_records_ll).performClick();
        assertEquals(HealthRecordActivity.class, host.run(1000).getClass());
        BackendServer.Record record = Backend.last("getPatientArchivesDetail");
        // The health record is loaded with both the order's id and the patient's archive id.
        assertEquals("A200", record.params.get("orderId"));
        assertEquals("p1", record.params.get("patientArchivesId"));
    }
}
