/*
 * Common contract for a gathered result: its status checks, its timestamp, and its bundle forms.
 */
package app.tracker.result;

import json.JsonObjectWrapper;

public interface TrackingResult {
  boolean isOk();
  boolean isSupported();
  long getTimestamp();
  boolean isGathered();
  JsonObjectWrapper toBundle();
  JsonObjectWrapper toBundleCompact();
}
