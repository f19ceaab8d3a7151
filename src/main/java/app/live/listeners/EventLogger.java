/*
 * Builds analytics events with EventBuilder and sends each one through
 * Analytics.EventDispatcher.send with the same arguments, false and 3. Both builders add the
 * caller's values and then the shared SessionTracker owner id, room id, live id and state code, so
 * those fields reflect whatever the session holds at call time. logSimple and
 * logRoomEventWithDefaults only adapt arguments: the first forwards to logEvent with duration 1,
 * and the second picks defaults by bit mask before calling logRoomEvent.
 */
package app.live.listeners;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;
import app.call5.ListHelper;
import image.glide.GlideOptionsFactory;
import app.util.text.TextBuilders;
import log.api.Analytics;

/**
 * Helper responsible for emitting structured live-stream analytics events.
 */
public final class EventLogger {

  /**
   * Logs a simple scene event with a value of 1 and an empty extra field.
   */
  public static void logSimple(String sceneName, int stage, String errorCode) {
    logEvent(stage, sceneName, 1, errorCode, StringDecoder.decode(""));
  }

  /**
   * Logs a room event together with the current session values.
   */
  public static void logRoomEvent(
      boolean isStart,
      PkEventType eventType,
      int stage,
      String sceneName,
      String errorCode,
      String extra) {
    // The event name depends on isStart: one name for a start event and another otherwise.
    EventBuilder builder = new EventBuilder(
        StringDecoder.decode(isStart ? "prsp_u_mohko" : "prvl_i_moeko"));
    // A null eventType is not rejected; its value is passed on as null.
    String typeValue = eventType != null ? eventType.getValue() : null;
    String stageValue = String.valueOf(stage);

    TextBuilders.setTwoEncoded("sgaet", builder, typeValue, "coed", sceneName);
    builder.putParam(StringDecoder.decode("aiudcron_h"), SessionTracker.ownerId);
    builder.putParam(StringDecoder.decode("room_id"), SessionTracker.roomId);
    GlideOptionsFactory.putTwoParams(builder, StringDecoder.decode("live_id"), SessionTracker.liveId, "sautst", stageValue);
    TextBuilders.setTwoEncoded("tga", builder, errorCode, "egrom_rsr", extra);
    builder.putParam(
        StringDecoder.decode("meoeytdp_"),
        String.valueOf(SessionTracker.INSTANCE.getStateCode()));

    Analytics.EventDispatcher.send(builder, false, 3);
  }

  public static void logEvent(
      int stage,
      String sceneName,
      int durationValue,
      String errorCode,
      String extra) {
    EventBuilder builder = new EventBuilder(StringDecoder.decode("pveketdbni_i_"));
    builder.putParam(StringDecoder.decode("sgaet"), String.valueOf(sceneName));
    // The key under which durationValue is stored is the string ListHelper.reportAndGet returns
    // after it is handed the stage and the builder.
    builder.putParam(
        ListHelper.reportAndGet(stage, builder, StringDecoder.decode("sautst"), "rsletu"),
        String.valueOf(durationValue));
    builder.putParam(StringDecoder.decode("tndcrr_giuatohe_a"), errorCode);
    // The owner id's key also comes from a helper's return value, here ListHelper.reportKey, which
    // also receives the extra value.
    builder.putParam(
        ListHelper.reportKey("egrom_rsr", builder, extra, "aiudcron_h"),
        SessionTracker.ownerId);
    builder.putParam(
        StringDecoder.decode("room_id"),
        SessionTracker.roomId);
    builder.putParam(
        StringDecoder.decode("live_id"),
        SessionTracker.liveId);
    builder.putParam(
        StringDecoder.decode("meoeytdp_"),
        String.valueOf(SessionTracker.INSTANCE.getStateCode()));
    Analytics.EventDispatcher.send(builder, false, 3);
  }

  /**
   * Calls {@link #logRoomEvent} with each argument whose bit is set in {@code mask} replaced by its default.
   */
  public static void logRoomEventWithDefaults(
      boolean isStart,
      PkEventType eventType,
      int stage,
      String sceneName,
      String errorCode,
      String extra,
      int mask) {
    // Each bit selects one argument, from bit 0 for isStart up to bit 5 for extra; for example
    // mask 0x0C (bits 2 and 3) sends stage 0 and the decoded default scene name and passes the
    // other four arguments through unchanged.
    logRoomEvent(
        (mask & 1) != 0 ? true : isStart,
        (mask & 2) != 0 ? null : eventType,
        (mask & 4) != 0 ? 0 : stage,
        (mask & 8) != 0 ? StringDecoder.decode("") : sceneName,
        (mask & 0x10) != 0 ? StringDecoder.decode("") : errorCode,
        (mask & 0x20) != 0 ? StringDecoder.decode("") : extra);
  }

}
