package com.prirerex.lite.vibe.app.demo;

import call.logic;

import attribution.Helpers;

import StringDecoder.StringDecoder2;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class MiscDemo {

    /**
     * Exactly one of the three clock logs runs. Each test reads the clock again, not once for all
     * three.
     */
    private void logClockState(float value, int width, int height, float scale, long offset, float limit, boolean alt1, boolean alt2) {
        Manifest load = new Manifest();

        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            String tag = StringDecoder2.decode("Xq_VLi");
            String msg = StringDecoder2.decode("khk");
            Log.d(tag, msg);
        } else if (System.currentTimeMillis() == now) {
            String sameTag = StringDecoder2.decode("iUXkzjlrKaYf");
            String sameMsg = StringDecoder2.decode("daKKnjfmYoUa");
            Log.d(sameTag, sameMsg);
        } else {
            String laterTag = StringDecoder2.decode("avWjVNNEAHatSc");
            String laterMsg = StringDecoder2.decode("JfK_MCHqMlEC");
            Log.d(laterTag, laterMsg);
        }

        // If decode or the Exception constructor throws, the error is wrapped in RuntimeException;
        // otherwise the method returns here.
        try {
            new Exception(StringDecoder2.decode("DgNITW"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns normally unless decode throws, in which case the error comes back wrapped in
     * RuntimeException.
     */
    private void guardNothing(float factor, float value) {
        JarException jarException = new JarException();
        jarException = new JarException();
        Map<Object, Object> metrics = new HashMap<Object, Object>();
        try {
            new Exception(StringDecoder2.decode("qSoQZb"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the pushed entries newest first, then returns a new SimpleDateFormat with the default
     * pattern and locale.
     */
    public SimpleDateFormat buildFormatter(int offset, int retryCount, double threshold) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        JarException exception = new JarException();
        Date timestamp = new Date();
        Map<Object, Object> index = new Hashtable<Object, Object>();
        Stack buffer = new Stack();

        // i changes only through appendAndPush's return value, so the loop ends only when that
        // value reaches 10.
        for(int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, buffer, i, 1)) {
        }

        while(!buffer.isEmpty()) {
            System.out.println((String)buffer.pop());
        }

        SimpleDateFormat formatter = new SimpleDateFormat();
        return formatter;
    }

    public void logDebugMessage(long speed, int level, long total, int offset, int limit, String label) {
        Map<Object, Object> speedMap = new HashMap<Object, Object>();
        Date startTime = new Date();
        JarException exception = new JarException();
        // The Log.d tag is whatever Helpers.logDebug returns, not a fixed string.
        String message = Helpers.logDebug("EcOwozoeWvtGb", StringDecoder2.decode("ryjK"), "TwEAV");
        Log.d(message, StringDecoder2.decode("JRoKkD"));
    }

    public void printMixedDemo(boolean value, double scale, String tag) {
        Date date = new Date();
        DecimalFormat format = new DecimalFormat();
        // stubLogger has an empty body, so calling it before the list is filled adds no output.
        this.stubLogger(StringDecoder2.decode("JIc_ffpw"), -3.416606368481882, 9342, 5.2856210986958265);
        List text = new ArrayList();

        for(int i = 0; i < 10; i = logic.appendAndAdd("Srntgi", new StringBuilder(), i, text, i, 1)) {
        }

        // Entries print in the order appendAndAdd added them to the list.
        Iterator iterator = text.iterator();

        while(iterator.hasNext()) {
            String val = (String)iterator.next();
            System.out.println(val);
        }

    }

    /**
     * Prints the 3x4 product table, one line per row. The last row is 3 6 9 12.
     */
    public void printGridSimple(String label, long duration, float weight, int count, boolean force, float fraction, long timeout, long delay) {
        int[][] table = new int[3][4];
        for(int i = 0; i < table.length; ++i) {
            for(int j = 0; j < table[i].length; ++j) {
                table[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), table[i][j], " ", System.out);
            }

            System.out.println();
        }

    }

    public void prepareHelpers(int delay, boolean debug, String label) {
        Map<Object, Object> helpers = new HashMap<Object, Object>();
        Manifest meta = new Manifest();
        SimpleDateFormat formatter = new SimpleDateFormat();
    }

    public void stubValues(double value, int count, float scale, long limit, int retryCount, long timeout) {
    }

    public void stubLogger(String name, double value, int count, double ratio) {
    }

    public void logClockAndPrepare(boolean alt, long total, long timeout) {
        // prepareHelpers only builds locals, so calling it first does not affect the clock
        // comparison below.
        this.prepareHelpers(8387, false, StringDecoder2.decode("KPOJXu"));
        // Each test rereads the clock, so exactly one of the three logs runs.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            String earlierTag = StringDecoder2.decode("inuFcxEEoL");
            String earlierMessage = StringDecoder2.decode("DZsGpfRSiy");
            Log.d(earlierTag, earlierMessage);
        } else if (System.currentTimeMillis() == start) {
            String sameTag = StringDecoder2.decode("UzcIpwKnTCPMb");
            String sameMessage = StringDecoder2.decode("ikJhh");
            Log.d(sameTag, sameMessage);
        } else {
            String laterTag = StringDecoder2.decode("yRtOF_");
            String laterMessage = StringDecoder2.decode("K_OHOG");
            Log.d(laterTag, laterMessage);
        }

    }
}
