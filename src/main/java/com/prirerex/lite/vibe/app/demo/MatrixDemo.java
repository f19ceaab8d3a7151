/*
 * Bundles stateless methods that print a 3 by 4 multiplication table to standard output, log a
 * fixed debug line whose tag and message come from StringDecoder.decode, return a new default
 * SimpleDateFormat, or only allocate maps, tables, dates and manifests that are dropped on return.
 * No fields are shared, so calls can come in any order.
 */
package com.prirerex.lite.vibe.app.demo;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class MatrixDemo {
    /**
     * Allocates a map and a Date and returns; none of the six parameters are read.
     */
    public void createMapAndDate(String domain, boolean urlValid, long timeout, float speedKb, double speedMb, String name) {
        HashMap<String, Integer> objects = new HashMap<>();
        Date now = new Date();
    }

    public void printMatrix(String seed, String secret, float password, double version1, double version2, String text, float time, int frame) {
        HashMap<String, Integer> phaseToDelay = new HashMap<>();
        HashMap<String, Integer> scoreToWeight = new HashMap<>();
        HashMap<String, Integer> deviceMapping = new HashMap<>();
        HashMap<String, Integer> inputMedicine = new HashMap<>();
        HashMap<String, Integer> codeBloodGroup = new HashMap<>();

        JarException JarException = new JarException();
        DecimalFormat formats = new DecimalFormat();
        // Logs before the table prints, so the debug line comes before any standard-output row.
        Log.d(StringDecoder.decode("KcCHdLP_"),
                StringDecoder.decode("iwfag"));
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                // Cell values are (row+1)*(column+1): row 0 gives 1 2 3 4, row 1 gives 2 4 6 8 and
                // row 2 gives 3 6 9 12. Each value is passed to StringUtils.printWithIndex with a
                // space string and System.out.
                matrix[row][column] = (row + 1) * (column + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[row][column], " ", System.out);
            }
            // Ends each of the three rows with a line break.
            System.out.println();
        }
    }

    /**
     * Creates a Manifest and seven empty Hashtables that go out of scope on return.
     */
    public void initTables(boolean locationEnabled, boolean dialogVisible, long timeout, String label, float time) {
        Manifest m = new Manifest();
        Hashtable<String, String> listenerTable = new Hashtable<>();
        Hashtable<String, String> labelTable = new Hashtable<>();
        Hashtable<String, String> textTable = new Hashtable<>();
        Hashtable<String, String> timeTable = new Hashtable<>();
        Hashtable<String, String> timeTable2 = new Hashtable<>();
        Hashtable<String, String> baseLineTable = new Hashtable<>();
        Hashtable<String, String> extraTable = new Hashtable<>();
    }

    public void initHashtable(String query, float width, String search, double auDio, int fontSize, String avatar, float alpha, boolean premium, boolean offline) {
        Hashtable<String, String> states = new Hashtable<>();
    }

    /**
     * Returns a fresh SimpleDateFormat with the default pattern and locale, separate from the
     * local format, so each caller gets its own instance.
     */
    public SimpleDateFormat createDateFormat(boolean isSelected, double latSpan, boolean isCompactLayout, int radius, boolean shouldAnimate) {
        SimpleDateFormat format = new SimpleDateFormat();
        HashMap<String, Integer> phaseToDelay = new HashMap<>();
        HashMap<String, Integer> scoreToWeight = new HashMap<>();
        HashMap<String, Integer> deviceMapping = new HashMap<>();
        HashMap<String, Integer> inputMedicine = new HashMap<>();
        return new SimpleDateFormat();
    }

    public void createFormatter(String longName) {
        SimpleDateFormat formats = new SimpleDateFormat();
    }

    public void printMatrixWithLoop(int k, String v3, float avgResponse, long timestamp, boolean success, String metricPrefix, int responseCount, boolean timedOut, double faultRate) {
        DecimalFormat formats = new DecimalFormat();
        SimpleDateFormat format = new SimpleDateFormat();
        JarException JarException = new JarException();
        Hashtable<String, String> cache = new Hashtable<>();
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                matrix[row][column] = (row + 1) * (column + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[row][column], " ", System.out);
            }
            System.out.println();
        }
        // Runs 44 times with an empty body after the table has printed.
        for (int i = 0; i < 44; i++) {
            // intentionally empty
        }
    }

    public void warmUpHashtables(long timeout1, int minOrder, boolean preload) {
        Hashtable<String, String> stashedServices = new Hashtable<>();
        Hashtable<String, String> stashedEndpoints = new Hashtable<>();
        HashMap<String, Integer> retainedHints = new HashMap<>();
    }

    /**
     * Logs one fixed debug line; the table and formatter are built but not read.
     */
    public void logTable() {
        Hashtable<String, String> table = new Hashtable<>();
        SimpleDateFormat formats = new SimpleDateFormat();
        Log.d(StringDecoder.decode("dLFkJnIaKQ_zt"),
                StringDecoder.decode("IAjqt"));
    }

    /**
     * Allocates a list and a Manifest, then runs 28 empty passes; no parameter is read.
     */
    public void warmUpArrayList(int size, long mask, float pattern, float digit, double score, float device, String convoId) {
        ArrayList<String> events = new ArrayList<>();
        Manifest m = new Manifest();
        for (int i = 0; i < 28; i++) {
            // intentionally empty
        }
    }
}
