/*
 * Checks, under Robolectric, that the network-error banner on the first screen stays hidden while
 * a connection remains and shows once none is left, that the "netStatus" flag stored through
 * CaiboSetting follows it, and that tapping the banner opens NetworkSettingDescActivity. Both
 * rounds broadcast the same CONNECTIVITY_ACTION intent with a disconnected Wi-Fi NetworkInfo. Only
 * the shadow ConnectivityManager's active network differs between them, so the outcome depends on
 * that and not on the intent's extra.
 */
package com.sylevo.cp365.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.NetworkSettingDescActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network-error banner follows the phone's connection, and its tap explains the network settings. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {

    @Before
    public void startBackend() throws Exception {
        AppHost.closeAll();
        Backend.get();
    }

    @Test
    public void bannerShowsOnlyWhenNoNetworkIsLeftAndOpensTheSettingsHelp() throws Exception {
        AppHost host = new AppHost();
        Activity main = host.start(3000);
        Application app = RuntimeEnvironment.getApplication();
        View banner = main.findViewById(R.id.include_ll_network_error_new);
        // Robolectric's ConnectivityManager starts with a connected mobile network as the active
        // one, so the banner is hidden at start.
        assertFalse(banner.isShown());

        NetworkInfo wifiDown = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifiDown)); // mobile data is still on
        host.run(200);
        assertFalse(banner.isShown());
        // The default passed is false, so reading true shows the flag was written true rather than
        // simply missing.
        assertTrue(CaiboSetting.getBooleanAttr(app, "netStatus", false));

        // Clearing the active network drops that default mobile connection, so the identical
        // broadcast below now leaves the phone with no network at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifiDown));
        host.run(200);
        assertTrue(banner.isShown());
        // The default is true here, so false can only come from a stored value.
        assertFalse(CaiboSetting.getBooleanAttr(app, "netStatus", true));
        banner.performClick();
        Activity help = host.run(500);
        assertEquals(NetworkSettingDescActivity.class, help.getClass());
        // The screen description doubles as the failure message, so a miss shows what the help
        // screen held.
        assertTrue(AppHost.describe(help), AppHost.describe(help).contains("请检查网络设置"));
    }
}
