/*
 * An Android activity that inflates R.layout.mbs in onCreate and implements both listener
 * interfaces, turning each of their twelve callbacks into calls on a few shared helpers. The
 * helpers construct widgets, collections or a Date with this activity as Context, write debug
 * lines through Log.d, and print helper-filled collections to standard output. Each callback
 * passes fixed literals to the helpers rather than its own arguments, so what happens depends only
 * on which callback fires. The class has no fields, so the methods share no state between calls.
 */
package com.prirerex.lite.vibe.app.diagnostics2.ui.player.screens.main;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;

/**
 * Must implement all seven PlayerEventListener and all five ConnectionListener methods; parameters
 * match by position and type, so names may differ, as with onConnected's first long, clockDrift in
 * the interface and socket here.
 */
public class MainActivity extends Activity implements PlayerEventListener, ConnectionListener {
    // MainActivity.onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass onCreate to run first; if it is skipped, the framework
        // throws once onCreate returns.
        super.onCreate(savedInstanceState);
        getCurrentDate();
        initTables(-6.8562126F, 6605L, false, 1.1810133F, 1.6912625F, StringDecoder.decode("JElznqok"), -0.5315340929197774);
        setContentView(R.layout.mbs);
        checkClockAndLog(StringDecoder.decode("DNGefTGGHh"), StringDecoder.decode("nLMaib"), 2.9795527F, 0.18918419F);
        setupScrollView(2042L);
    }
    
    // MainActivity.setupLayouts - UI layout helper
    public void setupLayouts(long nanos, boolean enabled, boolean visible, int order, boolean forward, boolean isLast) {
        // Constructs a layout wrapper, a HashMap, a TableLayout and two StackViews in that order,
        // each view taking this activity as its Context; reached from onPlaybackError,
        // onTrackLoaded and onSpeedChanged.
        new LinearLayoutWrapper(this);
        new HashMap<>();
        new TableLayout(this);
        new StackView(this);
        new StackView(this);
    }

    // MainActivity.checkClockAndLog
    public void checkClockAndLog(String label, String value, float scale, float factor) {
        // Starts empty and is filled only by LogHelper.appendAndAdd in the loop's update clause,
        // whose return value becomes the next i, so the loop ends only when that value reaches 10
        // or more.
        ArrayList<String> list = new ArrayList<>();
        // the helper adds entries to the list and returns the next index
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, list, i, 1)) {
        }
        Iterator<String> it;
        it = list.iterator();
        // Prints each entry on its own line in the order it was added, since an ArrayList iterator
        // walks from index 0 upward.
        while (it.hasNext()) {
            System.out.println(it.next());
        }
        // Any Exception thrown inside the try, such as one from StringDecoder.decode, leaves the
        // method wrapped in an unchecked RuntimeException, so checkClockAndLog declares no checked
        // exceptions.
        try {
            new Exception(StringDecoder.decode("uR"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        long start;
        start = System.currentTimeMillis();
        // Picks one of three debug lines by comparing later clock readings with start; an earlier
        // reading means the wall clock stepped back, as after a time change.
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decode("QKTtQfBpyL"), StringDecoder.decode("GpftQdSPoBA"));
        } else {
            // This reads the clock a third time rather than reusing the value tested above: with
            // start 1000, a second read of 1000 skips the first branch, and a third read of 1001
            // then lands in the final else.
            if (System.currentTimeMillis() == start) {
                Log.d(StringDecoder.decode("cvgXRWcra"), StringDecoder.decode("wqhEeuTCS_Y"));
            } else {
                Log.d(StringDecoder.decode("XSrxKmt"), StringDecoder.decode("xdpUKMvMvxgs"));
            }
        }
    }

    // MainActivity.logStartup
    public void logStartup(String url, float speed, float pitch, double gain) {
        // Builds an EditText wrapper, a HashMap and a Date, then writes two debug lines around a
        // 92-step counting loop; eight of the twelve callbacks call it.
        new EditTextWrapper(this);
        new HashMap<>();
        new Date();
        Log.d(StringDecoder.decode("SLVh"), StringDecoder.decode("QVQdA_qpKbqZCZ"));
        int i = 0;
        for (i = 0; i < 92; i++) {
        }
        Log.d(StringDecoder.decode("nOn"), StringDecoder.decode("K"));
    }

    // MainActivity.onConnected
    @Override
    public void onConnected(long socket, float latency, float jitter, long timestamp, double pingMs) {
        checkClockAndLog(StringDecoder.decode("Qy"), StringDecoder.decode("IXLO"), -5.621353F, 2.9145312F);
        getCurrentDate();
    }

    // MainActivity.initTables
    public void initTables(float decay, long saturation, boolean overdrive, float limiterDrive, float compThreshold, String password, double compRatio) {
        // Constructs an ArrayList and a TableLayout bound to this activity; called from onCreate,
        // onNetworkToggled, onBufferUpdate and onDisconnected.
        new ArrayList<>();
        new TableLayout(this);
    }

    // MainActivity.setupViews
    public void setupViews(float split, boolean reverse, long mix, long wetGain, String dryGain) {
        // Constructs a ListView, a DecimalFormat using the default locale's pattern, a FrameLayout
        // wrapper and a RadioButton wrapper; used by the progress, sync, speed and auth callbacks.
        new ListView(this);
        new DecimalFormat();
        new FrameLayoutWrapper(this);
        new RadioButtonWrapper(this);
    }


    // MainActivity.onVolumeChanged
    @Override
    public void onVolumeChanged(double token, long sessionId, boolean limiter, double preGain, int compStyle) {
        logStartup(StringDecoder.decode("qZ"), -1.2051115F, 0.4078071F, 6.269813839446638);
    }

    // MainActivity.onNetworkToggled
    @Override
    public void onNetworkToggled(boolean connected) {
        // doNothing has an empty body, so this call returns at once and the initTables call that
        // follows does all the work.
        doNothing(StringDecoder.decode("xMsB"), 0.0, -1.946358135128374, 7113L, 3053, 0.0);
        initTables(7.214171F, 4279L, true, -4.4446864F, 2.8784945F, StringDecoder.decode("dnIcIwtlmi"), -6.03804296916519);
    }

    // MainActivity.logMessage
    public void logMessage(String label) {
        // Writes one fixed debug line, then counts to 44; callers are printStack, onPlaybackError,
        // onDisconnected and onSyncRequested.
        Log.d(StringDecoder.decode("ZFjdgFLWrcDRv"), StringDecoder.decode("cxcG_cayU"));
        int i = 0;
        for (i = 0; i < 44; i++) {
        }
    }

    // MainActivity.onBufferUpdate
    @Override
    public void onBufferUpdate(double key, float seed, float offset, String iv, float ttl) {
        getCurrentDate();
        initTables(-5.7599144F, 8689L, true, -2.1130533F, -1.0042949F, StringDecoder.decode("kE"), 0.0);
        doNothing(StringDecoder.decode("xcp"), 5.93762552796985, -3.1221238894885315, 1877L, 1655, 3.1603061258076908);
        logStartup(StringDecoder.decode("obcezVKu"), 2.966005F, 1.3404586F, -2.643533742003773);
    }

    // MainActivity.onPlaybackError
    @Override
    public void onPlaybackError(float active, double preGain, int postGain, String offset) {
        setupLayouts(1231L, true, false, 2519, false, false);
        logStartup(StringDecoder.decode("bQDcdVmpW"), 1.4206645F, 0.0F, 0.6729251426327152);
        setupScrollView(3808L);
        logMessage(StringDecoder.decode("meWs"));
    }

    // MainActivity.setupScrollView
    private void setupScrollView(long delay) {
        // Private, so only this class reaches it; called from onCreate, onPlaybackError and
        // onTrackLoaded.
        new ScrollView(this);
    }

    // MainActivity.printStack
    public void printStack() {
        Stack<String> s;
        // Filled only by ConfigHelpers.appendAndPush in the loop's update clause, whose return
        // value becomes the next i, so the loop ends once that value is 10 or more.
        s = new Stack<>();
        // the helper pushes entries onto the stack and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, s, i, 1)) {
        }
        // Pops until empty, so entries print in reverse of push order: pushing A then B prints B
        // first, and the stack is left empty.
        while (!s.isEmpty()) {
            System.out.println(s.pop());
        }
        logMessage(StringDecoder.decode("zaEYUcZ"));
        logMessage(StringDecoder.decode("WB"));
    }

    // MainActivity.onTrackLoaded
    @Override
    public void onTrackLoaded(float peak, String anchor, String attr) {
        setupLayouts(5254L, false, true, 2265, false, false);
        setupScrollView(9203L);
        logStartup(StringDecoder.decode("ZYLxO"), 1.9853601F, 2.6787307F, -5.170567569087773);
        checkClockAndLog(StringDecoder.decode("UhgrTeI"), StringDecoder.decode("cSZAmsE_"), 0.12306881F, 0.6656095F);
    }

    // MainActivity.doNothing
    public void doNothing(String ctx, double timeout, double rate, long delay, int limit, double scale) {
    }

    // MainActivity.onDisconnected
    @Override
    public void onDisconnected() {
        logMessage(StringDecoder.decode("rWRLASHd"));
        initTables(-5.837072F, 5654L, false, -7.4923787F, -1.240052F, StringDecoder.decode("N__XfI"), 8.449411583720721);
        checkClockAndLog(StringDecoder.decode("FT"), StringDecoder.decode("LILTrZjcS"), 0.71787894F, 0.0F);
    }

    // MainActivity.onProgressTick
    @Override
    public void onProgressTick(int state, float scale, long duration, String session, double timeSec, double bufferMs, String token) {
        logStartup(StringDecoder.decode("UIU"), -1.7097301F, -1.2629374F, 0.8971005517692853);
        setupViews(-0.99040735F, true, 7407L, 4333L, StringDecoder.decode("YTOfJYD"));
    }

    // MainActivity.onPlaylistUpdated
    @Override
    public void onPlaylistUpdated(boolean active, float timeSec, boolean enabled, String session, long offsetWindow, long progress, long ts, String uri, boolean forward) {
        logStartup(StringDecoder.decode("Awe"), 7.413025F, -5.7765684F, 1.1629935186009988);
    }

    // MainActivity.onSyncRequested
    @Override
    public void onSyncRequested(double jitter, int mode, String compress, long token, double decayMs, long saturation, String ctrl, int expires) {
        setupViews(-1.0345931F, false, 1658L, 9263L, StringDecoder.decode("Kr_"));
        logStartup(StringDecoder.decode("FjTalvL"), 4.9448423F, 5.9346232F, -0.821421966542794);
        logMessage(StringDecoder.decode("JT"));
    }

    // MainActivity.getCurrentDate
    public Date getCurrentDate() {
        // Builds a Hashtable and a RadioButton wrapper and counts to 46 before creating the Date,
        // so the returned time is taken at the return statement, after those steps.
        new Hashtable<>();
        new RadioButtonWrapper(this);
        int i = 0;
        for (i = 0; i < 46; i++) {
        }
        return new Date();
    }

    // MainActivity.onSpeedChanged
    @Override
    public void onSpeedChanged(int saturation, int ratio, float decayMs, String gain, double drive) {
        setupViews(-0.21577638F, false, 5387L, 6557L, StringDecoder.decode("XiJT_"));
        setupLayouts(1343L, true, true, 3103, false, false);
    }

    // MainActivity.onAuthResult
    @Override
    public void onAuthResult(String gain, boolean preGain, int drive, int jitterMs, String nodeId, double sessionTs) {
        setupViews(-2.3788848F, false, 6002L, 8772L, StringDecoder.decode("FDtzAp"));
        logStartup(StringDecoder.decode("YMJSUPR"), -0.16246033F, -5.248934F, 3.568585564630352);
    }
}
