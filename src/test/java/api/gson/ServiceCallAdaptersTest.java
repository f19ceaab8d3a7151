package api.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import api.ServiceType;

import app.client.HttpClientFactory2;

import com.google.gson.GsonBuilder;
import com.prirerex.lib.frame.network.model.NetException;

import converter.GsonConverter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.POST;

/**
 * Calls through the call adapters ServiceFactory puts on every service (Call of Result2, Flow), on
 * the service's base URL, answered by a one-shot server on this machine: the error mapping into
 * NetException (HTTP status, body status and msg) and the unwrapped data.
 */
public class ServiceCallAdaptersTest {
    interface TestApi {
        @POST("check")
        Call<Result2<String>> check();

        @POST("check")
        Flow<String> checkFlow();
    }

    private ServerSocket server;

    @Before
    public void setUp() throws Exception {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(5000);
        ServiceType.host = "127.0.0.1";
        ServiceType.port = server.getLocalPort();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private void serveOnce(String statusLine, String body) {
        new Thread(() -> {
            try (Socket s = server.accept()) {
                InputStream in = s.getInputStream();
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                    int b = in.read();
                    if (b < 0) break;
                    head.write(b);
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = s.getOutputStream();
                out.write(("HTTP/1.1 " + statusLine + "\r\nContent-Type: application/json\r\nContent-Length: "
                        + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(bytes);
                out.flush();
            } catch (Exception ignored) {
            }
        }).start();
    }

    private TestApi api() {
        return new Retrofit.Builder()
                .baseUrl(ServiceType.Account.baseUrl())
                .client(new HttpClientFactory2().buildClient())
                .addCallAdapterFactory(new FlowCallAdapterFactory())
                .addCallAdapterFactory(new ResultCallAdapterFactory())
                .addConverterFactory(new GsonConverter(new GsonBuilder().setLenient().create()))
                .build()
                .create(TestApi.class);
    }

    private Result2<String> result(String statusLine, String body) throws Exception {
        serveOnce(statusLine, body);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Result2<String>> got = new AtomicReference<>();
        api().check().enqueue(new Callback<Result2<String>>() {
            @Override
            public void onResponse(Call<Result2<String>> call, Response<Result2<String>> response) {
                got.set(response.body());
                done.countDown();
            }

            @Override
            public void onFailure(Call<Result2<String>> call, Throwable t) {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return got.get();
    }

    private static NetException failure(Result2<String> result) {
        assertTrue(String.valueOf(result), result instanceof Result2.Failure);
        return (NetException) ((Result2.Failure) result).getException();
    }

    @Test
    public void successfulBodyGivesItsData() throws Exception {
        assertEquals(new Result2.Success<>("ok"), result("200 OK", "{\"status\":1,\"data\":\"ok\"}"));
    }

    @Test
    public void bodyStatusOtherThanOneFailsWithStatusAndMsg() throws Exception {
        NetException e = failure(result("200 OK", "{\"status\":7,\"msg\":\"no\"}"));
        assertEquals("7", e.getCode());
        assertEquals("no", e.getMessage());
    }

    @Test
    public void httpErrorFailsWithStatusCodeAndReason() throws Exception {
        NetException e = failure(result("503 Busy", "{}"));
        assertEquals("503", e.getCode());
        assertEquals("Busy", e.getMessage());
    }

    @Test
    public void flowEmitsDataOrThrowsNetException() throws Exception {
        serveOnce("200 OK", "{\"status\":1,\"data\":\"fine\"}");
        Flow<String> ok = api().checkFlow();
        assertEquals("fine", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(ok, c)));

        serveOnce("200 OK", "{\"status\":0,\"msg\":\"bad\"}");
        Flow<String> bad = api().checkFlow();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(bad, c));
            fail();
        } catch (Exception e) {
            assertTrue(String.valueOf(e), e instanceof NetException);
            assertEquals("0", ((NetException) e).getCode());
            assertEquals("bad", e.getMessage());
        }
    }

    @Test
    public void flowRunsAFreshRequestOnEachCollection() throws Exception {
        Flow<String> flow = api().checkFlow();
        serveOnce("200 OK", "{\"status\":1,\"data\":\"one\"}");
        assertEquals("one", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(flow, c)));
        serveOnce("200 OK", "{\"status\":1,\"data\":\"two\"}");
        assertEquals("two", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(flow, c)));
    }
}
