package com.sylevo.cp365;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.InfusionActivity;
import com.sylevo.cp365.ui.activity.InsertAddressActivity;
import com.sylevo.cp365.ui.activity.MyAddressListActivity;
import com.sylevo.cp365.ui.activity.PatientInformationSetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Service addresses and patients, as the booking screen picks them. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {
    @After
    public void dropAnswers() throws Exception {
        Backend.get().useData(null);
    }

    /** Me tab → the recommended service → its booking screen. */
    static Activity openBooking(AppHost host) throws Exception {
        MeTabTest.openMeTab(host).findViewById(R.id.personal_reorder_btn).performClick();
        host.run(1000).findViewById(R.id.next_btn).performClick();
        return host.run(1000);
    }

    /** The screen's texts without the zero-width breaks MTextView puts between characters. */
    static String shown(Activity activity) {
        return AppHost.describe(activity).replace("\u200b", "");
    }

    /** Slides a row open to show its delete button, as a finger does. */
    static View swipe(View row) {
        row.scrollTo(row.findViewById(R.id.tv_delete).getWidth(), 0);
        row.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return row;
    }

    static RecyclerView.ViewHolder row(Activity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.include_recyclerview)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void addressListRefusedDeleteAndPick() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/me"));
        AppHost host = new AppHost();
        Activity booking = openBooking(host);
        assertEquals(InfusionActivity.class, booking.getClass());
        booking.findViewById(R.id.my_address_ll).performClick();
        Activity list = host.run(1000);
        assertEquals(MyAddressListActivity.class, list.getClass());
        assertTrue(shown(list), shown(list).contains("北京市 海淀区 中关村2号楼202"));

        swipe(row(list, 1).itemView).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok).performClick();
        host.run(500);
        assertEquals("a2", Backend.last("deleteAddressById").params.get("ID"));
        assertEquals("该地址有未完成的订单，不能删除", ShadowToast.getTextOfLatestToast());

        row(list, 1).itemView.findViewById(R.id.content_rl).performClick();
        assertEquals(booking, host.run(1000));
        assertEquals("a2", Backend.last("updateDefaultAddress").params.get("ID"));
        assertTrue(shown(booking), shown(booking).contains("北京市 海淀区 中关村2号楼202"));
    }

    @Test
    public void addressIsAddedAndEdited() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/me"));
        AppHost host = new AppHost();
        openBooking(host).findViewById(R.id.my_address_ll).performClick();
        Activity list = host.run(1000);
        list.findViewById(R.id.insertaddress_btn).performClick();
        Activity form = host.run(1000);
        assertEquals(InsertAddressActivity.class, form.getClass());
        form.findViewById(R.id.insert_address_save_btn).performClick();
        assertEquals("请输入服务地址", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.insert_address_et)).setText("北京市 西城区 金融街");
        ((EditText) form.findViewById(R.id.insert_doorplate_et)).setText("3号楼303");
        form.findViewById(R.id.insert_address_save_btn).performClick();
        assertEquals(list, host.run(1000));
        BackendServer.Record added = Backend.last("saveAddress");
        assertEquals("北京市 西城区 金融街", added.params.get("address"));
        assertEquals("3号楼303", added.params.get("doorplate"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        row(list, 0).itemView.findViewById(R.id.edit_iv).performClick();
        Activity edit = host.run(1000);
        assertTrue(shown(edit), shown(edit).contains("北京市 朝阳区 望京街"));
        ((EditText) edit.findViewById(R.id.insert_doorplate_et)).setText("1号楼102");
        edit.findViewById(R.id.insert_address_save_btn).performClick();
        assertEquals(list, host.run(1000));
        BackendServer.Record edited = Backend.last("saveUpdateAddress");
        assertEquals("a1", edited.params.get("ID"));
        assertEquals("1号楼102", edited.params.get("doorplate"));
        assertEquals("39.99", edited.params.get("latitude"));
    }

    @Test
    public void patientIsDeletedAndPicked() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/me"));
        AppHost host = new AppHost();
        Activity booking = openBooking(host);
        booking.findViewById(R.id.patient_information_rl).performClick();
        Activity list = host.run(1000);
        assertEquals(MyAddressListActivity.class, list.getClass());
        assertTrue(shown(list), shown(list).contains("王芳"));

        swipe(row(list, 0).itemView).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok).performClick();
        host.run(500);
        assertEquals("p1", Backend.last("deletePatientInfoById").params.get("ID"));
        assertEquals("删除成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());

        row(list, 1).itemView.findViewById(R.id.content_rl).performClick();
        assertEquals(booking, host.run(1000));
        assertEquals("p2", Backend.last("updateDefaultPatientInfo").params.get("ID"));
        assertTrue(shown(booking), shown(booking).contains("母亲   王芳  女  66岁"));
    }

    @Test
    public void patientIsAddedAndEdited() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/me"));
        AppHost host = new AppHost();
        openBooking(host).findViewById(R.id.patient_information_rl).performClick();
        Activity list = host.run(1000);
        list.findViewById(R.id.insertaddress_btn).performClick();
        Activity form = host.run(1000);
        assertEquals(PatientInformationSetActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.patient_name_et)).setText("张伟");
        form.findViewById(R.id.patient_save_btn).performClick();
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.patient_age_et)).setText("40");
        ((EditText) form.findViewById(R.id.patient_relation_et)).setText("父亲");
        form.findViewById(R.id.patient_save_btn).performClick();
        assertEquals(list, host.run(1000));
        BackendServer.Record added = Backend.last("savePatientInfo");
        assertEquals("张伟", added.params.get("realname"));
        assertEquals("40", added.params.get("age"));
        assertEquals("父亲", added.params.get("relationship"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        row(list, 1).itemView.findViewById(R.id.edit_iv).performClick();
        Activity edit = host.run(1000);
        assertTrue(shown(edit), shown(edit).contains("王芳"));
        ((EditText) edit.findViewById(R.id.patient_age_et)).setText("67");
        edit.findViewById(R.id.patient_save_btn).performClick();
        assertEquals(list, host.run(1000));
        BackendServer.Record edited = Backend.last("saveUpdatePatientInfo");
        assertEquals("p2", edited.params.get("ID"));
        assertEquals("67", edited.params.get("age"));
        assertEquals("110101196001011234", edited.params.get("idCardNo"));
    }
}
