package com.prirerex.lite.vibe.app.demo;

import lists.ListUtils;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import stacks.StackUtils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Each method prints fixed demo output to System.out and keeps no state between calls.
 */
public class ListDemo {
    private SimpleDateFormat createFormatsAndManifest(boolean forRecurring, String switchViewName, double serviceId) {
        DecimalFormat f = new DecimalFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        try {
            new Exception(StringDecoder.decode("cWITvQaRAx"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }

        // Returns a new SimpleDateFormat with the default pattern, not the dateFormat built above.
        return new SimpleDateFormat();
    }

    public void printMatrixAndStack(String path, String none, String obj, double code, double requestID, double y, double unregisterReceiver, float x) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Hashtable table = new Hashtable();
        Log.d(StringDecoder.decode("tY"), StringDecoder.decode("KMHUAjaZKvtBRcT"));
        // Prints a 3x4 table of (row+1)*(col+1): 1 2 3 4 / 2 4 6 8 / 3 6 9 12.
        int[][] arrays = new int[3][4];
        for (int aarr = 0; aarr < 3; ++aarr) {
            for (int integer = 0; integer < 4; ++integer) {
                arrays[aarr][integer] = (aarr + 1) * (integer + 1);
                StringUtils.printWithIndex(new StringBuilder(), arrays[aarr][integer], " ", System.out);
            }
            System.out.println();
        }
        Stack called = new Stack();
        // All the work is in the update clause. The loop ends only once the value returned by
        // StackUtils.appendAndPush reaches 10, so that value has to grow with each call, or the
        // loop never ends.
        for (int length = 0; length < 10; length = StackUtils.appendAndPush("Srntgi", new StringBuilder(), length, called, length, 1))
            ;
        // Draining the stack prints the items in reverse push order and leaves the stack empty.
        // The cast needs every pushed element to be a String, or a ClassCastException is thrown.
        while (!called.isEmpty()) {
            System.out.println((String)called.pop());
        }
    }

    public void printList(float oldPos, float delta, long startIndex) {
        ArrayList list = new ArrayList();
        // Ends only once ListUtils.appendAndAdd returns 10 or more. If that return value stops
        // growing, the loop does not end.
        for (int length = 0; length < 10; length = ListUtils.appendAndAdd("Srntgi", new StringBuilder(), length, list, length, 1))
            ;
        // The list iterator prints in insertion order, the opposite of the stack-based methods.
        Iterator result = list.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
    }

    public void printListItems() {
        Hashtable table = new Hashtable();
        ArrayList list = new ArrayList();
        for (int length = 0; length < 10; length = ListUtils.appendAndAdd("Srntgi", new StringBuilder(), length, list, length, 1))
            ;
        Iterator result = list.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
    }

    public String printAllItems(String Id, float topHeaderIndex, String string, float _indicators, long removeDedupeKey, double ts, float createdAt) {
        HashMap map = new HashMap();
        Stack called = new Stack();
        // Prints the stack in reverse push order first, then the list in insertion order.
        for (int length = 0; length < 10; length = StackUtils.appendAndPush("Srntgi", new StringBuilder(), length, called, length, 1))
            ;
        while (!called.isEmpty()) {
            System.out.println((String)called.pop());
        }
        ArrayList list = new ArrayList();
        for (int length = 0; length < 10; length = ListUtils.appendAndAdd("Srntgi", new StringBuilder(), length, list, length, 1))
            ;
        Iterator result = list.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
        try {
            new Exception(StringDecoder.decode("Ss"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }

        // Always returns a new empty string.
        return new String();
    }

    public Object printListAndReturn(double remainTime, String timeInt) {
        DecimalFormat f = new DecimalFormat();
        Date now = new Date();
        try {
            new Exception(StringDecoder.decode("Z_CvvpxtAId"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }

        ArrayList list = new ArrayList();
        for (int length = 0; length < 10; length = ListUtils.appendAndAdd("Srntgi", new StringBuilder(), length, list, length, 1))
            ;
        Iterator result = list.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
        // Returns a new plain Object each time.
        return new Object();
    }

    public void logTimeAndList(long resultCode, long cookieDate, boolean nightly, boolean isDebug, long update, long size) {
        DecimalFormat f = new DecimalFormat();
        ArrayList list = new ArrayList();
        Hashtable table = new Hashtable();
        // The later read is smaller only if the wall clock moves back between the reads, and equal
        // when both fall in the same millisecond.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
            Log.d(StringDecoder.decode("mPZ"), StringDecoder.decode("dvXFplRgdS"));
        else if (System.currentTimeMillis() == timestamp)  {
            Log.d(StringDecoder.decode("mgNElCrk"), StringDecoder.decode("TMbLi"));
        } else
            Log.d(StringDecoder.decode("nOpVxljqAVvP"), StringDecoder.decode("SUBWKZYVZC"));
        ArrayList called = new ArrayList();
        // The loop ends once ListUtils.appendAndAdd returns at least 10. The elements must be
        // Strings for the cast in the loop below.
        for (int length = 0; length < 10; length = ListUtils.appendAndAdd("Srntgi", new StringBuilder(), length, called, length, 1))
            ;
        Iterator result = called.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
    }

    public void printMatrixOnly(int remainingOauth1, double lessVotesByZero, int width, int displayNumber, String strtoCode) {
        Hashtable hashtable = new Hashtable();
        DecimalFormat format = new DecimalFormat();
        // Same 3x4 table: rows 1 2 3 4 / 2 4 6 8 / 3 6 9 12.
        int[][] arrays = new int[3][4];
        for (int form = 0; form < 3; ++form) {
            for (int obj = 0; obj < 4; ++obj) {
                arrays[form][obj] = (form + 1) * (obj + 1);
                StringUtils.printWithIndex(new StringBuilder(), arrays[form][obj], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Order matters for the output: the stack items print in reverse push order before the table
     * rows.
     */
    public void printStackAndMatrix() {
        Stack called = new Stack();
        for (int length = 0; length < 10; length = StackUtils.appendAndPush("Srntgi", new StringBuilder(), length, called, length, 1))
            ;
        while (!called.isEmpty()) {
            System.out.println((String)called.pop());
        }
        int[][] arrays = new int[3][4];
        for (int aarr = 0; aarr < 3; ++aarr) {
            for (int obj = 0; obj < 4; ++obj) {
                arrays[aarr][obj] = (aarr + 1) * (obj + 1);
                StringUtils.printWithIndex(new StringBuilder(), arrays[aarr][obj], " ", System.out);
            }
            System.out.println();
        }
        Log.d(Helpers.logDebug("QqJKCj", StringDecoder.decode("VJaLNggZ"), "LzbTLeSUYrTDP"), StringDecoder.decode("VeLPUAhMXCOTMRg"));
    }

    public void emptyNumbers(float additionalInsets, long destX, int destY, int _P, float defical) {

    }
}
