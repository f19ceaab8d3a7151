/*
 * Runs the client built by HttpClientFactory2 against a server socket on loopback that takes one
 * connection, so each test makes one real HTTP exchange and then checks both the response body and
 * the raw request head. setUp points ServiceType's static host and port at that socket before any
 * call is made. serveOnce answers a single connection on a background thread and stores the
 * request head in a shared volatile field, and call builds the client and reads the whole body.
 * Each test starts the server thread, makes the call, then joins the thread before it reads
 * requestHead.
 */
package app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.ServiceType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import network.PassThroughInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The HTTP client the services are built on, talking to a one-shot server on this machine. */
public class HttpClientFactory2Test {
    private ServerSocket server;
    /**
     * The server thread writes this and the test thread reads it after join; volatile makes the
     * write visible, and starting non-null means an unanswered call fails the startsWith check
     * rather than throwing.
     */
    private volatile String requestHead = "";

    @Before
    public void setUp() throws Exception {
        // Port 0 picks any free port, and a backlog of 1 is enough for the single connection.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Bounds accept() at five seconds, so if the client never connects the server thread ends
        // instead of blocking forever.
        server.setSoTimeout(5000);
        // These are static, so every service URL built afterwards, including
        // ServiceType.Account.baseUrl() in call, targets this socket.
        ServiceType.host = "127.0.0.1";
        ServiceType.port = server.getLocalPort();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /** Answers one request with the given body and extra header lines, and keeps its head. */
    private Thread serveOnce(byte[] body, String extraHeaders) {
        Thread t = new Thread(() -> {
            try (Socket s = server.accept()) {
                s.setSoTimeout(5000);
                InputStream in = s.getInputStream();
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                // Reads one byte at a time until the blank line that ends the headers; ISO-8859-1
                // maps each byte to one char, so the suffix check sees the raw bytes. End of
                // stream stops the loop early and leaves a partial head.
                while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                    int b = in.read();
                    if (b < 0) break;
                    head.write(b);
                }
                requestHead = head.toString("ISO-8859-1");
                OutputStream out = s.getOutputStream();
                // Content-Length and Connection: close let the client read exactly body.length
                // bytes and stop; extraHeaders must end in CRLF itself, because the final CRLF
                // ends the head.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n" + extraHeaders + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                out.flush();
            } catch (Exception ignored) {
            }
        });
        t.start();
        return t;
    }

    private String call(HttpClientFactory2 options, String path) throws Exception {
        OkHttpClient client = options.buildClient();
        Request request = new Request.Builder().url(ServiceType.Account.baseUrl() + path).build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void serviceCallReachesThisMachineAndAsksForPlainBodiesWhenDecodingIsOff() throws Exception {
        Thread t = serveOnce("{\"status\":1}".getBytes(StandardCharsets.UTF_8), "");
        HttpClientFactory2 options = new HttpClientFactory2();
        options.addInterceptor(new PassThroughInterceptor());
        assertEquals("{\"status\":1}", call(options, "get"));
        // Waits for the server thread so that requestHead has been written before it is checked.
        t.join(5000);
        assertTrue(requestHead, requestHead.startsWith("GET /account/get HTTP/1.1"));
        // decodeEnabled is left at its default here, and the request asks for an unencoded body.
        assertTrue(requestHead, requestHead.contains("Accept-Encoding: identity"));
    }

    @Test
    public void decodingOnUnzipsGzipBodies() throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write("{\"data\":[1,2]}".getBytes(StandardCharsets.UTF_8));
        }
        Thread t = serveOnce(zipped.toByteArray(), "Content-Encoding: gzip\r\n");
        HttpClientFactory2 options = new HttpClientFactory2();
        options.decodeEnabled = true;
        // The server answers only once, so the call must succeed on the first attempt even with
        // retry on.
        options.retry = true;
        assertEquals("{\"data\":[1,2]}", call(options, "list"));
        t.join(5000);
        assertTrue(requestHead, requestHead.contains("Accept-Encoding: gzip"));
    }
}
