// Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache), which no registry
// serves: a small local HTTP proxy on 127.0.0.1. A player asks for http://127.0.0.1:<port>/<source
// URL, URL-encoded>; the proxy fetches the source (passing the Range header on), streams it back, and
// when the whole file was fetched keeps it in config.cacheRoot under config.cacheKeyGenerator's name,
// then lets config.diskUsage trim the folder. Only the members the callers use.
package com.danikula.videocache;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    /** Collects the settings before the server is made. */
    public static final class Builder {
        public File cacheRoot;
        public Object sourceStorage;
        public Map<String, String> headers;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }
    }

    public final Config config;
    /** The local port the proxy listens on (0 when it could not start). */
    public final int port;

    private final ServerSocket serverSocket;
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public HttpProxyCacheServer(Config config) {
        this.config = config;
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            socket = null;
        }
        this.serverSocket = socket;
        // If the socket cannot be opened, this stub keeps port 0 and starts no thread, whereas the
        // AndroidVideoCache server throws IllegalStateException from its constructor.
        this.port = socket != null ? socket.getLocalPort() : 0;
        if (socket != null) {
            Thread acceptor = new Thread(this::acceptLoop, "video-cache-proxy");
            acceptor.setDaemon(true);
            acceptor.start();
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                workers.submit(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            String range = null;
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Range")) {
                    range = line.substring(colon + 1).trim();
                }
            }
            if (requestLine == null) {
                return;
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                return;
            }
            String source = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            relay(source, range, socket.getOutputStream());
        } catch (IOException ignored) {
            // the player closed the connection
        }
    }

    private void relay(String source, String range, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        if (config.headers != null) {
            for (Map.Entry<String, String> header : config.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        int code = connection.getResponseCode();
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(code).append(' ').append(connection.getResponseMessage()).append("\r\n");
        for (String name : new String[] {"Content-Type", "Content-Length", "Content-Range", "Accept-Ranges"}) {
            String value = connection.getHeaderField(name);
            if (value != null) {
                head.append(name).append(": ").append(value).append("\r\n");
            }
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));

        // Only a whole file (200, no range) is kept.
        File target = null;
        File partial = null;
        OutputStream file = null;
        // This stub deletes an unfinished download, whereas AndroidVideoCache keeps its unfinished
        // .download file and continues filling it later.
        if (code == 200 && range == null && config.cacheRoot != null && config.cacheKeyGenerator != null) {
            String name = config.cacheKeyGenerator.getProxyUrl(source);
            if (name != null && !name.isEmpty()) {
                config.cacheRoot.mkdirs();
                target = new File(config.cacheRoot, name);
                partial = new File(config.cacheRoot, name + ".download");
                file = new FileOutputStream(partial);
            }
        }
        boolean complete = false;
        try (InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
            if (body != null) {
                byte[] buffer = new byte[8192];
                for (int read = body.read(buffer); read != -1; read = body.read(buffer)) {
                    if (file != null) {
                        file.write(buffer, 0, read);
                    }
                    out.write(buffer, 0, read);
                }
            }
            out.flush();
            complete = true;
        } finally {
            if (file != null) {
                file.close();
                if (complete && partial.renameTo(target)) {
                    if (config.diskUsage != null) {
                        config.diskUsage.executor.submit(config.diskUsage.new TrimTask(target));
                    }
                } else {
                    partial.delete();
                }
            }
            connection.disconnect();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return c == -1 && line.length() == 0 ? null : line.toString();
    }
}
