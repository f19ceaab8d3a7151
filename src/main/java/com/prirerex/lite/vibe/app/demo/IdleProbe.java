/*
 * Collects demo routines with no shared state that print sums, a 3x4 product table, helper-built
 * lists and maps, and write clock-dependent debug logs. invokeProbes is the one public method that
 * calls others here. It passes fixed values to emptyProbe, then to dumpListOnly, whose text
 * argument comes from Helpers.logDebug. Each method builds its own locals, so calls can run in any
 * order.
 */
package com.prirerex.lite.vibe.app.demo;

import app.call5.LogHelper;
import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class IdleProbe {

    /**
     * Prints 6, since the running sum goes 1, 3, 6 and stops at the first value at least 5. It
     * then prints the 3x4 product table with rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
     */
    private void sumPrefixAndMatrix(
            long time,
            String text,
            String text2,
            boolean flag,
            int count,
            long time2,
            String text3,
            long time3)
    {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) break;
        }
        System.out.println(sum);

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (col + 1) * (row + 1);
                StringUtils.printWithIndex(
                        new java.lang.StringBuilder(),
                        matrix[row][col],
                        " ",
                        System.out);
            }
            System.out.println();
        }
    }

    /**
     * Order matters: one debug line, then the exception guard, then the clock-chosen line. If the
     * guard throws its RuntimeException, the clock part is never reached.
     */
    private void logClockAndFail(
            int count,
            boolean flag,
            boolean flag2,
            float ratio,
            float ratio2,
            boolean flag3)
    {
        Hashtable<Float, Float> table = new Hashtable<Float, Float>();
        Log.d(StringDecoder.decode("lMAnfLn_"), StringDecoder.decode("OK"));

        try {
            new Exception(StringDecoder.decode("MNOWaezdzo_jzr"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis)
        {
            Log.d(StringDecoder.decode("gColzkddkBFg"), StringDecoder.decode("Xot_CfW_L"));
        }
        else if (System.currentTimeMillis() == startMillis)
        {
            Log.d(StringDecoder.decode("jBevHMB_llMvmT"), StringDecoder.decode("ODD_"));
        }
        else
        {
            Log.d(StringDecoder.decode("MpUTlboyfP"), StringDecoder.decode("QbtEwldUs"));
        }
    }

    /**
     * Counts a local up to 66 (0x42); nothing is printed or logged.
     */
    public void idleLoop()
    {
        Date date = new Date();
        ArrayList<Object> list = new ArrayList<Object>();
        ArrayList<Object> list2 = new ArrayList<Object>();
        ArrayList<Object> list3 = new ArrayList<Object>();

        int spinCounter = 0;
        while (spinCounter < 0x42) {
            spinCounter++;
        }
    }

    /**
     * The guard runs before the map is touched. If it throws, nothing is printed.
     */
    public void dumpMapEntries(double amount, int count, boolean flag, String text)
    {
        try {
            new Exception(StringDecoder.decode("rvSeZ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // A raw HashMap accepts keys and values of any type without compile-time checks; entries
        // are later printed as plain Objects.
        HashMap map = new HashMap<>();
        // the helper call yields the next counter value
        for (int i = 0; i < 10; i =
                ListHelper.putAndSum(
                        i,
                        map,
                        Helpers.appendTagged(
                                "Kye",
                                new java.lang.StringBuilder(),
                                i
                        ),
                        i,
                        1)) {
            ;
        }
        // HashMap iteration order follows hashing, not insertion, so entries may print in a
        // different order than ListHelper.putAndSum stored them; each prints in key=value form.
        for (Object entry : map.entrySet())
        {
            System.out.println( entry );
        }
    }

    public void touchCollections(float ratio)
    {
        JarException jarException = new JarException();
        Hashtable<Float, Float> table = new Hashtable<Float, Float>();
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
    }

    /**
     * Fills a list through LogHelper.appendAndAdd and prints it. Its four parameters, including
     * the text invokeProbes passes, are not read.
     */
    public void dumpListOnly(
            int count,
            int count2,
            long time,
            String text)
    {
        Manifest manifest = new Manifest();
        ArrayList<String> unusedList = new ArrayList<String>();

        Date date = new Date();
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
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public void emptyProbe(
            long time,
            int count,
            float ratio,
            float ratio2,
            int count2,
            double amount)
    {
    }

    /**
     * Calls emptyProbe first and then dumpListOnly with fixed literals, so the only output is the
     * list that dumpListOnly prints.
     */
    public void invokeProbes(long time,
                             String text,
                             double amount,
                             boolean flag,
                             boolean flag2,
                             String text2,
                             double amount2)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        emptyProbe(5898L,
                6082,
                2.8725324f,
                -5.4931264f,
                -20,
                3.1678001156692903);
        // Helpers.logDebug is evaluated before dumpListOnly runs, because Java evaluates arguments
        // first.
        dumpListOnly(8622,
                8112,
                3092L,
                Helpers.logDebug("yMLam",
                        StringDecoder.decode("fITet"),
                        "zeDujIv"));
    }

    /**
     * Runs 88 (0x58) empty iterations; there is no output.
     */
    public void emptyLoop(boolean flag)
    {
        Manifest manifest = new Manifest();
        for (int i = 0; i < 0x58; i++) {
        }
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16, 25 to standard output and writes no Log line.
     */
    public void sumOddsNoLog()
    {
        JarException jarException = new JarException();
        JarException jarException2 = new JarException();

        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }

}
