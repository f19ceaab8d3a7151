/*
 * An Android activity whose listener callbacks and framework overrides each call a fixed sequence
 * of helper methods with constant arguments, then pass control to the superclass where the method
 * is an override. The helpers write to standard output (odd numbers, a 3 by 4 product grid, a
 * capped running sum, a numbered list), send debug lines through android.util.Log, or construct
 * views and wrappers that take the activity as their Context. The activity keeps no fields, so no
 * call depends on an earlier one. The content view is set once in onCreate from R.layout.mbp.
 */
package com.prirerex.lite.vibe.app.gallery;

import app.call5.LogHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;

import com.prirerex.lite.vibe.app.R;

import unnamed.StringUtils;

/**
 * Implements every GalleryEventListener method, and callers may invoke these callbacks in any
 * order because none of them reads state left by another.
 */
public class GalleryGridActivity extends Activity implements GalleryEventListener {

    @Override
    public void onSessionStarted(boolean secureFlag, int profileCode, double weightFactor, float marginRatio, int repeatCount, String modeTag) {
        logOddNumbers(false, true, false);
        logWithEmptyMap();
        configureLayout(-5.6119146F, 4588, 5535, 4744, StringDecoder.decode("QerussNipw"), -4.6459374578007875, 9568);
    }

    @Override
    public void onTrackSelected(String stateTag, long positionMs) {
        logOddNumbers(true, true, true);
    }

    @Override
    public void onBufferUpdated(double transposition, double maxDb, boolean pausedForBuffer, double cpuLoad, boolean equalizerOn, boolean rtlEnabled, double recoveryScore, String processName, int queueSize) {
        createLayoutWrappers();
        printMatrixAndSum(1.2227342953090057, 9319, 2.7197757F, 5845);
        printListItems(2668L);
        createImageWrappers(1.2360793166869337, 4494, true, 4147L, StringDecoder.decode("t_HHsN_rtl"), -3.4283046520205747);
    }

    @Override
    public void onVolumeChanged(double zoom, long timeMs) {
        logWithEmptyMap();
        createLayoutWrappers();
        printListItems(1816L);
        createGridView(5.039989375431226, 116);
    }

    @Override
    public void onPlaybackProgress(double currentMs, String accumulator, long durationMs, float speedMultiplier, String outputFormat, long event_kind, int level) {
        logWithEmptyMap();
        updateSettings(-0.816948628925221, 9008, StringDecoder.decode("blfEUdaLv"), -0.7613183F, -1.0430946967087387, 9418,
                -1.0998255639497647, 0.83058625F);
        configureLayout(-4.7721763F, 9023, 5460, 5660, StringDecoder.decode("IUucnVHSB"), 0.07433372067994304, 589);
        createLayoutWrappers();
    }

    @Override
    public void closeContextMenu() {
        createGridView(0.14853316167292885, 6012);
        createImageWrappers(-1.165047255550348, 8359, false, 7835L, StringDecoder.decode("QZAlBJ"), -2.7902648696089694);
        logOddNumbers(true, true, false);
        super.closeContextMenu();
    }

    @Override
    public void onMetadataLoaded(float dampening, String operationStatus, String intent_temp) {
        configureLayout(-0.8068335F, 6203, 18, 3028, StringDecoder.decode("UmwzWQXGaa"), 1.0256640435141735, 9367);
        logWithEmptyMap();
        createLayoutWrappers();
    }

    public void logOddNumbers(boolean titleLen, boolean logSquares, boolean holderCount) {
        try {
            // Constructing an Exception does not throw it, so the catch never runs and the method
            // always continues to the log call.
            new Exception(StringDecoder.decode("RWRwOlCrqc"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        android.util.Log.d(StringDecoder.decode("iAHTA_g"), StringDecoder.decode("mGNAxxfX_dII"));
        final int[] nums = {1, 2, 3, 4, 5};
        for (int n : nums) {
            // Of the five values, only 1, 3 and 5 pass n % 2 != 0, so three lines are printed.
            if (n % 2 != 0) {
                System.out.println(n);
            }
        }
    }

    public void runSummation(int baseLimit, boolean offline, long diskMs, double maxBalanceDb, float minBalanceDb, long event_type) {
        // Prints the product grid and its own capped sum first, so each call to runSummation emits
        // two totals of 6.
        printMatrixAndSum(1.9736411939903458, 5032, 4.6610966F, 748);
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            // The running totals are 1, 3, then 6 at i = 3, which meets the cap, so the loop exits
            // and prints 6 instead of 55.
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
    }

    @Override
    public void finishAfterTransition() {
        // The log and grid output come before super.finishAfterTransition, which starts the exit
        // transition and then finishes the activity.
        android.util.Log.d(StringDecoder.decode("GuiovwyAylittdc2ocm"), StringDecoder.decode("ftisanrisfntTrnoAhiei"));
        printMatrixAndSum(-5.341216483366737, 7507, -3.799395F, 3741);
        super.finishAfterTransition();
    }

    public void logWithEmptyMap() {
        new java.util.HashMap<>();
        for (int i = 0; i < 42; i++) {}
        android.util.Log.d(StringDecoder.decode("LUmJbpknJx"), StringDecoder.decode("harRRpi"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Calling super.onCreate is required, and Android throws SuperNotCalledException from an
        // onCreate override that leaves it out.
        super.onCreate(bundle);
        printListItems(6784L);
        configureLayout(4.745461F, 42, 351, 3643, StringDecoder.decode("UlrKXTzs"), -3.2405625319511424, 5402);
        // printListItems and configureLayout before this call touch no views, so they need no
        // layout to exist yet.
        setContentView(R.layout.mbp);
        printListItems(4602L);
        printMatrixAndSum(0.3787501899323231, 4658, -1.3902009F, 5007);
    }

    @Override
    public void onDetachedFromWindow() {
        logWithEmptyMap();
        runSummation(2600, false, 1525L, 1.244157934876465, 4.7237043F, 9378L);
        configureLayout(-3.0526981F, 8651, 9368, 6808, StringDecoder.decode("JFSx"), 0.6045420183605547, 25);
        createGridView(-1.4825781153104787, 8706);
        super.onDetachedFromWindow();
    }

    @Override
    public void onEnterAnimationComplete() {
        runSummation(6117, false, 7791L, 5.318302067991247, 1.0673357F, 2341L);
        super.onEnterAnimationComplete();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        android.util.Log.d(StringDecoder.decode("GuiovwyAylittdc2ocm"), StringDecoder.decode("oortoIonencetcairtLiaVlntdecaS"));
        runSummation(2083, true, 2690L, -1.6590225108515155, -0.13069224F, 8021L);
        printMatrixAndSum(1.2699419536985874, 7809, 0.947636F, 705);
        logWithEmptyMap();
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        android.util.Log.d(StringDecoder.decode("GuiovwyAylittdc2ocm"), StringDecoder.decode("oortoIonencepcoiptLiaVlntdecaS"));
        printListItems(3638L);
        logOddNumbers(true, true, true);
        createGridView(0.0, 1758);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onPause() {
        android.util.Log.d(StringDecoder.decode("GuiovwyAylittdc2ocm"), StringDecoder.decode("onPause"));
        createGridView(1.2804828643614297, 8202);
        // Android requires super.onPause, as it does super for onStart, onResume, onPostResume,
        // onRestart and onStop below; leaving any of them out throws SuperNotCalledException.
        super.onPause();
    }

    /**
     * Called after onResume has completed, so the helpers here run once resume processing is done.
     */
    @Override
    public void onPostResume() {
        configureLayout(-6.2982445F, 5067, 8397, 8386, StringDecoder.decode("rEwilBG"), 2.538665906996057, 7347);
        printListItems(654L);
        createImageWrappers(2.176591232170833, 5097, false, 2578L, StringDecoder.decode("qqSvutId"), -2.634371979305354);
        updateSettings(-1.2109734625088553, 5599, StringDecoder.decode("zI"), 4.8262F, -7.340686756205136, 7975, 1.1404792621533764,
                3.738049F);
        super.onPostResume();
    }

    /**
     * Called only when a stopped activity is started again, before onStart.
     */
    @Override
    public void onRestart() {
        runSummation(5211, true, 3504L, -7.472569213837844, 1.1033931F, 834L);
        super.onRestart();
    }

    @Override
    public void onResume() {
        android.util.Log.d(StringDecoder.decode("GuiovwyAylittdc2ocm"), StringDecoder.decode("onemuRes"));
        logOddNumbers(true, false, false);
        createLayoutWrappers();
        // runSummation here prints two totals of 6 each time the activity resumes.
        runSummation(8819, true, 7044L, -2.902024960597625, 8.916078F, 5929L);
        super.onResume();
    }

    @Override
    public void onStart() {
        configureLayout(0.41808844F, 7989, 2956, 7457, Helpers.concat("onStart", StringDecoder.decode("GuiovwyAylittdc2ocm"), "KT"),
                -0.24964465292672777, 1916);
        createGridView(-1.2670708011301859, 6575);
        logWithEmptyMap();
        runSummation(4942, true, 3431L, 1.5673454097503279, -1.647183F, 6934L);
        super.onStart();
    }

    @Override
    public void onStop() {
        android.util.Log.d(StringDecoder.decode("GuiovwyAylittdc2ocm"), StringDecoder.decode("oSonpt"));
        // The output here runs before super.onStop, at a point where the activity is no longer
        // visible.
        runSummation(38, true, 6376L, 3.577218653236629, 1.0216064F, 2698L);
        createImageWrappers(-2.5786936552639967, 4268, true, 3405L, StringDecoder.decode("CSw"), -0.27822159677215064);
        super.onStop();
    }

    /**
     * The framework calls onUserInteraction for every key, touch or trackball event sent to the
     * activity, so this grid and its sum print once per event.
     */
    @Override
    public void onUserInteraction() {
        android.util.Log.d(StringDecoder.decode("GuiovwyAylittdc2ocm"), StringDecoder.decode("otneUcIsoinraretn"));
        printMatrixAndSum(-1.033860244750145, 1903, -0.40592194F, 2959);
        createImageWrappers(-5.789978795123013, 7039, false, 2147L, StringDecoder.decode("wXB"), 1.9236800158046776);
        super.onUserInteraction();
    }

    /**
     * Called when the user sends the activity to the background by choice, for example with the
     * Home key, just before onPause.
     */
    @Override
    public void onUserLeaveHint() {
        android.util.Log.d(StringDecoder.decode("GuiovwyAylittdc2ocm"), StringDecoder.decode("oaUHLstnnreveie"));
        printListItems(6051L);
        updateSettings(6.769372056803137, 4216, StringDecoder.decode("YP"), 5.901117F, -0.9761766713050403, 6143, 0.718668369408449,
                7.709327F);
        super.onUserLeaveHint();
    }

    @Override
    public void onPlaylistCleared() {
        printListItems(7774L);
        configureLayout(-0.568871F, 1888, 3522, 8132, StringDecoder.decode("aGWQvyBIu"), 2.777636949350786, 8231);
    }

    @Override
    public void showLockTaskEscapeMessage() {
        configureLayout(8.663807F, 8272, 6594, 5710, StringDecoder.decode("fWkuBWHAKo"), -3.2526976961851464, 5090);
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void startLockTask() {
        printMatrixAndSum(4.781442537403411, 3798, 3.2669144F, 398);
        // The helpers run before super.startLockTask, which asks the system to pin this activity's
        // task.
        super.startLockTask();
    }

    @Override
    public void startPostponedEnterTransition() {
        logWithEmptyMap();
        createImageWrappers(0.3103237523138137, 890, true, 9883L, StringDecoder.decode("yFOsHWtViL"), 5.665957575651385);
        printListItems(1459L);
        super.startPostponedEnterTransition();
    }

    @Override
    public void stopLocalVoiceInteraction() {
        updateSettings(-2.3334928573255147, 7628,
                Helpers.concat("sltnVrpeoiicoeaLtctcnIoao", StringDecoder.decode("GuiovwyAylittdc2ocm"), "BToISYQT"), -3.347969F,
                -7.636860228973833, 9855, 0.25412742709274216, 3.4014401F);
        logOddNumbers(false, false, false);
        super.stopLocalVoiceInteraction();
    }

    @Override
    public void stopLockTask() {
        configureLayout(-0.12824339F, 4749, 8871, 7049, StringDecoder.decode("JJpHJci"), -4.368673276263373, 8801);
        // Emits the two capped sums before super.stopLockTask releases the pinned task.
        runSummation(6941, true, 6588L, 0.0, 2.7723262F, 9809L);
        super.stopLockTask();
    }

    /**
     * Takes no input, so each invocation prints the same odd numbers and the same list output.
     */
    @Override
    public void onQueueRefreshed() {
        logOddNumbers(false, true, false);
        createImageWrappers(0.7327710493685774, 9473, false, 7925L, StringDecoder.decode("JRxn"), -7.143190208251218);
        printListItems(7416L);
        configureLayout(2.829001F, 3835, 5666, 5873, StringDecoder.decode("rQj"), -3.457143765715995, 2450);
    }

    public void createGridView(double brightness, int lagAllowance) {
        // The GridView takes this activity as its Context and is not attached to any layout, so
        // the debug log line is the method's only visible output.
        new android.widget.GridView(this);
        new java.util.Hashtable<>();
        new java.util.Date();
        android.util.Log.d(StringDecoder.decode("yPi"), StringDecoder.decode("lXtLuA"));
    }

    public void createLayoutWrappers() {
        // Six wrappers are built against this activity, then a Date and three JarException
        // instances; none of them is returned or kept.
        new com.prirerex.lib.images.wrapper.RelativeLayoutWrapper(this);
        new com.prirerex.lib.images.wrapper.RelativeLayoutWrapper(this);
        new com.prirerex.lib.images.wrapper.RelativeLayoutWrapper(this);
        new com.prirerex.lib.images.wrapper.RelativeLayoutWrapper(this);
        new com.prirerex.lib.images.wrapper.RelativeLayoutWrapper(this);
        new com.prirerex.lib.images.wrapper.RelativeLayoutWrapper(this);
        new java.util.Date();
        new java.util.jar.JarException();
        new java.util.jar.JarException();
        new java.util.jar.JarException();
        for (int i = 0; i < 33; i++) {}
        for (int k = 0; k < 76; k++) {}
    }

    public void createImageWrappers(double height_px, int visibilityMask, boolean restart, long publish_ts, String name, double cost) {
        // Builds an ImageViewWrapper and a ProgressBarWrapper with this activity as Context, plus
        // an empty list, and keeps none of them.
        new com.prirerex.lib.images.wrapper.ImageViewWrapper(this);
        new java.util.ArrayList<>();
        new com.prirerex.lib.images.wrapper.ProgressBarWrapper(this);
    }

    public void configureLayout(float threshold, int max_k, int elements, int sort_k, String valueLow, double tol, int window) {
    }

    public void printListItems(long id) {
        // The list is local, so each call starts empty and prints only the entries added during
        // that call.
        java.util.ArrayList<String> strings = new java.util.ArrayList<>();
        // the helper appends one numbered entry and returns the next index
        for (int i = 0; i < 10; i = LogHelper.addNumberedItem("Srntgi", new StringBuilder(), i, strings, i, 1)) {}
        // ArrayList keeps insertion order, so the entries print in the order the helper added
        // them.
        for (String s : strings) {
            System.out.println(s);
        }
        android.util.Log.d(StringDecoder.decode("AHgWfuBQnZ"), StringDecoder.decode("EqueWNYcAsCh"));
        try {
            // As in logOddNumbers, the exception is only built and not thrown, so the catch block
            // does not run.
            new Exception(StringDecoder.decode("KUoudfquxn"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void updateSettings(double marginRatio, int threshold, String pressure, float repeatCount, double messages, int bytes, double deltaMax, float peak) {
    }

    public void printMatrixAndSum(double trackScale, int databaseCmp, float settings, int errorCriterion) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        java.util.Hashtable<String, String> myHashtable = new java.util.Hashtable<>();
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell holds (i + 1) * (j + 1), so the rows are 1 2 3 4, then 2 4 6 8, then 3
                // 6 9 12.
                matrix[i][j] = (i + 1) * (j + 1);
                // Each cell value is passed to StringUtils.printJoined together with a space and
                // System.out, and the println after the inner loop ends the row.
                StringUtils.printJoined(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        int sum = 0;
        int loopLimit = 10;
        for (int i = 1; i <= loopLimit; i++) {
            sum += i;
            // This is the same capped sum as in runSummation: the totals are 1, 3 and 6, so the
            // loop breaks at i = 3 and prints 6.
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
    }
}
