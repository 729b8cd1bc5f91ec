/*
 * Checks that the API client signs each request and that the shared observer reports every
 * outcome. Each test registers an answer for a path, makes a call through ApiClient's service,
 * then reads back either what the backend received or what the observer recorded. setUp fixes the
 * login token so the expected sign strings can be rebuilt exactly. appInfo reads the appInfo JSON
 * of the single request on a path, and observe subscribes through the scheduler transformer and
 * the error-resume function, then waits for the first callback.
 */
package com.albeza.albeza_v2.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albeza.albeza_v2.StandInTest;
import com.albeza.albeza_v2.TestBackend;
import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends StandInTest {

    @Before
    public void setUp() throws Exception {
        // Both signing tests expect this token inside appInfo and inside the signed string, so it
        // is set before every test.
        UserManager.getInstance().setLoginToken("tok123");
    }

    private static String sha256(String text) throws Exception {
        // The digest is taken over UTF-8 bytes, so the signed text must be encoded the same way
        // for the hashes to match.
        byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest non-negative even when its top bit is set, and %064x pads to
        // 64 hex digits so a digest with a leading zero byte keeps its zeros.
        return String.format("%064x", new BigInteger(1, d));
    }

    private JsonObject appInfo(String path) {
        List<BackendStandIn.Request> requests = server.requests(path);
        // Requiring exactly one request makes a duplicate or retried call fail the test instead of
        // quietly reading the first one.
        assertEquals(1, requests.size());
        return new JsonParser().parse(requests.get(0).appInfo()).getAsJsonObject();
    }

    @Test
    public void requestCarriesAppInfoSignedOverSortedParameters() throws Exception {
        server.answer("notice/getMsgList", TestBackend.ok("[]"));
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("isPopup", "1");
        params.put("pageNo", "2");
        // This entry is here to show that a key with an empty value is left out of the signed
        // string.
        params.put("empty", "");
        // blockingFirst waits for the call to finish, so the request is recorded before it is
        // inspected.
        ApiClient.getInstance().getService().getMsgList(params).blockingFirst();

        JsonObject info = appInfo("notice/getMsgList");
        // The timestamp is made at call time, so it is read back from the request to rebuild the
        // expected sign.
        String ts = info.get("timestamp").getAsString();
        // loginToken and timestamp are not in params, so the client must add them; they then sort
        // among the caller's keys: isPopup, loginToken, pageNo, pageSize, timestamp.
        assertEquals("tok123", info.get("loginToken").getAsString());
        // sorted keys, empty values left out, the secret key last
        assertEquals(sha256("isPopup=1&loginToken=tok123&pageNo=2&pageSize=10&timestamp=" + ts + "&key=YOUR_SIGN_KEY"),
                info.get("sign").getAsString());
    }

    @Test
    public void skipHeaderSignsOnlyTimestampAndToken() throws Exception {
        server.answer("checkVersion", TestBackend.ok("{\"version\":\"1.0.1\"}"));
        // checkVersion takes no parameters, so only loginToken and timestamp are signed, ahead of
        // the key.
        ApiClient.getInstance().getService().checkVersion().blockingFirst();

        JsonObject info = appInfo("checkVersion");
        String ts = info.get("timestamp").getAsString();
        assertEquals(sha256("loginToken=tok123&timestamp=" + ts + "&key=YOUR_SIGN_KEY"), info.get("sign").getAsString());
    }

    private static final class Seen {
        /**
         * Lines are kept in callback order, but the tests only ever read the first.
         */
        final List<String> calls = new ArrayList<>();
    }

    private Seen observe(Observable<Result<String>> request) {
        final Seen seen = new Seen();
        // onErrorResumeNext comes after the scheduler transform, so a failed call still reaches
        // onFailure with a code instead of ending the stream with an error.
        request.compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .subscribe(new HttpObserver<String>("T") {
                    @Override
                    public void onSuccess(String tag, int code, String data, int count) {
                        seen.calls.add("success " + tag + " " + code + " " + data + " " + count);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        seen.calls.add("failure " + tag + " " + code + " " + msg);
                    }
                });
        // Delivery does not happen on the calling thread, so the helper polls until a callback has
        // recorded something.
        TestBackend.await(() -> !seen.calls.isEmpty());
        return seen;
    }

    @Test
    public void observerTellsSuccessFailureAndNetworkErrorApart() {
        server.answer("logout", TestBackend.ok("\"bye\""));
        // An ok answer is expected to arrive as code 200, data "bye" and count 1.
        assertEquals("success T 200 bye 1", observe(ApiClient.getInstance().getService().logout()).calls.get(0));

        server.answer("logout", TestBackend.fail(500, "系统繁忙"));
        assertEquals("failure T 500 系统繁忙", observe(ApiClient.getInstance().getService().logout()).calls.get(0));

        // Once the backend is stopped it stays down for the rest of the test, so this
        // network-error case must come last. Its message varies, so only the prefix with the
        // NETWORK_ERROR code is checked.
        server.stop();
        String failure = observe(ApiClient.getInstance().getService().logout()).calls.get(0);
        assertTrue(failure, failure.startsWith("failure T " + ErrorResumeFunction.NETWORK_ERROR + " "));
    }
}
