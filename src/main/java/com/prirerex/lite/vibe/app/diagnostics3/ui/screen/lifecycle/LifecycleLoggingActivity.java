/*
 * Activity that runs a fixed set of helper routines from its lifecycle callbacks and from the
 * playback callbacks it implements, each call passing literal arguments that none of the helpers
 * reads. The helpers build short-lived objects and views bound to this Activity. They write
 * counters, a small matrix and collected strings to standard output, and they emit debug log lines
 * whose tags and messages come from StringDecoder. The class has no fields, so the helpers share
 * no state and can run in any order. Only onCreate calls its superclass first and sets the layout;
 * every other Activity override calls its superclass method as its last step.
 */
package com.prirerex.lite.vibe.app.diagnostics3.ui.screen.lifecycle;

import app.call5.LogHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import timing.Clock;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class LifecycleLoggingActivity extends Activity implements Marker, PlaybackListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass onCreate to be called, and calling it before the
        // helpers means the Activity is initialised before any view is constructed with it as
        // context.
        super.onCreate(savedInstanceState);
        this.logInitEvent(0.0, -0.7370463406936436, 980, -6.6427136574848005, 5.092000108134015, 7.5653814808571775);
        this.noopInit();
        this.printOddSums(-0.10826831366624157, true, true, 1.2242628f, -2.0000836040204995, 9803L, 6.466166905245196, false, 0.8329408f);
        this.buildFrameWrapper(false, 3163, -2.5087576f, StringDecoder.decode("MWRNftJ"), 8704);
        // The layout is inflated only after the helpers have run, so the views they built are not
        // part of it; this is the only place the class sets its content.
        this.setContentView(R.layout.mbf);
        this.startWorkerThread(true, true, 2.2475877f, StringDecoder.decode("WYbdR_e"), true, 0.0, 5030L, -1.54314323941838, 3.9626122f);
    }

    @Override
    public void onUserInteraction() {
        this.buildFrameWrapper(false, 5536, -2.4608045f,
                Helpers.concat("otneUcIsoinraretn", StringDecoder.decode("AwvttoipyAisosdti3tc"), "DxnLu"), 680);
        this.printOddSums(-1.1635808143760595, true, false, 3.0222592f, 0.6361554069719133, 6541L, 0.4180382974779817, true, 3.9437807f);
        this.drainStack(false, 9125L, StringDecoder.decode("cJ_Qg"));
        this.logInitEvent(4.490348295371323, -4.352012566002789, 6769, -2.1198284448533906, -8.043912235798155, -2.3365934279646323);
        super.onUserInteraction();
    }

    @Override
    public void onResume() {
        this.checkClockAndLog(StringDecoder.decode("fjiSH"), 9501, -0.2869351379014402, 7518, -6.3579961443486575, 7736L, StringDecoder.decode("zbbojz"), -6.4375596f);
        this.noopInit();
        super.onResume();
    }

    @Override
    public void onStart() {
        this.checkClockAndLog(Helpers.concat("onStart", StringDecoder.decode("AwvttoipyAisosdti3tc"), "pAd"), 5899, 4.651255527869602, 8736,
                6.198778393126415, 7421L, StringDecoder.decode("TwZJE"), 4.3286967f);
        this.verifyClockOrThrow(true);
        super.onStart();
    }

    @Override
    public void onPause() {
        this.startWorkerThread(false, true, 1.6469715f, Helpers.concat("onPause", StringDecoder.decode("AwvttoipyAisosdti3tc"), "yFkgdiT"), false,
                -1.5213710006895766, 6441L, 0.0, 0.8374161f);
        this.checkClockAndLog(StringDecoder.decode("Ul"), 1045, -0.5359475593356526, 1675, -7.5693796143788, 1288L, StringDecoder.decode("RZUSspq_n"), 4.1757274f);
        super.onPause();
    }

    @Override
    public void postponeEnterTransition() {
        this.buildFrameWrapper(true, 1609, 4.2458158f, StringDecoder.decode("rOqjZ"), 9071);
        this.printOddSums(1.0125375602969822, false, false, 2.1711583f, 4.023523987091561, 6639L, 1.1149257901945677, false, 8.314595f);
        this.drainStack(false, 6941L, StringDecoder.decode("YKe"));
        super.postponeEnterTransition();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        Log.d(StringDecoder.decode("AwvttoipyAisosdti3tc"), StringDecoder.decode("oortoIonencetcairtLiaVlntdecaS"));
        this.noopInit();
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onMetadataLoaded(int trackId, double durationSec, String title, double positionSec, int sampleRate, int channels, String codec, double bitrateKbps, long fileSizeBytes) {
        this.printOddSums(0.9515489140736582, false, false, -0.5194216f, 3.8812578584501183, 4647L, -0.4495485435054061, true, 3.692021f);
        this.checkClockAndLog(StringDecoder.decode("juMbvu_BX"), 6763, -0.5061913399864362, 1875, -3.0208443614919043, 3334L, StringDecoder.decode("pWhy"), 1.2797158f);
    }

    /**
     * None of the arguments is read, and the constructed objects are not kept. The loop adds each
     * odd n3 to n and prints the running total after every addition: 1, 1+3=4, 4+5=9, 16, 25. The
     * final sum of 25 is not returned.
     */
    public void printOddSums(double d, boolean bl, boolean bl2, float f, double d2, long l, double d3, boolean bl3, float f2) {
        new CheckBoxWrapper(this);
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Date();
        int n = 0;
        for (int n3 = 1; n3 <= 10; ++n3) {
            if (n3 % 2 != 0) {
                n += n3;
                System.out.println(n);
            }
        }
    }

    /**
     * Builds three objects and stores or returns none of them; FrameLayoutWrapper is given this
     * Activity as its context.
     */
    public void buildFrameWrapper(boolean bl, int n, float f, String string, int n2) {
        new JarException();
        new Manifest();
        new FrameLayoutWrapper(this);
    }

    @Override
    public void onPositionSample(double x, double y, double z, boolean isMoving, float speed) {
        this.buildTimestamp(-2.9008439f, 4418, false, StringDecoder.decode("eFwLqdm"), 6170, StringDecoder.decode("etL_"), 9699L, StringDecoder.decode("GypUoR"));
        this.drainStack(true, 4157L, StringDecoder.decode("kBjTVZ"));
        this.noopInit();
    }

    /**
     * The returned Date holds the moment of its own construction. The earlier Date, TableLayout
     * and CheckBoxWrapper are dropped.
     */
    public Date buildTimestamp(float f, int n, boolean bl, String string, int n2, String string2, long l, String string3) {
        new TableLayout(this);
        new CheckBoxWrapper(this);
        new Date();
        return new Date();
    }

    @Override
    public void onTrackEnded(String trackId, double durationSec, long timestamp, boolean isSystemVolumeOn, String outputDeviceType) {
        this.drainStack(false, 3127L, StringDecoder.decode("Rt"));
        this.verifyClockOrThrow(true);
        this.fillAndPrintMatrix();
    }

    @Override
    public void onUserLeaveHint() {
        this.startWorkerThread(true, true, -1.5969713f, StringDecoder.decode("flpL"), true, 2.6293856669296334, 2152L, -2.3707065247462307, -2.0351076f);
        this.noopInit();
        this.checkClockAndLog(StringDecoder.decode("oQ"), 9803, 3.905868746006504, 4277, -2.4118272064306128, 5594L, StringDecoder.decode("oZ"), -1.6938171f);
        this.verifyClockOrThrow(false);
        super.onUserLeaveHint();
    }

    @Override
    public void onDetachedFromWindow() {
        this.drainStack(false, 8378L, Helpers.concat("oenaWtihwodeDcrodFnm", StringDecoder.decode("AwvttoipyAisosdti3tc"), "Vl"));
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestart() {
        this.drainStack(true, 489L, Helpers.concat("otneatRrs", StringDecoder.decode("AwvttoipyAisosdti3tc"), "zoPqOSEAog"));
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        this.drainStack(false, 9462L, Helpers.concat("oynertDos", StringDecoder.decode("AwvttoipyAisosdti3tc"), "qjC"));
        this.logInitEvent(-0.8159971810711453, -3.481724097467245, 1882, -1.2293323630281559, -3.6546164254009765, -1.3428290930657745);
        this.startWorkerThread(false, false, 0.74014693f, StringDecoder.decode("wb"), false, 4.6808798913775505, 8348L, -2.797092129478003, 0.0f);
        this.verifyClockOrThrow(false);
        super.onDestroy();
    }

    @Override
    public void stopLocalVoiceInteraction() {
        this.buildFrameWrapper(true, 8400, 4.5738754f,
                Helpers.concat("sltnVrpeoiicoeaLtctcnIoao", StringDecoder.decode("AwvttoipyAisosdti3tc"), "gWY_HnqH"), 171);
        super.stopLocalVoiceInteraction();
    }

    /**
     * Fills a 3 by 4 grid with cell (i, j) = (i+1)*(j+1) and prints it row by row. The first row
     * is 1 2 3 4, the second 2 4 6 8 and the third 3 6 9 12.
     */
    public void fillAndPrintMatrix() {
        int[][] arr = new int[3][4];
        for (int i = 0; i < 3; i++) {
            int n5;
            // j is advanced through n5, which the body sets to j+1, so n5 also serves as the
            // 1-based column number in the product.
            for (int j = 0; j < 4; j = n5) {
                int[] row = arr[i];
                n5 = j + 1;
                row[j] = (i + 1) * n5;
                PrintStream out = System.out;
                // Each cell goes to StringUtils.printWithIndex together with a space separator and
                // System.out. The println after the inner loop ends the row.
                StringUtils.printWithIndex(new StringBuilder(), arr[i][j], " ", out);
            }
            System.out.println();
        }
        // The matrix is printed first, and the worker helper runs only after all three rows are
        // done.
        this.startWorkerThread(true, false, 0.22292662f, StringDecoder.decode("qWCliuHc_i"), true, -1.904643640714315, 738L, -2.1786142395117074, -3.3778605f);
    }

    @Override
    public void onVolumeChanged(float level, int step, int maxSteps, double systemVolume, long normalizedVolume, double rampDuration) {
        this.drainStack(true, 9463L, StringDecoder.decode("nr"));
        this.checkClockAndLog(StringDecoder.decode("rogO"), 840, 0.23473697803222437, 6600, -7.4661337231034794, 7668L, StringDecoder.decode("rD"), -1.8211298f);
        this.noopInit();
        this.logInitEvent(0.4375292288470065, 0.0, 2057, -4.933118921529169, -4.1369710982255175, -1.822520651454555);
    }

    @Override
    public void onPlaybackStarted(String trackId, double volumeLinear, String title, String category, float cpuLoad, float memLoad, String status, double latency, float throughputKbps) {
        this.printOddSums(-5.976349377214574, false, false, 1.382271f, -2.710260311664248, 738L, 1.6768486035662895, true, -1.4593105f);
        this.checkClockAndLog(StringDecoder.decode("cNp"), 8842, -0.026063042393540847, 3866, 1.8334682179997241, 3641L, StringDecoder.decode("PWQLKGbnI"), 6.3717365f);
        this.drainStack(true, 4055L, StringDecoder.decode("QZBtwuIJz"));
    }

    @Override
    public void onBufferProgress(int currentPosSec, boolean isBuffering, double totalDurationSec, int rateIndex, double playbackSpeed, int bufferHealthPercent, boolean rebuffering) {
        this.fillAndPrintMatrix();
    }

    @Override
    public void finishAfterTransition() {
        this.verifyClockOrThrow(true);
        this.drainStack(false, 8545L, StringDecoder.decode("tMRCDi_Dj"));
        super.finishAfterTransition();
    }

    @Override
    public void onSeek(double positionSec) {
        this.startWorkerThread(true, true, -1.8175582f, StringDecoder.decode("Z_zu"), true, -2.012311307433606, 7022L, -0.19815497526494097, 2.9554453f);
        this.verifyClockOrThrow(false);
    }

    @Override
    public void onSessionUpdate(double currentPosSec, String sessionId, String stationName, long bufferedBytes, long networkLatencyMs, boolean isMetered, long throughputBps, long lastUpdateMs) {
        this.buildTimestamp(-3.2780294f, 4724, true, StringDecoder.decode("LZnBNiQeU"), 3835, StringDecoder.decode("pUopCLMOqH"), 7447L, StringDecoder.decode("sH"));
        this.startWorkerThread(false, false, 2.8126278f, StringDecoder.decode("KPCZnztx"), true, 2.0046313519684977, 277L, -2.779312758267648, -2.0903752f);
        this.logInitEvent(-2.552751805912312, 3.9147640461925004, 9230, 1.8887758479194572, -6.644065869860595, 4.808488064973594);
        this.checkClockAndLog(StringDecoder.decode("vm"), 2756, -2.031589301280601, 5602, -1.80939164826168, 5538L, StringDecoder.decode("nlcbO"), -0.77396077f);
    }

    /**
     * Nothing is stored or returned, so the only effect is the construction of these three
     * objects.
     */
    public void noopInit() {
        new HashMap<>();
        new Manifest();
        new JarException();
    }

    /**
     * None of the three arguments is read. ConfigHelpers.appendAndAdvance fills the stack and,
     * through its return value, decides when the loop stops.
     */
    public void drainStack(boolean bl, long l, String string) {
        new HashMap<>();
        new SeekBar(this);
        Stack stack = new Stack<>();
        // The loop index advances through the helper's return value.
        for (int n2 = 0; n2 < 10; n2 = ConfigHelpers.appendAndAdvance("Srntgi", new StringBuilder(), n2, stack, n2, 1)) {
        }
        // Popping prints entries newest-first. The cast requires every entry to be a String, or a
        // ClassCastException stops the drain.
        while (!stack.isEmpty()) {
            String string3 = (String) stack.pop();
            System.out.println(string3);
        }
    }

    /**
     * The boolean argument is not read. The method reads the clock once as a baseline and logs one
     * of three messages depending on how later readings compare with it, then logs a fourth
     * message in every case.
     */
    public void verifyClockOrThrow(boolean bl) {
        new Hashtable<>();
        long l = System.currentTimeMillis();
        // Each comparison takes a fresh reading. The else-if therefore compares a second reading
        // with l, and the first branch is reached only if the system clock moves backwards between
        // the two calls.
        if (System.currentTimeMillis() < l) {
            Log.d(StringDecoder.decode("ptyr_WumnIgPIH"), StringDecoder.decode("IgLqYW"));
        } else if (System.currentTimeMillis() == l) {
            Log.d(StringDecoder.decode("qCesN"), StringDecoder.decode("fSvyYg"));
        } else {
            Log.d(StringDecoder.decode("OsPrfYrPrGJi"), StringDecoder.decode("Gk"));
        }
        Log.d(StringDecoder.decode("szjkWN"), StringDecoder.decode("tRapdSdOlTv"));
        // The Exception is only constructed, never thrown, so the method returns here. The catch
        // runs only if decode itself throws, and then wraps that exception in a RuntimeException.
        try {
            new Exception(StringDecoder.decode("VMUuXIeoZDTNW"));
            return;
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void checkClockAndLog(String _tag, int dpi, double systemVolume, int textScaling, double highContrast, long counter, String deviceModel, float touchSensitivity) {
        // The baseline comes from Clock.timestampFor rather than the current time, so which of the
        // three messages is logged depends on the timestamp it returns.
        long l = Clock.timestampFor("vtQ_vNdJXYbUR", StringDecoder.decode("FLf"));
        if (System.currentTimeMillis() < l) {
            Log.d(StringDecoder.decode("iRydniCIGP"), StringDecoder.decode("qOCmuKSThgEVE"));
        } else if (System.currentTimeMillis() == l) {
            Log.d(StringDecoder.decode("ZT"), StringDecoder.decode("KuHsbzxd"));
        } else {
            Log.d(StringDecoder.decode("Jlj"), StringDecoder.decode("zNjNqn_PLr"));
        }
        // This try has no return. Control falls through to the array loop unless decode throws, in
        // which case the exception is rethrown wrapped.
        try {
            new Exception(StringDecoder.decode("SinpyOsWPAKFS"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        // Only odd values are printed, one per line: 1, 3 and 5.
        int[] arr = new int[]{1, 2, 3, 4, 5};
        int n = arr.length;
        for (int i = 0; i < n; ++i) {
            int n2 = arr[i];
            if (n2 % 2 != 0) {
                System.out.println(n2);
            }
        }
    }

    /**
     * None of the six arguments is read. Each call builds a Manifest and writes one debug log line
     * with a decoded tag and message.
     */
    public void logInitEvent(double x, double y, int zoomLevel, double scaleFactor, double rotationAngle, double opacity) {
        new Manifest();
        Log.d(StringDecoder.decode("Igjn"), StringDecoder.decode("PRAuzQlRVZowz"));
    }

    /**
     * None of the arguments is read. The method builds three views against this Activity, logs
     * once, and lets LogHelper.appendAndAdvance fill the list while it also steers the loop
     * counter.
     */
    public Thread startWorkerThread(boolean bl, boolean bl2, float f, String string, boolean bl3, double d, long l, double d2, float f2) {
        new GridView(this);
        new FrameLayoutWrapper(this);
        new SeekBar(this);
        Log.d(StringDecoder.decode("RXImW"), StringDecoder.decode("pX"));
        ArrayList list = new ArrayList<>();
        // The loop index advances through the helper's return value.
        for (int i = 0; i < 10; i = LogHelper.appendAndAdvance("Srntgi", new StringBuilder(), i, list, i, 1)) {
        }
        // ArrayList iteration prints entries in the order they were added, unlike drainStack,
        // which prints its stack newest-first.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
        // The returned Thread has no task and is not started here, and none of this class's
        // callers keeps it.
        return new Thread();
    }
}
