/*
 * Serializes the two listed blocking-queue classes for JsonSerializer as an object holding the
 * queue size and the JSON form of each element. handles selects a class by exact name. serialize
 * recurses into the elements through a new JsonSerializer that shares the caller's context and
 * cycle guard.
 */
package app.diag;

import StringDecoder.StringDecoder;

import app.device.util.AppUtils;
import app.media.Marker;

import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QueueSerializer implements JsonSerializer.TypeSerializer, Marker {
    public static final List<String> QUEUE_CLASS_NAMES = Arrays.asList(new String[]{ArrayBlockingQueue.class.getName(), LinkedBlockingQueue.class.getName()});

    @Override // app.diag.JsonSerializer.TypeSerializer
    public final boolean handles(Class cls) {
        String name = cls.getName();
        // Exact name match, so subclasses of these queues are not handled here.
        return QUEUE_CLASS_NAMES.contains(name);
    }

    @Override // app.diag.JsonSerializer.TypeSerializer
    public final JSONObject serialize(Object obj, JsonSerializer.SerializationContext serializationContext, JsonSerializer.CycleGuard cycleGuard) {
        JSONObject result = new JSONObject();
        if (obj instanceof Queue) {
            Queue queue = (Queue) obj;
            try {
                result.put(StringDecoder.decode("siez"), queue.size());
                String arrayKey = StringDecoder.decode("imest");
                JSONArray items = new JSONArray();
                if (!queue.isEmpty()) {
                    // Sharing the context and cycleGuard keeps the same filter and cycle tracking
                    // for nested elements.
                    JsonSerializer jsonSerializer = new JsonSerializer(serializationContext, cycleGuard);
                    // toArray takes a snapshot, so concurrent producers cannot disturb the loop.
                    // The recorded size may still differ from the item count if the queue changed
                    // between the two reads.
                    for (Object item : queue.toArray()) {
                        items.put(jsonSerializer.toJson(item));
                    }
                }
                result.put(arrayKey, items);
            } catch (Exception e) {
                // On failure the partly filled object is still returned.
                e.printStackTrace();
                AppUtils.logWarn(StringDecoder.decode("CnItrteteccoenteerjbnrrupOr"), StringDecoder.decode("it  trre:rnpreroe") + e.toString());
            }
        }
        return result;
    }
}
