/*
 * Prints small generated data sets to standard output and logs one of several fixed messages
 * through Android's Log. The private printMapEntries fills a HashMap through ListHelper.putAndSum
 * and prints each entry. The private logClockAndStack picks a log message by comparing two clock
 * readings, then fills a Stack through ConfigHelpers.pushAndAdvance and pops it empty. The public
 * methods print odd numbers, running sums of odd numbers and a 3 by 4 product grid, and
 * printGridAndCall ends by calling touchMap. The class has no fields, so no state is shared
 * between calls.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ArrayDumper {

    private void printMapEntries(String label, int count) {
        new Date();
        HashMap<String,String> map = new HashMap<String,String>();
        // The loop's update step is the value putAndSum returns, so the loop ends only once that
        // value reaches 10. The key comes from Helpers.appendTagged given the current i, so the
        // number of entries depends on those helpers.
        for (int i = 0; i < 10; 
                i = ListHelper.putAndSum(i, map, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }
        // HashMap iteration order does not follow insertion order, so entries can print in any
        // order.
        for (Map.Entry<String,String> entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    private void logClockAndStack(int count, double value, long stamp, boolean flag, long delay, String label, int limit, float amount) {
        new Date();
        new DecimalFormat();
        // start is read once and later compared with fresh readings. The first branch runs only if
        // the wall clock steps backwards, and the second when both readings fall in the same
        // millisecond.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decode("RYrZx"), StringDecoder.decode("VITFtqm"));
        }
        else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decode("JDLn_jNUkQoK"), StringDecoder.decode("zeqNCqqrEprExW"));
        }
        else {
            Log.d(StringDecoder.decode("pLkWC"), StringDecoder.decode("sMMZiOCKP"));
        }
        Stack stack = new Stack();
        for (int i = 0; i < 10; 
                i = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping is last in, first out, so items print in reverse push order. The cast needs
        // every pushed element to be a String, or a ClassCastException is thrown.
        while (!stack.isEmpty()) {
            System.out.println((String)stack.pop());
        }
    }

    public void touchManifestFormat() {
        new Manifest();
        new DecimalFormat();
    }

    public void sumOddsThenTrap() {
        new DecimalFormat();
        int sum = 0;
        // Adds each odd i from 1 to 9 and prints the running total, giving 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i = i + 1) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        try {
            // the exception is only constructed, never thrown
            new Exception(StringDecoder.decode("dNOAghEUq"));
            return;
        } catch (Exception exception) {
            // Only reached if decoding the message or building the exception throws, and the cause
            // is kept inside the RuntimeException.
            throw new RuntimeException(exception);
        }
    }

    public void printOddArray(boolean flag, String label) {
        new Hashtable<String,String>();
        int[] numbers = { 1, 2, 3, 4, 5 };
        // With the fixed array this prints 1, 3 and 5.
        for (int number : numbers) {
            if (number % 2 != 0) {
                System.out.println(number);
            }
        }
    }

    public void printGridAndCall(String label, double value) {
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new DecimalFormat();
        new DecimalFormat();
        int[][] grid = new int[3][4];
        for (int i = 0; i < grid.length; 
                i++) {
            for (int j = 0; j < grid[i].length; 
                    j++) {
                // Each cell is (i + 1) * (j + 1), so the rows print as 1 2 3 4, 2 4 6 8 and 3 6 9
                // 12, each ending with a line break.
                grid[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
        touchMap(StringDecoder.decode("Zkju"), 1.7720865F, 2622, 9922, 2.4125419F, -2.928079818235841, -3.9912110204842355, StringDecoder.decode("jpipYcfez"), false);
    }

    public void logWithTrap(float amount, long stamp, int count, String label, double value) {
        new Date();
        try {
            // the exception is only constructed, never thrown
            new Exception(StringDecoder.decode("KqiOcBRAInYF_"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        // Logged only when nothing in the try block threw.
        Log.d(StringDecoder.decode("zCEjup_nmTd"), StringDecoder.decode("ncnrcuQDapi"));
    }

    public void touchFormatter(String label, float amount, float scale) {
        new DecimalFormat();
    }

    public void touchMap(String label, float amount, int count, int limit, float scale, double value, double factor, String note, boolean flag) {
        new Manifest();
        new HashMap<String,String>();
    }

    private void noOpCheck(String label, int count, double value) {
    }
}
