/*
 * Covers log-in with an SMS code. Each test starts the app, opens the log-in screen and goes
 * through askForCode, whose answers folder decides what the code request leads to: a normal
 * log-in, a staff phone offered deregistration, or a new user sent to set a password. The backend
 * server is shared by the JVM, so the @Before method points it at the login answers and the @After
 * method drops them. The tests then check, through Backend.last, the parameters each backend
 * function received.
 */
package com.sylevo.cp365.login;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.home.Ui;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.SetPasswordActivity;
import com.sylevo.cp365.ui.activity.TzAuthCodeNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** SMS-code log-in: the picture code, authcodesend, the countdown, the voice code, loginNew with the code. */
@RunWith(RobolectricTestRunner.class)
public class FastLoginTest {
    /**
     * The JVM-wide server from Backend.get, kept so a test can switch answer folders while it
     * runs.
     */
    private BackendServer backend;
    /**
     * JUnit builds a new instance for each test, so each test gets its own screen stack.
     */
    private AppHost host = new AppHost();

    @Before
    public void start() throws Exception {
        backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/login"));
        host.start(3000);
        Session.openLogIn(host);
    }

    @After
    public void dropData() {
        // Without this, the login answers would stay in force for later test classes using the
        // same server.
        backend.useData(null);
    }

    /** Types the phone, taps "get code", passes the picture code (the code is sent with {@code answers}); back on the log-in screen. */
    private MGNewLoginActivity askForCode(String answers) throws Exception {
        // openLogIn in start left the log-in screen on top.
        MGNewLoginActivity login = (MGNewLoginActivity) host.current();
        ((TextView) login.findViewById(R.id.login_et_username)).setText(Session.PHONE);
        Ui.tap(login, "获取验证码");
        host.run(500);
        TzAuthCodeNewActivity picture = (TzAuthCodeNewActivity) host.current();
        assertNotNull(((ImageView) picture.findViewById(R.id.iv_auth_code)).getDrawable());
        // The chosen folder is switched in before the code is confirmed, so the requests that
        // confirmation triggers are answered from it.
        backend.useData(new File(answers));
        // Confirming with the code field still empty must show the toast checked below.
        picture.findViewById(R.id.btn_auth_code_confirm).performClick();
        host.run(200);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((TextView) picture.findViewById(R.id.et_auth_code)).setText("x7k2");
        picture.findViewById(R.id.btn_auth_code_confirm).performClick();
        // The full second lets checkVerify and the code request finish and the picture screen
        // close, bringing back the log-in screen.
        host.run(1000);
        assertEquals("pic-7", Backend.last("checkVerify").params.get("key"));
        // The login folder returns only after the requests above were answered; records already
        // made stay, so the next assertion still reads them.
        backend.useData(new File("src/test/resources/answers/login"));
        assertEquals("x7k2", Backend.last("checkVerify").params.get("yzmResult"));
        assertEquals(login, host.current());
        return login;
    }

    @Test
    public void smsCodeLogInWithPictureCodeCountdownAndVoiceCode() throws Exception {
        MGNewLoginActivity login = askForCode("src/test/resources/answers/login");
        BackendServer.Record send = Backend.last("authcodesend");
        assertEquals(Session.PHONE, send.params.get("usermobile"));
        assertEquals("0", send.params.get("sendtype"));
        // After another 1.5 s the button shows the seconds left; the pattern accepts 50 to 59
        // followed by the seconds sign.
        host.run(1500);
        String countdown = ((TextView) login.findViewById(R.id.bt_get_verify_code)).getText().toString();
        assertTrue(countdown, countdown.matches("5\\d秒"));

        login.findViewById(R.id.register_tv_yuyincode).performClick();
        host.run(1000);
        // The voice code is requested with sendtype 1, the SMS code above with 0.
        assertEquals("1", Backend.last("authcodesend").params.get("sendtype"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RegisterYuyinDialog);
        ShadowDialog.getLatestDialog().dismiss();

        ((TextView) login.findViewById(R.id.et_verify_code)).setText("123456");
        login.findViewById(R.id.login_btn_confirm).performClick();
        host.run(1500);
        BackendServer.Record sent = Backend.last("loginNew");
        assertEquals("2", sent.params.get("passwordType"));
        assertEquals("123456", sent.params.get("verifyCode"));
        // The log-in carries password type 2, the typed code, and the code id code-4-1 taken from
        // the answers.
        assertEquals("code-4-1", sent.params.get("verifyId"));
        assertEquals("10086", CaiboApp.getInstance().getCurrentAccount().userId);
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void aStaffPhoneIsOfferedDeregistration() throws Exception {
        MGNewLoginActivity login = askForCode("src/test/resources/answers/login-staff");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.describe(login), tip.isShowing());
        // The tip's cancel button leads to deregistration: it requests a code with type 6 and
        // shows a second dialog for entering it.
        tip.findViewById(R.id.control_alarmdialog_cancel).performClick();
        host.run(1000);
        assertEquals("6", Backend.last("authcodesend").params.get("type"));
        Dialog cancel = ShadowDialog.getLatestDialog();
        assertTrue(cancel.isShowing());
        ((TextView) cancel.findViewById(R.id.auth_code_et)).setText("654321");
        // Confirming sends accountCancel with the phone, the typed code and the code id code-6-0.
        cancel.findViewById(R.id.control_alarmdialog_ok).performClick();
        host.run(1000);
        BackendServer.Record sent = Backend.last("accountCancel");
        assertEquals(Session.PHONE, sent.params.get("userMobile"));
        assertEquals("654321", sent.params.get("auth_code"));
        assertEquals("code-6-0", sent.params.get("codeid"));
    }

    @Test
    public void aNewUserSetsAPasswordWithTheSmsCode() throws Exception {
        MGNewLoginActivity login = askForCode("src/test/resources/answers/login-new-user");
        // askForCode restored the login folder at its end, so the new-user answers must be set
        // again for the log-in.
        backend.useData(new File("src/test/resources/answers/login-new-user"));
        ((TextView) login.findViewById(R.id.et_verify_code)).setText("123456");
        login.findViewById(R.id.login_btn_confirm).performClick();
        host.run(1500);
        SetPasswordActivity set = (SetPasswordActivity) host.current();
        // The hint keeps the first three and last four digits of 13800000000 and masks the four
        // between them, giving 138****0000.
        assertEquals("验证码已发送到手机138****0000", ((TextView) set.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals("1", Backend.last("authcodesend").params.get("type"));
        // Skip shows a dialog; cancelling it keeps the set-password screen, which the steps below
        // go on using.
        set.findViewById(R.id.skip_tv).performClick();
        host.run(100);
        Dialog skip = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.describe(set), skip.isShowing());
        skip.cancel();
        ((TextView) set.findViewById(R.id.tv_phone_code)).setText("135790");
        ((TextView) set.findViewById(R.id.findpassword_et_newpwd)).setText("newpass1");
        ((TextView) set.findViewById(R.id.findpassword_et_confirmpwd)).setText("newpass2");
        // Differing new and confirm passwords give this toast. The matching pair below then sends
        // findpwd and leads to the main screen.
        set.findViewById(R.id.findpassword_btn).performClick();
        host.run(100);
        assertEquals("请保持密码一致", ShadowToast.getTextOfLatestToast());
        ((TextView) set.findViewById(R.id.findpassword_et_confirmpwd)).setText("newpass1");
        set.findViewById(R.id.findpassword_btn).performClick();
        host.run(1000);
        BackendServer.Record sent = Backend.last("findpwd");
        assertEquals(Session.PHONE, sent.params.get("usermobile"));
        assertEquals("135790", sent.params.get("verifyCode"));
        assertEquals("code-1-0", sent.params.get("verifyId"));
        assertEquals("newpass1", sent.params.get("newPassword"));
        assertEquals(MainActivity.class, host.current().getClass());
    }
}
