/*
 * Groups stateless routines that fill collections and print them to System.out, print a fixed
 * 3-by-4 product table, sum odd numbers, and write debug log lines picked by comparing clock
 * readings. runLoopsAndLog calls printGrid, and drainStack ends with the empty clearState; the
 * other methods stand alone. There are no fields and no parameter is read, so the methods can be
 * called in any order.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import app.dispatch2.ConfigHelpers;

import StringDecoder.StringDecoder;

import lists.ListHelpers;

import unnamed.StringUtils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticsHelper {

    public void clearState() {
    }

    /**
     * Pushes entries onto a Stack through ConfigHelpers.appendAndPush, then pops until the stack
     * is empty. Entries therefore print in the reverse of push order: pushing a, b, c prints c, b,
     * a.
     */
    public void drainStack(boolean bl, float f) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        JarException jarException = new JarException();
        Stack<String> stack = new Stack<String>();
        // The loop body is empty, so ConfigHelpers.appendAndPush, given the stack and the current
        // counter, supplies each new counter value. The loop ends once that value reaches 10.
        for (int n = 0; n < 10; n = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), n, stack, n, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        Log.d(StringDecoder.decode("HTLprufcVCoNLY"), StringDecoder.decode("aPrVlPBaX"));
        this.clearState();
    }

    /**
     * Logs one of three messages from two clock readings and prints a running sum of odd numbers.
     * It then prints the product table through printGrid, and finally a list filled by
     * ListHelpers.appendAndAdd.
     */
    public void runLoopsAndLog(float f) {
        @SuppressWarnings("unused")
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        @SuppressWarnings("unused")
        Hashtable<String, Integer> hashtable2 = new Hashtable<String, Integer>();
        long l = System.currentTimeMillis();
        // l was just read from the same clock, so the first branch is taken only if the wall clock
        // steps back between the two readings. A second reading in the same millisecond takes the
        // middle branch, and any later one takes the last.
        if (System.currentTimeMillis() < l) {
            Log.d(StringDecoder.decode("tVPlgyYX"), StringDecoder.decode("fgU"));
        } else if (System.currentTimeMillis() == l) {
            Log.d(StringDecoder.decode("SLkeKKzxG_Srf"), StringDecoder.decode("koztjEED_"));
        } else {
            Log.d(StringDecoder.decode("qiul"), StringDecoder.decode("AJkCLlFuj"));
        }
        int n = 0;
        // Adds only odd i and prints after each addition. i = 1, 3, 5, 7, 9 prints 1, 4, 9, 16,
        // 25, the square of how many odd numbers have been added so far.
        for (int i = 1; i <= 10; ++i) {
            if (i % 2 != 0) {
                n += i;
                System.out.println(n);
            }
        }
        this.printGrid(2929, StringDecoder.decode("MnC_Stmm"), 6.158128337661573, StringDecoder.decode("hlf"), 1.5068339f, -3.864477456264897, StringDecoder.decode("iD"), 9842L);
        ArrayList<String> arrayList = new ArrayList<String>();
        for (int n2 = 0; n2 < 10; n2 = ListHelpers.appendAndAdd("Srntgi", new StringBuilder(), n2, arrayList, n2, 1)) {
        }
        Iterator<String> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    /**
     * Prints the odd values 1, 3 and 5 from a fixed array, then a 3-by-4 table in which each cell
     * is (row+1)*(column+1).
     */
    public void printArrays() {
        Manifest manifest = new Manifest();
        int[] nArray = new int[]{1, 2, 3, 4, 5};
        for (int n : nArray) {
            if (n % 2 != 0) {
                System.out.println(n);
            }
        }
        int[][] array = new int[3][4];
        for (int i = 0; i < array.length; i++) {
            for (int j = 0; j < array[i].length; j++) {
                // Indexes start at 0, hence the +1: the rows come out 1 2 3 4, 2 4 6 8 and 3 6 9
                // 12. Each cell is handed to StringUtils.printWithIndex with a space, and println
                // ends the row.
                array[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), array[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Builds a JarException and a HashMap and returns; the eight parameters are ignored.
     */
    public void logConfig(int n, int n2, float f, String string, long l, int n3, String string2, boolean bl) {
        JarException jarException = new JarException();
        HashMap<String, String> hashMap = new HashMap<String, String>();
    }

    /**
     * Prints the same 3-by-4 product table as printGrid, then logs one of three messages by
     * comparing two clock readings.
     */
    public void printMatrixAndTime(double d, boolean bl, String string, double d2, float f, double d3, double d4, double d5, String string2) {
        int[][] nArray = new int[3][4];
        for (int i = 0; i < nArray.length; i++) {
            for (int j = 0; j < nArray[i].length; j++) {
                nArray[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), nArray[i][j], " ", System.out);
            }
            System.out.println();
        }
        long l = System.currentTimeMillis();
        if (System.currentTimeMillis() < l) {
            Log.d(StringDecoder.decode("Ik"), StringDecoder.decode("kjLqpYGLaikdb"));
        } else if (System.currentTimeMillis() == l) {
            Log.d(StringDecoder.decode("jIa"), StringDecoder.decode("GRDyIVTWgXS"));
        } else {
            Log.d(StringDecoder.decode("wOxOz_qvaMjRmNN"), StringDecoder.decode("HSMEitw_rf"));
        }
    }

    /**
     * Writes one debug line before printing the table, so that line always comes ahead of the
     * rows; the fixed arguments from runLoopsAndLog are not read.
     */
    public void printGrid(int n, String string, double d, String string2, float f, double d2, String string3, long l) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Log.d(StringDecoder.decode("jk"), StringDecoder.decode("ZpzZM"));
        int[][] nArray = new int[3][4];
        for (int i = 0; i < nArray.length; i++) {
            for (int j = 0; j < nArray[i].length; j++) {
                nArray[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), nArray[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Builds a date format and a Manifest, then returns with nothing logged or kept.
     */
    public void checkFormats(float f, double d, int n, double d2, String string, int n2, double d3, String string2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
    }

    /**
     * Logs once and returns a new empty StringBuilder; neither the list nor the parameters feed
     * into it.
     */
    public StringBuilder buildSummary(float f, String string, int n) {
        ArrayList<String> arrayList = new ArrayList<String>();
        Log.d(StringDecoder.decode("XxU"), StringDecoder.decode("lrksorlT"));
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder;
    }

    /**
     * Allocates a map and a formatter that go out of scope on return.
     */
    public void initCollections() {
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
        DecimalFormat decimalFormat = new DecimalFormat();
    }
}
