/*
 * Writes decoded Android debug log entries, prints a 3-by-4 product table and a map of up to ten
 * entries to standard output, and builds lists, tables, formatters and a Manifest as locals. No
 * fields are declared, so each method stands alone and calls can happen in any order. Map keys
 * come from Helpers.appendTagged, and the loop index advances through the value returned by
 * ListHelper.putAndSum.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class TimingProbe2 {

    private void logTimingCheck(boolean enabled, double ratio, int count, boolean verbose, boolean strict, long timestamp,
            double scale, float weight) {
        long startMillis = System.currentTimeMillis();
        // A fresh clock read per test means the first branch needs the clock to move backwards and
        // the second the same millisecond. Otherwise the last entry is logged.
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decode("LXIVNXvcGgFczR"), StringDecoder.decode("aBHxWlf"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decode("cPQVuiJVCY"), StringDecoder.decode("aLYEulWqC"));
        } else {
            Log.d(StringDecoder.decode("ELZZCpSgdw_HdCB"), StringDecoder.decode("vBctXxeVfjzW"));
        }
    }

    public void initLists(int count) {
        ArrayList<String> firstList = new ArrayList<String>();
        ArrayList<String> secondList = new ArrayList<String>();
    }

    public void logHashtableInit(double ratio, double scale, int count, double offset) {
        Hashtable<String, Integer> table = new Hashtable<String, Integer>();
        // The tag is the result of Helpers.logDebug on two literals and a decoded string. The
        // message is decoded on its own.
        Log.d(Helpers.logDebug("ohEaAJfEdY", StringDecoder.decode("xo"), "FsSU"), StringDecoder.decode("SLdLdq"));
    }

    public void touchDateAndMap(int count, boolean enabled, String name, float weight, String label,
            float scale, boolean verbose) {
        Date date = new Date();
        HashMap<String, Integer> map = new HashMap<String, Integer>();
    }

    public void throwWrapped() {
        try {
            // Only builds the exception and returns. A failure while decoding surfaces as a
            // RuntimeException.
            new Exception(StringDecoder.decode("EzUMEastCfON"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printMultiplicationTable(float weight, boolean enabled) {
        Hashtable<String, String> table = new Hashtable<String, String>();
        ArrayList<Integer> list = new ArrayList<Integer>();
        int matrix[][] = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // For example, the last cell, row 2 and col 3, holds 3 * 4 = 12.
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logFormatters(float weight) {
        SimpleDateFormat firstFormat = new SimpleDateFormat();
        SimpleDateFormat secondFormat = new SimpleDateFormat();
        SimpleDateFormat thirdFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        Log.d(StringDecoder.decode("gmfAAZPJ"), StringDecoder.decode("Gz"));
    }

    public void createFormatters(long timestamp, int count, int limit, double ratio) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    public void printMapEntries() {
        HashMap<String, Integer> emptyMap = new HashMap<String, Integer>();
        HashMap<String, Integer> entries = new HashMap<String, Integer>();
        // The loop body is empty. Arguments are evaluated left to right, so the index and map come
        // first and the key from Helpers.appendTagged last. ListHelper.putAndSum then returns the
        // next index, and the loop ends at 10 or more.
        for (int index = 0; index < 10; index = ListHelper.putAndSum(index, entries,
                Helpers.appendTagged("Kye", new StringBuilder(), index), index, 1)) {
        }
        // HashMap iteration order is not insertion order, so entries print in an order set by key
        // hashes. Each line is the entry's key=value text.
        for (Map.Entry<String, Integer> entry : entries.entrySet())
            System.out.println(entry);
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decode("TwVNRIlE"), StringDecoder.decode("hQqWg"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decode("AfuaPEb"), StringDecoder.decode("lY"));
        } else {
            Log.d(StringDecoder.decode("tIzWnIEFLKGWb"), StringDecoder.decode("VQytXGqan"));
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void noOpProbe(float weight, long timestamp, double ratio) {
    }
}
