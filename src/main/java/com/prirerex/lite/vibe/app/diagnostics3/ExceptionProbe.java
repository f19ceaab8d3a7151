/*
 * Writes to standard output and the Android debug log: a product table, stacks filled by
 * ConfigHelpers.appendAndPush and printed as they are drained, a three-branch clock comparison,
 * and exception construction that wraps decoding failures. The class has no fields and none of
 * these methods calls another, so each public method stands alone and can be called in any order.
 * Every log tag and message comes from StringDecoder.decode.
 */
package com.prirerex.lite.vibe.app.diagnostics3;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

public class ExceptionProbe {
    /**
     * Produces no output. The two dates and the exception are created and left in locals.
     */
    public void createDates(int i, boolean flag, String mode, int count) {
        java.util.Date date11 = new Date();
        java.util.Date date02 = new Date();
        java.util.jar.JarException exc1 = new JarException();
    }
    /**
     * Only constructs a SimpleDateFormat, which is not returned or stored; every parameter is
     * ignored.
     */
    public void createFormatter(long timestamp, String tag, double temp, int i, double limit, float v, float divisor, boolean flag, int count) {
        java.text.SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    /**
     * On the normal path it returns after building the Exception, without throwing it. It throws
     * only if decoding or construction fails, and then the RuntimeException carries that failure
     * as its cause.
     */
    public void throwWrapped(long deadline, float delta, float base, float delta2, int i, boolean flag, float v, long j2) {
        java.text.DecimalFormat decimalFormat55 = new DecimalFormat();
        java.text.SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

        // The exception is only created; a failure while decoding is wrapped
        try {
            Exception ex55 = new Exception(StringDecoder.decode("SROmxSALU"));
            return;

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Allocates one HashMap and one Hashtable and has no other effect.
     */
    public void createTables(long timestamp, String id, double temperature, int retryTweek, int retryYear, double threshold, String flagDisabled) {
        java.util.HashMap<String, List<String>> mapA3 = new HashMap<>();
        java.util.Map<String, String> mapE3 = new Hashtable<>();
    }

    /**
     * The seven JarException objects are constructed but never thrown, so this single Log.d call
     * is the method's only output.
     */
    public void logWithExceptions(float lon, double duration, float retries, long seed, boolean debug, float radius, String message, int reverse) {
        java.util.jar.JarException exc22 = new JarException();
        java.util.jar.JarException exc21 = new JarException();
        java.util.jar.JarException exc20 = new JarException();
        java.util.jar.JarException exc2 = new JarException();
        java.util.jar.JarException exc10 = new JarException();
        java.util.jar.JarException exc3 = new JarException();
        java.util.jar.JarException excA0 = new JarException();

        Log.d(StringDecoder.decode("FYkRMa"), StringDecoder.decode("YwAyrm"));
    }

    /**
     * Runs three steps in a fixed order. The twelve table cells come first, then one log line,
     * then the stack contents, so the log line always separates the table from the stack output.
     */
    public void printMatrixAndStack(float retries, boolean debug, int magnitude) {
        java.text.DecimalFormat decimalFormat33 = new DecimalFormat();
        java.util.Map<String, String> mapE4 = new Hashtable<>();
        java.util.Map<String, String> mapE3 = new Hashtable<>();

        // Fill a 3x4 table with row * column products and print each cell
        int[][] matrix = new int[3][4];
        for (int k = 0; k < 3; k++) {
            for (int n = 0; n < 4; n++) {
                matrix[k][n] = (k + 1) * (n + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[k][n], " ", System.out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decode("RjAOukhPkcG"), StringDecoder.decode("yyyJDYfAW_"));


        java.util.Stack<String> stack33 = new Stack<String>();

        // The helper returns the next loop index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack33, i, 1)) {
        }

        // stack33 is new for each call, so only what appendAndPush pushed during this call is
        // popped. Items print in reverse of push order.
        while (!stack33.isEmpty()) {
            System.out.println(stack33.pop());
        }
    }

    /**
     * Does the same stack fill and drain as printMatrixAndStack but prints no table and writes no
     * log line.
     */
    public void printStackItems() {
        java.text.DecimalFormat decimalFormat33 = new DecimalFormat();

        // Create a Stack
        java.util.Stack<String> stack21 = new Stack<String>();

        // The helper returns the next loop index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack21, i, 1)) {
        }

        while (!stack21.isEmpty()) {
            System.out.println(stack21.pop());
        }
    }

    /**
     * Output comes in this order: one of three log lines from the clock check, the drained stack,
     * then a closing log line. limit is not read, and the 88-step loop in between has an empty
     * body.
     */
    public void logTimingAndStack(long limit) {
        java.util.Date date32 = new Date();
        java.util.Date date22 = new Date();
        java.util.Date date21 = new Date();

        // Compare a timestamp taken just before with the current time
        long ms30 = System.currentTimeMillis();

        // Reaching this branch needs the wall clock to step back between the two readings. On a
        // steady clock the equality branch runs within the same millisecond and the final branch
        // after it.
        if (System.currentTimeMillis() < ms30)
        {
            Log.d(StringDecoder.decode("tEfPJ_OtUoVTgt"), StringDecoder.decode("ObkuX"));
        }
        else if (System.currentTimeMillis() == ms30)
        {
            Log.d(StringDecoder.decode("GlXOGQCxfK"), StringDecoder.decode("gtTVvRAGiHwchO"));
        }
        else
        {
            Log.d(StringDecoder.decode("dLobQiyGj"), StringDecoder.decode("ccuUFE_oGoW"));
        }

        for (int i = 0; i < 88; i++) {
        }

        // Create a Stack
        java.util.Stack<String> stack20 = new Stack<String>();

        // The helper returns the next loop index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack20, i, 1)) {
        }

        while (!stack20.isEmpty()) {
            System.out.println(stack20.pop());
        }

        Log.d(StringDecoder.decode("vSXeNpH_oGz"), StringDecoder.decode("zkFLMQ"));
    }

    /**
     * Both methods have empty bodies and discard their arguments.
     */
    public void ignoreString(String someString) {}
    public void ignoreValues(int firstValue, float anotherValue, int lastValue, float valueUnchanged, float remainValue, float finalValue) {}
}
