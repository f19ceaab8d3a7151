/*
 * Holds one referrer read as an immutable record: when it happened, the attempts, the duration,
 * the status, and an optional referrer with two optional timestamps. toBundle and
 * toBundleNoTimestamp write it to JSON, and fromStorage reads it back using the same keys, so
 * those keys must stay matched across all three methods. ofStatus builds results that carry a
 * status only.
 */
package referrer.data;

import app.tracker.result.ReferrerStatus;
import json.JsonObjectView;

import json.JsonObjectWrapper;

import StringDecoder.StringDecoder;

public final class ReferrerResult implements ReferrerResultApi {

	@Override
	public final long getTimestamp() {
		return this.timestamp;
	}

	public final long timestamp;
	public final int attempts;
	public final double duration;
	public final ReferrerStatus status;
	public final String referrer;
	public final Long beginTimestamp;
	public final Long clickTimestamp;

	public ReferrerResult(
			long getTimestamp,
			int attempts,
			double duration,
			ReferrerStatus status,
			String referrer,
			Long beginTimestamp,
			Long clickTimestamp
	) {
		this.timestamp = getTimestamp;
		this.attempts = attempts;
		this.duration = duration;
		this.status = status;
		this.referrer = referrer;
		this.beginTimestamp = beginTimestamp;
		this.clickTimestamp = clickTimestamp;
	}

	@Override
	public final JsonObjectWrapper toBundle() {
		JsonObjectWrapper bundle = JsonObjectWrapper.newEmpty();

		String timestampKey = StringDecoder.decode(
				"giitsehl__rmitamel"
		);
		// putLong and putInt take the value first and the key second, while putString takes the
		// key first.
		bundle.putLong(getTimestamp(), timestampKey);

		String attemptsKey = StringDecoder.decode("acmtnute_ttop");
		bundle.putInt(attempts, attemptsKey);

		String durationKey = StringDecoder.decode("duaoirnt");
		bundle.putDouble(duration, durationKey);

		String status = this.status.key;
		bundle.putString(StringDecoder.decode("sautst"), status);

		// Null optional fields are left out; fromStorage reads an absent key back as null.
		if (referrer != null) {
			bundle.putString(StringDecoder.decode("reeerfrr"), referrer);
		}

		if (beginTimestamp != null) {
			String beginTimestampKey = StringDecoder.decode(
					"ibm_egttille_snnai"
			);
			bundle.putLong(beginTimestamp, beginTimestampKey);
		}

		if (clickTimestamp != null) {
			bundle.putLong(
					clickTimestamp, StringDecoder.decode(
							"r_ietreire_kmelcfcr"
					)
			);
		}

		return bundle;
	}

	@Override
	public final JsonObjectWrapper toBundleNoTimestamp() {
		JsonObjectWrapper bundle = JsonObjectWrapper.newEmpty();

		String attemptsKey = StringDecoder.decode("acmtnute_ttop");
		bundle.putInt(attempts, attemptsKey);

		String durationKey = StringDecoder.decode("duaoirnt");
		bundle.putDouble(duration, durationKey);

		String status = this.status.key;
		bundle.putString(StringDecoder.decode("sautst"), status);

		if (referrer != null) {
			bundle.putString(
					StringDecoder.decode("reeerfrr"),
					referrer
			);
		}

		if (beginTimestamp != null) {
			String beginTimestampKey = StringDecoder.decode(
					"ibm_egttille_snnai"
			);
			bundle.putLong(beginTimestamp, beginTimestampKey);
		}

		if (clickTimestamp != null) {
			bundle.putLong(
					clickTimestamp,
					StringDecoder.decode(
							"r_ietreire_kmelcfcr"
					)
			);
		}

		return bundle;
	}

	@Override
	public final boolean isSuccessful() {
		// NoData counts as a success, so a read that found no referrer still reports success.
		return status == ReferrerStatus.Ok
				|| status == ReferrerStatus.NoData;
	}

	@Override
	public final boolean isSupported() {
		// Only FeatureNotSupported and MissingDependency are unsupported; every other status,
		// TimedOut included, returns true.
		boolean supported = status != ReferrerStatus.FeatureNotSupported;
		return supported && status != ReferrerStatus.MissingDependency;
	}

	@Override
	public final boolean isGathered() {
		// Only NotGathered is false, and fromStorage produces it for an unmatched status key.
		return status != ReferrerStatus.NotGathered;
	}

	public static ReferrerResult ofStatus(
			int attempts,
			double duration,
			ReferrerStatus status
	) {
		// Stamped with the creation time of the result, not the time of the read it describes.
		long timestamp = System.currentTimeMillis();
		return new ReferrerResult(
				timestamp,
				attempts,
				duration,
				status,
				null,
				null,
				null
		);
	}

	/**
	 * Missing numbers default to 0, and a status key that matches no ReferrerStatus gives
	 * NotGathered.
	 */
	public static ReferrerResult fromStorage(JsonObjectView view) {
		String timestampKey = StringDecoder.decode("giitsehl__rmitamel");
		Long defaultLong = 0L;
		long storedTimestamp = view.getLong(timestampKey, defaultLong);

		String attemptsKey = StringDecoder.decode("acmtnute_ttop");
		Integer defaultIntegerValue = 0;
		int attemptsValue = view.getInteger(attemptsKey, defaultIntegerValue);

		// Unlike the other getters, getDouble takes its default before the key.
		double duration = view.getDouble(0.0, StringDecoder.decode("duaoirnt"));

		String statusKey = view.getString(
				StringDecoder.decode("sautst"),
				StringDecoder.decode("")
		);

		ReferrerStatus status;
		ReferrerStatus action = ReferrerStatus.NotGathered;

		// The first status whose key equals the stored string is chosen; with no match,
		// NotGathered stays.
		for (ReferrerStatus xStatus : ReferrerStatus.values()) {
			if (xStatus.key.equals(statusKey)) {
				action = xStatus;
				break;
			}
		}

		status = action;

		String referrer = view.getString(StringDecoder.decode("reeerfrr"), null);

		String beginTimestampKey = StringDecoder.decode(
				"ibm_egttille_snnai"
		);
		Long beginTimestamp = view.getLong(beginTimestampKey, null);

		String clickTimestampKey = StringDecoder.decode(
				"r_ietreire_kmelcfcr"
		);
		Long clickTimestamp = view.getLong(clickTimestampKey, null);

		return new ReferrerResult(
				storedTimestamp,
				attemptsValue,
				duration,
				status,
				referrer,
				beginTimestamp,
				clickTimestamp
		);
	}
}
