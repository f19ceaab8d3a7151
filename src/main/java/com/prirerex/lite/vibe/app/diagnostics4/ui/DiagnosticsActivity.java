/*
 * An Activity that sets its layout in onCreate and runs helper calls with literal arguments from
 * many lifecycle and window callbacks. The helpers print number patterns to standard output, log
 * fixed debug lines, and build views or wrappers that are not stored. onCreate calls its super
 * method first, and every other override calls its super method last. No fields are kept, so
 * callbacks share no state, and their order affects only the order of the output.
 */
package com.prirerex.lite.vibe.app.diagnostics4.ui;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

import unnamed.StringUtils;

public class DiagnosticsActivity extends android.app.Activity {

    /**
     * super.onCreate runs before anything else. The content view is set before printGrid and
     * initViews run, although neither of them uses that layout.
     */
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        initDates(349, StringDecoder.decode("lOL"), -4.901954382733107, false, 8504L, -2.392944669775553, 8578L, false, 8354);
        setContentView(R.layout.mbu);
        printGrid();
        stubHook(-1.2798115770331355, 86, StringDecoder.decode("pMOvxZ"), 1.7018508781946728);
        initViews(0.89429533F, 6502L, StringDecoder.decode("BF"), true, 4507, 8462, -4.793889879810894, -3.1369467F, 0.47187424F);
    }

    /**
     * The method creates a Date and runs seven empty iterations. None of the arguments are read.
     */
    public void initDates(int listenerCount2, String errorMessage3, double delayMs2, boolean testMode2, long batchSize2, double ratio2, long days3, boolean isReleaseBuild4, int startId2) {
        Date now2 = new Date();
        for (int i2 = 0; i2 < 7; i2++) {
        }
    }

    /**
     * A Button, a SeekBar and a RelativeLayoutWrapper are built with this activity as context and
     * are never added to a layout. The method then fills a 3-by-4 table where each cell is
     * (row+1)*(column+1), so row index 1 and column index 2 stores 2*3=6. Each cell goes to
     * StringUtils.printWithSuffix with a space suffix, and println ends each row.
     */
    public void initWidgets() {
        Button button30 = new Button(this);
        Date triggerDate = new Date();
        SeekBar seekBar = new SeekBar(this);
        RelativeLayoutWrapper wrappedLayout5 = new RelativeLayoutWrapper(this);
        for (int j3 = 0; j3 < 8 * 8; j3++) {
        }
        int[][] matrix20 = new int[3][4];
        for (int k5 = 0; k5 < matrix20.length; k5++) {
            for (int l8 = 0; l8 < matrix20[k5].length; l8++) {
                matrix20[k5][l8] = (k5 + 1) * (l8 + 1);
                StringUtils.printWithSuffix(new StringBuilder(), matrix20[k5][l8], " ", System.out);
            }
            System.out.println();
        }
        android.util.Log.d(StringDecoder.decode("VW"), StringDecoder.decode("qUNbtCPo"));
    }

    /**
     * This prints the same 3-by-4 product table as initWidgets. The formatter, list and
     * LinearLayoutWrapper it creates are not used afterwards.
     */
    public void printGrid() {
        DecimalFormat formatter34 = new DecimalFormat();
        ArrayList<String> msgList = new ArrayList<String>();
        LinearLayoutWrapper linearLayout69 = new LinearLayoutWrapper(this);
        int[][] matrix29 = new int[3][4];
        for (int i11 = 0; i11 < matrix29.length; i11++) {
            for (int j12 = 0; j12 < matrix29[i11].length; j12++) {
                matrix29[i11][j12] = (i11 + 1) * (j12 + 1);
                StringUtils.printWithSuffix(new StringBuilder(), matrix29[i11][j12], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * A GridView is created with this activity as context and dropped. None of the arguments are
     * read.
     */
    public void initGrid(float value13, long offset9, String value13_2, int index10) {
        final GridView gridView6 = new GridView(this);
    }

    /**
     * One check box wrapper and one image view wrapper are built and not stored. None of the
     * arguments are read.
     */
    public void initViews(float objectValue, long timeout16, String msg, boolean val16, int imageView6, int progressBar6, double magnitude9, float offsetX9, float offsetY9) {
        CheckBoxWrapper checkBox = new CheckBoxWrapper(this);
        ImageViewWrapper imageView = new ImageViewWrapper(this);
    }

    /**
     * The body is empty, so a call only evaluates its arguments, including the
     * StringDecoder.decode calls at each call site.
     */
    public void stubHook(double metricValue22, int retryCount18, String tag18, double metricValue23) {
    }

    /**
     * The method adds the odd numbers from 1 to 9 and prints the running total after each one: 1,
     * 4, 9, 16, 25. It then calls printMatrix, which prints the product table.
     */
    public void runSumAndPrint(double interval15, boolean debugMode13, String configName13, double offset15) {
        int sum6 = 0;
        for (int k13 = 1; k13 <= 10; k13++) {
            // Only odd k13 values change the sum and print. Even values skip the body.
            if (k13 % 2 != 0) {
                sum6 = sum6 + k13;
                System.out.println(sum6);
            }
        }
        printMatrix(StringDecoder.decode("yR"), 4500, 4829, false, StringDecoder.decode("Hiv"), 9473L, 0.1935675471778875, 5251L, 786L);
    }

    /**
     * A TextViewWrapper is built and not kept. The method then prints the same product table as
     * printGrid and runs 64 empty iterations, and none of the arguments are read.
     */
    public void printMatrix(String timeoutMs12, int timeoutMs14, int bufferSize12, boolean flag, String suffix23, long offset23, double userId14, long finish23, long delta12) {
        TextViewWrapper tv34 = new TextViewWrapper(this);
        int[][] matrix38 = new int[3][4];
        for (int j7 = 0; j7 < matrix38.length; j7++) {
            for (int k6 = 0; k6 < matrix38[j7].length; k6++) {
                matrix38[j7][k6] = (j7 + 1) * (k6 + 1);
                StringUtils.printWithSuffix(new StringBuilder(), matrix38[j7][k6], " ", System.out);
            }
            System.out.println();
        }
        for (int i2 = 0; i2 < 64; i2++) {
        }
    }

    /**
     * A check box wrapper, a DecimalFormat and a ListView are created and not used afterwards. The
     * method then logs one clock-dependent message and prints the odd running totals 1, 4, 9, 16,
     * 25.
     */
    public void logSummary(String serverIp11, double ratio20, float success19, String name19, String name20, String name21) {
        CheckBoxWrapper textView7 = new CheckBoxWrapper(this);
        DecimalFormat formatter14 = new DecimalFormat();
        ListView listView6 = new ListView(this);
        long start14 = System.currentTimeMillis();
        // The second clock read happens after start14. It can be earlier only if the system clock
        // steps backwards, and it is equal when both reads fall in the same millisecond.
        if (System.currentTimeMillis() < start14) {
            android.util.Log.d(StringDecoder.decode("nBIAvc"), StringDecoder.decode("InODPfbCMb"));
        } else if (System.currentTimeMillis() == start14) {
            android.util.Log.d(StringDecoder.decode("GSBEZ"), StringDecoder.decode("t_zcxM"));
        } else {
            android.util.Log.d(StringDecoder.decode("QMRmWvwZWTtuh"), StringDecoder.decode("WUSqYgNB"));
        }

        int sum14 = 0;

        for (int i3 = 1; i3 <= 10; i3++) {
            if (i3 % 2 != 0) {
                sum14 += i3;
                System.out.println(sum14);
            }
        }
    }

    /**
     * The method prints the odd running totals, then returns a new, empty Properties. Every caller
     * stores the result in a local variable that is not read again.
     */
    public Properties buildProperties() {

        int sum16 = 0;

        for (int i5 = 1; i5 <= 10; i5++) {
            if (i5 % 2 != 0) {
                sum16 += i5;
                System.out.println(sum16);
            }
        }

        Properties props1 = new Properties();
        return props1;
    }

    /**
     * Standard output receives the odd running totals three times, from buildProperties,
     * logSummary and runSumAndPrint, followed by the product table from printMatrix.
     * super.onResume runs last.
     */
    @Override
    public void onResume() {
        android.util.Log.d(StringDecoder.decode("Y1teyAmvczmbiratfi"), StringDecoder.decode("onemuRes"));

        Properties props = buildProperties();
        logSummary(StringDecoder.decode("egtQHt"), -0.043751606153674016, 0.6353366F, StringDecoder.decode("VoymTDq"), StringDecoder.decode("PRQsO"), StringDecoder.decode("Dy"));

        stubHook(-4.531843957507705, 3756, StringDecoder.decode("rWTEf"), 2.69448182617354);

        runSumAndPrint(-2.7396038976944266, false, StringDecoder.decode("SK_ByKNOhs"), 0.0);
        super.onResume();
    }

    /**
     * The odd totals print twice, and then a GridView is created and dropped before super.onPause
     * is called.
     */
    @Override
    public void onPause() {
        Properties props = buildProperties();

        logSummary(StringDecoder.decode("dvS"), 0.0, -4.336473F, StringDecoder.decode("ekXXOAO"), StringDecoder.decode("IXP"), StringDecoder.decode("tit"));
        initGrid(-5.718772F, 5720L, StringDecoder.decode("WqBZYftw"), 2318);
        stubHook(-0.5185316592305947, 1490, StringDecoder.decode("KjPgoWKObQ"), -0.028324141936067693);
        super.onPause();
    }

    /**
     * The product table prints twice, once from printMatrix inside runSumAndPrint and once from
     * printGrid. The tag built by Helpers.logDebug is passed but not read.
     */
    @Override
    public void onStop() {
        runSumAndPrint(-7.88814083822535, true, Helpers.logDebug("oSonpt", StringDecoder.decode("Y1teyAmvczmbiratfi"), "zOxXvo"), 0.6782546424866626);
        printGrid();
        super.onStop();
    }

    /**
     * Wrappers are built, the product table prints, and then the odd totals print twice. All of
     * this happens before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        initViews(4.7641773F, 2496L, StringDecoder.decode("I_hpJU"), true, 4165, -47, 3.0178147914780267, -3.5308867F, -0.043173194F);
        printMatrix(StringDecoder.decode("GQ_rFJzBv"), 4146, 8322, true, StringDecoder.decode("q"), 6933L, 0.6509116540813537, 4919L, 7893L);

        Properties props = buildProperties();
        logSummary(StringDecoder.decode("xiWw"), -5.81543464989268, 1.3743263F, StringDecoder.decode("AwthR"), StringDecoder.decode("ijukLpDS"), StringDecoder.decode("Qe"));

        super.onDestroy();
    }

    /**
     * The product table prints before and after the odd totals, because runSumAndPrint ends with
     * printMatrix.
     */
    @Override
    public void onRestart() {
        printGrid();

        runSumAndPrint(-2.882817500022771, true, StringDecoder.decode("dZLwuMxJM"), -0.3807350045303697);

        super.onRestart();
    }

    /**
     * stubHook does nothing, so super.onStart is the only call here with an effect.
     */
    @Override
    public void onStart() {
        stubHook(-0.6403405628342201, 9825, StringDecoder.decode("XPxrvP"), -0.7359461914820995);
        super.onStart();
    }

    /**
     * initWidgets and printGrid each print the product table, so the table appears twice, followed
     * by the odd totals from logSummary.
     */
    @Override
    public void onAttachedToWindow() {
        initWidgets();

        printGrid();
        stubHook(4.016734606135821, 1396, StringDecoder.decode("Hl"), -4.046502676606136);


        logSummary(StringDecoder.decode("aXiilMSm"), 0.746116822424774, -1.3551841F, StringDecoder.decode("ZP_yZh"), StringDecoder.decode("X"), StringDecoder.decode("ULpf"));

        super.onAttachedToWindow();
    }

    /**
     * The table prints twice before initViews builds two wrappers.
     */
    @Override
    public void onLocalVoiceInteractionStarted() {
        initWidgets();

        printGrid();
        initViews(-1.1239457F, 9377L, StringDecoder.decode("fNWhJyg"), false, 7779, 7481, 0.0, -0.79381967F, -3.9691448F);
        super.onLocalVoiceInteractionStarted();
    }

    /**
     * Only a GridView is created and dropped before the super call.
     */
    @Override
    public void onLocalVoiceInteractionStopped() {
        initGrid(0.39645433F, 6876L, Helpers.logDebug("oortoIonencepcoiptLiaVlntdecaS", StringDecoder.decode("Y1teyAmvczmbiratfi"), "mv_axJrrMD"), 4644);

        super.onLocalVoiceInteractionStopped();
    }

    /**
     * The helper output is printed before super.showLockTaskEscapeMessage runs, so the base
     * behaviour follows it.
     */
    @Override
    public void showLockTaskEscapeMessage() {
        logSummary(Helpers.logDebug("sTpeaMwsgkaEoekLsshcacoes", StringDecoder.decode("Y1teyAmvczmbiratfi"), "ZPiHIxs"), 1.5120838424205916, 0.17068559F, StringDecoder.decode("M"), StringDecoder.decode("eCkbZy"), StringDecoder.decode("O"));
        super.showLockTaskEscapeMessage();
    }

    /**
     * The output order is: odd totals, table, table again from initWidgets, then the wrappers are
     * built. All of this runs before super.startLockTask.
     */
    @Override
    public void startLockTask() {
        runSumAndPrint(6.641109834575668, false, Helpers.logDebug("skttsakrcoaTL", StringDecoder.decode("Y1teyAmvczmbiratfi"), "zoeuGxk"), 0.9768480113205705);

        initWidgets();

        initViews(2.7240806F, 835L, StringDecoder.decode("GvpXV"), false, 1097, 6963, 5.545406634908543, -7.3037887F, -0.7590437F);

        super.startLockTask();
    }

    /**
     * The wrappers are built before the odd totals print, and super.onPostResume is called after
     * both.
     */
    @Override
    public void onPostResume() {
        initViews(0.13962561F, 8464L, Helpers.logDebug("ostoPseemRnu", StringDecoder.decode("Y1teyAmvczmbiratfi"), "zspX"), true, 7956, 23, 0.5278390742723955, -0.75728893F, -2.0335102F);

        logSummary(StringDecoder.decode("teFdKusnVZ"), -4.561890369287505, -1.5148909F, StringDecoder.decode("EsPvuZVx"), StringDecoder.decode("DtREEquK_p"), StringDecoder.decode("igB"));
        super.onPostResume();
    }

    /**
     * One fixed message is logged and the table is printed through initWidgets before the super
     * call.
     */
    @Override
    public void startPostponedEnterTransition() {
        android.util.Log.d(StringDecoder.decode("Y1teyAmvczmbiratfi"), StringDecoder.decode("sttitdnrEtsTaetrosepnoPnaroin"));

        initWidgets();
        super.startPostponedEnterTransition();
    }

    /**
     * The output order is: table, odd totals from buildProperties, then odd totals again from
     * logSummary.
     */
    @Override
    public void postponeEnterTransition() {
        printGrid();

        Properties props = buildProperties();
        logSummary(StringDecoder.decode("UyL"), -0.13881330101459965, 0.0F, StringDecoder.decode("IPOSILr"), StringDecoder.decode("kWDey"), StringDecoder.decode("Z"));
        super.postponeEnterTransition();
    }

    /**
     * One message is logged and the table printed before the super method runs.
     */
    @Override
    public void stopLocalVoiceInteraction() {
        android.util.Log.d(StringDecoder.decode("Y1teyAmvczmbiratfi"), StringDecoder.decode("sltnVrpeoiicoeaLtctcnIoao"));

        printGrid();
        super.stopLocalVoiceInteraction();
    }

    /**
     * The odd totals and table print, the table prints again, and then the date and grid helpers
     * run. super.finishAfterTransition is called last.
     */
    @Override
    public void finishAfterTransition() {
        runSumAndPrint(-2.4931225265544814, false, StringDecoder.decode("RlcPLpfhaE"), 0.0);

        printGrid();
        initDates(2426, StringDecoder.decode("jbMwqJgH"), -1.6185764106132874, false, 6726L, 0.06714220174298813, 7389L, true, 3891);
        initGrid(-2.8567626F, 677L, StringDecoder.decode("tO"), 6882);

        super.finishAfterTransition();
    }

    /**
     * A grid and wrappers are built, then the totals and table print, then the totals print again,
     * all before the super call.
     */
    @Override
    public void closeContextMenu() {
        initGrid(-3.36715F, 1752L, StringDecoder.decode("tYbflEjBK"), 302);
        initViews(-2.295424F, 5409L, StringDecoder.decode("RXjqmWIONV"), false, 8590, 8285, -4.750519127704681, 0.22025895F, 3.2846503F);
        runSumAndPrint(-1.3196138413933531, true, StringDecoder.decode("bDHlzZgTm"), -8.610944757801695);

        logSummary(StringDecoder.decode("WMKPk"), 1.2872370850631178, 0.79370785F, StringDecoder.decode("ylRNBYBfeR"), StringDecoder.decode("zqf"), StringDecoder.decode("WZsAHEqi"));

        super.closeContextMenu();
    }

    /**
     * The odd totals print twice, from buildProperties and from runSumAndPrint, and then the table
     * prints from printMatrix.
     */
    @Override
    public void onUserLeaveHint() {
        Properties props = buildProperties();

        runSumAndPrint(5.495296063637779, true, StringDecoder.decode("ZCBExDwt"), -0.9348778913254934);
        super.onUserLeaveHint();
    }
}
