/*
 * Prints small fixed tables of numbers to standard output and writes debug entries through
 * Android's Log. The class has no fields, so each method works only on its own locals and no
 * method depends on another having been called first. Several methods build a 3 by 4 grid where
 * each cell is (row+1)*(col+1) and pass each cell to a helper with a trailing space and
 * System.out. Two methods chain into others: delegateToJarLog calls logJarHashtable, and
 * recurseAndPrintList ends by calling printMatrixLoop.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class StackDumper {

    public void printMatrixAndStack(long start, double ratio, long end, long timeout, double scale,
            double offset, long timestamp) {
        int matrix[][] = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Cell values run from 1 at row 0, col 0 up to 12 at row 2, col 3, so row 1 yields
                // 2, 4, 6, 8.
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            // Ends each run of four cells so the grid shows as three lines.
            System.out.println();
        }
        Stack<String> stack = new Stack<String>();
        // The index advances only by the value the helper returns, so the loop stops once that
        // value reaches 10, and it keeps going for as long as the helper returns less than 10.
        for (int index = 0; index < 10; index = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), index, stack, index, 1)) {
        }
        // Popping drains the stack last-in first-out, so entries print in the reverse of the order
        // they were pushed.
        while (!stack.isEmpty())
            System.out.println((String) stack.pop());
    }

    public void touchDate(long timestamp, float weight, int count, String name) {
        Date date = new Date();
    }

    public void delegateToJarLog(float weight, String name, float scale, double ratio, long timestamp,
            String label) {
        DecimalFormat format = new DecimalFormat();
        // Every argument is a fixed literal, so none of this method's own parameters change what
        // logJarHashtable receives.
        logJarHashtable(6539L, 2109L, 1.2088017F, StringDecoder.decode("LUUdeMqEK"), 4586);
    }

    public void printOddValues() {
        SimpleDateFormat format = new SimpleDateFormat();
        int values[] = { 1, 2, 3, 4, 5 };
        // Of the values 1 to 5, only 1, 3 and 5 pass the odd test and print.
        for (int value : values)
            if (value % 2 != 0)
                System.out.println(value);
        int counter = 0;
        while (counter < 83) {
            counter++;
        }
    }

    public void printMatrixLoop() {
        JarException jarException = new JarException();
        Manifest manifest = new Manifest();
        Hashtable<String, Integer> table = new Hashtable<String, Integer>();
        SimpleDateFormat format = new SimpleDateFormat();
        try {
            new Exception(StringDecoder.decode("yGbcTmysaXmL"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int remaining;
        try {
            new Exception(StringDecoder.decode("rR_XPTnjqWvGa"));
            remaining = 1;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // remaining is set to 1 just above, so the grid below prints once per call.
        while (remaining > 0) {
            remaining--;
            int matrix[][] = new int[3][4];
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 4; col++) {
                    matrix[row][col] = (row + 1) * (col + 1);
                    StringUtils.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
                }
                System.out.println();
            }
        }
    }

    public Properties createPropertiesWithDates(float weight, int count, long timestamp, float scale) {
        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        try {
            new Exception(StringDecoder.decode("FzkXWE"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new Properties();
    }

    public void printMatrix(long timestamp) {
        Hashtable<String, Integer> table = new Hashtable<String, Integer>();
        Manifest manifest = new Manifest();
        SimpleDateFormat format = new SimpleDateFormat();
        int matrix[][] = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logJarHashtable(long start, long end, float weight, String name, int count) {
        Hashtable<String, Integer> table = new Hashtable<String, Integer>();
        ArrayList<String> list = new ArrayList<String>();
        JarException jarException = new JarException();
        Log.d(StringDecoder.decode("IyZjjqeBugJHNES"), StringDecoder.decode("SSvIyY"));
    }

    public void recurseAndPrintList(boolean enabled, int count, double ratio, String name, long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat();
        ArrayList<String> list = new ArrayList<String>();
        // As in printMatrixAndStack, the helper's return value drives the index, and the list is
        // then printed in insertion order.
        for (int index = 0; index < 10; index = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), index, list, index, 1)) {
        }
        for (String entry : list)
            System.out.println(entry);
        // A call with enabled false recurses once with true, and that nested call cannot recurse
        // again; since both levels reach printMatrixLoop, such a call prints two lists and two
        // grids.
        if (!enabled)
            recurseAndPrintList(true, 2102, -3.625620150026789, StringDecoder.decode("NLHzG_w"), 8634L);
        printMatrixLoop();
    }

    public void throwAndLog() {
        try {
            new Exception(StringDecoder.decode("LzksBwHJkqGUT"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Runs only when the block above completes without throwing.
        Log.d(StringDecoder.decode("kb"), StringDecoder.decode("MLjUo"));
    }
}
