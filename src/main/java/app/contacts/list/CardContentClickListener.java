/*
 * Handles a tap on a swipe card's content area. The tapped view is made unclickable, the adapter's
 * item click listener (if set) receives the content view, position 0 and the user stored on that
 * view, and clicks come back 600 ms later.
 */
package app.contacts.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nim.uikit.common.adapter.OnItemClickListener;

public final class CardContentClickListener implements View.OnClickListener {
    public final View view;
    public final SwipeCardAdapter2 adapter;
    public final SwipeCardAdapter2.ViewHolder holder;

    public CardContentClickListener(ConstraintLayout view, SwipeCardAdapter2 adapter, SwipeCardAdapter2.ViewHolder holder) {
        this.view = view;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);
        OnItemClickListener<UserInfo> listener = adapter.itemClickListener;
        if (listener != null) {
            View content = this.holder.content;
            // The user is whatever SwipeCardAdapter2.bindView last stored as the content view's
            // tag, and the position passed is always 0.
            listener.onClick(content, 0, (UserInfo) content.getTag());
        }
        // Re-enable clicks after a short delay to ignore repeated taps
        view.postDelayed(() -> view.setClickable(true), 600L);
    }
}
