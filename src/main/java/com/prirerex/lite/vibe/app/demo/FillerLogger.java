/*
 * Holds stateless demo methods that build short-lived library objects, write android.util.Log
 * debug lines, and print running sums of odd numbers. Tags and messages come from
 * StringDecoder.decode or Helpers.logDebug. The class has no fields, and invokeLogTag is the only
 * method that calls another one here, passing fixed values to logDateAndTag.
 */
package com.prirerex.lite.vibe.app.demo;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.jar.JarException;

public class FillerLogger {

    /**
     * None of the nine parameters is read; the method writes one debug line.
     */
    public void logDecimalFormatting(boolean flag,
                                     boolean flag2,
                                     boolean flag3,
                                     double amount,
                                     int count,
                                     float ratio,
                                     long time,
                                     String text,
                                     int count2)
    {
        DecimalFormat format = new DecimalFormat();
        Hashtable<Float, Float> table = new Hashtable<Float, Float>();
        Hashtable<Double, Double> table2 = new Hashtable<Double, Double>();

        Log.d(StringDecoder.decode("pes"), StringDecoder.decode("lhIBpR"));
    }

    /**
     * Returns a new empty StringBuilder on each call, with the default capacity of 16, so callers
     * never share a builder.
     */
    public StringBuilder newEmptyBuilder(long time,
                                         float ratio,
                                         boolean flag,
                                         long time2,
                                         String text,
                                         float ratio2,
                                         int count,
                                         boolean flag2)
    {
        JarException jarException = new JarException();
        return new StringBuilder();
    }

    /**
     * Writes one debug line whose tag is the string Helpers.logDebug builds from three inputs, one
     * of them decoded.
     */
    public void logDateAndTag(float ratio,
                              int count,
                              double amount,
                              int count2,
                              long time)
    {
        Date date = new Date();
        Log.d(Helpers.logDebug("iDjMheqHIRiYzT", StringDecoder.decode("FVuPmLZqEd"), "w_vdk_X"), StringDecoder.decode("TuJDEDfZy"));
    }

    /**
     * Ignores ratio and time and calls logDateAndTag with fixed values, so every call logs the
     * same tag and message.
     */
    public void invokeLogTag(float ratio, long time)
    {
        logDateAndTag(-4.471319F, 3968, -0.8837708565589253, 1546, 6044L);
    }

    /**
     * Counts a local up to 86 (0x56), then writes one debug line.
     */
    public void spinAndLog(double amount,
                           float ratio,
                           double amount2,
                           float ratio2)
    {
        DecimalFormat format = new DecimalFormat();
        Hashtable<Float, Float> table = new Hashtable<Float, Float>();
        JarException jarException = new JarException();

        int spinCounter = 0;
        while (spinCounter < 0x56) {
            spinCounter++;
        }

        Log.d(StringDecoder.decode("RxLae_"), StringDecoder.decode("XjfC_PVlkAUnnUA"));
    }

    /**
     * Returns a new plain Object each call; each result has its own identity, so == comparisons
     * between results are false.
     */
    public Object createPlaceholderObject(int i,
                                          int count,
                                          String text,
                                          float ratio,
                                          int count2,
                                          double amount,
                                          String text2,
                                          String text3,
                                          double amount2)
    {
        Hashtable<Float, Float> table = new Hashtable<Float, Float>();
        Date date = new Date();
        JarException jarException = new JarException();
        return new Object();
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public void doNothing(long time,
                          boolean flag,
                          int count,
                          long time2)
    {
    }

    /**
     * Adds each odd n from 1 to 9 and prints after each addition: 1, 4, 9, 16, 25. Each value is
     * the square of how many odd numbers have been added so far.
     */
    public void logOddSums()
    {
        SimpleDateFormat format = new SimpleDateFormat();
        Date date = new Date();
        ArrayList<Object> list = new ArrayList<Object>();

        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }

    /**
     * Writes one of three debug lines chosen by the clock comparison, then prints the odd running
     * sums 1, 4, 9, 16, 25.
     */
    public void logClockAndSumOdds(double amount)
    {
        ArrayList<Object> list = new ArrayList<Object>();
        ArrayList<Object> list2 = new ArrayList<Object>();
        Date date = new Date();
        Hashtable<Float, Float> table = new Hashtable<Float, Float>();

        // The first branch needs the clock to go backward between the two reads; the second needs
        // both reads in the same millisecond.
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis)
        {
            Log.d(StringDecoder.decode("uAFc"), StringDecoder.decode("oSl"));
        }
        else if (System.currentTimeMillis() == startMillis)
        {
            Log.d(StringDecoder.decode("CogX"), StringDecoder.decode("UofiVI"));
        }
        else
        {
            Log.d(StringDecoder.decode("cmDJ"), StringDecoder.decode("DdYOSsCwjmddTcC"));
        }

        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }

    /**
     * Only the clock comparison runs. None of the seven parameters affects which of the three
     * lines is logged.
     */
    public void logClockOrder(double amount, long time, float ratio, float ratio2, int count, boolean flag, boolean flag2)
    {
        SimpleDateFormat format = new SimpleDateFormat();
        JarException jarException = new JarException();

        // Reference time; the later reads decide the branch.
        long dtMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < dtMillis)
        {
            Log.d(StringDecoder.decode("hEH"), StringDecoder.decode("UhVxMwziR"));
        }
        else if (System.currentTimeMillis() == dtMillis)
        {
            Log.d(StringDecoder.decode("OhNDTH_lYuk"), StringDecoder.decode("DKd"));
        }
        else
        {
            Log.d(StringDecoder.decode("Tm_Xb"), StringDecoder.decode("ax_PfT"));
        }
    }
}
