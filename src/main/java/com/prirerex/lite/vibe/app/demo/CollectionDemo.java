/*
 * Small console and logging routines that each build a value locally, print it to standard output
 * or Android's debug log, and return nothing. The collection routines fill a Stack, List or
 * HashMap through external helpers that also return the next loop index, then drain or iterate the
 * collection. The grid routines fill a 3 by 4 product table and print it row by row. No state is
 * shared between calls, and no method needs another to have run first.
 */
package com.prirerex.lite.vibe.app.demo;

import app.call5.ListHelper;

import call.AvatarTag;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

public class CollectionDemo {

    public void stubDoubles(double value, boolean enabled, double threshold, String label, float ratio, int step, float offset, double factor) {
    }

    public void stubMixed(boolean cond, String text, double value, long stamp, boolean enabled, double ratio, String name) {
    }

    public void stubValues(long offset, double base, boolean flag, long timeout, int logLevel, int count) {
    }

    public void printStack(boolean flag, long key, float value, float timeout, long created, String label, long eta) {
        Map<Object, Object> contracts = new Hashtable<Object, Object>();
        JarException jarException = new JarException();
        Map<Object, Object> defaults = new HashMap<Object, Object>();
        Stack text = new Stack();

        int i;
        // The update clause replaces i with the helper's return value instead of incrementing it,
        // so the loop ends only once that value reaches 10; the body is empty because the helper
        // does the work on text.
        for(i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, text, i, 1)) {
        }

        // Popping until empty prints entries last-in-first-out and leaves the stack empty; an
        // entry that is not a String makes the cast throw ClassCastException.
        while(!text.isEmpty()) {
            System.out.println((String)text.pop());
        }

    }

    public void printList(boolean enabled, String label) {
        Map<Object, Object> info = new HashMap<Object, Object>();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        JarException jarException = new JarException();
        String tag = StringDecoder.decode("GjkTMehmwKXXi");
        String message = StringDecoder.decode("YWVr");
        Log.d(tag, message);
        List text = new ArrayList();

        int i = 0;

        // As in printStack, i advances only through the value the helper returns, and the helper
        // is handed the list to fill.
        while(i < 10) {
            i = AvatarTag.appendAndAdd("Srntgi", new StringBuilder(), i, text, i, 1);
        }

        // ArrayList keeps insertion order, so values print in the order they were added; a
        // non-String element would fail the cast.
        Iterator iterator = text.iterator();

        while(iterator.hasNext()) {
            String val = (String)iterator.next();
            System.out.println(val);
        }

        tag = StringDecoder.decode("QylAJcXzpR");
        message = StringDecoder.decode("jXdt");
        Log.d(tag, message);
    }

    public void printMapEntries(float ratio, String label, long duration, String mode, float factor, double weight, long base, long delta, String key) {
        List names = new ArrayList();
        List count = new ArrayList();
        Log.d(StringDecoder.decode("NMwBL"), StringDecoder.decode("mxHD_gzH"));
        Map map = new HashMap();

        // The key comes from appendTagged for the current i, and putAndSum returns the next i; the
        // cast to HashMap holds because map was created as one.
        for(int i = 0; i < 10; i = ListHelper.putAndSum(i, (HashMap) map, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }

        // HashMap entry order is unspecified, so the printed key=value lines need not follow the
        // order of i.
        Iterator iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            System.out.println(iterator.next());
        }

    }

    public void logTimeCheck(int count, double weight, String key, String tag) {
        long now = System.currentTimeMillis();
        // One of three debug messages is logged, depending on whether a fresh clock read is
        // before, equal to or after now; each branch reads the clock again, so the reads can
        // differ.
        if (System.currentTimeMillis() < now) {
            String earlierTag = StringDecoder.decode("tQrWzLliPUFOR");
            String earlierMessage = StringDecoder.decode("kxceitzs_x");
            Log.d(earlierTag, earlierMessage);
        } else if (System.currentTimeMillis() == now) {
            String sameTag = StringDecoder.decode("JJz");
            String sameMessage = StringDecoder.decode("tcSk");
            Log.d(sameTag, sameMessage);
        } else {
            String laterTag = StringDecoder.decode("cxMlISoMAhyV");
            String laterMessage = StringDecoder.decode("ddzIxqgHYzPtfhu");
            Log.d(laterTag, laterMessage);
        }

        int i = 0;

        // The counter ends at 86; the only output this method produces is the single log call
        // above.
        while(i < 86) {
            ++i;
        }

    }

    public void spinLoop() {
        Date timestamp = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat();
        Map<Object, Object> cache = new HashMap<Object, Object>();
        int counter = 0;

        // The counter ends at 57, and nothing outside the method sees it.
        while(counter < 57) {
            ++counter;
        }

    }

    public void printMatrix() {
        Map<Object, Object> matrix = new HashMap<Object, Object>();
        int[][] arr = new int[3][4];
        int row = 0;

        while(row < arr.length) {
            int column = 0;

            // The inner loop leaves only through the break, which also ends the row with a newline
            // and advances row; without ++row the outer loop would never finish.
            while(true) {
                if (column >= arr[row].length) {
                    System.out.println();
                    ++row;
                    break;
                }

                // Each cell is the product of its 1-based row and column, so row index 2 holds 3,
                // 6, 9 and 12.
                arr[row][column] = (row + 1) * (column + 1);
                StringUtils.printWithIndex(new StringBuilder(), arr[row][column], " ", System.out);
                ++column;
            }
        }

        // This debug entry is written only after the whole grid has printed.
        String tag = StringDecoder.decode("PdQZ");
        String message = StringDecoder.decode("xJAsAqbahRYk");
        Log.d(tag, message);
    }

    public void printGridOnly(boolean isEnabled, boolean activeFlag, float thresholdVal, double ratio, long limit, int retryCount, int offset, boolean initialState) {
        Map<Object, Object> values = new Hashtable<Object, Object>();
        Map<Object, Object> store = new HashMap<Object, Object>();
        Map<Object, Object> cache = new HashMap<Object, Object>();
        Map<Object, Object> holder = new HashMap<Object, Object>();
        DecimalFormat numFormatter = new DecimalFormat();
        int[][] table = new int[3][4];
        int i = 0;

        // This builds the same 3 by 4 product grid as printMatrix but logs nothing afterward; the
        // first row holds 1, 2, 3 and 4.
        while(i < table.length) {
            int j = 0;

            while(true) {
                if (j >= table[i].length) {
                    System.out.println();
                    ++i;
                    break;
                }

                table[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), table[i][j], " ", System.out);
                ++j;
            }
        }

    }
}
