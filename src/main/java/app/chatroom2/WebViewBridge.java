/*
 * Drives a shared WebView game loader. The static controls act only once the volatile ready flag
 * has been set by a successful load, and call loadUrl on WebLoader.webView with one of two strings
 * chosen by WebLoader.initialized. joinRoom is a suspending state machine paired with
 * WebLoginContinuation: it returns at once when ready, otherwise takes the channel mutex, rechecks
 * readiness, and starts WebLoader.startLoading with a ContinuationCallback, suspending until that
 * callback resumes it. The mutex is released on every exit after it is acquired.
 */
package app.chatroom2;

import ComposeTypes.Result2;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;
import StringDecoder.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import android.app.Activity;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.core4.Logger;
import app.launcher.WebLoader;
import app.text.LogChain;
import app.util.AppUtils;
import pay.net.MediaUtils;

public final class WebViewBridge {
    /**
     * Volatile so a value written from the load callback is seen by callers on other threads.
     */
    public static volatile boolean ready;
    /**
     * Created unlocked; joinRoom holds it while it rechecks readiness and runs a load, so
     * concurrent callers start at most one load at a time.
     */
    public static final Mutex channel = MutexKt.Mutex(false);
    public static final WebViewBridge INSTANCE = new WebViewBridge();

    public static void setVolume(float f) {
        // Before readiness every call is dropped, not queued.
        if (ready) {
            Logger.ErrorLogger.d(StringDecoder.decode("LCmpaaeadgGilnSnlkaueeiXHsr"), StringDecoder.decode("mscu i") + f);
            WebView webView = WebLoader.webView;
            if (webView != null) {
                try {
                    // The value is sent through one of two different strings, depending on whether
                    // WebLoader reports itself initialized.
                    if (WebLoader.initialized) {
                        webView.loadUrl(StringDecoder.decode("jpka:ucdassmt(s_x.cirilv") + f + StringDecoder.decode(")"));
                    } else {
                        webView.loadUrl(StringDecoder.decode("jpnsSvxaui(dl:onrcOta") + f + StringDecoder.decode(", null)"));
                    }
                } catch (Exception e) {
                    StringDecoder.decode("CVml :ecwl b isaeotWui");
                    e.getMessage();
                }
            }
        }
    }

    public static void setSpeed(float f) {
        // Same readiness guard, null check and two-way branch as setVolume, applied to the speed
        // value.
        if (ready) {
            Logger.ErrorLogger.d(StringDecoder.decode("LCmpaaeadgGilnSnlkaueeiXHsr"), StringDecoder.decode("sudo n") + f);
            WebView webView = WebLoader.webView;
            if (webView != null) {
                try {
                    if (WebLoader.initialized) {
                        webView.loadUrl(StringDecoder.decode("jpka:ocdassst(u_x.dirnlv") + f + StringDecoder.decode(")"));
                    } else {
                        webView.loadUrl(StringDecoder.decode("jpnlru,tnaoaSvOil(xlducsn: ") + f + StringDecoder.decode(")"));
                    }
                } catch (Exception e) {
                    StringDecoder.decode("CVsl :edwl b nuaeotWoi");
                    e.getMessage();
                }
            }
        }
    }

    public static void stopPlayback() {
        if (ready) {
            Logger.ErrorLogger.d(StringDecoder.decode("LCmpaaeadgGilnSnlkaueeiXHsr"), StringDecoder.decode("uiondetpCa"));
            WebView webView = WebLoader.webView;
            if (webView != null) {
                try {
                    if (WebLoader.initialized) {
                        webView.loadUrl(StringDecoder.decode("jpkCaxaaltsdn:otisvd.ir_p)(uce"));
                    } else {
                        webView.loadUrl(StringDecoder.decode("jpevuniori:atpcsta)(daC"));
                    }
                } catch (Exception e) {
                    // Unlike the other two controls, a failure here is logged through MediaUtils.
                    MediaUtils.logError(StringDecoder.decode("CVuie nialoatldbot wpCW ee:") + e.getMessage());
                }
            }
        }
    }

    /**
     * Returns Unit when already ready, a Result2.Failure when the activity or either string is
     * null or empty, the value unwrapped from the Result2 the load callback delivers after a load,
     * and COROUTINE_SUSPENDED while waiting for the lock or the load.
     */
    public final Object joinRoom(AppCompatActivity appCompatActivity, String str, String str2, Continuation continuation2) {
        Activity activity = appCompatActivity;
        WebLoginContinuation webLoginContinuation;
        reuse: {
            // A WebLoginContinuation with the high bit set is a resume of this call, so it is
            // reused and the bit cleared; any other continuation belongs to the caller and gets
            // wrapped.
            if (continuation2 instanceof WebLoginContinuation) {
                webLoginContinuation = (WebLoginContinuation) continuation2;
                int i = webLoginContinuation.labelBits;
                if ((i & Integer.MIN_VALUE) != 0) {
                    webLoginContinuation.labelBits = i - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            webLoginContinuation = new WebLoginContinuation(this, continuation2);
        }
        Object obj = webLoginContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first entry, 1 a resume after acquiring the mutex, 2 a resume after the
        // load callback; any other value throws.
        int label = webLoginContinuation.labelBits;
        Mutex mutexOwner;
        awaitResult: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // At label 2 the mutex is already held, so a failed resume unlocks before
                    // rethrowing.
                    mutexOwner = webLoginContinuation.resource;
                    try {
                        ResultKt.throwOnFailure(obj);
                        break awaitResult;
                    } catch (Throwable th) {
                        mutexOwner.unlock(null);
                        throw th;
                    }
                }
                // At label 1 the arguments are restored from the continuation, because the
                // resuming call passes nulls.
                mutexOwner = webLoginContinuation.resource;
                str2 = webLoginContinuation.url;
                str = webLoginContinuation.tag;
                activity = webLoginContinuation.activity;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                Logger.ErrorLogger.d(StringDecoder.decode("LCmpaaeadgGilnSnlkaueeiXHsr"),
                        LogChain.appendPair("apdp I", new StringBuilder(), str, " apyep K", str2));
                // Fast path without locking when an earlier load already succeeded.
                if (ready) {
                    return Unit.INSTANCE;
                }
                Mutex mutex = channel;
                mutexOwner = mutex;
                // Arguments and the mutex are saved before lock can suspend, since the label 1
                // resume reads them back from here.
                webLoginContinuation.activity = appCompatActivity;
                webLoginContinuation.tag = str;
                webLoginContinuation.url = str2;
                webLoginContinuation.resource = mutexOwner;
                webLoginContinuation.labelBits = 1;
                if (mutex.lock(null, webLoginContinuation) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            Unit unit;
            finished: {
                Result2.Failure failure;
                try {
                    // Readiness is checked again under the lock, so a caller that waited while
                    // another load succeeded returns without starting a second one.
                    if (ready) {
                        unit = Unit.INSTANCE;
                        break finished;
                    }
                    // For example an empty tag or url skips loading and leads to the
                    // IllegalArgumentException failure below, returned after unlocking.
                    if (activity != null && str != null && str.length() != 0 && str2 != null && str2.length() != 0) {
                        webLoginContinuation.activity = activity;
                        webLoginContinuation.tag = str;
                        webLoginContinuation.url = str2;
                        webLoginContinuation.resource = mutexOwner;
                        webLoginContinuation.getClass();
                        webLoginContinuation.labelBits = 2;
                        // Resume mode 1 makes the wait cancellable; ContinuationCallback resumes
                        // it from onSuccess or onFailure.
                        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(webLoginContinuation), 1);
                        cancellableContinuation.initCancellability();
                        WebLoader.startLoading(activity, str, str2, new ContinuationCallback(cancellableContinuation));
                        // getResult gives COROUTINE_SUSPENDED unless the callback has already run,
                        // in which case its Result2 is used at once.
                        obj = cancellableContinuation.getResult();
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        break awaitResult;
                    }
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode("a dKvvpp iIyd pia irl aoterttocoa ynp"));
                    failure = new Result2.Failure(illegalArgumentException);
                } catch (Throwable th) {
                    mutexOwner.unlock(null);
                    throw th;
                }
                mutexOwner.unlock(null);
                return failure;
            }
            mutexOwner.unlock(null);
            return unit;
        }
        Object value;
        try {
            // The delivered Result2 is unwrapped here, and the mutex is released whether
            // unwrapping returns or throws.
            value = ((Result2) obj).getOrThrow();
        } catch (Throwable th) {
            mutexOwner.unlock(null);
            throw th;
        }
        mutexOwner.unlock(null);
        return value;
    }
}
