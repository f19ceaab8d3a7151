/*
 * Shows a strip of seven consecutive days ending on a chosen timestamp and reports taps to a
 * listener. loadWeek builds (timestamp, formatted text) pairs one day apart, replaces the adapter
 * data and schedules a SwitchRunnable on the host's content view. bind shows part of each day's
 * text, colours the row at selectedIndex differently and wires the row click. selectedIndex is
 * shared between the two: loadWeek resets it to 6, and setSelIdx lets callers move it.
 */
package app.contacts.list;

import app.account.settings.AnchorIncomeActivity;
import colors.ResourceHelper;
import app.core4.AppLog;
import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;
import app.live.tasks.SwitchRunnable;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class DateAdapter extends ContentAdapterBase {
    public int selectedIndex;
    public final ArrayList dates = new ArrayList();
    /**
     * Used by loadWeek to format each day. SimpleDateFormat is not thread-safe, so it must be used
     * from one thread at a time.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.StringDecoder.decode("yd/dyM/yMy"), 
            Locale.getDefault());
    public static final int DEFAULT_INDEX = 0;

    /**
     * Told of a tap on a day: the row's view, its position and the day as the income report takes
     * it (the shown date without its slashes, as SwitchRunnable sends it).
     */
    public kotlin.jvm.functions.Function3<View, Integer, String, kotlin.Unit> listener;

    /** {@link #selectedIndex} under the name the income screen sets it by. */
    public final int getSelIdx() {
        return selectedIndex;
    }

    public final void setSelIdx(int index) {
        selectedIndex = index;
    }

    public DateAdapter() {
        super(R.layout.sdq, null);
        // Index 6 is the last of the seven days loadWeek produces, which is the chosen day itself.
        this.selectedIndex = 6;
    }

    @Override
    public final void bind(ItemViewHolder holder, Object item) {
        kotlin.Pair day = (kotlin.Pair) item;
        if (holder == null || day == null) {
            return;
        }
        TextView tvDate = (TextView) holder.getView(R.id.hfi);
        String dateText = (String) day.getSecond();
        // Text longer than five characters loses its first five. For example, a 10-character date
        // shows only its last five characters, while shorter text is shown whole.
        String str = dateText.length() > 5 
                ? dateText.substring(5, dateText.length()) 
                : dateText;
        tvDate.setText(str);
        Resources resources = context.getResources();
        // The row whose bind-time position equals selectedIndex gets one colour and every other
        // row gets the other. Changing selectedIndex recolours rows only once they are bound
        // again.
        int colorRes = this.selectedIndex == holder.getAdapterPosition() 
                ? R.color.cxr : R.color.cqa;
        ThreadLocal<TypedValue> typedValue = ResourceHelper.TYPED_VALUE;
        tvDate.setTextColor(ResourceHelper.ColorLoader.getColor(resources, colorRes, null));
        // The listener and the position are read at tap time, not at bind time, so a listener set
        // later is still used. A negative position, which marks a row being removed, is ignored.
        holder.itemView.setOnClickListener(v -> {
            kotlin.jvm.functions.Function3<View, Integer, String, kotlin.Unit> onPick = listener;
            int position = holder.getAdapterPosition();
            if (onPick != null && position >= 0) {
                // Every slash is removed from the full text, not from the shortened text shown in
                // the row.
                onPick.invoke(v, position, dateText.replace("/", ""));
            }
        });
    }

    public final void loadWeek(AnchorIncomeActivity host, long selectedTimestamp) {
        this.selectedIndex = 6;
        // Empties the list and notifies the adapter before refilling. This step is skipped when
        // there is nothing to clear.
        if (this.dates.size() > 0) {
            this.dates.clear();
            this.notifyDataSetChanged();
        }
        for (int i = 0; i < 7; i++) {
            // Day i lies (6 - i) days before the timestamp. For example, i = 0 gives the timestamp
            // minus 6 × 86400000 ms, and i = 6 gives the timestamp itself, so the list runs from
            // oldest to newest.
            long dayTs = selectedTimestamp - (long) (6 - i) * 86400000L;
            // A day whose formatting throws is logged and left out. The list then holds fewer than
            // seven entries while selectedIndex stays 6.
            try {
                this.dates.add(new kotlin.Pair(dayTs, this.dateFormat.format(dayTs)));
            } catch (Exception e) {
                String tag = StringDecoder.StringDecoder.decode("aaadtehr__rtocnfom");
                e.printStackTrace();
                kotlin.Unit.INSTANCE.getClass();
                AppLog.logInfo(tag, "kotlin.Unit");
            }
        }
        this.setNewData(this.dates);
        View view = host.contentView;
        if (view != null) {
            // The SwitchRunnable runs 100 ms later on the content view's message queue. Nothing is
            // scheduled when the host has no content view.
            Runnable runnable = new SwitchRunnable(host, 1);
            view.postDelayed(runnable, 100);
        }
    }
}
