/*
 * Inflates a task row layout into this frame and exposes its cover image, progress text and
 * progress bar as public fields, so a caller can fill them directly; ScrollingAnchorTaskView
 * builds one per mission and sets all three.
 */
package com.prirerex.lite.vibe.app.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

public final class RoomAnchorTaskItemView extends FrameLayoutWrapper {
    public final ImageView coverImage;

    public final TextView progressText;

    public final ProgressBar progressBar;

    public RoomAnchorTaskItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Passing true attaches the inflated views as children of this frame, which is what lets
        // the findViewById lookups below find them.
        LayoutInflaterProvider.from(context).inflate(R.layout.sgf, this, true);
        this.coverImage = (ImageView) findViewById(R.id.ddo);
        this.progressText = (TextView) findViewById(R.id.oop);
        this.progressBar = (ProgressBar) findViewById(R.id.ooh);
        ConstraintLayout container = (ConstraintLayout) findViewById(R.id.ddv);
    }
}
