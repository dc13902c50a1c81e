/*
 * Checks registration from the red-packet dialog the home screen shows a logged-out user, using
 * the answers under the register directory. The dialog's open button leads to RegisterActivity.
 * Registering before asking for a code only shows a toast; after the code request the typed code
 * is sent to validatecode and the phone and code id to register. The test then checks that a full
 * log-in followed: stored user id and token, the employeeFlag setting, BackGroundService running
 * and the main screen.
 */
package com.sylevo.cp365.login;

import android.app.Dialog;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.RegisterActivity;
import com.sylevo.cp365.util.CaiboSetting;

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

/** The home page's red-packet offer to a logged-out user: register with phone and SMS code, then logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Runs after a failed test too, so the register answers never reach the next test.
     */
    @After
    public void dropData() throws Exception {
        Backend.get().useData(null);
    }

    @Test
    public void redPacketOfferRegistersAndLogsIn() throws Exception {
        Backend.get().useData(new File("src/test/resources/answers/register"));
        AppHost host = new AppHost();
        host.start(3000);
        // The newest dialog after the start is taken as the offer; its price label comes from the
        // answer set.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("20元", ((TextView) offer.findViewById(R.id.red_packet_price_tv)).getText().toString());
        offer.findViewById(R.id.red_packet_open_btn).performClick();
        RegisterActivity register = (RegisterActivity) host.run(300);
        ((TextView) register.findViewById(R.id.et_phone)).setText("13700000000");
        // Registering with no code requested yet must stop at the toast checked below.
        register.findViewById(R.id.btn_register).performClick();
        host.run(100);
        assertEquals("请获取新的验证码", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.btn_get_code).performClick();
        // 800 ms lets the code request be answered before the code is typed.
        host.run(800);
        ((TextView) register.findViewById(R.id.et_code)).setText("864200");
        register.findViewById(R.id.btn_register).performClick();
        host.run(1500);
        assertEquals("864200", Backend.last("validatecode").params.get("auth_code"));
        BackendServer.Record sent = Backend.last("register");
        assertEquals("13700000000", sent.params.get("usermobile"));
        // verifyId ties the register request to the code request's id.
        assertEquals("code-0-0", sent.params.get("verifyId"));
        assertEquals("10090", CaiboApp.getInstance().getCurrentAccount().userId);
        assertEquals("10090", CaiboSetting.getStringAttr(CaiboApp.getInstance(), "userid"));
        assertEquals("standin-token-0004", CaiboApp.getInstance().getAccesstoken());
        // the rest of a log-in: the user's settings, the background service
        assertEquals("1", CaiboSetting.getStringAttr(CaiboApp.getInstance(), "employeeFlag"));
        assertTrue(host.isRunning(BackGroundService.class));
        assertEquals(MainActivity.class, host.current().getClass());
    }
}
