/*
 * Holds the outcome of one install-referrer gathering attempt: when it was built, the attempt
 * count, the elapsed time, a ReferrerStatus and optional referrer details. It converts to and from
 * a JsonObjectWrapper using the same decoded keys in toBundle, toBundleCompact and fromBundle.
 * Optional fields that are null are left out when writing and read back as null. Status is stored
 * as its key string, and isOk, isSupported and isGathered are all derived from it.
 */
package app.tracker.result;

import StringDecoder.StringDecoder;
import json.JsonObjectView;
import json.JsonObjectWrapper;

public final class GatherResult implements TrackingResult {
  /**
   * Wall-clock milliseconds when the result was built. create stamps the current time, and
   * fromBundle restores the stored value or 0 when the key is absent.
   */
  public final long timestamp;

  public final int attemptCount;
  /**
   * Callers fill this from AppUtils.elapsedSeconds of the job's start time.
   */
  public final double durationMillis;
  public final ReferrerStatus status;
  public final String referrer;

  /**
   * These optional fields are null when the value was not read. Nulls are skipped when writing a
   * bundle.
   */
  public final Long installBeginSeconds;
  public final Long serverInstallBeginSeconds;
  public final Long clickSeconds;
  public final Long serverClickSeconds;
  public final Boolean playInstant;
  public final String installVersion;

  public GatherResult(
      long timestamp,
      int attemptCount,
      double durationMillis,
      ReferrerStatus status,
      String referrer,
      Long installBeginSeconds,
      Long serverInstallBeginSeconds,
      Long clickSeconds,
      Long serverClickSeconds,
      Boolean playInstant,
      String installVersion
  ) {
    this.timestamp = timestamp;
    this.attemptCount = attemptCount;
    this.durationMillis = durationMillis;
    this.status = status;
    this.referrer = referrer;
    this.installBeginSeconds = installBeginSeconds;
    this.serverInstallBeginSeconds = serverInstallBeginSeconds;
    this.clickSeconds = clickSeconds;
    this.serverClickSeconds = serverClickSeconds;
    this.playInstant = playInstant;
    this.installVersion = installVersion;
  }
  /**
   * Builds a result carrying only the counters and a status, with every referrer field null.
   * GoogleReferrerJob uses it for failure and timeout outcomes.
   */
  public static GatherResult create(
      int attemptCount,
      double durationMillis,
      ReferrerStatus status
  ) {
    return new GatherResult(
        System.currentTimeMillis(),
        attemptCount,
        durationMillis,
        status,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    );
  }
  /**
   * Missing keys fall back to defaults: timestamp and attempt count to 0, duration to 0.0, and
   * optional fields to null. The status string is compared with each ReferrerStatus key in
   * declaration order, and the first match wins. An unknown or absent key leaves NotGathered, so
   * isGathered then returns false.
   */
  public static GatherResult fromBundle(JsonObjectView bundle) {
    long timestamp = bundle.getLong(StringDecoder.decode("giitsehl__rmitamel"), 0L);
    int attemptCount = bundle.getInteger(StringDecoder.decode("acmtnute_ttop"), 0);
    double durationMillis = bundle.getDouble(0.0, StringDecoder.decode("duaoirnt"));
    String statusKey = bundle.getString(StringDecoder.decode("sautst"), StringDecoder.decode(""));
    ReferrerStatus status = ReferrerStatus.NotGathered;
    for (ReferrerStatus i : ReferrerStatus.values()) {
      if (i.key.equals(statusKey)) {
        status = i;
        break;
      }
    }
    String referrer = bundle.getString(StringDecoder.decode("reeerfrr"), null);
    // getLong is given a null default here, so an absent key yields null rather than 0.
    Long installBeginSeconds = (Long) bundle.getLong(StringDecoder.decode("ibm_egttille_snnai"), null);
    Long serverInstallBeginSeconds = (Long) bundle.getLong(StringDecoder.decode("ibreeet_miinsv_at_nleslrg"), null);
    Long clickSeconds = (Long) bundle.getLong(StringDecoder.decode("r_ietreire_kmelcfcr"), null);
    Long serverClickSeconds = (Long) bundle.getLong(StringDecoder.decode("r_emrrei_eerrlescrec_itkfv"), null);
    Boolean playInstant = bundle.getBoolean(StringDecoder.decode("gla_tpt_losnngyaoie"), null);
    String installVersion = bundle.getString(StringDecoder.decode("ivssltnonlreai_"), null);
    return new GatherResult(
        timestamp,
        attemptCount,
        durationMillis,
        status,
        referrer,
        installBeginSeconds,
        serverInstallBeginSeconds,
        clickSeconds,
        serverClickSeconds,
        playInstant,
        installVersion
    );
  }

  @Override
  public boolean isOk() {
    return status == ReferrerStatus.Ok;
  }

  @Override
  public boolean isSupported() {
    return status != ReferrerStatus.FeatureNotSupported &&
        status != ReferrerStatus.MissingDependency &&
        status != ReferrerStatus.PermissionError;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public boolean isGathered() {
    // Any status other than NotGathered counts as gathered, including failures such as TimedOut or
    // NoData. GoogleReferrerJob.isReady relies on this.
    return status != ReferrerStatus.NotGathered;
  }

  @Override
  public JsonObjectWrapper toBundle() {
    JsonObjectWrapper result = JsonObjectWrapper.newEmpty();
    result.putLong(timestamp, StringDecoder.decode("giitsehl__rmitamel"));
    result.putInt(attemptCount, StringDecoder.decode("acmtnute_ttop"));
    result.putDouble(durationMillis, StringDecoder.decode("duaoirnt"));
    result.putString(StringDecoder.decode("sautst"), status.key);
    if (referrer != null) result.putString(StringDecoder.decode("reeerfrr"), referrer);
    if (installBeginSeconds != null) result.putLong(installBeginSeconds, StringDecoder.decode("ibm_egttille_snnai"));
    if (serverInstallBeginSeconds != null) result.putLong(serverInstallBeginSeconds, StringDecoder.decode("ibreeet_miinsv_at_nleslrg"));
    if (clickSeconds != null) result.putLong(clickSeconds, StringDecoder.decode("r_ietreire_kmelcfcr"));
    if (serverClickSeconds != null) result.putLong(serverClickSeconds, StringDecoder.decode("r_emrrei_eerrlescrec_itkfv"));
    if (playInstant != null) result.putBoolean(StringDecoder.decode("gla_tpt_losnngyaoie"), playInstant);
    if (installVersion != null) result.putString(StringDecoder.decode("ivssltnonlreai_"), installVersion);
    return result;
  }

  @Override
  public JsonObjectWrapper toBundleCompact() {
    JsonObjectWrapper result = JsonObjectWrapper.newEmpty();
    result.putInt(attemptCount, StringDecoder.decode("acmtnute_ttop"));
    result.putDouble(durationMillis, StringDecoder.decode("duaoirnt"));
    result.putString(StringDecoder.decode("sautst"), status.key);
    if (referrer != null) result.putString(StringDecoder.decode("reeerfrr"), referrer);
    if (installBeginSeconds != null) result.putLong(installBeginSeconds, StringDecoder.decode("ibm_egttille_snnai"));
    if (serverInstallBeginSeconds != null) result.putLong(serverInstallBeginSeconds, StringDecoder.decode("ibreeet_miinsv_at_nleslrg"));
    if (clickSeconds != null) result.putLong(clickSeconds, StringDecoder.decode("r_ietreire_kmelcfcr"));
    if (serverClickSeconds != null) result.putLong(serverClickSeconds, StringDecoder.decode("r_emrrei_eerrlescrec_itkfv"));
    if (playInstant != null) result.putBoolean(StringDecoder.decode("gla_tpt_losnngyaoie"), playInstant);
    if (installVersion != null) result.putString(StringDecoder.decode("ivssltnonlreai_"), installVersion);
    return result;
  }
}
