/*
 * Gives each subclass test its own server in the protected field: it is started through
 * TestBackend before the test and stopped after it, and stopping fails the test if a crash was
 * recorded.
 */
package com.albeza.albeza_v2;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import backend.BackendStandIn;

/**
 * A test of the screens against the backend stand-in, started before each test (the subclass's own
 * set-up runs after) and stopped after it.
 */
public abstract class StandInTest {
    protected BackendStandIn server;

    @Before
    public void startServer() throws IOException {
        server = TestBackend.start();
    }

    @After
    public void stopServer() {
        TestBackend.stop(server);
    }

    /** The body of the last request to the path, once one has come. */
    protected String lastBody(String path) {
        // Runs the main looper while it waits, so the request may still be sent during the wait.
        // When several requests went to the path, the body of the latest one is returned.
        TestBackend.await(() -> !server.requests(path).isEmpty());
        return server.requests(path).get(server.requests(path).size() - 1).body;
    }
}
