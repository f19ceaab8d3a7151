/*
 * Immutable consent snapshot holding whether consent rules apply, the answered status and a
 * timestamp. TrackerEvent stores one, serializes it through toPayload, rebuilds it in fromBundle
 * from the same three keys, and refreshes it in applyResult through merge. merge picks which of
 * two snapshots to keep, and every step past its null checks casts both arguments to ConsentState.
 */
package app.jobs3;

import StringDecoder.StringDecoder;

import app.logging.TrackerLog;
import app.media.units.DebugLog;
import app.consent.ConsentStatus;
import json.JsonObjectWrapper;
import logging.Logger;
import logging.TaggedLogger;

public final class ConsentState implements ConsentInfo {
    public final boolean applies;
    public final long timestamp;
    public final ConsentStatus state;
    public static final TaggedLogger logger;

    public ConsentState(boolean applies, ConsentStatus state, long timestamp) {
        this.applies = applies;
        this.state = state;
        this.timestamp = timestamp;
    }

    /**
     * Keeps current unless incoming is better informed. A null incoming keeps current and a null
     * current takes incoming. An answered incoming replaces an unanswered current, and an
     * unanswered current that applies yields to an incoming that does not apply. Example: current
     * (applies, NOT_ANSWERED) against incoming (does not apply, NOT_ANSWERED) returns incoming,
     * while a GRANTED current is never replaced.
     */
    public static ConsentInfo merge(ConsentInfo current, ConsentInfo incoming) {
        if (incoming == null) {
            return current;
        }
        if (current == null) {
            ConsentState.logger.verbose(StringDecoder.decode(""));
            return incoming;
        }
        ConsentState incomingState = (ConsentState) incoming;
        if (incomingState.state != ConsentStatus.NOT_ANSWERED && ((ConsentState) current).state == ConsentStatus.NOT_ANSWERED) {
            ConsentState.logger.verbose(StringDecoder.decode("Cuneaod  r ttdtwwpseedennaseasoo rntn de"));
            return incoming;
        }
        ConsentState currentState = (ConsentState) current;
        if (currentState.applies && !incomingState.applies && currentState.state == ConsentStatus.NOT_ANSWERED) {
            ConsentState.logger.verbose(StringDecoder.decode("Cunioe osasel e tiaeltonaptp o dntnspppt d"));
            return incoming;
        }
        return current;
    }

    /**
     * Writes applies, the status key and the timestamp; putLong takes the value before the key.
     */
    public final JsonObjectWrapper toPayload() {
        JsonObjectWrapper bundle = JsonObjectWrapper.newEmpty();
        bundle.putBoolean(StringDecoder.decode("applies"), this.applies);
        String key = state.key;
        bundle.putString(StringDecoder.decode("staet"), key);
        String timestampKey = StringDecoder.decode("smiea_ettt");
        bundle.putLong(timestamp, timestampKey);
        return bundle;
    }

    static {
        Logger trackerLogger = TrackerLog.getTracker();
        logger = DebugLog.MediaHelper.createPair(trackerLogger, trackerLogger, StringDecoder.decode("Tracker"), StringDecoder.decode("PolnndaCeyasot"));
    }
}
