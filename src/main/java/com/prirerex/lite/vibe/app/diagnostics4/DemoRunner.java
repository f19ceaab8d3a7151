/*
 * Each method here works alone: it builds local collections, formatters or other objects, prints
 * small arithmetic results to standard output, or writes debug log lines, and the class keeps no
 * fields, so the methods can be called in any order. Several methods save one clock reading and
 * compare a second reading with it to choose one of three Log.d calls. printMapEntries fills a
 * HashMap through ListHelper.putAndSum, which also supplies the loop's next index, and then prints
 * every entry. Each return value is a newly constructed object that does not depend on the
 * arguments.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DemoRunner {

    private StringBuilder logClockAndCreateBuilder(long start, int count, String label, long end, float ratio, float scale) {
        DecimalFormat df = new DecimalFormat();
        Date d = new Date();
        long time = System.currentTimeMillis();
        // The second System.currentTimeMillis read is compared with the saved one. A clock that
        // stepped backward takes the first branch, a read in the same millisecond takes the
        // second, and a later millisecond takes the third. For example, with time 1000, a read of
        // 1000 logs the second pair and a read of 1001 logs the third.
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("myLqGsKS"), StringDecoder.decode("JaI"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("PIFzwHvlFJQ"), StringDecoder.decode("OCZFy"));
        } else {
            Log.d(StringDecoder.decode("orQMLzpEqoRfVKl"), StringDecoder.decode("BVqRbly_NVP"));
        }
        // The builder comes back empty, because nothing from the logging above is written into it.
        return new StringBuilder();
    }

    private Object printOddSums() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        HashMap<String, String> hashMap = new HashMap<String, String>();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat();
        int sum = 0;
        // Only odd i from 1 to 9 are added, and the running sum prints after each addition, so the
        // output is 1, 4, 9, 16, 25.
        for (int i=1;i<=10;i++) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
        }
        for (int i=12;i<111;i++) {
        }
        return new Object();
    }

    private StringBuilder printMatricesTwice(float ratio, float scale, int count, float weight, String label, long start, float offset, long end) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Manifest m = new Manifest();
        Manifest m1 = new Manifest();
        Hashtable<String,Integer> hm = new Hashtable<String,Integer>();
        // Cell [l][a] holds (l+1)*(a+1), so row 0 prints 1 2 3 4, row 1 prints 2 4 6 8 and row 2
        // prints 3 6 9 12. Each value goes to StringUtils.printWithIndex with a space separator,
        // and the println after the inner loop ends the row.
        int t[][] = new int[3][4];
        for (int l = 0; l < 3; l++) {
            for (int a = 0; a < 4; a++) {
                t[l][a] = ((l+1) * (a+1));
                StringUtils.printWithIndex(new StringBuilder(), t[l][a], " ", System.out);
            }
            System.out.println();
        }
        for (int i=6;i<=41;i++) {
        }
        // The second table is filled by the same formula, so the same three rows print a second
        // time.
        int t1[][] = new int[3][4];
        for (int l = 0; l < 3; l++) {
            for (int a = 0; a < 4; a++) {
                t1[l][a] = ((l+1) * (a+1));
                StringUtils.printWithIndex(new StringBuilder(), t1[l][a], " ", System.out);
            }
            System.out.println();
        }
        return new StringBuilder();
    }

    public Thread printMatrixAndCreateThread() {
        int t[][] = new int[3][4];
        for (int l = 0; l < 3; l++) {
            for (int a = 0; a < 4; a++) {
                t[l][a] = ((l+1) * (a+1));
                StringUtils.printWithIndex(new StringBuilder(), t[l][a], " ", System.out);
            }
            System.out.println();
        }
        // The Thread is created but not started, and it has no Runnable, so a later start() would
        // run an empty body.
        return new Thread();
    }

    public void initLists(int count) {
        ArrayList<String> af = new ArrayList<String>();
        ArrayList<String> decimalFormatList = new ArrayList<String>();
    }

    public String logClockAndReturnString(double ratio, long start, long end, String label, boolean flag, long stamp) {
        HashMap<String,Integer> haMap = new HashMap<String,Integer>();
        HashMap<String,String> stringIntegerHashMap = new HashMap<String,String>();
        DecimalFormat simpleDate = new DecimalFormat();
        ArrayList<DecimalFormat> simpleDateFormatArrayList = new ArrayList<DecimalFormat>();
        Date d = new Date();
        long time = System.currentTimeMillis();
        // The three-way clock comparison here works as in logClockAndCreateBuilder. Only the log
        // pair differs.
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("AKfdUGGjgD"), StringDecoder.decode("HypCVt"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("xIYgW"), StringDecoder.decode("kvFA"));
        } else {
            Log.d(StringDecoder.decode("wjKBY"), StringDecoder.decode("WJoK_qjfTpPo"));
        }
        return new String();
    }


    public StringBuilder createBuilder(float ratio) {
        return new StringBuilder();
    }

    /**
     * The JarException is only constructed. The method returns normally with a SimpleDateFormat
     * that uses the default pattern for the default locale.
     */
    public SimpleDateFormat createDateFormat(boolean flag, double ratio, double limit, int count, boolean active) {
        ArrayList<String> arrayList = new ArrayList<String>();
        JarException ex = new JarException();
        return new SimpleDateFormat();
    }

    public void printMapEntries(float ratio, long start, double limit) {
        DecimalFormat df = new DecimalFormat();
        SimpleDateFormat dfmt = new SimpleDateFormat();
        ArrayList<SimpleDateFormat> simpleDateFormatArrayList = new ArrayList<SimpleDateFormat>();
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("kZQhFDB"), StringDecoder.decode("RKzKxnhjmoxDDOI"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("jqe"), StringDecoder.decode("AhhOZanY"));
        } else {
            Log.d(StringDecoder.decode("xvYRelcqzMS"), StringDecoder.decode("RDCDjPh"));
        }
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The loop body is empty. ListHelper.putAndSum receives the index, the map and a key built
        // by Helpers.appendTagged, and its return value becomes the next i. The loop therefore
        // ends only once that value reaches 10, and both the step size and the map's contents
        // depend on that helper.
        for (int i=0;i<10;i=ListHelper.putAndSum(i, hashMap, Helpers.appendTagged("Kye",new StringBuilder(),i), i, 1)) {
        }
        // HashMap iteration does not follow insertion order, so the entries may print in any
        // order. Each line shows the entry's key=value form.
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext())
            System.out.println(it.next());
    }

    public void throwWrapped(float ratio, float scale) {
        JarException jarException = new JarException();
        Date d = new Date();
        JarException exception = new JarException();
        // Constructing an Exception throws nothing. The catch can only run if StringDecoder.decode
        // throws, and in that case the failure is rethrown wrapped in a RuntimeException.
        try {
            Exception ne = new  Exception(StringDecoder.decode("Bub"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


}
