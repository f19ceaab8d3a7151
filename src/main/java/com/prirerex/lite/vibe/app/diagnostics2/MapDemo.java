/*
 * Fills and prints a HashMap and an ArrayList through helper methods, prints the 3-by-4 grid, and
 * logs through android.util.Log with decoded tags and messages. Without fields, methods share
 * nothing; they connect only through direct calls. logAndIterate calls loopsAndCall, which calls
 * logMapAndFormat with fixed numbers, before logAndIterate fills its own list. createDateFormat is
 * the only method that returns a value: a fresh default SimpleDateFormat after one timing log
 * entry.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import app.call5.LogHelper;
import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;

import unnamed.StringUtils;

/**
 * Demonstrates map iteration.
 */
public class MapDemo {
    /**
     * Prints the grid first, then fills and prints a HashMap, and finally runs a try block whose
     * failure would surface as a RuntimeException.
     */
    private void printMapEntries(boolean enabled, int count) {
        Hashtable hashtable = new Hashtable();
        JarException jarException = new JarException();
        int[][] matrix = (int[][]) Array.newInstance(Integer.TYPE, 3, 4);
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[row][col], " ", System.out);
                col++;
            }
            System.out.println();
        }
        for (int i = 0; i < 41; i++) {
        }
        HashMap hashMap = new HashMap();
        // ListHelper.putAndSum receives i, the map, a key built by Helpers.appendTagged from "Kye"
        // and i, i again, and 1. Its return value becomes the next i, so the number of entries
        // depends on those helpers.
        for (int i = 0; i < 10; i = ListHelper.putAndSum(i, hashMap, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }
        // Each Map.Entry prints through its toString. HashMap iteration order follows hashing, not
        // insertion, so lines may appear in any key order.
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
        // A failure while decoding or constructing the Exception is wrapped in a RuntimeException
        // and propagates to the caller.
        try {
            new Exception(StringDecoder.decode("mSAFLbNiElWYmtA"));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Creates nine JarException objects and a Hashtable, logs one timing-dependent entry, and
     * returns a new default SimpleDateFormat each call, so callers never share an instance.
     */
    public SimpleDateFormat createDateFormat() {
        JarException jarException = new JarException();
        JarException jarException2 = new JarException();
        JarException jarException3 = new JarException();
        JarException jarException4 = new JarException();
        JarException jarException5 = new JarException();
        JarException jarException6 = new JarException();
        JarException jarException7 = new JarException();
        JarException jarException8 = new JarException();
        JarException jarException9 = new JarException();
        Hashtable hashtable = new Hashtable();
        long currentTimeMillis = System.currentTimeMillis();
        // A smaller second read happens only if the clock was set back. An equal read means the
        // same millisecond. Otherwise time has advanced and the final branch logs.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("vNWpT"), StringDecoder.decode("bll"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("RziUKc"), StringDecoder.decode("LZnau"));
        } else {
            Log.d(StringDecoder.decode("pXhUVzji"), StringDecoder.decode("UQwYI"));
        }
        return new SimpleDateFormat();
    }


    /**
     * Prints the 3-by-4 product grid on its own.
     */
    public void printGrid(boolean enabled, float alpha, boolean verbose, double scale, double ratio, String name, boolean strict, boolean cached, int count) {
        int[][] matrix = (int[][]) Array.newInstance(Integer.TYPE, 3, 4);
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[row][col], " ", System.out);
                col++;
            }
            System.out.println();
        }
    }

    /**
     * Reached from loopsAndCall with fixed literal arguments; builds a default DecimalFormat and
     * an empty HashMap, then logs once.
     */
    public void logMapAndFormat(long start, long end, int count, int index, int limit, double scale, double ratio, int size) {
        DecimalFormat decimalFormat = new DecimalFormat();
        HashMap hashMap = new HashMap();
        Log.d(StringDecoder.decode("Up"), StringDecoder.decode("fPKV_RV"));
    }

    /**
     * Prints the odd values 1, 3 and 5 from the fixed array, then writes one debug entry.
     */
    public void logDateAndList(boolean enabled, long timestamp) {
        JarException jarException = new JarException();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        for (int value : new int[]{1, 2, 3, 4, 5}) {
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
        Log.d(StringDecoder.decode("ga"), StringDecoder.decode("VPmezMjUKbP"));
    }

    /**
     * Any exception from decoding or building the Exception is rethrown wrapped in a
     * RuntimeException.
     */
    public void tryCatchDemo(int count, long start, boolean enabled, long end, long duration) {
        try {
            new Exception(StringDecoder.decode("VOMMBetcaDFT"));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs one entry, then runs loopsAndCall, and only afterwards fills and prints a list, so that
     * list output always follows the logMapAndFormat entry.
     */
    public void logAndIterate(long timestamp, float alpha, int count) {
        JarException jarException = new JarException();
        Log.d(StringDecoder.decode("wWtEeefJdMhf"), StringDecoder.decode("TU"));
        loopsAndCall(false, true, 4.402686f, 6.0204887f, true);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, arrayList, i, 1)) {
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // The cast to String throws ClassCastException if appendAndAdd stored any other type.
            System.out.println((String) it.next());
        }
    }

    /**
     * Builds a default SimpleDateFormat and calls logMapAndFormat between two counting loops.
     */
    public void loopsAndCall(boolean enabled, boolean verbose, float alpha, float weight, boolean strict) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        for (int i = 0; i < 91; i++) {
        }
        logMapAndFormat(4499L, 1009L, 8408, 5047, 2911, -0.24409177935652637d, 1.6164095318963145d, 5740);
        for (int i = 0; i < 63; i++) {
        }
    }

    /**
     * Empty body; returns at once.
     */
    public void doNothingMap() {
    }

    /**
     * Empty body; returns at once whatever the arguments.
     */
    public void doNothingWithArgs(long start, boolean enabled, long end, int count, double scale, String name, long duration, String label, String tag) {
    }
}
