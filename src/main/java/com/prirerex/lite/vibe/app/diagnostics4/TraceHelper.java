/*
 * Groups standalone routines that create JDK objects such as Manifest, DecimalFormat,
 * SimpleDateFormat, Hashtable and JarException, write Android debug logs, and print to standard
 * output. The methods share no fields and each call works only on its locals, so they can be
 * called in any order and on separate instances. The one internal link is initCollectionsAndCheck,
 * which enters checkRecursively with flag false and so runs two nested passes. Three methods
 * compare a clock reading with fresh System.currentTimeMillis reads and log one of three branches,
 * and two methods return a new Thread.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import timing.Clock;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TraceHelper {

    /**
     * Builds nine empty Manifest objects, a JarException and a Date holding the current time;
     * nothing is returned or stored, so each call leaves no state behind.
     */
    public void initManifests(float ratio, float scale, String label, float weight) {
        ArrayList<String> arrayList = new ArrayList<String>();
        Manifest simpleDateFormat = new Manifest();
        Manifest simpleDateFormat1 = new Manifest();
        Manifest simpleDateFormat2 = new Manifest();
        Manifest simpleDateFormat3 = new Manifest();
        Manifest simpleDateFormat4 = new Manifest();
        Manifest simpleDateFormat5 = new Manifest();
        Manifest simpleDateFormat6 = new Manifest();
        Manifest simpleDateFormat7 = new Manifest();
        Manifest simpleDateFormat8 = new Manifest();
        JarException jarException = new JarException();
        Date d = new Date();
    }

    public void initDecimalFormat(String label, double ratio, boolean flag, boolean active, int count, float scale, double limit, float weight, double offset) {
        Manifest simpleDateFormat6 = new Manifest();
        DecimalFormat simpleDateFormat = new DecimalFormat();
    }

    public void initCollectionsAndCheck(float ratio, boolean flag, int count, boolean active, long start, String label, double limit, boolean done, float scale) {
        Hashtable<String,Integer> hashtable = new Hashtable<String,Integer>();
        ArrayList<String> al = new ArrayList<String>();
        // Passing false makes checkRecursively recurse exactly once, so its clock comparison and
        // logging run twice for each call here.
        checkRecursively(false,-1.5781787707923436);
    }

    public void logTimeAndDrainStack(boolean flag, float ratio, boolean active, int count, long start, boolean done, double limit, double offset, float scale) {
        // The reference time comes from Clock.readTime. Each branch test rereads
        // System.currentTimeMillis, so the less-than test and the equality test can see different
        // instants.
        long time = Clock.readTime("QYCu", Helpers.logDebug("dYX",StringDecoder.decode("fn_"),"LXOBaawnyixPt"));
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("yJXRn"), StringDecoder.decode("opLtFTE"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("gDY"), StringDecoder.decode("VerdmNDAwQksuK"));
        } else {
            Log.d(StringDecoder.decode("yhqSNgzmu"), StringDecoder.decode("E_cqrPHxLhgsvn"));
        }
        // Stack Push & Pop
        Stack<String> stack = new Stack<String>();
        // The index moves only by the value ConfigHelpers.pushAndAdvance returns, and the loop
        // stops once that value reaches 10.
        for (int i=0;i<10;i=ConfigHelpers.pushAndAdvance("Srntgi",new StringBuilder(),i,stack,i,1)) {
        }
        // Popping prints the entries in reverse of their push order and leaves the stack empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void checkRecursively(boolean flag, double ratio) {
        try {
            Exception ne = new  Exception(StringDecoder.decode("y_UuMdsqRhoFAVQ"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // With flag false this recurses once with flag true, and the inner call skips this line,
        // so the depth never goes past two and the inner call's clock check logs first.
        if (!flag) checkRecursively(true,6.984689204674217);
        // time is read before the comparisons, so later reads are equal or greater unless the wall
        // clock steps backwards between them; the first branch is taken only in that case, and the
        // equality branch only within the same millisecond.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("CBS_RjbGRZPKFnk"), StringDecoder.decode("o_cv_oudWJ"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("ifg"), StringDecoder.decode("QHghXABqA_vpv"));
        } else {
            Log.d(StringDecoder.decode("MQqFumZVHjSwoZN"), StringDecoder.decode("JclMFxp"));
        }
    }

    public void logStatus() {
        // Writes a single debug line and returns nothing.
        Log.d(StringDecoder.decode("RpmdKJ"), StringDecoder.decode("kBP"));
    }


    public void initDateAndJar(long start, int count, boolean flag, String label, double ratio, double limit) {
        JarException exception = new JarException();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }

    /**
     * Creates an empty list, then writes one debug line.
     */
    public void logAndInitList(boolean flag, long start, float ratio, double limit, String label, int count, long end, float scale) {
        ArrayList<String> al = new ArrayList<String>();
        Log.d(StringDecoder.decode("Jbalw"), StringDecoder.decode("QTJNWe"));
    }

    public Thread logClockAndCreateThread(boolean flag, double ratio, int count, String label, boolean active, long start, float scale, long end) {
        // Uses the same read-then-compare order as checkRecursively, so the first branch needs a
        // backward clock step.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decode("oIhQDImHXbqn"), StringDecoder.decode("gafTqHMLU"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decode("GLK"), StringDecoder.decode("fixnL"));
        } else {
            Log.d(StringDecoder.decode("aFfn"), StringDecoder.decode("zYioNlQ"));
        }
        // Returns a new Thread that has not been started and has no Runnable, so starting it would
        // run an empty run().
        return new Thread();
    }

    public Thread logAndCreateThread(int count, boolean flag, String label, long start, double ratio) {
        Hashtable<String,DecimalFormat> decimalFormatHashtable = new Hashtable<String,DecimalFormat>();
        DecimalFormat simpleDateFormat = new DecimalFormat();
        DecimalFormat simpleDateFormat1 = new DecimalFormat();
        Manifest simpleDateFormat6 = new Manifest();
        // Logs once, then returns an unstarted Thread, like logClockAndCreateThread but without
        // the clock check.
        Log.d(StringDecoder.decode("AY"), StringDecoder.decode("HmhQ"));
        return new Thread();
    }

}
