package com.sylevo.cp365.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.BackendServer;

/**
 * The README's start command: starts the backend stand-in on a free loopback port, points the app
 * at it, starts the app from its launcher under Robolectric and prints each screen that shows.
 * Not a test: its name keeps it out of the test run; the start command names it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0, new File(System.getProperty("cp365.data", "stubs/server/data")));
        System.setProperty("cp365.backend", backend.getUrl());
        try {
            AppHost host = new AppHost();
            host.start(0);
            System.out.println(AppHost.describe(host.current()));
            host.run(8000);
            System.out.println(AppHost.describe(host.current()));
            System.out.println("Backend calls: " + backend.records());
        } finally {
            backend.stop();
        }
    }
}
