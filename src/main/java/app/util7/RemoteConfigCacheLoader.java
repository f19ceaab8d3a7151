/*
 * Coroutine body that loads a cached JSON map from a file in the app's external files directory,
 * or in the internal files directory when there is none. If the text parses to a non-empty map,
 * the body replaces the contents of the shared GsonCache under its lock and logs the result as
 * JSON in fixed-size chunks. It never suspends. Read and parse errors are printed and leave the
 * cache as it was.
 */
package app.util7;

import android.content.Context;

import com.prirerex.lite.vibe.app.internal.utils.RemoteConfigLogUtil$parseData$type$1;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import app.core4.Logger;

public final class RemoteConfigCacheLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public RemoteConfigCacheLoader(Context context, Continuation<? super RemoteConfigCacheLoader> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new RemoteConfigCacheLoader(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoteConfigCacheLoader) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons dispatchQueue = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.context;
        File externalFilesDir = null;
        try {
            // getExternalFilesDir can return null when shared storage is unavailable. That case
            // and a thrown exception both fall back to the internal files directory.
            externalFilesDir = context.getExternalFilesDir(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        File file = new File(externalFilesDir, StringDecoder.StringDecoder.decode("cniogf"));
        // A missing directory is created here. The file check below then fails, so nothing is
        // loaded on that run.
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, StringDecoder.StringDecoder.decode("rohmlol._caec_etcafncoe"));
        if (file2.exists()) {
            InputStreamReader reader = null;
            String str;
            try {
                // The whole file is read as text with an explicitly named charset. Closing the
                // reader also closes the FileInputStream it wraps.
                reader = new InputStreamReader(new FileInputStream(file2), StringDecoder.StringDecoder.decode("U-F8T"));
                String readText = io.ServiceLocator.readText(reader);
                try {
                    reader.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                str = readText;
            } catch (Exception e3) {
                e3.printStackTrace();
                str = StringDecoder.StringDecoder.decode("");
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                throw th;
            }
            // Text is parsed only when it is non-empty.
            if (str.length() != 0) {
                // The Type obtained from the helper class tells Gson which Map type to build from
                // the text.
                Type type = new RemoteConfigLogUtil$parseData$type$1().getType();
                Map hashMap = null;
                try {
                    // A parse error leaves hashMap null.
                    hashMap = (Map) ((Gson) GsonCache.gson.getValue()).fromJson(str, type);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                // A failed or empty parse leaves the existing cache untouched, so a bad file does
                // not wipe values already loaded.
                if (hashMap != null && !hashMap.isEmpty()) {
                    // Clear and putAll run under one lock, so other code that synchronizes on
                    // GsonCache.lock never sees the cache cleared but not yet refilled.
                    synchronized (GsonCache.lock) {
                        GsonCache.cache.clear();
                        GsonCache.cache.putAll(hashMap);
                        String json = ((Gson) GsonCache.gson.getValue()).toJson(GsonCache.cache);
                        // 日志按 1982 个字符分段输出
                        while (json.length() > 1982) {
                            Logger.ErrorLogger.log(StringDecoder.StringDecoder.decode("RntCUolgtegoioifmLe"), "\n" + json.substring(0, 1982) + "\n");
                            json = json.substring(1982);
                        }
                        // Whatever remains after the loop, at most 1982 characters, is logged
                        // last.
                        Logger.ErrorLogger.log(StringDecoder.StringDecoder.decode("RntCUolgtegoioifmLe"), "\n" + json + "\n");
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
