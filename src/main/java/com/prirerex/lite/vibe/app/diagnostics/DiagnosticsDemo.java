/*
 * Writes fixed output to standard output and to the Android debug log. There are no fields, and no
 * method reads its parameters. Two routines recur. One is a running sum of the odd numbers 1 to 9,
 * printed after each addition. The other is a 3 by 4 multiplication table whose cells go one by
 * one to StringUtils.printWithIndex, with a newline after each row. Log tags and messages come
 * from StringDecoder.decode at call time, and several methods only build formatter, map or
 * manifest objects locally.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import static StringDecoder.StringDecoder.decode;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DiagnosticsDemo {
    public void logDateFormats(double value, int count) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf = new SimpleDateFormat();
        // Both the tag and the message are produced by decode on every call, then passed to Log.d.
        Log.d(decode("QuINHvgMVdCW"), decode("ndsRwz"));
    }
    public void allocateFormats(int count, int otherCount, int thirdCount, long total, boolean flag, float ratio, long otherTotal) {
        DecimalFormat df = new DecimalFormat();
        df = new DecimalFormat();
        DecimalFormat df2 = new DecimalFormat();
        df = new DecimalFormat();
        df = new DecimalFormat();
        Map<String, String> map = new HashMap<>();
    }
    public void printOddSum(boolean flag, boolean otherFlag) {
        DecimalFormat df = new DecimalFormat();
        df = new DecimalFormat();
        df = new DecimalFormat();
        Manifest manifest = new Manifest();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            // The sum grows only on odd i and is printed after each addition, so the five printed
            // lines are 1, 4, 9, 16 and 25.
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        Log.d(decode("jZpuM"), decode("xUApDydmEVaS"));
    }
    public void logTimeOrder(String text, double value, float ratio, String otherText, int count) {

        long t1 = System.currentTimeMillis();
        // Each test reads the clock anew and compares it with t1. The first branch needs the clock
        // to have moved backwards. The second needs the third reading to fall in the same
        // millisecond: with t1 = 1000, a third read of 1000 logs here, while 1001 falls to the
        // last branch.
        if (System.currentTimeMillis() < t1) {
            Log.d(decode("SacejhWlURw"), decode("zBjVtMhtgPEZIw"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(decode("TjVv"), decode("uXxmv"));
        } else {
            Log.d(decode("Vd"), decode("IgfJsHgigcJUTr"));
        }
    }
    private Date createDate(boolean flag, long total, int count, long otherTotal, double value, long thirdTotal) {
        for (int i = 0; i < 34; i++) {
        }
        // The returned Date holds the time of this call, and no argument affects it.
        return new Date();
    }
    public void printMatrix(String text, boolean flag) {
        JarException exception = new JarException();
        Hashtable<String, String> table = new Hashtable<>();
        Hashtable<String, String> table2 = new Hashtable<>();
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column, giving rows 1 2 3 4,
                // then 2 4 6 8, then 3 6 9 12.
                matrix[i][j] = (i + 1) * (j + 1);
                // Each cell gets a new StringBuilder, the single-space string and System.out.
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ",
                        System.out);
            }
            // This closes a row after its four cells.
            System.out.println();
        }
    }
    public void printOddSumAndMatrix() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Hashtable<String, String> t = new Hashtable<>();
        java.util.List<String> firstList = new ArrayList<>();
        java.util.List<String> secondList = new ArrayList<>();
        int sum = 0;
        // The odd sums run first, so the five sum lines come before the three table rows.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ",
                        System.out);
            }
            System.out.println();
        }
    }
    public void allocateListAndFormat(double value) {
        ArrayList<String> list = new ArrayList<>();
        JarException exception = new JarException();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }
    public void allocateDate(float ratio, long total, String text, int count, boolean flag, long otherTotal) {
        Date now = new Date();
    }
    public void logAllocations(double value, String text) {
        ArrayList<String> list = new ArrayList<>();
        DecimalFormat df = new DecimalFormat();
        Hashtable<String, String> table = new Hashtable<>();
        // Logging happens before the counted loop, and the loop has no effect on what is logged.
        Log.d(decode("cQx"), decode("FmLMXwyIWdIIvMe"));
        for (int i = 0; i < 6; i++) {
        }
    }
}
