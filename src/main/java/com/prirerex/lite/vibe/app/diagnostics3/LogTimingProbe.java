/*
 * Prints running sums of odd numbers, 3x4 product tables and the entries of a map built through
 * helper calls. It also writes debug log lines whose tags and text come from StringDecoder.decode.
 * logTimingAndMatrix runs two separate clock comparisons before printing its table. dumpMap fills
 * a raw HashMap through ListHelper.putAndSum and Helpers.appendTagged, then prints each entry. The
 * class holds no fields and each method builds its own locals, so results do not depend on call
 * order.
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
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class LogTimingProbe {
    /**
     * Prints the running total after each odd i from 1 to 9, that is 1, 4, 9, 16 and 25. Even
     * values of i leave sum unchanged and print nothing.
     */
    private void printOddSum(int id, long ts, boolean flag, float factor, String type) {
        HashMap<String, List<String>> mapA1 = new HashMap<>();

        java.util.jar.JarException exc = new JarException();

        int sum = 0; // initialize the sum counter to 0
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) { // Check if the number is odd
                sum += i; // Add the odd number to the sum
                System.out.println(sum);
            }
        }
    }

    /**
     * Writes one debug line. The five Manifest objects and both parameters have no effect on it.
     */
    public void logMessage(boolean enabled, String data) {
        java.util.jar.Manifest mani33 = new Manifest();
        java.util.jar.Manifest mani33b = new Manifest();
        java.util.jar.Manifest mani33c = new Manifest();
        java.util.jar.Manifest mani33d = new Manifest();
        java.util.jar.Manifest mani33e = new Manifest();

        Log.d(StringDecoder.decode("XCPohHvQHgqHTu"), StringDecoder.decode("KRlw"));
    }

    public void logTimingAndMatrix(String oText, int num, boolean isChecked, double num2, float x, float y) {
        java.util.Date date1 = new Date();
        java.text.SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

        // Compare a timestamp taken just before with the current time
        long ms10 = System.currentTimeMillis();
        // ms10 is compared with fresh clock readings. The first branch needs the clock to move
        // backwards, the second runs within the same millisecond, and the third runs otherwise.
        if (System.currentTimeMillis() < ms10)
        {
            Log.d(StringDecoder.decode("Cdoek"), StringDecoder.decode("yXMzzvtXbkPoxU"));
        }
        else if (System.currentTimeMillis() == ms10)
        {
            Log.d(StringDecoder.decode("pT_HjMh"), StringDecoder.decode("xY_"));
        }
        else
        {
            Log.d(StringDecoder.decode("fjCpboTvH_sz"), StringDecoder.decode("qpsF"));
        }

        // Same comparison a second time
        long ms20 = System.currentTimeMillis();
        // ms20 is read only after the first block has logged, so the two blocks can take different
        // branches in one call, for example equal first and later second.
        if (System.currentTimeMillis() < ms20)
        {
            Log.d(StringDecoder.decode("InLNSY"), StringDecoder.decode("scbsl"));
        }
        else if (System.currentTimeMillis() == ms20)
        {
            Log.d(StringDecoder.decode("qZyjlnpf"), StringDecoder.decode("iVsMaROqt_S"));
        }
        else
        {
            Log.d(StringDecoder.decode("oDsziXTG"), StringDecoder.decode("BtnxHxVc"));
        }

        // Fill a 3x4 table with row * column products and print each cell
        int[][] matrix = new int[3][4];
        // Each row is a multiple of its one-based row number. For example, row k = 1 prints 2 4 6
        // 8.
        for (int k = 0; k < 3; k++) {
            for (int n = 0; n < 4; n++) {
                matrix[k][n] = (k + 1) * (n + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[k][n], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * The table prints before the log line, so the log line follows all twelve cells. None of the
     * eight parameters is read.
     */
    public void printMatrixAndLog(int maxAttempts, double baseWaitSeconds, long maxWaitSeconds, String label, float weight, long id, int category, String taggedMessage) {
        // Fill a 3x4 table with row * column products and print each cell
        int[][] grid = new int[3][4];
        for (int k = 0; k < 3; k++) {
            for (int n = 0; n < 4; n++) {
                grid[k][n] = (k + 1) * (n + 1);
                StringUtils.printWithIndex(new StringBuilder(), grid[k][n], " ", System.out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decode("CpX"), StringDecoder.decode("znkatTNtUsVkLDj"));
    }

    /**
     * The k loop only advances k to 82, with an empty body. The odd sum that follows starts from
     * its own zero and prints 1, 4, 9, 16, 25.
     */
    public void sumOdds(String mode, double threshold, float v, double s, boolean flag, long v2, String theme, float v3) {
        java.text.DecimalFormat decimalFormat22 = new DecimalFormat();
        HashMap<String, List<String>> mapA1 = new HashMap<>();

        int k;
        for (k = 0; k < 82; k++) {
        }

        // Sum the odd numbers from 1 to 10, printing each running total
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) { // Check if the number is odd
                sum += i; // Add the odd number to the sum
                System.out.println(sum);
            }
        }
    }

    /**
     * The returned value is a new plain Object that carries none of the map's data. The map exists
     * only to be printed.
     */
    public Object dumpMap(long n, boolean enable) {
        java.util.Date date11 = new Date();

        // Create a HashMap
        HashMap mapE1 = new HashMap<>();

        // The helper returns the next loop index
        for (int i = 0; i < 10; i = ListHelper.putAndSum(i, mapE1, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }

        // Print the HashMap
        for (Object entry : mapE1.entrySet()) {
            // Each entry prints through the entry's toString, shown as key=value by the standard
            // HashMap. HashMap iteration order is unspecified, so lines need not follow insertion
            // order.
            System.out.println(entry);
        }

        return new Object();
    }

    /**
     * Returns normally after building an Exception it does not throw. Only a failure from decode
     * or the constructor escapes, wrapped in RuntimeException.
     */
    public void rethrowException(String tag, String label, boolean flag, float timeout, long t, double sensitivity) {
        HashMap<String, List<String>> mapA1 = new HashMap<>();

        ArrayList<String> lijst21 = new ArrayList<>();

        java.util.jar.JarException exc2 = new JarException();

        ArrayList<String> lijst20 = new ArrayList<>();

        // The exception is only created; a failure while decoding is wrapped
        try {
            Exception ex20 = new Exception(StringDecoder.decode("kzpm"));
            return;

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * None of the six parameters is read, and the two maps and the Manifest are left in locals.
     * The try block sets the loop's start value.
     */
    public void loopAfterException(boolean enabled, long duration, int maxAttempts, double score, boolean shouldContinue, double multiplier) {
        HashMap<String, List<String>> mapA1 = new HashMap<>();

        Map<String, String> mapE1 = new Hashtable<>();

        java.util.jar.Manifest mani10 = new Manifest();

        int i;
        // The exception is only created; a failure while decoding is wrapped
        try {
            Exception ex = new Exception(StringDecoder.decode("ANXeRnagPlGlN"));
            i = 0;

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

        // i is assigned only inside try, but the catch always ends by throwing, so Java's
        // definite-assignment rules accept i here. The loop then counts from 0 to 79 with an empty
        // statement body.
        for (; i < 79; i++);
    }



    /**
     * Both methods have empty bodies and discard their arguments.
     */
    public void ignoreNumbers(long anotherNumber, float someFloat, int someInt, long anotherNumber2, int someInt2, long anotherNumber3, long anotherNumber4, double anotherNumber5) {}
    public void ignoreArgs(int firstArg, String stringToIgnore, double doubleToIgnore) {}
}
