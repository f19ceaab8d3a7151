package api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * An HTTP server on this machine for tests: answers each connection with the next queued reply
 * (status line and body, then closes) and keeps each request (method, path, body) for the test.
 * ServiceType's host and port point the app's services at it.
 */
public final class ScriptedServer implements AutoCloseable {
    public static final class Request {
        public final String method;
        public final String path;
        public final byte[] body;

        Request(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private final ServerSocket socket;
    private final Deque<String[]> replies = new ArrayDeque<>();
    private final LinkedBlockingQueue<Request> requests = new LinkedBlockingQueue<>();

    public ScriptedServer() throws Exception {
        socket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        ServiceType.host = "127.0.0.1";
        ServiceType.port = socket.getLocalPort();
        Thread t = new Thread(this::serve, "scripted-server");
        t.setDaemon(true);
        t.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    public synchronized ScriptedServer reply(String statusLine, String body) {
        replies.add(new String[] {statusLine, body});
        return this;
    }

    /** The next request the server took, or null after 10 s. */
    public Request take() throws InterruptedException {
        return requests.poll(10, TimeUnit.SECONDS);
    }

    /** The next request already taken, waiting at most 1 s; null when none came. */
    public Request poll() throws InterruptedException {
        return requests.poll(1, TimeUnit.SECONDS);
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket s = socket.accept()) {
                InputStream in = s.getInputStream();
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                    int b = in.read();
                    if (b < 0) break;
                    head.write(b);
                }
                String[] lines = head.toString("ISO-8859-1").split("\r\n");
                int length = 0;
                for (String line : lines) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                for (int n = 0; n < length; ) {
                    int r = in.read(body, n, length - n);
                    if (r < 0) break;
                    n += r;
                }
                String[] first = lines[0].split(" ");
                String[] reply;
                synchronized (this) {
                    reply = replies.isEmpty() ? new String[] {"404 Not Found", ""} : replies.poll();
                }
                requests.add(new Request(first[0], first[1], body));
                byte[] bytes = reply[1].getBytes(StandardCharsets.UTF_8);
                OutputStream out = s.getOutputStream();
                out.write(("HTTP/1.1 " + reply[0] + "\r\nContent-Type: application/json\r\nContent-Length: "
                        + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(bytes);
                out.flush();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
