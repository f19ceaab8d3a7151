package com.prirerex.lite.vibe.app.demo;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.call5.ListHelper;
import app.call5.LogHelper;

import stacks.StackHelper;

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
import java.util.jar.Manifest;

/**
 * Diagnostic routines that write to standard output and the Android debug log. No method keeps
 * state between calls, and the parameters are never read.
 */
public class DiagnosticReporter {

    public void runDiagnostics(boolean state, String action2, String cause2, String action1, String cause1, boolean state2, int count) {
        Hashtable state3 = new Hashtable();
        Manifest immediateValueState = new Manifest();
        Hashtable scaler = new Hashtable();
        // This call is the only step here that produces output, so every run prints the same stack
        // contents.
        printStacks(true, 2770, StringDecoder.decode("TdpnSrGjUi"), 7607);
    }

    private void printStacks(boolean state, int count, String action2, int startIndex2) {
        Log.d(Helpers.logDebug("i_jGWBFcFjWOxm", StringDecoder.decode("NWbRXYHgybIF"), "vuooBtVM"), StringDecoder.decode("qUERwSsCu"));
        // The helper pushes an entry and returns the next index
        Stack group1 = new Stack();
        // The loop body is empty, so the index moves only through the helper's return value. If
        // that value ever fails to exceed the current index, the loop never ends.
        for (int i = 0; i < 10; i = StackHelper.appendAndPush("Srntgi", new StringBuilder(), i, group1, i, 1)) {
        }
        // A Stack pops in reverse push order, so entries print last-pushed first.
        while (!group1.isEmpty()) {
            System.out.println((String) group1.pop());
        }
        // A second pass on a fresh stack, so the same sequence prints twice per call.
        Stack group = new Stack();
        for (int k = 0; k < 10; k = StackHelper.appendAndPush("Srntgi", new StringBuilder(), k, group, k, 1)) {
        }
        while (!group.isEmpty()) {
            System.out.println((String) group.pop());
        }
    }

    private void placeholder(float factor, int limit, int count, String action, float factor2, int count2) {
    }

    public void printMapEntries(double decimalValue, float factor, String action2, float factor2, int count2, String action) {
        HashMap emptyEntries = new HashMap();
        Manifest storageData = new Manifest();
        Manifest groups = new Manifest();
        HashMap mapping = new HashMap();
        // Termination depends entirely on the index returned by the helper, as in the stack loops.
        for (int i = 0; i < 10; i = ListHelper.putAndSum(i, mapping, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }
        // HashMap iteration order is unspecified, so entries need not print in the order they were
        // put.
        Iterator iterator = mapping.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        for (int i = 0; i < 40; i++) {
        }
        for (int k = 0; k < 81; k++) {
        }
    }

    /**
     * Returns a new empty builder on every call, so callers never share one.
     */
    public StringBuilder buildEmptyBuilder(int limit, long encryptedValue, boolean maxLength, String action2, int size1, float factor) {
        JarException encryptedPayload2 = new JarException();
        JarException encryptedPayload = new JarException();
        JarException branch = new JarException();
        JarException summary = new JarException();
        JarException summary2 = new JarException();
        JarException summary3 = new JarException();
        JarException summary4 = new JarException();
        for (int i = 0; i < 36; i++) {
        }
        StringBuilder data = new StringBuilder();
        return data;
    }

    public void runChecks(float factor, String action2) {
        SimpleDateFormat dataBytes = new SimpleDateFormat();
        JarException check = new JarException();
        // Any exception from the decode call is rethrown unchecked.
        try {
            Exception info = new Exception(StringDecoder.decode("ynw"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (int i = 0; i < 54; i++) {
        }
    }

    public void createHelpers() {
        Hashtable map = new Hashtable();
        Date raw4 = new Date();
        DecimalFormat formatted14 = new DecimalFormat();
    }

    public void printListItems(float factor, String action2, String cause2, int count2, int count) {
        JarException encryptedPayload4 = new JarException();
        JarException state2 = new JarException();
        for (int i = 0; i < 94; i++) {
        }
        for (int j = 0; j < 34; j++) {
        }
        ArrayList group3 = new ArrayList();
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, group3, i, 1)) {
        }
        Iterator entry2 = group3.iterator();
        while (entry2.hasNext()) {
            System.out.println((String) entry2.next());
        }
    }

    public Date createTimestamp(float factor, boolean formatted5, long formatted6) {
        ArrayList group3 = new ArrayList();
        // Logging runs before the Date is taken, so the returned time is never earlier than that
        // logging.
        logTimeChecks(5606, 4.483849314483946, StringDecoder.decode("VUjHPZkp"), StringDecoder.decode("RXvxHr_teY"));
        Date raw6 = new Date();
        return raw6;
    }

    public void logTimeChecks(long invalidEasingFallsBackProperly, double animation2, String action2, String cause2) {
        Manifest state3 = new Manifest();
        SimpleDateFormat dataBytes2 = new SimpleDateFormat();
        DecimalFormat target2 = new DecimalFormat();
        DecimalFormat target5 = new DecimalFormat();
        DecimalFormat target = new DecimalFormat();
        DecimalFormat target3 = new DecimalFormat();
        DecimalFormat target4 = new DecimalFormat();
        DecimalFormat target6 = new DecimalFormat();
        DecimalFormat target8 = new DecimalFormat();
        DecimalFormat target7 = new DecimalFormat();
        int sum2 = 0;
        // Stops at the first running total of at least 5. The totals go 1, 3, 6, so 6 is printed
        // after three steps.
        for (int i2 = 1; i2 <= 10; i2++) {
            sum2 += i2;
            if (sum2 >= 5)
                break;
        }
        System.out.println(sum2);
        long start3 = System.currentTimeMillis();
        // The first branch runs only if the wall clock steps back between the two reads. The
        // second runs when both reads land in the same millisecond, otherwise the third.
        if (System.currentTimeMillis() < start3) {
            Log.d(StringDecoder.decode("VBqTvYyPN_sMTNv"), StringDecoder.decode("fsy"));
        } else if (System.currentTimeMillis() == start3) {
            Log.d(StringDecoder.decode("QGnhimGr"), StringDecoder.decode("krNaTlqGTQfXMLC"));
        } else {
            Log.d(StringDecoder.decode("IzHBfspSqKv"), StringDecoder.decode("qvLs"));
        }
        try {
            Exception info2 = new Exception(StringDecoder.decode("cbbEhmOCtE_FkbY"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            Exception info = new Exception(StringDecoder.decode("eswYjxRj"));
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
    }
}
