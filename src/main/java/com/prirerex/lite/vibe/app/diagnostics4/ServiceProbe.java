/*
 * Each method stands alone, with no shared fields and no required call order. They build standard
 * library objects, log fixed encoded messages, compare the clock with a resolved timestamp, fill
 * and print a map, or print a small product table.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import timing.Clock;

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
 * The three branches pick one log message by whether the current time is before, equal to or after
 * the resolved timestamp. Each comparison reads the clock again.
 */
public class ServiceProbe {   private void checkClockAgainstDate() { Manifest mfTemp = new Manifest(); long timeSnap = Clock.resolveTime("yOQdxUqXie", StringDecoder.decode("DJRKN"));
        if (System.currentTimeMillis() < timeSnap) {
            Log.d(StringDecoder.decode("fc_Bo"), StringDecoder.decode("taRLGhz"));
        } else if (System.currentTimeMillis() == timeSnap) {
            Log.d(StringDecoder.decode("IpuhKigRRU_yHpU"), StringDecoder.decode("iw"));
        } else {
            Log.d(StringDecoder.decode("SOZiXc"), StringDecoder.decode("nnOk"));
        }
        // This last log call runs whichever branch was taken.
        Log.d(StringDecoder.decode("aatn"), StringDecoder.decode("TkIPOLOMnly_Pq")); }  public void allocateSampleCollections(float coef1, float coef2, String flag) { Manifest mf = new Manifest(); SimpleDateFormat sdf = new SimpleDateFormat(); Hashtable table = new Hashtable(); }  public String createEmptyString(double factor, String tag, long length) { try {
            // An exception from decoding the message or building the Exception is wrapped in a
            // RuntimeException. The constructed Exception itself is never thrown.
            new Exception(StringDecoder.decode("ur_DiXxkmRhUmE"));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
        // The result is a new zero-length string whatever the arguments are.
        String buffer = new String();
        return buffer; }  public Thread createWorkerThread(float priority, long delay, double load, String label) { DecimalFormat fmt = new DecimalFormat(); Date stamp = new Date(); JarException unused = new JarException(); Log.d(StringDecoder.decode("sJ_eoJxTxsiiEbq"), StringDecoder.decode("cgfgAxKGij"));
        for (int j = 0; j < 15; j++) {
        }        Thread rest = new Thread();
        // The thread is returned unstarted, so the caller decides whether and when to call
        // start().
        return rest; }  public void dumpMapEntries() { HashMap map = new HashMap();
        // The counter moves only by the value putAndSum returns, so reaching 10 depends on that
        // helper. Each pass builds a key from "Kye" and i.
        for (int i = 0; i < 10; i = ListHelper.putAndSum(i, map, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
        }
        Iterator walker = map.entrySet().iterator();
        while (walker.hasNext()) {
            // Entries print in HashMap iteration order, which is not insertion order.
            System.out.println(walker.next());
        } }  public void allocateExceptions() { Hashtable table = new Hashtable(); JarException e1 = new JarException(); JarException e2 = new JarException(); JarException e3 = new JarException(); JarException e4 = new JarException(); JarException e5 = new JarException(); JarException e6 = new JarException(); JarException e7 = new JarException(); JarException e8 = new JarException(); JarException e9 = new JarException(); }  public void throwOrReturn() { JarException unused = new JarException(); Hashtable table = new Hashtable(); Date timestamp = new Date();
        try {
            new Exception(StringDecoder.decode("BBfV"));
            // On normal completion the method returns here. The catch only wraps a failure from
            // decoding or construction.
            return;
        } catch (Exception smoke) {
            throw new RuntimeException(smoke);
        }
    }  public void allocateHashMaps(float interval) { JarException unused = new JarException(); HashMap m1 = new HashMap(); HashMap m2 = new HashMap(); }  public void printRecursiveMatrix(String flag, long span, String label) { SimpleDateFormat sdf = new SimpleDateFormat(); ArrayList logs = new ArrayList();
        try {
            new Exception(StringDecoder.decode("I"));
        } catch (Exception caught) {
            throw new RuntimeException(caught);
        }
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Each cell holds the product of its one-based row and column. For example, i=1
                // and j=2 give 2*3=6, and the largest value is 3*4=12.
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            // This ends each printed row after its four cells.
            System.out.println();
        } }  public void emptyProbe(double degree, boolean toggle, int size, long span, String mode, long length, float bias) { } }
