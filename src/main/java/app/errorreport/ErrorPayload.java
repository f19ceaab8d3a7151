/*
 * Analytics event for one reported error. It returns a fixed decoded event name and builds a
 * parameter map from the error code, tag, message, extra data, the error's stack trace and
 * details. ErrorReportContinuation creates one per report and passes it to Analytics.track.
 */
package app.errorreport;

import StringDecoder.StringDecoder;

import kotlin.Pair;

import Collections2.MapUtils;

import app.util.Throwables;

import app.config12.RemoteConfigBase;

import java.util.Map;

public final class ErrorPayload extends RemoteConfigBase {
  public final int code;
  public final String tag;
  public final String message;
  public final String extra;
  public final Throwable error;
  public final String details;
  public final String eventName = StringDecoder.decode("fnetlresa_eiqtlre_plrm_seuocadu_");

  public ErrorPayload(int code, String tag, String message, String extra, Throwable error, String details) {
    super();
    this.code = code;
    this.tag = tag;
    this.message = message;
    this.extra = extra;
    this.error = error;
    this.details = details;
  }

  @Override
  public final String getEventName() {
    return eventName;
  }

  @Override
  public final Map<String, String> getParams() {
    // A null error yields no trace, and a null message, extra or trace is replaced by a decoded
    // default, so only tag and details can be null in the map; code 404 becomes the string "404".
    String errorText = this.error != null ? Throwables.stackTrace(this.error) : null;
    return MapUtils.mapOf(
      new Pair[]{
        new Pair(StringDecoder.decode("rsletu"), String.valueOf(this.code)),
        new Pair(StringDecoder.decode("ex0t"), this.tag),
        new Pair(StringDecoder.decode("ex1t"), this.message == null ? StringDecoder.decode("") : this.message),
        new Pair(StringDecoder.decode("sa_ephrutco"), this.extra == null ? StringDecoder.decode("") : this.extra),
        new Pair(StringDecoder.decode("esrrgaeoemrs_"), errorText == null ? StringDecoder.decode("") : errorText),
        new Pair(StringDecoder.decode("sucoer"), this.details)}
    );
  }
}
