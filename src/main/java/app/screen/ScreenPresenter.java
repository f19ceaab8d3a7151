/*
 * Presenter for the payment status screen. Its constructor casts the holder to PayStatusActivity
 * and stores itself as that activity's presenter. Every hook is empty, label returns null, and
 * onDestroy only defers to the base.
 */
package app.screen;

import app.core.Logger;

import app.dispatch2.ActivityHost;

import app.pay.img.status.PayStatusActivity;

import StringDecoder.StringDecoder;

public final class ScreenPresenter extends ScreenBase {

    private final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("NntknirraeeseBPgten"));

    public ScreenPresenter(ActivityHost parent,
                           ScreenHolder<ScreenBase> holder) {
        // Any holder other than PayStatusActivity throws ClassCastException, and the parent
        // argument is unused.
        PayStatusActivity statusActivity = (PayStatusActivity) holder;
        statusActivity.presenter = this;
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
