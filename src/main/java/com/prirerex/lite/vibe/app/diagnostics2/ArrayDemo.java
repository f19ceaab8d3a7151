/*
 * Prints a 3-by-4 multiplication grid and odd numbers to standard output, and writes debug entries
 * through android.util.Log with tags and messages from StringDecoder.decode. The class has no
 * fields, so its methods share no state and can be called in any order. printMatrix ends by
 * calling logDecimalFormats and then checkManifest with fixed arguments. printOddsAndMatrix ends
 * by calling logFormatters. The remaining methods build default-configured formatters, Manifest,
 * JarException or Date objects, and some of them log once.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ArrayDemo {
    /**
     * Creates a Date for the current time and a SimpleDateFormat and a DecimalFormat with default
     * settings, all held in locals.
     */
    public void createFormatters(long start, double scale, long end, double ratio, long duration, boolean enabled, int count, boolean verbose, boolean strict) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    /**
     * Last step of printOddsAndMatrix: creates seven default DecimalFormat objects and an empty
     * raw ArrayList, then writes one debug entry.
     */
    public void logFormatters(boolean enabled, double scale, String label, double ratio, long timestamp, String tag, boolean verbose) {
        DecimalFormat decimalFormat = new DecimalFormat();
        ArrayList arrayList = new ArrayList();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        DecimalFormat decimalFormat3 = new DecimalFormat();
        DecimalFormat decimalFormat4 = new DecimalFormat();
        DecimalFormat decimalFormat5 = new DecimalFormat();
        DecimalFormat decimalFormat6 = new DecimalFormat();
        DecimalFormat decimalFormat7 = new DecimalFormat();
        // Both tag and message are decoded at each call, so the logged text depends entirely on
        // StringDecoder.
        Log.d(StringDecoder.decode("Ups"), StringDecoder.decode("nXms"));
    }


    public void checkManifest(long id, boolean enabled, int count, float alpha, double scale, int width, int height, String name, double ratio) {
        Manifest manifest = new Manifest();
    }

    /**
     * Captures the current time in a Date and then writes a single debug entry.
     */
    public void logDateInfo(String name, int index, int count) {
        Date date = new Date();
        Log.d(StringDecoder.decode("oKOhDKiIY"), StringDecoder.decode("QxZFrgIEnHscEbX"));
    }


    /**
     * Called by printMatrix after the grid has printed; it builds six default DecimalFormat
     * objects and then logs once.
     */
    public void logDecimalFormats() {
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        DecimalFormat decimalFormat3 = new DecimalFormat();
        DecimalFormat decimalFormat4 = new DecimalFormat();
        DecimalFormat decimalFormat5 = new DecimalFormat();
        DecimalFormat decimalFormat6 = new DecimalFormat();
        Log.d(StringDecoder.decode("qxHelNcveOD"), StringDecoder.decode("o_CNfvWmQ_CC"));
    }

    public void logMessage(float alpha, double scale, double ratio, String tag, boolean enabled, float weight, String message) {
        Log.d(StringDecoder.decode("rw_imYjEQrgvpp"), StringDecoder.decode("H_YGbRM_pku"));
    }

    /**
     * Fills and prints a 3-by-4 grid row by row, then runs logDecimalFormats and checkManifest in
     * that order.
     */
    public void printMatrix(float alpha, double scale, double ratio, int count, float weight) {
        Manifest manifest = new Manifest();
        Date date = new Date();
        // Array.newInstance with two lengths returns an int[3][4] whose cells all start at 0, so
        // the cast to int[][] always holds.
        int[][] matrix = (int[][]) Array.newInstance(Integer.TYPE, 3, 4);
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                // Each cell is the product of its one-based row and column; for example, row 1 and
                // col 2 give 2 * 3 = 6, and the last cell is 3 * 4 = 12.
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[row][col], " ", System.out);
                col++;
            }
            // Closes the line after the row's four values, so the grid prints as three lines.
            System.out.println();
        }
        logDecimalFormats();
        checkManifest(1144L, true, 5637, 1.8435928f, -0.546111534646696d, 8892, 416, StringDecoder.decode("WqgJNLiC_"), 0.790097556561961d);
    }


    /**
     * Prints the odd entries of a fixed five-element array, then the same 3-by-4 grid as
     * printMatrix, then hands off to logFormatters.
     */
    public void printOddsAndMatrix(boolean enabled, long timestamp, boolean verbose, int count) {
        Date date = new Date();
        DecimalFormat decimalFormat = new DecimalFormat();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        HashMap hashMap = new HashMap();
        for (int value : new int[]{1, 2, 3, 4, 5}) {
            // The remainder test keeps odd values only, so 1, 3 and 5 are printed, one per line.
            if (value % 2 != 0) {
                System.out.println(value);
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
        // The two String arguments are decoded before logFormatters runs.
        logFormatters(false, -4.2202814771114125d, StringDecoder.decode("HY"), 1.1489249643310324d, 4954L, StringDecoder.decode("WkDib_"), true);
    }

    /**
     * Constructs three JarException objects without messages and one empty Manifest, and throws
     * none of the exceptions.
     */
    public void createExceptions() {
        JarException jarException = new JarException();
        JarException jarException2 = new JarException();
        JarException jarException3 = new JarException();
        Manifest manifest = new Manifest();
    }

    public void createDateFormatAndException(float alpha, long start, double scale, long end, boolean enabled, double ratio, float weight) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        JarException jarException = new JarException();
    }

}
