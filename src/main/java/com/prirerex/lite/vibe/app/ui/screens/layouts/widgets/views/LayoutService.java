/*
 * Android service that builds widgets against its own context without keeping them, prints small
 * arithmetic results to standard output and writes debug log lines. The LayoutActions methods are
 * its entry points. runSequence calls markStep, createListView, initEditState and runProgressCheck
 * in that order, refreshLayout calls createListView, and prepareGrids calls initEditState,
 * buildText and printMatrix, each passing literal values. There are no fields, so calls share no
 * state and need no set order.
 */
package com.prirerex.lite.vibe.app.ui.screens.layouts.widgets.views;

import StringDecoder.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.ListView;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.jar.Manifest;

import unnamed.StringUtils;

class LayoutService extends Service implements LayoutActions {

    public LayoutService() {}

    /**
     * Runs four steps in fixed order; createListView, initEditState and runProgressCheck each
     * receive the literal values written here.
     */
    @Override
    public void runSequence(int inputCount, String inputMode, int index) {
        String anchor = StringDecoder.decode("CE");
        markStep(anchor, 5815L);
        createListView(0.4250422f, StringDecoder.decode("WDyVJGVE"), true, false, true, -0.33854887326338234d, -1.6682004199991194d, 0.22507095f, false);
        initEditState(-0.27193211770754133d, 4.54652879596171d, StringDecoder.decode("AeEd_CtCXW"), 0.0d, 9448L, 7449, -0.8891451087261134d, -8.499481f);
        runProgressCheck(3.7233265488806886d, 7062, StringDecoder.decode("C"), StringDecoder.decode("IeEFW"), 6.6101527f, -0.5693525f, 1513, 6802, -5.397058f);
    }

    /**
     * Constructs two default-pattern SimpleDateFormat objects and a ListView bound to this
     * service's context; none is stored or returned.
     */
    public void createListView(float inputModeFlags, String inputCount, boolean items, boolean view, boolean value, double inputValue, double inputIndex, float state, boolean b) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        new ListView(this);
    }

    /**
     * Constructs a ProgressBarWrapper and a Manifest and prints the first running sum of 1, 2, 3
     * and so on that reaches 5. It then logs one of three debug messages, chosen by comparing
     * clock reads.
     */
    public void runProgressCheck(double header, int content, String checks, String footer, float header2, float content2, int checks2, int footer2x, float footerValue) {
        new ProgressBarWrapper(LayoutService.this);
        new Manifest();
        int i = 0;
        // Worked through: i becomes 1, then 3, then 6 at k = 3, where i >= 5 triggers the break,
        // so 6 is printed.
        for (int k = 1; k <= 10; k++) {
            i += k;
            if (i >= 5) {
                break;
            }
        }
        System.out.println(i);
        // Later clock reads are compared with this one: the first branch runs only if the wall
        // clock moved backwards, the second if the read falls in the same millisecond, the third
        // otherwise.
        long tdCacheHitRate = System.currentTimeMillis();
        if (System.currentTimeMillis() < tdCacheHitRate) {
            android.util.Log.d(StringDecoder.decode("sot"), StringDecoder.decode("EFroZBnmJ"));
        } else if (System.currentTimeMillis() == tdCacheHitRate) {
            android.util.Log.d(StringDecoder.decode("vcCqLR"), StringDecoder.decode("yaR"));
        } else {
            android.util.Log.d(StringDecoder.decode("jLeyhfyHFU_x"), StringDecoder.decode("HoxWnROx"));
        }
    }

    /**
     * Counts i up to 55 and then returns a fresh StringBuilder, so callers always get zero-length
     * content.
     */
    public StringBuilder buildText(boolean rowIds, double firstX, float columnName, float ke) {
        int i = 0;
        while (i < 55) {
            i++;
        }
        StringBuilder sb = new StringBuilder();
        return sb;
    }

    public void printMatrix(long minPurgeRatio, float modifications, String shrinkFactor, float TdCacheModifier, long avgTuplesPerPage67, boolean avgTuplesPerPage48, float maxMoved, boolean totalPagesMoved, long totalPagesNormalized) {
        // Fills a 3 by 4 table where cell (i, j) holds (i + 1) * (j + 1); for example i = 1, j = 2
        // gives 2 * 3 = 6, and the last row is 3, 6, 9, 12.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                // Each cell goes to StringUtils.printWithIndex with a fresh builder, a
                // single-space string and System.out; a newline follows every row of four.
                StringUtils.printWithIndex(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Delegates to createListView with fixed values, so refreshing only constructs a new ListView
     * and two date formats.
     */
    @Override
    public void refreshLayout() {
        double inputIndex = 0.0d;
        double inputValue = -3.9098179595954416d;
        createListView(-0.37381268f, StringDecoder.decode("GhqEwtXv"), true, true, false, inputValue, inputIndex, -1.3433933f, true);
    }

    /**
     * Runs initEditState, buildText and printMatrix in that order; the StringBuilder returned by
     * buildText is discarded.
     */
    @Override
    public void prepareGrids(float inputModeFlags, double f, double firstY, boolean count, float value) {
        long tdCacheSize = 6380L;
        double secondValue = 1.5273747995492202d;
        initEditState(0.44915238116718426d, secondValue, StringDecoder.decode("UO"), 0.0d, tdCacheSize, 54, 4.919102671419355d, 0.6173673f);
        buildText(true, 2.6335227318659156d, 0.5763436f, 3.5685787f);
        long tdCacheHitRate = 1464L;
        printMatrix(tdCacheHitRate, -0.37598914f, StringDecoder.decode("IWTnF"), -2.4992661f, 1679L, false, -0.63090885f, true, 2068L);
    }

    public void initCheckFrame(String text, double firstX, long minCachedTupleSize, int firstY, int count) {
        CheckBoxWrapper boxWrapper = new CheckBoxWrapper(LayoutService.this);
        FrameLayoutWrapper layoutWrapper = new FrameLayoutWrapper(LayoutService.this);
    }

    public void logMessage(double shrinkRatio, String header, int footer, float width, long purgeRatio, boolean inputValue2) {
        android.util.Log.d(StringDecoder.decode("pLXu"), StringDecoder.decode("rFkLbRAHApKwN"));
    }

    public void initEditState(double modifierValuesPag, double RatioAverageSize, String BaseCacheSize, double MinimalValues, long initialAllocations, int MaxCacheNormalized, double AverageSizeWidth, float WidthDepth) {
        ArrayList<ArrayList<Integer>> list1 = new ArrayList<>();
        new EditTextWrapper(LayoutService.this);
        Hashtable<String, List<String>> baseMetadata = new Hashtable<>();
        Hashtable<String, List<String>> baseColumn = new Hashtable<>();
        Hashtable<String, List<String>> localManifest = new Hashtable<>();
    }

    public void initTextView(long minCached) {
        ArrayList<Object> list1 = new ArrayList<>();
        new TextViewWrapper(LayoutService.this);
    }

    public void printOddSums(int inputCount, int index, String type, double modifierRatioEnabled, String databaseableTypes, int defaultCacheTypes, boolean TypesPriority, String WeightPriority, double TypeWeight) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        int totalCacheConfig = 0;
        // Adds only odd i, printing each running total: 1, 4, 9, 16, 25 for i = 1, 3, 5, 7, 9.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                totalCacheConfig += i;
                System.out.println(totalCacheConfig);
            }
        }
    }

    public void markStep(String label, long ts) {}

    /**
     * Returning null tells Android that clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
