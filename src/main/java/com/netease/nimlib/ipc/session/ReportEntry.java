/*
 * Records a report event type together with its creation time, whether report timing was enabled,
 * and an elapsed value from ReportTimeUtil, and converts entries to and from JSON. toJson and
 * fromJson use the same four keys, so a list written with toJsonArray reads back with
 * fromJsonArray into equal field values.
 */
package com.netease.nimlib.ipc.session;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.util.CollectionUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报事件
 */
public class ReportEntry implements Serializable {

    /**
     * A null type falls back to ReportEvent2.DEFAULT. elapsed is computed from the enabled flag
     * and the creation time captured just above, so createdAt must be set first.
     */
    public ReportEntry(ReportEvent2 type) {
        this.source = type == null ? ReportEvent2.DEFAULT : type;
        this.createdAt = System.currentTimeMillis();
        this.reportEnabled = ReportTimeUtil.isEnabled();
        this.elapsed = ReportTimeUtil.computeElapsed(reportEnabled, createdAt);
    }

    /**
     * 事件类型
     */
    private final ReportEvent2 source;

    /**
     * 记录时间
     */
    private final long createdAt;

    private final boolean reportEnabled;

    /**
     * 耗时
     */
    private final long elapsed;

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode("tyep"), source.getValue());
            object.put(StringDecoder.decode("leamsiTmacotlp"), createdAt);
            object.put(StringDecoder.decode("itNps"), reportEnabled);
            object.put(StringDecoder.decode("tiem"), elapsed);
        } catch (Throwable t) {
            TaggedLogger.logTrace(StringDecoder.decode("NrneteBvadnDEMIdie"), StringDecoder.decode("trs.r nerJooo ") + t);
        }
        return object;
    }

    /**
     * Used by fromJson to restore stored values without reading the clock; a null type again
     * becomes DEFAULT.
     */
    private ReportEntry(ReportEvent2 type, long createdAt, boolean reportEnabled, long elapsed) {
        this.source = type == null ? ReportEvent2.DEFAULT : type;
        this.createdAt = createdAt;
        this.reportEnabled = reportEnabled;
        this.elapsed = elapsed;
    }

    public static JSONArray toJsonArray(Collection<ReportEntry> collection) {
        JSONArray array = new JSONArray();
        if (CollectionUtils.isEmpty(collection)) {
            return array;
        }

        // Null entries are skipped, so the array may be shorter than the collection.
        for (ReportEntry entry : collection) {
            if (entry == null) {
                continue;
            }
            array.put(entry.toJson());
        }

        return array;
    }

    public static ReportEntry fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }

        // Each missing key keeps its default: DEFAULT type, time 0, enabled false and elapsed 0.
        // fromJson therefore returns null only for a null object.
        ReportEvent2 type = ReportEvent2.DEFAULT;
        if (object.has(StringDecoder.decode("tyep"))) {
            type = ReportEvent2.fromValue(object.optInt(StringDecoder.decode("tyep"), type.getValue()));
        }

        long createdAt = 0L;
        if (object.has(StringDecoder.decode("leamsiTmacotlp"))) {
            createdAt = object.optLong(StringDecoder.decode("leamsiTmacotlp"));
        }

        boolean reportEnabled = false;
        if (object.has(StringDecoder.decode("itNps"))) {
            reportEnabled = object.optBoolean(StringDecoder.decode("itNps"));
        }

        long elapsed = 0L;
        if (object.has(StringDecoder.decode("tiem"))) {
            elapsed = object.optLong(StringDecoder.decode("tiem"));
        }

        return new ReportEntry(type, createdAt, reportEnabled, elapsed);
    }

    /**
     * A null array gives an empty list; entries that are not JSON objects are skipped, and the
     * rest keep their order.
     */
    public static LinkedList<ReportEntry> fromJsonArray(JSONArray array) {
        if (array == null) {
            return new LinkedList<>();
        }

        LinkedList<ReportEntry> list = new LinkedList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);

            if (object == null) {
                continue;
            }

            ReportEntry entry = fromJson(object);
            if (entry == null) {
                continue;
            }

            list.add(entry);
        }

        return list;
    }
}
