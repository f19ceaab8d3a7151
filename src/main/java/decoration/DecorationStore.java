/*
 * Caches the user's personal decorations, read lazily as JSON from a key-value store and written
 * back there on save. The first getDecorations call parses the stored JSON and later calls return
 * the cached object; save replaces the cache, persists the JSON, logs it and posts a
 * DecorationsHolder event.
 */
package decoration;

import StringDecoder.StringDecoder;

import StringUtils.StringSplitter;

import app.core4.Logger;

import app.event2.EventPoster;

import app.json2.JsonHelper;

import app.model.data.DecorationsHolder;

import app.ui12.KvStore;

import errors.ErrorDispatcher;

import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData;

public final class DecorationStore {

    public boolean loaded = false;
    public PersonalDecorationsData decorations;

    public final PersonalDecorationsData getDecorations() {
        // loaded is set even when the value is missing, blank or fails to parse, so such a read is
        // not retried and null comes back until save runs.
        if (!loaded) {
            String json = KvStore.getString(StringDecoder.decode("uspsnrppra_aoea_lecrenae"));
            if (json != null && !StringSplitter.isBlank(json)) {
                try {
                    decorations = (PersonalDecorationsData) JsonHelper.fromJsonString(PersonalDecorationsData.class, json);
                } catch (Exception e) {
                    String tag = StringDecoder.decode("PDoressaeodrrnloloeaitnHc");
                    ErrorDispatcher.logError("grrro  t:ee", new StringBuilder(), e, Logger.INSTANCE, tag);
                }
            }
            loaded = true;
        }
        return decorations;
    }

    public final void save(PersonalDecorationsData data) {
        decorations = data;

        try {
            String json = JsonHelper.toJson(data);
            // the stored value comes first, the key second
            KvStore.putValue(json, StringDecoder.decode("uspsnrppra_aoea_lecrenae"));
            String tag = StringDecoder.decode("PDoressaeodrrnloloeaitnHc");
            String msg = StringDecoder.decode("sorjeDnalsPonasnocvoasrei :te ");
            Logger.INSTANCE.d(tag, msg.concat(json));
            // Posted only after a successful write; if serializing or storing throws, the cache
            // still holds the new data, but nothing is stored or posted.
            EventPoster.post(new DecorationsHolder(data));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
