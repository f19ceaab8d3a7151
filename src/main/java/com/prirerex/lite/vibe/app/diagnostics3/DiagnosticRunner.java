/*
 * Prints sample collections and a product table to standard out and writes decoded debug tags and
 * messages to the Android log. logClockDelta and logClockBranch compare two clock reads and log
 * one of three fixed lines. drainStackOutput, printMapEntries and printMatrixTable fill a stack, a
 * map or a 3 by 4 table and print it. logClockDelta and logTouch first call touchFormatters. The
 * class has no fields, so calls share no state and may come in any order.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import unnamed.StringUtils;

import android.util.Log;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticRunner {
    public void logClockDelta(long delta, boolean flag, int n, float theta, float theta2, float theta3, double mu) {
        new Date();
        // This runs before the clock reads, so any time it takes falls before the first read, not
        // between the two reads being compared.
        touchFormatters(2.3604894f, StringDecoder.decode("Ot"), 3242L);
        long currentTime = System.currentTimeMillis();
        // The later read can be smaller only if the wall clock moved backwards. Equality means
        // both reads fell in one millisecond, and the else branch covers forward time.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(StringDecoder.decode("VyPKa_CojeiFm"), StringDecoder.decode("OgcCTsmaKR"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(StringDecoder.decode("xKqbIwGBfAUrJQC"), StringDecoder.decode("RzoJy"));
        } else {
            Log.d(StringDecoder.decode("Diic"), StringDecoder.decode("LaRf"));
        }
    }

    private void drainStackOutput(double d, double d2, long delta, String name, String str2, int n, int n2) {
        new DecimalFormat();
        new Manifest();
        new HashMap();
        // The Exception is only constructed. If decoding its message throws, the failure is
        // rethrown as a RuntimeException before the stack is built.
        try {
            new Exception(StringDecoder.decode("CZ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Stack stack = new Stack();
        // The helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.pushNext("Srntgi", new StringBuilder(), i, stack, i, 1)) {}
        // Stack pops the last-pushed entry first, so entries print in reverse of the order the
        // helper pushed them.
        while (!stack.isEmpty()) {
            String val = (String) stack.pop();
            System.out.println(val);
        }
    }

    public void logTouch(int n, float theta) {
        Date clock2 = new Date();
        touchFormatters(0.0f, StringDecoder.decode("kl"), 3787L);
    }

    private void touchFormatters(float theta, String str, long delta) {
        JarException je = new JarException();
        SimpleDateFormat format = new SimpleDateFormat();
        ArrayList items = new ArrayList();
    }

    public void printMapEntries(double mu, long delta, double mu2, String str) {
        new Date();
        Hashtable table = new Hashtable();
        new Hashtable();
        int i = 0;
        for (int j = 0; j < 78; j++) {}
        HashMap map = new HashMap();
        // The helper puts a generated key into the map and returns the next index
        for (; i < 10; i = ListHelper.putAndSum(i, map, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {}
        // HashMap gives no ordering guarantee, so entries print in hash order, each through the
        // entry's key=value text.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
        // The built Exception is not thrown. A failure while decoding its message is wrapped in a
        // RuntimeException; otherwise the method returns normally.
        try {
            new Exception(StringDecoder.decode("SYqAuVPeCndXNj"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void initManifestStreams(String name, boolean flag, boolean flag2, String str, String str2, float theta) {
        JarException je = new JarException();
        Manifest m = new Manifest();
        Manifest m2 = new Manifest();
    }

    public StringBuilder newBuilder(int n) {
        new ArrayList();
        new HashMap();
        StringBuilder buffer = new StringBuilder();
        return buffer;
    }

    public void printMatrixTable(double mu, String str, float theta) {
        ArrayList items = new ArrayList();
        Hashtable table = new Hashtable();
        int[] dims = {3, 4};
        Class classType = Integer.TYPE;
        // This has the same layout as the other tables: 3 rows of 4 ints, with cell (i, j) set to
        // (i+1)*(j+1), so the last row holds 3, 6, 9, 12.
        int[][] matrix = (int[][]) Array.newInstance(classType, dims);
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                int i2 = i + 1;
                matrix[i][j] = (i2 * (j + 1));
                j++;
                PrintStream out = System.out;
                StringBuilder value = new StringBuilder();
                // The value is printed after j is advanced, hence j - 1 for the cell just filled;
                // the println after the inner loop ends each row.
                StringUtils.printWithIndex(value, matrix[i][j - 1], " ", out);
            }
            System.out.println();
            i++;
        }
    }

    public void logClockBranch(long delta, int n, int n2, String str, boolean flag, boolean flag2, int n3) {
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new JarException();
        new Hashtable();
        long currentTime = System.currentTimeMillis();
        // There are three outcomes, as in logClockDelta: the clock went backwards, both reads fell
        // in the same millisecond, or time moved forward.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(StringDecoder.decode("sJV"), StringDecoder.decode("hLhLWOGpYiWCRhH"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(StringDecoder.decode("tNhIUMmHmknSTD"), StringDecoder.decode("oD"));
        } else {
            Log.d(StringDecoder.decode("ZvVnraNvF"), StringDecoder.decode("JenikTnGyzHY"));
        }
    }

    public void touchManifestOnly(long delta, int n, boolean flag, boolean flag2, double mu, String str, boolean flag3, float theta, String str2) {
        Manifest m = new Manifest();
    }
}
