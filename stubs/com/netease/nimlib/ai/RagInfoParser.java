/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.ai;

import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the RAG documents an AI answer carries: a JSON array of objects, one a document.
 * The tree writes the layout nowhere; the keys here are NIMAIRAGInfo's own field names.
 */
public final class RagInfoParser {

    private RagInfoParser() {
    }

    /** The documents in the array; null for no text or text that is not such an array. */
    public static List<NIMAIRAGInfo> parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<NIMAIRAGInfo> infos = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                infos.add(new NIMAIRAGInfo(item.optString("name"), item.optString("icon"), item.optString("title"),
                        item.optString("description"), item.optLong("time"), item.optString("url")));
            }
            return infos;
        } catch (Exception e) {
            return null;
        }
    }
}
