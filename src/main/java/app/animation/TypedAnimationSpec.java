package app.animation;

import android.content.Context;

/**
 * Narrows createView and animate to typed hooks. Both overrides are final, so subclasses implement
 * buildView and play instead.
 */
public abstract class TypedAnimationSpec<T extends ViewHolder> extends TransitionSpec {

    public TypedAnimationSpec() {
        super();
    }

    /** A spec whose total duration is [totalMillis] (see TransitionSpec's constructor). */
    protected TypedAnimationSpec(long totalMillis) {
        super(totalMillis);
    }

    @Override
    public final T createView(Context context) {
        return buildView(context);
    }

    public abstract T buildView(Context context);

    /**
     * Plays an animation on the provided view.
     *
     * @param holder   The view holder to animate.
     * @param session  The animation session.
     */
    public abstract void play(ViewHolder holder, AnimationSession session);

    @Override
    public final void animate(ViewHolder holder, AnimationSession session) {
        play(holder, session);
    }

}
