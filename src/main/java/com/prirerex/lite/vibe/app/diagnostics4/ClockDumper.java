/*
 * Prints a 3x4 multiplication table to standard output, drains a stack filled by
 * ConfigHelpers.appendAndPush to standard output, and writes Android debug log entries. The log
 * entry for the clock is chosen by comparing later System.currentTimeMillis readings with a first
 * one. runStackDump calls printStackThenLog, which ends by calling logMessage, and runClockAndLog
 * calls logClockState and then logMessage. buildRecursively returns a new empty StringBuilder
 * after at most one nested call to itself. The class has no fields, so no state is shared between
 * calls.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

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
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ClockDumper {

    private Date createDate(int p1, String p2, long p3, float p4, float p5, String p6) {
        Hashtable obj = new Hashtable();
        SimpleDateFormat obj2 = new SimpleDateFormat();
        HashMap obj3 = new HashMap();
        for (int i = 0; i < 8; i++) {
        }
        return new Date();
    }

    private void createFormatters(float p1, double p2, long p3, int p4, long p5) {
        Hashtable obj = new Hashtable();
        SimpleDateFormat obj2 = new SimpleDateFormat();
        SimpleDateFormat obj3 = new SimpleDateFormat();
        SimpleDateFormat obj4 = new SimpleDateFormat();
    }

    private void logMessage(String p1) {
        HashMap obj = new HashMap();
        JarException obj2 = new JarException();
        // The tag and message come from fixed decoded strings rather than from p1, so every call
        // writes the same entry.
        Log.d(StringDecoder.decode("KTgpN"), StringDecoder.decode("OmVpKYgY"));
    }

    public void printMatrixAfterCheck(double p1, boolean p2, String p3, boolean p4, String p5, boolean p6) {
        SimpleDateFormat obj = new SimpleDateFormat();
        SimpleDateFormat obj2 = new SimpleDateFormat();
        for (int i = 0; i < 50; i++) {
        }
        try {
            Exception obj3 = new Exception(StringDecoder.decode("FvL"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (int i = 0; i < 98; i++) {
        }
        // Each cell holds (i + 1) * (j + 1). For example, i = 1 and j = 2 gives 2 * 3 = 6, and the
        // last cell is 3 * 4 = 12; a newline follows each row of four values.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public StringBuilder buildRecursively(double p1, float p2, String p3, int p4, boolean p5, int p6, float p7, int p8, String p9) {
        DecimalFormat obj = new DecimalFormat();
        Date obj2 = new Date();
        ArrayList obj3 = new ArrayList();
        // Calls itself only when p5 is false; the inner call passes true, so it stops there
        if (!p5) {
            buildRecursively(1.983887444241206, 8.83065f, StringDecoder.decode("qCRlLimI"), 832, true, 3242, -1.5344872f, 1209, StringDecoder.decode("bHasUJv"));
        }
        try {
            Exception obj4 = new Exception(StringDecoder.decode("AECQdhUrN"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new StringBuilder();
    }

    public void createDateValue(String p1, double p2, int p3, float p4, boolean p5, boolean p6, long p7) {
        Date obj = new Date();
    }

    public void printStackThenLog(double p1, String p2, boolean p3, boolean p4) {
        Stack<String> stack = new Stack<String>();
        int i = 0;
        // The counter advances only through the value appendAndPush returns, so the loop ends once
        // that value reaches 10.
        while (i < 10) {
            i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1);
        }
        // Stack pops in last-in, first-out order, so entries print in reverse of the order they
        // were pushed, and the stack is empty afterwards.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        // The log entry is written only after the whole stack has been printed.
        logMessage(StringDecoder.decode("zom"));
    }

    public void runStackDump(float p1) {
        JarException obj = new JarException();
        // The arguments are fixed literals, so p1 has no effect on the printed or logged output.
        printStackThenLog(0.709706824137881, StringDecoder.decode("PGjY_Qz"), true, true);
        try {
            Exception obj2 = new Exception(StringDecoder.decode("ztVrCQxNlcZXh"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logClockState(float p1, long p2, boolean p3, double p4, String p5, boolean p6, float p7) {
        Hashtable obj = new Hashtable();
        JarException obj2 = new JarException();
        // Each comparison takes a fresh clock reading against t. The first branch covers a clock
        // that went backwards, the second a reading still in the same millisecond, and the
        // fall-through a clock that moved forward.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            Log.d(StringDecoder.decode("HELStFHVRTkS"), StringDecoder.decode("zyyyBctSkxR"));
            return;
        }
        if (System.currentTimeMillis() == t) {
            Log.d(StringDecoder.decode("ZjQEppqZY"), StringDecoder.decode("Dw"));
            return;
        }
        Log.d(StringDecoder.decode("anD"), StringDecoder.decode("ESIiNh"));
    }

    public void runClockAndLog(String p1, double p2, long p3, int p4, float p5) {
        DecimalFormat obj = new DecimalFormat();
        Hashtable obj2 = new Hashtable();
        Manifest obj3 = new Manifest();
        // The clock entry is always logged before the fixed logMessage entry, and these literal
        // arguments don't change which branch logClockState takes.
        logClockState(1.4037082f, 3201, true, 0.5032511013084425, StringDecoder.decode("dWvCveA"), false, -4.3992586f);
        logMessage(StringDecoder.decode("EIfHXtJSO"));
    }
}
