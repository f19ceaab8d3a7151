/*
 * Collects small sample routines that print to standard output, log through android.util.Log and
 * build empty helper objects. The class has no fields, so calls share no state. Several routines
 * print fixed results: a 3-by-4 multiplication grid, the odd numbers of {1, 2, 3, 4, 5}, and a
 * running sum that stops at the first total of 5 or more. printGridAndProbe follows its grid with
 * a call to probeObject, and runSummary calls createBuilder after printing its sum and may then
 * call itself once.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class SampleRoutines {
    public void printGridAndProbe(String first, boolean firstFlag, String second, boolean secondFlag, double value) {
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row ++) {
            for (int col = 0; col < 4; col ++) {
                grid[row][col] = (row + 1) * (col + 1);
                StringUtils.printAppended(new StringBuilder(), grid[row][col], " ", System.out);
            }
            System.out.println();
        }
        // probeObject gets fixed literal arguments; it logs one message and returns a new Object.
        this.probeObject(5.6281347F,1604,7194,1500,4.261894895103474,2.7985616F);
    }

        public void sumAndLog(float scale,int count,float ratio,String label,long time,int index,boolean enabled,float width,float height) {
        new JarException();
        new JarException();
        new Hashtable<Object, Object>();

        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();

        // Trace: step 1 gives sum 1, step 2 gives 3, and step 3 gives 6, which meets the limit of
        // 5 and breaks, so 6 is printed and the step <= 10 bound is never reached.
        int sum = 0;

        int step = 1;
        do {
            sum += step;
            if (sum >= 5) {
                break;
            }
            step++;
        } while (step <= 10);

        System.out.println(sum);

        Log.d(StringDecoder.decode("cFkP"), StringDecoder.decode("Sh"));
    }


    public void printOddItems(String text,double value,float ratio,int count) {
        new Hashtable<Object, Object>();
        new JarException();
        // The loop skips values where number % 2 == 0, so it prints 1, 3 and 5, each on its own
        // line.
        int[] numbers =  new int[]{ 1, 2, 3, 4, 5 };

        for (int index = 0; index < numbers.length; index++) {
            int number = numbers[index];
            if (number % 2 == 0) continue;
            System.out.println(number);
        }
    }


    public void idle(double value,boolean first,boolean second) {
        new SimpleDateFormat();
        new HashMap<Object, Object>();
        new Hashtable<Object, Object>();
        for (int i = 0; i < 91; i++) {
        }
    }

    public void touchMap(long time,float ratio,int count,boolean flag) {
        new HashMap<Object, Object>();
    }

    /**
     * Prints the same 1, 3, 5 sequence as printOddItems, but takes no arguments.
     */
    private void printOddElements() {
        int[] numbers =  new int[]{ 1, 2, 3, 4, 5 };

        for (int index = 0; index < numbers.length; index++) {
            int number = numbers[index];
            if (number % 2 == 0) continue;
            System.out.println(number);
        }
    }

    /**
     * Each call returns a new, empty StringBuilder, so callers never share a builder.
     */
    public StringBuilder createBuilder(long start,String label,long first,long second,long third) {
        new Hashtable<Object, Object>();
        new ArrayList<Object>();
        new Manifest();
        new DecimalFormat();
        StringBuilder builder = new StringBuilder();
        return builder;
    }

    /**
     * Logs one message, then returns a new, empty Properties object on each call.
     */
    public Properties createProperties() {
        new ArrayList<Object>();
        new DecimalFormat();
        new Hashtable<Object, Object>();
        new HashMap<Object, Object>();

        Log.d(StringDecoder.decode("CNI"), StringDecoder.decode("qnQegqZLVvNzg"));
        Properties properties = new Properties();
        return properties;
    }

    public void runSummary(String label,boolean first,int count,long start,long end,boolean second) {
        new JarException();

        // Same trace as in sumAndLog: the sum goes 1, 3, 6 and 6 is printed.
        int sum = 0;

        int step = 1;
        do {
            sum += step;
            if (sum >= 5) {
                break;
            }
            step++;
        } while (step <= 10);

        System.out.println(sum);
        this.createBuilder(1769,StringDecoder.decode("PUA"),9999,4131,3228);
        for (int i = 0; i < 28; i++) {
        }
        // Recurses only when first is set; the nested call passes false, so it stops there.
        if (first) {
            // The nested call prints 6 again after this call has already printed it, so a call
            // with first set prints 6 twice.
            this.runSummary(StringDecoder.decode("tkhHyMX"),false,9557,4092,2413,false);
        }
    }

    /**
     * Logs one message, then returns a new Object, so the result is never null.
     */
    private Object probeObject(float scale,int count,long start,long end,double value,float ratio) {
        Log.d(StringDecoder.decode("LguGpjtZRlMJeZi"), StringDecoder.decode("n_HOVJa"));
        for (int i = 0; i < 86; i++) {
        }
        return new Object();
    }
}
