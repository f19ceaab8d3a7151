/*
 * Runs fixed sample computations and prints their results: a running sum of the odd numbers from 1
 * to 10, the odd entries of a five-element array, a 3-by-4 product grid, and strings gathered by
 * helper loops into a list or a stack. Several methods also write one debug log entry, chosen by
 * how the clock moved between two reads. The class has no fields, so each call stands alone.
 * delegateToOddSum forwards to sumOddNumbers and initFormatters forwards to createCollections.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.io.PrintStream;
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

public class ArrayLoopSamples {

    /**
     * Passes constant arguments to sumOddNumbers, whose printed output comes only from constants
     * in its own body.
     */
    public void delegateToOddSum(float f, int n, boolean b, String s, double latitude, double longitude, float invalid) {
        final Date date = new Date();
        sumOddNumbers(7063L, 2331, 6697, 7947L, false, false, 1.2181993F, 0.7097568822486587);
    }

    public void createFormatters(double b, boolean b2, int i, float f, String s, double longitude, double latitude, float invalid) {
        final ArrayList<Object> list = new ArrayList<Object>();
        final SimpleDateFormat sdf = new SimpleDateFormat();
        final DecimalFormat decimal2 = new DecimalFormat();
    }

    /**
     * Prints the running odd sum, writes one fixed log entry, and then fills a list through
     * LogHelper and prints each element.
     */
    public void printOddNumbersAndItems(long n, String s, float n2, double n3) {
        final int limit = 10;
        int sum = 0;
        int number = 1;
        while (number <= limit) {
            // Only odd numbers are added, and the total is printed after each addition, giving 1,
            // 4, 9, 16 and 25 for a limit of 10.
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
            ++number;
        }
        Log.d(StringDecoder.decode("iGdTSoPMeEpGF"), StringDecoder.decode("JQg_oAZQPjp"));
        for (int i = 0; i < 35; ++i) {
        }
        final ArrayList<String> list = new ArrayList<String>();
        // The helper returns the next index
        for (int m = 0; m < 10; ) {
            final ArrayList<String> list2 = list;
            final StringBuilder sb = new StringBuilder();
            m = LogHelper.appendAndAdd("Srntgi", sb, m, list2, m, 1);
        }
        // Walks the list in index order, so elements print in the order the helper placed them.
        final Iterator<String> iterator = ((Iterable<String>) list).iterator();
        while (iterator.hasNext()) {
            final String l = iterator.next();
            System.out.println(l);
        }

    }

    public void printArrayAndStack(String s, float larg1, long n2) {
        // The captured time is compared with fresh clock reads, and each branch test reads the
        // clock again. The first branch runs only if the clock moved backwards. The second runs if
        // the read falls in the same millisecond. Otherwise the third runs.
        final long calendar = System.currentTimeMillis();
        if (System.currentTimeMillis() < calendar) {
            Log.d(StringDecoder.decode("TlUTFhkRj"), StringDecoder.decode("VmCXM"));
        } else if (System.currentTimeMillis() == calendar) {
            Log.d(StringDecoder.decode("XShMgMfsNPOtntM"), StringDecoder.decode("KekwddjiwTLkNIj"));
        } else {
            Log.d(StringDecoder.decode("mepzrlJv"), StringDecoder.decode("kI"));
        }
        final int[] arr = {1, 2, 3, 4, 5};
        // Visits all five entries and prints the odd ones, giving 1, 3 and 5.
        for (int k = 0; k < 5; ++k) {
            final int value = arr[k];
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
        final int limit = 10;
        int sum = 0;
        int number = 1;
        while (number <= limit) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
            ++number;
        }
        final Stack<String> stack = new Stack<String>();
        // The helper returns the next index
        for (int k = 0; k < 10; ) {
            final Stack<String> stack2 = stack;
            final StringBuilder sb = new StringBuilder();
            k = ConfigHelpers.appendAndPush("Srntgi", sb, k, stack2, k, 1);
        }
        // Popping follows last-in-first-out order, so the strings print in reverse of the order
        // they were pushed and the stack ends empty.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void sumOddNumbers(long j, int n, int k, long n2, boolean l, boolean i, float n3, double calendar) {
        final int limit = 10;
        int sum = 0;
        int number = 1;
        while (number <= limit) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
            ++number;
        }
    }

    public void fillTriangleArray(double s, double s2, float f, int n, int n2, float f2, float f3, long l) {
        final HashMap<Object, ArrayList<Object>> hashMap = new HashMap<Object, ArrayList<Object>>();
        final ArrayList<Object> list = new ArrayList<Object>();
        final Date date = new Date();
        final Date date2 = new Date();
        final Date date3 = new Date();
        final Date date4 = new Date();
        final Date date5 = new Date();
        final Date date6 = new Date();
        final Date date7 = new Date();
        final Date date8 = new Date();
        final int rows = 3;
        final int columns = 4;
        // Cell [i][j] holds (i + 1) * (j + 1), so the rows read 1 2 3 4, then 2 4 6 8, then 3 6 9
        // 12.
        final int[][] array = new int[rows][columns];
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < columns; ++j) {
                final int rowNumber = i + 1;
                array[i][j] = rowNumber * (j + 1);
                final PrintStream out = System.out;
                StringUtils.printWithIndex(new StringBuilder(), array[i][j], " ", out);
            }
            // Ends each grid row with a line break after the helper has printed that row's four
            // cells.
            System.out.println();
        }
        // Uses the same three-way clock comparison as printArrayAndStack to pick one of three log
        // entries.
        final long calendar = System.currentTimeMillis();
        if (System.currentTimeMillis() < calendar) {
            Log.d(StringDecoder.decode("GTvdKNBZkO"), StringDecoder.decode("wDU_ByheAuLhYxe"));
        } else if (System.currentTimeMillis() == calendar) {
            Log.d(StringDecoder.decode("IYi_iVNhz"), StringDecoder.decode("WkJJbvsYnpupzk"));
        } else {
            Log.d(StringDecoder.decode("OtmRNLUKbTHc"), StringDecoder.decode("jInrP"));
        }
    }

    public void createManifestAndTable(double f, int n, float f2, int n2, long l, boolean b) {
        final Manifest manifest = new Manifest();
        final Hashtable<Object, ArrayList<Object>> hashtable = new Hashtable<Object, ArrayList<Object>>();
        final SimpleDateFormat sdf = new SimpleDateFormat();
    }

    public void createCollections(boolean b, int i) {
        final ArrayList<Object> list = new ArrayList<Object>();
        final Hashtable<Object, ArrayList<Object>> hashtable = new Hashtable<Object, ArrayList<Object>>();
    }

    public void createDateAndTable(float f, float f2, long l, int n, String s, float f3, double f4, int n2) {
        final Date date = new Date();
        final Hashtable<Object, ArrayList<Object>> hashtable = new Hashtable<Object, ArrayList<Object>>();
    }

    public void initFormatters() {
        final SimpleDateFormat sdf = new SimpleDateFormat();
        final SimpleDateFormat sdf2 = new SimpleDateFormat();
        final HashMap<Object, ArrayList<Object>> hashMap = new HashMap<Object, ArrayList<Object>>();
        createCollections(false, 9785);
    }
}
