/*
 * Drives the health-records screens through the app's own views under Robolectric, with Backend
 * answering from the "me" answers folder. Each test checks what a screen shows and the parameters
 * of the backend calls it made. openRecords sets the answers, opens the Me tab through MeTabTest
 * and taps the records row. From there each test walks a list row into one record: one edits and
 * saves it, one has the save refused, and one adds a patient and opens the monitoring tiles. The
 * answers folder is held by Backend for every test, so dropAnswers hands useData null after each
 * one.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.BloodPresureMeasureActivity;
import com.sylevo.cp365.ui.activity.DossierDiabetesActivity;
import com.sylevo.cp365.ui.activity.DossierUserInfoActivity;
import com.sylevo.cp365.ui.activity.DossiersListActviity;
import com.sylevo.cp365.ui.activity.MedicalHistoryActivity;
import com.sylevo.cp365.ui.activity.MyAddressListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Health records: the list, one record's tabs, editing and saving it, adding a patient as a record. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordsTest {
    @After
    public void dropAnswers() throws Exception {
        Backend.get().useData(null);
    }

    /**
     * Static so other test classes can reuse it. The answers are set before MeTabTest.openMeTab
     * starts the app and logs in, so the start-up calls are answered from the same folder. It
     * returns whatever host.run hands back after the tap, which the tests expect to be the records
     * list.
     */
    static Activity openRecords(AppHost host) throws Exception {
        Backend.get().useData(new File("src/test/resources/answers/me"));
        MeTabTest.openMeTab(host).findViewById(R.id.personal_health_records_rl).performClick();
        return host.run(1000);
    }

    @Test
    public void recordIsEditedAndSaved() throws Exception {
        BackendServer backend = Backend.get();
        AppHost host = new AppHost();
        Activity records = openRecords(host);
        assertEquals(DossiersListActviity.class, records.getClass());
        ((RecyclerView) records.findViewById(R.id.include_recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity record = host.run(1000);
        assertEquals(DossierUserInfoActivity.class, record.getClass());
        // The first row is record h1 in the answers, and the record screen loads it by that id.
        assertEquals("h1", Backend.last("getHomeCarePatientInfo").params.get("homeCarePatientId"));
        assertTrue(AppHost.describe(record), AppHost.describe(record).contains("王芳"));

        // Switching to the detail tab makes a getPatientArchivesDetail call for the same record,
        // sent under the parameter name arhivesNum.
        record.findViewById(R.id.radio_health_detail_info).performClick();
        host.run(800);
        assertEquals("h1", Backend.last("getPatientArchivesDetail").params.get("arhivesNum"));
        record.findViewById(R.id.blood_type_ll).performClick();
        ListView picker = (ListView) host.run(500).findViewById(R.id.lv_pick);
        // Position 2 picks the third entry of the blood-type picker, which the save below must
        // send as "O".
        picker.performItemClick(picker.getChildAt(2), 2, 2);
        // Picking closes the picker, so the record is the front activity again.
        assertEquals(record, host.run(500));

        record.findViewById(R.id.allergy_ll).performClick();
        Activity history = host.run(1000);
        assertEquals(MedicalHistoryActivity.class, history.getClass());
        RecyclerView questions = (RecyclerView) history.findViewById(R.id.include_recyclerview);
        ((EditText) questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.medical_history_et)).setText("青霉素");
        history.findViewById(R.id.bt_completed).performClick();
        assertEquals(record, host.run(500));

        record.findViewById(R.id.save_btn).performClick();
        // Saving asks for confirmation first, and the ok button of the latest dialog gives it.
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok).performClick();
        host.run(800);
        // Both edits travel in one savePatientInfoDetail call: the picked blood type and the typed
        // allergy inside allergyHistory.
        BackendServer.Record saved = Backend.last("savePatientInfoDetail");
        assertEquals("O", saved.params.get("blood"));
        assertTrue(saved.params.get("allergyHistory"), saved.params.get("allergyHistory").contains("青霉素"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedSaveKeepsTheRecordOpenWithTheServersMessage() throws Exception {
        AppHost host = new AppHost();
        Activity records = openRecords(host);
        ((RecyclerView) records.findViewById(R.id.include_recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity record = host.run(1000);
        record.findViewById(R.id.radio_health_detail_info).performClick();
        host.run(800);

        // The answers are switched only after the record has loaded, so only the save that follows
        // reads the refused answer.
        Backend.get().useData(new File("src/test/resources/answers/me/refused"));
        record.findViewById(R.id.save_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok).performClick();
        // On refusal the record stays in front and is not finishing. The toast carries the
        // server's message instead of the success text.
        assertEquals(record, host.run(800));
        assertFalse(record.isFinishing());
        assertEquals("档案已被其他家属修改，请刷新后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patientIsAddedAsRecordAndMonitoringTilesOpen() throws Exception {
        BackendServer backend = Backend.get();
        AppHost host = new AppHost();
        Activity records = openRecords(host);
        // This button opens the patient list from which a patient is added as a record.
        records.findViewById(R.id.insertaddress_btn).performClick();
        Activity patients = host.run(1000);
        assertEquals(MyAddressListActivity.class, patients.getClass());
        // Row 1 is the second patient. Its archive id p2 is sent to saveHomeCarePatientInfo, and
        // the records list comes back in front with a success toast.
        AddressesTest.row(patients, 1).itemView.findViewById(R.id.content_rl).performClick();
        assertEquals(records, host.run(1000));
        assertEquals("p2", Backend.last("saveHomeCarePatientInfo").params.get("patientArchivesId"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) records.findViewById(R.id.include_recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity record = host.run(1000);
        // The monitoring tab must be selected before its tiles can be tapped.
        record.findViewById(R.id.radio_healjiance).performClick();
        host.run(500);
        record.findViewById(R.id.dossierjiance_diabetes).performClick();
        Activity diabetes = host.run(1000);
        assertEquals(DossierDiabetesActivity.class, diabetes.getClass());
        // The diabetes tile loads monitoring data by the record's id h1, sent as patientInfoId.
        assertEquals("h1", Backend.last("getHealthMonitorData").params.get("patientInfoId"));
        assertTrue(AppHost.describe(diabetes), AppHost.describe(diabetes).contains("血糖控制良好，继续保持"));
        // Going back returns to the record, so the next tile is tapped on the same record.
        host.back(300);
        record.findViewById(R.id.dossierjiance_hypertension).performClick();
        Activity pressure = host.run(1000);
        assertEquals(BloodPresureMeasureActivity.class, pressure.getClass());
        // The blood-pressure screen shows each reading in one line; this checks the one from the
        // answers.
        assertTrue(AppHost.describe(pressure), AppHost.describe(pressure).contains("2026-12-12  128  82  72"));
    }
}
