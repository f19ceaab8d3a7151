/*
 * Provides an Activity that answers grid and row callbacks by running fixed demo routines. These
 * routines print a 3-by-4 products table, running sums of odd numbers, and entries that helper
 * calls collect into a list or a stack, and they also build views and date formatters. Every
 * handler passes literal arguments, so event data never changes what runs. onCreate calls
 * super.onCreate before setContentView, as Android requires, and then runs its steps in order.
 * Because no fields are declared, handlers share no state.
 */
package com.prirerex.lite.vibe.app.demo.grid;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;

import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

/**
 * Every Button and GridView built here uses this Activity as its Context.
 */
public class GridDemoActivity extends Activity implements GridActionListener, RowCallback {

    public void createGridView(float weight, String name, long seed, double ratio, boolean flag, double scale, boolean flagA, float weightA) {
        new GridView(this);
    }
    /**
     * The exception is only constructed, never thrown. The catch runs only if building the message
     * or the exception throws, and it rethrows that failure wrapped in a RuntimeException.
     * Otherwise the method returns normally, and count is ignored.
     */
    public void throwErrorOnce(int count) {
        try {
            new Exception(StringDecoder.decode("JshVaRnzezbpJ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void createDateFormatters(int count) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
    }
    /**
     * Follows the same construct-and-catch pattern as throwErrorOnce with a different message, and
     * flag and count make no difference.
     */
    public void failWithError(boolean flag, int count) {
        try {
            new Exception(StringDecoder.decode("QOCsbyqBQWEIZBe"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Runs two identical passes, and each starts at 0 and stops once the helper's returned index
     * reaches 10. The first pass uses a loop-local i, and the second uses the method-level index,
     * which is left at its final value. Entries are cast to String when printed, so anything else
     * the helper adds would throw ClassCastException.
     */
    public void drainIteratorsToOutput(long seedA, int count, String nameA, String nameB, float weightA, float weightB, float weightC, String label, boolean flag) {
        ArrayList list = new ArrayList<>();
        int index = 0;
        // the helper adds an entry and returns the next index
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), i, list, i, 1)) {
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String entry = (String) iterator.next();
            System.out.println(entry);
        }
        ArrayList secondList = new ArrayList<>();
        // secondList is separate from list, so this pass prints only its own entries.
        for (; index < 10; index = LogHelper.appendAndAdd("Srntgi", new StringBuilder(), index, secondList, index, 1)) {
        }
        final Iterator secondIterator = secondList.iterator();
        while (secondIterator.hasNext()) {
            String entry = (String) secondIterator.next();
            System.out.println(entry);
        }
        Log.d(StringDecoder.decode("pvvOtzSKNNnA"), StringDecoder.decode("FrI_xCrxlSBZ"));
    }
    public void warmUpJarException(double alpha, int count) {
        new JarException();
    }
    @Override
    public void onCellClicked(int row,float x,float y,long timestamp,int column,String metric) {
        createDateFormatters(3150);
    }

    @Override
    public void onLayoutMeasured(double baseHeight,int columnCount,double gridWidth,float contentWeight,float rowSpan,String alignment) {
        // Runs in this order: failWithError, then printMatrixLog, which prints the table, then
        // sumOddsToString, which prints 1, 4, 9, 16 and 25. A RuntimeException from an earlier
        // call skips the later ones.
        failWithError(true, 1466);
        printMatrixLog(-1.2983644369991652, -4.096324090943174, StringDecoder.decode("Yxh"));
        sumOddsToString(3.6715f, 5.1810436f, 8254L, false, 2946L);
    }

    @Override
    public void onRowAdded(int position,long timestamp,boolean animate,long column) {
        printMatrixLog(0.9098279725865266, -0.9380691819172169, StringDecoder.decode("KLEV"));
        failWithError(true, 7624);
    }

    @Override
    public void onFooterUpdated(String footerContent,float scaleFactor,long columnOffset) {
        warmUpJarException(2.867801998490811, 4820);
    }

    @Override
    public void onRowResized(int position,double newHeight,float stabilizeScroll,float animation) {
        throwErrorOnce(6285);
    }

    @Override
    public void onZoomChanged(double currentZoom) {
        printMatrixLog(2.6575552021741538, -8.24290054723489, StringDecoder.decode("YtxGwWb"));
        createGridView(-0.7589483f, StringDecoder.decode("VeAevl"), 5577L, -0.47597832890589875, false, 0.49705955983582584, false, 1.7166004f);
    }

    @Override
    public void onRowStyled(int position,boolean selected,String colorHex,long elevation,float opacity,String dateFormat) {
        failWithError(true, 3348);
        // createButtonsAndLog calls throwErrorOnce before it logs, so a rethrow there skips the
        // log, and createGridView on the next line is skipped as well.
        createButtonsAndLog(8129, StringDecoder.decode("HvFd"), 0.8738813600421654, 2963, -3.8592842646307677, -0.4997159352143171, 2561, 7793, 214);
        createGridView(-6.1172805f, StringDecoder.decode("bKSwhhCpT"), 2088L, 0.0, true, -2.5874461188026006, true, -7.5182037f);
    }

    @Override
    public void onDataRangeChanged(long minRow,long maxRow,long timeseriesMin,String longDragContent,long maxColDrag,long currentScroll) {
        sumOddsToString(2.7808824f, 1.9022913f, 8003L, false, 9722L);
    }

    @Override
    public void onHeaderChanged(boolean columnsChanged,double headerHeight,String oldToString,String lastDragContent,float currentZoom) {
        throwErrorOnce(8561);
        createDateFormatters(7188);
        warmUpJarException(2.1698770773251517, 8429);
    }

    @Override
    public void onGridResized(int colAnim,int moveAnim,double zoomValue,String lastDrop,long currentZoom) {
        printMatrixLog(6.765241461119858, 2.849361269944639, StringDecoder.decode("MVDLX_JPy"));
        warmUpJarException(-2.263633928224176, 5918);
        createDateFormatters(5352);
    }

    @Override
    public void onSelectionCleared(String lastDragContent,int maxDragValue,boolean isQuickDrag) {
        createGridView(0.5211848f, StringDecoder.decode("kR"), 5142L, -0.27543459190553665, false, -1.5652413637597016, true, -2.4990854f);
        failWithError(false, 3079);
        // drainIteratorsToOutput prints both of its passes here, in between the failWithError and
        // createDateFormatters calls.
        drainIteratorsToOutput(3313L, 1112, StringDecoder.decode("IKpnkB"), StringDecoder.decode("hHKvhMBF"), 0.8326974f, 0.8284179f, 0.07276386f, StringDecoder.decode("DMRpHZ"), true);
        createDateFormatters(8305);
    }

    /**
     * Prints the running odd totals 1, 4, 9, 16 and 25 and then returns a new empty String instead
     * of the sum. None of the parameters are read.
     */
    public String sumOddsToString(float low, float high, long seed, boolean flag, long stamp) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        return new String();
    }

    /**
     * Logs first, then runs the construct-and-catch step, and only then prints the 3-by-4 table.
     * If that step rethrows, the table is not printed. The arguments are not read.
     */
    public void printMatrixLog(double first, double second, String label) {
        Log.d(StringDecoder.decode("boOrqEWiB"), StringDecoder.decode("fmTK"));
        try {
            new Exception(StringDecoder.decode("pVULEsJjoC"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[][] table = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                table[row][col] = (row + 1) * (col + 1);
                StringUtils.printWithIndex(new StringBuilder(), table[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    public void createButtonsAndLog(int count, String label, double ratio, int index, double scaleX, double scaleY, int width, int height, int depth) {
        new Button(this);
        new Button(this);
        new Button(this);
        new Date();
        new GridView(this);
        new DecimalFormat();
        throwErrorOnce(1985);
        Log.d(StringDecoder.decode("IKj_"), StringDecoder.decode("GE_iGtVIyGsFEP_"));
    }

    /**
     * The helper pushes onto a Stack, which pops last-in first-out, so the entries print in
     * reverse of the order they were pushed. Each entry is cast to String.
     */
    public void drainStackToOutput(boolean flag, boolean flagB, double ratio) {
        Stack stack = new Stack<>();
        // the helper pushes an entry and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drainStackToOutput(false, true, 0.4270876343435397);
        // The GridView built here is not added to any layout. The setContentView call below sets
        // the screen from R.layout.m62.
        createGridView(0.0f, StringDecoder.decode("aVNNPihilg"), 2242L, 2.819850167117446, false, 2.488793098748863, false, 1.4092768f);
        throwErrorOnce(4636);
        // This comes after super.onCreate, and it comes before the later calls, so a rethrow from
        // failWithError or a later step happens with the layout already set.
        setContentView(R.layout.m62);
        failWithError(true, 3702);
        createDateFormatters(3845);
        drainIteratorsToOutput(-93L, 4565, StringDecoder.decode("Ag"), StringDecoder.decode("QDj"), -4.9976134f, 3.1423607f, -0.9489724f, StringDecoder.decode("ol_JDApFg"), false);
    }

}
