/*
 * Listens to the greet animation on a swipe card and acts only when it finishes. It then hides the
 * animation and shows the greet icon again, set to lis, the same default image bindView starts
 * from.
 */
package app.contacts.list;

import com.prirerex.lite.vibe.app.R;

import com.opensource.svgaplayer.SVGACallback;

public final class GreetAnimationCallback implements SVGACallback {
    public final SwipeCardAdapter2.ViewHolder holder;

    public GreetAnimationCallback(SwipeCardAdapter2.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onRepeat() {}

    // Restores the greet icon once the greet animation has finished
    @Override
    public final void onFinished() {
        SwipeCardAdapter2.ViewHolder holder = this.holder;
        // 0 is View.VISIBLE and 8 is View.GONE.
        holder.greetIcon.setVisibility(0);
        holder.greetAnim.setVisibility(8);
        holder.greetIcon.setImageResource(R.mipmap.lis);
    }

    @Override
    public final void onPause() {}

    @Override
    public final void onStep(int frame, double percentage) {}
}
