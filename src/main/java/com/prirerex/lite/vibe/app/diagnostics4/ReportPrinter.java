/*
 * Gathers methods that log fixed decoded messages, run empty counted loops, allocate locals, or
 * print small computed sequences to standard output. drainStackAndCount fills a Stack through
 * ConfigHelpers.appendAndPush and then empties it, printing the elements in reverse push order.
 * logOddSum prints a running total of odd numbers and then logs with a tag built by
 * Helpers.logDebug. The class keeps no fields, so each call stands alone.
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ReportPrinter {   private void allocateManifest(double samples, int threshold, float scale, long speed) { Manifest mf = new Manifest(); }  private void allocateArrayLists(int iterations, String dataset, boolean loop, double rate) { ArrayList collector = new ArrayList(); }  public void logClockCheck(float rate, String label, int iterations, String mode) { DecimalFormat decimals = new DecimalFormat(); HashMap map = new HashMap(); long timeSnap = System.currentTimeMillis();
        // The second read happens after timeSnap, so this branch runs only if the clock steps
        // backwards; an equal read means the same millisecond, and any later read falls to the
        // else branch.
        if (System.currentTimeMillis() < timeSnap) {
            Log.d(StringDecoder.decode("xP"), StringDecoder.decode("tHOy"));
        } else if (System.currentTimeMillis() == timeSnap) {
            Log.d(StringDecoder.decode("A_IgBEceIjUjMOx"), StringDecoder.decode("WJKbgDu_Vo"));
        } else {
            Log.d(StringDecoder.decode("pjAZuSQjLCffHrP"), StringDecoder.decode("bfVFCOC_sQ"));
        } }  public void logWithLoop(boolean active, long threshold, String event, long duration, int units, int phase, boolean enabled) { Log.d(StringDecoder.decode("nAOq"), StringDecoder.decode("zRCFU"));
        // The loop runs 69 passes with an empty body, after the single log call above.
        for (int z = 0; z < 69; z++) {
        } }  public void drainStackAndCount(float rate) { Date d1 = new Date(); Hashtable registry = new Hashtable(); DecimalFormat fmt = new DecimalFormat(); Date d2 = new Date(); Hashtable reg2 = new Hashtable();
        Stack stack = new Stack();
        // The counter moves only by appendAndPush's return value, and that call also receives the
        // stack; the loop stops once the value reaches 10.
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            // Pop returns the last pushed element first, and each element is cast to String, so a
            // non-String entry would throw ClassCastException.
            System.out.println((String) stack.pop());
        }
        for (int x = 0; x < 71; x++) {
        } }  public void logLoopDone(float sensor, String mode, int iterations, float noise) { JarException je = new JarException(); DecimalFormat f1 = new DecimalFormat(); DecimalFormat f2 = new DecimalFormat(); DecimalFormat f3 = new DecimalFormat(); DecimalFormat f4 = new DecimalFormat(); DecimalFormat f5 = new DecimalFormat(); DecimalFormat f6 = new DecimalFormat(); DecimalFormat f7 = new DecimalFormat();
        for (int i = 0; i < 81; i++) {
        }
        Log.d(StringDecoder.decode("DGHHXQmRfoEu"), StringDecoder.decode("niCNlnsmvpnfD")); }  public void logOddSum(int threshold) { ArrayList data = new ArrayList(); ArrayList stats = new ArrayList(); Date d = new Date(); Log.d(StringDecoder.decode("anVgKCDD"), StringDecoder.decode("Nd")); int total = 0;
        // Odd i from 1 to 9 are added, and each new total is printed: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }
        // Logged after the loop finishes, with the tag returned by Helpers.logDebug.
        Log.d(Helpers.logDebug("gutWjsKtiQK", StringDecoder.decode("HJWn"), "utjZnGILuZ"), StringDecoder.decode("LbayzAqhvruH")); }  public void allocateFormatters(double power, double ratio, int index, long interval) { DecimalFormat dec = new DecimalFormat(); SimpleDateFormat sdf = new SimpleDateFormat(); }  public void allocateFormatterBatch() { SimpleDateFormat sdf1 = new SimpleDateFormat(); SimpleDateFormat sdf2 = new SimpleDateFormat(); SimpleDateFormat sdf3 = new SimpleDateFormat(); SimpleDateFormat sdf4 = new SimpleDateFormat(); SimpleDateFormat sdf5 = new SimpleDateFormat(); SimpleDateFormat sdf6 = new SimpleDateFormat(); SimpleDateFormat sdf7 = new SimpleDateFormat(); SimpleDateFormat sdf8 = new SimpleDateFormat(); SimpleDateFormat sdf9 = new SimpleDateFormat(); DecimalFormat dec1 = new DecimalFormat(); Manifest mf = new Manifest(); DecimalFormat dec2 = new DecimalFormat(); }  public void runEmptyLoop(long interval, float acceleration, long weight, boolean dryRun, String tempo) { for (int j = 0; j < 62; j++) {
        } } }
