package com.sylevo.cp365.login;

import android.content.Intent;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        host.current().startActivity(new Intent(host.current(), MGNewLoginActivity.class));
        host.run(300);
        Session.showPasswordForm(host);
        int calls = backend.records().size();
        String[][] mistakes = {{"1380000", "secret1", "请输入正确的手机号"}, {Session.PHONE, "", "请输入密码"},
                {Session.PHONE, "abc", "密码不符合规则"}, {Session.PHONE, "secret#1", "密码不符合规则"}};
        for (String[] mistake : mistakes) {
            Session.type(host, mistake[0], mistake[1]);
            assertEquals(mistake[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(calls, backend.records().size());

        Session.logIn(host);
        assertEquals(MainActivity.class, host.current().getClass());
        List<BackendServer.Record> records = backend.records();
        BackendServer.Record login = records.get(calls);
        assertEquals("loginNew", login.function);
        assertEquals(Session.PHONE, login.params.get("usermobile"));
        assertEquals("1", login.params.get("passwordType"));
        CaiboApp app = CaiboApp.getInstance();
        assertEquals(Session.PHONE, new AccountManager(app).loadAccount().userMobile);
        assertEquals("10086", CaiboSetting.getStringAttr(app, "userid"));
        assertEquals("standin-token-0001", app.getAccesstoken());
        assertEquals("STANDINSESSION0001", AppClient.getInstance().getSessionId());
        assertEquals("standin-token-0001", records.get(records.size() - 1).params.get("token"));
    }
}
