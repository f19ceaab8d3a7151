/*
 * Shows a remaining time as six single-digit text views, one pair each for hours, minutes and
 * seconds. setRemainingTime splits a second count into those parts and hands each to its own
 * setter, and the three setters share one two-digit formatting pattern. The view also holds a
 * coroutine Job in countdownJob. This class only cancels and clears that job when the view leaves
 * the window.
 */
package com.prirerex.lite.vibe.app.live.view;

import kotlinx.coroutines.Job;
import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.core4.Logger;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

public final class RoomSuperWinCountdownView extends FrameLayoutWrapper {
    public final TextView hoursTens;

    public final TextView hoursOnes;

    public final TextView minutesTens;

    public final TextView minutesOnes;

    public final TextView secondsTens;

    public final TextView secondsOnes;

    public int remainingSeconds;

    public Job countdownJob;

    public RoomSuperWinCountdownView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Non-positive values show 00, single digits get a leading 0, and two-digit values are split
     * by character, so 7 shows 0 and 7 while 42 shows 4 and 2.
     */
    private final void setHours(int i) {
        TextView textView = this.hoursOnes;
        TextView textView2 = this.hoursTens;
        if (i <= 0) {
            textView2.setText(StringDecoder.decode("0"));
            textView.setText(StringDecoder.decode("0"));
        } else if (i < 10) {
            textView2.setText(StringDecoder.decode("0"));
            textView.setText(String.valueOf(i));
        } else {
            textView2.setText(String.valueOf(String.valueOf(i).charAt(0)));
            textView.setText(String.valueOf(String.valueOf(i).charAt(1)));
        }
    }

    /**
     * Same formatting as setHours, written to the minute views.
     */
    private final void setMinutes(int i) {
        TextView textView = this.minutesOnes;
        TextView textView2 = this.minutesTens;
        if (i <= 0) {
            textView2.setText(StringDecoder.decode("0"));
            textView.setText(StringDecoder.decode("0"));
        } else if (i < 10) {
            textView2.setText(StringDecoder.decode("0"));
            textView.setText(String.valueOf(i));
        } else {
            textView2.setText(String.valueOf(String.valueOf(i).charAt(0)));
            textView.setText(String.valueOf(String.valueOf(i).charAt(1)));
        }
    }

    /**
     * Same formatting as setHours, written to the second views.
     */
    private final void setSecond(int i) {
        TextView textView = this.secondsOnes;
        TextView textView2 = this.secondsTens;
        if (i <= 0) {
            textView2.setText(StringDecoder.decode("0"));
            textView.setText(StringDecoder.decode("0"));
        } else if (i < 10) {
            textView2.setText(StringDecoder.decode("0"));
            textView.setText(String.valueOf(i));
        } else {
            textView2.setText(String.valueOf(String.valueOf(i).charAt(0)));
            textView.setText(String.valueOf(String.valueOf(i).charAt(1)));
        }
    }

    public final void setRemainingTime(int i) {
        // Example: 3725 seconds gives 3725/3600 = 1 hour, (3725 % 3600)/60 = 2 minutes and 3725 %
        // 60 = 5 seconds, shown as 01:02:05.
        int i2 = i / 3600;
        int i3 = (i % 3600) / 60;
        int i4 = i % 60;
        // Logs the split parts together with the raw second count before the digits are updated.
        Logger.ErrorLogger.d(StringDecoder.decode("RrtwWomoeniCodeSVnopnuuwi"), StringDecoder.decode("ceTntogcevTosnmSiSdnirreto ") + i2 + ":" + i3 + ":" + i4 + StringDecoder.decode(",=scdneso") + i);
        setHours(i2);
        setMinutes(i3);
        setSecond(i4);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Job job = this.countdownJob;
        // The job is cancelled only while it is still active, and the field is then cleared so a
        // later detach does nothing; a finished or already cancelled job is left in the field.
        if (job != null && !job.isCancelled() && this.countdownJob != null && !job.isCompleted()) {
            Job job2 = this.countdownJob;
            if (job2 != null) {
                job2.cancel(null);
            }
            this.countdownJob = null;
            Logger.ErrorLogger.d(StringDecoder.decode("RrtwWomoeniCodeSVnopnuuwi"), StringDecoder.decode("cuoobtcnDClnwnaoeJ"));
        }
    }

    public RoomSuperWinCountdownView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The six digit views are looked up right after inflating, so the layout must contain all
        // six ids.
        LayoutInflaterProvider.from(context).inflate(R.layout.sgr, this, true);
        this.hoursTens = (TextView) findViewById(R.id.dy9);
        this.hoursOnes = (TextView) findViewById(R.id.dyl);
        this.minutesTens = (TextView) findViewById(R.id.ogi);
        this.minutesOnes = (TextView) findViewById(R.id.ogn);
        this.secondsTens = (TextView) findViewById(R.id.h2v);
        this.secondsOnes = (TextView) findViewById(R.id.h2o);
    }
}
