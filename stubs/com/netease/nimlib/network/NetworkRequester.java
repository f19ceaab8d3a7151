/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.network;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Checks whether a link address can be reached (PushLoginManager logs the answer after a failed connect): a plain
 * TCP connect to the address and port, tried up to the given number of times, each bounded by the timeout in seconds.
 */
public final class NetworkRequester {

    /** Receives whether the address answered. */
    public interface ProbeCallback {
        void onResult(boolean reachable);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void probe(String host, int attempts, String address, int port, int timeoutSeconds, ProbeCallback callback) {
        if (executor.isShutdown()) {
            return;
        }
        executor.execute(() -> {
            boolean reachable = false;
            String target = address != null ? address : host;
            for (int i = 0; i < Math.max(1, attempts) && !reachable; i++) {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(target, port), timeoutSeconds * 1000);
                    reachable = true;
                } catch (Exception e) {
                    // Not reached this time; the next attempt follows.
                }
            }
            if (callback != null) {
                callback.onResult(reachable);
            }
        });
    }

    public void release() {
        executor.shutdownNow();
    }
}
