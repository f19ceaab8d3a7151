package com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.number_picker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * The wheel of one field of DateTimePicker (year, month or day): the platform's number picker
 * with a unit label after each value, a formatter and a change listener that takes no arguments.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /** Told after the picked value changed. */
    public interface OnValueChangedListener {
        void onValueChanged();
    }

    /** Turns a value into its text (for example two digits for months). */
    public interface Formatter {
        String format(int value);
    }

    private String label = "";
    private Formatter formatter;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFormatter();
    }

    public void setOnValueChangedListener(final OnValueChangedListener listener) {
        if (listener == null) {
            super.setOnValueChangedListener(null);
            return;
        }
        super.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChanged();
            }
        });
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        applyFormatter();
    }

    /** The unit shown after each value; empty for none. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        applyFormatter();
    }

    private void applyFormatter() {
        final Formatter f = formatter;
        final String unit = label;
        super.setFormatter(new android.widget.NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return (f != null ? f.format(value) : String.valueOf(value)) + unit;
            }
        });
    }

    /** Colour of the values (from Android 10 on; earlier versions keep the theme's). */
    @Override
    public void setTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            super.setTextColor(color);
        }
    }

    /** Size of the values in sp (from Android 10 on; earlier versions keep the theme's). */
    public void setTextSize(int sp) {
        if (Build.VERSION.SDK_INT >= 29) {
            super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        }
    }
}
