package app.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rectangle filled with one colour, its two top corners rounded by {@link #topRadius} and its two
 * bottom corners by {@link #bottomRadius} (pixels), drawn at {@link #alpha} (0..1) of the colour's own
 * alpha: the background of the chat list's add-menu popup (PopupClickListener).
 */
public final class RoundedDrawable extends Drawable {
    public float topRadius;
    public float bottomRadius;
    public float alpha = 1.0f;

    private final int color;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedDrawable(int color) {
        this.color = color;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        float[] radii = {topRadius, topRadius, topRadius, topRadius,
                bottomRadius, bottomRadius, bottomRadius, bottomRadius};
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        paint.setColor(color);
        paint.setAlpha(Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, alpha))));
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int value) {
        alpha = value / 255f;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
