package webview.prefs;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reflection helpers that locate the WebView package, its source dir and the AssetManager method
 * that adds an asset path.
 */
public final class WebViewHelper {

    public static final String TAG = StringDecoder.decode("WeeicbrVHRrluoeewepse");
    /**
     * A shared, unsynchronized flag. WebViewResources.create overwrites it on each asset path it
     * adds.
     */
    public static boolean webViewLoaded = false;

    /**
     * Never returns null on failure. Any exception or error in the lookup logs the message and
     * returns a fixed fallback name.
     */
    public static String getWebViewPackageName(Context context) {
        try {
            String className = StringDecoder.decode("awecotFr.t.idbnVdaieyrikweboW");
            String methodName = StringDecoder.decode("getrtoSewdrnPbnWAetCdoxeeiiVvte");
            Object[] args = new Object[0];
            Object result = null;
            try {
                Method declaredMethod = Class.forName(className).getDeclaredMethod(methodName, (Class<?>[]) null);
                if (declaredMethod != null) {
                    declaredMethod.setAccessible(true);
                    result = declaredMethod.invoke(null, args);
                }
            } catch (Exception e) {
                // result stays null, which ends in the fallback below
            }
            // A null result throws here, and the outer catch turns that into the fallback name.
            String packageName = ((Context) result).getApplicationInfo().packageName;
            Log.d(TAG, StringDecoder.decode("gee)eba( iagWgkemmapw PaNt:N4Nekc eV") + packageName);
            PrefsLogger.saveValue(context, StringDecoder.decode("kvkewpa_a__eyaegbm_iN_ewn_e4c"), packageName);
            return packageName;
        } catch (Throwable th) {
            PrefsLogger.saveValue(context, StringDecoder.decode("kvkecyw__nenxwc_eaneetpe_pg_4ai_a_oimbe"), th.getMessage());
            return StringDecoder.decode("cliegdoabowoe.wong.erivdm.");
        }
    }

    /**
     * Returns the WebView package's source dir. Returns null when the resolved name is empty, the
     * package is not found, or any other exception occurs.
     */
    public static String getWebViewSourceDir(Context context) {
        String packageName;
        Log.d(TAG, StringDecoder.decode("gecseo)WutiiteeDV swtrbe(rRar"));
        // API 23 calls a different static method that returns the name directly. Every other level
        // goes through getWebViewPackageName.
        if (Build.VERSION.SDK_INT != 23) {
            packageName = getWebViewPackageName(context);
        } else {
            try {
                String className = StringDecoder.decode("awecotFr.t.idbnVdaieyrikweboW");
                String methodName = StringDecoder.decode("geeektcWgieNaPamVbawe");
                Object[] args = new Object[0];
                Object result;
                try {
                    Method declaredMethod = Class.forName(className).getDeclaredMethod(methodName, (Class<?>[]) null);
                    if (declaredMethod != null) {
                        declaredMethod.setAccessible(true);
                        result = declaredMethod.invoke(null, args);
                    } else {
                        result = null;
                    }
                } catch (Exception e) {
                    result = null;
                }
                // A null result leaves packageName null, so the method returns null below. A
                // non-String result throws ClassCastException and takes the fallback name.
                packageName = (String) result;
                Log.d(TAG, StringDecoder.decode("geel  Vglkea4) coNbmpeeaPoWitpwgak:eiN(pamL") + packageName);
                PrefsLogger.saveValue(context, StringDecoder.decode("kvkeieamp_gl_c_welw4i_elayoanoep_p_b"), packageName);
            } catch (Throwable th) {
                PrefsLogger.saveValue(context, StringDecoder.decode("kvkeie__nlcwa_pnwm_yaoiplogo__e4bpctea_lpeixee"), th.getMessage());
                packageName = StringDecoder.decode("cliegdoabowoe.wong.erivdm.");
            }
        }
        // This first resolution only decides whether to continue. The name is resolved again below
        // with the application context.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // Prefers the application context, and keeps the passed context when that is null.
            Context appContext = context;
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                appContext = applicationContext;
            }
            PackageManager packageManager = appContext.getPackageManager();
            // The lookup is repeated with appContext, and only this second result is used to read
            // the package info.
            if (Build.VERSION.SDK_INT != 23) {
                packageName = getWebViewPackageName(appContext);
            } else {
                try {
                    String className = StringDecoder.decode("awecotFr.t.idbnVdaieyrikweboW");
                    String methodName = StringDecoder.decode("geeektcWgieNaPamVbawe");
                    Object[] args = new Object[0];
                    Object result;
                    try {
                        Method declaredMethod = Class.forName(className).getDeclaredMethod(methodName, (Class<?>[]) null);
                        if (declaredMethod != null) {
                            declaredMethod.setAccessible(true);
                            result = declaredMethod.invoke(null, args);
                        } else {
                            result = null;
                        }
                    } catch (Exception e) {
                        result = null;
                    }
                    packageName = (String) result;
                    Log.d(TAG, StringDecoder.decode("geel  Vglkea4) coNbmpeeaPoWitpwgak:eiN(pamL") + packageName);
                    PrefsLogger.saveValue(appContext, StringDecoder.decode("kvkeieamp_gl_c_welw4i_elayoanoep_p_b"), packageName);
                } catch (Throwable th2) {
                    PrefsLogger.saveValue(appContext, StringDecoder.decode("kvkeie__nlcwa_pnwm_yaoiplogo__e4bpctea_lpeixee"), th2.getMessage());
                    packageName = StringDecoder.decode("cliegdoabowoe.wong.erivdm.");
                }
            }
            String sourceDir = packageManager.getPackageInfo(packageName, 1024).applicationInfo.sourceDir;
            Log.d(TAG, StringDecoder.decode("gecsrbu  iDcWrreiieuwoRDet:)(eeos rV") + sourceDir);
            PrefsLogger.saveValue(context, StringDecoder.decode("kvrywd_eb_eeu_ewioris_c"), sourceDir);
            return sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not found is logged with a prefix and, like any other failure,
            // gives null.
            PrefsLogger.saveValue(context, StringDecoder.decode("kvrenieewox_up_iy_edbcseoie__rwtc"), StringDecoder.decode("NopmdnFitonaeEoNuc :xet") + e.getMessage());
            return null;
        } catch (Exception e2) {
            PrefsLogger.saveValue(context, StringDecoder.decode("kvrenieewox_up_iy_edbcseoie__rwtc"), e2.getMessage());
            return null;
        }
    }

    /**
     * The method name is chosen by API level, with one name below 24 and another from 24 on.
     * Returns null when the method is not declared, so callers must check before invoking.
     */
    public static Method getAddAssetPathMethod() {
        Method method = null;
        if (Build.VERSION.SDK_INT < 24) {
            try {
                method = AssetManager.class.getDeclaredMethod(StringDecoder.decode("aPsAdsthteda"), String.class);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                return method;
            }
        } else {
            try {
                method = AssetManager.class.getDeclaredMethod(StringDecoder.decode("aPaaehradASdsdetrLAhrbssity"), String.class);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e2) {
                return method;
            }
        }
    }
}
