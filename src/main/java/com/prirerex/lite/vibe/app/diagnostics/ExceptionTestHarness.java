/*
 * Runs fixed diagnostic sequences. They allocate collections and jar exceptions, fill and print a
 * list or map through helper classes, print a 3 by 4 product table and small number series, and
 * log to the Android debug log. No fields are shared, but several methods chain:
 * runAllocationProbe and allocateCollections both end by calling createJarExceptions,
 * createProbeThread calls it first, and printOddArray runs checkAndPrintMap before its own output.
 * Two methods branch on time and pick one of three log lines: runFullDiagnostics compares two
 * reads of the clock, and logTimeCheck compares the clock with a value from Clock.readTimestamp.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import StringDecoder.StringDecoder;

import helpers.ListFiller;
import helpers.MapFiller;

import keys.KeyBuilder;

import timing.Clock;

import android.util.Log;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;

import unnamed.StringUtils;

public class ExceptionTestHarness
{
    public void checkAndPrintMap() {
        try {
            // The exception is only constructed, never thrown.
            new Exception(StringDecoder.decode("DqO"));
        }
        catch (Exception ex) {
            // This wrap is reached only if decoding the message or constructing the exception
            // throws. That error then ends the method as a RuntimeException before the map is
            // built or printed.
            throw new RuntimeException(ex);
        }
        final HashMap map = new HashMap();
        // Each pass hands the map, the index and a key from KeyBuilder to MapFiller, and the
        // returned value becomes the next index. The loop ends once that value reaches 10.
        for (int i = 0; i < 10; i = MapFiller.putAndAdvance(i, map, KeyBuilder.build("Kye", new StringBuilder(), i), i, 1)) {}
        // HashMap iteration order is unspecified, so entries may print in a different order from
        // the one they were put in. Each line is the entry's key=value text.
        final Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }
    
    public void createJarExceptions(final long timestamp) {
        final JarException ex = new JarException();
        final JarException ex2 = new JarException();
        final JarException ex3 = new JarException();
        final JarException ex4 = new JarException();
        final JarException ex5 = new JarException();
        final JarException ex6 = new JarException();
        final JarException ex7 = new JarException();
        final DecimalFormat decimalFormat = new DecimalFormat();
    }
    
    /**
     * The jar exceptions are built and the debug line is logged before the thread exists. The
     * Thread is returned unstarted, and since it has no Runnable, starting it runs nothing.
     */
    public Thread createProbeThread(final int count) {
        this.createJarExceptions(4751L);
        Log.d(StringDecoder.decode("FYVxF_zlHu"), StringDecoder.decode("CMXvWr"));
        final Thread thread = new Thread();
        return thread;
    }
    
    public void allocateCollections(final String label, final long timestamp, final float scale, final float alpha, final long duration, final int count, final long offset) {
        final HashMap hashMap = new HashMap();
        final HashMap<Object, Object> hashMap2 = new HashMap<Object, Object>();
        final HashMap<Object, Object> hashMap3 = new HashMap<Object, Object>();
        final HashMap<Object, Object> hashMap4 = new HashMap<Object, Object>();
        final HashMap<Object, Object> hashMap5 = new HashMap<Object, Object>();
        final ArrayList<String> list = new ArrayList<String>();
        final Hashtable<Object, Object> hashtable = new Hashtable<Object, Object>();
        final Hashtable<Object, Object> hashtable2 = new Hashtable<Object, Object>();
        final Hashtable<Object, Object> hashtable3 = new Hashtable<Object, Object>();
        final Hashtable<Object, Object> hashtable4 = new Hashtable<Object, Object>();
        final Hashtable<Object, Object> hashtable5 = new Hashtable<Object, Object>();
        final Hashtable<Object, Object> hashtable6 = new Hashtable<Object, Object>();
        final Hashtable<Object, Object> hashtable7 = new Hashtable<Object, Object>();
        final ArrayList<String> list2 = new ArrayList<String>();
        // If decoding throws, the wrapped RuntimeException skips the createJarExceptions call
        // below. Otherwise the method always finishes with that call.
        try {
            new Exception(StringDecoder.decode("kGdoID"));
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        this.createJarExceptions(9238L);
    }
    
    public void runAllocationProbe(final int count, final String label, final float scale, final boolean enabled) {
        final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        final HashMap<Object, Object> hashMap2 = new HashMap<Object, Object>();
        // A call here runs createJarExceptions twice: once at the end of allocateCollections and
        // once on the next line.
        this.allocateCollections(StringDecoder.decode("WQ_wY"), 2548L, -2.6857488f, 2.143724f, 1289L, 6319, 7979L);
        this.createJarExceptions(7057L);
    }
    
    public void printListEntries(final int count) {
        new Hashtable<Object, Object>();
        final ArrayList<String> list = new ArrayList<String>();
        // ListFiller's return value becomes the next index, so the number of passes depends on how
        // fast the helper advances it toward 10.
        for (int i = 0; i < 10; i = ListFiller.addAndAdvance("Srntgi", new StringBuilder(), i, list, i, 1)) {}
        // ArrayList iterates in insertion order, so entries print in the order the helper added
        // them.
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        for (int j = 0; j < 86; ++j) {}
    }
    
    public void printMatrix(final long timestamp, final double value, final float scale, final int count, final float alpha, final int index, final long duration) {
        // Array.newInstance with Integer.TYPE and dimensions 3 and 4 yields an int[3][4], and the
        // cast is needed because it returns Object.
        final int[][] array = (int[][])Array.newInstance(Integer.TYPE, 3, 4);
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 4; ++j) {
                // Each cell is the product of its 1-based row and column. For example, i=2, j=3
                // gives 3*4=12, so the rows hold 1 2 3 4, 2 4 6 8 and 3 6 9 12.
                array[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithSeparator(new StringBuilder(), array[i][j], " ", System.out);
            }
            System.out.println();
        }
    }
    
    public void printOddArray(final int count, final double value, final float scale, final float alpha, final String label, final boolean enabled, final boolean verbose, final String tag) {
        final Date date = new Date();
        final Hashtable<Object, Object> hashtable = new Hashtable<Object, Object>();
        final DecimalFormat decimalFormat = new DecimalFormat();
        // The map output comes first, so its entries print before 1, 3 and 5. If checkAndPrintMap
        // throws, the odd values never print.
        this.checkAndPrintMap();
        final int[] array = { 1, 2, 3, 4, 5 };
        for (final int i : array) {
            if (i % 2 != 0) {
                System.out.println(i);
            }
        }
    }
    
    public void runFullDiagnostics(final double value, final long timestamp, final long duration) {
        // The steps run in a fixed order: collections and jar exceptions are allocated, the list
        // is filled and printed, the running odd sums 1, 4, 9, 16, 25 print, and then one of three
        // log lines is written.
        this.allocateCollections(StringDecoder.decode("bfRZVZRr"), 1486L, -0.15588564f, 0.47714f, 94L, 9089, 2961L);
        final ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < 10; i = ListFiller.addAndAdvance("Srntgi", new StringBuilder(), i, list, i, 1)) {}
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        int sum = 0;
        for (int j = 1; j <= 10; ++j) {
            if (j % 2 != 0) {
                sum += j;
                System.out.println(sum);
            }
        }
        // currentTimeMillis reads the wall clock, so the first branch runs only if the clock is
        // set back between reads, and the second when both reads fall in the same millisecond.
        // Otherwise the final log line is written, and exactly one line is logged per call.
        final long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("SbSZgHiH"), StringDecoder.decode("lkvluumq"));
            return;
        }
        if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("mAbiWlDzbhYXU"), StringDecoder.decode("pjAbhyvzu_"));
            return;
        }
        Log.d(StringDecoder.decode("cR"), StringDecoder.decode("HmTMIQHWqIeQ"));
    }
    
    public void logTimeCheck(final float scale, final long timestamp, final long duration, final String label, final long offset, final String tag, final double value) {
        // The comparison value comes from Clock.readTimestamp. The clock is read again for each
        // check, so a tick between the two checks can skip the equality branch and fall through to
        // the last log line.
        final long threshold = Clock.readTimestamp("o_fHlswH", StringDecoder.decode("YIARy"));
        if (System.currentTimeMillis() < threshold) {
            Log.d(StringDecoder.decode("lU"), StringDecoder.decode("ZdOLlbL"));
            return;
        }
        if (System.currentTimeMillis() == threshold) {
            Log.d(StringDecoder.decode("OFCMsz"), StringDecoder.decode("VXDvW_"));
            return;
        }
        Log.d(StringDecoder.decode("muarpxRWeeCjisP"), StringDecoder.decode("NYk"));
    }
}
