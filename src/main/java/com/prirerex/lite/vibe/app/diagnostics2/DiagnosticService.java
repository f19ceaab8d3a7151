/*
 * Receives data-sink and player callbacks and answers each one with a fixed sequence of its own
 * helper methods, called with constant arguments and none of the callback's own values. The
 * helpers build views with the service as their Context, fill and print a list, compare a stored
 * time with the clock, and write debug log lines through decoded tags and messages. No fields are
 * kept, so the calls share no state and can run in any order. onIdleHook and onTick have empty
 * bodies, and binding is refused because onBind returns null.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import timing.Clock;

import lists.ListHelpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.jar.JarException;

/**
 * Extending Service makes the class a Context, which every widget and wrapper built below takes in
 * its constructor. As a DataSink and PlayerEventListener it receives the on* callbacks, and those
 * callbacks drive every other method here.
 */
class DiagnosticService
extends Service
implements DataSink, PlayerEventListener {

    /**
     * Public no-argument constructor, which the Android framework needs in order to instantiate a
     * Service.
     */
    public DiagnosticService() {
    }

    /**
     * Ignores all five parameters and returns a fresh Date holding the time of the call; the
     * LinearLayoutWrapper is built first and then dropped.
     */
    public Date getCurrentDate(String string, long l, float f, double d, int n) {
        LinearLayoutWrapper linearLayout = new LinearLayoutWrapper(this);
        return new Date();
    }

    /**
     * Fills a local list through ListHelpers.appendAndAdd and prints each entry on its own line to
     * System.out. It then returns a new empty StringBuilder, so the printed text never reaches the
     * caller.
     */
    public StringBuilder dumpEntries() {
        Button button = new Button(this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        ImageViewWrapper imageView = new ImageViewWrapper(this);
        ArrayList<String> arrayList = new ArrayList<String>();
        // The loop body is empty, so the counter moves only to whatever ListHelpers.appendAndAdd
        // returns when given the list, the counter and a trailing 1. How many entries are added,
        // and when the loop stops below 10, both rest on that helper.
        for (int n = 0; n < 10; n = ListHelpers.appendAndAdd("Srntgi", new StringBuilder(), n, arrayList, n, 1)) {
        }
        for (String string : arrayList) {
            System.out.println(string);
        }
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder;
    }

    /**
     * Makes three calls in a set order: verifyState, logStatus, then getCurrentDate. The device
     * string and the d and f values are not passed on.
     */
    @Override
    public void onDeviceConnected(String string, double d, float f) {
        this.verifyState(0.8196205f, 5.3486857f, 8512, StringDecoder.decode("CjE"), 6990L, -0.24775442528994462);
        this.logStatus(1.028289244079151, 3.109447850493644, StringDecoder.decode("CJe_lf"), false, true, 6547L);
        this.getCurrentDate(StringDecoder.decode("EIeDSodUh"), 5930L, -1.7056766f, -6.076170622382832, 2366);
    }

    /**
     * Runs logStatus, getCurrentDate, onIdleHook and verifyState with constants; none of the
     * network values reach them.
     */
    @Override
    public void onNetworkChanged(long l, int n, String string, int n2, boolean bl) {
        this.logStatus(-1.8888153799009726, 0.4594789833644368, StringDecoder.decode("GbCzCHZwV"), false, false, 3789L);
        this.getCurrentDate(StringDecoder.decode("bSjeuaDNl"), 869L, 6.8169346f, 0.0, 6540);
        this.onIdleHook(-0.17940497f, 5037L, true, 1997L);
        this.verifyState(3.309206f, 1.4339273f, 3329, StringDecoder.decode("EUGmLO"), 7825L, 0.4503173797470783);
    }

    /**
     * Builds a GridView, a list, a date format and an EditTextWrapper, then loops 24 times with an
     * empty body. All six parameters are ignored, and nothing is returned or kept.
     */
    public void setupLayout(boolean bl, float f, String string, String string2, float f2, int n) {
        GridView gridView = new GridView(this);
        ArrayList<String> arrayList = new ArrayList<String>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        EditTextWrapper editText = new EditTextWrapper(this);
        for (int n2 = 0; n2 < 24; n2++) {
        }
    }

    /**
     * Compares the wall clock with a long read from Clock under a fixed key and a decoded name. It
     * logs one message if now is before that moment, another if it is exactly at it, and a third
     * if it is after.
     */
    public void checkExpiry(String string, float f, double d, long l, double d2, double d3, int n) {
        Button button = new Button(this);
        FrameLayoutWrapper frameLayout = new FrameLayoutWrapper(this);
        long l2 = Clock.readLong("IJUTB", StringDecoder.decode("HT"));
        // System.currentTimeMillis is read afresh for each test, so the equality test sees a later
        // reading than the first test. With a stored 5000, a reading of 4999 logs the first
        // message, 5000 the second and 5001 the third.
        if (System.currentTimeMillis() < l2) {
            Log.d(StringDecoder.decode("XZS"), StringDecoder.decode("guFZjHKLrzuDh"));
        } else if (System.currentTimeMillis() == l2) {
            Log.d(StringDecoder.decode("xE__OoZnh"), StringDecoder.decode("kSeL"));
        } else {
            Log.d(StringDecoder.decode("xLRYjBFnOrG_"), StringDecoder.decode("cLubFaSyjsv"));
        }
        // This line runs after whichever branch was taken, so each call writes exactly two debug
        // lines.
        Log.d(StringDecoder.decode("NZpzrw"), StringDecoder.decode("OLOQF"));
    }

    /**
     * Builds a ListView and runs empty loops of 52 and 27 passes around a single debug line. The
     * flag is not read, so callers that pass true and callers that pass false get the same effect.
     */
    public void setupListView(boolean bl) {
        ListView listView = new ListView(this);
        for (int n = 0; n < 52; n++) {
        }
        Log.d(StringDecoder.decode("zRkBi"), StringDecoder.decode("ZxSxBnYr_mgyEoM"));
        for (int n2 = 0; n2 < 27; n2++) {
        }
    }

    /**
     * Calls dumpEntries and drops the builder it returns, then calls setupLayout with fixed
     * values.
     */
    @Override
    public void onUpdate(long l, float f, double d, boolean bl, long l2, boolean bl2) {
        this.dumpEntries();
        this.setupLayout(false, 2.6663117f, StringDecoder.decode("UVXWgv"), StringDecoder.decode("fDo"), 1.3978086f, 9442);
    }

    /**
     * Builds two views, then constructs an Exception with a decoded message. Constructing an
     * exception does not throw it, so control reaches the return; the catch would wrap any
     * Exception raised in the try in a RuntimeException.
     */
    public void verifyState(float f, float f2, int n, String string, long l, double d) {
        ImageViewWrapper imageView = new ImageViewWrapper(this);
        GridView gridView = new GridView(this);
        try {
            Exception exception = new Exception(StringDecoder.decode("zNJZjFfIX"));
            return;
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Runs checkExpiry, which writes two debug lines, then the empty onIdleHook.
     */
    @Override
    public void onRetry(double d, long l, long l2, boolean bl) {
        this.checkExpiry(StringDecoder.decode("mYqylRnsK"), 0.8997948f, 1.030256299387062, 2946L, -2.3630257067057507, 3.0733025376809966, 9901);
        this.onIdleHook(0.9907088f, 4493L, true, 2889L);
    }

    /**
     * Writes one debug line whose tag comes from Helpers.logDebug, applied to two literals and a
     * decoded string. The six parameters and the Hashtable, Button and layout built first play no
     * part in that line.
     */
    public void logStatus(double d, double d2, String string, boolean bl, boolean bl2, long l) {
        @SuppressWarnings("unused")
        Hashtable<String, Integer> hashtable = new Hashtable<String, Integer>();
        Button button = new Button(this);
        LinearLayoutWrapper linearLayout = new LinearLayoutWrapper(this);
        Log.d(Helpers.logDebug("WRnzDCgFLRpQ_", StringDecoder.decode("lgDT"), "tZMmTTUSw_sX"), StringDecoder.decode("KJIlsg"));
    }

    /**
     * Constructs a JarException and discards it without throwing, so a call has no effect beyond
     * the allocation.
     */
    public void checkJarState() {
        JarException jarException = new JarException();
    }

    /**
     * Runs verifyState, onIdleHook, checkExpiry and checkJarState in that order. Of these, only
     * checkExpiry writes to the log.
     */
    @Override
    public void onSync(double d, long l, String string, long l2, double d2, int n, double d3) {
        this.verifyState(2.4299247f, 2.2763944f, 4599, StringDecoder.decode("rrC"), 9565L, -4.129015628070802);
        this.onIdleHook(-3.8705146f, 7813L, false, 9614L);
        this.checkExpiry(StringDecoder.decode("vQFDiVmhPn"), 0.0f, 0.8295529172843653, 6884L, -3.420231575242711, 0.0, 7175);
        this.checkJarState();
    }

    /**
     * The body is empty, so calls from the callbacks return at once whatever values they pass.
     */
    public void onIdleHook(float f, long l, boolean bl, long l2) {
    }

    /**
     * Runs checkExpiry, dumpEntries, verifyState and onTick in that order. One brightness event
     * therefore yields two log lines plus the list printed to System.out.
     */
    @Override
    public void onBrightnessChanged(float f) {
        this.checkExpiry(StringDecoder.decode("PJVEORhT_b"), 1.3389176f, 1.8256826149778602, 3635L, -2.731800332322331, 5.889969908376532, 7919);
        this.dumpEntries();
        this.verifyState(7.6985793f, -5.4373665f, 5988, StringDecoder.decode("iBdGH"), 9825L, -4.882217098446106);
        this.onTick(5508L);
    }

    /**
     * Empty like onIdleHook, so the tick values passed by callers are discarded.
     */
    public void onTick(long l) {
    }

    /**
     * Delegates to checkJarState, which only constructs a JarException; the stream values are
     * ignored.
     */
    @Override
    public void onStreamEnded(String string, long l, long l2, double d) {
        this.checkJarState();
    }

    /**
     * Runs verifyState before logStatus. The views of both are built, and one debug line is
     * written.
     */
    @Override
    public void onMetadataLoaded(long l, String string, float f, long l2, long l3, long l4, double d, double d2, float f2) {
        this.verifyState(-2.1679282f, -4.038383f, 2787, StringDecoder.decode("GOPpL"), 7997L, -1.4844870890370019);
        this.logStatus(0.9790540417540373, -2.6528256657230678, StringDecoder.decode("fFoTAnu_h"), true, false, 7175L);
    }

    /**
     * Calls getCurrentDate and discards its Date, then calls setupLayout and the empty onTick.
     */
    @Override
    public void onBatch(long l, long l2, long l3, long l4, int n) {
        this.getCurrentDate(StringDecoder.decode("Nh_VCxVNl"), 4921L, 1.7112424f, 0.564248382787319, 9880);
        this.setupLayout(true, 2.2310812f, StringDecoder.decode("XBLOFPR"), StringDecoder.decode("JTJSvG"), 0.536128f, 7167);
        this.onTick(7491L);
    }

    /**
     * Calls verifyState, setupLayout, setupListView and checkExpiry in turn, writing three debug
     * lines in total: one from setupListView and two from checkExpiry.
     */
    @Override
    public void onSessionStarted(double d, double d2, String string, int n, float f, float f2, String string2, double d3, String string3) {
        this.verifyState(0.0f, 3.268991f, 3539, StringDecoder.decode("LCCxCgIzX"), 3177L, 4.7894894661252305);
        this.setupLayout(false, -1.8217868f, StringDecoder.decode("pBor"), StringDecoder.decode("RoNHc_hYOK"), 1.1966431f, 5146);
        this.setupListView(true);
        this.checkExpiry(StringDecoder.decode("XCxPRCUF"), -0.4186797f, 2.9090393504461787, 763L, -0.3160345971245503, 0.0, 4466);
    }

    /**
     * Calls getCurrentDate and discards the Date it returns.
     */
    @Override
    public void onMeasure(double d, double d2, int n) {
        this.getCurrentDate(StringDecoder.decode("eCuYa"), 7912L, 0.0f, 1.5352451612120466, 3240);
    }

    /**
     * Calls setupListView, which writes one debug line, then the empty onIdleHook, then
     * dumpEntries, which prints its list.
     */
    @Override
    public void onSample(int n, int n2, String string, boolean bl, int n3, float f) {
        this.setupListView(true);
        this.onIdleHook(-5.642938f, 6616L, false, 2580L);
        this.dumpEntries();
    }

    /**
     * Hands fixed values to setupLayout; the flush arguments are not used.
     */
    @Override
    public void onFlush(float f, int n, String string, int n2, long l, double d) {
        this.setupLayout(true, -0.97587633f, StringDecoder.decode("uu_Jb"), StringDecoder.decode("KLrxtkA"), 5.839538f, 8915);
    }

    /**
     * Calls getCurrentDate, then checkExpiry for its two log lines, and ends with the empty
     * onTick.
     */
    @Override
    public void onRecordingUpdate(double d, long l, String string, float f, double d2, float f2) {
        this.getCurrentDate(StringDecoder.decode("Ncn"), 5824L, 6.4654903f, 4.267733688847489, 8623);
        this.checkExpiry(StringDecoder.decode("AdjzSFZv_k"), -2.6513448f, -0.8044518226335504, 1668L, -0.7065416991004199, 0.6846938763702244, 1139);
        this.onTick(7767L);
    }

    /**
     * Calls checkExpiry before setupListView, so three debug lines are written.
     */
    @Override
    public void onPlayerReady(String string, double d, int n, long l, float f, double d2) {
        this.checkExpiry(StringDecoder.decode("wuhunYHJtM"), 0.211882f, -5.748165640326106, 877L, -1.0956261263437517, 2.1451785407410937, 1375);
        this.setupListView(false);
    }

    /**
     * Runs setupListView, getCurrentDate, checkExpiry and checkJarState in order, writing three
     * debug lines.
     */
    @Override
    public void onRecord(int n, String string, String string2, int n2, double d) {
        this.setupListView(false);
        this.getCurrentDate(StringDecoder.decode("obHI"), 2817L, 0.54798365f, 0.6395332904846767, 2096);
        this.checkExpiry(StringDecoder.decode("FSWkEbZ"), 3.695726f, -3.996289461641833, 143L, 5.644278356858601, -3.615823144614266, 5243);
        this.checkJarState();
    }

    /**
     * Returning null tells the Android framework that clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
