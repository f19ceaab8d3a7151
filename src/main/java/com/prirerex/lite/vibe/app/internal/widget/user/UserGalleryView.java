/*
 * Inflates a gallery with two UserGalleryRow sections, each paired with its own label TextView,
 * and styles a header text once at construction. bindRow ties a label to its row so that both show
 * only when the row has items.
 */
package com.prirerex.lite.vibe.app.internal.widget.user;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import java.util.List;

import app.core4.CodeMatcher;

public final class UserGalleryView extends ConstraintLayoutWrapper {
    public final UserGalleryRow bottomRow;
    public final TextView subtitleView;
    public final UserGalleryRow topRow;
    public final TextView titleView;

    public UserGalleryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.sgx, this);
        TextView textView = (TextView) findViewById(R.id.hl0);
        this.titleView = (TextView) findViewById(R.id.h6d);
        this.topRow = (UserGalleryRow) findViewById(R.id.oz8);
        this.subtitleView = (TextView) findViewById(R.id.h9x);
        this.bottomRow = (UserGalleryRow) findViewById(R.id.oz3);
        // In dark mode the header gets one flat colour. Otherwise its paint gets a two-colour
        // horizontal gradient spanning the text width measured now, and CLAMP holds the end colour
        // past that width.
        if (CodeMatcher.INSTANCE.isDarkMode()) {
            textView.setTextColor(getContext().getColor(R.color.f_f));
        } else {
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, textView.getPaint().measureText(textView.getText().toString()), 0.0f, new int[]{getContext().getColor(R.color.coh), getContext().getColor(R.color.cqo)}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            TextPaint paint = textView.getPaint();
            paint.setShader(linearGradient);
        }
    }

    /**
     * An empty list sets both label and row to GONE, but the list is still passed to setData.
     */
    public static void bindRow(TextView textView, UserGalleryRow userGalleryRow, List<? extends GalleryItem> list) {
        textView.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
        userGalleryRow.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
        userGalleryRow.setData(list);
    }
}
