/*
 * Collects device, app and stored-preference facts on demand and wraps each one as a JSON value
 * for an EventTracker subclass. defineItems declares the data ids and the AttributionEvent kinds
 * each id belongs to. resolve maps a requested id either to one of the static helpers or to an
 * inline lookup, and returns a JsonValue or JsonElement2. The helpers read Android system
 * services, sticky broadcasts, display metrics, package metadata and two SharedPreferences stores,
 * and keep no fields of their own between calls. Nearly every literal passes through
 * StringDecoder.decode, so an id only matches when defineItems and resolve use the same encoded
 * literal.
 */
package app.tracker2;

import StringDecoder.StringDecoder;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.device.util.ConnectivityUtil;
import app.device.util.ProcessUtil;
import app.jobs3.AttributionEvent;
import app.jobs3.EventDetails;
import app.media.units.SignatureUtil;
import keys.KeyBuilder;
import json.JsonElement2;
import json.JsonObjectWrapper;
import json.JsonValue;
import pay.net.MediaUtils;
import unnamed.ReflectionUtils;
import unnamed.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each static helper produces one value, and the two synchronized overrides tie those helpers to
 * ids. Because both overrides lock the instance, concurrent resolve calls on one provider run one
 * at a time.
 */
@SuppressWarnings({"Convert2Diamond", "StringOperationCanBeSimplified", "IfCanBeSwitch"})
public final class DeviceInfoProvider extends EventTracker {

    // Returns a JSON boolean and picks one of three routes by API level. On N and later it asks
    // NotificationManager. On O and later it first checks the channels, so an app whose every
    // channel is muted reads false even when the app-level switch is on. Below N it calls a compat
    // class through reflection and falls back to true.
    @NonNull
    public static JsonValue getNotificationStatus(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The service is cast to NotificationManager, and a null result is reported by
            // throwing UnsupportedOperationException rather than by guessing a value.
            NotificationManager nm = (NotificationManager) ctx.getSystemService(StringDecoder.decode("ntiitfanocoi"));
            if (nm == null) {
                throw new UnsupportedOperationException(StringDecoder.decode("CeNtg  irrfnriaiantaonctaoeviMtonee"));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                List<NotificationChannel> chans = nm.getNotificationChannels();
                // The flag starts true and is ANDed with each channel's muted state, so a single
                // channel above IMPORTANCE_NONE clears it. Example: channels at NONE, NONE and
                // DEFAULT end with false, and control falls through to areNotificationsEnabled.
                boolean noChansOrAllOff = true;

                for (NotificationChannel channel : chans) {
                    boolean notifsOff = channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
                    noChansOrAllOff = noChansOrAllOff && notifsOff;
                }

                // The isEmpty test matters because the loop never runs when there are no channels
                // and the flag stays true. Without the test, an app that has created no channels
                // would be reported as blocked.
                if (noChansOrAllOff && !chans.isEmpty()) {
                    return JsonValue.ofBoolean(false);
                }
            }

            // This is reached when at least one channel is unmuted, when no channels exist, or on
            // N before O. The app-level setting then decides the result.
            boolean notifsEnabled = nm.areNotificationsEnabled();
            return JsonValue.ofBoolean(notifsEnabled);
        } else {
            try {
                // The class is loaded by name at run time, so it need not be present at compile
                // time. A static factory taking a Context yields an instance, and a no-argument
                // method returning Boolean is then invoked on that instance.
                @SuppressLint("PrivateApi") Class<?> compatClass = Class.forName(StringDecoder.decode("a.pcnpdpagnriateirioaotCoortdiceN.amx.Mnaof"));

                @SuppressWarnings("JavaReflectionMemberAccess") Method getmeth = compatClass.getMethod(StringDecoder.decode("frmo"), Context.class);
                // invoke is called with a null receiver, so the looked-up method must be static.
                // An instance method would throw here and land in the catch below.
                Object compatInst = getmeth.invoke(null, ctx);

                if (compatInst != null) {
                    Class<?> cls = compatInst.getClass();
                    Method m = cls.getMethod(StringDecoder.decode("aiEetlfaibarsitocndeoNn"));

                    // A null Boolean is skipped rather than unboxed, so control falls through to
                    // the default.
                    Boolean b = (Boolean) m.invoke(compatInst);
                    if (b != null) {
                        return JsonValue.ofBoolean(b);
                    }
                }
            } catch (Throwable ignored) {}

            // Any failure on the reflective path, such as a missing class or method, is swallowed,
            // and notifications are then treated as enabled.
            return JsonValue.ofBoolean(true);
        }
    }

    // Maps UiModeManager's current mode type to a fixed label, one label per
    // Configuration.UI_MODE_TYPE constant. Any other integer yields the literal label Unknown. A
    // missing service throws UnsupportedOperationException.
    @NonNull
    public static JsonValue getUiMode(Context context) {
        UiModeManager uim = (UiModeManager) context.getSystemService(StringDecoder.decode("umdieo"));
        if (uim == null) {
            throw new UnsupportedOperationException(StringDecoder.decode("CeUnovMnearoniaM aetretiedrg "));
        }

        switch (uim.getCurrentModeType()) {
            case Configuration.UI_MODE_TYPE_APPLIANCE:
                return new JsonValue(StringDecoder.decode("Aeplnapci"));
            case Configuration.UI_MODE_TYPE_CAR:
                return new JsonValue(StringDecoder.decode("Cra"));
            case Configuration.UI_MODE_TYPE_DESK:
                return new JsonValue(StringDecoder.decode("Deks"));
            case Configuration.UI_MODE_TYPE_NORMAL:
                return new JsonValue(StringDecoder.decode("Nraolm"));
            case Configuration.UI_MODE_TYPE_TELEVISION:
                return new JsonValue(StringDecoder.decode("Toinlivese"));
            case Configuration.UI_MODE_TYPE_UNDEFINED:
                return new JsonValue(StringDecoder.decode("Udnenidef"));
            case Configuration.UI_MODE_TYPE_VR_HEADSET:
                return new JsonValue(StringDecoder.decode("Vest_aeRdH"));
            case Configuration.UI_MODE_TYPE_WATCH:
                return new JsonValue(StringDecoder.decode("Wctha"));
            default:
                return new JsonValue(StringDecoder.decode("Unknown"));
        }
    }

    @NonNull
    public static JsonValue getVolumeLevel(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(StringDecoder.decode("aidou"));
        if (am == null) {
            throw new UnsupportedOperationException(StringDecoder.decode("CeAaten uriatMre oaoignvendr"));
        }

        // Multiplying by 1.0d forces floating-point division of the STREAM_MUSIC volume by its
        // maximum. Plain int division would give 0 for every level below the maximum.
        double level = am.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0d / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Rounds to four decimals by scaling, rounding and dividing back. Example: 7 of 15 gives
        // 0.46666…; times 10000 that is 4666.67, which rounds to 4667 and ends as 0.4667.
        level *= 10000.0d;
        level = Math.round(level);
        level /= 10000.0d;

        // Clamping keeps the reported fraction inside 0..1.
        level = Math.min(1.0, Math.max(0.0, level));
        return new JsonValue(level);
    }

    // False when the build is signed with test keys or any of the listed paths exists
    @NonNull
    public static JsonValue hasNoRootIndicators() {
        // The null guard keeps contains from throwing when Build.TAGS is null.
        String tags = Build.TAGS;
        if (tags != null && tags.contains(StringDecoder.decode("tseteksy-"))) {
            return JsonValue.ofBoolean(false);
        }

        // The fixed paths are probed in order, and the first one that StringUtils.fileExists
        // reports ends the scan with false. The order only affects how many probes run, not the
        // result.
        String paths[] = {StringDecoder.decode("/arkpssup/aSyu/t.rsmepeep"), StringDecoder.decode("/sis/bun"),
                StringDecoder.decode("/bssime//ysntu"), StringDecoder.decode("/xynmsusseibt//"),
                StringDecoder.decode("/c/lnou/adibstlaax/"), StringDecoder.decode("/csoultn/l/aiadba/"),
                StringDecoder.decode("/ss/u/snxmediysbt/"), StringDecoder.decode("/bsy///fmenslfetiiusasa"),
                StringDecoder.decode("/ctsal/o/adlau"), StringDecoder.decode("/s/uuibsn/")};
        for (String p : paths) {
            if (StringUtils.fileExists(p)) {
                return JsonValue.ofBoolean(false);
            }
        }

        // This is reached only when the tag test and every path probe have passed.
        return JsonValue.ofBoolean(true);
    }

    // Maps the four BatteryManager status constants to labels, and any other code gives the
    // literal unknown. The value comes from the sticky broadcast matching the filter.
    @NonNull
    public static JsonValue getChargingState(Context ctx) {
        // With a null receiver nothing is registered; the call just returns the most recent sticky
        // broadcast matching the filter, or null if none has been sent.
        Intent intent = ctx.registerReceiver(null, new IntentFilter(StringDecoder.decode("aicTAotBHiaEDeAEnRroGtNidTtdC_nn.n.Y.")));
        // A missing broadcast or a missing extra throws. Because of this check, the -1 default on
        // the next read is never reached through an absent extra.
        if (intent == null || !intent.hasExtra(StringDecoder.decode("sautst"))) {
            throw new UnsupportedOperationException(StringDecoder.decode("Cebsneraiyo trttaenear vtsutt "));
        }

        int status = intent.getIntExtra(StringDecoder.decode("sautst"), -1);
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return new JsonValue(StringDecoder.decode("chrniagg"));
            case BatteryManager.BATTERY_STATUS_FULL:
                return new JsonValue(StringDecoder.decode("full"));
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return new JsonValue(StringDecoder.decode("diraggcsnhi"));
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return new JsonValue(StringDecoder.decode("ngh_tcrgnaoi"));
            default:
                return new JsonValue(StringDecoder.decode("unknown"));
        }
    }

    // Only landscape and portrait have labels. ORIENTATION_UNDEFINED and any other value throw
    // UnsupportedOperationException instead of returning a placeholder.
    @NonNull
    public static JsonValue getOrientation(Context ctx) {
        int id = ctx.getResources().getConfiguration().orientation;
        switch (id) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return new JsonValue(StringDecoder.decode("leadacnps"));
            case Configuration.ORIENTATION_PORTRAIT:
                return new JsonValue(StringDecoder.decode("potiartr"));
            default:
                throw new UnsupportedOperationException(StringDecoder.decode("Oifnniueetdi ndeatnor"));
        }
    }

    @NonNull
    public static JsonValue getBatteryLevel(Context ctx) {
        // Uses the same sticky-broadcast lookup as getChargingState, but with a different int
        // extra, and throws when that extra is absent.
        Intent intent = ctx.registerReceiver(null, new IntentFilter(StringDecoder.decode("aicTAotBHiaEDeAEnRroGtNidTtdC_nn.n.Y.")));
        if (intent == null || !intent.hasExtra(StringDecoder.decode("levle"))) {
            throw new UnsupportedOperationException(StringDecoder.decode("Ceblovyneertnaat  etletirerv "));
        }

        int val = intent.getIntExtra(StringDecoder.decode("levle"), -1);
        // Clamped to 0..100. Example: a raw 104 becomes 100 and a raw -3 becomes 0.
        return JsonValue.ofInt(Math.min(100, Math.max(0, val)));
    }

    // Looks up one stored string, first in the default SharedPreferences and then in a private
    // store named from the package name plus a fixed suffix; the first non-blank value wins. The
    // result is a JSON object holding the string and, when its key exists, an int read from a
    // second key. If both stores are blank the result is JSON null.
    public static JsonElement2 getStoredPrivacyFlags(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        String iab2flags = sp.getString(StringDecoder.decode("I_gTBt_GniAPSCPr2"), StringDecoder.decode(""));
        if (!MediaUtils.isBlank(iab2flags)) {
            JsonObjectWrapper fsr = JsonObjectWrapper.newEmpty();

            // MediaUtils.truncateString is called with a limit of 16384 (1 << 14) before the
            // string is put into the object.
            iab2flags = MediaUtils.truncateString(1 << 14, iab2flags);
            fsr.putString(StringDecoder.decode("2nigtts_rc"), iab2flags);

            // The int is added only when its key exists, so the -1 default never shows up just
            // because the entry is missing. A value stored under that key with another type would
            // make getInt throw.
            if (sp.contains(StringDecoder.decode("ICpsFAG_eUi2BrTPlpA_dgPpE"))) {
                int v = sp.getInt(StringDecoder.decode("ICpsFAG_eUi2BrTPlpA_dgPpE"), -1);
                // putInt takes the value first and the key second, the reverse of the putString
                // call above.
                fsr.putInt(v, StringDecoder.decode("tdegsrela_2ppfcpui"));
            }
            return fsr.toElement();
        }

        // The fallback store is opened in MODE_PRIVATE under a name built from this app's own
        // package name. It is consulted only when the default store held nothing non-blank.
        SharedPreferences sp2 = ctx.getSharedPreferences(ctx.getPackageName() + StringDecoder.decode(".e2ra.sfvlprpey"), Context.MODE_PRIVATE);
        String iab2flags2 = sp2.getString(StringDecoder.decode("I_gTBt_GniAPSCPr2"), StringDecoder.decode(""));
        if (!MediaUtils.isBlank(iab2flags2)) {
            JsonObjectWrapper fsr = JsonObjectWrapper.newEmpty();

            iab2flags2 = MediaUtils.truncateString(1 << 14, iab2flags2);
            fsr.putString(StringDecoder.decode("2nigtts_rc"), iab2flags2);

            if (sp2.contains(StringDecoder.decode("ICpsFAG_eUi2BrTPlpA_dgPpE"))) {
                int v = sp2.getInt(StringDecoder.decode("ICpsFAG_eUi2BrTPlpA_dgPpE"), -1);
                fsr.putInt(v, StringDecoder.decode("tdegsrela_2ppfcpui"));
            }
            return fsr.toElement();
        }

        return JsonValue.ofNull();
    }

    // Returns one stored string read from a fixed key. It searches the same two stores in the same
    // order as getStoredPrivacyFlags, and passes the value to MediaUtils.truncateString with a
    // limit of 128 (1 << 7). Both stores blank gives JSON null.
    public static JsonValue getStoredAdvertisingId(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        String id = sp.getString(StringDecoder.decode("IvirrigySAtSnUcaB_P"), StringDecoder.decode(""));

        if (!MediaUtils.isBlank(id)) {
            id = MediaUtils.truncateString(1 << 7, id);
            return new JsonValue(id);
        }

        SharedPreferences sp2 = ctx.getSharedPreferences(ctx.getPackageName() + StringDecoder.decode(".e2ra.sfvlprpey"), Context.MODE_PRIVATE);
        String id2 = sp2.getString(StringDecoder.decode("IvirrigySAtSnUcaB_P"), StringDecoder.decode(""));

        if (!MediaUtils.isBlank(id2)) {
            id2 = MediaUtils.truncateString(1 << 7, id2);
            return new JsonValue(id2);
        }

        return JsonValue.ofNull();
    }

    // Builds an object holding the target SDK and, on N and later, the minimum SDK.
    // ApplicationInfo.minSdkVersion exists only from API 24, so on older devices the object
    // carries the target alone.
    public static JsonElement2 getSdkVersions(Context ctx) {
        JsonObjectWrapper j = JsonObjectWrapper.newEmpty();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int minVer = ctx.getApplicationInfo().minSdkVersion;
            j.putInt(minVer, StringDecoder.decode("min_api"));
        }

        int targetVer = ctx.getApplicationInfo().targetSdkVersion;
        j.putInt(targetVer, StringDecoder.decode("tpairtea_g"));

        return j.toElement();
    }

    // Follows the same steps as getStoredPrivacyFlags with different preference keys and output
    // field names. It reads the default preferences first, then the package-suffixed private
    // store; bounds the string at 16384; adds the optional int only when its key exists; and
    // returns JSON null when both stores are blank.
    public static JsonElement2 getStoredTcfConsent(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);

        String iab2flags = sp.getString(StringDecoder.decode("ICBr_TgnAFtSCiT"), StringDecoder.decode(""));
        if (!MediaUtils.isBlank(iab2flags)) {
            JsonObjectWrapper fsr = JsonObjectWrapper.newEmpty();

            iab2flags = MediaUtils.truncateString(1 << 14, iab2flags);
            fsr.putString(StringDecoder.decode("tctnisgr"), iab2flags);

            if (sp.contains(StringDecoder.decode("IdegsrTlA_FppBApCi"))) {
                int version = sp.getInt(StringDecoder.decode("IdegsrTlA_FppBApCi"), -1);
                fsr.putInt(version, StringDecoder.decode("gipplsrpead"));
            }

            return fsr.toElement();
        }

        SharedPreferences sp2 = ctx.getSharedPreferences(ctx.getPackageName() + StringDecoder.decode(".e2ra.sfvlprpey"), Context.MODE_PRIVATE);
        String iab2flags2 = sp2.getString(StringDecoder.decode("ICBr_TgnAFtSCiT"), StringDecoder.decode(""));
        if (!MediaUtils.isBlank(iab2flags2)) {
            JsonObjectWrapper fsr = JsonObjectWrapper.newEmpty();

            iab2flags2 = MediaUtils.truncateString(1 << 14, iab2flags2);
            fsr.putString(StringDecoder.decode("tctnisgr"), iab2flags2);

            if (sp2.contains(StringDecoder.decode("IdegsrTlA_FppBApCi"))) {
                int version = sp2.getInt(StringDecoder.decode("IdegsrTlA_FppBApCi"), -1);
                fsr.putInt(version, StringDecoder.decode("gipplsrpead"));
            }

            return fsr.toElement();
        }

        return JsonValue.ofNull();
    }

    // Classifies the active network by transport. Wi-Fi is checked before cellular, and cellular
    // before ethernet, so a network reporting several transports takes the first match. No
    // network, no capabilities and any other transport all give the same label.
    @NonNull
    public static JsonValue getNetworkType(Context ctx) {
        ConnectivityManager mgr = ConnectivityUtil.getConnectivityManager(ctx);

        // getActiveNetwork returns null when there is no default network, and that case is
        // reported with the no-network label instead of being dereferenced.
        Network curnet = mgr.getActiveNetwork();
        if (curnet == null) {
            return new JsonValue(StringDecoder.decode("noen"));
        }

        NetworkCapabilities capl = mgr.getNetworkCapabilities(curnet);
        if (capl == null) {
            return new JsonValue(StringDecoder.decode("noen"));
        }

        if (capl.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return new JsonValue(StringDecoder.decode("wiif"));
        } else if (capl.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return new JsonValue(StringDecoder.decode("celallru"));
        } else if (capl.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return new JsonValue(StringDecoder.decode("werdi"));
        }

        return new JsonValue(StringDecoder.decode("noen"));
    }

    // Estimates the physical screen diagonal in inches from the pixel counts and the per-axis dpi,
    // rounded to one decimal.
    @NonNull
    public static JsonValue getScreenDiagonal(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            throw new UnsupportedOperationException(StringDecoder.decode("CeDeneaaiyo irttrenlir vpscstM"));
        }

        // Each axis is converted to inches separately because xdpi and ydpi can differ. Example:
        // 1080 px at 400 dpi is 2.7 in and 2340 px at 400 dpi is 5.85 in, so sqrt(7.29 + 34.2225)
        // is about 6.443.
        double ww = Math.pow(dm.widthPixels / dm.xdpi, 2.0);
        double hh = Math.pow(dm.heightPixels / dm.ydpi, 2.0);

        double diag = Math.sqrt(hh + ww);
        // Scaling, rounding and unscaling keeps one decimal: 64.43 rounds to 64, and the result is
        // 6.4.
        diag *= 10;
        diag = Math.round(diag);
        diag /= 10;

        return new JsonValue(diag);
    }

    // Builds an identifier from two values: the hashCode of the first signing certificate's char
    // string and the hashCode of the package name. Each is passed through Math.abs, turned into
    // decimal text, and handed to KeyBuilder.appendPair with a dash separator. Throws when
    // SignatureUtil returns no certificates.
    @NonNull
    public static JsonValue getAppSignatureHash(Context ctx) {
        String pkg = ctx.getPackageName();

        Signature cs[] = SignatureUtil.getSigningCertificates(ctx, pkg);
        if (cs.length == 0) {
            throw new UnsupportedOperationException(StringDecoder.decode("Uoiinrit gatnednegarneas uls bg "));
        }

        // Only cs[0] is used, so when there are several signers the result depends on the order in
        // which SignatureUtil returns them.
        String sigHash = Integer.toString(Math.abs(cs[0].toCharsString().hashCode()));
        String pkgHash = Integer.toString(Math.abs(pkg.hashCode()));

        String combined = KeyBuilder.appendPair("-", ReflectionUtils.newBuilder(sigHash), pkgHash);
        return new JsonValue(combined);
    }

    // Compares id against each decoded literal in turn; the first match wins and its value is
    // returned directly. id must be non-null because id.equals is called on it. An unmatched id
    // ends in a plain Exception, and helper failures such as UnsupportedOperationException or
    // package lookup errors propagate to the caller.
    @Override
    @NonNull
    public final synchronized JsonElement2 resolve(Context context, EventDetails details, String id, ArrayList args, List since) throws Exception {
        if (id.equals(StringDecoder.decode("iatn_ptspan"))) {
            return JsonValue.ofBoolean(ProcessUtil.isInstantApp2(context));
        }

        if (id.equals(StringDecoder.decode("tienomez"))) {
            // This is the ID of the JVM default time zone, which follows the device setting unless
            // the process has called TimeZone.setDefault.
            String tzId = TimeZone.getDefault().getID();
            return new JsonValue(tzId);
        }

        if (id.equals(StringDecoder.decode("muaunftrecar"))) {
            String manfucturer = Build.MANUFACTURER;
            return new JsonValue(manfucturer);
        }

        if (id.equals(StringDecoder.decode("idtt_lleasndae"))) {
            // Starts at 0 so that a failed package lookup, swallowed below, still yields a value:
            // 0 / 1000 is 0.
            long firstInstallTimeSeconds = 0L;
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                firstInstallTimeSeconds = packageInfo.firstInstallTime;
            } catch (Throwable ignored) {}

            // firstInstallTime is in milliseconds, and the long division truncates to whole
            // seconds: 5,250 ms becomes 5.
            firstInstallTimeSeconds /= 1000L;
            return new JsonValue(firstInstallTimeSeconds);
        }

        // Two ids share this branch and return the same value. The value is the language, a dash,
        // then the country; when the default locale has no country, the value ends with the dash.
        if (id.equals(StringDecoder.decode("lagganeu")) || id.equals(StringDecoder.decode("lcloea"))) {
            Locale loc = Locale.getDefault();
            String localeTag = loc.getLanguage() + StringDecoder.decode("-") + loc.getCountry();

            return new JsonValue(localeTag);
        }

        if (id.equals(StringDecoder.decode("dvceei"))) {
            String model = Build.MODEL;
            String brand = Build.BRAND;
            // Model comes first and brand second, joined with a dash.
            String s = model + StringDecoder.decode("-") + brand;

            return new JsonValue(s);
        }

        if (id.equals(StringDecoder.decode("ds_ihp"))) {
            // The service is cast to WindowManager, and a null result throws in the same way as
            // for the other managers.
            WindowManager w = (WindowManager) context.getSystemService(StringDecoder.decode("wnoiwd"));
            if (w == null) {
                throw new UnsupportedOperationException(StringDecoder.decode("CeWnovMneardnian aetretiworg "));
            }

            Display d = w.getDefaultDisplay();
            Point p = new Point();

            // getRealSize reports the full display without subtracting system decorations, so this
            // is the physical pixel height in the current rotation.
            d.getRealSize(p);
            int h = p.y;
            return JsonValue.ofInt(h);
        }

        if (id.equals(StringDecoder.decode("ds_iwp"))) {
            WindowManager w = (WindowManager) context.getSystemService(StringDecoder.decode("wnoiwd"));
            if (w == null) {
                throw new UnsupportedOperationException(StringDecoder.decode("CeWnovMneardnian aetretiworg "));
            }

            Display d = w.getDefaultDisplay();
            Point p = new Point();

            // Same lookup as the height branch, but it returns the x component, so the height and
            // width values swap when the device rotates.
            d.getRealSize(p);
            int width = p.x;
            return JsonValue.ofInt(width);
        }

        if (id.equals(StringDecoder.decode("bstutyr_ttaaes"))) {
            return getChargingState(context);
        }

        if (id.equals(StringDecoder.decode("skidd_"))) {
            return getAppSignatureHash(context);
        }

        if (id.equals(StringDecoder.decode("airesn_povp"))) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;

            // Unlike the install-date branch, a failed getPackageInfo here is not caught and
            // propagates out of resolve. The integer versionCode is returned as decimal text.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String version = Integer.toString(packageInfo.versionCode);

            return new JsonValue(version);
        }

        if (id.equals(StringDecoder.decode("bleaevlt_yter"))) {
            return getBatteryLevel(context);
        }

        if (id.equals(StringDecoder.decode("vlmoeu"))) {
            return getVolumeLevel(context);
        }

        if (id.equals(StringDecoder.decode("package"))) {
            return new JsonValue(context.getPackageName());
        }

        if (id.equals(StringDecoder.decode("doeivccse_er"))) {
            int num = Runtime.getRuntime().availableProcessors();
            // availableProcessors may vary during the life of the process, and the max keeps the
            // reported count at least 1.
            num = Math.max(1, num);

            return JsonValue.ofInt(num);
        }

        if (id.equals(StringDecoder.decode("ui_mode"))) {
            return getUiMode(context);
        }

        if (id.equals(StringDecoder.decode("spdirnec_e"))) {
            // densityDpi is the bucketed density, not the exact xdpi and ydpi that
            // getScreenDiagonal uses.
            int density = context.getResources().getDisplayMetrics().densityDpi;
            return JsonValue.ofInt(density);
        }

        if (id.equals(StringDecoder.decode("ire_scltganlapake"))) {
            String name = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // getInstallerPackageName returns null when no installer is recorded for the package,
            // and that case becomes JSON null.
            if (name != null) {
                return new JsonValue(name);
            } else {
                return JsonValue.ofNull();
            }
        }

        if (id.equals(StringDecoder.decode("nceot_kwpyernnot_"))) {
            return getNetworkType(context);
        }

        if (id.equals(StringDecoder.decode("bsm"))) {
            // Boot time in wall-clock milliseconds, found as the current time minus the time since
            // boot. Example: 10,000,000 now and 4,000,000 elapsed gives 6,000,000. The value
            // shifts if the device clock is changed.
            long boot = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            return new JsonValue(boot);
        }

        if (id.equals(StringDecoder.decode("ooin_ressv"))) {
            // A fixed decoded prefix is followed by Build.VERSION.RELEASE, the user-visible
            // version string.
            String sdkver = StringDecoder.decode("Anrdid o") + Build.VERSION.RELEASE;
            return new JsonValue(sdkver);
        }

        if (id.equals(StringDecoder.decode("ntaf_tsinadbnoeecilio"))) {
            return getNotificationStatus(context);
        }

        if (id.equals(StringDecoder.decode("atthcicereru"))) {
            // os.arch is a standard JVM system property, and if it is unset the value is JSON
            // null.
            String arch = System.getProperty(StringDecoder.decode("os.arch"));
            if (arch != null) {
                return new JsonValue(arch);
            } else {
                return JsonValue.ofNull();
            }
        }

        if (id.equals(StringDecoder.decode("metrics"))) {
            return getSdkVersions(context);
        }

        if (id.equals(StringDecoder.decode("pncdou_emtra"))) {
            String model = Build.PRODUCT;
            return new JsonValue(model);
        }

        if (id.equals(StringDecoder.decode("ap_mapen"))) {
            // loadLabel falls back to the package name when the app declares no label, so this
            // branch yields a string in either case.
            String labeltag = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            return new JsonValue(labeltag);
        }

        if (id.equals(StringDecoder.decode("snecehsei_rcn"))) {
            return getScreenDiagonal(context);
        }

        if (id.equals(StringDecoder.decode("inie_nesug"))) {
            return hasNoRootIndicators();
        }

        // The three iab_ ids call the stored-preference readers, and each of them can yield JSON
        // null when nothing is stored.
        if (id.equals(StringDecoder.decode("iab_gpp"))) {
            return getStoredPrivacyFlags(context);
        }

        if (id.equals(StringDecoder.decode("iab_tcf"))) {
            return getStoredTcfConsent(context);
        }

        if (id.equals(StringDecoder.decode("iab_usp"))) {
            return getStoredAdvertisingId(context);
        }

        if (id.equals(StringDecoder.decode("srsirt_esecnhgenb"))) {
            // getInt without a default throws SettingNotFoundException when the setting is absent,
            // and that exception propagates. The integer is divided by 255 and rounded to four
            // decimals: 128 gives 0.50196…, then 5019.6 rounds to 5020 for 0.502. The result is
            // then clamped to 0..1.
            int level = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode("srsirt_esecnhgenb"));
            double levelD = level / 255.0d;
            levelD *= 10000.0d;
            levelD = Math.round(levelD);
            levelD /= 10000.0d;
            levelD = Math.min(1.0, Math.max(0.0d, levelD));

            return new JsonValue(levelD);
        }

        if (id.equals(StringDecoder.decode("drooneitn_eiavetci"))) {
            return getOrientation(context);
        }

        if (id.equals(StringDecoder.decode("atpssntro_i_prhg"))) {
            // versionName is null when the manifest sets none, which gives JSON null. A failed
            // package lookup propagates.
            String ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return ver != null ? new JsonValue(ver) : JsonValue.ofNull();
        }

        // Every id declared in defineItems has a branch above, so this fires only for ids that are
        // not declared there.
        throw new Exception(StringDecoder.decode("Iknylm  deaavnie"));
    }


    // Declares each data id this provider serves, each through TrackedItem.createData with two
    // false flags and the AttributionEvent kinds it is tied to. A new array is built on every
    // call. Each id here has a matching branch in resolve, so a new item also needs a new branch
    // there, or resolve will throw for it.
    @NonNull
    @Override
    public final synchronized TrackedItem[] defineItems() {
        return new TrackedItem[]{
                TrackedItem.createData(StringDecoder.decode("idtt_lleasndae"), false, false, AttributionEvent.Install),
                TrackedItem.createData(StringDecoder.decode("ire_scltganlapake"), false, false, AttributionEvent.Install),
                TrackedItem.createData(StringDecoder.decode("metrics"), false, false, AttributionEvent.Init),
                TrackedItem.createData(StringDecoder.decode("package"), false, false, AttributionEvent.Init,
                        AttributionEvent.Install),
                TrackedItem.createData(StringDecoder.decode("ap_mapen"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("airesn_povp"), false, false, AttributionEvent.Install,
                        AttributionEvent.Update,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("atpssntro_i_prhg"), false, false, AttributionEvent.Install,
                        AttributionEvent.Update,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("skidd_"), false, false, AttributionEvent.Install),
                TrackedItem.createData(StringDecoder.decode("iatn_ptspan"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("bsm"), false, false, AttributionEvent.Install,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd,
                        AttributionEvent.Event),
                TrackedItem.createData(StringDecoder.decode("snecehsei_rcn"), false, false, AttributionEvent.Install),
                TrackedItem.createData(StringDecoder.decode("doeivccse_er"), false, false, AttributionEvent.Install),
                TrackedItem.createData(StringDecoder.decode("spdirnec_e"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("muaunftrecar"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("pncdou_emtra"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("atthcicereru"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("dvceei"), false, false, AttributionEvent.Init,
                        AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("ds_ihp"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("ds_iwp"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("inie_nesug"), false, false, AttributionEvent.Install,
                        AttributionEvent.Update),
                TrackedItem.createData(StringDecoder.decode("lagganeu"), false, false, AttributionEvent.Install,
                        AttributionEvent.Update),
                TrackedItem.createData(StringDecoder.decode("lcloea"), false, false, AttributionEvent.Install,
                        AttributionEvent.PushTokenAdd,
                        AttributionEvent.PushTokenRemove,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("ooin_ressv"), false, false, AttributionEvent.Init,
                        AttributionEvent.Install,
                        AttributionEvent.Update,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("srsirt_esecnhgenb"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("drooneitn_eiavetci"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("vlmoeu"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("bstutyr_ttaaes"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("bleaevlt_yter"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("tienomez"), false, false, AttributionEvent.Install,
                        AttributionEvent.PushTokenAdd,
                        AttributionEvent.PushTokenRemove,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("ui_mode"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("ntaf_tsinadbnoeecilio"), false, false, AttributionEvent.Install,
                        AttributionEvent.PushTokenAdd,
                        AttributionEvent.PushTokenRemove,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("iab_usp"), false, false, AttributionEvent.Install, AttributionEvent.Event, AttributionEvent.SessionBegin, AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("iab_tcf"), false, false, AttributionEvent.Install, AttributionEvent.Event, AttributionEvent.SessionBegin, AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("iab_gpp"), false, false, AttributionEvent.Install, AttributionEvent.Event, AttributionEvent.SessionBegin, AttributionEvent.SessionEnd),
                TrackedItem.createData(StringDecoder.decode("nceot_kwpyernnot_"), false, false, AttributionEvent.Install,
                        AttributionEvent.Event,
                        AttributionEvent.SessionBegin,
                        AttributionEvent.SessionEnd),
        };
    }
}
