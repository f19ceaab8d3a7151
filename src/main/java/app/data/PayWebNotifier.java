/*
 * Adds a web-URL report to PayNotifier's static reporting. The caller supplies the event name, and
 * the order's fields are sent along with the URL and a send time. order must not be null, because
 * its getters are called without any check.
 */
package app.data;

import StringDecoder.StringDecoder;

import android.app.Activity;

import app.logreport.LogReporter;

import com.renvero.yapsdk.yap.model.TranOdr;

public final class PayWebNotifier extends PayNotifier {

    /**
     * sendTime is handed to the reporter as a long, not as a string. The event name is whatever
     * the caller passes as method.
     */
    public static final void reportWebUrl(Activity activity, String method, TranOdr order, String webUrl, long sendTime) {
        LogReporter.getInstance().report(activity, method, order.getUid()
                , PayKeys.midKey, order.getMid(), StringDecoder.decode("udi"), order.getUid(), StringDecoder.decode("aonmtu"), order.getTranAmt()
                , StringDecoder.decode("unti"), order.getUnit(), StringDecoder.decode("pnoeh"), order.getPhoneNumber()
                , StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(), StringDecoder.decode("ci_daenhln"), order.getChannelId()
                , PayKeys.orderNameKey, order.getOdrName()
                , StringDecoder.decode("chcusemk"), order.getChecksum(), PayKeys.signKey, PayKeys.channelKey
                , PayKeys.orderIdKey, order.getmOdrId()
                , StringDecoder.decode("tpieatmms"), sendTime
                , StringDecoder.decode("web_url"), webUrl
        );
    }
}
