/*
 * start brings up one LockServer and resets its data on each call; unreachable points the app at a
 * dead port for a few steps. Both steer the app through the lock.baseUrl property.
 */
package com.telteza.lock;

import com.telteza.lock.utils.RetrofitServiceManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import lockserver.LockServer;

/**
 * Test helper, not a test: one backend replacement (stubs/server) per JVM, started in-process on a free
 * port the first time a test asks for it. The "lock.baseUrl" property points the app's
 * RetrofitServiceManager at it.
 */
public final class TestServer {

    private static LockServer server;

    private TestServer() {
    }

    /**
     * Starts the server if it is not running yet, puts it back in its start state (the demo data, no
     * tokens, no codes) and returns it, for markPaid, markServiceFinished, lastCode and data().
     */
    public static synchronized LockServer start() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port; the property is set only here, since
                // the port stays the same for the JVM.
                server = new LockServer().start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("lock.baseUrl", "http://localhost:" + server.port() + "/");
        }
        // Every call resets, so each test gets the start data although the server is shared.
        server.reset();
        return server;
    }

    /**
     * Runs the steps with the app pointed at a port where nothing listens, as when the server can't be
     * reached, then points it back at the server.
     */
    public static void unreachable(Runnable steps) throws IOException, ReflectiveOperationException {
        String url = System.getProperty("lock.baseUrl");
        int port;
        // Binds a free port and closes it at once, leaving a port where nothing listens.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Field instance = RetrofitServiceManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        try {
            System.setProperty("lock.baseUrl", "http://localhost:" + port + "/");
            // The instance is cleared on entry and exit so no manager built for the other address
            // is reused. Call start first, since the saved URL is what gets put back.
            instance.set(null, null);
            steps.run();
        } finally {
            System.setProperty("lock.baseUrl", url);
            instance.set(null, null);
        }
    }
}
