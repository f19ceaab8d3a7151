/*
 * Holds an immutable pair of an offset and a duration, written to and read from a two-key JSON
 * object. toJson and parse log any error and return null instead of throwing. parse fails if
 * either key is missing or not a number. The class is Serializable, with only primitive fields.
 */
package com.netease.nimlib.timesync;

import app.compat.AppBootstrap;

import StringDecoder.StringDecoder;

import ToStringHelper.IntFieldAppender;

import com.netease.nimlib.log.tagged.TaggedLogger;

import java.io.Serializable;

import org.json.JSONObject;

public class TimeOffset implements Serializable {
   private final long offset;
   private final long duration;

   public TimeOffset(long offset, long duration) {
      this.offset = offset;
      this.duration = duration;
   }

   public long getOffset() {
      return this.offset;
   }

   /**
    * Writes the same two keys that parse reads, so toJson().toString() parses back to an equal
    * pair.
    */
   public JSONObject toJson() {
      JSONObject object;
      try {
         object = new JSONObject();
         object.put(StringDecoder.decode("J__SMIENYEOTK"), this.offset);
         object.put(StringDecoder.decode("J_KNO_YTTESR"), this.duration);
      } catch (Exception e) {
         TaggedLogger.e(StringDecoder.decode("NtmTpispmeta"), String.format(StringDecoder.decode("tx stse%pJnEo so oin%c"), this, e), e);
         object = null;
      }

      return object;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode("Ntes=mTipematpt{im"));
      AppBootstrap.appendLong(builder, this.offset, ",rt =t");
      return IntFieldAppender.appendAndFinish(builder, this.duration, '}');
   }

   public static TimeOffset parse(String s) {
      TimeOffset result;
      try {
         JSONObject object = new JSONObject(s);
         long offset = object.getLong(StringDecoder.decode("J__SMIENYEOTK"));
         long duration = object.getLong(StringDecoder.decode("J_KNO_YTTESR"));
         result = new TimeOffset(offset, duration);
      } catch (Exception e) {
         TaggedLogger.e(StringDecoder.decode("NtmTpispmeta"), String.format(StringDecoder.decode("f oJpoeminsncxt%os Er"), e), e);
         result = null;
      }

      return result;
   }

   public long getDuration() {
      return duration;
   }
}
