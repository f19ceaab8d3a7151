/*
 * Looks up level icons in two LevelConfig lists, choosing primaryLevels when primary is true and
 * fallbackLevels otherwise. The static initializer fills both from JSON cached in KvStore when the
 * class is first used, then launches a FetchResponse coroutine on the main dispatcher. Each lookup
 * scans the chosen list for the first entry whose level matches. A missing level gives null for
 * the drawable and a decoded default string for the URL, and loadLevelIcon passes that URL to
 * ImageLoader.
 */
package app.core4;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.collections.EmptyList;
import app.device2.JsonUtils;
import app.image5.ImageLoader;
import kotlin.Lazy;
import app.runtime.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import StringDecoder.StringDecoder;
import app.ui12.KvStore;

import com.prirerex.lite.vibe.app.lib_commons.model.LevelConfig;

import java.util.Iterator;
import java.util.List;

public final class LevelIcons {
    /**
     * Both lists are only reassigned here, never mutated. Each holds the parsed list, or EmptyList
     * when storage is empty or the JSON fails to parse.
     */
    public static List<LevelConfig> primaryLevels = EmptyList.INSTANCE;
    public static List<LevelConfig> fallbackLevels = EmptyList.INSTANCE;

    static {
        loadLevels();
    }

    public static Drawable getLevelIcon(int level, boolean primary) {
        Object obj;
        // The first match wins, so duplicate levels resolve to the earliest entry.
        Iterator<LevelConfig> it = (primary ? primaryLevels : fallbackLevels).iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((LevelConfig) obj).getLevel() == level) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        LevelConfig levelConfig = (LevelConfig) obj;
        if (levelConfig != null) {
            return levelConfig.getIconRes();
        }
        return null;
    }

    /**
     * Uses the same selection as loadLevelIcon: true reads primaryLevels and false reads
     * fallbackLevels.
     */
    public static String getLevelIconUrl(int level, boolean primary) {
        return primary ? getPrimaryLevelIconUrl(level) : getFallbackLevelIconUrl(level);
    }

    public static String getPrimaryLevelIconUrl(int level) {
        Object obj;
        Iterator<LevelConfig> it = primaryLevels.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((LevelConfig) obj).getLevel() == level) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        LevelConfig levelConfig = (LevelConfig) obj;
        String iconUrl = levelConfig != null ? levelConfig.getIconUrl() : null;
        // A missing level and an entry with a null URL both yield the same decoded default, never
        // null.
        return iconUrl == null ? StringDecoder.decode("") : iconUrl;
    }

    public static String getFallbackLevelIconUrl(int level) {
        Object obj;
        Iterator<LevelConfig> it = fallbackLevels.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((LevelConfig) obj).getLevel() == level) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        LevelConfig levelConfig = (LevelConfig) obj;
        String iconUrl = levelConfig != null ? levelConfig.getIconUrl() : null;
        return iconUrl == null ? StringDecoder.decode("") : iconUrl;
    }

    public static void loadLevelIcon(int level, ImageView imageView, boolean primary) {
        // A null ImageView is ignored, and nothing is loaded.
        if (imageView != null) {
            Lazy lazyProvider = ImageLoader.lazyInstance;
            ImageLoader.loadImageWithDefaults(imageView.getContext(), imageView, primary ? getPrimaryLevelIconUrl(level) : getFallbackLevelIconUrl(level), null, null, null, null, 120);
        }
    }

    /** Reads both cached level lists from storage, then starts a refresh in the background. */
    public static void loadLevels() {
        String json = KvStore.getString(StringDecoder.decode("aetvc__hsinrleoll"));
        List list;
        // Null or zero-length JSON gives EmptyList, and any exception from parsing also falls back
        // to EmptyList, so a bad cache does not fail class initialization.
        if (json == null || json.length() == 0) {
            list = EmptyList.INSTANCE;
        } else {
            try {
                list = JsonUtils.fromJsonList(LevelConfig.class, json);
            } catch (Exception e) {
                list = EmptyList.INSTANCE;
            }
        }
        primaryLevels = list;
        String json2 = KvStore.getString(StringDecoder.decode("ueelertssl_l_iv"));
        List list2;
        if (json2 == null || json2.length() == 0) {
            list2 = EmptyList.INSTANCE;
        } else {
            try {
                list2 = JsonUtils.fromJsonList(LevelConfig.class, json2);
            } catch (Exception e) {
                list2 = EmptyList.INSTANCE;
            }
        }
        fallbackLevels = list2;
        // Launched after both lists are assigned, so lookups can use the cached data while the
        // coroutine runs.
        CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new FetchResponse(2, null), 2);
    }
}
