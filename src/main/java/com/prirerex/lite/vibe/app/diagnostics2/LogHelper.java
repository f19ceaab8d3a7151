/*
 * Writes debug messages through android.util.Log and prints to standard output: an ArrayList
 * filled by a helper, a 3-by-4 product grid, and one of three log messages picked by comparing
 * clock readings. The class keeps no state. delegateDate calls createDate, and each of the other
 * methods runs on its own.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import StringDecoder.StringDecoder;

import android.util.Log;

import helpers.ListFiller;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class LogHelper {
    private void initFormats() {
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new Hashtable<>();
        new Manifest();
    }

    public void logEvent(double value, float ratio, float scale, boolean enabled, String text, float offset) {
        new Date();
        new JarException();
        // Tag and message are both decoded by StringDecoder at the moment of logging.
        Log.d(StringDecoder.decode("HihV"), StringDecoder.decode("xnIW_KqPzRwEokg"));
    }

    public void initLists() {
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new ArrayList<>();
        new DecimalFormat();
    }

    public void printListThenCheck(double value, long start, long end, double scale, String text) {
        new Date();
        new HashMap<>();
        ArrayList<String> names = new ArrayList<>();
        // the helper adds an entry and returns the next index
        for (int index = 0; index < 10; index = ListFiller.addIndexed("Srntgi", new StringBuilder(), index, names, index, 1)) {
        }
        // Names print in the order the helper added them, because ArrayList keeps insertion order.
        for (String name : names) {
            System.out.println(name);
        }
        // A failure while decoding or building the message surfaces as a RuntimeException, after
        // the list has already been printed.
        try {
            new Exception(StringDecoder.decode("KYukn_qa"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void buildSimpleEntry(int first, int second, String text, float ratio, long time, boolean enabled) {
        new SimpleDateFormat();
        new ArrayList<>();
    }

    public String formatTimestamp(String text, long time) {
        new Hashtable<>();
        new SimpleDateFormat();
        // currentTimeMillis is wall-clock time, so the later readings below are normally equal to
        // or greater than start. The "before" branch can run only if the system clock is set back
        // in between.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decode("PATfxIuWe"), StringDecoder.decode("NphdCYy"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decode("ZYTCC"), StringDecoder.decode("dMJrVVoR"));
        } else {
            Log.d(StringDecoder.decode("ahni_"), StringDecoder.decode("yYNisHlVxUkfWRT"));
        }
        // Returns a new empty string.
        return new String();
    }

    public void createDate(float ratio, String text) {
        new Date();
    }

    public void delegateDate(double value, int count, double scale, int limit) {
        // Hands fixed literal arguments to createDate before the exception block runs.
        createDate(-0.6813698F, StringDecoder.decode("tCTYyYF"));
        try {
            new Exception(StringDecoder.decode("zsmCx"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printMatrixWithException(float ratio, double value, String text, String label, float scale, double offset, int count, double limit) {
        new JarException();
        new JarException();
        // The exception block comes before the grid, so a failure there stops the method before
        // anything is printed.
        try {
            new Exception(StringDecoder.decode("QcW_ImqhLdR"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Fills a 3-by-4 grid with (row+1)*(column+1) and passes each value to printWithIndex; the
        // bottom-right cell is 3*4 = 12.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void spinLoop(String text, int count, double value) {
        // Runs 28 iterations with an empty body.
        for (int j = 0; j < 28; j++) {
        }
    }
}
