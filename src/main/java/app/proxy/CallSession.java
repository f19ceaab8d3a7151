/*
 * Wraps the call screen fragment as the CallController that ProxyHandler forwards proxied calls
 * to. Also groups the plain data holders the call screens fill: per-session settings, engine
 * options, a builder carrying the context, handler and engine config, and session params. Each
 * holder has public mutable fields and does no validation.
 */
package app.proxy;

import android.content.Context;
import android.view.ViewGroup;

import app.call.ui3.CallFragment;

import app.call6.CallCallback;
import app.call6.CallController;
import app.call6.CallStats;

public final class CallSession {

    /**
     * Set once at construction. ProxyHandler invokes each proxied Method on this object, so each
     * method's declaring type must be one that this object implements.
     */
    public final CallController connection;

    public CallSession(final CallFragment server) {
        // A CallFragment is assigned directly, so CallFragment must implement CallController.
        connection = server;
    }

    /**
     * Boxed Integer fields stay null until they are set; muted defaults to false.
     */
    public static final class SessionConfig {
        public String title;
        public String id;
        public String label;
        public ViewGroup localView;
        public Integer width;
        public Integer height;
        public Integer bitrate;
        public Integer frameRate;
        public Integer audioBitrate;
        public Integer sampleRate;
        public ViewGroup remoteView;
        public boolean muted;
    }

    /**
     * The engine options a call screen fills before building the engine config; a null (unset)
     * option leaves the config's default.
     */
    public static final class Options {
        public boolean autoRender;
        public String appId;
        public String token;
        public String channelName;
        public Integer uid;
        public Integer remoteUid;
        public ViewGroup remoteContainer;
        public ViewGroup localContainer;
        public Integer profile;
        public Integer scenario;
        public Integer startBitrate;
        public Integer maxBitrate;
    }

    /** Carries the app context, the screen's event handler and the engine config to hand over. */
    public static final class Builder {
        public final Context context;
        public final Object handler;
        /**
         * Left null by the constructor; the caller fills it in afterwards.
         */
        public CallStats config;

        public Builder(final Context context, final Object handler) {
            this.context = context;
            this.handler = handler;
        }
    }

    public static final class SessionParams {
        public Object owner;
        public CallStats stats;
        public SessionParams(final Context context, final CallCallback callback) {
        }
    }
}
