/*
 * Static facade that forwards reporting control and settings to the reporter and settings objects
 * from ApmEventHelper, and manages the extension lists of event models. Extensions are
 * deduplicated with isSame, both when added singly and when two models are merged. report runs
 * each model through EventFilterChain and passes only unmatched models to the reporter, as a map
 * with the model's priority. ApmConfigManager drives setEventConfig, start, flush and stop from
 * the server's configuration.
 */
package com.netease.nimlib.apm;

import static StringDecoder.StringDecoder.decode;

import android.content.Context;

import com.netease.nimlib.apm.callback.ApmListener;
import com.netease.nimlib.apm.event.ApmEventHelper;
import com.netease.nimlib.apm.event.config.EventConfig;
import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.report.filter.EventFilterChain;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventReporter {
    private static final Object lock = new Object();
    private static ApmListener listener = null;
    private static List<String> pendingKeys = new LinkedList<>();
    private static Map<String, BaseEventModel<? extends BaseEventExtension>> eventModels = new ConcurrentHashMap<>();

    public static void setListener(ApmListener listener) {
        EventReporter.listener = listener;
    }

    public static void flush() {
        ApmEventHelper.getReporter().flush();
    }

    public static void start() {
        ApmEventHelper.getReporter().start();
    }

    public static void stop() {
        ApmEventHelper.getReporter().stop();
    }

    public static void init(Context context) {
        ApmEventHelper.getReporter().init(context);
    }

    public static void setCommonParams(Map<String, String> userParams, Map<String, Object> commonParams) {
        ApmEventHelper.getSettings().setUserParams(userParams);
        ApmEventHelper.getSettings().setCommonParams(commonParams);
    }

    /**
     * No-op while the settings hold no common-params map; otherwise writes into the map the
     * settings return, overwriting an existing key.
     */
    public static void putExtra(String key, Object value) {
        Map<String, Object> commonParams = ApmEventHelper.getSettings().getCommonParams();
        if (commonParams == null) return;
        commonParams.put(key, value);
    }

    /**
     * Same rule as putExtra, applied to each entry; extra itself must not be null.
     */
    public static void putExtras(Map<String, Object> extra) {
        Map<String, Object> commonParams = ApmEventHelper.getSettings().getCommonParams();
        if (commonParams == null) return;
        for (String key : extra.keySet()) {
            commonParams.put(key, extra.get(key));
        }
    }

    public static void setEventConfig(EventConfig config) {
        ApmEventHelper.getSettings().setConfig(config);
    }


    /**
     * A null model or extension is ignored. The model gets a new list if it has none, and the
     * extension is appended only if no non-null existing entry isSame it.
     */
    public static <T extends BaseEventExtension> void addExtension(BaseEventModel<T> model, T extension) {
        if (model == null) return;
        if (extension == null) return;
        Logger.debug(decode("uaEneteiKete Eo=vvae xytd kTtnpcsnren") + model.getEventKey() + decode(",oee=  tisxnn") +
                extension.toMap());
        List<T> exists = model.getExtension();
        if (exists == null) {
            exists = new ArrayList<>();
            model.setExtension(exists);
        }
        if (exists.size() == 0) {
            exists.add(extension);
        } else {
            for (T t : exists) {
                if (t != null && t.isSame(extension)) {
                    return;
                }
            }
            exists.add(extension);
        }
    }



    /**
     * Overwrites userId, action and succeed on model with other's values, then appends other's
     * extensions that match no existing one; other must not be null.
     */
    public static <T extends BaseEventExtension> void mergeModel(BaseEventModel<T> model, BaseEventModel<T> other) {
        if (model == null) return;
        model.setUserId(other.getUserId());
        model.setAction(other.getAction());
        model.setSucceed(other.isSucceed());
        List<T> exists = model.getExtension();
        if (exists == null) {
            exists = new ArrayList<>();
            model.setExtension(exists);
        }
        List<T> other_ext = other.getExtension();
        if (other_ext != null) {
            // New entries are gathered separately and checked only against the original list, so
            // duplicates within other all get in: exists [A] and other [A2, B, B2], with A2 same
            // as A and B2 same as B, gives [A, B, B2].
            List<T> added = new ArrayList<>();
            for (T t : other_ext) {
                boolean exist = false;
                for (T e : exists) {
                    if (e != null && e.isSame(t)) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    added.add(t);
                }
            }
            if (added.size() > 0) {
                exists.addAll(added);
            }
        }
    }



    public static void report(String eventKey, BaseEventModel<? extends BaseEventExtension> model) {
        if (model == null) return;
        // A model matched by the filter chain is dropped and only logged.
        if (EventFilterChain.getInstance().matchEvent(model)) {
            Logger.debug(decode("fenKtdeirnee oecyvlvtr Ee = rt") + eventKey + decode(", a= m p") + model.toMap());
            return;
        }
        Map<String, Object> params = model.toMap();
        Logger.debug(decode("retc  veEytenedrne =voK") + eventKey + decode(",de=eMto veln ") + params);
        // The map built above is what the reporter receives, along with the model's priority.
        ApmEventHelper.getReporter().report(eventKey, params, model.getPriority());
    }

}
