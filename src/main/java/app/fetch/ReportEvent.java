/*
 * Log record with a tag, an optional error, a message and an optional timestamp, exposed as four
 * string extras under decoded keys. Its own tag is the fixed eventName.
 */
package app.fetch;

import app.log.LogRecord;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import StringDecoder.StringDecoder;

import java.util.Map;

public final class ReportEvent extends LogRecord {
   public final String tag;
   public final Throwable error;
   public final String message;
   public final Long timestamp;
   public final String eventName = StringDecoder.decode("fn_smt_acteg_irreolfnodom_oi");

   public ReportEvent(final Long timestamp, final String tag, final String message, final Throwable error) {
      super();
      this.tag = tag;
      this.error = error;
      this.message = message;
      this.timestamp = timestamp;
   }

   @Override
   public final Map<String, String> getExtras() {
      // The extras are, in order: the tag, the stack trace (or a decoded default when there is no
      // error), the message, and the timestamp's decimal text (or a decoded default when it is
      // null). For example, a timestamp of 1500 gives the text 1500.
      Pair[] pairs = new Pair[4];
      pairs[0] = new Pair<>(StringDecoder.decode("rsletu"), this.tag);
      Throwable error = this.error;
      String stackTrace;
      if (error != null) {
         stackTrace = kotlin.ExceptionsKt.stackTraceToString(error);
      } else {
         stackTrace = null;
      }
      pairs[1] = new Pair<>(StringDecoder.decode("raoens"), stackTrace == null ? StringDecoder.decode("") : stackTrace);
      pairs[2] = new Pair<>(StringDecoder.decode("sucoer"), this.message);
      String timestampText = null;
      Long timestamp = this.timestamp;
      if (timestamp != null) {
         timestampText = timestamp.toString();
      }
      pairs[3] = new Pair<>(StringDecoder.decode("rtt"), timestampText == null ? StringDecoder.decode("") : timestampText);
      return MapsKt.mapOf(pairs);
   }

   @Override
   public final String getTag() {
      return this.eventName;
   }
}
