/*
 * Opens a date-time picker with a title, theme colour, confirm label and the given display types,
 * and passes the picked time to a TimeSelectionListener. show passes display types 0, 1 and 2 with
 * the range limits turned on. showDateTimePicker fills the params of one DateTimeDialog, then
 * hands them to a second dialog built on the params' context and shows that one.
 */
package app.ui.dialog;

import app.datetimedialog.DateTimeDialog;

import Collections2.ListJoiner;

import android.content.Context;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.DateTimePicker;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DateTimePickerDialogs {
    public static void show(Context context, TimeSelectionListener timeSelectionListener) {
        Integer[] displayTypes = new Integer[3];
        androidx.compose.runtime.fI formatter = DateTimePicker.twoDigitFormatter;
        displayTypes[0] = 0;
        displayTypes[1] = 1;
        displayTypes[2] = 2;
        showDateTimePicker(context, timeSelectionListener, true, CollectionsKt.listOf(displayTypes));
    }

    public static final void showDateTimePicker(Context context, final TimeSelectionListener timeSelectionListener, boolean showCommonTimeRanges, List<Integer> displayTypes) {
        DateTimeDialog.DialogParams builder = new DateTimeDialog(context).params;
        // If the new dialog has no params, nothing is shown and the listener is never called.
        if (builder != null) {
            builder.title = context.getString(R.string.q8t);
            builder.displayType = ListJoiner.toIntArray((Collection) displayTypes);
            builder.themeColor = context.getColor(R.color.cmb);
            DateTimeDialog.DateTimeListener listener = new DateTimeDialog.DateTimeListener() {
                @Override
                public final void onDateTimeSelected(long time) {
                    TimeSelectionListener callback = timeSelectionListener;
                    // A null listener is allowed, and the picked time is then dropped.
                    if (callback != null) {
                        callback.onTimeSelected(time);
                    }
                }
            };
            Context dialogContext = builder.context;
            String confirmText = dialogContext.getString(R.string.q4s);
            builder.listener = listener;
            builder.confirmText = confirmText;
            if (showCommonTimeRanges) {
                // Restricts the range to roughly 18 to 80 years before now.
                long maxDate = System.currentTimeMillis() - 568080000000L;
                // 568080000000 ms is 6575 days, about 18 years of 365.25 days; 2524521600000 ms is
                // 29219 days, just under 80. The two currentTimeMillis reads may differ by a few
                // milliseconds.
                long minDate = System.currentTimeMillis() - 2524521600000L;
                builder.maxMillis = maxDate;
                // The picker starts at the upper limit, the most recent allowed time.
                builder.defaultMillis = maxDate;
                builder.minMillis = minDate;
            }
            // The params move to a dialog built on builder.context, and that is the dialog shown,
            // not the one created to get the params.
            DateTimeDialog dialog = new DateTimeDialog(dialogContext);
            dialog.params = builder;
            dialog.show();
        }
    }
}
