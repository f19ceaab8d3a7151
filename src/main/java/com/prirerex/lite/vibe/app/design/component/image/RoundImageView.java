/*
 * Clips an image view to an oval fitted to its bounds, which is a circle only when width equals
 * height, through an outline provider plus outline clipping.
 */
package com.prirerex.lite.vibe.app.design.component.image;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view (avatars) clipped to a circle. */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this call the outline would only shape the shadow, and the drawn image would
        // stay rectangular.
        setClipToOutline(true);
    }
}
