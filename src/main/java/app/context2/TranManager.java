/*
 * Keeps one shared registry of payment sessions keyed by a merchant string and starts the checkout
 * screen chosen by the server config. putSession creates or fills a session with the order,
 * callback and request code, and the getters, setOption and getCallbackById read or change it
 * later. Map lookups and inserts lock on the single INSTANCE, so static and instance methods share
 * one monitor, while Session fields are written after the lock is released. startTran and the two
 * notice methods log and show toasts only through the application held in Sdk.
 */
package app.context2;

import StringDecoder.StringDecoder;

import app.ads.PaymentController;
import app.device.Logger;
import app.payment.gateway.PaymentGateway;

import checkout.TranContext;

import strings.StringJoin;

import pay.sdk.checkout.ui.img.status.TranStatusActivity;
import pay.sdk.checkout.ui.img.result.TranResultActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import java.util.HashMap;

public final class TranManager {
    public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("TiecaarnvireNeStv"));
    public static final TranManager INSTANCE = new TranManager();
    /** The same manager, under the name the log reporter and the card screen read. */
    public static final TranManager instance = INSTANCE;

    public boolean initialized;
    /** Whether the live hosts are required (the requests' host choice); nothing in the tree sets it. */
    public boolean mustPmids;
    /**
     * Session per merchant string; get and put run under this object's lock, but a Session's
     * fields are read and written outside it.
     */
    public final HashMap<String, Session> sessions = new HashMap<>();

    /**
     * Plain concatenation with no separator: mid "M1", uid "U2" and session "S3" give "M1U2S3".
     */
    public static String buildKey(TranOdr odr, String sessionId) {
        return odr.getMid() + odr.getUid() + sessionId;
    }

    public static PaymentController getCallbackById(String sessionId) {
        TranManager tranManager = INSTANCE;
        Session session;
        synchronized (tranManager) {
            // Locks on INSTANCE, the same monitor the instance methods take with
            // synchronized(this).
            session = tranManager.sessions.get(sessionId);
        }
        // Null when no session exists for the id or putSession has not yet stored a callback.
        return session != null ? session.callback : null;
    }

    public static void startTran(ConfigResponse config, Activity activity, TranOdr order, int tranType) {
        // The order's tran type and group are overwritten with the config defaults, whatever the
        // caller set; the tranType argument only becomes the request code passed to the screens.
        order.setTranType(config.getDefaultSdkTranType());
        order.setPMidGroup(config.getDefaultPMidGroup());
        PaymentGateway tranService = TranContext.findSdkType(config.getDefaultSdkTranType());
        String uiType = config.getUiType();
        // A screen opens only when a gateway is found for the default type and the UI type is
        // non-empty; otherwise the generic error is shown.
        if (tranService != null && uiType != null && !TextUtils.isEmpty(uiType)) {
            // Each hash case is confirmed with equals, so another string with the same hash falls
            // through to the unsupported-type error instead of opening a screen.
            switch (uiType.hashCode()) {
                case -1052618729:
                    if (uiType.equals(StringDecoder.decode("ntvaei"))) {
                        Intent intent = new Intent(activity, TranStatusActivity.class);
                        intent.putExtra(StringDecoder.decode("TranOdr"), order);
                        intent.putExtra(StringDecoder.decode("rotsCeuqdee"), tranType);
                        // The request code equals tranType, so the result comes back to the
                        // activity under that code.
                        activity.startActivityForResult(intent, tranType);
                        return;
                    }
                    break;
                case -902286926:
                    if (uiType.equals(StringDecoder.decode("smliep"))) {
                        // Two of the three UI types open the same result screen.
                        TranResultActivity.launch(activity, order, tranType);
                        return;
                    }
                    break;
                case 117588:
                    if (uiType.equals(StringDecoder.decode("wbe"))) {
                        TranResultActivity.launch(activity, order, tranType);
                        return;
                    }
            }

            // Reached when no case matched or the hash matched but equals failed.
            showError(StringDecoder.decode("UItep  y") + uiType + StringDecoder.decode(" sspt triopuno "));
        } else {
            showError(StringDecoder.decode("ielTnTu upo alenr sp yis rlIUiTn l y"));
        }
    }

    public static void showError(String msg) {
        // The prefix goes only into the log line; the toast shows the bare message.
        String text = StringJoin.appendPair("srhoE aorTtwosr:", new StringBuilder(), msg);
        Log.e(TAG.name, String.valueOf(text));
        Application app = Sdk.application;
        // Before Sdk.application is set, the message is only logged.
        if (app != null) {
            Toast.makeText(app, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The user left a pay screen before paying (ContactActivity's back press): the notice is logged
     * and shown as {@link #showError} shows its message; the caller's result then reports the cancel.
     */
    public static void notifyCancel(String msg) {
        // Logged at info level with a short toast, where showError uses error level and a long
        // toast.
        Log.i(TAG.name, String.valueOf(msg));
        Application app = Sdk.application;
        if (app != null) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public final void setOption(TranOption option, String merchantNo) {
        Session session;
        synchronized (this) {
            // Only an existing session is changed; with no session for the key the option is
            // dropped.
            session = this.sessions.get(merchantNo);
        }
        if (session != null) {
            session.option = option;
        }
    }

    public final String getSessionId(String merchantNo) {
        Session session;
        synchronized (this) {
            session = this.sessions.get(merchantNo);
        }
        return session != null ? session.sessionId : null;
    }

    public final TranOdr getOrder(String merchantNo) {
        Session session;
        synchronized (this) {
            session = this.sessions.get(merchantNo);
        }
        return session != null ? session.order : null;
    }

    /**
     * The first call for a key stores the callback; later calls, and any call with a null order,
     * leave the fields unchanged, though the empty session is still created and kept.
     */
    public final void putSession(String merchantNO, PaymentController callback, TranOdr order, int tranType) {
        Session session;
        synchronized (this) {
            session = this.sessions.get(merchantNO);
            if (session == null) {
                session = new Session();
                this.sessions.put(merchantNO, session);
            }
        }

        if (session.callback != null || order == null) {
            return;
        }

        session.requestCode = tranType;
        session.callback = callback;
        session.order = order;

        // The session id is the map key itself, so getSessionId(key) returns key once the session
        // is filled.
        session.sessionId = merchantNO;
    }

    public static final class Session {
        public TranOdr order;
        public String sessionId;
        public PaymentController callback;
        /**
         * Stays -1 until putSession stores the tranType.
         */
        public int requestCode = -1;
        public TranOption option;

        public Session() {
            // Starts at TranOption.NULL rather than null, so a session that setOption never
            // touched still holds an option object.
            TranOption defaultOption = TranOption.NULL;
            this.option = defaultOption;
        }
    }
}
