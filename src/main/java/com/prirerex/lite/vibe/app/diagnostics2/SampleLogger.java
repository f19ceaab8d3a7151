/*
 * Prints running odd sums, a 3-by-4 product grid and a helper-filled list to standard output, and
 * writes debug messages through android.util.Log, one of which is chosen by comparing clock
 * readings. The methods share no state. processOdds ends with a call to the empty private
 * doNothing, and newProperties prints its sums before returning a fresh Properties.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import helpers.ListFiller;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class SampleLogger {
    private Properties newProperties(double value, float ratio, boolean enabled) {
        new HashMap<>();
        new ArrayList<>();
        new DecimalFormat();
        int sum = 0;
        // Prints the running odd totals 1, 4, 9, 16, 25 before the Properties object is created.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        return new Properties();
    }

    public SimpleDateFormat createDateFormat(String text) {
        new JarException();
        // Logs first, then returns a new SimpleDateFormat built with the default pattern for the
        // default locale, so each caller gets its own instance.
        Log.d(StringDecoder.decode("DDFpTyhkpbXxNW"), StringDecoder.decode("Bdpr"));
        return new SimpleDateFormat();
    }

    public void initTables(float ratio, boolean enabled) {
        new Date();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
    }

    public void printMatrixAndList(double value) {
        new JarException();
        int[][] matrix = new int[3][4];
        // Each cell is (row+1)*(column+1); the rows hold 1 to 4, 2 to 8 and 3 to 12.
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        ArrayList<String> names = new ArrayList<>();
        // the helper adds an entry and returns the next index
        for (int index = 0; index < 10; index = ListFiller.addIndexed("Srntgi", new StringBuilder(), index, names, index, 1)) {
        }
        // Names print in insertion order, after the grid.
        for (String name : names) {
            System.out.println(name);
        }
        int sum = 0;
        // The odd totals 1, 4, 9, 16, 25 print after the list, so the output order is grid, list,
        // then sums.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        // Runs 45 iterations with an empty body.
        for (int j = 0; j < 45; j++) {
        }
    }

    public void logStatus(int count, String text, double first, double second) {
        new DecimalFormat();
        // Runs 93 iterations with an empty body before the log call.
        for (int j = 0; j < 93; j++) {
        }
        // The log tag is whatever Helpers.logDebug returns, and the message is decoded by
        // StringDecoder.
        Log.d(Helpers.logDebug("WnuCmH", StringDecoder.decode("gkBuEuFliNo"), "oYtOtgLGw"), StringDecoder.decode("wTupLpkapIoVNGu"));
    }

    public void processOdds(int count, long time, String text) {
        new JarException();
        new ArrayList<>();
        int i = 0;
        // Prints the running odd totals 1, 4, 9, 16, 25, then calls doNothing.
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                i += j;
                System.out.println(i);
            }
        }
        doNothing();
    }

    public void logMatrix() {
        // Logs before the exception block, so the log line appears even if the block fails and the
        // grid is skipped.
        Log.d(StringDecoder.decode("VRBK"), StringDecoder.decode("dLSJPqNtq"));
        try {
            new Exception(StringDecoder.decode("MnqM"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[][] matrix = new int[3][4];
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void prepareFormats(float scale, int count, long time, boolean enabled, float ratio, boolean visible) {
        new SimpleDateFormat();
        new Hashtable<>();
        new JarException();
    }

    public void compareTimeAndLog(int first, int second, boolean enabled, long time, float ratio) {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new Manifest();
        // Each later branch takes a fresh wall-clock reading to compare with start, so normally
        // the equal or after message is logged.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decode("Kqzr"), StringDecoder.decode("Wh_ijkmRIEYs"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decode("IFpDwok"), StringDecoder.decode("giYrIwsjBjnUdkC"));
        } else {
            Log.d(StringDecoder.decode("J_zyhvaA"), StringDecoder.decode("RjCtxyNClqdfmr"));
        }
        // After the log, prints the same 3-by-4 grid of (row+1)*(column+1) values, one row per
        // line.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    private void doNothing() {
    }
}
