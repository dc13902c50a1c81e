package com.sylevo.cp365;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.fragment.DiscoveryFragment;
import com.sylevo.cp365.ui.fragment.HomeFragmentNew;
import com.sylevo.cp365.ui.fragment.MallFragment;
import com.sylevo.cp365.ui.fragment.PersonalCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: from the manifest's launcher, against the backend stand-in, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.get();
    }

    private static Fragment visibleFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void launcherReachesMainActivityWithItsTabs() throws Exception {
        AppHost host = new AppHost();
        Activity shown = host.start(6000);
        assertEquals(MainActivity.class, shown.getClass());
        int[] tabs = {R.id.maintab_rbtn_home, R.id.maintab_rbtn_todoor, R.id.maintab_rbtn_inquiry, R.id.maintab_rbtn_mine};
        Class<?>[] pages = {HomeFragmentNew.class, DiscoveryFragment.class, MallFragment.class, PersonalCenterFragment.class};
        for (int i = tabs.length - 1; i >= 0; i--) {
            shown.findViewById(tabs[i]).performClick();
            host.run(300);
            assertEquals(pages[i], visibleFragment((FragmentActivity) shown).getClass());
        }
        List<String> functions = new ArrayList<>();
        for (BackendServer.Record record : backend.records()) {
            functions.add(record.function);
        }
        assertTrue(functions.toString(), functions.contains("getTime"));
        assertTrue(functions.toString(), functions.contains("advertisementPage"));
    }
}
