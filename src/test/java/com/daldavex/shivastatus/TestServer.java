package com.daldavex.shivastatus;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

import contentserver.ContentServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the content-server stand-in once on a free loopback port and points the app at it, and
 * runs the main looper until what the app does in the background has arrived.
 */
public final class TestServer {

    private TestServer() {
    }

    public static void start() throws Exception {
        if (System.getProperty("shivastatus.base_url") == null) {
            ContentServer server = new ContentServer(0, Paths.get("stubs/server/content.tsv"));
            System.setProperty("shivastatus.base_url", server.baseUrl());
        }
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
