/*
 * Fills the coin reward fragment's hint text with a string resource from its host activity when an
 * animation ends, then makes that view visible; start, repeat and cancel events do nothing.
 */
package app.call.dialog;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

public final class AnimationEndTextListener implements Animator.AnimatorListener
{
    public final CoinRewardFragment fragment;

    public AnimationEndTextListener(CoinRewardFragment holder) {
        this.fragment = holder;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        CoinRewardFragment holder = this.fragment;
        // The hint view is fetched twice, once to set the text and once to show it, and each fetch
        // is null-checked, so a fragment without the view is left unchanged.
        TextView textView = holder.getHintText();
        if (textView != null) {
            Context context = holder.hostActivity;
            Resources resources;
            String text;
            // Without a host activity or its resources the text falls back to null, which
            // TextView.setText shows as empty text.
            if (context != null && (resources = context.getResources()) != null) {
                text = resources.getString(R.string.jpz);
            } else {
                text = null;
            }
            textView.setText(text);
        }

        View hintView = holder.getHintText();
        if (hintView != null) {
            // 0 is View.VISIBLE.
            hintView.setVisibility(0);
        }

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
