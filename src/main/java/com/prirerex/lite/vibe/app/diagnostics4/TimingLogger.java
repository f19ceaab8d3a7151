/*
 * Provides methods that write decoded messages to the debug log and print small results.
 * drainStackLog first calls sumUntilThreshold, which prints 6 and then calls logTimeComparison;
 * only afterwards does drainStackLog fill and drain its own Stack through
 * ConfigHelpers.appendAndPush. logWrappedException logs before and after a try block that
 * constructs an Exception but does not throw it. There are no fields, so this call chain is the
 * only link between the methods.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;

public class TimingLogger {   public void logWrappedException(int value, double limit, double divisor, float modifier, String label) { Log.d(StringDecoder.decode("r_YlTdhGov"), StringDecoder.decode("zphKZfE_DA"));
        try {
            // Only a throw from the decoder or the constructor reaches the catch, which rethrows
            // it wrapped; otherwise both log calls run.
            new Exception(StringDecoder.decode("kwuzXc"));
        } catch (Exception caught) {
            throw new RuntimeException(caught);
        }
        Log.d(StringDecoder.decode("mxtIFOfz"), StringDecoder.decode("LDhCHwmalm")); }  public void logFormatUsage(boolean skip) { DecimalFormat fmt = new DecimalFormat(); ArrayList tracker = new ArrayList(); DecimalFormat fmt2 = new DecimalFormat(); Log.d(StringDecoder.decode("uBgRjXcVHb"), StringDecoder.decode("nKdezrKzbUm")); }  public void logDoubleTag(double rate) { Log.d(Helpers.logDebug("VvXFfrOcxIJ", StringDecoder.decode("sMSxyYyqGMms"), "S_tiNMHINPSZQsR"), StringDecoder.decode("QKIO_mTr_")); }  public void idleLoop(double velocity, long duration, int counter, float modifier, int total, double ratio, String theme, float volume, long pause) { JarException unused = new JarException(); for (int i = 0; i < 7; i++) {
        } }  public void drainStackLog(double rate) { Hashtable registry = new Hashtable(); JarException unused = new JarException(); sumUntilThreshold(7837, false, StringDecoder.decode("nCOuB"));
        Stack stack = new Stack();
        // appendAndPush receives the stack and returns the next counter, and the loop exits once
        // that counter reaches 10.
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            // Elements come off last-pushed first and must be Strings for the cast to succeed.
            System.out.println((String) stack.pop());
        }
        Log.d(StringDecoder.decode("YM"), StringDecoder.decode("NG")); }  public void sumUntilThreshold(int limit, boolean loop, String event) { int accum = 0;
        for (int i = 1; i <= 10; i++) {
            accum += i;
            // The sums run 1, 3, 6, so the loop breaks at i equal to 3 and 6 is printed; the
            // arguments do not change this.
            if (accum >= 5) {
                break;
            }
        }
        System.out.println(accum);
        // The first and fifth arguments are int zeros widened to double and float, and the event
        // string is the result of Helpers.logDebug.
        logTimeComparison(0, -3.1200016f, Helpers.logDebug("jUJGUvUHKQsIjZ", StringDecoder.decode("NqlLMnTV"), "siGDI"), StringDecoder.decode("dKT"), 0, false, -2.7042627f); }  public void logTimeComparison(double delta, float threshold, String event, String context, float live, boolean visible, float elapsed) { long timeVal = System.currentTimeMillis();
        // timeVal is read just before, so this branch needs the clock to move backwards and the
        // next needs the same millisecond; otherwise the else branch logs.
        if (System.currentTimeMillis() < timeVal) {
            Log.d(StringDecoder.decode("vQRsscBYGEYg"), StringDecoder.decode("pH_ChZYRqJixK"));
        } else if (System.currentTimeMillis() == timeVal) {
            Log.d(StringDecoder.decode("EghFOlc"), StringDecoder.decode("ileQ"));
        } else {
            Log.d(StringDecoder.decode("DY"), StringDecoder.decode("xUN"));
        } }  public void touchDateFormat(boolean unused, long time, String name, String type, long duration, float rate, boolean flag) { Date d = new Date(); JarException je = new JarException(); SimpleDateFormat sdf = new SimpleDateFormat(); }  public void allocateTables() { Hashtable t1 = new Hashtable(); Hashtable t2 = new Hashtable(); Hashtable t3 = new Hashtable(); Hashtable t4 = new Hashtable(); Hashtable t5 = new Hashtable(); ArrayList container = new ArrayList(); }  private void emptyPlaceholder(float alpha, int beta, float gamma) { } }
