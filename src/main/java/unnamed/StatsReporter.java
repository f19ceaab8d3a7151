/*
 * Builds an event from the caller's name, param and value plus the channel, the current session's
 * game name and device details from AppState. It converts the event to JSON under fixed keys and
 * hands the string to an ActionRunner on one background thread. reportLaunch therefore returns
 * without waiting, and events are processed in submission order. When the store has no key,
 * decoded constants replace the device id, language and medium.
 */
package unnamed;

import StringDecoder.StringDecoder;

import app.dispatch2.ActionRunner;
import app.launcher.WebLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports an event together with device and game details.
 */
public final class StatsReporter {

    /**
     * A null string field leaves its key out of the JSON, because JSONObject.put with a null value
     * removes the key.
     */
    public static final class EventPayload {
        public String deviceId;
        public String platform;
        public String name;
        public String param;
        public int value;
        public String language;
        public String os;
        public String medium;
        public String gameName;
    }

    /**
     * One worker thread shared by all calls, so queued events run one at a time in submission
     * order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void reportLaunch(String name, String param, int value) {
        ResourceInfo2 store = AppState.getInstance().store;

        EventPayload payload = new EventPayload();
        payload.platform = AppState.getInstance().channel;
        payload.name = name;
        payload.param = param;
        payload.value = value;
        payload.os = StringDecoder.decode("android");

        // sessionInfo can be null, and the game name then falls back to a decoded constant.
        GameEntry session = WebLoader.sessionInfo;
        payload.gameName = session != null ? session.name : StringDecoder.decode("");

        // store.key alone chooses the source for all three device fields, so a present key with a
        // null value or path sends those nulls, which put then omits.
        if (store.key != null) {
            payload.deviceId = store.key;
            payload.language = store.value;
            payload.medium = store.path;
        } else {
            payload.deviceId = StringDecoder.decode("qt");
            payload.language = StringDecoder.decode("");
            payload.medium = StringDecoder.decode("");
        }

        try {
            JSONObject obj = toJson(payload);
            String json = obj.toString();
            StringDecoder.decode("stevn dn:Ee");
            ActionRunner action = new ActionRunner(json, 14);
            executor.execute(action);
        } catch (JSONException e) {
            StringDecoder.decode("st  nred:revreEon");
            e.getMessage();
        }
    }

    /**
     * Each payload field is written under its own fixed decoded key. Changing a key here changes
     * what the receiver of the event sees.
     */
    public static JSONObject toJson(EventPayload payload) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(StringDecoder.decode("udi"), payload.deviceId);
        obj.put(StringDecoder.decode("pltroamf"), payload.platform);
        obj.put(StringDecoder.decode("naem"), payload.name);
        obj.put(StringDecoder.decode("parma"), payload.param);
        obj.put(StringDecoder.decode("vulea"), payload.value);
        obj.put(StringDecoder.decode("lagn"), payload.language);
        obj.put(StringDecoder.decode("os"), payload.os);
        obj.put(StringDecoder.decode("medlo"), payload.medium);
        obj.put(StringDecoder.decode("geaeanmm_"), payload.gameName);
        return obj;
    }
}
