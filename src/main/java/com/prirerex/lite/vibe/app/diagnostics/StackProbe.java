/*
 * Prints a 3 by 4 products table, writes decoded messages to the Android debug log, and drains a
 * Stack that an external stepping helper fills. popStackItems can be called directly or through
 * runStackPop, which passes fixed literals. The other methods stand alone. The class has no
 * fields, so calls never share state.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import attribution.Helpers;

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

import unnamed.StringUtils;

// genus: logging, collections, control flow
public class StackProbe {
    /**
     * Prints the same table as the other matrix helpers. For example, row index 1 and column index
     * 2 give 2*3 = 6.
     */
    private void initFormatsAndTable(String timestamp, boolean timestamp2, double timestamp3, boolean tag, int contentIndicator, double failureReason) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        SimpleDateFormat formatter3 = new SimpleDateFormat();
        SimpleDateFormat formatter4 = new SimpleDateFormat();
        SimpleDateFormat formatter5 = new SimpleDateFormat();
        SimpleDateFormat formatter6 = new SimpleDateFormat();
        SimpleDateFormat formatter7 = new SimpleDateFormat();
        SimpleDateFormat formatter8 = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        int[][] table = new int[3][4];
        for (int i = 0; i < table.length; i++) {
            for (int j = 0; j < table[i].length; j++) {
                table[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), table[i][j], " ", System.out);
            }
            // Starts a new line once the row's four values have gone out.
            System.out.println();
        }
    }
    public void logStartup(int index, long tag2, float tag, float count, long oldTime, boolean details) {
        JarException error = new JarException();
        Hashtable<String, Integer> table = new Hashtable<>();
        HashMap<String, Double> stats = new HashMap<>();
        // Both tag and message are decoded at call time.
        Log.d(StringDecoder.decode("lOjmUjyrAIeL_SE"), StringDecoder.decode("zyq"));
    }
    public void initCollections(int timestamp, boolean errorCode, String timestamp2, double count, long numericValue, boolean priority, float errorCode2, boolean tag, int index) {
        JarException error = new JarException();
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> items2 = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat();
    }

    public Object createPlaceholder(boolean kind, boolean startTime) {
        // Returns a new Object on every call, so two results never compare equal by identity.
        return new Object();
    }

    public void logHashMapEvent(float oldTime) {
        HashMap<String, Integer> map = new HashMap<>();
        Log.d(Helpers.concat("SbNiGoVHhhktke", StringDecoder.decode("DbqLaHFjomKB"), "BtVp_cXb"), StringDecoder.decode("S_OzJJF"));
    }

    public void initLists(float oldTime, boolean startTime, long value, int testId) {
        ArrayList<String> list = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat();
        HashMap<String, Integer> map = new HashMap<>();
    }

    public void initFormatAndMap(long oldTime, String tag, double timestamp, boolean stacktrace, float eventTime, int stacktrace2, long tstamp) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        HashMap<String, Integer> map = new HashMap<>();
    }

    /**
     * An external helper pushes entries while it advances the index, and the loop ends only once
     * the index it returns reaches 10. The stack is then popped until it is empty. Always returns
     * a new empty string, not anything taken from the stack.
     */
    public String popStackItems(float value, double id, double offset, double id2) {
        Hashtable<String, Integer> table = new Hashtable<>();
        Stack<String> stack = new Stack<>();

        // the helper returns the next loop index
        for (int i = 0; i < 10; i = ConfigHelpers.pushAndStep("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }

        // Stack.pop is LIFO, so entries print in the reverse of the order they were pushed. If the
        // helper pushed nothing, nothing prints.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        return new String();
    }

    public void runStackPop(String testDescriptor, double details, int index, String testDescriptor2, long tstamp, String message, float details2, float tag) {
        // The literals do not change the output, which is whatever popStackItems prints. Its
        // returned string is dropped here.
        popStackItems(-7.096743F, 5.557183348827239, 0.0, -0.31246358937959773);
    }

    public void doNothingWithArgs(boolean priority, int retryCount, float tag, long eventTime2, float value, long eventTime3, float oldTime) {
    }
}
