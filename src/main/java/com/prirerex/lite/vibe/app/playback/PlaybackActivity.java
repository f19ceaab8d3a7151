/*
 * Implements the playback callbacks in an Android Activity where each callback, and the onCreate,
 * onPostResume, onDestroy and finishAfterTransition hooks, runs a fixed sequence of this class's
 * helper methods with constant literal arguments. The helpers construct views bound to this
 * Activity without adding them to any layout, fill and print small grids, lists and stacks to
 * standard output, and write Log.d entries whose tag and message come from StringDecoder.decode.
 * The class holds no fields, so calls share no state and may run in any order. Only onCreate sets
 * the content view.
 */
package com.prirerex.lite.vibe.app.playback;

import app.call5.LogHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SeekBar;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

/**
 * With no instance state, every helper works only on locals it creates per call, so the same event
 * always produces the same output.
 */
public class PlaybackActivity extends Activity
    implements PlaybackListener {

    /**
     * Builds eight RadioButtonWrapper objects and a SeekBar against this Activity, writes one log
     * entry, then fills a list through LogHelper.addNext and prints every element.
     */
    private void setupRadioControls(final double ratio, int left, int top, float alpha, int count, double delay) {
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new SeekBar(this);
        Log.d(StringDecoder.decode("kxh"), StringDecoder.decode("vQf"));
        ArrayList<String> users = new ArrayList<String>();
        int i = 0;
        // The loop stops only once addNext returns 10 or more, so it relies on each call returning
        // an index larger than the one passed in.
        while (i < 10) {
            // the helper adds an entry and returns the next index
            i = LogHelper.addNext("Srntgi", new StringBuilder(), i, users, i, 1);
        }
        // Walks the list in insertion order, so lines print in the order addNext appended them.
        Iterator<String> iterator = users.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    /**
     * Creates a fresh list and a TextViewWrapper, then logs once with a tag assembled from nested
     * Helpers.concat calls around a decoded string.
     */
    private void initTextLog(boolean enabled, long timestamp, final String message) {
        ArrayList<String> log = new ArrayList<String>();
        new TextViewWrapper(this);
        Log.d(Helpers.concat("aSI", Helpers.concat("KdmsfWq", StringDecoder.decode("MQcMeVHd"), "RNJrm"), "yzVtJJ"), StringDecoder.decode("xq"));
    }

    /**
     * Runs createViews, handleEvent, printGrid and logTiming in that order; logTiming calls
     * printMatrixAndStack, so this event prints the 3-by-4 table twice.
     */
    @Override
    public void onPlaybackStarted() {
        createViews(6734L, 1962L);
        handleEvent(StringDecoder.decode("JQcCVlPCB"), false, -5.92943F, 2568, false, 3792);
        printGrid();
        logTiming(false, 0.0F, 381, 0.6548436576889212, true, 3.8161623157926763, false, 7L);
    }

    @Override
    public void onTrackChanged(String trackId, double position) {
        dumpStackAndViews(2857L, false, 2272, 5323, StringDecoder.decode("CEl"), 2.9604253217800522, -3.321231477532506);
    }

    /**
     * Prints the table once through printGrid and then the stack output from dumpStackAndViews.
     */
    @Override
    public void onSeekCompleted(double from, double to, boolean isManual, String reason,
            int seekCount) {
        createViews(4099L, 8330L);
        printGrid();
        dumpStackAndViews(6646L, true, 2356, 2106, StringDecoder.decode("QTNAMrxDzh"), -1.9689616873157985, -0.873488584422197);
    }

    /**
     * One buffer update constructs eight RadioButtonWrapper objects, a SeekBar, a GridView and
     * eight ScrollViews (one from createViews, seven from dumpStackAndViews).
     */
    @Override
    public void onBufferUpdated(int percent, int start, int end, long totalBytes,
            long speed, String qualityHint, int bitrate) {
        setupRadioControls(0.8767436647949309, 8472, 8934, 2.1101353F, 7272, -0.386553971350692);
        createViews(2710L, 9190L);
        dumpStackAndViews(5047L, false, 6043, 7073, StringDecoder.decode("Aq"), 1.4813739804678614, -1.7371961359531853);
    }

    @Override
    public void onErrorOccurred(int code, String message, String source, long timestamp) {
        setupRadioControls(0.5427486012099516, 2485, 653, -0.32306272F, 1506, -1.6895444233870966);
        printMatrixAndStack(-0.9188447F, -2.587164108630464, 0.78004473F, 8518);
        createViews(2692L, 2047L);
    }

    @Override
    public void onVolumeChanged(long volume, String channel, long ts) {
        handleEvent(StringDecoder.decode("CpRFNJ"), false, 5.830132F, 51, false, 8293);
        createViews(2689L, 7548L);
        dumpStackAndViews(9529L, false, 2429, 8290, StringDecoder.decode("iqyhP"), -7.812938112900353, -1.0078863913849447);
    }

    @Override
    public void onProgressChanged(int currentMs, float playbackSpeed, int totalDurationMs, int remaining) {
        dumpStackAndViews(6359L, true, 8319, 2171, StringDecoder.decode("GsFmhrMl"), 1.9629775253307697, -1.148837822180031);
        initTextLog(true, 7402L, StringDecoder.decode("THo"));
        logTiming(true, -3.7212229F, 2634, 7.593845330737364, true, -1.1383006216946066, false, 1217L);
        handleEvent(StringDecoder.decode("FpjyrN"), false, -4.6205444F, 7654, false, 8887);
    }

    /**
     * The odd-sum lines and the list print before createViews builds its two views.
     */
    @Override
    public void onPlaybackStopped(String trackId, String reason, boolean isCompleted,
            float finalSpeed, long totalPlayed, long endTimestamp) {
        printOddSums(false, 3268, StringDecoder.decode("O_myt"), 5993, 3.3252172F, StringDecoder.decode("IdDiDn"), StringDecoder.decode("EL"), 8656L);
        createViews(2167L, 8729L);
    }

    /**
     * The helper work finishes before super.finishAfterTransition is called, so the transition
     * starts only afterwards.
     */
    @Override
    public void finishAfterTransition() {
        Log.d(StringDecoder.decode("McyAnifftitvtcvv2"), StringDecoder.decode("ftisanrisfntTrnoAhiei"));
        setupRadioControls(-3.9903768095955003, 3281, 1518, -1.4390992F, 5551, -4.689732241121719);
        super.finishAfterTransition();
    }

    /**
     * Constructs a JarException and a Date without throwing or keeping them and returns a new
     * empty StringBuilder.
     */
    public StringBuilder buildTraceString(int depth, long start, long end, double elapsed,
            float ratio, boolean verbose, String label, long threadId, int lineNumber) {
        new JarException();
        new Date();
        StringBuilder result = new StringBuilder();
        return result;
    }

    /**
     * Constructs seven ScrollViews, a list, six Hashtables and a stack, prints the stack, counts
     * to 53, then writes one log entry.
     */
    public void dumpStackAndViews(long id, boolean verbose, final int width, int height,
            String tag, double x, double y) {
        new ScrollView(this);
        new ScrollView(this);
        new ScrollView(this);
        new ScrollView(this);
        new ScrollView(this);
        new ScrollView(this);
        new ScrollView(this);
        ArrayList<String> users = new ArrayList<String>();
        Hashtable<String, String> source = new Hashtable<String, String>();
        Hashtable<String, String> target = new Hashtable<String, String>();
        Hashtable<String, String> reverse = new Hashtable<String, String>();
        Hashtable<String, String> copy = new Hashtable<String, String>();
        Hashtable<String, String> cache = new Hashtable<String, String>();
        Hashtable<String, String> result = new Hashtable<String, String>();
        Stack<String> stack = new Stack<String>();
        int i = 0;
        // Ends only once pushNext returns 10 or more, so each call must return a larger index than
        // it received.
        while (i < 10) {
            // the helper pushes an entry and returns the next index
            i = ConfigHelpers.pushNext("Srntgi", new StringBuilder(), i, stack, i, 1);
        }
        // Pops until empty, so entries print last-pushed first, the reverse of their push order.
        while (!stack.isEmpty()) {
            String element = (String) stack.pop();
            System.out.println(element);
        }
        // Advances index from 0 to 53 with no other effect.
        int index = 0;
        while (index < 53) {
            ++index;
        }
        // The Exception is constructed but not thrown, so this catch block is not entered and no
        // RuntimeException comes from here.
        try {
            new Exception(StringDecoder.decode("ohEddLThLuYc"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        Log.d(StringDecoder.decode("oexPa"), StringDecoder.decode("hJVe"));
    }

    /**
     * Prints the 3-by-4 product table, then a stack filled by pushNext in pop order, and returns a
     * new empty StringBuilder.
     */
    public StringBuilder printMatrixAndStack(final float scale, double offset, float alpha,
            int count) {
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new DecimalFormat();
        int[][] grid = new int[3][4];
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                // Each cell is the product of its 1-based row and column, e.g. row 1, col 2 gives
                // (1+1)*(2+1)=6; values range from 1 to 12.
                grid[row][col] = (row + 1) * (col + 1);
                StringBuilder builder = new StringBuilder();
                StringUtils.printWithIndex(builder, grid[row][col], " ", System.out);
                col++;
            }
            // Breaks the line after each row's four cells.
            System.out.println();
            ++row;
        }
        Stack<String> users = new Stack<String>();
        int i = 0;
        while (i < 10) {
            i = ConfigHelpers.pushNext("Srntgi", new StringBuilder(), i, users, i, 1);
        }
        while (!users.isEmpty()) {
            String user = (String) users.pop();
            System.out.println(user);
        }
        StringBuilder result = new StringBuilder();
        return result;
    }

    /**
     * Builds a GridView and a ScrollView bound to this Activity and keeps neither.
     */
    public void createViews(long parentId, long childId) {
        new GridView(this);
        new ScrollView(this);
    }

    /**
     * The table prints twice (printMatrixAndStack and printGrid) before setContentView installs
     * R.layout.mbm, and the second buildTraceString runs after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to be called and to come before any setContentView.
        super.onCreate(savedInstanceState);
        printMatrixAndStack(0.8061093F, -1.7794747026494746, 0.29628026F, 8803);
        buildTraceString(2416, 6855L, 9486L, 3.8059548470153652, -2.2366633F, true, StringDecoder.decode("EUIPVOhj"), 1914L, 6476);
        setupRadioControls(-2.299738965441038, 4966, 6574, 4.8654556F, 538, -0.24377842206898326);
        printGrid();
        setContentView(R.layout.mbm);
        buildTraceString(7860, 8808L, 2961L, 0.9031365914747707, 2.5829186F, false, StringDecoder.decode("Ke"), 1488L, 6541);
    }

    /**
     * Logs, prints the table and calls handleEvent before super.onDestroy, while the Activity is
     * still alive.
     */
    @Override
    public void onDestroy() {
        initTextLog(true, 2386L, StringDecoder.decode("QGdgIhRtFJ"));
        printGrid();
        handleEvent(StringDecoder.decode("zS"), true, -3.3036375F, 238, false, 6763);
        super.onDestroy();
    }

    /**
     * super.onPostResume is called only after all four helpers return.
     */
    @Override
    public void onPostResume() {
        buildTraceString(2583, 5298L, 7749L, 0.15394792924070333, 1.2498767F, false, StringDecoder.decode("WVKS"), 3126L, 8723);
        logTiming(true, 0.6218616F, 1579, -6.4090686991417725, false, -5.970529653626144, true, 9713L);
        dumpStackAndViews(9244L, true, 1038, 7767, StringDecoder.decode("felmJopp"), 0.009237795587850872, 3.9772495117824525);
        handleEvent(StringDecoder.decode("eATWEPmw"), true, -0.5877146F, 7249, true, 3684);
        super.onPostResume();
    }

    /**
     * Fills and prints the same 3-by-4 product table as printMatrixAndStack, then writes one log
     * entry.
     */
    public void printGrid() {
        int[][] grid = new int[3][4];
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                grid[row][col] = (row + 1) * (col + 1);
                StringBuilder builder = new StringBuilder();
                StringUtils.printWithIndex(builder, grid[row][col], " ", System.out);
                col++;
            }
            System.out.println();
            ++row;
        }
        Log.d(Helpers.concat("Lbj", StringDecoder.decode("ldYNcQ"), "uByQStYD"), StringDecoder.decode("azLIRuIrmbGR"));
    }

    /**
     * Wraps a printMatrixAndStack call with its own constant arguments between two log entries, so
     * each caller also gets the table and stack output.
     */
    public void logTiming(boolean enabled, final float ratio, int count, double start,
            boolean verbose, double end, boolean repeat, long duration) {
        Log.d(StringDecoder.decode("zgD"), StringDecoder.decode("gUpQIiXONfxkABn"));
        printMatrixAndStack(-0.98169804F, -6.339480446280605, 6.442949F, 199);
        Log.d(StringDecoder.decode("mrY"), StringDecoder.decode("TEBiRwLXh"));
    }

    /**
     * Prints a running total of the odd numbers 1 to 10, then a list built by LogHelper.addNext,
     * then logs once.
     */
    public void printOddSums(boolean verbose, int limit, String label, int count, float ratio,
            String prefix, String suffix, long timestamp) {
        new CheckBoxWrapper(this);
        int sum = 0;
        int i = 1;
        while (i <= 10) {
            // Only odd i add to sum, so the printed totals are 1, 4, 9, 16 and 25.
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
            ++i;
        }
        ArrayList<String> users = new ArrayList<String>();
        int i2 = 0;
        while (i2 < 10) {
            i2 = LogHelper.addNext("Srntgi", new StringBuilder(), i2, users, i2, 1);
        }
        Iterator<String> iterator = users.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        Log.d(StringDecoder.decode("hurzaemCP"), StringDecoder.decode("ZPozXTZChBQI"));
    }

    /**
     * Has an empty body, so calls to it return at once and leave nothing changed.
     */
    public void handleEvent(String name, boolean handled, float value, int code,
            boolean repeat, int flags) {
    }

}
