/*
 * Click handler for the hang-up image of a CallAnimLayout. It blocks repeat taps by making the
 * image unclickable and posting a ReenableCallViewRunnable 600 ms later. It runs the layout's
 * onFinishCallback only while isRinging is set. It then logs the ringing flag, posts a ValueBox
 * event, and dispatches an analytics event carrying the time elapsed since the layout's
 * createdTimeMillis.
 */
package app.panel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import app.dispatch2.ImageCaptureUtils;
import app.core4.Logger;
import app.live.ctrl.ValueBox;
import app.event2.EventBus;
import app.analytics4.EventBuilder;
import app.upload4.Analytics;
import log.api.Analytics.EventDispatcher;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.internal.widget.CallAnimLayout;

public final class CallHangUpListener implements View.OnClickListener {
    public final View view;
    public final CallAnimLayout layout;

    public CallHangUpListener(ImageView view, CallAnimLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The clicked-view argument is replaced by the stored image, so both the disable and the
        // later re-enable act on that image.
        view = this.view;

        // 按钮防重击：立即禁用，600ms 后恢复
        view.setClickable(false);

        // 呼叫中时触发回调
        if (layout.isRinging) {
            Function0<Unit> callback = layout.onFinishCallback;
            if (callback != null) {
                callback.invoke();
            }
        }

        // 日志
        Logger logger = Logger.ErrorLogger;
        String prefix = StringDecoder.decode("CLluainmolayAt");
        Analytics.logAppended(
                new StringBuilder().append(StringDecoder.decode("dphlaachsBuC-oqwgehI=nn navtS")),
                layout.isRinging,
                prefix
        );

        // 事件追踪
        EventBus bus = EventBus.INSTANCE;
        EventBus.post(new ValueBox(4124, null));
        EventBuilder am = new EventBuilder(StringDecoder.decode("aa_nclitloc"));
        // The parameter value is the milliseconds since createdTimeMillis, which
        // HideIconAnimatorListener stamps when its animation ends. Example: stamped at 10000 and
        // clicked at 13500 gives "3500".
        am.putParam(
                ImageCaptureUtils.putAndGetLocalized("hang_up", am,
                        StringDecoder.decode("soinbcaut_"), "tiem"),
                String.valueOf(System.currentTimeMillis() - layout.createdTimeMillis)
        );
        EventDispatcher.Companion.dispatch(am, false, 3);

        // 防重击恢复
        view.postDelayed(
                new ReenableCallViewRunnable(view),
                (long) 600
        );
    }
}
