/*
 * Hosts an order payment screen driven by a SessionCallbacks presenter, which is created as a
 * SessionManager unless one was injected. onCreate opens the presenter, resets it, then refreshes
 * it; back calls close and destroy calls onDestroy. launch starts this activity for a result with
 * the order id as an extra, and results for request code 10001 either reset the presenter or
 * finish the screen.
 */
package app.pay.img.order;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.EmptyListActivity;
import app.session2.SessionCallbacks;
import app.session2.SessionManager;
import app.session2.SessionOwner;
import ui.DestroyListener;

public class OrderPayActivity extends EmptyListActivity implements SessionOwner<SessionCallbacks> {
    public SessionCallbacks presenter;

    public final void setPresenter(DestroyListener e) {
        // The cast throws ClassCastException if e is not a SessionCallbacks.
        presenter = (SessionCallbacks) e;
    }

    public final void startPresenter() {
        // An injected presenter is kept; otherwise a SessionManager bound to this activity is
        // created before open is called.
        if (presenter == null) {
            presenter = new SessionManager(this);
        }
        getIntent();
        presenter.open();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startPresenter();
        // refresh() here resets the presenter, so reset always comes before presenter.refresh.
        refresh();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public final int getTitleResId() {
        return com.prirerex.lite.vibe.app.R.string.qoq;
    }

    @Override
    public final String getOrderId() {
        // Returns null until a presenter exists, otherwise the presenter's label.
        return presenter != null ? presenter.label() : null;
    }

    public static void launch(Activity activity, String str) {
        // Does nothing for a null activity or a null or empty order id.
        if (!TextUtils.isEmpty(str) && activity != null) {
            Intent intent;
            intent = new Intent(activity, OrderPayActivity.class);
            activity.startActivityForResult(intent.putExtra(StringDecoder.decode("orderId"), str), 10003);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request 10001 is handled: result 20001 resets the presenter, 20002 finishes this
        // screen, and any other result is ignored.
        if (i == 10001) {
            if (i2 == 20001) {
                if (presenter != null) {
                    presenter.reset();
                }
            } else if (i2 == 20002) {
                finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (presenter != null) {
            presenter.close();
        }
    }

    public final void refresh() {
        if (presenter != null) {
            presenter.reset();
        }
    }

}
