/*
 * Presenter for the waiting payment screen. Its constructor casts the holder to PayWaitActivity
 * and stores itself as that activity's presenter. Every hook is empty, label returns null, and
 * onDestroy only defers to the base.
 */
package app.container;

import app.core.Logger;

import app.dispatch2.ActivityHost;

import app.pay.ui.screens.img.waiting.PayWaitActivity;

import StringDecoder.StringDecoder;

public final class ContainerPresenter extends ContainerBase {

    private final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("UnePirerespt"));

    public ContainerPresenter(ActivityHost activityHost, ContainerHolder<ContainerBase> holder) {
        // Any holder other than PayWaitActivity throws ClassCastException, and the ActivityHost
        // argument is unused.
        PayWaitActivity activity = (PayWaitActivity) holder;
        activity.presenter = this;
    }

    @Override
    public String label() {
        return null;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void open() {

    }

    @Override
    public void close() {

    }

    @Override
    public void release() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
