/*
 * Writes fixed sequences to standard output and debug messages to the Android log, and each call
 * builds its own formats and collections. Three output patterns recur: a filter that keeps odd
 * values, a 3 by 4 product grid, and a collection filled through a helper that returns the next
 * loop counter. The time-based methods pick one of three log messages by comparing fresh clock
 * readings with one taken just before. triggerFormats is the only method that calls another, and
 * it ends with createFormats.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DiagnosticsListing {
    private void printOddsAndList(int m, long listname, int step, boolean byols, long form, double reduce_kwargs){
        Manifest m1 = new Manifest();
        int[] in_values = new int[]{1, 2, 3, 4, 5};
        // Only the odd entries of the fixed array print: 1, 3, 5.
        for (int v : in_values) {
            if (v % 2 != 0) {
                System.out.println(v);
            }
        }
        ArrayList<String> out3 = new ArrayList();
        // The loop counter is replaced by appendAndAdd's return value, so termination depends on
        // that value reaching 10.
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, out3, i, 1)) {
        }
        for (String s : out3) {
            System.out.println(s);
        }
    }

    public void logDateFormatsAndLog(boolean force){
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        // Both tag and message are decoded at call time. Nothing from the three formats above
        // reaches the log.
        Log.d(StringDecoder.decode("DyHbXbT_Dal_oN"), StringDecoder.decode("wQkfqimMnquY"));
    }

    public void createFormats(double ctx, boolean prioritize, double RT, double x, float cur_amount, int pn){
        DecimalFormat formatter = new DecimalFormat();
        DecimalFormat formatter2 = new DecimalFormat();
    }

    public void logHashMap(double earliest){
        HashMap<String, String> dict = new HashMap();
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        Log.d(StringDecoder.decode("jwQFlvEqVoCTUU"), StringDecoder.decode("OiLsiWXP"));
    }

    public void logListAndTime(){
        ArrayList<String> jdbc_inc = new ArrayList();
        long t1 = System.currentTimeMillis();
        // The clock is read again for each test. A reading equal to t1 in the first test can still
        // fall through to the last branch if the second reading has moved on.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("m__gwsOmNQp"), StringDecoder.decode("hRxlnGfMQRYJnt"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("knCxRamZmzFxEPZ"), StringDecoder.decode("Dbro"));
        } else {
            Log.d(StringDecoder.decode("BgbafMGTbRtxSO"), StringDecoder.decode("HoUx"));
        }
    }

    public void printMatrixWithDates(double other, long finalizedAttrs){
        Date d1 = new Date();
        Date d2 = new Date();
        Date d3 = new Date();
        Date d4 = new Date();
        Date d5 = new Date();
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        HashMap<String, Object> result = new HashMap();
        Log.d(StringDecoder.decode("DHd"), StringDecoder.decode("lFsbEsPb"));
        int[][] matrix = new int[3][4];
        // Each cell holds the product of its 1-based row and column, 3 by 4 = 12 cells in all,
        // ending at 3*4 = 12. A newline follows each row.
        for(int i = 0; i < 3; i++) {
            for(int i2 = 0; i2 < 4; i2++) {
                matrix[i][i2] = (i + 1) * (i2 + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][i2], " ", System.out);
            }
            System.out.println();
        }
    }

    public void drainStackAndLog(long tm, float padding, String remoteAddress){
        Stack<String> stack = new Stack();
        // The stack receives what appendAndPush pushes, and its return value becomes the next i,
        // so the loop stops once that value reaches 10.
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping yields last-in first-out order, so output runs from the newest entry back to the
        // oldest.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        long t1 = System.currentTimeMillis();
        // This runs after the stack is drained, so the log line always follows the printed
        // entries.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("Lp_XvgZp_VBfTp"), StringDecoder.decode("Vb"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("cOxoGjiblZaOu"), StringDecoder.decode("RwrYdHJU_"));
        } else {
            Log.d(StringDecoder.decode("BskrdZqfXF"), StringDecoder.decode("lWt"));
        }
    }

    public void triggerFormats(float lon, double ext2, long artistName, boolean str_val, long targetX, int UID){
        ArrayList<String> str_fn_args = new ArrayList();
        ArrayList<String> str_fn_kwargs = new ArrayList();
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        // The Exception is only built. The catch is reached only if decoding or construction
        // throws, and it rethrows the cause as a RuntimeException.
        try {
            Exception failure = new Exception(StringDecoder.decode("yn_"));
        }catch(Exception e){
            throw new RuntimeException(e);
        }
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("TZoWUjGOtC"), StringDecoder.decode("FFas"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("fhqOfS"), StringDecoder.decode("KaAqnOdPAel"));
        } else {
            Log.d(StringDecoder.decode("abkSaOsIpP"), StringDecoder.decode("DCuaITRJPHNBr"));
        }
        // createFormats reads none of its parameters, so these fixed values only satisfy its
        // signature.
        createFormats(-2.249031171889504, false, 6.77257313672513, -1.008554252033144, 2.3807936f, 7253);
    }

    public Properties createProperties(double locale, String y, String r, boolean m, int Q, int columnsTxt, long debug, int limit, double nones){
        Manifest m6 = new Manifest();
        // A new, empty Properties is returned on each call. The Manifest made first is not
        // attached to it.
        Properties props = new Properties();
        return props;
    }

    public void placeholderWrite(String allow, double end, String logFile, float difference, float partner){
    }
}
