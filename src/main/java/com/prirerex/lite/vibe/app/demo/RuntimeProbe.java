/*
 * Provides stateless demo methods that print helper-filled stacks and lists, a 3x4 product table
 * and odd-number sums. They write debug logs chosen by comparing two clock reads and return fresh
 * Thread, SimpleDateFormat or Date objects. Stacks are filled through
 * AnimEndCallback.appendAndPush and drained with pop, so entries print last-pushed first.
 * stampAfterOddSums is the only method here that calls another: it prints its own odd sums, then
 * those of sumOddsAndDate, before returning a new Date.
 */
package com.prirerex.lite.vibe.app.demo;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import dispatch.AnimEndCallback;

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

public class RuntimeProbe {

    /**
     * Fills and drains a stack, then returns a new Thread. None of the parameters is read.
     */
    public Thread dumpStackAndCreateThread(double amount, long time, boolean flag, int count, boolean flag2)
    {
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Manifest manifest7 = new Manifest();
        Manifest manifest8 = new Manifest();
        Manifest manifest9 = new Manifest();

        Date date = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();

        // As with the list loops, all work is in the update call, which receives the stack and the
        // counter; the loop ends once the returned value is 10 or more.
        Stack<String> stack = new Stack<String>();
        // the helper call yields the next counter value
        for (int i = 0; i < 10; i = AnimEndCallback.appendAndPush(
                "Srntgi",
                new java.lang.StringBuilder(),
                i,
                stack,
                i,
                1
        )) {
            ;
        }
        // Pops until empty, so entries print in reverse of push order and the stack is empty
        // afterward.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        // The thread has no Runnable and is not started: its run does nothing, and the caller
        // decides whether to call start.
        return new Thread();
    }

    /**
     * Prints the 3x4 product table, runs the exception guard, then logs one line. If the guard
     * throws, the log line is not written.
     */
    public void printMatrixAndLog(double amount, String text, float ratio, String text2, int count, long time)
    {
        int[][] mat = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                mat[i][j] = (j + 1) * (i + 1);
                StringUtils.printWithIndex(
                        new java.lang.StringBuilder(),
                        mat[i][j],
                        " ",
                        System.out
                );
            }
            System.out.println();
        }

        try {
            new Exception(StringDecoder.decode("Xpbr"));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }

        Log.d(StringDecoder.decode("sb__gTtAVxNM"), StringDecoder.decode("LcvtHDvTevyz"));
    }

    /**
     * Writes exactly one of three debug lines, chosen only by the clock. The seven parameters do
     * not affect the choice.
     */
    public void logClock(double amount, String text, int count, float ratio, float ratio2, boolean flag, float ratio3)
    {
        // Backward clock movement between reads selects the first branch; same millisecond selects
        // the second; otherwise the third runs.
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis)
        {
            Log.d(StringDecoder.decode("ZngiWadJLd_jaU"), StringDecoder.decode("IkD_iFZQaULi"));
        }
        else if (System.currentTimeMillis() == startMillis)
        {
            Log.d(StringDecoder.decode("QYNRqX"), StringDecoder.decode("dnJDibmWEvSS"));
        }
        else
        {
            Log.d(StringDecoder.decode("ISA"), StringDecoder.decode("IDs"));
        }
    }

    /**
     * The steps run in a fixed order: clock log, exception guard, product table. It returns a
     * SimpleDateFormat created after the table is printed, a separate instance from the local
     * format.
     */
    public SimpleDateFormat printMatrixAndFormat(String text, long time)
    {
        Date date = new Date();
        JarException jarException = new JarException();
        SimpleDateFormat format = new SimpleDateFormat();
        Date date2 = new Date();

        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis)
        {
            Log.d(StringDecoder.decode("XgWxGbjvpfn"), StringDecoder.decode("iF_lJAFGukO_"));
        }
        else if (System.currentTimeMillis() == startMillis)
        {
            Log.d(StringDecoder.decode("XAy"), StringDecoder.decode("sCgenewOZr"));
        }
        else
        {
            Log.d(StringDecoder.decode("cruq"), StringDecoder.decode("irNvY"));
        }

        try {
            new Exception(StringDecoder.decode("llXQFZUiq"));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int j = 0; j < 4; j++) {
                matrix[row][j] = (j + 1) * (row + 1);
                StringUtils.printWithIndex(
                        new java.lang.StringBuilder(),
                        matrix[row][j],
                        " ",
                        System.out
                );
            }
            System.out.println();
        }

        return new SimpleDateFormat();
    }

    /**
     * Prints the product table, then makes two independent clock comparisons, so each call writes
     * two debug lines, one from each group of three.
     */
    public void printMatrixAndLogClock(boolean flag, float ratio, double amount, long time)
    {
        Manifest manifest = new Manifest();
        Date date = new Date();

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (col + 1) * (row + 1);
                StringUtils.printWithIndex(
                        new java.lang.StringBuilder(),
                        matrix[row][col],
                        " ",
                        System.out
                );
            }
            System.out.println();
        }

        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis)
        {
            Log.d(StringDecoder.decode("SYiNaDxCBDQEtU"), StringDecoder.decode("LX"));
        }
        else if (System.currentTimeMillis() == startMillis)
        {
            Log.d(StringDecoder.decode("SEHMTGQznPoSpV"), StringDecoder.decode("HEMMbgdsJXxs_m_"));
        }
        else
        {
            Log.d(StringDecoder.decode("BKfMP"), StringDecoder.decode("glepaeEdYMJl"));
        }

        // A fresh reference time; its result does not depend on the first comparison.
        long startMillis2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis2)
        {
            Log.d(StringDecoder.decode("gsvX_zI"), StringDecoder.decode("EzYroohQNOAE"));
        }
        else if (System.currentTimeMillis() == startMillis2)
        {
            Log.d(StringDecoder.decode("LpTQiL_tsCw"), StringDecoder.decode("PqSXvA"));
        }
        else
        {
            Log.d(StringDecoder.decode("FYU"), StringDecoder.decode("rpVKMjfJKIZyN"));
        }
    }

    /**
     * Prints 1, 4, 9, 16, 25, the running sums of odd numbers from 1 to 9.
     */
    public void sumOdds(long time, String text, long time2, boolean flag)
    {
        Hashtable<Float, Float> table = new Hashtable<Float, Float>();

        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }

    /**
     * Runs in sequence: the helper-built list printed in insertion order, two independent
     * clock-chosen log lines, then a helper-filled stack printed last-pushed first.
     */
    public void dumpListAndStack(boolean flag, int count)
    {
        ArrayList<String> list = new ArrayList<String>();
        // the helper call yields the next counter value
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd(
                "Srntgi",
                new java.lang.StringBuilder(),
                i,
                list,
                i,
                1)) {
            ;
        }
        for (String entry : list)
        {
            System.out.println( entry );
        }

        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis)
        {
            Log.d(StringDecoder.decode("xaDkrAygPEXU"), StringDecoder.decode("FTQb_rY"));
        }
        else if (System.currentTimeMillis() == startMillis)
        {
            Log.d(StringDecoder.decode("JkBn"), StringDecoder.decode("ElcQQ"));
        }
        else
        {
            Log.d(StringDecoder.decode("lLNM"), StringDecoder.decode("QtxdgaAd"));
        }

        long startMillis2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis2)
        {
            Log.d(StringDecoder.decode("liSXuGwZTY"), StringDecoder.decode("aPsxyoASQiAZr"));
        }
        else if (System.currentTimeMillis() == startMillis2)
        {
            Log.d(StringDecoder.decode("e_ix"), StringDecoder.decode("KQ"));
        }
        else
        {
            Log.d(StringDecoder.decode("RHIA"), StringDecoder.decode("iDGBXFMKlK"));
        }

        // This loop uses the same helper loop as dumpStackAndCreateThread, with a new stack, so
        // the entries from the list above do not carry over.
        Stack<String> stack = new Stack<String>();
        // the helper call yields the next counter value
        for (int i = 0; i < 10; i = AnimEndCallback.appendAndPush(
                "Srntgi",
                new java.lang.StringBuilder(),
                i,
                stack,
                i,
                1
        )) {
            ;
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Prints 1, 4, 9, 16, 25, then sumOddsAndDate prints the same five values again.
     */
    public Date stampAfterOddSums(double amount, String text, float ratio, int count, long time, int count2)
    {
        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }

        // The Date that sumOddsAndDate returns is discarded. The returned Date is created
        // afterward, so it is no earlier than that one.
        sumOddsAndDate(8482, StringDecoder.decode("VMOZNggPpq"), 1.174192668871141, 2.9032667F);
        return new Date();
    }

    /**
     * None of the eight parameters is read; the method prints the 3x4 table with rows 1 2 3 4, 2 4
     * 6 8 and 3 6 9 12.
     */
    public void printMatrix(float ratio, float ratio2, int count, double amount, double amount2, double amount3, double amount4, float ratio3)
    {
        Manifest manifest = new Manifest();
        SimpleDateFormat format = new SimpleDateFormat();

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (col + 1) * (row + 1);
                StringUtils.printWithIndex(
                        new java.lang.StringBuilder(),
                        matrix[row][col],
                        " ",
                        System.out
                );
            }
            System.out.println();
        }
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16, 25 and returns a Date taken after printing. The
     * parameters are not read, so output is the same for any input.
     */
    public Date sumOddsAndDate(int count, String text, double amount, float ratio)
    {
        SimpleDateFormat format = new SimpleDateFormat();
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();

        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }

        return new Date();
    }

}
