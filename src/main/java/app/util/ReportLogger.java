/*
 * Builds a report event as a flat list, logs it, wraps it as JSON, encrypts it into a three-field
 * query and posts it. buildParams puts the method id, network type and a seconds timestamp at
 * indexes 0 to 2, then alternating key and value strings. logParams and toJson both read that
 * layout. report runs the steps in order under the instance lock: buildParams, logParams, toJson,
 * buildQuery, then send. send retries from its error callback. The instance is created lazily by
 * getInstance and shared through a static field.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import StringDecoder.StringDecoder;

import app.core.DeviceInfo2;
import app.core.Logger;
import app.lifecycle.PayRouter;
import app.media5.ComposeUtils;
import app.pay4.StatusResponse;
import app.util.text.TextBuilders;
import app.util3.AppUtils;
import pay.net.BaseRequest;
import pay.net.Callback2;
import pay.net.RequestParams;
import payment.cache.DecryptingCache;

/**
 * Builds report events and sends them to the server.
 */
@SuppressWarnings("unused")
public final class ReportLogger {

    /**
     * Tag for the warning lines written by logParams and the info line written on a successful
     * send.
     */
    public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("Asnlitacy"));
    /**
     * Holds the shared instance; getInstance fills it on first use.
     */
    public static ReportLogger instance;

    /**
     * Builds event parameters.
     *
     * @param context the context
     * @param methodId   the method id
     * @param keyValues  the key values
     * @return the array list
     */
    public static ArrayList buildParams(Context context, String methodId, Object[] keyValues)
    {
        // The layout is index 0 method id, 1 network type, 2 timestamp, then key/value pairs. The
        // size is therefore always odd, such as 3 + 2×pairs, which the index-3 loops in logParams
        // and toJson depend on.
        ArrayList params = new ArrayList();

        params.add(methodId);

        String network = DeviceInfo2.getNetworkType(context);
        params.add(network);

        // Whole seconds, not milliseconds: for example, 1700000000123 ms becomes "1700000000".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        params.add(timestamp);

        // keyValues must alternate key then value, with each key a String. An odd length throws
        // ArrayIndexOutOfBoundsException at i+1, and a non-String key throws ClassCastException;
        // report catches both and drops the event. For example, {"k", 5} adds "k" and "5".
        for (int i = 0; i < keyValues.length; i += 2) {
            Object key = keyValues[i];
            Object value = keyValues[i+1];
            // Replacing null keeps toString below from throwing and keeps the pair in the list.
            if (value == null) value = StringDecoder.decode("null");
            params.add((String)key);

            if (value instanceof String) {
                params.add((String)value);
            } else {
                params.add(value.toString());
            }
        }

        // These two pairs and the final one at the end are added every time, whatever the context.
        params.add(StringDecoder.decode("pvarsm__kea_ynde"));
        params.add(StringDecoder.decode("4.31."));

        params.add(StringDecoder.decode("pvarsd__keo_ycde"));
        params.add(ComposeUtils.encode(StringDecoder.decode("4.31.")));

        // Optional pairs are added only when the value is non-empty, so key and value are always
        // added together and the alternation holds.
        String appName = DeviceInfo2.getAppName(context);
        if (!TextUtils.isEmpty(appName))
        {
            params.add(StringDecoder.decode("geaeanmm_"));
            params.add(appName);
        }

        String packageName = DeviceInfo2.getPackageName(context);
        if (!TextUtils.isEmpty(packageName))
        {
            params.add(StringDecoder.decode("gaekpmg_"));
            params.add(packageName);
        }

        String versionName = DeviceInfo2.getVersionName(context);
        if (!TextUtils.isEmpty(versionName))
        {
            params.add(StringDecoder.decode("g__amaeeremnv"));
            params.add(versionName);
        }

        // String.valueOf of an int is never empty, so this pair is always added; the same holds
        // for the SDK level below.
        String versionCode = String.valueOf(DeviceInfo2.getVersionCode(context));
        if (!TextUtils.isEmpty(versionCode))
        {
            params.add(StringDecoder.decode("g__adoeeremcv"));
            params.add(versionCode);
        }

        String appId = DeviceInfo2.appId;
        if (!TextUtils.isEmpty(appId))
        {
            params.add(StringDecoder.decode("gadi"));
            params.add(appId);
        }

        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model))
        {
            params.add(StringDecoder.decode("medlo"));
            params.add(model);
        }

        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand))
        {
            params.add(StringDecoder.decode("bnadr"));
            params.add(brand);
        }

        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        if (!TextUtils.isEmpty(osVersion))
        {
            params.add(StringDecoder.decode("o_esrv"));
            params.add(osVersion);
        }

        String installId = DeviceInfo2.getInstallId();
        if (!TextUtils.isEmpty(installId))
        {
            params.add(StringDecoder.decode("sdi"));
            params.add(installId);
        }

        params.add(StringDecoder.decode("su_pybet"));
        params.add(StringDecoder.decode("paesnyo_r_tpit_rkdoca"));

        return params;
    }

    /**
     * Logs event parameters.
     *
     * @param params the params
     */
    public static void logParams(ArrayList params)
    {
        // The first three entries form one header line; each later pair is logged as its own line.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("-no[-tc-ia"));
        sb.append((String)params.get(0));
        sb.append(StringDecoder.decode("]["));
        sb.append((String)params.get(1));
        sb.append(StringDecoder.decode("]["));
        String header = TextBuilders.appendEncodedString(sb, (String)params.get(2), "]");
        Logger.logWarn(logger, header);
        // Steps by two from index 3; an even-sized list would make get(i + 1) throw on the last
        // key.
        for (int i = 3; i < params.size(); i += 2)
        {
            // Reuses one builder and clears it before each line so that lines don't run together.
            sb.setLength(0);
            sb.append(StringDecoder.decode("---add:"));
            sb.append((String)params.get(i));
            sb.append(StringDecoder.decode("="));
            sb.append((String)params.get(i + 1));
            Logger.logWarn(logger, sb.toString());
        }
        sb.setLength(0);
        sb.append(StringDecoder.decode("--------"));
        Logger.logWarn(logger, sb.toString());
    }

    /**
     * Gets the singleton instance.
     *
     * @return the singleton instance
     */
    public static ReportLogger getInstance()
    {
        // Created on the first call and returned unchanged after that.
        if (instance == null)
        {
            instance = new ReportLogger();
        }

        return instance;
    }

    /**
     * Builds query parameters from JSON data.
     *
     * @param jsonData the JSON data
     * @return the parameter list
     */
    public static ParamList buildQuery(String jsonData)
    {
        // The result holds three named entries: a seconds timestamp, a random UUID and the
        // encrypted JSON. send later reads them back by the same names.
        ParamList paramList = new ParamList();
        AfterCallActionData time = new AfterCallActionData();
        time.name = StringDecoder.decode("rtsuqe_emtei");
        time.value = String.valueOf(System.currentTimeMillis() / 1000);
        paramList.add(time);
        AfterCallActionData id = new AfterCallActionData();
        id.name = StringDecoder.decode("lgiod_");
        synchronized (AfterCallActionData.class)
        {
            // Each call draws a new UUID, so every report gets its own id.
            id.value = UUID.randomUUID().toString();
        }

        paramList.add(id);
        AfterCallActionData tag = new AfterCallActionData();
        tag.name = StringDecoder.decode("lo_tagad");

        try
        {
            String encrypted = null;
            // An empty input or a failed encrypt leaves the value null, but the entry is still
            // added; send then forwards null for it.
            if (!TextUtils.isEmpty(jsonData)) {
                try {
                    encrypted = AppUtils.encrypt(jsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tag.value = encrypted;
            paramList.add(tag);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return paramList;
    }

    /**
     * To json string.
     *
     * @param params the params
     * @return the string
     */
    public static String toJson(ArrayList params)
    {
        try
        {
            // Produces a one-element array: the first three entries go under fixed keys and the
            // pairs go into a nested object. A repeated pair key overwrites the earlier one,
            // because JSONObject.put replaces it.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(StringDecoder.decode("ao_nceitdoc"), params.get(0));
            jsonObj.put(StringDecoder.decode("ntrwto_epkey"), params.get(1));
            jsonObj.put(StringDecoder.decode("lo_miget"), params.get(2));

            // From buildParams the size is always above 3, because the fixed pairs are added
            // unconditionally.
            if (params.size() > 3)
            {
                JSONObject extra = new JSONObject();
                for (int i = 3; i < params.size(); i += 2)
                {
                    extra.put((String)params.get(i), params.get(i + 1));
                }
                jsonObj.put(StringDecoder.decode("lenott_gnco"), extra);
            }
            jsonArray.put(jsonObj);
            return jsonArray.toString();
        }
        catch (Exception e) {
            // Any failure gives null, and report then skips sending.
            return null;
        }
    }

    /**
     * Builds a report event and sends it.
     *
     * @param context the context
     * @param methodId   the method id
     * @param merchantId     the merchant id
     * @param keyValues  the key values
     */
    public final void report(Context context, String methodId, String merchantId, Object... keyValues)
    {
        // Read once per report and before the lock; it only picks the base URL in send.
        final boolean useMerchantApi = PayRouter.INSTANCE.toastEnabled;
        // Lets one instance build and queue one event at a time.
        synchronized (this) {
            try {
                ArrayList params = buildParams(context, methodId, keyValues);
                logParams(params);
                String jsonData = toJson(params);
                if (jsonData != null)
                {
                    ParamList paramList = buildQuery(jsonData);
                    send(context, useMerchantApi, merchantId, paramList);
                }
            }
            catch (Exception e) {
                // Every failure in building is dropped with no log line.
                return;
            }
        }
    }

    public final void send(final Context context, final boolean useMerchantApi, final String merchantId, final ParamList params) {
        // Starts the attempt count at 0.
        send(context, useMerchantApi, merchantId, params, 0);
    }

    // Retries are counted per report, so a report sends at most three requests: the first, plus
    // retries at attempts 1 and 2.
    private void send(final Context context, final boolean useMerchantApi, final String merchantId, final ParamList params, final int attempt) {
        // Null context or params sends nothing.
        if ((context == null) || (params == null)) {
            return;
        }

        Callback2<StatusResponse> callback = new Callback2<StatusResponse>()
        {

            @Override
            public final void onError(Exception e)
            {
                // Each retry passes the same ParamList, so a retried request carries the same id,
                // timestamp and payload as the first one.
                if (attempt + 1 < 3) {
                    send(context, useMerchantApi, merchantId, params, attempt + 1);
                }
            }

            @Override
            public final void onSuccess(StatusResponse result)
            {
                StatusResponse response = (StatusResponse) result;
                StringBuilder sb = new StringBuilder(100);
                sb.append(StringDecoder.decode("rs-e> "));
                sb.append(response);
                Logger.logInfo(logger, sb.toString());
            }
        };
        // Only the base URL differs between the two branches; the path is the same local-type key
        // in both.
        RequestParams type = new RequestParams();
        String method = BaseRequest.KEY_LOCAL_TYPE;

        if (useMerchantApi) {
            type.baseUrl = BaseRequest.KEY_MERCHANT;
            type.path = method;
        }
        else {
            type.baseUrl = BaseRequest.KEY_STORE;
            type.path = method;
        }

        // The merchant id goes out as the request's userId; it is not checked for null.
        type.userId = merchantId;
        type.listener = callback;
        // TreeMap orders the three fields by key. The values are looked up in the ParamList by the
        // same names buildQuery used.
        TreeMap pairs = new TreeMap();
        pairs.put(StringDecoder.decode("lo_tagad"), params.getValue(StringDecoder.decode("lo_tagad")));
        pairs.put(StringDecoder.decode("lgiod_"), params.getValue(StringDecoder.decode("lgiod_")));
        pairs.put(StringDecoder.decode("rtsuqe_emtei"), params.getValue(StringDecoder.decode("rtsuqe_emtei")));
        type.fields = pairs;
        // The request is executed with the callback above set as its listener, so errors from here
        // drive the retries.
        new DecryptingCache(context, type, method).execute();
    }
}
