/*
 * Writes diagnostic output to standard output and the Android log. Several methods fill a string
 * list through LogHelper.appendAndAdd and print each entry, others print a 3-by-4 multiplication
 * grid via StringUtils.printWithIndex, and some log fixed tag and message pairs decoded by
 * StringDecoder.decode. The class holds no fields, so every method works only on its locals and
 * arguments, and no call order is needed. The one cross-method path runs invokeFailProbe into
 * failAfterProbe, which then calls dumpListOrFail, and recursiveProbe calls itself at most once.
 */
package com.prirerex.lite.vibe.app.demo;

import app.call5.LogHelper;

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

/**
 * Despite the method names, every path here constructs exceptions without throwing them. The only
 * Throwables raised come from callees.
 */
public class FailingProbe {

    /**
     * Logs a fixed tag pair, prints the helper-built list, logs one of three messages depending on
     * how the clock moved, and returns an empty string.
     */
    public String logListAndReturnEmpty()
    {
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        Date date = new Date();
        Log.d(StringDecoder.decode("lamnrnZoDPnI_kc"), StringDecoder.decode("YSsn"));

        // The loop body is empty, so the counter advances only through the value
        // LogHelper.appendAndAdd returns, and the loop stops once that value reaches 10; the list
        // contents depend entirely on that helper.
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
        // Prints each collected entry on its own line, in the order the helper appended them.
        for (String entry : list)
        {
            System.out.println( entry );
        }

        long startMillis = System.currentTimeMillis();
        // The clock is read again in each condition, so each branch compares a fresh reading
        // against startMillis; the first branch can only be taken if the system clock is set back
        // between reads, since currentTimeMillis follows wall-clock time.
        if (System.currentTimeMillis() < startMillis)
        {
            Log.d(StringDecoder.decode("nDYsGKSUiO"), StringDecoder.decode("xFNNBtk_tPVg_c"));
        }
        else if (System.currentTimeMillis() == startMillis)
        {
            Log.d(StringDecoder.decode("r_cm"), StringDecoder.decode("xwpS"));
        }
        else
        {
            Log.d(StringDecoder.decode("fbJzuUVaZdnW"), StringDecoder.decode("emc"));
        }

        // Returns a new empty String instance rather than the shared literal, so an identity
        // comparison with "" is false.
        return new String();
    }

    /**
     * Prints the helper-built list, runs a counter, then decodes a message inside a try block.
     */
    public void dumpListOrFail(float ratio,
                               double amount,
                               boolean flag,
                               boolean flag2,
                               int count)
    {
        Hashtable<Float, Float> table = new Hashtable<Float, Float>();
        ArrayList<Object> list = new ArrayList<Object>();
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();

        int spinCounter = 0;
        ArrayList<String> entries = new ArrayList<String>();
        // the helper call yields the next counter value
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd(
                "Srntgi",
                new java.lang.StringBuilder(),
                i,
                entries,
                i,
                1)) {
            ;
        }
        for (String entry : entries)
        {
            System.out.println( entry );
        }
        // Counts spinCounter from 0 up to 0x13, which is 19 increments, before the exception step.
        while (spinCounter < 0x13) {
            spinCounter++;
        }

        // Any exception raised while decoding the message is caught and rethrown wrapped in a
        // RuntimeException, so callers see only an unchecked failure.
        try {
            new Exception(StringDecoder.decode("rI"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printMatrixGrid(boolean flag,
                                float ratio,
                                double amount,
                                float ratio2,
                                double amount2,
                                float ratio3,
                                int count)
    {
        DecimalFormat decimalFormat = new DecimalFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        JarException jarException = new JarException();
        JarException jarException2 = new JarException();
        JarException jarException3 = new JarException();
        JarException jarException4 = new JarException();
        JarException jarException5 = new JarException();
        JarException jarException6 = new JarException();

        // Each cell holds (col + 1) * (row + 1); for example, row 2, col 3 holds 3 * 4 = 12. The
        // grid is printed row by row, with a newline after every four values.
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

    public void logLoopAndTag(long time,
                              long time2,
                              double amount)
    {
        JarException jarException = new JarException();
        Hashtable<Float, Float> table = new Hashtable<Float, Float>();

        int spinCounter = 0;
        // Runs 0x4d, which is 77 increments, before the single debug log call.
        while (spinCounter < 0x4d) {
            spinCounter++;
        }

        Log.d(StringDecoder.decode("SBwhnRZa"), StringDecoder.decode("rWiBHVUfkwb_p"));
    }

    public void invokeFailProbe(double amount,
                                float ratio,
                                float ratio2,
                                double amount2,
                                String text,
                                double amount3,
                                long time,
                                int count)
    {
        // Forwards fixed literal values to failAfterProbe; none of this method's own arguments are
        // passed on.
        failAfterProbe(true,
                3659,
                2907,
                false,
                StringDecoder.decode("GkmEYoMbMd"),
                true,
                -0.015896559f,
                true,
                6520);
    }

    public void sumUntilLimit(boolean flag,
                              long time,
                              int count,
                              float ratio,
                              String text,
                              long time2,
                              boolean flag2,
                              boolean flag3)
    {
        Date date = new Date();

        // Adds 1, 2 and 3 for running totals of 1, 3 and 6, stopping at the first total of at
        // least 5, so 6 is printed.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) break;
        }
        System.out.println(sum);

        try {
            new Exception(StringDecoder.decode("KFPINhGOufg"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void recursiveProbe(
            double amount,
            float ratio,
            int count,
            long time,
            double amount2,
            long time2,
            String text)
    {
        Manifest manifest = new Manifest();
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        Hashtable<Float, Float> table = new Hashtable<Float, Float>();
        DecimalFormat format = new DecimalFormat();
        DecimalFormat format2 = new DecimalFormat();
        DecimalFormat format3 = new DecimalFormat();

        // Recursion is bounded: a call with any count other than 2653 makes exactly one nested
        // call with count 2653, which skips this branch, so the depth is at most two.
        if (count != 2653) {
            recursiveProbe(-4.721868596395998,
                    -0.7541762f,
                    2653,
                    3531L,
                    -1.3522029746963975,
                    7964L,
                    StringDecoder.decode("eEH"));
        }

        int spinCounter = 0;
        while (spinCounter < 0x36) {
            spinCounter++;
        }
    }

    private void failAfterProbe(
            boolean flag,
            int count,
            int count2,
            boolean flag2,
            String text,
            boolean flag3,
            float ratio,
            boolean flag4,
            int count3)
    {
        // If decoding throws, the wrapped RuntimeException propagates and the dumpListOrFail call
        // below is not reached.
        try {
            new Exception(StringDecoder.decode("QA"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Passes fixed values, so the dumped list and the 19-step counter behave the same on every
        // call from here.
        dumpListOrFail(0.0f,
                -1.3564629827067192,
                true,
                false,
                5851);
    }

    public void dumpListAndMatrix(boolean flag,
                                  float ratio,
                                  String text,
                                  float ratio2,
                                  float ratio3,
                                  String text2)
    {
        // Combines the list dump of logListAndReturnEmpty with the grid of printMatrixGrid,
        // printing the list first and then the 3-by-4 grid.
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

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] =
                        (col + 1) * (row + 1);
                StringUtils.printWithIndex(
                        new java.lang.StringBuilder(),
                        matrix[row][col],
                        " ",
                        System.out);
            }
            System.out.println();
        }
    }

    public void touchFormat(int count,
                            float ratio,
                            int count2,
                            String text,
                            float ratio2)
    {
        // Only creates a SimpleDateFormat with the default pattern and locale; the method prints
        // and returns nothing.
        SimpleDateFormat format = new SimpleDateFormat();
    }
}
