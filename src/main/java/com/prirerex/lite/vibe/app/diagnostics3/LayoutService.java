package com.prirerex.lite.vibe.app.diagnostics3;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.StringUtils;

/**
 * Service that builds views on its own context and prints fixed sample data. It accepts no
 * bindings, so it can only be started.
 */
class LayoutService extends Service implements ProbeMarker {
    public LayoutService() {}

    /**
     * Builds a frame on this context, then creates an exception inside the try. No statement in
     * the try throws, so the RuntimeException wrap is never reached and the method always returns
     * normally.
     */
    private void raiseError(
            final double amount,
            final long startTime,
            final long endTime,
            final double ratio,
            final boolean enabled,
            final int count,
            final float scale) {
        FrameLayoutWrapper frame = null;
        frame = new FrameLayoutWrapper(this);
        try {
            // The exception is only created, never thrown.
            new Exception(StringDecoder.decode("XFgT_tM_KGDGrf"));
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void buildLayouts(final int count, final boolean enabled, final long delay, final float width, final float height) {
        ArrayList<Object> items = null;
        LinearLayoutWrapper linear = null;
        GridView grid = null;
        items = new ArrayList<>();
        linear = new LinearLayoutWrapper(this);
        grid = new GridView(this);
    }

    /**
     * Prints a 3 by 4 table where each cell is (row + 1) * (col + 1), one row per line: 1 2 3 4,
     * then 2 4 6 8, then 3 6 9 12. None of the arguments change the output.
     */
    public void printGrid(final float scale, final boolean enabled, final String label) {
        ListView listView = null;
        EditTextWrapper firstField = null;
        EditTextWrapper secondField = null;
        EditTextWrapper thirdField = null;
        EditTextWrapper fourthField = null;
        EditTextWrapper fifthField = null;
        EditTextWrapper sixthField = null;
        listView = new ListView(this);
        firstField = new EditTextWrapper(this);
        secondField = new EditTextWrapper(this);
        thirdField = new EditTextWrapper(this);
        fourthField = new EditTextWrapper(this);
        fifthField = new EditTextWrapper(this);
        sixthField = new EditTextWrapper(this);
        int matrix[][] = new int[3][4];
        // The bounds 3 and 4 must match the array dimensions. A larger bound throws
        // ArrayIndexOutOfBoundsException.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.printJoined(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            // The line break comes only after all four cells of a row are written.
            System.out.println();
        }
    }

    public Object createObject(final long id, final double amount, final String name, final String label, final String tag, final String message, final boolean enabled, final long timestamp) {
        return new Object();
    }

    /**
     * Always prints 1, 3 and 5 on separate lines, then writes one debug log entry. The arguments
     * are not read.
     */
    public void printOddNumbers(final boolean enabled, final int first, final int second, final int third, final String label, final long timestamp) {
        final int numbers[] = {
                1, 2, 3, 4, 5};
        for (final int number : numbers) {
            if (number % 2 != 0) {
                System.out.println(number);
            }
        }
        Log.d(StringDecoder.decode("Ief"), StringDecoder.decode("cgKsgoReghI"));
    }

    public void initViews(final float scale) {
        DecimalFormat firstFormat = null;
        LinearLayoutWrapper linear = null;
        DecimalFormat secondFormat = null;
        StackView firstStack = null;
        StackView secondStack = null;
        StackView thirdStack = null;
        StackView fourthStack = null;
        StackView fifthStack = null;
        StackView sixthStack = null;
        firstFormat = new DecimalFormat();
        linear = new LinearLayoutWrapper(this);
        secondFormat = new DecimalFormat();
        firstStack = new StackView(this);
        secondStack = new StackView(this);
        thirdStack = new StackView(this);
        fourthStack = new StackView(this);
        fifthStack = new StackView(this);
        sixthStack = new StackView(this);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    /**
     * Prints the same 3 by 4 product table as printGrid, then writes one debug log entry after the
     * last row.
     */
    public void printMatrixAndLog(final long startTime, final long endTime) {
        ListView firstList = null;
        ListView secondList = null;
        DecimalFormat format = null;
        ArrayList<Object> items = null;
        firstList = new ListView(this);
        secondList = new ListView(this);
        format = new DecimalFormat();
        items = new ArrayList<>();
        int matrix[][] = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                StringUtils.printJoined(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decode("SPhuNG_Qqr"), StringDecoder.decode("dqJGHhIbzGw"));
    }

    /**
     * The returned thread is not started. It has no Runnable, so starting it would run an empty
     * body and end at once.
     */
    public Thread startWorker(final double amount, final long delay, final int priority, final boolean daemon, final float weight, final double ratio) {
        return new Thread();
    }

    public void printListItems(final double amount, final String first, final String second) {
        CheckBoxWrapper checkBox = null;
        Date date = null;
        ArrayList<String> items = null;
        checkBox = new CheckBoxWrapper(this);
        date = new Date();
        for (int i = 0; i < 74; i++) {
        }
        items = new ArrayList<>();
        // The index advances only through the value LogHelper.addIndexed returns. The loop ends
        // once that value reaches 10, so the helper must return a larger index each time.
        for (int index = 0; index < 10; index = LogHelper.addIndexed("Srntgi", new StringBuilder(), index, items, index, 1)) {
        }
        // Prints whatever the helper placed in items, in list order.
        for (final String item : items) {
            System.out.println(item);
        }
    }

    public void reserveSlots(final int offset, final int count) {
    }
}
