/*
 * Caches load-balancing results in a private SharedPreferences file: an LBS address, a default
 * address list and a rewritten trace list, each Base64 encoded, plus a long update timestamp.
 * saveFromJson parses a server response, writes or clears the three strings and then stamps the
 * time. isUpdateValid checks that stamp against a one-day window and clears the LBS address once
 * it expires. Readers go through readString, which Base64-decodes and maps empty values to null,
 * and getCachedAddresses splits the stored lists back into arrays.
 */
package com.netease.nimlib.net.cache.lbs;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LbsCache {

    public static void saveUpdateTime(Context context) {
        long update_time = System.currentTimeMillis();
        putLongValue(context, StringDecoder.decode("noodpm_leai_stre"), update_time);
    }

    public static boolean isUpdateValid(Context context) {
        long lastUpdateTime = getLongValue(context, StringDecoder.decode("nposeaotmsnvwe_eleelns__tameiteosa___"));
        // A zero default means no stamp was ever stored, so the cache counts as stale without
        // clearing anything.
        if (lastUpdateTime <= 0) {
            return false;
        }
        // 24 * 60 * 60 * 1000 is 86,400,000 ms and fits in int. A stamp 10 hours old passes; one
        // 25 hours old falls through, clears the LBS address and returns false.
        if ((System.currentTimeMillis() - lastUpdateTime) <= 24 * 60 * 60 * 1000) {
            return true;
        }
        clearLbsAddress(context);
        return false;
    }


    public static String getLbsAddress(Context context) {
        return readString(context, StringDecoder.decode("npoelsmbetn_al_ee_osso"));
    }


    public static void clearLbsAddress(Context context) {
        putEncodedString(context, StringDecoder.decode("npoelsmbetn_al_ee_osso"), null);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(StringDecoder.decode("xBLS_SOx_N"), Context.MODE_PRIVATE);
    }

    /**
     * 保存JSON对象中的信息
     *
     * @param context 上下文
     * @param object  JSON数据
     */
    public static void saveFromJson(Context context, JSONObject object, boolean saveDefaultIp) {
        try {
            /**解析数据*/
            String lbs = object.getString(StringDecoder.decode("lsb"));
            TaggedLogger.logVerbose(StringDecoder.decode("NOS_LBS"), StringDecoder.decode("glesn:  sbp tio ") + lbs);
            JSONArray addrsArray = object.getJSONArray(StringDecoder.decode("ulapdo"));
            String addrs = joinArray(addrsArray);
            TaggedLogger.logVerbose(StringDecoder.decode("NOS_LBS"), StringDecoder.decode("gue  pvrn s si  teerstdl:goapionr") + addrs);
            /**待存入缓存的数据*/
            String _lbs = null;
            String _addrs = null;
            String _addrsTrace4lbx = null;
            /**对解析的数据做处理*/
            if (!TextUtils.isEmpty(lbs)) {
                _lbs = lbs;
                putEncodedString(context, StringDecoder.decode("npoelsmbetn_al_ee_osso"), _lbs);
            }
            // The default list is kept only when the caller asks for it; otherwise it is
            // overwritten through the null path even if addrs is non-empty.
            if (!TextUtils.isEmpty(addrs) && saveDefaultIp) {
                _addrs = addrs;
                putEncodedString(context, StringDecoder.decode("nporo_eoeevlts_areeen_ssm"), _addrs);
                TaggedLogger.logDebug(StringDecoder.decode("NOS_LBS"), StringDecoder.decode("sp iha ts pr eu:d avrpeolvet") + _addrs);
            } else {
                putEncodedString(context, StringDecoder.decode("nporo_eoeevlts_areeen_ssm"), null);
            }
            // The trace list is saved whatever saveDefaultIp is, after replaceScheme rewrites it.
            if (!TextUtils.isEmpty(addrs)) {
                String addrsRe = replaceScheme(addrs);
                _addrsTrace4lbx = addrsRe;
                putEncodedString(context, StringDecoder.decode("npo_teteohrlss_esapmvsn_tr_eeoe"), _addrsTrace4lbx);
                TaggedLogger.logVerbose(StringDecoder.decode("NOS_LBS"), StringDecoder.decode("spd  leeoitev astrps :huvr pa") + addrsRe);
            } else {
                putEncodedString(context, StringDecoder.decode("npo_teteohrlss_esapmvsn_tr_eeoe"), null);
            }
            /**更新时间*/
            long update_time = System.currentTimeMillis();
            /**进行存储*/
            putLongValue(context, StringDecoder.decode("nposeaotmsnvwe_eleelns__tameiteosa___"), update_time);
            TaggedLogger.logVerbose(StringDecoder.decode("NOS_LBS"), StringDecoder.decode("s ptsoas osnebas  eleadrvn"));
        } catch (JSONException e) {
            TaggedLogger.logError(StringDecoder.decode("NOS_LBS"), StringDecoder.decode("g xerpse  jeantyaconoirt"), e);
        } catch (Throwable e) {
            TaggedLogger.logError(StringDecoder.decode("NOS_LBS"), StringDecoder.decode("s pttneaisnxese sps labeovod car neo"), e);
        }
    }

    /**
     * 通过key读取数据
     *
     * @param context 上下文
     * @param key     键
     * @return 数据
     */
    private static String readString(Context context, String key) {
        try {
            String value = getPreferences(context).getString(key, null);
            // Absent or empty values return null before any Base64 decoding.
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            byte[] buffer = Base64.decode(value, Base64.NO_WRAP);
            // Bytes become text with the platform default charset, mirroring getBytes in
            // putEncodedString; malformed Base64 is caught below and also yields null.
            return new String(buffer);
        } catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("NOS_LBS"), StringDecoder.decode("esrr6 4oabre "), e);
            return null;
        }
    }

    public static String[] getCachedAddresses(Context context, boolean forApm) {
        // Starting from empty arrays keeps the result non-null; with forApm the trace entries come
        // first, then the defaults, so 2 trace and 3 default addresses give a 5-element array.
        String[] allCachedIp = new String[0];
        if (forApm) {
            String lbxStr = LbsCache.readString(context, StringDecoder.decode("npo_teteohrlss_esapmvsn_tr_eeoe"));
            // Both lists are split on the same decoded separator that joinArray inserts between
            // items.
            if (CommonUtils.isNotEmpty(lbxStr)) {
                allCachedIp = lbxStr.split(StringDecoder.decode(";"));
            }
        }
        String[] defaultIps = new String[0];
        String defaultIpStr = LbsCache.readString(context, StringDecoder.decode("nporo_eoeevlts_areeen_ssm"));
        if (CommonUtils.isNotEmpty(defaultIpStr)) {
            defaultIps = defaultIpStr.split(StringDecoder.decode(";"));
        }
        String[] tempIps = new String[allCachedIp.length + defaultIps.length];
        System.arraycopy(allCachedIp, 0, tempIps, 0, allCachedIp.length);
        System.arraycopy(defaultIps, 0, tempIps, allCachedIp.length, defaultIps.length);
        return tempIps;
    }


    /**
     * 将一个Json数组的各项用分隔符连接成一个字符串
     */
    private static String joinArray(JSONArray jsonArray) {
        // Null or empty input gives null, which saveFromJson treats as nothing to store.
        if (jsonArray == null || jsonArray.length() == 0)
            return null;
        String result = StringDecoder.decode("");
        try {
            // The separator goes only between items, so a and b become a, separator, b; if
            // getString fails midway, the text joined so far is still returned.
            for (int i = 0; i < jsonArray.length(); i++) {
                result += jsonArray.getString(i);
                if (i != jsonArray.length() - 1) {
                    result += StringDecoder.decode(";");
                }
            }
        } catch (JSONException e) {
            TaggedLogger.logError(StringDecoder.decode("NOS_LBS"), StringDecoder.decode("g ensc noriitxnjtpeo gset"), e);
        }
        return result;
    }

    private static String replaceScheme(String addrs) {
        if (addrs == null) {
            return null;
        }
        // replaceAll treats the first decoded string as a regular expression and replaces every
        // match.
        return addrs.replaceAll(StringDecoder.decode("http://"), StringDecoder.decode("htp/:t/s"));
    }

    private static void putLongValue(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private static long getLongValue(Context context, String key) {
        return getPreferences(context).getLong(key, 0);
    }


    private static void putEncodedString(Context context, String key, String data) {
        try {
            SharedPreferences.Editor editor = getPreferences(context).edit();
            if (data == null) {
                data = StringDecoder.decode("");
            }
            // NO_WRAP keeps line breaks out of the stored value and matches the flag readString
            // decodes with.
            editor.putString(key, Base64.encodeToString(data.getBytes(), Base64.NO_WRAP));
            editor.apply();
        } catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("NOS_LBS"), StringDecoder.decode("esrr6 4oabre "), e);
        }
    }

}
