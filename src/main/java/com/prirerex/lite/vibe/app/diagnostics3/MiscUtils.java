package com.prirerex.lite.vibe.app.diagnostics3;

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
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Helpers that build formatters, manifests and collections and print fixed sample values. Their
 * arguments do not change the output.
 */
public class MiscUtils {
    private void logDateAndList(final boolean enabled, final float scale, final long timestamp, final String label, final float offset, final double ratio, final float weight, final long delay) {
        final ArrayList<Object> items = new ArrayList<>();
        final JarException jarException = new JarException();
        final Date date = new Date();
        Log.d(StringDecoder.decode("FPtnyAtT"), StringDecoder.decode("kRY"));
    }

    private void createFormats(final float scale, final double ratio, final boolean enabled, final int first, final int second, final int third, final int fourth) {
        final DecimalFormat firstFormat = new DecimalFormat();
        final DecimalFormat secondFormat = new DecimalFormat();
        final DecimalFormat thirdFormat = new DecimalFormat();
        final DecimalFormat fourthFormat = new DecimalFormat();
    }

    /**
     * Logs one of three entries depending on clock readings, then one more entry every time. After
     * that it prints the 3 by 4 product table and the odd running sums 1, 4, 9, 16, 25.
     */
    private void printTimeAndMatrix(final String name, final float scale, final boolean enabled, final boolean visible, final String label, final String tag) {
        final Date created = new Date();
        final Date updated = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat();
        final long startTime = System.currentTimeMillis();
        // Each comparison reads the clock again. The first branch runs only if time went
        // backwards, and equality means a later read fell in the same millisecond as startTime.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("zdizCgJZK"), StringDecoder.decode("cvRHfbyCm"));
        } else {
            if (System.currentTimeMillis() == startTime) {
                Log.d(StringDecoder.decode("RSvyKKcWrxr"), StringDecoder.decode("NZTIuQg"));
            } else {
                Log.d(StringDecoder.decode("FvC"), StringDecoder.decode("kvgNxoTQbqj"));
            }
        }
        Log.d(StringDecoder.decode("KGyFl_MXhO"), StringDecoder.decode("dztXtwK"));
        int matrix[][] = new int[3][4];
        // The row and column bounds must match the 3 by 4 array, or indexing throws.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.printJoined(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
        int sum = 0;
        // Only odd numbers are added, and the running total is printed after each addition.
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }
    }

    /**
     * Returns a new, empty Properties. The date and manifests built before it are not part of it.
     */
    public Properties createProperties(final boolean enabled, final int count) {
        Date date = null;
        Manifest firstManifest = null;
        Manifest secondManifest = null;
        Manifest thirdManifest = null;
        Properties properties = null;
        date = new Date();
        firstManifest = new Manifest();
        secondManifest = new Manifest();
        thirdManifest = new Manifest();
        properties = new Properties();
        return properties;
    }

    public void createManifests(final int count, final long startTime, final long endTime, final float width, final float height, final double ratio, final float scale, final int offset, final int limit) {
        final Manifest firstManifest = new Manifest();
        final Manifest secondManifest = new Manifest();
        final Manifest thirdManifest = new Manifest();
        final Manifest fourthManifest = new Manifest();
        final Manifest fifthManifest = new Manifest();
        final Manifest sixthManifest = new Manifest();
        final Manifest seventhManifest = new Manifest();
        final DecimalFormat format = new DecimalFormat();
    }

    public void buildHashtable(final long startTime, final double ratio, final long endTime) {
        Hashtable<Object, Object> table = null;
        Date date = null;
        JarException jarException = null;
        table = new Hashtable<>();
        date = new Date();
        jarException = new JarException();
    }

    public void touchDates(final float scale, final long timestamp, final boolean enabled, final double ratio) {
        Date date = null;
        JarException jarException = null;
        Manifest manifest = null;
        date = new Date();
        jarException = new JarException();
        manifest = new Manifest();
    }

    public void runAllCollections() {
        JarException jarException = null;
        SimpleDateFormat firstFormat = null;
        SimpleDateFormat secondFormat = null;
        SimpleDateFormat thirdFormat = null;
        jarException = new JarException();
        firstFormat = new SimpleDateFormat();
        secondFormat = new SimpleDateFormat();
        thirdFormat = new SimpleDateFormat();
        final HashMap<Object, Object> map = new HashMap<>();
        // Ends only when ListHelper.putIndexed returns an index of 10 or more.
        for (int index = 0; index < 10; index = ListHelper.putAndSum(index, map, Helpers.appendTagged("Kye", new StringBuilder(), index), index, 1)) {
        }
        // HashMap iteration order is not fixed, so the printed order may vary.
        for (final Map.Entry<Object, Object> entry : map.entrySet()) {
            System.out.println(entry);
        }
        final Stack<String> stack = new Stack<>();
        for (int index = 0; index < 10; index = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), index, stack, index, 1)) {
        }
        // Items print in reverse push order until the stack is empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Returns a new Object on every call; the arguments are not read.
     */
    public Object newObjectHolder(final boolean enabled, final long startTime, final long endTime) {
        return new Object();
    }

    public void ignoreFloat(final float scale, final boolean enabled, final boolean visible) {
    }
}
