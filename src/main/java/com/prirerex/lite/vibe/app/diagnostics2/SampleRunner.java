/*
 * Prints number patterns and list or stack contents to standard output and writes debug log lines,
 * with no fields shared between methods. invokeSummaryLog is the one caller inside the class, and
 * it hands drainLists a fixed set of decoded strings and constants. The printing methods build a
 * 3x4 product table, running sums over 1..10, and collections whose loop index advances through
 * LogHelper.addIndexedEntry or ConfigHelpers.pushIndexedEntry. Some methods run a try block that
 * turns any exception into a RuntimeException, either before or after their output.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class SampleRunner {

  public SampleRunner() {
  }

    public void touchDate(int unused, String token,
                          float preload, float cooldown) {
        Date marker = new Date();
    }

    public void initFormats() {
        JarException errorBox = new JarException();
        DecimalFormat ratio = new DecimalFormat();
    }

    public void invokeSummaryLog(int id, String primus) {
        DecimalFormat ratio = new DecimalFormat();
        Hashtable<String, String> props = new Hashtable<>();
        Manifest config = new Manifest();
        // Arguments go to drainLists in its declared order; three of them are decoded strings and
        // the rest are fixed numbers.
        this.drainLists(StringDecoder.decode("bOxCBOs"), -0.2844925F, 7954L,
                257L, -0.13410152683216592, StringDecoder.decode("eoKUEUTDv"),
                StringDecoder.decode("uDLOaCFc"), 3278L);
    }

    public void logAndPrintMatrix(float modifier, int bucketCount,
                                  boolean rebuildIndex, double ratioOne,
                                  boolean publishMetrics) {
        Log.d(StringDecoder.decode("pWfOivgbUbrGL"), StringDecoder.decode("bLbgnU"));

        int sum = 0;
        // The running sum stops as soon as it reaches 5: it goes 1, then 3, then 6 at i = 3, so 6
        // is printed.
        for (int i = 1; i <= 10; i++) {
            sum = sum + i;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Cell values are (row + 1) * (col + 1), so the rows print as 1 2 3 4, then 2 4 6
                // 8, then 3 6 9 12, with a println after each row.
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.printAppended(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printSumAndMatrix(String stage, String description,
                                  int total, int threshold, double ratio) {
        ArrayList<Integer> numbers = new ArrayList<>();
        Date nowMoment = new Date();

        int[][] matrix = new int[3][4];
        // sum stays 0 through the table loop and is used only by the odd-number loop below.
        int sum = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printAppended(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        // Adds only odd i and prints after each addition, giving 1, 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
        }
    }

    public void printMatrixThenThrow(float modifier, float techValue,
                                     int limitOne, int limitTwo,
                                     float loadFactor, double speedIn,
                                     double speedOut) {
        JarException testException = new JarException();
        SimpleDateFormat timeFormat = new SimpleDateFormat();
        ArrayList<Integer> integerList = new ArrayList<>();
        ArrayList<String> stringList = new ArrayList<>();
        ArrayList<Integer> thirdList = new ArrayList<>();
        ArrayList<Integer> fourthList = new ArrayList<>();
        ArrayList<Integer> fifthList = new ArrayList<>();

        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printAppended(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        // Runs after the table is printed, so output already written stays even if the wrapped
        // RuntimeException is thrown.
        try {
            new Exception(StringDecoder.decode("ijSIR_Ws_lms"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void printMatrixOnly(String scope, float ratio) {
        Hashtable<String, String> registry = new Hashtable<>();

        int[][] matrix = new int[3][4];

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.printAppended(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    public void drainStackAfterCheck(String persona, boolean alert,
                                     int demoLevel, double ignoredRate) {
        // Placed before the stack loop, so an exception here leaves the stack unbuilt and nothing
        // printed.
        try {
            new Exception(StringDecoder.decode("PKfFjEBwwHHJLj"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Stack<String> stack = new Stack<>();
        // The helper's return value becomes the next index, and the loop stops only once it
        // reaches 10; the pops then print in reverse of push order.
        for (int i = 0; i < 10; i = ConfigHelpers.pushIndexedEntry("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void drainLists(String tag, float modifier, long delayLong,
                           long ttlSeconds, double speedRate, String prefix,
                           String suffix, long totalSteps) {
        JarException stub = new JarException();

        Log.d(StringDecoder.decode("pjWtY"), StringDecoder.decode("vqZtr_TnHfdGCw"));
        ArrayList<String> first = new ArrayList<>();
        int index = 0;

        // i is local to this loop; each pass hands the list and the index to
        // LogHelper.addIndexedEntry and takes its return value as the next index.
        for (int i = 0; i < 10; i = LogHelper.addIndexedEntry("Srntgi", new StringBuilder(), i, first, i, 1)) {
        }
        // ArrayList iteration follows insertion order, unlike the stack-based methods, which print
        // in reverse.
        Iterator<String> it1 = first.iterator();
        while (it1.hasNext()) {
            System.out.println(it1.next());
        }

        ArrayList<String> second = new ArrayList<>();
        // Uses the method-level index, which starts at 0, so the second list is filled by the same
        // helper and step as the first.
        for (; index < 10; index = LogHelper.addIndexedEntry("Srntgi", new StringBuilder(), index, second, index, 1)) {
        }
        Iterator<String> it2 = second.iterator();
        while (it2.hasNext()) {
            System.out.println(it2.next());
        }
    }

    public void noopConfig(long windowMs, int attempts, String alpha,
                           int gain, String banner, String state,
                           int lower, boolean mute) {
    }
}
