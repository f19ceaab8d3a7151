/*
 * Activity that receives connection, sensor, timer and track callbacks and answers each one by
 * calling a fixed set of its own helper methods with literal arguments, never the values passed
 * in. onCreate runs the same helpers both before and after setContentView. The helpers build
 * views, Manifest objects and collections as locals, write Log.d lines and print ten numbered
 * strings to System.out. None of them reads or writes a field, so a helper's effect does not
 * depend on which callbacks ran before it.
 */
package com.prirerex.lite.vibe.app.playback.events;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lite.vibe.app.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class PlaybackEventActivity extends Activity implements SensorEventListener, TimerEventListener, ConnectionListener, TrackEventListener {

    /**
     * The body is empty, so this call has no effect for any caller: onCreate, both sensor
     * handlers, onConnectionClose, onTimerTick and three track handlers. Logic added here would
     * run on all of those paths.
     */
    public void logTrackState(boolean isPlaying, boolean isPaused, boolean isLooping, boolean isMuted, double trackRatio, long durationMs) {

    }

    /**
     * Also empty; it is called from onCreate, onConnectionOpen, onTimerCancel and three track
     * handlers.
     */
    private void logStatus(String statusText, double numberParam) {

    }


    /**
     * Builds an edit-field wrapper and a button on this activity's Context, writes one Log.d line
     * and prints ten entries through printListItems. It then returns a new Thread made without a
     * Runnable and not started, so starting it would run an empty run(). Neither argument is read.
     */
    public Thread spawnWorkerThread(double x, long y) {
        EditTextWrapper box1 = new EditTextWrapper(this);
        Button button2 = new Button(this);
        Log.d(StringDecoder.decode("mDVbixSXQkKX"), StringDecoder.decode("n_dalF"));
        printListItems(821L, false, 0.9255983f, -0.994855480316148);
        return new Thread();
    }


    /**
     * super.onCreate must run first, as Activity requires. The calls before setContentView only
     * create views on this Context, so they do not need the layout to exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logTrackState(false, false, false, true, 0, 3673);
        logStatus(StringDecoder.decode("pIV_qr"), -2.4881489496584);
        spawnWorkerThread(-0.5410552140379856, 3946);
        // Sets R.layout.mb9 as the screen. The helpers called after this build their own views
        // instead of looking views up in this layout.
        setContentView(R.layout.mb9);
        spawnWorkerThread(-0.3045870085041913, 75);
        setupRadioGroup(StringDecoder.decode("HrfX"), -3.5100625f, StringDecoder.decode("Nq_SnSxFvQ"), true, StringDecoder.decode("B"));
        processManifestEntries(2780, StringDecoder.decode("EB"), StringDecoder.decode("QCfOWhyZK"));

    }

    @Override
    public void onSensorUpdate(float sensorX, boolean isActive, double sensorRate, long sampleCount, String sensorLabel, float thresholdValue) {
        setupRadioGroup(StringDecoder.decode("ZebGENDbI"), 1.9622457f, StringDecoder.decode("EK"), false, StringDecoder.decode("cNDkBbJjZE"));
        logTrackState(false, true, true, true, 1.5467952799786855, 3675);
        initSeekBarView(7985L, 6032, true, 6860, StringDecoder.decode("Bk_"), false, true);

    }

    /**
     * The parameter names differ from ConnectionListener's. Java binds an override by position and
     * type, so streamActive receives the interface's isComplete, and so on down the list.
     */
    @Override
    public void onConnectionClose(boolean streamActive, boolean retryFlag, double pingTimes, String endpointName, String serviceName, long attemptCount, int duration , boolean connectionDown) {
        logTrackState(true, false, false, true, -1.3163910715201612, 6878);
        setupCheckBoxButton(StringDecoder.decode("BgJPywMP"), true);
        setupTableLayout(0.36699486f, 5579, false);

    }

    /**
     * b and aCoeff take the interface's first two float positions.
     */
    @Override
    public void onSensorReading(float b, float aCoeff, String sensorType, String unit, int mode, double rawValue) {
        logTrackState(false, false, false, true, 0.36047247050328757, 2181);
        initSeekBarView(8950L, 1340, false, 3581, StringDecoder.decode("XtlO_nCb"), false, false);

    }

    @Override
    public void onTrackSeek(float seekPosition, long offsetMs, long playHead) {
        logTrackState(true, false, false, false, -4.24305104652115, 1950);
        logStatus(StringDecoder.decode("Rw"), 0.9476719584933554);
        setupTableLayout(-0.7918528f, 1384, false);


    }

    /**
     * Creates a JarException without throwing it, nine edit-field wrappers and an empty map, all
     * as locals dropped on return; none of the six arguments is read. Callers are onTrackMetadata,
     * onTrackChanged, onTimerReset, onTimerAlarm and onConnectionOpen.
     */
    public void prepareEditFields(long listId, float bgAlpha, int accentColor, long thumbSize, float fontScale, float highlightAlpha){
        JarException ex3 = new JarException();
        EditTextWrapper edit1 = new EditTextWrapper(this);
        EditTextWrapper edit2 = new EditTextWrapper(this);
        EditTextWrapper edit3 = new EditTextWrapper(this);
        EditTextWrapper edit4 = new EditTextWrapper(this);
        EditTextWrapper edit5 = new EditTextWrapper(this);
        EditTextWrapper edit6 = new EditTextWrapper(this);
        EditTextWrapper edit7 = new EditTextWrapper(this);
        EditTextWrapper edit8 = new EditTextWrapper(this);
        EditTextWrapper edit9 = new EditTextWrapper(this);
        java.util.Map map = new java.util.HashMap<String, String>();

    }

    @Override
    public void onTrackMetadata(double bitRate, float coverX, double audioOffset, String streamTitle, long originId, long attemptCount, boolean isLive, float volumeLevel, String extraNote) {
        prepareEditFields(6268L, 2.7240336f, 3996, 1252L, 4.101507f, 1.7943075f);
        logTrackState(false, false, true, true, 7.827515388091883, 8875);
        setupCheckBoxButton(StringDecoder.decode("U"), false);
        spawnWorkerThread(2.5081148975956418, 5965);

    }

    @Override
    public void onTrackProgress(boolean pausedFlag, float volumeLevel, long offsetMs, float snrValue) {
        printListItems(4293L, false, 5.181787f, -2.210044391327551);
        setupTableLayout(0.2824396f, 8137, false);
        processManifestEntries(4010, StringDecoder.decode("ruU"), StringDecoder.decode("HomyrbGUK"));

    }

    /**
     * The error arguments are not inspected; the only reaction is building an unstarted Thread
     * through spawnWorkerThread.
     */
    @Override
    public void onTrackError(String song, long position, float sampleCount, boolean errorFlag, String errorDetails) {
        spawnWorkerThread(-5.8299692522054105, 7683);

    }

    @Override
    public void onTrackChanged(boolean channelActive, float b, boolean riskyFlag, double volume) {
        prepareEditFields(6459L, 0.7645534f, 9806, 9960L, 5.3212585f, 0.47421515f);

    }

    @Override
    public void onTrackSelected(String trackName) {
        logStatus(StringDecoder.decode("eNP"), -0.29557382031475654);
        processManifestEntries(9737, StringDecoder.decode("BxTNIl"), StringDecoder.decode("BxCkXWdb"));
        printListItems(1952L, true, -6.9983025f, -2.097681791488423);
        logTrackState(false, true, false, true, 5.7833804302455745, 8491);

    }

    @Override
    public void onTrackRemoved(String trackLabel, int elapsedTime) {
        logStatus(StringDecoder.decode("XwXC"), 3.2256814674771968);
        setupCheckBoxButton(StringDecoder.decode("qvE"), false);

    }

    /**
     * isActive is a double here because it sits in the interface's displayTime position.
     */
    @Override
    public void onTimerTick(double isActive, int phase, double currentPosition, long totalDuration) {
        logTrackState(true, true, false, true, 5.152335889552894, 6165);

    }

    @Override
    public void onTimerStart(String tickName,double startValue, long startTime, long extraFlags) {
        printListItems(2980L, false, 0.0f, -7.152963637805577);

    }

    @Override
    public void onTimerPause() {
        printListItems(6731L, true, -1.5911851f, -7.266068741722965);

    }

    @Override
    public void onTimerStop() {
        setupTableLayout(0f, 4663, true);

    }

    @Override
    public void onTimerReset(String labelName, float scaleRate, String strategyName, double intervalMs, String modeTag) {
        prepareEditFields(8076L, 0f, 2157, 3088L, 0f, -6.9948545f);
        setupRadioGroup(StringDecoder.decode("tNHU"), 2.9696345f, StringDecoder.decode("FtHlN"), true, StringDecoder.decode("ohISriEp"));
        processManifestEntries(795, StringDecoder.decode("seALpt"), StringDecoder.decode("CKQaUDIMn"));
        setupCheckBoxButton(StringDecoder.decode("lY_a_ry"), false);

    }

    @Override
    public void onTimerAlarm(double value, long first, long second, long third) {
        prepareEditFields(9512L, 2.1945393f, 9585, 7378L, -0.1267907f, 2.504353f);
        initSeekBarView(7346L, 8002, true, 8739, StringDecoder.decode("QbxPgXiNHa"), false, true);

    }

    @Override
    public void onTimerExpire() {
        spawnWorkerThread(-7.224708732674502, 256);

    }

    @Override
    public void onTimerAdjust(float source) {
        setupRadioGroup(StringDecoder.decode("Xt"), 3.115913f, StringDecoder.decode("c_qwFs"), false, StringDecoder.decode("H"));

    }

    @Override
    public void onTimerCancel() {
        setupCheckBoxButton(StringDecoder.decode("dmm"), true);
        initSeekBarView(839L, 9398, true, 651, StringDecoder.decode("iMOruaqRig"), true, false);
        logStatus(StringDecoder.decode("apfD__jRPM"), 3.8253025732172126);

    }

    /**
     * Ignores its four arguments and always prints exactly ten lines in order. Each line is the
     * loop index followed by the same fixed suffix, so the first line starts with 0 and the last
     * with 9. The JarException is constructed but never thrown.
     */
    public void printListItems(long size, boolean enabled, float target, double limit) {
        JarException ex = new JarException();
        java.util.List list = new java.util.ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            list.add(i + "Srntgi");
        }
        // List and Iterator are raw types. The cast to String holds because only strings were
        // added above.
        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            System.out.println((String) iter.next());
        }
    }

    @Override
    public void onConnectionOpen(double base, double height, String role, float speed) {
        printListItems(3687L, true, 0.7474383f, 0);
        logStatus(StringDecoder.decode("PTrne_N"), 3.952513702013995);
        prepareEditFields(3364L, 0.51305056f, 5101, 4801L, 6.051364f, -5.299181f);

    }

    /**
     * Creates two empty Manifest objects and then runs the loop below. The three arguments are not
     * read, so callers passing different batch sizes and strings get the same result.
     */
    public void processManifestEntries(int batchSize, String strategy, String format) {
    Manifest manifest = new java.util.jar.Manifest();
    java.util.jar.Manifest manifestManifest = new java.util.jar.Manifest();
    // Loop with no body: only iterates.
    for(int i = 0; i<65; i++) {
    }

    }

    /**
     * Creates a checkbox wrapper and a plain button on this Context. title and sizeFlag are not
     * read, and neither view is added to the layout.
     */
    public void setupCheckBoxButton(String title, boolean sizeFlag) {
        CheckBoxWrapper cb = new CheckBoxWrapper(this);
        Button button = new Button(this);
    }

    /**
     * Creates a table layout, a linear-layout wrapper and an empty Hashtable, then writes one
     * Log.d entry whose tag and message come from StringDecoder.decode. It is called from several
     * handlers and also from setupRadioGroup.
     */
    public void setupTableLayout(float i, int index, boolean index2) {
        TableLayout tl = new TableLayout(this);
        LinearLayoutWrapper layout=new LinearLayoutWrapper(this);
        Hashtable hashtable = new java.util.Hashtable<String, String>();
        Log.d(StringDecoder.decode("PsUP"), StringDecoder.decode("a_UGRapRWn"));

    }

    public void setupRadioGroup(String j, float k, String l, boolean m, String n) {
        RadioButtonWrapper rb = new RadioButtonWrapper(this);
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();

        RadioButtonWrapper rb1 = new RadioButtonWrapper(this);
        // now is sampled once, and each comparison below reads the clock again. currentTimeMillis
        // is wall-clock time and can move backwards, which is the only way the first branch runs.
        // Example: with now = 1000, the first check reads 1000 (not less) and the second reads
        // 1001 (not equal), so the else branch logs.
        final long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decode("JzSyMnIZGkoq"), StringDecoder.decode("jHiYrjaKN"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decode("Bs"), StringDecoder.decode("Nc"));
        } else {
            Log.d(StringDecoder.decode("wuqGPhm_p_mJUwz"), StringDecoder.decode("dMs"));


        }

        // The nested setupTableLayout call adds its own Log.d line before the same ten-line print
        // that printListItems does.
        setupTableLayout(1.4160697f, 7835, false);
        java.util.List list = new java.util.ArrayList<String>();
        for (int z = 0; z < 10; z++) {
            list.add(z + "Srntgi");
        }

        java.util.Iterator iter = list.iterator();
        while (iter.hasNext()) {
            System.out.println((String) iter.next());
        }

    }

    /**
     * Creates a seek bar, an edit-field wrapper, a raw list, a Manifest and a button as locals;
     * none of the seven arguments is read.
     */
    public void initSeekBarView(long totalDuration, int height, boolean crossFade, int index, String frameCount, boolean anyFail, boolean audioFocus) {
        SeekBar seekBar = new SeekBar(this);
        EditTextWrapper editText = new EditTextWrapper(this);
        java.util.List list = new ArrayList();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        Button btn = new Button(this);
    }
}
