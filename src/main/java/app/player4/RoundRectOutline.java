/*
 * Outline provider that sets a rounded rectangle covering the view's full current width and
 * height, using a corner radius fixed at construction.
 */
package app.player4;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * OutlineProvider：给 View 套上圆角裁剪。
 */
public final class RoundRectOutline extends ViewOutlineProvider {
    // 圆角半径，构造时注入
    public final float radius;

    // 构造函数 —— 接收圆角半径
    public RoundRectOutline(float radius) {
        super();
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // A null view or a null outline leaves the outline unchanged.
        if (view == null) {
            return;
        }
        // A radius of 0 gives a plain rectangle.
        float r = this.radius;
        Outline o = outline;
        if (o == null) {
            return;
        }
        // 设圆角，(0,0) → (width,height)
        o.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
    }
}
