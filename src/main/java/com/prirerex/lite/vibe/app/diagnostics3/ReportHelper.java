package com.prirerex.lite.vibe.app.diagnostics3;

import mixer.TextMixer;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Holds no fields. Each method keeps its data in locals, so instances can be shared between
 * callers.
 */
public class ReportHelper {

    public void cleanup() {
    }

    public void drainStack() {
        HashMap<String, Integer> map = new HashMap<>();
        ArrayList<String> list = new ArrayList<>();
        Stack<String> stack = new Stack<>();
        // the helper fills the stack and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Pops last-in first-out, so the output order is the reverse of the push order.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public String checkClock(double v, boolean v2, int v3, float v4, long v5, float v6) {
        SimpleDateFormat clockFormat = new SimpleDateFormat();
        long clockTime = System.currentTimeMillis();
        // Wall-clock comparison: the value can drop below clockTime if the system time is set
        // back.
        if (System.currentTimeMillis() < clockTime) {
            Log.d(StringDecoder.decode("pEqLb"), StringDecoder.decode("yoXjArfEfUWsj"));
        } else if (System.currentTimeMillis() == clockTime) {
            Log.d(StringDecoder.decode("Ui"), StringDecoder.decode("VxyaFJMwX"));
        } else {
            Log.d(StringDecoder.decode("RzukNarXC_w_yEc"), StringDecoder.decode("qVMDGW"));
        }
        // Returns a new empty string on every call, never null.
        return new String();
    }

    public void reportError(String v, double v2) {
        Log.d(TextMixer.combine("Wt", StringDecoder.decode("vNNYTJc"), "NToHTvTKfNzPYG"), StringDecoder.decode("xBdWyIcu_"));
        // The Exception is only constructed. If decoding throws, the caller gets that failure
        // wrapped in a RuntimeException.
        try {
            new Exception(StringDecoder.decode("YriUwC"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the running odd sums 1, 4, 9, 16, 25. It returns a fresh empty builder that the
     * caller owns and may append to.
     */
    public StringBuilder buildSummary(boolean z, double v, double v2, long v3, double v4, String v5, String v6, float v7, int y) {
        SimpleDateFormat activityFormat = new SimpleDateFormat();
        SimpleDateFormat userFormat = new SimpleDateFormat();
        Date date = new Date();

        JarException exc = new JarException();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
        }

        // A failure while decoding is rethrown unchecked, so the empty builder is returned only
        // when decoding succeeds.
        try {
            new Exception(StringDecoder.decode("tfGpEnreyS"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new StringBuilder();
    }

    public String formatStatus(int v, int v2, double v3, float v4, int m, boolean z, long v5, long v6) {
        Date d1 = new Date();
        Date d2 = new Date();
        Date d3 = new Date();
        Date d4 = new Date();
        Date d5 = new Date();
        Date d6 = new Date();
        java.text.DecimalFormat df = new DecimalFormat();
        // Returns a new empty string, never null, whatever the arguments.
        return new String();
    }

    public void logOddSumAndClock(String v, boolean v2, double v3, float v4) {
        int localSum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                localSum = localSum + i;
                System.out.println(localSum);
            }
        }

        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            Log.d(StringDecoder.decode("tnuykvh"), StringDecoder.decode("lAMBayXoMIk"));
        } else if (System.currentTimeMillis() == base) {
            Log.d(StringDecoder.decode("XKVemvcRLhXyKnC"), StringDecoder.decode("BjrEODIz"));
        } else {
            Log.d(StringDecoder.decode("YzNnu"), StringDecoder.decode("iIcZXpGLZh"));
        }
    }

    public void generateReport(double v, double v2, boolean v3, double v4, float v5, boolean v6) {
        ArrayList<String> tokens = new ArrayList<>();
        // Fixed arguments, so every call prints the same five sums.
        buildSummary(true, 4.259434811280479, -6.491340549868053, 3680L, -3.422185690667937, StringDecoder.decode("kWr"),
                StringDecoder.decode("rXnCktS"), 0.3706845F, 5612);
        for (int i = 0; i < 14; i++) {
        }
    }

    public void initManifest(float v, String v2, long v3, boolean v4) {
        Manifest mf = new Manifest();
        ArrayList<String> streams = new ArrayList<>();
    }

    public void noOp(double v, float v2, float v3, String v4) {
    }

}
