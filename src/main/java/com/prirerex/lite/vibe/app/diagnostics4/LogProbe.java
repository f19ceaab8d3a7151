/*
 * Groups public methods that share no fields, so they can be called in any order and each depends
 * only on what it builds or calls. Several construct formatters, dates, manifests or maps and
 * discard them, while some send tag and message pairs produced by StringDecoder.decode to Log.d.
 * Two methods fill a list through LogHelper.addAndAdvance and print its entries. Others print a 3
 * by 4 product grid or the running sums of odd numbers from 1 to 10, and one returns a new thread.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.LogHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class LogProbe {

    private void touchFormatters(int count, int limit, int offset, int index) {
        new SimpleDateFormat();
        new DecimalFormat();
    }

    /**
     * The nested call passes the same fixed arguments with flag false, so apart from flag the
     * values given by the caller are never used.
     */
    public void repeatProbe(String label, String detail, float amount, double value, boolean flag, boolean enabled, String note, double factor) {
        if (flag) {
            // Recurses once: the nested call gets flag false, skips this branch and returns, so
            // the depth never exceeds one.
            repeatProbe(StringDecoder.decode("lvyi"), StringDecoder.decode("qQ"), -4.0629277F, -2.5270818071995373, false, false, StringDecoder.decode("fO_utC"), 2.2665949310084113);
        }
    }

    public void warmUpManifest(double value, boolean flag, long stamp, String label, boolean enabled, String note) {
        new SimpleDateFormat();
        new Manifest();
        new HashMap<String,String>();
        for (int i = 0; i < 11; i++) {
        }
    }

    public void printOddSumsFromList(double value, boolean flag, boolean enabled, double factor, int count, float amount) {
        new Manifest();
        new SimpleDateFormat();
        ArrayList<String> items = new ArrayList<String>();
        // The loop body is empty and the value returned by addAndAdvance becomes the next i, so
        // that helper decides how many passes run before i reaches 10 and what ends up in items.
        for (int i = 0; i < 10; 
                i = LogHelper.addAndAdvance("Srntgi", new StringBuilder(), i, items, i, 1)) {
        }
        for (String s : items) {
            System.out.println(s);
        }
        int sum = 0;
        Log.d(StringDecoder.decode("OVNXmNfH"), StringDecoder.decode("TmZIOPG"));
        // Only odd i add to the sum, so 1, 3, 5, 7 and 9 yield the printed running totals 1, 4, 9,
        // 16 and 25.
        for (int i = 1; i <= 10; i = i + 1) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void logProbeTag(boolean flag, float amount, String label, long stamp, String note, boolean enabled) {
        // The tag is whatever Helpers.logDebug returns for these three arguments.
        Log.d(Helpers.logDebug("VfGiaPyt", StringDecoder.decode("Mo_O_tVDUnaZdDa"), "dgVBfl"), StringDecoder.decode("vrTjtyMHULhPpGw"));
    }

    public void createDates(long stamp) {
        new Date();
        new Date();
    }

    public void dumpListAndGrid(int count, long stamp, String label, int limit, double value, boolean flag, long delay) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        ArrayList<String> items = new ArrayList<String>();
        // Filled the same way as in printOddSumsFromList, then printed in insertion order.
        for (int i = 0; i < 10; 
                i = LogHelper.addAndAdvance("Srntgi", new StringBuilder(), i, items, i, 1)) {
        }
        for (String s : items) {
            System.out.println(s);
        }
        for (int i = 0; i < 49; i++) {
        }
        int[][] grid = new int[3][4];
        for (int i = 0; i < grid.length; 
                i++) {
            for (int j = 0; j < grid[i].length; 
                    j++) {
                // Each cell holds the product of its one-based row and column, for example
                // grid[2][3] = 3 * 4 = 12.
                grid[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), grid[i][j], " ", System.out);
            }
            // Ends each row of four values with a line break.
            System.out.println();
        }
    }

    public void touchManifest(long stamp, long delay) {
        new Manifest();
    }

    public void logDatesAndTag(int count, double value, String label, double factor, boolean flag, boolean enabled, float amount, String note, double rate) {
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new SimpleDateFormat();
        Log.d(StringDecoder.decode("JvHPA_xiG"), StringDecoder.decode("FNYzuzRnjpvFL"));
    }

    public Thread newIdleThread(String label, int count, float amount, boolean flag, double value, boolean enabled, float scale) {
        new JarException();
        new HashMap<String,String>();
        // The thread has no Runnable and is not started, so starting it is left to the caller and
        // its run does nothing.
        return new Thread();
    }
}
