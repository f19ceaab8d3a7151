/*
 * Prints small generated sequences to standard output: running sums of odd numbers, entries that
 * helper calls put into a Stack, ArrayList or HashMap, and a 3-by-4 product grid. It also writes
 * one of three debug logs, chosen by comparing the current time with a reading from Clock.
 * drainStack first calls checkTimeAndLog, printOddsAndList first calls printMapAndMatrix, and
 * printMapAndMatrix ends by calling newObject. The class has no fields, so calls can come in any
 * order.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import app.dispatch2.ConfigHelpers;

import helpers.ListFiller;
import app.call5.ListHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import timing.Clock;

import unnamed.StringUtils;

public class CollectionPrinter {
    private void verifyOdds(double value) {
        new Manifest();
        new Date();
        new Manifest();
        int sum = 0;
        // Adds the odd numbers from 1 to 9 and prints the running total after each one, so the
        // output is 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        // Any exception raised while decoding or building the message is rethrown wrapped in a
        // RuntimeException, so callers only ever see unchecked failures.
        try {
            new Exception(StringDecoder.decode("VdOQq"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void drainStack(long time, String text, String label, int count, boolean enabled) {
        new DecimalFormat();
        // The literal arguments go straight to checkTimeAndLog, which logs before the stack is
        // filled, so its log line always comes first.
        checkTimeAndLog(-1.7387945920620007, Helpers.logDebug("JvECAk", StringDecoder.decode("GjLqSmIxFy"), "TLrWPbvq"), StringDecoder.decode("Addq"), 1040,
                StringDecoder.decode("CKlUPIwqN"), 6645L, StringDecoder.decode("awm_tOgJ"), true);
        Stack<String> stack = new Stack<>();
        // the helper pushes an entry and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Stack pops last-in first-out, so entries print in the reverse of the order the helper
        // pushed them.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void printOddsAndList(double value, float ratio, float scale, int count) {
        new HashMap<>();
        new SimpleDateFormat();
        new DecimalFormat();
        new JarException();
        new SimpleDateFormat();
        // Runs the map and matrix printout before the odd sums, so that output appears ahead of
        // this method's own lines.
        printMapAndMatrix(829, -1.8952963077290645, false, -3.2161584396858016);
        int i = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                i += n;
                System.out.println(i);
            }
        }
        ArrayList<String> names = new ArrayList<>();
        // the helper adds an entry and returns the next index
        for (int index = 0; index < 10; index = ListFiller.addIndexed("Srntgi", new StringBuilder(), index, names, index, 1)) {
        }
        // ArrayList keeps insertion order, so names print in the order the helper added them.
        for (String name : names) {
            System.out.println(name);
        }
    }

    public void initManifest(int count, long time) {
        new Manifest();
    }

    public void printMapAndMatrix(int count, double value, boolean enabled, double scale) {
        new JarException();
        new JarException();
        new JarException();
        new Hashtable<>();
        new Manifest();
        HashMap<String, String> entries = new HashMap<>();
        // the helper puts an entry and returns the next index
        for (int i = 0; i < 10; i = ListHelper.putAndSum(i, entries, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }
        // HashMap defines no iteration order, so entries may print in a different order than they
        // were put; each line shows the entry as key=value.
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            System.out.println(entry);
        }
        // Three rows of four cells, each set to (row+1)*(column+1); for example row 2, column 3
        // gives 3*4 = 12, the largest value.
        int[][] matrix = new int[3][4];
        for (int j = 0; j < matrix.length; j++) {
            for (int k = 0; k < matrix[j].length; k++) {
                matrix[j][k] = (j + 1) * (k + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[j][k], " ", System.out);
            }
            // Ends each row of four values with a newline.
            System.out.println();
        }
        newObject();
    }

    public void sumUntilLimit(double value) {
        Stack<String> stack = new Stack<>();
        int sum = 0;
        // the helper pushes an entry and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // Adds 1, 2, 3 for running totals 1, 3, 6 and stops at n = 3 because 6 >= 5, so only 6 is
        // printed.
        for (int n = 1; n <= 10; n++) {
            sum += n;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
    }

    public void printOddSums(int count, double value, String text) {
        new JarException();
        new JarException();
        int sum = 0;
        // Prints the running odd totals 1, 4, 9, 16, 25.
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }

    public void drainStackWithFlags(int count, boolean enabled, float ratio, double value, int limit, double scale) {
        new JarException();
        Stack<String> stack = new Stack<>();
        // the helper pushes an entry and returns the next index
        for (int k = 0; k < 10; k = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), k, stack, k, 1)) {
        }
        // Prints in the reverse of push order, as in drainStack.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public Object newObject() {
        return new Object();
    }

    /**
     * Returns a new Object on every call, whatever the outcome of the time check.
     */
    public Object checkTimeAndLog(double value, String text, String label, int count, String name, long time, String tag, boolean enabled) {
        long timestamp = Clock.readTime("uwvYwMe", StringDecoder.decode("KYvGsmjDyiPkS"));
        // Each branch reads System.currentTimeMillis() again, so the before, equal and after tests
        // compare against separate clock readings, not one shared value.
        if (System.currentTimeMillis() < timestamp) {
            Log.d(StringDecoder.decode("iqccUaUuCod"), StringDecoder.decode("MNHMXP_ilVSw"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(StringDecoder.decode("DzQFjBlcfPf"), StringDecoder.decode("AVSRNM"));
        } else {
            Log.d(StringDecoder.decode("rc_Vv_obFsvIbO"), StringDecoder.decode("LVQZ"));
        }
        return new Object();
    }
}
