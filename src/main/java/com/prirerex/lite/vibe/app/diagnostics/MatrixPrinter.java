/*
 * Prints a 3 by 4 table of row-by-column products and running sums of odd numbers to standard
 * output, with Android debug log lines between steps, and allocates small collections, dates and
 * tables along the way. The methods keep no shared state. runAllPrinters calls
 * printMatrixAndSumOdd and then printMatrixAndLog, so one call prints the table twice, each time
 * followed by the sums 1, 4, 9, 16, 25. printMatrixWithDates and sumUntilLimit each call
 * allocateTable, and printMatrixAndLog calls createCollections between its table and its sums.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class MatrixPrinter
{
    public void createCollections(final int count, final boolean enabled, final boolean verbose, final double value, final float scale, final long timestamp, final boolean strict) {
        final Hashtable<String, String> hashtable = new Hashtable<String, String>();
        final ArrayList<Float> list = new ArrayList<Float>();
        final ArrayList<Float> list2 = new ArrayList<Float>();
    }
    
    /**
     * Six Date objects are built in quick succession and dropped, so they may hold the same
     * millisecond or adjacent ones.
     */
    public void createDates(final String label, final long timestamp, final double value, final boolean enabled) {
        final Date date = new Date();
        final Date date2 = new Date();
        final Date date3 = new Date();
        final Date date4 = new Date();
        final Date date5 = new Date();
        final Date date6 = new Date();
    }
    
    public void createTables(final long timestamp, final int count, final boolean enabled, final int index, final boolean verbose) {
        new Hashtable<Object, Object>();
        new Hashtable<Object, Object>();
    }
    
    public void allocateTable(final float scale) {
        final Hashtable<String, String> hashtable = new Hashtable<String, String>();
    }
    
    public void printMatrixAndLog(final String label, final boolean enabled, final boolean verbose, final boolean strict, final float scale, final String tag, final int count, final float alpha, final String text) {
        final ArrayList<Float> list = new ArrayList<Float>();
        final Hashtable<String, String> hashtable = new Hashtable<String, String>();
        // The reflective call builds an int[3][4]. The later loops stay within it, since i stops
        // below 3 and j below 4.
        final int[][] array = (int[][])Array.newInstance(Integer.TYPE, 3, 4);
        int sum = 0;
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 4; ++j) {
                // The value is (i+1)*(j+1), so the first row prints 1 2 3 4 and the last 3 6 9 12,
                // with a space passed as the separator for each.
                array[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithSeparator(new StringBuilder(), array[i][j], " ", System.out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decode("hXFqFQLGmaZQ_"), StringDecoder.decode("qr_Gjn"));
        // createCollections runs after the log line and before the sums, so its allocations fall
        // between the two printed sections.
        this.createCollections(7562, false, false, 1.8119697859320325, -0.8815098f, 8729L, true);
        // sum starts at 0 and grows only on odd k, printing 1, 4, 9, 16 and 25.
        for (int k = 1; k <= 10; ++k) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
        }
    }
    
    public void printMatrixAndSumOdd(final int count, final String label, final boolean enabled) {
        final ArrayList<Float> list = new ArrayList<Float>();
        new DecimalFormat();
        new SimpleDateFormat();
        // This table is printed before the exception step, so it appears even when that step ends
        // the method.
        final int[][] array = (int[][])Array.newInstance(Integer.TYPE, 3, 4);
        int sum = 0;
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 4; ++j) {
                array[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithSeparator(new StringBuilder(), array[i][j], " ", System.out);
            }
            System.out.println();
        }
        try {
            // The exception is only constructed, never thrown.
            new Exception(StringDecoder.decode("NXaeuAt"));
        }
        catch (Exception ex) {
            // Reached only if decoding or construction throws. The error is wrapped and rethrown,
            // so neither the log line nor the sums below are produced.
            throw new RuntimeException(ex);
        }
        Log.d(StringDecoder.decode("BcsKL_lO"), StringDecoder.decode("Mho"));
        for (int k = 1; k <= 10; ++k) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
        }
    }
    
    public void printMatrixWithDates(final float scale) {
        final Date date = new Date();
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        final Date date2 = new Date();
        // allocateTable runs before the table is built, so its allocation happens first and the
        // printed output is unaffected.
        this.allocateTable(0.077634096f);
        final int[][] array = (int[][])Array.newInstance(Integer.TYPE, 3, 4);
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 4; ++j) {
                array[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithSeparator(new StringBuilder(), array[i][j], " ", System.out);
            }
            System.out.println();
        }
    }
    
    public void runAllPrinters(final long timestamp, final boolean enabled) {
        final Manifest manifest = new Manifest();
        // Fixed arguments are passed, and the order matters: this method's table and sums print
        // before printMatrixAndLog's.
        this.printMatrixAndSumOdd(1015, StringDecoder.decode("YHWoOShx"), false);
        this.printMatrixAndLog(StringDecoder.decode("WFYb_jXRZN"), true, true, true, 2.6434712f, StringDecoder.decode("uYtAOzsZ"), 7685, 5.3594284f, StringDecoder.decode("bwJymxvc"));
    }
    
    public void sumUntilLimit(final boolean enabled, final String label, final float scale, final double value, final String tag, final boolean verbose, final float alpha, final double ratio) {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        int sum = 0;
        // The loop adds 1, 2 and 3 for sums 1, 3 and 6, and 6 is the first value of at least 5, so
        // it breaks on i=3 and the single printed value is 6.
        for (int i = 1; i <= 10; ++i) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
        this.allocateTable(0.1342482f);
    }
    
    public void wrapExceptionFailure(final long timestamp, final int count, final boolean enabled, final boolean verbose, final boolean strict, final double value, final String label, final float scale) {
        final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        final ArrayList<Float> list = new ArrayList<Float>();
        // The try returns as soon as the exception object is built, so the method ends normally
        // unless decoding throws, which is then rethrown as a RuntimeException.
        try {
            new Exception(StringDecoder.decode("IDXGCr"));
            return;
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
