/*
 * An Android activity whose lifecycle and transition callbacks each run a fixed batch of helper
 * routines with literal arguments, then hand control to the superclass (onCreate calls super
 * first). The helpers print small computed sequences to standard output, such as a 3 by 4
 * multiplication table and the odd members of 1 to 5, or write debug log lines whose tags and
 * messages are produced by StringDecoder.decode at runtime. The activity keeps no fields, so its
 * methods pass nothing to each other between calls. The only ordering the code relies on is the
 * platform's rule that each overridden callback must call its super method.
 */
package com.prirerex.lite.vibe.app.diagnostics.tables.grid.report;

import app.call5.LogHelper;
import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.SeekBar;

import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;

import unnamed.StringUtils;

public class TablePrintActivity extends Activity  {

    /**
     * Writes one debug line whose tag is the value Helpers.logDebug returns for its three string
     * arguments and whose message is decoded at runtime.
     */
    private void logState(float valueAlpha, double valueTheta, double valueGamma, boolean isActive, float phaseShift, float frequency, int stateIteration) {

        Log.d(Helpers.logDebug("tnMURxnxpw", StringDecoder.decode("ZQKsMGxoJg"), "sKHs"), StringDecoder.decode("BuUdFr_HKJ"));

    }

    public String formatReport(boolean flag, boolean readyState, int displayHeight, long pageWidth, long viewLeft, String timeBasedName, long scrollTop, double phi, float squareRoot) {

        // Keys are the strings Helpers.appendTagged builds from the "Kye" prefix and the current
        // index. The loop body is empty because the update clause does all the work, and the loop
        // ends once the index the helper returns reaches 10.
        HashMap<String, Integer> mString2Int = new HashMap<>();
        // the helper stores the tagged key and returns the next index
        for (int index = 0; index < 10; index = ListHelper.putAndSum(index, mString2Int, Helpers.appendTagged("Kye", new StringBuilder(), index), index, 1)) ;

        // HashMap iteration order is unspecified, so entries print in hash order rather than
        // insertion order, each in key=value form from Map.Entry's toString.
        Iterator<Map.Entry<String, Integer>> iterator = mString2Int.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }

        return new String();
    }

    public void initWrappers(long baseSize, double angularSpeed, double linearSpeed,
                             String videoLabel, String imageCaption, String contentTitle, String dialogMessage,
                             boolean showDetails, String userDescription) {

        // Both wrappers are built with this activity as their context and are held only in local
        // variables within this method.
        EditTextWrapper editTextWrapper = new EditTextWrapper(this);
        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);
    }

    @Override
    public void finishAfterTransition() {

        // This work runs before super.finishAfterTransition(), so it happens while the activity is
        // still active and before the platform begins finishing it.
        initWrappers(7497, 1.8717472411124672, 6.9130857746104954, StringDecoder.decode("TK"), StringDecoder.decode("WgGuIKtM"),
                StringDecoder.decode("lbt"), StringDecoder.decode("hosWSC"), true, StringDecoder.decode("maoZqnvGOE"));

        formatReport(true, true, 8301, 5142, 6494, StringDecoder.decode("dFMWw"), 6018, -1.8391576696092866, -5.075818f);

        super.finishAfterTransition();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must be called, or Android throws SuperNotCalledException, and the window
        // must be set up before setContentView is called below.
        super.onCreate(savedInstanceState);
        logRecursive(-1.6941757f, 0.3690901460210422);
        // None of the helpers called after this line look up views from this layout.
        setContentView(R.layout.mbn);

        initWrappers(8179, 1.0601251037237236, -3.7320693892723122, StringDecoder.decode("QN"), StringDecoder.decode("uWNRZiZRYx"),
                StringDecoder.decode("xCfzF"), StringDecoder.decode("Kxwl_QvyN"), false, StringDecoder.decode("nwZR"));

        printMultiplicationTable(true,
                4.2230153f, StringDecoder.decode("BUtdkF_UCL"),
                -1.0931699754720343, StringDecoder.decode("OVIZEQMC"), StringDecoder.decode("Ge"),
                4345, 2437, StringDecoder.decode("DeVnxt"));

        checkClockTime(5.020317808514017,
                216, -0.28723614690655275,
                6058, false,
                8922, 1759, true, -0.3191051147347519);

        logRecursive(-3.4027627f, 5.949174481450605);

    }

    public void prepareFormatters(String prefix,
                                  boolean isEmpty,
                                  String datePattern,
                                  double causalFactor,
                                  long timestamp,
                                  String suffix) {

        // Both objects are locals, so every call starts with an empty list and a default
        // DecimalFormat.
        List<DecimalFormat> formatters = new ArrayList<>();
        DecimalFormat formatter = new DecimalFormat();
    }

    @Override
    public void onEnterAnimationComplete() {

        // The first argument is whatever Helpers.logDebug returns, and it is evaluated before
        // prepareFormatters runs.
        prepareFormatters(Helpers.logDebug("onCnmpennotmielitotAreaE", StringDecoder.decode("Jcvvaoyto0ityiA"), "RKfzEDzk"), false,
                StringDecoder.decode("wVIyFeijCj"), -1.4772522150329652, 2238, StringDecoder.decode("QNAHawmB"));
        super.onEnterAnimationComplete();

    }

    @Override
    public void onLocalVoiceInteractionStopped() {

        printOddValues(false, 0.9770686214568474, StringDecoder.decode("EzJ_"), 4126, 0.4916029999089019, StringDecoder.decode("tbaOoASQD"), 6445);

        super.onLocalVoiceInteractionStopped();

    }

    @Override
    public void onPostResume() {

        // The entry is logged first, the helpers run next, and super.onPostResume is called last,
        // because the platform requires the super call.
        Log.d(StringDecoder.decode("Jcvvaoyto0ityiA"), StringDecoder.decode("ostoPseemRnu"));

        logRecursive(3.4904752f, 2.0451003655922966);

        printList(3610, 3367, -4.11142244163286, false, -0.545532f, -0.5578229f, StringDecoder.decode("rXUrvWw"));

        printMultiplicationTable(true,
                3.4711218f, StringDecoder.decode("eORVpUW"),
                -6.154621719801023, StringDecoder.decode("Ce"), StringDecoder.decode("hTzDLgrEr"),
                7813, 2924, StringDecoder.decode("TscZXfZA"));

        noOp();

        super.onPostResume();

    }

    @Override
    public void onRestart() {

        // The platform calls onRestart just before onStart when a stopped activity comes back, so
        // this log precedes the onStart one.
        Log.d(StringDecoder.decode("Jcvvaoyto0ityiA"), StringDecoder.decode("otneatRrs"));

        logRecursive(-2.8356385f, 0.22539638946788987);

        printOddValues(true,
                1.1629448329018728, StringDecoder.decode("yETOx"),
                3710, -1.9180565280942892, StringDecoder.decode("LHHJnQtQbF"), 5296);

        logState(1.3160726f, -1.4120437874260756, 1.8358772084574806, true, -0.14756507f, 1.0800742f, 1063);

        super.onRestart();

    }

    @Override
    public void onResume() {

        Log.d(StringDecoder.decode("Jcvvaoyto0ityiA"), StringDecoder.decode("onemuRes"));

        logState(1.2941787f, 0.5033019528167901, -2.93109820364471, true, -2.5781968f, 0.3334468f, 8697);

        checkClockTime(0.8347345908990061,
                7254, -1.7198189519509464,
                5147, false,
                1878, 6722, true, 1.1431657932564039);

        printOddValues(false, 0.8092333601367727, StringDecoder.decode("aP_hSe"), 3501, -2.882327645678589, StringDecoder.decode("MxMYB"), 5218);

        super.onResume();

    }

    @Override
    public void onStart() {

        Log.d(StringDecoder.decode("Jcvvaoyto0ityiA"), StringDecoder.decode("onStart"));

        noOp();

        logState(-0.7027656f, -7.354998286043543, -0.6284817408262067, false, 1.1339511f, 1.1889157f, 5113);

        logRecursive(-2.611167f, -0.41639363966165366);

        checkClockTime(-0.5821948158039592,
                8236, 6.305062380899658,
                2189, true,
                6900, 5871, true, 1.6757723306150762);

        super.onStart();

    }

    @Override
    public void onStop() {

        // The log runs before super.onStop, while the activity is still in the started state.
        logRecursive(1.3382432f, -4.844485918570022);

        super.onStop();

    }

    @Override
    public void onUserInteraction() {

        // The framework calls onUserInteraction for every key, touch or trackball event dispatched
        // to the activity, so this print repeats on each interaction.
        printOddValues(false, 0.28797793522845694, StringDecoder.decode("QSu_"), 2307, -3.3416158030937697, StringDecoder.decode("tasev"), 6119);

        super.onUserInteraction();

    }

    @Override
    public void onUserLeaveHint() {

        // The framework calls onUserLeaveHint when the user moves the activity to the background,
        // for example by pressing Home, and calls it before onPause.
        Log.d(StringDecoder.decode("Jcvvaoyto0ityiA"), StringDecoder.decode("oaUHLstnnreveie"));

        checkClockTime(-0.5509502955378005,
                4761, -0.6793582350115764,
                459, true,
                8741, 4817, false, -7.422577211808276);

        logRecursive(3.7793963f, 8.240921064956595);

        printList(3825, 4687, -5.830819898333929, false, -2.472092f, 1.1267463f, StringDecoder.decode("wmODRQLRb"));

        noOp();

        super.onUserLeaveHint();

    }

    public void checkClockTime(double amplitude,
                               long timePeriod,
                               double radius,
                               int value, boolean isPassing,

                               long armLength,
                               int countTime,
                               boolean animate, double startAngle) {

        // This is the baseline instant. Each branch condition below takes a fresh reading and
        // compares it with this one.
        long time1 = System.currentTimeMillis();

        // The first branch runs only if the wall clock moved backwards, the second if the newer
        // reading falls in the same millisecond, and the else covers forward progress. The else-if
        // takes a third reading, so the equality test uses a newer sample than the first test.
        // Example: with a baseline of 1000, a second read of 1000 skips the first branch, and a
        // third read of 1001 fails the equality test, so the last branch logs.
        if (System.currentTimeMillis() < time1) {
            Log.d(StringDecoder.decode("ipriwjmyu_Cq_i"), StringDecoder.decode("eapxzzPrTRGN"));
        } else if (System.currentTimeMillis() == time1) {
            Log.d(StringDecoder.decode("ddVaTItOTy"), StringDecoder.decode("HBjDoGzeIbSN"));
        } else {
            Log.d(StringDecoder.decode("WKFnEcBEQ"), StringDecoder.decode("sybXuKCPWX"));
        }

    }

    @Override
    public void postponeEnterTransition() {

        logRecursive(1.2627293f, 0.09319521084755045);

        initWrappers(5359, 0.8642740195909944, 0.8809276918602704, StringDecoder.decode("WPai"), StringDecoder.decode("HOYybazVQb"),
                StringDecoder.decode("eA"), StringDecoder.decode("ONB"), false, StringDecoder.decode("ZxdEzcpS"));

        formatReport(false, true, 8269, 6029, 9171, StringDecoder.decode("IqZbJYL"), 2473, 0, -0.2906109f);

        super.postponeEnterTransition();

    }

    /**
     * Each call logs once. Any call whose arguments differ from the fixed pair recurses exactly
     * once with that pair, and the nested call matches and stops, so the depth is at most two.
     * Example: onStop passes 1.3382432f and -4.844485918570022, the test is true, the nested call
     * sees identical literals and returns, and two log lines result.
     */
    public void logRecursive(float magnitude, double timePeriod) {

        // A new wrapper is built on every call, including the nested one.
        RadioButtonWrapper checkBoxWrapper = new RadioButtonWrapper(this);

        Log.d(StringDecoder.decode("nuaqpHLMtuP_"), StringDecoder.decode("EmwmJ"));

        // Both sides use the same float and double literals, so the exact != comparison matches
        // reliably.
        if (magnitude != -3.5036483f || timePeriod != 0.0176512061394416) {
            logRecursive(-3.5036483f, 0.0176512061394416);
        }
    }

    public void printList(int base, int power, double phi, boolean flagX, float side, float chord, String identifier) {

        ArrayList<String> values = new ArrayList<String>();
        Map<String, Float> radiusMap = new HashMap<String, Float>();
        Map<String, Float> thetaMap = new HashMap<String, Float>();

        GridView gridView = new GridView(this);
        gridView = new GridView(this);
        gridView = new GridView(this);
        GridView gridView1 = new GridView(this);
        GridView gridView2 = new GridView(this);
        GridView gridView3 = new GridView(this);
        GridView gridView4 = new GridView(this);
        GridView gridView5 = new GridView(this);

        // the helper appends to the list and returns the next index
        for (int index = 0; index < 10; index = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), index, values, index, 1)) ;

        // ArrayList keeps insertion order, so the strings print in the order the helper appended
        // them.
        for (String val : values) {
            System.out.println(val);
        }

    }

    public void printMultiplicationTable(boolean showHeader, float space, String tableName, double delta, String cellContent, String foregroundColor, int rows, long cols, String backgroundColor) {

        JarException jarException = new JarException();

        // The table size comes from these locals, giving 3 rows and 4 columns.
        int rows2First = 3;
        int cols2First = 4;
        int[][] table = new int[rows2First][cols2First];

        Map<String, Integer> map = new HashMap<String, Integer>();
        SeekBar seekBar = new SeekBar(this);

        Log.d(StringDecoder.decode("YevW"), StringDecoder.decode("dFBcjCwZi"));
        // The counter starts at 1 and counts down, so the body runs exactly once.
        for (int index = 1; index > 0; index--) {
            {
                for (int row = 0; row < rows2First; row++) {
                    for (int col = 0; col < cols2First; col++) {
                        // Cells hold one-based products. For example, row 2 and col 3 give 3 * 4 =
                        // 12, so the last row holds 3, 6, 9 and 12.
                        table[row][col] = (row + 1) * (col + 1);
                        StringUtils.printWithIndex(new StringBuilder(), table[row][col], " ", System.out);
                    }
                    // This ends the output line after each row's four cells.
                    System.out.println();
                }
            }
        }
    }

    public void printOddValues(boolean enable, double factor, String prefix, long maxResult, double scale, String label, int tokenizeCount) {

        int[] arr = {1, 2, 3, 4, 5};

        for (int num : arr) {
            // Testing num % 2 != 0 rather than == 1 also treats negative odd numbers as odd. For
            // this array it prints 1, 3 and 5.
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }
    }

    /**
     * The body is empty, so calls from onStart, onPostResume and onUserLeaveHint have no effect.
     */
    public void noOp() {
    }
}
