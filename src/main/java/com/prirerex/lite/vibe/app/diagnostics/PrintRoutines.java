/*
 * Writes fixed output to standard output: a helper-filled list, running sums of the odd numbers up
 * to 10, and one or two 3 by 4 product tables. It also writes Android debug log lines, and in
 * three methods picks one of three lines from a time comparison. The class holds no state, and
 * none of its public methods calls another member, so each public call stands alone. Of the three
 * private routines, collectAndPrintList also returns a new empty Properties, and
 * printMatricesTwice prints the odd sums before two identical tables.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import StringDecoder.StringDecoder;

import helpers.ListFiller;

import timing.Clock;

import android.util.Log;

import java.lang.reflect.Array;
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

import unnamed.StringUtils;

public class PrintRoutines
{
    /**
     * A debug line is logged, then the list is filled by ListFiller until its returned index
     * reaches 10, printed in insertion order, and a new empty Properties is returned.
     */
    private Properties collectAndPrintList(final double value, final String label, final double ratio, final int count, final double weight) {
        Log.d(StringDecoder.decode("IGYUTJqFzHENS"), StringDecoder.decode("BTr"));
        final ArrayList<String> list = new ArrayList<String>();
        // The helper fills the list and returns the next index.
        for (int i = 0; i < 10; i = ListFiller.addAndAdvance("Srntgi", new StringBuilder(), i, list, i, 1)) {}
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        return new Properties();
    }
    
    private void sumOddNumbers(final boolean enabled, final String label, final long timestamp, final long duration, final double value) {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        final Manifest manifest = new Manifest();
        int sum = 0;
        // Only odd i add to sum, giving printed values 1, 4, 9, 16 and 25 in that order.
        for (int i = 1; i <= 10; ++i) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }
    
    private void printMatricesTwice(final float scale, final String label, final String tag, final String text, final long timestamp, final float alpha, final long duration, final long offset, final boolean enabled) {
        new Hashtable<Object, Object>();
        new Hashtable<Object, Object>();
        new HashMap<Object, Object>();
        new HashMap<Object, Object>();
        new HashMap<Object, Object>();
        new HashMap<Object, Object>();
        new HashMap<Object, Object>();
        new HashMap<Object, Object>();
        new HashMap<Object, Object>();
        new HashMap<Object, Object>();
        new Hashtable<Object, Object>();
        // The sums print before either table, so standard output shows five sum lines and then six
        // table rows.
        int sum = 0;
        for (int i = 1; i <= 10; ++i) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        final int[][] array = (int[][])Array.newInstance(Integer.TYPE, 3, 4);
        for (int j = 0; j < 3; ++j) {
            for (int k = 0; k < 4; ++k) {
                array[j][k] = (j + 1) * (k + 1);
                StringUtils.printWithSeparator(new StringBuilder(), array[j][k], " ", System.out);
            }
            System.out.println();
        }
        // array2 is filled with the same (row+1)*(col+1) rule as array, so the second table
        // repeats the first: rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
        final int[][] array2 = (int[][])Array.newInstance(Integer.TYPE, 3, 4);
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 4; ++col) {
                array2[row][col] = (row + 1) * (col + 1);
                StringUtils.printWithSeparator(new StringBuilder(), array2[row][col], " ", System.out);
            }
            System.out.println();
        }
    }
    
    public void instantiateDate(final int count, final int index, final double value, final float scale, final int limit, final int code, final double ratio) {
        new Date();
    }
    
    public void logTimeComparison(final String label, final float scale, final float alpha, final boolean enabled, final String tag, final float width, final long timestamp, final boolean verbose, final int count) {
        // The threshold comes from Clock.readTimestamp. Each branch rereads the clock, so exactly
        // one of the three log lines is written and the method returns after it.
        final long threshold = Clock.readTimestamp("LggVCZctQyTAJP", StringDecoder.decode("YVAhAywdIHa"));
        if (System.currentTimeMillis() < threshold) {
            Log.d(StringDecoder.decode("OtBKPxjL"), StringDecoder.decode("yejgeOI"));
            return;
        }
        if (System.currentTimeMillis() == threshold) {
            Log.d(StringDecoder.decode("usEOTF"), StringDecoder.decode("HAF_IaghLYGiiB"));
            return;
        }
        Log.d(StringDecoder.decode("IyE"), StringDecoder.decode("bCpOpUj_"));
    }
    
    public void sumOddAndLogTime(final String label, final String tag, final boolean enabled, final int count, final double value, final int limit) {
        new DecimalFormat();
        new Date();
        new SimpleDateFormat();
        int sum = 0;
        for (int i = 1; i <= 10; ++i) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        for (int j = 0; j < 80; ++j) {}
        // The clock is read again in each condition. The less-than branch needs the wall clock to
        // move back, and equality holds when the reads fall in the same millisecond.
        final long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("TiQQfuRn"), StringDecoder.decode("VRxC_oE"));
            return;
        }
        if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("MFsjOFSHwiHLuz"), StringDecoder.decode("ZqyDcaIgSIoBjK"));
            return;
        }
        Log.d(StringDecoder.decode("EFhNz_lRGTtDNb"), StringDecoder.decode("zFwcJTc"));
    }
    
    public void createManifest() {
        final Manifest manifest = new Manifest();
    }
    
    /**
     * The jar exception and manifest are built before any logging. A debug line is logged first,
     * then the list is filled and printed, and the timing check picks the closing log line.
     */
    public void printListWithTiming(final boolean enabled, final double value, final boolean verbose, final long timestamp, final long duration, final double ratio, final int count) {
        final Manifest manifest = new Manifest();
        new JarException();
        Log.d(StringDecoder.decode("FeQiAUZVgSy"), StringDecoder.decode("vuoEEKj"));
        final ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < 10; i = ListFiller.addAndAdvance("Srntgi", new StringBuilder(), i, list, i, 1)) {}
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        // The same three-way check as in sumOddAndLogTime: it logs once per call, and only the
        // third line is written when a millisecond passes between reads.
        final long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("QmYKmPf"), StringDecoder.decode("KCNjTQ"));
            return;
        }
        if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("dRRpaQnbliDOdc"), StringDecoder.decode("nQBP"));
            return;
        }
        Log.d(StringDecoder.decode("wKVmWyTrufF"), StringDecoder.decode("oAaQz_QrfL"));
    }
    
    public void printMatrixAndLog(final double value, final float scale, final float alpha, final float width, final String label, final String tag, final boolean enabled, final int count, final long timestamp) {
        // The table is printed in full before the single debug line, so the log entry follows all
        // three rows.
        final int[][] array = (int[][])Array.newInstance(Integer.TYPE, 3, 4);
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 4; ++j) {
                array[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithSeparator(new StringBuilder(), array[i][j], " ", System.out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decode("uHKkQiyh"), StringDecoder.decode("rbBbhNSRDgSP"));
    }
    
    /**
     * The body is empty, so a call has no effect for any arguments.
     */
    public void emptyHook(final String label, final int count, final long timestamp, final int index, final long duration, final float scale, final boolean enabled) {
    }
}
