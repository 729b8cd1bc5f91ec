package com.albeza.albeza_v2.merchants;

import com.albeza.albeza_v2.TestBackend;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import backend.BackendStandIn;

/**
 * A test of the screens against the backend stand-in, started before each test and stopped after
 * it.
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
}
