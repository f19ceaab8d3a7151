/*
 * Unrelated one-call wrappers over newer platform APIs: a caption service lookup on a MediaFormat,
 * status-bar contrast, SSL session tickets and a render node offset.
 */
package app.dispatch2;

import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.net.ssl.SSLSockets;
import android.view.Window;

import javax.net.ssl.SSLSocket;

public final class WindowCompatUtils {
    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        // Returns -1 when the format has no caption-service-number key.
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static void disableContrastEnforcement(Window window) {
        // Only the status bar is changed; ContrastWindowStyle sets navigation contrast itself.
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }

    public static void offsetRender(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }
}
