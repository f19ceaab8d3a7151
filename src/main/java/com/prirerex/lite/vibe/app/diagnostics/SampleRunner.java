/*
 * Holds standalone routines that print small fixed integer tables and odd values to standard
 * output, write to the Android log, and create java.util, java.text and java.util.jar objects in
 * locals. The class has no fields, so methods share no state and can be called in any order, and
 * none of them reads its parameters. Each table printer builds a 3x4 array where a cell is
 * (row+1)*(column+1), hands each cell with a space to StringUtils.appendAndPrint, then ends the
 * row with a newline. Log tags, log messages and Exception messages all pass through
 * StringDecoder.decode.
 */
package com.prirerex.lite.vibe.app.diagnostics;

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

public class SampleRunner {
    /**
     * Prints the table row by row, with i as row and j as column: row 0 gives 1 2 3 4, row 1 gives
     * 2 4 6 8 and row 2 gives 3 6 9 12.
     */
    public void printMatrix(int size, float ratio, String label, int index, long stamp, boolean flag, long delay) {
        final int[][] matrix = new int[3][4];
        int i;
        int j;
        int count = 0;
        for (i = 0; i < 3; i++) {
            for (j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        // Any exception from decoding the message or building the Exception is rethrown wrapped in
        // a RuntimeException, so callers only ever see an unchecked type.
        try {
            new Exception(StringDecoder.decode("wl"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (; count < 51; count++) {
        }
    }

    /**
     * Creates JarException, Manifest and ArrayList instances held only in locals; each
     * reassignment replaces the prior JarException and nothing is returned or stored.
     */
    public void allocateObjects(String s, int i, String s1, long l, long l1) {
        JarException vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        Manifest vaManifest = new Manifest();
        ArrayList vaArrayList = new ArrayList();
    }

    /**
     * The table prints only after the SimpleDateFormat is built and the decode step succeeds; a
     * decode failure surfaces as RuntimeException before any row is printed.
     */
    public void printGrid(int i, float f) {
        SimpleDateFormat vaSimpleDateFormat = new SimpleDateFormat();
        try {
            new Exception(StringDecoder.decode("QcpIjtbytElT"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[][] iArr = new int[3][4];
        int count = 0;
        int count2 = 0;
        for (count = 0; count < 3; count++) {
            for (count2 = 0; count2 < 4; count2++) {
                iArr[count][count2] = (count + 1) * (count2 + 1);
                StringUtils.appendAndPrint(new StringBuilder(), iArr[count][count2], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the odd entries of the fixed array {1, 2, 3, 4, 5}, so the output is 1, 3 and 5 on
     * separate lines.
     */
    public void printOddNumbers(boolean z, double v, float series, float index, int i, long l, double v1, long l1, float series1) {
        int count = 0;
        final Map map = new HashMap();
        JarException vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        vaJarException = new JarException();
        // Passes constant arguments to doNothing, whose body is empty, so only the decode call
        // does any work here.
        doNothing(StringDecoder.decode("BvlcuJhZqV"), 443, -3.227277f, false, 1.3428030364104475d, 2703, -0.05450710359509525d);
        // Counts count from 0 up to 46; count is then reset to 0 and reused as the array index
        // below.
        while (true) {
            int count1 = count;
            if (count1 >= 46) {
                break;
            }
            count = count1 + 1;
        }
        int[] iArr = new int[]{1, 2, 3, 4, 5};
        int len = iArr.length;
        count = 0;
        while (true) {
            int count1 = count;
            // Returns once the index reaches the array length of 5.
            if (count1 >= len) {
                return;
            }
            int number = iArr[count1];
            // A nonzero remainder marks an odd value: 3 % 2 is 1, so 3 prints, while 4 % 2 is 0,
            // so 4 is skipped.
            if (number % 2 != 0) {
                System.out.println(number);
            }
            count = count1 + 1;
        }
    }

    /**
     * Writes one debug entry with a decoded tag and message; the Hashtable and Date are not passed
     * to the log call.
     */
    public void logMessage(String s, boolean flag) {
        final Hashtable hashtable = new Hashtable();
        Date vaDate = new Date();
        Log.d(StringDecoder.decode("Mboq_AZwrcJSSIC"), StringDecoder.decode("KhhrWe_DChfU"));
    }

    public void createFormats(String s, boolean flag, long l, int i) {
        new Manifest();
        DecimalFormat vaDecimalFormat = new DecimalFormat();
    }

    /**
     * Creates a Date, counts from 0 to 31 and returns without output.
     */
    public void idleLoop(long l, float f, long l1, float v, int i, float f1, int i1) {
        int count = 0;
        Date vaDate = new Date();
        while (true) {
            int count1 = count;
            if (count1 >= 31) {
                return;
            }
            count = count1 + 1;
        }
    }

    /**
     * Prints the same 3x4 table as printMatrix after creating a JarException, then runs an 18-step
     * counting loop.
     */
    public void printTable(int size, boolean flag, double x, String message) {
        int count = 0;
        JarException vaJarException = new JarException();
        int[][] iArr = new int[3][4];
        int count2 = 0;
        for (count = 0; count < 3; count++) {
            for (count2 = 0; count2 < 4; count2++) {
                iArr[count][count2] = (count + 1) * (count2 + 1);
                StringUtils.appendAndPrint(new StringBuilder(), iArr[count][count2], " ", System.out);
            }
            System.out.println();
        }
        for (int i = 0; i < 18; i++) {
        }
    }

    /**
     * Takes the arguments and has an empty body; printOddNumbers is the caller in this class.
     */
    private void doNothing(String str, int j, float f, boolean b, double v, long l, double v1) {
    }

    /**
     * Counts from 0 to 40 and returns.
     */
    public void spin() {
        for (int i = 0; i < 41; i++) {
        }
    }
}
