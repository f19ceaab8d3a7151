/*
 * Writes product tables and map entries to standard output and debug lines to the Android log, and
 * returns new builder and formatter objects. logAndPrintMatrix first calls dumpMapEntries, which
 * logs, fills a raw HashMap through ListHelper.putAndSum and Helpers.appendTagged, and prints its
 * entries. Only after that does logAndPrintMatrix print its own table. No fields exist, so every
 * call starts from fresh locals.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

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
import java.util.List;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class MapDumpProbe {
    /**
     * Returns a new, empty StringBuilder on every call; the parameters do not shape the result.
     */
    public StringBuilder newBuilder(int count, boolean active, float weight) {
        java.util.jar.Manifest mani31 = new Manifest();
        java.text.DecimalFormat dec10 = new DecimalFormat();

        return new StringBuilder();
    }

    public void logAndPrintMatrix(String message, boolean debug, double duration) {
        java.util.jar.JarException exc12 = new JarException();

        // dumpMapEntries reads none of its seven parameters, so these decoded strings and numbers
        // do not change its output. Its log line and map entries all appear before the table
        // below.
        dumpMapEntries(1.2499312f, 65, StringDecoder.decode("Th_wCMD"), StringDecoder.decode("eQf_"), StringDecoder.decode("ZYGBSxChI"), 0.1960104690018616, 0.0);

        // Fill a 3x4 table with row * column products and print each cell
        int[][] matrix = new int[3][4];
        for (int k = 0; k < 3; k++) {
            for (int n = 0; n < 4; n++) {
                matrix[k][n] = (k + 1) * (n + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[k][n], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * The no-argument constructor gives the default pattern and date symbols for the default
     * locale. The Date made beforehand plays no part.
     */
    public SimpleDateFormat newFormatter(float v, float v2, float v3) {
        java.util.Date date12 = new Date();
        return new SimpleDateFormat();
    }

    public void logDate(String mode, boolean active, boolean disabled, int count, double magnitude) {
        java.util.jar.Manifest mani31 = new Manifest();
        java.util.Date date11 = new Date();
        java.text.DecimalFormat dec10 = new DecimalFormat();

        Log.d(StringDecoder.decode("TB"), StringDecoder.decode("nFycqjKvRxvUKVU"));
    }

    /**
     * None of the eight parameters is read, and mapE3 and lijst20 stay empty.
     */
    public void logTiming(int count, int i, int p, String id, boolean disabled, double magnitude, String event, long endTime) {
        java.util.Map<String, String> mapE3 = new Hashtable<>();

        java.util.List<String> lijst20 = new ArrayList<>();

        // Compare a timestamp taken just before with the current time
        long ms20 = System.currentTimeMillis();

        // The first branch can only run if the clock steps back. Otherwise the equality branch
        // runs within the same millisecond and the last branch after it.
        if (System.currentTimeMillis() < ms20)
        {
            Log.d(StringDecoder.decode("fhyuXOaZIPioBF"), StringDecoder.decode("ka_UggD"));
        }
        else if (System.currentTimeMillis() == ms20)
        {
            Log.d(StringDecoder.decode("joc_ySbiEEk"), StringDecoder.decode("OMqNpeLgfAOR"));
        }
        else
        {
            Log.d(StringDecoder.decode("wzgvTKqxjHKs"), StringDecoder.decode("qmWIJwDlUrE"));
        }
    }

    /**
     * Prints only the table. count, lastSeen, the exceptions and the tables of lists do not affect
     * the output.
     */
    public void printMatrixWithLong(int count, long lastSeen) {
        java.util.jar.JarException exc11 = new JarException();
        java.util.Map<String, List<String>> mapC11 = new Hashtable<>();
        java.util.jar.JarException exc12 = new JarException();
        java.util.Map<String, List<String>> mapC12 = new Hashtable<>();

        // Fill a 3x4 table with row * column products and print each cell
        int[][] matrix = new int[3][4];
        for (int k = 0; k < 3; k++) {
            for (int n = 0; n < 4; n++) {
                matrix[k][n] = (k + 1) * (n + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[k][n], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Logs before building the map, so the log line comes ahead of the printed entries. All seven
     * parameters are ignored.
     */
    public void dumpMapEntries(float v, int p, String oText, String indent, String op, double average, double elapsed) {
        Log.d(StringDecoder.decode("aa"), StringDecoder.decode("NZzEXNWWCHvVl"));

        // Create a HashMap
        HashMap mapE1 = new HashMap<>();

        // The helper returns the next loop index
        for (int i = 0; i < 10; i = ListHelper.putAndSum(i, mapE1, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }

        // Print the HashMap
        for (Object entry : mapE1.entrySet()) {
            // The entries come from a map made fresh on each call, so nothing carries over between
            // calls. Their order follows HashMap iteration, which is unspecified.
            System.out.println(entry);
        }
    }

    /**
     * Has no output. The date, list and map stay local.
     */
    public void createCollections(float sensitivity) {
        java.util.Date date10 = new Date();

        java.util.List<String> lijst20 = new ArrayList<>();
        java.util.HashMap<String, List<String>> mapA2 = new HashMap<>();
    }



    /**
     * Both methods have empty bodies and discard their arguments.
     */
    public void ignoreArgs(double radiusMeters, int earthRadiusMeters, String address, String type, int nChars, boolean boolean1) {}
    public void skip(boolean value) {}
}
