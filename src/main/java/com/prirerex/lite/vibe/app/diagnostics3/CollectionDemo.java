package com.prirerex.lite.vibe.app.diagnostics3;

import app.call5.LogHelper;
import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class CollectionDemo {
    private void logStartup(final long timestamp, final String tag, final double startValue, final double endValue, final boolean verbose) {
        Log.d(StringDecoder.decode("OxnxVJvwP_BeeZ"), StringDecoder.decode("gPMRh_dr"));
    }

    private void sumAndLog(final int count, final double ratio) {
        Date date = null;
        HashMap<Integer, Integer> map = null;
        date = new Date();
        map = new HashMap<>();
        Log.d(StringDecoder.decode("aeRgyeVdykdD"), StringDecoder.decode("D__TuAtxXXait"));
        int sum = 0;
        // The running sums are 1, 3 and 6. The loop stops at 6, the first sum of at least 5, so 6
        // is always printed.
        for (int number = 1; number <= 10; number++) {
            sum += number;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
        Log.d(StringDecoder.decode("mYgUYjCkHQ"), StringDecoder.decode("Itapw"));
        // Runs 16 times with an empty body and has no effect on the result.
        for (int i = 0; i < 16; i++) {
        }
    }

    public void repeatAction(final String label, final float scale, final boolean enabled, final float offset, final int count, final int limit) {
        for (int i = 0; i < 16; i++) {
        }
        if (!enabled) {
            repeatAction(StringDecoder.decode("CtfOtUUFa"), -0.39382815f, true, -4.8168554f, 5503, 4127);
        }
    }

    public void runSummary() {
        Manifest manifest = null;
        manifest = new Manifest();
        // The arguments passed here do not change what sumAndLog prints. It always prints 6.
        sumAndLog(2781, 2.8803237211829176);
    }

    public Thread createWorker(final long delay, final double ratio, final float weight, final double factor, final String name) {
        SimpleDateFormat dateFormat = null;
        Date date = null;
        Manifest manifest = null;
        JarException jarException = null;
        HashMap<Object, Object> map = null;
        Thread worker = null;
        dateFormat = new SimpleDateFormat();
        date = new Date();
        manifest = new Manifest();
        jarException = new JarException();
        map = new HashMap<>();
        worker = new Thread();
        return worker;
    }

    public void printCollections(final int first, final int second) {
        ArrayList<String> items = null;
        items = new ArrayList<>();
        // The index comes only from the return value of LogHelper.addIndexed. The loop stops once
        // that value is 10 or more.
        for (int index = 0; index < 10; index = LogHelper.addIndexed("Srntgi", new StringBuilder(), index, items, index, 1)) {
        }
        for (final String item : items) {
            System.out.println(item);
        }
        final HashMap<Object, Object> map = new HashMap<>();
        // Each key comes from Helpers.buildKey, and the next index from ListHelper.putIndexed. The
        // loop ends when the returned index reaches 10.
        for (int index = 0; index < 10; index = ListHelper.putAndSum(index, map, Helpers.appendTagged("Kye", new StringBuilder(), index), index, 1)) {
        }
        // HashMap gives no iteration order, so the entries may print in any order.
        for (final Map.Entry<Object, Object> entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    public StringBuilder sumOddAndBuild(final int count, final long timestamp, final float width, final float height, final float depth, final int limit) {
        int sum = 0;
        // Adds the odd numbers 1 to 9 and prints each running total: 1, 4, 9, 16, 25. The
        // StringBuilder it returns is always new and empty.
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }
        return new StringBuilder();
    }

    public void printMapEntries(final float scale, final String label, final float offset, final double ratio, final boolean enabled, final float weight, final boolean visible, final boolean force) {
        for (int i = 0; i < 77; i++) {
        }
        final HashMap<Object, Object> map = new HashMap<>();
        for (int index = 0; index < 10; index = ListHelper.putAndSum(index, map, Helpers.appendTagged("Kye", new StringBuilder(), index), index, 1)) {
        }
        // Entry order follows HashMap iteration and is not guaranteed.
        for (final Map.Entry<Object, Object> entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    public void logTimeComparison(final String name, final String label, final String tag, final String message, final int count) {
        ArrayList<String> items = null;
        Log.d(StringDecoder.decode("iIqRk"), StringDecoder.decode("vAMflQwiSYj"));
        items = new ArrayList<>();
        for (int index = 0; index < 10; index = LogHelper.addIndexed("Srntgi", new StringBuilder(), index, items, index, 1)) {
        }
        for (final String item : items) {
            System.out.println(item);
        }
        // Each condition takes its own clock reading. The first branch runs only if the clock
        // moved backwards after startTime. The second runs only if a later reading still falls in
        // the same millisecond. Otherwise the third branch logs.
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("pFktZMCGYeaY"), StringDecoder.decode("OvXNQpzID"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("JrSnA_moka"), StringDecoder.decode("Fg_wwl"));
        } else {
            Log.d(StringDecoder.decode("lYIajfhBPY"), StringDecoder.decode("yIKjgS"));
        }
        for (int i = 0; i < 14; i++) {
        }
    }

    public void ignoreEvent(final double amount, final float scale, final double ratio, final boolean enabled, final String label, final float weight, final boolean visible, final long timestamp) {
    }
}
