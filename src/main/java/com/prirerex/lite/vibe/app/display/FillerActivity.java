/*
 * An Android activity whose lifecycle overrides and listener callbacks each run a fixed sequence
 * of helper methods. Every argument to those helpers is written into the code, and no helper's
 * output depends on its own parameters either. The helpers print a 3x4 product matrix to standard
 * output, push to a stack and pop it, fill a map and print its entries, print running sums of odd
 * numbers, write debug log lines, and build views and collections held only in locals. The class
 * keeps no fields, so calls share no state and may arrive in any order. Lifecycle overrides run
 * their helpers first and call the superclass last, except onCreate, which calls it first.
 */
package com.prirerex.lite.vibe.app.display;

import helpers.MapFiller;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * With no fields, each call starts from fresh locals and no call depends on an earlier one.
 */
public class FillerActivity extends Activity implements PlaybackListener, Marker, DataListener {

    @Override
    public void onSampleRecorded(int units, long numCals, boolean duration, String str, double percentage, int time, double distance) {
        // None of the seven parameters is read; only the fixed helper call runs.
        setupLists(1.664493371482652, 7982, -7.881906011975062, -1.365425503486553, StringDecoder.decode("PShp"), StringDecoder.decode("bLerS_dG"));
    }
  
    @Override
    public void onPlaybackTick(double value, long duration) {
        // Three helpers run in order: a text view setup, a three-row matrix print, and a time
        // check that logs exactly one debug line.
        setupTextView(5.933850205490437, 4.614589940357596, false, StringDecoder.decode("QaITzhlUEF"), true);
        printMatrix(StringDecoder.decode("AsSCMmx"), -0.3477687264971243, 7984, 6.2616f, 1.1506982830397012, 3.2505025210899214, -1.0341506f, -1.6738212f, StringDecoder.decode("tUXrbDHed"));
        logTimeCheck(-1.8273473f, 1243, 5738, 2800);
    }
  
    @Override
    public void onRowUpdated(float price, String name, String desc, double percentage) {
        // One time-check log line, then the odd-number sums 1, 4, 9, 16, 25 printed one per line.
        logTimeCheck(-2.9734688f, 6543, 262, 3902);
        sumOddNumbers(true, 2394, 5785, 7510, 6.674324f);
    }
  
    @Override
    public void onScaleChanged(double scale) {
        // These four helpers take no input from one another, so reordering them only changes the
        // order of the log and console output.
        logMapEntries(StringDecoder.decode("hAf_WXQO"));
        sumOddNumbers(true, 3080, 3048, 9367, -4.3361382f);
        initLayout(1.7394259687120928, 2126, 7283, 0, 7139);
        printMatrixAndStack(8887, 4774, 9681, 9397);
    }
  
    @Override
    public void onItemSelected(float price, int position, boolean isSelected, String name, String desc, int quantity) {
        // The callback's price, position and selection values are not passed on; every helper gets
        // constants.
        dumpMapAndMatrix(StringDecoder.decode("KhE"), 679, 7690, 0.3374288643225287, true, 7822, 2.1207346798732525, true);
        initLayout(-5.085403145229097, 6246, 9760, 5.399801648552483, 9764);
        setupTextView(-0.601603830177958, 0, false, StringDecoder.decode("Fmgo"), true);
        logTimeCheck(1.443634f, 5283, 3234, 6326);
    }
  
    @Override
    public void onFrameReady(long duration, boolean first, float progress) {
        setupLists(1.2855181390041621, 8710, -5.711463053429425, 1.0462066438969808, StringDecoder.decode("xYoL"), StringDecoder.decode("nPvDCXdiU"));
        setupFrameLayout(StringDecoder.decode("FqslSO"), StringDecoder.decode("upUIVo_vf"));
        sumOddNumbers(true, 8018, 568, 1344, 2.1895156f);
        logTimeCheck(7.0164747f, 2067, 4109, 4561);
    }
  
    @Override
    public void onTrackLoaded(String songTitle, long duration, float rating) {
        setupLists(1.7662754616275136, 4110, -1.5149201381236717, 1.1305994379458877, StringDecoder.decode("pF_FZwnGzW"), StringDecoder.decode("dFfOho"));
        dumpMapAndMatrix(StringDecoder.decode("dmMFih"), 9160, 7733, 0.29841883104762035, false, 8580, 0, false);
    }
  
    public void printMatrix(String songTitle, double currentTime, int volume, float balance, double play, double playableDuration, float loadedHealth, float bufferedHealth, String change) {

        GridView gridView = new GridView(this);
        Map map = new HashMap();

        Hashtable<Integer, Boolean> booleanHashtable = new Hashtable<Integer, Boolean>();
        Map<Integer, Integer> map6 = new HashMap<Integer, Integer>();
        // Each cell is (i+1)*(j+1), so the rows are 1 2 3 4, then 2 4 6 8, then 3 6 9 12. Each
        // value goes to printWithSuffix with a space suffix and System.out, and println ends the
        // row.
        int matrix[][] = new int[3][4];
        int i, j;
        for (i = 0; i < 3; i++) {
            for (j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logTimeCheck(float distance, long timeElapsed, int times, long currentTime) {

        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        DecimalFormat decimalFormat3 = new DecimalFormat();
        long initialTime;
        // The clock is read once here and again in each comparison below.
        initialTime = System.currentTimeMillis();

        // Because each branch reads the clock afresh, the first branch is taken only if the clock
        // moves backward, the second if the reads fall in the same millisecond, and the third
        // otherwise.
        if (System.currentTimeMillis() < initialTime) {
            Log.d(StringDecoder.decode("OXIa_pTI"), StringDecoder.decode("tol"));
        } else if (System.currentTimeMillis() == initialTime) {
            Log.d(StringDecoder.decode("mQWsgQeSndfal"), StringDecoder.decode("KoVMBMR"));
        } else {
            Log.d(StringDecoder.decode("fQ_y_AIlTluLAvu"), StringDecoder.decode("FUvPbl"));
        }
    }

    public void printMatrixAndStack(long totalCalories, long timeElapsed, long mileage, int calories) {

        ImageViewWrapper imageView = new ImageViewWrapper(this);
        // This is the same 3x4 product matrix as in printMatrix, printed before the stack work.
        int matrix[][] = new int[3][4];
        int i, j;
        for (i = 0; i < 3; i++) {
            for (j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        String backupString = "Srntgi";
        // The loop below fills this stack, with the index advanced by the value pushAndAdvance
        // returns rather than by i1++.
        Stack<String> full_stack = new Stack<String>();
        // The update step pushes the next entry and returns the advanced index.
        for (int i1 = 0; i1 < 10; i1 = ConfigHelpers.pushAndAdvance(backupString, new StringBuilder(), i1, full_stack, i1, 1)) {
        }
        // The stack is drained last-in first-out, so entries print in reverse push order and the
        // stack ends empty.
        while (!full_stack.isEmpty()) {
            System.out.println(full_stack.pop());
        }
    }
  
    @Override
    public void onStateChanged(boolean isPlaying, String songTitle, double currentTime, float currentSong) {
        dumpMapAndMatrix(StringDecoder.decode("dbyFotIU"), 7550, 3555, 2.525291596828695, true, 1451, 5.427573524137123, true);
        logTimeCheck(1.5299342f, 3082, 105, 9821);
    }
  
    public void dumpMapAndMatrix(String songTitle, long duration, int play, double currentTime, boolean isLooping, int currentSong, double rating, boolean isPlaying) {

        // This is the same key prefix that logMapEntries uses.
        String predix = "Kye";
        HashMap map = new HashMap();
        // The update step stores the keyed entry and returns the advanced index.
        for (int i = 0; i < 10; i = MapFiller.putAndAdvance(i, map, Helpers.appendTagged(predix, new StringBuilder(), i), i, 1)) {
        }
        // HashMap iteration order is unspecified, so entries may print in a different order from
        // the one they were stored in.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }

        // After the map, the same product matrix is printed, giving rows 1 2 3 4, 2 4 6 8 and 3 6
        // 9 12.
        int matrix[][] = new int[3][4];
        int i, j;
        for (i = 0; i < 3; i++) {
            for (j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }
  
    @Override
    public void onLayoutChanged(boolean requestLayout, double currentTime, int width, String message, double height) {
        // The layout-change arguments are not forwarded; the three helpers get constants.
        initLayout(1.6365017654446028, 2394, 5442, 0.40191253387691694, 1214);
        setupFrameLayout(StringDecoder.decode("deh"), StringDecoder.decode("oALPU"));
        dumpMapAndMatrix(StringDecoder.decode("mNOleL_kI"), 9062, 1659, 0.5356127712392804, false, 4264, -0.9418216615887771, false);
    }
  
    /**
     * Constructs a date format and a relative layout wrapper bound to this activity; nothing is
     * returned or stored.
     */
    public void initLayout(double percentage, int currentSong, int volume, double play, long duration) {

        DateFormat dateFormat = new SimpleDateFormat();
        RelativeLayoutWrapper relativeLayout = new RelativeLayoutWrapper(this);
    }
  
    @Override
    public void onAttachedToWindow() {
        // Logging and helpers run before super.onAttachedToWindow, so their output comes ahead of
        // the base class's attach handling.
        Log.d(StringDecoder.decode("Tcmvdgytm3itxiA"), StringDecoder.decode("oeohwTtnocadiAnWtd"));
        printMatrixAndStack(1192, 7632, 635, 882);
        logTimeCheck(-2.059309f, 1848, 3166, 3906);
        sumOddNumbers(true, 8495, 8795, 3804, 0.27867305f);
        super.onAttachedToWindow();
    }
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android throws if an activity's onCreate never reaches super.onCreate, so it comes
        // before every helper.
        super.onCreate(savedInstanceState);
        logTimeCheck(0.000000f, 5601, 4525, 7897);
        setupLists(3.192011632904045, 8197, -1.9812840795922695, -3.707246173985271, StringDecoder.decode("khuw"), StringDecoder.decode("OXXnTL"));
        printMatrix(StringDecoder.decode("Jupqb"), 1.1360303745518667, 9494, -3.59984f, 0.4335560093325378, 3.1553101531629597, 0.5081087f, -8.927188f, StringDecoder.decode("kHjQ"));
        setupFrameLayout(StringDecoder.decode("BknzWNW"), StringDecoder.decode("dsmdoeuLUl"));
        // Three helpers run before the layout is set; they build their own views, so they do not
        // need it inflated.
        setContentView(R.layout.mbo);
        printMatrixAndStack(6807, 3870, 2941, 6842);
        initLayout(0.08453249001463659, 7156, 6709, 0.8838576896064607, 2910);
        setupFrameLayout(StringDecoder.decode("YJvj_RhH"), StringDecoder.decode("HgxHzdq"));
        dumpMapAndMatrix(StringDecoder.decode("YrTD"), 1993, 6578, -0.3218775547885697, false, 8914, 4.296927626162871, false);
    }
  
    @Override
    public void onLocalVoiceInteractionStopped() {
        // Logs first, then runs three helpers, and only then hands the event to the superclass.
        Log.d(StringDecoder.decode("Tcmvdgytm3itxiA"), StringDecoder.decode("oortoIonencepcoiptLiaVlntdecaS"));
        logTimeCheck(-0.05266297f, 9179, 5487, 2508);
        sumOddNumbers(true, 997, 2978, 8149, -8.609687f);
        logMapEntries(StringDecoder.decode("SdDnRAGAK"));
        super.onLocalVoiceInteractionStopped();
    }
  
    @Override
    public void onPause() {
        // sumOddNumbers prints the same sums here even though its first argument is false, because
        // it never reads that flag.
        sumOddNumbers(false, 5094, 5165, 1351, -5.101563f);
        setupFrameLayout(StringDecoder.decode("LkLGdDU"), StringDecoder.decode("kRdyCTyza"));
        super.onPause();
    }
  
    @Override
    public void onStart() {
        // The helper runs before super.onStart, so its console output appears before the base
        // class starts the activity.
        sumOddNumbers(true, 9965, 520, 3004, 2.049078f);
        super.onStart();
    }
  
    @Override
    public void postponeEnterTransition() {
        // Five logging and printing steps run before the superclass postpones the transition.
        Log.d(StringDecoder.decode("Tcmvdgytm3itxiA"), StringDecoder.decode("pEnseieinttoaropnrnoTts"));
        logTimeCheck(0.8628273f, 8095, 9239, 2614);
        printMatrixAndStack(9939, 4222, 1790, 1897);
        setupFrameLayout(StringDecoder.decode("eBGoMXbw"), StringDecoder.decode("KyPbw"));
        setupTextView(-1.689986694694237, 5.300878735127154, false, StringDecoder.decode("BITRmkp"), true);
        super.postponeEnterTransition();
    }
  
    @Override
    public void onResetRequested() {
        // The reset request only triggers the matrix-and-stack print; nothing is cleared, since
        // the class keeps no state.
        printMatrixAndStack(9204, 3733, 2056, 1413);
    }
  
    @Override
    public void startLockTask() {
        // A debug line and a layout construction run before the superclass starts lock task mode.
        Log.d(StringDecoder.decode("Tcmvdgytm3itxiA"), StringDecoder.decode("skttsakrcoaTL"));
        initLayout(-1.5130869179263646, 9349, 4775, -4.320801835355902, 2036);
        super.startLockTask();
    }
  
    @Override
    public void startPostponedEnterTransition() {
        // printMatrix ignores its title argument, so the Helpers.logDebug call matters only for
        // its own effect.
        printMatrix(Helpers.logDebug("sttitdnrEtsTaetrosepnoPnaroin", StringDecoder.decode("Tcmvdgytm3itxiA"), "cT"), -1.0559174658674852, 9479, -5.750094f, -3.668403452916269, 1.158156811700742, -0.9916852f, -1.1897831f, StringDecoder.decode("QKgJhpu"));
        printMatrixAndStack(418, 9526, 1697, 1317);
        sumOddNumbers(false, 4586, 6381, 5028, 0.62562543f);
        initLayout(-1.61061198759281, 6822, 6530, -7.083222112972958, 7466);
        super.startPostponedEnterTransition();
    }
  
    @Override
    public void stopLockTask() {
        // The elapsed-time value is negative here, but logTimeCheck never reads it, so the result
        // is the same.
        logTimeCheck(-3.0478477f, -78, 7919, 1669);
        sumOddNumbers(false, 9871, 1975, 6559, 1.460525f);
        super.stopLockTask();
    }
  
    public void setupTextView(double percentage, double movement, boolean seek, String change, boolean reattach) {

        // Builds a map, a manifest, a list and a text view wrapper in locals; nothing is returned
        // or attached.
        Map map = new HashMap();
        Manifest manifest = new Manifest();

        Iterable iterator = new ArrayList();

        TextViewWrapper textView = new TextViewWrapper(this);
    }
  
    public void setupFrameLayout(String games, String desc) {

        FrameLayoutWrapper frameLayout = new FrameLayoutWrapper(this);

        StackView stackView = new StackView(this);

        Map<Integer, Boolean> booleanHashtable1 = new Hashtable<Integer, Boolean>();

        // The log tag is the string returned by Helpers.logDebug, and the message is a decoded
        // constant.
        Log.d(Helpers.logDebug("wyuSQebMd", StringDecoder.decode("WQzZghPkCBLe"), "sfUWN"), StringDecoder.decode("KRwaastqUWCyRj_"));
    }
  
    public void logMapEntries(String change) {
        // One fixed debug line is written before the map is filled.
        Log.d(StringDecoder.decode("wf"), StringDecoder.decode("IEcRgsLq"));
        HashMap map = new HashMap();

        // This prefix matches dumpMapAndMatrix's, so both methods fill and print the map the same
        // way.
        String reverseString = "Kye";
        // The update step stores the keyed entry and returns the advanced index.
        for (int j = 0; j < 10; j = MapFiller.putAndAdvance(j, map, Helpers.appendTagged(reverseString, new StringBuilder(), j), j, 1)) {
        }
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
        for (int i2 = 0; i2 < 18; i2++) {
        }
    }
  
    public void setupLists(double seek, long duration, double height, double velocity, String temp, String desc) {

        // Creates only an empty list and an empty hashtable, so a call writes no output.
        Iterable iterator = new ArrayList();
        Map<Integer, Boolean> booleanHashtable2 = new Hashtable<Integer, Boolean>();
    }

    public void sumOddNumbers(boolean activityResult, int currentSong, long duration, int volume, float rating) {

        Manifest manifest = new Manifest();
        Button button1 = new Button(this);
        Button button2 = new Button(this);
        Button button3 = new Button(this);
        // The buttons and manifest are built first, then one debug line is logged before the sums.
        Log.d(StringDecoder.decode("SsGBz_gQZrQYDz"), StringDecoder.decode("vcZYWSylnH"));
        // Only odd i from 1 to 9 are added, and the sum is printed after each one: 1, 4, 9, 16,
        // 25. The method's arguments never change this.
        int sum = 0;
        int i = 1;
        while (i <= 10) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }
    }
}
