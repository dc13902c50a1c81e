/*
 * Checks the three third-party sign-in buttons and binding a phone after a third-party log-in.
 * With no sign-in app present under Robolectric, each button only shows its toast. The test then
 * calls doUnionLogin directly with an id and source; with the login-unbound answers the app goes
 * to MGBoundPhoneSecond. There it asks for an SMS code behind a picture-code step, binds the phone
 * and ends logged in on the main screen. Answers are reset after each test.
 */
package com.sylevo.cp365.login;

import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.MGBoundPhoneSecond;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat, QQ and Huawei log-in: not installed here; an answer with no phone bound goes through MGBoundPhoneSecond. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
    @After
    public void dropData() throws Exception {
        Backend.get().useData(null);
    }

    @Test
    public void signInServicesSayNotInstalledAndAnUnboundAnswerBindsThePhone() throws Exception {
        // Kept so useData can be called on it to switch answers mid-test.
        BackendServer backend = Backend.get();
        AppHost host = new AppHost();
        host.start(3000);
        // openLogIn's result is cast so doUnionLogin can be called on it directly.
        MGNewLoginActivity login = (MGNewLoginActivity) Session.openLogIn(host);
        // The two arrays are read in parallel: buttons[i] must show says[i].
        int[] buttons = {R.id.login_third_wechat, R.id.login_third_qq, R.id.login_third_huawei};
        String[] says = {"未安装微信", "未安装ＱＱ", "未安装华为移动服务，无法使用华为帐号登录"};
        for (int i = 0; i < buttons.length; i++) {
            login.findViewById(buttons[i]).performClick();
            host.run(100);
            assertEquals(says[i], ShadowToast.getTextOfLatestToast());
        }

        // With these answers the union log-in comes back with no phone bound, so the app opens the
        // bind screen.
        backend.useData(new File("src/test/resources/answers/login-unbound"));
        login.doUnionLogin("qq-openid-1", "1"); // as the QQ sign-in's answer hands it on
        host.run(1000);
        MGBoundPhoneSecond bind = (MGBoundPhoneSecond) host.current();
        // Switched before the bind requests, so the code and bind calls get the bound answers.
        backend.useData(new File("src/test/resources/answers/login"));
        ((TextView) bind.findViewById(R.id.register_et_username)).setText("13900000001");
        bind.findViewById(R.id.register_tv_getconfirmcode).performClick();
        host.run(500);
        ((TextView) host.current().findViewById(R.id.et_auth_code)).setText("x7k2");
        host.current().findViewById(R.id.btn_auth_code_confirm).performClick();
        host.run(1000);
        // After the picture code is confirmed the bind screen is in front again, and the code
        // request carried type "3".
        assertEquals(bind, host.current());
        assertEquals("3", Backend.last("authcodesend").params.get("type"));
        ((TextView) bind.findViewById(R.id.register_et_inputconfirmcode)).setText("246810");
        bind.findViewById(R.id.register_btn_register).performClick();
        host.run(1500);
        BackendServer.Record bound = Backend.last("boundPhone");
        assertEquals("13900000001", bound.params.get("usermobile"));
        // verifyId ties the bind request to the SMS code request.
        assertEquals("code-3-0", bound.params.get("verifyId"));
        // The third-party id and source passed to doUnionLogin are sent on with the bind.
        assertEquals("qq-openid-1", bound.params.get("thirdLoginId"));
        assertEquals("1", bound.params.get("thirdLoginSource"));
        assertEquals("10088", CaiboApp.getInstance().getCurrentAccount().userId);
        assertEquals(MainActivity.class, host.current().getClass());
        // Binding also finishes the log-in screen that started it.
        assertTrue(login.isFinishing());
    }
}
