/*
 * Prints a products table, odd numbers, a running odd sum and a list filled by a helper to
 * standard output, and writes decoded messages to the Android debug log. runManifestDemo prints
 * the table and then calls startThread. logTimeAndRun logs one time-ordering entry and then calls
 * logTimeAndOddPrint, which logs a second. Three methods decode inside try blocks, and any failure
 * there becomes a RuntimeException that skips the later steps. The class has no fields, so calls
 * share no state.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

// genus: misc, collections, time/logging
public class TimingProbe {
    // --- Misc / JAR ---

    public void runManifestDemo() {
        Manifest manifest = new Manifest();
        Hashtable<String, Integer> table = new Hashtable<>();

        // Cell values are (row+1)*(column+1), so the three rows hold 1 2 3 4, 2 4 6 8 and 3 6 9
        // 12.
        int[][] table2 = new int[3][4];
        for (int i = 0; i < table2.length; i++) {
            for (int j = 0; j < table2[i].length; j++) {
                table2[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), table2[i][j], " ", System.out);
            }
            System.out.println();
        }

        // A decode failure here is rethrown as a RuntimeException after the table has printed, and
        // startThread below is then never reached.
        try {
            new Exception(StringDecoder.decode("nKoNFbQ"));
        } catch (Exception tstamp) {
            throw new RuntimeException(tstamp);
        }

        // The Thread that comes back is not started here.
        startThread(true, StringDecoder.decode("yQGclt"), StringDecoder.decode("qp"), 1247, 5838, -7.2899375F);
    }

    // --- Collections ---

    public void initListsAndDate(long eventTime, boolean oldTime, double detailsLong, int detailsInt,
                                 int stacktraceInt, boolean count, double eventTime2, int perfInt, float value) {
        ArrayList<String> list1 = new ArrayList<>();
        ArrayList<String> list2 = new ArrayList<>();
        ArrayList<String> list3 = new ArrayList<>();
        ArrayList<String> list4 = new ArrayList<>();
        ArrayList<String> list5 = new ArrayList<>();
        Date now = new Date();
    }

    // --- Threading-ish ---

    public Thread startThread(boolean isDebug, String message, String testDescriptor, int errorCodeInt,
                              int retryCountInt, float details) {
        Hashtable<String, Integer> table2 = new Hashtable<>();
        Date now = new Date();
        // Returned unstarted and without a Runnable, so calling start() on it would finish at
        // once.
        Thread worker = new Thread();
        return worker;
    }

    public void logMessage(double eventTime, String eventTime2, float testId, String kind,
                           double details, int count, float testId2, float eventTime3, double timestampDouble) {
        // Writes one debug entry, with tag and message decoded at call time.
        Log.d(StringDecoder.decode("LAO_JZUOt"), StringDecoder.decode("jbGQbXyzXPn_Rc"));
    }

    public void printOddSumLoop(String kind) {
        DecimalFormat formatter = new DecimalFormat();
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        SimpleDateFormat formatter3 = new SimpleDateFormat();

        // A decode failure ends the method here, before any sum is printed.
        try {
            new Exception(StringDecoder.decode("eDplR"));
        } catch (Exception oldTime) {
            throw new RuntimeException(oldTime);
        }

        // Keeps a running total over the odd i from 1 to 10 and prints 1, 4, 9, 16 and 25, ending
        // at 25.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void logTimeAndOddPrint(long timestampCandidate, boolean id, float details, long counter2,
                                   long offsetMinutes, float value, boolean flag, String message) {
        Hashtable<String, Integer> table2 = new Hashtable<>();
        JarException warning2 = new JarException();
        Date now = new Date();

        // Prints 1, 3 and 5 before the timing branch below.
        for (int num : new int[]{1, 2, 3, 4, 5}) {
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }

        // Exactly one branch logs. A smaller second read means the wall clock moved back, an equal
        // one means the same millisecond, and a larger one is the usual case.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("ZogP_VhS_"), StringDecoder.decode("Kei_vIbl"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("bR"), StringDecoder.decode("WiOgE"));
        } else {
            Log.d(StringDecoder.decode("JFkwfdeo_NuW"), StringDecoder.decode("XyRS"));
        }
    }

    public void initTable(int timestamp, long tstamp, boolean errorFlag, boolean isDebug, boolean message) {
        Hashtable<String, Integer> table2 = new Hashtable<>();
    }

    public void logTimeAndRun(int eventTime, boolean errorCode, int count, int index, String errorCodeString,
                               String tag, boolean id, int failureReason, float details) {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("Yra"), StringDecoder.decode("AlQQThP"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("tyCZBHSI_PllorL"), StringDecoder.decode("JbyVWQT"));
        } else {
            Log.d(StringDecoder.decode("Qf_oxa"), StringDecoder.decode("FcHkDB"));
        }

        // Comes after the time log, so a decode failure here leaves that entry written but skips
        // logTimeAndOddPrint.
        try {
            new Exception(StringDecoder.decode("yfcdGEuVvI"));
        } catch (Exception offset2) {
            throw new RuntimeException(offset2);
        }

        // Adds the odd-number output and a second time-ordering log entry. The literal arguments
        // affect neither.
        logTimeAndOddPrint(5014L, true, -4.026009F, 157L, 8934L, -5.9370356F, true, StringDecoder.decode("NnqZcSRhHD"));
    }

    public void initDateFormat(long stacktrace, double timestampDouble, String details, int testId2,
                               boolean isError, boolean count2, String message) {
        SimpleDateFormat formatter = new SimpleDateFormat();
    }

    public void printStringList(boolean isDebug, boolean errorFlag, String message, float testId2,
                                long counter2, long counter3, boolean id, long tstamp) {
        JarException error2 = new JarException();
        JarException warning8 = new JarException();

        // Only the helper in the loop below fills this list, and the loop ends only once the index
        // it returns reaches 10.
        ArrayList<String> elephants = new ArrayList<>();
        // the helper returns the next loop index
        for (int i = 0; i < 10; i = LogHelper.addAndStep("Srntgi", new StringBuilder(), i, elephants, i, 1)) {
        }

        // ArrayList keeps insertion order, so entries print in the order the helper added them. If
        // it added none, nothing prints.
        for (String elephant : elephants) {
            System.out.println(elephant);
        }
    }
}
