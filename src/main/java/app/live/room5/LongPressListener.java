package app.live.room5;

import android.view.View;

import KoV.aoG;

/**
 * Always consumes the long press by returning true, so no click follows it.
 */
public final class LongPressListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        androidx.appcompat.widget.ayZ_2.h1(view, aoG.WF(""));
        return true;
    }
}
