/*
 * Log record that carries a tag and a message as two extras under decoded keys. getTag returns the
 * fixed decoded event name, not the tag given to the constructor; that tag appears only in the
 * extras.
 */
package app.dns2;

import app.log.LogRecord;

import kotlin.collections.MapsKt;

import StringDecoder.StringDecoder;

import java.util.Map;

public final class TagMessageEvent extends LogRecord {
    public final String eventName = StringDecoder.decode("neni_trta_rdorherelre");
    public final Map<String, String> extras;

    public TagMessageEvent(String tag, String message) {
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        pairs[0] = new kotlin.Pair<>(StringDecoder.decode("tga"), tag);
        pairs[1] = new kotlin.Pair<>(StringDecoder.decode("mgs"), message);
        this.extras = MapsKt.mapOf(pairs);
    }

    @Override
    public final Map<String, String> getExtras() {
        return this.extras;
    }

    @Override
    public final String getTag() {
        return this.eventName;
    }
}
