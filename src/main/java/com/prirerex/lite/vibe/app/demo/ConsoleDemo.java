/*
 * Console and debug-log routines: stack draining, a clock comparison, multiplication grids and
 * odd-number filters, each writing to standard output or Android's Log. printTables is the one
 * method that calls another, printing its grid first and then running printOddValues. The stack
 * routine relies on an external helper both to push entries and to return the next loop index.
 */
package com.prirerex.lite.vibe.app.demo;

import app.dispatch2.ConfigHelpers;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ConsoleDemo {

    private void noOpHelper(String label, double value, int flag, float factor, int offset, int scale) {
    }

    private void printStackItems(int stackSize, long timestamp, float ratio, long id, long timeout, double score, long ttl, float threshold, double bias) {
        Stack stack = new Stack();

        // The helper's return value becomes the next i, so the loop stops only when that value is
        // 10 or more.
        for(int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }

        // Entries come off newest first; any non-String entry throws ClassCastException at the
        // cast.
        while(!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }

        // The tag is built by Helpers.logDebug from two literals and a decoded string, and the
        // entry is written only after the stack is empty.
        Log.d(Helpers.logDebug("qiRjdWI", StringDecoder.decode("qU_UoeMYVN"), "jpZGiWUQEkQHg"), StringDecoder.decode("DbIgpnA"));
    }

    private void checkClockAndFail(String reason, String status, double ratio, int retryCount, long timeout, float threshold, double delta, int flag) {
        long endTime = System.currentTimeMillis();
        // Three separate clock reads pick one of three debug messages: before, equal to or after
        // endTime.
        if (System.currentTimeMillis() < endTime) {
            Log.d(StringDecoder.decode("tlfSVh"), StringDecoder.decode("jmpsEjFCfiHp"));
        } else if (System.currentTimeMillis() == endTime) {
            Log.d(StringDecoder.decode("PLe_KORNxKaGw"), StringDecoder.decode("NVwqEQAls"));
        } else {
            Log.d(StringDecoder.decode("FRctCTDU"), StringDecoder.decode("UuwT"));
        }

        try {
            new Exception(StringDecoder.decode("Mw"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Properties createProperties(boolean enabled, String label, double ratio) {
        Date now = new Date();
        Map<Object, Object> first = new Hashtable<Object, Object>();
        Map<Object, Object> second = new Hashtable<Object, Object>();
        Log.d(StringDecoder.decode("psmS"), StringDecoder.decode("TIBLH"));
        // Every call logs one debug entry and then returns a new, empty Properties.
        return new Properties();
    }

    public void printGridWithFormats(long timestamp, String name, String label, String mode, long duration, String tag, double ratio) {
        Date now = new Date();
        List items = new ArrayList();
        DecimalFormat numberFormat = new DecimalFormat();
        int[][] table = new int[3][4];
        // This uses the same cell rule as the while-loop grids, written with for loops: cell (i,
        // j) holds (i+1)*(j+1), so the last row is 3, 6, 9, 12, and a newline follows each row.
        for (int i = 0; i < table.length; ++i) {
            for (int j = 0; j < table[i].length; ++j) {
                table[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logAndSumOdds(double ratio, long timestamp, double weight, double offset, int count, String label, long duration, float factor, boolean enabled) {
        Manifest manifest = new Manifest();
        Log.d(Helpers.logDebug("reAzpTsYuMJi_", StringDecoder.decode("pNdE"), "vRARJZ"), StringDecoder.decode("aIvmdBHw"));
        int sum = 0;

        // Only odd i are added, and the running total is printed after each addition, giving 1, 4,
        // 9, 16 and 25.
        for(int i = 1; i <= 10; ++i) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void printTable() {
        int[][] table = new int[3][4];
        int i = 0;

        while(i < table.length) {
            int j = 0;

            // continue repeats the cell step; once j reaches the row length, a newline is printed
            // and the break returns to the outer loop with i advanced.
            while(true) {
                if (j < table[i].length) {
                    table[i][j] = (i + 1) * (j + 1);
                    StringUtils.printWithIndex(new StringBuilder(), table[i][j], " ", System.out);
                    ++j;
                    continue;
                }

                System.out.println();
                ++i;
                break;
            }
        }

    }

    public void initFormatters(boolean legacy, double ratio) {
        DecimalFormat numberFormat = new DecimalFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
    }

    public void printOddValues(String label, boolean alt1, boolean alt2, int extra1, float extra2, int extra3, boolean flag) {
        Date now = new Date();
        JarException jarException = new JarException();
        int[] values = new int[]{1, 2, 3, 4, 5};
        int[] items = values;
        int count = values.length;

        // items and values refer to the same array, so the loop prints 1, 3 and 5.
        for(int index = 0; index < count; ++index) {
            int value = items[index];
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }

    }

    public void printTables(boolean isEnabled, long timestamp, float base, long offset, long limit, float factor, long duration, double weight, int retryCount) {
        Map unusedMap = new Hashtable();
        int[][] table = new int[3][4];
        int i = 0;

        while(i < table.length) {
            int j = 0;

            while(true) {
                if (j < table[i].length) {
                    table[i][j] = (i + 1) * (j + 1);
                    StringUtils.printWithIndex(new StringBuilder(), table[i][j], " ", System.out);
                    ++j;
                    continue;
                }

                System.out.println();
                ++i;
                break;
            }
        }

        // After the grid, printOddValues runs with fixed arguments; its output comes only from its
        // own array, so it prints 1, 3 and 5.
        this.printOddValues(StringDecoder.decode("WxLHHWKZOY"), false, true, 9630, 5.8435926F, 2163, true);
    }
}
