/*
 * Detaches a gift image from its GiftFlyLayout and passes it to GiftFlyLayout.recycleImage on
 * either animation exit path, end or cancel, so a cancelled flight is cleaned up the same way as a
 * finished one; start and repeat events do nothing.
 */
package app.anim;

import android.animation.Animator;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.widget.GiftFlyLayout;

// 礼物动画结束或取消后清理视图
public final class GiftAnimatorListener implements Animator.AnimatorListener {
    public final GiftFlyLayout layout;
    public final ImageView image;

    public GiftAnimatorListener(GiftFlyLayout layout, ImageView image) {
        this.layout = layout;
        this.image = image;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        GiftFlyLayout layout = this.layout;
        ImageView image = this.image;
        // Removal runs before recycling on both paths, so recycleImage always receives an image
        // that is no longer a child of the layout.
        layout.removeView(image);
        GiftFlyLayout.recycleImage(layout, image);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        GiftFlyLayout layout = this.layout;
        ImageView image = this.image;
        layout.removeView(image);
        GiftFlyLayout.recycleImage(layout, image);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
