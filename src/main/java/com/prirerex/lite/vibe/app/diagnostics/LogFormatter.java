/*
 * Writes debug log entries with decoded tags and messages and builds short-lived date, map, list
 * and manifest objects. It has no fields and no state shared between methods. logTimeOrder picks
 * one of three log entries by comparing fresh clock readings with a first reading. buildException
 * wraps any failure while building a decoded-message exception in a RuntimeException.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import static StringDecoder.StringDecoder.decode;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class LogFormatter {
    public void noOpWithValues(double value, long total) {
    }
    public void logFormatDate(boolean flag, long total, boolean otherFlag, String text, boolean thirdFlag, boolean fourthFlag, float ratio) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        // The formatter is built before logging, and neither it nor any parameter changes the
        // logged decoded strings.
        Log.d(decode("cPHSvc"), decode("LxxDc"));
    }
    public void logTimeOrder(String text) {

        long t1 = System.currentTimeMillis();
        // Every comparison reads the clock again. For example, with t1 = 500, a second read of 500
        // skips the first branch. A third read of 500 then takes the middle branch, and 501 takes
        // the else branch.
        if (System.currentTimeMillis() < t1) {
            Log.d(decode("HlKAZ"), decode("zEpWCdV"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(decode("GYEgWLNo"), decode("nXPihEYJ"));
        } else {
            Log.d(decode("XelQDbsJuydSb"), decode("LNgru"));
        }
    }
    public void allocateDateList(float ratio) {

        java.util.List<Date> dates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }
    public void allocateSeveral(boolean flag, float ratio, String text, double value, int count, int otherCount, String otherText, double otherValue, double thirdValue) {

        Manifest manifest = new Manifest();
        JarException exception = new JarException();
        Date now = new Date();
        Map<String, String> map = new HashMap<>();
        map = new HashMap<>();
        for (int i = 0; i < 46; i++) {
        }
    }
    public void allocateLists(float ratio, double value, float otherRatio, boolean flag, String text, long total, boolean otherFlag, double otherValue) {

        java.util.List<SimpleDateFormat> dates = new ArrayList<>();
        Manifest manifest = new Manifest();
    }
    public void allocateMaps() {

        Map<String, String> map = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        JarException exception = new JarException();
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf = new SimpleDateFormat();
        for (int i = 0; i < 32; i++) {
        }
    }
    private void emptyHandler(int count, boolean flag, double value, String text, String otherText, float ratio) {
    }
    public void logTimestamp(long total, int count) {
        // The tag and message are decoded on each call; total and count are not read.
        Log.d(decode("OIimq_IUElPuS"), decode("hxwH_yw"));
    }
    public void buildException() {

        SimpleDateFormat sdf = new SimpleDateFormat();
        try {
            // Any exception thrown by decode or by the Exception constructor is rethrown as a
            // RuntimeException with the original as its cause; the constructed Exception itself is
            // not thrown.
            new Exception(decode("mxVjgEgQAFHa"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
