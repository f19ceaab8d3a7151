/*
 * Each method works alone: it builds collections or formatters, writes debug log lines, or prints
 * small results to standard output, and the class keeps no fields. printMatrix and
 * printMapAndMatrix print the 3 by 4 product table. printOddsAndCheckClock prints the odd elements
 * of a fixed array. logClockOrder runs the three-way clock comparison twice. drainStacks fills and
 * empties two stacks one after the other. printMapAndMatrix and drainStacks fill their collections
 * through helpers whose return values also drive the loop indexes.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;

import unnamed.StringUtils;

public class TraceLogger {

    /**
     * The method creates seven empty collections and lets them go out of scope.
     */
    private void createCollections(boolean flag, float ratio, int count, double total, boolean active, double limit, float scale, double offset, float weight) {
        Hashtable<String, Integer> hashtable = new Hashtable<String, Integer>();
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
        HashMap<String, String> hashMap1 = new HashMap<String, String>();
        HashMap<String, Boolean> hashMap2 = new HashMap<String, Boolean>();
        HashMap<Float, Object> hashMap3 = new HashMap<Float, Object>();
        ArrayList<Float> floatList = new ArrayList<Float>();
        ArrayList<Boolean> booleanList = new ArrayList<Boolean>();
    }

    public Object printMatrix(float ratio, double limit, String label, long start, int count, float scale, long end, int step) {
        HashMap<String,Integer> hm = new HashMap<String,Integer>();
        // One log line comes before the table and another after it, so the two lines bracket the
        // table output.
        Log.d(StringDecoder.decode("CuXIlKF"), StringDecoder.decode("dcZNFLKmC"));
        int t[][] = new int[3][4];
        for (int l = 0; l < 3; l++) {
            for (int a = 0; a < 4; a++) {
                // Cell [l][a] is (l+1)*(a+1). For example, [1][3] holds 2*4 = 8, and the largest
                // value, at [2][3], is 12.
                t[l][a] = ((l+1) * (a+1));
                StringUtils.printWithIndex(new StringBuilder(), t[l][a], " ", System.out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decode("BdwUvstYxGDCCzt"), StringDecoder.decode("yY_Cctlwe"));
        return new Object();
    }

    public void printOddsAndCheckClock(int count) {
        HashMap<String,Integer> hm = new HashMap<String,Integer>();
        // Only the odd elements print, which gives 1, 3 and 5 on separate lines.
        int[] nums = {1, 2, 3, 4, 5};
        for (int i=0;i<nums.length;i++) {
            int a = nums[i];
            if (a % 2 != 0)
                System.out.println(a);
        }
        long time = System.currentTimeMillis();
        // As elsewhere, the second clock read chooses the branch: earlier than the saved time, the
        // same millisecond, or later.
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("kgSWajFunF"), StringDecoder.decode("MZ"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("lAOfAoH"), StringDecoder.decode("vPyTsWCRxirri"));
        } else {
            Log.d(StringDecoder.decode("NdlHUUVLCO"), StringDecoder.decode("hggaL_O"));
        }
        for (int i=1;i<=12;i++) {
        }
        // Only a failure in StringDecoder.decode reaches this catch. It comes last, so the earlier
        // output is already written.
        try {
            Exception ne = new  Exception(StringDecoder.decode("lbzQUSntXPwZSdj"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void logClockOrder(int count, float ratio, int first, int second, double limit) {
        Date d = new Date();
        for (int i=1;i<=32;i++) {
        }
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("D"), StringDecoder.decode("sQps"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("Ilaog"), StringDecoder.decode("Ld"));
        } else {
            Log.d(StringDecoder.decode("zQKTzsSfd_m_hw"), StringDecoder.decode("CF_SYHzVFmOHSCQ"));
        }
        // time is read again before the second comparison, so each check pairs two adjacent clock
        // reads and does not reuse the first saved value.
        time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("VX_jF"), StringDecoder.decode("udljFuDU"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("Kbg"), StringDecoder.decode("CjnFn"));
        } else {
            Log.d(StringDecoder.decode("GnfCOGCurIqz_Uk"), StringDecoder.decode("YftR_PVwjYySeDl"));
        }
    }

    public void initFormatters(String label, boolean flag, int count, String name, double ratio) {
        ArrayList<DecimalFormat> df = new ArrayList<DecimalFormat>();
        Hashtable<String,DecimalFormat> decimalFormatHashtable = new Hashtable<String,DecimalFormat>();
        DecimalFormat f = new DecimalFormat();
    }

    public void initDateFormats(float ratio, boolean flag, String pattern, String zone, long stamp, String label, boolean active) {
        // The names suggest time, zone, day and month formats, but all five use the default
        // constructor, so they share the same default pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormatTZ = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormatTheDay = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormatTheMonth = new SimpleDateFormat();
        ArrayList<SimpleDateFormat> simpleDateFormatHashMap = new ArrayList<SimpleDateFormat>();
        // SimpleDateFormat defines equals and hashCode by its settings, so default-built instances
        // used as keys here would match one another.
        HashMap<SimpleDateFormat, Integer> hm = new HashMap<SimpleDateFormat,Integer>();
        Log.d(StringDecoder.decode("tLQQIaXRU__"), StringDecoder.decode("XHYrW"));
    }

    public void createDecimalFormat(long start, int count, String pattern, String label, int width, long stamp, boolean flag, long from, long to) {
        // This builds a DecimalFormat with the default pattern. The method returns nothing and
        // changes no state.
        DecimalFormat df = new DecimalFormat();
    }

    public void logMessage(int level, float ratio, String message) {
        Log.d(StringDecoder.decode("QWVW"), StringDecoder.decode("BfYPCxAaJbpc"));
    }

    public void printMapAndMatrix() {
        Hashtable<String,Integer> hashtable = new Hashtable<String,Integer>();
        DecimalFormat df = new DecimalFormat();
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The loop body is empty. The key comes from Helpers.appendTagged, and
        // ListHelper.putAndSum stores the entry and returns the next i, so the helper controls how
        // far the loop goes.
        for (int i=0;i<10;i=ListHelper.putAndSum(i, hashMap, Helpers.appendTagged("Kye",new StringBuilder(),i), i, 1)) {
        }
        // HashMap order is unspecified, so entries print in whatever order the map keeps them.
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext())
            System.out.println(it.next());
        // This log line separates the map output from the product table that follows.
        Log.d(StringDecoder.decode("yZoIkkkhsdxnWtT"), StringDecoder.decode("BHfuJyqlIfu"));
        int t[][] = new int[3][4];
        for (int l = 0; l < 3; l++) {
            for (int a = 0; a < 4; a++) {
                t[l][a] = ((l+1) * (a+1));
                StringUtils.printWithIndex(new StringBuilder(), t[l][a], " ", System.out);
            }
            System.out.println();
        }
    }

    public void drainStacks(float ratio, double limit, String label, boolean flag, long start, boolean active, float scale) {
        // Stack Push & Pop
        Stack<String> stack = new Stack<String>();
        for (int i=0;i<10;i=ConfigHelpers.pushAndAdvance("Srntgi",new StringBuilder(),i,stack,i,1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // The first stack is fully drained before the second is filled, so the two blocks of
        // output never interleave. Each block prints in reverse push order.
        Stack<String> anotherStack = new Stack<String>();
        for (int i=0;i<10;i=ConfigHelpers.pushAndAdvance("Srntgi",new StringBuilder(),i,anotherStack,i,1)) {
        }
        while (!anotherStack.isEmpty()) {
            System.out.println(anotherStack.pop());
        }
        // This wrapped decoding check runs after both stacks are empty. If it throws, the printed
        // output has already been written.
        try {
            Exception ne = new  Exception(StringDecoder.decode("MOHtQRLbq"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
