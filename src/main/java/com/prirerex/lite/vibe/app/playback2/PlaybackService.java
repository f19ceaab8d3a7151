/*
 * Implements the session, control and track listener callbacks inside an Android Service, and
 * routes every callback to a fixed chain of helper methods called with literal arguments. The
 * helpers print odd numbers, multiplication tables and strings popped from a stack to standard
 * output. They also write debug log lines whose texts come from StringDecoder, and build views,
 * formatters and collections with the service as their Context. The class holds no fields, so the
 * callbacks share no state and may arrive in any order.
 */
package com.prirerex.lite.vibe.app.playback2;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

class PlaybackService extends Service
    implements SessionListener, ControlListener, TrackListener {

    /**
     * The framework needs a public no-argument constructor to create a Service, and this empty
     * constructor supplies it.
     */
    public PlaybackService() {
    }

    public void applySettings(boolean param, float alpha,
            int mode, double threshold, float offset) {
    }

    /**
     * Runs in two phases: the helper loop first fills querystringStack, then the stack is drained
     * and each entry printed. Because Stack pops the newest entry first, the lines appear in
     * reverse push order.
     */
    public void printStackAndLog(String text, float scale,
            long delay, long retries, boolean active, int limit) {
        Stack querystringStack = new Stack();
        int qp = 0;
        // The loop ends only once the index returned by ConfigHelpers.appendAndPush reaches 10 or
        // more. qp is passed in twice and replaced by the return value on each pass, so progress
        // depends entirely on the helper.
        while (qp < 10) {
            String pairString = "Srntgi";
            // the helper fills the stack and returns the next index
            qp = ConfigHelpers.appendAndPush(
                    pairString, new StringBuilder(),
                    qp, querystringStack, qp, 1);
        }
        // Draining empties the stack, so each pushed string is printed once. The cast expects
        // every entry to be a String and throws ClassCastException otherwise.
        while (!querystringStack.isEmpty()) {
            System.out.println((String) querystringStack.pop());
        }
        // Each branch logs a different fixed tag and message pair. Which branch fires depends on a
        // fresh clock read compared with this reference, and because the else-if reads the clock
        // again, the two comparisons can see different times.
        long querystartTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < querystartTime) {
            Log.d(StringDecoder.decode("lLSFNlKo"),
                    StringDecoder.decode("LPzgXVXm"));
        } else if (System.currentTimeMillis() == querystartTime) {
            Log.d(StringDecoder.decode("CS_LkHnrmy_"),
                    StringDecoder.decode("nqDEZpJwpbQahy"));
        } else {
            Log.d(StringDecoder.decode("yFIsD_JCncRFXOo"),
                    StringDecoder.decode("aiEjwXChocnX"));
        }
    }

    /**
     * Creates a number format, an exception instance and a CheckBoxWrapper bound to this service
     * as Context. Nothing is returned or stored, so these objects live only for this call.
     */
    private void prepareCheckBoxes(boolean visible, float opacity,
            boolean enabled, int padding, long duration) {
        DecimalFormat num = new DecimalFormat();
        JarException err = new JarException();
        CheckBoxWrapper checkBoxWrapper = new CheckBoxWrapper(this);
    }

    /**
     * Prints each odd element of a fixed array on its own line, which gives 1, 3 and 5.
     */
    public void printOddNumbers() {
        Date currentDate = new Date();
        int[] numbers = {1, 2, 3, 4, 5};
        int evenRemainder = 2;
        int i = 0;
        while (i < numbers.length) {
            int number = numbers[i];
            // An element is odd when its remainder by 2 is nonzero. For 4, 4 % 2 is 0, so it is
            // skipped; for 5, 5 % 2 is 1, so it prints.
            if (number % evenRemainder != 0) {
                System.out.println(number);
            }
            i++;
        }
    }

    /**
     * Prints the same product table of 3 rows by 4 columns twice, with a newline after each row.
     * Five CheckBoxWrapper instances and a date format are created first, with this service as
     * Context.
     */
    public void printMultiplicationTables(String error, float opacity,
            int minWidth, long retryCount, double precision,
            boolean enabled, long timeout, int cacheSize) {
        CheckBoxWrapper[] checkBoxWrappers = new CheckBoxWrapper[5];
        checkBoxWrappers[0] = new CheckBoxWrapper(this);
        checkBoxWrappers[1] = new CheckBoxWrapper(this);
        checkBoxWrappers[2] = new CheckBoxWrapper(this);
        checkBoxWrappers[3] = new CheckBoxWrapper(this);
        checkBoxWrappers[4] = new CheckBoxWrapper(this);
        SimpleDateFormat format = new SimpleDateFormat();
        int[][] table = new int[3][4];
        int padding;
        int row = 0;
        while (row < table.length) {
            // padding is reset before each row, so every row scans all four columns.
            padding = 0;
            while (padding < table[row].length) {
                // Each cell holds the product of its one-based row and column numbers. For row
                // index 1 and column index 2 that is 2 × 3 = 6, so the first row reads 1 2 3 4 and
                // the last reads 3 6 9 12.
                table[row][padding] = (row + 1) * (padding + 1);
                // StringUtils.printWithIndex receives a fresh StringBuilder, the cell value and a
                // space separator, and writes to System.out.
                StringUtils.printWithIndex(
                        new StringBuilder(),
                        table[row][padding], " ", System.out);
                padding++;
            }
            System.out.println();
            row++;
        }
        // A second table with the same size and the same formula is filled and printed, so the
        // console output repeats the first table exactly.
        int[][] table2 = new int[3][4];
        int row2 = 0;
        while (row2 < table2.length) {
            int shadowOffset2 = 0;
            while (shadowOffset2 < table2[row2].length) {
                table2[row2][shadowOffset2] = (row2 + 1) * (shadowOffset2 + 1);
                StringUtils.printWithIndex(
                        new StringBuilder(),
                        table2[row2][shadowOffset2], " ", System.out);
                shadowOffset2++;
            }
            System.out.println();
            row2++;
        }
    }

    /**
     * Builds two hashtables, an exception object and a LinearLayoutWrapper tied to this service,
     * none of which leaves the method.
     */
    public void setupLinearLayout(String message, boolean state) {
        Hashtable hashtable = new Hashtable();
        JarException err = new JarException();
        LinearLayoutWrapper linearLayoutWrapper =
                new LinearLayoutWrapper(this);
        Hashtable lptable =
                new Hashtable();
    }

    /**
     * Constructs a GridView and a TextViewWrapper with this service as Context, then writes one
     * debug log entry whose tag and message both come from StringDecoder.
     */
    public void setupGridView(long version, String data, long checksum) {
        GridView gridView = new GridView(this);
        TextViewWrapper textViewWrapper = new TextViewWrapper(this);
        Log.d(StringDecoder.decode("nqWHYiWCs"),
                StringDecoder.decode("WtVsk"));
    }

    /**
     * Allocates a map and default number and date formats, none of which leaves the method.
     */
    public void initFormatters(String msg, long flags, String context) {
        HashMap map = new HashMap();
        DecimalFormat num = new DecimalFormat();
        SimpleDateFormat format = new SimpleDateFormat();
    }

    /**
     * Creates two lists and two view wrappers, then logs one of three fixed messages chosen by the
     * same kind of clock comparison as in printStackAndLog.
     */
    public Properties createProperties(double value1, double value2) {
        ArrayList list = new ArrayList();
        ArrayList list2 = new ArrayList();
        TextViewWrapper textViewWrapper = new TextViewWrapper(this);
        ProgressBarWrapper progressBarWrapper =
                new ProgressBarWrapper(this);
        long propstartTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < propstartTime) {
            Log.d(StringDecoder.decode("Je"),
                    StringDecoder.decode("XXbBZgv"));
        } else if (System.currentTimeMillis() == propstartTime) {
            Log.d(StringDecoder.decode("WgOahGtrpnOsK"),
                    StringDecoder.decode("JVisVWgBC"));
        } else {
            Log.d(StringDecoder.decode("opQxsJb_HWR_n"),
                    StringDecoder.decode("KjNLKLxguPehmO"));
        }
        // A new, empty Properties is returned on every call, so callers never see values carried
        // over from earlier calls.
        return new Properties();
    }

    /**
     * Prints and drains the helper-built stack, calls applySettings, then logs again through
     * createProperties. The returned Properties is not kept.
     */
    @Override
    public void onTrackStart(int frequency,
            boolean enabled, long offset) {
        this.printStackAndLog(StringDecoder.decode("hZdnC"), -4.6913424F,
                        9732L, 3918L, true, 4023);
        this.applySettings(false, 4.7577524F, 3177, 4.386050060972786,
                        3.461159F);
        this.createProperties(1.8449210842606911,
                        -0.580368356186293);
    }

    /**
     * Prints 1, 3 and 5, builds check-box helpers, then runs printStackAndLog, so each progress
     * event adds both the odd numbers and the stack contents to standard output.
     */
    @Override
    public void onTrackProgress(long timeout, boolean ready,
            String handler, float level, long capacity, float rate,
            double precision, String name, float weight) {
        this.printOddNumbers();
        this.prepareCheckBoxes(true, 2.8858902F, true, 845, 1175L);
        this.printStackAndLog(StringDecoder.decode("QtnJSaegx"), -0.7506783F,
                        6450L, 6491L, true, 6423);
    }

    /**
     * A completed track prints the two multiplication tables, six lines of products in all.
     */
    @Override
    public void onTrackComplete(String id,
            long timestamp, String data, boolean done, double value,
            int index, boolean flag, String context, long limit) {
        this.printMultiplicationTables(StringDecoder.decode("upgHHav"), -0.28556728F,
                5173, 7487L, 0.3198395259626765, false, 9317L, 657);
    }

    /**
     * Errors are handled only by createDateFormatter, which logs twice: once for its own clock
     * check and once inside createProperties. The returned formatter is not kept.
     */
    @Override
    public void onTrackError(String error, double delay,
            String data, double count, float scale) {
        this.createDateFormatter(StringDecoder.decode("fykhRL"), false,
                -5.4881077F, 775, 4888);
    }

    /**
     * Creates a date formatter, calls applySettings, then prints both product tables, always in
     * this order.
     */
    @Override
    public void onBufferState(boolean ready, double threshold,
            double value, boolean active, float scale) {
        this.createDateFormatter(StringDecoder.decode("OcBS"), true,
                0.0F, 542, 5326);
        this.applySettings(true, 2.3325417F, 9945,
                        -3.9661430414684546, 2.227404F);
        this.printMultiplicationTables(StringDecoder.decode("ACbkInkuo_"),
                2.1617317F, 7499, 355L, 0.0, false, 7475L, 9409);
    }

    /**
     * Allocates formatters, calls applySettings and ends with setupGridView, whose log entry is
     * the one visible effect.
     */
    @Override
    public void onMetadataUpdate(long flags, String msg,
            double factor, float basis, String padding, String error,
            int delta, float base, double value) {
        this.initFormatters(StringDecoder.decode("xPAAqY"), 4952L,
                        StringDecoder.decode("PpqdWRgW"));
        this.applySettings(true, 4.4510884F, 4759, 0.7742646324416741,
                        5.4228544F);
        this.setupGridView(1356L, StringDecoder.decode("ZYnCPGJC"), 18L);
    }

    /**
     * Creates layout, grid and progress views with this service as Context and logs one
     * clock-selected message. It then calls createProperties and initFormatters before returning a
     * new SimpleDateFormat with the default pattern and locale.
     */
    public SimpleDateFormat createDateFormatter(String info, boolean ready,
            float alpha, int limit, int threshold) {
        Date currentDate = new Date();
        RelativeLayoutWrapper relativeLayoutWrapper =
                new RelativeLayoutWrapper(this);
        GridView gridView = new GridView(this);
        ProgressBarWrapper progressBarWrapper =
                new ProgressBarWrapper(this);
        long locstartTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < locstartTime) {
            Log.d(StringDecoder.decode("QtaW"),
                    StringDecoder.decode("MNTDNLUI_PHhez"));
        } else if (System.currentTimeMillis() == locstartTime) {
            Log.d(StringDecoder.decode("WoQCGsw"),
                    StringDecoder.decode("FUxPKza_"));
        } else {
            Log.d(StringDecoder.decode("HcIqCAAQj"),
                    StringDecoder.decode("ZCLiK"));
        }
        // The Properties created here is dropped; the call matters only for the log line it
        // writes.
        this.createProperties(0.0, 5.980435142464032);
        this.initFormatters(StringDecoder.decode("djalsjxUr"), 3527L,
                        StringDecoder.decode("Fe"));
        return new SimpleDateFormat();
    }

    /**
     * Opening a session runs four helpers that allocate objects, and setupGridView adds one debug
     * log entry.
     */
    @Override
    public void onSessionOpen(int limit, int count, long delay,
            int threshold, String info, String padding, long timeout) {
        this.initFormatters(StringDecoder.decode("wP"), 7149L, StringDecoder.decode("wUYFqWqLOs"));
        this.setupGridView(7937L, StringDecoder.decode("btrojGCl"), 2200L);
        this.applySettings(true, 2.4144235F, 187, -4.430492802002677,
                        -5.2632847F);
        this.prepareCheckBoxes(true, 1.4133064F, true, 6720, 6522L);
    }

    /**
     * Playlist loads only build check-box helpers through prepareCheckBoxes.
     */
    @Override
    public void onPlaylistLoad(String warning, int threshold) {
        this.prepareCheckBoxes(false, 0.12921411F, true, 8437, 8701L);
    }

    /**
     * Cache hits trigger createDateFormatter, with its logging, and then applySettings.
     */
    @Override
    public void onCacheHit(long version, String id, float opacity,
            String error, boolean active, String warning) {
        this.createDateFormatter(StringDecoder.decode("ahE"), true,
                -0.3926351F, 7547, 2619);
        this.applySettings(true, -0.9667393F, 5432,
                        -0.9090327750855539, 0.012522399F);
    }

    /**
     * A player reset prints the odd numbers 1, 3 and 5.
     */
    @Override
    public void onPlayerReset(double timeout, int flags,
            float level, long offset, int rate, boolean flag,
            String warning, String info) {
        this.printOddNumbers();
    }

    /**
     * Runs four helpers in sequence: layout setup, date formatter creation with its logging, the
     * stack print and log, and finally the odd-number print.
     */
    @Override
    public void onConnectionChange(boolean enabled, boolean ready,
            String id, String error) {
        this.setupLinearLayout(StringDecoder.decode("iK"), false);
        this.createDateFormatter(StringDecoder.decode("rVjpaDL"), true,
                1.8063803F, 4290, 2679);
        this.printStackAndLog(StringDecoder.decode("uNaOWPuwZ"), 0.0F,
                        5927L, 5581L, false, 4707);
        this.printOddNumbers();
    }

    /**
     * Pausing logs through setupGridView, prints the odd numbers, then allocates formatters.
     */
    @Override
    public void onPause() {
        this.setupGridView(8951L, StringDecoder.decode("QSgwk"), 477L);
        this.printOddNumbers();
        this.initFormatters(StringDecoder.decode("oRziVVFXJO"),
                        2768L, StringDecoder.decode("TIpWyj"));
    }

    /**
     * Builds check boxes, formatters and a linear layout, then calls createProperties, whose
     * clock-selected log entry is the only output.
     */
    @Override
    public void onResume(long handler, String warning) {
        this.prepareCheckBoxes(true, -7.085134F, false, 5577, 6941L);
        this.initFormatters(StringDecoder.decode("HaO_APuJE"), 3976L,
                        StringDecoder.decode("pnNr"));
        this.setupLinearLayout(StringDecoder.decode("Gaufjbj"), true);
        this.createProperties(0.34922966767372143, 0.06027601519949832);
    }

    /**
     * Audio focus changes are handled only by createDateFormatter.
     */
    @Override
    public void onAudioFocus(double window, float threshold,
            double base, boolean active) {
        this.createDateFormatter(StringDecoder.decode("rLoLCMwUPt"),
                        false, 3.1107793F, 3846, 155);
    }

    /**
     * Prints the stack contents, creates a date formatter with its logging, and prints both
     * product tables.
     */
    @Override
    public void onVolumeChange(boolean flag, double window, double timeout,
            boolean flags, float base, int limit) {
        this.printStackAndLog(StringDecoder.decode("LWm"), 3.4450045F,
                        9828L, 8319L, false, 1777);
        this.createDateFormatter(StringDecoder.decode("wwuWpqRlM_"), true,
                1.1207466F, 301, 6504);
        this.printMultiplicationTables(StringDecoder.decode("mJIQSpH_HG"), 2.5075274F,
                6500, 3461L, 0.7198561561059815, true, 3607L, 7787);
    }

    /**
     * Seek requests build check boxes and then print the multiplication tables.
     */
    @Override
    public void onSeekRequest(boolean ready, boolean active,
            float limit) {
        this.prepareCheckBoxes(true, -7.316018F, true, 5710, 3434L);
        this.printMultiplicationTables(StringDecoder.decode("chM"), 0.4945975F,
                2436, 789L, -2.168833374461422, false, 8416L, 1111);
    }

    /**
     * Queue updates only run printStackAndLog.
     */
    @Override
    public void onQueueUpdate(double base, boolean active, int index,
            boolean flag, String id, boolean flags) {
        this.printStackAndLog(StringDecoder.decode("cBMWHzNu"), 1.2834687F,
                        1853L, 7312L, false, 2401);
    }

    /**
     * Prints odd numbers, builds check boxes, logs through createProperties, then prints the
     * drained stack with another log line.
     */
    @Override
    public void onSkip(long flags, String fields,
            boolean active, float weight, boolean enabled, float factor,
            double rate) {
        this.printOddNumbers();
        this.prepareCheckBoxes(true, -4.8591795F, false, 9432, 475L);
        this.createProperties(-0.9329065264534224, -2.3321016073850926);
        this.printStackAndLog(StringDecoder.decode("DwxYLayv_O"),
                        5.517339F, 9852L, 97L, true, 2907);
    }

    /**
     * Builds check boxes and formatters, then logs through createProperties.
     */
    @Override
    public void onShuffleToggle(boolean flag, boolean ready,
            boolean done) {
        this.prepareCheckBoxes(true, 0.14958149F, false, 3695, 2250L);
        this.initFormatters(StringDecoder.decode("VcvdYBackA"), 4309L,
                        StringDecoder.decode("dy"));
        this.createProperties(-5.877757793368758, 0.27974009335256955);
    }

    /**
     * Prints the stack, both product tables and the odd numbers, then logs through
     * createProperties.
     */
    @Override
    public void onNetworkState(int active, float offset,
            boolean delta, float factor, boolean base) {
        this.printStackAndLog(StringDecoder.decode("mYTdgh"), -1.0107198F,
                        1133L, 3974L, false, 2003);
        this.printMultiplicationTables(StringDecoder.decode("ERhId"),
                -1.256915F, 140, 6769L, -0.24140396677189668, true, 8655L,
                7111);
        this.printOddNumbers();
        this.createProperties(0.0, -0.6723455773365914);
    }

    /**
     * Builds a layout and check boxes, logs through createProperties, then prints both product
     * tables.
     */
    @Override
    public void onDownloadProgress(double msg, float threshold,
            String error, String version, float base, long rate,
            String id, double value, boolean ready) {
        this.setupLinearLayout(StringDecoder.decode("jhoENqH"), true);
        this.prepareCheckBoxes(false, -2.6811683F, false, 6633, 9971L);
        this.createProperties(0.230978260029158, 1.394040733273501);
        this.printMultiplicationTables(StringDecoder.decode("QOo"), 4.4365697F,
                5220, 5307L, -0.2814274710217606, true, 7119L, 230);
    }

    /**
     * Prints odd numbers, calls applySettings and logs through setupGridView.
     */
    @Override
    public void onPrefetch(double delay, String id,
            double limit, boolean done, double count) {
        this.printOddNumbers();
        this.applySettings(false, -2.3153338F, 3165, -0.8545056587266107,
                        1.6386395F);
        this.setupGridView(8596L, StringDecoder.decode("hVBp"), 6530L);
    }

    /**
     * Returning null from onBind tells the Android framework that binding is not supported, so no
     * client receives an interface to call.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
