/*
 * Represents one queued attribution request across its whole life. create builds a fresh event,
 * and toBundle and fromBundle round-trip it through JSON for the persistent queue. applyResult
 * refreshes its flags and consent from a TrackingSession, canSend decides whether it may go out,
 * and dispatch builds and sends the request. applyResult and dispatch write the mutable fields
 * that toBundle persists. toBundle, applyResult and canSend are synchronized on the event. The
 * ready flag set by applyResult is saved too, so a reloaded event remembers that its install step
 * already ran.
 */
package app.jobs3;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.net.Uri;

import app.device.util.AppUtils;
import app.logging.TrackerLog;
import app.media.units.DebugLog;
import app.tracker2.CallState;
import app.tracker2.TrackingListener;
import app.tracker2.TrackingSession;
import attribution.AttributionClient;
import attribution.AttributionResult;
import attribution.Helpers;
import attribution.Request2;
import app.consent.ConsentStatus;
import json.JsonObjectView;
import json.JsonObjectWrapper;
import json.JsonValue;
import logging.Logger;
import logging.TaggedLogger;
import pay.net.MediaUtils;
import text.TextJoin;
import unnamed.TimeCodes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TrackerEvent implements Trackable, Request2 {
    public static final TaggedLogger logger;
    public final EventDetails event;
    public final JsonObjectView eventData;
    public final JsonObjectView userData;
    public final Uri uri;
    /**
     * Counts dispatch attempts; it is incremented at the start of each dispatch and persisted by
     * toBundle.
     */
    public int counter;
    /**
     * When true, dispatch adds a seed string built from request fields, the current time and a
     * checksum.
     */
    public boolean withSeed;
    public boolean attribution;
    public boolean allowSend;
    /**
     * Gates both the consent data sent by dispatch and the consent check in canSend.
     */
    public boolean consentEnabled;
    public ConsentInfo consent;
    /**
     * applyResult sets this to true and it guards the one-time install step there.
     */
    public boolean ready;

    static {
        Logger trackerLogger = TrackerLog.getTracker();
        logger = DebugLog.MediaHelper.createPair(trackerLogger, trackerLogger, StringDecoder.decode("Tracker"), StringDecoder.decode("Payload"));
    }

    public TrackerEvent(EventDetails event, JsonObjectView eventData, JsonObjectView userData, Uri uri, int counter,
            boolean withSeed, boolean attribution, boolean allowSend, boolean consentEnabled, ConsentState consent,
            boolean ready) {
        this.event = event;
        this.eventData = eventData;
        this.userData = userData;
        this.uri = uri;
        this.counter = counter;
        this.withSeed = withSeed;
        this.attribution = attribution;
        this.allowSend = allowSend;
        this.consentEnabled = consentEnabled;
        this.consent = consent;
        this.ready = ready;
    }

    public static String decode(byte[] data) {
        return new String(data, MediaUtils.getDefaultCharset());
    }

    /**
     * Skips null so absent fields add nothing; StringBuilder.append(Object) would otherwise add
     * the text null.
     */
    public static void appendIfPresent(StringBuilder builder, Object value) {
        if (value == null) {
            return;
        }
        builder.append(value);
    }

    /**
     * Builds a fresh Post event with empty data, Uri.EMPTY and a counter of 0. The seed,
     * attribution and send flags start true, consent is off and absent, and ready is false, so
     * applyResult will run its install step.
     */
    public static TrackerEvent create(AttributionEvent type, long firstValue, long secondValue, long thirdValue,
            long fourthValue, boolean stateFlag, int index) {
        AttributionRequestMode mode = AttributionRequestMode.Post;
        EventDetails details = new EventDetails(type, mode, firstValue, secondValue, thirdValue, fourthValue, stateFlag, index);
        return new TrackerEvent(details, JsonObjectWrapper.newEmpty(), JsonObjectWrapper.newEmpty(), Uri.EMPTY, 0,
                true, true, true, false, null, false);
    }

    /**
     * Inverse of toBundle; missing or unknown values fall back instead of failing. The type falls
     * back to Event, the mode to Post and numbers to 0. An unparsable URI becomes Uri.EMPTY, the
     * seed, attribution and send flags become true, and consentEnabled and ready become false.
     */
    public static TrackerEvent fromBundle(JsonObjectView bundle) {
        JsonObjectView metadata = bundle.getObject(StringDecoder.decode("meatatad"), true);
        AttributionEvent parsedType = AttributionEvent.fromKey(
                metadata.getString(StringDecoder.decode("ptalyo_epday"), StringDecoder.decode("")));
        AttributionEvent type = parsedType == null ? AttributionEvent.Event : parsedType;
        String modeKey = metadata.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        // Falls back to Post when no mode matches the stored key
        AttributionRequestMode mode = AttributionRequestMode.Post;
        for (AttributionRequestMode candidate : AttributionRequestMode.values()) {
            if (candidate.key.equals(modeKey)) {
                mode = candidate;
                break;
            }
        }
        long firstValue = metadata.getLong(StringDecoder.decode("c_iinmraio_imtstrtas_lltee"), 0L);
        long secondValue = metadata.getLong(StringDecoder.decode(""), 0L);
        long thirdValue = metadata.getLong(StringDecoder.decode("c_limtinsetaeomilir_"), 0L);
        long fourthValue = metadata.getLong(StringDecoder.decode("uimpilsim_tle"), 0L);
        boolean stateFlag = Helpers.hasSuccessFlag("st_taecevati", metadata, Boolean.FALSE);
        int index = metadata.getInteger(StringDecoder.decode(""), 0);
        EventDetails details = new EventDetails(type, mode, firstValue, secondValue, thirdValue, fourthValue, stateFlag, index);
        JsonObjectView eventData = bundle.getObject(StringDecoder.decode("enepovel"), true);
        JsonObjectView userData = bundle.getObject(StringDecoder.decode("daat"), true);
        String uriString = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        Uri parsedUri = AppUtils.parseUri(uriString);
        Uri uri = parsedUri != null ? parsedUri : Uri.EMPTY;
        int counter = bundle.getInteger(StringDecoder.decode("l__eettntftetuoimpmica"), 0);
        boolean withSeed = Helpers.hasSuccessFlag("sed_nladewedla_ot", bundle, Boolean.TRUE);
        boolean attribution = Helpers.hasSuccessFlag("", bundle, Boolean.TRUE);
        boolean allowSend = Helpers.hasSuccessFlag("uneed_roagatlesl_w", bundle, Boolean.TRUE);
        boolean consentEnabled = Helpers.hasSuccessFlag("cenbtsdeonanel_", bundle, Boolean.FALSE);
        // This object is optional because toBundle writes it only when consent is set, so its
        // absence restores a null consent.
        JsonObjectView consentBundle = bundle.getObject(StringDecoder.decode("consent"), false);
        ConsentState consent;
        if (consentBundle != null) {
            boolean applies = Helpers.hasSuccessFlag("applies", consentBundle, Boolean.FALSE);
            String stateKey = consentBundle.getString(StringDecoder.decode("staet"), StringDecoder.decode(""));
            // Falls back to NOT_ANSWERED when no status matches the stored key
            ConsentStatus state = ConsentStatus.NOT_ANSWERED;
            for (ConsentStatus candidate : ConsentStatus.values()) {
                if (candidate.key.equals(stateKey)) {
                    state = candidate;
                    break;
                }
            }
            long timestamp = consentBundle.getLong(StringDecoder.decode("smiea_ettt"), 0L);
            consent = new ConsentState(applies, state, timestamp);
        } else {
            consent = null;
        }
        // ready defaults to false, so an event saved before applyResult ran keeps its install step
        // pending.
        boolean ready = Helpers.hasSuccessFlag("fleidl", bundle, Boolean.FALSE);
        return new TrackerEvent(details, eventData, userData, uri, counter, withSeed, attribution, allowSend,
                consentEnabled, consent, ready);
    }

    /**
     * Every key written here must match the one fromBundle reads, or the value is lost silently on
     * reload.
     */
    @Override
    public final synchronized JsonObjectWrapper toBundle() {
        JsonObjectWrapper bundle = JsonObjectWrapper.newEmpty();
        bundle.putObject(event.toPayload(), StringDecoder.decode("meatatad"));
        bundle.putObject(eventData, StringDecoder.decode("enepovel"));
        bundle.putObject(userData, StringDecoder.decode("daat"));
        bundle.putString(StringDecoder.decode(""), uri.toString());
        bundle.putInt(counter, StringDecoder.decode("l__eettntftetuoimpmica"));
        bundle.putBoolean(StringDecoder.decode("sed_nladewedla_ot"), withSeed);
        bundle.putBoolean(StringDecoder.decode(""), attribution);
        bundle.putBoolean(StringDecoder.decode("uneed_roagatlesl_w"), allowSend);
        bundle.putBoolean(StringDecoder.decode("cenbtsdeonanel_"), consentEnabled);
        ConsentInfo currentConsent = consent;
        if (currentConsent != null) {
            bundle.putObject(((ConsentState) currentConsent).toPayload(), StringDecoder.decode("consent"));
        }

        bundle.putBoolean(StringDecoder.decode("fleidl"), ready);
        return bundle;
    }

    /**
     * An explicit non-empty URI wins. Otherwise an Event builds its URI from a string in userData,
     * and every other type builds it from a fixed string while holding the lock on its type
     * constant.
     */
    public final Uri getUri() {
        Uri uri = this.uri;
        if (AppUtils.isNonEmptyUri(uri)) {
            return uri;
        }
        AttributionEvent type = event.type;
        if (type == AttributionEvent.Event) {
            String key = StringDecoder.decode("");
            String fallback = StringDecoder.decode("");
            return type.buildUri(userData.getString(key, fallback));
        }
        Uri result;
        synchronized (type) {
            result = type.buildUri(StringDecoder.decode(""));
        }
        return result;
    }

    @Override
    public final JsonObjectView getEventData() {
        return eventData.copy();
    }

    /**
     * Builds an AttributionClient for the event's mode, applies the retry timings and the send
     * option, then fetches with this event as the request. Any mode other than Post or Get throws.
     */
    @Override
    public final AttributionResult dispatch(Context context, int installId, long[] timings) {
        // The attempt is counted before anything can throw, so a send that fails is still counted.
        ++counter;
        EventDetails details = event;
        AttributionClient builder;
        switch (details.mode) {
            case Post: {
                // The body starts from eventData.copy(), with userData.copy() nested under its own
                // key.
                JsonObjectWrapper data = eventData.copy();
                JsonObjectWrapper userCopy = userData.copy();
                data.putObject(userCopy, StringDecoder.decode("daat"));
                // The install id is added only for GetAttribution requests while the attribution
                // flag is set.
                if (attribution && details.type == AttributionEvent.GetAttribution) {
                    userCopy.putInt(installId, StringDecoder.decode(""));
                }

                // Consent goes into the body only when it is enabled and present. The timestamp is
                // added only for GRANTED and is divided by 1000 with truncation, so 12345678
                // becomes 12345.
                if (consentEnabled) {
                    ConsentInfo currentConsent = consent;
                    if (currentConsent != null) {
                        ConsentState payload = (ConsentState) currentConsent;
                        JsonObjectWrapper consentData = JsonObjectWrapper.newEmpty();
                        consentData.putBoolean(StringDecoder.decode(""), payload.applies);
                        if (payload.state == ConsentStatus.GRANTED) {
                            consentData.putLong(payload.timestamp / 1000L, StringDecoder.decode("tiem"));
                        }

                        data.putObject(consentData, StringDecoder.decode("consent"));
                    }
                }

                // The seed source joins selected body fields, the formatted current time and user
                // fields, then fields of four optional nested objects. appendIfPresent drops
                // absent values, and a missing nested object skips its whole group.
                if (withSeed) {
                    DateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
                    timeFormat.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("")));
                    String formattedTime = timeFormat.format(new Date(System.currentTimeMillis()));
                    StringBuilder seedSource = new StringBuilder();
                    appendIfPresent(seedSource, data.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, data.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, data.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, data.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, data.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, formattedTime);
                    appendIfPresent(seedSource, userCopy.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, userCopy.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, userCopy.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, userCopy.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, userCopy.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, userCopy.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, userCopy.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, userCopy.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, userCopy.getString(decode(new byte[]{}), null));
                    appendIfPresent(seedSource, userCopy.getInteger(decode(new byte[]{}), null));
                    JsonObjectView firstSection = userCopy.getObject(decode(new byte[]{}), false);
                    if (firstSection != null) {
                        appendIfPresent(seedSource, firstSection.getString(decode(new byte[]{}), null));
                    }

                    JsonObjectView secondSection = userCopy.getObject(decode(new byte[]{}), false);
                    if (secondSection != null) {
                        appendIfPresent(seedSource, secondSection.getString(decode(new byte[]{}), null));
                        appendIfPresent(seedSource, secondSection.getString(decode(new byte[]{}), null));
                        appendIfPresent(seedSource, secondSection.getLong(decode(new byte[]{}), null));
                        appendIfPresent(seedSource, secondSection.getLong(decode(new byte[]{}), null));
                    }

                    JsonObjectView thirdSection = userCopy.getObject(decode(new byte[]{}), false);
                    if (thirdSection != null) {
                        appendIfPresent(seedSource, thirdSection.getString(decode(new byte[]{}), null));
                        appendIfPresent(seedSource, thirdSection.getString(decode(new byte[]{}), null));
                        appendIfPresent(seedSource, thirdSection.getLong(decode(new byte[]{}), null));
                        appendIfPresent(seedSource, thirdSection.getLong(decode(new byte[]{}), null));
                    }

                    JsonObjectView fourthSection = userCopy.getObject(decode(new byte[]{}), false);
                    if (fourthSection != null) {
                        appendIfPresent(seedSource, fourthSection.getString(decode(new byte[]{}), null));
                        appendIfPresent(seedSource, fourthSection.getString(decode(new byte[]{}), null));
                        appendIfPresent(seedSource, fourthSection.getLong(decode(new byte[]{}), null));
                        appendIfPresent(seedSource, fourthSection.getLong(decode(new byte[]{}), null));
                    }

                    byte[] bytes = seedSource.toString().getBytes(MediaUtils.getDefaultCharset());
                    // Checksum is the sum of all unsigned byte values
                    long sum = 0L;
                    for (byte b : bytes) {
                        // The mask turns a signed byte such as -61 into 195 before it is added.
                        sum += (long) (b & 0xff);
                    }

                    // Only the sum modulo 1000 feeds the checksum, so a sum of 131 stays 131 and
                    // 2131 also becomes 131.
                    String checksum = String.format(Locale.US, StringDecoder.decode(""), sum % 1000L);
                    // The seed joins, with ".", the result of TimeCodes.of on the formatted time,
                    // the checksum and a trailing empty part.
                    String seed = TextJoin.join(".", TimeCodes.of(formattedTime), checksum, "");
                    data.putString(StringDecoder.decode("seedadnt_"), seed);
                }

                Uri target = getUri();
                builder = new AttributionClient(context, target, new JsonValue(data));
                break;
            }
            // Get requests carry no body.
            case Get: {
                Uri target = getUri();
                builder = new AttributionClient(context, target, null);
                break;
            }
            default:
                throw new RuntimeException(StringDecoder.decode(""));
        }

        // The retry delays come straight from the caller's timings array.
        synchronized (builder) {
            builder.retryDelays = timings;
        }
        // When sending is not allowed, an extra option is set on the client before the fetch.
        if (!allowSend) {
            builder.setOption(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // This event is passed as the Request2 for the fetch, and the status of the result is
        // logged at debug level.
        AttributionResult result = builder.fetch(installId, this);
        logger.debug(result.reqStatus);
        return result;
    }

    @Override
    public final JsonObjectView getData() {
        return userData.copy();
    }

    /**
     * Refreshes the seed, attribution and send flags and consentEnabled from the session. It then
     * merges consent, so a better-informed session snapshot replaces the stored one. The listener
     * must be a TrackingSession or the cast throws.
     */
    @Override
    public final synchronized void applyResult(Context context, TrackingListener listener) {
        AttributionEvent type = event.type;
        String seedKey = StringDecoder.decode("seedadnt_");
        TrackingSession trackingSession = (TrackingSession) listener;
        this.withSeed = trackingSession.isEventAllowed(type, seedKey);
        this.attribution = trackingSession.isEventAllowed(event.type, StringDecoder.decode(""));
        this.allowSend = trackingSession.isEventAllowed(event.type, StringDecoder.decode(""));
        this.consentEnabled = trackingSession.isTrackingEnabled();
        this.consent = ConsentState.merge(this.consent, trackingSession.getEventMap());
        boolean trackEvent = trackingSession.isEventAllowed(event.type, StringDecoder.decode(""));
        EventDetails details = event;
        // Only Post events are filtered, and the ready value passed is the one from before this
        // call.
        if (details.mode == AttributionRequestMode.Post) {
            trackingSession.applyFilters(context, details, ready, eventData, userData);
            // The install step runs only while ready is false. It records InstallReady and stores
            // the session log in userData. Once ready is set below, later calls on this object
            // skip the step.
            if (trackEvent && event.type == AttributionEvent.Install && !ready) {
                trackingSession.recordEvent(CallState.InstallReady);
                String sessionLog = trackingSession.getSessionLog();
                userData.putString(StringDecoder.decode(""), sessionLog);
            }
        }

        ready = true;
    }

    /**
     * Checks run in order and stop at the first refusal. The type must be allowed, and an Event
     * needs its userData key allowed. An IdentityLink needs a non-empty link object whose first
     * key the session allows. Consent may block last. The listener must be a TrackingSession.
     */
    @Override
    public final synchronized boolean canSend(TrackingListener listener) {
        AttributionEvent type = event.type;
        TrackingSession trackingSession = (TrackingSession) listener;
        if (!trackingSession.isTypeAllowed(type)) {
            return false;
        }
        if (event.type == AttributionEvent.Event && !trackingSession.isKeyAllowed(
                userData.getString(StringDecoder.decode(""), StringDecoder.decode("")))) {
            return false;
        }
        if (event.type == AttributionEvent.IdentityLink) {
            JsonObjectView links = userData.getObject(StringDecoder.decode(""), true);
            // An empty link object refuses the event before keys().get(0) is reached.
            if (links.length() == 0) {
                return false;
            }
            if (!trackingSession.isInstallAllowed((String) links.keys().get(0))) {
                return false;
            }
        }

        if (consentEnabled) {
            ConsentInfo currentConsent = consent;
            if (currentConsent != null) {
                ConsentState consentState = (ConsentState) currentConsent;
                ConsentStatus state = consentState.state;
                // Consent blocks only when it is enabled, present and applies, its status is
                // neither GRANTED nor NOT_ANSWERED, and the event is not Init. For example,
                // NOT_ANSWERED with applies true still sends, and Init is never blocked here.
                if (state != ConsentStatus.GRANTED && state != ConsentStatus.NOT_ANSWERED && consentState.applies
                        && event.type != AttributionEvent.Init) {
                    return false;
                }
            }
        }

        return true;
    }
}
