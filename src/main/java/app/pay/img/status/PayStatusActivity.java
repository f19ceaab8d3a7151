/*
 * Hosts the payment status screen for one order and hands its lifecycle to a ScreenBase presenter.
 * start launches it for a result with the order id in the intent. onCreate lazily builds a
 * ScreenPresenter, opens it, releases it and then refreshes it. Back presses and destruction reach
 * the presenter after the superclass call runs, and getOrderId reads the id back through the
 * presenter, returning null before one exists.
 */
package app.pay.img.status;

import app.base.AsyncTaskHost;
import app.base.EmptyListActivity;
import app.screen.ScreenBase;
import app.screen.ScreenHolder;
import app.screen.ScreenPresenter;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prirerex.lite.vibe.app.R;

public class PayStatusActivity extends EmptyListActivity implements ScreenHolder<ScreenBase> {
    public ScreenBase presenter;

    public static void start(Activity activity, String orderId) {
        // Missing input returns without launching anything and without signalling the caller.
        if (TextUtils.isEmpty(orderId) || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PayStatusActivity.class);
        intent.putExtra(StringDecoder.decode("orderId"), orderId);
        // Callers must match request code 10001 in onActivityResult to receive this screen's
        // result.
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    public final int getTitleResId() {
        return R.string.pay_status_title;
    }

    public final void releasePresenter() {
        ScreenBase screenBase = this.presenter;
        if (screenBase != null) {
            screenBase.release();
        }
    }

    @Override
    public final String getOrderId() {
        ScreenBase screenBase = this.presenter;
        if (screenBase != null) {
            return screenBase.label();
        }
        return null;
    }

    public final void initPresenter() {
        // The presenter is created only once, so repeated calls reuse it; this activity is passed
        // as both constructor arguments.
        if (this.presenter == null) {
            this.presenter = new ScreenPresenter(this, this);
        }
        ScreenBase screenBase = this.presenter;
        getIntent();
        screenBase.open();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ScreenBase screenBase = this.presenter;
        if (screenBase != null) {
            screenBase.close();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        releasePresenter();
        ScreenBase screenBase = this.presenter;
        if (screenBase != null) {
            screenBase.refresh();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The presenter also serves as an AsyncTaskHost, so its onDestroy runs after the
        // activity's own teardown.
        AsyncTaskHost host = this.presenter;
        if (host != null) {
            host.onDestroy();
        }
    }
}
