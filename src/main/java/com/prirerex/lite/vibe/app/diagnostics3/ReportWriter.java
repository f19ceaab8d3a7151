/*
 * Writes decoded debug lines to the Android log and prints sample data to standard out.
 * checkDeadline compares the current wall clock with a value from Clock.readTime, while
 * logClockState compares two of its own reads. printStackItems prints the table from
 * printMatrixGrid and then a stack of helper-made entries. drainStackAndDate drains such a stack
 * before returning the current Date. No fields exist, so methods share no state.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import timing.Clock;

import unnamed.StringUtils;

import android.util.Log;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ReportWriter {

    public void logClockState(boolean flag, double mu, long delta, double mu2, boolean flag2, long delta2, int n, boolean flag3) {
        new DecimalFormat();
        new Manifest();
        JarException je = new JarException();
        new ArrayList();
        long currentTime = System.currentTimeMillis();
        // There are two reads of System.currentTimeMillis. The first branch needs the clock to go
        // backwards between them, and the second needs both reads in the same millisecond.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(StringDecoder.decode("tgEaFXgQLR"), StringDecoder.decode("ZaYOflV"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(StringDecoder.decode("ByRnBNTJOr"), StringDecoder.decode("EZSYu"));
        } else {
            Log.d(StringDecoder.decode("qXKziO"), StringDecoder.decode("Iwh"));
        }
        // The Exception is only constructed. An exception from decoding its message is rethrown
        // wrapped; otherwise logging continues with the final line.
        try {
            new Exception(StringDecoder.decode("WK"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(StringDecoder.decode("nUGh_pWXMUr"), StringDecoder.decode("aeYCxV"));
    }

    public void logManifestLoad(String str) {
        new Manifest();
        Manifest manifest = new Manifest();
        Log.d(StringDecoder.decode("IMGqUpi"), StringDecoder.decode("rBvKJWTf"));
    }

    public void printStackItems(long delta, float theta, String name, double mu, int n, String str2) {
        new Date();
        // The table prints first, so its three rows come before the stack entries in the output.
        printMatrixGrid(true, StringDecoder.decode("zDWCIq_rG"), -27L, 2568L, -6.179289008114422d, -1.5563152f);
        Stack stack = new Stack();
        // The helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.pushNext("Srntgi", new StringBuilder(), i, stack, i, 1)) {}
        // Entries come off the stack last-in first-out, reversing the order in which pushNext
        // added them.
        while (!stack.isEmpty()) {
            String val = (String) stack.pop();
            System.out.println(val);
        }
    }

    public void logPlaceholderLoop(boolean flag, long delta, String name, double mu, long delta2, int n, int n2) {
        new Manifest();
        new HashMap();
        for (int j = 0; j < 48; j++) {}
        Log.d(StringDecoder.decode("UbaqCddK"), StringDecoder.decode("PSlS"));
    }

    public void initMap(String str) {
        new HashMap();
    }

    public void checkDeadline(long delta, String name, int n) {
        new HashMap();
        new ArrayList();
        // Here the reference value comes from Clock.readTime, so the branch depends on whether the
        // current time is earlier than, equal to or later than that value.
        long currentTime = Clock.readTime("ZsaHhXls", StringDecoder.decode("WSQWm"));
        if (System.currentTimeMillis() < currentTime) {
            Log.d(StringDecoder.decode("rIhXTPruhdubX"), StringDecoder.decode("stWm"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(StringDecoder.decode("KzkekT_vYfG"), StringDecoder.decode("vaWsBROyBY_CXPV"));
        } else {
            Log.d(StringDecoder.decode("RLelB_"), StringDecoder.decode("IHWNlXZtt"));
        }
    }

    public void printMatrixGrid(boolean flag, String name, long delta, long delta2, double mu, float theta) {
        int[] dims = {3, 4};
        Class classType = Integer.TYPE;
        int[][] matrix = (int[][]) Array.newInstance(classType, dims);
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                int i2 = i + 1;
                // (i+1)*(j+1) fills the 3 by 4 grid. For instance, cell (2, 3) gets 3*4 = 12, the
                // largest value.
                matrix[i][j] = (i2 * (j + 1));
                j++;
                PrintStream out = System.out;
                StringBuilder value = new StringBuilder();
                // j - 1 refers to the cell just written, because j was incremented before
                // printing.
                StringUtils.printWithIndex(value, matrix[i][j - 1], " ", out);
            }
            System.out.println();
            i++;
        }
    }

    public void prepareHashtable(double mu, boolean flag, int n, double mu2, long delta) {
        DecimalFormat formatter = new DecimalFormat();
        Hashtable table = new Hashtable();
    }

    public void ignoreTiming(float theta, long delta) {
    }

    public Date drainStackAndDate(double mu) {
        Stack stack = new Stack();
        // The helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.pushNext("Srntgi", new StringBuilder(), i, stack, i, 1)) {}
        while (!stack.isEmpty()) {
            String val = (String) stack.pop();
            System.out.println(val);
        }
        // The Date is created after the stack is drained, so it records the time after printing
        // finished.
        Date log = new Date();
        return log;
    }
}
