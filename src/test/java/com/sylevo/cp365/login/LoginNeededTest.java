/*
 * Drives the app in a Robolectric host against the shared backend to check that screens needing
 * log-in send a logged-out user to the log-in screen. Tapping the Me tab's order entry opens
 * log-in, and backing out returns to the main screen. A log-in screen started with a className
 * extra goes on, after Session.logIn, to that screen, which gets the log-in's own intent under
 * "intent".
 */
package com.sylevo.cp365.login;

import android.content.Intent;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.HomeETWriteInfoActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** What needs log-in while logged out opens the log-in screen; after it the app goes on to the screen className names. */
@RunWith(RobolectricTestRunner.class)
public class LoginNeededTest {
    @Test
    public void logInGoesOnToTheScreenThatNeededIt() throws Exception {
        // Called only so the backend is running before the app starts; the returned server is not
        // needed here.
        Backend.get();
        AppHost host = new AppHost();
        host.start(3000);
        host.current().findViewById(R.id.maintab_rbtn_mine).performClick();
        host.run(300);
        host.current().findViewById(R.id.myorder_rl).performClick();
        // The activity returned by host.run is taken as the screen in front once the run time has
        // passed.
        assertEquals(MGNewLoginActivity.class, host.run(300).getClass());
        assertEquals(MainActivity.class, host.back(300).getClass());

        // as a service page's "book" link does for a logged-out user
        Intent login = new Intent(host.current(), MGNewLoginActivity.class);
        login.putExtra("className", HomeETWriteInfoActivity.class.getName());
        login.putExtra("needJumpToHome", false);
        host.current().startActivity(login);
        host.run(300);
        Session.logIn(host);
        assertEquals(HomeETWriteInfoActivity.class, host.current().getClass());
        // The target screen is handed the log-in's own intent, so the className extra put on the
        // log-in is read back from it.
        Intent handedOn = host.current().getIntent().getParcelableExtra("intent");
        assertEquals(HomeETWriteInfoActivity.class.getName(), handedOn.getStringExtra("className"));
    }
}
