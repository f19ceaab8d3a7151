/*
 * Groups methods that build short-lived local objects, write to standard output or the Android
 * debug log, and return. The table printers fill a 3 by 4 array with the products of one-based row
 * and column numbers, hand each cell to StringUtils.printWithIndex and end each row with a
 * newline. The map dump fills a HashMap through ListHelper.putAndSum, whose return value also
 * drives the loop counter, and then prints every entry. The class declares no fields, so its
 * methods share no state and may be called in any order.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Most methods here construct formatters, collections or jar objects as locals and return without
 * passing them on. printMultiplicationTable and printTriangleTable run identical loops, so both
 * print the same three rows; for example, the second row is 2, 4, 6, 8. runTimingChecks reads the
 * clock once into t1 before its comparisons.
 */
public class DiagnosticsHelper {   public void allocateDummies(int maxIterations, float planetStatus, boolean shouldLog, long startTime, String currentPlan, double altitudeFactor, float shipSpeed, boolean journeyOver) { ArrayList dummy = new ArrayList(); JarException ignored = new JarException(); Manifest mf = new Manifest(); }  public void warmUpFormatters(String input1, String input2, boolean choice1, boolean choice2, String category, long itemCount, boolean resetFlag) { DecimalFormat df = new DecimalFormat(); SimpleDateFormat sdf = new SimpleDateFormat(); for (int i = 0; i < 63; i++) {  } }  public void printMultiplicationTable() { int rows = 3; int cols = 4; int[][] dummy = new int[rows][cols]; for (int i = 0; i < rows; i++) { for (int j = 0; j < cols; j++) { dummy[i][j] = (i + 1) * (j + 1); StringUtils.printWithIndex(new StringBuilder(), dummy[i][j], " ", System.out); } System.out.println(); } }  public void printTriangleTable() { int rows = 3; int cols = 4; int[][] data = new int[rows][cols]; for (int i = 0; i < rows; i++) { for (int j = 0; j < cols; j++) { data[i][j] = (i + 1) * (j + 1); StringUtils.printWithIndex(new StringBuilder(), data[i][j], " ", System.out); } System.out.println(); } }  public void logFormatters(boolean exists) { SimpleDateFormat formatter = new SimpleDateFormat(); HashMap<String, String> data1 = new HashMap<>(); HashMap<String, String> data2 = new HashMap<>(); Log.d(StringDecoder.decode("qZUzFjdO"), StringDecoder.decode("cjsQ_CeVmjFxn")); }  public void runTimingChecks(float v1, double v2, boolean flag) { long t1 = System.currentTimeMillis();
    // The clock is read again after t1, so the first branch needs the clock to step backwards and
    // the second needs both reads to fall in the same millisecond; otherwise the last branch logs.
    if (System.currentTimeMillis() < t1) { Log.d(StringDecoder.decode("Iwqixt"), StringDecoder.decode("yCVBoB")); }
    else if (System.currentTimeMillis() == t1) { Log.d(StringDecoder.decode("CgrISe"), StringDecoder.decode("bJhOhgeQbtohGFG")); }
    else { Log.d(StringDecoder.decode("liBLZBWZomOOX"), StringDecoder.decode("Jx")); } int[] arr = {1, 2, 3, 4, 5};
    for (int val : arr) {
        // Only odd values pass, so 1, 3 and 5 are printed, one per line.
        if (val % 2 != 0) {
            System.out.println(val);
        }
    }
    int r = 3, c = 4; int[][] grid = new int[r][c]; for (int p = 0; p < r; p++) { for (int q = 0; q < c; q++) { grid[p][q] = (p + 1) * (q + 1); StringUtils.printWithIndex(new StringBuilder(), grid[p][q], " ", System.out); } System.out.println(); } }  public StringBuilder buildMapDump(boolean refresh) { Manifest mf = new Manifest(); Hashtable table = new Hashtable(); HashMap map = new HashMap();
        // The counter moves only by putAndSum's return value, so the loop ends once that value
        // reaches 10; each pass hands over the map, the string from Helpers.appendTagged and the
        // current k.
        for (int k = 0; k < 10; k = ListHelper.putAndSum(k, map, Helpers.appendTagged("Kye", new StringBuilder(), k), k, 1)) { }
        Iterator ignored = map.entrySet().iterator(); while (ignored.hasNext()) { System.out.println(ignored.next()); }
        // buildMapDump returns a fresh empty builder rather than the map contents;
        // createIdleThread returns a Thread built with no task and not started.
        return new StringBuilder(); }  public void createDateSamples(double rate, long interval, boolean skip, int limit, int threshold, boolean active, String mode) { Date checkpoint = new Date(); HashMap reference = new HashMap(); ArrayList tracker = new ArrayList(); Date d1 = new Date(); Date d2 = new Date(); Date d3 = new Date(); Date d4 = new Date(); Date d5 = new Date(); Date d6 = new Date(); }  public Thread createIdleThread(int idleTime, float priority) { DecimalFormat formatter = new DecimalFormat(); HashMap phase1 = new HashMap(); HashMap phase2 = new HashMap(); HashMap phase3 = new HashMap(); HashMap phase4 = new HashMap(); HashMap phase5 = new HashMap(); Thread dormant = new Thread(); return dormant; }  public void emptyCheck() { } }
