/*
 * Android service whose methods each construct widgets against its own context, print small
 * arithmetic results or list labels to standard output, and write debug log lines. No method calls
 * another and the class has no fields, so calls share no state and may come in any order. Binding
 * returns no binder.
 */
package com.prirerex.lite.vibe.app.ui.services;

import attribution.Helpers;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.StackView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;

import unnamed.StringUtils;

class ViewSetupService extends Service {
    public ViewSetupService() {}

    /**
     * Prints a 3 by 4 table of (i + 1) * (j + 1) through StringUtils.printWithIndex, for example 2
     * * 3 = 6 at i = 1, j = 2, and always returns a new empty String.
     */
    public String buildMatrixString() {
        new GridView(ViewSetupService.this);
        new ImageViewWrapper(ViewSetupService.this);
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        return new String();
    }

    /**
     * Constructs two SeekBars on this context and keeps neither.
     */
    public void setupSeekBars(int cachedSizeBorn, float inputModeFlags, long adminBalancedTotal, double inputValue, long inputValueAsinined) {
        new SeekBar(ViewSetupService.this);
        new SeekBar(ViewSetupService.this);
    }

    /**
     * Creates several objects and logs once, then returns a Date for the moment of return.
     */
    public Date createTimestamp(double output, String processTimeout, String timeOutputInformation, boolean timeOutputEnabled, float procesTime, int seconds) {
        new Hashtable();
        new JarException();
        new GridView(this);
        new LinearLayoutWrapper(ViewSetupService.this);
        android.util.Log.d(StringDecoder.decode("jBDcjQe"), StringDecoder.decode("lm"));
        // Creating an Exception does not throw it, so only a failure in decoding or construction
        // reaches the catch, where it is rethrown wrapped in an unchecked RuntimeException.
        try {
            new Exception(StringDecoder.decode("GZCq"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new Date();
    }

    /**
     * Collects labels through Helpers.addIndexedLabel, prints them, then prints running sums of
     * odd numbers.
     */
    public void loadListItems(boolean cacheCost, long inputModeFlags, long maxSize, long hostName, int flag, float biasFactor, long maxSize2, int min, int sec) {
        new ArrayList();
        new HashMap();
        new CheckBoxWrapper(ViewSetupService.this);
        android.util.Log.d(StringDecoder.decode("DrhvFYuA_Bmhwad"), StringDecoder.decode("vna"));
        // Filled by the helper in the loop below, which ends only once the index the helper
        // returns reaches 10.
        ArrayList<String> labels = new ArrayList<>();
        int sum = 0;
        // the helper fills the list and returns the next loop index
        for (int k = 0; k < 10; k = Helpers.addIndexedLabel("Srntgi", new StringBuilder(), k, labels, k, 1)) {
        }
        // Prints labels in insertion order, one per line.
        for (String item : labels) {
            System.out.println(item);
        }
        // Prints running totals of odd k: 1, 4, 9, 16, 25.
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
        }
    }

    /**
     * Constructs a Button and a JarException, logs one of three messages by clock comparison, then
     * prints odd-number running sums.
     */
    public void reportTimeState(boolean timeoutType, double cacheSize, boolean timeoutInput, int timeoutCacheInCache, double timeoutInputSize, String timeoutApplication, int applicationTimeout, long flag) {
        new Button(ViewSetupService.this);
        new JarException();
        long tsLong = System.currentTimeMillis();
        // The first branch needs the wall clock to have moved backwards since tsLong was read, the
        // second a read in the same millisecond.
        if (System.currentTimeMillis() < tsLong) {
            android.util.Log.d(StringDecoder.decode("uHs"), StringDecoder.decode("blQwkEQgXd"));
        } else if (System.currentTimeMillis() == tsLong) {
            android.util.Log.d(StringDecoder.decode("rfjMvcWOEogdMp"), StringDecoder.decode("V"));
        } else {
            android.util.Log.d(StringDecoder.decode("UEnRmutoV"), StringDecoder.decode("VeOvVuIGM"));
        }
        int sum = 0;
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
        }
    }

    /**
     * Constructs two ListViews and nine TableLayouts on this context; the try block behaves as in
     * createTimestamp.
     */
    public void setupTableViews() {
        new ListView(ViewSetupService.this);
        new ListView(ViewSetupService.this);
        new TableLayout(ViewSetupService.this);
        new TableLayout(ViewSetupService.this);
        new TableLayout(ViewSetupService.this);
        new TableLayout(ViewSetupService.this);
        new TableLayout(ViewSetupService.this);
        new TableLayout(ViewSetupService.this);
        new TableLayout(ViewSetupService.this);
        new TableLayout(ViewSetupService.this);
        new TableLayout(ViewSetupService.this);
        try {
            new Exception(StringDecoder.decode("vxncvunCZvq"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Constructs five ScrollViews and logs once.
     */
    public void setupScrollViews() {
        new SimpleDateFormat();
        new ScrollView(ViewSetupService.this);
        new ScrollView(ViewSetupService.this);
        new ScrollView(ViewSetupService.this);
        new ScrollView(ViewSetupService.this);
        new ScrollView(ViewSetupService.this);
        // The inner logDebug result is passed as the second argument of the outer call, whose
        // return value becomes the log tag.
        android.util.Log.d(LogHelper.logDebug("LCWxFPtF", LogHelper.logDebug("iXsi", StringDecoder.decode("OU_RTZn"), "aMzrxtZVmJrgNZe"), "Kf"), StringDecoder.decode("cIIBEIjtFJcveDA"));
    }

    /**
     * Prints the same 3 by 4 product table as buildMatrixString, with no return value.
     */
    public void printGridMatrix() {
        new JarException();
        new Date();
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Null means clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Prints running sums of odd k from 1 to 9: 1, 4, 9, 16, 25.
     */
    public void sumOddNumbers(long timeoutExpiration, long sizeMb, int size, float timeoutMinCount, double loadFactorSize, long timeoutExpirationAgain) {
        int sum = 0;
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
        }
        for (int k = 0; k < 14; k++) {
        }
    }

    /**
     * Constructs a Date and a StackView on this context and keeps neither.
     */
    public void setupStackView(int flag) {
        new Date();
        new StackView(ViewSetupService.this);
    }
}
