package com.telribex.android;

import okhttp3.HttpUrl;
import stubs.server.SchoolServer;

/** The school's server from stubs/, started once on the port that Constants.HOST names. */
public final class TestServer {
    private static SchoolServer server;

    private TestServer() {
    }

    public static synchronized SchoolServer get() {
        if (server == null) {
            server = SchoolServer.start(HttpUrl.parse(Constants.HOST).port());
        }
        return server;
    }
}
