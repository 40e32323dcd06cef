/*
 * Checks that two HttpUtil requests started back to back, one by url(...).get() and one by
 * getUnitIntent, each deliver their answer to their own onSuccess listener. A local JDK HTTP
 * server echoes the request path, so each listener tags what it got, and the pair is compared as a
 * set whatever order the answers arrive in.
 */
package com.zalderex.Http;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import server.StandIn;

/** The robot's requests to the dialogue service: each answer goes to the listener of the request it answers. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    @Test
    public void twoRequestsSentTogetherEachAnswerTheirOwnListener() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);  // answers with the path asked
        service.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        service.start();
        String url = "http://127.0.0.1:" + service.getAddress().getPort();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Set<String> answered = new HashSet<>();
        try {
            HttpUtil.with(activity).onSuccess(result -> answered.add("auth:" + result)).url(url + "/auth").get();
            HttpUtil.with(activity).onSuccess(result -> answered.add("chat:" + result)).getUnitIntent(url + "/chat", "{}");
            StandIn.until(() -> answered.size() == 2);
            assertEquals(new HashSet<>(Arrays.asList("auth:/auth", "chat:/chat")), answered);
        } finally {
            // Runs in finally so the server stops and HttpUtil is torn down even when the wait or
            // an assertion fails.
            HttpUtil.with(activity).destroy();
            service.stop(0);
        }
    }
}
