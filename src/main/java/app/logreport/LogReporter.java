package app.logreport;

import app.ads.cache.PaymentUtils;
import app.context2.TranManager;
import app.data.PayKeys;
import app.device.DeviceInfo2;
import app.device.Logger;
import app.request.LogReportRequest;
import StringDecoder.StringDecoder;
import app.util.text.TextBuilders;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects app and device facts as a flat key/value list and turns it into a one-element JSON
 * array. It then encrypts that into a header list and sends it, and RetryLogCallback retries on
 * failure.
 */
public final class LogReporter {
    public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("Asnlitacy"));
    public static LogReporter instance = null;
    public int retryCount;

    /**
     * Creates the single shared reporter on first use, with retryCount starting at 0.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            instance = new LogReporter();
            instance.retryCount = 0;
        }
        return instance;
    }

    public final void report(Context context, String headerStr, String eventName, Object... paramVAlue) {
        // Read outside the lock, then passed as the debug flag to the request and to every retry.
        boolean must_ids = TranManager.instance.mustPmids;
        synchronized (this) {
            try {
                ArrayList<String> params = buildParams(context, headerStr, paramVAlue);
                logParams(params);
                String json = toJson(params);
                // toJson returns null on any failure, and then nothing is sent.
                if (json != null) {
                    ParamList header = buildHeader(json);
                    // Each new report gets a fresh retry budget. RetryLogCallback increments this
                    // counter on every failed upload.
                    retryCount = 0;
                    if (context != null) {
                        LogReportRequest.create(context, header, eventName, must_ids, new RetryLogCallback(this, context, must_ids, eventName, header)).execute();
                    }
                }
            } catch (Exception e) {
                // reporting failures are ignored
            }
        }
    }

    /**
     * Indexes 0-2 hold level, network type and epoch seconds, and from index 3 the list alternates
     * key and value. For example [L, N, T, k1, v1] gives [{...three fixed keys...,
     * nested:{k1:v1}}]. A repeated key keeps its last value. A lone key at the end throws, and
     * this returns null.
     */
    public static String toJson(ArrayList<String> params) {
        JSONArray ja;
        try {
            ja = new JSONArray();
            JSONObject json_obj = new JSONObject();
            json_obj.put(StringDecoder.decode("ao_nceitdoc"), params.get(0));
            json_obj.put(StringDecoder.decode("ntrwto_epkey"), params.get(1));
            json_obj.put(StringDecoder.decode("lo_miget"), params.get(2));
            JSONObject extra = null;
            // The nested object is added only when at least one pair follows the three fixed
            // entries.
            if (params.size() > 3) {
                extra = new JSONObject();
                for (int i = 3; i < params.size(); i += 2) {
                    extra.put(params.get(i), params.get(i + 1));
                }
            }
            if (extra != null) {
                json_obj.put(StringDecoder.decode("lenott_gnco"), extra);
            }
            ja.put(json_obj);
            return ja.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * paramVAlue must have even length, with String keys at even indexes. An odd length or a
     * non-String key throws here, and report swallows the exception and drops the whole report.
     */
    public static ArrayList<String> buildParams(Context context, String level, Object[] paramVAlue) {
        ArrayList<String> params = new ArrayList();
        params.add(level);
        params.add(DeviceInfo2.getNetworkType(context));
        // Seconds since the epoch, e.g. 1700000123456 ms gives "1700000123".
        params.add(String.valueOf(System.currentTimeMillis() / 1000));
        // paramVAlue holds alternating keys and values
        for (int i = 0; i < paramVAlue.length; i += 2) {
            String key = (String) paramVAlue[i];
            Object value = paramVAlue[i + 1];
            // A null value is replaced with a decoded placeholder, so toString is never called on
            // null.
            if (value == null) {
                value = StringDecoder.decode("null");
            }
            params.add(key);
            if (value instanceof String) {
                params.add((String) value);
            } else {
                params.add(value.toString());
            }
        }
        params.add(PayKeys.sdkNameKey);
        params.add(StringDecoder.decode("3.02."));
        params.add(PayKeys.sdkVersionKey);
        params.add(String.valueOf(302));
        String app_name = null;
        try {
            // A failed label lookup is printed and the pair is skipped.
            app_name = String.valueOf(context.getApplicationContext().getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(app_name)) {
            params.add(StringDecoder.decode("geaeanmm_"));
            params.add(app_name);
        }
        String app_pkg_name = DeviceInfo2.getAppPackageName(context);
        if (!TextUtils.isEmpty(app_pkg_name)) {
            params.add(StringDecoder.decode("gaekpmg_"));
            params.add(app_pkg_name);
        }
        String app_version_name = null;
        try {
            app_version_name = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(app_version_name)) {
            params.add(StringDecoder.decode("g__amaeeremnv"));
            params.add(app_version_name);
        }
        // Defaults to 0 when the lookup fails. String.valueOf never returns empty, so this pair is
        // always added, as "0" on failure.
        int app_version_code = 0;
        try {
            app_version_code = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String app_version_code_str = String.valueOf(app_version_code);
        if (!TextUtils.isEmpty(app_version_code_str)) {
            params.add(StringDecoder.decode("g__adoeeremcv"));
            params.add(app_version_code_str);
        }
        // This reads a stored field, separate from the getNetworkType call at index 1, so the two
        // values can differ.
        String device_network_type = DeviceInfo2.networkType;
        if (!TextUtils.isEmpty(device_network_type)) {
            params.add(StringDecoder.decode("gadi"));
            params.add(device_network_type);
        }
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            params.add(StringDecoder.decode("medlo"));
            params.add(model);
        }
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand)) {
            params.add(StringDecoder.decode("bnadr"));
            params.add(brand);
        }
        String os_version = String.valueOf(Build.VERSION.SDK_INT);
        if (!TextUtils.isEmpty(os_version)) {
            params.add(StringDecoder.decode("o_esrv"));
            params.add(os_version);
        }
        String device_sdi = DeviceInfo2.getInstallId();
        if (!TextUtils.isEmpty(device_sdi)) {
            params.add(StringDecoder.decode("sdi"));
            params.add(device_sdi);
        }
        // Always last: the current time in milliseconds, as opposed to the seconds value at index
        // 2.
        params.add(StringDecoder.decode("ci_tteeimnl"));
        params.add(String.valueOf(System.currentTimeMillis()));
        return params;
    }

    /**
     * Expects at least three entries and an even-length tail, like toJson. Each line is written
     * only when Logger.enabled.
     */
    public static void logParams(ArrayList<String> params) {
        String header = TextBuilders.concat(new StringBuilder().append(StringDecoder.decode("-no[-tc-ia")).append((String) params.get(0))
                .append(StringDecoder.decode("][")).append((String) params.get(1)).append(StringDecoder.decode("][")), (String) params.get(2), "]");
        if (Logger.loggable) {
            Log.w(TAG.name, String.valueOf(header));
        }
        for (int i = 3; i < params.size(); i += 2) {
            String line = StringDecoder.decode("---add:") + ((String) params.get(i)) + StringDecoder.decode("=") + ((String) params.get(i + 1));
            if (Logger.loggable) {
                Log.w(TAG.name, String.valueOf(line));
            }
        }
        String footer = StringDecoder.decode("--------");
        if (Logger.loggable) {
            Log.w(TAG.name, footer);
        }
    }

    /**
     * Builds three headers: epoch seconds, a random UUID, and the encrypted content. The variables
     * are reused, so time_str later holds the UUID and nonce_str holds the ciphertext.
     */
    public static ParamList buildHeader(String content) {
        ParamList headers = new ParamList();
        String time_str = String.valueOf(System.currentTimeMillis() / 1000);
        headers.add(new NameValue(StringDecoder.decode("rtsuqe_emtei"), time_str));
        String nonce_str = StringDecoder.decode("lgiod_");
        synchronized (PaymentUtils.class) {
            time_str = UUID.randomUUID().toString();
        }
        headers.add(new NameValue(nonce_str, time_str));
        String sign_str = StringDecoder.decode("lo_tagad");
        try {
            // If content is empty or encryption throws, the third header is still added, with a
            // null value.
            nonce_str = null;
            if (!TextUtils.isEmpty(content)) {
                try {
                    nonce_str = PaymentUtils.encrypt(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            headers.add(new NameValue(sign_str, nonce_str));
            return headers;
        } catch (Exception e2) {
            e2.printStackTrace();
            return headers;
        }
    }
}
