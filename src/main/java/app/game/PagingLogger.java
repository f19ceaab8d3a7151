/*
 * Holds two roles. As a JsBridge, its callbacks drive WebViewBridge playback: stop, volume and
 * speed. Its static helpers cover Paging-tagged logging, comma-separated "?" placeholder lists,
 * and event reporting with one fixed extra attribute. The helpers share no state with the bridge
 * methods.
 */
package app.game;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import android.os.Build;
import android.util.Log;

import app.chatroom2.WebViewBridge;
import app.report3.EventReporter;

import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PagingLogger implements JsBridge {
    @Override
    public void dispatchMessage(int i, String str) {
        // Any message stops playback; the type and text are not used.
        WebViewBridge.stopPlayback();
    }

    @Override
    public void setListener(GemType gemType) {
    }

    @Override
    public void onScale(float f, float f2) {
        // f becomes the volume and f2 the speed.
        WebViewBridge.setVolume(f);
        WebViewBridge.setSpeed(f2);
    }

    @Override
    public void sendEvent(String str, String placeholder, String payload, boolean z) {
    }

    @Override
    public void callJsWithString(String str, String str2) {
    }

    @Override
    public void onStatus(int i, String str) {
    }

    @Override
    public void onReady() {
        // Both speed and volume are reset to zero when the bridge is ready.
        WebViewBridge.setSpeed(0.0f);
        WebViewBridge.setVolume(0.0f);
    }

    public static boolean isLoggable(int i) {
        // Build.ID must be non-null and the level must be enabled for the tag Paging.
        return Build.ID != null && Log.isLoggable("Paging", i);
    }

    /**
     * Only levels 2 and 3 are supported, which are Log.VERBOSE and Log.DEBUG; any other level
     * throws IllegalArgumentException.
     */
    public static void log(int i, String str) {
        if (i == 2) {
            Log.v("Paging", str, (Throwable) null);
        } else if (i == 3) {
            Log.d("Paging", str, (Throwable) null);
        } else {
            throw new IllegalArgumentException("debug level " + i + " is requested but Paging only supports default logging for level 2 (VERBOSE) or level 3 (DEBUG)");
        }
    }

    /**
     * Appends i question marks separated by commas. For example, i = 3 gives ?,?,? and i of 0 or
     * less appends nothing.
     */
    public static final void appendPlaceholders(StringBuilder sb, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("?");
            // Skips the comma after the last mark.
            if (i2 < i - 1) {
                sb.append(",");
            }
        }
    }

    public static void reportEvent(final String name, Pair... attributes) {
        Map<String,Object> attrMap = MapUtils.toMap(attributes);
        // Attributes are copied into an insertion-ordered map. The fixed key added next overwrites
        // any attribute with the same key.
        Map<String,Object> param = new LinkedHashMap<>();
        param.putAll(attrMap);
        param.put(StringDecoder.decode("cevrm"), StringDecoder.decode("1.20."));
        EventReporter.reportAction(name, param);
    }

}
