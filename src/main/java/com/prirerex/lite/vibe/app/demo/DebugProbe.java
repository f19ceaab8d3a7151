/*
 * Holds stateless instance methods that log fixed debug lines through android.util.Log, print a
 * small multiplication table and odd numbers to standard output, or allocate short-lived
 * formatters, maps and lists before returning. Logged tags and messages are produced by
 * StringDecoder.decode at call time. The methods share no fields, so they can be called in any
 * order.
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

public class DebugProbe {
    /**
     * Builds four local objects and logs one debug line; none of the six parameters affect the
     * output.
     */
    public void logInitialState(float fontSize, String title, double progress, int trackIndex, float speed, boolean reverse) {
        ArrayList<String> tracks = new ArrayList<>();
        JarException notifier = new JarException();
        DecimalFormat formatter = new DecimalFormat();
        SimpleDateFormat timeFormatter = new SimpleDateFormat();
        Log.d(StringDecoder.decode("Vg"),
                StringDecoder.decode("kKzPgEU"));
    }

    public void logTimeComparison(int count, String expected, long reference, boolean flag) {
        // dateTime is one reading, and each comparison takes a fresh one. The less-than branch
        // runs only if the wall clock moved backwards, the equal branch when the readings share a
        // millisecond, and the last branch otherwise.
        long dateTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < dateTime) {
            Log.d(StringDecoder.decode("wfQOtQ"),
                    StringDecoder.decode("PVe_TycSL"));
        } else if (System.currentTimeMillis() == dateTime) {
            Log.d(StringDecoder.decode("Ew_MKQXFUyYv"),
                    StringDecoder.decode("CzvKJo_Rt"));
        } else {
            Log.d(StringDecoder.decode("teP_"),
                    StringDecoder.decode("cNH"));
        }
        // Logged after the three-way branch whichever way it went, giving two log calls per
        // invocation.
        Log.d(StringDecoder.decode("dOsS_JXZej"),
                StringDecoder.decode("Fb_gtT"));
    }

    public void logClockState(float padding, String padding1, String label, boolean padding2, long timestamp, boolean enabled) {
        HashMap<String, Integer> map = new HashMap<>();
        JarException parser = new JarException();
        // Uses the same three-way clock comparison as logTimeComparison; the map and parser are
        // built but not read.
        long currentMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentMillis) {
            Log.d(
                    StringDecoder.decode("xTbeZ_X"),
                    StringDecoder.decode("BtNlyFJxI"));
        } else if (System.currentTimeMillis() == currentMillis) {
            Log.d(
                    StringDecoder.decode("ShTCwUgK_XoPEf"),
                    StringDecoder.decode("biTiPInH"));
        } else {
            Log.d(
                    StringDecoder.decode("CHMlbGdYaXt"),
                    StringDecoder.decode("MosWb"));
        }
    }

    /**
     * Returns a new empty StringBuilder on each call; the list and table beside it stay local.
     */
    public StringBuilder createBuilder(double message, boolean name, long playlist, long number, String artist) {
        ArrayList<String> rows = new ArrayList<>();
        Hashtable<String, String> cache = new Hashtable<>();
        StringBuilder builder = new StringBuilder();
        return builder;
    }

    public void logLoopTiming(boolean listener, String name, double padding, long value, float padding1) {
        HashMap<String, Integer> objects = new HashMap<>();
        DecimalFormat formats = new DecimalFormat();
        ArrayList<String> tracks = new ArrayList<>();
        JarException JarException = new JarException();
        // Runs 28 times with an empty body before the clock comparison below.
        for (int title = 0; title < 28; title++) {
            // intentionally empty
        }
        long currentMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentMillis) {
            Log.d(
                    StringDecoder.decode("IY_wx"),
                    StringDecoder.decode("V_DCpCCFcMZApOx"));
        } else if (System.currentTimeMillis() == currentMillis) {
            Log.d(
                    StringDecoder.decode("WfacTMwnr"),
                    StringDecoder.decode("fmhSwiqiiixRxv"));
        } else {
            Log.d(
                    StringDecoder.decode("FLJcodWBjT"),
                    StringDecoder.decode("fiKiPHC"));
        }
    }

    public void warmUpFormatters(String padding, int index, long duration, String description) {
        DecimalFormat formats = new DecimalFormat();
        Date now = new Date();
        HashMap<String, Integer> objects = new HashMap<>();
    }

    public void warmUpList(boolean url, int offset) {
        ArrayList<String> rows = new ArrayList<>();
    }

    public void printMatrixAndOddValues(String padding, double padding1, double padding2, String padding3,
                                        double padding4, long padding5, boolean padding6, boolean padding7) {
        SimpleDateFormat formats = new SimpleDateFormat();
        Manifest version = new Manifest();
        JarException JarException = new JarException();
        // Fills a 3 by 4 table with (row+1)*(column+1), so the rows hold 1 2 3 4, 2 4 6 8 and 3 6
        // 9 12. Each value goes to StringUtils.printWithIndex with a space string and System.out,
        // and println ends the row.
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                matrix[row][column] = (row + 1) * (column + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[row][column], " ", System.out);
            }
            System.out.println();
        }
        int[] numbers = {1, 2, 3, 4, 5};
        // Prints only the odd entries of numbers, namely 1, 3 and 5.
        for (int index = 0; index < numbers.length; index++) {
            int number = numbers[index];
            if (number % 2 != 0) {
                System.out.println(number);
            }
        }
    }

    public void initFormatters(int user, double country) {
        DecimalFormat formats = new DecimalFormat();
        JarException JarException = new JarException();
    }

    public void logWithException(double padding, int password, boolean userId, boolean email, long token){
        Log.d(
                StringDecoder.decode("qzJMs"),
                StringDecoder.decode("jieyuHJ"));
        // The Exception is created but not thrown, so this catch is reached only if decoding or
        // construction itself throws. In that case the method ends with a RuntimeException and the
        // second log call is skipped.
        try {
            new Exception(
                    StringDecoder.decode("iuZNswnIwKvJ"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        // Runs after the try block on the normal path, so a completed call logs two lines.
        Log.d(
                StringDecoder.decode("MR"),
                StringDecoder.decode("AztXDWlUYcDm"));
    }
}
