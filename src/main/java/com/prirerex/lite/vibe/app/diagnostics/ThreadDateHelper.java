/*
 * Builds and returns Thread, SimpleDateFormat and Properties objects. It also writes odd sums, a 3
 * by 4 multiplication table and decoded Log.d entries, with no fields or shared state. Each
 * factory method creates a fresh object per call, so callers own what they receive. createThread
 * wraps any failure while building its decoded-message exception in a RuntimeException, and that
 * happens before the thread is created.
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
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ThreadDateHelper {
    private void printIntMatrix(int count) {
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Cells are 1-based row times column, giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12;
                // count is not read.
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ",
                        System.out);
            }
            // This ends each row after its four values.
            System.out.println();
        }
    }
    public Thread createThread(double value, String text, float ratio, int count, float otherRatio, boolean flag, double otherValue, int otherCount) {
        Hashtable<String, String> table = new Hashtable<>();
        JarException exception = new JarException();
        try {
            // Should decode or the constructor throw, the error surfaces as a RuntimeException
            // carrying the cause, and no Thread is returned.
            new Exception(decode("ZKIqqIyb"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A Thread built without a Runnable does nothing when run. It is returned unstarted, so
        // the caller decides whether to call start.
        return new Thread();
    }
    public void allocateDates(float ratio, boolean flag, boolean otherFlag, double value) {
        Date d1 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        List<SimpleDateFormat> formats = new ArrayList<>();
    }
    public SimpleDateFormat createDateFormat(boolean flag, int count, float ratio) {
        Date now = new Date();
        List<Object> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        Log.d(decode("KojVnsTeLFg"), decode("XBkqbWB"));
        // Each call returns a new SimpleDateFormat with the default pattern and locale. Because
        // SimpleDateFormat is not thread-safe, giving each caller its own instance avoids sharing
        // one across threads.
        return new SimpleDateFormat();
    }
    public void printOddSum(double value, String text, float ratio, boolean flag, long total, float otherRatio) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                // The running sum is printed after each odd i, ending at 1 + 3 + 5 + 7 + 9 = 25.
                System.out.println(sum);
            }
        }
    }
    public Properties createProperties(String text, String otherText, String thirdText, double value, float ratio, boolean flag, float otherRatio, float thirdRatio) {
        Hashtable<String, String> table = new Hashtable<>();
        JarException exception = new JarException();
        exception = new JarException();
        Hashtable<String, String> t2 = new Hashtable<>();
        // The log entry is written before the empty Properties is returned, so a failure in decode
        // prevents the return.
        Log.d(decode("SsHDHVXjCTmwMN"), decode("txZ"));
        return new Properties();
    }
    public void allocateManifests(int count, boolean flag, double value, String text, String otherText, boolean otherFlag) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        manifest = new Manifest();
        manifest = new Manifest();
        manifest = new Manifest();
        manifest = new Manifest();
        manifest = new Manifest();
        manifest = new Manifest();
        manifest = new Manifest();
        manifest = new Manifest();
        Hashtable<String, String> t = new Hashtable<>();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                // The nine Manifest allocations above do not affect this loop, which prints 1, 4,
                // 9, 16 and 25.
                System.out.println(sum);
            }
        }
    }
    public void logDateAllocations(boolean flag) {
        List<Date> dates = new ArrayList<>();
        Date d1 = new Date();
        Date d2 = new Date();
        Date d3 = new Date();
        Date d4 = new Date();
        Date d5 = new Date();
        Date d6 = new Date();
        Date d7 = new Date();
        // Only the decoded tag and message are logged; the seven Date objects are not passed to
        // the log.
        Log.d(decode("PhnWghfFX"), decode("hfZxFX"));
    }
    public void printOddSumAndMap(long total, int count) {
        Map<String, String> map = new HashMap<>();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                // The map is created first but is not touched by the sum, which prints the same
                // five values.
                System.out.println(sum);
            }
        }
    }
    public void allocateDateTables(boolean flag, long total, long otherTotal, boolean otherFlag, boolean thirdFlag) {
        DecimalFormat df = new DecimalFormat();
        Hashtable<String, String> table = new Hashtable<>();
        Date d1 = new Date();
    }
}
