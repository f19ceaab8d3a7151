/*
 * Reads string properties, loads native libraries and ends the current process. getProperty first
 * tries readSystemProperty, which calls a static two-String method found by reflection. Only when
 * that result equals the default does it run an external command through getPropertyViaShell and
 * read the command's first output line. Both readers log any Throwable and return the caller's
 * default instead of throwing. The two library loaders log and report failures in the same way and
 * differ only in whether the error is swallowed or rethrown.
 */
package com.netease.nimlib.util;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.constant.ReportType;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * 系统配置工具，主要用于系统配置读取
 */
public class SystemUtils {
    /**
     * Returns false instead of throwing, so callers can go on without the native library; the
     * failure is still logged and reported under the library name.
     */
    public static boolean tryLoadLibrary(String soName) {
        try {
            System.loadLibrary(soName);
            return true;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("SitlsmeyUt"), LogUtils.appendStrings("lr oyr dbiaal", new StringBuilder(), soName, " failed"), e);
            ReportSender.reportExtensionEvent(soName, ReportType.LibraryLoad.FAILED, e.toString(), LogUtils.appendStrings("lr oyr dbiaal", new StringBuilder(), soName, " failed"));
        }
        return false;
    }

    public static boolean loadLibrary(String soName) {
        try {
            System.loadLibrary(soName);
            return true;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("SitlsmeyUt"), LogUtils.appendStrings("lr oyr dbiaal", new StringBuilder(), soName, " failed"), e);
            ReportSender.reportExtensionEvent(soName, ReportType.LibraryLoad.FAILED, e.toString(), LogUtils.appendStrings("lr oyr dbiaal", new StringBuilder(), soName, " failed"));
            // Logging and reporting match tryLoadLibrary, but the Throwable then reaches the
            // caller, so a missing library aborts the caller's path.
            throw e;
        }
    }

    public static String readSystemProperty(String key, String defValue) {
        String val = defValue;
        try {
            // The class and method names come from decoded strings; a missing class or method is
            // caught below and defValue is returned.
            Class<?> clazz = Class.forName(StringDecoder.decode("aomideesortnsdr.tpySPrioe.s"));
            Method get = clazz.getMethod(StringDecoder.decode("gte"), String.class, String.class);
            // On success val is whatever get returns, with defValue passed as its fallback.
            // defValue also survives when the reflective call throws.
            val = (String) get.invoke(clazz, key, defValue);
            TaggedLogger.d(StringDecoder.decode("SitlsmeyUt"), StringDecoder.decode("grt ps=t,PyeStmey yBeeorky ") + key + StringDecoder.decode(", vl ea=u") + val);
        } catch (Throwable tr) {
            TaggedLogger.e(StringDecoder.decode("SitlsmeyUt"), StringDecoder.decode("geSo epbPsyoyr,  tkrmrre te t s=ppriy reteey ") + key, tr);
        }
        return val;
    }

    public static void killCurrentProcess(final Context context) {
        // System.exit(0) runs only if killProcess returns; the context argument is not read.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static String getPropertyViaShell(String key, String defValue) {
        String val = defValue;
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            ProcessBuilder processBuilder = new ProcessBuilder(StringDecoder.decode("/brmp/p/tsteosniyge"), key);
            process = processBuilder.start();
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first output line is used, and readLine gives null when the command prints
            // nothing.
            val = bufferedReader.readLine();
            TaggedLogger.d(StringDecoder.decode("SitlsmeyUt"), StringDecoder.decode("grcyorepe Bkt y=ore,s PPytse") + key + StringDecoder.decode(", vl ea=u") + val);
            // A blank line such as "  " counts as missing, so the caller gets defValue rather than
            // whitespace.
            if (val == null || TextUtils.isEmpty(val.trim())) {
                TaggedLogger.logTrace(StringDecoder.decode("SitlsmeyUt"), StringDecoder.decode("get op=r, meet py  yyerpkt ") + key);
                val = defValue;
            }
        } catch (Throwable tr) {
            TaggedLogger.e(StringDecoder.decode("SitlsmeyUt"), StringDecoder.decode("ge  r  e=y  t,ppyeeorrrkt") + key, tr);
        } finally {
            // Both may still be null if start() threw, so each is checked; the reader is closed
            // before the process is destroyed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return val;
    }

    public static String getProperty(String key, String defValue) {
        String val = readSystemProperty(key, defValue);
        // Objects.equals also matches when both values are null. A property whose real value
        // equals the default, e.g. "0" with defValue "0", still costs a second, shell-based read.
        if (Objects.equals(val, defValue)) {
            // 反射读取不到时改用命令行读取
            val = getPropertyViaShell(key, defValue);
        }
        return val;
    }
}
