/*
 * Presenter for the alternate waiting screen. Its constructor casts the holder to AltWaitActivity
 * and stores itself as that activity's presenter. Every hook is empty, label returns null, and
 * onDestroy only defers to the base.
 */
package app.viewer;

import app.core.Logger;

import app.dispatch2.ActivityHost;

import app.pay.ui.screens.img.altwaiting.AltWaitActivity;

import StringDecoder.StringDecoder;

public final class ViewerPresenter extends ViewerBase {

    private final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("WraseeePsetllntr"));

    public ViewerPresenter(ActivityHost parent, ViewerHolder<ViewerBase> holder) {
        // Any holder other than AltWaitActivity throws ClassCastException, and the parent argument
        // is unused.
        AltWaitActivity activity = (AltWaitActivity) holder;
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
