/*
 * Groups small demonstration routines that build collections, formats and exceptions locally,
 * print running sums of odd numbers, drain a stack and write fixed debug messages through
 * Android's Log. The methods keep no fields and share no state, so they can be called in any
 * order. Each one works only with its own locals and its arguments.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;

public class StackDemo {
    public void createHashtable(double scale, double ratio, double factor, int count, int index, String name, double weight) {
        Hashtable hashtable = new Hashtable();
    }

    public void createListAndExceptions(int count, float alpha, long start, long end, long duration, double scale) {
        ArrayList arrayList = new ArrayList();
        JarException jarException = new JarException();
        JarException jarException2 = new JarException();
    }

    public void logHashtable(float alpha, boolean enabled, long timestamp) {
        Hashtable hashtable = new Hashtable();
    }

    public void logRecursively(String name, int count) {
        ArrayList arrayList = new ArrayList();
        JarException jarException = new JarException();
        Log.d(StringDecoder.decode("pVThrbBxCdPTT"), StringDecoder.decode("PYJVTa"));
        // A count of zero or less stops the recursion after one log line, so count 2 logs three
        // times across calls with counts 2, 1 and 0.
        if (count <= 0) {
            return;
        }
        logRecursively(StringDecoder.decode("bAFqUVhNlI"), count - 1);
    }

    public void sumOddNumbers(int count, double scale, boolean enabled) {
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        try {
            new Exception(StringDecoder.decode("SDoscnIHD_nNlJ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int sum = 0;
        // Only n values 1, 3, 5, 7 and 9 pass the odd test, so the printed running sums are 1, 4,
        // 9, 16 and 25.
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }

    public void drainStack(double scale, boolean enabled, double ratio, float alpha, String name, int count) {
        JarException jarException = new JarException();
        Stack stack = new Stack();
        // The loop's update step takes its next counter from ConfigHelpers.appendAndPush, so the
        // loop ends only when that returned value reaches 10 or more.
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Stack pops in last-in, first-out order, so the entries print in reverse of how they were
        // pushed, and the cast requires each entry to be a String.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void printOddSum(int count, String name, float alpha, boolean enabled, float weight, double scale) {
        ArrayList arrayList = new ArrayList();
        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }


    public void compareTimeLogs(String name, long timestamp, int count, String label, boolean enabled, double scale) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each comparison takes a fresh clock reading against the one taken first, so the branch
        // reflects whether the clock went back, stayed in the same millisecond, or moved on.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("AHqxrLcMgzrIylz"), StringDecoder.decode("WA"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("OxzymtAXR"), StringDecoder.decode("WrVN"));
        } else {
            Log.d(StringDecoder.decode("Dva_A_"), StringDecoder.decode("GrxnkMECJtkn"));
        }
    }

    public void logTimedEvent(long start, float alpha, int count, float weight, long end, float speed, String tag, long duration, boolean enabled) {
        Log.d(StringDecoder.decode("WaXByj"), StringDecoder.decode("wjohSRo"));
    }

    public void createDecimalFormat(String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat();
    }
}
