/*
 * Builds request URLs from the domain, a separator, and then a path of server IP, separator and
 * business name followed by fixed query segments. buildUrl adds the params segment only when
 * params is non-null. buildUrlWithTime also appends time and cacheExpire, and it logs the part
 * after the domain before it adds the domain prefix. Inputs are appended verbatim and nothing
 * encodes them.
 */
package com.netease.nimlib.net.url;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.file.FileUtil;

import java.io.UnsupportedEncodingException;

/**
 * Url格式化构造器
 */

public class UrlBuilder {
    private static final String TAG = FileUtil.buildTag(UrlBuilder.class);

    /**
     * 构造不带时间戳的请求地址
     */
    public static String buildUrl(String domain, String srvIP, String busName, String params) throws UnsupportedEncodingException {

        StringBuilder builder = new StringBuilder();
        // The fixed segments follow busName in this order, and changing the order changes the URL.
        builder.append(srvIP).append(StringDecoder.decode("/")).append(busName).append(StringDecoder.decode("?oepeoCsdituvxaon&=ntlr")).append(StringDecoder.decode("10."));
        // A null params drops the whole segment, including its key text, not only the value.
        if (params != null) {
            builder.append(StringDecoder.decode("&=cnxeott")).append(params);
        }
        String cacheUrl = builder.toString();
        // The domain is added last, so domain "D", srvIP "S" and busName "B" give D, separator, S,
        // separator, B, then the query segments.
        return new StringBuilder().append(domain).append(StringDecoder.decode("/")).append(cacheUrl).toString();
    }

    /**
     * 构造带时间戳的请求地址
     */
    public static String buildUrlWithTime(String domain, String srvIP, String busName, String params, long time, boolean cacheExpire) throws UnsupportedEncodingException {
        String signUrl;
        // The two branches differ only in whether the params segment is included, and time and
        // cacheExpire are appended in both.
        if (params != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(srvIP);
            builder.append(StringDecoder.decode("/"));
            builder.append(busName);
            builder.append(StringDecoder.decode("?=vroiens"));
            builder.append(StringDecoder.decode("10."));
            builder.append(StringDecoder.decode("&=cnxeott"));
            builder.append(params);
            builder.append(StringDecoder.decode("&oftef=s"));
            // The long is appended as decimal text, e.g. 1500 becomes "1500".
            builder.append(time);
            builder.append(StringDecoder.decode("&et=olpcem"));
            // StringBuilder writes the boolean as the text "true" or "false".
            builder.append(cacheExpire);
            signUrl = builder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(srvIP);
            builder.append(StringDecoder.decode("/"));
            builder.append(busName);
            builder.append(StringDecoder.decode("?=vroiens"));
            builder.append(StringDecoder.decode("10."));
            builder.append(StringDecoder.decode("&oftef=s"));
            builder.append(time);
            builder.append(StringDecoder.decode("&et=olpcem"));
            builder.append(cacheExpire);
            signUrl = builder.toString();
        }
        // The domain and the signed part are logged separately before they are combined for the
        // return value.
        TaggedLogger.logVerbose(TAG, new StringBuilder().append(StringDecoder.decode("partl u:rset reoas dv ")).append(domain).append(StringDecoder.decode(",s re:i ytguqnr ")).append(signUrl).toString());
        return new StringBuilder().append(domain).append(StringDecoder.decode("/")).append(signUrl).toString();
    }
}
