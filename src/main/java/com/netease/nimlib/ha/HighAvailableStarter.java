/*
 * Starts a native high-availability environment once per process and reports back through a
 * caller-supplied callback. `start` is synchronized and checks a volatile flag that is set only
 * from the native completion callback. Until that callback runs, later calls go through the setup
 * again. The environment gets three callbacks. Log lines go to the SDK logger. Completion marks
 * the starter initialized and notifies the caller. Exception reports are parsed as JSON and either
 * traced in the main process or sent across IPC from other processes.
 */
package com.netease.nimlib.ha;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nim.highavailable.HighAvailableEnvironmentSettings;
import com.netease.nim.highavailable.HighAvailableExceptionCallback;
import com.netease.nim.highavailable.HighAvailableLogCallback;
import com.netease.nim.highavailable.HighAvailableObject;
import com.netease.nim.highavailable.HighAvailableVoidCallback;
import com.netease.nimlib.AuthState;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.EventTraceReporter;
import com.netease.nimlib.cache.CacheType;
import com.netease.nimlib.cache.CacheUtils;

import org.json.JSONObject;

public class HighAvailableStarter {

    private static volatile boolean initialized = false;

    /**
     * Public setter that also returns the value it stored, so it can be used inline.
     */
    public static boolean setInitialized(boolean v) {
        initialized = v;
        return v;
    }

    /**
     * Every path ends with the caller's callback being invoked: at once when already initialized
     * or when the native library is missing, otherwise later from the native completion callback.
     */
    public static synchronized void start(final HighAvailableVoidCallback callback) {
        if (initialized) {
            callback.onCallBack();
            return;
        }

        // The context has to be handed over before the library-load check, which is made on the
        // same object right after.
        HighAvailableObject.setContext(SdkContext.getContext());
        // When the native library failed to load, the flag stays false, so a later `start` call
        // tries again.
        if (!HighAvailableObject.isLoadLibSuccess()) {
            callback.onCallBack();
            return;
        }

        String dirPath = CacheUtils.getDirPath(CacheType.HIGH_AVAILABLE);
        // The two path arguments are identical, each formed from the high-availability cache
        // directory plus the same suffix; the app key comes from the SDK context.
        HighAvailableObject.startHighAvailableEnvironment(new HighAvailableEnvironmentSettings(1,
                        StringDecoder.decode("ig_1m"),
                        dirPath + StringDecoder.decode("hihllvaabgia_e")
                        , dirPath + StringDecoder.decode("hihllvaabgia_e")
                        , SdkContext.getAppKey(), StringDecoder.decode("9.60912."),92502, 1, 1),

                new HighAvailableLogCallback() {
                    @Override
                    public void onLog(String s) {
                        Logger.logHighAvailable(s);
                    }
                },
                new HighAvailableVoidCallback() {
                    @Override
                    public void onCallBack() {
                        // The flag is set here, when the native side reports completion, not when
                        // `startHighAvailableEnvironment` returns.
                        setInitialized(true);

                        TaggedLogger.logVerbose(StringDecoder.decode("HleeicilnaMvabrjeAhabgaOgt"), StringDecoder.decode("shlnC,eKtvntacpairaKA lmB.)Aocerenh=Elpg gioebDHktSatnv (aeaCiyl") + SdkContext.getAppKey());

                        if (callback != null) {
                            callback.onCallBack();
                        }
                    }
                }, new HighAvailableExceptionCallback() {
                    @Override
                    public void onExceptionDataReport(String s) {
                        // The report is logged before the emptiness check, so an empty report
                        // still leaves a log line.
                        Logger.logHighAvailableException(StringDecoder.decode("oieoctjxantrEpnopsao =eD tn R") + s);
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        try {
                            // The main process hands the parsed object straight to the trace
                            // reporter; other processes wrap it and dispatch the JSON text over
                            // IPC.
                            if (AuthState.isMainProcess()) {
                                EventTraceReporter.getInstance().reportTrace(new JSONObject(s));
                            } else {
                                // The envelope carries a fixed event-key field and the parsed
                                // report under a second field.
                                JSONObject result = new JSONObject();
                                JSONObject data = new JSONObject(s);
                                result.put(StringDecoder.decode("evneKeyt"), StringDecoder.decode("enosctpxie"));
                                result.put(StringDecoder.decode("enetv"), data);
                                IpcDispatcher.dispatch(result.toString());
                            }
                        } catch (Throwable e) {
                            // A report that is not valid JSON throws inside `new JSONObject(s)`
                            // and is dropped here after logging.
                            TaggedLogger.e(StringDecoder.decode("HleeicilnaMvabrjeAhabgaOgt"), StringDecoder.decode("oierpRoorxantEotrtaDpeec nr"), e);
                        }
                    }
                });
    }
}
