/*
 * Builds one analytics event under a decoded name, attaches a success marker, the sp name and a
 * numeric value, and dispatches it at once through EventDispatcher.
 */
package app.reporting3;

import app.analytics4.EventBuilder;

import app.call5.ListHelper;

import log.api.Analytics.EventDispatcher;

import StringDecoder.StringDecoder;

import app.wire.render.ImMessageFilter;

public final class ReportSender {
    public static void reportSuccess(int index, long value, String spName) {
        EventBuilder event = new EventBuilder(StringDecoder.decode("smni_avmoipkrgmt_"));
        ImMessageFilter.putParams("success", event, StringDecoder.decode("mnisautoi_trgats"), "sp_name", spName);
        // The value is stored as a string, under the key that ListHelper.reportAndGet returns
        // after it receives the index and the event.
        event.putParam(ListHelper.reportAndGet(index, event, StringDecoder.decode("kte_uoync"), "d_oinsarmtu"), String.valueOf(value));
        EventDispatcher.Companion.dispatch(event, false, 3);
    }
}
