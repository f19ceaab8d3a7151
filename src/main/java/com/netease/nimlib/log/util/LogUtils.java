/*
 * Small helpers for logging: console-log switches read from SDK options, which are false when no
 * options exist; String conversion of a CharSequence; and masking of download URLs by a
 * case-swapped Base64 encoding.
 */
package com.netease.nimlib.log.util;

import StringDecoder.StringDecoder;

import android.util.Base64;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;

import java.nio.charset.StandardCharsets;

public class LogUtils {

    public static boolean isConsoleLogEnabled(SDKOptions options) {
        return options != null && options.consoleLogEnabled;
    }

    public static boolean isConsoleLogEnabled() {
        return SdkContext.hasSdkOptions() && SdkContext.getSdkOptions().consoleLogEnabled;
    }

    public static String asString(CharSequence charSequence) {
        // A null argument yields the string "null".
        return String.valueOf(charSequence);
    }

    public static String maskDownloadUrl(String downloadUrl, LogDesensitizationConfig config) {
        // The URL is masked only when a config is given and its hide flag is set; otherwise it is
        // returned unchanged.
        if (config != null && config.isHideDownloadUrl()) {
            return toBase64Text(downloadUrl);
        }
        return downloadUrl;
    }

    /**
     * Null or empty text is returned as is. Example: "a" encodes to "YQ==", which becomes "yq==",
     * plus any line break that Base64.DEFAULT adds. If an exception occurs, whatever was built so
     * far is returned, possibly an empty string.
     */
    public static String toBase64Text(String text) {
        if (CommonUtils.isEmpty((CharSequence) text)) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        try {
            String base64 = new String(Base64.encode(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), StandardCharsets.UTF_8);
            char[] charArray = base64.toCharArray();
            // 大小写互换
            for (char ch : charArray) {
                if (ch >= 'A' && ch <= 'Z') {
                    ch += 0x20;
                } else if (ch >= 'a' && ch <= 'z') {
                    ch -= 0x20;
                }
                sb.append(ch);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("LsoHDzfoiieipteiltgnnneaoreCsg"), StringDecoder.decode("ereo nnogcctditnSxEepi"), e);
        }
        return sb.toString();
    }
}
