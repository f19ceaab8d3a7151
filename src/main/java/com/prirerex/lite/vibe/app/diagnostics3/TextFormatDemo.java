package com.prirerex.lite.vibe.app.diagnostics3;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Builds formatters and collections and logs or prints fixed values; the arguments do not affect
 * the output.
 */
public class TextFormatDemo {
    /**
     * Always returns a new plain Object. The format and list built before it are not part of the
     * result.
     */
    private Object createFormatter(final boolean enabled) {
        DecimalFormat format = null;
        ArrayList<Object> items = null;
        format = new DecimalFormat();
        items = new ArrayList<>();
        return new Object();
    }

    public void logFormats(final String name, final boolean enabled, final float scale, final String label) {
        Hashtable<Object, Object> firstTable = null;
        SimpleDateFormat firstFormat = null;
        SimpleDateFormat secondFormat = null;
        Hashtable<Object, Object> secondTable = null;
        Hashtable<Object, Object> thirdTable = null;
        firstTable = new Hashtable<>();
        firstFormat = new SimpleDateFormat();
        secondFormat = new SimpleDateFormat();
        secondTable = new Hashtable<>();
        thirdTable = new Hashtable<>();
        Log.d(StringDecoder.decode("klTFFumcMr"), StringDecoder.decode("mDActmdauLyvA"));
    }

    public void initFormatters(final float width, final float height, final String name, final String label, final float scale, final long timestamp) {
        JarException jarException = null;
        ArrayList<Object> firstList = null;
        ArrayList<Object> secondList = null;
        DecimalFormat firstFormat = null;
        jarException = new JarException();
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        firstFormat = new DecimalFormat();
        // Each DecimalFormat is a separate instance using the default locale's pattern.
        final DecimalFormat secondFormat = new DecimalFormat();
        final DecimalFormat thirdFormat = new DecimalFormat();
        final DecimalFormat fourthFormat = new DecimalFormat();
    }

    public void drainStack(final boolean enabled, final float scale, final double ratio, final float offset) {
        SimpleDateFormat dateFormat = null;
        HashMap<Object, Object> map = null;
        dateFormat = new SimpleDateFormat();
        map = new HashMap<>();
        final Stack<String> stack = new Stack<>();
        // The index advances only through the value ConfigHelpers.pushIndexed returns. The loop
        // ends once that value reaches 10.
        for (int index = 0; index < 10; index = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), index, stack, index, 1)) {
        }
        // Pops until the stack is empty, so items print in reverse push order and the stack ends
        // empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void createDateFormats(final int count, final long timestamp, final String pattern, final int offset, final long delay, final boolean enabled, final float scale, final int limit) {
        SimpleDateFormat firstFormat = null;
        SimpleDateFormat secondFormat = null;
        SimpleDateFormat thirdFormat = null;
        SimpleDateFormat fourthFormat = null;
        firstFormat = new SimpleDateFormat();
        secondFormat = new SimpleDateFormat();
        thirdFormat = new SimpleDateFormat();
        fourthFormat = new SimpleDateFormat();
        final Manifest manifest = new Manifest();
    }

    public void formatDate(final double amount, final double ratio, final int count, final String pattern, final int offset, final double factor, final long timestamp, final int limit) {
        SimpleDateFormat dateFormat = null;
        dateFormat = new SimpleDateFormat();
    }

    public void createTables() {
        Hashtable<Object, Object> table = null;
        Manifest manifest = null;
        table = new Hashtable<>();
        manifest = new Manifest();
    }

    /**
     * Always returns normally. Nothing in the try throws, so the catch that wraps into
     * RuntimeException is not reached.
     */
    public void throwWrapped(final int count, final String name, final float scale, final double ratio, final int offset, final String label, final double factor, final boolean enabled, final long timestamp) {
        try {
            // The exception is only created, never thrown.
            new Exception(StringDecoder.decode("pZcpZzT"));
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void ignoreStrings(final String name, final String label, final long timestamp, final boolean enabled, final int offset, final int count) {
    }

    public void ignoreFlags(final boolean enabled, final boolean visible, final double ratio, final double factor, final long timestamp, final String name, final String label) {
    }
}
