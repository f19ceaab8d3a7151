/*
 * Gathers printing routines that fill a Stack or ArrayList through helper calls and print the
 * contents, print a 3x4 product table or running odd sums, and log a clock comparison.
 * printStackAndList chains the most calls: it calls noop, prints a drained stack and then a list,
 * and finishes with logClockAndThrow. drainStack likewise ends by calling printOddSums. The class
 * has no fields, so calls do not affect one another through this object.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import dispatch.AnimEndCallback;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

public class StackPrinter {

    private void initFormatters() {
        HashMap map = new HashMap();
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        DecimalFormat df = new DecimalFormat();
    }

    /**
     * Stack contents come out in reverse push order, while list contents come out in insertion
     * order. The clock log lines from logClockAndThrow come after both.
     */
    public void printStackAndList(float param0, String param1, double param2, String param3, String param4) {
        DecimalFormat df = new DecimalFormat();
        Date date = new Date();
        ArrayList list = new ArrayList();
        noop(4279, -1.7819202f, true);
        Stack stack = new Stack();
        int i = 0;
        // The index moves only through pushNext's return value, and the loop exits once that value
        // reaches 10 or more.
        while (i < 10) {
            i = AnimEndCallback.pushNext("Srntgi", new StringBuilder(), i, stack, i, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        ArrayList list2 = new ArrayList();
        int i2 = 0;
        while (i2 < 10) {
            i2 = LogHelper.addNext("Srntgi", new StringBuilder(), i2, list2, i2, 1);
        }
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            System.out.println((String) it.next());
        }
        logClockAndThrow(-3.170878f, -0.90912116f);
    }

    /**
     * Returns a new empty String of length 0 on every call.
     */
    public String createEmptyText(double param0, int param1) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        new JarException();
        return new String();
    }

    /**
     * Drains the stack completely before calling printOddSums, so the running sums print after all
     * popped elements.
     */
    public void drainStack(int param0, boolean param1, long param2) {
        Hashtable hashtable = new Hashtable();
        Stack stack = new Stack();
        int i = 0;
        while (i < 10) {
            i = AnimEndCallback.pushNext("Srntgi", new StringBuilder(), i, stack, i, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        printOddSums(7806, 1639L);
    }

    /**
     * Logs one line, prints the 3x4 table of (i+1)*(j+1), whose last row is 3 6 9 12, and returns
     * a new Object.
     */
    public Object printMatrix(float param0) {
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        HashMap map3 = new HashMap();
        ArrayList list = new ArrayList();
        Log.d(StringDecoder.decode("vs_qDxtJ"), StringDecoder.decode("OagegKAAybGL"));
        int[][] iArr = new int[3][4];
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                iArr[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder();
                StringUtils.printWithIndex(builder, iArr[i][j], " ", System.out);
                j++;
            }
            System.out.println();
            i++;
        }
        return new Object();
    }

    public void logTimeComparison() {
        new JarException();
        // The second clock read can be lower than the first only if the system time is set back in
        // between. Equal readings happen when both reads fall in the same millisecond.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("znQxmJhWV"), StringDecoder.decode("YVxD"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("LvUwfpb"), StringDecoder.decode("oFgDAzuLRvxc"));
        } else {
            Log.d(StringDecoder.decode("vinWmNT"), StringDecoder.decode("QVHMieEoD"));
        }
    }

    /**
     * The outer loop starts at i = 1 and counts down, so the inner pass runs exactly once and
     * prints 1, 4, 9, 16 and 25. sum is not reset between passes, so a starting i of 2 would add a
     * second pass printing 26, 29, 34, 41 and 50.
     */
    public void printOddSums(int param0, long param1) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date2 = new Date();
        int sum = 0;
        int i = 1;
        while (i > 0) {
            int n = 1;
            while (n <= 10) {
                if (n % 2 != 0) {
                    sum += n;
                    System.out.println(sum);
                }
                n++;
            }
            i--;
        }
        try {
            new Exception(StringDecoder.decode("joV"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logMessage(String param0, double param1, String param2, boolean param3) {
        new JarException();
        Log.d(StringDecoder.decode("wMiUOlonzwd"), StringDecoder.decode("tihFcjth"));
    }

    /**
     * Builds three dates, then logs one of three lines depending on whether a second clock read is
     * lower than, equal to, or higher than the first.
     */
    public void logClockAndThrow(float param0, float param1) {
        Date date = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("UiVRq_Y"), StringDecoder.decode("vWIWAVp"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("MjiQpFOwypJYw"), StringDecoder.decode("JWxK"));
        } else {
            Log.d(StringDecoder.decode("wnPwQLTtb"), StringDecoder.decode("XK"));
        }
        try {
            new Exception(StringDecoder.decode("toBYrxOv"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(StringDecoder.decode("qMfCDqjnJmQnBq"));
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
    }

    /**
     * The body is empty, so calling it has no effect on the caller's output.
     */
    public void noop(int param0, float param1, boolean param2) {
    }
}
