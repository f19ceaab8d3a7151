/*
 * Prints helper-filled lists and a 3-by-4 product grid to standard output and writes debug
 * messages through android.util.Log. One of those messages is chosen by comparing the current time
 * with a value from Clock.readTime. runMatrixPrint delegates to printMatrix; the other methods
 * stand alone, and the class holds no fields.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import StringDecoder.StringDecoder;

import android.util.Log;

import helpers.ListFiller;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import timing.Clock;

import unnamed.StringUtils;

public class SequencePrinter {
    private Thread createThread(int count) {
        // Runs 29 empty iterations, then returns a new Thread that has not been started, so a
        // caller must call start() for it to run.
        for (int i = 0; i < 29; i++) {
        }
        return new Thread();
    }

    public void logElapsedTime(String text, float first, float second, double value) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new SimpleDateFormat();
        new Manifest();
        // Clock.readTime supplies the reference time. The branches below compare it with fresh
        // currentTimeMillis readings and log whether now is before, equal to or after it.
        long time = Clock.readTime("fmqs", StringDecoder.decode("UH_"));
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("PvBxUBtz"), StringDecoder.decode("wPUfFEIVZ_Z"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("HsoBdIpNZXsmBV"), StringDecoder.decode("VgOGBKkUaQtKkBO"));
        } else {
            Log.d(StringDecoder.decode("QElf"), StringDecoder.decode("tBukl"));
        }
        // Runs 55 iterations with an empty body after logging.
        for (int j = 0; j < 55; j++) {
        }
    }

    public void printList(String text, long time, int count, long duration, int limit) {
        // The log line comes before the list is built and printed.
        Log.d(StringDecoder.decode("zz"), StringDecoder.decode("mpZEb_wKSr"));
        ArrayList<String> names = new ArrayList<>();
        // the helper adds an entry and returns the next index
        for (int i = 0; i < 10; i = ListFiller.addIndexed("Srntgi", new StringBuilder(), i, names, i, 1)) {
        }
        // Names print in the order the helper added them.
        for (String name : names) {
            System.out.println(name);
        }
    }

    public void printCollectedList(double value, float ratio, double scale) {
        new Manifest();
        new Date();
        new JarException();
        // Runs 33 iterations with an empty body before the list is filled.
        for (int j = 0; j < 33; j++) {
        }
        ArrayList<String> names = new ArrayList<>();
        // the helper adds an entry and returns the next index
        for (int k = 0; k < 10; k = ListFiller.addIndexed("Srntgi", new StringBuilder(), k, names, k, 1)) {
        }
        // Prints the helper-filled names in insertion order.
        for (String name : names) {
            System.out.println(name);
        }
    }

    public void initCollections(String text) {
        new HashMap<>();
        new Date();
        new SimpleDateFormat();
    }

    public void runMatrixPrint(boolean enabled, String text, boolean visible, double value, int count, int limit) {
        new ArrayList<>();
            // All of the arguments are left aside; the call only prints the product grid.
            printMatrix();
    }

    public void logCheck(double value, float ratio, long time, boolean enabled, String text, String label, boolean visible) {
        new Hashtable<>();
        new Date();
        Log.d(StringDecoder.decode("BoFwQZbNMcB"), StringDecoder.decode("IJTmVK"));
    }

    public StringBuilder buildText(String text, boolean enabled, String label, int count, String name, boolean visible, double value, int limit) {
        new Date();
        // A failure while decoding or building the message is rethrown as a RuntimeException, and
        // then no StringBuilder is returned.
        try {
            new Exception(StringDecoder.decode("zdnoBAsdVtVpG"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // On success, returns a new empty StringBuilder.
        return new StringBuilder();
    }

    public void prepareFormatters(boolean first, boolean second, boolean third, boolean fourth) {
        new SimpleDateFormat();
        new DecimalFormat();
    }

    public void printMatrix() {
        // Three rows of four cells holding (row+1)*(column+1), printed one row per line, from 1 2
        // 3 4 down to 3 6 9 12.
        int[][] grid = new int[3][4];
            for (int j = 0; j < grid.length; j++) {
                for (int k = 0; k < grid[j].length; k++) {
                    grid[j][k] = (j + 1) * (k + 1);
                    StringUtils.printWithIndex(new StringBuilder(), grid[j][k], " ", System.out);
                }
                System.out.println();
            }
    }
}
