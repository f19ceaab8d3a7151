/*
 * Prints odd numbers, a running odd sum and a small products table to standard output, writes
 * messages to the Android debug log, and returns fresh Thread and Date objects. The class has no
 * fields, so calls never share state. invokeMatrixPrint is the only method that calls another one
 * here, and it hands off to printMatrix. Log tags and messages are built at call time by the
 * decoder and concatenation helpers.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;

import unnamed.StringUtils;

// genus: logging, control flow, misc
public class LogProbe {
    /**
     * Prints the odd entries of a fixed five-element array, so each call writes 1, 3 and 5 on
     * separate lines. The returned Thread is not started and has no Runnable, so starting it would
     * run nothing.
     */
    public Thread startOddPrinter(int count, String name, long startTime, String tag, String message, boolean isDebug, int totalCount) {
        Thread thread = new Thread();
        for (int i = 0; i < 12; i++) {
        }
        int[] numbers = {1, 2, 3, 4, 5};
        for (int num : numbers) {
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }
        return thread;
    }
    public void logDebug(long kind, double kind2, double eventTime, boolean cause, int timestamp, String testDescriptor, String modifiers, String modifiers2) {
        // Both the tag and the message are built on each call. The tag wraps a decoded part
        // between two literals.
        Log.d(Helpers.concat("zZEHDhBl", StringDecoder.decode("qjGIixBz"), "MKjbZeFYOhrU"), StringDecoder.decode("XEPMYFFixak"));
    }
    public Thread newWorkerThread(double eventTime, float timestamp, long count) {
        Thread thread = new Thread();
        JarException message = new JarException();
        HashMap<String, Integer> counts = new HashMap<>();
        Log.d(Helpers.concat("SbxBp", StringDecoder.decode("rMjnV"), "IkVAvsZKJAosN"), StringDecoder.decode("nWoGAm"));
        return thread;
    }
    public void printMatrix(double eventTime, double timestamp, int tag) {
        // Builds a 3 by 4 table where cell (i, j) holds (i+1)*(j+1), so the rows hold 1 2 3 4, 2 4
        // 6 8 and 3 6 9 12. The output is the same on every call.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            // Ends the current output line once all four of the row's cells have gone to the
            // helper.
            System.out.println();
        }
    }
    public void invokeMatrixPrint(int eventTime, float timestamp, int tag, double details, float offsetMinutes, long oldTime, String testId, int kind) {
        Hashtable<String, Double> errors = new Hashtable<>();
        HashMap<String, Integer> counts = new HashMap<>();
        // Prints the fixed 3 by 4 table, whatever literals are passed.
        printMatrix(-1.7725846625566524, 0.8295319459669354, 8152);
    }
    public void createFormatter(boolean count, double tag, boolean timestamp, boolean totalCount, String event, int index, double isDebug, int capacity, String testDescriptor) {
        DecimalFormat formatter = new DecimalFormat();
    }
    public void initFormatters(int timestamp, String eventTime, String details) {
        DecimalFormat formatter1 = new DecimalFormat();
        HashMap<String, String> cache = new HashMap<>();
    }
    public Date currentDate(float timestamp, long kind, String tag) {
        // Each call returns a new Date for the current instant, so a caller can change it without
        // affecting later results.
        Date now = new Date();
        return now;
    }
    public void logOddSum(long oldTime, float timestampMillis, double eventTime, String message, String name, int count, boolean debug, double eventTime2, boolean isDebug) {
        Date start = new Date();
        Date now = new Date();
        // Inside this block only the decode call can fail. Any exception it raises is rethrown
        // wrapped in a RuntimeException, which ends the method before the log entry and the sum.
        try {
            new Exception(StringDecoder.decode("eM"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (int i = 0; i < 44; i++) {
        }
        Log.d(StringDecoder.decode("MEEmrPFY_tdqlK"), StringDecoder.decode("kgk"));
        int sum = 0;
        // Adds the odd values 1, 3, 5, 7 and 9 and prints the running total after each one, giving
        // 1, 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }
    public void spinDelay(int eventTime, double tag, float eventTime2, int timestamp, double timestampMillis) {
        for (int i = 0; i < 78; i++) {
        }
    }
}
