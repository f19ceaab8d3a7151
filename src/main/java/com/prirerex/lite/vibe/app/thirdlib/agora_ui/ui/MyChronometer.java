/*
 * A text view shows the time elapsed since a base point on the SystemClock.elapsedRealtime clock,
 * refreshed about once per second by a Handler. updateRunning and the handler share the started
 * flag. updateRunning starts the tick chain when running becomes true while started is false, and
 * removes pending ticks when it becomes false. Each handled tick redraws the text, notifies the
 * listener and schedules the next tick only while started is still true. Detaching from the window
 * clears running, and window visibility changes re-check the two flags.
 */
package com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.prirerex.lib.images.wrapper.TextViewWrapper;

public class MyChronometer extends TextViewWrapper {
    /**
     * Reference time in elapsedRealtime milliseconds; the displayed time is measured from it.
     */
    public long base;
    public final StringBuilder formatBuilder;
    public final Object[] formatArgs;
    /**
     * Whether tick messages are scheduled; the handler stops rescheduling once this is false.
     */
    public boolean started;
    /**
     * The requested state, which updateRunning brings started into line with.
     */
    public boolean running;
    public OnTickListener tickListener;
    public final Handler tickHandler;
    /**
     * Whole seconds shown by the last updateText call, truncated by integer division.
     */
    public long seconds;

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single builder reused by every formatElapsedTime call.
        this.formatBuilder = new StringBuilder(8);
        this.formatArgs = new Object[1];
        this.tickHandler = new Handler() {
            @Override
            public final void handleMessage(final Message message) {
                final MyChronometer chronometer = MyChronometer.this;
                // If ticking has been stopped, this message is dropped and the one-second chain
                // ends.
                if (chronometer.started) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();

                    MyChronometer.this.updateText(elapsedRealtime);
                    if (MyChronometer.this.tickListener != null) {
                        MyChronometer.this.tickListener.onTick(MyChronometer.this);
                    }
                    // Schedule the next tick in one second
                    this.sendMessageDelayed(Message.obtain(this, 2), 1000L);
                }
            }
        };
    }

    public final synchronized void updateText(final long elapsedRealtime) {
        // Example: base 10000 and now 75500 give 65500 / 1000 = 65 seconds, which
        // formatElapsedTime shows as 01:05.
        this.seconds = (elapsedRealtime - this.base) / 1000L;
        String format;
        final StringBuilder formatBuilder = this.formatBuilder;
        format = DateUtils.formatElapsedTime(formatBuilder, this.seconds);
        this.setText(format);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing running first makes updateRunning cancel any scheduled ticks after the view
        // leaves its window.
        this.running = false;
        updateRunning();
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        accessibilityEvent.setClassName(MyChronometer.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName(MyChronometer.class.getName());
    }

    @Override
    public final void onWindowVisibilityChanged(final int n) {
        super.onWindowVisibilityChanged(n);
        this.updateRunning();
    }

    public final void updateRunning() {
        final boolean running = this.running;
        // Acts only when the requested and current states differ, so repeated calls do not queue
        // duplicate ticks.
        if (running != this.started) {
            final Handler tickHandler = this.tickHandler;
            if (running) {
                // Redraws and notifies at once instead of waiting one second for the first tick.
                this.updateText(SystemClock.elapsedRealtime());
                if (this.tickListener != null) {
                    this.tickListener.onTick(this);
                }
                tickHandler.sendMessageDelayed(Message.obtain(tickHandler, 2), 1000L);
            } else {
                // Removes every pending message with code 2, which is the code each tick uses.
                tickHandler.removeMessages(2);
            }
            this.started = running;
        }
    }

    /**
     * Redraws and notifies immediately so the new base shows without waiting for the next tick.
     */
    public void setBase(final long base) {
        this.base = base;
        this.updateText(SystemClock.elapsedRealtime());
        if (this.tickListener != null) {
            this.tickListener.onTick(this);
        }
    }

    public long getBase(){
        return  this.base;
    }


    /**
     * Returns the value cached by the last updateText call, not a fresh reading.
     */
    public long getSecond() {
        return seconds;
    }

    public void setOnChronometerTickListener(final OnTickListener tickListener) {
        this.tickListener = tickListener;
    }

    /**
     * Called after each redraw driven by a tick, updateRunning or setBase.
     */
    public interface OnTickListener {
        void onTick(MyChronometer chronometer);
    }


}
