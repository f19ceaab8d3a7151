/*
 * Turns foreground TimingInfo records into a JSONArray with one object per record, in iteration
 * order, each holding the elapsed time and the enabled flag as 1 or 0.
 */
package com.netease.nimlib.apm.util;

import StringDecoder.StringDecoder;

import com.netease.nimlib.app.timing.TimingInfo;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.CollectionUtils;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForegroundJson {

    public static JSONArray toJsonArray(Collection<TimingInfo> timingInfos) {
        final JSONArray jsonArray = new JSONArray();
        // A collection that CollectionUtils.isEmpty reports as empty gives an empty array, never
        // null.
        if (CollectionUtils.isEmpty(timingInfos)) {
            return jsonArray;
        }

        for (TimingInfo timingInfo : timingInfos) {
            jsonArray.put(toJson(timingInfo));
        }

        return jsonArray;
    }

    private static JSONObject toJson(TimingInfo timingInfo) {
        JSONObject json = new JSONObject();
        // A null record becomes an empty object, so the array keeps one entry per record; a
        // failing put is logged and the partial object is kept.
        if (timingInfo == null) return json;
        try {
            json.put(StringDecoder.decode("tiem"), timingInfo.getElapsed());
            json.put(StringDecoder.decode("fnudrrgooe"), timingInfo.isEnabled() ? 1 : 0);
        } catch (Exception e) {
            TaggedLogger.logTrace(StringDecoder.decode("AadpkfrnFuoncpoorImBeAgp"), StringDecoder.decode("psrooJ  earr.snoreT") + e);
        }
        return json;
    }

}
