/*
 * Runs small collection and loop samples that print to standard output. Strings gathered by helper
 * loops into an ArrayList or a Stack are printed, a 3-by-4 product grid is printed, and a running
 * sum stops at a target. Some calls chain: popStackAndCallNext calls printLoopAndCallHash, which
 * calls throwAsRuntime, and both printListAndCreateMap and createProperties call createMap. There
 * are no fields, so calls share no state. Try blocks rethrow any caught Exception wrapped in a
 * RuntimeException, so no method needs a throws clause.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class CollectionSamples {

    public void printListAndCreateMap(double d, String s, float f, boolean b) {
        final DecimalFormat decimal2 = new DecimalFormat();
        final Manifest manifest = new Manifest();
        final SimpleDateFormat sdf = new SimpleDateFormat();
        // Any Exception raised here leaves the method as a RuntimeException with it as the cause.
        // In that case the list loop and the createMap call are skipped.
        try {
            new Exception(StringDecoder.decode("pkyOfYhT"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        final ArrayList<String> list = new ArrayList<String>();
        // The helper returns the next index
        for (int i = 0; i < 10; ) {
            final ArrayList<String> list2 = list;
            final StringBuilder sb = new StringBuilder();
            i = LogHelper.appendAndAdd("Srntgi", sb, i, list2, i, 1);
        }
        // Prints elements in list index order once the helper loop has returned an index of 10 or
        // more.
        for (final String l : list) {
            System.out.println(l);
        }
        createMap(-2.088215124142716, false, true, 4034, true, -5.694770419253481);
    }

    public void createMap(double d, boolean b, boolean b2, int n, boolean b3, double d2) {
        final HashMap<Object, ArrayList<Object>> hashMap = new HashMap<Object, ArrayList<Object>>();
    }

    public void printLoopAndCallHash(String s, int n, long l, int n2, boolean b, long l2) {
        final ArrayList<Object> list = new ArrayList<Object>();
        final Manifest manifest = new Manifest();
        for (int i = 0; i < 14; ++i) {
        }
        // This call comes last, so any RuntimeException from throwAsRuntime propagates out of this
        // method as well.
        throwAsRuntime(0.0);
    }

    public void createFormat(double l, float n, boolean flag, String s, boolean b, long l2, String s2, String englishname2, int n2) {
        final DecimalFormat decimal2 = new DecimalFormat();
    }

    public void throwAsRuntime(double d) {
        final HashMap<Object, ArrayList<Object>> hashMap = new HashMap<Object, ArrayList<Object>>();
        // Returns straight from the try block when nothing fails. The catch turns any Exception
        // into a RuntimeException that keeps the original as its cause.
        try {
            new Exception(StringDecoder.decode("GIAziolw"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void popStack(float f, String s, String englishname2, long ect, long l) {
        final HashMap<Object, ArrayList<Object>> hashMap = new HashMap<Object, ArrayList<Object>>();
        final JarException ex = new JarException();
        final Stack<String> stack = new Stack<String>();
        // The helper returns the next index
        for (int i = 0; i < 10; ) {
            final Stack<String> stack2 = stack;
            final StringBuilder sb = new StringBuilder();
            i = ConfigHelpers.appendAndPush("Srntgi", sb, i, stack2, i, 1);
        }
        // Pops until the stack is empty, so the last string pushed prints first.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void fillTable(long l, float n, boolean l2) {
        final Hashtable<Object, ArrayList<Object>> hashtable = new Hashtable<Object, ArrayList<Object>>();
        final Hashtable<Object, ArrayList<Object>> hashtable2 = new Hashtable<Object, ArrayList<Object>>();
        final HashMap<Object, ArrayList<Object>> hashMap = new HashMap<Object, ArrayList<Object>>();
        final int rows = 3;
        final int columns = 4;
        // Cell [i][j] holds (i + 1) * (j + 1), so the rows print as 1 2 3 4, then 2 4 6 8, then 3
        // 6 9 12, and a line break ends each row.
        final int[][] array = new int[rows][columns];
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < columns; ++j) {
                final int rowNumber = i + 1;
                array[i][j] = rowNumber * (j + 1);
                final PrintStream out = System.out;
                StringUtils.printWithIndex(new StringBuilder(), array[i][j], " ", out);
            }
            System.out.println();
        }
    }

    public void popStackAndCallNext(int n, float n2, float n3, boolean b, double l2, long l3) {
        final ArrayList<Object> list = new ArrayList<Object>();
        final SimpleDateFormat sdf = new SimpleDateFormat();
        final DecimalFormat decimal2 = new DecimalFormat();
        final Hashtable<Object, ArrayList<Object>> hashtable = new Hashtable<Object, ArrayList<Object>>();
        final DecimalFormat decimal3 = new DecimalFormat();
        final Stack<String> stack = new Stack<String>();
        // The helper returns the next index
        for (int i = 0; i < 10; ) {
            final Stack<String> stack2 = stack;
            final StringBuilder sb = new StringBuilder();
            i = ConfigHelpers.appendAndPush("Srntgi", sb, i, stack2, i, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        // Runs only after the stack has been drained. It chains on through printLoopAndCallHash to
        // throwAsRuntime, whose RuntimeException would pass through here.
        printLoopAndCallHash(StringDecoder.decode("GJnTA_gY"), 5616, 9872L, 2203, true, 5737L);
    }

    /**
     * Returns a new, empty Properties object on each call. Nothing built earlier in the method is
     * put into it.
     */
    public Properties createProperties() {
        final ArrayList<Object> list = new ArrayList<Object>();
        final ArrayList<Object> list2 = new ArrayList<Object>();
        final ArrayList<Object> list3 = new ArrayList<Object>();
        final ArrayList<Object> list4 = new ArrayList<Object>();
        final ArrayList<Object> list5 = new ArrayList<Object>();
        final Date date = new Date();
        for (int i = 0; i < 36; ++i) {
        }
        createMap(-2.4881025664437906, true, true, 6227, true, -0.4967902834101935);
        return new Properties();
    }

    public void sumUntilLimit(int n, boolean b, String s, double d, double d2) {
        final int limit = 10;
        final int target = 5;
        int sum = 0;
        int number = 1;
        // Adds every number, odd or even, and stops once the total reaches target. The totals run
        // 1, 3, then 6, which is at least 5, so the loop breaks and 6 is printed once. With a
        // target above 55 the loop would run to limit and print 55.
        while (number <= limit) {
            sum += number;
            if (sum >= target) {
                break;
            }
            ++number;
        }
        System.out.println(sum);
    }
}
