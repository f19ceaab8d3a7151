package app.lifecycle;

import android.app.Application;

import java.io.IOException;
import java.net.ServerSocket;

import pay.net.MediaUtils;
import pay.net.ServerConfig;

/**
 * The state PayManager.init leaves, up to its foreground tracker (which looks the power service up
 * under a hidden name and stops every later resume): the server setting, here a closed port of this
 * machine, and the application.
 */
public final class PaySdkSetup {
    private PaySdkSetup() {
    }

    public static void init(Application app) throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ServerConfig config = new ServerConfig();
        config.sdkUrl = config.tradeUrl = "http://127.0.0.1:" + port;
        config.notifyUrl = config.cancelUrl = "/order";
        MediaUtils.mainHelper = config;
        PayManager.application = app;
    }
}
