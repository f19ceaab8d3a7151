/*
 * Log record for one runtime event. Its tag is a fixed StringDecoder value, and its extras are a
 * two-entry map built from the constructor's tag and msg arguments. Both are set once in the
 * constructor, and getTag and getExtras return them unchanged.
 */
package app.event;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import app.log.LogRecord;

import java.util.Map;

/**
 * Parameter event for runtime tracking
 *
 * @property key Event identifier
 * @property params Event parameters
 */
public final class ParamEvent extends LogRecord {

    public final String key;
    public final Map<String, String> params;

    public ParamEvent(String tag, String msg) {
        this.key = StringDecoder.decode("rrdtaener_rny_reloah");
        Pair<String, String>[] paramArray = new Pair[2];
        paramArray[0] = new Pair(StringDecoder.decode("tga"), tag);
        paramArray[1] = new Pair(StringDecoder.decode("mgs"), msg);
        this.params = MapUtils.toMap(paramArray);
    }

    @Override
    public final Map<String, String> getExtras() {
        return this.params;
    }

    @Override
    public final String getTag() {
        return this.key;
    }
}
