/*
 * Prints running sums of odd numbers and helper-built list entries to standard out, and writes
 * decoded debug lines to the Android log. runWarmup hands off to runTimingChecks, which makes two
 * separate clock comparisons and then prints the sums. runSimpleDateChecks calls dumpItemsAndSum,
 * which prints the sums and a list, and then prints the sums again. runStartupChecks and
 * printCollectedItems start with a try block whose decoding failure surfaces as a
 * RuntimeException. No fields are declared, so there is no shared state or required call order.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TimingProbe {

    public void prepareFormatters(String str, boolean z, boolean z2, boolean z3, String name, boolean z4, boolean z5, double d, String uuid) {
        Hashtable hashtable = new Hashtable();
        DecimalFormat decf = new DecimalFormat();
    }

    private void touchManifest(String name, long delta, float theta, double mu) {
        Manifest m = new Manifest();
        JarException je = new JarException();
    }

    public void runWarmup(float theta, long delta, boolean flag, String name, boolean flag2, long delta2, float theta2) {
        new Hashtable();
        new Manifest();
        Manifest manifest = new Manifest();
        // runTimingChecks is private, and within this class it is reached only through this call.
        runTimingChecks(-2.7503197f, 0.42029828f, StringDecoder.decode("jRfg"), 7332L, 4989L, 4494L, 3956);
    }

    public void runSimpleDateChecks(boolean flag, double mu, float theta, double mu2, long delta, float theta2) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new HashMap();
        new ArrayList();
        // This runs first, so its sums and list entries come before this method's own sums in the
        // output.
        dumpItemsAndSum(-3.3987538714065266d, -7.450000977989322d, 6651L, 260L, -5.986114321432509d, 8124L);
        int i = 0;
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                // Each odd j is added and the total printed: j = 1, 3, 5, 7, 9 gives 1, 4, 9, 16,
                // 25.
                i += j;
                System.out.println(i);
            }
        }
    }

    public Properties createSettings(String str, int i, String str2, int i2, double d, double d2) {
        HashMap state = new HashMap();
        Date when = new Date();
        Properties cfg = new Properties();
        return cfg;
    }

    private void runTimingChecks(float theta, float theta2, String name, long delta, long delta2, long delta3, int n) {
        long currentTime = System.currentTimeMillis();
        // The first branch runs only if the wall clock moved backwards between the two reads, the
        // second if both fell in the same millisecond, and the third otherwise.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(StringDecoder.decode("simW"), StringDecoder.decode("tnKl"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(StringDecoder.decode("jntpvz"), StringDecoder.decode("qIB_cOSQwcvp"));
        } else {
            Log.d(StringDecoder.decode("akDVJBv"), StringDecoder.decode("hrLXOTTPMHw"));
        }
        // A fresh reference time is taken, so this second comparison does not depend on the first.
        long currentTime2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime2) {
            Log.d(StringDecoder.decode("xIP"), StringDecoder.decode("QVUj"));
        } else if (System.currentTimeMillis() == currentTime2) {
            Log.d(StringDecoder.decode("LkBKDjU"), StringDecoder.decode("PgfhVL"));
        } else {
            Log.d(StringDecoder.decode("ayiveO"), StringDecoder.decode("eTfXrjW"));
        }
        int i = 0;
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                i += j;
                System.out.println(i);
            }
        }
    }

    public void printOddSums(long delta, long delta2, boolean flag) {
        new JarException();
        new SimpleDateFormat();
        new JarException();
        new DecimalFormat();
        int i;
        int total;
        // i and total are set inside the try, and the catch always throws, so both are definitely
        // assigned when the loop starts. A decoding failure is rethrown as a RuntimeException and
        // the loop never runs.
        try {
            new Exception(StringDecoder.decode("vwGepkQDyhOL"));
            i = 1;
            total = 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // i runs from 1 to 10 and only odd values are added to total, printing 1, 4, 9, 16, 25.
        for (; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }
        // The Exception is not thrown. The method returns unless decoding the message fails, in
        // which case a RuntimeException escapes.
        try {
            new Exception(StringDecoder.decode("YKtR_yEhxLUC"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printCollectedItems(String str) {
        Log.d(StringDecoder.decode("Z_rMxxryczkac"), StringDecoder.decode("qjXFPvLb"));
        try {
            new Exception(StringDecoder.decode("pifz"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The list is built only after the log line and the try block have both succeeded.
        ArrayList items = new ArrayList();
        // The helper adds an entry to the list and returns the next index
        for (int i = 0; i < 10; i = LogHelper.appendNext("Srntgi", new StringBuilder(), i, items, i, 1)) {}
        // ArrayList iterates in insertion order, so entries print in the order appendNext added
        // them.
        Iterator it = items.iterator();
        while (it.hasNext()) {
            String entry = (String) it.next();
            System.out.println(entry);
        }
    }

    public void dumpItemsAndSum(double d, double mu, long delta, long delta2, double lat, long delta3) {
        new DecimalFormat();
        new Manifest();
        int i = 0;
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                i += j;
                System.out.println(i);
            }
        }
        ArrayList pile = new ArrayList();
        // The helper adds an entry to the list and returns the next index
        for (int idx = 0; idx < 10; idx = LogHelper.appendNext("Srntgi", new StringBuilder(), idx, pile, idx, 1)) {}
        // The entries print in the same insertion order, after the five running sums above.
        Iterator walker = pile.iterator();
        while (walker.hasNext()) {
            String item = (String) walker.next();
            System.out.println(item);
        }
    }

    public void runStartupChecks() {
        new DecimalFormat();
        new HashMap();
        try {
            new Exception(StringDecoder.decode("e_GFY"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The clock check runs after the try block, so a decoding failure there skips every log
        // line that follows.
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(StringDecoder.decode("hPen"), StringDecoder.decode("rocbGtXpYUVZ"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(StringDecoder.decode("PDoQagcOf"), StringDecoder.decode("vtW"));
        } else {
            Log.d(StringDecoder.decode("keMEv"), StringDecoder.decode("WC"));
        }
        for (int j = 0; j < 82; j++) {}
        Log.d(StringDecoder.decode("fZGtATh"), StringDecoder.decode("CVv"));
    }
}
