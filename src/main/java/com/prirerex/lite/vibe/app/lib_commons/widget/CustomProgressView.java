/*
 * Draws a shape outline with a progress segment along it and an optional centered label. The
 * constructor reads the styled attributes once and builds three paints. onMeasure derives the
 * center, the shorter-side diameter and the bounds for the chosen shape. onDraw rebuilds the shape
 * path on every draw, draws the label and the full outline in the foreground color, then measures
 * the path and draws the fraction set by segmentRatio in the background color, splitting it in two
 * when it runs past the path's end. setProgress updates that fraction and posts a redraw.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;


import com.prirerex.lib.images.wrapper.ViewWrapper;

import com.prirerex.lite.vibe.app.R;

public final class CustomProgressView extends ViewWrapper {
   /**
    * Used by shape types 1 to 4 and filled in onMeasure; type 0 draws its circle from the center
    * and diameter instead.
    */
   public final RectF bounds;
   public String label = StringDecoder.decode("");
   public int textColor;
   public int foregroundColor;
   public int backgroundColor;
   public float strokeWidth;
   public final float textSize;
   /**
    * Read only in the constructor; onDraw uses segmentRatio, which the constructor and setProgress
    * both set to this same value.
    */
   public float progress;
   /**
    * 0 is a circle, 1 and 3 are rounded rectangles (3 within a centered square), 2 is an oval and
    * 4 is a rounded rectangle with a large radius; any other value leaves the path empty.
    */
   public final int shapeType;
   public final Path shapePath;
   public final Paint progressPaint;
   public final Paint trackPaint;
   public final Path segmentPath = new Path();
   public final PathMeasure pathMeasure = new PathMeasure();
   public final TextPaint textPaint;
   public float centerX;
   public float centerY;
   public float diameter;
   public float textY;
   public final Paint.FontMetrics fontMetrics;
   public float segmentRatio;
   /**
    * Corner radius for types 1 and 3 is the diameter divided by this, so a 100-pixel diameter
    * gives 10-pixel corners.
    */
   public final float cornerDivisor = 10.0F;

   public CustomProgressView(Context context, AttributeSet attrs) {
      super(context, attrs);
      textColor = -1;
      foregroundColor = Color.parseColor(StringDecoder.decode("#F3FFF3FF"));
      backgroundColor = -1;
      strokeWidth = 5.0F;
      bounds = new RectF();
      // The numeric arguments below are positions in the R.styleable.CustomProgressView array;
      // most getters fall back to the field values set just above, while text size and shape type
      // fall back to 0.
      TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.CustomProgressView, 0, 0);
      String text = attributes.getString(7);
      this.label = text == null ? StringDecoder.decode("") : text;
      this.textColor = attributes.getColor(5, this.textColor);
      this.foregroundColor = attributes.getColor(0, this.foregroundColor);
      this.backgroundColor = attributes.getColor(3, this.backgroundColor);
      this.strokeWidth = attributes.getDimension(4, this.strokeWidth);
      this.textSize = attributes.getDimension(6, 0.0F);
      this.progress = attributes.getFloat(1, this.progress);
      this.segmentRatio = this.progress;
      this.shapeType = attributes.getInteger(2, 0);
      // The TypedArray must not be read after recycle, so every attribute is copied into a field
      // first.
      attributes.recycle();
      this.shapePath = new Path();
      this.progressPaint = new Paint(1);
      this.progressPaint.setColor(this.foregroundColor);
      this.progressPaint.setStrokeWidth(this.strokeWidth);
      this.progressPaint.setStyle(Paint.Style.STROKE);
      this.trackPaint = new Paint(1);
      this.trackPaint.setColor(this.backgroundColor);
      this.trackPaint.setStrokeWidth(this.strokeWidth);
      this.trackPaint.setStyle(Paint.Style.STROKE);
      this.textPaint = new TextPaint();
      this.textPaint.setFlags(1);
      this.textPaint.setTextAlign(Paint.Align.LEFT);
      this.fontMetrics = this.textPaint.getFontMetrics();
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      this.textPaint.setTextSize(this.textSize);
      this.textPaint.setColor(this.textColor);
      // A redraw is posted only for a nonzero initial progress, so it runs from the message queue
      // after construction returns.
      if (this.progress != 0.0F) {
         this.post(this::invalidate);
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.centerX = this.getMeasuredWidth() / 2.0F;
      this.centerY = this.getMeasuredHeight() / 2.0F;
      // This baseline centers the text vertically, because ascent is negative: with ascent -30,
      // descent 8 and centerY 50, textY is 50 - (-22)/2 = 61.
      this.textY = this.centerY - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0F;
      // This is the shorter of width and height, so a 200 by 100 view gives centerX 100, centerY
      // 50 and diameter 100.
      this.diameter = this.centerX > this.centerY ? 2.0F * this.centerY : 2.0F * this.centerX;
      switch (this.shapeType) {
         case 1:
         case 2:
            // The bounds are the full view inset by the stroke width on every side.
            this.bounds.set(this.strokeWidth, this.strokeWidth, this.centerX * 2.0F - this.strokeWidth, this.centerY * 2.0F - this.strokeWidth);
            break;
         // With the 200 by 100 view and stroke 5, this gives left 55, top 5, right 145 and bottom
         // 95.
         case 3:
            // square area centered in the view
            this.bounds.set(this.centerX - this.diameter / 2.0F + this.strokeWidth, this.centerY - this.diameter / 2.0F + this.strokeWidth, this.diameter / 2.0F + this.centerX - this.strokeWidth, this.diameter / 2.0F + this.centerY - this.strokeWidth);
            break;
         case 4:
            this.bounds.set(this.strokeWidth, this.strokeWidth, this.centerX * 2.0F - this.strokeWidth, this.centerY * 2.0F - this.strokeWidth);
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float startRatio;
      this.shapePath.reset();
      switch (this.shapeType) {
         case 0:
            // The radius is half the diameter less the stroke width, which keeps the stroke within
            // the shorter side.
            this.shapePath.addCircle(this.centerX, this.centerY, this.diameter / 2 - this.strokeWidth, Path.Direction.CW);
            startRatio = 0.0F;
            break;
         case 1:
         case 3:
            this.shapePath.addRoundRect(this.bounds, this.diameter / this.cornerDivisor, this.diameter / this.cornerDivisor, Path.Direction.CW);
            // Rounded rectangles start progress 15% of the way along the path instead of at its
            // start point; on a 400-pixel path that is 60 pixels in.
            startRatio = 0.15F;
            break;
         case 2:
            this.shapePath.addOval(this.bounds, Path.Direction.CW);
            startRatio = 0.0F;
            break;
         case 4:
            // The radius equals the diameter, which is larger than half of either side of bounds.
            this.shapePath.addRoundRect(this.bounds, this.diameter / 1.0F, this.diameter / 1.0F, Path.Direction.CW);
            startRatio = 0.0F;
            break;
         default:
            startRatio = 0.0F;
      }

      if (!TextUtils.isEmpty(this.label)) {
         canvas.drawText(this.label, this.centerX, this.textY, this.textPaint);
      }

      // The whole outline is drawn with progressPaint in the foreground color, and the segment
      // drawn over it uses trackPaint in the background color.
      canvas.drawPath(this.shapePath, this.progressPaint);
      this.pathMeasure.setPath(this.shapePath, false);
      float pathLength = this.pathMeasure.getLength();
      Path segment = this.segmentPath;
      segment.reset();
      segment.lineTo(0.0F, 0.0F);
      float startDistance = startRatio * pathLength;
      // With length 400, start ratio 0.15 and segmentRatio 0.9, the start is 60 and the end is
      // 420.
      float endDistance = startDistance + pathLength * this.segmentRatio;
      // With no start offset, the end is clamped to the length, so ratios above 1 show the full
      // outline instead of wrapping.
      if (startDistance == 0.0F && endDistance > pathLength) {
         endDistance = pathLength;
      }

      // getSegment appends to segmentPath, which drawSegment reads through the field, so the path
      // must be filled before each drawSegment call; the final true begins the piece with a move
      // to its first point.
      this.pathMeasure.getSegment(startDistance, endDistance, segment, true);
      this.drawSegment(canvas);
      // the part running past the end of the path continues from its start
      if (startDistance > 0.0F && endDistance > pathLength) {
         segment.reset();
         segment.lineTo(0.0F, 0.0F);
         // In the example above, this second piece runs from 0 to 20.
         this.pathMeasure.getSegment(0.0F, endDistance - pathLength, segment, true);
         this.drawSegment(canvas);
      }

   }

   /**
    * Draws segmentPath with trackPaint inside a saved canvas state. For the circle it rotates -90
    * degrees about the center, so the segment starts at the top instead of at the rightmost point
    * where addCircle begins. restore undoes the rotation for later drawing.
    */
   public final void drawSegment(Canvas canvas) {
      canvas.save();
      if (this.shapeType == 0) {
         canvas.rotate(-90.0F, this.centerX, this.centerY);
      }

      canvas.drawPath(this.segmentPath, this.trackPaint);
      canvas.restore();
   }

   /**
    * The value is not range-checked; a negative value puts the end before the start, and then
    * getSegment adds nothing. The redraw is posted rather than run directly.
    */
   public final void setProgress(float newProgress) {
      this.progress = newProgress;
      this.segmentRatio = newProgress;
      this.post(this::invalidate);
   }
}
