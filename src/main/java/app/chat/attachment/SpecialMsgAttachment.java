/*
 * Special message attachment with type code 2001 that holds a shared message, optional
 * per-recipient variants and an optional recipient list. parsePayload reads all three, then
 * precomputes copies of the message and of every variant with the regex matches removed.
 * isRecipient gates both lookup methods: when a recipient list exists, uids outside it get null or
 * a decoded default. For recipients, each lookup prefers the uid's own variant and falls back to
 * the shared message.
 */
package app.chat.attachment;

import kotlin.collections.MapsKt;

import StringDecoder.StringDecoder;

import json.JsonArray;
import json.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 特殊消息
 */

public final class SpecialMsgAttachment extends BaseAttachment {

    public static final Companion Companion = new Companion();
  
    private static final String MSG = "msg";
    private static final String SPECIAL_MSG_MAP = "special_msg_map";
    private static final String RECV_UIDS = "recv_uids";

    /**
     * Compiled once and shared by all instances. Its matches are removed to produce the plain
     * copies of the message and the variants.
     */
    private static final kotlin.text.Regex HTML_TAG_REGEX = new kotlin.text.Regex(StringDecoder.decode("<[^>]+>"));

    private String msg;
    private Map<String, String> specialMsgMap;
    private List<String> recvUids;
    /**
     * Mirrors recvUids as a set for isRecipient. It is rebuilt on each parsePayload, and it is
     * null exactly when recvUids is null.
     */
    private Set<String> recvUidSet;
    private String plainMsg = StringDecoder.decode("");
    /**
     * Holds the same keys as specialMsgMap with their stripped values; it is null whenever
     * specialMsgMap is null.
     */
    private Map<String, String> plainSpecialMsgMap;

    public SpecialMsgAttachment() {
        super(2001);
    }

    @Override
    public final void parsePayload(JsonObject data) {
        if (data != null) {
            this.msg = data.getString(StringDecoder.decode("mgs"));
            JsonObject specialJson = data.getJsonObject(StringDecoder.decode("sme_lcpapagsim_"));
            Map plainMap = null;
            Set<Map.Entry<String, Object>> entries;
            Map specialMap;
            // The map is built only when the nested object is present. Every value is stored
            // through toString, so numbers or nested objects become their string form.
            if (specialJson != null && (entries = specialJson.entrySet()) != null) {
                Iterable<Map.Entry<String, Object>> entryIterable = entries;
                // The set size is turned into a hash capacity, then raised to at least 16. For
                // example, 3 entries give mapCapacity 5, so 16 is used; 30 entries give 41, which
                // is kept.
                int capacity = MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entryIterable, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                // A LinkedHashMap keeps the JSON entry order, and buildPayload later writes the
                // entries back in that order.
                specialMap = new LinkedHashMap<>(initialCapacity);
                for (Map.Entry entry : entryIterable) {
                    Object key = entry.getKey();
                    String value = entry.getValue().toString();
                    kotlin.Pair pair = new kotlin.Pair<>(key, value);
                    specialMap.put(pair.getFirst(), pair.getSecond());
                }
            } else {
                specialMap = null;
            }
            this.specialMsgMap = specialMap;

            JsonArray uidArray = data.getJsonArray(StringDecoder.decode("rseviucd_"));
            ArrayList<String> uids;
            if (uidArray != null) {
                uids = new ArrayList<>();
                // Items that are not strings are dropped. For example, the array ["a", 5] yields
                // ["a"], so a uid sent as a number never counts as a recipient.
                for (Object item : uidArray) {
                    String uid;
                    if (item instanceof String) {
                        uid = (String) item;
                    } else {
                        uid = null;
                    }
                    if (uid != null) {
                        uids.add(uid);
                    }
                }
            } else {
                uids = null;
            }
            this.recvUids = uids;
            // Duplicate uids remain in the list but collapse to one entry in the set.
            this.recvUidSet = uids != null ? kotlin.collections.CollectionsKt.toSet(uids) : null;

            // Plain-text variants have HTML tags stripped
            String message = this.msg;
            // A null message gives a decoded default rather than null, and getSummary returns that
            // value.
            this.plainMsg = message != null ? HTML_TAG_REGEX.replace(message, StringDecoder.decode("")) : StringDecoder.decode("");
            Map<String, String> specialMsgMap = this.specialMsgMap;
            if (specialMsgMap != null) {
                // Sized with mapCapacity from the map size alone, without the floor of 16 used
                // above.
                plainMap = new LinkedHashMap<>(MapsKt.mapCapacity(specialMsgMap.size()));
                for (Map.Entry<String, String> entry : specialMsgMap.entrySet()) {
                    Object key = entry.getKey();
                    String value = entry.getValue();
                    // A null variant becomes the decoded default, so every key in the source map
                    // also appears in the plain map.
                    plainMap.put(key, value != null ? HTML_TAG_REGEX.replace(value, StringDecoder.decode("")) : StringDecoder.decode(""));
                }
            }
            this.plainSpecialMsgMap = plainMap;
        }
    }

    @Override
    public final String getSummary() {
        return this.plainMsg;
    }

    @Override
    public final JsonObject buildPayload() {
        JsonObject payload = new JsonObject();
        List<String> recvUids = this.recvUids;
        JsonObject specialJson = null;
        JsonArray uidArray;
        if (recvUids != null) {
            uidArray = new JsonArray();
            for (String uid : recvUids) {
                uidArray.add(uid);
            }
        } else {
            uidArray = null;
        }

        Map<String, String> specialMsgMap = this.specialMsgMap;
        if (specialMsgMap != null) {
            specialJson = new JsonObject();
            for (Map.Entry<String, String> entry : specialMsgMap.entrySet()) {
                specialJson.put(entry.getKey(), entry.getValue());
            }
        }

        payload.put(StringDecoder.decode("mgs"), this.msg);
        payload.put(StringDecoder.decode("rseviucd_"), uidArray);
        payload.put(StringDecoder.decode("sme_lcpapagsim_"), specialJson);
        return payload;
    }

    /**
     * Returns null for a uid outside a present recipient list. For example, with recipients [a,
     * b], variants {a: X} and message M, uid a gives X, uid b gives M and uid c gives null.
     */
    public final String getSpecialMessage(String uid) {
        if (!this.isRecipient(uid)) {
            return null;
        }

        Map<String, String> specialMsgMap = this.specialMsgMap;
        String message;
        if (specialMsgMap != null) {
            message = specialMsgMap.get(uid);
            if (message != null) {
                return message;
            }
        }

        message = this.msg;
        return message;
    }

    /**
     * Uses the same lookup order as getSpecialMessage but reads the stripped copies, and
     * non-recipients get a decoded default instead of null.
     */
    public final String getPlainSpecialMessage(String uid) {
        if (!this.isRecipient(uid)) {
            return StringDecoder.decode("");
        }

        Map<String, String> plainSpecialMsgMap = this.plainSpecialMsgMap;
        String message;
        if (plainSpecialMsgMap != null) {
            message = plainSpecialMsgMap.get(uid);
            if (message != null) {
                return message;
            }
        }

        message = this.plainMsg;
        return message;
    }

    /**
     * With no recipient list, every uid counts, null included. An empty list yields an empty set,
     * so no uid counts.
     */
    public final boolean isRecipient(String uid) {
        Set<String> recvUidSet = this.recvUidSet;
        if (recvUidSet == null) {
            return true;
        }

        return recvUidSet.contains(uid);
    }

    /**
     * Empty nested class; the static Companion instance exposes no members.
     */
    public static final class Companion {
    }
}
