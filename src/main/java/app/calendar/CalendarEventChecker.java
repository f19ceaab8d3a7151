/*
 * Reports whether the device calendar has an event matching recordKey.label by querying
 * CalendarContract.Events through the app context's content resolver. It returns true only when
 * the cursor has a first row. Every failure ends in false, and failures other than
 * SecurityException also send an analytics event.
 */
package app.calendar;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.io.Closeable;

import app.analytics4.EventBuilder;
import app.context5.App;
import app.core4.Logger;
import app.dispatch2.AppUtils;
import app.dispatch2.ImageCaptureUtils;
import StringDecoder.StringDecoder;
import log.api.Analytics;

public final class CalendarEventChecker {
    public static boolean hasEvent(RecordKey recordKey) {
        boolean z = false;
        try {
            Context context = App.instance;
            // When App.instance is null, getContentResolver throws a NullPointerException, which
            // the outer catch turns into a false result.
            Cursor query = (context != null ? context : null).getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{StringDecoder.decode("tltei")}, StringDecoder.decode("title=?"), new String[]{recordKey.label}, null);
            // A null cursor means the provider gave no result; this returns false without logging.
            if (query == null) {
                return false;
            }
            Closeable closeable = query;
            try {
                z = ((Cursor) closeable).moveToFirst();
            } catch (Throwable th) {
                // On a failure while reading, the cursor is closed with the throwable attached and
                // then rethrown, so it reaches the outer catch if it is an Exception.
                AppUtils.closeQuietly(closeable, th);
                throw th;
            }
            AppUtils.closeQuietly(closeable, null);
            return z;
        } catch (Exception e) {
            Logger.ErrorLogger.d(StringDecoder.decode("xneera-lrladeshHCp"), StringDecoder.decode("ftyngnsvienilDxEii=tadE") + e);
            // A SecurityException, such as a missing calendar permission, is only logged; every
            // other exception is also dispatched as an event carrying its message.
            if (!(e instanceof SecurityException)) {
                EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("arnitoero_cr"));
                eventBuilder.putParam(ImageCaptureUtils.putAndGetLocalized("ferarlra_ie_oddnnrc", eventBuilder, StringDecoder.decode("soinbcaut_"), "mgs"), String.valueOf(e.getMessage()));
                Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
            }
            return false;
        }
    }
}
