/*
 * Supplies threads for download work, each running the given Runnable under the same fixed decoded
 * name; INSTANCE is the one shared factory.
 */
package app.download;

import StringDecoder.StringDecoder;

import java.util.concurrent.ThreadFactory;

public final class DownloadThreadFactory implements ThreadFactory {
    public static final DownloadThreadFactory INSTANCE = new DownloadThreadFactory();

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        return new Thread(r, StringDecoder.decode("d-atlhpnrcddwdo-aatbreo-sithe"));
    }
}
