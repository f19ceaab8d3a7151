/*
 * Groups diagnostic routines with no fields, so each call stands alone. Some routines log one of
 * three debug lines by comparing the current time with a reference. Others print the strings
 * ConfigHelpers pushes onto a stack. The rest build default formatting and property objects.
 * drainStackWithCheck runs the clock comparison before draining the stack, while drainStack drains
 * without it.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import timing.Clock;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class PropertyHelper {

    private void drainStackWithCheck(float lowpass,
                                     boolean enabled,
                                     String key,
                                     double weight,
                                     int overflow) {
        JarException jarexception = new JarException();
        // The reference time comes from Clock.timestamp. Each branch test reads the system clock
        // anew, so the equal case needs the later reading to hit the same millisecond.
        long scheduledMillis = Clock.timestamp("grgErDsKcnYXwoA", StringDecoder.decode("PwDa"));
        if (System.currentTimeMillis() < scheduledMillis) {
            Log.d(StringDecoder.decode("XZC"), StringDecoder.decode("XSfPByGZaxZ"));
        } else if (System.currentTimeMillis() == scheduledMillis) {
            Log.d(StringDecoder.decode("OesaNOcCbcDFmit"), StringDecoder.decode("VXDWRGQmt"));
        } else {
            Log.d(StringDecoder.decode("vXHRyaBk"), StringDecoder.decode("oNTiwhYupbQWdCs"));
        }
        Stack<String> stack = new Stack<>();
        // the helper fills the stack and yields the next loop index
        for (int i = 0; i < 10; i = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Pop order is the reverse of push order: the entry pushed last prints first, and the
        // stack is empty afterward.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void drainStack(long limit, int count) {
        ArrayList<String> arraylist = new ArrayList<>();
        Manifest manifest = new Manifest();
        // the exception is only constructed, never thrown
        try {
            new Exception(StringDecoder.decode("EJ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Stack<String> stack = new Stack<>();
        // The loop has no body, so it ends only when the index returned by
        // ConfigHelpers.pushAndAdvance reaches 10 or more.
        for (int i = 0; i < 10; i = ConfigHelpers.pushAndAdvance("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void logTimeCheck(double dropped, int clamped, String dedup, float throttle) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        Manifest manifest = new Manifest();
        long currentTimeMillis = System.currentTimeMillis();
        // The first branch runs only if the system time is set back between the two reads, and the
        // second only if both fall in one millisecond.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("FpOAm"), StringDecoder.decode("Nyvp"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("twgYtXD"), StringDecoder.decode("xZ"));
        } else {
            Log.d(StringDecoder.decode("tpADVRyGpL"), StringDecoder.decode("oI_LTsST_FH"));
        }
    }

    public void logManifest(String previous, boolean pulse) {
        Manifest manifest = new Manifest();
        Log.d(StringDecoder.decode("j_vR"), StringDecoder.decode("sXOmESWfF"));
    }

    /**
     * Returns a new empty Properties without a defaults table, so getProperty returns null for any
     * key until one is set.
     */
    public Properties createProperties(float previous, String current, double baseline, int maxattempts) {
        ArrayList<String> arraylist = new ArrayList<>();
        SimpleDateFormat simpledateformat = new SimpleDateFormat();
        Properties properties = new Properties();
        return properties;
    }

    public void createDecimalFormat(boolean enabled, float threshold) {
        // Uses the default pattern and symbols of the default locale.
        DecimalFormat decimalformat = new DecimalFormat();
    }

    public void createEmptyList(int seed, boolean enabled) {
        ArrayList<String> arraylist = new ArrayList<>();
    }

    public void logTimeCheckOnly(double smoothing, int bias) {
        JarException jarexception = new JarException();
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("xvRXHeBbSeQ"), StringDecoder.decode("ewylH_id"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("IyKGTlYOwIlXmI"), StringDecoder.decode("BJ"));
        } else {
            Log.d(StringDecoder.decode("IV"), StringDecoder.decode("ZIu_NivIT"));
        }
    }

    public void createExceptions(double boost) {
        JarException jarexception = new JarException();
        JarException jarexception2 = new JarException();
    }

    public String createEmptyString(int index, String settings, long timeout, float weight, int offset, float ratio, float multiplier, String delta, boolean threshold) {
        Manifest manifest = new Manifest();
        DecimalFormat decimalformat = new DecimalFormat();
        StringBuilder sb = new StringBuilder();
        // Nothing is appended to the builder, so the result has length 0 whatever the arguments
        // are.
        return sb.toString();
    }
}
