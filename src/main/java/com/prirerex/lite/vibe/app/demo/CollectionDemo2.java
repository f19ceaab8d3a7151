/*
 * Holds instance methods with no fields and no shared state, so they can be called in any order.
 * Some fill maps, lists and stacks of ten entries through helper calls placed in a loop's update
 * step and print them to standard output. Others compare wall-clock readings and log through
 * android.util.Log, with tags and messages built by StringDecoder.decode. The rest only allocate
 * local objects that are dropped on return.
 */
package com.prirerex.lite.vibe.app.demo;

import fill.ListFiller;
import fill.MapFiller;

import keys.KeyBuilder;

import StringDecoder.StringDecoder;

import stacks.StackFiller;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class CollectionDemo2 {
    /**
     * Creates four maps and a list that stay local, and the loop runs 23 times with an empty body,
     * so the call has no visible result and ignores version.
     */
    public void warmUpMaps(float version) {
        HashMap<String, Integer> a = new HashMap<>();
        HashMap<String, Integer> b = new HashMap<>();
        HashMap<String, Integer> c = new HashMap<>();
        HashMap<String, Integer> d = new HashMap<>();
        ArrayList<String> e = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            // intentionally empty
        }
    }

    public void logClockAndPing(boolean level, long headers, double url, float token, boolean url2) {
        Manifest manifest = new Manifest();
        Manifest m = new Manifest();
        JarException JarException = new JarException();
        ArrayList<String> w = new ArrayList<>();
        SimpleDateFormat SimpleDateFormat = new SimpleDateFormat();
        // time is one reading, and each comparison takes a fresh one. A later reading can be
        // smaller only if the wall clock was set back, equal only if both fall in the same
        // millisecond, and larger otherwise.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("JtiFtxrjwg"),
                    StringDecoder.decode("uY_HBgskuLMDS"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("zUZpJCN"),
                    StringDecoder.decode("QeJlXutJfvU"));
        } else {
            Log.d(StringDecoder.decode("RlPTnubSUdM"),
                    StringDecoder.decode("UMlcjxehEL"));
        }
        // Logs this fixed pair after whichever branch ran, so each call makes two debug log calls.
        Log.d(StringDecoder.decode("jV"),
                StringDecoder.decode("uVOiyxeYA"));
    }

    public void sumAndLogClock(String version, long baseDelay, double activityId, double course, int pageNumber) {
        Hashtable<String, String> table = new Hashtable<>();
        ArrayList<String> a = new ArrayList<>();
        JarException b = new JarException();
        JarException c = new JarException();
        JarException d = new JarException();
        JarException e = new JarException();
        JarException f = new JarException();
        JarException g = new JarException();
        DecimalFormat h = new DecimalFormat();
        int sum = 0;
        // Adds only the odd numbers 1, 3, 5, 7 and 9 and prints the running total after each,
        // giving 1, 4, 9, 16 and 25; the parameters play no part.
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("wRCyNhgrUT_JL"),
                    StringDecoder.decode("dwMVGmNj"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("CQjrZKrVT"),
                    StringDecoder.decode("tpFIgDlzLzAoE"));
        } else {
            Log.d(StringDecoder.decode("cb"),
                    StringDecoder.decode("WQwc"));
        }
    }

    /**
     * Ignores all eight parameters and returns a new Object after a 92-pass empty loop, so each
     * call yields a distinct non-null instance.
     */
    public Object makeObject(double imageUrl, int seekBar, long seedHex, double amount, float weightA, float weightB, String currency, long sq) {
        for (int ns = 0; ns < 92; ns++) {
            // intentionally empty
        }
        return new Object();
    }

    public void throwWrapped(float alpha, String beta, int gamma, long delta, int epsilon,
                             double zeta, long eta,
                             String theta, double iota) {
        for (int kappa = 0; kappa < 46; kappa++) {
            // intentionally empty
        }
        // The created Exception is never thrown, so only an exception raised while decoding the
        // string or building the Exception can reach this catch. Such an exception leaves the
        // method wrapped in a RuntimeException.
        try {
            new Exception(StringDecoder.decode("GdX"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        try {
            new Exception(StringDecoder.decode("p_oaes"));
            return;
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void printMapAndList(boolean level, float value, double baseline, float v2) {
        SimpleDateFormat format = new SimpleDateFormat();
        Hashtable<String, String> cache = new Hashtable<>();
        DecimalFormat formats = new DecimalFormat();
        HashMap<String, Integer> objects = new HashMap<>();
        // The loop body is empty, and index advances only through the value MapFiller.putEntry
        // returns, so the loop stops once that value reaches 10. Each key comes from
        // KeyBuilder.build with the prefix "Kye" and the current index.
        for (int index = 0; index < 10; index = MapFiller.putEntry(index, objects, KeyBuilder.build("Kye", new StringBuilder(), index), index, 1)) {
        }
        // HashMap gives no ordering guarantee, so entries print in an order that need not match
        // insertion, each in the key=value form of its toString.
        Iterator<?> entryIterator = objects.entrySet().iterator();
        while (entryIterator.hasNext()) {
            System.out.println(entryIterator.next());
        }
        ArrayList<String> entries = new ArrayList<>();
        // The list fills through the return value of ListFiller.addEntry in the same way, and
        // iteration then prints the entries in list order.
        for (int index = 0; index < 10; index = ListFiller.addEntry("Srntgi", new StringBuilder(), index, entries, index, 1)) {
        }
        Iterator<String> stringIterator = entries.iterator();
        while (stringIterator.hasNext()) {
            System.out.println(stringIterator.next());
        }
    }

    public void drainStacks(float alpha, int seek, int playlistIndex, long duration) {
        ArrayList<String> stringList = new ArrayList<>();
        Date now = new Date();
        Stack<String> stackFirst = new Stack<>();
        for (int index = 0; index < 10; index = StackFiller.pushEntry("Srntgi", new StringBuilder(), index, stackFirst, index, 1)) {
        }
        // Popping until empty prints the last-pushed entry first and leaves stackFirst empty
        // before the clock check.
        while (!stackFirst.isEmpty()) {
            System.out.println(stackFirst.pop());
        }
        long dateTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < dateTime) {
            Log.d(StringDecoder.decode("pFp"),
                    StringDecoder.decode("kddGQL"));
        } else if (System.currentTimeMillis() == dateTime) {
            Log.d(StringDecoder.decode("qYJVEhJTVO"),
                    StringDecoder.decode("DePHAUegRy"));
        } else {
            Log.d(StringDecoder.decode("GGGixGkEj"),
                    StringDecoder.decode("OsmJTLSrg"));
        }
        // A second stack is filled and drained the same way, so the same output pattern appears on
        // both sides of the clock comparison.
        Stack<String> stackSecond = new Stack<>();
        for (int index = 0; index < 10; index = StackFiller.pushEntry("Srntgi", new StringBuilder(), index, stackSecond, index, 1)) {
        }
        while (!stackSecond.isEmpty()) {
            System.out.println(stackSecond.pop());
        }
        Log.d(StringDecoder.decode("CU_njvvFRvPYaE"),
                StringDecoder.decode("WjUWDkwikRI"));
    }

    /**
     * Only allocates a Date holding the current time and discards it; the nine parameters are not
     * read.
     */
    public void createDateOnly(long payload, String versionCode, long code, int message, double userId, int text, float token, int sUsername, boolean port) {
        Date a = new Date();
    }

    public void initTableAndFormat() {
        Hashtable<String, String> table = new Hashtable<>();
        SimpleDateFormat format = new SimpleDateFormat();
    }

    public void noOpHook(int a, int b, String c, float d, String e, boolean f, int g, float h, long i) {
    }
}
