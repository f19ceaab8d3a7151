/*
 * Common view of a referrer attempt result: JSON conversion, status checks and the time the result
 * was recorded.
 */
package jobs.referrer;

import json.JsonObjectWrapper;

public interface ReferrerResult {
    JsonObjectWrapper toBundle();

    JsonObjectWrapper toPartialBundle();

    boolean isOkOrNoData();

    boolean isSupported();

    long getTimestamp();

    boolean isGathered();
}
