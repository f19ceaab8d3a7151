package StringDecoder;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import app.config8.JsonConfigStore;
import com.google.gson.JsonElement;
import com.prirerex.lib.cloudconfig.core.ConfigManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The string helper every caller passes its literal through. The project keeps its strings as they
 * are written, so this hands the literal back unchanged; it decodes nothing.
 * <p>
 * Beside it sit the small static helpers the app keeps in the same holder: assets and typefaces,
 * rounding, and running a task later on the main thread.
 */
public class StringDecoder {
    private static volatile Handler mainHandler;

    public static String decode(String s) {
        return s;
    }

    /** The key a config section is kept under: the group name followed by the section name. */
    public static String join(String group, String name) {
        return group.concat(name);
    }

    /** Opens an asset file for reading; the caller closes the stream. */
    public static InputStream openAsset(AssetManager assets, String path) throws IOException {
        return assets.open(path);
    }

    public static InputStream openRawResource(Resources resources, int resId) {
        return resources.openRawResource(resId);
    }

    /** A font file under the assets folder as a Typeface. */
    public static Typeface loadTypeface(AssetManager assets, String path) {
        return Typeface.createFromAsset(assets, path);
    }

    public static Typeface loadAssetTypeface(AssetManager assets, String path) {
        return loadTypeface(assets, path);
    }

    public static Typeface typefaceFromAssets(AssetManager assets, String path) {
        return loadTypeface(assets, path);
    }

    public static Typeface decodeFromAssets(AssetManager assets, String path) {
        return loadTypeface(assets, path);
    }

    /** The nearest whole number, halves rounded up (as Math.round). */
    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static int roundFloat(float value) {
        return Math.round(value);
    }

    public static int Ui(float value) {
        return Math.round(value);
    }

    /** A whole number is already rounded. */
    public static int Ui(int value) {
        return value;
    }

    /** Density-independent pixels to screen pixels, at the display's density. */
    public static float toPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float wP(float dp) {
        return toPixels(dp);
    }

    /** The float as an object, for callers that put it into text. */
    public static Float fromFloat(float value) {
        return Float.valueOf(value);
    }

    /** Runs task on the main thread after the given delay. */
    public static void runLater(long delay, TimeUnit unit, Function0<Unit> task) {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (StringDecoder.class) {
                handler = mainHandler;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    mainHandler = handler;
                }
            }
        }
        handler.postDelayed(task::invoke, unit.toMillis(delay));
    }

    public static void schedule(long delay, TimeUnit unit, Function0<Unit> task) {
        runLater(delay, unit, task);
    }

    /** Runs block in context and hands back its result, suspending the caller meanwhile. */
    public static <T> Object withContext(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block,
            Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Section {@code name} of config group {@code group} as a store. One store is kept per group and
     * section in ConfigManager.entries until the configs change; a section that is not there gives
     * a store whose reads all fall back to their defaults.
     */
    public static JsonConfigStore getPrefs(String group, String name) {
        String key = group.concat(name);
        synchronized (ConfigManager.lock) {
            Object held = ConfigManager.entries.get(key);
            if (held instanceof JsonConfigStore) {
                return (JsonConfigStore) held;
            }
            Map<String, JsonElement> sections = ConfigManager.configs.get(group);
            JsonConfigStore store = new JsonConfigStore(name, group, sections != null ? sections.get(name) : null);
            ConfigManager.entries.put(key, store);
            return store;
        }
    }

    public static JsonConfigStore getConfig(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore getPreferences(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore getStore(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore zY(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore openPrefs(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore openStore(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore openPreferences(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore openConfig(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore preferences(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore prefs(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore store(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore configOf(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore configStore(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore combine(String group, String name) {
        return getPrefs(group, name);
    }

    public static JsonConfigStore getSharedPreferences(String group, String name) {
        return getPrefs(group, name);
    }
}
