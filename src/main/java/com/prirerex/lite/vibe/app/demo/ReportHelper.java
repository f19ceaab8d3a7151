package com.prirerex.lite.vibe.app.demo;

import StringDecoder.StringDecoder;

import stacks.StackHelper;

import android.util.Log;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Report routines that print product tables and stack contents to standard output. There are no
 * fields, so instances are interchangeable.
 */
public class ReportHelper {

    public void printMatrixOnce(boolean admin, float max) {
        DecimalFormat formatted4 = new DecimalFormat();
        Hashtable buffer3 = new Hashtable();
        JarException confirmed = new JarException();
        // This builds an int[3][4] where each cell is (row + 1) * (col + 1), so the last cell is 3
        // * 4 = 12.
        int[] sizes = new int[]{3, 4};
        int[][] grid = (int[][]) Array.newInstance(Integer.TYPE, sizes);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringUtils.printWithIndex(new StringBuilder(), grid[row][col], " ", out);
            }
            System.out.println();
        }
    }

    public void touchDateTable(String name, long value, boolean flag) {
        Date raw6 = new Date();
        Hashtable mapping5 = new Hashtable();
    }

    public void runStackAndMatrix(String action2, boolean admin2, int count, int count2) {
        initDateFormats();
        // The helper pushes an entry and returns the next index
        Stack group = new Stack();
        // The index advances only through the helper's return value, so the loop ends only if that
        // value grows.
        for (int j = 0; j < 10; j = StackHelper.appendAndPush("Srntgi", new StringBuilder(), j, group, j, 1)) {
        }
        // Popping empties the stack in reverse push order.
        while (!group.isEmpty()) {
            System.out.println((String) group.pop());
        }
        createPlaceholder(StringDecoder.decode("crdvSs"));
        int[] sizes2 = new int[]{3, 4};
        int[][] grid2 = (int[][]) Array.newInstance(Integer.TYPE, sizes2);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid2[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringUtils.printWithIndex(new StringBuilder(), grid2[row][col], " ", out);
            }
            System.out.println();
        }
    }

    /**
     * Always returns a new empty string, whatever the argument.
     */
    public String formatTimestamp(double fadeInDuration) {
        HashMap buffer4 = new HashMap();
        DecimalFormat formatted2 = new DecimalFormat();
        long start = System.currentTimeMillis();
        // The first branch runs only if the wall clock steps back between the two reads. The
        // second runs when both reads share a millisecond.
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decode("RFibVsyv"), StringDecoder.decode("HITgAb"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decode("uwRMGxZaQc"), StringDecoder.decode("lHsxap"));
        } else {
            Log.d(StringDecoder.decode("LhYnGmXcjsAdCr"), StringDecoder.decode("qE"));
        }
        String encrypted = new String();
        return encrypted;
    }

    public void initCollections(double invalidSequenceHandledGracefully, boolean storageData, long encryptedValue, boolean formatted2, double dataEmpty, long pendingValue) {
        HashMap mapping = new HashMap();
        ArrayList group2 = new ArrayList();
        JarException encryptedPayload4 = new JarException();
    }

    public void initDateFormats() {
        SimpleDateFormat dataBytes2 = new SimpleDateFormat();
        SimpleDateFormat dataBytes4 = new SimpleDateFormat();
    }

    /**
     * Each call returns a distinct Object, and Object equality is identity, so no two results ever
     * compare equal.
     */
    public Object createPlaceholder(String action2) {
        Manifest state2 = new Manifest();
        JarException encryptedPayload3 = new JarException();
        SimpleDateFormat dataBytes3 = new SimpleDateFormat();
        SimpleDateFormat dataBytes6 = new SimpleDateFormat();
        SimpleDateFormat dataBytes4 = new SimpleDateFormat();
        Object placeholder3 = new Object();
        return placeholder3;
    }

    public void initDateList() {
        SimpleDateFormat dataBytes = new SimpleDateFormat();
        ArrayList group = new ArrayList();
    }

    public void printAllDiagnostics(String action2, long rawMsValue) {
        HashMap mapping = new HashMap();
        Hashtable buffer5 = new Hashtable();
        Hashtable buffer3 = new Hashtable();
        Hashtable buffer2 = new Hashtable();
        Hashtable buffer = new Hashtable();
        SimpleDateFormat dataBytes4 = new SimpleDateFormat();
        JarException checked28 = new JarException();
        // The table prints before the stack contents, so the product rows always come first in the
        // output.
        int[] sizes3 = new int[]{3, 4};
        int[][] grid3 = (int[][]) Array.newInstance(Integer.TYPE, sizes3);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid3[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringUtils.printWithIndex(new StringBuilder(), grid3[row][col], " ", out);
            }
            System.out.println();
        }
        Stack group3 = new Stack();
        for (int j = 0; j < 10; j = StackHelper.appendAndPush("Srntgi", new StringBuilder(), j, group3, j, 1)) {
        }
        while (!group3.isEmpty()) {
            System.out.println((String) group3.pop());
        }
    }

    public void clearState() {
    }
}
