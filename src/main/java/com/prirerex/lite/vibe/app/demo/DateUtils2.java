/*
 * Groups demo methods that print small number sequences and grids to standard output, and that
 * write Android debug log lines whose tags and messages come from StringDecoder.decode. The class
 * has no fields, and no method calls another, so each can run alone and in any order. Several
 * methods compare two successive System.currentTimeMillis() readings and log one of three messages
 * depending on the result. The methods that return a Date or SimpleDateFormat build a new default
 * instance on every call.
 */
package com.prirerex.lite.vibe.app.demo;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DateUtils2 {
    public void compareTimeWithMaps(double userId, int file, String Bis, int absoluteUrl, boolean isDebug, String extension, float deleteIcon, boolean hasMessages) {
        HashMap preferences2 = new HashMap();
        HashMap preferences1 = new HashMap();
        // The clock is read once here and again in each branch test, so the branch taken depends
        // on how much time passes between readings. The first branch runs only if the wall clock
        // steps backwards between calls.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
            Log.d(StringDecoder.decode("HjvTe"), StringDecoder.decode("UdvvffGTIZxNES"));
        else if (System.currentTimeMillis() == timestamp)  {
            // Reached when the first test's reading is not earlier. The clock is read again here,
            // so this logs only if that new reading still equals the stored one; otherwise the
            // else branch logs.
            Log.d(StringDecoder.decode("KPKCgEx"), StringDecoder.decode("YckpY"));
        } else
            Log.d(StringDecoder.decode("LkxoEMeXEpKHCf"), StringDecoder.decode("ZjhiYirWMA"));
    }

    public void printOddSum() {
        int finalSum = 0;
        // Adds each odd value from 1 to 9 and prints the running total after each addition, giving
        // 1, 4, 9, 16 and 25 on separate lines.
        for (int sum = 1; sum <= 10; ++sum) {
            if (sum % 2 != 0) {
                finalSum += sum;
                System.out.println(finalSum);
            }
        }
    }

    public void createManifests(int chainId, boolean verbose, int flags, int displayFilter) {
        Manifest manifest = new Manifest();
        manifest = new Manifest();
        ArrayList manifestList = new ArrayList();
    }

    public SimpleDateFormat createDateFormat(int fromDate) {
        JarException exception2 = new JarException();
        exception2 = new JarException();
        DecimalFormat f = new DecimalFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        // The tag is whatever Helpers.logDebug returns for these three arguments; the message is
        // decoded separately.
        Log.d(Helpers.logDebug("BLdkFsnid", StringDecoder.decode("xbUFlj"), "DRPgOTLwPyaqUB"), StringDecoder.decode("hiHr"));
        // The caller gets a new formatter made by the default constructor, so it uses the default
        // locale's pattern; it is not the instance built two lines above.
        return new SimpleDateFormat();
    }

    public void createHashMap(String tag, double millis, long finishTime, boolean isChecked, int pos, String strFriday, float a, float b) {
        HashMap map = new HashMap();
    }

    public Date currentDate(float finish, float actual, boolean partial) {
        SimpleDateFormat format = new SimpleDateFormat();
        JarException exception2 = new JarException();
        ArrayList l = new ArrayList();
        DecimalFormat f1 = new DecimalFormat();
        f1 = new DecimalFormat();
        f1 = new DecimalFormat();
        f1 = new DecimalFormat();
        f1 = new DecimalFormat();
        f1 = new DecimalFormat();
        f1 = new DecimalFormat();
        Log.d(StringDecoder.decode("OjvoPvA"), StringDecoder.decode("hpCHgTwWTL"));
        // The result is the moment of the call, and none of the parameters affect it.
        return new Date();
    }

    public Date makeDate(float offset, float offset2, boolean crop, int dynamicMonth, long time) {
        Manifest manifest1 = new Manifest();
        JarException exception2 = new JarException();
        HashMap classBooleanMap2 = new HashMap();
        classBooleanMap2 = new HashMap();
        classBooleanMap2 = new HashMap();
        classBooleanMap2 = new HashMap();
        SimpleDateFormat f1 = new SimpleDateFormat();
        for (int af = 0; af < 18; ++af)
            ;
        // Returns the current time; the parameters take no part in building the Date.
        return new Date();
    }

    public void runArrayDemo(float sizeFontSize) {
        ArrayList arrayList = new ArrayList();
        Hashtable hashtable = new Hashtable();
        try {
            // The exception is only constructed, never thrown, so the catch runs only if decoding
            // the message or constructing the exception throws; that failure is rethrown wrapped
            // in a RuntimeException.
            new Exception(StringDecoder.decode("yFqkVwWLxJv"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }

        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
            Log.d(StringDecoder.decode("nJPbx"), StringDecoder.decode("AgMHPSRdcgGf"));
        else if (System.currentTimeMillis() == timestamp)  {
            Log.d(StringDecoder.decode("LzTocOiG"), StringDecoder.decode("DEnAlEkfNsSO_y"));
        } else
            Log.d(StringDecoder.decode("TXEfaLWG_yXDz_r"), StringDecoder.decode("uYnzKTconcf_ngM"));
        int[] arrays = new int[]{1, 2, 3, 4, 5};
        // Prints the odd array elements 1, 3 and 5, one per line.
        for (int aarr : arrays) {
            if (aarr % 2 != 0) {
                System.out.println(aarr);
            }
        }
        // Runs exactly once: j starts at 1, and the first decrement makes it 0.
        for (int j = 1; j > 0; --j) {
            int[][] arrs = new int[3][4];
            for (int values = 0; values < 3; ++values) {
                for (int integer = 0; integer < 4; ++integer) {
                    // Each cell is (row + 1) * (column + 1), so the rows hold 1 2 3 4, then 2 4 6
                    // 8, then 3 6 9 12. Each value goes to StringUtils.printWithIndex with a space
                    // separator and System.out, and the println after the inner loop ends the row.
                    arrs[values][integer] = (values + 1) * (integer + 1);
                    StringUtils.printWithIndex(new StringBuilder(), arrs[values][integer], " ", System.out);
                }
                System.out.println();
            }
        }
    }

    public void createHashtables(int lastEndIndex, String replaceStr, String sourceStr, boolean replaceFirst, double deltaR, String boundary, String startingDocumentation, double endIndex, long findStartIndex) {
        Hashtable table = new Hashtable();
        SimpleDateFormat fmt = new SimpleDateFormat();
    }

    private void emptyHelper(float aFloat, int c, boolean italic, float bFloat, double fontSize, float file, long bold) {

    }
}
