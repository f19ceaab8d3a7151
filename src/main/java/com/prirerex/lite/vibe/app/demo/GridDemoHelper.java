/*
 * Prints small fixed numeric outputs to standard output and writes debug log lines chosen by
 * comparing successive clock reads. The methods share no state and need no call order; each works
 * only from its own local values. Two methods print the same 3 by 4 multiplication table through
 * StringUtils.printWithIndex, and others print odd numbers or running sums of odd numbers.
 */
package com.prirerex.lite.vibe.app.demo;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class GridDemoHelper {

    public void logTimeOrder(long start, long end, boolean flag) {
        new Manifest();
        new Date();
        new HashMap<>();
        // The first read is kept in now and each condition makes a new read, so the first branch
        // runs only if the clock stepped backwards between reads, the second if both reads fall in
        // the same millisecond, and the third otherwise.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decode("Mmi"), StringDecoder.decode("MEmrGRUVSwE"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decode("DM"), StringDecoder.decode("lTyOISg"));
        } else {
            Log.d(StringDecoder.decode("caVSOorJ_eA"), StringDecoder.decode("yEjmVPQQm"));
        }
    }

    public Object createFormatters(String pattern, String locale) {
        new HashMap<>();
        new DecimalFormat();
        new Date();
        new SimpleDateFormat();
        return new Object();
    }

    public Thread printMultiplicationTable(long start, int rows, int cols, long end, boolean flag) {
        // The table size is fixed at 3 rows by 4 columns, so the loop bounds below must match
        // these dimensions to stay inside the array.
        int[][] table = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Cells hold the product of the 1-based row and column, e.g. row index 2 and
                // column index 3 give 3 * 4 = 12, the last cell.
                table[row][col] = (row + 1) * (col + 1);
                StringUtils.printWithIndex(new StringBuilder(), table[row][col], " ", System.out);
            }
            // Ends the printed line after each row's four cells.
            System.out.println();
        }
        return new Thread();
    }

    private void prepareScratchBuffers(String label, double scale, boolean flag, String name, float weight, double ratio, int count) {
        new HashMap<>();
        new SimpleDateFormat();
        new HashMap<>();
        new HashMap<>();
    }

    public StringBuilder buildSummary(float weight) {
        new Date();
        new DecimalFormat();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        return new StringBuilder();
    }

    public void warmUpCollections(int count, long seed, String name, boolean flag, float weight, long stamp) {
        new Manifest();
        new Date();
        new Hashtable<>();
        new Hashtable<>();
    }

    public void warmUpManifest(double total, long seed, boolean flagA, boolean flagB, float weight, String name, double ratio, boolean flagC) {
        new Manifest();
    }

    public void printOddValues() {
        int[] values = {1, 2, 3, 4, 5};
        for (int value : values) {
            // A nonzero remainder selects odd values, so 1, 3 and 5 are printed.
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
    }

    public Thread logTimeAndSumOdds(String label) {
        int sum = 0;
        // Counts down 59 times to zero before the clock comparison starts.
        int remaining = 59;
        while (remaining > 0) {
            remaining--;
        }
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decode("H_dPc"), StringDecoder.decode("WudSEqZiQDHuw"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decode("wBuXPTUpd_fE"), StringDecoder.decode("HlFDh"));
        } else {
            Log.d(StringDecoder.decode("wZZw"), StringDecoder.decode("pDmzkDdyuHNzoow"));
        }
        // Adds the odd numbers from 1 to 9 and prints the running total after each, giving 1, 4,
        // 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        // The returned Thread is created but not started.
        return new Thread();
    }

    public void printTableAndOdds(double total, float low, long seed, float high, float mid) {
        new Hashtable<>();
        new Hashtable<>();
        // Builds and prints the same 3 by 4 table, then the odd values 1, 3 and 5.
        int[][] table = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                table[row][col] = (row + 1) * (col + 1);
                StringUtils.printWithIndex(new StringBuilder(), table[row][col], " ", System.out);
            }
            System.out.println();
        }
        int[] values = {1, 2, 3, 4, 5};
        for (int value : values) {
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
    }

}
