/*
 * Builds error reports and sends them to Reporter, using a bit mask to fill in defaults for
 * arguments the caller left out. ReportPayload carries the fields and turns them into an ordered
 * map of six string parameters under a fixed event name. report only sends when bit 128 is set or
 * immediate is false.
 */
package app.log.reporting;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import StringDecoder.StringDecoder;

import app.config7.HostMap;
import app.util.Throwables;
import app.report4.Reporter;
import app.report4.RolloutGate;
import app.request2.HttpRequestConfig;
import app.service2.TaskRunnerProxy;
import app.config.ConfigStore;
import app.state2.ConfigHolder;

import java.util.Map;

public final class ErrorReporter {
  public static void report(
      int severity,
      String message,
      String message2,
      String metadata,
      String level,
      HostMap extraData,
      Exception exception,
      boolean immediate,
      int mask) {
    // Bits of mask select the defaults for omitted arguments.
    if ((mask & 4) != 0) {
      message2 = null;
    }
    if ((mask & 8) != 0) {
      metadata = null;
    }
    if ((mask & 16) != 0) {
      // Level defaults to the value resolved from ConfigHolder and falls back to a decoded
      // constant when that is null.
      level = ConfigHolder.INSTANCE.resolve();
      if (level == null) {
        level = StringDecoder.decode("");
      }
    }
    if ((mask & 32) != 0) {
      extraData = TaskRunnerProxy.INSTANCE.getConnection();
    }
    if ((mask & 64) != 0) {
      exception = null;
    }
    // Bit 128 forces a report even when immediate is true; with immediate true and bit 128 clear,
    // nothing is sent.
    if ((mask & 128) != 0 || !immediate) {
      // Arguments map in order: message to tag, message2 to message, metadata to detail, level to
      // cause.
      Reporter.report(new ReportPayload(severity, message, message2, metadata, level,
              extraData, exception));
    } else {
      HttpRequestConfig config = ConfigStore.config;
      config.getClass();
    }
  }

  /**
   * Immutable report event; every field is set once in the constructor, and the name is the same
   * for all payloads.
   */
  public static final class ReportPayload extends RolloutGate {
    public final Throwable throwable;
    public final int level;
    public final String tag;
    public final String message;
    public final String detail;
    public final String cause;
    public final Map extras;
    public final String name = StringDecoder.decode("fnetlresa_eiqtlre_plrm_seuocadu_");

    public ReportPayload(
        int severity,
        String tag,
        String message,
        String detail,
        String cause,
        Map extras,
        Throwable throwable) {
      super();
      this.level = severity;
      this.tag = tag;
      this.message = message;
      this.detail = detail;
      this.cause = cause;
      this.extras = extras;
      this.throwable = throwable;
    }

    @Override
    public String getName() {
      return this.name;
    }

    @Override
    public Map<String, String> getParams() {
      String temp;
      String temp02;
      String temp03;
      // Six entries, in the fixed order severity, tag, message, detail, stack trace, cause.
      Pair[] pairArr = new Pair[6];
      // Severity is sent as its decimal string, for example 3 becomes "3".
      pairArr[0] = new Pair(StringDecoder.decode("rsletu"), String.valueOf(this.level));
      pairArr[1] = new Pair(StringDecoder.decode("ex0t"), this.tag);
      temp02 = StringDecoder.decode("ex1t");
      temp03 = this.message;
      // A null message, detail or stack trace is replaced by a decoded default, so those three
      // values are never null in the map.
      if (temp03 == null) {
            temp03 = StringDecoder.decode("");
      }

      pairArr[2] = new Pair(temp02, temp03);
      temp02 = StringDecoder.decode("sa_ephrutco");
      temp03 = this.detail;
      if (temp03 == null) {
            temp03 = StringDecoder.decode("");
      }

      pairArr[3] = new Pair(temp02, temp03);
      temp02 = StringDecoder.decode("esrrgaeoemrs_");
      Throwable throwable = this.throwable;
      if (throwable != null) {
            // The full stack trace text is sent only when a throwable was supplied.
            temp03 = Throwables.stackTrace(throwable);
      } else {
            temp03 = null;
      }

      if (temp03 == null) {
            temp03 = StringDecoder.decode("");
      }

      pairArr[4] = new Pair(temp02, temp03);
      temp02 = StringDecoder.decode("sucoer");
      temp = this.cause;
      // Unlike the other text fields, cause is passed unchanged and may be null.
      pairArr[5] = new Pair(temp02, temp);
      // A linked map keeps the entries in the order they were added.
      Map map = MapsKt.linkedMapOf(pairArr);
      HttpRequestConfig config = ConfigStore.config;
      config.getClass();
      return map;
    }
  }
}
