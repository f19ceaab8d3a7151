/*
 * Emits debug log lines chosen by comparing the current clock with a time read moments earlier,
 * prints running sums and list contents to standard output, and runs try blocks that turn any
 * exception into a RuntimeException. Methods share no fields and depend on each other only through
 * runSumOddNumbers, which calls sumOddNumbers with fixed arguments. Tags and messages go through
 * StringDecoder.decode, and list filling advances its index through LogHelper.addIndexedEntry.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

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
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TimedLogger {
    public TimedLogger() {
    }

    private void logClockState(boolean enabled, float ratio, long firstStamp,
                               long secondStamp, boolean verbose) {
        Manifest manifest = new Manifest();
        Date nowDate = new Date();
        long startTime = System.currentTimeMillis();
        // The start time is read just before this check, so the first branch runs only if the
        // clock goes backward; a reading in the same millisecond selects the second branch, and
        // any later reading selects the third.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("AkIo"), StringDecoder.decode("mw"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("aQJHWs"), StringDecoder.decode("lqqpE"));
        } else {
            Log.d(StringDecoder.decode("hrcxfYfsK_mTLIb"), StringDecoder.decode("UTSQx"));
        }
    }

    /**
     * Creates a manifest, a date formatter and a current-time Date, then returns without output.
     */
    public void createDateObjects(String label, long stamp, float ratio,
                                  int first, int second, int third, long offset) {
        Manifest manifest = new Manifest();
        SimpleDateFormat nowFormat = new SimpleDateFormat();
        Date nowDate = new Date();
    }

    public void logElapsed(int retryCount, long totalMs, long meanGapMs,
                           String activity, int elapsedSeconds,
                           boolean interrupted, int totalIterations,
                           float ratioOfTime) {
        SimpleDateFormat now = new SimpleDateFormat();
        JarException buster = new JarException();
        DecimalFormat mathFormat = new DecimalFormat();
        long startedAt = System.currentTimeMillis();
        // The same three-way choice applies: an earlier clock, the same millisecond, or a later
        // one. A tick between the two reads of currentTimeMillis also lands in the last branch.
        if (System.currentTimeMillis() < startedAt) {
            Log.d(StringDecoder.decode("aOXyjYjLq"), StringDecoder.decode("unYs"));
        } else if (System.currentTimeMillis() == startedAt) {
            Log.d(StringDecoder.decode("Q"), StringDecoder.decode("fBTfzUCzO"));
        } else {
            Log.d(StringDecoder.decode("XnBqhP"), StringDecoder.decode("UWLWPgTqx"));
        }
    }

    public void analyzeCollections(int ignoredInt, boolean showNumbers,
                                   String logLabel, boolean showMap,
                                   float ratioOne, String triggerTitle,
                                   boolean unusedFlag) {
        SimpleDateFormat nowFormat = new SimpleDateFormat();
        ArrayList<Integer> sortedValues = new ArrayList<>();
        HashMap<String, Integer> countMap = new HashMap<>();

        long startTime = System.currentTimeMillis();
        // Picks one of three decoded log messages by the same clock comparison as logElapsed.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("FpNDyjj"), StringDecoder.decode("etbXoadd"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("lpbOKfYvK"), StringDecoder.decode("TvuJoPJyb"));
        } else {
            Log.d(StringDecoder.decode("EEjeWIVDIn"), StringDecoder.decode("tixWre"));
        }
    }

    public void countDownTimer(long totalTime, boolean silent) {
        Hashtable<String, String> table = new Hashtable<>();
        Date firstDate = new Date();
        Date secondDate = new Date();
        try {
            // Any exception raised here reaches the caller wrapped in a RuntimeException, with the
            // original as its cause.
            new Exception(StringDecoder.decode("ClCcMJ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void sumOddNumbers(String inputLabel, boolean raiseException,
                              double ignoredValue, String metricName) {
        ArrayList<Integer> numbers = new ArrayList<>();
        ArrayList<Integer> oddNumbers = new ArrayList<>();
        Hashtable<Integer, Integer> squaredMap = new Hashtable<>();
        Date nowDate = new Date();

        // Running sum over the odd numbers 1..10
        int total = 0;
        // The totals printed are 1, 4, 9, 16 and 25 in that order, one for each odd x.
        for (int x = 1; x <= 10; x++) {
            if (x % 2 != 0) {
                total = total + x;
                System.out.println(total);
            }
        }

        // The clock is read after the sums are printed, so the log line follows the console
        // output.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("keaoBM"), StringDecoder.decode("CryJDyRuPR_dkiI"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("OBJvyHkq_wx"), StringDecoder.decode("xKqXfY"));
        } else {
            Log.d(StringDecoder.decode("silw"), StringDecoder.decode("HJBmuyWIc"));
        }
    }

    public void maxOfThreeNumbers(double x, double y, double z,
                                  boolean flagOne, float tempOne,
                                  float tempTwo, long signalTime) {
        DecimalFormat bigFormat = new DecimalFormat();
        DecimalFormat smallFormat = new DecimalFormat();

        // These are two separate try blocks; if the first one wraps and throws, the second never
        // runs.
        try {
            new Exception(StringDecoder.decode("cOnPpYbUzBYu"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(StringDecoder.decode("pgXl_iEMpyJSO"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void fillAndPrintList(long stamp, String label, int count, long offset) {
        JarException heavyException = new JarException();
        DecimalFormat speedFormat = new DecimalFormat();
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("VhpDTQMlTuBz"), StringDecoder.decode("cljW"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("KkgJpZofk_"), StringDecoder.decode("XYHaZHXgr"));
        } else {
            Log.d(StringDecoder.decode("QHohHtQqeQpTdWh"), StringDecoder.decode("SXhMbB"));
        }

        ArrayList<String> list = new ArrayList<>();
        // Each pass replaces the loop index with LogHelper.addIndexedEntry's return value, and the
        // loop stops once it reaches 10; the list then prints in insertion order.
        for (int i = 0; i < 10; i = LogHelper.addIndexedEntry("Srntgi", new StringBuilder(), i, list, i, 1)) {
        }
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    public void runSumOddNumbers(double value) {
        Hashtable<String, String> table = new Hashtable<>();
        // Delegates with fixed arguments, so the output matches a direct sumOddNumbers call:
        // totals 1 through 25, then one log line.
        sumOddNumbers(StringDecoder.decode("FpfCtNcTu"), false, -3.6592300499562347,
                StringDecoder.decode("wVmkhgw"));
    }

    public void timeIdleLoop(double ignoreBeforeStart, double ignoreAfterEnd,
                             String unusedName, double logDelayMillis) {
        // Runs 35 empty iterations and returns.
        for (int i = 0; i < 35; i++) {
        }
    }
}
