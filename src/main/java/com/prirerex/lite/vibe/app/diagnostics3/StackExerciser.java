/*
 * A utility class with no fields and no shared state, so its methods can be called in any order.
 * Most methods build objects and discard them at once. A few do visible work: printing loops, a
 * stack emptied in last-in-first-out order, and debug log calls. drainStackWithMarker is the only
 * method that calls another method of this class.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import text.StringCombiner;

import android.util.Log;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class StackExerciser {

    /**
     * The body is empty, so every argument is ignored.
     */
    public void noopWithParams(long count, float value, int number, String first, String second) {
    }

    /**
     * Both objects are discarded without being used.
     */
    public void createManifestFormat() {
        new Manifest();
        new DecimalFormat();
    }

    // Builds two exceptions without throwing them.
    public void throwWrappedTwice(int first, boolean flag, int second, long start, float value, long end, double amount, boolean state) {
        new ArrayList<>();
        new Date();
        try {
            // Creating an exception object does not throw it, so the try block itself never raises
            // one.
            new Exception(StringDecoder.decode("rc_kBd"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            new Exception(StringDecoder.decode("WPFSySBFnPmDZk"));
            // Reaching this return ends the method without throwing either exception built above.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleWithDate(boolean flag, String text, long count) {
        new HashMap<>();
        new Date();
        // The loop body is empty, so its 23 passes do nothing.
        for (int i = 0; i < 23; i++) {
        }
    }

    // Fills a stack through the helper, prints it in reverse order and calls idleWithDate.
    public void drainStackWithMarker(String first, String second, String third) {
        new JarException();
        new ArrayList<>();
        new Hashtable<>();
        new Hashtable<>();
        Stack<String> stack = new Stack<>();
        // The counter changes only through the value pushNext returns, and the loop stops once
        // that value reaches 10 or more.
        for (int j = 0; j < 10; j = ConfigHelpers.pushNext("Srntgi", new StringBuilder(), j, stack, j, 1)) {
        }
        // Stack.pop removes the newest element first, so the lines print in reverse order of
        // pushing.
        while (!stack.isEmpty()) {
            String s = stack.pop();
            System.out.println(s);
        }
        idleWithDate(true, StringDecoder.decode("WlMExxV"), 2875L);
    }

    // Calls itself with fixed arguments.
    public void recurseWithConstants(long start, double amount, long end, float value) {
        new DecimalFormat();
        new Hashtable<>();
        new Hashtable<>();
        // A call with other values recurses once, with start 8785 and end 145, then stops here. A
        // call that already passes those values returns at once.
        if (start == 8785L && end == 145L) {
            return;
        }
        recurseWithConstants(8785L, -2.491616042138784, 145L, 6.6010756F);
    }

    public void logWithLabel(String first, long count, float value, int number, float ratio, boolean flag, int limit, String second, String third) {
        new DecimalFormat();
        new JarException();
        new ArrayList<>();
        new Manifest();
        // The log tag is combined from three parts; the middle part is decoded at run time.
        Log.d(StringCombiner.combine("vKyFgAttEzYRkT", StringDecoder.decode("IygsvjY"), "dnEabRkbTeOjJ"), StringDecoder.decode("SRjMXmOMx"));
    }

    // Prints the running sum of the odd numbers from 1 to 10.
    public void sumOddsAndLogDone(long count, boolean first, int number, boolean second, boolean third, int limit) {
        new DecimalFormat();
        new ArrayList<>();
        new ArrayList<>();
        new JarException();
        int sum = 0;
        // Only odd i add to the sum, so it prints 1, 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        Log.d(StringDecoder.decode("j__yGiOYsNtxok"), StringDecoder.decode("XLe"));
    }

    // Prints a 3x4 multiplication grid.
    public void printMultiplicationGrid(double amount, float value, boolean flag) {
        new Hashtable<>();
        new Date();
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Each cell is the product of its one-based row and column, so row 2, column 3
                // holds 3 × 4 = 12.
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringUtils.appendAndPrint(new StringBuilder(), grid[row][col], " ", out);
            }
            // A newline ends each row of four values.
            System.out.println();
        }
    }

    /**
     * The three objects are created and never used.
     */
    public void createTableFormatDate(boolean flag, String text, long count) {
        new Hashtable<>();
        new SimpleDateFormat();
        new Date();
    }

}
