package com.sylevo.cp365;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.InfusionActivity;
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
        assertEquals("a2", MessagesTest.last(backend, "deleteAddressById").params.get("ID"));
        assertEquals("该地址有未完成的订单，不能删除", ShadowToast.getTextOfLatestToast());

        row(list, 1).itemView.findViewById(R.id.content_rl).performClick();
        assertEquals(booking, host.run(1000));
        assertEquals("a2", MessagesTest.last(backend, "updateDefaultAddress").params.get("ID"));
        assertTrue(shown(booking), shown(booking).contains("北京市 海淀区 中关村2号楼202"));
    }
}
