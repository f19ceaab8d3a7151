/*
 * Bridges EventBus payment results to a suspended coroutine. A caller stores its continuation
 * here. A main-thread event whose page is the same object as order unregisters this callback and
 * resumes that continuation, with the event's flag when payment finishes and with false when it is
 * interrupted.
 */
package app.analytics3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event2.EventBus;
import app.event2.BindEventBus;
import app.model.data.PageHolder;
import app.model.data.PagedFlagState;
import app.model.data.PayMethod2;

import kotlin.coroutines.Continuation;

@BindEventBus
public final class PayCallback {
    /**
     * Must be set before a matching event arrives, because both handlers resume it directly.
     */
    public Continuation<? super Boolean> continuation;

    /**
     * Compared by reference with each incoming event's page.
     */
    public final PayMethod2 order;

    public PayCallback(PayMethod2 payMethod2) {
        this.order = payMethod2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPayFinish(PagedFlagState pagedFlagState) {
        if (pagedFlagState.page == this.order) {
            EventBus.INSTANCE.autoUnregister(this);
            Continuation continuation = this.continuation;
            if (continuation == null) {
                continuation = null;
            }
            continuation.resumeWith(pagedFlagState.flag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPayInterrupt(PageHolder pageHolder) {
        if (pageHolder.page == this.order) {
            EventBus.INSTANCE.autoUnregister(this);
            Continuation continuation = this.continuation;
            if (continuation == null) {
                continuation = null;
            }
            continuation.resumeWith(Boolean.FALSE);
        }
    }
}
