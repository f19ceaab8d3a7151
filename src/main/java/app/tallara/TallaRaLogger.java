/*
 * Reports playback analytics for a video session, using static state shared by every method.
 * startPlaySession builds a session id from the current user's uid, the item id and the current
 * time, resets the counter and timer, and sends a start event. Later calls attach that session id
 * to their events. Play, failure and end events stop being sent once the counter passes 1, and
 * only play and end events raise the counter. Progress, click and item events are not limited by
 * the counter.
 */
package app.tallara;


import StringDecoder.StringDecoder2;

import app.analytics4.EventChain;


import app.wire.render.ImMessageFilter;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import app.calltask.SessionConfig;

import app.analytics4.EventBuilder;

import app.core4.Logger;

import helpers.TrackEventHelper;

import app.eventparams.EventParams;

import app.livecall.TextBuilders;

import logfmt.LogFormat;

import app.user3.UserManager;

import log.api.Analytics;
import StringDecoder.StringDecoder;

public final class TallaRaLogger {
   /**
    * Wall-clock time of the last session start or play event; logPlayEnd measures elapsed time
    * from it.
    */
   public static long lastEventTime;
   /**
    * Counts play and end events sent since startPlaySession reset it to 0.
    */
   public static int eventCount;
   /**
    * Divisor for progress ratios; progress is not reported while it is zero or negative.
    */
   public static long totalDuration;
   /**
    * Replaced by startPlaySession; events sent before the first start carry this initial value.
    */
   public static String sessionId = StringDecoder.decode("");

   public static void logPlayEvent(long elapsed, String source, String itemId) {
      Logger.instance.d(StringDecoder.decode("dSldHieoritV-etepaqc"), StringDecoder.decode("ratypomty,=matdoerlCnCelPulPope") + eventCount);
      // The timestamp is updated even when the event is then dropped, so logPlayEnd measures from
      // the latest play call.
      lastEventTime = System.currentTimeMillis();
      // Example after a start: the first call sees 0 and sends, raising the count to 1; the second
      // sees 1 and sends, raising it to 2; the third sees 2 and returns here.
      if (eventCount > 1) {
         return;
      }

      EventBuilder event = new EventBuilder(StringDecoder.decode("volwd_oife"));
      ImMessageFilter.putParams("vn_edoihsfii", event, StringDecoder.decode("su_pybet"), "aiudcron_h", source);
      // Each chain helper returns a string that is used as the key for the next value added to the
      // event.
      String key = EventChain.putLong(elapsed, event, EventChain.putString("item_id", event, itemId, "duaoirnt"), "pnutac_loy");
      event.putParam(EventChain.putInt(eventCount, event, key, "sdesnosIi"), sessionId);
      Analytics.EventDispatcher.dispatchEvent(event, false, 3);
      eventCount++;
   }

   public static void logPlayFailure(String source, String itemId, String detail) {
      Logger.instance.e(StringDecoder.decode("dSldHieoritV-etepaqc"), StringDecoder.decode("ramnP,tyaoreoplluyrrPotrCE=") + eventCount);
      // The count is checked but not raised, so failures never use up the two events a session may
      // send.
      if (eventCount > 1) {
         return;
      }

      EventBuilder event = new EventBuilder(StringDecoder.decode("volwd_oife"));
      ImMessageFilter.putParams("vre_rredooi", event, StringDecoder.decode("su_pybet"), "aiudcron_h", source);
      TrackEventHelper.putParams("item_id", event, itemId, "egrom_rsr", detail);
      event.putParam(StringDecoder.decode("sdesnosIi"), sessionId);
      Analytics.EventDispatcher.dispatchEvent(event, false, 3);
   }

   public static void logPlayEnd(String source, String itemId, String extra) {
      Logger logger = Logger.instance;
      String tag = StringDecoder.decode("dSldHieoritV-etepaqc");
      String fromLabel = StringDecoder.decode("fmo=r");
      logger.d(tag, fromLabel + SessionConfig.effectiveValue());
      // Milliseconds since the session start or the last play call.
      long elapsed = System.currentTimeMillis() - lastEventTime;
      String countTag = StringDecoder.decode("dSldHieoritV-etepaqc");
      StringBuilder builder = new StringBuilder();
      TextBuilders.appendLong("rrroFensuodenpdiireR\uff0cttrat=", builder, elapsed, ",uylPao=tCmn");
      LogFormat.appendAndLog(builder, eventCount, logger, countTag);
      // The log lines above are written even when the event is then dropped.
      if (eventCount > 1) {
         return;
      }

      EventBuilder event = new EventBuilder(StringDecoder.decode("volwd_oife"));
      EventParams.putParams(event, EventChain.putLong(elapsed, event, EventChain.putString("vreirten_f_sedirod", event, StringDecoder.decode("su_pybet"), "duaoirnt"), "aiudcron_h"), source,
            "item_id", itemId);
      EventParams.putParams(event, StringDecoder.decode("sdesnosIi"), sessionId, "tyep", extra);
      event.putParam(StringDecoder.decode("frmo"), SessionConfig.effectiveValue());
      Analytics.EventDispatcher.dispatchEvent(event, false, 3);
      eventCount++;
   }

   public static void logPlayProgress(long elapsed, String source, String itemId) {
      // Also keeps the division below from using a zero total.
      if (totalDuration <= 0L) {
         return;
      }

      Logger logger = Logger.instance;
      String tag = StringDecoder.decode("dSldHieoritV-etepaqc");
      LogFormat.appendAndLog(new StringBuilder().append(StringDecoder.decode("ramnP,tyaoeesplluyuaPotrCP=")), eventCount, logger, tag);
      // Float division; for example, elapsed 1500 with total 6000 gives 0.25.
      float ratio = (float) elapsed / totalDuration;
      EventBuilder event = new EventBuilder(StringDecoder.decode("volwd_oife"));
      ImMessageFilter.putParams("visweceahs_tpdi_ou", event, StringDecoder.decode("su_pybet"), "aiudcron_h", source);
      String key = EventChain.putLong(elapsed, event, EventChain.putString("item_id", event, itemId, "duaoirnt"), "pnutac_loy");
      event.putParam(EventChain.putInt(eventCount, event, key, "sdesnosIi"), sessionId);
      // Ratio rounded to two decimals
      event.putParam(StringDecoder.decode("process"), String.valueOf(StringDecoder2.round(ratio * 100) / 100.0F));
      Analytics.EventDispatcher.dispatchEvent(event, false, 3);
   }

   public static void logClickEvent(String source, String itemId) {
      // Click and item events are sent whatever the count or duration.
      EventBuilder event = new EventBuilder(StringDecoder.decode("volwd_oife"));
      ImMessageFilter.putParams("vli_occacliedl_k", event, StringDecoder.decode("su_pybet"), "aiudcron_h", source);
      event.putParam(EventChain.putString("item_id", event, itemId, "sdesnosIi"), sessionId);
      Analytics.EventDispatcher.dispatchEvent(event, false, 3);
   }

   public static void logItemEvent(String source, String itemId) {
      EventBuilder event = new EventBuilder(StringDecoder.decode("volwd_oife"));
      ImMessageFilter.putParams("vohwd_oise", event, StringDecoder.decode("su_pybet"), "aiudcron_h", source);
      event.putParam(StringDecoder.decode("item_id"), itemId);
      Analytics.EventDispatcher.dispatchEvent(event, false, 3);
      Logger.instance.d(StringDecoder.decode("dSldHieoritV-etepaqc"), StringDecoder.decode("rdadineSrVhtoo=,hroewiUopc") + source + "," + itemId);
   }

   public static void startPlaySession(String source, String itemId, String extra) {
      StringBuilder builder = new StringBuilder();
      UserProperties properties = UserManager.getCurrentUser();
      // If no user is signed in, the id begins with the text null, because StringBuilder appends a
      // null reference that way.
      sessionId = builder.append(properties != null ? properties.getUid() : null).append(itemId)
            .append(System.currentTimeMillis()).toString();
      Logger logger = Logger.instance;
      String tag = StringDecoder.decode("dSldHieoritV-etepaqc");
      // The count is logged before it is reset, so the line shows how many events the previous
      // session sent.
      LogFormat.appendAndLog(new StringBuilder().append(StringDecoder.decode("ramnP,tyaoterplluyatPotrCS=")), eventCount, logger, tag);
      eventCount = 0;
      lastEventTime = System.currentTimeMillis();
      EventBuilder event = new EventBuilder(StringDecoder.decode("volwd_oife"));
      ImMessageFilter.putParams("vas_ttedroi", event, StringDecoder.decode("su_pybet"), "aiudcron_h", source);
      EventParams.putParams(event, EventChain.putString("item_id", event, itemId, "sdesnosIi"), sessionId, "tyep", extra);
      Analytics.EventDispatcher.dispatchEvent(event, false, 3);
   }
}
