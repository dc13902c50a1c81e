/*
 * Base for the order tests. Before each test it points the backend at answers(), starts the app
 * with a long start-up run and logs in; after each test it hands useData null. Subclasses can
 * override answers to use another folder. The tall screen in the class config lays out more list
 * rows at once than a usual phone.
 */
package com.sylevo.cp365;

import android.app.Activity;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** The set-up that the order tests share: the user logged in, with the orders' answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public abstract class OrdersSession {
    protected BackendServer backend;
    protected AppHost host;

    @Before
    public void logIn() throws Exception {
        backend = Backend.get();
        // answers() is read here, before the app starts, so an override takes effect from start-up
        // onward.
        backend.useData(new File(answers()));
        host = new AppHost();
        // Start-up here gets 6000, twice what MeTabTest gives it.
        host.start(6000);
        Session.logIn(host);
    }

    /** The folder of this test's own answers. */
    protected String answers() {
        return "src/test/resources/answers/orders";
    }

    @After
    public void dropData() {
        backend.useData(null);
    }

    /** Opens the Me tab and taps one of its order rows. */
    protected static Activity openOrders(AppHost host, int row) throws Exception {
        // Works from whatever activity host.current() returns, so that activity must have the Me
        // tab's button.
        host.current().findViewById(R.id.maintab_rbtn_mine).performClick();
        host.run(500);
        host.current().findViewById(row).performClick();
        return host.run(1500);
    }

    /**
     * Collects String.valueOf of the params of each call to name, in call order. Tests search
     * these strings for "key=value" pieces such as "queryStatus=1".
     */
    protected static List<String> functions(BackendServer backend, String name) {
        List<String> orderIds = new ArrayList<>();
        for (BackendServer.Record record : backend.records()) {
            if (record.function.equals(name)) {
                orderIds.add(String.valueOf(record.params));
            }
        }
        return orderIds;
    }

    static String last(List<String> calls) {
        // Throws IndexOutOfBoundsException on an empty list, so a call that never happened fails
        // the test there.
        return calls.get(calls.size() - 1);
    }
}
