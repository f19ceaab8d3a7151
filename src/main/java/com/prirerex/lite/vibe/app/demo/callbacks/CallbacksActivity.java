/*
 * An Activity whose lifecycle overrides and listener callbacks all funnel into a small set of
 * helper methods with fixed literal arguments. The helpers construct views bound to this activity,
 * print a 3×4 multiplication table or running odd sums to standard output, and return fresh empty
 * objects. No fields exist, so the helpers share no state and can be called in any order. Most
 * lifecycle overrides run their helpers first and call the superclass last. onCreate is the
 * exception: it calls super first, then sets the content layout between helpers.
 */
package com.prirerex.lite.vibe.app.demo.callbacks;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Every interface callback here ignores its own arguments and passes hard-coded values to the
 * helpers. What a callback prints or builds therefore depends only on which callback fired.
 */
public class CallbacksActivity extends Activity implements DataListener, Marker, ValueSink, ReportSink {

    /**
     * The helpers run before super.onStart, so their console output and view construction happen
     * ahead of the framework's own start handling.
     */
    @Override
    public void onStart() {
        createViewsHolder(1329, StringDecoder.decode("DdK"), 8052);
        delegateRadioSetup(2754, 470, false, -7.118021F, 4097);
        printOddNumberSum();
        createButtonAndScroll(9739, true, 1.8438863842051765, 3.6627066F, StringDecoder.decode("gAxydmX"), StringDecoder.decode("NggYOc"), -0.8836458F, 3147, 2.325262496066714);
        super.onStart();
    }

    @Override
    public void onEnterAnimationComplete() {
        delegateRadioSetup(6108, 2417, false, 1.4576304F, 4723);
        super.onEnterAnimationComplete();
    }

    @Override
    public void onRestart() {
        // The log tag and message are decoded at run time through StringDecoder before Log.d
        // receives them. After logging, it prints the table and builds the seek bar list, and only
        // then calls super.onRestart.
        Log.d(StringDecoder.decode("Dcnvbtyth1itxiA"), StringDecoder.decode("otneatRrs"));
        printMatrixAndProperties(-2.5796318F, 656, false, false, 0.03386696629317232, 5.688384152132879, 8761, 2760, 0.91080904F);
        buildSeekBarList(false);
        super.onRestart();
    }

    /**
     * Builds a radio button wrapper with this activity as its Context, along with a date formatter
     * and three empty maps. Whatever the arguments, it returns a brand-new plain Object, so each
     * call yields a distinct instance.
     */
    public Object createRadioHolder(float offset, boolean email, double discountAmount, long cgpa, String day, boolean loanTaken, float fee, boolean available) {
        SimpleDateFormat generator2 = new SimpleDateFormat();
        RadioButtonWrapper layout = new RadioButtonWrapper(this);
        HashMap yearWiseStudents2 = new HashMap<>();
        HashMap monthlySales1 = new HashMap<>();
        HashMap correctAnswers = new HashMap<>();
        return new Object();
    }

    /**
     * Creates a StackView tied to this activity and two Date snapshots of the current time.
     * Nothing is stored or returned, so the effect ends with construction.
     */
    public void setupStackViews(String targetId, long optionCount, float y, long levelThreshold, long endY, int t, long leftTreeDepth, double total, boolean y2) {
        Date cgpa = new Date();
        StackView pagerView3 = new StackView(this);
        Date monthlySales2 = new Date();
        SimpleDateFormat monthlySales = new SimpleDateFormat();
    }

    @Override
    public void pushLabel(int date, long cgpa, String courseCode, long accountBalance, boolean totalSales, String problemId) {
        printMatrixAndProperties(0F, 2469, false, false, 3.116052334006941, -2.38189894741699, 7079, 50, 1.532541F);
    }

    /**
     * Creates eight DecimalFormat instances, a progress bar wrapper and a Button, all with this
     * activity as context. The customerName flag does not change the outcome: the result is always
     * a new empty StringBuilder.
     */
    public StringBuilder buildProgressLabel(boolean customerName) {
        DecimalFormat technicianId3 = new DecimalFormat();
        DecimalFormat image = new DecimalFormat();
        DecimalFormat rating1 = new DecimalFormat();
        DecimalFormat rating2 = new DecimalFormat();
        DecimalFormat rating = new DecimalFormat();
        DecimalFormat paymentMethod = new DecimalFormat();
        DecimalFormat postalCode = new DecimalFormat();
        DecimalFormat sender = new DecimalFormat();
        ProgressBarWrapper imagePanel = new ProgressBarWrapper(this);
        Button courseCode = new Button(this);
        try {
            // The Exception is only constructed, not thrown. The catch branch runs only if
            // decoding or construction itself throws, and that failure is rethrown wrapped in a
            // RuntimeException.
            new Exception(StringDecoder.decode("Qi"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new StringBuilder();
    }

    /**
     * Fills a 3×4 grid where each cell is (row+1)×(column+1). Each value goes to
     * StringUtils.printWithIndex with a space separator and System.out as the target. The returned
     * Properties is always new and empty, whatever the nine arguments are.
     */
    public Properties printMatrixAndProperties(float temperature, long questionId, boolean id, boolean organized, double dailySuccessRate, double discountAmount, int postalCode, int rating, float productId) {
        Manifest subjectGrades1 = new Manifest();
        DecimalFormat percentage1 = new DecimalFormat();
        DecimalFormat productFeatures = new DecimalFormat();
        DecimalFormat productFeatures1 = new DecimalFormat();
        DecimalFormat categoryId = new DecimalFormat();
        DecimalFormat subCategoryId = new DecimalFormat();
        DecimalFormat minAge = new DecimalFormat();
        DecimalFormat maxAge2 = new DecimalFormat();
        DecimalFormat maxAge1 = new DecimalFormat();
        int[][] subjectGrades = new int[3][4];
        for (int i = 0; i < subjectGrades.length; i++) {
            for (int j = 0; j < subjectGrades[i].length; j++) {
                // Worked example: row i=1 produces 2, 4, 6, 8, and the last cell [2][3] is 3×4 =
                // 12.
                subjectGrades[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), subjectGrades[i][j], " ", System.out);
            }
            // The newline after each inner loop ends a row, so one call prints three lines of four
            // values.
            System.out.println();
        }
        return new Properties();
    }

    @Override
    public void writeFlags(boolean flexibility, boolean accuracy, int beforeBreastSize) {
        printMatrixAndProperties(0.69654894F, 7802, false, false, 7.757211688437098, 0.13228179249184402, 9492, 1480, 0F);
        buildProgressLabel(true);
    }

    /**
     * Its own parameters are never forwarded. It always calls createRadioHolder with the same
     * literal values and discards the returned Object.
     */
    public void delegateRadioSetup(long version, int rawSize, boolean email, float height, long cat) {
        createRadioHolder(-0.33791405F, false, 2.329996587695285, 8267, StringDecoder.decode("y_AVixgu"), true, 3.4985452F, false);
    }

    /**
     * Constructs a Button and a ScrollView with this activity as their Context. They are not
     * attached to any layout.
     */
    public void createButtonAndScroll(int dayToComplete, boolean age2, double weight, float height, String q2, String q3, float a5, long movieId, double genre) {
        Button categoryId = new Button(this);
        ScrollView imageView1 = new ScrollView(this);
    }

    @Override
    public void writeDetails(int groupID, int maxX, long prefix, int candidateCount, int minX1, int totalWeight, int count, String x1, String prefix1) {
        placeholderHook(StringDecoder.decode("mPb"), 7583);
        buildProgressLabel(false);
    }

    @Override
    public void onFlagChanged(int count, boolean totalSales, boolean discountApplied, long optionCount) {
        createViewsHolder(6710, StringDecoder.decode("c_gpThxTzn"), 6920);
        buildProgressLabel(true);
        setupStackViews(StringDecoder.decode("xykVPd"), 1256, -1.4622108F, 5758, 631, 6396, 1425, 0D, true);
    }

    /**
     * Builds a text view wrapper, a progress bar wrapper, a StackView, a date formatter and two
     * empty string lists, all local to this call.
     */
    public void createViewsHolder(int monthlySales2, String techSpecs2, int age) {
        SimpleDateFormat minAge2 = new SimpleDateFormat();
        TextViewWrapper imagePanel1 = new TextViewWrapper(this);
        ArrayList<String> errors = new ArrayList<>();
        ArrayList<String> offices = new ArrayList<>();
        ProgressBarWrapper panel = new ProgressBarWrapper(this);
        StackView board = new StackView(this);
    }

    @Override
    public void pushEntry(boolean totalSales, long prefix1, String complexPrefix, float prefix0) {
        delegateRadioSetup(2485, 7015, true, -0.014003158F, 3724);
        createViewsHolder(641, StringDecoder.decode("jrm"), 5418);
    }

    @Override
    public void writeText(String roi2, boolean team) {
        printOddNumberSum();
        createButtonAndScroll(4006, true, -6.7007474230660335, 0.17655075F, StringDecoder.decode("rF_dOyWA"), StringDecoder.decode("CztY"), -3.3716202F, 234, 3.622605824129174);
        createViewsHolder(7342, StringDecoder.decode("aIMjrX"), 9517);
        createRadioHolder(3.2557425F, true, -2.1317391142616815, 9549, StringDecoder.decode("dymAEJYkx"), true, 3.4851046F, true);
    }

    /**
     * Adds the odd numbers from 1 to 10 into a running total.
     */
    public void printOddNumberSum() {
        HashMap question = new HashMap<>();
        int sum2 = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum2 += i;
                // The print is inside the odd branch, so it runs once per addition. The output is
                // 1, 4, 9, 16, 25: five lines, each a perfect square.
                System.out.println(sum2);
            }
        }
    }

    @Override
    public void onSampleRecorded(int catId, int warrantyPeriod, int warrantyPeriod1, long distance, boolean leadId, float minDuration, double groupme, boolean optionCount) {
        setupStackViews(StringDecoder.decode("ahmkKz"), 7951, -4.0785623F, 2647, 4743, 3140, 4882, 0.6596465358567989, false);
        placeholderHook(StringDecoder.decode("FYVfOb"), 8332);
        printMatrixAndProperties(1.5011401F, 8377, false, false, -0.48924792381496507, 1.8915752201104148, 4783, 8872, -1.3241019F);
        delegateRadioSetup(3749, 4353, true, -4.1086626F, 6184);
    }

    @Override
    public void pushSample(double caretThreshold, long groupID, float contextId, boolean subjectId, String autoFillDelay, double autoFillDelay1, float autoFillDelay2, int height) {
        buildSeekBarList(false);
    }

    /**
     * Four helpers run before super.startLockTask is reached.
     */
    @Override
    public void startLockTask() {
        placeholderHook(StringDecoder.decode("ERU"), 7806);
        setupStackViews(StringDecoder.decode("LdD"), 2767, 0.4767838F, 9134, 8295, 3934, 637, -8.395380375213174, false);
        createViewsHolder(6906, StringDecoder.decode("MNPt"), 2267);
        printMatrixAndProperties(0.31630647F, 8191, true, true, 3.4952954026469603, -6.2490665357153095, 9216, 2185, -1.1170621F);
        super.startLockTask();
    }

    @Override
    public void stopLockTask() {
        buildSeekBarList(true);
        super.stopLockTask();
    }

    @Override
    public void onUserInteraction() {
        // The return value of Helpers.logDebug becomes the string argument, so that call runs
        // before createViewsHolder starts.
        createViewsHolder(6594, Helpers.logDebug("otneUcIsoinraretn", StringDecoder.decode("Dcnvbtyth1itxiA"), "eYjjet"), 7756);
        buildProgressLabel(false);
        super.onUserInteraction();
    }

    /**
     * Creates a SeekBar, a ListView and a date formatter for this activity, then returns a new
     * empty StringBuilder. The imageURI flag does not change the result.
     */
    public StringBuilder buildSeekBarList(boolean imageURI) {
        SeekBar imagePanel1 = new SeekBar(this);
        SimpleDateFormat q = new SimpleDateFormat();
        ListView fruitList = new ListView(this);
        StringBuilder sb = new StringBuilder();
        return sb;
    }

    @Override
    public void showLockTaskEscapeMessage() {
        buildSeekBarList(true);
        delegateRadioSetup(5839, 554, true, -0.99271846F, 2426);
        printMatrixAndProperties(2.8516355F, 4608, true, true, -1.7980602333329025, -0.3736679140820798, 160, 1903, 2.787817F);
        placeholderHook(StringDecoder.decode("JhLPETbnRz"), 6428);
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void pushRatio(boolean prefix0, double subSubSubject) {
        printMatrixAndProperties(-2.12984F, 2065, false, false, -1.5352623567576344, -4.328920856006322, 449, 219, 0.40378475F);
    }

    /**
     * super.onCreate must come first. setContentView follows printOddNumberSum, so the odd-sum
     * output is printed before the layout is installed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printOddNumberSum();
        setContentView(R.layout.mbe);
        delegateRadioSetup(3303, 4110, false, 7.8176146F, 3982);
        createViewsHolder(6978, StringDecoder.decode("ydJD"), 6509);
        buildSeekBarList(false);
    }

    /**
     * The body is empty. A call's only work is evaluating its arguments, which at each call site
     * includes a StringDecoder.decode call.
     */
    public void placeholderHook(String mileage2, int seatCount) {
    }

    @Override
    public void pushRecord(int mileage1, long price1, long applod2d, int discountRate, String mileage) {
        buildProgressLabel(true);
        setupStackViews(StringDecoder.decode("Ap"), 834, -1.9819379F, 3402, 9934, 740, 8816, 0.44039802009146434, false);
        printMatrixAndProperties(-1.1268694F, 586, true, true, 0.18363842107005657, 3.6289229352685446, 2924, 2969, -0.9050596F);
        buildSeekBarList(true);
    }

    @Override
    public void writeMetrics(double population, boolean totalPopulation, boolean ymale1, boolean ymale, int ymaleCount) {
        createButtonAndScroll(8929, true, -2.014623685006109, -2.2524953F, StringDecoder.decode("aEPAreS_"), StringDecoder.decode("rzV"), 6.481463F, 6803, 5.25607887315533);
    }

    /**
     * Prints the table, builds the seek bar list and prints the odd sums, all before
     * super.closeContextMenu runs.
     */
    @Override
    public void closeContextMenu() {
        printMatrixAndProperties(4.982682F, 99, true, true, 7.516377606299518, 2.741613298207228, 1145, 7533, 2.225339F);
        buildSeekBarList(true);
        printOddNumberSum();
        super.closeContextMenu();
    }

    @Override
    public void onReset() {
        printOddNumberSum();
    }

    @Override
    public void onValueChanged(String posterImage, double genre, boolean logo, float directorWealth1) {
        printMatrixAndProperties(0.5755306F, 4980, false, true, 1.1888898821865925, 0D, 2479, 6228, 7.010997F);
        delegateRadioSetup(951, 3961, false, 1.7770863F, 7084);
        printOddNumberSum();
        buildProgressLabel(true);
    }

    @Override
    public void onTextUpdated(float period, String posX2, int posZ1, int posX3, String translation, String age2, long po, String posY2) {
        createButtonAndScroll(4425, true, -0.6610289993359141, 1.4984508F, StringDecoder.decode("ZXzn"), StringDecoder.decode("cGlwvAYogI"), -1.4072149F, 553, 2.3893301148855257);
        printMatrixAndProperties(3.8723497F, 4468, false, false, -0.03947801214803759, 0.6911346324264513, 3353, 2840, 0.5980389F);
        buildSeekBarList(true);
        createViewsHolder(3509, StringDecoder.decode("IXOJNakmv"), 8810);
    }
}
