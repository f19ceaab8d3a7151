/*
 * Fills short-lived collections, formatters, dates and manifests, and writes results to standard
 * output or the Android debug log. Work starts in the public methods, and two of them hand off:
 * createDatesAndTables ends by calling drainStackPrint, and initTables passes a concatenated
 * string to logTagged. Loops that fill a list, map or stack take each new counter value from a
 * helper call, and the filled collection is printed afterwards. The class has no fields, so calls
 * share no state and need no particular order.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import app.call5.LogHelper;
import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import dispatch.AnimEndCallback;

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
 * Builds fixed sample collections and prints or logs them. No method here reads its parameters,
 * except printOddSumsRecursive, which reads param0 only to decide whether to call itself again.
 */
public class ReportBuilder {

    private void initTables() {
        Hashtable hashtable = new 

Hashtable();
        logTagged(6.823756f, 4593, -6.277513497632259d, 8.115090523642788d,
                Helpers.concat("R_ZhqYFvxThDMN", StringDecoder.decode("NZYRssdYwOSoM"), "hgS"));
    }

    /**
     * Runs its body at most twice. Any param0 other than 884 triggers exactly one extra call with
     * 884, and that call stops.
     */
    private void printOddSumsRecursive(long param0, int param1, double param2, double param3) {
        ArrayList list = new ArrayList();
        int sum = 0;
        int n = 1;
        // Adds only the odd values 1, 3, 5, 7 and 9, printing the running total after each one: 1,
        // 4, 9, 16, 25.
        while (n <= 10) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
            n++;
        }
        ArrayList list2 = new ArrayList();
        int i = 0;
        // The loop counter is whatever addNext returns, so the loop ends only once that return
        // value reaches 10 or more.
        while (i < 10) {
            i = LogHelper.addNext("Srntgi", new StringBuilder(), i, list2, i, 1);
        }
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            // The cast requires every element that addNext adds to be a String.
            System.out.println((String) it.next());
        }
        // The recursive call passes 884 itself, which is what stops the recursion after one level.
        if (param0 != 884) {
            printOddSumsRecursive(884, 5879, -1.1313694911815366d, 2.1370546552206733d);
        }
    }

    private void logClockAndCheck(float param0) {
        new JarException();
        SimpleDateFormat sdf = new SimpleDateFormat();
        HashMap map = new HashMap();
        int i = 0;
        while (i < 81) {
            i++;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Picks a log line by comparing a second clock reading with the first. The two are equal
        // when both fall in the same millisecond, and the second is smaller only if the wall clock
        // moved backward between reads.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("bMDGt_Yxr_nY"), StringDecoder.decode("dc"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("rrzpM"), StringDecoder.decode("MtwPslUaJM"));
        } else {
            Log.d(StringDecoder.decode("ucJZkbNmIeA"), StringDecoder.decode("VEuNF"));
        }
        try {
            new Exception(StringDecoder.decode("qtAITrg_GQ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createFormatters(int param0, float param1, String param2, float param3) {
        DecimalFormat df = new DecimalFormat();
        DecimalFormat df2 = new DecimalFormat();
        DecimalFormat df3 = new DecimalFormat();
        DecimalFormat df4 = new DecimalFormat();
        DecimalFormat df5 = new DecimalFormat();
        DecimalFormat df6 = new DecimalFormat();
        DecimalFormat df7 = new DecimalFormat();
        DecimalFormat df8 = new DecimalFormat();
        new JarException();
        Manifest m1 = new 

Manifest();
    }

    public void createDatesAndTables(long param0, String param1, float param2, float param3, boolean param4, float param5) {
        Date date = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
        Date date7 = new Date();
        Date date8 = new Date();
        Hashtable hashtable = new 

Hashtable();
        Hashtable hashtable1 = new 

Hashtable();
        new JarException();
        ArrayList list = new ArrayList();
        // Ends by running drainStackPrint's push-and-pop cycle once.
        drainStackPrint(3940, -5.8713355f, -3.6581409688570483d);
    }

    public StringBuilder buildMapAndReturn(float param0, String param1, int param2, boolean param3, String param4, String param5, String param6, String param7, float param8) {
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        int i = 0;
        while (i < 10) {
            // As in the list loop above, the next counter value comes from putAndSum's return
            // value.
            i = ListHelper.putAndSum(i, map2, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1);
        }
        Iterator it = map2.entrySet().iterator();
        Iterator it2 = it;
        while (it2.hasNext()) {
            // Each entry prints in key=value form, in HashMap order, which does not follow
            // insertion order.
            System.out.println(it2.next());
        }
        // The result is a new, empty builder that has no link to the map built above.
        return new StringBuilder();
    }

    public void printStackAndSum(boolean param0) {
        Date date = new Date();
        new JarException();
        Log.d(StringDecoder.decode("cibqcjot"), StringDecoder.decode("KfsA_jliezOoyYZ"));
        Stack stack = new Stack();
        int sum = 0;
        int i = 0;
        while (i < 10) {
            // The counter advances only by pushNext's return value.
            i = AnimEndCallback.pushNext("Srntgi", new StringBuilder(), i, stack, i, 1);
        }
        // Pops until the stack is empty, so items print in the reverse of the order they were
        // pushed.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        // Prints the same running odd sums as printOddSumsRecursive: 1, 4, 9, 16, 25.
        int n = 1;
        while (n <= 10) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
            n++;
        }
    }

    public void drainStackPrint(int param0, float param1, double param2) {
        new JarException();
        Stack stack2 = new Stack();
        int i = 0;
        while (i < 10) {
            i = AnimEndCallback.pushNext("Srntgi", new StringBuilder(), i, stack2, i, 1);
        }
        while (!stack2.isEmpty()) {
            // The pop order is last-in, first-out, and the cast requires every pushed element to
            // be a String.
            System.out.println((String) stack2.pop());
        }
    }

    public void createManifests(float param0, float param1, boolean param2, double param3, boolean param4, float param5, boolean param6, String param7) {
        Manifest m1 = new 

Manifest();
        Manifest m2 = new 

Manifest();
        Manifest m3 = new 

Manifest();
        Manifest m4 = new 

Manifest();
        Manifest m5 = new 

Manifest();
    }

    public void logTagged(float param0, long param1, double param2, double param3, String param4) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Hashtable hashtable = new 

Hashtable();
        // The tag is three pieces joined by Helpers.concat; the middle piece comes from
        // StringDecoder.
        Log.d(Helpers.concat("LIOACPpJAouUVJ", StringDecoder.decode("CpJFdohU"), "ByrgZqQVLfo"), StringDecoder.decode("Jfzw"));
    }
}
