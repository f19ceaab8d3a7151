/*
 * Consumes every long press by returning true, after setting the pressed view's tooltip text to a
 * decoded constant.
 */
package app.live.room5;

import android.view.View;

import StringDecoder.StringDecoder;

public final class LongPressListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        androidx.appcompat.widget.TooltipCompat.setTooltipText(view, StringDecoder.decode(""));
        return true;
    }
}
