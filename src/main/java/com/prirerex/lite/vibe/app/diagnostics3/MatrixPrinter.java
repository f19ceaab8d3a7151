/*
 * Prints 3-by-4 tables of row-times-column products to standard output, writes Android debug log
 * entries whose tag and text come from StringDecoder.decode, and builds library objects such as
 * Manifest, Date, HashMap and the text formatters as locals. The class declares no fields, so its
 * methods share no state and may be called in any order. Every method returns void, and the
 * objects it builds stay local to that one call. Two of the methods end by building an exception
 * inside a try whose catch rethrows it as a RuntimeException.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class MatrixPrinter {

    /**
     * Picks one of three log entries by comparing the clock against a start reading, then builds
     * an exception inside a try and returns.
     */
    public void throwAfterTiming(String name, double ratio, double scale, double offset) {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();
        long startMillis = System.currentTimeMillis();
        // Each comparison reads the clock again. The first branch runs only if the wall clock
        // stepped backwards after startMillis was taken, and the second only if the reading is
        // still in the same millisecond. Otherwise the else branch runs, which is the usual case
        // on a steady clock.
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decode("inzcvvAf"), StringDecoder.decode("mVkIqtC"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decode("oNHcHOLr"), StringDecoder.decode("eAzdbwN_GU"));
        } else {
            Log.d(StringDecoder.decode("MlSAJh"), StringDecoder.decode("DUXa"));
        }
        try {
            // Constructing an Exception does not throw it, so the method returns normally unless
            // StringDecoder.decode or the constructor throws. The catch wraps any such Exception
            // in an unchecked RuntimeException, so callers need no throws clause.
            new Exception(StringDecoder.decode("rwdoebRSfFzR"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createHashMap(boolean enabled, boolean verbose) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
    }

    public void createManifests(long start, boolean enabled, double ratio, long end, double scale, int count,
            long timeout, long timestamp) {
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Manifest manifest7 = new Manifest();
        Manifest manifest8 = new Manifest();
    }

    /**
     * Fills and prints the same 3-by-4 product table twice. The two arrays are filled separately
     * but end up holding equal values.
     */
    private void printTwoMatrices(float weight, float scale, int count, int limit) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        int matrix[][] = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Each cell is (row + 1) * (col + 1), so the rows hold 1..4, 2..8 and 3..12. For
                // example, row 2 and col 3 give 3 * 4 = 12.
                matrix[row][col] = (row + 1) * (col + 1);
                // Each cell is passed to StringUtils.appendAndPrint together with a one-space
                // string and System.out. A new StringBuilder is made per cell, so nothing carries
                // over between cells.
                StringUtils.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            // Runs after the four cells of a row, so the table is laid out as three lines.
            System.out.println();
        }
        int secondMatrix[][] = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Same formula as the first table, so secondMatrix[r][c] equals matrix[r][c] for
                // every cell.
                secondMatrix[row][col] = (row + 1) * (col + 1);
                StringUtils.appendAndPrint(new StringBuilder(), secondMatrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logDecimalFormat(float weight) {
        Manifest manifest = new Manifest();
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        DecimalFormat decimalFormat = new DecimalFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        // The tag is whatever Helpers.logDebug returns for its three arguments, one of which is
        // decoded first. The message is decoded on its own.
        Log.d(Helpers.logDebug("jejRsflewm", StringDecoder.decode("PEqx"), "qgdr"), StringDecoder.decode("WTZSrbX_"));
    }

    /**
     * Each Date records the current time when it is built, so date1 through date9 may differ by a
     * millisecond or more.
     */
    public void touchDates(double ratio, long timestamp) {
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Manifest manifest7 = new Manifest();
        Manifest manifest8 = new Manifest();
        Hashtable<String, Integer> table = new Hashtable<String, Integer>();
        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
        Date date7 = new Date();
        Date date8 = new Date();
        Date date9 = new Date();
    }

    public void logHashtableBatch(long start, String name, String label, long end) {
        ArrayList<String> list = new ArrayList<String>();
        Hashtable<String, Integer> table1 = new Hashtable<String, Integer>();
        Hashtable<String, Integer> table2 = new Hashtable<String, Integer>();
        Hashtable<String, Integer> table3 = new Hashtable<String, Integer>();
        Hashtable<String, Integer> table4 = new Hashtable<String, Integer>();
        Hashtable<String, Integer> table5 = new Hashtable<String, Integer>();
        Hashtable<String, Integer> table6 = new Hashtable<String, Integer>();
        DecimalFormat format = new DecimalFormat();
        Manifest manifest = new Manifest();
        int counter = 0;
        // Counts from 0 until counter equals 82, then falls through to the single log call.
        while (counter < 82) {
            counter++;
        }
        Log.d(StringDecoder.decode("Qk"), StringDecoder.decode("YzdBA"));
    }

    public void logNamedTag(String name, long start, float weight, int count, long end, long timeout,
            double ratio, float scale) {
        Log.d(Helpers.logDebug("QihqsS", StringDecoder.decode("OuI_RngTxCyf_"), "WSmRp"), StringDecoder.decode("qaB"));
    }

    public void printMatrixAndThrow(float weight, int count, long timestamp, String name, int limit) {
        Date date = new Date();
        int counter = 0;
        // Loops 52 times before the table is printed, leaving counter at 52.
        while (counter < 52) {
            counter++;
        }
        int matrix[][] = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
        // As in throwAfterTiming, the exception is only constructed, and a failure while decoding
        // reaches the caller as a RuntimeException.
        try {
            new Exception(StringDecoder.decode("RQCtqlc_LQKGw"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void touchDateList(String name, int count, long start, String label, float weight,
            int limit, int offset, long end) {
        Date date = new Date();
        ArrayList<String> list = new ArrayList<String>();
        SimpleDateFormat format = new SimpleDateFormat();
        Manifest manifest = new Manifest();
    }
}
