/*
 * Writes fixed output to the Android log and to standard output: running sums of the odd numbers
 * up to 9, a 3x4 grid of products, and a log line chosen by comparing clock readings. The class
 * has no fields, so its methods share no state and can be called in any order. Every log tag and
 * message passes through StringDecoder.decode before reaching Log.d. Only printTriangleTable calls
 * another method here, logging through logMessage between its two grids.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DiagnosticsLogger {

    // Builds an exception without throwing it.
    private void logWithUnusedException(int number, long count, double amount) {
        // The log call runs before the try block, so the message is written even if building the
        // exception later fails.
        Log.d(StringDecoder.decode("vFgWcJvFD"), StringDecoder.decode("mOcG_c_FSsJn"));
        // Constructing an Exception throws nothing checked, so only a runtime failure while
        // decoding the message or constructing the object reaches the catch, which rethrows it
        // wrapped in a RuntimeException.
        try {
            new Exception(StringDecoder.decode("jTZgeEu_qXltZI"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Prints the running sum of the odd numbers from 1 to 10.
    private void sumOddAndLog(boolean flag, String text, float value, double amount) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        // Only odd i adds to sum, so the five printed lines are 1, 4, 9, 16 and 25, and the Log.d
        // call comes after the last one.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        Log.d(StringDecoder.decode("FTq"), StringDecoder.decode("oLWdPhRicQH"));
    }

    public void printOddSums(float value) {
        new Manifest();
        new Date();
        new Manifest();
        // Same trace as sumOddAndLog: i = 1, 3, 5, 7, 9 prints 1, 4, 9, 16, 25, with no log line
        // afterward.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    // Logs whether the clock went back, stood still or moved on.
    public void logClockComparison(double first, String text, double second) {
        new DecimalFormat();
        new SimpleDateFormat();
        for (int i = 0; i < 5; i++) {
        }
        // start is read once, but each condition below reads the clock again. The less-than and
        // equality tests therefore compare start with two different later readings, and the last
        // branch logs when neither matched.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            Log.d(StringDecoder.decode("wNuflEF"), StringDecoder.decode("FBnjfdxSp_BZjE"));
        else if (System.currentTimeMillis() == start)
            Log.d(StringDecoder.decode("BremJyQqL"), StringDecoder.decode("Tbtm"));
        else
            Log.d(StringDecoder.decode("XMe"), StringDecoder.decode("SPIkuuY"));
    }

    // Prints a 3x4 multiplication grid twice.
    public void printTriangleTable(float value, String text, int number, double amount) {
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        // Each cell is (r+1)*(c+1), so the rows hold 1 2 3 4, 2 4 6 8 and 3 6 9 12. Each cell goes
        // to StringUtils.appendAndPrint with a space and System.out, and println ends the row.
        int[][] table = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                table[r][c] = (r + 1) * (c + 1);
                PrintStream out = System.out;
                StringUtils.appendAndPrint(new StringBuilder(), table[r][c], " ", out);
            }
            System.out.println();
        }
        // Logs one fixed message between the two grids; logMessage reads none of the numbers
        // passed to it.
        logMessage(4066, 5969, 5.612561F, 133, 2654);
        // The second grid computes the same products through a row reference, so the same three
        // rows come out again.
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                int[] row = grid[i];
                row[j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringUtils.appendAndPrint(new StringBuilder(), grid[i][j], " ", out);
            }
            System.out.println();
        }
    }

    public void createCollections(boolean flag, long count, double amount, String text) {
        new Hashtable<>();
        new ArrayList<>();
        new JarException();
        new HashMap<>();
    }

    public void logMessage(int first, int second, float value, long start, long end) {
        Log.d(StringDecoder.decode("tjqDk"), StringDecoder.decode("gmFtcSoJUkFcX"));
    }

    public void createManyObjects(double amount, int first, boolean flag, int second, float value, String text, int third) {
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new JarException();
        new Date();
        Log.d(StringDecoder.decode("B_YlURpK"), StringDecoder.decode("JydJiPfrdVJ_MGs"));
    }

    public void createFormatters(int number) {
        new Date();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new ArrayList<>();
        new Manifest();
    }

    public void createPlaceholders(boolean first, boolean second, int number, boolean third, boolean fourth, double amount) {
        new ArrayList<>();
        new Manifest();
        new ArrayList<>();
    }

}
