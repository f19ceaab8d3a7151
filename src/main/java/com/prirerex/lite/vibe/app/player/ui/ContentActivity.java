/*
 * Runs a set of helper routines from the activity's lifecycle and window callbacks. Each override
 * calls a few helpers and then hands off to its superclass method. The helpers build Android
 * views, wrapper widgets, collections and formatters as local variables, write debug lines through
 * Log.d with tags and messages taken from StringDecoder.decode, and print small number grids and
 * running sums to System.out. The class declares no fields, so the helpers share no state, and the
 * only helper that calls another is printTable, which invokes initLayoutViews.
 */
package com.prirerex.lite.vibe.app.player.ui;

import StringDecoder.StringDecoder;

import helpers.StackFiller;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;

import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ContentActivity extends Activity implements LifecycleListener {

    // Activity Lifecycle Callbacks
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must run first here; for lifecycle callbacks Android raises
        // SuperNotCalledException when an override skips it, and every other override below ends
        // with its superclass call.
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, which works because initLayoutViews only constructs
        // views with this activity as context and never looks anything up in the content view.
        initLayoutViews(-1.2378110162358342);
        prepareProgress(0.3248229f, 1035, 7990, 2359, 1.2894224f, 4108, 3.9655454077163204, 2783L);
        printStack(StringDecoder.decode("zEZugnCCa"));
        printOddSum(true, 5.762648f, 3512, StringDecoder.decode("IXtaM"), StringDecoder.decode("Zcqp_gD"), 1.3761636f, 8248);

        // Set content view
        setContentView(R.layout.mbv);

        // initLayoutViews ignores its argument, so this call after inflation behaves the same as
        // the one before it.
        initLayoutViews(5.739239638416967);
    }

    @Override
    public void onStart() {
        Log.d(StringDecoder.decode("SdyAbisstioatcvv3"), StringDecoder.decode("onStart"));
        printTable();
        // delay has an empty body, so the 8244 passed here does not pause the thread and
        // super.onStart follows at once.
        delay(8244L);
        printMatrix(5450L, 515, 2320L, 0.428470972035649, false, false, -18L, 1318L);
        super.onStart();
    }

    @Override
    public void onRestart() {
        logSettings(2.5588784f, false, 0.8158205014477709, StringDecoder.decode("ema"), false, 821L, 1218, false, 2317L);
        super.onRestart();
    }

    @Override
    public void stopLockTask() {
        Log.d(StringDecoder.decode("SdyAbisstioatcvv3"), StringDecoder.decode("sTopoLkkscta"));
        delay(9537L);
        initLayoutViews(-5.471581963833224);
        prepareProgress(0.26073337f, 8579, 3888, 9668, -1.6775479f, 6845, 3.3300567578537548, 6100L);
        prepareFormatter(2.1456196f, true);
        super.stopLockTask();
    }

    @Override
    public void stopLocalVoiceInteraction() {
        delay(665L);
        setupLayout(-6.11292f, 5544, false);
        logSettings(0.6427227f, true, 0.35633905217356177, StringDecoder.decode("qIx"), true, 3389L, 6128, false, 9719L);
        super.stopLocalVoiceInteraction();
    }

    @Override
    public void startLockTask() {
        initLayoutViews(-3.2817821227742203);
        logSettings(6.4114966f, true, 4.134070687511594, StringDecoder.decode("CIMYFFDOql"), false, 6552L, 6122, false, 3566L);
        printOddSum(false, -4.879275f, 3041, StringDecoder.decode("Ijdi"), StringDecoder.decode("sSLoA"), 0.1365577f, 4728);
        super.startLockTask();
    }

    @Override
    public void startPostponedEnterTransition() {
        logSettings(-1.5141757f, true, -7.933804854122375, StringDecoder.decode("TeBJMUsHz"), false, 5421L, 3189, true, 1246L);
        super.startPostponedEnterTransition();
    }

    @Override
    public void closeContextMenu() {
        Log.d(StringDecoder.decode("SdyAbisstioatcvv3"), StringDecoder.decode("ctlxentnoeesoMCu"));
        printTable();
        printStack(StringDecoder.decode("rgQApVAOY"));
        prepareProgress(-0.15226996f, 5932, 9378, 3474, 5.638085f, 9005, -0.17320162816510698, 6270L);
        logSettings(-0.14592355f, false, 1.982757661558145, StringDecoder.decode("dDMaz"), true, 3102L, 9669, false, 5315L);
        super.closeContextMenu();
    }

    @Override
    public void onStop() {
        printOddSum(false, 5.977851f, 9392, StringDecoder.decode("dxJSkYn"), StringDecoder.decode("SK"), 4.707218f, 6793);
        super.onStop();
    }

    @Override
    public void onEnterAnimationComplete() {
        Log.d(StringDecoder.decode("SdyAbisstioatcvv3"), StringDecoder.decode("onCnmpennotmielitotAreaE"));
        setupLayout(1.3569617f, 3294, true);
        prepareProgress(1.8141682f, 9702, 754, 4559, -2.1900065f, 2284, 0.0, 3493L);
        printMatrix(4600L, 8640, 1819L, -1.7941792082668382, true, true, 1076L, 5717L);
        delay(1876L);
        super.onEnterAnimationComplete();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        Log.d(StringDecoder.decode("SdyAbisstioatcvv3"), StringDecoder.decode("oortoIonencetcairtLiaVlntdecaS"));
        printMatrix(8154L, 3834, 1377L, -1.9301016559406303, true, true, 6047L, 6351L);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        delay(5275L);
        initLayoutViews(0.0);
        logSettings(6.9124055f, true, 1.5362661602660594, StringDecoder.decode("HviWBQa"), true, 4887L, 53, false, 6517L);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onPause() {
        printTable();
        // prepareFormatter reads neither argument, so a threshold of 0.0f behaves like any other
        // value.
        prepareFormatter(0.0f, true);
        initLayoutViews(2.038903024517979);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.d(StringDecoder.decode("SdyAbisstioatcvv3"), StringDecoder.decode("oynertDos"));
        prepareFormatter(3.6892924f, true);
        super.onDestroy();
    }

    @Override
    public void onUserLeaveHint() {
        Log.d(StringDecoder.decode("SdyAbisstioatcvv3"), StringDecoder.decode("oaUHLstnnreveie"));
        prepareFormatter(-7.636799f, true);
        delay(8905L);
        super.onUserLeaveHint();
    }

    @Override
    public void onUserInteraction() {
        delay(2402L);
        printMatrix(9842L, 8163, 457L, 0.0, false, false, 1707L, 1718L);
        printStack(StringDecoder.decode("fV"));
        printOddSum(false, 4.5992227f, 8608, StringDecoder.decode("Mx"), StringDecoder.decode("KEdfCSyjq"), 3.6275325f, 9926);
        super.onUserInteraction();
    }

    @Override
    public void onDetachedFromWindow() {
        Log.d(StringDecoder.decode("SdyAbisstioatcvv3"), StringDecoder.decode("oenaWtihwodeDcrodFnm"));
        delay(7500L);
        printTable();
        printStack(StringDecoder.decode("YzG"));
        logSettings(-0.04932195f, false, 3.7132100789972835, StringDecoder.decode("wOXZ"), false, 1306L, 8225, true, 1508L);
        super.onDetachedFromWindow();
    }

    /**
     * Reads none of its eight parameters; it builds two wrapper widgets tied to this activity,
     * then prints a 3 by 4 grid to System.out with one row per line.
     */
    public void printMatrix(long userId, int itemIndex, long startTime, double expectedValue, boolean flag1, boolean flag2, long min1, long max2) {

        EditTextWrapper userInput = new EditTextWrapper(this);
        FrameLayoutWrapper playlistInput = new FrameLayoutWrapper(this);

        int [][] users = new int [3][4];
        for (int i = 0; i< 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its one-based row and column, so row index 2, column
                // index 3 holds 3 * 4 = 12, and that last row holds 3, 6, 9 and 12.
                users[i][j] = (i+1) * (j+1);
                // Every cell gets a fresh StringBuilder together with its value, a space separator
                // and the output stream.
                StringUtils.printWithIndex(new StringBuilder(), users[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Builds a default-pattern SimpleDateFormat and a JarException with no message as locals;
     * neither parameter is read, and nothing is returned or thrown.
     */
    public void prepareFormatter(float threshold, boolean flag) {
        SimpleDateFormat progressText = new SimpleDateFormat();
        JarException progressBar = new JarException();
    }

    /**
     * Reads none of its parameters; it records the current time in a Date and builds a
     * ProgressBarWrapper with this activity as context.
     */
    private void prepareProgress(float threshold, int duration, int index, int volume, float speed1, int id, double speed2, long timeout3) {
        Date timer = new Date();
        ProgressBarWrapper progressText = new ProgressBarWrapper(this);
    }

    /**
     * None of the seven parameters is read; the output is the running sum printed by the loop at
     * the end.
     */
    private void printOddSum(boolean stack, float n, int id, String message, String flag, float speed1, int speed2) {
        GridView tableLayout = new GridView(this);
        HashMap<String, String> settingsMap = new HashMap<String, String>();
        int sum = 0;

        // The exceptions are created but never thrown
        try {
            String exceptionMessage = StringDecoder.decode("JtimUzcNJRTzkd");
            new Exception(exceptionMessage);
        } catch (Exception e) {
            // This catch can only fire if StringDecoder.decode or the Exception constructor
            // throws, and any such failure is rethrown wrapped in an unchecked RuntimeException.
            throw new RuntimeException(e);
        }

        try {
            String exceptionText = StringDecoder.decode("jdcBi");
            new Exception(exceptionText);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // i % 2 != 0 keeps only the odd values 1, 3, 5, 7 and 9, and the total is printed after
        // each one, giving 1, 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * The text argument is never read; the method writes three Log.d lines and prints whatever the
     * filling loop placed on the stack.
     */
    public void printStack(String text) {

        String tag = StringDecoder.decode("MGKjB");
        String msg = StringDecoder.decode("FjbvlTvtHR");
        Log.d(tag, msg);

        String message = StringDecoder.decode("qm");
        Log.d(tag, message);

        Stack<String> decoToken = new Stack<>();

        // The helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = StackFiller.pushAndNext("Srntgi", new StringBuilder(), i, decoToken, i, 1)) {}

        // Pops until the stack is empty, so entries print in the reverse of the order StackFiller
        // pushed them.
        while (!decoToken.isEmpty()) {
            System.out.println(decoToken.pop());
        }
        // The closing log line uses its own decoded tag rather than the tag used for the first two
        // lines.
        String tkd = StringDecoder.decode("RQiUHFSLGD");
        String mgr = StringDecoder.decode("VwsddhbrCv");
        Log.d(tkd, mgr);
    }

    public void printTable () {
        Manifest settingsData = new Manifest();
        ScrollView userProfile = new ScrollView(this);
        SimpleDateFormat userListView = new SimpleDateFormat();

        int i = 0;
        // The loop ends with i at 17; i is reused below as the row index, and the for loops reset
        // it to 0.
        while (i < 17) {
            i = i + 1;
        }

        // This is the only helper in the class that calls another helper, so each printTable call
        // also builds a further set of local views.
        initLayoutViews(-1.8067464540927998);


        int aa[][]= new int[3][4];

        // Fills the same grid as printMatrix, with cell values (i+1)*(j+1), for example aa[1][2] =
        // 2 * 3 = 6.
        for(i=0; i<3; i++)
            for(int j=0; j<4; j++)
                aa[i][j] = (i+1)*(j+1);


        for(i=0; i<3; i++) {
            // The inner for has no braces, so only printWithIndex repeats for each column, and
            // println runs once after each row of four values.
            for (int j = 0; j < 4; j++)
                StringUtils.printWithIndex(new StringBuilder(), aa[i][j]," ",System.out);
            System.out.println();
        }
    }

    /**
     * The value argument is ignored; it builds a Hashtable, a LinearLayoutWrapper and a Button
     * with this activity as context, and none of them is added to a layout.
     */
    public void initLayoutViews(double value) {
        Hashtable<String, String> eventCalendar = new Hashtable<String, String>();

        LinearLayoutWrapper eventDate = new LinearLayoutWrapper(this);

        Button eventTime = new Button(this);
    }

    /**
     * All nine parameters are ignored; it builds a Manifest and a LinearLayoutWrapper, then writes
     * one debug line whose tag and text both come from StringDecoder.decode.
     */
    public void logSettings(float speed, boolean flag, double settingsMap, String tableLayout, boolean calendarView, long eventCalendar, int resultData, boolean eventDate, long inputStream) {
        Manifest eventTime = new Manifest();
        LinearLayoutWrapper transactionTable = new LinearLayoutWrapper(this);

        String TAG = StringDecoder.decode("BbT");
        String message = StringDecoder.decode("WrEkXC");
        Log.d(TAG, message);
    }

    /**
     * Returns immediately whatever time is passed, so callers such as onStart, onUserLeaveHint and
     * onDetachedFromWindow are not slowed by it.
     */
    public void delay (long time) {}

    /**
     * None of the three parameters is read; it builds three wrapper widgets, counts to 73, then
     * runs two guarded decode steps.
     */
    public void setupLayout(float speed, int itemIndex, boolean flag1) {
        RelativeLayoutWrapper messageEditText = new RelativeLayoutWrapper(this);
        EditTextWrapper sendButton = new EditTextWrapper(this);
        ProgressBarWrapper chatListView = new ProgressBarWrapper(this);
        int i = 0;
        // The loop finishes with i equal to 73, and i is not used afterwards.
        while (i < 73) {
            i = i + 1;
        }

        try {
            String exception = StringDecoder.decode("wEjBXftYWraMT");
            new Exception(exception);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            String exceptionT = StringDecoder.decode("MIyRvkGpwn");
            new Exception(exceptionT);
        } catch (Exception e) {
            // As in printOddSum, a failure from decoding or from constructing the Exception
            // surfaces here as a RuntimeException and ends the calling callback.
            throw new RuntimeException(e);
        }
    }

}
