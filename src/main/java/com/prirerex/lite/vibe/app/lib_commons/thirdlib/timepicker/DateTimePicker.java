package com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker;

import app.pay.CallbackDispatcher;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.compose.runtime.fI;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.number_picker.NumberPicker;

import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import app.ui11.EventDispatcher;
import app.ui11.MultiCallbackAdapter;

import app.core4.DensityUtils;

/**
 * Year, month and day pickers kept in step with each other. Month and day are 1-based here, while
 * Calendar months are 0-based, so every month read adds 1.
 */
public final class DateTimePicker extends FrameLayoutWrapper {
   public static final fI twoDigitFormatter = new fI();
   public final Calendar calendar;
   public int day;
   public int[] displayTypes = new int[]{0, 1, 2};
   public final NumberPicker dayPicker;
   public String dayLabel;
   public int maxDay;
   public int maxMonth;
   public int minDay;
   public int minMonth;
   public int month;
   public final NumberPicker monthPicker;
   public String monthLabel;
   public DateTimePicker.DateTimeChangeListener onDateTimeChangedListener;
   public boolean showLabels;
   public int textColor;
   public int textSize;
   public int year;
   public final NumberPicker yearPicker;
   public String yearLabel;

   /**
    * Starts on today's date. The min and max bounds stay at their field defaults until
    * setMinMillisecond or setMaxMillisecond runs.
    */
   public DateTimePicker(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.minMonth = 1;
      this.minDay = 1;
      this.showLabels = true;
      this.yearLabel = StringDecoder.decode("Yera");
      this.monthLabel = StringDecoder.decode("Mtnho");
      this.dayLabel = StringDecoder.decode("Dya");
      MultiCallbackAdapter yearListener = new MultiCallbackAdapter(this, 7);
      EventDispatcher monthListener = new EventDispatcher(this, 9);
      CallbackDispatcher dayListener = new CallbackDispatcher(this);
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.dateTimePickerAttrs);
      this.showLabels = array.getBoolean(0, true);
      this.textColor = array.getColor(2, ContextCompat.getColor(context, R.color.cm7));
      // Default is 15dp in pixels. The attribute value is divided by density and rounded, e.g.
      // 45px at density 3.0 gives 15.
      int defaultTextSize = DensityUtils.dp2px(context, 15.0F);
      // Text size is kept in dp, converted back from the pixel dimension
      this.textSize = (int)(((float)array.getDimensionPixelSize(1, defaultTextSize) / context.getResources().getDisplayMetrics().density + 0.5F));
      array.recycle();
      this.calendar = Calendar.getInstance();
      // Calendar field 1 is YEAR, 2 is the 0-based MONTH and 5 is DAY_OF_MONTH.
      this.year = this.calendar.get(1);
      this.month = this.calendar.get(2) + 1;
      this.calendar.getTimeInMillis();
      View.inflate(context, R.layout.sni, this);
      this.yearPicker = (NumberPicker)this.findViewById(R.id.orl);
      // Years run 1900 to 2100 until setMinMillisecond or setMaxMillisecond narrows the range.
      this.yearPicker.setMaxValue(2100);
      this.yearPicker.setMinValue(1900);
      this.yearPicker.setLabel(this.yearLabel);
      this.yearPicker.setValue(this.year);
      this.yearPicker.setFocusable(true);
      this.yearPicker.setFocusableInTouchMode(true);
      // 393216 is FOCUS_BLOCK_DESCENDANTS, so the inner views of the picker cannot take focus.
      this.yearPicker.setDescendantFocusability(393216);
      this.yearPicker.setOnValueChangedListener(yearListener);
      this.monthPicker = (NumberPicker)this.findViewById(R.id.or9);
      this.monthPicker.setMaxValue(12);
      this.monthPicker.setMinValue(1);
      this.monthPicker.setLabel(this.monthLabel);
      this.monthPicker.setValue(this.month);
      this.monthPicker.setFocusable(true);
      this.monthPicker.setFocusableInTouchMode(true);
      this.monthPicker.setFormatter(twoDigitFormatter);
      this.monthPicker.setDescendantFocusability(393216);
      this.monthPicker.setOnValueChangedListener(monthListener);
      this.dayPicker = (NumberPicker)this.findViewById(R.id.orf);
      // The day range depends on the year and month set above, so it must come after them and
      // before the day value is set.
      this.updateDayRange();
      this.day = this.calendar.get(5);
      this.dayPicker.setFormatter(twoDigitFormatter);
      this.dayPicker.setLabel(this.dayLabel);
      this.dayPicker.setFocusable(true);
      this.dayPicker.setFocusableInTouchMode(true);
      this.dayPicker.setValue(this.day);
      this.dayPicker.setDescendantFocusability(393216);
      this.dayPicker.setOnValueChangedListener(dayListener);
      this.yearPicker.setFocusable(true);
      this.applyPickerStyle();
   }

   /**
    * Applies label visibility, text colour and text size to all three pickers. Call it after
    * changing any of those fields.
    */
   public final void applyPickerStyle() {
      if (this.showLabels) {
         this.yearPicker.setLabel(this.yearLabel);
         this.monthPicker.setLabel(this.monthLabel);
         this.dayPicker.setLabel(this.dayLabel);
      } else {
         this.yearPicker.setLabel(StringDecoder.decode(""));
         this.monthPicker.setLabel(StringDecoder.decode(""));
         this.dayPicker.setLabel(StringDecoder.decode(""));
      }

      this.yearPicker.setTextColor(this.textColor);
      this.yearPicker.setTextSize(this.textSize);
      this.monthPicker.setTextColor(this.textColor);
      this.monthPicker.setTextSize(this.textSize);
      this.dayPicker.setTextColor(this.textColor);
      this.dayPicker.setTextSize(this.textSize);
   }

   /**
    * Fits the day range to the current month's length, touching the picker only when the max
    * changes. For example, April gives 1..30.
    */
   public final void updateDayRange() {
      byte longMonthDays = 31;
      int month = this.month;
      if (month == 2) {
         int year = this.year;
         // Last day of February: March 1st minus one day
         Calendar february = Calendar.getInstance();
         february.set(year, 2, 1);
         february.add(5, -1);
         // This is 29 only in leap years, e.g. 2024 gives 29 and 2023 gives 28.
         if (february.get(5) == 29) {
            if (this.dayPicker.getMaxValue() != 29) {
               this.dayPicker.setDisplayedValues((String[])null);
               this.dayPicker.setMinValue(1);
               this.dayPicker.setMaxValue(29);
            }
         } else if (this.dayPicker.getMaxValue() != 28) {
            this.dayPicker.setDisplayedValues((String[])null);
            this.dayPicker.setMinValue(1);
            this.dayPicker.setMaxValue(28);
         }
      } else if (month != 4 && month != 6 && month != 9 && month != 11) {
         if (this.dayPicker.getMaxValue() != 31) {
            this.dayPicker.setDisplayedValues((String[])null);
            this.dayPicker.setMinValue(1);
            this.dayPicker.setMaxValue(longMonthDays);
         }
      } else if (this.dayPicker.getMaxValue() != 30) {
         this.dayPicker.setDisplayedValues((String[])null);
         this.dayPicker.setMinValue(1);
         this.dayPicker.setMaxValue(30);
      }

      // At the earliest allowed year and month, the lower bound is minDay instead of 1.
      if (this.year == this.yearPicker.getMinValue() && this.month == this.monthPicker.getMinValue()) {
         this.dayPicker.setMinValue(this.minDay);
      }

      // The selected day may have moved with the new range, so it is read back.
      this.day = this.dayPicker.getValue();
   }

   /**
    * Recomputes bounds from the year. minMonth and maxMonth apply only in the boundary years, and
    * minDay and maxDay only in the boundary year and month. Elsewhere months run 1..12 and days
    * run from 1 to the month's length.
    */
   public final void updateMonthAndDayRanges() {
      int year = this.year;
      if (year == this.yearPicker.getMinValue()) {
         this.monthPicker.setMinValue(this.minMonth);
      } else {
         this.monthPicker.setMinValue(1);
      }

      if (this.year == this.yearPicker.getMaxValue()) {
         this.monthPicker.setMaxValue(this.maxMonth);
      } else {
         this.monthPicker.setMaxValue(12);
      }

      // The month is read back after its range changes, because the day bounds depend on it.
      this.month = this.monthPicker.getValue();
      if (this.year == this.yearPicker.getMinValue() && this.month == this.monthPicker.getMinValue()) {
         this.dayPicker.setMinValue(this.minDay);
      } else {
         this.dayPicker.setMinValue(1);
      }

      // In the last allowed year and month, days stop at maxDay. Otherwise they stop at the
      // month's length, worked out as in updateDayRange.
      if (this.year == this.yearPicker.getMaxValue() && this.month == this.monthPicker.getMaxValue()) {
         this.dayPicker.setMaxValue(this.maxDay);
      } else {
         NumberPicker dayPicker = this.dayPicker;
         year = this.year;
         int month = this.month;
         int maxDays;
         if (month == 2) {
            // Last day of February: March 1st minus one day
            Calendar february = Calendar.getInstance();
            february.set(year, 2, 1);
            february.add(5, -1);
            if (february.get(5) == 29) {
               maxDays = 29;
            } else {
               maxDays = 28;
            }
         } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            maxDays = 30;
         } else {
            maxDays = 31;
         }

         dayPicker.setMaxValue(maxDays);
      }

      this.day = this.dayPicker.getValue();
   }

   /**
    * Builds an unpadded "year-month-day" string, e.g. 2024-3-7, and parses it with the decoded
    * pattern in the default locale. A parse failure reports 0. With no listener set, nothing is
    * reported.
    */
   public final void notifyDateChanged() {
      StringBuilder builder = new StringBuilder();
      long time = 0L;
      String date = builder.append(this.year).append('-').append(this.month).append('-').append(this.day).toString();
      String pattern = StringDecoder.decode("yd-dyM-yMy");
      DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());

      try {
         time = format.parse(date).getTime();
      } catch (ParseException e) {
         e.printStackTrace();
         time = 0L;
      }

      DateTimePicker.DateTimeChangeListener listener = this.onDateTimeChangedListener;
      if (listener != null) {
         listener.onDateChanged(time);
      }

   }

   /**
    * 0 keeps the calendar's current time. Otherwise the calendar moves to millis. The pickers then
    * take the new date, the ranges are recomputed and the listener is told.
    */
   public final void setDefaultMillisecond(long millis) {
      if (millis != 0L) {
         this.calendar.setTime(new Date(millis));
      }

      this.year = this.calendar.get(1);
      this.month = this.calendar.get(2) + 1;
      this.day = this.calendar.get(5);
      this.calendar.getTimeInMillis();
      this.yearPicker.setValue(this.year);
      this.monthPicker.setValue(this.month);
      this.dayPicker.setValue(this.day);
      // Ranges are recomputed after all three values are set, month and day are set again within
      // the new ranges, then the result is reported.
      this.updateMonthAndDayRanges();
      this.monthPicker.setValue(this.calendar.get(2) + 1);
      this.updateMonthAndDayRanges();
      this.dayPicker.setValue(this.calendar.get(5));
      this.day = this.dayPicker.getValue();
      this.notifyDateChanged();
   }

   /**
    * Hides all three pickers, then shows each one whose code is listed: 0 is year, 1 is month, 2
    * is day. Null or empty input leaves visibility unchanged. Unknown codes are ignored and
    * duplicates do no harm.
    */
   public final void setDisplayType(int[] types) {
      if (types != null && types.length > 0) {
         this.displayTypes = types;
         // 8 is View.GONE and 0 is View.VISIBLE.
         this.yearPicker.setVisibility(8);
         this.monthPicker.setVisibility(8);
         this.dayPicker.setVisibility(8);
         int length = types.length;

         for(int i = 0; i < length; ++i) {
            if (this.displayTypes[i] == 0) {
               this.yearPicker.setVisibility(0);
            }

            if (this.displayTypes[i] == 1) {
               this.monthPicker.setVisibility(0);
            }

            if (this.displayTypes[i] == 2) {
               this.dayPicker.setVisibility(0);
            }
         }
      }

   }

   /**
    * 0 is ignored. Caps year, month and day at the given time, and moves the selection back to it
    * when the calendar is later.
    */
   public final void setMaxMillisecond(long millis) {
      if (millis != 0L) {
         Calendar max = Calendar.getInstance();
         max.setTime(new Date(millis));
         int maxYear = max.get(1);
         this.maxMonth = max.get(2) + 1;
         this.maxDay = max.get(5);
         this.yearPicker.setMaxValue(maxYear);
         this.monthPicker.setMaxValue(this.maxMonth);
         this.dayPicker.setMaxValue(this.maxDay);
         this.updateMonthAndDayRanges();
         if (this.calendar.getTimeInMillis() > max.getTimeInMillis()) {
            this.setDefaultMillisecond(millis);
         }
      }

   }

   /**
    * 0 is ignored. Raises the lower bounds to the given time, and moves the selection up to it
    * when the calendar is earlier.
    */
   public final void setMinMillisecond(long millis) {
      if (millis != 0L) {
         Calendar min = Calendar.getInstance();
         min.setTime(new Date(millis));
         int minYear = min.get(1);
         this.minMonth = min.get(2) + 1;
         this.minDay = min.get(5);
         this.yearPicker.setMinValue(minYear);
         this.monthPicker.setMinValue(this.month);
         this.dayPicker.setMinValue(this.minDay);
         this.updateMonthAndDayRanges();
         if (this.calendar.getTimeInMillis() < min.getTimeInMillis()) {
            this.setDefaultMillisecond(millis);
         }
      }

   }

   /**
    * The new listener is told the current date right away.
    */
   public final void setOnDateTimeChangedListener(DateTimePicker.DateTimeChangeListener listener) {
      this.onDateTimeChangedListener = listener;
      this.notifyDateChanged();
   }

   public final void setTextSize(int size) {
      this.textSize = size;
      this.applyPickerStyle();
   }

   /**
    * 0 is ignored and keeps the current colour.
    */
   public final void setThemeColor(int color) {
      if (color != 0) {
         this.textColor = color;
         this.applyPickerStyle();
      }
   }

   /**
    * Receives the selected date as epoch millis, or 0 when the date string could not be parsed.
    */
   public interface DateTimeChangeListener {
      void onDateChanged(long timeMillis);
   }
}
