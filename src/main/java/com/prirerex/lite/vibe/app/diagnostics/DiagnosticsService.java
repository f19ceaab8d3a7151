/*
 * Runs as an Android service that implements three listener interfaces. Each callback ignores its
 * arguments and calls a fixed mix of the helper methods below, always with literal arguments. The
 * helpers build widgets, collections, dates and exceptions in local variables that are dropped
 * when they return. Some also print a 3-by-4 product table to standard output or write debug log
 * lines. No fields are declared, so callbacks share no state and can arrive in any order or repeat
 * without changing later results.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;

import unnamed.StringUtils;

/**
 * Passes itself as the Context for every widget and wrapper it builds, which works because a
 * Service is a Context.
 */
public class DiagnosticsService extends Service implements StatusListener, EventListener2, Marker {

    public DiagnosticsService() {
    }

    @Override // com.prirerex.lite.vibe.app.diagnostics.StatusListener
    public void onStatus(float strength, String code) {
        // retryCheckBox is called with enabled false here, so it runs once and does not recurse.
        createStackView(3682L, 7.545697F);
        retryCheckBox(0.9384652264398452, StringDecoder.decode("JhtBABV"), 2581L, StringDecoder.decode("AvEQoi"),
                -0.3840037F, 1583, 7528, false);
        printMatrixWithViews(StringDecoder.decode("iJ"), 0.6384361447497497, 2.7603273F, StringDecoder.decode("NYG"),
                StringDecoder.decode("ZylYa"), StringDecoder.decode("Oj_xT"));
        initDates(true, 1.4617808F, StringDecoder.decode("wBHlbLUPAO"), false, StringDecoder.decode("xdwENvb"), true);
    }

    @Override
    public void onUpdate(float weight, String metadata, double smoothing, String severity) {
        // The SimpleDateFormat returned by createFormatter is not kept here, and it is not kept in
        // onScale or onProgress either.
        createFormatter(2254, 2.3597815F, 9321, 2830L, true, -5.2136393F, true, -1.0955070550579524,
                StringDecoder.decode("OODiHarQj"));
        printListEntries(3.976683226729162);
        logTimeAndMatrix(-1.9889366425128756, 2443);
    }

    @Override
    public void onScale(float volume, double smoothing) {
        createFormatter(9335, -0.4072979F, 465, 7148L, true, 6.0951495F, false, -8.61334838375405,
                StringDecoder.decode("Ne"));
    }

    @Override
    public void onFinish(boolean enabled, String key, String label, float threshold) {
        printStackEntries(-0.5091899785843013, 9762L, 1.3327279F, StringDecoder.decode("oDbc"), 1920L,
                StringDecoder.decode("pgddx"), 7608, -3.7105517F);
    }

    @Override
    public void onMeasure(boolean baseline, double bias, double delta, double threshold) {
        initDates(false, -3.172264F, StringDecoder.decode("QF_fgTZP"), false, StringDecoder.decode("lsLASxxK_"), false);
        printMatrixWithViews(StringDecoder.decode("PigSW"), -0.6417125000952265, -0.7108468F,
                StringDecoder.decode("xaEbcA_ml"), StringDecoder.decode("knwZi"), StringDecoder.decode("YZpp"));
        logTimeAndMatrix(-2.561766971586745, 3516);
    }

    @Override
    public void onSample(boolean pulse, long duration, int count, int limit) {
        // printMatrixLog prints one table and logTimeAndMatrix prints another, so one sample
        // callback writes six table rows to standard output.
        printMatrixLog(6.7419220002713836, -0.40036106F, false);
        logTimeAndMatrix(1.8686728199543339, 349);
    }

    @Override // com.prirerex.lite.vibe.app.diagnostics.StatusListener
    public void onProgress(int progress, float delta, double threshold, String label,
            long duration, boolean enabled, double limit, float bias) {
        logTimeAndMatrix(0.07089116287793307, 6807);
        createFormatter(3356, -0.28821778F, 9159, 7628L, false, 4.9089785F, false, 4.122068480624466,
                StringDecoder.decode("yQSDM"));
    }

    @Override // com.prirerex.lite.vibe.app.diagnostics.StatusListener
    public void onError(String message) {
        logTimeAndMatrix(-0.8065107536725629, 4337);
        printMatrixLog(-3.5829525535348825, -0.45035362F, true);
    }

    @Override
    public void onNotify(double baseline, double weight, String code) {
        initDates(true, -0.41530788F, StringDecoder.decode("ZHVWg"), true, StringDecoder.decode("GBqwHrL"), true);
        printMatrixLog(-0.8330675502545357, 0.070880234F, true);
    }

    @Override
    public void onConfigure(String key, double threshold, int count, double gain, String label,
            int offset, int limit, float smoothing, float bias) {
        printStackEntries(0.0, 7525L, 1.0078001F, StringDecoder.decode("lkUc"), 462L,
                StringDecoder.decode("CEqKsc"), 7715, -1.2237766F);
    }

    @Override
    public void onReset() {
        // The only no-argument callback, and it runs just the timing and table helper.
        logTimeAndMatrix(3.4519505273921816, 4866);
    }

    public void createProgressBarWrapper(float alpha, long delay, int width, int height, float scale,
            float progress) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        ProgressBarWrapper progressbarwrapper = new ProgressBarWrapper(this);
    }

    /**
     * None of the parameters are read. The objects built here live only until the method returns.
     */
    public void createStackView(long delay, float scale) {
        JarException jarexception = new JarException();
        StackView stackview = new StackView(this);
        Hashtable<String, String> hashtable = new Hashtable<>();
    }

    /**
     * The formatter is built with the no-argument constructor, so it uses the default pattern and
     * locale. None of the nine parameters, including pattern, affect it.
     */
    public SimpleDateFormat createFormatter(int width, float delta, int height, long delay, boolean enabled,
            float bias, boolean strict, double threshold, String pattern) {
        TextViewWrapper textviewwrapper = new TextViewWrapper(this);
        SimpleDateFormat simpledateformat = new SimpleDateFormat();
        return simpledateformat;
    }

    public void printMatrixWithViews(String label, double smoothing, float multiplier, String key, String name,
            String tag) {
        HashMap<Integer, Integer> hashmap = new HashMap<>();
        ListView listview = new ListView(this);
        Button button = new Button(this);
        // The same table-building loop appears in logTimeAndMatrix and printMatrixLog.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell holds the product of its 1-based row and column, so row 2 reads 2, 4,
                // 6, 8 and the last cell is 3 × 4 = 12. Each value goes to
                // StringUtils.appendAndPrint with a space separator and System.out, and the
                // println after the inner loop ends the row.
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printStackEntries(double weight, long delay, float gain, String label, long timeout, String key,
            int count, float bias) {
        Log.d(StringDecoder.decode("pWTcBdzBSEIbCcE"), StringDecoder.decode("cgFWmuuLTct"));
        // The loop body is empty, so its 67 passes have no effect.
        for (int k = 0; k < 67; k++) {
        }
        ArrayList<String> arraylist = new ArrayList<>();
        // the helper fills the list and yields the next loop index
        for (int i = 0; i < 10; i = LogHelper.addAndAdvance("Srntgi", new StringBuilder(), i, arraylist, i, 1)) {
        }
        // Prints the list entries in insertion order, one per line.
        for (String str : arraylist) {
            System.out.println(str);
        }
    }

    /**
     * Recursion depth is bounded: when enabled is true, the method calls itself once with enabled
     * false, and that inner call stops.
     */
    public void retryCheckBox(double weight, String label, long delay, String key, float delta, int width,
            int height, boolean enabled) {
        CheckBoxWrapper checkboxwrapper = new CheckBoxWrapper(this);
        JarException jarexception = new JarException();
        if (enabled) {
            retryCheckBox(-4.185160048843451, StringDecoder.decode("sf"), 9731L, StringDecoder.decode("fprLr"),
                    -4.6281953F, 5902, 2111, false);
        }
    }

    /**
     * Prints the product table, then writes a log line that depends on how the wall clock moved
     * while the method ran.
     */
    public void logTimeAndMatrix(double smoothing, int count) {
        RadioButtonWrapper radiobuttonwrapper = new RadioButtonWrapper(this);
        StackView serverview = new StackView(this);
        ScrollView scrollview = new ScrollView(this);
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        // The comparisons below each call currentTimeMillis again, so the else-if reads a newer
        // clock value than the first if.
        long currentTimeMillis = System.currentTimeMillis();
        // Taken only if the wall clock is set back between the two reads. The system clock, unlike
        // a monotonic one, can do this.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("S_BQrgOOjRaQU"), StringDecoder.decode("VI"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("uMi"), StringDecoder.decode("ZqM_gsLtlgCbPNs"));
        } else {
            Log.d(StringDecoder.decode("uw_"), StringDecoder.decode("QUxxsDFQ"));
        }
    }

    /**
     * Logs a fixed message, then fills and prints a list in the same way as printStackEntries.
     */
    public void printListEntries(double threshold) {
        Log.d(StringDecoder.decode("Ta"), StringDecoder.decode("UHhEX_KQXhmw"));
        // the exception is only constructed, never thrown
        try {
            new Exception(StringDecoder.decode("NCbCeEsQBseSpL"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The list is freshly created here, so what gets printed depends only on what
        // LogHelper.addAndAdvance adds during this loop.
        ArrayList<String> arraylist = new ArrayList<>();
        for (int i = 0; i < 10; i = LogHelper.addAndAdvance("Srntgi", new StringBuilder(), i, arraylist, i, 1)) {
        }
        for (String str : arraylist) {
            System.out.println(str);
        }
    }

    /**
     * The eight Date objects each capture the current time when built, and none of them is read.
     */
    public void initDates(boolean enabled, float gain, String label, boolean strict, String key, boolean verbose) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        Date date = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
        Date date7 = new Date();
        Date date8 = new Date();
        Hashtable<String, String> hashtable2 = new Hashtable<>();
        Log.d(StringDecoder.decode("Ly"), StringDecoder.decode("XsZiV"));
    }

    /**
     * Differs from printMatrixWithViews in the objects it builds and in logging a fixed debug line
     * before the table. The table output is the same.
     */
    public void printMatrixLog(double smoothing, float bias, boolean enabled) {
        JarException jarexception = new JarException();
        JarException jarexception2 = new JarException();
        ArrayList<String> arraylist = new ArrayList<>();
        Log.d(StringDecoder.decode("rq"), StringDecoder.decode("iORUbaF"));
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
