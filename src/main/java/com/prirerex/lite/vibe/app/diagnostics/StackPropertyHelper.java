/*
 * Prints small integer sequences and helper-produced strings to standard output, and writes one
 * debug log entry. printOddSum and printMatrixAndSum print running sums of odd numbers;
 * printMatrixAndSum first calls recurseLoop and then prints a 3 by 4 product table.
 * buildPropertiesFromList and drainStack fill a collection through a helper-driven loop and then
 * print its contents. logAndCreateDate logs through Android's Log and returns the current Date.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import static StringDecoder.StringDecoder.decode;

import attribution.Helpers;

import app.call5.LogHelper;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class StackPropertyHelper {
    private Properties buildPropertiesFromList(double value, long total, String text, float ratio, String otherText, int count, boolean flag, long otherTotal, float otherRatio) {
        HashMap<String, String> map = new HashMap<>();
        ArrayList<String> items = new ArrayList<>();
        // The counter advances only through LogHelper.addEntry's return value, so how many times
        // this loop runs depends entirely on that helper; the strings then print in list order.
        for (int i = 0; i < 10; i = LogHelper.addEntry("Srntgi", new StringBuilder(), i, items, i, 1)) {
        }
        for (String s : items) {
            System.out.println(s);
        }
        for (int i = 0; i < 38; i++) {
        }
        return new Properties();
    }
    public void allocateDate(int count, boolean flag, long total, long otherTotal, String text, double value, boolean otherFlag, double otherValue, long thirdTotal) {
        Date now = new Date();
        DecimalFormat df = new DecimalFormat();
    }
    public void noOpFormat(float ratio, float otherRatio, boolean flag, String text, String otherText, String thirdText, int count, long total) {
    }
    public void drainStack(long total, double value, double otherValue, boolean flag, float ratio, int count, float otherRatio, float thirdRatio, String text) {
        DecimalFormat df = new DecimalFormat();
        Hashtable<String, String> table = new Hashtable<>();
        JarException exception = new JarException();
        exception = new JarException();
        Stack<String> stack = new Stack<>();
        // As above, pushEntry's return value alone decides when the counter reaches 10.
        for (int i = 0; i < 10; i = ConfigHelpers.pushEntry("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Stack.pop removes the top element, so strings print in reverse push order and each
        // prints once before the loop ends on an empty stack.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }
    private void printMatrixAndSum(double value, String text, float ratio, long total, String otherText, double otherValue, boolean flag, float otherRatio, boolean otherFlag) {
        Manifest manifest = new Manifest();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Hashtable<String, String> table = new Hashtable<>();
        java.util.List<String> items = new ArrayList<>();
        // With flag true, recurseLoop makes exactly one nested call with flag false, so the call
        // depth is two.
        recurseLoop(3217L, -3.9738990199008946, true);
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            // Odd i gives running sums 1, 4, 9, 16, 25; the first k odd numbers always sum to k
            // squared.
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Entry (i+1)*(j+1) gives rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12; the println
                // after the inner loop ends each row.
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ",
                        System.out);
            }
            System.out.println();
        }
    }
    public void recurseLoop(long total, double value, boolean flag) {
        // Calls itself once, only when flag is set
        Hashtable<String, String> table = new Hashtable<>();
        DecimalFormat df = new DecimalFormat();
        for (int i = 0; i < 90; i++) {
        }
        if (flag) {
            recurseLoop(1811L, -2.3652391636769488, false);
        }
    }
    public void printOddSum() {
        Hashtable<String, String> t1 = new Hashtable<>();
        Hashtable<String, String> t2 = new Hashtable<>();
        Manifest manifest = new Manifest();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }
    public void noOpArgs(float ratio, String text, float otherRatio, float thirdRatio, boolean flag, int count, int otherCount) {
    }
    public void noOpFlags(boolean flag, int count, boolean otherFlag, double value, boolean thirdFlag, int otherCount, boolean fourthFlag) {
    }
    public Date logAndCreateDate(float ratio, long total, long otherTotal, int count, float otherRatio, double value, double otherValue) {
        Hashtable<String, String> table = new Hashtable<>();
        SimpleDateFormat sdf = new SimpleDateFormat();
        // The tag joins three parts with Helpers.concat, and the middle part comes from decode.
        // Logging happens before the Date is created, so the returned time is taken after the log
        // call.
        Log.d(Helpers.concat("zuyKaUQIWaAfI", decode("UEkG"), "GCNLwzMPwumPZl"),
                decode("MIckoTNw_xnwCCp"));
        return new Date();
    }
}
