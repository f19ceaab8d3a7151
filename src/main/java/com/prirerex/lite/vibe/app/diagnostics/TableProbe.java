/*
 * Prints odd numbers and a 3 by 4 products table to standard output and writes decoded messages to
 * the Android debug log. Several methods pick one of three log calls by comparing a saved
 * timestamp with a second clock read. runAll is the only method that chains work: it prints the
 * odd values of a small array, then calls initManifestsAndTable and then printGrid. The class has
 * no fields, so each call stands alone.
 */
package com.prirerex.lite.vibe.app.diagnostics;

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

// genus: collections, misc, logging
public class TableProbe {
    public void initListAndFormat(int timestamp, double eventTime, String message, boolean details, int contentIndicator, int index) {
        ArrayList<String> logs2 = new ArrayList<>();
        DecimalFormat formatter3 = new DecimalFormat();
    }

    /**
     * Cell (i, j) is (i+1)*(j+1), so the last row holds 3, 6, 9 and 12.
     */
    public void printMatrixRows(int timestamp2, String msg, String message, int stacktrace) {
        int[][] table3 = new int[3][4];
        for (int i = 0; i < table3.length; i++) {
            for (int j = 0; j < table3[i].length; j++) {
                table3[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), table3[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void initManifestsAndTable(boolean flag, long errorCode2, long stacktrace2) {
        Hashtable<String, Integer> freq = new Hashtable<>();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        SimpleDateFormat formatter6 = new SimpleDateFormat();
    }

    public void initListAndException(boolean error) {
        ArrayList<String> notices = new ArrayList<>();
        JarException exception6 = new JarException();
    }

    /**
     * Writes exactly two debug entries per call, always in this order, with tag and message
     * decoded at call time.
     */
    public void logStages(long val1, long val2, long val3, float sensitivityPct, double eventTime, double value2, boolean details, boolean alertFlag, boolean flag) {
        Date timestamp = new Date();
        JarException exception3 = new JarException();
        Log.d(StringDecoder.decode("BqfgkrHcQgdpSh"), StringDecoder.decode("PZz_zOusEALC"));
        for (int i = 0; i < 11; i++) {
        }
        for (int i = 0; i < 57; i++) {
        }
        Log.d(StringDecoder.decode("JXRlpBtqGT"), StringDecoder.decode("ktivuUancHaY_"));
    }

    /**
     * Prints the same 3 by 4 table as printMatrixRows. runAll also reaches it, after the odd
     * numbers.
     */
    public void printGrid(long val1, double val4, int kind2, boolean cause, boolean alertFlag, float perf) {
        int[][] grid1 = new int[3][4];
        for (int i = 0; i < grid1.length; i++) {
            for (int j = 0; j < grid1[i].length; j++) {
                grid1[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), grid1[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logHashtableAndTime(int contentIndicator, double count) {
        Hashtable<String, Integer> map2 = new Hashtable<>();
        Hashtable<String, Integer> map3 = new Hashtable<>();
        Hashtable<String, Integer> map4 = new Hashtable<>();
        Hashtable<String, Integer> map5 = new Hashtable<>();
        Hashtable<String, Integer> map6 = new Hashtable<>();
        JarException exception4 = new JarException();
        for (int i = 0; i < 96; i++) {
        }
        // System.currentTimeMillis reads the wall clock. The first branch runs only if the clock
        // was set back between the two reads, the second if both reads fall in the same
        // millisecond, and the third if time moved forward.
        long t3 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t3) {
            Log.d(StringDecoder.decode("dg"), StringDecoder.decode("VCg"));
        } else if (System.currentTimeMillis() == t3) {
            Log.d(StringDecoder.decode("RLCkRzFCQjIY"), StringDecoder.decode("BdrL"));
        } else {
            Log.d(StringDecoder.decode("xQVdSlNr"), StringDecoder.decode("S_qqM"));
        }
    }

    public void logTimeAndTable(boolean isError, int errorCode, long stacktrace, float errorAmp, boolean alertFlag) {
        SimpleDateFormat timeFormat = new SimpleDateFormat();
        Date timestamp2 = new Date();
        Hashtable<String, Integer> map7 = new Hashtable<>();
        Hashtable<String, Integer> map8 = new Hashtable<>();
        Hashtable<String, Integer> map9 = new Hashtable<>();
        Hashtable<String, Integer> map10 = new Hashtable<>();
        Hashtable<String, Integer> map11 = new Hashtable<>();
        Hashtable<String, Integer> map12 = new Hashtable<>();
        for (int i = 0; i < 24; i++) {
        }
        long t5 = System.currentTimeMillis();
        // Makes the same three-way choice as logHashtableAndTime, so exactly one of the three
        // entries is logged.
        if (System.currentTimeMillis() < t5) {
            Log.d(StringDecoder.decode("VffFUuZ"), StringDecoder.decode("mN_upFxjQAWVjW"));
        } else if (System.currentTimeMillis() == t5) {
            Log.d(StringDecoder.decode("eRpbr_vXTEK_rq"), StringDecoder.decode("haZDcW"));
        } else {
            Log.d(StringDecoder.decode("geeTTEGlfrKIqv_"), StringDecoder.decode("zoISFF_MpIT"));
        }
    }

    public void runAll(long stacktrace2, double sweepVal2, String eventTime, String kind3, long kvVal, long errorCode4) {
        Date timestamp3 = new Date();
        // Only the odd values pass the filter, so 1, 3 and 5 print before the two calls below.
        int[] nums = new int[]{1, 2, 3, 4, 5};
        for (int n : nums) {
            if (n % 2 != 0) {
                System.out.println(n);
            }
        }
        // Runs before printGrid, so the table's lines come after the odd numbers and after
        // anything this call produces.
        initManifestsAndTable(true, 7649L, 7016L);
        printGrid(4202L, 0.0, 4089, false, true, 2.8715715F);
    }

    public void logTimeCheck() {
        Date when = new Date();
        JarException exception5 = new JarException();
        long now1 = System.currentTimeMillis();
        // Exactly one of the three entries is logged per call, chosen by how the second clock read
        // compares with now1.
        if (System.currentTimeMillis() < now1) {
            Log.d(StringDecoder.decode("clHNHmU"), StringDecoder.decode("wYh"));
        } else if (System.currentTimeMillis() == now1) {
            Log.d(StringDecoder.decode("VvfMiKepgT"), StringDecoder.decode("xbq"));
        } else {
            Log.d(StringDecoder.decode("SbXoMMdbENii"), StringDecoder.decode("flqGgawIbS_"));
        }
    }
}
