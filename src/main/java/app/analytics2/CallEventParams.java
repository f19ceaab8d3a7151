/*
 * Keeps a static map from call key to a string value and reports call and message analytics
 * events. A value stored with putPushParams can be read with getParam until sendCallEvent reports
 * that call and removes its entry. sendCallEvent and buildMessageEvent both gather fields into a
 * HashMap and copy it into an EventBuilder. The first dispatches the builder itself; the second
 * records an event through EventRecorder and returns the builder unsent. resolveCallSource derives
 * one call field from the CallExtraInfo flags.
 */
package app.analytics2;

import StringDecoder.StringDecoder;

import app.analytics3.EventRecorder;
import app.analytics4.EventBuilder;
import app.calltask.RecentCodes;
import app.settings4.CallAction;
import app.settings4.CallType;
import app.greeting.TokenSource;
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.Transfer;

import java.util.HashMap;
import java.util.LinkedHashMap;

import log.api.Analytics;

public final class CallEventParams {
    /**
     * Holds at most one value per call key, because a later put for the same key replaces the
     * earlier one. Entries stay until sendCallEvent removes them.
     */
    public static final LinkedHashMap params = new LinkedHashMap();

    static {
        new LinkedHashMap();
        new LinkedHashMap();
        new LinkedHashMap();
    }

    /**
     * Returns null when nothing is stored for the key, including after sendCallEvent has cleared
     * it.
     */
    public static String getParamDispatchChannel(String callKey) {
        return (String) params.get(callKey);
    }

    /** The value stored for the key (the chat screens and the input panel read the call's entrance this way). */
    public static String getParam(String callKey) {
        return getParamDispatchChannel(callKey);
    }

    /**
     * Overwrites any value already stored under the same call key.
     */
    public static void putPushParams(String callKey, String value) {
        params.put(callKey, value);
    }

    /**
     * Every value is turned into a string before it goes into the map: counts and flags through
     * String.valueOf, the call type by enum name and the action by its numeric value. callType,
     * callAction and callExtraInfo are dereferenced directly, so a null for any of them throws
     * before anything is dispatched.
     */
    public static void sendCallEvent(String peerUid, String callKey, int firstCount, int secondCount, CallType callType, CallAction callAction, boolean firstFlag, boolean secondFlag, String extra, Integer code, boolean thirdFlag, CallExtraInfo callExtraInfo) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode("tiudrtea_g"), peerUid);
        hashMap.put(StringDecoder.decode("weatitim_"), String.valueOf(firstCount));
        hashMap.put(StringDecoder.decode("cealitlm_"), String.valueOf(secondCount));
        hashMap.put(StringDecoder.decode("calpylet"), callType.name());
        hashMap.put(StringDecoder.decode("sautst"), String.valueOf(callAction.getValue()));
        hashMap.put(StringDecoder.decode("ex0t"), String.valueOf(firstFlag));
        hashMap.put(StringDecoder.decode("otnnutsis_lae"), String.valueOf(thirdFlag));
        hashMap.put(StringDecoder.decode("iiocmgi_nns"), String.valueOf(secondFlag));
        hashMap.put(StringDecoder.decode("chat_id"), callKey);
        hashMap.put(StringDecoder.decode("sneec"), extra);
        hashMap.put(StringDecoder.decode("cealomld_"), callExtraInfo.getCallScene().getValue());
        // Optional values (code, anchor id, species per minute) are stored as null rather than
        // left out, so their keys are always present in the map.
        hashMap.put(StringDecoder.decode("cealocld_"), code != null ? code.toString() : null);
        // Captures the text form of RecentCodes.recentCodes as it is at send time.
        hashMap.put(StringDecoder.decode("rcredo"), RecentCodes.recentCodes.toString());
        String anchorKey = StringDecoder.decode("adnh_rcio");
        Transfer transfer = callExtraInfo.getTransfer();
        hashMap.put(anchorKey, transfer != null ? transfer.getAnchorId() : null);
        hashMap.put(StringDecoder.decode("c_atgdlli_a"), callExtraInfo.getCallTagId());
        hashMap.put(StringDecoder.decode("c__apyelbults"), resolveCallSource(callExtraInfo));
        String speciesKey = StringDecoder.decode("c_lcpimnilar_e");
        Integer speciePerMin = callExtraInfo.getSpeciePerMin();
        hashMap.put(speciesKey, speciePerMin != null ? speciePerMin.toString() : null);
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("ulra_acltess_t"));
        eventBuilder.putAllParams(hashMap);
        Analytics.EventDispatcher.dispatchEvent$default(eventBuilder, false, 3);
        // Runs after dispatch, so the stored value for this call is gone once the event is sent. A
        // later getParam for the key returns null.
        params.remove(callKey);
    }

    /**
     * Records through EventRecorder before building, using recordTime and targetId. It only builds
     * the event and never dispatches it, so the caller must send the returned builder.
     */
    public static EventBuilder buildMessageEvent(String sourceId, String targetId, String category, TokenSource tokenSource, String detail, long recordTime) {
        EventRecorder.recordEvent(recordTime, targetId, StringDecoder.decode("tca_th"), 0L, StringDecoder.decode("atvcei"));
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode("fromuid"), sourceId);
        hashMap.put(StringDecoder.decode("tiudo"), targetId);
        hashMap.put(StringDecoder.decode("msgtype"), category);
        hashMap.put(StringDecoder.decode("mgasyw"), tokenSource.getToken());
        hashMap.put(StringDecoder.decode("migds"), detail);
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("m_usned_regss"));
        eventBuilder.putAllParams(hashMap);
        return eventBuilder;
    }

    /**
     * A random match takes priority over a transfer: it returns the first value even when a
     * transfer exists. With a transfer, the result depends on isAgentExist. With neither, the
     * result is the same value as a transfer without an agent.
     */
    public static String resolveCallSource(CallExtraInfo callExtraInfo) {
        String source;
        if (callExtraInfo.getRandomMatch()) {
            source = StringDecoder.decode("ex_rapdc");
        } else if (callExtraInfo.getTransfer() != null) {
            Transfer transfer = callExtraInfo.getTransfer();
            return transfer != null && transfer.isAgentExist() ? StringDecoder.decode("app_rec") : StringDecoder.decode("pctvia_llera");
        } else {
            source = StringDecoder.decode("pctvia_llera");
        }
        return source;
    }
}
