package com.prirerex.lite.vibe.app.diagnostics4.feature.ui.screens.main;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lite.vibe.app.R;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;

import unnamed.StringUtils;

/**
 * Each lifecycle override here except onCreate runs its helper calls first and calls the
 * superclass method last, so the framework's own handling of the event comes after them.
 */
public class MainActivity extends Activity implements ScreenActions {
    @Override
    public void closeContextMenu() {
        printMatrix(StringDecoder.decode("pq"));
        printStackItems(true, false, 7979, -2.9226122f, 7428, true, true);
        createLayoutWrapper(7296L, StringDecoder.decode("lnZwOLXV"));
        handleEvent(StringDecoder.decode("AjfUd_hQ"), 1452, 3211, StringDecoder.decode("GvNfVL_Qk"), 5.745877681328764d);
        super.closeContextMenu();
    }

    public void createButtons(float scale, boolean enabled, String label, String tag, int count, double ratio, float offset) {
        new Date();
        new Button(this);
        new Button(this);
        new Button(this);
        new Button(this);
        new Button(this);
        new Button(this);
        new Hashtable();
        reportMetrics(-0.8750416f, 9817, 2662L, 4.846677398199405d, 1442);
        handleEvent(StringDecoder.decode("mBgmB"), 3235, 5446, StringDecoder.decode("XTGQxper"), -3.9195818733474974d);
    }

    public void createLayoutWrapper(long delay, String label) {
        new LinearLayoutWrapper(this);
        new ProgressBarWrapper(this);
    }

    @Override
    public void finishAfterTransition() {
        createLayoutWrapper(3476L, StringDecoder.decode("vbwrJqNA"));
        reportStatus(816, 3.020796f, -1.2945128912366033d, StringDecoder.decode("uDxqDCmAl"), 2680);
        super.finishAfterTransition();
    }

    public void handleEvent(String name, int code, int flags, String detail, double value) {
    }

    public void initBuffer(float scale, boolean enabled, double ratio, int capacity) {
        new ArrayList();
    }

    public void logTimeCompare(float scale, boolean enabled, double ratio, String label, boolean verbose, double weight, int count, String tag) {
        // The time is read once here and then read again for each comparison below, so a later
        // branch can see a newer time than the check before it.
        long currentTimeMillis = System.currentTimeMillis();
        // The wall clock can be set back while the app runs, so this branch can be taken even
        // though the read comes later.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("bwpQZfqZfk"), StringDecoder.decode("CorhfmdCoIORpe"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("iILpsLXpKGc"), StringDecoder.decode("TSnIph"));
        } else {
            Log.d(StringDecoder.decode("mLgjKO"), StringDecoder.decode("BRc"));
        }
        for (int i = 0; i < 57; i++) {
        }
    }

    @Override
    public void onAttachedToWindow() {
        Log.d(StringDecoder.decode("WvivvryAjvittqe4ycm"), StringDecoder.decode("oeohwTtnocadiAnWtd"));
        printOddValues(0.7224219460801178d);
        logTimeCompare(-0.22991228f, false, 3.762063054331889d, StringDecoder.decode("SShdm"), true, 0.5115682709498914d, 3140, StringDecoder.decode("ibYuWGXnW"));
        initBuffer(-0.82469475f, true, 3.4002951672043604d, 5369);
        createLayoutWrapper(6363L, StringDecoder.decode("DkCxxr"));
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The framework throws if super.onCreate is not called. Here it runs before anything else
        // in the method.
        super.onCreate(bundle);
        reportMetrics(1.3800681f, 1106, 6352L, -0.10479029909716542d, 4357);
        printStackItems(false, true, 4745, -1.4200649f, 4535, false, false);
        // The layout is inflated only at this point, so the two helper calls above run before any
        // view from R.layout.mby exists.
        setContentView(R.layout.mby);
        logTimeCompare(-5.649771f, true, 1.293450939275661d, StringDecoder.decode("cLJLRbr"), true, 0.5128194494480007d, 3772, StringDecoder.decode("qXrR"));
    }

    @Override
    public void onEnterAnimationComplete() {
        printStackItems(true, true, 8850, -2.6718807f, 6033, false, true);
        handleEvent(StringDecoder.decode("aoum"), 8870, 2133, StringDecoder.decode("XssMKqo"), -4.64620385297922d);
        createLayoutWrapper(554L, StringDecoder.decode("Ae"));
        initBuffer(-0.7986322f, true, 0.8823069708953817d, 5824);
        super.onEnterAnimationComplete();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        createLayoutWrapper(6710L, StringDecoder.decode("UeF"));
        initBuffer(5.462781f, false, -0.9531127354598832d, 802);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        printMatrix(StringDecoder.decode("RaaGpw"));
        createButtons(0.043607354f, false, StringDecoder.decode("tL"), StringDecoder.decode("Bf"), 64, -1.093212694641576d, 1.5182707f);
        initBuffer(-1.1762264f, false, 0.08417222896984244d, 4600);
        handleEvent(StringDecoder.decode("TVgAxGWlpj"), 9895, 4751, StringDecoder.decode("IJqLbjjC"), -2.4363881525820625d);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onPause() {
        createLayoutWrapper(8267L, Helpers.concat("onPause", StringDecoder.decode("WvivvryAjvittqe4ycm"), "HNwEGWlwt"));
        super.onPause();
    }

    @Override
    public void onPostResume() {
        Log.d(StringDecoder.decode("WvivvryAjvittqe4ycm"), StringDecoder.decode("ostoPseemRnu"));
        printStackItems(true, false, 7932, -0.6722964f, 8636, false, false);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        printStackItems(true, true, 8446, -2.4404292f, 968, false, true);
        initBuffer(1.289463f, false, -1.923448448424924d, 340);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Log.d(StringDecoder.decode("WvivvryAjvittqe4ycm"), StringDecoder.decode("onemuRes"));
        initBuffer(-3.3734212f, false, -4.968262371891221d, 8115);
        printMatrix(StringDecoder.decode("VtJqf"));
        super.onResume();
    }

    @Override
    public void onStop() {
        printOddValues(-5.885297467182659d);
        createButtons(-3.0071583f, true, StringDecoder.decode("leN"), StringDecoder.decode("QbTX"), 1452, -6.497699773610982d, 4.865636f);
        initBuffer(1.5404191f, true, -0.3086037738050106d, 1353);
        reportStatus(7338, -0.29841173f, 1.9793817305893597d, StringDecoder.decode("CNUfN"), 2401);
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        reportStatus(8998, 0.3402307f, -3.350019560009143d, StringDecoder.decode("IioGSg"), 8359);
        initBuffer(0.18593806f, false, 0.0d, 4230);
        handleEvent(StringDecoder.decode("Qpugsss"), 5184, 4676, StringDecoder.decode("lkvO"), 7.1256685250592895d);
        printStackItems(false, true, 2963, -3.7745261f, 4051, true, false);
        super.onUserInteraction();
    }

    @Override
    public void onUserLeaveHint() {
        logTimeCompare(0.36469442f, true, 2.049490771038951d, Helpers.concat("oaUHLstnnreveie", StringDecoder.decode("WvivvryAjvittqe4ycm"), "rK"), true, -4.6197619540865515d, 7149, StringDecoder.decode("D_me"));
        super.onUserLeaveHint();
    }

    @Override
    public void postponeEnterTransition() {
        handleEvent(Helpers.concat("pEnseieinttoaropnrnoTts", StringDecoder.decode("WvivvryAjvittqe4ycm"), "L_HZiN"), 9466, 3379, StringDecoder.decode("J"), 7.001235120925706d);
        printMatrix(StringDecoder.decode("QtGX_jXEa"));
        createLayoutWrapper(1677L, StringDecoder.decode("tjLRXn"));
        super.postponeEnterTransition();
    }

    public void printMatrix(String label) {
        new EditTextWrapper(this);
        // Only odd entries pass the check, so this prints 1, 3 and 5 on separate lines.
        for (int value : new int[]{1, 2, 3, 4, 5}) {
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
        // Passing the dimensions {3, 4} gives an int[3][4], so the cast holds. Rows run 0 to 2 and
        // columns run 0 to 3, which matches the loop bounds below.
        int[][] matrix = (int[][]) Array.newInstance(Integer.TYPE, new int[]{3, 4});
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Each cell holds the product of its one-based row and column, so row 2, column 3
                // holds 3 * 4 = 12, the largest value in the matrix.
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.printWithIndex(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            // This ends the line after the four cells of each row, so the output has three lines
            // of four values.
            System.out.println();
        }
        Stack stack = new Stack();
        // the helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // Stack pops last-in first-out, so the entries print in reverse of the order the loop
        // above pushed them.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void printOddValues(double ratio) {
        new ProgressBarWrapper(this);
        new FrameLayoutWrapper(this);
        new ScrollView(this);
        try {
            new Exception(StringDecoder.decode("UaYL"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (int value : new int[]{1, 2, 3, 4, 5}) {
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
        handleEvent(StringDecoder.decode("pNLNd"), 2131, 9700, StringDecoder.decode("ZFGTade"), 1.138714064069374d);
    }

    public void printStackItems(boolean enabled, boolean visible, int count, float scale, int limit, boolean verbose, boolean animated) {
        new GridView(this);
        new TableLayout(this);
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        Stack stack = new Stack();
        // the helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        // The entries print in reverse of their push order, and the stack is empty when this loop
        // ends.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        for (int i = 0; i < 88; i++) {
        }
    }

    public void reportMetrics(float scale, int count, long timestamp, double ratio, int limit) {
    }

    public void reportStatus(int code, float scale, double ratio, String label, int limit) {
    }

    @Override
    public void startLockTask() {
        Log.d(StringDecoder.decode("WvivvryAjvittqe4ycm"), StringDecoder.decode("skttsakrcoaTL"));
        initBuffer(0.38499308f, false, -0.3774266679903059d, 443);
        createButtons(6.273004f, true, StringDecoder.decode("tl"), StringDecoder.decode("TEmYrpJGux"), 550, 0.9829884898141156d, -1.605757f);
        printOddValues(-0.6479851630836422d);
        reportMetrics(0.0f, 3064, 344L, -3.873410527215742d, 5634);
        super.startLockTask();
    }

    @Override
    public void startPostponedEnterTransition() {
        createButtons(1.5674229f, false, StringDecoder.decode("F"), StringDecoder.decode("loQ"), 2645, 0.9304986362988128d, -7.52521f);
        logTimeCompare(-1.0302279f, true, 4.991298360760286d, StringDecoder.decode("UyYbEZAYj"), false, 0.0d, 8287, StringDecoder.decode("cWoQLwis"));
        super.startPostponedEnterTransition();
    }

    @Override
    public void stopLocalVoiceInteraction() {
        logTimeCompare(-3.937734f, false, -0.48792081911303353d, StringDecoder.decode("hHAF_LTDf"), false, 0.017344894470565864d, 9115, StringDecoder.decode("uuB_g_tC"));
        super.stopLocalVoiceInteraction();
    }

    @Override
    public void stopLockTask() {
        printMatrix(StringDecoder.decode("n_Inov"));
        super.stopLockTask();
    }
}
