/*
 * Exposes methods that page JavaScript can call through a WebView and forwards each one to a
 * Listener on the UI thread. Every call checks that activity and listener are set, then posts a
 * Runnable that reads listener only when it runs. onStart, onFinish, onStop and onUpdate are
 * called on any Listener, while the other callbacks fire only when the listener is an
 * ExtendedListener. loadComplete also reports the time since startTime to StatsReporter, and it
 * does so before its availability check.
 */
package unnamed;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.launcher.ExtendedListener;
import app.launcher.Listener;
import app.launcher.WebLoader;

import java.util.concurrent.ExecutorService;

public final class GameJsBridge {
    /**
     * activity, listener and startTime must be set before page calls arrive; while either of the
     * first two is null, every bridge call returns without effect.
     */
    public Activity activity;
    public Listener listener;
    public long startTime;

    @JavascriptInterface
    public void closeGame() {
        if (isUnavailable()) {
            return;
        }
        // JavascriptInterface methods run on a WebView background thread, so the callback is
        // posted to the UI thread instead of being called here.
        Runnable closeTask = new Runnable() {
            @Override
            public final void run() {
                listener.onStart();
            }
        };
        activity.runOnUiThread(closeTask);
    }

    @JavascriptInterface
    public void closeRoomComplete() {
        if (isUnavailable()) {
            return;
        }
        Runnable closeRoomTask = new Runnable() {
            @Override
            public final void run() {
                // listener is read when the task runs, not when it is posted, so a listener
                // swapped in between receives the call; a plain Listener ignores it.
                Listener current = listener;
                if (current instanceof ExtendedListener) {
                    ((ExtendedListener) current).onClose();
                }
            }
        };
        activity.runOnUiThread(closeRoomTask);
    }

    /**
     * Returns true, and the caller then does nothing, when activity or listener is null; activity
     * is checked first.
     */
    public final boolean isUnavailable() {
        if (activity == null) {
            StringDecoder.decode("A \u8c03c\u7ecfJi\u6cd5i\u65e0v \u5df2\u53e3S\uff0c\u653e\u7528\u63a5yt \u91cat");
            return true;
        } else if (listener == null) {
            StringDecoder.decode("Qe\u5df2\u7528as\uff0c\u63a5x\u653e\u53e3A\u8c03u\u91can\u7ecft\u6cd5u   i\u65e0SNmJpu");
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void help() {
        if (isUnavailable()) {
            return;
        }
        Runnable helpTask = new Runnable() {
            @Override
            public final void run() {
                Listener current = listener;
                if (current instanceof ExtendedListener) {
                    ((ExtendedListener) current).onResume();
                }
            }
        };
        activity.runOnUiThread(helpTask);
    }

    @JavascriptInterface
    public void loadComplete() {
        // The elapsed milliseconds are narrowed to int, which holds spans up to about 24.8 days;
        // for example, a startTime set 1500 ms ago reports 1500.
        int elapsed = (int) (System.currentTimeMillis() - startTime);
        ExecutorService executor = StatsReporter.executor;
        GameEntry sessionInfo = WebLoader.sessionInfo;
        String name = sessionInfo != null ? sessionInfo.name : StringDecoder.decode("");
        // The launch report is sent before the availability check, so it goes out even when no
        // listener is attached; a missing sessionInfo reports a fallback name.
        StatsReporter.reportLaunch(StringDecoder.decode("s_eckpm_tedamogle"), name, elapsed);
        if (isUnavailable()) {
            return;
        }
        Runnable loadTask = new Runnable() {
            @Override
            public final void run() {
                listener.onFinish();
            }
        };
        activity.runOnUiThread(loadTask);
    }

    @JavascriptInterface
    public void notLeave() {
        if (isUnavailable()) {
            return;
        }
        Runnable openTask = new Runnable() {
            @Override
            public final void run() {
                Listener current = listener;
                if (current instanceof ExtendedListener) {
                    ((ExtendedListener) current).onOpen();
                }
            }
        };
        activity.runOnUiThread(openTask);
    }

    @JavascriptInterface
    public void pay() {
        if (isUnavailable()) {
            return;
        }
        // pay reaches only onStop, which every Listener has, so it needs no ExtendedListener
        // check.
        Runnable payTask = new Runnable() {
            @Override
            public final void run() {
                listener.onStop();
            }
        };
        activity.runOnUiThread(payTask);
    }

    @JavascriptInterface
    public void ready() {
        if (isUnavailable()) {
            return;
        }
        Runnable readyTask = new Runnable() {
            @Override
            public final void run() {
                Listener current = listener;
                if (current instanceof ExtendedListener) {
                    ((ExtendedListener) current).onReady();
                }
            }
        };
        activity.runOnUiThread(readyTask);
    }

    @JavascriptInterface
    public void sitDown() {
        if (isUnavailable()) {
            return;
        }
        Runnable sitDownTask = new Runnable() {
            @Override
            public final void run() {
                Listener current = listener;
                if (current instanceof ExtendedListener) {
                    ((ExtendedListener) current).onPause();
                }
            }
        };
        activity.runOnUiThread(sitDownTask);
    }

    @JavascriptInterface
    public void sitDownFailed() {
        if (isUnavailable()) {
            return;
        }
        Runnable sitDownFailedTask = new Runnable() {
            @Override
            public final void run() {
                Listener current = listener;
                if (current instanceof ExtendedListener) {
                    ((ExtendedListener) current).onCancel();
                }
            }
        };
        activity.runOnUiThread(sitDownFailedTask);
    }

    @JavascriptInterface
    public void sound(double left, double right) {
        if (isUnavailable()) {
            return;
        }
        Runnable soundTask = new Runnable() {
            @Override
            public final void run() {
                // left and right are captured by the task and passed through unchanged.
                listener.onUpdate(left, right);
            }
        };
        activity.runOnUiThread(soundTask);
    }

    @JavascriptInterface
    public void standUp() {
        if (isUnavailable()) {
            return;
        }
        Runnable standUpTask = new Runnable() {
            @Override
            public final void run() {
                Listener current = listener;
                if (current instanceof ExtendedListener) {
                    ((ExtendedListener) current).onRetry();
                }
            }
        };
        activity.runOnUiThread(standUpTask);
    }
}
