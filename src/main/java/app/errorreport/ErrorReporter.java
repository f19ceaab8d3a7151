package app.errorreport;

import StringDecoder.StringDecoder;

import app.identity3.DeviceInfo2;

import util.AppUtils;

import app.state2.ConfigHolder;

/**
 * Reports errors to analytics.
 *
 * Sends error metadata including code, message, error and optional details.
 */
public final class ErrorReporter {

  /**
   * Report an error to analytics.
   *
   * @param rpc Error code
   * @param tag Error tag name
   * @param message Error message
   * @param extra Extra error data
   * @param details Additional details
   * @param drop Error to describe in the report
   * @param skipReport Whether to skip sending the report
   * @param defaultsMask Bit mask of the parameters that take their default values
   */
  public static void report(
    int rpc,
    String tag,
    String message,
    String extra,
    String details,
    Exception drop,
    boolean skipReport,
    int defaultsMask) {
    // Each mask bit replaces one argument with its default: 4 message, 8 extra, 16 details, 32
    // error.
    if ((defaultsMask & 4) != 0) {
      message = null;
    }
    if ((defaultsMask & 8) != 0) {
      extra = null;
    }
    if ((defaultsMask & 16) != 0) {
      // Defaulted details come from ConfigHolder, or are empty when it resolves null.
      String cached = ConfigHolder.INSTANCE.resolve();
      details = cached == null ? StringDecoder.decode("") : cached;
    }
    if ((defaultsMask & 32) != 0) {
      drop = null;
    }

    // Bit 64 forces sending even when skipReport is true.
    boolean send = ((defaultsMask & 64) != 0) || !skipReport;

    if (send) {
      AppUtils.launchWithDefaultScope(
        new ErrorReportContinuation(rpc, tag, message, extra, drop, details, null));
    } else {
      DeviceInfo2.getConfig();
    }
  }
}
