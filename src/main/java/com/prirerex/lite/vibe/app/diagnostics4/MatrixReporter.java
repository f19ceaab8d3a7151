/*
 * Groups public methods with no shared state that print a 3 by 4 multiplication grid, list or
 * stack contents and running odd sums, or log messages through Log.d. The grid methods set each
 * cell to (row + 1) * (column + 1), pass it to StringUtils.printWithIndex and end each row with a
 * newline. The list and stack methods fill their collection through a helper whose result is the
 * loop update, then write the entries out. logClockState picks one of three log messages by
 * comparing the current time with a timestamp read from Clock.readTimestamp.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import timing.Clock;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class MatrixReporter {

    private Date makeDate(double value, int count, long stamp, long delay) {
        for (int i = 0; i < 58; i++) {
        }
        // Returns a Date set to the moment it is constructed.
        return new Date();
    }

    public void printGrid() {
        new Manifest();
        new Hashtable<String,String>();
        int[][] grid = new int[3][4];
        for (int i = 0; i < grid.length; 
                i++) {
            for (int j = 0; j < grid[i].length; 
                    j++) {
                // Row 0 gets 1 2 3 4, row 1 gets 2 4 6 8 and row 2 gets 3 6 9 12.
                grid[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public StringBuilder buildGridBuilder() {
        new HashMap<String,String>();
        int[][] grid = new int[3][4];
        for (int i = 0; i < grid.length; 
                i++) {
            for (int j = 0; j < grid[i].length; 
                    j++) {
                grid[i][j] = (i + 1) * (j + 1);
                // Same fill and print as printGrid; the builder returned afterwards is a new,
                // empty one.
                StringUtils.printWithIndex(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
        return new StringBuilder();
    }

    public void printGridWithManifest(int count, String label, long stamp, boolean flag, float amount, int limit, long delay, float scale, long timeout) {
        new Manifest();
        int[][] grid = new int[3][4];
        for (int i = 0; i < grid.length; 
                i++) {
            for (int j = 0; j < grid[i].length; 
                    j++) {
                grid[i][j] = (i + 1) * (j + 1);
                // Same products as printGrid, so the output matches.
                StringUtils.printWithIndex(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void selfRecurse(int count, long stamp) {
        new Manifest();
        // Any count other than 6380 causes exactly one nested call with count 6380 and stamp 2142
        // / 2 = 1071. That call fails this test and returns, so the recursion stops there.
        if (count != 6380) {
            selfRecurse(6380, 2142 / 2L);
        }
    }

    public void drainStackWithTrap(float amount, long stamp, long delay, double value, int count) {
        new JarException();
        try {
            // the exception is only constructed, never thrown
            new Exception(StringDecoder.decode("CVU_ecq"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        Stack stack = new Stack();
        // The value returned by pushAndAdvance becomes the next i, so that helper decides how many
        // entries are pushed before i reaches 10.
        for (int i = 0; i < 10; 
                i = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Pops until the stack is empty, so the last entry pushed prints first, and each entry is
        // cast to String before printing.
        while (!stack.isEmpty()) {
            System.out.println((String)stack.pop());
        }
    }

    public void logClockState(long stamp, String label, long delay, boolean flag, long timeout, long duration, float amount, String note, boolean enabled) {
        new Hashtable<String,String>();
        for (int i = 0; i < 75; i++) {
        }
        // reference is compared below with the wall clock in milliseconds.
        long reference = Clock.readTimestamp("pU", StringDecoder.decode("qgrRZ"));
        // The clock is read again in the else-if. If it ticks between the two reads, a call that
        // started exactly at reference skips the equality branch and ends in the last one.
        if (System.currentTimeMillis() < reference) {
            Log.d(StringDecoder.decode("rkiUDDprJS_MPh"), StringDecoder.decode("cfdP_kMRmAvFs"));
        }
        else if (System.currentTimeMillis() == reference) {
            Log.d(StringDecoder.decode("Gg_c_QYPQetlax"), StringDecoder.decode("tS"));
        }
        else {
            Log.d(StringDecoder.decode("GePjZurClV"), StringDecoder.decode("GhblUcP"));
        }
    }

    public SimpleDateFormat newSimpleDateFormat() {
        return new SimpleDateFormat();
    }

    public Date newDateAndPrintList(int count, String label, String note, double value, float amount, int limit, boolean flag, float scale) {
        new Date();
        new Manifest();
        new ArrayList<String>();
        Log.d(StringDecoder.decode("Pl_Dzl"), StringDecoder.decode("iIUohLISBBSTfbB"));
        ArrayList<String> items = new ArrayList<String>();
        // items is filled through LogHelper.addAndAdvance in the loop update and then printed in
        // insertion order.
        for (int i = 0; i < 10; 
                i = LogHelper.addAndAdvance("Srntgi", new StringBuilder(), i, items, i, 1)) {
        }
        for (String s : items) {
            System.out.println(s);
        }
        // Returns a new Date, not the one constructed at the top of the method.
        return new Date();
    }

    public StringBuilder sumOddsBuilder(int count, double value, float amount, float scale, String label, float weight) {
        int sum = 0;
        // Prints the running totals 1, 4, 9, 16 and 25. The sum is not written into the returned
        // builder, which stays empty.
        for (int i = 1; i <= 10; i = i + 1) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        return new StringBuilder();
    }
}
