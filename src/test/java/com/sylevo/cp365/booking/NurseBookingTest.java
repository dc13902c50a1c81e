/*
 * Books an infusion nurse visit from the home page, through the form's validations, to a community
 * hospital and payment. The form checks its fields in a fixed order, so each empty submit surfaces
 * one toast: address first, then the infusion-tool answer, then, on the hospital list, a missing
 * hospital. The prescription photo goes through the camera path: the test writes a JPEG to the Uri
 * the app hands the camera, then delivers the result. The last subscribe request is finally
 * checked against every choice made.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.NurseBaoxianDialog;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.InfusionActivity;
import com.sylevo.cp365.ui.activity.InstitutionHomePageActivity;
import com.sylevo.cp365.ui.activity.NewMapViewActivity;
import com.sylevo.cp365.ui.activity.SearchMatchCertificateActivity;
import com.sylevo.cp365.ui.activity.SelectMedicalCertificatePicActivity;
import com.sylevo.cp365.ui.activity.TzOrderPaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a nurse visit from the home page to the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class NurseBookingTest {
    @After
    public void ownAnswersOff() throws Exception {
        // Clears this test's answer directory for the tests that follow.
        Backend.get().useData(null);
    }

    @Test
    public void nurseVisitIsBookedAtTheChosenCommunityHospital() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/booking/nurse"));
        AppHost host = new AppHost();
        Activity form = Screen.bookFromHome(host, "静脉输液");
        assertEquals(InfusionActivity.class, form.getClass());
        // The insurance tip opens over the form on arrival and is dismissed before the form is
        // used.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof NurseBaoxianDialog && tip.isShowing());
        assertEquals("护理意外险由平台赠送", ((TextView) tip.findViewById(R.id.nurse_suggest_content_tv)).getText().toString());
        tip.dismiss();

        // With nothing filled, submit stops at the first check, the service address.
        Screen.tap(host, form.findViewById(R.id.next_btn));
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());

        Screen.tap(host, form.findViewById(R.id.my_address_ll));
        Screen.tap(host, Screen.row(Screen.until(host, "删除"), "删除").findViewById(R.id.content_rl));
        host.run(500);
        Screen.tap(host, form.findViewById(R.id.patient_information_rl));
        // 王芳 marks a loaded patient list. Her row's content area picks her as the patient, p1.
        Screen.tap(host, Screen.row(Screen.until(host, "王芳"), "王芳").findViewById(R.id.content_rl));
        host.run(500);
        // The time picker is on top after 700 ms. Its yes_tv confirms the default time.
        Screen.tap(host, form.findViewById(R.id.service_tv_time));
        host.run(700);
        Screen.tap(host, host.current().findViewById(R.id.yes_tv));
        host.run(500);
        // The address and patient lines, as the form formats them from the canned answers.
        assertTrue(Screen.shows(form, "北京市 朝阳区 幸福路8号"));
        assertTrue(Screen.shows(form, "母亲   王芳  女  60岁"));

        // The package panel opens on the default package; confirming it untouched books that one.
        Screen.tap(host, form.findViewById(R.id.service_tv_number));
        // The package panel opens inside the form, not as a new screen.
        host.run(300);
        assertTrue(Screen.shows(form, "单次护理"));
        Screen.tap(host, form.findViewById(R.id.nurse_pkg_btn));
        host.run(300);
        assertEquals("￥200/1次(社区医院)", ((TextView) form.findViewById(R.id.tv_appointment_number)).getText().toString());
        assertEquals("立即预约 ( ¥220 )", ((TextView) form.findViewById(R.id.next_btn)).getText().toString());

        Screen.tap(host, form.findViewById(R.id.next_btn));
        // With address, patient, time and package set, the next check is whether the patient has
        // infusion tools. Yes is later sent as isHasTool "1".
        assertEquals("请选择是否有静脉输液工具", ShadowToast.getTextOfLatestToast());
        Screen.tap(host, form.findViewById(R.id.check_gongju_yes));
        Screen.tap(host, form.findViewById(R.id.disease_rl));
        // Picking 肺炎 sets the disease sent as d2.
        Screen.tap(host, Screen.row(Screen.until(host, "肺炎"), "肺炎").findViewById(R.id.rl_content));
        host.run(500);
        // The prescription photo: the camera is chosen, the photo taken is uploaded.
        Activity photos = Screen.tap(host, form.findViewById(R.id.my_medical_certificate_ll));
        assertEquals(SelectMedicalCertificatePicActivity.class, photos.getClass());
        Screen.tap(host, photos.findViewById(R.id.chufang_iv));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage for the camera
        // The camera choice needs mounted external storage, set just above. It starts the camera
        // for a result with an EXTRA_OUTPUT Uri.
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_tv).performClick();
        Intent camera = shadowOf(photos).peekNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes an 8×8 JPEG at the path the app chose, so the file exists when the result
        // arrives.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the app must read the photo from its own output
        // path.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload runs in the background. The loop polls up to 30 × 100 ms for an uploadPic
        // request, then gives its reply 300 ms.
        for (int i = 0; i < 30 && Backend.last("uploadPic") == null; i++) {
            host.run(100);
        }
        host.run(300);
        // Back on the form, the certificate row shows one uploaded photo.
        host.back(300);
        assertTrue(Screen.shows(form, "已上传1张"));

        Screen.tap(host, form.findViewById(R.id.next_btn));
        // A complete form now opens the hospital match list.
        Activity hospitals = host.run(800);
        assertEquals(SearchMatchCertificateActivity.class, hospitals.getClass());

        Screen.tap(host, hospitals.findViewById(R.id.commit_order_btn));
        assertEquals("请选择社区医院", ShadowToast.getTextOfLatestToast());
        // The row's go-home area opens that hospital's page. Screen.until waits for its level
        // text, and the page is fetched for institution i1.
        Activity hospital = Screen.tap(host, Screen.row(hospitals, "朝阳社区医院").findViewById(R.id.rl_go_home));
        assertEquals(InstitutionHomePageActivity.class, Screen.until(host, "一级社区医院").getClass());
        assertEquals("i1", Backend.last("getMedicalInstitutionInfo").params.get("institutionId"));
        // The phone row's dialog is dismissed. The address row opens the map, and two backs return
        // to the hospital list.
        Screen.tap(host, hospital.findViewById(R.id.ll_community_hospital_telephone));
        ShadowDialog.getLatestDialog().dismiss();
        Activity map = Screen.tap(host, hospital.findViewById(R.id.ll_community_hospital_address));
        assertEquals(NewMapViewActivity.class, map.getClass());
        host.back(200);
        host.back(200);
        // Ticking the row's check box selects the hospital, so commit now books and opens payment.
        Screen.tap(host, Screen.row(hospitals, "朝阳社区医院").findViewById(R.id.doctor_details_checktv));
        Screen.tap(host, hospitals.findViewById(R.id.commit_order_btn));
        assertEquals(TzOrderPaymentActivity.class, host.run(800).getClass());

        Map<String, String> order = Backend.last("subscribe").params;
        // The values trace back to the choices above: i1 from the hospital row, 1 visit from the
        // single-visit package, p1 from 王芳 and d2 from 肺炎. The absent healthPlanOrderId shows a
        // booking made outside any plan.
        assertEquals("001002", order.get("subService"));
        assertEquals("i1", order.get("institutionId"));
        assertEquals("1", order.get("times"));
        assertEquals("p1", order.get("patientArchivesId"));
        assertEquals("d2", order.get("disease"));
        assertEquals("1", order.get("isHasTool"));
        assertFalse(order.containsKey("healthPlanOrderId"));
        // The prescription field ends with the file name that the upload request sent.
        assertTrue(order.get("prescriptionPic").endsWith(Backend.last("uploadPic").params.get("file")));
        // The payment screen asks for the nurse count of order N1001.
        assertEquals("N1001", Backend.last("getNurseCount").params.get("orderId"));
    }
}
