/*
 * Provides routines that wrap failures in RuntimeException, print the 3x4 product grid, print list
 * and stack contents filled through helper calls, log one of three tags from clock comparisons,
 * and log running odd sums. Without fields, calls share no state. logWithTiming delegates to
 * logClockState, and each method returning a String, StringBuilder or SimpleDateFormat hands back
 * a new instance created at the end of the call.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import app.call5.LogHelper;

import attribution.Helpers;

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
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class TimeReporter {
    public void throwIfNeeded(int first,int second) {
        new SimpleDateFormat();
        new Date();
        new Manifest();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        // The exception is only constructed; anything raised inside the try is rethrown wrapped in
        // a RuntimeException.
        try {
            new Exception(StringDecoder.decode("NcXTqSgZSy"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String guardString(float scale,String first,boolean flag,boolean other,double value,String second,long time,String third) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        try {
            new Exception(StringDecoder.decode("SOUNDXgPIjF"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Reached only when the try completes; returns a new empty string.
        return new String();
    }

    private void printGridLog(boolean flag,float ratio) {
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row ++) {
            for (int col = 0; col < 4; col ++) {
                grid[row][col] = (row + 1) * (col + 1);
                StringUtils.printAppended(new StringBuilder(), grid[row][col], " ", System.out);
            }
            System.out.println();
        }
        // Logged after the whole grid is printed.
        Log.d(StringDecoder.decode("VK"), StringDecoder.decode("raLnO"));
    }

    public SimpleDateFormat collectFormatter(float scale,boolean flag) {
        ArrayList<Object> items = new ArrayList<Object>();
        // The update step calls LogHelper.addAndAdvance with the list and uses its return as the
        // next i; the loop stops once that value is 10 or more.
        for (int i = 0; i < 10; i = LogHelper.addAndAdvance("Srntgi", new StringBuilder(), i, items, i, 1)) {
        }
        Iterator<?> iterator = items.iterator();

        // ArrayList iterates in index order, so items print in the order they were added; each
        // must be a String or the cast throws ClassCastException.
        while (iterator.hasNext())
            System.out.println((String) iterator.next());

        return new SimpleDateFormat();
    }

    public void logWithTiming(float scale,boolean flag,float ratio,String label,long time,double value) {
        new DecimalFormat();
        new Hashtable<Object, Object>();

        // Passes fixed arguments, so what gets logged depends only on the clock reads inside
        // logClockState.
        this.logClockState(false,0.14623895432864242);
    }

    public void noopTiming(long start,long end) {
            }

    public void logClockState(boolean flag,double value) {

        // Each condition reads the clock again: a backwards move logs the first tag, a read in the
        // same millisecond the second, and a later read the third.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decode("MiHFNU"), StringDecoder.decode("Wk"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decode("nlEC"), StringDecoder.decode("yOvwGI"));
        } else {
            Log.d(StringDecoder.decode("RuyEZqbHPBCkrD"), StringDecoder.decode("oMmh"));
        }
        for (int i = 0; i < 41; i++) {
        }

        for (int i = 0; i < 34; i++) {
        }
        // Logged after the branch and both loops, so it always follows one of the three tag lines.
        Log.d(StringDecoder.decode("hzuinR"), StringDecoder.decode("RKFCAs"));
    }

    public void sumAndLogOdd(long start,float ratio,long end) {
        int sum = 0;

        Log.d(Helpers.concat("j_AjQyXsVidvPDK", StringDecoder.decode("ELsPu_zOWNVl"), "ztPFTAphIOsapp"), StringDecoder.decode("hnFSuwpLeLFF"));

        // Adds only odd values and prints the running total: 1, 4, 9, 16, 25.
        for (int value = 1; value <= 10; value++) {
            if (value % 2 == 0) continue;
            sum += value;
            System.out.println(sum);
        }
    }

    public String drainStackToString(long start,long end) {
        new ArrayList<Object>();
        Stack<Object> stack = new Stack<Object>();
        for (int i = 0; i < 10; i = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }

        // Pops until empty, printing in reverse push order; elements must be Strings for the cast.
        while (!stack.isEmpty())
            System.out.println((String) stack.pop());

        // The returned string is new and empty; it holds none of the popped text.
        return new String();
    }

    public StringBuilder logBuilder() {
        // The debug line is logged before the builder is created; each call returns a new empty
        // StringBuilder.
        Log.d(StringDecoder.decode("WX"), StringDecoder.decode("zcIVrssi_gO"));
        StringBuilder builder = new StringBuilder();
        return builder;
    }

}
