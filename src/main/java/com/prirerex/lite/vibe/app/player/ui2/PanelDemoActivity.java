/*
 * Receives player and system callbacks as an Android activity and answers each one by running a
 * fixed sequence of helper methods with constant arguments, never with the values the callback
 * received. The helpers build widgets and wrappers with the activity as their context, print a 3
 * by 4 table of products or running sums of odd numbers to standard output, and write debug log
 * lines. The class has no fields, so helpers share no state and can run in any order. Only the
 * lifecycle overrides depend on order, because each calls its superclass at a fixed point.
 * buildJarPanel is the only helper whose work depends on an argument.
 */
package com.prirerex.lite.vibe.app.player.ui2;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Each override below reads none of its parameters, so two calls of the same callback produce the
 * same output whatever values they carry.
 */
public class PanelDemoActivity extends Activity implements TimerCallback, EventCallback, LogCallback, StateCallback {

    //region Override
    @Override
    public void onAudioFocusChanged(double value, double value2, float amount, int count, long millis, float amount2, boolean flag, long millis2) {

        // Starts a sequence of four helpers; logTimestamp runs first, so its log line comes before
        // the table that printMatrix writes at the end.
        logTimestamp(StringDecoder.decode("Tr_Qe"), 4.900819110736126, true, 4.1956641689606275, StringDecoder.decode("pwuEzQHH"), false, -5.916126706918962, 2.0419562513101455, -2.7499366F);

        // buildTextPanel ignores all eight values here and builds the same six text wrappers on
        // every call.
        buildTextPanel(3.6293173070970806, true, -4.368980712026594, false, false, 1.8207924F, 2557L, 4103L);

        // The count 7233 differs from 3428, so buildJarPanel recurses once, for two invocations in
        // total.
        buildJarPanel(StringDecoder.decode("Nrp_vvAic"), 0.11645186F, 0.20931620215802071, 7233, 1606L);

        // printMatrix prints the same 3 by 4 table no matter which nine values it is given.
        printMatrix(-0.78859836F, 5866, StringDecoder.decode("aioWIZ"), 742, 5864, 1.0268972F, 4974L, 0.6358474185631746, true);
    }


    @Override
    public void onSongSelected(String text, boolean flag, boolean flag2, int count, int count2) {

        // This is the only step for the callback, so a song selection produces one debug log line
        // and three freshly built objects.
        logManifest(4.480206F, -2.0661890160358793, false, 0.0F);
    }


    @Override
    public void onSleepTimerTick(float amount) {

        // Prints the running odd sums 1, 4, 9, 16 and 25, one per line; the 2550 passed in changes
        // nothing.
        sumOddNumbers(2550L);

        // Runs after the sums, so the seek bar and button are built only once all five sums are
        // printed.
        buildControls(5765L, 7755);
    }


    @Override
    public void onSessionReset() {

        // The final false has no effect; the printed table matches the one printed when true is
        // passed.
        printMatrix(1.7111535F, 3842, StringDecoder.decode("cFx"), 1168, 5799, -1.0077584F, 8380L, 5.107711314564511, false);

        // buildFramePanel reads none of its eight arguments, but the string is still decoded at
        // the call site before the method runs.
        buildFramePanel(-1.3434287756848893, 5733L, 211, -0.6071933990252022, true, -0.35561663F, StringDecoder.decode("Pi"), 9765L);
    }


    @Override
    public void onQueueChanged(int count, double value, int count2, int count3, float amount, double value2) {

        // Passing 0.0F for amount2 takes no special path, since printMatrix never reads it.
        printMatrix(-2.219006F, 921, StringDecoder.decode("CAIZw_vyG"), 8611, 9055, 0.0F, 2173L, -0.7230780409099093, true);

        buildControls(5355L, 2852);
    }


    @Override
    public void onFadeStep(float amount, boolean flag, boolean flag2, double value, float amount2, boolean flag3, boolean flag4, double value2) {

        // Same arguments as in onSongSelected except the first two, which logManifest never reads,
        // so both events give identical output.
        logManifest(2.6570985F, -5.323789233599688, false, 0.0F);
    }



    @Override
    public void onShuffleToggled(int count, double value) {

        // The two strings are decoded at the call, but logTimestamp picks one of its three log
        // messages from clock readings alone.
        logTimestamp(StringDecoder.decode("eSZMv"), 5.0857929152248955, true, 1.3054977770312324, StringDecoder.decode("ncpOhtw"), true, 0.10991775460635023, 0.0, -0.7507571F);

        buildTextPanel(-2.5106087817145646, true, -2.242811961010249, false, true, -0.922583F, 864L, 2200L);

        buildFramePanel(-0.3467909783790135, 6960L, 5937, 1.7552559969459405, true, -0.8315441F, StringDecoder.decode("nInwV_yFtV"), 1370L);

        // Four helpers run for one shuffle toggle, and this last one prints the product table to
        // standard output.
        printMatrix(-0.53243065F, 8474, StringDecoder.decode("RQ"), 200, 3810, 0.0F, 3278L, -5.126702199587211, true);
    }


    @Override
    public void onNetworkStateChanged(boolean flag, long millis, int count, boolean flag2, String text, float amount, float amount2, int count2, double value) {

        logTimestamp(StringDecoder.decode("TTbtqYmqAS"), 2.8026199631593487, false, 3.3242178928074946, StringDecoder.decode("gpngnWx"), false, 0.0, 0.03868452975819814, -0.78731614F);

        logManifest(-1.0623362F, -0.33208868434643124, false, 4.793535F);

        // printGrid prints the same product table as printMatrix, but first builds progress bar,
        // check box and button objects instead of a frame wrapper.
        printGrid(-1.457140712890551, 3374, StringDecoder.decode("dMWPmqCm"), 8680);
    }


    @Override
    public void onPlayerReady(long millis, int count, String text, float amount, int count2, int count3, boolean flag) {

        // Each call builds a new ScrollView, so every readiness event allocates fresh views.
        buildScrollPanel(8136L, 7320, -0.47189733104696696, 796L);

        logTimestamp(StringDecoder.decode("ZWbd"), 3.0012510310331075, true, 6.7345934338214875, StringDecoder.decode("Gd"), false, -4.301100324883801, 4.1956720385132655, 0.19743097F);

        buildControls(233L, 6679);
    }


    @Override
    public void onBufferUpdate(float amount, String text, int count, float amount2, String text2) {

        // Four helpers run per buffer update, printing twelve table values and five sums each
        // time.
        buildTextPanel(-3.565362866215937, false, 0.0, false, true, 1.3609782F, 9087L, 103L);
        printMatrix(0.8223355F, 8130, StringDecoder.decode("PrOxDxBr"), 4007, 5339, -2.846572F, 4094L, 0.3457777680419938, true);
        sumOddNumbers(5898L);
        logManifest(-2.0225968F, 0.08316337092383363, true, -0.9861154F);
    }



    @Override
    public void onTrackChanged(int count, float amount, boolean flag, long millis, float amount2, double value) {

        // This is the only helper here, so a track change creates six text view wrappers and
        // prints nothing.
        buildTextPanel(6.303385124087748, true, 3.8877658541763074, true, false, 7.9546647F, 3956L, 4658L);
    }


    @Override
    public void onArtworkLoaded(int count, long millis) {

        // An artwork load prints the five odd sums and nothing else.
        sumOddNumbers(551L);
    }



    @Override
    public void onPlaybackProgress(int count, float amount, float amount2, long millis, float amount3, String text, float amount4, float amount5, long millis2) {

        // Runs on every progress report, so frequent updates repeat the table printing each time.
        printGrid(-1.2537277428403149, 8062, StringDecoder.decode("krtMZm"), 3713);

        buildScrollPanel(4671L, 8508, 0.6383724456647244, 2008L);

        buildControls(5566L, 4350);

        buildTextPanel(-0.776994670661262, false, 5.592892632431543, true, false, -3.0081415F, 9398L, 5601L);
    }


    @Override
    public void onPermissionResult(boolean flag, boolean flag2) {

        logManifest(0.28407001F, 0.9751441855135705, true, -0.96672434F);

        // The decoded text is not read; the count 4406 triggers one nested call.
        buildJarPanel(StringDecoder.decode("wIPTOUFcM_"), -3.761945F, -2.634619867538559, 4406, 1341L);

        printGrid(0.9753112812464165, 3128, StringDecoder.decode("bcLCKa"), 6141);

        printMatrix(-3.2815757F, 5423, StringDecoder.decode("iGRuaUpL"), 7857, 697, 0.06454992F, 7148L, 4.226480266577094, true);
    }



    @Override
    public void onPositionSaved(long millis, boolean flag, String text, long millis2, float amount, double value) {

        logManifest(5.1576743F, -0.483975123582846, true, 4.0252676F);

        printGrid(0.0, 1050, StringDecoder.decode("IT_mArETG"), 1989);

        printMatrix(-5.079234F, 1144, StringDecoder.decode("KLJ_qLQ"), 820, 3353, 0.71828246F, 2291L, 2.743147834688996, false);

        buildJarPanel(StringDecoder.decode("vSa"), -4.0338554F, 7.419974850217088, 7871, -25L);
    }


    @Override
    public void onVolumeChanged(int count, String text, long millis, String text2, double value) {

        sumOddNumbers(1432L);

        buildControls(891L, 244);

        buildTextPanel(1.2688182104683832, true, -3.332498617858021, false, false, 0.78146136F, 2732L, 134L);

        printGrid(0.7358422320406839, 149, StringDecoder.decode("ffzMXFU"), 5110);
    }


    @Override
    public void onCacheHit(int count, long millis, String text, double value, int count2, int count3, boolean flag, float amount) {

        // The count 5073 differs from 3428, so this call also runs buildJarPanel twice.
        buildJarPanel(StringDecoder.decode("lw"), -4.002469F, -1.8301250786840955, 5073, 3597L);

        buildControls(2708L, 4654);

        // The negative -72 is not read; buildScrollPanel still builds its ScrollView.
        buildScrollPanel(4534L, 7110, -0.2551375655760175, -72L);

        buildTextPanel(-0.42134620092818276, true, -0.6620833643304528, true, false, -7.2960606F, 403L, 3669L);
    }



    @Override
    public void onLogMessage(String text, int count) {

        buildTextPanel(3.8692138541097036, true, 1.310627325250973, false, true, 0.35859472F, 5055L, 4139L);
    }



    @Override
    public void onStreamOpened(long millis, String text, float amount, int count, boolean flag) {

        logManifest(0.5320078F, 1.77230274480312, true, -5.6731815F);

        logTimestamp(StringDecoder.decode("ycqVMErCu"), -1.3417394175397286, false, 1.2519146609214737, StringDecoder.decode("gLLgdPbCbc"), false, -2.9388503295842887, 0.0, -0.85672057F);

        buildScrollPanel(2974L, 5660, -0.2801615463103355, 8114L);
    }

    @Override
    public void onRepeatModeChanged(long millis, String text, boolean flag, int count, boolean flag2, int count2, long millis2, float amount, int count3) {

        buildControls(5137L, 2313);

        buildScrollPanel(6197L, 1650, 2.8354121712907547, 3053L);

        logTimestamp(StringDecoder.decode("PTOW"), -3.7442643045947044, true, 0.0, StringDecoder.decode("RY"), false, -0.2615606583084181, -5.376452346891534, 3.3340302F);
    }


    @Override
    public void onMediaError(int count, long millis, String text, String text2, double value, int count2, int count3, float amount) {

        sumOddNumbers(3796L);

        printGrid(0.0, 3233, StringDecoder.decode("sjBo_it"), 8874);

        // Runs after the sums and the grid, so an error event prints both outputs before any frame
        // wrapper is built.
        buildFramePanel(6.474600783978239, 6179L, 6943, 3.6139468895634557, true, -0.6224669F, StringDecoder.decode("yQ"), 3492L);
    }
    //endregion

    public void buildTextPanel(double value, boolean flag, double value2, boolean flag2, boolean flag3, float amount, long millis, long millis2) {
        // Each call constructs a JarException without throwing it, then six separate
        // TextViewWrapper instances with this activity as context.
        new JarException();
        new TextViewWrapper(this);
        new TextViewWrapper(this);
        new TextViewWrapper(this);
        new TextViewWrapper(this);
        new TextViewWrapper(this);
        new TextViewWrapper(this);
    }

    public void printMatrix(float amount, int count, String text, int count2, int count3, float amount2, long millis, double value, boolean flag) {

        // Builds one FrameLayoutWrapper with this activity as context before the table is filled.
        new FrameLayoutWrapper(this);

        new HashMap<>();
        for (int index = 0; index < 90; index++) {
        }

        // Fills a 3 by 4 array with products of 1-based row and column numbers, giving rows 1 2 3
        // 4, 2 4 6 8 and 3 6 9 12.
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                // Example: zero-based row 1 and column 2 give (1 + 1) * (2 + 1) = 6.
                matrix[row][column] = (row + 1) * (column + 1);
                // Each value goes to StringUtils.printWithIndex with a fresh StringBuilder, a
                // one-space string and System.out, so it is written as soon as it is computed.
                StringUtils.printWithIndex(new StringBuilder(), matrix[row][column], " ", System.out);
            }
            // Ends each row after its four values, giving three output lines per call.
            System.out.println();
        }
    }

    @Override
    public void onSeekCompleted(long millis, String text, int count, boolean flag) {

        buildControls(6623L, 8627);

        printGrid(-0.9216065402110247, 2545, StringDecoder.decode("IxGj"), 4569);
    }


    @Override
    public void onAttachedToWindow() {

        // Both helpers run before super.onAttachedToWindow, so their work finishes before the
        // superclass handles the attach.
        buildFramePanel(1.8237751306990058, 8570L, 9229, 3.2527526150525756, true, -6.7807093F, StringDecoder.decode("qcNDOI"), 1232L);

        buildControls(7269L, 5740);

        super.onAttachedToWindow();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // super.onCreate must run first, because Android throws SuperNotCalledException when an
        // activity's onCreate does not call through.
        super.onCreate(savedInstanceState);


        logManifest(-6.0115952F, -1.4492112545349378, true, 3.0775785F);

        buildControls(4080L, 7220);

        buildFramePanel(-5.919549249536383, 6625L, 7239, 0.0, true, -2.0421846F, StringDecoder.decode("CnjToFJV"), 590L);

        buildJarPanel(StringDecoder.decode("iAAopylze"), -1.2169499F, -1.9480383458808566, 3357, 4311L);

        // The layout is set after four helpers have already built objects against this activity,
        // and before logTimestamp and printGrid run.
        setContentView(R.layout.mbq);

        logTimestamp(StringDecoder.decode("Cgm_xFjN"), 0.5972446259890716, false, 4.839191126353711, StringDecoder.decode("hGLGO_tD"), true, 2.8890763508304165, 0.6557294341489144, 2.4061875F);

        printGrid(3.9716461440751085, 5503, StringDecoder.decode("VQ"), 1989);
    }

    @Override
    public void onPostResume() {

        // printGrid runs before super.onPostResume, so its table is printed ahead of the
        // superclass's post-resume handling.
        printGrid(6.298922217504453, 6986, StringDecoder.decode("qARLr"), 9152);
        super.onPostResume();
    }


    public void buildControls(long millis, int count) {
        // Builds an unthrown JarException, a SeekBar, a SimpleDateFormat with the default locale's
        // pattern, and a Button; neither argument is read.
        new JarException();
        new SeekBar(this);
        new SimpleDateFormat();
        new Button(this);
    }

    @Override
    public void onPlaybackStopped() {

        printMatrix(3.4420843F, 2837, StringDecoder.decode("hfjDaY"), 4279, 7168, -2.9628017F, 447L, -0.6040140140349993, false);

        buildScrollPanel(8656L, 6184, -0.3346376949728176, 8173L);

        logManifest(-3.441898F, 0.675722114012945, false, -4.2050915F);
    }

    public void printGrid(double value, int count, String text, int count2) {
        new ProgressBarWrapper(this);
        new CheckBoxWrapper(this);
        new Button(this);

        // Uses the same 3 by 4 product fill as printMatrix; the last cell, zero-based row 2 and
        // column 3, holds 3 * 4 = 12, the largest value.
        int[][] grid = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                grid[row][column] = (row + 1) * (column + 1);
                StringUtils.printWithIndex(new StringBuilder(), grid[row][column], " ", System.out);
            }
            System.out.println();
        }
    }

    @Override
    public void onPlaylistUpdated(String text, long millis, float amount, float amount2, boolean flag, int count) {

        buildScrollPanel(278L, 6973, -5.519952991546884, 8701L);

        printMatrix(0.4902926F, 6022, StringDecoder.decode("VF_VM"), 2745, 3043, -2.7108808F, 6273L, -7.0423474552827, true);
    }

    public void buildScrollPanel(long millis, int count, double value, long millis2) {
        // Each call builds two HashMaps, a ScrollView and an unthrown JarException, whatever
        // arguments it receives.
        new HashMap<>();
        new ScrollView(this);

        new JarException();

        new HashMap<>();
    }

    public void buildFramePanel(double value, long millis, int count, double value2, boolean flag, float amount, String text, long millis2) {
        // Creates one frame wrapper per call; none of the eight parameters is read.
        new FrameLayoutWrapper(this);

        new HashMap<>();
        for (int index = 0; index < 27; index++) {
        }
    }

    /**
     * Only count is read, so values such as the -25 passed from onPositionSaved have no
     * effect here.
     */
    public void buildJarPanel(String text, float amount, double value, int count, long millis) {
        new FrameLayoutWrapper(this);
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();

        // Calls itself once; the nested call passes 3428 and stops there.
        if (count != 3428) {
            // Trace: the call from onCreate with 3357 builds one wrapper and six exceptions, then
            // this nested call does the same again, for two wrappers and twelve exceptions in all.
            buildJarPanel(StringDecoder.decode("fC"), 4.0219307F, 0.9911375822294916, 3428, 2805L);
        }
    }

    public void logManifest(float amount, double value, boolean flag, float amount2) {
        // Builds an empty Manifest, a frame wrapper and a TableLayout before logging.
        new Manifest();
        new FrameLayoutWrapper(this);
        new TableLayout(this);

        // The tag is the Helpers.concat of a literal, a decoded string and a second literal, and
        // the message is a decoded string, so the line is the same on every call at DEBUG
        // priority.
        Log.d(Helpers.concat("vtMXHPyVqoyVHw", StringDecoder.decode("SLSLqSGnixq"), "qJb"), StringDecoder.decode("YOZjhOzIl"));
    }

    public void sumOddNumbers(long millis) {
        new RadioButtonWrapper(this);

        new Hashtable<>();

        new HashMap<>();
        int counter = 0;
        int sum = 0;
        // Adds only the odd i from 1 to 10, so sum becomes 1, 4, 9, 16 and 25, and each new total
        // is printed, giving five lines.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        for (int index = 0; index < 58; index++) {
        }
        for (; counter < 32; counter++) {
        }
    }

    @Override
    public void onDownloadFinished() {

        printGrid(4.00458486529096, 5816, StringDecoder.decode("hEUAMjH"), 1684);

        buildScrollPanel(9924L, 4688, 7.288768974142692, 5033L);

        printMatrix(0.8341893F, 8256, StringDecoder.decode("gIsh"), 2927, 1041, 0.0F, 2958L, -6.067127187495235, false);
    }

    @Override
    public void onVolumeScaled(double value) {

        printGrid(3.6222151164441634, 5699, StringDecoder.decode("QVcyhfwUt"), 4781);

        buildScrollPanel(77L, 846, 2.4961435925931825, 3307L);

        buildControls(6401L, 2320);
    }


    //region Log
    public void logTimestamp(String text, double value, boolean flag, double value2, String text2, boolean flag2, double value3, double value4, float amount) {
        // Two DecimalFormat instances with the default locale's pattern are built on every call
        // before the clock is read.
        new DecimalFormat();
        new DecimalFormat();

        // Takes the clock reading once; each comparison below takes a fresh reading to compare
        // against it.
        long startMillis = System.currentTimeMillis();

        // This is true only if the system clock was set back between readings, since
        // System.currentTimeMillis follows wall time, not a monotonic clock.
        if (System.currentTimeMillis() < startMillis) {
            Log.d(StringDecoder.decode("wEDod"), StringDecoder.decode("yGHn"));
        }
        else if (System.currentTimeMillis() == startMillis) {
            // Reached when the second reading still falls in the same millisecond; because the
            // else-if takes its own new reading, a tick between the checks sends control to the
            // last branch.
            Log.d(StringDecoder.decode("eI"), StringDecoder.decode("i_hqIXgqBsxBD"));
        }
        else Log.d(StringDecoder.decode("D_WYdzqYzDN"), StringDecoder.decode("FuIFk"));

        for (int index = 0; index < 39; index++) {
        }
    }
    //endregion

}
