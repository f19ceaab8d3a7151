/*
 * Builds a URL from a base, a method name and a TreeMap of string parameters. Entries come out in
 * the map's key order, each as key, separator and URL-encoded value. A joining separator goes only
 * between entries that are kept. The query is attached only when it is non-empty.
 */
package com.base.paysdk.pay.util;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import image.glide.GlideOptionsFactory;
import unnamed.MiscUtils;
import unnamed.ReflectionUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class UrlBuilder {

    public static String buildUrl(String baseUrl, String method, TreeMap params) {

        String url = MiscUtils.concat(baseUrl, method);

        String urlParam;
        // Query building locks UrlBuilder.class, so it contends with any other code that
        // locks that class.
        synchronized (UrlBuilder.class) {

            StringBuilder sb = new StringBuilder();

            try {
                Iterator entries = params.entrySet().iterator();
                // Set after the first kept entry, so with three entries a separator goes before
                // the second and third only.
                boolean needsAmp = false;
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    String key = (String) entry.getKey();
                    String val = (String) entry.getValue();

                    // Entries with a null key or value are left out of the query
                    if (key == null || val == null) {
                        continue;
                    }

                    if (needsAmp) {
                        sb.append(StringDecoder.decode("&"));
                    }
                    else
                        needsAmp = true;

                    sb.append(key);
                    sb.append(StringDecoder.decode("="));
                    // Only values are encoded; keys are appended as given.
                    sb.append(URLEncoder.encode(val, StringDecoder.decode("U-F8T")));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            urlParam = sb.toString();
        }

        // An empty query, as from an empty map, returns the concatenated URL unchanged.
        return (!TextUtils.isEmpty(urlParam) ? GlideOptionsFactory.appendPair("?", ReflectionUtils.newBuilder(url), urlParam) : url);
    }
}
