/*
 * Prints 3-by-4 product tables and the contents of ten-step lists or stacks to standard output,
 * and writes Android debug log entries with decoded tags and messages. Some methods also return a
 * new SimpleDateFormat or Object. No fields are declared, so calls share no state. The one
 * internal link is printDoubleMatrices, which runs printListEntries with fixed arguments before
 * printing its two tables. The list and stack loops hand their counter to LogHelper.appendAndAdd
 * or ConfigHelpers.appendAndPush and take the next index from the return value, so how many
 * entries appear depends on those helpers.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ReportBuilder {

    /**
     * Logs one decoded entry, then returns a new SimpleDateFormat with the default pattern and
     * locale. Each call gives a separate instance, which matters because SimpleDateFormat is not
     * synchronized.
     */
    public SimpleDateFormat createDateFormat(boolean enabled) {
        Log.d(StringDecoder.decode("YCucHsQY"), StringDecoder.decode("aICkQkIy"));
        return new SimpleDateFormat();
    }

    public void throwAfterMap(double ratio, double scale, float weight, float offset, float factor, int count) {
        // Building a JarException here only creates an object and throws nothing.
        JarException jarException = new JarException();
        DecimalFormat format = new DecimalFormat();
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        // The exception is only constructed, so the method normally returns. A failure inside the
        // try comes back wrapped in a RuntimeException.
        try {
            new Exception(StringDecoder.decode("jU"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printListEntries(String name, int count, double ratio, float weight, boolean enabled, boolean verbose) {
        ArrayList<String> list = new ArrayList<String>();
        // The loop body is empty, so all work happens in the update clause. LogHelper.appendAndAdd
        // receives the index, the list and a step of 1, and its return value becomes the next
        // index. The loop stops once that value is 10 or more.
        for (int index = 0; index < 10; index = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), index, list, index, 1)) {
        }
        // ArrayList iterates in insertion order, so entries print one per line in the order
        // appendAndAdd added them.
        for (String entry : list)
            System.out.println(entry);
    }

    public void logTimingWithTag(double ratio, String name, String label) {
        long startMillis = System.currentTimeMillis();
        // The first branch needs the clock to go backwards between the two reads, and the second
        // needs both reads in the same millisecond. Otherwise the third tag and message are
        // logged.
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decode("cT_HsorMD"), StringDecoder.decode("rFXskTyI"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decode("AfPuT"), StringDecoder.decode("zMZLNPC"));
        } else {
            Log.d(StringDecoder.decode("uQaNejPHLQDwZh"), StringDecoder.decode("DHhxyBxGx"));
        }
    }

    public void printMatrixAndStack(double ratio, int count, String name, boolean enabled, double scale, boolean verbose, int limit) {
        int matrix[][] = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decode("QijUOkYnDAmGrPl"), StringDecoder.decode("EnJejKaUwxRsZ"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decode("tKoV"), StringDecoder.decode("zjOHZsvLfrzOhlU"));
        } else {
            Log.d(StringDecoder.decode("GBOZqFzdyLH_Vi"), StringDecoder.decode("avpDlGfzNPXCR"));
        }
        Stack<String> stack = new Stack<String>();
        // Follows the same update-clause pattern as printListEntries, but
        // ConfigHelpers.appendAndPush pushes entries onto a Stack.
        for (int index = 0; index < 10; index = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), index, stack, index, 1)) {
        }
        // Popping until the stack is empty prints entries last-in first-out, which is the reverse
        // of push order, and leaves the stack empty.
        while (!stack.isEmpty())
            System.out.println((String) stack.pop());
    }

    public void logHashMapThrow(String name, float weight, int count, float scale, double ratio) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decode("lNIeZOugZ"), StringDecoder.decode("ZudVOeYL"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decode("rM"), StringDecoder.decode("QVILT_ArVe"));
        } else {
            Log.d(StringDecoder.decode("BTaKKN"), StringDecoder.decode("sRgTBIsjCi"));
        }
        try {
            // Construction alone does not throw, so normal flow returns here after the timing log.
            new Exception(StringDecoder.decode("PDJy_Trex"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printDoubleMatrices(String name, long timestamp, String label, String tag, float weight, double ratio, boolean enabled, float scale, float offset) {
        HashMap<String, Integer> firstMap = new HashMap<String, Integer>();
        HashMap<String, Integer> secondMap = new HashMap<String, Integer>();
        // Runs before the tables are built, so its list output comes first on standard output.
        printListEntries(StringDecoder.decode("xzHlBcR"), 1455, -0.5428700889419271, 8.714382F, true, true);
        int matrix[][] = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
        int secondMatrix[][] = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                secondMatrix[row][col] = (row + 1) * (col + 1);
                StringUtils.appendAndPrint(new StringBuilder(), secondMatrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Returns a new Object on every call, so two results never compare equal with == or with
     * Object's identity-based equals.
     */
    public Object createObject(boolean enabled, long start, double ratio, long end, boolean verbose, String name, boolean strict, long timestamp, boolean cached) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        SimpleDateFormat format = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        return new Object();
    }

    public void printStackAndTouch() {
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Manifest manifest7 = new Manifest();
        Manifest manifest8 = new Manifest();
        DecimalFormat format = new DecimalFormat();
        Hashtable<String, Integer> table = new Hashtable<String, Integer>();
        Stack<String> stack = new Stack<String>();
        // Same push loop as printMatrixAndStack, with the stack then drained and printed below.
        for (int index = 0; index < 10; index = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), index, stack, index, 1)) {
        }
        while (!stack.isEmpty())
            System.out.println((String) stack.pop());
    }

    /**
     * Takes nine arguments and has an empty body, so calling it has no effect.
     */
    public void noOpReport(long start, String name, double ratio, double scale, long end, double offset, long timestamp, int count, float weight) {
    }
}
