/*
 * Tracks one floating video view for an owning activity. It holds a lazily created integer state
 * flow and a lazily built FloatView controller. The constructor launches a collector job on the
 * owner's lifecycle scope, counts instances and attaches a lifecycle observer when a lifecycle can
 * be found. State changes go through setState, which emits into the flow the collector watches.
 * Once the state is 3, setState only lets it move on to 4.
 */
package app.util7;

import android.view.View;

import com.prirerex.lite.vibe.app.internal.widget.customlayout.FloatVideoView;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;
import app.ui14.BaseActivity;
import app.core4.Logger;
import floatview.FloatView;

public final class FloatVideoController {
    // 已创建的实例数
    public static final AtomicInteger instanceCounter = new AtomicInteger(0);
    public final androidx.fragment.app.FragmentActivity owner;
    public final String tag;
    public final Function2<String, String, kotlin.Unit> callback;
    public final kotlin.Lazy stateFlow;
    public final kotlin.Lazy controllerLazy;
    public kotlinx.coroutines.Job job;

    public FloatVideoController(BaseActivity owner, String tag, Function2 callback) {
        this.owner = owner;
        this.tag = tag;
        this.callback = callback;
        // Neither lazy value is built until first access. The controller's provider receives this
        // instance so it can reach the owner, tag and callback.
        this.stateFlow = new ComposeTypes.LazyValue(IntStateFlowFactory.INSTANCE);
        this.controllerLazy = new ComposeTypes.LazyValue(new DialogBuilderProvider(this));
        // The collector runs in the owner lifecycle's coroutine scope, so it is cancelled when
        // that lifecycle is destroyed.
        StringDecoder.CoroutineLauncher.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(owner.getLifecycle()), null, null, new CollectStateJob(this, null), 3);
        int incrementAndGet = instanceCounter.incrementAndGet();
        Logger errorLogger = Logger.ErrorLogger;
        errorLogger.log(StringDecoder.StringDecoder.decode("xtiali-UdolVosheFt"), StringDecoder.StringDecoder.decode("rtn:foceu ") + incrementAndGet);
        // findLifecycle can return null, and then no PlayerLifecycleObserver is attached.
        androidx.lifecycle.Lifecycle findLifecycleFromContext = app.util8.ComposeUtils.AppUtils.findLifecycle(owner);
        if (findLifecycleFromContext != null) {
            findLifecycleFromContext.addObserver(new PlayerLifecycleObserver(this));
        }
    }

    public final FloatView getController() {
        return (FloatView) this.controllerLazy.getValue();
    }

    public final MutableStateFlow<Integer> getStateFlow() {
        return (MutableStateFlow) this.stateFlow.getValue();
    }


    /**
     * Returns null when the controller's view is not a FloatVideoView, or when building the
     * controller or reading its view throws, so callers must check for null.
     */
    public final FloatVideoView getFloatVideoView() {
        FloatVideoView floatVideoView = null;
        try {
            View view = getController().getView();
            if (view instanceof FloatVideoView) {
                floatVideoView = (FloatVideoView) view;
            }
        } catch (Exception unused) {
        }
        return floatVideoView;
    }

    public final void setState(int state) {
        // Example: if the current value is 3, a request for 2 is only logged and dropped, while a
        // request for 4 goes on to be emitted.
        if (((Number) getStateFlow().getValue()).intValue() == 3 && state != 4) {
            unnamed.MiscUtils.appendAndLog("lsinudiitaapc :ln eeaoivf ", new StringBuilder(), state, StringDecoder.StringDecoder.decode("xtiali-UdolVosheFt"));
            return;
        }
        // Only real transitions are logged. An equal value still reaches tryEmit, which a
        // StateFlow treats as no change.
        if (state != ((Number) getStateFlow().getValue()).intValue()) {
            Logger errorLogger2 = Logger.ErrorLogger;
            errorLogger2.log(StringDecoder.StringDecoder.decode("xtiali-UdolVosheFt"), StringDecoder.StringDecoder.decode("ono:dtcliA") + ((Number) getStateFlow().getValue()).intValue() + StringDecoder.StringDecoder.decode(",atnoc:i") + state);
        }
        MutableStateFlow mutableStateFlow = getStateFlow();
        Integer num = Integer.valueOf(state);
        mutableStateFlow.tryEmit(num);
    }

    /**
     * isShowing is checked so that hide is called only on a visible controller. The first call to
     * getController builds the controller.
     */
    public final void hideController() {
        if (getController().isShowing()) {
            getController().hide();
        }
    }
}
