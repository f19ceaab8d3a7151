/*
 * Produces console and Android log output through independent routines: running odd sums, the odd
 * entries of a fixed array, clock-reading comparisons, and a string list filled by a helper. It
 * keeps no fields, so no state passes between calls. runDiagnostics calls sumOddAndLog, and
 * printCollectedNames calls logAndCheckClock before it fills and prints its list. Log tags and
 * messages come from StringDecoder.decode.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import StringDecoder.StringDecoder;

import collect.ListFiller;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.Manifest;

public class LoopReporter {

    // Logs, then builds an exception without throwing it.
    public void logThenThrow(int number, String text, float first, float second, long start, int limit, double amount, long end) {
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new HashMap<>();
        new Hashtable<>();

        // The log line is written first. The return inside try ends the method normally, and the
        // catch runs only if decoding or constructing the exception throws, rethrowing that
        // failure as a RuntimeException.
        Log.d(StringDecoder.decode("YnpBPOzAZEG"), StringDecoder.decode("aCblaHwzcXO"));
        try {
            new Exception(StringDecoder.decode("jDmhXAsxucq"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Fills a list through the helper and prints its entries.
    public void printCollectedNames(double amount, int first, boolean flag, int second) {
        new Manifest();
        new SimpleDateFormat();
        // The clock check and its log lines run before any list work, so a RuntimeException thrown
        // there stops the method before anything is printed.
        logAndCheckClock();
        for (int i = 0; i < 37; i++) {
        }
        ArrayList<String> names = new ArrayList<>();
        // The loop variable is replaced by whatever ListFiller.addNext returns. How many names are
        // added, and whether i ever reaches 10, therefore depends on that helper, which receives
        // the list and a step of 1.
        for (int i = 0; i < 10; i = ListFiller.addNext("Srntgi", new StringBuilder(), i, names, i, 1)) {
        }
        // ArrayList iteration follows index order, so the names print in the order the helper
        // added them.
        Iterator<String> it = names.iterator();
        while (it.hasNext()) {
            String name = it.next();
            System.out.println(name);
        }
    }

    public void runDiagnostics() {
        new SimpleDateFormat();
        new ArrayList<>();
        // Sends all output through sumOddAndLog: the sums 1, 4, 9, 16, 25 between two log lines.
        sumOddAndLog();
    }

    // Logs, builds an unused exception and logs how the clock moved.
    public void logAndCheckClock() {
        Log.d(StringDecoder.decode("SXK"), StringDecoder.decode("gwdyTCAytRJbuq"));
        try {
            new Exception(StringDecoder.decode("HLmiIMGgMX"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // now is read once, and each branch condition takes a fresh reading, so the equality test
        // compares now with a later value than the first test did.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            Log.d(StringDecoder.decode("HajnP"), StringDecoder.decode("ma_dzxi"));
        else if (System.currentTimeMillis() == now)
            Log.d(StringDecoder.decode("xJZaSGhI"), StringDecoder.decode("Czlpw"));
        else
            Log.d(StringDecoder.decode("JSVeP"), StringDecoder.decode("MsSjTeLMf"));
    }

    // Prints the odd values of a fixed array.
    public void printOddArray(float value, String text, boolean first, int number, boolean second, long count) {
        new DecimalFormat();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        for (int i = 0; i < 78; i++) {
        }

        try {
            new Exception(StringDecoder.decode("ESZXY_mjM"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Only 1, 3 and 5 pass the odd test, so three lines are printed.
        int[] nums = {1, 2, 3, 4, 5};
        for (int n : nums) {
            if (n % 2 != 0) {
                System.out.println(n);
            }
        }
    }

    public void createManifestList(int first, float value, double amount, boolean flag, int second) {
        new Manifest();
        new ArrayList<>();
    }

    // Logs whether the clock went back, stood still or moved on.
    public void compareClockLogs(long count, float first, float second, boolean flag, int number, double amount) {
        new DecimalFormat();
        new Manifest();
        new Manifest();
        // As in logAndCheckClock, each condition reads the clock again. The final branch logs when
        // the later readings are neither below nor equal to now.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            Log.d(StringDecoder.decode("FpK"), StringDecoder.decode("cSaIWFi_"));
        else if (System.currentTimeMillis() == now)
            Log.d(StringDecoder.decode("iaN"), StringDecoder.decode("OkvcLinnTEy"));
        else
            Log.d(StringDecoder.decode("ifxFOhuCula_"), StringDecoder.decode("XZAWgRn"));
    }

    // Prints the running sum of the odd numbers from 1 to 10 between two logs.
    public void sumOddAndLog() {
        new Hashtable<>();
        // The first log line comes before the sums; the second comes after them only if decoding
        // inside the try block does not throw.
        Log.d(StringDecoder.decode("gAgsNdEa"), StringDecoder.decode("LAokiYLiNCh"));
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        try {
            new Exception(StringDecoder.decode("DuxLNeLVztHd"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(StringDecoder.decode("Ov"), StringDecoder.decode("WnSuBToF"));
    }

    // Prints the running sum of the odd numbers from 1 to 10 twice.
    public void sumOddsTwice(String first, int number, String second, String third, int count, String fourth, float value, int limit, long total) {
        new ArrayList<>();
        int sum = 0;
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                sum = sum + j;
                System.out.println(sum);
            }
        }
        try {
            new Exception(StringDecoder.decode("jyhhiUgQEVQ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The while loop repeats the for loop with its own accumulator, so 1, 4, 9, 16, 25 is
        // printed a second time, ten lines in all.
        int i = 1;
        int secondSum = 0;
        while (i <= 10) {
            if (i % 2 != 0) {
                secondSum += i;
                System.out.println(secondSum);
            }
            i++;
        }
    }

    public void logDateCheck(double amount) {
        new Date();
        new Hashtable<>();
        // Logs one fixed decoded tag and message pair; the amount argument is not read.
        Log.d(StringDecoder.decode("iZiUvJOXCsh"), StringDecoder.decode("rlrR"));
    }

}
