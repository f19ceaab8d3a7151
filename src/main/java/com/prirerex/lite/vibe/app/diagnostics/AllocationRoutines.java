/*
 * Most of these routines construct standard-library objects such as lists, maps, date and decimal
 * formatters, manifests and jar exceptions, and return nothing or a freshly built value. A few
 * also write to standard output or the Android debug log. The methods share no fields, so calls
 * are independent and can come in any order. Only buildDate calls another member: it runs
 * printOddValues before it returns. The printing routines walk fixed ranges: the odd entries of a
 * five-element array, running sums of the odd numbers up to 10, and a stack emptied in last-in,
 * first-out order.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import StringDecoder.StringDecoder;

import stacks.StackFiller;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class AllocationRoutines
{
    /**
     * Both lists are empty and local to the call, so the only outcome is two short-lived
     * allocations.
     */
    public void allocateLists(final double value, final boolean enabled, final float scale, final float alpha, final double ratio, final long timestamp, final String label, final double weight, final long duration) {
        final ArrayList<Integer> list = new ArrayList<Integer>();
        final ArrayList<Integer> list2 = new ArrayList<Integer>();
    }
    
    /**
     * Because printOddValues runs first, every call logs one debug line and prints 1, 3 and 5
     * before the Date is built. The returned Date holds the time of its construction, which comes
     * after that output.
     */
    public Date buildDate(final float scale, final boolean enabled, final long timestamp, final int count, final String label, final String tag, final int index, final String text, final double value) {
        final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        final JarException ex = new JarException();
        final JarException ex2 = new JarException();
        final JarException ex3 = new JarException();
        final JarException ex4 = new JarException();
        final JarException ex5 = new JarException();
        this.printOddValues(false, false, StringDecoder.decode("YFiJRYGb"), -5.818445481116674);
        return new Date();
    }
    
    public void createDateAndJarError(final long timestamp, final String label, final boolean enabled) {
        final Date date = new Date();
        final JarException ex = new JarException();
    }
    
    public void createManifestAndList(final long timestamp, final boolean enabled, final boolean verbose, final String label, final String tag, final boolean strict, final String text, final boolean visible, final boolean active) {
        final Manifest manifest = new Manifest();
        final ArrayList<Integer> list = new ArrayList<Integer>();
    }
    
    /**
     * A debug line is logged before the stack is filled and another after it is drained, so the
     * two log lines bracket the printed entries.
     */
    public void drainStackToLog(final int count, final float scale, final int index, final String label, final String tag, final boolean enabled) {
        Log.d(StringDecoder.decode("hFWVJhZSodCz"), StringDecoder.decode("hekGFPshJL"));
        final Stack<String> stack = new Stack<String>();
        // The helper fills the stack and returns the next index.
        for (int i = 0; i < 10; i = StackFiller.pushAndAdvance("Srntgi", new StringBuilder(), i, stack, i, 1)) {}
        // Popping until empty prints the entries in reverse order of pushing: the last entry
        // pushed prints first. If the helper pushed nothing, nothing prints and the second log
        // line follows at once.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        Log.d(StringDecoder.decode("BDycYiJ"), StringDecoder.decode("BDVdRUnTIzj"));
    }
    
    public void instantiateFormatters(final float scale, final double value, final float alpha, final long timestamp, final float width, final double ratio, final int count) {
        final DecimalFormat decimalFormat = new DecimalFormat();
        final DecimalFormat decimalFormat2 = new DecimalFormat();
        final Manifest manifest = new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
    }
    
    /**
     * The returned Properties is new and empty whatever value is passed.
     */
    public Properties buildProperties(final double value) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat();
        final SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat();
        final SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat();
        final SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat();
        final SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat();
        final Manifest manifest = new Manifest();
        final Manifest manifest2 = new Manifest();
        final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        return new Properties();
    }
    
    public void printOddValues(final boolean enabled, final boolean verbose, final String label, final double value) {
        Log.d(StringDecoder.decode("KIpAEANub"), StringDecoder.decode("RkumfWuF_gJ"));
        // The array is fixed, so the output never varies: i % 2 != 0 keeps 1, 3 and 5, one per
        // line.
        final int[] array = { 1, 2, 3, 4, 5 };
        for (final int i : array) {
            if (i % 2 != 0) {
                System.out.println(i);
            }
        }
    }
    
    public void sumOddNumbersPrinted(final double value, final boolean enabled, final boolean verbose, final int count, final long timestamp, final int index) {
        final Date date = new Date();
        final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        final HashMap<Object, Object> hashMap2 = new HashMap<Object, Object>();
        final HashMap<Object, Object> hashMap3 = new HashMap<Object, Object>();
        final HashMap<Object, Object> hashMap4 = new HashMap<Object, Object>();
        final HashMap<Object, Object> hashMap5 = new HashMap<Object, Object>();
        final HashMap<Object, Object> hashMap6 = new HashMap<Object, Object>();
        final Manifest manifest = new Manifest();
        // The sum grows only on odd i and is printed after each addition: 1, then 1+3=4, then 9,
        // 16 and 25, which gives five lines.
        int sum = 0;
        for (int i = 1; i <= 10; ++i) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }
    
    /**
     * The Date is built and dropped, so the call has no visible output.
     */
    public void touchDate(final long timestamp, final String label, final int count, final int index, final int limit) {
        new Date();
    }
}
