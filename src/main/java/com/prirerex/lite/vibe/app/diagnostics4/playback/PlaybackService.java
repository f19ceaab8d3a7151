/*
 * An Android Service that implements PlaybackListener, where each callback runs fixed helper calls
 * with literal arguments and reads none of its own parameters. The helpers write debug lines to
 * Logcat, print to standard output, or build widgets, wrappers and exceptions that are dropped
 * when the method returns. Several helpers share one pattern: they take a clock reading, read the
 * clock again, and log one of three messages based on the comparison. The class keeps no fields,
 * so calls share no state and need no particular order.
 */
package com.prirerex.lite.vibe.app.diagnostics4.playback;

import app.call5.LogHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.content.Intent;
import android.os.IBinder;
import android.widget.Button;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.jar.JarException;

/**
 * The class is package-private, so only this package can name it directly. ServiceMarker adds no
 * methods and only tags the type.
 */
class PlaybackService extends android.app.Service implements PlaybackListener, ServiceMarker {

    public PlaybackService() {
    }

    /**
     * The delay loop runs first, then one of three fixed messages is logged. None of the track
     * values are used.
     */
    @Override
    public void onTrackUpdate(String title1, String artist1, long duration1, boolean val, float floatArg1, double doubleArg1, String now_playing2, double position1, float floatArg2) {
        runDelayLoop(2628);
        logState(-3.0436707F, StringDecoder.decode("cdbCQ"), 2369);
    }

    /**
     * logInit itself calls runDelayLoop, so a progress update also constructs a Button and runs
     * that loop. initTextViews then builds two text view wrappers that are not kept.
     */
    @Override
    public void onProgressUpdate(long position2, int buffered2, boolean val1, int longArg1, long longArg2, long longArg3, long longArg4) {
        logInit(StringDecoder.decode("DSK_NuZc"), 5275, 1.6800840506759278, 7418, 44, 7088, StringDecoder.decode("nCwspBM_RB"), true);
        initTextViews(StringDecoder.decode("ucNMuIy"), StringDecoder.decode("REUONNrswN"));
    }

    /**
     * This callback only logs. The state values are not read.
     */
    @Override
    public void onStateChanged(String intArg2, long longArg, int intArg, String text1, String text2) {
        logState(2.8501549F, StringDecoder.decode("rJsnfXj_R"), 6876);
    }

    /**
     * The helpers run in this order: checkClock, whose returned Object is dropped, then
     * throwWrapped, then printList. printList prints whatever LogHelper.appendAndAdvance put into
     * its list.
     */
    @Override
    public void onPlaybackStart(int integerArg, double ratio, double doubleArg, double weight5, String label) {
        checkClock(StringDecoder.decode("sxWa"), 1.1200603F, StringDecoder.decode("fdt_"), -1.6614399F, -4.05732914558427, 6.324923F);
        throwWrapped(4425, -4.905104240923537, -2.7051299F, true, -2.0162542F, StringDecoder.decode("oBfMUVaNp"), -2.3788714F, -1.0147214F, 1994L);
        printList(6155L, StringDecoder.decode("ZNmQB"), -1.092963F, -3.6784158F, -1.688929983713126, 5931, StringDecoder.decode("TNvBHflAP"), 4.6584797F, false);
    }

    /**
     * Returning null from onBind tells Android that this service offers no binding interface, so
     * bindService clients receive no IBinder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * This runs the same sequence as onPlaybackStart, except that logState replaces checkClock at
     * the start.
     */
    @Override
    public void onPlaybackStop(boolean val, String label, int buffered3, float floatArg) {
        logState(-0.93054986F, StringDecoder.decode("lYurE_"), 301);
        throwWrapped(958, -0.092014058332482, 0.0F, true, 2.6259751F, StringDecoder.decode("nqWyfdjha"), 0.42606425F, 2.444532F, 9694L);
        printList(7248L, StringDecoder.decode("ZBgOdYJuOw"), 1.9403169F, 5.988947F, -3.8458519249162597, 5171, StringDecoder.decode("ZmIQyqA"), -5.1111007F, true);
    }

    /**
     * The method logs one clock-dependent message, then fills a list through
     * LogHelper.appendAndAdvance and prints each entry. None of the parameters are read.
     */
    public void printList(long seed, String header, float startX2, float startY2, double growth, int count1, String tag2, float offset1, boolean enabled2) {
        long now3 = System.currentTimeMillis();
        // The comparison reading is taken after now3. The first branch can run only if the system
        // clock moves backwards between the two reads. The middle branch runs when both reads fall
        // in the same millisecond.
        if (System.currentTimeMillis() < now3) {
            android.util.Log.d(StringDecoder.decode("WCogYiJ"), StringDecoder.decode("KZIvyDFBf"));
        } else if (System.currentTimeMillis() == now3) {
            android.util.Log.d(StringDecoder.decode("VyTBtfBjJzHF"), StringDecoder.decode("oCW_coEBgYlBkU"));
        } else {
            android.util.Log.d(StringDecoder.decode("KhYR"), StringDecoder.decode("TIa"));
        }
        for (int i1 = 0; i1 < 20; i1++) {
        }
        ArrayList<String> printed2 = new ArrayList<String>();
        // the helper fills the list and returns the next index
        for (int j1 = 0; j1 < 10; j1 = LogHelper.appendAndAdvance("Srntgi", new StringBuilder(), j1, printed2, j1, 1)) {
        }
        // Entries print one per line in the order they were added, and an empty list prints
        // nothing.
        for (String value : printed2) {
            System.out.println(value);
        }
    }

    /**
     * The Exception is built but never thrown, and the method returns. The catch block is reached
     * only if StringDecoder.decode or the Exception constructor throws, and that failure reaches
     * the caller wrapped in a RuntimeException.
     */
    public void throwWrapped(int tag3, double ratio4, float limit3, boolean enabled4, float floatArg3, String now_playing4, float width4, float threshold4, long timeout4) {
        try {
            new Exception(StringDecoder.decode("kgKoouzYMraXSN"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Nine ProgressBarWrapper objects and one CheckBoxWrapper are created with this service as
     * context and not stored. The wrappers list is never filled and is dropped on return.
     */
    public void initProgressViews(double precision2, int size2) {
        ArrayList<ProgressBarWrapper> wrappers = new ArrayList<ProgressBarWrapper>();
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new CheckBoxWrapper(this);
    }

    /**
     * The method compares a fresh clock reading with finished3 and logs one of three fixed
     * messages. For example, if both reads land in the same millisecond, the middle message is
     * logged. step, message and code are not read.
     */
    public void logState(float step, String message, int code) {
        long finished3 = System.currentTimeMillis();
        if (System.currentTimeMillis() < finished3) {
            android.util.Log.d(StringDecoder.decode("muTGoF"), StringDecoder.decode("xLtHjI_hY"));
        } else if (System.currentTimeMillis() == finished3) {
            android.util.Log.d(StringDecoder.decode("FVhnHkaWsVkUIKM"), StringDecoder.decode("LcFxKrvOWXli"));
        } else {
            android.util.Log.d(StringDecoder.decode("mIPHJyWcWtSk"), StringDecoder.decode("FODtbbm"));
        }
    }

    /**
     * A Date, a Button bound to this service and a JarException are created and none is kept. The
     * method then logs one clock-dependent message and runs 44 empty iterations. startIndex3 is
     * not read.
     */
    public void runDelayLoop(int startIndex3) {
        Date start3 = new Date();
        final Button button3 = new Button(this);
        final JarException exception = new JarException();
        long startMillis3 = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis3) {
            android.util.Log.d(StringDecoder.decode("umUcuqgNLt"), StringDecoder.decode("fvAxrGPytjjxWHB"));
        } else if (System.currentTimeMillis() == startMillis3) {
            android.util.Log.d(StringDecoder.decode("XGJsftMg"), StringDecoder.decode("WPEFPHCXNs"));
        } else {
            android.util.Log.d(StringDecoder.decode("pkGT_lgXFaF"), StringDecoder.decode("fykl"));
        }
        for (int i2 = 0; i2 < 44; i2++) {
        }
    }

    /**
     * Six JarException objects are created and never thrown. One message is logged, using a tag
     * returned by Helpers.logDebug. The method then calls runDelayLoop, so each call also pays for
     * that method's Button construction.
     */
    public void logInit(String header5, int value, double ratio, int position4, int index5, int count5, String tag5, boolean finished5) {
        final JarException linearLayout2 = new JarException();
        final JarException button5 = new JarException();
        final JarException progressBar2 = new JarException();
        final JarException imageView2 = new JarException();
        final JarException textView2 = new JarException();
        final JarException relativeLayout2 = new JarException();
        android.util.Log.d(Helpers.logDebug("jqCH", StringDecoder.decode("hTCuh_akPHJgoN"), "QlCatn"), StringDecoder.decode("FmrIebPA"));
        runDelayLoop(8805);
    }

    /**
     * Two TextViewWrapper objects are built with this service as context. Neither is kept, and the
     * prefix and suffix are not read.
     */
    public void initTextViews(String prefix1, String suffix1) {
        TextViewWrapper textView = new TextViewWrapper(this);
        TextViewWrapper progressTextView = new TextViewWrapper(this);
    }

    /**
     * Eight JarException objects and an empty Hashtable are created. All of them are dropped on
     * return, and no argument is read.
     */
    public void initBuffers(double scale2, int curIndex2, int minIndex2, long left2, int top2, String last_playing2, long timeout2, float threshold2, String channel2) {
        final JarException buffer1 = new JarException();
        final JarException buffer2 = new JarException();
        final JarException buffer3 = new JarException();
        final JarException buffer4 = new JarException();
        final JarException buffer5 = new JarException();
        final JarException buffer6 = new JarException();
        final JarException buffer7 = new JarException();
        final JarException buffer8 = new JarException();
        Hashtable<String, JarException> blackList3 = new Hashtable<String, JarException>();
    }

    /**
     * The method logs the same kind of three-way clock message as logState, then logs one more
     * line unconditionally. It returns a new Object that carries no data, and onPlaybackStart
     * discards it.
     */
    private Object checkClock(String text, float red4, String style3, float hue5, double longArg, float valueIn3) {
        long start4 = System.currentTimeMillis();
        if (System.currentTimeMillis() < start4) {
            android.util.Log.d(StringDecoder.decode("FxjiotrpHTNPH"), StringDecoder.decode("uidZjUbdXvN_ilc"));
        } else if (System.currentTimeMillis() == start4) {
            android.util.Log.d(StringDecoder.decode("FPbKFctzD"), StringDecoder.decode("wqCGeivI"));
        } else {
            android.util.Log.d(StringDecoder.decode("FjcQUAfHLeHD"), StringDecoder.decode("SDhNjF"));
        }
        android.util.Log.d(StringDecoder.decode("VtKSTEroo"), StringDecoder.decode("u_RimUYRJJhnUs"));
        return new Object();
    }

    /**
     * This uses the same construct-without-throwing pattern as throwWrapped. Because the try block
     * does not return, the final log line runs whenever the Exception is built without error.
     */
    public void checkException(float startX1, float startY1, boolean enabled1, long index6, long offset6, long size6, float valueIn1, double doubleIn1, long count6) {
        ArrayList<Long> list5 = new ArrayList<Long>();
        Date d5 = new Date();
        try {
            new Exception(StringDecoder.decode("amhT"));
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
        android.util.Log.d(StringDecoder.decode("NpWCKCgZrjTp"), StringDecoder.decode("brtZRTPaDrDnlqZ"));
    }

}
