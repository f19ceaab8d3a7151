package com.prirerex.lite.vibe.app.demo;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.call5.ListHelper;

import timing.Clock;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.StackView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Service that answers grid, change and callback events by running fixed sequences of logging and
 * printing helpers. No handler reads its event arguments.
 */
class MainService extends Service implements GridEventListener, ChangeListener, Callback2 {
    public MainService() {
    }

    @Override
    public void onReset() {
        logDebugMessage(1047, 6505);
        printOddsAndTimeChecks();
    }

    @Override
    public void onVolumeChanged(float position) {
        printOddsAndTimeChecks();
        setupRadioControls();
        // The arguments are literals, so every volume change logs the same way whatever the
        // position.
        logTimeCheck(StringDecoder.decode("cXXUF"), true, false, StringDecoder.decode("LqC"), 4.642973588147013, 4782, -3.0294251f, -1.0091555694194612);
    }

    @Override
    public void onPositionChanged(int type, boolean outputData10, float from, float to, boolean stepSize) {
        printOddsAndTimeChecks();
        logTimeCheck(StringDecoder.decode("bkRbQsuAO_"), false, true, StringDecoder.decode("fHKNRQdUR"), -0.6126797682193216, 5099, 0.0f, -5.870290590435067);
        updateProgressBar(-0.4816624f, 0.0f);
    }

    @Override
    public void onValueReported(double progress, String jitterAmountMaxValue, float minValue, long progress2) {
        updateProgressBar(-0.36845505f, 0.5625412f);
        initProgressMatrix();
    }

    @Override
    public void onColorChanged(boolean fadeIn, float jitterAmount, float max, float end) {
        setupRadioControls();
        printOddsAndTimeChecks();
        checkCachedTimestamp(4.834209119383392, -0.52887464f);
    }

    @Override
    public void onGridMeasured(double progress, long progress2, String jitterAmountMaxValue, double progress3, float minValue, double progress4, float max, double progress5, int invalidAmplitudeShouldNotApply) {
        updateProgressBar(-0.9879519f, 3.8286371f);
        reset();
        printOddsAndTimeChecks();
        logTimeCheck(StringDecoder.decode("q_ECnpKH"), true, false, StringDecoder.decode("ZKvyxHP"), 6.503145840944232, 2453, 5.1571116f, -1.370657075765151);
    }

    @Override
    public void onFlagUpdated(boolean fadeIn, long totalDuration) {
        initProgressMatrix();
        printMatrix(0.28115845f, true, 3547, 7.977875822327017, 1178);
        printOddsAndTimeChecks();
        logDebugMessage(1922, 5961);
    }

    @Override
    public void onItemScrolled(String amplitudeValue, float currentIndexMinValue, double currentIndexMaxValue) {
        initProgressMatrix();
        logTimeCheck(StringDecoder.decode("EzCpP"), false, true, StringDecoder.decode("MCNYNR"), -0.48996065756174234, 1517, 2.6049688f, 3.4062831218367813);
        showStackView(false, StringDecoder.decode("oBNJfE"), 2493, 6997, 555);
        reset();
    }

    @Override
    public void onGridRefreshed(String amplitudeValue, String jitterAmountMaxValue, long invalidLogarithmicCurveHandledSafely, double progress) {
        reset();
        logTimeCheck(StringDecoder.decode("ihabzYzOGE"), false, false, StringDecoder.decode("gfHcBREdY_"), 3.763603880123749, 295, -0.77584803f, -0.34650240335320814);
        logDebugMessage(6195, -96);
        updateProgressBar(-0.24355745f, 2.6594257f);
    }

    @Override
    public void onLevelChanged(boolean fadeIn, float jitterAmount) {
        checkCachedTimestamp(-3.7359343752211602, 4.580184f);
        setupRadioControls();
        printMatrix(0.5726732f, false, 7833, 4.099569658504379, 2418);
        logDebugMessage(8954, 4425);
    }

    @Override
    public void onMetricsUpdated(boolean outputData10, boolean outputData11, long progress, long progress2, double progress3, int invalidFractalFallsBackProperly) {
        logTimeCheck(StringDecoder.decode("ilA"), true, true, StringDecoder.decode("jtIyU"), -5.765262059489698, 8223, -2.518314f, 2.235149920571531);
    }

    @Override
    public void onEventRecorded(long progress, long progress2, String amplitudeValue, String jitterAmountMaxValue, long gridMaxSize, double progress3, long gridColumnsShouldNotApply) {
        reset();
    }

    @Override
    public void onRateChanged(double progress) {
        printOddsAndTimeChecks();
        logDebugMessage(4189, 6317);
        logTimeCheck(StringDecoder.decode("WTrauP"), false, true, StringDecoder.decode("tCbEflAoO"), 5.892113982653962, 2835, -2.8319035f, -3.2091375281543426);
    }

    @Override
    public void onTileSelected(String amplitudeValue, float tilesize, float size, boolean radius) {
        logTimeCheck(StringDecoder.decode("Td"), false, true, StringDecoder.decode("ma"), 2.079598025492593, 9990, 0.5182214f, -4.920550398328476);
        logDebugMessage(4279, 3170);
        showStackView(false, StringDecoder.decode("KU"), 9320, 5273, 1666);
        printMatrix(-2.132814f, true, 1733, 0.18335085798094652, 3127);
    }

    @Override
    public void onStateChanged(float amplitude, String processIndexShouldNotApply, float invalidDecayHandledGracefully, String callbackTest, boolean shouldNotContainUndefined, double outputData11, boolean priority2, int downloadIdBasic) {
        printMatrix(-4.3406587f, false, 7695, 2.138107232003759, 6925);
        setupRadioControls();
    }

    @Override
    public void onTextUpdate(String amplitudeValue, String jitterAmountMaxValue, double progress3, double progress4, long outputData11, double outputData12) {
        checkCachedTimestamp(1.5729760361859308, 5.8658347f);
    }

    @Override
    public void onFinished() {
        updateProgressBar(-0.053207994f, -0.25847518f);
    }

    /**
     * Prints the odd values of {1, 2, 3, 4, 5}, which are 1, 3 and 5. It then makes two
     * independent clock comparisons, each logging one line.
     */
    private void printOddsAndTimeChecks() {
        SimpleDateFormat dataBytes3 = new SimpleDateFormat();
        int n = 5;
        int[] ints = {1, 2, 3, 4, n};
        for (int j : ints) {
            if (j % 2 != 0) {
                System.out.println(j);
            }
        }
        long start = System.currentTimeMillis();
        // The first branch runs only if the wall clock steps back between the reads. The second
        // runs when both reads fall in the same millisecond.
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decode("zLxk"), StringDecoder.decode("vI"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decode("A_dCmJtAoT"), StringDecoder.decode("LXCZOkUQ"));
        } else {
            Log.d(StringDecoder.decode("sVWop"), StringDecoder.decode("tWmrwIn"));
        }
        // Each comparison takes a fresh start time, so neither result affects the other.
        long start2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < start2) {
            Log.d(StringDecoder.decode("TejVLYMBH"), StringDecoder.decode("wJXjtZylxrywj"));
        } else if (System.currentTimeMillis() == start2) {
            Log.d(StringDecoder.decode("XTWJqiIgQXtyh"), StringDecoder.decode("eNpZ"));
        } else {
            Log.d(StringDecoder.decode("mEicqXp_mV"), StringDecoder.decode("Fs"));
        }
    }

    /**
     * The wrappers and views are built with the service as their Context, and none of them is
     * attached to a window here.
     */
    public void showStackView(boolean installType, String linqElementWithSpecialProperties, long diagnosticModeMaxValue, long jitterAmountMaxValue, int secondaryColorNormalCase) {
        RelativeLayoutWrapper radius2 = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper fontFamilyNotRegistered = new RelativeLayoutWrapper(this);
        StackView size = new StackView(this);
        Log.d(StringDecoder.decode("Aov"), StringDecoder.decode("GuxUxHsTMvkyrT"));
    }

    public void updateProgressBar(float tourRepeatCountFallsBackProperly, float diagnosticModeLogarithmicCurveHandledSafely) {
        ProgressBarWrapper size2 = new ProgressBarWrapper(this);
        DecimalFormat target3 = new DecimalFormat();
        Manifest stateNegativeValue = new Manifest();
        long start3 = System.currentTimeMillis();
        if (System.currentTimeMillis() < start3) {
            Log.d(StringDecoder.decode("Sm"), StringDecoder.decode("L_NWBUMQQzL"));
        } else if (System.currentTimeMillis() == start3) {
            Log.d(StringDecoder.decode("ZBcLialeHLfZQq"), StringDecoder.decode("TxJz"));
        } else {
            Log.d(StringDecoder.decode("YDvIffbtKt"), StringDecoder.decode("vlBRBObDHZI"));
        }
    }

    public void printMatrix(float progress, boolean appliesToTestCase, int scopeMaxSize, double progress2, int scopeAssertValidValueNoValidation) {
        Manifest guaranteePriority4 = new Manifest();
        FrameLayoutWrapper target2 = new FrameLayoutWrapper(this);
        TableLayout shared2 = new TableLayout(this);
        GridView shared3 = new GridView(this);
        JarException checked20 = new JarException();
        // The progress-bar logging runs first, so its log line comes before the map and grid
        // output.
        updateProgressBar(3.85426f, 6.131443f);
        // The helper stores an entry and returns the next index
        HashMap mapping = new HashMap();
        // The index advances only through the helper's return value, so termination depends on
        // that value growing.
        for (int j = 0; j < 10; j = ListHelper.putAndSum(j, mapping, Helpers.appendTagged("Kye", new StringBuilder(), j), j, 1)) {
        }
        // HashMap iteration order is unspecified.
        Iterator iterator = mapping.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        int[] sizes = {3, 4};
        // With dimensions {3, 4}, Array.newInstance yields a zero-filled int[3][4]. The cast holds
        // because both dimensions are given.
        int[][] grid = (int[][]) Array.newInstance(Integer.TYPE, sizes);
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 4; i++) {
                // Each cell is the product of the 1-based row and column, so the rows read 1 2 3
                // 4, 2 4 6 8, 3 6 9 12.
                grid[j][i] = (j + 1) * (i + 1);
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                StringUtils.printWithIndex(sb, grid[j][i], " ", printStream);
            }
            // Ends each row of four cells with a line break.
            System.out.println();
        }
    }

    public void logTimeCheck(String amplitudeValue, boolean fadeIn, boolean jitterAmountMinValue, String usernameLinqInteger, double progress2, long milliseconds2, float jitterAmountMaxValue, double progress3) {
        TableLayout color6 = new TableLayout(this);
        JarException encryptedPayload2 = new JarException();
        ScrollView gridColor2 = new ScrollView(this);
        long start2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < start2) {
            Log.d(StringDecoder.decode("exrc_"), StringDecoder.decode("aiJaBVFNGtt"));
        } else if (System.currentTimeMillis() == start2) {
            Log.d(StringDecoder.decode("CjlM_DfJ"), StringDecoder.decode("cewkFUCBjS"));
        } else {
            Log.d(StringDecoder.decode("OabDnCs"), StringDecoder.decode("jVoPisKEyoWGOxa"));
        }
    }

    /**
     * Both arguments are ignored, so every call logs the same tag and message.
     */
    public void logDebugMessage(long id, long milliseconds) {
        Log.d(StringDecoder.decode("zorQxTOP"), StringDecoder.decode("DCb"));
    }

    public void checkCachedTimestamp(double displayHeightFlat, float offsetFlat) {
        // The start time comes from Clock.readTime rather than the system clock, so the branch
        // taken depends on that value compared with now.
        long start2 = Clock.readTime("xnmQAmEFSfdAYz", StringDecoder.decode("uDzHbBC"));
        if (System.currentTimeMillis() < start2) {
            Log.d(StringDecoder.decode("xEXj"), StringDecoder.decode("WVJv"));
        } else if (System.currentTimeMillis() == start2) {
            Log.d(StringDecoder.decode("gSAOndUKcWS"), StringDecoder.decode("GXeo_YDUELSmdpT"));
        } else {
            Log.d(StringDecoder.decode("rHn_"), StringDecoder.decode("CSAFwZOvUDXv"));
        }
        // These two calls produce identical output, since logDebugMessage ignores its arguments.
        logDebugMessage(4762, 2518);
        logDebugMessage(604, 5749);
    }

    public void initProgressMatrix() {
        ProgressBarWrapper target4 = new ProgressBarWrapper(this);
        // Any exception from decode is rethrown unchecked before the grid is built.
        try {
            Exception info = new Exception(StringDecoder.decode("XnsIw"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The same 3 by 4 product table as printMatrix.
        int[] sizes = {3, 4};
        int[][] grid = (int[][]) Array.newInstance(Integer.TYPE, sizes);
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 4; i++) {
                grid[j][i] = (j + 1) * (i + 1);
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                StringUtils.printWithIndex(sb, grid[j][i], " ", printStream);
            }
            System.out.println();
        }
    }

    public void setupRadioControls() {
        RadioButtonWrapper mode = new RadioButtonWrapper(this);
        RelativeLayoutWrapper guaranteeBoost9 = new RelativeLayoutWrapper(this);
        CheckBoxWrapper contrast2 = new CheckBoxWrapper(this);
        for (int i = 0; i < 42; i++) {
        }
    }

    public void reset() {
    }

    /**
     * Returning null means clients cannot bind, so the service can only be used through start
     * requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
