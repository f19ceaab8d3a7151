/*
 * Activity that answers its own lifecycle callbacks and the playback and track listener callbacks
 * by calling a fixed mix of local helper methods. Each helper builds Android views, library
 * wrappers, collections or dates in local variables with this Activity as the Context. The class
 * has no fields, so calls share no state and can run in any order. Output goes only to the debug
 * log and, through printMatrix, to System.out. onCreate is the only place the visible layout is
 * set.
 */
package com.prirerex.lite.vibe.app.layout;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * The listener overrides below make no super call and only chain helper calls, so their order
 * decides the order of log lines and printed grids.
 */
public class PlaybackActivity extends Activity implements PlaceholderMarker, LayoutMarker, PlaybackEventListener, TrackEventListener {
    /**
     * Builds a ListView bound to this Activity. It is not added to any parent here, so nothing
     * appears on screen.
     */
    private void createListView(float v) {
        ListView listView = new ListView(this);
    }

    @Override
    public void onTrackStarted(double v, boolean b, int i, String s) {
        // logStartup runs first, so its log line comes before the grid that printMatrix prints for
        // this event.
        logStartup();
        buildRelativeRow(StringDecoder.decode("fzuzQi"), true, 1347L, -1.1752669343945412);
        printMatrix(4.6596873894924205, -1.2067308F, 0.9862085809759047, StringDecoder.decode("aLHNJsGDT"), 3835L, 3.0421320414947948);
        initWrapperViews(6218L);
    }

    @Override
    public void onVolumeChanged(double v, float v1, int i, long l, String s) {
        showProgress();
        buildRelativeRow(StringDecoder.decode("ZbTowcgDlM"), true, 9514L, -4.864001206401225);
    }

    @Override
    public void onTrackPaused(boolean b, int i, double v, String s, String s1) {
        initWrapperViews(1042L);
        printMatrix(0.014046590057956054, 1.6017494F, 3.5725728117938678, StringDecoder.decode("rzqpwFWW"), 7632L, 0.9060727657886933);
        showProgress();
    }

    @Override
    public void onSpeedChanged(float v, int i, long l, String s, float v1) {
        // Only calls checkAndThrow, which returns normally unless building its message string
        // throws.
        checkAndThrow(true, 0.04674546315591477, StringDecoder.decode("eMGJwl"), 8835, -1.5413816F, StringDecoder.decode("eC"), true);
    }

    /**
     * Creates a FrameLayoutWrapper, a Button and an empty Hashtable, all local, so each call
     * starts fresh.
     */
    public void initWrapperViews(long l) {
        FrameLayoutWrapper wrapper = new FrameLayoutWrapper(this);
        Button button = new Button(this);
        Hashtable table = new Hashtable();
    }

    @Override
    public void finishAfterTransition() {
        // The value returned by Helpers.logDebug becomes the string argument of buildRelativeRow.
        // super.finishAfterTransition is called last, so all helper work runs before the framework
        // finishes the activity.
        buildRelativeRow(Helpers.logDebug("ftisanrisfntTrnoAhiei", StringDecoder.decode("GAjtwtie4ciymvwy"), "S_YNf"), true, 4168L, -2.04962016027076);
        initWrapperViews(2739L);
        setupStackView(8602L, StringDecoder.decode("zdFvj"), 3179, StringDecoder.decode("RNWd_Za"), StringDecoder.decode("eqDM"));
        buildButtonRow(-2.0594039607165944, 0.5950951193945598, 4051, StringDecoder.decode("FlIzqF"), 3904L, 5378L);
        super.finishAfterTransition();
    }

    /**
     * Manifest here is java.util.jar.Manifest from the imports, not the Android permission class.
     * The SimpleDateFormat uses the default pattern for the default locale.
     */
    public void showProgress() {
        ProgressBarWrapper wrapper = new ProgressBarWrapper(this);
        Manifest manifest = new Manifest();
        Hashtable table = new Hashtable();
        java.text.SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    /**
     * Builds an empty jar Manifest and returns.
     */
    public void prepareManifest(int i, boolean b, long l) {
        Manifest manifest = new Manifest();
    }

    /**
     * Builds one FrameLayoutWrapper, one Hashtable and six separate Buttons per call, none
     * attached to a layout.
     */
    public void buildButtonRow(double v, double v1, int i, String s, long l, long l1) {
        FrameLayoutWrapper wrapper = new FrameLayoutWrapper(this);
        Hashtable table = new Hashtable();
        Button button = new Button(this);
        Button button2 = new Button(this);
        Button button3 = new Button(this);
        Button button4 = new Button(this);
        Button button5 = new Button(this);
        Button button6 = new Button(this);
    }

    @Override
    public void onTrackSeeked(boolean b, double v, boolean b1, long l, int i, int i1, float v1, double v2) {
        // The order is logStartup, then initWrapperViews, prepareManifest and createListView. The
        // event's own arguments are not forwarded.
        logStartup();
        initWrapperViews(6882L);
        prepareManifest(4939, true, 3335L);
        createListView(2.4737053F);
    }

    @Override
    public void onBufferUpdate(long l, double v) {
        initWrapperViews(3991L);
    }

    /**
     * Any exception raised inside the try, such as one from StringDecoder.decode while the message
     * is built, is caught and rethrown wrapped in a RuntimeException. Otherwise the early return
     * ends the method. Callers such as onPostResume lose their later steps only in that wrapped
     * case.
     */
    public void checkAndThrow(boolean b, double v, String s, int i, float v1, String s1, boolean b1) {
        java.util.Date date = new Date();
        try {
            // The exception is only built, never thrown
            new Exception(StringDecoder.decode("wyoVCkybfDTtQ"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPlaybackStopped() {
        // Runs prepareManifest, setupStackView, then buildRelativeRow. Each works on its own new
        // objects.
        prepareManifest(9483, false, 4800L);
        setupStackView(1951L, StringDecoder.decode("l_yaru"), 6264, StringDecoder.decode("mcvLlzF"), StringDecoder.decode("AtmVps"));
        buildRelativeRow(StringDecoder.decode("UhbAcW"), true, 8757L, 6.486384830452714);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, as Activity requires. The helpers that follow do not
        // attach views, so running some before setContentView is harmless to the layout.
        super.onCreate(savedInstanceState);
        prepareManifest(3925, true, 1081L);
        showProgress();
        setupStackView(8631L, StringDecoder.decode("CxRkkZMcqF"), 6076, StringDecoder.decode("puYPoujgF"), StringDecoder.decode("HpGgOmJHfE"));
        // Only this call fixes the visible layout. The views that helpers build before and after
        // it stay outside it.
        setContentView(R.layout.mbc);
        prepareManifest(3229, false, 2703L);
        // Because onCreate calls printMatrix, every creation of the activity prints the three-line
        // grid to System.out.
        printMatrix(-4.947898099368114, 6.8057F, -3.48442737140779, StringDecoder.decode("ArhEOoPEtD"), 2469L, 0.1326337576811636);
        showProgress();
        initWrapperViews(7493L);
    }

    @Override
    public void onDetachedFromWindow() {
        // The logDebug result is used as printMatrix's string argument. super.onDetachedFromWindow
        // follows after the grid is printed.
        printMatrix(5.465901414209049, 3.2865279F, 1.9698594134385565, Helpers.logDebug("oenaWtihwodeDcrodFnm", StringDecoder.decode("GAjtwtie4ciymvwy"), "DOfqh"), 1104L, 3.3594076052885327);
        super.onDetachedFromWindow();
    }

    @Override
    public void onEnterAnimationComplete() {
        // The same decoded tag string is used for every Log.d call in this class except the one in
        // logStartup.
        Log.d(StringDecoder.decode("GAjtwtie4ciymvwy"), StringDecoder.decode("onCnmpennotmielitotAreaE"));
        initWrapperViews(2078L);
        buildButtonRow(-3.241256840032923, -0.07726312234834132, 6106, StringDecoder.decode("dlH"), 6626L, 6638L);
        // The framework callback is called last, after the log line and both helpers.
        super.onEnterAnimationComplete();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        // Prints the grid and builds wrapper views before handing the event to the framework.
        printMatrix(3.4544233030065157, 8.019721F, 0.9938064130459165, Helpers.logDebug("oortoIonencetcairtLiaVlntdecaS", StringDecoder.decode("GAjtwtie4ciymvwy"), "yzblpHuSkV"), 1193L, 0.9095946057433163);
        initWrapperViews(4244L);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        // Logs, then runs three helpers, then calls the superclass.
        Log.d(StringDecoder.decode("GAjtwtie4ciymvwy"), StringDecoder.decode("oortoIonencepcoiptLiaVlntdecaS"));
        showProgress();
        prepareManifest(5502, false, 3951L);
        buildRelativeRow(StringDecoder.decode("ksrzAas"), true, 7469L, -0.7595479737892246);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onPostResume() {
        // checkAndThrow runs first. If it throws, the later helpers and super.onPostResume are
        // skipped and the exception leaves this callback.
        checkAndThrow(true, 5.676246144369652, StringDecoder.decode("gYrFCua"), 6424, 1.1434531F, StringDecoder.decode("VnFyvM"), true);
        buildRelativeRow(StringDecoder.decode("iSQLYUvf"), false, 4849L, 0.0);
        buildButtonRow(3.671119571848466, 0.6118795354866173, 4622, StringDecoder.decode("OmmSH_R_D"), 1038L, 3493L);
        super.onPostResume();
    }

    @Override
    public void onResume() {
        // Activity requires super.onResume to be called, so it stays the final step after these
        // four helpers.
        printMatrix(0.7399246188155761, -0.029248F, -2.365737405491296, StringDecoder.decode("yA"), 9155L, 1.5909327536089588);
        buildRelativeRow(StringDecoder.decode("AiJNGhwT"), false, 3337L, 0.23057609144660585);
        buildButtonRow(-0.9524332421592513, 0.6259648147866689, 638, StringDecoder.decode("SBMzWxbLu"), 2762L, 2141L);
        showProgress();
        super.onResume();
    }

    @Override
    public void onStart() {
        // This callback logs before the work of onStart, then prints the grid before
        // super.onStart.
        Log.d(StringDecoder.decode("GAjtwtie4ciymvwy"), StringDecoder.decode("onStart"));
        createListView(0.77345896F);
        prepareManifest(-74, true, 1988L);
        printMatrix(-1.6609345318966384, 6.400306F, 4.933782161782393, StringDecoder.decode("oaYZe"), 2199L, 1.076762020126674);
        super.onStart();
    }

    @Override
    public void onStop() {
        // The logDebug return value is again used as the first buildRelativeRow argument, before a
        // ListView is built.
        buildRelativeRow(Helpers.logDebug("oSonpt", StringDecoder.decode("GAjtwtie4ciymvwy"), "njRDPUKeFP"), true, 7838L, -4.294732147956073);
        createListView(-4.647563F);
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        // A user touch triggers four helpers in a row, so each interaction prints nothing but
        // builds many short-lived views.
        showProgress();
        buildButtonRow(0.0683017822512797, -0.7006065044654362, 6781, StringDecoder.decode("uMmzQRml"), 9422L, 3206L);
        initWrapperViews(9080L);
        buildRelativeRow(StringDecoder.decode("py"), false, 7025L, -5.196253868650466);
        super.onUserInteraction();
    }

    @Override
    public void onUserLeaveHint() {
        // Logs, then builds a ListView, then lets the framework handle the hint.
        logStartup();
        createListView(-2.1434636F);
        super.onUserLeaveHint();
    }

    /**
     * Builds a Button, a RelativeLayoutWrapper and three Date objects, each holding the time of
     * its construction.
     */
    public void buildRelativeRow(String s, boolean b, long l, double v) {
        Button button = new Button(this);
        RelativeLayoutWrapper wrapper = new RelativeLayoutWrapper(this);
        java.util.Date date = new Date();
        java.util.Date date2 = new Date();
        java.util.Date date3 = new Date();
    }

    @Override
    public void startLockTask() {
        // Helpers run before super.startLockTask, so they finish even if lock task mode is then
        // refused.
        buildRelativeRow(StringDecoder.decode("lrbu"), false, 3905L, 0.7241782761363084);
        logStartup();
        super.startLockTask();
    }

    @Override
    public void stopLocalVoiceInteraction() {
        Log.d(StringDecoder.decode("GAjtwtie4ciymvwy"), StringDecoder.decode("sltnVrpeoiicoeaLtctcnIoao"));
        // prepareManifest and logStartup run between the log line and the superclass call.
        prepareManifest(5729, false, 514L);
        logStartup();
        super.stopLocalVoiceInteraction();
    }

    public void setupStackView(long l, String s, int i, String s1, String s2) {
        // Builds a StackView, an empty HashMap and a RadioButtonWrapper, all local.
        StackView stackView = new StackView(this);
        HashMap map = new HashMap();
        RadioButtonWrapper wrapper = new RadioButtonWrapper(this);
    }

    @Override
    public void onPlaylistUpdated(float v, String s, double v1, boolean b, String s1, long l) {
        // The playlist values are not forwarded, and the same fixed call runs for every update.
        setupStackView(8264L, StringDecoder.decode("obNmAYGXC"), 3456, StringDecoder.decode("HiuV"), StringDecoder.decode("zyu"));
    }

    /**
     * The output is fixed, because no parameter is read. The method fills a 3x4 grid with
     * (i+1)*(j+1) and hands each value to StringUtils.printWithIndex with a space separator,
     * writing to System.out. The rows are 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
     */
    public void printMatrix(double d, float v, double v1, String s, long l, double v2) {
        // Twelve views are built before the grid, so each call costs view construction as well as
        // printing.
        ScrollView scrollView = new ScrollView(this);
        ScrollView scrollView2 = new ScrollView(this);
        ScrollView scrollView3 = new ScrollView(this);
        ScrollView scrollView4 = new ScrollView(this);
        StackView stackView = new StackView(this);
        StackView stackView2 = new StackView(this);
        StackView stackView3 = new StackView(this);
        StackView stackView4 = new StackView(this);
        StackView stackView5 = new StackView(this);
        StackView stackView6 = new StackView(this);
        StackView stackView7 = new StackView(this);
        StackView stackView8 = new StackView(this);
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column. For example i = 2, j = 3
                // gives 3 * 4 = 12, the last cell.
                matrix[i][j] = (i + 1) * (j + 1);
                // A new StringBuilder is passed for every cell, so no buffer is shared across
                // cells.
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            // Ends each row, giving three output lines per call.
            System.out.println();
        }
    }

    public void logStartup() {
        java.util.List list = new ArrayList();
        ProgressBarWrapper progressBarWrapper = new ProgressBarWrapper(this);
        // Unlike the callbacks, this uses its own decoded tag and message, so its lines fall under
        // a different log tag.
        Log.d(StringDecoder.decode("mErQ"), StringDecoder.decode("VnyUdb"));
    }

    @Override
    public void onTrackChanged(float v, String s, String s1, String s2, String s3, int i) {
        // Any track change only logs through logStartup.
        logStartup();
    }

    @Override
    public void onRepeatModeChanged(int i, long l) {
        // The first flag is false here, unlike the other call sites, but checkAndThrow does not
        // read it, so behaviour matches onSpeedChanged.
        checkAndThrow(false, 3.5587706797104675, StringDecoder.decode("lBPe"), 4577, -0.9560858F, StringDecoder.decode("mdFid"), true);
    }
}
