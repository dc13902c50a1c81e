package com.sylevo.cp365.host;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;

/**
 * Logs a user in as a user does: the app's log-in screen, its password form, phone and password
 * typed, the log-in button tapped; the backend stand-in answers with stubs/server/data/loginNew.json
 * (user id 10086).
 */
public final class Session {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "secret1";

    /**
     * Opens the log-in screen from the screen that shows (unless it shows already), as the app's
     * log-in entries do, logs in with {@link #PHONE} and {@link #PASSWORD} and returns the screen
     * the app goes on to (MainActivity, or what the log-in screen's intent names).
     */
    public static Activity logIn(AppHost host) throws Exception {
        if (!(host.current() instanceof MGNewLoginActivity)) {
            openLogIn(host);
        }
        showPasswordForm(host);
        type(host, PHONE, PASSWORD);
        for (int i = 0; i < 50 && !CaiboApp.getInstance().isLogin(); i++) {
            host.run(100);
        }
        return host.run(300);
    }

    /** Opens the log-in screen from the screen that shows, as the app's log-in entries do. */
    public static Activity openLogIn(AppHost host) throws Exception {
        Activity from = host.current();
        from.startActivity(new Intent(from, MGNewLoginActivity.class));
        return host.run(300);
    }

    /** On the log-in screen: switches from the SMS-code form to the password form if that shows. */
    public static void showPasswordForm(AppHost host) throws Exception {
        if (host.current().findViewById(R.id.login_et_password) == null) {
            host.current().findViewById(R.id.tv_dlgm_login_type_change).performClick();
            host.run(300);
        }
    }

    /** On the password form: types phone and password and taps the log-in button. */
    public static void type(AppHost host, String phone, String password) throws Exception {
        Activity login = host.current();
        ((TextView) login.findViewById(R.id.login_et_username)).setText(phone);
        ((TextView) login.findViewById(R.id.login_et_password)).setText(password);
        login.findViewById(R.id.login_btn_confirm).performClick();
        host.run(200);
    }
}
