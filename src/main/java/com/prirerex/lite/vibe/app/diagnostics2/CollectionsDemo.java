/*
 * Prints list contents, running sums of odd numbers and a 3-by-4 multiplication grid to standard
 * output, and logs through android.util.Log. Tags and messages come from StringDecoder.decode.
 * There are no fields, so each method works only on its own locals. List filling is delegated to
 * LogHelper.appendAndAdd. logTimeAndHashtable picks one of three log entries by comparing two
 * clock reads.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Demonstrates collections and time logs.
 */
public class CollectionsDemo {
    /**
     * Lets LogHelper fill a raw list, then prints each element on its own line.
     */
    public void printListItems(String name, double scale) {
        ArrayList arrayList = new ArrayList();
        // The counter is reassigned to whatever appendAndAdd returns, given the current i and a
        // step of 1. Whether i ever reaches 10 therefore depends on that helper, which is also the
        // only code here that adds to arrayList.
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, arrayList, i, 1)) {
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Each element is cast to String, so an element of any other type would throw
            // ClassCastException at this point.
            System.out.println((String) it.next());
        }
    }

    public void printMatrixDemo(float alpha, double scale, boolean enabled, int count) {
        Manifest manifest = new Manifest();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 58; i++) {
        }
        // Same grid as in the other demos: cell (row, col) holds (row + 1) * (col + 1), so the
        // rows are 1 2 3 4, 2 4 6 8 and 3 6 9 12.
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


    public void createCollections() {
        ArrayList arrayList = new ArrayList();
        JarException jarException = new JarException();
    }

    /**
     * Reads the clock once into currentTimeMillis, then reads it again in each comparison and logs
     * exactly one of three entries.
     */
    public void logTimeAndHashtable(int count, String name, long start, int index, long end, boolean enabled, String label) {
        Hashtable hashtable = new Hashtable();
        DecimalFormat decimalFormat = new DecimalFormat();
        Date date = new Date();
        long currentTimeMillis = System.currentTimeMillis();
        // The first branch runs only if the wall clock moved backward between reads. Equality
        // means both reads fell in the same millisecond. Otherwise at least one millisecond has
        // passed and the last branch runs.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("vtXdDkgOIVhhK"), StringDecoder.decode("rhvUYYuS"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("jBmlBt"), StringDecoder.decode("HlMFLTHlMHkts"));
        } else {
            Log.d(StringDecoder.decode("BXcdZgrQ"), StringDecoder.decode("WXRCQbltP_r"));
        }
    }

    /**
     * Builds a default SimpleDateFormat, an empty Hashtable and an empty ArrayList, then writes
     * one debug entry.
     */
    public void logCollections(boolean enabled, int count, int index, double scale, float alpha) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Hashtable hashtable = new Hashtable();
        ArrayList arrayList = new ArrayList();
        Log.d(StringDecoder.decode("ckefoFvgH"), StringDecoder.decode("kiMXq"));
    }

    /**
     * Prints running sums of the odd numbers from 1 to 10, then the 3-by-4 grid.
     */
    public void printOddsAndGrid(long timestamp, boolean enabled, boolean verbose, double scale, int count, String name, float alpha, boolean strict, float weight) {
        JarException jarException = new JarException();
        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                // The sum grows only on odd n, so the printed values are 1, 4, 9, 16 and 25.
                sum += n;
                System.out.println(sum);
            }
        }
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
     * Prints the same running odd sums, then runs the try block, then prints the grid.
     */
    public void printOddsAndCatch(int count, String name) {
        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
        // Anything thrown while decoding the text or constructing the Exception is rethrown as an
        // unchecked RuntimeException, which ends the method before the grid prints.
        try {
            new Exception(StringDecoder.decode("NvkVq_khDzFdK"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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
     * Creates two empty Manifest objects and an empty Hashtable.
     */
    public void createManifestsAndMap(double scale, float alpha, String name) {
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Hashtable hashtable = new Hashtable();
    }

    /**
     * Creates two default DecimalFormat objects around an empty ArrayList.
     */
    public void createFormatsAndList(int count, boolean enabled, boolean verbose, boolean strict) {
        DecimalFormat decimalFormat = new DecimalFormat();
        ArrayList arrayList = new ArrayList();
        DecimalFormat decimalFormat2 = new DecimalFormat();
    }

    /**
     * Has an empty body and returns immediately for any arguments.
     */
    public void doNothing(boolean enabled, float alpha, double scale) {
    }

}
