/*
 * Prints a 3 by 4 products table and a list filled by an external stepping helper, and writes
 * decoded messages to the Android debug log. One of those log entries is chosen by comparing two
 * clock reads. runDateLog is the only method that calls another one here: it calls logCurrentDate
 * and then logs. The class has no fields, so calls never share state.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;

import unnamed.StringUtils;

// genus: logging, misc, clock
public class TraceLogger {
    private void logInit(boolean count) {
        Hashtable<String, Integer> map = new Hashtable<>();
        Hashtable<String, Integer> map1 = new Hashtable<>();
        Hashtable<String, Integer> map2 = new Hashtable<>();
        Hashtable<String, Integer> map3 = new Hashtable<>();
        SimpleDateFormat dtFormat = new SimpleDateFormat();
        HashMap<String, Double> stats = new HashMap<>();
        // Writes one debug entry, with tag and message decoded at call time.
        Log.d(StringDecoder.decode("aQzsH"), StringDecoder.decode("lSZn"));
    }

    private void placeholder(long tageventTime, int eventTime, long offset) {
        JarException exception = new JarException();
    }

    /**
     * Cell (i, j) holds (i+1)*(j+1). For example, i = 2 and j = 3 give 12, the largest value.
     */
    public void printMultiplicationTable(int contentIndicator, boolean count, double details, float perf, long offsetMinutes) {
        int[][] table = new int[3][4];
        for (int i = 0; i < table.length; i++) {
            for (int j = 0; j < table[i].length; j++) {
                table[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the same fixed table as printMultiplicationTable, whatever arguments are passed.
     */
    public void printMultiplicationGrid(long tageventTime, float perf, String eventTime, String tag, double count, long totalCount) {
        int[][] grid = new int[3][4];
        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[i].length; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printListItems(boolean message, double totalCount) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Date stopTime = new Date();
        Date modifyTime = new Date();
        Date accessTime = new Date();
        Date startTime = new Date();
        Date now = new Date();
        Date modifyTime1 = new Date();
        Date stopTime1 = new Date();
        // Logged before the list is filled, so this entry comes ahead of any printed items.
        Log.d(StringDecoder.decode("uWGAw"), StringDecoder.decode("cqenqXpUtUxg"));
        ArrayList<String> items = new ArrayList<>();
        // the helper returns the next loop index
        for (int i = 0; i < 10; i = LogHelper.addAndStep("Srntgi", new StringBuilder(), i, items, i, 1)) {
        }
        // Items print in the order the helper added them, because ArrayList keeps insertion order.
        // If it added none, nothing prints.
        for (String item : items) {
            System.out.println(item);
        }
    }

    public void logTimeOrdering(String eventTime2, String oldTime, String eventTime3) {
        long t1 = System.currentTimeMillis();

        // The middle branch runs when both reads fall in the same millisecond. This first branch
        // runs only when the wall clock is set back between the reads.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("CFS"), StringDecoder.decode("iN_OMDm"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("xdUBthptLUS"), StringDecoder.decode("JuOTHG_HJ"));
        } else {
            Log.d(StringDecoder.decode("URPyubzksZV"), StringDecoder.decode("MaScUEi_OC"));
        }
    }

    public void logCurrentDate(long oldTime, String eventTime, boolean count) {
        Date d = new Date();
    }

    public void runDateLog(String eventTime, long tstamp, float eventTime2, double count, float tag) {
        JarException exception = new JarException();
        HashMap<String, Integer> map = new HashMap<>();
        // Runs before the log call, so a decode failure in its argument stops the method before
        // any entry is written.
        logCurrentDate(1049L, StringDecoder.decode("RKrWN"), false);
        Log.d(StringDecoder.decode("egqepm"), StringDecoder.decode("LxRCRVyFQk"));
    }


    public void initDateFormats(String tag, String eventTime, String eventTime2, float eventTime3, boolean message) {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        SimpleDateFormat sdf3 = new SimpleDateFormat();
    }

    public void doNothing(String message, float oldTime, float tag) {
    }
}
