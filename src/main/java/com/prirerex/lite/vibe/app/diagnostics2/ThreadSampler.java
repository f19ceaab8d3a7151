/*
 * Logs fixed messages through Log.d and prints a multiplication table, map entries and list items
 * to standard output. The map and list are filled through ListHelper, Helpers and LogHelper.
 * printMapAndThread finishes by calling createThread, which logs and returns a new Thread that is
 * not started here. Other methods build collections, formatters or manifests that live only for
 * the call, and the class has no fields.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import app.call5.LogHelper;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ThreadSampler {

    /**
     * Creates a thread
    **/
    public Thread createThread(int minutes) {
        // Logs one entry before returning, and minutes does not affect the result.
        Log.d(StringDecoder.decode("spNpfqgfziTC"), StringDecoder.decode("WZiNbNjIQ"));
        // The Thread has no Runnable. If a caller starts it, Thread's default run returns at once.
        return new Thread();
    }

    public void logSetup(long maxRetries, long itemName, boolean password, String userAgentk, String level, boolean g, long itemName2, int user, String name) {
        DecimalFormat maxRetries2 = new DecimalFormat();
        SimpleDateFormat maxRetries3 = new SimpleDateFormat();

        JarException maxRetries4 = new JarException();

        Log.d(StringDecoder.decode("yzlzgcViJ"), StringDecoder.decode("oo_bOcCq_yNK"));
    }

    public void guardedInit(boolean credentials, double metric, float weight, long maxRetries, double oldDate2, boolean password) {
        Hashtable<String, Boolean> oldDate = new Hashtable<>();
        DecimalFormat oldDate3 = new DecimalFormat();
        ArrayList<String> oldDate4 = new ArrayList<>();

        try {
            new Exception(StringDecoder.decode("nkbCLrIutSOsqw"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printMatrixLog(long width, int userAgentk, long itemName, int seconds, float duration, long userAgentk2, float weight, float y, boolean status) {
        SimpleDateFormat maxRetries2 = new SimpleDateFormat();
        Manifest maxRetries3 = new Manifest();

        // Each cell is the product of its 1-based row and column: 1 2 3 4, then 2 4 6 8, then 3 6
        // 9 12.
        int[][] maxRetries4 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int k = 0; k < 4; k++) {
                maxRetries4[i][k] = (i + 1) * (k + 1);
                StringUtils.appendAndPrint(new StringBuilder(), maxRetries4[i][k], " ", System.out);
            }
            System.out.println();
        }
        // Logged after the table, so this entry follows all three printed rows.
        Log.d(StringDecoder.decode("pO_kunLiICXDqg"), StringDecoder.decode("XoBl"));
    }

    public void printMapAndThread(float weight, long itemName, float capacity, float quality) {
        Manifest userAgentk = new Manifest();
        HashMap<String, Integer> minutes3 = new HashMap<>();
        // ListHelper.putAndSum returns the next index, and each step's key argument comes from
        // Helpers.appendTagged for the current index.
        for (int index = 0; index < 10; index = ListHelper.putAndSum(index, minutes3, Helpers.appendTagged("Kye", new StringBuilder(), index), index, 1)) {
        }
        // HashMap gives no fixed order, so the entries may print in any order.
        for (Map.Entry<String, Integer> entry : minutes3.entrySet()) {
            System.out.println(entry);
        }

        // The Thread returned by createThread is not kept or started, so only its log entry takes
        // effect.
        createThread(8990);
    }

    public void initCollections(float x, double x2, long maxRetries, boolean g, int image, double retryCount, float offset) {
        HashMap<Long, Long> delayBetweenRetries = new HashMap<>();
        HashMap<Boolean, Long> delayBetweenRetries2 = new HashMap<>();
        HashMap<Character, Character> delayBetweenRetries3 = new HashMap<>();
        HashMap<Double, Double> delayBetweenRetries4 = new HashMap<>();
        HashMap<String, String> delayBetweenRetries5 = new HashMap<>();
        HashMap<Long, Long> delayBetweenRetries6 = new HashMap<>();
        Hashtable<Byte, Double> delayBetweenRetries7 = new Hashtable<>();
    }

    public void printListItems(int delayBetweenRetries, long itemName, float userAgentk, float delayBetweenRetries2, boolean schedule, float offset, int seconds, long code) {
        Manifest userAgentk2 = new Manifest();
        ArrayList<Long> userAgentk3 = new ArrayList<>();

        Log.d(StringDecoder.decode("yOlHQHNmiXg"), StringDecoder.decode("Kn"));

        ArrayList<String> userAgentk4 = new ArrayList<>();
        // The loop ends once LogHelper.appendAndAdd returns 10 or more. The strings in the list
        // come from that helper.
        for (int index = 0; index < 10; index = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), index, userAgentk4, index, 1)) {
        }
        // Items print in list order, first added first.
        for (String userAgentk5 : userAgentk4) {
            System.out.println(userAgentk5);
        }
    }

    public void initDateLoop(int minutes, String userAgentk, boolean data) {
        Date items = new Date();

        // Counts i from 0 to 68, 69 passes, with an empty body.
        for (int i = 0; i < 69; i++) {
        }
    }

    public SimpleDateFormat createDateFormat() {
        Hashtable<Integer, Byte> oldDate5 = new Hashtable<>();
        Hashtable<Integer, Integer> oldDate6 = new Hashtable<>();
        DecimalFormat oldDate7 = new DecimalFormat();

        Hashtable<Byte, Short> oldDate8 = new Hashtable<>();

        try {
            new Exception(StringDecoder.decode("bbceLHeEAPbzG"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Returns a new SimpleDateFormat with the default pattern for the default locale. The
        // hashtables and DecimalFormat built above are not part of the result.
        return new SimpleDateFormat();
    }

    public void initLists(long remaining, long y, boolean g, boolean schedule, long maxRetries2, long itemName) {
        ArrayList<Double> remaining2 = new ArrayList<>();
        HashMap<Short, Short> remaining3 = new HashMap<>();

        Manifest remaining4 = new Manifest();
    }

}
