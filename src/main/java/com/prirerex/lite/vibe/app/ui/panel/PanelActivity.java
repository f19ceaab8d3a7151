/*
 * An Activity that implements all four listener interfaces and overrides many lifecycle and window
 * hooks. Each override ignores its parameters and calls a fixed mix of helper routines with
 * literal arguments. Framework overrides then call their super method last. The helpers create
 * views, wrappers and collections held only in local variables. They also print a 3x4 product grid
 * or running sums of odd numbers to standard output, and log which branch a comparison of clock
 * readings takes. The class has no fields, so no state is shared between calls. The only ordering
 * the code relies on is each framework hook reaching its super call, which onCreate makes first.
 */
package com.prirerex.lite.vibe.app.ui.panel;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class PanelActivity extends Activity implements ContentListener, InteractionListener, InputListener, ScaleListener {

    /**
     * Reads none of its nine parameters. It builds two hashtables and a ScrollView with this
     * activity as context, and keeps none of them past the call.
     */
    public void initScrollView(float f, String info, final long id, final boolean state, String info2, final boolean state2, final double amount, String info3, final float f2) {
        new Hashtable<String, Double>();
        new Hashtable<String, String>();
        new ScrollView(this);
    }

    /**
     * Creates a SeekBar with this activity as context. None of the four arguments is read, and the
     * bar is not added to any view.
     */
    public void addSeekBar(long par1, String par2, long par3, int par4) {
        new SeekBar(this);
    }

    /**
     * Creates a linear-layout wrapper, two lists and a Date, then prints the product grid once.
     * The float and boolean parameters are not read.
     */
    public void initLinearLayout(float par1, float par2, boolean par3) {
        new LinearLayoutWrapper(this);
        new ArrayList<String>();
        new ArrayList<Integer>();
        new Date();
        // printMultiplicationTable ignores its parameters too, so the literals passed here do not
        // change the output.
        printMultiplicationTable(-4.9542036f, 1766, 5820, 8841L);
    }

    /**
     * The debug log and frame wrapper come before super, so they run before the exit transition
     * starts and the activity finishes.
     */
    @Override
    public void finishAfterTransition() {
        Log.d(StringDecoder.decode("VcyAyiaitigntcov2"), StringDecoder.decode("ftisanrisfntTrnoAhiei"));
        initFrameLayout();
        super.finishAfterTransition();
    }

    /**
     * None of the four parameters is read. It creates a date formatter with the default pattern,
     * two relative-layout wrappers and six TableLayouts, all with this activity as context.
     */
    public void initTableLayouts(boolean par1, String par2, String par3, int par4) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper wrapper = new RelativeLayoutWrapper(this);
        new TableLayout(this);
        new TableLayout(this);
        TableLayout table = new TableLayout(this);
        TableLayout table2 = new TableLayout(this);
        TableLayout table3 = new TableLayout(this);
        new TableLayout(this);
    }

    /**
     * Creates one frame wrapper with this activity as context. This is the most widely called
     * helper, used by lifecycle hooks and listener callbacks alike.
     */
    public void initFrameLayout() {
        new FrameLayoutWrapper(this);
    }

    /**
     * Prints a 3-row by 4-column grid to System.out, then logs one of three messages based on a
     * second clock reading. None of the four parameters is read.
     */
    public void printMultiplicationTable(float num1, int num2, int num3, long num4) {
        int rows = 3;
        int cols = 4;

            // 打印 3x4 乘法表
            int[][] matrix = new int[rows][cols];
            for (int i=0;i<rows;i++){
            for (int j=0;j<cols;j++){
            // Each cell holds (row+1)*(col+1). For example, i=1, j=2 gives 2*3 = 6, and the last
            // row holds 3, 6, 9, 12.
            matrix[i][j]=(i+1)*(j+1);
            // Passes a fresh builder, the cell value and a space separator to
            // StringUtils.printWithIndex, with System.out as the target stream.
            StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);}
            // Ends the row once its four cells are printed.
            System.out.println();
            }
            // Runs 74 iterations with an empty body and changes no state.
            for (int i = 0; i < 74; i++) {
            }

                // 比较两次取时的先后并输出日志
                long ts = System.currentTimeMillis();
                // Each condition reads the clock again, so the equality test compares a third
                // reading, not the one used in the first test. The first branch can run only if
                // the wall clock was set back between readings. The second runs when both readings
                // fall in the same millisecond, and the third otherwise.
                if (System.currentTimeMillis() < ts) {
                Log.d(StringDecoder.decode("QvqTTh"), StringDecoder.decode("nXAXGnBd"));
                } else if (System.currentTimeMillis() == ts) {
                Log.d(StringDecoder.decode("TJ_JJdAfDOP"), StringDecoder.decode("pPYxAaNHVACV"));
                } else {Log.d(StringDecoder.decode("vGXGnjDh"), StringDecoder.decode("AKIZBRA"));
                }
    }

    /**
     * Runs four helpers in order: scroll view, grid printout, table layouts and frame wrapper. The
     * toggle's arguments are never consulted.
     */
    @Override
    public void onOptionToggled(boolean state, double amt, boolean mode, String code, float volume) {
        initScrollView(-2.15289f, StringDecoder.decode("mgXZU"), 2543L, true, StringDecoder.decode("aU"), true, -6.205594063533496, StringDecoder.decode("mHpcBCKZq"), 0.1274507f);
        printMultiplicationTable(-2.0003583f, 6021, 5004, 3248L);
        initTableLayouts(false, StringDecoder.decode("JilmX"), StringDecoder.decode("ckPMUtha"), 9548);
        initFrameLayout();
    }

    /**
     * The tag and message strings are decoded and passed in, but logTimestampOrder does not read
     * them. Only its sums and clock-comparison log take effect before the framework shows the
     * message.
     */
    @Override
    public void showLockTaskEscapeMessage() {
        logTimestampOrder(StringDecoder.decode("bIdEv"), StringDecoder.decode("uDUGsKbmu"));
                    super.showLockTaskEscapeMessage();
                }

        /**
         * One call prints the 3x4 grid three times: once from printMultiplicationTable, once from
         * printMatrixGrid, and once more through initLinearLayout. The menu is closed only after
         * that, through super.
         */
        @Override
        public void closeContextMenu() {
            Log.d(StringDecoder.decode("VcyAyiaitigntcov2"), StringDecoder.decode("ctlxentnoeesoMCu"));
            printMultiplicationTable(5.2596145f, 5212, 3139, 5494L);
            printMatrixGrid(824L, StringDecoder.decode("gcE"), -0.7712025800325497, 4999L, false, StringDecoder.decode("dxCiDVPHOv"), 9695);
            initLinearLayout(4.6980653f, -3.2599435f, false);
            super.closeContextMenu();
        }

        /**
         * Prints the same 3x4 product grid as printMultiplicationTable, without the
         * clock-comparison log. It also creates an empty Manifest. None of the seven parameters is
         * read.
         */
        public void printMatrixGrid(long par1, String par2, double par3, long par4, boolean par5, String par6, int par7) {
            int rows = 3;
            int cols = 4;

            Manifest m = new Manifest();
            // 打印 3x4 乘法表
            int[][] matrix = new int[rows][cols];
            for (int i=0;i<rows;i++){
            for (int j=0;j<cols;j++){
            matrix[i][j]=(i+1)*(j+1);
            StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);}
            System.out.println();
            }
        }

        /**
         * The value returned by Helpers.logDebug is passed as the tag, which logTimestampOrder
         * ignores. The spin loop and scroll-view helper then run, and super starts lock-task mode
         * last.
         */
        @Override
        public void startLockTask() {
            logTimestampOrder(Helpers.logDebug("skttsakrcoaTL", StringDecoder.decode("VcyAyiaitigntcov2"), "uBYzJhNo"), StringDecoder.decode("tOCRYFi_cS"));
            spinWait(1.7190738f, StringDecoder.decode("vpkHM"));
            initScrollView(7.4147797f, StringDecoder.decode("YJSQQMkS"), 7270L, true, StringDecoder.decode("QOoX_IH"), false, 0.0, StringDecoder.decode("DZkGOWc"), -3.9074392f);

            super.startLockTask();
        }

        /**
         * Reads neither tag nor msg. It creates a number formatter, a list, a JarException and two
         * ListViews, prints running sums of odd numbers, and then logs by comparing clock
         * readings.
         */
        public void logTimestampOrder(String tag, String msg) {
            DecimalFormat df = new DecimalFormat();
            ArrayList<Integer> list = new ArrayList<>();
            JarException ex = new JarException();
            ListView l = new ListView(this);
            ListView l1 = new ListView(this);
            int sum = 0;
            // Only odd i from 1 to 9 add to sum, so five lines print: 1, 4, 9, 16 and 25.
            for (int i = 1; i <= 10; i++) {
                if (i % 2 != 0) {
                    sum += i;
                    System.out.println(sum);
                }
            }

            // 比较两次取时的先后并输出日志
            long end = System.currentTimeMillis();
            // As in printMultiplicationTable, each test takes a fresh reading. The first branch
            // needs the clock to move backwards, and the equality test uses the third reading.
            if (System.currentTimeMillis() < end) {
                Log.d(StringDecoder.decode("vJuyBXEk"), StringDecoder.decode("lapvF_BbX"));
            } else if (System.currentTimeMillis() == end) {
                Log.d(StringDecoder.decode("kwraVek"), StringDecoder.decode("O_TTL"));
            } else {
                Log.d(StringDecoder.decode("NrxlG_XRPYZE"), StringDecoder.decode("RfRBAnRm"));
            }
        }

        /**
         * Loops 87 times with an empty body. Neither argument is read, and nothing is returned or
         * changed.
         */
        public void spinWait(float v, String msg) {
            for (int i = 0; i < 87; i++) {
                // spin
            }
        }

        /**
         * All three helpers, including one grid print and one clock-comparison log, finish before
         * super starts the postponed enter transition.
         */
        @Override
        public void startPostponedEnterTransition() {
            initFrameLayout();
            printMatrixGrid(6041L, StringDecoder.decode("Pj"), -7.155894113708912, 8297L, true, StringDecoder.decode("Ug"), 543);
            logTimestampOrder(StringDecoder.decode("YECaeweQUU"), StringDecoder.decode("gznY_gcy"));
            super.startPostponedEnterTransition();
        }

        /**
         * Creates nine progress-bar wrappers with this activity as context. It then prints the odd
         * running sums 1, 4, 9, 16 and 25, and runs an empty eight-step loop.
         */
        public void initProgressBars() {
            ProgressBarWrapper pb = new ProgressBarWrapper(this);
            ProgressBarWrapper pb1 = new ProgressBarWrapper(this);
            ProgressBarWrapper pb2 = new ProgressBarWrapper(this);
            ProgressBarWrapper pb3 = new ProgressBarWrapper(this);
            ProgressBarWrapper pb44 = new ProgressBarWrapper(this);
            ProgressBarWrapper pb5 = new ProgressBarWrapper(this);
            ProgressBarWrapper pb6= new ProgressBarWrapper(this);
            ProgressBarWrapper pb71= new ProgressBarWrapper(this);
            ProgressBarWrapper pb8= new ProgressBarWrapper(this);
            int Num = 10, Sum = 0;
            for (int i = 1; i <= Num; i++) {
                if (i % 2 != 0) {
                    Sum += i;
                    System.out.println(Sum);
                }
            }
            for (int i = 0; i < 8; i++) {

            }
        }

        /**
         * w and h are not used. The same four helpers run with fixed literals whatever size is
         * reported, and the grid prints once through initLinearLayout.
         */
        @Override
        public void onSizeChanged(int w, int h) {
            initScrollView(7.17011f, StringDecoder.decode("v_VyscXq"), 1768L, false, StringDecoder.decode("JmPBm"), false, -4.562494012134417, StringDecoder.decode("uhl"), -1.1063688f);
            initFrameLayout();
            spinWait(2.265502f, StringDecoder.decode("Ywfm_dPh"));
            initLinearLayout(-5.1178546f, 0.27115732f, true);
        }

        /**
         * The volume value is not read; the only effect is one grid printout plus its clock log.
         */
        @Override
        public void onVolumeChanged(float volume) {
            printMultiplicationTable(0.0f, 2099, 6250, 8643L);
        }

        /**
         * code and id are ignored; only a frame wrapper is created.
         */
        @Override
        public void onItemSelected(String code, long id) {
            initFrameLayout();
        }

        /**
         * Runs the spin loop, creates nine progress wrappers, then prints the grid through
         * initLinearLayout. None of the range values is read.
         */
        @Override
        public void onRangeUpdated(int a, String b, int c, int d, int e, double amt, boolean state, double f) {
            spinWait(-6.420969f, StringDecoder.decode("Kb"));
            initProgressBars();
            initLinearLayout(2.2591324f, 0.10560197f, true);
        }

        @Override
        public void onRowClicked(String a, float volume, boolean b, long c, long d) {
            initLinearLayout(-0.96505356f, -2.6324406f, false);
        }

        /**
         * Creates six tables, nine progress wrappers and a seek bar. time, s and page are not
         * used.
         */
        @Override
        public void onPageLoaded(long time, String s, int page) {
            initTableLayouts(true, StringDecoder.decode("UeNyqbpujQ"), StringDecoder.decode("ceKJLWdnvC"), 7701);
            initProgressBars();
            addSeekBar(5783L, StringDecoder.decode("RBBZn"), 930L, 2327);
        }

        /**
         * Prints the product grid once, whatever values the dialog reports.
         */
        @Override
        public void onDialogDismissed(double amount, String code, double amount2, boolean state, String code2, boolean state2) {
            printMatrixGrid(9603L, StringDecoder.decode("qkkGta"), 3.3872035837988443, 4515L, true, StringDecoder.decode("QHMVjHIN"), 3796);
        }

        /**
         * Logs the clock comparison, then prints the grid through initLinearLayout.
         */
        @Override
        public void onRetryRequested() {
            logTimestampOrder(StringDecoder.decode("VjRlWApF"), StringDecoder.decode("QXVl"));
            initLinearLayout(-0.13749999f, 5.7831707f, false);
        }

        @Override
        public void onFocusChanged(boolean state, int count, long time, long time2, double amount) {
            logTimestampOrder(StringDecoder.decode("xxg"), StringDecoder.decode("jFg"));
        }

        /**
         * A ScaleListener callback. It prints the grid, creates a seek bar, then runs the spin
         * loop. None of the seven arguments is read.
         */
        @Override
        public void onProgressUpdated(boolean state, float volume, long time, double amount, double amount2, float volume2, String code) {
            printMultiplicationTable(-1.6225973f, 1856, 9212, 4596L);
            addSeekBar(4494L, StringDecoder.decode("kgye"), 2833L, 8848);
            spinWait(-2.3761392f, StringDecoder.decode("lhGsaYYkBW"));
        }

        /**
         * The zoom value is not read. The grid prints once through initLinearLayout before the
         * scroll view is built.
         */
        @Override
        public void onZoomChanged(float volume) {
            initLinearLayout(-7.5441823f, 4.0797663f, false);
            initScrollView(0.24071217f, StringDecoder.decode("JTHkuUHa"), 4193L, false, StringDecoder.decode("TqUSTRV"), false, -7.994110604111369, StringDecoder.decode("yInIfB"), -1.4266171f);
        }

        /**
         * Only creates a seek bar.
         */
        @Override
        public void onPlayPressed() {
            addSeekBar(7173L, StringDecoder.decode("QYolrKFY"), 3289L, 6547);
        }

        /**
         * Builds a scroll view and six tables, then prints the grid once. None of the metadata
         * values is used.
         */
        @Override
        public void onMetadataUpdated(double amount, long time, double amount2, int count, String code, String code2, String code3, int index) {
            initScrollView(-0.5685117f, StringDecoder.decode("VU"), 3060L, false, StringDecoder.decode("aukJxI"), true, -0.5004778550049029, StringDecoder.decode("ZFIemi"), -0.778453f);
            initTableLayouts(true, StringDecoder.decode("k_nC"), StringDecoder.decode("mmCCBbk_RV"), 5296);
            printMultiplicationTable(6.7618246f, 7155, 4209, 4586L);
        }

        /**
         * Runs on every tick the caller delivers, creating a seek bar and a frame wrapper each
         * time.
         */
        @Override
        public void onTimerTick(long time, long time2, boolean state, String s, String b, int index, long time3, float volume) {
            addSeekBar(2828L, StringDecoder.decode("ZHvTiCg"), 9294L, 4212);
            initFrameLayout();
        }

        /**
         * Creates the tables, then logs the clock comparison. None of the seven settings values is
         * applied.
         */
        @Override
        public void onSettingsApplied(int count, boolean state, double amount, String code, int index, boolean state2, String code2) {
            initTableLayouts(true, StringDecoder.decode("ESTAneL"), StringDecoder.decode("MeRWqXv"), 3544);
            logTimestampOrder(StringDecoder.decode("vwHhXCmJ"), StringDecoder.decode("hqYPNNvLn"));
        }

        /**
         * Prints the grid, creates a seek bar and builds nine progress wrappers. None of the
         * measured sizes is read.
         */
        @Override
        public void onLayoutMeasured(long time, float volume, long time2, float volume2, double amount, float volume3, int index) {
            printMatrixGrid(1319L, StringDecoder.decode("VkskPVZHZ"), 0.6012235769425744, 6057L, false, StringDecoder.decode("q_PRjku"), 941);
            addSeekBar(4633L, StringDecoder.decode("XOzouRQtW_"), 5219L, 9347);
            initProgressBars();
        }

        /**
         * Prints the grid twice: once directly and once through initLinearLayout.
         */
        @Override
        public void onRefreshRequested() {
            printMultiplicationTable(6.905535f, 72, 8678, 5044L);
            initLinearLayout(-0.85988f, -1.3191302f, false);
        }

        /**
         * Runs the frame, table and linear-layout helpers, so the grid prints once per recorded
         * tap.
         */
        @Override
        public void onTapRecorded(long time, int count, long time2, long time3, long time4) {
            initFrameLayout();
            initTableLayouts(true, StringDecoder.decode("WRIokL"), StringDecoder.decode("lqluCPcVh"), 1453);
            initLinearLayout(0.85292435f, 0.6775954f, true);
        }

        /**
         * The snapshot values are not read; three view-building helpers run in fixed order.
         */
        @Override
        public void onStateSnapshot(boolean state, int index, double amount, float volume) {
            initTableLayouts(true, StringDecoder.decode("yXsnaQIj"), StringDecoder.decode("AcfVwUQLo"), 7486);
            initFrameLayout();
            initScrollView(-2.42735f, StringDecoder.decode("IQRSM"), 5301L, true, StringDecoder.decode("ZvaSr"), false, 0.44861167941286917, StringDecoder.decode("xjAyRfUPF_"), 0.04445696f);
        }

        /**
         * The helpers run before super.onDestroy, so their output comes before the framework's
         * teardown.
         */
        @Override
        public void onDestroy() {
            logTimestampOrder(StringDecoder.decode("zqOtOyUek_"), StringDecoder.decode("kPx"));
            initTableLayouts(false, StringDecoder.decode("aBE"), StringDecoder.decode("RdY"), 1356);
            super.onDestroy();
        }

        /**
         * The debug log and grid printout happen before super.onPostResume.
         */
        @Override
        public void onPostResume() {
            Log.d(StringDecoder.decode("VcyAyiaitigntcov2"), StringDecoder.decode("ostoPseemRnu"));
            initLinearLayout(-2.8973002f, 2.7059374f, true);
            super.onPostResume();
        }

        /**
         * Prints the grid, creates a frame wrapper and a seek bar. None of the five arguments is
         * read.
         */
        @Override
        public void onVolumeAdjusted(float volume, int index, boolean state, float volume2, long time) {
            printMatrixGrid(7105L, StringDecoder.decode("uqA"), -4.627099971327443, 2862L, true, StringDecoder.decode("qdgnyw"), 9508);
            initFrameLayout();
            addSeekBar(3689L, StringDecoder.decode("RhGfrxNHO"), 6452L, 2756);
        }

        /**
         * Runs four helpers in order: clock log, grid printout, seek bar and spin loop. The scroll
         * time is not read.
         */
        @Override
        public void onScrollChanged(long time) {
            logTimestampOrder(StringDecoder.decode("kKr"), StringDecoder.decode("wy_uQTn"));
            printMultiplicationTable(0.0f, 8881, 7932, 2453L);
            addSeekBar(3031L, StringDecoder.decode("VHYt_POceY"), 9889L, 1184);
            spinWait(0.0f, StringDecoder.decode("SHdwN"));
        }

        /**
         * Prints the grid twice, directly and through initLinearLayout, before creating a seek
         * bar. The search terms are never read.
         */
        @Override
        public void onSearchSubmitted(String s, String s2, boolean state, boolean b, int index, double amount, double amount2) {
            printMultiplicationTable(7.9135137f, 4079, 3455, 253L);
            initFrameLayout();
            initLinearLayout(7.6053386f, -0.928911f, true);
            addSeekBar(3149L, StringDecoder.decode("wvE"), 7482L, 9344);
        }

        /**
         * Creates a frame wrapper and a seek bar, then prints the grid through initLinearLayout.
         */
        @Override
        public void onSeekPreview(float volume, double amount, float volume2, double amount2, double amount3, String code) {
            initFrameLayout();
            addSeekBar(1168L, StringDecoder.decode("kxbxcsnuAk"), 9363L, 9138);
            initLinearLayout(0.50595784f, 0.0f, true);
        }

        /**
         * super.onCreate is called before anything else, since Activity throws if a subclass skips
         * it. Both initTableLayouts calls build tables that are never added to the inflated
         * layout.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            printMultiplicationTable(-7.6413417f, 4091, 6110, 3715L);
            initTableLayouts(true, StringDecoder.decode("pR"), StringDecoder.decode("gF"), 5871);
            // Inflates R.layout.mb0 as the activity's content. It sits between the two table
            // helpers, so the grid printout and the first tables are made before any view exists.
            setContentView(R.layout.mb0);
            initTableLayouts(false, StringDecoder.decode("WkUcP"), StringDecoder.decode("vRpSeKWyg_"), 5827);
        }

        /**
         * Runs the empty spin loop before super handles detachment.
         */
        @Override
        public void onDetachedFromWindow() {
            spinWait(0.28000486f, StringDecoder.decode("A"));
            super.onDetachedFromWindow();
        }

        /**
         * Prints the grid once through initLinearLayout before super.
         */
        @Override
        public void onLocalVoiceInteractionStopped() {
            initLinearLayout(-7.6441674f, 1.1907753f, false);
            super.onLocalVoiceInteractionStopped();
        }

        /**
         * Creates a seek bar before super.onPause.
         */
        @Override
        public void onPause() {
            addSeekBar(9302L, StringDecoder.decode("CQRmfisIl"), 9465L, 3149);
            super.onPause();
        }

        /**
         * Logs, creates a frame wrapper, then calls super.
         */
        @Override
        public void onResume() {
            Log.d(StringDecoder.decode("VcyAyiaitigntcov2"), StringDecoder.decode("onemuRes"));
            initFrameLayout();
            super.onResume();
        }

        /**
         * Four helpers run before super.onStart: a frame wrapper, nine progress wrappers, one grid
         * printout and a seek bar.
         */
        @Override
        public void onStart() {
            initFrameLayout();
            initProgressBars();
            printMultiplicationTable(0.9525955f, 9571, 4800, 4036L);
            addSeekBar(304L, StringDecoder.decode("Dm_CxWwh"), 4882L, 3051);
            super.onStart();
        }

        /**
         * Passes the result of Helpers.logDebug as a tag that logTimestampOrder ignores, then
         * creates a frame wrapper before super.onStop.
         */
        @Override
        public void onStop() {
            logTimestampOrder(Helpers.logDebug("oSonpt", StringDecoder.decode("VcyAyiaitigntcov2"), "pZ"), StringDecoder.decode("uJZCGHA"));
            initFrameLayout();
            super.onStop();
        }

        /**
         * The framework calls this for every key, touch or trackball event dispatched to the
         * activity. This whole chain therefore runs on each user input, including one grid
         * printout.
         */
        @Override
        public void onUserInteraction() {
            Log.d(StringDecoder.decode("VcyAyiaitigntcov2"), StringDecoder.decode("otneUcIsoinraretn"));
            initProgressBars();
            spinWait(3.3678014f, StringDecoder.decode("ipTxu"));
            printMatrixGrid(2237L, StringDecoder.decode("nJ_wp"), 3.8846676339426294, 5474L, true, StringDecoder.decode("BYepjgi"), 3597);
            initFrameLayout();
            super.onUserInteraction();
        }

        /**
         * Takes the scroll-view label from Helpers.logDebug's return value. It then prints the
         * grid, logs the clock comparison and creates tables before super.
         */
        @Override
        public void onLocalVoiceInteractionStarted() {
            initScrollView(1.1748868f, Helpers.logDebug("oortoIonencetcairtLiaVlntdecaS", StringDecoder.decode("VcyAyiaitigntcov2"), "xnGGNYJF"), 3833L, true, StringDecoder.decode("ntKx"), true, 0.0, StringDecoder.decode("hQdF"), 0.0f);
            printMultiplicationTable(-0.24648786f, 7213, 6241, 6635L);
            logTimestampOrder(StringDecoder.decode("HJamm"), StringDecoder.decode("ksjligj"));
            initTableLayouts(true, StringDecoder.decode("fgk"), StringDecoder.decode("wNfARwOCuv"), 8714);
            super.onLocalVoiceInteractionStarted();
        }



    }
