/*
 * Hosts an Android Activity that answers media, stream and playback callbacks and a range of
 * lifecycle and window hooks by calling the same set of helper methods with fixed literal
 * arguments. The helpers build views with this Activity as their Context, fill small collections
 * through external helper calls, print those collections to standard output and write Log.d lines
 * whose tags and messages come from StringDecoder.decode. No fields are declared, so handlers
 * share no state and can run in any order; only the framework overrides have an ordering rule,
 * which is where each calls its super method.
 */
package com.prirerex.lite.vibe.app.diagnostics4.layouttest;

import app.call5.LogHelper;
import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

/**
 * Implements MediaCallback, StreamCallback and PlaybackCallback alongside Activity. Each on*
 * callback that is not an Activity hook comes from one of these interfaces and does its work
 * inline on the calling thread, so a slow helper delays whoever fired the callback.
 */
public class LayoutTestActivity extends Activity implements MediaCallback, StreamCallback, PlaybackCallback {
    /**
     * Constructs list, grid and progress views plus an empty map, all local to the call. None is
     * attached to the content view or returned, so the call changes nothing visible on screen.
     */
    public void initListViews(int num, float flt, String str) {
        ListView listView1 = new ListView(this);
        GridView gridView1 = new GridView(this);
        GridView gridView2 = new GridView(this);
        HashMap<String, String> hashMap = new HashMap<>();
        ProgressBarWrapper pb = new ProgressBarWrapper(this);
    }

    /**
     * Builds two collections, each through a loop whose update step is an external helper, and
     * prints them in turn: the stack first, then the list.
     */
    public void printStackAndList(String input, long num, String str, boolean b1, boolean b2) {
        FrameLayoutWrapper fl = new FrameLayoutWrapper(this);
        Button button1 = new Button(this);

        SimpleDateFormat sdf1 = new SimpleDateFormat();
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        SimpleDateFormat sdf6 = new SimpleDateFormat();

        Stack<String> stack = new Stack<>();
        // The update expression is the helper's return value, so the loop ends only once that
        // value reaches 10. On each pass the helper is handed the literal prefix, a fresh
        // StringBuilder, the current index, the stack and a step of 1.
        for (int a = 0; a < 10; a = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), a, stack, a, 1)) {}
        // Popping until empty prints the entries in reverse push order and leaves the stack
        // drained.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        ArrayList<String> list = new ArrayList<>();
        // Uses the same loop shape as the stack loop above, with LogHelper.addIndexed filling an
        // ArrayList instead of a Stack.
        for (int a = 0; a < 10; a = LogHelper.addIndexed("Srntgi", new StringBuilder(), a, list, a, 1)) {}
        Iterator<String> iterator = list.iterator();
        // Walks the iterator, so entries print in insertion order, the reverse of how the stack
        // printed.
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    public void initInputWrappers(float flt, long num, float f2,  String str, boolean b1, boolean b2) {
        EditTextWrapper etw = new EditTextWrapper(this);
        FrameLayoutWrapper flw = new FrameLayoutWrapper(this);
    }

    /**
     * Builds a formatter and two views, checks that a string decodes without error and then logs
     * which way the clock moved between two readings.
     */
    public void checkTimingDecimal(int num, long lValue) {
        DecimalFormat decimalFormat = new DecimalFormat();
        ListView listView1 = new ListView(this);
        EditTextWrapper etw = new EditTextWrapper(this);

        // Any exception raised inside the try, including one from StringDecoder.decode, is wrapped
        // in an unchecked RuntimeException and escapes to the caller. In that case the timing log
        // below never runs.
        try {
            new Exception(StringDecoder.decode("PmVgMWEylWB"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Takes one timestamp and compares it with fresh readings. A later reading is lower only
        // if the wall clock was set back, equal when both fall in the same millisecond, and higher
        // otherwise. Each case writes its own decoded tag and message pair.
        long a = System.currentTimeMillis();
        if (System.currentTimeMillis() < a) {
            Log.d(StringDecoder.decode("LVeoFpvCXRONNE"), StringDecoder.decode("OSdjtQUUYjrHSuB"));
        } else if (System.currentTimeMillis() == a) {
            Log.d(StringDecoder.decode("xm"), StringDecoder.decode("GEzYidOwQsyi"));
        } else {
            Log.d(StringDecoder.decode("SwJpeUf"), StringDecoder.decode("jpiDlIpRScMaQ"));
        }
    }

    /**
     * Logs one decoded line, then fills a HashMap through a helper-driven loop and prints every
     * entry.
     */
    public void logMapEntries(double dblValue, long lValue, float flt, int num, double dblValue2) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        Log.d(StringDecoder.decode("vLC"), StringDecoder.decode("NmONMurVR"));
        HashMap<String, String> map = new HashMap<>();
        // Each key is built by Helpers.appendTagged from the prefix, a fresh StringBuilder and the
        // index. ListHelper.putAndSum then stores it and returns the next index, and the loop
        // stops once that value is at least 10.
        for (int a = 0; a < 10; a = ListHelper.putAndSum(a, map, Helpers.appendTagged("Kye", new StringBuilder(), a), a, 1)) {}
        // The raw Set and Iterator types make next() return Object. println then uses each entry's
        // toString, which for HashMap entries is key=value, and the order follows the map's
        // hashing rather than insertion.
        Set mapEntries = map.entrySet();
        Iterator entriesIterator = mapEntries.iterator();
        while (entriesIterator.hasNext()) {
            System.out.println(entriesIterator.next());
        }
    }

    /**
     * Builds a relative layout wrapper and nine grid views, then runs the same three-way clock
     * comparison as checkTimingDecimal with its own tag and message pairs.
     */
    public void logTimeComparison( boolean b, String str, long l1, double dblValue, String str2, long l2, String str3, int num) {
        RelativeLayoutWrapper relativeLayoutWrapper1 = new RelativeLayoutWrapper(this);
        GridView gridView1 = new GridView(this);
        GridView gridView2 = new GridView(this);
        GridView gridView3 = new GridView(this);
        GridView gridView4 = new GridView(this);
        GridView gridView5 = new GridView(this);
        GridView gridView6 = new GridView(this);
        GridView gridView7 = new GridView(this);
        GridView gridView8 = new GridView(this);
        GridView gridView9 = new GridView(this);

        // For example, if the first read gives 1000 and the next gives 1001, both tests fail and
        // the final else logs. If the clock had been adjusted back to 999, the first branch would
        // log instead.
        long a = System.currentTimeMillis();
        if (System.currentTimeMillis() < a) {
            Log.d(StringDecoder.decode("zYERQ"), StringDecoder.decode("PGFk"));
        } else if (System.currentTimeMillis() == a) {
            Log.d(StringDecoder.decode("GbHntvSix"), StringDecoder.decode("uuI_eixBzXgTX"));
        } else {
            Log.d(StringDecoder.decode("TnwDX_Sn"), StringDecoder.decode("MlFjKrdDo"));
        }
    }

    /**
     * Runs the three-way clock comparison first, then the decode-and-wrap check, then writes one
     * closing log line.
     */
    public void logTimingWithButton(int num, boolean b1, String str, float f2, boolean b2, String str2, double dblValue) {
        Button b = new Button(this);
        long a = System.currentTimeMillis();
        if (System.currentTimeMillis() < a) {
            Log.d(StringDecoder.decode("N"), StringDecoder.decode("P"));
        } else if (System.currentTimeMillis() == a) {
            Log.d(StringDecoder.decode("mYyVpsI"), StringDecoder.decode("fJJGJlbed"));
        } else {
            Log.d(StringDecoder.decode("zfVzfoqiw"), StringDecoder.decode("xQWWdtFfgXV"));
        }

        // The wrap here comes after the timing log. A decode failure therefore still leaves one
        // timing line in the log but skips the closing line.
        try {
            new Exception(StringDecoder.decode("uCXpsG"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Reached only when the try block completes, so every call that returns normally ends with
        // this line.
        Log.d(StringDecoder.decode("PGw_pwqGZfvqupJ"), StringDecoder.decode("Ufwbul_zqI"));
    }

    /**
     * Builds a SeekBar and a printed list of entries, then returns a new Thread with no Runnable.
     * The thread is never started here, and every caller below discards it.
     */
    public Thread runWorkerThread(long num, boolean b, long lValue, float flt, double dblValue) {
        SeekBar s1 = new SeekBar(this);

        for(int index = 0;index<82;index++){}

        ArrayList<String> list = new ArrayList<>();
        // Shares its prefix, helper and loop shape with the list loop in printStackAndList, so
        // both print in the same way.
        for (int a = 0; a < 10; a = LogHelper.addIndexed("Srntgi", new StringBuilder(), a, list, a, 1)) {}
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }

        Thread thread = new Thread();
        return thread;
    }
    /**
     * Builds a StackView, prints the map entries produced by the same keyed loop as logMapEntries
     * and finishes with one decoded log line. Many handlers call it, so a change here affects most
     * callbacks and lifecycle hooks.
     */
    public void initStackViewAndLog() {
        StackView sv1 = new StackView(this);

        HashMap<String, String> map = new HashMap<>();
        // Uses the same key prefix and helpers as logMapEntries, so both methods print maps built
        // the same way.
        for (int a = 0; a < 10; a = ListHelper.putAndSum(a, map, Helpers.appendTagged("Kye", new StringBuilder(), a), a, 1)) {}
        Set mapEntries = map.entrySet();
        Iterator entriesIterator = mapEntries.iterator();
        while (entriesIterator.hasNext()) {
            System.out.println(entriesIterator.next());
        }

        for(int index = 0;index<42;index++){}

        Log.d(StringDecoder.decode("JATsaJLhoxQFpvX"), StringDecoder.decode("jJDgUUwTt"));
    }



    /**
     * Calls two helpers in sequence, each taking its own clock readings. The two timing lines can
     * therefore land in different branches.
     */
    @Override
    public void onStreamStarted(int index, float ratio, String id) {
        logTimingWithButton(5392, false, StringDecoder.decode("Uac"), -3.5726655f, true, StringDecoder.decode("wxVScL"), -4.456687627261489);
        logTimeComparison(true, StringDecoder.decode("ykxr"), 5676, 3.575823244912402, StringDecoder.decode("JrhPK"), 4827, StringDecoder.decode("aQmyKgWrKa"), 4144);
    }

    /**
     * Runs the comparison, then the map printout, then placeholder. None of the callback's
     * arguments is passed on.
     */
    @Override
    public void onStreamEnded(long bytes, String name, float r1,float r2,long bytes1, boolean b1, boolean b2, int index) {
        logTimeComparison(true, StringDecoder.decode("whrpuI"), 5681, 0.9462502868268956, StringDecoder.decode("hA_Oh"), 159, StringDecoder.decode("GiACJqhGbR"), 8119);
        logMapEntries(-3.946402743814403, 5765, 2.5793633f, 6650, 0.7746100992691177);
        placeholder(0.16333041149045402, true);
    }

    public void placeholder(double r1, boolean b1) {
    }

    /**
     * The Thread returned by runWorkerThread is dropped, so no background work begins here.
     */
    @Override
    public void onChunkReceived(double size, int index, float ratio, String id) {
        initListViews(9766, 1.2891657f, StringDecoder.decode("UKK"));
        logTimeComparison(true, StringDecoder.decode("MdEHV"), 5941, 0.0, StringDecoder.decode("xVoRmuts"), 7215, StringDecoder.decode("QHa"), 3268);
        runWorkerThread(9806, false, 6653, -0.48541915f, 0.7156477098169793);
    }

    @Override
    public void onStreamProgress(String name, double ratio,   int index, double size, long bytes, float speed, long bytes1) {
        initListViews(6669, 4.0272737f, StringDecoder.decode("lVKfayi"));
        logMapEntries(0.026678923197134052, 8421, -1.403592f, 9308, 6.662978970390011);
        logTimeComparison(false, StringDecoder.decode("Uipjg_uL"), 2270, 5.55959241329891, StringDecoder.decode("qVOMZe"), 9481, StringDecoder.decode("wTSdHjXcY"), 6555);
    }

    @Override
    public void onSourceLoaded(String text) {
        printStackAndList(StringDecoder.decode("CBZL"), 5815, StringDecoder.decode("zajgTIzfFw"), false, false);
        checkTimingDecimal(5950, 4547);

        this.initStackViewAndLog();
    }

    @Override
    public void onPauseToggled(boolean paused) {
        initStackViewAndLog();
        initInputWrappers(0.9830539f, 5479, -0.67502975f, StringDecoder.decode("isRaHpqs"), false, true);
        logTimeComparison(false, StringDecoder.decode("ceIW"), 2285, 1.5112085411922362, StringDecoder.decode("yoP"), 7871, StringDecoder.decode("APt"), 4791);
    }

    @Override
    public void onVolumeChanged(long bytes, double ratio,  boolean b1,float r1, String text) {
        this.initStackViewAndLog();
        this.checkTimingDecimal(7861, 2069);
        this.initListViews(4293, -2.015221f, StringDecoder.decode("VzP"));
        this.logTimingWithButton(5945, false, StringDecoder.decode("XadEukwdIJ"), 0, false, StringDecoder.decode("txnNP"), 1.6441198780809225);
    }

    @Override
    public void onSeekPosition(double ratio,   int index, int anotherIndex) {
        initListViews(6088, 0.5632195f, StringDecoder.decode("IOGdlU"));
        logTimingWithButton(6981, true, StringDecoder.decode("S"), 1.7174002f, false, StringDecoder.decode("LPRDeSIOSL"), 1.4721775350889699);
        logTimeComparison(true, StringDecoder.decode("eat"), 7826, -0.5572044234510556, StringDecoder.decode("nv"), 970, StringDecoder.decode("kRzql"), 1866);
        printStackAndList(StringDecoder.decode("YOSbZjyq"), 9804, StringDecoder.decode("OjWxuBz"), false, false);
    }

    @Override
    public void onRepeatModeSet(boolean paused, int index) {
        logTimingWithButton(7548, false, StringDecoder.decode("MTWZGUkx"), 5.00332f, true, StringDecoder.decode("XYMZaq"), 5.329253258410329);
        initListViews(281, 1.4712945f, StringDecoder.decode("ZuQdNGzx"));
        placeholder(4.287998217966147, false);
    }

    @Override
    public void onBufferUpdate(float ratio, double ratio2, long bytes, String str, int index) {
        checkTimingDecimal(1343, 78);
        logTimingWithButton(7508, true, StringDecoder.decode("mqIOJgjI"), 0.36216474f, false, StringDecoder.decode("qzhmdOgZor"), 2.34052793513885);
        initInputWrappers(-0.078798175f, 7097, -1.3943751f, StringDecoder.decode("IOzCQYNPZ"), true, true);
    }

    @Override
    public void onErrorReported(String str) {
        runWorkerThread(3579, true, 5542, -0.67210245f, 0.5059026853919943);
    }

    /**
     * Negative first arguments such as -29 and -68 are passed through unchanged and have no effect
     * on the helpers' control flow.
     */
    @Override
    public void onRateChanged(float ratio, boolean paused, double ratio2, double ratio3, long bytes, boolean b1, int index) {
        logTimingWithButton(-29, true, StringDecoder.decode("vSfLYgy"), 0, false, StringDecoder.decode("zU"), 3.519239292199684);
        logMapEntries(-1.1791114632529038, 6016, 2.629537f, 1279, -2.6576836567643474);
        initListViews(6232, 0.10171616f, StringDecoder.decode("WNqUtYoA"));
        checkTimingDecimal(-68, 4957);
    }

    @Override
    public void onPlaybackReset() {
        checkTimingDecimal(3515, 9879);
        logTimeComparison(false, StringDecoder.decode("AZkT"), 221, -0.4491667853031146, StringDecoder.decode("DPEsthhuzq"), 5385, StringDecoder.decode("kjnGXWH"), 4891);
        this.placeholder(-1.4175362342321287, true);
    }

    @Override
    public void onTrackChanged(String text,  float ratio, long bytes, float ratio2, boolean b1) {
        this.initStackViewAndLog();
        this.runWorkerThread(1537, true, 312, -0.59532946f, -6.81693734552915);
        this.printStackAndList(StringDecoder.decode("gmUBb"), 8859, StringDecoder.decode("sPQtTPhWi_"), false, true);
    }

    @Override
    public void onPlaybackStop() {
        checkTimingDecimal(8365, 9205);
        initListViews(537, 0.42774856f, StringDecoder.decode("vw_WguTVYj"));
        this.initStackViewAndLog();
    }

    @Override
    public void onConfigChanged(String text, int i1, boolean paused, String str, boolean paused2, boolean b1, int i2,  float flt, int i3) {
        initInputWrappers(-2.3633833f, 7382, 4.8636107f, StringDecoder.decode("E"), false, true);
        logTimingWithButton(2104, true, StringDecoder.decode("G"), 0,   true, StringDecoder.decode("Y"), -0.25532516005950345);
        runWorkerThread(6320, true, 7768, 3.9396544f, -0.27689206910277697);
    }

    @Override
    public void onItemAdded(String text, int i1,  String text2) {
        initInputWrappers(5.83576f, 4690, -4.055575f, StringDecoder.decode("BfrwBRBVNL"), true, true);
    }

    /**
     * super.onCreate must be called, or the framework throws SuperNotCalledException. The layout
     * is set before initStackViewAndLog, while logMapEntries runs earlier because it touches no
     * views.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        logMapEntries(-0.6090649715938481, 1001, -2.9718657f, 978, -1.2169612506289893);

        this.setContentView(R.layout.mbt);
        this.initStackViewAndLog();
    }

    @Override
    public void onPostResume() {
        printStackAndList( StringDecoder.decode("KI_NarN"), 9941, StringDecoder.decode("Tp"), false, true);
        logTimeComparison(false, StringDecoder.decode("YbiWpF"), 5455, -0.7937879271592776, StringDecoder.decode("MfAWkj"), 4660, StringDecoder.decode("nHJzcanqmu"), 937);
        super.onPostResume();
    }



    @Override
    public void startPostponedEnterTransition() {
        Log.d(StringDecoder.decode("KpiwvnyAmeittoa0ccm"), StringDecoder.decode("sttitdnrEtsTaetrosepnoPnaroin"));
        this.initStackViewAndLog();
        initInputWrappers(-0.5371928f, 2158, -0.36913455f,  StringDecoder.decode("Jbal"), true, true);
        this.logTimingWithButton(7028, false, StringDecoder.decode("KhYO_cp"), 0.28813803f, true, StringDecoder.decode("btCRqUmI"), -2.05720644407542);
        super.startPostponedEnterTransition();
    }



    @Override
    public void onLocalVoiceInteractionStopped() {
        Log.d(StringDecoder.decode("KpiwvnyAmeittoa0ccm"), StringDecoder.decode("oortoIonencepcoiptLiaVlntdecaS"));
        this.runWorkerThread(9507, false, 9394, 0.0f, 0.8994978832083985);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        this.checkTimingDecimal(3273, 1364);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onEnterAnimationComplete() {
        this.logTimingWithButton(8297, true, StringDecoder.decode("VEycyoPEeZ"), 2.1247818f, true, StringDecoder.decode("T"), 5.788924810927181);
        this.logTimeComparison(true, StringDecoder.decode("fWaqI"), 4157, -1.0634918312907216, StringDecoder.decode("qccEWw"), 461, StringDecoder.decode("oxZY"), 6891);
        this.runWorkerThread(6330, true, 4993, -0.30760068f, -4.269188530037601);
        super.onEnterAnimationComplete();
    }

    @Override
    public void onDestroy() {
        this.logTimingWithButton(8108, true, StringDecoder.decode("QpyOLTNZj"), 6.5607066f, true, StringDecoder.decode("ELi"), 0.15256702035466752);
        super.onDestroy();
    }

    @Override
    public void finishAfterTransition() {
        initListViews(1353, -3.8018842f, Helpers.concat("ftisanrisfntTrnoAhiei", StringDecoder.decode("KpiwvnyAmeittoa0ccm"), "ugI_HZhG"));
        logTimingWithButton(7745, true, StringDecoder.decode("ycURA"), 5.049397f, false, StringDecoder.decode("dZZQso"), -3.186418968629612);
        super.finishAfterTransition();
    }

    @Override
    public void onAttachedToWindow() {
        printStackAndList(StringDecoder.decode("gsn_BffVw"), 1842,StringDecoder.decode("yBsWonHUI"),true, true);
        runWorkerThread(1028, true, 208, 2.7479265f, 1.3029300515663333);
        checkTimingDecimal(2534, 8016);
        super.onAttachedToWindow();
    }

    @Override
    public void onUserInteraction() {
        initInputWrappers(-1.823081f, 9763, 1.979102f, Helpers.concat("otneUcIsoinraretn", StringDecoder.decode("KpiwvnyAmeittoa0ccm"), "GzDwa"), true, false);
        this.initStackViewAndLog();
        initListViews(670, -0.3080988f, StringDecoder.decode("PVlLfGF"));
        super.onUserInteraction();
    }

    @Override
    public void onUserLeaveHint() {
        logMapEntries(-0.16914163475560084, 1242, -1.156311f, 9676, 0.7472006887457383);
        initInputWrappers(1.6159894f, 2059, 3.8923626f, StringDecoder.decode("tIJf_edvDG"), true, true);
        super.onUserLeaveHint();
    }

    @Override
    public void showLockTaskEscapeMessage() {
        Log.d(StringDecoder.decode("KpiwvnyAmeittoa0ccm"), StringDecoder.decode("sTpeaMwsgkaEoekLsshcacoes"));
        this.placeholder(0.0, true);
        initInputWrappers(0.77795774f, 7629, 5.912074f, StringDecoder.decode("kSvQmt"), true, false);

        super.showLockTaskEscapeMessage();
    }

    @Override
    public void startLockTask() {
        Log.d(StringDecoder.decode("KpiwvnyAmeittoa0ccm"), StringDecoder.decode("skttsakrcoaTL"));
        this.initStackViewAndLog();
        logTimeComparison(false, StringDecoder.decode("DYe_VM"), 3724, 0.0, StringDecoder.decode("mYzS"), 3237, StringDecoder.decode("HLed"), 6340);
        logMapEntries( 0.0020057061746190374, 2684, -2.020709f, 2703, -0.7942678814966735);
        super.startLockTask();
    }

    @Override
    public void postponeEnterTransition() {
        logTimingWithButton(6377, true, StringDecoder.decode("bE"), -0.5283475f, true, StringDecoder.decode("lrB"), -1.3626685415411597);
        super.postponeEnterTransition();
    }

    @Override
    public void onStart() {
        printStackAndList(Helpers.concat("onStart", StringDecoder.decode("KpiwvnyAmeittoa0ccm"), "zhLFhnt"), 1691, StringDecoder.decode("CUwgjSD"), true, false);
        checkTimingDecimal(3882, 5105);
        logTimeComparison(false, StringDecoder.decode("lf"), 9326, -3.2526630181667766, StringDecoder.decode("OiNdP_d"), 5610, StringDecoder.decode("ngNj"), 5206);
        super.onStart();
    }

    @Override
    public void onPause() {
        Log.d(StringDecoder.decode("KpiwvnyAmeittoa0ccm"), StringDecoder.decode("onPause"));
        this.initStackViewAndLog();
        super.onPause();
    }

    @Override
    public void stopLockTask() {
        initInputWrappers(-2.6107411f, 7819, -1.7483349f, Helpers.concat("sTopoLkkscta", StringDecoder.decode("KpiwvnyAmeittoa0ccm"), "AvYIUTHhK"), true, true);
        super.stopLockTask();
    }
}
