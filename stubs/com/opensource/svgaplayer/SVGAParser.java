// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which no registry serves:
// loads an animation from an asset, a URL or a stream on a worker thread and answers the callback on the
// main thread. The stand-in decodes no movie format: whatever can be read becomes an entity holding the
// bytes; a source that cannot be opened or read is answered with onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SVGAParser {

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final ExecutorService WORKER = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            return new Thread(task, "SVGAParser-Thread-" + fI.fE.getAndIncrement());
        }
    });

    /** The context whose assets are read. */
    public final Context h1;

    public SVGAParser(Context context) {
        this.h1 = context != null ? context.getApplicationContext() != null ? context.getApplicationContext() : context : null;
    }

    public static void h1(SVGAParser parser, String assetName, fI.eu callback) {
        parser.decodeFromAssets(assetName, callback);
    }

    /** Loads the named asset. */
    public void h1(String assetName, fI.eu callback) {
        decodeFromAssets(assetName, callback);
    }

    public void decodeFromAssets(final String assetName, final fI.eu callback) {
        final Context context = h1;
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    fI.vz(new IOException("no context"), callback, assetName);
                    return;
                }
                InputStream in;
                try {
                    in = context.getAssets().open(assetName);
                } catch (IOException e) {
                    fI.vz(e, callback, assetName);
                    return;
                }
                mq(in, "file:///assets/" + assetName, callback, true, assetName);
            }
        });
    }

    /** Downloads the URL and loads what it answers. */
    public void decodeFromURL(final URL url, final fI.eu callback) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                URLConnection connection = null;
                try {
                    connection = url.openConnection();
                    if (connection instanceof HttpURLConnection) {
                        int code = ((HttpURLConnection) connection).getResponseCode();
                        if (code < 200 || code >= 300) {
                            throw new IOException("HTTP " + code);
                        }
                    }
                    mq(connection.getInputStream(), url.toString(), callback, true, url.getPath());
                } catch (IOException e) {
                    fI.vz(e, callback, url.toString());
                } finally {
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
            }
        });
    }

    /** Loads the stream on a worker thread; the stream is closed afterwards. */
    public void decodeFromInputStream(final InputStream stream, final String cacheKey, final fI.eu callback) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                mq(stream, cacheKey, callback, true, cacheKey);
            }
        });
    }

    /**
     * Reads the stream on the calling thread and answers the callback on the main thread: an entity
     * holding the bytes, or onError when reading fails or the stream is empty. closeStream: whether
     * the stream is closed afterwards.
     */
    public void mq(InputStream stream, String cacheKey, fI.eu callback, boolean closeStream, String name) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            if (out.size() == 0) {
                throw new IOException("empty animation: " + name);
            }
            fI.p1(callback, new SVGAVideoEntity(out.toByteArray(), cacheKey), cacheKey);
        } catch (IOException e) {
            fI.vz(e, callback, name);
        } finally {
            if (closeStream) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // the data was read already, or the error was reported
                }
            }
        }
    }
}
