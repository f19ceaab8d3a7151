/*
 * Supplies read-only app, device and session details as strings, plus a long timestamp and a debug
 * flag, for callers to query.
 */
package app.analytics;

public interface AppInfo {
    String getAppKey();

    String getBuildType();

    String getDeviceId();

    String getLocale();

    String getPackageName();

    String getPlatform();

    String getRegion();

    String getSessionId();

    long getTimestamp();

    String getUserAgent();

    boolean isDebug();
}
