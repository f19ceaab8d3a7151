/*
 * Starts a call from an activity. With no network it shows a toast and reports false; otherwise it
 * launches a StartCallJob on the main dispatcher in the app scope and reports true.
 */
package app.call4;

import kotlin.Lazy;
import app.core.CoroutineLauncher;
import app.flow.AppScope;

import android.app.Activity;

import com.prirerex.lite.vibe.app.R;
import com.netease.nim.base.common.util.NetworkUtil;

import java.util.LinkedHashSet;

import app.core4.ToastHelper;

/**
 * 发起通话启动器
 */
public final class CallStarter {
    public static final LinkedHashSet pendingCalls = new LinkedHashSet();
    /**
     * 发起通话
     */
    public final static void startCall(Activity activity, String peerId, CallResultCallback callback, String sessionTag, boolean isVideo, int callMode) {
        if (!NetworkUtil.isNetAvailable(activity)) {
            Lazy toastLazy = ToastHelper.instance;
            ToastHelper.show(R.string.qxy);
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }else {

            kotlinx.coroutines.CoroutineScope scopes = AppScope.scope;
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = AppScope.defaultDispatcher;
            // The callback gets true as soon as the job is launched, before the job has opened the
            // call screen, so true only means the launch was queued.
            CoroutineLauncher.launch(scopes, kotlinx.coroutines.Dispatchers.getMain(), null, new StartCallJob(peerId,  isVideo, activity, sessionTag,  callMode, null), 2);
            if (callback != null) {
                callback.onResult(true);
            }
        }
        return;
    }

}
