/*
 * An Android Service whose public methods print to standard output or write debug log entries
 * through Log.d, with tags and messages taken from StringDecoder.decode. Some methods also
 * construct views and wrappers bound to this service as their Context. Each method works from
 * local state only, so the methods can be called in any order. The counting loops in printStack
 * and printListAndLog advance only through the index returned by the ConfigHelpers and LogHelper
 * helpers.
 */
package com.prirerex.lite.vibe.app.diagnostics3.service;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

/**
 * Package-private, so only classes in this package can refer to it by name.
 */
class DiagnosticsService extends Service {
    public DiagnosticsService() {
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Returning null from onBind means clients that try to bind get no IBinder, so the service
        // can only be used as a started service.
        return null;
    }

    public void logStartup(int intArg, float floatArg, double doubleArg, String stringArg, int intArg2, float floatArg2, String stringArg2) {
        new Hashtable();
        new ArrayList();
        Log.d(StringDecoder.decode("ofVbqTgHyMYFvlH"), StringDecoder.decode("OwkumWp"));
    }

    public void initPlaceholders(boolean boolArg, int intArg, String stringArg, String stringArg2) {
        new JarException();
        new ArrayList();
    }

    private void printStack(float floatArg, float floatArg2, String stringArg, int intArg, float floatArg3, float floatArg4, int intArg2) {
        new Button(this);
        Log.d(StringDecoder.decode("rhlGrOXWNRqPvKP"), StringDecoder.decode("uONaockUd"));
        Stack stack = new Stack();
        // The update clause takes its next counter from ConfigHelpers.appendAndPush, passing the
        // current index and a step of 1, so the loop ends only if that return value reaches 10.
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping empties the stack in LIFO order, so the entries print in the reverse of the
        // order they were pushed.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void sumUntilThreshold(int intArg, boolean boolArg, boolean boolArg2, int intArg2, double doubleArg, String stringArg, String stringArg2, float floatArg, boolean boolArg3) {
        new EditTextWrapper(this);
        new Date();
        new Date();
        new Date();
        new Date();
        new CheckBoxWrapper(this);
        int next = 0;
        for (int i = 0; i < 88; i++) {
        }
        // The running total stops at the first value of at least 5: 1, then 3, then 6 at i3 = 3,
        // so 6 is printed.
        for (int i3 = 1; i3 <= 10; i3++) {
            next += i3;
            if (next >= 5) {
                break;
            }
        }
        System.out.println(next);
    }

    public void logTimeComparison(double doubleArg) {
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new Date();
        new JarException();
        long currentTimeMillis = System.currentTimeMillis();
        // Each branch reads the clock again, so the equality test uses a third reading. The first
        // branch runs only if the wall clock moves backwards between the first two readings.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("r_PVd"), StringDecoder.decode("McmciWy"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("hMfgmI_ALnY_Xn"), StringDecoder.decode("cnbIb_qLYRozZJ"));
        } else {
            Log.d(StringDecoder.decode("gkqsHdnQUZFu"), StringDecoder.decode("t_AFRkngCGyEB"));
        }
    }

    public void sumAndLog(long longArg, long longArg2, boolean boolArg, String stringArg, float floatArg) {
        int next = 0;
        // Same early stop as in sumUntilThreshold: the sum reaches 6 at i = 3 and the loop breaks,
        // so 6 is printed.
        for (int i = 1; i <= 10; i++) {
            next += i;
            if (next >= 5) {
                break;
            }
        }
        System.out.println(next);
        Log.d(StringDecoder.decode("fZ_hUnIbYmj"), StringDecoder.decode("czePn_gOCjSfupV"));
    }

    public void printListAndLog(double doubleArg, long longArg, String stringArg, int intArg, boolean boolArg, String stringArg2, long longArg2, boolean boolArg2, String stringArg3) {
        new ArrayList();
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("txY"), StringDecoder.decode("utCTZS"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("udR"), StringDecoder.decode("ClWZCAyDGGQyqk"));
        } else {
            Log.d(StringDecoder.decode("OWxoQLIQJXelT"), StringDecoder.decode("SJuknV"));
        }
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (i < 10) {
            // The loop advances only through the index that LogHelper.appendAndAdd returns. The
            // list keeps insertion order, so the iterator below prints the entries in the order
            // they were added.
            i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, arrayList, i, 1);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            System.out.println((String) it.next());
        }
    }

    public void createStackView() {
        new StackView(this);
    }

    public void printMatrix() {
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        // Array.newInstance with dimensions 3 and 4 produces the same 3x4 array as new int[3][4].
        int[][] iArr = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int i = 0; i < 3; i++) {
            for (int i2 = 0; i2 < 4; i2++) {
                // Each cell is the product of its 1-based row and column, so row 2 holds 3, 6, 9,
                // 12, and [2][3] is 3 * 4 = 12.
                iArr[i][i2] = (i + 1) * (i2 + 1);
                StringUtils.printWithIndex(new StringBuilder(), iArr[i][i2], " ", System.out);
            }
            // Ends each row of four values so the table prints as three lines.
            System.out.println();
        }
    }

    public void placeholder() {
    }
}
