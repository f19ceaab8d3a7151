package com.prirerex.lite.vibe.app.diagnostics3;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Each method works only on its own locals and the class has no fields, so calls share no state
 * and can run in any order.
 */
public class Diagnostics {

    /**
     * Prints the running sum of odd k from 1 to 10. The lines are 1, 4, 9, 16 and 25, so each line
     * is the next square.
     */
    public void printOddSums() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat();
        int counter = 0;
        int sum = 0;
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
        }
        for (; counter < 18; counter++) {
        }
    }

    /**
     * Fills a 3x4 table with (i + 1) * (j + 1). The rows hold 1..4, 2..8 and 3..12, and 12 is the
     * largest cell.
     */
    public void printMatrixAndSums(float v, double v1) {
        ArrayList<String> list = new ArrayList<>();
        int[][] matrix = new int[3][4];
        int sum = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(),
                        matrix[i][j], " ", System.out);
            }
            // Ends the row after its four cells have been printed.
            System.out.println();
        }
        // Same running odd sums as printOddSums: 1, 4, 9, 16, 25.
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
        }
    }

    public void logClockAndLoop(String v, double v1, String v2, boolean v3, double v4, int v5, int v6, long v7) {
        Hashtable<String, Integer> table = new Hashtable<>();
        HashMap<String, Integer> map = new HashMap<>();
        SimpleDateFormat format = new SimpleDateFormat();
        long clock = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time. A later read can be lower than clock if the system
        // clock is set back, and it equals clock when less than a millisecond has passed.
        if (System.currentTimeMillis() < clock) {
            Log.d(StringDecoder.decode("JFiPu"), StringDecoder.decode("VEtEOXNPPzOcWcF"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(StringDecoder.decode("TcUAWY"), StringDecoder.decode("ChAVd"));
        } else {
            Log.d(StringDecoder.decode("UNiz_RZqKZBDS"), StringDecoder.decode("cZEl_"));
        }
        for (int i = 0; i < 80; i++) {
        }
    }

    public void idle() {
    }

    public void createHelpers(float v, boolean v1, long v2, long v3, String v4) {
        Hashtable<String, String> table2 = new Hashtable<>();
        Hashtable<String, Integer> table3 = new Hashtable<>();
        SimpleDateFormat format2 = new SimpleDateFormat();
    }

    public void createMap(double v) {
        HashMap<String, String> map2 = new HashMap<>();
    }

    public void printArrayAndMatrix(double v, double v1) {
        JarException ex = new JarException();
        SimpleDateFormat format3 = new SimpleDateFormat();
        int[] values = {1, 2, 3, 4, 5};
        // Only the odd entries are printed: 1, 3 and 5.
        for (int n : values) {
            if (n % 2 != 0) {
                System.out.println(n);
            }
        }
        int[][] matrix2 = new int[3][4];
        for (int i2 = 0; i2 < 3; i2++) {
            for (int j2 = 0; j2 < 4; j2++) {
                matrix2[i2][j2] = (i2 + 1) * (j2 + 1);
                StringUtils.printWithIndex(new StringBuilder(),
                        matrix2[i2][j2], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printMatrixAndStack(long v, double v1) {
        SimpleDateFormat format4 = new SimpleDateFormat();
        Hashtable<String, Integer> table4 = new Hashtable<>();
        Hashtable<String, String> table5 = new Hashtable<>();
        int[][] matrix3 = new int[3][4];
        for (int i3 = 0; i3 < 3; i3++) {
            for (int j3 = 0; j3 < 4; j3++) {
                matrix3[i3][j3] = (i3 + 1) * (j3 + 1);
                StringUtils.printWithIndex(new StringBuilder(),
                        matrix3[i3][j3], " ", System.out);
            }
            System.out.println();
        }
        Stack<String> stack = new Stack<>();
        // the helper fills the stack and returns the next index
        for (int k2 = 0; k2 < 10; k2 = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), k2, stack, k2, 1)) {
        }
        // Stack pops last-in first-out, so the entries print in the reverse of the order they were
        // pushed.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void logClockState(boolean v, int v1, String v2, String v3, long v4) {
        SimpleDateFormat format5 = new SimpleDateFormat();
        long clock = System.currentTimeMillis();
        // Wall-clock reads: a later value can fall below clock if the system time is moved back.
        if (System.currentTimeMillis() < clock) {
            Log.d(StringDecoder.decode("xifwQQF"), StringDecoder.decode("tcJ"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(StringDecoder.decode("uYxPx"), StringDecoder.decode("VbuYdkGfg"));
        } else {
            Log.d(StringDecoder.decode("yyp"), StringDecoder.decode("SejysalCrD"));
        }
    }

    /**
     * Prints the same 3x4 product table as printMatrixAndSums, with rows ending at 4, 8 and 12.
     */
    public void printGrid(long v, float v1, long v2, long v3, int v4, float v5) {
        Manifest manifest = new Manifest();
        HashMap<String, String> map3 = new HashMap<>();
        DecimalFormat format6 = new DecimalFormat();
        int[][] matrix4 = new int[3][4];
        for (int i4 = 0; i4 < 3; i4++) {
            for (int j4 = 0; j4 < 4; j4++) {
                matrix4[i4][j4] = (i4 + 1) * (j4 + 1);
                StringUtils.printWithIndex(new StringBuilder(),
                        matrix4[i4][j4], " ", System.out);
            }
            System.out.println();
        }
    }
}
