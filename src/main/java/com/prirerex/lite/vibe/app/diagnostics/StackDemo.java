/*
 * Gathers routines that print the 3x4 product grid, running sums of odd numbers, the odd entries
 * of a fixed array, map entries filled through ListHelper, and strings drained from a Stack filled
 * through ConfigHelpers. No fields exist, so nothing carries over between calls. sumOddAndCheck
 * hands off to drainStack after its sum and wrap step, and currentDate returns a Date created only
 * after its printing is done.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

public class StackDemo {
    public void noopJar() {
        new JarException();
        new JarException();
    }

    private void sumOddAndCheck(long time,String first,boolean flag,String second,float width,float height,long end,boolean other) {
        int sum = 0;

        // Adds only odd values and prints the total after each one: 1, 4, 9, 16, 25, each the
        // square of how many odd numbers have been added.
        for (int value = 1; value <= 10; value++) {
            if (value % 2 == 0) continue;
            sum += value;
            System.out.println(sum);
        }
        try {
            // The exception is built but not thrown; anything raised inside the try is rethrown as
            // a RuntimeException.
            new Exception(StringDecoder.decode("aksOCDUHXQn"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // drainStack runs only when the try above completes, since the catch rethrows.
        this.drainStack(3130,2151,-0.8220406671164174,8.428716F);
        for (int i = 0; i < 61; i++) {
        }
    }

    private void printGridAndSum(boolean flag) {
        new HashMap<Object, Object>();
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row ++) {
            for (int col = 0; col < 4; col ++) {
                grid[row][col] = (row + 1) * (col + 1);
                StringUtils.printAppended(new StringBuilder(), grid[row][col], " ", System.out);
            }
            System.out.println();
        }
        int sum = 0;

        // Same odd running sum, printed after the grid: 1, 4, 9, 16, 25.
        for (int value = 1; value <= 10; value++) {
            if (value % 2 == 0) continue;
            sum += value;
            System.out.println(sum);
        }
    }

    public void printMatrixOnly(int count,boolean flag) {
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row ++) {
            for (int col = 0; col < 4; col ++) {
                grid[row][col] = (row + 1) * (col + 1);
                StringUtils.printAppended(new StringBuilder(), grid[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    public void compareClock(float scale,long start,long end,String label,int count,float ratio,int index,long time) {
        new SimpleDateFormat();
        new Date();
        // Each condition reads the clock again: backwards movement logs the first tag, a read in
        // the same millisecond the second, and any later read the third.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decode("OBxqZT"), StringDecoder.decode("Tm"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decode("kWOCJXRXYxAY_"), StringDecoder.decode("nWk"));
        } else {
            Log.d(StringDecoder.decode("PyoPnYdNNUOSGvh"), StringDecoder.decode("Uf"));
        }
    }

    public Date currentDate(double value) {
        new Date();
        for (int i = 0; i < 92; i++) {
        }
        HashMap<Object, Object> entries = new HashMap<Object, Object>();
        // The loop body is empty; ListHelper.putAndSum's return value becomes the next i, so the
        // loop stops once it returns 10 or more.
        for (int i = 0; i < 10; i = ListHelper.putAndSum(i, entries, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }

        Iterator<?> iterator = entries.entrySet()
                .iterator();

        while (iterator.hasNext())
            System.out.println(iterator.next());

        // A new Date made after the map is printed, so it reflects the time at return rather than
        // at entry.
        return new Date();
    }

    public void fillMatrix(double first,int count,String label,double second,long start,double third,long end,int index) {
        new DecimalFormat();
        new ArrayList<Object>();

        for (int i = 0; i < 40; i++) {
        }
        int[][] grid = new int[3][4];
        // Fills and prints the grid with values (row + 1) * (col + 1), three rows of four, each
        // row ending in a newline.
        for (int row = 0; row < 3; row ++) {
            for (int col = 0; col < 4; col ++) {
                grid[row][col] = (row + 1) * (col + 1);
                StringUtils.printAppended(new StringBuilder(), grid[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    public void drainStack(long time,int count,double value,float ratio) {
        new JarException();
        Stack<Object> stack = new Stack<Object>();
        // The update step calls ConfigHelpers.pushAndAdvance with the stack and takes its return
        // as the next i; the loop ends once that return is 10 or more.
        for (int i = 0; i < 10; i = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }

        // Pops until empty, so items print in reverse push order and the stack ends empty; each
        // element must be a String or the cast throws ClassCastException.
        while (!stack.isEmpty())
            System.out.println((String) stack.pop());
    }

    public void printOddArray(long time,String label,boolean flag,double value,long end) {
        new DecimalFormat();
        int[] numbers =  new int[]{ 1, 2, 3, 4, 5 };

        // Skips even values with continue, printing 1, 3 and 5.
        for (int index = 0; index < numbers.length; index++) {
            int number = numbers[index];
            if (number % 2 == 0) continue;
            System.out.println(number);
        }
    }

    public void ignoreFlags(boolean first,boolean second,long time,double value,float ratio,boolean third,int count) {
            }

}
