/*
 * Static helpers with no fields of their own. Closing an activity clears the session token and
 * posts a result event. Flags and per-mode settings are read from app stores, and three shared
 * instances are created lazily under class locks. A JSON string becomes a string map whose values
 * are decoded and, when prefixed, decrypted through a ConfigStore. Two cipher helpers zero-pad and
 * Base64-encode with a key taken from HexTables, and the rest are small view, reflection and math
 * helpers.
 */
package app.util3;

import kotlin.collections.EmptyList;

import StringUtils.StringContains;

import StringUtils.StringUtils;

import StringDecoder.StringDecoder;

import app.dispatch2.ShareDialogController;

import app.home.live.room.ui.LiveRoomActivity;

import app.ui12.KvStore;

import app.ui10.TouchDelegateExpander;

import app.util7.UiHelper;

import app.livecall.MiscUtils;

import app.core4.CodeMatcher;

import app.core4.Logger;

import app.report3.EventReporter;

import app.live.ctrl.ValueBox;

import app.live.listeners.SessionTracker;

import app.event2.EventBus;

import app.live.model2.ResultWrapper;

import app.util.HexTables;

import app.media.Marker;

import app.calltask.FollowHolder;

import secure.ConfigStore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils implements Marker {
    /**
     * Clears SessionTracker.sessionToken first. It removes the live room's fragments only when z
     * is false and the activity is a LiveRoomActivity, then always posts event code 4121 carrying
     * resultWrapper on EventBus, so listeners already see the token cleared.
     */
    public static final void notifyActivityClosed(Activity activity, ResultWrapper resultWrapper, boolean z) {
        SessionTracker.INSTANCE.getClass();
        SessionTracker.sessionToken = null;
        if (!z && (activity instanceof LiveRoomActivity)) {
            ((LiveRoomActivity) activity).removeCurrentFragments();
        }
        EventBus.INSTANCE.post(new ValueBox(4121, resultWrapper));
    }

    public static boolean isSupportedDevice() {
        // True only when the current user is an interviewee and CodeMatcher accepts the listed
        // codes; the second check is skipped when the first is false.
        return ShareDialogController.isCurrentUserInterviewee() && CodeMatcher.containsCode(7, 0, 8, 40, 44);
    }

    /**
     * Does nothing when the parent is null or not a View. Otherwise the TouchDelegateExpander is
     * queued with view.post, so it runs later from the parent's message queue rather than during
     * this call.
     */
    public static void postToParent(ImageView imageView) {
        ViewParent parent = imageView.getParent();
        View view = null;
        if (parent instanceof View) {
            view = (View) parent;
        }
        if (view != null) {
            view.post(new TouchDelegateExpander(imageView, 10, view, imageView));
        }
    }

    /**
     * Copies extraData into a fresh LinkedHashMap so the caller's map is not changed, then adds
     * one fixed decoded entry; if extraData already holds that key, the fixed value replaces it.
     */
    public static void reportEvent(String str, Map extraData) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(extraData);
        linkedHashMap.put(StringDecoder.decode("cevrm"), StringDecoder.decode("1.17."));
        EventReporter.reportAction(str, linkedHashMap);
    }

    /**
     * Double-checked lazy singleton: the unlocked read returns an existing instance quickly, and
     * the second check inside the class lock keeps two racing threads from both constructing one.
     */
    public static instances.AfterCallAction getPrimaryInstance() {
        instances.AfterCallAction afterCallAction;
        if (instances.AfterCallAction.instance != null) {
            return instances.AfterCallAction.instance;
        }
        synchronized (instances.AfterCallAction.class) {
            if (instances.AfterCallAction.instance == null) {
                instances.AfterCallAction.instance = new instances.AfterCallAction();
            }
            afterCallAction = instances.AfterCallAction.instance;
        }
        return afterCallAction;
    }

    /**
     * Reports an empty list with null arguments to FollowHolder only when checkFeatureEnabled
     * returns true.
     */
    public static void showIfAllowed() {
        if (checkFeatureEnabled()) {
            FollowHolder.reportList(null, EmptyList.INSTANCE, null);
        }
    }

    /**
     * Returns the review-version flag unchanged; the log call only records it under a decoded tag.
     */
    public static boolean checkFeatureEnabled() {
        boolean isReviewVersionEnabled = app.util8.AppUtils.isReviewVersionEnabled();
        Logger logger = Logger.ErrorLogger;
        String decode = StringDecoder.decode("UgpHaeeoLspolldr");
        StringBuilder stringBuilder = new StringBuilder();
        MiscUtils.appendBoolAndLog("iVsrVnsweeoeRii=", stringBuilder, isReviewVersionEnabled, decode);
        return isReviewVersionEnabled;
    }

    /**
     * Same double-checked pattern, but the instance is a ChatViewModel stored in
     * AfterCallActionData.instance and built with a Handler on the main looper, so whichever
     * thread calls first, the handler targets the UI thread.
     */
    public static instances.ChatViewModel getMainHandlerInstance() {
        instances.ChatViewModel chatViewModel;
        if (instances.AfterCallActionData.instance != null) {
            return instances.AfterCallActionData.instance;
        }
        synchronized (instances.AfterCallActionData.class) {
            if (instances.AfterCallActionData.instance == null) {
                instances.AfterCallActionData.instance = new instances.ChatViewModel(new Handler(Looper.getMainLooper()));
            }
            chatViewModel = instances.AfterCallActionData.instance;
        }
        return chatViewModel;
    }

    /**
     * Same double-checked lazy creation, for the shared BaseLiveRoomPresenter.
     */
    public static instances.BaseLiveRoomPresenter getDefaultInstance() {
        instances.BaseLiveRoomPresenter baseLiveRoomPresenter;
        if (instances.BaseLiveRoomPresenter.instance != null) {
            return instances.BaseLiveRoomPresenter.instance;
        }
        synchronized (instances.BaseLiveRoomPresenter.class) {
            if (instances.BaseLiveRoomPresenter.instance == null) {
                instances.BaseLiveRoomPresenter.instance = new instances.BaseLiveRoomPresenter();
            }
            baseLiveRoomPresenter = instances.BaseLiveRoomPresenter.instance;
        }
        return baseLiveRoomPresenter;
    }

    /**
     * Returns null for null or empty input, otherwise a map; empty keys and empty values are
     * skipped. Each value goes through decodeValue and then decryptIfPrefixed, and a null result
     * is stored as a decoded fallback instead. A JSONException is printed and the map built so far
     * is returned, so input that is not a JSON object yields an empty map.
     */
    public static HashMap parseEncryptedJson(String str, ConfigStore configStore) {
        HashMap hashMap = null;
        if (str != null && !StringUtils.isEmpty(str)) {
            hashMap = new HashMap();
            try {
                JSONObject jSONObject = new JSONObject(str);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    if (!TextUtils.isEmpty(key)) {
                        String string = jSONObject.getString(key);
                        if (!TextUtils.isEmpty(string)) {
                            string = decryptIfPrefixed(app.util8.AppUtils.decodeValue(string), configStore);
                            if (string == null) {
                                string = StringDecoder.decode("");
                            }
                            hashMap.put(key, string);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return hashMap;
    }

    /**
     * Only strings starting with the decoded prefix are touched: the prefix is removed and the
     * rest passed to configStore.decrypt2. If decryption throws, the input is returned unchanged,
     * prefix included.
     */
    public static String decryptIfPrefixed(String str, ConfigStore configStore) {
        if (str != null && !StringUtils.isEmpty(str) && str.startsWith(StringDecoder.decode("AVT"))) {
            try {
                str = configStore.decrypt2(StringContains.replace(str, StringDecoder.decode("AVT"), StringDecoder.decode(""), false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    /**
     * Pairs two string-array resources by index into an ordered map, keys from k9 and values from
     * kl, after swapping one decoded token for another in each key. Returns null when the arrays
     * differ in length; a repeated key keeps its first position but takes the later value.
     */
    public static final LinkedHashMap<String, String> loadResourceMap() {
        String[] stringArray2 = UiHelper.getStringArray2(R.array.k9);
        String[] stringArray22 = UiHelper.getStringArray2(R.array.kl);
        if (stringArray2.length != stringArray22.length) {
            return null;
        }
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        int length = stringArray2.length;
        for (int i = 0; i < length; i++) {
            linkedHashMap.put(StringContains.replace(stringArray2[i], StringDecoder.decode("`"), StringDecoder.decode("&"), false), stringArray22[i]);
        }
        return linkedHashMap;
    }

    /**
     * Maps mode 1, 0 and 2 to three different KvStore boolean keys and returns what getBoolean
     * gives for that key with z passed as the second argument; null or any other mode returns true
     * without reading the store.
     */
    public static final boolean setSettingForMode(Integer num, boolean z) {
        KvStore instance;
        String decode;
        if (num == null || num.intValue() != 1) {
            if (num == null || num.intValue() != 0) {
                if (num == null || num.intValue() != 2) {
                    return true;
                }
                instance = KvStore.instance;
                decode = StringDecoder.decode("stwayaprtoh__b");
                instance.getClass();
                z = KvStore.getBoolean(decode, Boolean.valueOf(z));
                return z;
            }
            instance = KvStore.instance;
            decode = StringDecoder.decode("se_hatbwvio_l");
            instance.getClass();
            z = KvStore.getBoolean(decode, Boolean.valueOf(z));
            return z;
        }
        instance = KvStore.instance;
        decode = StringDecoder.decode("se_hatbwmao_g");
        instance.getClass();
        z = KvStore.getBoolean(decode, Boolean.valueOf(z));
        return z;
    }

    public static String encrypt(String str) {
        char[] keyIds = HexTables.hexChars;
        int keyIndex = new Random(System.currentTimeMillis()).nextInt(16);
        SparseArray<String> keys = HexTables.keyMap;
        int size = keys.size();
        String result = null;
        // The key comes from a time-seeded random index from 0 to 15 into hexChars, looked up in
        // keyMap. If the index is not below keyMap's size the key stays null, the dereference
        // below throws, and the method returns null.
        String key = keyIndex < size ? keys.get(HexTables.hexChars[keyIndex]) : null;
        try {
            byte[] keyBytes = key.getBytes();
            Cipher instance = Cipher.getInstance(StringDecoder.decode("ANgoSdC/niEBaPCd/"));
            int blockSize = instance.getBlockSize();
            byte[] bytes = str.getBytes();
            int length = bytes.length;
            // zero-pad the input up to a whole number of blocks
            byte[] padded = new byte[length % blockSize != 0 ? length + (blockSize - length % blockSize) : length];
            // New arrays start zeroed, so the tail past the copied bytes is the padding; with a
            // 16-byte block, 20 input bytes give 20 + (16 - 4) = 32, while exactly 16 bytes stay
            // 16.
            System.arraycopy(bytes, 0, padded, 0, bytes.length);
            // Mode 1 is Cipher.ENCRYPT_MODE, and the key bytes double as the IV, so a key of the
            // wrong length fails here and the method returns null.
            instance.init(1, new SecretKeySpec(keyBytes, StringDecoder.decode("ASE")), new IvParameterSpec(keyBytes));
            // Flag 0 is Base64.DEFAULT, which adds line breaks; str.getBytes uses the platform
            // charset.
            result = Base64.encodeToString(instance.doFinal(padded), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Null or empty input returns null without decrypting; a failure in key lookup, Base64
     * decoding or the cipher is printed and also gives null. The key is chosen the same
     * time-seeded way as in encrypt.
     */
    public static String decrypt(String str) {
        char[] keyIds = HexTables.hexChars;
        int keyIndex = new Random(System.currentTimeMillis()).nextInt(16);
        SparseArray<String> keys = HexTables.keyMap;
        int size = keys.size();
        String result = null;
        String key = keyIndex < size ? keys.get(HexTables.hexChars[keyIndex]) : null;
        if (!TextUtils.isEmpty(str)) {
            try {
                byte[] keyBytes = key.getBytes();
                byte[] decoded = Base64.decode(str, 0);
                Cipher instance = Cipher.getInstance(StringDecoder.decode("ANgoSdC/niEBaPCd/"));
                // Mode 2 is Cipher.DECRYPT_MODE, again using the key bytes as the IV.
                instance.init(2, new SecretKeySpec(keyBytes, StringDecoder.decode("ASE")), new IvParameterSpec(keyBytes));
                byte[] doFinal = instance.doFinal(decoded);
                if (doFinal == null) {
                    result = StringDecoder.decode("");
                } else {
                    // the plain text ends at the first zero byte of the padding
                    int length = doFinal.length;
                    int end = 0;
                    // Example: a 32-byte result holding 20 text bytes then 12 zeros gives end =
                    // 20; text that itself contains a zero byte is cut at that byte.
                    for (int i = 0; i < length && doFinal[i] != 0; i++) {
                        end++;
                    }
                    result = new String(doFinal, 0, end);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Looks up Looper.getMainLooper by reflection and returns true only when it yields non-null; a
     * missing class or method, or a failed call, leaves the result false.
     */
    public static boolean hasMainLooper() {
        boolean z = false;
        try {
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null, new Object[0]) != null) {
                z = true;
            }
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        return z;
    }

    // bit-level estimate of the cube root refined by two Newton steps
    public static final float cbrt(float x) {
        // Dividing the float's raw bit pattern by 3 roughly thirds its exponent, giving a first
        // guess near the cube root.
        float guess = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(x) & 0x1ffffffffL) / 3) + 709952852);
        // Each Newton step for g³ = x computes g - (g - x/g²)/3; 0.33333334F is the float nearest
        // 1/3.
        float refined = guess - (guess - x / (guess * guess)) * 0.33333334F;
        return refined - (refined - x / (refined * refined)) * 0.33333334F;
    }
}
