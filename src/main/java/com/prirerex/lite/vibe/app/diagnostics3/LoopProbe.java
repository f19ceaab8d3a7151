/*
 * Writes to standard output and the Android debug log: odd running sums, a product table preceded
 * by exception construction, a clock comparison, and a list filled by LogHelper.appendAndAdd and
 * printed in order. callSumOdds passes a constant to sumOddsDouble, whose output does not depend
 * on that argument. The class has no fields, so methods share no state, and each log tag and
 * message is decoded with StringDecoder.decode at the call.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class LoopProbe {
    /**
     * A 72-step empty loop runs first, so the clock comparison starts only after it. Three log
     * lines are possible, and exactly one is written per call.
     */
    private void logTimingCheck(double val, float f1, boolean flag, long f2, double val2, String center, double speed) {
        HashMap<String, List<String>> mapA9 = new HashMap<>();

        for (int i = 0; i < 72; i++) {
        }


        // Compare a timestamp taken just before with the current time
        long ms40 = System.currentTimeMillis();
        // The first branch needs a backwards clock step. A steady clock gives the equality branch
        // within the same millisecond and the last branch otherwise.
        if (System.currentTimeMillis() < ms40)
        {
            Log.d(StringDecoder.decode("nhdOQi_J_iKfOf"), StringDecoder.decode("fLmO_TSMiiF"));
        }
        else if (System.currentTimeMillis() == ms40)
        {
            Log.d(StringDecoder.decode("mKIbClFWAMZ"), StringDecoder.decode("ozZIf"));
        }
        else
        {
            Log.d(StringDecoder.decode("WXcUzek"), StringDecoder.decode("PURxrNh"));
        }
    }

    /**
     * Unlike the other exception wrappers, this try has no return, so a successful decode falls
     * through to printing the table. If decoding fails, RuntimeException is thrown and no table is
     * printed.
     */
    private void throwAndPrintMatrix(int delta, String tag, int multiplier, int previous, boolean reverse, int baseInterval, float multiplier2) {
        java.text.SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        java.util.Date date22 = new Date();
        java.util.jar.JarException exc20 = new JarException();

        // The exception is only created; a failure while decoding is wrapped
        try {
            Exception ex = new Exception(StringDecoder.decode("AQO"));

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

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
     * limit is not read. cijfers12 is handed to LogHelper.appendAndAdd while its return value
     * drives the index to 10, and lijst11 plays no part.
     */
    public void printListAndLog(float limit) {
        java.util.List<String> lijst11 = new ArrayList<>();
        ArrayList<String> cijfers12 = new ArrayList<>();

        // The helper returns the next loop index
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, cijfers12, i, 1)) {
        }

        // Print the List
        for (String number : cijfers12) {
            // ArrayList iterates in insertion order, so the items print in the order they were
            // added. One log line follows after the last item.
            System.out.println(number);
        }

        Log.d(StringDecoder.decode("iQTDDDCmOY"), StringDecoder.decode("DDzvG"));
    }

    /**
     * Output is fixed at 1, 4, 9, 16 and 25 whatever value text holds. The six formatters and the
     * exception do not take part.
     */
    public void sumOddsDouble(double text) {
        java.text.DecimalFormat decimalFormat77 = new DecimalFormat();
        java.text.DecimalFormat decimalFormat76 = new DecimalFormat();
        java.text.DecimalFormat decimalFormat75 = new DecimalFormat();
        java.text.DecimalFormat decimalFormat74 = new DecimalFormat();
        java.text.DecimalFormat decimalFormat73 = new DecimalFormat();
        java.text.DecimalFormat decimalFormat72 = new DecimalFormat();
        java.util.jar.JarException exc2 = new JarException();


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
     * persist is not read, and the constant passed to sumOddsDouble does not change what is
     * printed.
     */
    public void callSumOdds(float persist) {
        java.text.SimpleDateFormat simpleDateFormat14 = new SimpleDateFormat();
        java.text.SimpleDateFormat simpleDateFormat13 = new SimpleDateFormat();
        java.util.List<String> lijst62 = new ArrayList<>();

        sumOddsDouble(-6.9341030749725485);
    }

    /**
     * Prints the five running sums first, then writes one log line after them.
     */
    public void sumOddsAndLog() {
        // Sum the odd numbers from 1 to 10, printing each running total
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) { // Check if the number is odd
                sum += i; // Add the odd number to the sum
                System.out.println(sum);
            }
        }

        Log.d(StringDecoder.decode("OtPgrVgIfpyZnmW"), StringDecoder.decode("uAYfZvJxBJJtBI"));
    }

    /**
     * An empty 24-step loop runs before the single log line. None of the four parameters is read.
     */
    public void logLoop(String tag, boolean isSending, boolean isRetry, long recSize) {
        for (int i = 0; i < 24; i++) {
        }

        Log.d(StringDecoder.decode("SJikbWXG"), StringDecoder.decode("rQenpZPgvWq"));
    }

    /**
     * Writes one debug line; len and the formatter do not affect it.
     */
    public void logDecimal(int len) {
        java.text.DecimalFormat decimalFormat32 = new DecimalFormat();

        Log.d(StringDecoder.decode("HVYcMdVsjWme"), StringDecoder.decode("lbf"));
    }

    /**
     * The loop variable is named i2 because a parameter named i is already in scope, and Java
     * forbids a local that shadows a parameter. Prints 1, 3 and 5.
     */
    public void loopArrayOdds(double m, float i, boolean acc, String unit, float timeout, long maxValue) {
        java.text.DecimalFormat decimalFormat12 = new DecimalFormat();
        java.text.DecimalFormat decimalFormat11 = new DecimalFormat();

        java.util.jar.Manifest mani10 = new Manifest();

        // For-each loop method
        int[] numbers = {1, 2, 3, 4, 5};
        int sum = 0;

        for (int i2 : numbers)
        {
            if (i2 % 2 != 0)
            {
                System.out.println(i2);
            }
        }

        for (int i2 = 0; i2 < 27; i2++) {
        }
    }

    /**
     * Has an empty body and discards both arguments.
     */
    public void skip(boolean flag, double something) {
    }
}
