/*
 * Writes to standard output and the Android debug log: a clock comparison that picks one of three
 * log lines, a 3x4 product table, a stack printed as it is drained, and running sums of odd
 * numbers. logTimingComparison first calls initHelpers, which calls buildBuffer, then calls skip,
 * and only then reads the clock. runAllocations calls allocateTables before running an empty
 * counting loop. The class declares no fields, so calls share no state and can run in any order.
 * Every log tag and message passed to Log.d is produced by StringDecoder.decode at the moment of
 * the call.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DiagnosticsRunner {

    /**
     * Returns a new, empty StringBuilder whatever the flags and ratio are. The map, exception and
     * date formatter made first do not reach the result.
     */
    private StringBuilder buildBuffer(boolean flagA, boolean flagB, float ratio) {
        HashMap<String, List<String>> mapA1 = new HashMap<>();

        java.util.jar.JarException exc2 = new JarException();

        java.text.SimpleDateFormat dateFormat44 = new SimpleDateFormat();
        StringBuilder sb1 = new StringBuilder();

        return sb1;
    }

    /**
     * None of the seven parameters is read. Its only call is to buildBuffer with fixed arguments,
     * and the builder that call returns is dropped.
     */
    private void initHelpers(int code, String label, long size, int width, int height, boolean enabled, float scale) {
        List<Integer> cijfers22 = new ArrayList<>();
        Map<String, String> keyMap11 = new Hashtable<>();

        java.text.DecimalFormat decimalFormat00 = new DecimalFormat();
        java.text.DecimalFormat dec66 = new DecimalFormat();
        java.text.DecimalFormat dec65 = new DecimalFormat();
        java.text.DecimalFormat dec64 = new DecimalFormat();

        java.util.jar.Manifest mani32 = new Manifest();

        buildBuffer(false, true, 1.0890323f);
    }
    public void logTimingComparison(double value, String name, int x, int y, boolean debug, String prefix, int count, boolean active) {
        java.util.jar.Manifest manifest = new Manifest();

        java.util.jar.JarException exc3 = new JarException();

        // Java evaluates arguments before the call, so Helpers.logDebug runs and supplies the
        // label before initHelpers is entered.
        initHelpers(6439,
                Helpers.logDebug("Tcw",  StringDecoder.decode("DIrGFk_gKOvy"), "MzXvOnvLae"), 7795, 1343, 5779, true, -5.566792f);

        skip(true);

        // Compare a timestamp taken just before with the current time
        long ms50 = System.currentTimeMillis();

        // Each test reads the clock again, so ms50 is compared with up to three separate readings.
        // The first branch can only be taken if the wall clock steps backwards, for example after
        // a time adjustment. Otherwise the second branch runs while the same millisecond holds and
        // the third once it has passed.
        if (System.currentTimeMillis() < ms50)
        {
            Log.d(StringDecoder.decode("HnQpb_DlHaHP"), StringDecoder.decode("omDcwR"));
        }
        else if (System.currentTimeMillis() == ms50)
        {
            Log.d(StringDecoder.decode("esoilQgQclZZwu"), StringDecoder.decode("wcwnqG"));
        }
        else
        {
            Log.d(StringDecoder.decode("jn"), StringDecoder.decode("uaka"));
        }
    }

    public void printMatrix(String label, long id, int i, float v, float w, long timestamp) {
        java.util.jar.Manifest mani44 = new Manifest();
        // Fill a 3x4 table with row * column products and print each cell
        int[][] matrix = new int[3][4];
        // k and n start at zero, so the +1 makes the values one-based and they run from 1 to 12.
        // For example, k = 2, n = 3 stores 3 * 4 = 12. A fresh StringBuilder is passed for each
        // cell, and the println after the inner loop ends each row.
        for (int k = 0; k < 3; k++) {
            for (int n = 0; n < 4; n++) {
                matrix[k][n] = (k + 1) * (n + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[k][n], " ", System.out);
            }
            System.out.println();
        }
    }
    public void drainStack(boolean debug, long ts, String msg, double v, double w, long timestamp, String tag, long duration) {
        Map<String, String> mapE1 = new Hashtable<>();

        java.util.Date date22 = new Date();
        java.util.Date date21 = new Date();
        java.util.Date date20 = new Date();
        java.util.Date date00 = new Date();
        java.util.Date date13 = new Date();
        java.util.Date date12 = new Date();
        java.util.Date date11 = new Date();
        java.util.Date date10 = new Date();

        List<String> cijferen99 = new ArrayList<>();
        java.util.Stack<String> stack7 = new Stack<String>();

        // The helper returns the next loop index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack7, i, 1)) {
        }

        // Whatever ConfigHelpers.appendAndPush left on stack7 while driving the loop index to 10
        // is popped here. Items print last-in first-out, and the stack is empty when the method
        // returns.
        while (!stack7.isEmpty()) {
            System.out.println(stack7.pop());
        }

    }
    /**
     * Builds an Exception with a decoded message and returns without throwing it. The catch runs
     * only if StringDecoder.decode or the constructor throws.
     */
    public void rethrowException(boolean enabled, int code) {
        java.util.Date date11 = new Date();

        java.util.jar.Manifest mani11 = new Manifest();

        String str30 = "";

        // The exception is only created; a failure while decoding is wrapped
        try {
            str30 = "PTfuuGiyGhxz";
            Exception ex30 = new Exception(StringDecoder.decode(str30));
            return;

        } catch (Exception ex) {
            // Wrapping the failure in the unchecked RuntimeException keeps the signature free of a
            // throws clause and passes the original failure on as the cause.
            throw new RuntimeException(ex);
        }
    }
    /**
     * Prints 1, 3 and 5 from the array, then the running odd sums for 1 to 10: 1, 4, 9, 16, 25.
     * sum is changed only by the second loop.
     */
    public void printOddValues(float value, double timeout, long retryDelay, float x, int y, long total) {
        java.util.jar.Manifest mani55 = new Manifest();

        Map<String, String> mapE12 = new Hashtable<>();
        Map<String, String> mapE11 = new Hashtable<>();
        Map<String, String> mapE10 = new Hashtable<>();
        Map<String, String> mapE9 = new Hashtable<>();
        Map<String, String> mapE8 = new Hashtable<>();
        Map<String, String> mapE7 = new Hashtable<>();
        Map<String, String> mapE6 = new Hashtable<>();
        Map<String, String> mapE5 = new Hashtable<>();
        Map<String, String> mapE4 = new Hashtable<>();

        // For-each loop method
        int[] numbers = {1, 2, 3, 4, 5};
        int sum = 0;

        for (int i : numbers)
        {
            if (i % 2 != 0)
            {
                System.out.println(i);
            }
        }

        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) { // Check if the number is odd
                sum += i; // Add the odd number to the sum
                System.out.println(sum);
            }
        }
    }
    /**
     * Produces no output and changes no state. The tables and dates it builds are neither returned
     * nor stored.
     */
    public void allocateTables(boolean active, long size, int count, float temperature) {
        java.util.Map<String, String> mapE4 = new Hashtable<>();
        java.util.Map<String, String> mapE3 = new Hashtable<>();

        java.util.Date date5 = new Date();
        java.util.Date date4 = new Date();
        java.util.Date date3 = new Date();
        java.util.Date date2 = new Date();
        java.util.Date date1 = new Date();
        java.util.Date date0 = new Date();


    }
    /**
     * Calls allocateTables with fixed values, then counts w up to 84 with an empty body. None of
     * its parameters is read.
     */
    public void runAllocations(int repeat, double value, double x, boolean debug, int flags, long timeout, float threshold, int retryCount, int additionalParam) {
        allocateTables(false, 7496, 1708, 2.4092684f);

        for (int w = 0; w < 84; w++) {
        }
    }
    /**
     * Has an empty body. It is called by logTimingComparison before that method reads the clock.
     */
    public void skip(boolean debugEnabled) {
    }
}
