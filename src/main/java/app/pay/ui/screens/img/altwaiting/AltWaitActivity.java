/*
 * Runs a ViewerPresenter from an EmptyListActivity screen. onCreate creates the presenter if
 * needed and opens it, then releases it and refreshes it, in that order. A back press closes the
 * presenter and onDestroy passes destruction on to it. The presenter field stays null until
 * startPresenting runs, so each use checks it for null first.
 */
package app.pay.ui.screens.img.altwaiting;

import android.os.Bundle;

import app.base.AsyncTaskHost;
import app.base.EmptyListActivity;
import app.viewer.ViewerBase;
import app.viewer.ViewerHolder;
import app.viewer.ViewerPresenter;

public class AltWaitActivity extends EmptyListActivity implements ViewerHolder<ViewerBase> {

    public static final int DEFAULT_STATE = 0x0;
    public ViewerBase presenter;

    @Override
    public final String getOrderId() {
        // The order id is the presenter's label, or null before any presenter exists.
        return this.presenter != null ? this.presenter.label() : null;
    }

    @Override
    public final int getTitleResId() {
        return com.prirerex.lite.vibe.app.R.string.qwx;
    }

    public final void stopPresenting() {
        if (this.presenter != null) { this.presenter.release(); }
    }

    public final void startPresenting() {
        // The presenter is created once, so later calls reuse the same instance and only open it
        // again.
        if (this.presenter == null) { this.presenter = new ViewerPresenter(this, this); }
        final ViewerBase presenter = this.presenter;
        this.getIntent();
        presenter.open();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (this.presenter != null) { this.presenter.close(); }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.startPresenting();
        this.stopPresenting();
        if (this.presenter != null) { this.presenter.refresh(); }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AsyncTaskHost presenter = this.presenter;
        // The presenter is used here through its AsyncTaskHost type, and only when one was
        // created.
        if (presenter != null) { presenter.onDestroy(); }
    }
}
