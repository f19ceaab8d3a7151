package com.prirerex.lite.vibe.app.demo;

import call.logic;

import attribution.Helpers;

import StringDecoder.StringDecoder2;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ListDemo {

    /**
     * logNothing has an empty body, so the fixed values passed here have no effect.
     */
    public void forwardLog(long timeout, long eta, float weight, long offset, double limit, boolean flag) {
        this.logNothing(StringDecoder2.decode("GZIpsrI"), StringDecoder2.decode("cfladhf"), 7685L, 454L, StringDecoder2.decode("KiCTTCnjSB"), 0.7195389F, 8173, 1.2553855714828588);
    }

    public void logNothing(String name, String status, long duration, long ttl, String label, float score, int debugFlag, double delta) {
    }

    /**
     * Calls sumUntilLimit and then printOddNumbersList, so the output is 6 followed by 1, 3 and 5.
     */
    public void runAllSteps(boolean abort) {
        Date start = new Date();
        Date checkpoint = new Date();
        List completedSteps = new ArrayList();
        Date snapshot = new Date();
        this.sumUntilLimit(941L, 0.0, 4.1753464F, 3461L, 1724);
        this.printOddNumbersList(false, -7.6102543F, StringDecoder2.decode("Zdul"), 6149, StringDecoder2.decode("gqvcU_qdGT"), 322L, -6.759188F);
    }

    public void runWithFloat(float value) {
        List steps = new ArrayList();
        String tag = "";
        // The second logDebug call takes this result as its middle argument, so these two
        // assignments must stay in this order.
        tag = Helpers.logDebug("pczGHyPf", StringDecoder2.decode("gZPG_"), "tuvwgh");
        tag = Helpers.logDebug("cOP", tag, "og");
        this.runGuardedSteps(tag, 2054L, true, false, 5364, 784L, false, StringDecoder2.decode("OSOVkU"), false);
    }

    /**
     * Creating an Exception does not throw it, so both try blocks finish and printListAndSum runs
     * unless decode throws first.
     */
    public void runGuardedSteps(String label, long timeout, boolean forceRun, boolean dryRun, int maxSteps, long start, boolean skipOptional, String mode, boolean strictMode) {
        try {
            new Exception(StringDecoder2.decode("jqeSfRgtao"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            new Exception(StringDecoder2.decode("biKA"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        this.printListAndSum(-1.377696926413, 5, StringDecoder2.decode("bHZEMAF"), false);
    }

    /**
     * Stops at the first running sum of at least 5. The sums go 1, 3, 6, so it prints 6 and stops
     * with i at 3.
     */
    public void sumUntilLimit(long timestamp, double threshold, float ratio, long unit, int step) {
        SimpleDateFormat legacyFormat = new SimpleDateFormat();
        List list = new ArrayList();
        legacyFormat = new SimpleDateFormat();
        int i;
        int sum;

        try {
            new Exception(StringDecoder2.decode("fGfdTBmpa"));
            // i and sum are assigned inside the try. Because the catch always rethrows, every path
            // that reaches the loop has them set, as definite assignment requires.
            i = 1;
            sum = 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        for(; i <= 10; ++i) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }

        System.out.println(sum);
    }

    /**
     * Prints the odd entries of a fixed array: 1, 3 and 5.
     */
    private void printOddNumbersList(boolean flag, float weight, String message, int threshold, String label, long limit, float score) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        Map<Object, Object> alpha = new Hashtable<Object, Object>();
        Map<Object, Object> beta = new Hashtable<Object, Object>();
        Map<Object, Object> gamma = new Hashtable<Object, Object>();
        Map<Object, Object> delta = new Hashtable<Object, Object>();
        Map<Object, Object> epsilon = new Hashtable<Object, Object>();
        Map<Object, Object> zeta = new Hashtable<Object, Object>();
        Map<Object, Object> eta = new Hashtable<Object, Object>();
        int[] numbers = {1, 2, 3, 4, 5};
        for (int num : numbers) {
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }

    }

    /**
     * Prints the 3x4 product table, logs once, then counts pause up to 79 before returning.
     */
    public void printGridAndWait(long timestamp, float ratio, int retryCount, long timeout, long limit, float threshold, String mode) {
        JarException firstException = new JarException();
        JarException secondException = new JarException();
        Map<Object, Object> config = new HashMap<Object, Object>();
        int[][] table = new int[3][4];
        for (int i = 0; i < table.length; ++i) {
            for (int j = 0; j < table[i].length; ++j) {
                table[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }

        Log.d(StringDecoder2.decode("yd"), StringDecoder2.decode("IphpqB"));
        int pause = 0;

        while(pause < 79) {
            ++pause;
        }

    }

    /**
     * Prints the same 3x4 table twice, one line per row.
     */
    private void printTwoGrids(boolean isEnabled, int retryCount, long timestamp, boolean enableDebug, String label) {
        int[][] table1 = new int[3][4];
        int i = 0;

        while(i < table1.length) {
            int j = 0;

            while(true) {
                // The row-end check comes before the write, so j never indexes past the fourth
                // column.
                if (j >= table1[i].length) {
                    System.out.println();
                    ++i;
                    break;
                }

                table1[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), table1[i][j], " ", System.out);
                ++j;
            }
        }

        int[][] table2 = new int[3][4];
        // Resetting i here is what makes the second grid print; without it, i would still be 3 and
        // the loop would be skipped.
        i = 0;

        while(i < table2.length) {
            int j = 0;

            while(true) {
                if (j >= table2[i].length) {
                    System.out.println();
                    ++i;
                    break;
                }

                table2[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), table2[i][j], " ", System.out);
                ++j;
            }
        }

    }

    /**
     * Prints the list in insertion order, then the odd running sums 1, 4, 9, 16, 25.
     */
    public void printListAndSum(double threshold, int count, String label, boolean alt) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        List text = new ArrayList();

        // i changes only through appendAndAdd's return value, so the loop ends only when that
        // value reaches 10.
        for(int i = 0; i < 10; i = logic.appendAndAdd("Srntgi", new StringBuilder(), i, text, i, 1)) {
        }

        Iterator iterator = text.iterator();

        while(iterator.hasNext()) {
            String val = (String)iterator.next();
            System.out.println(val);
        }

        int sum = 0;

        for(int i = 1; i <= 10; ++i) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

    }
}
