/*
 * Handles a tap on a swipe card's greet icon. The user is read from the card content's tag. Unless
 * the app is in restricted mode, the adapter's item click listener is called with the greet icon
 * as the clicked view, which is how this call differs from the content-area tap. Clicks are
 * blocked for 600 ms either way.
 */
package app.contacts.list;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nim.uikit.common.adapter.OnItemClickListener;

import apputil.AppUtils;

public final class GreetClickListener implements View.OnClickListener {
    public final View view;
    public final SwipeCardAdapter2 adapter;
    public final SwipeCardAdapter2.ViewHolder holder;

    public GreetClickListener(ImageView view, SwipeCardAdapter2 adapter, SwipeCardAdapter2.ViewHolder holder) {
        this.view = view;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);
        SwipeCardAdapter2.ViewHolder holder = this.holder;
        ImageView greetIcon = holder.greetIcon;
        // Read from the tag that SwipeCardAdapter2.bindView sets, before the restricted-mode
        // check.
        UserInfo user = (UserInfo) holder.content.getTag();
        SwipeCardAdapter2 adapter = this.adapter;
        // In restricted mode the tap does nothing beyond the click lockout.
        if (!AppUtils.isRestrictedMode()) {
            OnItemClickListener<UserInfo> listener = adapter.itemClickListener;
            if (listener != null) {
                listener.onClick(greetIcon, 0, user);
            }
        }
        // Re-enable clicks after a short delay to ignore repeated taps
        view.postDelayed(() -> view.setClickable(true), 600L);
    }
}
