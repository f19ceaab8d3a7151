/*
 * Writes numbers and strings to standard output and Android debug log entries: a 3-by-4
 * multiplication table followed by running sums of odd numbers, a list printed in insertion order,
 * and log entries chosen by comparing repeated clock readings. createWorkerThread, the only
 * private method, logs one of three clock-dependent entries and then returns a new Thread built
 * with no task. The class keeps no fields, so each method works only on locals made during the
 * call.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ListPrinter {

    private Thread createWorkerThread(boolean p1, String p2, double p3, boolean p4, float p5, int p6, int p7, int p8) {
        SimpleDateFormat obj = new SimpleDateFormat();
        Manifest obj2 = new Manifest();
        Manifest obj3 = new Manifest();
        // Baseline clock reading; the nested checks below read the clock again to pick exactly one
        // of three log entries.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            Log.d(StringDecoder.decode("IxP_IVI"), StringDecoder.decode("XJCji"));
        } else {
            if (System.currentTimeMillis() == t) {
                Log.d(StringDecoder.decode("WHh"), StringDecoder.decode("rnlRSixvFJcZp"));
            } else {
                Log.d(StringDecoder.decode("jXlLBylq"), StringDecoder.decode("goRSWbOn"));
            }
        }
        try {
            Exception obj4 = new Exception(StringDecoder.decode("LRVMkZ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The thread is created but not started; if started, Thread's default run has no Runnable
        // to call and returns at once.
        return new Thread();
    }

    public void createDecimalFormat(double p1, int p2, long p3, String p4, long p5) {
        DecimalFormat obj = new DecimalFormat();
    }

    public void printMatrixAndOddSum(float p1, double p2, int p3, boolean p4, double p5, int p6, float p7) {
        // Cells hold (row+1)*(column+1), so the table rows are 1 2 3 4, 2 4 6 8 and 3 6 9 12.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        int sum = 0;
        // Adds only the odd values 1, 3, 5, 7, 9 and prints the total after each, giving 1, 4, 9,
        // 16, 25, the squares of 1 through 5.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void printListElements(double p1, long p2, boolean p3, boolean p4) {
        JarException obj = new JarException();
        HashMap obj2 = new HashMap();
        JarException obj3 = new JarException();
        ArrayList list = new ArrayList();
        int i = 0;
        // Stops only once LogHelper.appendAndAdd returns 10 or more, so that return value must
        // move i forward.
        while (i < 10) {
            i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, list, i, 1);
        }
        // ArrayList keeps elements in the order they were added, so they print in insertion order.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // The cast requires every element to be a String; any other type throws
            // ClassCastException here.
            String str = (String) iterator.next();
            System.out.println(str);
        }
        for (int k = 0; k < 25; k++) {
        }
    }

    public void checkThrowable(boolean p1, long p2, float p3, double p4) {
        try {
            Exception obj = new Exception(StringDecoder.decode("NJrBlH"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logClockValue(int p1, long p2) {
        // Logs exactly one of three entries, returning early in the first two cases so the last
        // entry is written only when time has moved forward.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            Log.d(StringDecoder.decode("ETxdPmjbugJv"), StringDecoder.decode("aPIepuEMp_"));
            return;
        }
        // A third, separate clock read; with t = 500, a read of 500 logs here and returns, a read
        // of 501 reaches the final entry.
        if (System.currentTimeMillis() == t) {
            Log.d(StringDecoder.decode("WxKZcukaA"), StringDecoder.decode("WIGITqQ_"));
            return;
        }
        Log.d(StringDecoder.decode("uvPAJt"), StringDecoder.decode("eyrtEzShxKtvABk"));
    }

    public void createFormatScratch() {
        DecimalFormat obj = new DecimalFormat();
        JarException obj2 = new JarException();
    }

    public void logTimingScratch(int p1, int p2) {
        ArrayList obj = new ArrayList();
        Date obj2 = new Date();
        SimpleDateFormat obj3 = new SimpleDateFormat();
        SimpleDateFormat obj4 = new SimpleDateFormat();
        SimpleDateFormat obj5 = new SimpleDateFormat();
        // Same three-way clock comparison as logClockValue, written as nested else branches
        // instead of early returns, so still one entry per call.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            Log.d(StringDecoder.decode("NgiDOMBF__"), StringDecoder.decode("MofOu_MF"));
        } else {
            if (System.currentTimeMillis() == t) {
                Log.d(StringDecoder.decode("Flyhaa"), StringDecoder.decode("JzELcUxJtiPR"));
            } else {
                Log.d(StringDecoder.decode("Wrmml"), StringDecoder.decode("bXNsA"));
            }
        }
    }

    public void rethrowException(String p1) {
        try {
            Exception obj = new Exception(StringDecoder.decode("bASYfIyjZNZhyB"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createManifestScratch(boolean p1, double p2, boolean p3, int p4) {
        Manifest obj = new Manifest();
        DecimalFormat obj2 = new DecimalFormat();
    }
}
