/*
 * Wraps a Handler.Callback so that, while TraceCore.status is at least 1, each message is
 * classified by its what code, the SDK level and, for one code, a reflective look at msg.obj. A
 * limited number of messages are logged. The first message that matches, or that carries either of
 * two extra codes, notifies every MonitorListener once for all wrappers, since the guarding flag
 * is static. The message is then passed on to the wrapped callback.
 */
package app.monitor2;

import StringDecoder.StringDecoder;
import app.looper.monitor.TraceCore;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;

public final class MessageMonitor {
    /**
     * handleMessage synchronizes on this set while it iterates over it to notify listeners.
     */
    public static final HashSet<MonitorListener> listeners = new HashSet<>();
    public static long beginTime;

    public interface MonitorListener {
        void onMessage();
    }

    public static final class CallbackWrapper implements Handler.Callback {
        public final Handler.Callback delegate;
        public Method callbacksMethod;
        /**
         * Static and shared by all wrappers; once the first notification sets it, later qualifying
         * messages skip the listener loop.
         */
        public static boolean hasDispatched;
        // Remaining number of messages that are still logged
        public static int maxLogCount = Integer.MAX_VALUE;

        public CallbackWrapper(Handler.Callback delegate) {
            this.delegate = delegate;
            this.callbacksMethod = null;
        }

        @Override
        public final boolean handleMessage(Message msg) {
            if (TraceCore.status >= 1) {
                boolean isASysMsg;
                // Above SDK 27, code 159 with a payload is checked through reflection and code 100
                // alone also counts; lower levels accept codes 100 and 126.
                if (Build.VERSION.SDK_INT > 27) {
                    if (msg.what == 159 && msg.obj != null) {
                        try {
                            // Looked up by reflection once and cached
                            if (callbacksMethod == null) {
                                var clazz = Class.forName(StringDecoder.decode("aaecisd.a.ansset.rliptrinTdicvtenraaooCnnrtrnop"));
                                callbacksMethod = clazz.getDeclaredMethod(StringDecoder.decode("galCtabsklec"));
                                callbacksMethod.setAccessible(true);
                            }
                            // Only the class-name suffix of the list's first element decides the
                            // outcome; an empty list counts as not a system message.
                            var result = (List) callbacksMethod.invoke(msg.obj);
                            if (!result.isEmpty()) {
                                var activityThread = (Object) result.get(0);
                                if (activityThread.getClass().getName().endsWith(StringDecoder.decode(".cthIAmvnLyteuitaic"))) {
                                    isASysMsg = true;
                                } else {
                                    isASysMsg = false;
                                }
                            } else {
                                isASysMsg = false;
                            }
                        } catch (Exception e) {
                            Log.e(StringDecoder.decode("ATciHvayrahitteekrcd"), StringDecoder.decode("[hyntc taiiv]LcAsiu") + e.getMessage(), e);
                            isASysMsg = false;
                        }
                    } else {
                        if (msg.what == 100) {
                            isASysMsg = true;
                        } else {
                            isASysMsg = false;
                        }
                    }
                } else {
                    if (msg.what == 100 || msg.what == 126) {
                        isASysMsg = true;
                    } else {
                        isASysMsg = false;
                    }
                }
                // Shared by all wrappers; with maxLogCount at 3, the next three messages are
                // logged and later ones skip this block.
                if (maxLogCount > 0) {
                    Log.i(StringDecoder.decode("ATciHvayrahitteekrcd"), StringDecoder.decode("[em:sgnetaagasMdhwhe ]l.s") + msg.what + StringDecoder.decode(" begin:") + SystemClock.uptimeMillis() + StringDecoder.decode(" hyc:cLitnuAvsiiat") + isASysMsg + StringDecoder.decode(" =SKNIDT_") + Build.VERSION.SDK_INT);
                    maxLogCount--;
                }
                // Codes 114 and 113 qualify on every SDK level, even when the message is not
                // classified as a system message.
                if (!hasDispatched && (isASysMsg || msg.what == 114 || msg.what == 113)) {
                    SystemClock.uptimeMillis();
                    var listenerSet = listeners;
                    hasDispatched = true;
                    Log.i(StringDecoder.decode("ATciHvayrahitteekrcd"), StringDecoder.decode("aitsttpnelreonceiapac inrieeol cdS,pacaeC: pAtne") + msg.what + StringDecoder.decode(",ctuin:cL viysAhita") + isASysMsg);
                    synchronized (listenerSet) {
                        var iterator = listenerSet.iterator();
                        while (iterator.hasNext()) {
                            var next = iterator.next();
                            next.onMessage();
                        }
                    }
                }
            }
            // A null delegate reports the message as unhandled (false), so the Handler's own
            // handling still runs.
            return delegate != null && delegate.handleMessage(msg);
        }
    }
}
