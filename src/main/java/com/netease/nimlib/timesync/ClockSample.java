/*
 * Pairs a local timestamp with a TimeOffset so that a server time can be projected from a later
 * local reading, and converts that pair to and from JSON. estimateServerTime adds three things:
 * the local time elapsed since the sample, the stored offset, and half the round trip. toJson and
 * parse are inverses, with the offset nested as its own JSON string. Both return null instead of
 * throwing.
 */
package com.netease.nimlib.timesync;

import app.compat.AppBootstrap;

import StringDecoder.StringDecoder;

import android.os.SystemClock;

import com.netease.nimlib.log.tagged.TaggedLogger;

import org.json.JSONObject;

public class ClockSample {
   private final long localTime;
   private final TimeOffset offsetInfo;

   public ClockSample(long localTime, TimeOffset offsetInfo) {
      this.localTime = localTime;
      this.offsetInfo = offsetInfo;
   }

   public TimeOffset getOffsetInfo() {
      return this.offsetInfo;
   }

   /**
    * Reads SystemClock.elapsedRealtime, so the result is meaningful only if localTime was taken on
    * that same clock.
    */
   public long estimateServerTimeNow() {
      return this.estimateServerTime(SystemClock.elapsedRealtime());
   }

   public JSONObject toJson() {
      JSONObject object;
      try {
         object = new JSONObject();
         object.put(StringDecoder.decode("J_ISOSKTN__ELPTLAMMYEACO"), this.localTime);
         object.put(StringDecoder.decode("J_EN_PTMPOMY_ATSEITKSN"), this.offsetInfo.toJson().toString());
      } catch (Exception e) {
         TaggedLogger.e(StringDecoder.decode("OmitTgpmrnseiai"), String.format(StringDecoder.decode("tx stse%pJnEo so oin%c"), this, e), e);
         object = null;
      }

      return object;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode("Omleitlpea=amncgoiisms{pTaiTtmr"));
      AppBootstrap.appendLong(builder, this.localTime, ",enait=p Ttspmm");
      return builder.append(this.offsetInfo).append('}').toString();
   }

   /**
    * Example: localTime 1000, offset 50000, duration 200 and localNow 1500 give 1500 - 1000 +
    * 50000 + 100 = 50600. Taking half the duration treats the reply as having spent equal time in
    * each direction.
    */
   public long estimateServerTime(long localNow) {
      return localNow - this.localTime + this.offsetInfo.getOffset() + this.offsetInfo.getDuration() / 2L;
   }

   public static ClockSample parse(String s) {
      ClockSample result;
      try {
         JSONObject object = new JSONObject(s);
         long localTime = object.getLong(StringDecoder.decode("J_ISOSKTN__ELPTLAMMYEACO"));
         // The offset is stored as a nested JSON string, so it is parsed separately. A null result
         // from it makes the whole parse return null.
         TimeOffset offsetInfo = TimeOffset.parse(object.getString(StringDecoder.decode("J_EN_PTMPOMY_ATSEITKSN")));
         TaggedLogger.logTrace(StringDecoder.decode("OmitTgpmrnseiai"), String.format(StringDecoder.decode("f slJinmmlnmotraouTNs%sp pt e"), s));
         ClockSample sample;
         if (offsetInfo == null) {
            sample = null;
         } else {
            sample = new ClockSample(localTime, offsetInfo);
         }

         result = sample;
      } catch (Exception e) {
         TaggedLogger.e(StringDecoder.decode("OmitTgpmrnseiai"), String.format(StringDecoder.decode("f oJpoeminsncxt%os Er"), e), e);
         result = null;
      }

      return result;
   }
}
