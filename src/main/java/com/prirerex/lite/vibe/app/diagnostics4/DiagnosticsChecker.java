/*
 * Writes short console output and Android debug log lines, building every object it needs inside
 * each call. The class has no fields, so calls share no state and can run in any order. Several
 * methods read the wall clock more than once and log one of three messages depending on how a
 * later reading compares with an earlier one. Others fill a Stack or a list through a helper whose
 * return value drives the loop counter, then print what was collected.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import timing.Clock;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticsChecker {
    private void printStack(boolean segments, int tweet, float targetDistance, long disqus_shipping_total, String result, long action, int match){
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        ArrayList<String> out = new ArrayList();
        DecimalFormat formatter = new DecimalFormat();
        Log.d(StringDecoder.decode("TUejzTKSfw"), StringDecoder.decode("v_KBzdu"));
        Stack<String> stack = new Stack();
        // Each pass sets the counter to the value appendAndPush returns, so the loop ends only
        // once that value reaches 10. The stack holds whatever the helper pushes.
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Stack.pop returns the most recent push first, so entries print in reverse of push order,
        // and the loop leaves the stack empty.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void createManifests(float motionEvent, boolean larger, float limit, double alpha, String tz, float pads, String verbose, String lEnd){
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
        Manifest m3 = new Manifest();
        Manifest m4 = new Manifest();
        Manifest m5 = new Manifest();
        ArrayList<String> img_ids = new ArrayList();
        DecimalFormat formatter = new DecimalFormat();
    }

    public void runDateChecks(long padX, long limit, int page, boolean paused, String cartClass, double startLon, int apt_class, String price){
        JarException jex = new JarException();
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        Date d1 = new Date();
        // placeholderCompute has an empty body, so this call returns with no result and no effect.
        placeholderCompute(-5.908909726080589, 1.0033517f, 0.24212407291095372);
    }

    public void logOddSum(String kwargs){
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        DecimalFormat formatter = new DecimalFormat();
        Date d = new Date();
        long t1 = System.currentTimeMillis();
        // Each condition reads the clock again. With t1 = 1000, a first read of 999 (wall clock
        // set back) takes the first branch. A first read of 1000 fails that test, and a second
        // read of 1000 takes the middle branch, while a second read of 1001 falls through to the
        // last.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("whASJWZUKrUx"), StringDecoder.decode("PUn"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("sUGntwMZXddo"), StringDecoder.decode("utOe_woyf"));
        } else {
            Log.d(StringDecoder.decode("zPROmbk"), StringDecoder.decode("qpTNBwkPUmJIU"));
        }
        int sum = 0;
        // Only odd i are added, and the running total prints after each addition: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        for (int i = 0; i < 3; i++) {
        }
    }

    public void printListItems(int accKey, int tempi, float cur_amount, String value){
        Date d = new Date();
        ArrayList<String> out = new ArrayList();
        HashMap<String, String> dict = new HashMap();
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("safm_PmLLJR"), StringDecoder.decode("lZQqpG"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("OEmsPwEw"), StringDecoder.decode("VpMLHko_gC"));
        } else {
            Log.d(StringDecoder.decode("uKCHvovbQlBQcAL"), StringDecoder.decode("CGXmshni"));
        }
        for (int i = 0; i < 84; i++) {
        }
        ArrayList<String> out3 = new ArrayList();
        // The counter is whatever appendAndAdd returns, so the loop stops only when that value
        // reaches 10. out3 holds only what the helper adds.
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, out3, i, 1)) {
        }
        // The list is printed in index order, one entry per line.
        for (String s : out3) {
            System.out.println(s);
        }
    }

    public void logElapsedCheck(float changeY, double accuracy, float rho, float l, long earliest, String kwargs, String taskID){
        // t1 comes from Clock.getStartTime, not from the clock itself, so the branches below
        // compare the current time with that returned value.
        long t1 = Clock.getStartTime("xHpvN", StringDecoder.decode("fQnhz"));
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("vpmRea_p_jtBzd"), StringDecoder.decode("qvhSEZuUw"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("guQdaUEVocUeAgE"), StringDecoder.decode("feNQ"));
        } else {
            Log.d(StringDecoder.decode("hoVyWMIIfT"), StringDecoder.decode("fO"));
        }
        // This line is logged after whichever branch ran, on every call.
        Log.d(StringDecoder.decode("UBeNmlEIMA_dy"), StringDecoder.decode("mHtF_NOa_ZJ"));
    }

    private void placeholderHelper(){

    }

    public void placeholderUpdate(float timeColor, long end, double strLon, long attr, long optionVal, float d){

    }

    public void placeholderCompute(double level, float count, double correctionFactor){

    }

    public void placeholderSkip(long myId, long desc){

    }
}
