package app.download2;

import app.service3.HexEncoder;
import app.target.AppUtils;
import app.text.Charsets;

import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * Builds a hex-encoded digest key from the task's uuid, or its url when there is no uuid,
 * and caches the result.
 */

public final class UrlKeyGenerator implements KeyGenerator{

    public final HashMap<String, String > keyCache = new HashMap<>();

    @Override
    public final String generateKey(DownloadPayload task) {
        // uuid takes precedence over url, so tasks with the same url but different uuids get
        // different keys.
        String raw = task.getUuid();
        if (raw == null) {
            raw = task.getUrl();
        }

        // The cache skips re-digesting a string that has already been seen.
        String key = this.keyCache.get(raw);

        if(key == null) {
            Charset charset = Charsets.DEFAULT;
            key = HexEncoder.toHex(AppUtils.digestBytes(raw.getBytes(charset)));
           this.keyCache.put(raw, key);
        }

        return key;
    }
}
