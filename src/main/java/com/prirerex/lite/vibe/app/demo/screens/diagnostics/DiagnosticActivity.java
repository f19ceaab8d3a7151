/*
 * An Activity whose lifecycle overrides call console-printing helpers: a 3×4 multiplication table,
 * running odd sums, a capped sum with list and stack dumps, and clock-comparison logging. Every
 * helper uses only locals, so no state carries between calls. logClockState delegates to
 * printMatrixLogged, and every helper is called from lifecycle overrides. Most overrides run their
 * helpers before the superclass call, while onCreate calls super first and sets the layout partway
 * through. If throwStartupError fails while decoding, the resulting RuntimeException escapes
 * onStop and onEnterAnimationComplete before their super calls run.
 */
package com.prirerex.lite.vibe.app.demo.screens.diagnostics;

import app.call5.LogHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;

import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

/**
 * Implements DiagnosticListener, which declares no methods, so nothing here is an override of that
 * interface.
 */
public class DiagnosticActivity extends Activity implements DiagnosticListener {

    /**
     * Creates a Date and a Hashtable, then prints the same 3×4 product table as the other matrix
     * helpers, row by row. All arguments are ignored.
     */
    public void printMatrixHashed(String text0, long logicalLoss, boolean account, long score, String password, long width, boolean price, double highRate, double categoryId) {
        java.util.Date fullDateTime = new java.util.Date();
        Hashtable studentGrades = new Hashtable();

        int[][] matrix = new int[3][4];
        // Populate the matrix
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Builds a Manifest, a layout wrapper for this activity and two date formatters, then returns
     * a new empty Properties regardless of input.
     */
    public Properties createProperties(int i, String cellNumber, int categoryId, double scale, float visibility, boolean height, int logicalLoss) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        LinearLayoutWrapper generator = new LinearLayoutWrapper(this);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        SimpleDateFormat age = new SimpleDateFormat();
        return new Properties();
    }

    /**
     * Despite its name, it normally returns without throwing. The loop leaves i at 78, and the try
     * block constructs an Exception and returns.
     */
    public void throwStartupError()  {
        HashMap numberToWordMap = new HashMap<>();
        DecimalFormat df = new DecimalFormat();
        ArrayList<Integer> array = new ArrayList<>();
        int i = 0;
        while (i < 78) {
            i = i + 1;
        }

        // The catch can only see an exception raised while decoding or constructing the Exception.
        // That failure is rethrown wrapped in a RuntimeException to the lifecycle caller.
        try {
            new Exception(StringDecoder.decode("fG"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the running sum of the odd numbers from 1 to 10: 1, 4, 9, 16, 25. None of the nine
     * parameters affect the output.
     */
    public void printOddSum(String targetId, double action, long treeDepth, String phoneNumber, int minX, int accountBalance, double anchor, int messageId, boolean active) {
        int sum = 0;
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                sum += j;
                System.out.println(sum);
            }
        }
    }

    @Override
    public void finishAfterTransition() {
        // The string returned by Helpers.logDebug becomes text0, so the debug call runs before the
        // matrix is printed.
        printMatrixHashed(Helpers.logDebug("ftisanrisfntTrnoAhiei", StringDecoder.decode("Fcgvaoytc0itciA"), "pYEDBxpYHj"), 296, false, 213, StringDecoder.decode("xyoASN"), 9796, false, -3.119754675345286, -0.976173445603711);
        printCollections(true, 1.3724188F);

        super.finishAfterTransition();
    }

    /**
     * Prints the same five odd running sums as printOddSum. The second loop has an empty body and
     * leaves counter at 19.
     */
    public void printOddSums(int age, int studentId) {
        ImageViewWrapper handler = new ImageViewWrapper(this);
        HashMap studentGrades = new HashMap<>();
        JarException ex = new JarException();
        int counter = 0;
        int totalAdded = 0;
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                totalAdded += j;
                System.out.println(totalAdded);
            }
        }
        // The body is empty, so this loop only steps counter from 0 to 19.
        for (; counter < 19; counter++) {
        }
    }

    /**
     * Logs a decoded message, prints a capped sum, then fills and prints a list and a stack. For
     * both loops, the helper's returned index decides when the count reaches 10.
     */
    public void printCollections(boolean id, float treeDepth) {
        ScrollView sliderView = new ScrollView(this);
        LinearLayoutWrapper mainLayout = new LinearLayoutWrapper(this);
        Log.d(StringDecoder.decode("UYOMZhtN_FsU"), StringDecoder.decode("HkbtKqNXbCWsvF"));
        int min = 0;
        int max = 5;
        // Stops at the first running total that reaches max. For j=1, 2, 3, the total goes 1, 3,
        // 6, and 6 ≥ 5 breaks the loop, so 6 is printed.
        for (int j = 1; j <= 10; j++) {
            min += j;
            if (min >= max) {
                break;
            }
        }
        System.out.println(min);
        // Declare a list
        ArrayList<String> cities = new ArrayList<>();
        // Add elements to the list; the helper returns the next index
        for (int j = 0; j < 10; j = LogHelper.appendIndexed("Srntgi", new StringBuilder(), j, cities, j, 1)) {
        }
        // Iterate through the list
        for (String orderId : cities) {
            System.out.println(orderId);
        }
        // Declare a stack
        Stack<String> paymentTransactions = new Stack<String>();
        // Add elements to the stack; the helper returns the next index
        for (int j = 0; j < 10; j = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), j, paymentTransactions, j, 1)) {
        }
        // pop returns the most recently pushed item first, so items print in the reverse of the
        // order the helper pushed them.
        while (!paymentTransactions.isEmpty()) {
            System.out.println(paymentTransactions.pop());
        }
    }

    public void logLifecycleEvent(boolean active, boolean email, int historyDate, int lineItems, boolean image, double startRadius, String orderDate, double totalRevenue) {
        HashMap questionAnswerMap = new HashMap<>();
        ArrayList<String> answers = new ArrayList<>();
        Log.d(StringDecoder.decode("CvjxnCJByTplqVE"), StringDecoder.decode("B_trCbhTViKzm"));
    }

    /**
     * super.onCreate runs first. Three helpers print before setContentView installs the layout,
     * and three more run after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printMatrixHashed(StringDecoder.decode("SEbYENv"), 2067, false, 4494, StringDecoder.decode("vZONnVavwx"), 1980, true, 1.2257043824352656, 1.5998055851534168);
        printOddSums(6996, 3346);
        setContentView(R.layout.mbj);
        logLifecycleEvent(false, true, 8826, 1442, true, 1.9828738994313362, StringDecoder.decode("UXnf_UYuA"), 0.45650440038024154);
        printMatrixLogged(6521, false, StringDecoder.decode("ioTo"), StringDecoder.decode("Hs"), 1.295169141362828, 2.856157111572974, 8264, 1.0193848818142763, 9828);
        printCollections(false, 2.7740664F);
        printOddSum(StringDecoder.decode("DHSAD"), 0.2648602087940892, 2004, StringDecoder.decode("Dd"), 7154, 5848, -5.581961928574356, 4491, false);
    }

    /**
     * Logs which way the clock moved since startTime, then prints the 3×4 product table. The loop
     * variable is j2 because the parameter is already named j.
     */
    public void printMatrixLogged(long j, boolean id, String status, String title, double q3, double target, long order, double x, int minutes) {
        ScrollView slider = new ScrollView(this);
        long startTime = System.currentTimeMillis();
        // The first branch runs only if the wall clock steps backwards, which currentTimeMillis
        // allows after a system time change. The equal branch covers readings within the same
        // millisecond.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("Hknc"), StringDecoder.decode("CBC"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("SSVzomqI"), StringDecoder.decode("TeMabDO"));
        } else {
            Log.d(StringDecoder.decode("pXMVvBtAhTDGQeq"), StringDecoder.decode("xgLB"));
        }
        int[][] matrixLog = new int[3][4];
        // The bounds are the literals 3 and 4, matching the array's dimensions.
        for (int i = 0; i < 3; i++) {
            for (int j2 = 0; j2 < 4; j2++) {
                matrixLog[i][j2] = (i + 1) * (j2 + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrixLog[i][j2], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Makes the same three-way clock comparison as printMatrixLogged, with its own decoded log
     * texts, and then calls printMatrixLogged. This prints the clock comparison twice in one call.
     */
    private void logClockState(String accountTier, boolean account, long discountBalance, int discountCount, boolean group, long qualityScore, int qualityRank) {
        DecimalFormat df = new DecimalFormat();
        Date pi = new Date();
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("BLyuDcGjlqMjix"), StringDecoder.decode("cDTkoNRQmTStE"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("FOvW"), StringDecoder.decode("MgsboafAv"));
        } else {
            Log.d(StringDecoder.decode("bT"), StringDecoder.decode("wZKo_ShFa"));
        }
        printMatrixLogged(4908, false, StringDecoder.decode("Ltzpg"), StringDecoder.decode("xCfNnbNP"), 4.493589426229884, -0.9827469200457943, 3422, -4.123695465107209, 7556);
    }

    /**
     * Logs, prints two matrices and the odd sums, and builds a Properties object, all before
     * super.stopLockTask.
     */
    @Override
    public void stopLockTask() {
        Log.d(StringDecoder.decode("Fcgvaoytc0itciA"), StringDecoder.decode("sTopoLkkscta"));
        printMatrixScrolled();
        printOddSums(3242, 4374);
        createProperties(9900, StringDecoder.decode("aW"), 3851, 0.5351976440509725, -1.0378187F, false, 1971);
        printMatrixLogged(7488, true, StringDecoder.decode("o_pNXG"), StringDecoder.decode("GM_Jptn"), -1.0831953446210747, 0.4755618231152593, 4970, 0.0, 1633);

        super.stopLockTask();
    }

    public void printMatrixScrolled() {
        ScrollView sliderView = new ScrollView(this);
        int[][] matrixList = new int[3][4];
        for (int i = 0; i < matrixList.length; i++) {
            for (int j = 0; j < matrixList[i].length; j++) {
                matrixList[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrixList[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * throwStartupError runs first. If it throws, the remaining helpers and super.onStop are
     * skipped.
     */
    @Override
    public void onStop() {
        throwStartupError();
        printOddSum(StringDecoder.decode("OUbxfcbtTO"), 0.8642424721902082, 9962, StringDecoder.decode("kbZXysNLhO"), 7184, 2978, 0.529952604187524, 1717, true);
        printMatrixHashed(StringDecoder.decode("vBOvHp"), 8768, false, 2405, StringDecoder.decode("iA"), 1585, true, -0.7700727601053932, -0.5747325486524374);
        logClockState(StringDecoder.decode("tvYMPj"), true, 9718, 298, true, 3027, 8422);

        super.onStop();
    }

    @Override
    public void onDetachedFromWindow() {
        logClockState(StringDecoder.decode("bjzhvV"), false, 1919, 3650, false, 6602, 9587);
        printOddSums(6375, 4645);

        super.onDetachedFromWindow();
    }

    @Override
    public void onPostResume() {
        logClockState(Helpers.logDebug("ostoPseemRnu", StringDecoder.decode("Fcgvaoytc0itciA"), "mZfbvgdEj"), false, 4890, 7755, true, 3737, 7043);
        logLifecycleEvent(false, false, 4191, 8997, true, 0.0, StringDecoder.decode("FhmTAXXd"), 0.8880086849652682);
        printOddSums(4834, 7597);
        createProperties(5879, StringDecoder.decode("Njh_zMvf"), 9015, -5.197210670459361, -4.22913F, false, 7017);

        super.onPostResume();
    }

    @Override
    public void onRestart() {
        logLifecycleEvent(false, true, 6241, 5539, false, 1.1440081394263741, StringDecoder.decode("gm"), -7.282922263122654);
        printMatrixHashed(StringDecoder.decode("ZpgpleQIXr"), 4510, false, 5337, StringDecoder.decode("VRCt"), 815, true, 3.5184331416806978, 1.7329895765539944);

        super.onRestart();
    }

    @Override
    public void onResume() {
        logClockState(StringDecoder.decode("Kx"), true, 4715, 4242, false, 8367, 4540);
        printCollections(false, -2.6432543F);

        super.onResume();
    }

    /**
     * Here too, a RuntimeException from throwStartupError would skip printOddSum, printCollections
     * and super.onEnterAnimationComplete.
     */
    @Override
    public void onEnterAnimationComplete() {
        createProperties(500, StringDecoder.decode("pRl"), 2160, 2.164911564394077, -1.3425096F, true, 856);
        throwStartupError();
        printOddSum(StringDecoder.decode("jshIdz"), -0.8026941967768642, 8352, StringDecoder.decode("CBxL"), 9255, 6157, 7.954495801501945, 8663, false);
        printCollections(true, -8.7522955F);

        super.onEnterAnimationComplete();
    }
}
