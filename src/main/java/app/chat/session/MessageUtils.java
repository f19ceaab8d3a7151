/*
 * Static helpers for a chat client. They report analytics events and actions, turn a URL into an
 * MD5-named cache file, register and unregister network callbacks, check runtime permissions,
 * delete files, and prepare outgoing or draft messages. The methods share no state. getCacheFile
 * is the one composite path: md5Hex gives its file name, getFileExtension gives its folder and
 * suffix, and the retry store decides whether the file is returned. The network-callback helpers
 * catch and log every exception rather than throwing.
 */
package app.chat.session;

import kotlin.Pair;

import Collections2.MapUtils;

import org.acra.log.ACRALog;

import kotlin.text.Charsets;
import StringUtils.StringUtils;

import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;


import androidx.compose.foundation.lazy.layout.bmq;
import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function0;

import com.prirerex.lib.game.model.NetworkCallback;
import com.netease.nim.base.common.NimHelper;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.acra.ACRA;

import androidx.core.content.ContextCompat;

import app.serialize.SdkUtils;

import app.core4.Logger;

import strings.StringConcat;

import app.report3.EventReporter;

import app.platform.Platform;
import app.platform.Registry2;

import app.analytics.RequestFactory;

import app.stats4.StatsParams;

import app.cache3.CacheDirs;
import app.cache3.RetryStore;


import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.util.Base64;
import android.util.Log;

public final class MessageUtils {
    public MessageUtils() {
    }

    public static void logEventWithAppVersion(String eventName, Map params) {
        // The params are copied into an insertion-ordered map, so the caller's map is never
        // changed. The added pair replaces any value already stored under the same key.
        Map map = new LinkedHashMap();
        map.putAll(params);
        map.put(StringDecoder.decode("cevrm"), StringDecoder.decode("112.0."));
        EventReporter.reportAction(eventName, map);
    }

    // Multiplies two packed float pairs component-wise and packs the result again
    public static final long multiplyPackedFloats(long packed, long other) {
        // The high 32 bits hold the first float and the low 32 bits the second. For example, (2.0,
        // 3.0) times (4.0, 0.5) gives (8.0, 1.5).
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float productX = Float.intBitsToFloat((int) (other >> 32)) * x;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        float productY = Float.intBitsToFloat((int) (other & 0xffffffffL)) * y;
        long packedX = Float.floatToRawIntBits(productX);
        // Masking the low word keeps the sign extension of a negative int from overwriting the
        // high word. The sign bits of packedX are shifted out by the << 32.
        return Float.floatToRawIntBits(productY) & 0xffffffffL | packedX << 32;
    }

    public static void unregisterNetworkCallback(Context context, NetworkCallback networkCallback) {
        try {
            // A null context gives null. That result, like any service that is not a
            // ConnectivityManager, skips unregistering.
            Object cm = context == null ? null : context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
            ConnectivityManager connectivityManager = null;
            if (cm instanceof ConnectivityManager) {
                connectivityManager = (ConnectivityManager)cm;
            } else {
                connectivityManager = null;
            }

            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, including the IllegalArgumentException that
            // the platform throws for a callback it never registered.
            Logger.instance.e("fe84863", "123233a" + e);
        }
    }

    public static String getFileExtension(String url) {
        String newUrl = StringUtils.substringBefore(url, StringDecoder.decode("?"));
        String str = StringDecoder.decode(".");
        // A null result from substringBefore is returned as null. With no marker found, the whole
        // cut string is returned unchanged.
        int index = newUrl == null ? -1 : newUrl.lastIndexOf(str);
        return index == -1 ? newUrl : (newUrl.substring(index + str.length(), newUrl.length()));
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // Once one permission is denied, && short-circuits, so later permissions are never
            // checked and the result stays false. An empty permissions list returns true.
            if (granted && ContextCompat.checkSelfPermission(context, permission) == 0) {
                granted = true;
            } else {
                granted = false;
            }
        }
        return granted;
    }

    public static final void deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory. If
        // listFiles returns null on an I/O error, deleting the directory itself is still
        // attempted.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
        // A failure only prints a message. Nothing is thrown, so callers cannot tell whether the
        // delete worked.
        if (!file.delete()) {
            String message = "Could not delete: " + file;
            System.out.println((Object) message);
        }
    }

    public static void applyCustomPushContent(IMMessage message, String sessionId) {
        CustomPushContentProvider provider = NimUIKitImpl.getCustomPushContentProvider();
        // Without a provider the message is left exactly as it was.
        if (provider == null) {
            return;
        }
        String pushContent = provider.getPushContent(message);
        Map payload = provider.getPushPayload(message, sessionId);
        // Null or empty push text keeps whatever push content the message already had.
        if (pushContent != null && pushContent.length() != 0) {
            message.setPushContent(pushContent);
        }

        if (payload != null) {
            // The map returned by the provider is changed in place with one extra decoded entry
            // before it is logged and attached.
            payload.put(StringDecoder.decode("atocni"), StringDecoder.decode("chta"));
            Logger.ErrorLogger.d(StringDecoder.decode("dq-chat"), StringDecoder.decode("palday=o") + payload);
            message.setPushPayload(payload);
        }
    }

    public static final void deleteFile(File file) {
        // A failed delete is only logged as a warning under ACRA's log tag.
        if (!file.delete()) {
            ACRALog utils = ACRA.log;
            String tag = ACRA.LOG_TAG;
            String message = "Could not delete file: " + file;
            utils.getClass();
            Log.w(tag, message);
        }
    }

    public static String md5Hex(String input) {
        byte[] inputBytes = input.getBytes(Charsets.UTF_8);
        String hex = null;
        try {
            // The result is 32 lowercase hex characters, two per digest byte.
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode("M5D"));
            md5.update(inputBytes);
            byte[] digestBytes = md5.digest();
            StringBuilder hexBuilder = new StringBuilder();
            for (byte b : digestBytes) {
                // b & 0xff turns a signed byte such as -1 into 255, so toHexString gives "ff"
                // instead of "ffffffff". A byte such as 0x0a gives "a", and the check below pads
                // it to "0a".
                String part = Integer.toHexString(b & 0xff);
                if (part.length() == 1) {
                    hexBuilder.append('0');
                }
                hexBuilder.append(part);
            }
            hex = hexBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        // If the algorithm lookup throws, hex stays null and the decoded fallback is returned
        // instead.
        return hex == null ? StringDecoder.decode("") : hex;
    }

    public static String formatParam(String name, String value) {
        // Only a non-empty value is joined as name, '=' and value. Otherwise the decoded fallback
        // is returned and name is ignored.
        return !StringUtils.isEmpty(value) ? StringConcat.join(name, '=', value) : StringDecoder.decode("");
    }

    public static String resolveOrEmpty(String s) {
        String resolved;
        // Null input, empty input and a null result from the encoder all lead to the same decoded
        // fallback.
        if (s != null && !StringUtils.isEmpty(s)) {
            resolved = SdkUtils.getCachedInstance().encode(s);
            if (resolved == null) {
                resolved = StringDecoder.decode("");
            }
        } else {
            resolved = StringDecoder.decode("");
        }
        return resolved;
    }

    public static final String buildUnsavableTypeMessage(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    public static void trackAction(String actionName, Pair... params) {
        Map paramMap = MapUtils.toMap(params);
        // The param map is built before this check, so it is converted even when an empty action
        // name sends nothing.
        if (actionName.length() == 0) {
            return;
        }

        String message;
        if (ACRA.DEV_LOGGING) {
            ACRALog utils = ACRA.log;
            message = "action -> " + actionName + " params -> " + paramMap;
            utils.getClass();
            Log.d(ACRA.LOG_TAG, message);
        }

        // The factory comes from a lazily resolved registry value. Each request is tagged with
        // Platform.TECHNOLOGY, given priority 1 and sent at once.
        RequestFactory factory = (RequestFactory) Registry2.lazyRegistry.getValue();
        StatsParams request = factory.newRequest(actionName, Platform.TECHNOLOGY);
        request.putAll(paramMap);
        request.setPriority(1);
        request.send();
    }

    public static File getCacheFile(String originUrl) {
        File retVal = null;
        // Null or empty URLs return null without touching the cache directories.
        if (originUrl != null && !StringUtils.isEmpty(originUrl)) {
            String fileName = md5Hex(originUrl);
            String fileExtension = getFileExtension(originUrl);
            // The path is <extension subdir>/<md5 of the full URL>.<extension>, so the same URL
            // always maps to the same file.
            String cachePath = new File(CacheDirs.ensureSubdir(fileExtension), fileName + "." + fileExtension).getPath();
            // The File is returned only when the retry store reports exactly 2 for this name. Any
            // other count returns null, even though the subdirectory lookup has already run.
            if (RetryStore.getRetryCount(fileName) == 2) {
                retVal = new File(cachePath);
            }
        }
        return retVal;
    }

    public static void registerNetworkCallback2(Context context, NetworkCallback networkCallback) {
        try {
            // The request keeps the builder's default settings.
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            NetworkRequest request = builder.build();
            // Unlike unregisterNetworkCallback, a null context or a service of another type throws
            // here. That exception is caught and logged below.
            Object objcm = context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
            ConnectivityManager cm = (ConnectivityManager)objcm;
            cm.registerNetworkCallback(request, networkCallback);

        } catch (Exception e) {
            Logger.instance.e("fe84863", "d651e664a54" + e);
        }
    }

    public static void saveDraftMessage(IMMessage message) {
        if (message != null) {
            // The message is marked as a draft and its config turns unread counting off. It is
            // then saved only to local storage with false passed as the second argument.
            message.setStatus(MsgStatusEnum.draft);
            CustomMessageConfig config = new CustomMessageConfig();

            config.enableUnreadCount = false;
            message.setConfig(config);

            MsgService service = NimHelper.getService(MsgService.class);
            // A null message, or a missing service, makes the call do nothing.
            if (service != null) {
                service.saveMessageToLocal(message, false);
            }
        }

    }
}
