/*
 * Groups routines that print a 3x4 product table, fill a list or map through helper calls and
 * print the results, log a clock comparison, and create formatter, date, manifest and table
 * objects. The class has no fields, so methods share no state. logClockAndTimes calls
 * createManifestAndFormat before taking its clock readings.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import app.call5.LogHelper;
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

public class MatrixPrinter {

    /**
     * Calls createManifestAndFormat first, then reads the clock twice and picks one of three debug
     * log lines.
     */
    private void logClockAndTimes(int param0, double param1, int param2) {
        HashMap map = new HashMap();
        createManifestAndFormat(0.43829858f, StringDecoder.decode("gcmMXLzd"), -1.6628658758652262d);
        long currentTimeMillis = System.currentTimeMillis();
        // The less-than case needs the wall clock to be set back between the two reads. Two reads
        // within the same millisecond take the equal branch.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("Yu"), StringDecoder.decode("JH_ExbPASHHG"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("HJhVBaZsKw"), StringDecoder.decode("egaOKDOOT"));
        } else {
            Log.d(StringDecoder.decode("yoCvsZD"), StringDecoder.decode("DhhgA"));
        }
    }

    public void createTable(double param0) {
        new 

Hashtable();
    }

    /**
     * Each call returns a distinct new Object, so two results are never == to each other.
     */
    public Object createPlaceholder() {
        new Manifest();
        return new Object();
    }

    public void createHashtable(double param0, String param1) {
        new  

Hashtable();
    }

    /**
     * Fills a 3x4 table with (i+1)*(j+1). The rows are 1 2 3 4, then 2 4 6 8, then 3 6 9 12. Each
     * cell goes to StringUtils.printWithIndex with the separator " ", and println ends each row.
     */
    public void printIndexedMatrix(int param0) {
        int[][] iArr = new int[3][4];
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                iArr[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder();
                StringUtils.printWithIndex(builder, iArr[i][j], " ", System.out);
                j++;
            }
            System.out.println();
            i++;
        }
    }

    public void createManifestAndFormat(float param0, String param1, double param2) {
        new Manifest();
        DecimalFormat df = new DecimalFormat();
        Date date = new Date();
    }

    /**
     * Advances i only through the value LogHelper.addNext returns, so the loop ends only once that
     * return reaches 10 or more. It then prints every list element cast to String, which requires
     * each element added to be a String; otherwise a ClassCastException is thrown.
     */
    public void printListItems(int param0) {
        ArrayList list = new ArrayList();
        int i = 0;
        while (i < 10) {
            i = LogHelper.addNext("Srntgi", new StringBuilder(), i, list, i, 1);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            System.out.println((String) it.next());
        }
    }

    /**
     * Each round builds a key with Helpers.appendTagged from "Kye" and i, passes the map and key
     * to ListHelper.putAndSum, and takes its return value as the next i. The entries are then
     * printed via Map.Entry.toString in HashMap iteration order, which need not match insertion
     * order.
     */
    public void printMapEntries(double param0, double param1, double param2, int param3, boolean param4, boolean param5, String param6) {
        new JarException();
        new JarException();
        SimpleDateFormat sdf = new SimpleDateFormat();
        HashMap map = new HashMap();
        int i = 0;
        while (i < 10) {
            i = ListHelper.putAndSum(i, map, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1);
        }
        Iterator it = map.entrySet().iterator();
        // it2 is the same iterator object as it, not a second traversal.
        Iterator it2 = it;
        while (it2.hasNext()) {
            System.out.println(it2.next());
        }
        Log.d(StringDecoder.decode("zGFW"), StringDecoder.decode("xmD_jZpQ"));
    }

    /**
     * Prints the same 3x4 product table as printIndexedMatrix, for example 3 in row 1, column 3
     * and 8 in row 2, column 4.
     */
    public void printMatrixAndFormat(float param0, boolean param1, boolean param2) {
        DecimalFormat df = new DecimalFormat();
        DecimalFormat df2 = new DecimalFormat();
        DecimalFormat df3 = new DecimalFormat();
        DecimalFormat df4 = new DecimalFormat();
        DecimalFormat df5 = new DecimalFormat();
        HashMap map = new HashMap();
        int[][] iArr = new int[3][4];
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                iArr[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder();
                StringUtils.printWithIndex(builder, iArr[i][j], " ", System.out);
                j++;
            }
            System.out.println();
            i++;
        }
    }

    public void createDates(int param0, double param1, long param2, String param3, long param4) {
        Date date = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
    }
}
