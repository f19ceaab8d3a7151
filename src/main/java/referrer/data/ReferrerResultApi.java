/*
 * Read-only view of a referrer result: status checks, JSON bundles and its timestamp.
 */
package referrer.data;

import json.JsonObjectWrapper;

public interface ReferrerResultApi {
	boolean isGathered();
	boolean isSuccessful();
	boolean isSupported();
	JsonObjectWrapper toBundle();
	JsonObjectWrapper toBundleNoTimestamp();
	long getTimestamp();
}
