/*
 * Keeps red-dot markers in a concurrent map keyed by unique id and publishes a fresh copy to
 * redDotsFlow after each put or remove, so flows built on redDotsFlow see every change. putRedDot
 * also posts a RedDotMap event. The has-methods read the map directly for keys decoded from fixed
 * literals.
 */
package app.core4;

import com.prirerex.lite.vibe.app.lib_commons.model.reddot.RedDotData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.event2.EventBus;
import app.model.data.RedDotMap;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.MapsKt;

public final class RedDotManager {

    /**
     * The source of truth for all dots; redDotsFlow only ever holds copies of it.
     */
    public static final ConcurrentHashMap<String, RedDotData> redDots = new ConcurrentHashMap<>();

    public static final MutableStateFlow<Map<String, RedDotData>> redDotsFlow = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());

    public static boolean hasMeTaskDot() {
        String key = StringDecoder.StringDecoder.decode("me_task");
        return redDots.get(key) != null;
    }

    public static boolean hasPendingDot() {
        String key = StringDecoder.StringDecoder.decode("mras_hcoa_etnk");
        return redDots.get(key) != null;
    }

    public static void putRedDot(RedDotData redDot) {
        if (redDot == null) {
            return;
        }
        String uniqId = redDot.getUniqId();
        // A dot without a unique id is dropped without being stored or published.
        if (uniqId != null) {
            redDots.put(uniqId, redDot);
            // A fresh copy is set because a StateFlow skips a value equal to its current one.
            // Setting the same live map again would compare equal, and no update would reach
            // collectors.
            Map<String, RedDotData> red = MapsKt.toMap(redDots);
            redDotsFlow.setValue(red);
            // The event carries the live map, not the snapshot, so it reflects any later changes.
            EventBus.post(new RedDotMap(redDots));
        }
    }

    /**
     * A null id throws NullPointerException from ConcurrentHashMap.remove. A snapshot is published
     * even when no entry existed, and no event is posted here.
     */
    public static void removeRedDot(String uniqId) {
        redDots.remove(uniqId);
        redDotsFlow.setValue(MapsKt.toMap(redDots));
    }

    /** {@link #redDotsFlow} under the name the live menu follows its dots with. */
    public static final MutableStateFlow<Map<String, RedDotData>> dotFlow = redDotsFlow;

    /** The live menu's task dot ({@link #hasMeTaskDot}). */
    public static boolean hasTaskDot() {
        return hasMeTaskDot();
    }

    /** The live menu's lite task dot ({@link #hasPendingDot}). */
    public static boolean hasLiteTaskDot() {
        return hasPendingDot();
    }
}
