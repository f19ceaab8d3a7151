/*
 * Builds library objects such as formatters, tables, lists, Manifest and Properties as locals, and
 * writes Android debug log entries whose tag and message come from StringDecoder.decode. The class
 * has no fields. Its one call between methods is logSimpleDate, which passes a decoded name and
 * true to logDateFormat. createProperties is the only method that returns a value, and that value
 * is a new empty Properties.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class SettingsProbe {

    public void createHashMapAndFormat(float weight, long timestamp) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        SimpleDateFormat format = new SimpleDateFormat();
    }

    public void initHashtable(long start, long end, String name, boolean enabled, long timeout,
            float weight) {
        Hashtable<String, String> table = new Hashtable<String, String>();
    }

    /**
     * A private helper that forwards to logDateFormat. Its own eight parameters are not passed
     * along.
     */
    private void logSimpleDate(float weight, String name, boolean enabled, int count,
            double ratio, float scale, long timestamp, float offset) {
        logDateFormat(StringDecoder.decode("FrXTTDjuX"), true);
    }

    /**
     * Logs the same decoded tag and message on every call, whatever name and enabled hold.
     */
    public void logDateFormat(String name, boolean enabled) {
        SimpleDateFormat format = new SimpleDateFormat();
        Log.d(StringDecoder.decode("mLoXtvQh_IDsRf_"), StringDecoder.decode("CbDZvhg"));
    }

    public void createFormatAndLists(long start, float weight, float scale, boolean enabled, long end,
            int count, String name) {
        SimpleDateFormat format = new SimpleDateFormat();
        ArrayList<String> firstList = new ArrayList<String>();
        ArrayList<String> secondList = new ArrayList<String>();
    }

    public Properties createProperties(double ratio, String name, float weight, String label) {
        DecimalFormat format = new DecimalFormat();
        long startMillis = System.currentTimeMillis();
        // The clock is read again for each test. The backwards branch needs a clock step back, the
        // equal branch needs the same millisecond, and the else branch covers all later readings.
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decode("ncPT"), StringDecoder.decode("oqMOD"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decode("iqzLvaqlp"), StringDecoder.decode("eqeA"));
        } else {
            Log.d(StringDecoder.decode("gNLSK"), StringDecoder.decode("RJ"));
        }
        // A new Properties with no defaults, so each caller gets its own empty instance.
        return new Properties();
    }

    public void logClockCheck(float weight) {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decode("FqDCNe"), StringDecoder.decode("YJ"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decode("edMPh_qNAKdek"), StringDecoder.decode("p_PrkPhanUIJxb"));
        } else {
            Log.d(StringDecoder.decode("GuispTzE"), StringDecoder.decode("Gdac"));
        }
    }

    public void checkJarManifest(double ratio, String name, double scale) {
        JarException firstException = new JarException();
        Manifest manifest = new Manifest();
        JarException secondException = new JarException();
        SimpleDateFormat format = new SimpleDateFormat();
        int counter = 0;
        // Runs seven times and ends with counter at 7.
        while (counter < 7) {
            counter++;
        }
    }

    public void logCollectionsTiming(boolean enabled, String name, boolean verbose, boolean strict,
            boolean cached, String label, boolean forced, String tag) {
        ArrayList<Double> list = new ArrayList<Double>();
        int counter = 0;
        // Runs twenty times before the clock comparison, ending with counter at 20.
        while (counter < 20) {
            counter++;
        }
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decode("jztvOOoUhNWMLGo"), StringDecoder.decode("hYzuIrQPg"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(StringDecoder.decode("aLDCueeqdVY"), StringDecoder.decode("ieCka"));
        } else {
            Log.d(StringDecoder.decode("kjmj"), StringDecoder.decode("VSDKj"));
        }
    }

    public void initListAndManifest(float weight, float scale, boolean enabled) {
        ArrayList<Double> list = new ArrayList<Double>();
        Manifest manifest = new Manifest();
    }
}
