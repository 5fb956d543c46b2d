package com.telribex.android;

/**
 * The host's part of the start: Robolectric creates this application (its name is "Test" + the
 * manifest's) in place of MyApplication, and the school's server is up before the app's own
 * onCreate asks it for a token, as a phone finds it.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        TestServer.get();
        super.onCreate();
    }
}
