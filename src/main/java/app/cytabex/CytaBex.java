/*
 * Holds only a class-wide tagged logger, built around the shared TrackerLog logger; the class has
 * no other members.
 */
package app.cytabex;

import logging.Logger;
import logging.TaggedLogger;

import app.logging.TrackerLog;
import app.media.units.MediaHelper;

import StringDecoder.StringDecoder;

public final class CytaBex {
    public static final TaggedLogger tracker;

    static {
        Logger logger = TrackerLog.getTracker();
        tracker = MediaHelper.createPair(logger, logger, StringDecoder.decode("Tracker"), StringDecoder.decode("StgnUlsmiua"));
    }
}
