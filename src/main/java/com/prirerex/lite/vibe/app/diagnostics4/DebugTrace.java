/*
 * Prints generated numbers to standard output and logs fixed messages through Android's Log, with
 * several public methods chained by fixed arguments. invokeSumCheck calls printOddSum, which
 * prints running odd sums and then calls runAllChecks, which runs warmUpLoop and then
 * printStackItems. printMatrix and dumpGrid each print a 3 by 4 product grid, and logClockOrder
 * picks one of three log messages by comparing clock readings. createBuilder returns a new empty
 * StringBuilder. The class has no fields, so every method works only on locals.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DebugTrace {

    private void failWithException(boolean flag, String label, float amount) {
        new SimpleDateFormat();
        new DecimalFormat();
        try {
            // the exception is only constructed, never thrown
            new Exception(StringDecoder.decode("MgFnzP"));
            return;
        } catch (Exception exception) {
            // Wraps any exception raised while decoding the message or building the exception,
            // keeping it as the cause.
            throw new RuntimeException(exception);
        }
    }

    public void printMatrix(boolean flag, long stamp, String label, float amount, int count) {
        new HashMap<String,String>();
        new HashMap<String,String>();
        new HashMap<String,String>();
        new HashMap<String,String>();
        new HashMap<String,String>();
        new HashMap<String,String>();
        new HashMap<String,String>();
        new HashMap<String,String>();
        new HashMap<String,String>();
        // The empty body only counts i up to 45 before continuing.
        for (int i = 0; i < 45; i++) {
        }
        try {
            // the exception is only constructed, never thrown
            new Exception(StringDecoder.decode("JY_lyfWjl"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        // Runs only if nothing in the try block threw, and comes before the grid is printed.
        Log.d(StringDecoder.decode("kX"), StringDecoder.decode("GqtiEIJjzqcT"));
        int[][] grid = new int[3][4];
        for (int i = 0; i < grid.length; 
                i++) {
            for (int j = 0; j < grid[i].length; 
                    j++) {
                // Cell values are (i + 1) * (j + 1), so the last row prints 3 6 9 12 and the
                // largest value is 12.
                grid[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logClockOrder() {
        new JarException();
        new Hashtable<String,String>();
        // The first branch needs the clock to go backwards after start was read. The second needs
        // both readings in the same millisecond, and otherwise the last branch logs.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decode("ulmMOQP"), StringDecoder.decode("NuzAGQmZWOXzEkJ"));
        }
        else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decode("WSvNEIUErr"), StringDecoder.decode("Pn_hJWT"));
        }
        else {
            Log.d(StringDecoder.decode("QNWpLS_tkV"), StringDecoder.decode("tQnVzZKaZZlk_"));
        }
    }

    /**
     * Uses none of its parameters. It passes fixed arguments, calling warmUpLoop first and then
     * printStackItems, so any output from the stack follows.
     */
    public void runAllChecks(String label, String detail, long stamp, float amount, float scale, String note, double value, double factor) {
        new Hashtable<String,String>();
        new Hashtable<String,String>();
        new Hashtable<String,String>();
        warmUpLoop(-1.9142411F, 7485, 3015, StringDecoder.decode("kuQcADbk"), true, 726L, true, 3920L);
        printStackItems(StringDecoder.decode("VL_BUJ"), 7421L, -64);
    }

    public void warmUpLoop(float amount, int count, int limit, String label, boolean flag, long stamp, boolean enabled, long delay) {
        new HashMap<String,String>();
        new Hashtable<String,String>();
        new JarException();
        new Hashtable<String,String>();
        for (int i = 0; i < 86; i++) {
        }
    }

    public void invokeSumCheck(boolean flag, int count, int limit) {
        new JarException();
        new Manifest();
        new Hashtable<String,String>();
        new HashMap<String,String>();
        printOddSum(StringDecoder.decode("zkLCx"), 5998L, StringDecoder.decode("fePDtxX"), true);
    }

    public void printStackItems(String label, long stamp, int count) {
        Stack stack = new Stack();
        // The update step is whatever pushAndAdvance returns, so the loop ends only when that
        // value reaches 10.
        for (int i = 0; i < 10; 
                i = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Pops until empty, printing the newest item first. Each element must be a String for the
        // cast to succeed.
        while (!stack.isEmpty()) {
            System.out.println((String)stack.pop());
        }
    }

    public void dumpGrid(String label, float amount, int count) {
        new Date();
        new JarException();
        new SimpleDateFormat();
        new Hashtable<String,String>();
        int[][] grid = new int[3][4];
        for (int i = 0; i < grid.length; 
                i++) {
            for (int j = 0; j < grid[i].length; 
                    j++) {
                grid[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printOddSum(String label, long stamp, String detail, boolean flag) {
        new Manifest();
        new Date();
        new Date();
        int sum = 0;
        // Prints the running sum after each odd i: 1, 4, 9, 16 and then 25.
        for (int i = 1; i <= 10; i = i + 1) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        // Continues the chain, so a call here also runs warmUpLoop and printStackItems after the
        // sums are printed.
        runAllChecks(StringDecoder.decode("uZUngRwpp"), StringDecoder.decode("YWSsdxy"), 1252L, -5.8094187F, 3.8555727F, StringDecoder.decode("JaAannT"), -4.374583360781838, -6.802406434549706);
    }

    public StringBuilder createBuilder(double value, int count, boolean flag, long stamp, double factor, int limit) {
        new SimpleDateFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        // Every call returns a new, empty builder with the default capacity.
        return new StringBuilder();
    }
}
