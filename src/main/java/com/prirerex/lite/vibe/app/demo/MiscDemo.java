package com.prirerex.lite.vibe.app.demo;

import lists.ListUtils;
import lists.MapUtils;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import stacks.StackUtils;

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

import unnamed.StringUtils;

/**
 * Methods here print fixed demo output or log fixed messages. Some call each other, so one call
 * can produce the output of another.
 */
public class MiscDemo {
    public void logAndReturn(double flags, String uri, float formatFlags, double italicsDiff) {
        JarException exception2 = new JarException();
        Log.d(StringDecoder.decode("Rl"), StringDecoder.decode("NTTWApptSY"));
        try {
            new Exception(StringDecoder.decode("ZyyqxT"));
            return;
        } catch(Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Output does not depend on the arguments.
     */
    public void sumOddAndLog(String strSongUri, long width, long height, double minimumStick, double maximumStick, int firstColumn, boolean hasHeaderRow, double transitionDuration) {
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        fmt2 = new SimpleDateFormat();
        Manifest manifest1 = new Manifest();
        Log.d(StringDecoder.decode("gTFPkRkMNz"), StringDecoder.decode("qMiXhwptPuBl"));
        // Prints the running sum after each odd number up to 10: 1, 4, 9, 16, 25.
        int finalSum = 0;
        for (int sum = 1; sum <= 10; ++sum) {
            if (sum % 2 != 0) {
                finalSum += sum;
                System.out.println(finalSum);
            }
        }
        // "Less" happens only if the wall clock is set back between the reads. "Equal" means both
        // reads fall in the same millisecond.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
            Log.d(StringDecoder.decode("epj"), StringDecoder.decode("Zr"));
        else if (System.currentTimeMillis() == timestamp)  {
            Log.d(StringDecoder.decode("m_yq"), StringDecoder.decode("EpOMtMTBxHPq_zR"));
        } else
            Log.d(StringDecoder.decode("SSpLBgcb"), StringDecoder.decode("bn"));
    }

    public void logClockState(double x, float b, int size, float n) {
        ArrayList unusedSpace = new ArrayList();
        Hashtable hashtable3 = new Hashtable();
        Hashtable localHashtable2 = new Hashtable();
        ArrayList localArrayList1 = new ArrayList();
        DecimalFormat f = new DecimalFormat();
        // Exactly one of the three messages is logged. Which one depends on how the second clock
        // read compares with this one.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
            Log.d(StringDecoder.decode("CsSABdpiP"), StringDecoder.decode("jDMgzAzdoRtWfUa"));
        else if (System.currentTimeMillis() == timestamp)  {
            Log.d(StringDecoder.decode("tUUgQrEwZZ"), StringDecoder.decode("MdQB"));
        } else
            Log.d(StringDecoder.decode("eLhsKa"), StringDecoder.decode("qLOPGwmv"));
    }

    public void createMapListManifest(double timeElapsed, boolean hasProgress, long bgColor, float displayOrder, double ml, double leftX, float topX, long centerValue) {
        HashMap map = new HashMap();
        ArrayList l = new ArrayList();
        Manifest m = new Manifest();
    }

    public void printStackAndMap(String type, boolean immediately, double bUseLocalizedText) {
        // The arguments are fixed constants. Because sumOddAndLog does not read its parameters,
        // this call always logs and prints 1, 4, 9, 16, 25.
        sumOddAndLog(StringDecoder.decode("nlYpiVQvQn"), 4619L, 3300L, -0.7240917934026767, -0.22234889962594095, 1385, true, -0.46811818302677954);
        Stack called = new Stack();
        for (int length = 0; length < 10; length = StackUtils.appendAndPush("Srntgi", new StringBuilder(), length, called, length, 1))
            ;
        while (!called.isEmpty()) {
            System.out.println((String)called.pop());
        }
        HashMap result = new HashMap();
        // The loop ends only once MapUtils.appendAndSum returns at least 10. Each key comes from
        // Helpers.appendTagged with a new StringBuilder.
        for (int length = 0; length < 10; length = MapUtils.appendAndSum(length, result, Helpers.appendTagged("Kye", new StringBuilder(), length), length, 1))
            ;
        // HashMap iteration order is unspecified, so the entries may print in any order.
        Iterator result2 = result.entrySet().iterator();
        while (result2.hasNext()) {
            System.out.println(result2.next());
        }
    }

    public void logHashtable() {
        Hashtable table = new Hashtable();
        Log.d(StringDecoder.decode("AegsMvMj"), StringDecoder.decode("VUVmOPalkR"));
    }

    public void runSumLoop(long aWidth, double aTemperature, double maxTemperature, long aTime, float currentCleanedZeroReadings, double precipitation, double pressure) {
        SimpleDateFormat fmt = new SimpleDateFormat();
        Log.d(StringDecoder.decode("jq"), StringDecoder.decode("Krt_VZZdD"));
        // Only logs one of its three clock messages and prints nothing to System.out.
        logClockState(-0.9658760992201936, 6.5669637F, 1672, -4.4036493F);
        int[][] arrays = new int[3][4];
        int finalSum = 0;
        for (int aarr = 0; aarr < 3; ++aarr) {
            for (int integer = 0; integer < 4; ++integer) {
                arrays[aarr][integer] = (aarr + 1) * (integer + 1);
                StringUtils.printWithIndex(new StringBuilder(), arrays[aarr][integer], " ", System.out);
            }
            System.out.println();
        }
        // Stops at the first running total of 5 or more: 1, 3, 6, so 6 is printed.
        for (int sum = 1; sum <= 10; ++sum) {
            finalSum += sum;
            if (finalSum >= 5) break;
        }
        System.out.println(finalSum);
    }

    public void printListAndLog() {
        // The Hashtable message is logged before this method's own message.
        logHashtable();
        Log.d(StringDecoder.decode("WpoZr"), StringDecoder.decode("iivIm"));
        ArrayList list = new ArrayList();
        for (int length = 0; length < 10; length = ListUtils.appendAndAdd("Srntgi", new StringBuilder(), length, list, length, 1))
            ;
        Iterator result = list.iterator();
        while (result.hasNext()) {
            System.out.println((String)result.next());
        }
    }

    public void printMapEntries(int depth, int itemsTransitionEvents, float columns, String columnkey, boolean withChildren, int amount, long transitionKey, float physKey, int layoutType) {
        HashMap map = new HashMap();
        for (int length = 0; length < 10; length = MapUtils.appendAndSum(length, map, Helpers.appendTagged("Kye", new StringBuilder(), length), length, 1))
            ;
        // HashMap order is unspecified, so lines may not follow the order of insertion.
        Iterator result = map.entrySet().iterator();
        while (result.hasNext()) {
            System.out.println(result.next());
        }
    }

    public void emptyFlags(boolean visibleOnly, float e, boolean columnMulti) {

    }
}
