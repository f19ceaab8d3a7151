package webview.compat;

import chat.ChatPanelMode;

import app.tracker2.NotificationUtil;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import android.os.LocaleList;

import com.prirerex.lib.strings.obfuscator.skin.manager.SkinManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.skin.resources.StringResources;

import webview.prefs.PrefsLogger;
import webview.prefs.WebViewHelper;

/**
 * A Resources built on the context's AssetManager. Its text and string lookups try the delegate
 * first. They fall back to the inherited lookup when the delegate is null, throws, or yields null
 * or empty text.
 */
public final class WebViewResources extends Resources {
    public Resources delegate;

    /**
     * Adds the WebView package's asset paths to the context's AssetManager, then wraps that
     * AssetManager in a new instance whose delegate is the current fallback resources.
     */
    public static WebViewResources create(Context context) {
        String sourceDir = null;
        // stays true unless the current WebView package gave an application info
        boolean needsLookup = true;
        try {
            PackageInfo packageInfo;
            // WebView.getCurrentWebViewPackage exists only from API 26. Older levels leave
            // packageInfo null and use the helper lookup below.
            if (Build.VERSION.SDK_INT >= 26) {
                packageInfo = WebView.getCurrentWebViewPackage();
                Log.d(WebViewHelper.TAG, StringDecoder.decode("wafiebgVnP oakI:we ce") + packageInfo);
                if (packageInfo != null) {
                    PrefsLogger.saveValue(context, StringDecoder.decode("kvko__iewnwcae_inay_a_bpeemgef"), packageInfo.packageName);
                }
            } else {
                packageInfo = null;
            }
            ApplicationInfo applicationInfo;
            // An application info with a null sourceDir still clears needsLookup, because the
            // helper lookup has already run inside this branch.
            if (packageInfo != null && (applicationInfo = packageInfo.applicationInfo) != null) {
                sourceDir = applicationInfo.sourceDir;
                Log.d(WebViewHelper.TAG, StringDecoder.decode("wafebao:cs gce Voirk DnIurPwiee") + sourceDir);
                PrefsLogger.saveValue(context, StringDecoder.decode("kvko_eafd_gu_coweewsi_ecayinirep_r_b"), sourceDir);
                if (sourceDir == null) {
                    sourceDir = WebViewHelper.getWebViewSourceDir(context);
                    Log.d(WebViewHelper.TAG, StringDecoder.decode("gecsrbu  iDcWrreiieuwoRDet:)(eeos rV") + sourceDir);
                    PrefsLogger.saveValue(context, StringDecoder.decode("kvrywd_eb_eeu_ewioris_c"), sourceDir);
                }
                needsLookup = false;
            }
        } catch (Exception e) {
            // After a failure here needsLookup stays true, so the helper lookup below still runs.
            PrefsLogger.saveValue(context, StringDecoder.decode("kvkoibc_ne_p_etwf_geaynieeapicewx_o"), e.getMessage());
        }
        if (needsLookup) {
            sourceDir = WebViewHelper.getWebViewSourceDir(context);
        }
        PrefsLogger.saveValue(context, StringDecoder.decode("kvrfwsr_oi__yceeb__ilaewidenu"), sourceDir);
        // A null or empty source dir only skips this addition. The skin-manager scan below still
        // runs.
        if (!TextUtils.isEmpty(sourceDir)) {
            try {
                Method addAssetPathMethod = WebViewHelper.getAddAssetPathMethod();
                if (addAssetPathMethod != null) {
                    // The invoked method returns an int, and only a value above zero sets
                    // webViewLoaded.
                    WebViewHelper.webViewLoaded = ((Integer) addAssetPathMethod.invoke(context.getAssets(), sourceDir)).intValue() > 0;
                }
            } catch (Exception e) {
                PrefsLogger.saveValue(context, StringDecoder.decode("katdida_nsep_mteo__ehyhseep_tcdaxto"), e.getMessage());
            }
        }
        Context skinApp = SkinManager.INSTANCE.getMApp();
        // The skin manager's application must already be set. A null one throws
        // NullPointerException here, outside any catch.
        Objects.requireNonNull(skinApp);
        AssetManager skinAssets = skinApp.getResources().getAssets();
        AssetManager assets = context.getAssets();
        try {
            Log.d(WebViewHelper.TAG, StringDecoder.decode("aaeddyd erlda ") + sourceDir);
            ArrayList<String> paths = new ArrayList<>();
            Method addAssetPathMethod = WebViewHelper.getAddAssetPathMethod();
            try {
                // Below API 28, paths are read one at a time by index. From 28 on, a single call
                // returns entry objects, and each entry is asked for its path.
                if (Build.VERSION.SDK_INT < 28) {
                    Method declaredMethod = AssetManager.class.getDeclaredMethod(StringDecoder.decode("geoemaeCiktNo"), int.class);
                    declaredMethod.setAccessible(true);
                    // Indices 1 through 1024 are probed, since i + 1 is passed. The first call
                    // that throws ends the whole scan, keeping the paths found before it.
                    for (int i = 0; i < 1024; i++) {
                        String path = (String) declaredMethod.invoke(skinAssets, i + 1);
                        // A path is kept only when its lowercase form contains the decoded marker.
                        if (path.toLowerCase().contains(StringDecoder.decode("webview"))) {
                            Log.d(WebViewHelper.TAG, StringDecoder.decode("ftew ndbueh r nterVeiaot i li,wwde") + path);
                            paths.add(path);
                        }
                    }
                } else {
                    Method declaredMethod = AssetManager.class.getDeclaredMethod(StringDecoder.decode("gskAtpsstAee"));
                    declaredMethod.setAccessible(true);
                    Object[] entries = (Object[]) declaredMethod.invoke(skinAssets);
                    // The entry scan holds the lock on the context's AssetManager.
                    synchronized (context.getAssets()) {
                        int length = entries.length;
                        int index = 0;
                        while (index < length) {
                            Object entry = entries[index];
                            index++;
                            Method entryMethod = entry.getClass().getDeclaredMethod(StringDecoder.decode("gPsAtsthteea"));
                            entryMethod.setAccessible(true);
                            String path = (String) entryMethod.invoke(entry);
                            if (path.toLowerCase().contains(StringDecoder.decode("webview"))) {
                                Log.d(WebViewHelper.TAG, StringDecoder.decode("ftew ndbueh r nterVeiaot i li,wwde") + path);
                                paths.add(path);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // a failed scan keeps the paths found so far
            }
            // Each kept path is added to the context's AssetManager. Because every call overwrites
            // webViewLoaded, the flag reflects only the last addition.
            int size = paths.size();
            for (int i = 0; i < size; i++) {
                WebViewHelper.webViewLoaded = ((Integer) addAssetPathMethod.invoke(assets, paths.get(i))).intValue() > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed load is only logged. The resources object is still built and returned.
        if (!WebViewHelper.webViewLoaded) {
            Log.e(WebViewHelper.TAG, StringDecoder.decode("warwr reiee oVddbde"));
        }
        WebViewResources webViewResources = new WebViewResources(context.getAssets(), context.getResources().getDisplayMetrics(), context.getResources().getConfiguration());
        StringDecoder.decode("WuRrecsposare");
        // The delegate is read once here, so a later reassignment of
        // StringResources.fallbackResources does not reach this instance.
        webViewResources.delegate = StringResources.fallbackResources;
        return webViewResources;
    }

    public WebViewResources(AssetManager assetManager, DisplayMetrics displayMetrics, Configuration configuration) {
        super(assetManager, displayMetrics, configuration);
    }

    /**
     * Empty delegate text counts as missing. Any exception from the delegate, including
     * NotFoundException, falls back to the inherited lookup, which may itself throw.
     */
    @Override
    public final CharSequence getText(int id) throws Resources.NotFoundException {
        CharSequence text;
        try {
            Resources resources = this.delegate;
            return (resources == null || (text = resources.getText(id)) == null || text.length() <= 0) ? super.getText(id) : text;
        } catch (Exception e) {
            return super.getText(id);
        }
    }

    @Override
    public final String getString(int id) throws Resources.NotFoundException {
        String string;
        try {
            Resources resources = this.delegate;
            return (resources == null || (string = resources.getString(id)) == null || string.length() <= 0) ? super.getString(id) : string;
        } catch (Exception e) {
            return super.getString(id);
        }
    }

    /**
     * The format arguments go to the delegate first. On fallback, the inherited lookup applies
     * them again.
     */
    @Override
    public final String getString(int id, Object... formatArgs) throws Resources.NotFoundException {
        try {
            Resources resources = this.delegate;
            String string = resources != null ? resources.getString(id, formatArgs) : null;
            return (string == null || string.length() <= 0) ? super.getString(id, formatArgs) : string;
        } catch (Exception e) {
            return super.getString(id, formatArgs);
        }
    }

    /**
     * The default is also passed to the delegate. So when the delegate lacks the id but def is
     * non-empty, def is returned without consulting the inherited lookup.
     */
    @Override
    public final CharSequence getText(int id, CharSequence def) {
        try {
            Resources resources = this.delegate;
            CharSequence text = resources != null ? resources.getText(id, def) : null;
            return (text == null || text.length() <= 0) ? super.getText(id, def) : text;
        } catch (Exception e) {
            return super.getText(id, def);
        }
    }

    /**
     * The inherited configuration is updated first. Then only the new locale is copied into the
     * configuration obtained from the delegate, and that configuration is passed back to the
     * delegate.
     */
    @Override
    public final void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        Locale locale;
        super.updateConfiguration(config, metrics);
        Resources resources = this.delegate;
        if (resources != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                locale = NotificationUtil.firstLocale(config.getLocales());
            } else {
                locale = config.locale;
            }
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(locale);
                ChatPanelMode.prepare();
                // From API 24 the delegate's locale list holds just that one locale.
                configuration.setLocales(new LocaleList(new Locale[]{locale}));
                resources.updateConfiguration(configuration, displayMetrics);
            } else {
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, displayMetrics);
            }
            if (Build.VERSION.SDK_INT >= 24) {
                NotificationUtil.firstLocale(configuration.getLocales());
            } else {
                Locale locale2 = configuration.locale;
            }
        }
    }
}
