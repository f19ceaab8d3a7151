/*
 * Shows a DateTimePicker in a bottom-sheet dialog and reports the chosen time through a callback.
 * The constructor fills params with defaults: cancel and confirm text from string resources, plus
 * three labels. onCreate reads params once to set up the views, so any change to params must come
 * before the dialog is created. The picker's change listener keeps selectedMillis current, a click
 * on the confirm view hands that value to params.listener, and onStart expands the sheet once
 * onCreate has found it.
 */
package app.datetimedialog;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.DateTimePicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DateTimeDialog extends BottomSheetDialog implements View.OnClickListener {
   public LinearLayout container;
   public TextView titleView;
   public TextView cancelView;
   public DateTimePicker picker;
   public TextView confirmView;
   /**
    * Last value from the picker's change listener; it stays 0 until the picker reports one.
    */
   public long selectedMillis;
   public DateTimeDialog.DialogParams params;
   public BottomSheetBehavior<FrameLayout> behavior;

   @Override
   public void onClick(View v) {
      this.dismiss();
      int id = v.getId();
      int confirm;

      confirm = R.id.dma;

      if (id == confirm) {
         confirm = this.params != null ? 1 : 0;
         if (confirm != 0) {
            DateTimeDialog.DialogParams current = this.params;
            DateTimeDialog.DateTimeListener listener = current != null ? current.listener : null;
            if (listener != null) {
               listener.onDateTimeSelected(this.selectedMillis);
            }
         }
      }

      this.dismiss();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      this.setContentView(R.layout.mlh);
      super.onCreate(savedInstanceState);
      FrameLayout bottomSheet = (FrameLayout)this.getDelegate().findViewById(R.id.dm2);
      // Color 0 is fully transparent, so the container's own drawable is what shows behind the
      // sheet content.
      bottomSheet.setBackgroundColor(0);
      this.cancelView = (TextView)this.findViewById(R.id.dm7);
      this.confirmView = (TextView)this.findViewById(R.id.dma);
      this.picker = (DateTimePicker)this.findViewById(R.id.dtn);
      this.titleView = (TextView)this.findViewById(R.id.hwy);
      this.container = (LinearLayout)this.findViewById(R.id.olt);
      this.behavior = BottomSheetBehavior.from(bottomSheet);
      ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(this.container.getLayoutParams());
      layoutParams.setMargins(0, 0, 0, 0);
      this.container.setLayoutParams(layoutParams);
      this.container.setBackgroundResource(R.drawable.buz);
      DateTimeDialog.DialogParams current = this.params;
      CharSequence title = current.title;
      if (!TextUtils.isEmpty(title)) {
         this.titleView.setText(current.title);
      }

      TextView label = this.cancelView;
      if (label != null) {
         label.setText(current.cancelText);
      }

      label = this.confirmView;
      if (label != null) {
         label.setText(current.confirmText);
      }

      DateTimePicker dateTimePicker = this.picker;
      dateTimePicker.showLabels = true;
      dateTimePicker.applyPickerStyle();
      dateTimePicker = this.picker;
      dateTimePicker.yearLabel = current.startLabel;
      dateTimePicker.monthLabel = current.endLabel;
      dateTimePicker.dayLabel = current.unitLabel;
      dateTimePicker.applyPickerStyle();
      // A null displayType is replaced by {0, 1, 2} and stored back into params.
      if (current.displayType == null) {
         current.displayType = new int[]{0, 1, 2};
      }

      this.picker.setDisplayType(current.displayType);
      this.picker.setMinMillisecond(current.minMillis);
      this.picker.setMaxMillisecond(current.maxMillis);
      this.picker.setDefaultMillisecond(current.defaultMillis);
      this.picker.setTextSize(15);
      // A themeColor of 0 leaves the picker and the confirm text at their own colors; any other
      // value tints both.
      int themeColor = current.themeColor;
      if (themeColor != 0) {
         this.picker.setThemeColor(themeColor);
         this.confirmView.setTextColor(current.themeColor);
      }

      this.cancelView.setOnClickListener(this);
      this.confirmView.setOnClickListener(this);
      this.picker.setOnDateTimeChangedListener(new DateTimePicker.DateTimeChangeListener() {
         @Override
         public void onDateChanged(long millisecond) {
            selectedMillis = millisecond;
         }
      });
   }

   @Override
   public void onStart() {
      super.onStart();
      BottomSheetBehavior<FrameLayout> current = this.behavior;
      if (current != null) {
         // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height rather than
         // at its peek height.
         current.setState(3);
      }

   }

   public DateTimeDialog(Context context) {
      super(context);
      // A new instance has no params yet, so the defaults are installed here and stay editable
      // until the dialog is created.
      if (this.params == null) {
         DialogParams defaults = new DialogParams();
         defaults.context = context;
         defaults.cancelText = context.getString(R.string.q4k);
         defaults.confirmText = context.getString(R.string.q4s);
         defaults.startLabel = StringDecoder.decode("");
         defaults.endLabel = StringDecoder.decode("");
         defaults.unitLabel = StringDecoder.decode("");
         params = defaults;
      }

   }

   /**
    * Settings read by onCreate. startLabel, endLabel and unitLabel are assigned to the picker's
    * yearLabel, monthLabel and dayLabel respectively.
    */
   public static final class DialogParams {
      public String unitLabel;
      public String cancelText;
      public String confirmText;
      public Context context;
      public String title;
      public long minMillis;
      public long maxMillis;
      public long defaultMillis;
      public int[] displayType;
      public DateTimeListener listener;
      public String startLabel;
      public int themeColor;
      public String endLabel;
   }

   /**
    * Called with selectedMillis when the confirm view is clicked.
    */
   public interface DateTimeListener {
      void onDateTimeSelected(long millis);
   }
}
