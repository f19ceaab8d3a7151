/*
 * Runs small routines that print odd-number running totals, drain a stack filled through
 * ConfigHelpers.pushAndAdvance, print a multiplication grid and write debug-log entries. The class
 * has no fields, so each method works only on its locals. Three methods share the same index loop
 * followed by popping the stack until it is empty. runSumChecks ends by calling sumOddNumbers, and
 * recurseAndSumOdds recurses once before its own summation.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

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

import unnamed.StringUtils;

public class TaskRunner2 {

    private void runLoopsAndLog(boolean g, double x, double y, long itemName, int width) {
        HashMap<Integer, Character> userAgentk3 = new HashMap<>();
        HashMap<Integer, Double> schedule = new HashMap<>();

        int userAgentk = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                // The sum of the first n odd numbers is n squared, so after i = 7 the total is 1 +
                // 3 + 5 + 7 = 16.
                userAgentk += i;
                System.out.println(userAgentk); // Output: 1, 4, 9, 16, 25
            }
        }
        Stack<String> userAgentk2 = new Stack<>();
        // The loop body is empty, so the index moves only through the value pushAndAdvance
        // returns, and the loop ends once that value reaches 10. The pops that follow print the
        // last pushed entry first.
        for (int index = 0; index < 10; index = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), index, userAgentk2, index, 1)) {
        }
        while (!userAgentk2.isEmpty()) {
            System.out.println(userAgentk2.pop());
        }
        long userAgentk4 = System.currentTimeMillis();
        // Compares a fresh clock reading with the stored one. A wall clock set backwards takes the
        // first branch, and the same millisecond takes the second.
        if(System.currentTimeMillis() < userAgentk4) {
            Log.d(StringDecoder.decode("ctZoJqwOe_zJr"), StringDecoder.decode("AJ"));
        } else if(System.currentTimeMillis() == userAgentk4) {
            Log.d(StringDecoder.decode("d_Me"), StringDecoder.decode("KNkDWqf_K"));
        } else {
            Log.d(StringDecoder.decode("np"), StringDecoder.decode("qOwZy_G_e"));
        }
    }

    public void drainStack(boolean timeoutMs, long itemName, String username) {
        SimpleDateFormat minutes2 = new SimpleDateFormat();
        DecimalFormat schedule2 = new DecimalFormat();

        Stack<String> schedule = new Stack<>();
        // Same index-and-stack pattern as runLoopsAndLog, on a new local stack, so no entries
        // carry over between calls.
        for (int index = 0; index < 10; index = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), index, schedule, index, 1)) {
        }
        while (!schedule.isEmpty()) {
            System.out.println(schedule.pop());
        }
    }

    public void checkAndReturn(float metric, String oldDate, long maxRetries, float x, int width, float capacity) {
        HashMap<Double, Byte> minutes = new HashMap<>();

        DecimalFormat oldDate2 = new DecimalFormat();

        try {
            // Constructing the Exception throws nothing. Only an exception from decode reaches the
            // catch, which rethrows it wrapped in a RuntimeException.
            new Exception(StringDecoder.decode("XZt"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void initFormats(boolean credentials, String oldDate2, double oldDate3, boolean status, int offset, int duration) {
        JarException key = new JarException();
        DecimalFormat key2 = new DecimalFormat();
        DecimalFormat key3 = new DecimalFormat();

        DecimalFormat key4 = new DecimalFormat();

    }

    public void logFloatValue(float retryCount) {
        Log.d(StringDecoder.decode("mIXXb"), StringDecoder.decode("OM"));
    }

    /**
     * Sums values
    **/
    public void sumOddNumbers(String userAgentk, boolean oldDate3) {
        Date oldDate4 = new Date();
        HashMap<Long, Boolean> size = new HashMap<>();
        Hashtable<Short, Integer> key = new Hashtable<>();

        HashMap<Long, Double> version = new HashMap<>();

        int key2 = 0;
        // Prints one running total for each odd i from 1 to 9, five lines in all, ending at 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                key2 += i;
                System.out.println(key2); // Output: 1, 4, 9, 16, 25
            }
        }
    }

    public void runSumChecks(boolean credentials, double metric, long itemName, float quality, boolean g, String oldDate3, boolean status) {
        try {
            new Exception(StringDecoder.decode("pcTKKGlkFV_LnQD"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(StringDecoder.decode("HYXHARXi"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Skipped only if decode throws inside one of the try blocks above, since the catch then
        // rethrows it wrapped in a RuntimeException.
        sumOddNumbers(StringDecoder.decode("nJvUvsSK"), true);
    }

    public Date drainAndGetDate(long id, boolean b, int image) {
        Stack<String> code = new Stack<>();
        // Same index-and-stack loop as drainStack. The stack is empty by the time the Date below
        // is made.
        for (int index = 0; index < 10; index = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), index, code, index, 1)) {
        }
        while (!code.isEmpty()) {
            System.out.println(code.pop());
        }

        // Created after the drain, so the Date records when the printing finished.
        return new Date();
    }

    public void printMatrixAndCheck(double retryCount, String oldDate, String oldDate2, float retryCount2, float remaining, int retryCount3, int status, int offset) {
        JarException offset2 = new JarException();
        JarException rotation = new JarException();

        ArrayList<Boolean> delayBetweenRetries2 = new ArrayList<>();

        Date delayBetweenRetries3 = new Date();

        DecimalFormat delayBetweenRetries4 = new DecimalFormat();



        int[][] delayBetweenRetries5 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int k = 0; k < 4; k++) {
                // Row i and column k hold (i + 1) * (k + 1), so the last row prints 3 6 9 12.
                delayBetweenRetries5[i][k] = (i + 1) * (k + 1);
                StringUtils.appendAndPrint(new StringBuilder(), delayBetweenRetries5[i][k], " ", System.out);
            }
            System.out.println();
        }
        // As in checkAndReturn, only an exception from decode can reach the catch.
        try {
            new Exception(StringDecoder.decode("QHPBIAqgZEub"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void recurseAndSumOdds(long id, String image, float size, int userAgentk, double schedule, long itemName2, float dy) {
        DecimalFormat schedule2 = new DecimalFormat();

        // The inner call passes id 1398, so it does not recurse again, and the depth never exceeds
        // two.
        if (id != 1398L) {
            recurseAndSumOdds(1398L, StringDecoder.decode("AB"), -1.9512448f, 6337, 3.1496677350341984, 9552L, 0.6716162f);
        }

        var message = 0;
        // Runs after any inner call returns, so an id other than 1398 prints the five totals
        // twice, inner set first.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                message += i;
                System.out.println(message); // Output: 1, 4, 9, 16, 25
            }
        }
    }
}
