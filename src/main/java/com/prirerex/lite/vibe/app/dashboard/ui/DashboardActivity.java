/*
 * An Android activity whose lifecycle and window callbacks each run a fixed sequence of local
 * helper methods before handing off to the superclass. The helpers build views, view wrappers,
 * formatters and collections that they do not keep, write Log.d entries tagged with StringDecoder
 * output, or print small arithmetic results to standard output. The class declares no fields, so
 * no state passes from one call to the next. onCreate runs initViews before setContentView
 * inflates R.layout.mbx, and the DashboardListener callback onInfoUpdated just reruns initViews.
 */
package com.prirerex.lite.vibe.app.dashboard.ui;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.Manifest;

public class DashboardActivity extends Activity implements DashboardListener {

    @Override
    public void onInfoUpdated(String message, double value, boolean flag, float ratio, int first, int second) {
        // All six arguments are ignored, so every update triggers the same initViews work whatever
        // it reports.
        initViews();
    }

    public void checkClockDrift(String label) {
        Hashtable<String, String> ht = new Hashtable<String, String>();
        RelativeLayoutWrapper myRelativeLayout = new RelativeLayoutWrapper(this);
        // The exception is only constructed, never thrown.
        try {
            new Exception(StringDecoder.decode("SV_vzfou"));
        } catch (Exception e) {
            // Reached only if StringDecoder.decode or the Exception constructor throws; the cause
            // is wrapped so the method needs no throws clause.
            throw new RuntimeException(e);
        }
        long timeInMillis = System.currentTimeMillis();
        // The snapshot is compared with a fresh clock read: a snapshot of 1000 and a re-read of
        // 1000 takes the equal branch, and 1001 takes the last branch. The first branch runs only
        // if the wall clock moved backwards between the two reads.
        if (System.currentTimeMillis() < timeInMillis) {
            Log.d(StringDecoder.decode("SUhXFSXpen"), StringDecoder.decode("lUAbzOHaQ"));
        } else if (System.currentTimeMillis() == timeInMillis) {
            Log.d(StringDecoder.decode("cNiL"), StringDecoder.decode("PRxcpwsaf"));
        } else {
            Log.d(StringDecoder.decode("HBenEIicNm"), StringDecoder.decode("MDKP"));
        }
    }

    @Override
    public void closeContextMenu() {
        sumUntilLimit();
        // The numeric, boolean and string arguments are ignored by bindWidgets and scheduleRetry;
        // only their side effects run, and then the superclass closes the menu.
        bindWidgets(0.6674263f, false, 2704, StringDecoder.decode("mHi_q_o"), 9309, 1060, -6.201352885051167);
        scheduleRetry(StringDecoder.decode("fRbOrQxUO"), 5372, 0.042106867f, 6143);
        super.closeContextMenu();
    }

    public void scheduleRetry(String label, long first, float ratio, long second) {
        // The label, ratio and both long parameters are not used; setupLayouts gets fixed values,
        // and then logDebug is called with two literal strings around one decoded string.
        setupLayouts(9262, -5.0522004742225235, StringDecoder.decode("KdqDuohu_b"), 0.15627092601428505, 0.9479002f, true, 5272);
        Helpers.logDebug("aMqwCTPOjrm_rr", StringDecoder.decode("AXET"), "dDQgCtNiA");
    }

    public void runDiagnostics(boolean flag) {
        long timeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeInMillis) {
            Log.d(StringDecoder.decode("XZceE_tjRfkQP"), StringDecoder.decode("Iw"));
        } else if (System.currentTimeMillis() == timeInMillis) {
            Log.d(StringDecoder.decode("hyLOLKXiSRpzQu"), StringDecoder.decode("PGVAIAiy"));
        } else {
            Log.d(StringDecoder.decode("pqjTh"), StringDecoder.decode("PqdtD_PLOsdzBYJ"));
        }

        int[] l = new int[5]; l[0] = 1; l[1] = 2; l[2] = 3; l[3] = 4; l[4] = 5;
        // Prints only the odd elements: 1, 3 and 5, each on its own line.
        for (int n : l)
            if (n % 2 != 0)
                System.out.println(n);
        long timeInMillis_scope = System.currentTimeMillis();

        // The same three-way clock comparison is repeated against a new snapshot.
        if (System.currentTimeMillis() < timeInMillis_scope) {
            Log.d(StringDecoder.decode("bLle"), StringDecoder.decode("PAqGNaF"));
        } else if (System.currentTimeMillis() == timeInMillis_scope) {
            Log.d(StringDecoder.decode("yJSyLo"), StringDecoder.decode("GXNvrIZcZWvp"));
        } else {
            Log.d(StringDecoder.decode("Yz"), StringDecoder.decode("Yn"));
        }

        int i = 1;
        int s = 0;
        // Adds the odd values of i from 1 to 10 and prints the running total after each one: 1, 4,
        // 9, 16, 25.
        while (i < 11) {
            if (i % 2 != 0) {
                s += i;
                System.out.println(s);
            }
            i++;
        }
    }

    public void initViews() {
        // Each call creates a layout wrapper, a GridView, two date formats and a jar Manifest, and
        // keeps no reference to any of them.
        RelativeLayoutWrapper myRelativeLayout = new RelativeLayoutWrapper(this);
        SimpleDateFormat a = new SimpleDateFormat();
        GridView g = new GridView(this);
        SimpleDateFormat aa = new SimpleDateFormat();
        Manifest manifest = new Manifest();
    }

    public void verifyState(boolean flag, int code) {
        Hashtable<String, String> ht = new Hashtable<String, String>();
        try {
            new Exception(StringDecoder.decode("pOpSsG"));
            // The return inside try ends the method right after the exception object is built, so
            // the catch only matters if building it fails.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Runs the formatter, update and summing helpers before the superclass handles the window
        // attachment.
        initFormatters(3.8272228f);
        stubUpdate(StringDecoder.decode("jqzyB"), 3859, 9266, -5.370630215838834, -2.458832f);
        sumUntilLimit();
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, because Activity requires it. initViews then builds its
        // views before the layout is inflated.
        super.onCreate(savedInstanceState);
        initViews();
        setContentView(R.layout.mbx);
        bindWidgets(-0.47826272f, true, 1674, StringDecoder.decode("XzaWkdZn"), 4419, 8207, -1.6142767736286279);
    }

    @Override
    public void onDestroy() {
        // The helpers run before super.onDestroy, while the activity is still usable as their
        // Context.
        setupLayouts(4099, -0.2719624499711343, StringDecoder.decode("TtOsVQYd"), 1.0547112953883437, 5.735943f, false, 444);
        verifyState(true, 9701);
        stubUpdate(StringDecoder.decode("SdhosN"), 936, 1938, -0.20366593948345457, 2.8633301f);
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        // Uses the same encoded tag string as startPostponedEnterTransition and the logDebug calls
        // in onRestart and onResume.
        Log.d(StringDecoder.decode("RfihvryAavittdd3wcs"), StringDecoder.decode("oenaWtihwodeDcrodFnm"));
        checkClockDrift(StringDecoder.decode("oZh"));
        initViews();
        scheduleRetry(StringDecoder.decode("JQrHk"), 9280, 0.0f, 4310);
        verifyState(true, 6632);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause() {
        setupLayouts(4607, 2.146163230756488, StringDecoder.decode("HUMLUMMOP"), -0.6034516927554895, 4.4838305f, false, 6114);
        super.onPause();
    }

    @Override
    public void onRestart() {
        // The label is the String returned by Helpers.logDebug, so that log call happens before
        // bindWidgets runs.
        bindWidgets(4.607398f, true, 3362, Helpers.logDebug("otneatRrs", StringDecoder.decode("RfihvryAavittdd3wcs"), "ms"), 946, 249, 0.0);
        checkClockDrift(StringDecoder.decode("ESsqQ_"));
        initViews();
        stubUpdate(StringDecoder.decode("vUsVZzhus"), 672, 4337, 3.465582970243011, 4.216071f);
        super.onRestart();
    }

    @Override
    public void onResume() {
        // As in onRestart, the label comes from the logDebug return value, which is computed
        // before bindWidgets is called.
        bindWidgets(0.108092844f, false, 3200, Helpers.logDebug("onemuRes", StringDecoder.decode("RfihvryAavittdd3wcs"), "lLGJGIfGQi"), 1185, 2398, 2.9135889556959036);
        scheduleRetry(StringDecoder.decode("VtyrXCMKA"), 3852, 3.0157957f, 2261);
        super.onResume();
    }

    public void sumUntilLimit() {
        TableLayout myTableLayout = new TableLayout(this);
        Date d = new Date();
        HashMap<String, String> m = new HashMap<String, String>();
        int i = 1;
        int s = 0;
        // Stops at the first total of at least 5: i=1 gives s=1, i=2 gives s=3, i=3 gives s=6 and
        // breaks, so 6 is printed and the bound of 10 is never reached.
        while (i <= 10) {
            s += i;
            if (s >= 5)
                break;
            i++;
        }
        System.out.println(s);
    }

    public void bindWidgets(float ratio, boolean flag, long first, String label, int count, long second, double value) {
        // None of the seven parameters is read; three wrappers are built with this activity as
        // their Context.
        TextViewWrapper myLinearLayout = new TextViewWrapper(this);
        ImageViewWrapper tv = new ImageViewWrapper(this);
        RadioButtonWrapper d = new RadioButtonWrapper(this);
    }

    @Override
    public void showLockTaskEscapeMessage() {
        // Runs view setup, the state check, scheduleRetry and the clock comparison, in that order,
        // before the superclass shows the message.
        initViews();
        verifyState(false, 552);
        scheduleRetry(StringDecoder.decode("MvepmfhIkL"), 2853, 2.7305055f, 5426);
        checkClockDrift(StringDecoder.decode("pg"));
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void startPostponedEnterTransition() {
        Log.d(StringDecoder.decode("RfihvryAavittdd3wcs"), StringDecoder.decode("sttitdnrEtsTaetrosepnoPnaroin"));
        initViews();
        verifyState(false, 3002);
        super.startPostponedEnterTransition();
    }

    public void initFormatters(float ratio) {
        // The ratio parameter is ignored; both formats use the default pattern and locale.
        DecimalFormat d = new DecimalFormat();
        DecimalFormat dd = new DecimalFormat();
        Log.d(StringDecoder.decode("yNZg"), StringDecoder.decode("spPK"));
    }

    public void setupLayouts(int first, double value, String label, double secondValue, float ratio, boolean flag, int second) {
        // Ignores all seven parameters and keeps neither of the layouts it builds.
        LinearLayoutWrapper myLinearLayout = new LinearLayoutWrapper(this);
        TableLayout myTableLayout = new TableLayout(this);
    }

    /**
     * The body is empty, so calls from onAttachedToWindow, onDestroy and onRestart do no work
     * beyond evaluating their decoded label argument.
     */
    public void stubUpdate(String label, int first, int second, double value, float ratio) {
    }

}
