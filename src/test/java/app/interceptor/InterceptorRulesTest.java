package app.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import StringDecoder.StringDecoder;

import api.ScriptedServer;

import app.config11.ClientConfig;
import app.identity3.DeviceInfo2;
import app.ui12.ViewAndNetUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The rules of the interceptors that the upload client (ViewAndNetUtil.createHttpClient) installs:
 * ParamInjectInterceptor adds the default parameters to form POSTs and GET queries, and
 * RetryInterceptor sends a request again when its connection fails. Then those of the offline
 * downloads' LoggingInterceptor (the request log line and the size headers) and of the web
 * socket client's MetricsInterceptor (flagged responses are reported and lose their metric
 * headers; other failures reach the caller as IOException), each in a client of its own: the
 * downloads' client stops before, at LogResponseInterceptor's hidden charset name. Then
 * GzipDecodeInterceptor's answer to a gzip-marked body that does not unzip. A server on this
 * machine answers.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorRulesTest {
    private ClientConfig savedConfig;
    private ScriptedServer server;
    private OkHttpClient client;
    /** The default parameter a GET query gets, under the name the interceptor gives it. */
    private final String key = StringDecoder.decode("amn");
    /** The size headers LoggingInterceptor writes and MetricsInterceptor reads, and the latter's flag. */
    private final String sentSize = StringDecoder.decode("rsotf_eeeeebruziq_s");
    private final String sizeCopy = StringDecoder.decode("rse_rzufetsiaqe_et");
    private final String reportFlag = StringDecoder.decode("rereeqluc_oyba_ttspne");

    @Before
    public void setUp() throws Exception {
        savedConfig = DeviceInfo2.config;
        resetParams();
        ClientConfig config = new ClientConfig();
        config.baseUrl = "v-test";
        DeviceInfo2.config = config;
        server = new ScriptedServer();
        client = ViewAndNetUtil.createHttpClient();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        resetParams();
        DeviceInfo2.config = savedConfig;
    }

    private static void resetParams() {
        DeviceInfo2.cache.clear();
        DeviceInfo2.retryCount = 0;
    }

    private void send(Request request) throws IOException {
        send(client, request);
    }

    private static Response send(OkHttpClient client, Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            response.body().string();
            return response;
        }
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return fields;
    }

    @Test
    public void formPostCarriesTheDefaultsAndTheCallersOwnFieldsWin() throws Exception {
        server.reply("200 OK", "{}").reply("200 OK", "{}");
        send(new Request.Builder().url(server.url("/up"))
                .post(new FormBody.Builder().add("name", "a b").build()).build());
        Map<String, String> sent = form(server.take().text());
        assertEquals("a b", sent.get("name"));
        assertEquals("v-test", sent.get(key));
        assertTrue(sent.toString(), sent.size() > 2);

        send(new Request.Builder().url(server.url("/up"))
                .post(new FormBody.Builder().add(key, "mine").build()).build());
        assertEquals("mine", form(server.take().text()).get(key));
    }

    @Test
    public void getQueryGetsTheDefaultOnceAndABareGetNothing() throws Exception {
        server.reply("200 OK", "{}").reply("200 OK", "{}").reply("200 OK", "{}");
        send(new Request.Builder().url(server.url("/list?page=2")).build());
        assertEquals("/list?page=2&" + key + "=v-test", server.take().path);

        send(new Request.Builder().url(server.url("/list?" + key + "=own")).build());
        assertEquals("/list?" + key + "=own", server.take().path);

        send(new Request.Builder().url(server.url("/list")).build());
        assertEquals("/list", server.take().path);
    }

    @Test
    public void failedConnectionIsTriedTwiceMoreThenFailsButAnErrorStatusIsNot() throws Exception {
        AtomicInteger connections = new AtomicInteger();
        try (ServerSocket dropper = new ServerSocket(0, 8, InetAddress.getLoopbackAddress())) {
            Thread t = new Thread(() -> {
                while (!dropper.isClosed()) {
                    try (Socket s = dropper.accept()) {
                        connections.incrementAndGet();
                    } catch (IOException ignored) {
                    }
                }
            });
            t.setDaemon(true);
            t.start();
            try {
                send(new Request.Builder().url("http://127.0.0.1:" + dropper.getLocalPort() + "/up").build());
                fail("a dropped connection must fail the call");
            } catch (IOException expected) {
                // the last failure reaches the caller
            }
        }
        assertEquals(1 + RetryInterceptor.MAX_RETRIES, connections.get());

        server.reply("500 Internal Server Error", "{}");
        send(new Request.Builder().url(server.url("/up")).build());
        server.take();
        assertNull(server.poll());
    }

    @Test
    public void requestIsLoggedWhileLoggingIsOnUnlessItsPathIsBlocked() throws Exception {
        OkHttpClient logged = new OkHttpClient.Builder().addInterceptor(new LoggingInterceptor()).build();
        String tag = StringDecoder.decode("LcIoeetrtgopnr");
        DeviceInfo2.config.debugLogging = true;
        DeviceInfo2.config.blockedHosts = Collections.singletonList("/quiet");
        server.reply("200 OK", "{}").reply("200 OK", "{}").reply("200 OK", "{}");
        ShadowLog.clear();
        send(logged, new Request.Builder().url(server.url("/up"))
                .post(new FormBody.Builder().add("name", "ab").build()).build());
        assertEquals(1, ShadowLog.getLogsForTag(tag).size());
        String line = ShadowLog.getLogsForTag(tag).get(0).msg;
        assertTrue(line, line.contains("127.0.0.1") && line.contains("name=ab") && line.contains(server.url("/up")));

        send(logged, new Request.Builder().url(server.url("/quiet")).build());
        DeviceInfo2.config.debugLogging = false;
        send(logged, new Request.Builder().url(server.url("/up")).build());
        assertEquals(1, ShadowLog.getLogsForTag(tag).size());
    }

    @Test
    public void responseGetsTheSizeOfAGetQueryOrOfAFormPostOnly() throws Exception {
        OkHttpClient sized = new OkHttpClient.Builder().addInterceptor(new LoggingInterceptor()).build();
        server.reply("200 OK", "{}").reply("200 OK", "{}").reply("200 OK", "{}").reply("200 OK", "{}");
        Response get = send(sized, new Request.Builder().url(server.url("/list?a=1&b=22")).build());
        assertEquals("8", get.header(sentSize));
        assertEquals("8", get.header(sizeCopy));

        Response form = send(sized, new Request.Builder().url(server.url("/up"))
                .post(new FormBody.Builder().add("k", "v").build()).build());
        assertEquals(String.valueOf("{\"k\":\"v\"}".length()), form.header(sentSize));
        Response empty = send(sized, new Request.Builder().url(server.url("/up"))
                .post(new FormBody.Builder().build()).build());
        assertEquals("0", empty.header(sizeCopy));
        Response json = send(sized, new Request.Builder().url(server.url("/up"))
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build());
        assertNull(json.header(sentSize));
    }

    @Test
    public void flaggedResponseLosesItsMetricHeadersAndAnUnflaggedOneKeepsThem() throws Exception {
        server.reply("200 OK", "{}").reply("200 OK", "{}");
        Response flagged = send(metricsClient(true), new Request.Builder().url(server.url("/ws")).build());
        assertNull(flagged.header(reportFlag));
        assertNull(flagged.header(sentSize));

        Response plain = send(metricsClient(false), new Request.Builder().url(server.url("/ws")).build());
        assertEquals("8", plain.header(sentSize));
    }

    /** MetricsInterceptor before a stand-in for the server's metric headers (the flag only when asked). */
    private OkHttpClient metricsClient(boolean flag) {
        return new OkHttpClient.Builder().addInterceptor(new MetricsInterceptor())
                .addNetworkInterceptor(chain -> {
                    Response.Builder answer = chain.proceed(chain.request()).newBuilder().header(sentSize, "8");
                    return (flag ? answer.header(reportFlag, "1") : answer).build();
                }).build();
    }

    @Test
    public void failureOtherThanIoReachesTheCallerAsIoException() throws Exception {
        OkHttpClient failing = new OkHttpClient.Builder().addInterceptor(new MetricsInterceptor())
                .addInterceptor(chain -> {
                    throw new IllegalStateException("broken");
                }).build();
        try {
            send(failing, new Request.Builder().url(server.url("/ws")).build());
            fail("the failure must reach the caller");
        } catch (IOException expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void gzipMarkedBodyThatDoesNotUnzipReachesTheCallerAsSent() throws Exception {
        OkHttpClient unzipping = new OkHttpClient.Builder().addInterceptor(new GzipDecodeInterceptor())
                .addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                        .header(StringDecoder.decode("CEoceno-tnitndng"), StringDecoder.decode("gzpi")).build())
                .build();
        server.reply("200 OK", "{\"a\":1}");
        try (Response response = unzipping.newCall(new Request.Builder().url(server.url("/z")).build()).execute()) {
            assertEquals("{\"a\":1}", response.body().string());
        }
    }
}
