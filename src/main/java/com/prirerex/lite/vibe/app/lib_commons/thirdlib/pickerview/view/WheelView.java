/*
 * Draws a column of adapter items with the selected one centred between two divider lines, and
 * turns touches into scroll offsets. The shared state is totalScrollY: onTouchEvent adds drag
 * distances to it, the scheduled tasks read and move it through its getter and setter, and onDraw
 * derives the selected index from it plus initPosition. When a touch ends unconsumed by the
 * gesture detector, Kl works out the distance left to move and schedules a ScrollTask for it,
 * after cancelling any task still running. setCurrentItem resets the scroll, so drawing restarts
 * from the given index.
 */
package com.prirerex.lite.vibe.app.lib_commons.thirdlib.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.wheel.ListWheelAdapter;
import app.wheelpicker.ScrollTask;
import app.wheelpicker.WheelHandler;
import ui.wheel.WheelGestureListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical picker wheel: the adapter's items stacked, the centre one (between two divider lines)
 * selected. Dragging moves the items; a fling runs a FlingTask, and every stop settles on the
 * nearest item through ScrollTask (both on the executor, redrawing through the wheel's handler).
 * Not cyclic (akd false) the wheel stops at the first and last items.
 */
public class WheelView extends View {

    /** Why the wheel settles: a tap on an item, the end of a fling, or the end of a drag. */
    public enum L {
        CLICK, FLING, DAGGLE
    }

    /**
     * Seven rows are drawn (three on each side of the centre), but onMeasure makes the view only
     * six rows tall, so the outermost rows are partly clipped.
     */
    private static final int ITEMS_VISIBLE = 7;

    public final Handler handler;
    /**
     * A single thread runs one scroll task at a time; future holds the running one so cancelFuture
     * can stop it.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> future;
    /** Cyclic: scrolling wraps around instead of stopping at the ends. */
    public boolean akd;

    private final GestureDetector gestureDetector;
    private final TextPaint outerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListWheelAdapter<?> adapter;
    private float textSize;
    private int maxTextWidth;
    private float lineSpacingMultiplier = 1.6f;
    private float itemHeight;
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private float previousY;
    private long startTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new WheelHandler(this);
        this.gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        this.gestureDetector.setIsLongpressEnabled(false);
        outerPaint.setColor(Color.GRAY);
        centerPaint.setColor(Color.BLACK);
        dividerPaint.setColor(Color.LTGRAY);
        setTextSize(16f);
    }

    /** The wheel's own handler (redraw and settle messages of its tasks). */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void setAdapter(ListWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        if (size > 0f) {
            // Converts dp to px with the display density, e.g. 16 dp at density 3 gives 48 px; a
            // size of zero or less is ignored and the previous size stays.
            textSize = getResources().getDisplayMetrics().density * size;
            outerPaint.setTextSize(textSize);
            centerPaint.setTextSize(textSize);
            measureItemHeight();
        }
    }

    /** Widest text in px; longer items are cut with an ellipsis. */
    public void setMaxTextWidth(int width) {
        this.maxTextWidth = width;
        invalidate();
    }

    /** Row height as a multiple of the text height, kept within 1..4. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, multiplier));
        // The row height depends on the multiplier, so it is measured again, and that also
        // requests a new layout.
        measureItemHeight();
    }

    public void setCyclic(boolean cyclic) {
        this.akd = cyclic;
    }

    public void setCurrentItem(int index) {
        this.selectedItem = index;
        this.initPosition = index;
        // The scroll restarts at zero because onDraw counts rows from initPosition plus
        // totalScrollY / itemHeight; an old offset would move the new item off the centre.
        this.totalScrollY = 0f;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** A task's end: its timer stops. */
    public void Dz() {
        cancelFuture();
    }

    /** Settles on the nearest item (FLING/DAGGLE) or moves by the tapped offset (CLICK). */
    public void Kl(L action) {
        cancelFuture();
        int offset;
        if (action == L.FLING || action == L.DAGGLE) {
            // The double modulo keeps the remainder in 0..itemHeight even for negative scrolls:
            // with itemHeight 40 and totalScrollY -50, -50 % 40 is -10, and adding 40 gives 30.
            offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
            // A remainder past half a row moves forward to the next boundary, otherwise back: 30
            // becomes +10 (so -50 reaches -40), while 15 becomes -15.
            offset = offset > itemHeight / 2f ? (int) (itemHeight - offset) : -offset;
        } else {
            offset = clickOffset;
        }
        // Runs the ScrollTask at once and then every 10 ms, until cancelFuture stops it through
        // Dz, a new Kl or a touch down.
        future = executor.scheduleWithFixedDelay(new ScrollTask(this, offset), 0L, 10L, TimeUnit.MILLISECONDS);
    }

    private int clickOffset;

    private void measureItemHeight() {
        Rect bounds = new Rect();
        centerPaint.getTextBounds("0", 0, 1, bounds);
        // The height of "0" in the centre paint sets the row height, e.g. 20 px times 1.6 gives 32
        // px; the floor of 1 px keeps itemHeight above zero.
        itemHeight = lineSpacingMultiplier * Math.max(bounds.height(), 1);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (itemHeight * (ITEMS_VISIBLE - 1)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0f) {
            return;
        }
        // Clamps initPosition into 0..count-1 so the row arithmetic below stays within the
        // adapter.
        initPosition = Math.min(Math.max(0, initPosition), count - 1);
        // Counts the whole rows scrolled, e.g. itemHeight 40 and totalScrollY 130 give 3, so with
        // initPosition 2 the centre is item 5; a cyclic wheel with 10 items wraps a current of -1
        // to 9.
        int change = (int) (totalScrollY / itemHeight);
        int current = initPosition + change % count;
        if (akd) {
            current = ((current % count) + count) % count;
        } else {
            current = Math.min(Math.max(0, current), count - 1);
        }
        selectedItem = current;
        // The leftover part of a row shifts every row up, e.g. 130 % 40 draws each row 10 px above
        // its slot.
        float offset = totalScrollY % itemHeight;
        float centerY = getHeight() / 2f;
        float firstLineY = centerY - itemHeight / 2f;
        float secondLineY = centerY + itemHeight / 2f;
        canvas.drawLine(0f, firstLineY, getWidth(), firstLineY, dividerPaint);
        canvas.drawLine(0f, secondLineY, getWidth(), secondLineY, dividerPaint);
        int half = ITEMS_VISIBLE / 2;
        for (int row = -half; row <= half; row++) {
            int index = current + row;
            if (akd) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            Object item = adapter.getItem(index);
            String text = item == null ? "" : String.valueOf(item);
            TextPaint paint = row == 0 ? centerPaint : outerPaint;
            if (maxTextWidth > 0) {
                text = TextUtils.ellipsize(text, paint, maxTextWidth, TextUtils.TruncateAt.END).toString();
            }
            float y = centerY + row * itemHeight - offset;
            float x = (getWidth() - paint.measureText(text)) / 2f;
            // y is the row's centre line, so the baseline is moved by half of ascent plus descent
            // to centre the text on it.
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = gestureDetector.onTouchEvent(event);
        // top and bottom are the scroll values that put the first and last items at the centre,
        // e.g. initPosition 2, itemHeight 40 and 10 items give -80 and 280.
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers the raw Y, makes dy positive and raises
                // totalScrollY, bringing later items to the centre.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!akd) {
                    // a quarter item of give past either end
                    totalScrollY = Math.max(top - itemHeight / 4f, Math.min(bottom + itemHeight / 4f, totalScrollY));
                }
                break;
            default:
                // Any other action the detector did not consume, such as up or cancel, ends the
                // touch and settles the wheel.
                if (!consumed) {
                    float extra = (totalScrollY % itemHeight + itemHeight) % itemHeight;
                    // Finds the tapped row, e.g. with itemHeight 40 a tap at y 210 is row 5, two
                    // below the centre, so clickOffset is 80 minus the current remainder; a touch
                    // held over 120 ms counts as a drag instead.
                    int row = (int) ((event.getY() + itemHeight / 2f) / itemHeight);
                    clickOffset = (int) ((row - ITEMS_VISIBLE / 2) * itemHeight - extra);
                    Kl(System.currentTimeMillis() - startTime > 120L ? L.DAGGLE : L.CLICK);
                }
                break;
        }
        invalidate();
        // Returning true keeps the rest of the gesture coming to the wheel.
        return true;
    }
}
