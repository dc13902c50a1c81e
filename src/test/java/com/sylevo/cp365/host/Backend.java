package com.sylevo.cp365.host;

import java.io.File;
import java.io.IOException;
import java.util.List;

import server.BackendServer;

/**
 * One backend stand-in for the whole test run: AppClient keeps its Retrofit services in static
 * fields, so every test in the JVM must reach the same address.
 */
public final class Backend {
    private static BackendServer server;

    public static synchronized BackendServer get() throws IOException {
        if (server == null) {
            server = BackendServer.start(0, new File("stubs/server/data"));
            System.setProperty("cp365.backend", server.getUrl());
        }
        return server;
    }

    /** The last request the stand-in got for this function, or null. */
    public static BackendServer.Record last(String function) throws IOException {
        List<BackendServer.Record> records = get().records();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).function.equals(function)) {
                return records.get(i);
            }
        }
        return null;
    }
}
