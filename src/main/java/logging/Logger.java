/*
 * Filters messages by level and prints them to the Android log. log checks isLoggable once and
 * caches the answer. Messages that pass go to updateTagFields, which turns the message into text,
 * prefixes a combined tag and the scope, splits the text into pieces and prints each piece as its
 * own log line.
 */
package logging;

import app.device.util.AppUtils;

import StringDecoder.StringDecoder;

import json.JsonArrayView;
import json.JsonObjectView;

import strings.Joiner;

import unnamed.Builders;

import android.util.Log;

public final class Logger {
   /**
    * Values 2 to 6 equal the android.util.Log priority constants, which is why a level can be
    * passed straight to Log.println.
    */
   public final static int VERBOSE = 2,
                           DEBUG = 3,
                           INFO = 4,
                           WARN = 5,
                           ERROR = 6,
                           NONE = 7;
   
   public volatile boolean enabled, checked;  // isLoggable is queried once, on the first call
   

   
   public final void log(String tag, String scope, int level, Object message) {
      // The first call queries isLoggable at VERBOSE under a decoded tag; later calls reuse the
      // cached answer.
      if ( !this.checked ) {
         this.enabled = Log.isLoggable(StringDecoder.decode("kfgvoag.geohcacnirol"), VERBOSE);
         this.checked = true;
      }
      
      // INFO, WARN and ERROR always pass. VERBOSE, DEBUG and NONE pass only when isLoggable
      // returned true.
      if (this.enabled || level!=NONE && INFO<=level) {
         updateTagFields(tag, scope, level, message);
      }
   }
   
   
   /** An ERROR-level message under the tag (no scope); always printed, as log prints ERROR. */
   public final void error(String tag, String message) {
      log(tag, StringDecoder.decode(""), ERROR, message);
   }

   /**
    * Returns the short or long decoded name of the level; unknown levels get the same strings as
    * INFO.
    */
   public final static String levelName(final int level, final boolean long_ver) {
      switch (level) {
         case VERBOSE:   return long_ver ? StringDecoder.decode("Tcaer") : StringDecoder.decode("T");
         case DEBUG:     return long_ver ? StringDecoder.decode("Dubge") : StringDecoder.decode("D");
         case INFO:      return long_ver ? StringDecoder.decode("Inof") : StringDecoder.decode("I");
         case WARN:      return long_ver ? StringDecoder.decode("Wanr") : StringDecoder.decode("W");
         case ERROR:     return long_ver ? StringDecoder.decode("Eorrr") : StringDecoder.decode("E");
         case NONE:      return long_ver ? StringDecoder.decode("Noen") : StringDecoder.decode("N");
         default:        return long_ver ? StringDecoder.decode("Inof") : StringDecoder.decode("I");
      }
   }

   
   private final void updateTagFields(String tag, String scope, int level, Object message) {
      String tag_ = StringDecoder.decode("KAV");
      String message_;
      JsonObjectView jo;
      JsonArrayView ja;

      try {
         // A String is first tried as a JSON object, then as a JSON array, and is used raw only if
         // neither parses.
         if ( message instanceof String ) {
            String s = (String)message;
            // automatic JSON formatting of the log message
            jo = AppUtils.toJsonObject(s);
            if (jo!=null)  message_ = jo.toPrettyString();
            else if (null!=(ja = AppUtils.toJsonArray(s))) message_ = ja.toPrettyString();
            else message_ = s;
         } else if ( message instanceof JsonObjectView ) {
            message_ = ((JsonObjectView)message).toPrettyString();
         } else if ( message instanceof JsonArrayView ) {
            message_ = ((JsonArrayView)message).toPrettyString();
         } else if ( message instanceof Throwable ) {
            message_ = Log.getStackTraceString((Throwable)message);
         } else 
            message_ = message==null ? StringDecoder.decode("null") : message.toString();
      } catch (Throwable t) {
         // Any failure while formatting is swallowed and a decoded constant is used instead, so
         // formatting never makes log throw.
         message_ = StringDecoder.decode("");
      }
      
      // Only the level is read back from this record; its tag slot holds the decoded constant, and
      // the caller's tag and scope move one slot along.
      LogRecord logRecord = new LogRecord(level, tag_, tag, scope, message_);
      
      final int priority = logRecord.level;
      String tag__ = Joiner.appendPair("/", Builders.startWith(tag_), tag);
      String message__ = Joiner.appendPair(": ", Builders.startWith(scope), message_);
      
      // The text is split on a decoded separator and printed piece by piece, all under the same
      // priority and combined tag.
      final String[] lines = message__.split(StringDecoder.decode("\n"));
      for (String line : lines) {
         Log.println(priority, tag__, line);         
      }
      
      
   }
}
