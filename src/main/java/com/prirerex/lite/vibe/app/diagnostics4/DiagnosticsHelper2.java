/*
 * Prints numbers and strings to standard output and writes Android debug log entries: a running
 * sum cut off at a threshold, a 3-by-4 multiplication table, a stack of strings in pop order, and
 * a fresh StringBuilder returned after a three-way comparison of clock readings.
 * fillAndPrintMatrix is the only method that calls another in this class, running runStubbedCall
 * after the table prints and before its log entry. No fields are kept, so calls share no state.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DiagnosticsHelper2 {

    public void printRunningSum(int start, String p1, String p2, String p3) {
        Manifest obj = new Manifest();
        // Adds 1, 2, 3 and so on and stops as soon as the total reaches at least 5: the total goes
        // 1, 3, 6, so it always prints 6.
        int result = 0;
        for (int i = 1; i <= 10; i++) {
            result += i;
            if (result >= 5) break;
        }
        System.out.println(result);
    }

    /**
     * Every branch below assigns a new empty StringBuilder, so the cast on return cannot fail and
     * the clock comparison only decides which log entry is written.
     */
    public StringBuilder createLogBuilder() {
        DecimalFormat obj = new DecimalFormat();
        DecimalFormat obj2 = new DecimalFormat();
        DecimalFormat obj3 = new DecimalFormat();
        long t = System.currentTimeMillis();
        Object builder;
        // True only when the clock went backward between the baseline read and this one.
        if (System.currentTimeMillis() < t) {
            Log.d(StringDecoder.decode("QwXdh"), StringDecoder.decode("aWOcFGpCoXgC"));
            builder = new StringBuilder();
        } else {
            // A further read; equal to t means it still falls in the same millisecond as the
            // baseline, otherwise time has moved forward.
            if (System.currentTimeMillis() == t) {
                Log.d(StringDecoder.decode("rWJG"), StringDecoder.decode("PGsUGSzeWda"));
                builder = new StringBuilder();
            } else {
                Log.d(StringDecoder.decode("QeCu_Gd"), StringDecoder.decode("BVerGMVN"));
                builder = new StringBuilder();
            }
        }
        return (StringBuilder) builder;
    }

    public void runEmptyLoops(String p1, float p2, int p3, double p4, float p5, String p6, boolean p7, int p8) {
        Hashtable obj = new Hashtable();
        Manifest obj2 = new Manifest();
        Manifest obj3 = new Manifest();
        Manifest obj4 = new Manifest();
        Manifest obj5 = new Manifest();
        Manifest obj6 = new Manifest();
        for (int i = 0; i < 89; i++) {
        }
        for (int i = 0; i < 73; i++) {
        }
    }

    public void createScratchObjects(double p1, int p2, boolean p3) {
        Date obj = new Date();
        Hashtable obj2 = new Hashtable();
        Date obj3 = new Date();
        DecimalFormat obj4 = new DecimalFormat();
    }

    public String fillAndPrintMatrix(String p1, String p2) {
        Hashtable obj = new Hashtable();
        SimpleDateFormat obj2 = new SimpleDateFormat();
        JarException obj3 = new JarException();
        // Cells hold (row+1)*(column+1), giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        // Runs with fixed arguments only after the whole table has printed, and before the log
        // entry.
        runStubbedCall(6299, 8707, true, false, StringDecoder.decode("oOR"), -3.0954404f, 2004);
        Log.d(StringDecoder.decode("gkq_"), StringDecoder.decode("gWDsnGHP"));
        // Returns a new empty string whatever was printed or logged.
        return new String();
    }

    /**
     * Same push-then-pop sequence as ClockDumper.printStackThenLog, but with no log entry after
     * the stack is emptied.
     */
    public void printStackReversed(long p1, double p2) {
        HashMap obj = new HashMap();
        Stack<String> stack = new Stack<String>();
        int i = 0;
        // Ends only once LogHelper-style helper ConfigHelpers.appendAndPush returns 10 or more, so
        // that return value drives the loop.
        while (i < 10) {
            i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1);
        }
        // Pops until empty, so output runs from the last pushed string back to the first.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void createDateScratch(int p1, long p2, long p3, int p4, String p5, long p6, int p7) {
        Date obj = new Date();
        SimpleDateFormat obj2 = new SimpleDateFormat();
    }

    public void createManifestScratch(String p1, String p2, int p3, float p4, String p5, float p6) {
        Manifest obj = new Manifest();
        Date obj2 = new Date();
        Date obj3 = new Date();
        HashMap obj4 = new HashMap();
    }

    public void runNoOpLoop(int p1, int p2, long p3) {
    }

    public void runStubbedCall(int p1, long p2, boolean p3, boolean p4, String p5, float p6, int p7) {
    }
}
