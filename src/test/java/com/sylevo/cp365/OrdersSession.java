package com.sylevo.cp365;

import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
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
        backend.useData(new File(answers()));
        host = new AppHost();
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

    static String last(List<String> calls) {
        return calls.get(calls.size() - 1);
    }
}
