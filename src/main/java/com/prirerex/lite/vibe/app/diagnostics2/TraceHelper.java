/*
 * Provides stateless helpers that log debug lines picked by comparing the clock with a reference
 * time, print the 3-by-4 product table, and return fresh Date, Object or String values.
 * verifyExpiry takes its reference from Clock.readLong, while makeDate and runMatrixDump compare
 * two readings of System.currentTimeMillis. buildMessage and logSizes each log once and then call
 * logDecimals, which only builds formatters and a Manifest. There are no fields and no parameter
 * is read, so the calls do not depend on order.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import timing.Clock;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class TraceHelper {

    /**
     * The reference time comes from Clock.readLong, under a literal key and a name built by
     * Helpers.logDebug. The clock is read again for each test, so with a stored 2000 a reading of
     * 1999 logs the first message, 2000 the second and 2001 the third.
     */
    public void verifyExpiry(long l, String string) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Date date = new Date();
        long l2 = Clock.readLong("nam", Helpers.logDebug("mCXQlFMy", StringDecoder.decode("XIcGmq"), "XR"));
        if (System.currentTimeMillis() < l2) {
            Log.d(StringDecoder.decode("iblL_HNX"), StringDecoder.decode("hrFjvoXMbdw"));
        } else if (System.currentTimeMillis() == l2) {
            Log.d(StringDecoder.decode("FMTTpaprAnN"), StringDecoder.decode("uITjqZASSx"));
        } else {
            Log.d(StringDecoder.decode("MkQbbZEoVBUes"), StringDecoder.decode("bVsf"));
        }
    }

    /**
     * Constructs an Exception without throwing it, so control leaves the try and a new Object is
     * returned. The catch would wrap any Exception raised in the try in a RuntimeException.
     */
    public Object probeFailure(float f) {
        ArrayList<String> arrayList = new ArrayList<String>();
        try {
            Exception exception = new Exception(StringDecoder.decode("ImblDPI"));
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        return new Object();
    }

    /**
     * The body is empty, like unusedHook below, so all arguments are discarded.
     */
    public void unusedCallback(long l, int n, String string) {
    }

    public void unusedHook(boolean bl, double d, float f, long l, String string, String string2, boolean bl2) {
    }

    /**
     * Private helper that logs once, runs logDecimals and returns a new empty String; all nine
     * parameters are ignored.
     */
    private String buildMessage(double d, long l, boolean bl, long l2, String string, float f, long l3, double d2, int n) {
        Date date = new Date();
        Log.d(StringDecoder.decode("NDgGOa"), StringDecoder.decode("vO"));
        this.logDecimals();
        return new String();
    }

    public void logDecimals() {
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest = new Manifest();
        DecimalFormat decimalFormat2 = new DecimalFormat();
    }

    /**
     * Prints the 3-by-4 product table, with rows 1 2 3 4, 2 4 6 8 and 3 6 9 12. The formatter,
     * list and Manifest built first play no part in the output.
     */
    public void printMatrix(boolean bl, boolean bl2, int n, String string, double d, long l, String string2, boolean bl3, double d2) {
        @SuppressWarnings("unused")
        DecimalFormat decimalFormat = new DecimalFormat();
        ArrayList<String> arrayList = new ArrayList<String>();
        Manifest manifest = new Manifest();
        int[][] nArray = new int[3][4];
        for (int i = 0; i < nArray.length; i++) {
            for (int j = 0; j < nArray[i].length; j++) {
                nArray[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), nArray[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Logs one of three messages from two clock readings, then builds the Date it returns. Because
     * the Date is made after the logging, its time can be later than the first reading.
     */
    public Date makeDate(float f, double d, float f2, long l, boolean bl, boolean bl2, int n, String string, long l2) {
        long l3 = System.currentTimeMillis();
        if (System.currentTimeMillis() < l3) {
            Log.d(StringDecoder.decode("ekmLSdxT"), StringDecoder.decode("XUncr"));
        } else if (System.currentTimeMillis() == l3) {
            Log.d(StringDecoder.decode("NmLyr"), StringDecoder.decode("aEMPEhXdYkXPcnS"));
        } else {
            Log.d(StringDecoder.decode("YnlHVn_br"), StringDecoder.decode("VbdidwibNxfMQ"));
        }
        Date date = new Date();
        return date;
    }

    /**
     * Logs once, then calls logDecimals; the two size values are ignored.
     */
    public void logSizes(float f, float f2) {
        DecimalFormat decimalFormat = new DecimalFormat();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Log.d(StringDecoder.decode("HQu"), StringDecoder.decode("xDJOgzjkkIksy"));
        this.logDecimals();
    }

    /**
     * Runs the clock-comparison logging, then prints the product table, and returns a new Object
     * that carries no result.
     */
    public Object runMatrixDump(float f, int n, String string, int n2, double d, int n3) {
        JarException jarException = new JarException();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        long l = System.currentTimeMillis();
        if (System.currentTimeMillis() < l) {
            Log.d(StringDecoder.decode("wPArKSMiicvA"), StringDecoder.decode("CcicULGNL_"));
        } else if (System.currentTimeMillis() == l) {
            Log.d(StringDecoder.decode("bDjSczOSHBP"), StringDecoder.decode("rx_UqSXZPDab"));
        } else {
            Log.d(StringDecoder.decode("jBaBqTWmVePh"), StringDecoder.decode("CXp"));
        }
        int[][] nArray = new int[3][4];
        for (int i = 0; i < nArray.length; i++) {
            for (int j = 0; j < nArray[i].length; j++) {
                nArray[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), nArray[i][j], " ", System.out);
            }
            System.out.println();
        }
        Object object = new Object();
        return object;
    }
}
