/*
 * Routes a payment order to one of three screens based on the UI type in a payment config, and
 * keeps per-key sessions (delegate, order, request code) in a map guarded by the singleton's lock.
 * dispatch stamps the order with the config's default pay type and group, then looks up a task for
 * that pay type. If there is no task or the UI type is empty, it reports an error through a log
 * line and an optional toast. register stores a session for a key built by buildKey, and
 * getChannel and getOrder read it back under the same lock.
 */
package app.lifecycle;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import payment.channel2.Channel2;

import app.pay4.PayConfigResponse;

import app.core.Logger;

import pay.checkout.img.result.PayResultActivity;
import app.pay.ui.screens.img.cashier.CashierActivity;
import app.pay.ui.screens.img.web.PayFrameActivity;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PayGroup;

import image.glide.GlideOptionsFactory;


import java.util.HashMap;

public final class PayRouter {
	public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("PcaNevaiveiSytre"));
    public static final PayRouter INSTANCE = new PayRouter();
	/**
	 * Guarded by this; Session fields are written and read under the lock.
	 */
	public final HashMap<String, Session> sessions = new HashMap<>();
	/**
	 * When false, showError only logs; a toast also needs PayManager.getApplication() to be
	 * non-null.
	 */
	public boolean toastEnabled;
	public static final class Session {
		public PayDelegate channel;
		public PayOrder order;
		public PayGroup payType;
		public int requestCode;
		public Session() {
			super();
			// -1 and PayGroup.NULL mark a session that has not been filled in.
			this.requestCode = -1;
			this.payType = PayGroup.NULL;
		}
	}
	/**
	 * The key is the order's mid, uid and activity name joined with no separator.
	 */
	public static String buildKey(PayOrder order, String activityName) {
		return order.getMid() + order.getUid() + activityName;
	}
	/**
	 * The map lookup and the field read each take the lock separately; returns null when no
	 * session exists for the key.
	 */
	public static PayDelegate getChannel(String key) {
		Session session = INSTANCE.getSession(key);
		if (session != null) {
			synchronized (INSTANCE) {
				return session.channel;
			}
		}
		return null;
	}
	public final Session getSession(String id) {
		Session session;
		synchronized (this) {
			session = sessions.get(id);
		}
		return session;
	}
	public final void dispatch(PayConfigResponse channel, Activity activity, PayOrder order, int reqCode) {
		// The order is changed before validation, so it keeps the new pay type and group even when
		// dispatch stops with an error.
		order.setPayType(channel.getDefaultSdkPayType());
		order.setPMidGroup(channel.getDefaultPMidGroup());
		Channel2 task = app.pay3.PayManager.findTask(channel.getDefaultSdkPayType());
		String uiType = channel.getUiType();
		if (task == null || uiType == null || TextUtils.isEmpty(uiType)) {
			showError(StringDecoder.decode("i  yuplplsU e n TyrPoa iseluIiyT nl"));
			return;
		}
		// 65535 is the largest char value and matches no case below, so an unrecognised UI type
		// falls through to default and is reported.
		char c = 65535;
		// The hash picks a candidate case and equals confirms it, so a hash collision alone cannot
		// select a route.
		switch (uiType.hashCode()) {
			case -1052618729:
				if (uiType.equals(StringDecoder.decode("ntvaei"))) {
					c = 0;
					break;
				}
				break;
			case -902286926:
				if (uiType.equals(StringDecoder.decode("smliep"))) {
					c = 1;
					break;
				}
				break;
			case 117588:
				if (uiType.equals(StringDecoder.decode("wbe"))) {
					c = 2;
					break;
				}
				break;
		}
		switch (c) {
			case 0:
				// The quick config is passed on only when it is present and its mode is 1;
				// otherwise the result screen gets null.
				if (channel.getQuickConfig() == null || channel.getQuickConfig().getMode() != 1) {
					PayResultActivity.start(activity, order, null, reqCode);
					return;
				} else {
					PayResultActivity.start(activity, order, channel.getQuickConfig(), reqCode);
					return;
				}
			case 1:
                CashierActivity.start(activity, order, reqCode);
                return;
			case 2:
				Logger.LogTag frameTag = PayFrameActivity.LOG_TAG;
				Intent intent = new Intent(activity, PayFrameActivity.class);
				intent.putExtra(StringDecoder.decode("paOedyrr"), order);
				intent.putExtra(StringDecoder.decode("rotsCeuqdee"), reqCode);
				// The same request code goes both into the extras and into startActivityForResult.
				activity.startActivityForResult(intent, reqCode);
				return;
			default:
				showError(StringDecoder.decode("UItep  y") + uiType + StringDecoder.decode(" sspt triopuno "));
				return;
		}
	}
	public final void showError(String message) {
		String text = GlideOptionsFactory.appendPair("srhoE aorTtwosr:", new StringBuilder(), message);
		Logger.logErrorTagged(TAG, text);
		Application application = PayManager.getApplication();
        if (application != null && toastEnabled) {
            Toast.makeText(application, message, 1).show();
        }
    }

    /**
     * Creates the session if it is absent. While a session's channel is non-null, later calls with
     * the same key leave its channel, order and request code unchanged.
     */
    public final void register(String key, PayDelegate pxCamera, PayOrder order, int requestCode) {
		Session pagedListConfig;
		synchronized (this) {
			pagedListConfig = sessions.get(key);
			if (pagedListConfig == null) {
				pagedListConfig = new Session();
				sessions.put(key, pagedListConfig);
			}
			if (pagedListConfig.channel == null) {
				pagedListConfig.requestCode = requestCode;
				pagedListConfig.channel = pxCamera;
				pagedListConfig.order = order;
				// Throws NullPointerException when order is null.
				order.getClass();
			}
		}
	}
	public final PayOrder getOrder(String key) {
		Session session = getSession(key);
		if (session != null) {
			synchronized (this) {
				return session.order;
			}
		}
		return null;
	}
}
