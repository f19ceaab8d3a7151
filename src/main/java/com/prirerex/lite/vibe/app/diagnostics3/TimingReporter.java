/*
 * Prints 3x4 product grids and odd running sums to standard output, and writes Android log lines
 * chosen by comparing clock readings. One of those comparisons uses a timestamp from
 * Clock.readTimestamp. The class has no fields and its methods call nothing else here, so they can
 * run in any order. Several methods only build library objects or run empty loops and then return.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import StringDecoder.StringDecoder;

import timing.Clock;

import android.util.Log;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class TimingReporter {

    public void createMapAndDate(String first, int number, String second, float value) {
        new HashMap<>();
        new Date();
    }

    // Prints a 3x4 multiplication grid.
    private void printArrayGrid(String first, boolean state, long count, String second) {
        // Each cell is (row+1)*(col+1), giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12. Each value goes
        // to StringUtils.appendAndPrint together with a space and System.out.
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringUtils.appendAndPrint(new StringBuilder(), grid[row][col], " ", out);
            }
            System.out.println();
        }

    }

    // Logs how the clock moved, then prints the running sum of odd numbers.
    public void compareClockAndSum(boolean flag, long count, double amount, int number, boolean state, float value, long start, double ratio) {
        new JarException();
        new SimpleDateFormat();
        new JarException();
        // Each branch condition reads the clock afresh, so the equality test uses a later reading
        // than the less-than test. Exactly one of the three lines is logged.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            Log.d(StringDecoder.decode("xjBLOiCj_oh"), StringDecoder.decode("HAr"));
        else if (System.currentTimeMillis() == now)
            Log.d(StringDecoder.decode("freP"), StringDecoder.decode("xQj"));
        else
            Log.d(StringDecoder.decode("ztFKsdJU_ANVzp"), StringDecoder.decode("Vsu"));
        // After the clock log line, the sums 1, 4, 9, 16 and 25 are printed in that order.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
        }
    }

    public void createManifestsAndMaps(boolean flag, long count, float value, long start, boolean first, boolean second, long end, long limit) {
        new Manifest();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new Manifest();
    }

    public void createDates(double amount) {
        new Date();
        new Date();
        new Date();
        new HashMap<>();
        new Hashtable<>();
    }

    public void runIdleLoop(long start, String first, String second, String third, long end, String fourth, double amount) {
        for (int i = 0; i < 21; i++) {
        }
    }

    public void ignoreValue(float value) {
    }

    // Compares the current time with a timestamp read through the clock helper.
    public void compareStoredTime() {
        new Date();
        new SimpleDateFormat();
        new HashMap<>();
        new SimpleDateFormat();
        for (int i = 0; i < 92; i++) {
        }
        // stored comes from Clock.readTimestamp. A value later than the current time picks the
        // first branch, a value equal to a second, fresh reading picks the second, and anything
        // else the third.
        long stored = Clock.readTimestamp("wQqetHbi", StringDecoder.decode("ALiEnDChH"));
        if (System.currentTimeMillis() < stored)
            Log.d(StringDecoder.decode("YTBFHOjVjaRD"), StringDecoder.decode("JX"));
        else if (System.currentTimeMillis() == stored)
            Log.d(StringDecoder.decode("xQvzUwUBUVdjxf"), StringDecoder.decode("kv"));
        else
            Log.d(StringDecoder.decode("LrgzhkPy_qY"), StringDecoder.decode("tNrENZJAopulGKI"));
        // This line is logged after whichever branch ran, so every call ends with it.
        Log.d(StringDecoder.decode("DeUipxAGiqaPMFy"), StringDecoder.decode("MyzmijwBTktGR"));
    }

    // Prints a 3x4 multiplication grid.
    public void printGridTable(float value, long start, long end, int number, long count, String text, long limit, float ratio) {
        // Same products as printArrayGrid, so the last row holds 3, 6, 9, 12.
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                grid[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringUtils.appendAndPrint(new StringBuilder(), grid[row][col], " ", out);
            }
            System.out.println();
        }
    }

    public void ignoreText(String text) {
    }

}
