/*
 * Holds a lazily created shared Logger whose checked and enabled flags start false. Its helpers
 * prepend a fixed prefix to the caller's text and hand it to a TaggedLogger's inner logger with
 * its tag and scope at level 4 or 5, or pass it to that logger's debug method.
 */
package app.logging;

import logging.Logger;
import logging.TaggedLogger;

import image.glide.StringUtil;

import unnamed.ReflectionUtils;

import StringDecoder.StringDecoder;

public final class TrackerLog {
    public static final Object lock = new Object();
    public static volatile Logger tracker;

    public static Logger getTracker() {
        if (tracker == null) {
            synchronized (lock) {
                if (tracker == null) {
                    Logger logger = new Logger();
                    logger.checked = false;
                    logger.enabled = false;
                    // Both flags are set before assigning the volatile field, so other threads
                    // never see the logger half configured.
                    tracker = logger;
                }
            }
        }
        return tracker;
    }

    public static void logInfo(TaggedLogger logger, String message) {
        String text = StringUtil.appendPair("KDiaocnht  cgas-av io", new StringBuilder(), message);
        String name = logger.scope;
        String tag = logger.tag;
        logger.logger.log(tag, name, 4, text);
    }

    public static void logMessage(TaggedLogger logger, String message) {
        logger.debug(StringDecoder.decode("KDiaocnht  cgas-av io") + message);
    }

    public static void logWarning(TaggedLogger logger, String prefix, String detail) {
        // The caller's prefix seeds the builder and detail is added by appendPair, so nothing is
        // passed in for logger.
        String text = StringUtil.appendPair(" ,e aulfri", ReflectionUtils.newBuilder(prefix), detail);
        String name = logger.scope;
        logger.logger.log(logger.tag, name, 5, text);
    }
}
