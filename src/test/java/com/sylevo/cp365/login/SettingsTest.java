/*
 * Walks every settings entry reached from the Me tab, with one AppHost field that both helpers
 * use. While logged out the quit button is hidden and change password opens log-in. After
 * Session.logIn the test toggles notifications, clears the cache through its confirm dialog, opens
 * and leaves the agreement and about pages, and changes the password (a mismatch first). It then
 * logs out and checks the loginOut token, the logged-out state and the log-in screen. The steps
 * must run in this order, since each one starts from the screen the one before it left.
 */
package com.sylevo.cp365.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.AdWebViewActivity;
import com.sylevo.cp365.ui.activity.ChangePassWordActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings from the Me tab: change password (log-in first), notifications, cache, agreement, about, log-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit makes a new test instance for each test method, so this host is never shared between
     * tests; start must be called on it before the helpers.
     */
    private final AppHost host = new AppHost();

    /**
     * Taps the Me tab on the current screen, which must be the main screen, then the settings
     * icon, and returns the settings screen after checking its class.
     */
    private Activity openSettings() throws Exception {
        host.current().findViewById(R.id.maintab_rbtn_mine).performClick();
        host.run(300);
        host.current().findViewById(R.id.personal_setting_iv).performClick();
        Activity settings = host.run(300);
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    /**
     * Taps the view with this id on the screen in front, then runs the host for millis so requests
     * and screen changes finish.
     */
    private void click(int id, long millis) throws Exception {
        host.current().findViewById(id).performClick();
        host.run(millis);
    }

    @Test
    public void settingsEntriesAndLogOut() throws Exception {
        Backend.get();
        host.start(3000);
        Activity settings = openSettings();
        // The quit button is not shown while logged out.
        assertFalse(settings.findViewById(R.id.quit_btn).isShown());
        click(R.id.fixpassword_rl, 300);
        assertEquals(MGNewLoginActivity.class, host.current().getClass());
        Session.logIn(host);
        assertEquals(MainActivity.class, host.current().getClass());

        settings = openSettings();
        CheckBox notify = (CheckBox) settings.findViewById(R.id.voicecheckbox);
        // Notifications start on; reading the setting with a default of true below proves the tap
        // stored false.
        assertTrue(notify.isChecked());
        click(R.id.message_rl, 100);
        assertFalse(notify.isChecked());
        assertFalse(CaiboSetting.getBooleanAttr(settings, "messagenotify", true));

        click(R.id.clearcache_rl, 100);
        // The positive button confirms clearing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        click(R.id.userservice_rl, 300);
        assertEquals(ServiceProductionActivity.class, host.current().getClass());
        host.back(300);
        click(R.id.aboutus_rl, 300);
        assertEquals(AdWebViewActivity.class, host.current().getClass());
        host.back(300);
        // Both pages come back to the same settings instance, so opening them does not finish
        // settings.
        assertEquals(settings, host.current());

        click(R.id.fixpassword_rl, 300);
        Activity change = host.current();
        assertEquals(ChangePassWordActivity.class, change.getClass());
        ((TextView) change.findViewById(R.id.et_old_pwd)).setText(Session.PASSWORD);
        ((TextView) change.findViewById(R.id.et_new_pwd)).setText("newpass2");
        ((TextView) change.findViewById(R.id.et_confirm_pwd)).setText("newpass3");
        // "newpass3" differs from the new password, so the change is refused with a toast before
        // any request.
        click(R.id.btn_change_pwd, 100);
        assertEquals("请保持密码一致", ShadowToast.getTextOfLatestToast());
        ((TextView) change.findViewById(R.id.et_confirm_pwd)).setText("newpass2");
        click(R.id.btn_change_pwd, 1000);
        BackendServer.Record reset = Backend.last("resetpwd");
        // The userid sent is the one the log-in answer gave.
        assertEquals("10086", reset.params.get("userid"));
        assertEquals("newpass2", reset.params.get("newpassword"));
        // After the change the app returns to the same settings screen.
        assertEquals(settings, host.current());

        assertTrue(settings.findViewById(R.id.quit_btn).isShown());
        click(R.id.quit_btn, 100);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(1000);
        // Log-out sends the token from the log-in earlier in this test.
        assertEquals("standin-token-0001", Backend.last("loginOut").params.get("token"));
        assertFalse(CaiboApp.getInstance().isLogin());
        assertEquals(MGNewLoginActivity.class, host.current().getClass());
    }
}
