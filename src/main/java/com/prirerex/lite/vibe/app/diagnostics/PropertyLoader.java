/*
 * Prints stack entries and a 3 by 4 multiplication table to standard output, writes decoded Log.d
 * entries and hands out new Properties objects, without fields or shared state. drainStackAndProps
 * and logAndPrintMatrixStack each fill a local Stack through ConfigHelpers.pushEntry and print it
 * top to bottom until empty. drainStackAndProps then calls loadProperties, which ignores its
 * arguments and returns a new empty Properties on each call, so each caller owns its result.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import static StringDecoder.StringDecoder.decode;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

public class PropertyLoader {
    private void emptyIndexHandler(int count, int otherCount, long total, double value) {
    }
    public void drainStackAndProps(long total, long otherTotal, double value, String text, boolean flag, boolean otherFlag) {
        for (int i = 0; i < 47; i++) {
        }
        Stack<String> stack = new Stack<>();
        // The loop counter is replaced by the value ConfigHelpers.pushEntry returns, and the
        // helper also receives the stack and the current i. The loop therefore ends only once that
        // helper returns 10 or more.
        for (int i = 0; i < 10; i = ConfigHelpers.pushEntry("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping prints entries last-in first-out and leaves the stack empty; an empty stack
        // prints nothing.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // These fixed arguments are not read by loadProperties, so the call just produces a fresh
        // empty Properties.
        loadProperties(6609, decode("YBuoJRgM"), decode("DC__MV"), false, -1.9473058F, false);
    }
    public void printMatrixAfterMaps(int count, double value, String text, float ratio, double otherValue) {

        Map<Object, Object> m1 = new HashMap<>();
        Map<Object, Object> m2 = new HashMap<>();
        Map<Object, Object> m3 = new HashMap<>();
        m3 = new HashMap<>();
        m3 = new HashMap<>();
        m3 = new HashMap<>();
        m3 = new HashMap<>();
        m3 = new HashMap<>();
        m3 = new HashMap<>();
        JarException exception = new JarException();
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Cells hold (i + 1) * (j + 1), for example row index 2, column index 3 gives 3 *
                // 4 = 12, the last cell printed.
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ",
                        System.out);
            }
            // This newline ends each of the three rows.
            System.out.println();
        }
    }
    private Object createObject(boolean flag, boolean otherFlag, double value, long total, boolean thirdFlag, String text, boolean fourthFlag) {
        Date now = new Date();
        JarException exception = new JarException();
        exception = new JarException();
        Hashtable<String, String> t2 = new Hashtable<>();
        // Each call returns a distinct plain Object, and no argument influences it.
        return new Object();
    }
    public void logWithException(boolean flag, boolean otherFlag, double value, long total, String text, int count, float ratio, boolean thirdFlag) {
        JarException exception = new JarException();
        // The tag and message are both decoded per call; the JarException built before them is not
        // involved in the log entry.
        Log.d(decode("zwatKoMvQYkB"), decode("IUL_ycY_c"));
    }
    public Properties loadProperties(long total, String text, String otherText, boolean flag, float ratio, boolean otherFlag) {
        // Returns a Properties with no entries and no defaults, newly allocated each time.
        return new Properties();
    }
    public void logAndPrintMatrixStack(boolean flag, boolean otherFlag, String text, long total, long otherTotal, int count, float ratio) {
        List<Date> dates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat();
        // The log entry is written before any printing, so it precedes the table and the stack
        // lines.
        Log.d(decode("qx"), decode("xtut"));
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ",
                        System.out);
            }
            System.out.println();
        }
        Stack<String> stack = new Stack<>();
        // The counter again comes from pushEntry's return value, so this loop ends only when that
        // value reaches 10 or more.
        for (int i = 0; i < 10; i = ConfigHelpers.pushEntry("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // The stack is drained after the table, printing its entries newest first below the three
        // table rows.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }
    public void logFlags(boolean flag, int count, long total, long otherTotal, float ratio, int otherCount) {
        // Only the two decoded strings reach the log; none of the six parameters is read.
        Log.d(decode("HDvopMvWVRNckWv"), decode("FONcC"));
    }
    public void logDateFormat(double value, String text, int count, long total, String otherText, String thirdText, long otherTotal, int otherCount, float ratio) {
        List<Date> dates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat();
        // The list and formatter are built first, but only the decoded tag and message are logged.
        Log.d(decode("LL"), decode("XF_OLdG"));
    }
    public void printMatrixWithDate(double value, long total, boolean flag, float ratio, double otherValue, int count) {

        SimpleDateFormat sdf = new SimpleDateFormat();

        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // The values run from 1 in the first cell to 12 in the last, row by row.
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ",
                        System.out);
            }
            System.out.println();
        }
    }
}
