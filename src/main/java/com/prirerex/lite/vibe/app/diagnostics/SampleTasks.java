/*
 * Groups routines that create java.util, java.text and java.util.jar objects in locals, write
 * decoded strings to the Android log, and print either a 3x4 table of products or running sums of
 * odd numbers to standard output. The class has no fields, so calls share no state. runSample is
 * the only method that calls another method of this class: it decodes two strings, picks two
 * double constants and hands all four to printMatrixWithLog, which logs one entry and prints the
 * table. Every tag and message passes through StringDecoder.decode before use.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class SampleTasks {
    public void allocateTemporaries() {
        JarException vaJarException = new JarException();
        Date vaDate = new Date();
        SimpleDateFormat vaSimpleDateFormat = new SimpleDateFormat();
    }

    public void allocateExceptions(float ratio, int count) {
        JarException vaJarException = new JarException();
        vaJarException = new JarException();
    }

    /**
     * Writes one debug log entry; the Date, HashMap, DecimalFormat and JarException locals are not
     * passed to the log call.
     */
    public void logEvent(int size, int x, String label, long day, double accuracy, int budget, int end) {
        Date vaDate = new Date();
        final Map map = new HashMap();
        DecimalFormat vaDecimalFormat = new DecimalFormat();
        vaDate = new Date();
        JarException vaJarException = new JarException();
        Log.d(StringDecoder.decode("aePapV"), StringDecoder.decode("LzoyVIMQKz"));
    }

    public void runSample(String s, boolean flag, long l, int i, long l1) {
        JarException vaJarException = new JarException();
        SimpleDateFormat vaSimpleDateFormat = new SimpleDateFormat();
        final Map map = new HashMap();
        // printMatrixWithLog does not read its four parameters, so these values do not change what
        // it logs or prints.
        double iabs = 6.40542101133562;
        String ngroups = StringDecoder.decode("gfyooxGYmo");
        double asin = 1.7037139291307468;
        String nlevels = StringDecoder.decode("uLPISq");
        printMatrixWithLog(iabs, ngroups, asin, nlevels);
    }

    /**
     * Parameter k is overwritten as the row index, so the caller's value is discarded; the output
     * is the table 1 2 3 4, 2 4 6 8, 3 6 9 12.
     */
    public void printSquareMatrix(int x, int k, boolean verbose, String timestamp, double i, String message, long enabled) {
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        DecimalFormat vaDecimalFormat = new DecimalFormat();
        int[][] iArr = new int[3][4];
        int count2 = 0;
        for (k = 0; k < 3; k++) {
            for (count2 = 0; count2 < 4; count2++) {
                iArr[k][count2] = (k + 1) * (count2 + 1);
                StringUtils.appendAndPrint(new StringBuilder(), iArr[k][count2], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logTimingAndSumOdds(long i, long l, int size, double y, long l1, String message, String name, double i1, String message1) {
        DecimalFormat vaDecimalFormat = new DecimalFormat();
        try {
            new Exception(StringDecoder.decode("RWzY"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Each comparison reads the clock again: an equal later reading logs the second entry and
        // a larger one the third, while the first branch runs only if the clock reads earlier than
        // now, as after the system time is set back.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decode("Qx"), StringDecoder.decode("AhJ_"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decode("pHRGziWLKzuawrH"), StringDecoder.decode("BtwRN"));
        } else {
            Log.d(StringDecoder.decode("ODKpglltaFYA"), StringDecoder.decode("ix"));
        }
        // Adds the odd numbers from 1 to 9 and prints the running total after each addition: 1, 4,
        // 9, 16, 25.
        int sum = 0;
        int i2 = 1;
        while (true) {
            int count2 = i2;
            // i2 and count2 hold the same value here; the method returns once i2 passes 10.
            if (i2 > 10) {
                return;
            }
            if (i2 % 2 != 0) {
                sum += i2;
                System.out.println(sum);
            }
            i2 = count2 + 1;
        }
    }

    /**
     * Returns normally once decode succeeds; only an exception from decode or the Exception
     * constructor reaches the catch, which rethrows it wrapped in RuntimeException.
     */
    public void throwRuntime(float series, double x, double k, int k1, float series1, long day, double budget, double asin) {
        JarException vaJarException = new JarException();
        try {
            new Exception(StringDecoder.decode("qqmKkxiapUD"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new, unstarted Thread with no Runnable; the arguments are not read.
     */
    public Thread newThread(boolean flag, String recipient, float ratio) {
        return new Thread();
    }

    /**
     * Logs one decoded debug entry first, then prints the 3x4 product table; the four parameters
     * are not read.
     */
    public void printMatrixWithLog(double iabs, String ngroups, double asin, String nlevels) {
        new ArrayList();
        JarException vaJarException = new JarException();
        Log.d(StringDecoder.decode("RtXL"), StringDecoder.decode("gLyUgCLbkPpHr"));
        int[][] iArr = new int[3][4];
        int count2 = 0;
        int k = 0;
        for (k = 0; k < 3; k++) {
            for (count2 = 0; count2 < 4; count2++) {
                iArr[k][count2] = (k + 1) * (count2 + 1);
                StringUtils.appendAndPrint(new StringBuilder(), iArr[k][count2], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Has an empty body; no caller appears in this class.
     */
    public void doNothing(long b, double x, boolean x1, String timestamp, int verbose, float y, boolean flag, int size) {
    }
}
