/*
 * Tests password log-in and forgotten-password reset against the backend, which records each
 * request with its function and params. The first test types four bad phone and password pairs,
 * checks each toast and that no request was made, then logs in and checks the loginNew request,
 * the stored account, the user id, the token and the session id. The second test switches the
 * backend to the answers under the login directory, gets an SMS code, tries a bad new password,
 * then resets it. It puts the default answers back in finally, so later tests see them.
 */
package com.sylevo.cp365.login;

import android.app.Activity;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.FindPasswordConfirmActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;

/** Password log-in from the start: its checks, then phone and password, loginNew, the account stored, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    @Test
    public void passwordLogInChecksItsFieldsThenStoresTheAccount() throws Exception {
        BackendServer backend = Backend.get();
        AppHost host = new AppHost();
        host.start(3000);
        Session.openLogIn(host);
        Session.showPasswordForm(host);
        // Request count before typing; the mistakes must add none, and the log-in's request is
        // then expected at exactly this index.
        int calls = backend.records().size();
        // Each row is phone, password and expected toast: a seven-digit phone, an empty password,
        // a three-letter password and a password containing '#'.
        String[][] mistakes = {{"1380000", "secret1", "请输入正确的手机号"}, {Session.PHONE, "", "请输入密码"},
                {Session.PHONE, "abc", "密码不符合规则"}, {Session.PHONE, "secret#1", "密码不符合规则"}};
        for (String[] mistake : mistakes) {
            Session.type(host, mistake[0], mistake[1]);
            assertEquals(mistake[2], ShadowToast.getTextOfLatestToast());
        }
        // An unchanged count shows all four mistakes were refused in the app before anything was
        // sent.
        assertEquals(calls, backend.records().size());

        Session.logIn(host);
        assertEquals(MainActivity.class, host.current().getClass());
        List<BackendServer.Record> records = backend.records();
        // The first request after the checks must be the log-in itself, so any request sent
        // earlier in the log-in would shift this index.
        BackendServer.Record login = records.get(calls);
        assertEquals("loginNew", login.function);
        assertEquals(Session.PHONE, login.params.get("usermobile"));
        assertEquals("1", login.params.get("passwordType"));
        CaiboApp app = CaiboApp.getInstance();
        assertEquals(Session.PHONE, new AccountManager(app).loadAccount().userMobile);
        // The user id and token come from the backend's loginNew answer and must be stored in
        // settings and on the app object.
        assertEquals("10086", CaiboSetting.getStringAttr(app, "userid"));
        assertEquals("standin-token-0001", app.getAccesstoken());
        assertEquals("STANDINSESSION0001", AppClient.getInstance().getSessionId());
        // The newest request carries the new token, so requests sent after log-in use it.
        assertEquals("standin-token-0001", records.get(records.size() - 1).params.get("token"));
    }

    @Test
    public void forgotPasswordResetsItWithAnSmsCode() throws Exception {
        // useData points the backend's answers at this directory; passing null in finally goes
        // back to the default answers.
        Backend.get().useData(new File("src/test/resources/answers/login"));
        try {
            AppHost host = new AppHost();
            host.start(3000);
            Session.openLogIn(host);
            Session.showPasswordForm(host);
            ((TextView) host.current().findViewById(R.id.login_et_username)).setText(Session.PHONE);
            host.current().findViewById(R.id.bt_forget_password).performClick();
            Activity find = host.run(300);
            assertEquals(FindPasswordConfirmActivity.class, find.getClass());
            assertEquals(Session.PHONE, ((TextView) find.findViewById(R.id.et_phone)).getText().toString());
            find.findViewById(R.id.btn_get_code).performClick();
            // Gives the code request 800 ms to be answered before the code is typed.
            host.run(800);
            ((TextView) find.findViewById(R.id.et_code)).setText("112233");
            ((TextView) find.findViewById(R.id.et_new_pwd)).setText("abc");
            ((TextView) find.findViewById(R.id.et_confirm_pwd)).setText("abc");
            find.findViewById(R.id.btn_confirm).performClick();
            host.run(100);
            // "abc" breaks the same password rule as on the log-in form and is refused before any
            // reset request.
            assertEquals("密码不符合规则", ShadowToast.getTextOfLatestToast());
            ((TextView) find.findViewById(R.id.et_new_pwd)).setText("newpass9");
            ((TextView) find.findViewById(R.id.et_confirm_pwd)).setText("newpass9");
            find.findViewById(R.id.btn_confirm).performClick();
            host.run(1500);
            // Both validatecode checks read the latest recorded call: the code id sent is the one
            // tied to the code request, with the typed code.
            assertEquals("code-1-0", Backend.last("validatecode").params.get("codeid"));
            assertEquals("112233", Backend.last("validatecode").params.get("auth_code"));
            BackendServer.Record sent = Backend.last("findpwd");
            assertEquals(Session.PHONE, sent.params.get("usermobile"));
            assertEquals("newpass9", sent.params.get("newPassword"));
            // A successful reset sends the user back to the log-in screen.
            assertEquals(MGNewLoginActivity.class, host.current().getClass());
        } finally {
            Backend.get().useData(null);
        }
    }
}
