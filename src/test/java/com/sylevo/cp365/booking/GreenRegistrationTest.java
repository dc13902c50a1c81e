/*
 * Books a green-channel registration from home. Hospital and department are each taken as the
 * first item of a dialog list, the doctor comes from a separate list screen, and then time and
 * patient are chosen. The subscribe and getGhDoctors parameters are checked at the end. Answers
 * come from the green folder, which is set when the test starts and cleared in teardown.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.AppointmentRegistrationGreenActivity;
import com.sylevo.cp365.ui.activity.ChooseDoctorListActivity;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The green-channel registration (role 003, service 004) with a doctor chosen from the department's list. */
@RunWith(RobolectricTestRunner.class)
public class GreenRegistrationTest {
    /**
     * Clears the folder set inside the test so it does not stay loaded afterwards.
     */
    @After
    public void ownAnswersOff() throws Exception {
        Backend.get().useData(null);
    }

    /**
     * Waits up to 30 runs of 100 ms for a dialog to show, then clicks item 0 using a view built
     * from the adapter rather than a child of the list. If no dialog appears, the loop ends and
     * the lines after it fail on the missing dialog.
     */
    private static void pickFirst(AppHost host) throws Exception {
        for (int i = 0; i < 30 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            host.run(100);
        }
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        host.run(150);
    }

    @Test
    public void greenChannelRegistrationIsBookedWithTheChosenDoctor() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/booking/green"));
        AppHost host = new AppHost();
        Activity form = Screen.bookFromHome(host, "绿色通道");
        assertEquals(AppointmentRegistrationGreenActivity.class, form.getClass());

        Screen.tap(host, form.findViewById(R.id.doctor_rl_name));
        // The doctor row is refused until a department is chosen, as the toast shows.
        assertEquals("请先选择科室", ShadowToast.getTextOfLatestToast());
        Screen.tap(host, form.findViewById(R.id.hospital_search_rl));
        pickFirst(host);
        Screen.tap(host, form.findViewById(R.id.department_rl_select));
        pickFirst(host);
        Activity doctors = Screen.tap(host, form.findViewById(R.id.doctor_rl_name));
        assertEquals(ChooseDoctorListActivity.class, doctors.getClass());
        Screen.until(host, "赵医生");
        ListView list = (ListView) doctors.findViewById(R.id.doctor_list_lv);
        // Position 1 is clicked with its child view, so the second doctor in the list is the one
        // the form and the order must show.
        list.performItemClick(list.getChildAt(1), 1, 1);
        host.run(300);
        assertTrue(Screen.shows(form, "赵医生"));

        // Screen.tap returns the picker screen that opens, and its confirm button keeps the time
        // the picker offers.
        Activity picker = Screen.tap(host, form.findViewById(R.id.servicetime));
        Screen.tap(host, picker.findViewById(R.id.yes_tv));
        Screen.tap(host, form.findViewById(R.id.patient_info_rl));
        Screen.tap(host, Screen.row(Screen.until(host, "王芳"), "王芳").findViewById(R.id.content_rl));
        host.run(300);
        Screen.tap(host, form.findViewById(R.id.next_btn));
        assertEquals(MGRegistrationOrderActivity.class, host.run(500).getClass());

        Map<String, String> order = Backend.last("subscribe").params;
        assertEquals("003", order.get("roleType"));
        assertEquals("004", order.get("service"));
        assertEquals("doc8", order.get("doctorId"));
        assertEquals("赵医生", order.get("doctorName"));
        assertEquals("h1", order.get("hospitalId"));
        // The doctor list was asked for sub-department d11, the department taken from the dialog.
        assertEquals("d11", Backend.last("getGhDoctors").params.get("subDepartId"));
    }
}
