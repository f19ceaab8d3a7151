/*
 * Groups diagnostic routines that log through android.util.Log, print small tables to standard
 * output and wrap caught exceptions. The class has no fields, so calls share no state and can run
 * in any order. compareTime picks one of three log messages by comparing later clock readings with
 * a start time. buildKeyMap may first run itself once more, then prints a 3-by-4 multiplication
 * grid and prints the entries of a map filled through ListHelper. printGridAndCheck prints the
 * same grid and then hands off to throwWrapped.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;

import unnamed.StringUtils;

public class ExceptionChecker {
    private void ignoreValue(double value) {
            }

    public void ignoreArgs(int first,float ratio,int second,int third,double value,float scale,boolean flag) {
            }

    /**
     * The clock is read again in each condition, so the else-if compares a fresh reading rather
     * than the one tested first: with start at 1000, the first check may read 1000 and the second
     * 1001, which falls through to the else branch.
     */
    public void compareTime(String first,String second,double value) {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decode("TXmf"), StringDecoder.decode("ZrAASiiPik"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decode("fyzNdiYYbyAm"), StringDecoder.decode("oVQ"));
        } else {
            Log.d(StringDecoder.decode("hC_"), StringDecoder.decode("odd"));
        }
        // Any Exception caught here reaches the caller wrapped in an unchecked RuntimeException,
        // so the method needs no throws clause.
        try {
            new Exception(StringDecoder.decode("hcPYKjt"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (int i = 0; i < 94; i++) {
        }
        for (int i = 0; i < 27; i++) {
        }
    }

    public void buildKeyMap(boolean first,boolean second,String label) {
        new HashMap<Object, Object>();
        new HashMap<Object, Object>();
        // The key is joined from three parts by Helpers.concat and is passed only as the label of
        // the nested call.
        String key = Helpers.concat("ORzLxZfZBBCGwT_", StringDecoder.decode("DJwJWQkrCRuQNxZ"), "Phu_dxi_");
        // Recurses once; the nested call passes true as first, which stops further recursion.
        if (!first) {
            this.buildKeyMap(true, false, key);
        }
        // Each cell holds (row + 1) * (col + 1), so row 2, column 3 holds 12; printAppended writes
        // each value followed by a space, and println ends each of the three rows.
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row ++) {
            for (int col = 0; col < 4; col ++) {
                grid[row][col] = (row + 1) * (col + 1);
                StringUtils.printAppended(new StringBuilder(), grid[row][col], " ", System.out);
            }
            System.out.println();
        }
        HashMap<Object, Object> entries = new HashMap<Object, Object>();
        // The counter advances only through the value ListHelper.putAndSum returns, and the loop
        // stops once that value reaches 10 or more; each key is built from "Kye" and the current
        // counter.
        for (int i = 0; i < 10; i = ListHelper.putAndSum(i, entries, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }

        // HashMap does not keep insertion order, so the entries may print in any order.
        Iterator<?> iterator = entries.entrySet()
                .iterator();

        while (iterator.hasNext())
            System.out.println(iterator.next());
    }

    public void allocateFormatters() {
        new HashMap<Object, Object>();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new Date();
        new Hashtable<Object, Object>();
    }

    public void stub(String first,String second,boolean flag,float width,float height,double value,String third,long start,long end) {
            }

    public void checkCounter(long time,int count,float ratio,boolean flag,int limit) {
        new JarException();
        new Hashtable<Object, Object>();
        new ArrayList<Object>();
        new JarException();

        try {
            new Exception(StringDecoder.decode("mZ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (int i = 0; i < 20; i++) {
        }
    }

    public void printGridAndCheck(double first,double second,float width,float height,String label,long time,String note) {
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row ++) {
            for (int col = 0; col < 4; col ++) {
                grid[row][col] = (row + 1) * (col + 1);
                StringUtils.printAppended(new StringBuilder(), grid[row][col], " ", System.out);
            }
            System.out.println();
        }
        // throwWrapped gets fixed literal arguments, not this method's parameters, so every call
        // passes the same values.
        this.throwWrapped(6231,false,-0.97433513F,StringDecoder.decode("UqRmAlsA"),1.4282307853765897,0.9264776871508872);
    }

    /**
     * Same wrapping as in the other methods: a caught Exception leaves as a RuntimeException whose
     * cause is the original.
     */
    private void throwWrapped(int count,boolean flag,float ratio,String label,double first,double second) {
        new SimpleDateFormat();
        new JarException();
        new SimpleDateFormat();
        try {
            new Exception(StringDecoder.decode("qCAlauS"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void guardException(int value) {
        new HashMap<Object, Object>();
        new Hashtable<Object, Object>();
        new Date();
        // A caught Exception is rethrown wrapped, so callers see only unchecked exceptions from
        // this method.
        try {
            new Exception(StringDecoder.decode("SCCbyzrxVGNA"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
