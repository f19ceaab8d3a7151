/*
 * Presenter for the order payment screen. Its constructor casts the owner to OrderPayActivity and
 * registers itself through setPresenter. All hooks, onDestroy included, are empty, and label
 * returns null.
 */
package app.session2;

import app.core.Logger;

import app.pay.img.order.OrderPayActivity;

import StringDecoder.StringDecoder;

import java.util.ArrayList;

public final class SessionManager implements SessionCallbacks {

    private final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("CottnirrOaesedPnrep"));


    private final ArrayList<Object> views = new ArrayList<>();

    public SessionManager(SessionOwner owner) {
        // Any other owner type throws ClassCastException before registration happens.
        OrderPayActivity paySdkView = (OrderPayActivity) owner;
        paySdkView.setPresenter(this);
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
    public void reset() {

    }

    @Override public void onDestroy() {

    }
}
