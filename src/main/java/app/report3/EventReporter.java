/*
 * Sends analytics events. Each call gets the request factory from Registry2, builds a request for
 * the TECHNOLOGY platform, adds one fixed parameter and then the caller's map, and sends it,
 * optionally in flush mode.
 */
package app.report3;

import StringDecoder.StringDecoder;
import app.analytics.RequestFactory;
import app.platform.Platform;
import app.platform.Registry2;
import app.stats4.StatsParams;
import app.core4.Logger;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventReporter {

    public static final String TAG = "GE#".concat(StringDecoder.decode("GeeoattdyElSn"));

    /**
     * An empty action is dropped silently, while a null action throws when its length is read;
     * params is logged before it is added to the request.
     */
    public static void reportAction(String action, Map params) {
        if (action.length() == 0) {
            return;
        }
        Logger logger = Logger.INSTANCE;
        String TAG = EventReporter.TAG;
        logger.d(TAG, "action -> " + action + " params -> " + params);
        RequestFactory requestFactory = (RequestFactory) Registry2.lazyRegistry.getValue();
        Platform platform = Platform.TECHNOLOGY;
        StatsParams statsParams = requestFactory.newRequest(action, platform);
        statsParams.putParam(StringDecoder.decode("cvre"), StringDecoder.decode("111.9."));
        statsParams.putAll(params);
        statsParams.send();
    }

    public static void reportActionAndFlush(String action, Map params) {
        if (action.length() == 0) {
            return;
        }
        Logger logger = Logger.INSTANCE;
        String TAG = EventReporter.TAG;
        logger.d(TAG, "action -> " + action + " params -> " + params);
        RequestFactory requestFactory = (RequestFactory) Registry2.lazyRegistry.getValue();
        Platform platform = Platform.TECHNOLOGY;
        StatsParams statsParams = requestFactory.newRequest(action, platform);
        statsParams.putParam(StringDecoder.decode("cvre"), StringDecoder.decode("111.9."));
        statsParams.putAll(params);
        // This is the only difference from reportAction: flush mode 1 is set before sending.
        statsParams.setFlushMode(1);
        statsParams.send();
    }

    /**
     * Turns the pairs into a map and goes through reportAction, so events sent this way are not
     * flushed.
     */
    public static void report(String action, Pair<String, ? extends Object>... params) {
        reportAction(action, MapsKt.mapOf(params));
    }
}
