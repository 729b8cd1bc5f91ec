package com.albeza.albeza_v2.merchants;

import com.albeza.albeza_v2.TestBackend;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.squareup.otto.Bus;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Queue;

import backend.BackendStandIn;

/**
 * A test of the screens against the backend stand-in, started before each test and stopped after
 * it, with the screens of earlier tests taken off the process-wide event bus as the end of their
 * process would (otherwise an event of this test reaches them too).
 */
public abstract class StandInTest {
    protected BackendStandIn server;

    @Before
    public void startServer() throws IOException {
        freshBus();
        server = TestBackend.start();
    }

    @After
    public void stopServer() {
        server.stop();
        freshBus();
    }

    @SuppressWarnings("unchecked")
    private static void freshBus() {
        try {
            for (String name : new String[]{"handlersByType", "producersByType"}) {
                Field map = Bus.class.getDeclaredField(name);
                map.setAccessible(true);
                ((Map<?, ?>) map.get(AppBus.getInstance())).clear();
            }
            Field queue = Bus.class.getDeclaredField("eventsToDispatch");
            queue.setAccessible(true);
            ((ThreadLocal<Queue<?>>) queue.get(AppBus.getInstance())).get().clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
