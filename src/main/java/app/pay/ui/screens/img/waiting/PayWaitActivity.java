/*
 * Runs a ContainerPresenter from an EmptyListActivity screen. onCreate creates the presenter if
 * needed and opens it, then releases it and refreshes it, in that order. A back press closes the
 * presenter and onDestroy passes destruction on to it. The presenter field is null until
 * startPresenting runs, so each use checks it for null first.
 */
package app.pay.ui.screens.img.waiting;

import android.os.Bundle;

import app.base.AsyncTaskHost;
import app.base.EmptyListActivity;
import app.container.ContainerBase;
import app.container.ContainerHolder;
import app.container.ContainerPresenter;

public class PayWaitActivity extends EmptyListActivity implements ContainerHolder<ContainerBase> {

    public static final int DEFAULT_STATE = 0x0;
    public ContainerBase presenter;

    @Override
    public final String getOrderId() {
        // The order id is the presenter's label, or null before any presenter exists.
        return this.presenter != null ? this.presenter.label() : null;
    }

    @Override
    public final int getTitleResId() {
        return com.prirerex.lite.vibe.app.R.string.qwg;
    }

    @Override
    public final void initViews() {
        // Adds nothing to the base class's view setup.
        super.initViews();
    }

    public final void stopPresenting() {
        if (this.presenter != null) { this.presenter.release(); }
    }

    public final void startPresenting() {
        // The presenter is created once, so later calls reuse the same instance and only open it
        // again.
        if (this.presenter == null) { this.presenter = new ContainerPresenter(this, this); }
        final ContainerBase presenter = this.presenter;
        this.getIntent();
        presenter.open();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (this.presenter != null) { this.presenter.close(); }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.startPresenting();
        this.stopPresenting();
        // Refresh runs last, after the open and release calls above.
        if (this.presenter != null) { this.presenter.refresh(); }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AsyncTaskHost presenter = this.presenter;
        if (presenter != null) { presenter.onDestroy(); }
    }
}
