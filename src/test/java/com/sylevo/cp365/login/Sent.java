package com.sylevo.cp365.login;

import com.sylevo.cp365.host.Backend;

import java.util.List;

import server.BackendServer;

/** What the backend stand-in recorded: the last request of a function. */
final class Sent {
    static BackendServer.Record last(String function) throws Exception {
        List<BackendServer.Record> records = Backend.get().records();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).function.equals(function)) {
                return records.get(i);
            }
        }
        throw new AssertionError(function + " not sent: " + records);
    }
}
