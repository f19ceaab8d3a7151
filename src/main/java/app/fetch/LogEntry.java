/*
 * Log record built by LogUpdateCoroutine that holds a tag, a time, an optional error and a
 * message, exposed as four string extras.
 */
package app.fetch;

import app.log.LogRecord;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import StringDecoder.StringDecoder;

import java.util.Map;

public final class LogEntry extends LogRecord {
   public final String message;
   public final long timestamp;
   public final Throwable error;
   public final String tag;
   public final String eventName = StringDecoder.decode("fn_foogdtein_cloa_m_hcmeifrte");

   public LogEntry(final String tag, long timestamp, final Throwable error, final String message) {
      super();
      this.tag = tag;
      this.timestamp = timestamp;
      this.error = error;
      this.message = message;
   }

   @Override
   public final Map<String, String> getExtras() {
      // The extras are, in order: the tag, the timestamp as String.valueOf text, the error's stack
      // trace (or a decoded default when there is no error), and the message. The record's own tag
      // is the fixed eventName, so the constructor's tag shows up only here.
      Pair[] pairs = new Pair[4];
      pairs[0] = new Pair<>(StringDecoder.decode("rsletu"), this.tag);
      pairs[1] = new Pair<>(StringDecoder.decode("tm"), String.valueOf(this.timestamp));
      Throwable error = this.error;
      String stackTrace;
      if (error != null) {
         stackTrace = kotlin.ExceptionsKt.stackTraceToString(error);
      } else {
         stackTrace = null;
      }
      pairs[2] = new Pair<>(StringDecoder.decode("raoens"), stackTrace == null ? StringDecoder.decode("") : stackTrace);
      pairs[3] = new Pair<>(StringDecoder.decode("sucoer"), this.message);
      return MapsKt.mapOf(pairs);
   }

   @Override
   public final String getTag() {
      return this.eventName;
   }
}
