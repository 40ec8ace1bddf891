package com.telteza.lock;

import java.io.IOException;
import java.io.UncheckedIOException;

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
                server = new LockServer().start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("lock.baseUrl", "http://localhost:" + server.port() + "/");
        }
        server.reset();
        return server;
    }
}
