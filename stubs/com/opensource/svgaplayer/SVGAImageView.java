// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which no registry serves:
// the view that plays an animation. It is an ImageView whose drawable shows the current frame; playing
// steps through the entity's frames at its frame rate, loops times (0 or less: without end), and reports
// to the callback. The names mq, vz, p1 and jh are the ones the callers use for start, stop, stop with
// clear and clear.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    /** What stays on screen after the last loop: the first frame, the last frame, or nothing. */
    public enum FillMode {
        Backward,
        Forward,
        Clear
    }

    /** The playback callback (null for none). */
    public SVGACallback Dz;
    /** Set while the view is detached from its window; loads finishing then are not shown. */
    public boolean tc;

    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private final boolean mAntiAlias = true;
    private final boolean mAutoPlay = true;
    private SVGAVideoEntity videoItem;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SVGACallback getCallback() {
        return Dz;
    }

    public void setCallback(SVGACallback callback) {
        this.Dz = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public boolean getMAntiAlias() {
        return mAntiAlias;
    }

    /** Whether a loaded animation starts by itself. */
    public boolean getMAutoPlay() {
        return mAutoPlay;
    }

    /** Shows the entity's first frame (null removes the animation). */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        stopAnimator();
        this.videoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    /** Plays from the first frame. With nothing to play (no entity, or no frames) it finishes at once. */
    public void startAnimation() {
        stopAnimator();
        SVGAVideoEntity entity = videoItem;
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null && entity != null) {
            drawable = new SVGADrawable(entity);
            setImageDrawable(drawable);
        }
        if (drawable != null) {
            drawable.setCleared(false);
        }
        final int frames = entity != null ? entity.getFrames() : 0;
        final int fps = entity != null ? entity.getFPS() : 0;
        if (frames <= 0 || fps <= 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
            return;
        }
        ValueAnimator playback = ValueAnimator.ofInt(0, frames - 1);
        playback.setDuration(frames * 1000L / fps);
        playback.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        playback.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frame = (Integer) animation.getAnimatedValue();
                SVGADrawable current = svgaDrawable();
                if (current != null) {
                    current.setCurrentFrame(frame);
                }
                if (Dz != null) {
                    Dz.onStep(frame, (frame + 1) / (double) frames);
                }
            }
        });
        playback.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (Dz != null) {
                    Dz.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    finish();
                }
            }
        });
        animator = playback;
        playback.start();
    }

    public void mq() {
        startAnimation();
    }

    /** Stops; the frame is cleared when clearsAfterStop is set. */
    public void stopAnimation() {
        p1(clearsAfterStop);
    }

    /** Stops, clearing the frame when clear is true. */
    public void stopAnimation(boolean clear) {
        p1(clear);
    }

    public void vz() {
        stopAnimation();
    }

    /** Stops, clearing the frame when clear is true. */
    public void p1(boolean clear) {
        stopAnimator();
        if (clear) {
            jh();
        }
    }

    /** Stops where it is, keeping the current frame, and reports onPause. */
    public void pauseAnimation() {
        stopAnimator();
        if (Dz != null) {
            Dz.onPause();
        }
    }

    /** Removes the shown frame; the entity is kept, so startAnimation plays it again. */
    public void jh() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCleared(true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        tc = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        tc = true;
        stopAnimator();
        if (clearsAfterDetached) {
            jh();
        }
    }

    private void finish() {
        animator = null;
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            if (fillMode == FillMode.Clear) {
                drawable.setCleared(true);
            } else if (fillMode == FillMode.Backward) {
                drawable.setCurrentFrame(0);
            }
        }
        if (Dz != null) {
            Dz.onFinished();
        }
    }

    private void stopAnimator() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }
}
