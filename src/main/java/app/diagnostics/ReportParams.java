/*
 * Supplies request configuration. It provides language strings taken from the application or the
 * current activity, and a country code. On each call it builds a header map from the user
 * identity, a platform label, an optional cached tag, the locale, the session key, a build marker,
 * a VIP flag and a new clock value. The cached tag in cachedTag is the only state kept between
 * calls, and the two lifecycle hooks do nothing.
 */
package app.diagnostics;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import app.config.api.ErrorReporter;
import app.config11.ConfigSource;
import app.core4.ActivityTracker;
import app.core4.CodeMatcher;
import app.device2.LocaleUtils;
import app.dispatch2.AppUtils;
import app.media5.MediaHelper;
import app.prefs3.AppPrefs;
import app.calendar.BooleanFlags;
import app.user3.UserManager;
import image.glide.LoggingFailureListener;
import util.clock.MonotonicClock;
import api.gson.AppInterceptor;

import android.content.ContextWrapper;
import android.text.TextUtils;

import com.prirerex.lite.vibe.app.DatingApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReportParams implements ConfigSource {
    /**
     * Holds the tag once it has been resolved from the error reporter. An empty value makes the
     * next call look it up again.
     */
    public String cachedTag;

    @Override
    public final String getApiKey() {
        Map<String, String> map = LocaleUtils.LANGUAGE_ALIASES;
        DatingApplication datingApplication = DatingApplication.instance;
        return LocaleUtils.getLanguage2(datingApplication == null ? null : datingApplication);
    }

    @Override
    public final String getBaseUrl() {
        Map<String, String> map = LocaleUtils.LANGUAGE_ALIASES;
        ActivityTracker.INSTANCE.getClass();
        ContextWrapper contextWrapper = ActivityTracker.currentActivity;
        // Prefers the currently tracked activity as the context and falls back to the application
        // instance, which may itself be null.
        if (contextWrapper == null) {
            contextWrapper = DatingApplication.instance;
            if (contextWrapper == null) {
                contextWrapper = null;
            }
        }
        return LocaleUtils.getLanguage2(contextWrapper);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final HashMap<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        UserManager.instance.getClass();
        String uid = UserManager.getUid();
        // An empty uid is left out of the map instead of being sent as an empty value; the key,
        // locale and VIP entries below follow the same pattern.
        if (uid.length() > 0) {
            hashMap.put(StringDecoder.decode("udi"), uid);
        }
        // The nested putAndGet calls receive the same map, and their returned value becomes the
        // key for the platform label.
        hashMap.put(LoggingFailureListener.putAndGet("", hashMap, LoggingFailureListener.putAndGet("akp", hashMap, StringDecoder.decode("rle"), "sub_rel"), "cxt"), PlatformLabel.platformTag());
        // The tag header is added only while the global runtime flag is enabled.
        if (RuntimeFlags.enabled) {
            String tag = null;
            if (!TextUtils.isEmpty(this.cachedTag)) {
                tag = this.cachedTag;
            } else {
                ErrorReporter errorReporter = ErrorReporter.Factory.getInstance();
                if (errorReporter != null) {
                    tag = errorReporter.getTag();
                }
                // When there is no reporter or no tag, a decoded default is used, so the cache is
                // still written.
                if (tag == null) {
                    tag = StringDecoder.decode("");
                }
                this.cachedTag = tag;
            }
            if (!TextUtils.isEmpty(tag)) {
                hashMap.put(StringDecoder.decode("clci_idk"), tag);
            }
        }
        String currentUserKey = UserManager.getCurrentUserKey();
        if (currentUserKey.length() > 0) {
            hashMap.put(StringDecoder.decode("cuo"), currentUserKey);
        }
        String locale = LocaleUtils.getLocaleTag(LocaleUtils.getLocale());
        if (locale.length() > 0) {
            hashMap.put(StringDecoder.decode("lna"), locale);
        }
        AtomicBoolean initialized = AppInterceptor.Companion.getSessionInvalid();
        hashMap.put(StringDecoder.decode("aosecstne_ck"), AppInterceptor.SessionUtil.INSTANCE.getSessionKey());
        hashMap.put(StringDecoder.decode("sy_basis"), StringDecoder.decode(BooleanFlags.NO.booleanValue() ? "avm8r" : "avm7r"));
        Lazy lazyInstance = AppPrefs.prefsLazy;
        if (AppPrefs.isVipActive()) {
            hashMap.put(StringDecoder.decode("dgeuigbng"), StringDecoder.decode("1"));
        }
        // Each call draws a new value from the shared monotonic clock for this header.
        hashMap.put(LoggingFailureListener.putAndGet("", hashMap, LoggingFailureListener.putAndGet("Ve6sl-1ra.4e.e", hashMap, StringDecoder.decode("bvre"), "sub_anm"), "rqied_"), String.valueOf(MonotonicClock.instance.next()));
        return hashMap;
    }

    @Override
    public final String getUserAgent() {
        DatingApplication datingApplication = DatingApplication.instance;
        return MediaHelper.getCountryCode(datingApplication == null ? null : datingApplication);
    }

    @Override
    public final void reload() {
    }

    public static final class PlatformLabel {
        public static String platformTag() {
            // Chooses one of three decoded labels. A match on code 6 is checked first. Next come
            // any of codes 7, 8, 40 or 44, or the current user being an interviewee. Otherwise the
            // last label is used.
            return CodeMatcher.matches(6) ? StringDecoder.decode("ww") : (CodeMatcher.containsCode(7, 8, 40, 44) || AppUtils.isCurrentUserInterviewee()) ? StringDecoder.decode("liev") : StringDecoder.decode("sa");
        }
    }
}
