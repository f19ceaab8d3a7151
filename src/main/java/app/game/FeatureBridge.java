/*
 * Bridge that binds a fixed name to a web view. It answers the ready, message and scale callbacks
 * by posting a different runnable to that view, each built from this bridge and its own integer
 * code. The listener and status callbacks do nothing.
 */
package app.game;

import StringDecoder.StringDecoder;

import android.view.View;

import app.dispatch2.DispatchRunnable2;
import app.live.tasks.LiveActionTask;
import app.live.tasks.SwitchRunnable;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

public final class FeatureBridge extends BaseBridge {
    public final String bridgeName;

    public FeatureBridge(BaseWebView baseWebView) {
        super(baseWebView);
        // The name is decoded once at construction and returned unchanged by getName.
        String lookup = StringDecoder.decode("L_XIMAEGNANGI");
        this.bridgeName = lookup;
    }

    @Override public final String getName(){return bridgeName;}

    @Override public final void onReady() {
        View view = webView;
        if (view != null) {
            view.post(new LiveActionTask(this, 9));
        }
    }

    @Override public final void dispatchMessage(int type, String msg) {
        View view = webView;
        if (view != null) {
            // Neither type nor msg reaches the posted task; only this bridge and the code 6 are
            // passed.
            view.post(new DispatchRunnable2(this, 6));
        }
    }

    @Override public final void onScale(float speed, float volume) {
        View view = webView;
        if (view != null) {
            // This replaces the base scale handler, so SwitchRunnable is posted instead of
            // ContextTask. Speed and volume are again not forwarded.
            view.post(new SwitchRunnable(this, 11));
        }
    }

    @Override public final void setListener(GemType listener) {}

    @Override public final void onStatus(int status, String payload) {}
}
