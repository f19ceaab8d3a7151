/*
 * Immutable log entry holding a numeric level, a tag, a scope, a detail and the message text;
 * toString joins them with separators into one printable line.
 */
package logging;

import app.dispatch4.FieldAppender;

import StringDecoder.StringDecoder;

import unnamed.Builders;

public final class LogRecord {

   
   @Override
   public final String toString() {
      // Starts with the short level name, then adds a decoded separator and tag, scope and detail
      // through FieldAppender with their separators, and ends with the message.
      StringBuilder sb = Builders.startWith(Logger.levelName(this.level,false));
      
      sb.append(StringDecoder.decode("/"));
      
      FieldAppender.append(sb, this.tag, "/");
      FieldAppender.append(sb, this.scope, ": ");
      FieldAppender.append(sb, this.detail, ": ");
      sb.append(this.message);
      
      return sb.toString();
   }

   
   public LogRecord(int level, String tag, String scope, String detail, String message) {
      this.level = level;
      this.tag = tag;
      this.scope = scope;
      this.detail = detail;
      this.message = message;
   }
   
   
   public final String message;
   public final String scope;
   public final String detail;
   public final int level;
   public final String tag;
}
