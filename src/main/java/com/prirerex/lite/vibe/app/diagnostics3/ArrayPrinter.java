/*
 * Writes fixed sample output to standard out and debug lines to the Android log, with every tag
 * and message coming from StringDecoder.decode. printMatrixAndSum drives the longest path. It
 * prints a 3 by 4 product table, then calls printOddArrayElements, which prints a second table
 * through printMatrixRows and then the odd array values. It then prints running sums of odd
 * numbers, and last the entries built by LogHelper.appendNext. The class declares no fields, so
 * calls share no state and need no particular order.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import unnamed.StringUtils;

import android.util.Log;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ArrayPrinter {

    public void ignoreInput(float d, String uuid, boolean ok, String str2) {
    }

    public void logStartup() {
        JarException je = new JarException();
        Hashtable table = new Hashtable();
        Date when = new Date();
        Log.d(StringDecoder.decode("kbq_YnA"), StringDecoder.decode("lQWa__IBfdMyfS"));
    }

    public void checkClockAndExit(double d, int i, double mu, float theta, int i2, boolean flag, String name, boolean flag2, long delta) {
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        long currentTime = System.currentTimeMillis();
        // The time is read twice. This branch runs only if the wall clock stepped backwards
        // between the reads, the next one if both reads fell in the same millisecond, and the last
        // one otherwise.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(StringDecoder.decode("ktmoo_KIXdtxn"), StringDecoder.decode("HcbgZlBmQgVK"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(StringDecoder.decode("Vy_b_qeVMgMIEme"), StringDecoder.decode("pF_"));
        } else {
            Log.d(StringDecoder.decode("sPXFKiwIRZF"), StringDecoder.decode("AJBWUZCRs"));
        }
        // The Exception is built but not thrown. If decoding its message throws, that exception is
        // rethrown wrapped in a RuntimeException; otherwise the method returns here.
        try {
            new Exception(StringDecoder.decode("uYIRL"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logHashmapState(double mu, long delta) {
        DecimalFormat f2 = new DecimalFormat();
        new HashMap();
        new Hashtable();
        Log.d(StringDecoder.decode("GEDCDH"), StringDecoder.decode("bsPewBNf"));
    }

    public void prepareBuffers(boolean flag, double mu, int n, int n2, double mu2, long delta, long delta2) {
        new Hashtable();
        DecimalFormat buffer = new DecimalFormat();
    }

    public Properties loadProperties(boolean flag, String str) {
        new JarException();
        Properties cfg = new Properties();
        return cfg;
    }

    public void printMatrix(long delta, double mu) {
        int[] dims = {3, 4};
        Class classType = Integer.TYPE;
        // Array.newInstance with Integer.TYPE and dims {3, 4} yields an int[][] of 3 rows and 4
        // columns, zero-filled until the loop writes every cell.
        int[][] matrix = (int[][]) Array.newInstance(classType, dims);
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                int i2 = i + 1;
                // Each cell holds (row+1)*(column+1). For example, row index 1 and column index 2
                // give 2*3 = 6, so the rows are 1 2 3 4, 2 4 6 8 and 3 6 9 12.
                matrix[i][j] = (i2 * (j + 1));
                j++;
                PrintStream out = System.out;
                StringBuilder value = new StringBuilder();
                // j was already advanced, so j - 1 indexes the cell just written. Its value goes
                // to StringUtils.printWithIndex with a fresh builder, a space and System.out, and
                // the println after the inner loop ends the row.
                StringUtils.printWithIndex(value, matrix[i][j - 1], " ", out);
            }
            System.out.println();
            i++;
        }
    }

    public void printMatrixRows(String name, boolean flag, String name2, int n, float theta, boolean flag2) {
        for (int j = 0; j < 56; j++) {}
        int[] dims = {3, 4};
        Class classType = Integer.TYPE;
        int[][] matrix = (int[][]) Array.newInstance(classType, dims);
        int row = 0;
        while (row < 3) {
            int col = 0;
            for (int j2 = 0; j2 < 4; j2++) {
                int i = row + 1;
                matrix[row][col] = (i * (col + 1));
                col++;
                PrintStream out = System.out;
                StringBuilder value = new StringBuilder();
                StringUtils.printWithIndex(value, matrix[row][col - 1], " ", out);
            }
            System.out.println();
            row++;
        }
    }

    public void printMatrixAndSum(long delta, long delta2, int n, double mu, double mu2, float theta, double mu3) {
        int[] dims = {3, 4};
        Class classType = Integer.TYPE;
        int[][] matrix = (int[][]) Array.newInstance(classType, dims);
        int idx = 0;
        int j = 0;
        while (j < 3) {
            int k = 0;
            while (k < 4) {
                int i2 = j + 1;
                matrix[j][k] = (i2 * (k + 1));
                k++;
                PrintStream out = System.out;
                StringBuilder value = new StringBuilder();
                StringUtils.printWithIndex(value, matrix[j][k - 1], " ", out);
            }
            System.out.println();
            j++;
        }
        // This runs before the sums below, so the output order is this method's table, then
        // printOddArrayElements' table and odd values, then the sums.
        printOddArrayElements(1056, true, true, -6.6902286686485475d, 0.0d, 7548L);
        int k2 = 0;
        for (int p = 1; p <= 10; p++) {
            if (p % 2 != 0) {
                // k2 keeps a running total of odd p and prints after each addition: 1, 4, 9, 16,
                // 25.
                k2 += p;
                System.out.println(k2);
            }
        }
        ArrayList box = new ArrayList();
        // The helper adds an entry to the list and returns the next index
        for (; idx < 10; idx = LogHelper.appendNext("Srntgi", new StringBuilder(), idx, box, idx, 1)) {}
        // The loop above stops once the helper returns an index of 10 or more. The list is then
        // printed in insertion order.
        Iterator walker = box.iterator();
        while (walker.hasNext()) {
            String item = (String) walker.next();
            System.out.println(item);
        }
    }

    public void printOddArrayElements(int n, boolean flag, boolean flag2, double mu, double mu2, long delta) {
        new ArrayList();
        new Date();
        Manifest m = new Manifest();
        printMatrixRows(StringDecoder.decode("VOz"), false, StringDecoder.decode("xXtHbL"), 4356, 1.32591f, false);
        int[] arr = {1, 2, 3, 4, 5};
        int j = 0;
        while (j < 5) {
            int v = arr[j];
            j++;
            // Only odd values print, so the array {1, 2, 3, 4, 5} yields 1, 3 and 5.
            if (v % 2 != 0) {
                System.out.println(v);
            }
        }
        Log.d(StringDecoder.decode("IXnrtbzHohSN"), StringDecoder.decode("nsOJeWLS_vOwJ"));
    }
}
