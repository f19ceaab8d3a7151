/*
 * Holds independent diagnostic routines with no fields, so no state carries between calls and they
 * can run in any order. They print a 3x4 table of products, running sums of odd numbers and the
 * strings ConfigHelpers pushes onto a stack, and write an Android debug log line chosen by
 * comparing the current time with a reference time. Each routine creates what it needs locally and
 * drops it when it returns.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import timing.Clock;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class Diagnostics {

    private void printStackEntries(int seed,
                                   int delta,
                                   String label,
                                   float threshold,
                                   boolean enabled) {
        Stack<String> stack = new Stack<>();
        // the helper fills the stack and yields the next loop index
        for (int i = 0; i < 10; i = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping until empty prints the entries last-pushed first and leaves the stack empty. If
        // the helper pushed nothing, nothing is printed.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    private void logClockChecks(float threshold,
                                String prefix,
                                float gain,
                                double weight,
                                int seed,
                                String key,
                                boolean enabled,
                                boolean mode) {
        // Clock.timestamp supplies the reference in milliseconds, and the three branches log for
        // before, exactly at, or after that instant. Each comparison reads the clock again, so the
        // else-if tests a slightly later reading than the if. Equality holds only when that
        // reading lands in the same millisecond.
        long scheduledMillis = Clock.timestamp("iUzDJ", StringDecoder.decode("MzAITTMy"));
        if (System.currentTimeMillis() < scheduledMillis) {
            Log.d(StringDecoder.decode("XfjjbiHEzMB"), StringDecoder.decode("xVSQZ"));
        } else if (System.currentTimeMillis() == scheduledMillis) {
            Log.d(StringDecoder.decode("VNVlMkJWnbMt"), StringDecoder.decode("FbaQSBSrXfDv"));
        } else {
            Log.d(StringDecoder.decode("esGzVrXxFrR"), StringDecoder.decode("Kjb"));
        }
        // The saved reading is compared with a fresh one. Wall-clock time moves backward only if
        // the system time is set back between the two calls, so the first branch is rare. The
        // second branch runs when both reads fall in one millisecond, and the third runs
        // otherwise.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("sAV_"), StringDecoder.decode("xGRUj_HS_PBGz"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("NKiPLVqknWgIv"), StringDecoder.decode("rq_xR"));
        } else {
            Log.d(StringDecoder.decode("aAy"), StringDecoder.decode("UYnWWMGTtK"));
        }
    }

    public void initMaps(double limit, long overrun, int seed,
            double maxexception, long overflow, float maxfloat,
            double limit1, String exception) {
        HashMap<String, String> hashmap = new HashMap<>();
        HashMap<String, String> hashmap2 = new HashMap<>();
    }

    public void createDateFormatAndList(double limit, int seed, boolean enabled,
            String engine, int position, long overrun, String exception,
            String migration, boolean gate) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat();
        ArrayList<String> arraylist = new ArrayList<>();
    }

    public void emptyLoopWithJarException(double maxexception, double limit) {
        JarException jarexception = new JarException();
        for (int k = 0; k < 55; k++) {
        }
    }

    public void printMatrix() {
        HashMap<Integer, Integer> hashmap = new HashMap<>();
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Entry (i+1)*(j+1) builds a multiplication table: row 0 holds 1 2 3 4, and the
                // last entry is 3*4 = 12. Each value goes to StringUtils.appendAndPrint with a
                // space and System.out, and println ends the row after four values.
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printMatrixAndSum(double limit, int seed, float maxfloat,
            String engine, long overrun, long overflow,
            double maxexception, boolean enabled, double limit1) {
        int index = 0;
        int sum = 0;
        for (int j = 1; j <= 10; j += 1) {
            // Only odd j add to the sum, so the printed running totals are 1, 4, 9, 16, 25. Each
            // total is the square of how many odd numbers have been added so far.
            if (j % 2 != 0) {
                sum += j;
                System.out.println(sum);
            }
        }
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int k = 0; k < 4; k++) {
                matrix[i][k] = (i + 1) * (k + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[i][k], " ", System.out);
            }
            System.out.println();
        }
        // the exception is only constructed, never thrown
        try {
            new Exception(StringDecoder.decode("aclDFMBPzFIUZY"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (; index < 6; index++) {
        }
    }

    public void logDebugMessage(int seed, boolean enabled, float maxfloat,
            long overrun, String prefix) {
        Log.d(StringDecoder.decode("XQJPwo"), StringDecoder.decode("rBpjA"));
    }

    public void logTimeOrder(int seed, long overrun, String prefix) {
        Manifest manifest = new Manifest();
        SimpleDateFormat simpledateformat = new SimpleDateFormat();
        Manifest manifest2 = new Manifest();
        int deltaindex = 0;
        for (int i = 0; i < 58; i++) {
        }
        try {
            new Exception(StringDecoder.decode("SOQIgPRFWwEZM"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Same clock comparison as in logClockChecks. The later else-if reads the clock a third
        // time, so the equal case needs all readings inside one millisecond.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("WKijOWvIW"), StringDecoder.decode("Ns"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("vzcGBh"), StringDecoder.decode("lusK"));
        } else {
            Log.d(StringDecoder.decode("XcVXg"), StringDecoder.decode("aBZLoQbBX"));
        }
        for (; deltaindex < 47; deltaindex++) {
        }
    }

    public void runEmptyLoop(float maxfloat, int seed, int position,
            float threshold, float gain, float position1, int bias,
            boolean enabled, float limit) {
        for (int j = 0; j < 56; j++) {
        }
    }
}
