package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.prirerex.lite.vibe.app.R;


/**
 * CardView with a separate radius for each corner, drawn by clipping to a rounded path instead of
 * using the card's single radius.
 */
public final class CustomCardView extends CardView {
   public final Rect r;
   public final RectF rectF;
   public float radiusBottomLeft;
   public float radiusBottomRight;
   public float radiusTopLeft;
   public float radiusTopRight;
   public float[] radii;
   public final Path path;

   public CustomCardView(Context context, AttributeSet attrs) {
      super(context, attrs, R.attr.c57);
      this.path = new Path();
      // Built before the attributes are read, so every radius is 0 here. It is rebuilt below.
      this.radii = new float[]{this.radiusTopLeft, this.radiusTopLeft, this.radiusTopRight, this.radiusTopRight, this.radiusBottomRight, this.radiusBottomRight, this.radiusBottomLeft, this.radiusBottomLeft};
      this.r = new Rect();
      this.rectF = new RectF(this.r);
      // The card's uniform radius is zeroed so that only the clip path rounds the corners.
      this.setRadius(0.0F);
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.customCardViewAttrs);
      // Attribute indices 0 to 3 are bottom-left, bottom-right, top-left and top-right.
      this.radiusTopLeft = array.getDimension(2, 0.0F);
      this.radiusTopRight = array.getDimension(3, 0.0F);
      this.radiusBottomRight = array.getDimension(1, 0.0F);
      this.radiusBottomLeft = array.getDimension(0, 0.0F);
      array.recycle();
      // A transparent ColorDrawable replaces the card background.
      this.setBackground(new ColorDrawable());
      // Corner radii as x/y pairs: top-left, top-right, bottom-right, bottom-left
      this.radii = new float[]{this.radiusTopLeft, this.radiusTopLeft, this.radiusTopRight, this.radiusTopRight, this.radiusBottomRight, this.radiusBottomRight, this.radiusBottomLeft, this.radiusBottomLeft};
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // The clip follows the current drawing rect on each draw. The path is reset first so shapes
      // from earlier draws do not add up.
      this.getDrawingRect(this.r);
      this.rectF.set(this.r);
      this.path.reset();
      this.path.addRoundRect(this.rectF, this.radii, Path.Direction.CW);
      // Content drawn by super.onDraw is clipped to the rounded path.
      canvas.clipPath(this.path, Region.Op.INTERSECT);
      super.onDraw(canvas);
   }

   public final Path getPath() {
      return this.path;
   }
}
