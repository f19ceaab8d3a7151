/*
 * Handles a click on a HomeFragment button. It logs a click event, shows a small dropdown menu
 * under the fragment's add button, and re-enables the clicked button after 600 ms. Each of the
 * three menu entries gets a listener from the dialog package, built with the popup and a
 * GroupChatMenuCallback that carries the menu actions. Clicks are debounced by making the button
 * unclickable before anything else runs.
 */
package app.chat.list;

import StringDecoder.StringDecoder;
import app.analytics4.EventBuilder;
import app.message2.AnalyticsTracker;
import log.api.Analytics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.ActionClickListener;
import com.prirerex.lite.vibe.app.internal.dialog.ActionClickListenerSecond;
import com.prirerex.lite.vibe.app.internal.dialog.CallbackHolder;
import com.prirerex.lite.vibe.app.internal.dialog.DialogClickListener;
import app.ui12.ViewAndNetUtil;
import app.widget.RoundedDrawable;
import app.core4.CodeMatcher;
import ranges.FloatRange;
import ranges.RandomUtil;

public final class PopupClickListener implements View.OnClickListener {
    /**
     * The view that was clicked. It is made unclickable at the start of each click and made
     * clickable again by the delayed runnable.
     */
    public final View $button;
    public final HomeFragment this$0;

    public PopupClickListener(ImageView imageView, HomeFragment homeFragment) {
        this.$button = imageView;
        this.this$0 = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final View imageView = this.$button;
        imageView.setClickable(false);
        String action = StringDecoder.decode("ccikl");
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("inig_temts"));
        eventBuilder.put(StringDecoder.decode("et_netcnoavi"), action);
        Analytics.log(eventBuilder, false, 3);
        final HomeFragment homeFragment = this.this$0;
        View view2 = homeFragment.addButton;
        // The popup appears only when the add button exists, is VISIBLE (0) and the pager adapter
        // is set. Otherwise only the analytics and the debounce run.
        if (view2 != null && view2.getVisibility() == 0 && homeFragment.pagerAdapter != null) {
            final CallbackHolder callbackHolder = CallbackHolder.INSTANCE;
            GroupChatMenuCallback groupChatMenuCallback = new GroupChatMenuCallback(homeFragment);
            callbackHolder.getClass();
            Context context = view2.getContext();
            View inflate = LayoutInflaterProvider.get(context).inflate(R.layout.spw, null, false);
            final TextView textView = (TextView) inflate.findViewById(R.id.hrp);
            final TextView textView2 = (TextView) inflate.findViewById(R.id.hpl);
            final TextView textView3 = (TextView) inflate.findViewById(R.id.ha3);
            // The width is a fixed 126 dp converted to pixels, and -2 is WRAP_CONTENT, so the
            // height follows the inflated rows.
            PopupWindow popupWindow = new PopupWindow(inflate, ViewAndNetUtil.dpToPxInt(126), -2);
            CodeMatcher codeMatcher = CodeMatcher.INSTANCE;
            // CodeMatcher.isEnabled chooses between two color resources for the popup background.
            RoundedDrawable roundedDrawable = new RoundedDrawable(context.getColor(codeMatcher.isEnabled() ? R.color.cm4 : R.color.cm_));
            roundedDrawable.topRadius = ViewAndNetUtil.dpToPx(5.0f);
            roundedDrawable.bottomRadius = ViewAndNetUtil.dpToPx(8.0f);
            // 0.85 already lies within [0, 1], so coerceIn returns it unchanged.
            roundedDrawable.alpha = ((Number) RandomUtil.coerceIn(0.85f, new FloatRange(0.0f, 1.0f))).floatValue();
            popupWindow.setBackgroundDrawable(roundedDrawable);
            // A focusable, outside-touchable popup is dismissed by a tap outside it or by the back
            // key.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // All three listeners receive the same popup and the same callback instance.
            textView3.setOnClickListener(new DialogClickListener(popupWindow, 0, context, groupChatMenuCallback));
            textView.setOnClickListener(new ActionClickListenerSecond(0, popupWindow, groupChatMenuCallback));
            textView2.setOnClickListener(new ActionClickListener(0, popupWindow, groupChatMenuCallback));
            // 8388661 is Gravity.TOP | Gravity.END, so the popup sits directly below the anchor,
            // aligned to its end edge with zero offsets.
            popupWindow.showAsDropDown(view2, 0, 0, 8388661);
            AnalyticsTracker.trackAction(StringDecoder.decode("shwo"));
        }
        // re-enable the button after a short delay to debounce clicks
        imageView.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                imageView.setClickable(true);
            }
        }, 600L);
    }
}
